/*
 * Binds a message list item built from the msg_type1_item layout: resid names that layout, and
 * fitDatas fills the public fields with its circular picture, title area and three description
 * text views so callers can set their contents directly.
 */
package sellelix.cn.appwidgets.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseRelativeLayoutGroup;

import ent.oneweone.cn.my.R;

import sellelix.cn.imageviews.CircleImageView;

public class MsgTypeILayout extends BaseRelativeLayoutGroup {

    public CircleImageView mPicFunc1Iv;
    public RelativeLayout mTitleFuncLayout;
    public TextView mDescFunc1Tv;
    public TextView mDescFunc2Tv;
    public TextView mDescFunc3Tv;

    public MsgTypeILayout(Context context) {
        super(context);
    }

    public MsgTypeILayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgTypeILayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MsgTypeILayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        return R.layout.msg_type1_item;
    }

    /**
     * Each findViewById returns null when the id is absent from the current view tree, so the
     * layout must already be inflated when this runs, and the fields should only be read
     * afterwards.
     */
    @Override
    public void fitDatas() {
        mPicFunc1Iv = (CircleImageView) findViewById(R.id.pic_func1_iv);
        mTitleFuncLayout = (RelativeLayout) findViewById(R.id.title_func_layout);
        mDescFunc1Tv = (TextView) findViewById(R.id.desc_func1_tv);
        mDescFunc2Tv = (TextView) findViewById(R.id.desc_func2_tv);
        mDescFunc3Tv = (TextView) findViewById(R.id.desc_func3_tv);
    }
}
