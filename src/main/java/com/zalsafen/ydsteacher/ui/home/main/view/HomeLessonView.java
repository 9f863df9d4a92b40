/*
 * Shows the lesson section of the home screen as one cover image inside a clickable container that
 * opens LessonListActivity. initView looks up the views, and initListener then wires the click.
 * initListener reads llOut, so it needs initView to have run first. bindData only swaps the cover
 * image.
 */
package com.zalsafen.ydsteacher.ui.home.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.base.ui.view.BaseLinearLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.util.activity.ActivityUtils;
import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.HomeModuleCommonBean;
import com.zalsafen.ydsteacher.ui.home.lesson.LessonListActivity;

public class HomeLessonView extends BaseLinearLayout {
    private RoundedImageView iVhome;
    private LinearLayout llOut;
    public HomeLessonView(Context context) {
        super(context);
    }

    public HomeLessonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLessonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.item_home_lesson;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        llOut=(LinearLayout) findViewById(R.id.ll_out);
        iVhome = (RoundedImageView) findViewById(R.id.iv_home_theme);
        // A border color of 0 is fully transparent in Android ARGB ints, so any border the
        // RoundedImageView draws does not show.
        iVhome.setBorderColor(0);
    }

    @Override
    public void initListener() {
        llOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(getContext(), LessonListActivity.class);
            }
        });
    }

    @Override
    public void setViewsValue() {

    }

    public void bindData(HomeModuleCommonBean data) {
        if (data == null ) return;
        // A null or empty cover URL skips loading, leaving whatever image the view already had.
        if(!TextUtils.isEmpty(data.getCover_url()))
        ImageLoader.loadImage(iVhome,data.getCover_url());
    }
}
