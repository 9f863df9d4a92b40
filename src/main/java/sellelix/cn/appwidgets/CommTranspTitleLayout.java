/*
 * Title bar built from comm_transparent_title_func_layout, with a common, a left and a right icon.
 * fitDatas binds the three icons. isBuyClassesPage switches the bar to share and consult icons and
 * shows their labels, and isCommPage attaches a click listener to the right icon.
 */
package sellelix.cn.appwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseLinearViewGroup;

import com.zalsafen.ydsteacher.shoppingcity.R;

/**
 * 功能: 透視titile
 */

public class CommTranspTitleLayout extends BaseLinearViewGroup {
    public ImageView mCommFuncIv;
    public ImageView mLeftFuncIv;
    public ImageView mRightFuncIv;

    public CommTranspTitleLayout(Context context) {
        super(context);
    }

    public CommTranspTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommTranspTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommTranspTitleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {

        return R.layout.comm_transparent_title_func_layout;
    }

    @Override
    public void fitDatas() {


        mCommFuncIv = (ImageView) findViewById(R.id.comm_func_iv);
        mLeftFuncIv = (ImageView) findViewById(R.id.left_func_iv);
        mRightFuncIv = (ImageView) findViewById(R.id.right_func_iv);

    }


    /**
     * 功能: 设置购买页面样式
     */
    public CommTranspTitleLayout isBuyClassesPage(){
        // The two label TextViews are looked up on each call rather than kept in fields; they must
        // exist in the layout, or these calls throw NullPointerException.
        mCommFuncIv.setImageResource(R.drawable.ic_share_2);
        mCommFuncIv.setVisibility(VISIBLE);
        mRightFuncIv.setImageResource(R.drawable.ic_video_onsultation);
        findViewById(R.id.comm_func_tv).setVisibility(VISIBLE);
        ((TextView) findViewById(R.id.right_func_tv)).setText(R.string.word_consult);

        return this;
    }

    public CommTranspTitleLayout isCommPage(View.OnClickListener listener){
        // Only the right icon gets the listener; passing null removes it.
        mRightFuncIv.setOnClickListener(listener);
        return this;
    }
}
