/*
 * View group for an integration list item built from integration_type1_item. fitDatas binds a
 * title layout and four texts into public fields, and callers fill those fields afterwards.
 */
package sellelix.cn.appwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseRelativeLayoutGroup;

import ent.oneweone.cn.my.R;

public class IntegrationItemFunLayout extends BaseRelativeLayoutGroup {
    /**
     * These fields stay null until fitDatas has run.
     */
    public LinearLayout mTitleFuncLayout;
    public TextView mDescFunc1Tv;
    public TextView mDescFunc2Tv;
    public TextView mDescFunc3Tv;
    public TextView mDescFunc4Tv;

    public IntegrationItemFunLayout(Context context) {
        super(context);
    }

    public IntegrationItemFunLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntegrationItemFunLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IntegrationItemFunLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {

        return R.layout.integration_type1_item;
    }

    /**
     * Each lookup casts to the type declared here, so a layout view of a different type throws
     * ClassCastException, and a missing id leaves its field null.
     */
    @Override
    public void fitDatas() {

        mTitleFuncLayout = (LinearLayout) findViewById(R.id.title_func_layout);
        mDescFunc1Tv = (TextView) findViewById(R.id.desc_func1_tv);
        mDescFunc2Tv = (TextView) findViewById(R.id.desc_func2_tv);
        mDescFunc3Tv = (TextView) findViewById(R.id.desc_func3_tv);
        mDescFunc4Tv = (TextView) findViewById(R.id.desc_func4_tv);
    }


}
