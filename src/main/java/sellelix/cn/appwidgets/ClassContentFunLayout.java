/*
 * View group for a class item built from class_content_item; fitDatas looks up its views into
 * public fields that callers then fill. The views form three areas. The title area has a circular
 * picture and two texts, the content block has a rounded cover and the class name, and the bottom
 * block shows review status with an icon, a text and one more text.
 */
package sellelix.cn.appwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalsafen.common.widget.BaseRelativeLayoutGroup;

import ent.oneweone.cn.my.R;

import sellelix.cn.imageviews.CircleImageView;
import sellelix.cn.imageviews.YuanJiaoImageView;

/**
 * 功能: 课程里面封装的几个功能区域
 */

public class ClassContentFunLayout extends BaseRelativeLayoutGroup {
    // 标题功能区     
    public RelativeLayout mTitleFuncLayout;
    /**
     * This title-area picture and the two texts below it stay null until fitDatas has run.
     */
    public CircleImageView mPicFunc1Iv;
    public TextView mDescFunc1Tv;
    public TextView mDescFunc2Tv;
    // 功能2区域     
    public LinearLayout mContentFuncLayout;
    public YuanJiaoImageView mPicFunc2Iv;          // 封面图片
    public TextView mDescFunc3Tv;                    // 课程名称

    // 底部功能区     
    public LinearLayout mVerifyStatusFuncLayout;            // 审核状态功能区域
    public ImageView mVerifyStatusDescFuncIv;                    // 状态
    public TextView mVerifyStatusDescFuncTv;                     // 状态描述
    public TextView mDescFunc4Tv;

    public ClassContentFunLayout(Context context) {
        super(context);
    }

    public ClassContentFunLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassContentFunLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ClassContentFunLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        return R.layout.class_content_item;
    }

    /**
     * Each cast must match the view's type in class_content_item, or a ClassCastException is
     * thrown. An id missing from the layout leaves its field null.
     */
    @Override
    public void fitDatas() {

        mTitleFuncLayout = (RelativeLayout) findViewById(R.id.title_func_layout);
        mPicFunc1Iv = (CircleImageView) findViewById(R.id.pic_func1_iv);
        mDescFunc1Tv = (TextView) findViewById(R.id.desc_func1_tv);
        mDescFunc2Tv = (TextView) findViewById(R.id.desc_func2_tv);
        // 功能2区域
        mContentFuncLayout = (LinearLayout) findViewById(R.id.content_func_layout);
        mPicFunc2Iv = (YuanJiaoImageView) findViewById(R.id.pic_func2_iv);
        mDescFunc3Tv = (TextView) findViewById(R.id.desc_func3_tv);
        // 底部功能区
        mVerifyStatusFuncLayout = (LinearLayout) findViewById(R.id.verify_status_func_layout);
        mVerifyStatusDescFuncIv = (ImageView) findViewById(R.id.verify_status_desc_func_iv);
        mVerifyStatusDescFuncTv = (TextView) findViewById(R.id.verify_status_desc_func_tv);
        mDescFunc4Tv = (TextView) findViewById(R.id.desc_func4_tv);
    }



}
