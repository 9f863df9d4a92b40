/*
 * Item view for a video entry. resid supplies R.layout.video_type1_item, and fitDatas looks up the
 * image, text and review-status children and hides the cover overlay by default. checks then
 * switches the review badge and the cover on or off from a numeric state and returns this for
 * chaining. The view fields are null until fitDatas has run, so checks must come after it.
 */
package sellelix.cn.appwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseFramLayoutGroup;
import cn.zalsafen.common.widget.DrawableCenterTextView;

import ent.oneweone.cn.my.R;

import sellelix.cn.imageviews.YuanJiaoImageView;

public   class VideoItemLayout extends BaseFramLayoutGroup {

    public VideoItemLayout(Context context) {
        super(context);
    }

    public VideoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        return R.layout.video_type1_item;
    }

    public YuanJiaoImageView mPicFuncIv ;
    public TextView mDescFunc1Tv ;
    public DrawableCenterTextView mTitleDesFuncTv ;
    public DrawableCenterTextView mDescFunc2Tv ;
    public RelativeLayout mVerifyFuncLayout ;
    public ImageView mVerifyFuncIv ;
    public TextView mVerifyFunc1Tv ;
    public  View mCoverFunc1View ;

    @Override
    public void fitDatas() {
         mPicFuncIv = findViewById(R.id.pic_func_iv);
         mDescFunc1Tv  = findViewById(R.id.desc_func1_tv);
         mTitleDesFuncTv  = findViewById(R.id.title_desc_func1_tv);
         mDescFunc2Tv  = findViewById(R.id.desc_func2_tv);
         mVerifyFuncLayout = findViewById(R.id.verify_func_layout);
         mVerifyFuncIv = findViewById(R.id.verify_func_iv);
         mVerifyFunc1Tv = findViewById(R.id.verify_func1_tv);
         mCoverFunc1View = findViewById(R.id.cover_func_view) ;
         // Starts hidden, so an item shows no overlay until checks reports a state other than 1.
         mCoverFunc1View.setVisibility(GONE);
    }

    public VideoItemLayout checks (int state ){
        // State 1 hides both the badge and the cover. A state of 2 shows "审核拒绝", and any other
        // value, such as 0, 3 or -1, shows "未审核"; in both of those cases the cover is visible.
        if (state != 1) {
            mVerifyFuncLayout.setVisibility(VISIBLE);
            mVerifyFunc1Tv.setText(state == 2 ? "审核拒绝" : "未审核");
            mCoverFunc1View.setVisibility(VISIBLE);
        } else {
            mCoverFunc1View.setVisibility(GONE);
            mVerifyFuncLayout.setVisibility(GONE);
        }
        return this ;
    }


}
