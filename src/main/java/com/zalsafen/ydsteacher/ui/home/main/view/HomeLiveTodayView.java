/*
 * Home-screen section for the daily-video entry, built like HomeLiveTeacherView. It shows one
 * rounded cover image inside the ll_out container, and a tap opens LessonVideoListActivity with a
 * fixed title string under the extra "key_string". initView finds both views and clears the image
 * border, initListener then wires the tap on mLl, and bindData loads the cover from a
 * HomeModuleCommonBean.
 */
package com.zalsafen.ydsteacher.ui.home.main.view;

import android.content.Context;
import android.content.Intent;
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
import com.zalsafen.ydsteacher.ui.home.livetoday.LessonVideoListActivity;

public class HomeLiveTodayView extends BaseLinearLayout {

    private Context mContext;
    private LinearLayout mLl;
    private RoundedImageView iVhome;

    public HomeLiveTodayView(Context context) {
        super(context);
        mContext = context;
    }

    public HomeLiveTodayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public HomeLiveTodayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.item_home_live_today;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        mLl = (LinearLayout) findViewById(R.id.ll_out);
        iVhome = (RoundedImageView) findViewById(R.id.iv_home_theme);
        // Border color 0 is transparent ARGB, so the rounded image shows no visible border.
        iVhome.setBorderColor(0);
    }

    @Override
    public void initListener() {
        // mLl is only assigned in initView, so this listener setup depends on initView having been
        // called first.
        mLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), LessonVideoListActivity.class);
                intent.putExtra("key_string", "每日跟我弹");//传递参数
                ActivityUtils.launchActivity(getContext(), intent);
            }
        });
    }

    @Override
    public void setViewsValue() {

    }

    public void bindData(HomeModuleCommonBean bean) {
        // A null bean or an empty cover URL leaves the previously loaded image untouched.
        if (bean == null ||  TextUtils.isEmpty(bean.getCover_url())) return;
        ImageLoader.loadImage(iVhome, bean.getCover_url());
    }
}
