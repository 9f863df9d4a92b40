/*
 * A horizontal row view that inflates my_classes_type1_item through its base class and caches its
 * five child views in public fields for callers to fill.
 */
package com.zalsafen.ydsteacher.widget.customlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.widget.cbaselayout.BaseLinearViewGroup;

public class ClassesTypeILayout extends BaseLinearViewGroup {

    /**
     * Declared without initializers so the values set by fitDatas during the super constructor
     * survive.
     */
    public ImageView iv_lable;
    public RoundedImageView mPicFunc1Iv;//头像
    public TextView mDescFunc1Tv;//课程描述
    public TextView mDescFunc2Tv;//选中/成绩
    public ImageView mPicFunc2Iv;//状态

    public ClassesTypeILayout(Context context) {
        super(context);
    }

    public ClassesTypeILayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassesTypeILayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ClassesTypeILayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        return R.layout.my_classes_type1_item;
    }

    /**
     * Called by the base init right after inflation, still inside the constructor; findViewById
     * returns null for any id the layout lacks.
     */
    @Override
    public void fitDatas() {
        iv_lable = findViewById(R.id.iv_lable);
        mPicFunc1Iv = findViewById(R.id.pic_func1_iv);
        mDescFunc1Tv = findViewById(R.id.desc_func1_tv);
        mDescFunc2Tv = findViewById(R.id.desc_func2_tv);
        mPicFunc2Iv = findViewById(R.id.pic_func2_iv);
    }
}
