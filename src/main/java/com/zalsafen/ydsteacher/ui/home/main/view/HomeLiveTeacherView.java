/*
 * Home-screen section for the online-teacher entry. It shows one cover image, and a tap on its
 * body layout opens LiveTodayListActivity with a fixed title string under the extra key
 * "key_string". Each of the three constructors keeps the passed Context in mContext, while the
 * click path uses getContext(). bindData loads the cover from a HomeModuleCommonBean.
 */
package com.zalsafen.ydsteacher.ui.home.main.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.base.ui.view.BaseLinearLayout;
import com.library.util.activity.ActivityUtils;
import com.library.util.glide.ImageLoader;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.HomeModuleCommonBean;
import com.zalsafen.ydsteacher.ui.home.livetoday.LiveTodayListActivity;
import com.zalsafen.ydsteacher.widget.RoundAngleImageView;

public class HomeLiveTeacherView extends BaseLinearLayout {

    private Context mContext;
    private RoundAngleImageView mLiveIconIv;

    public HomeLiveTeacherView(Context context) {
        super(context);
        mContext = context;
    }

    public HomeLiveTeacherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public HomeLiveTeacherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.item_home_live_teacher_new;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        mLiveIconIv = (RoundAngleImageView) findViewById(R.id.live_icon_iv);
    }

    @Override
    public void initListener() {
        // The listener sits on the live_teacher_body_ll container rather than on the icon, so a
        // tap on that container opens the list.
        findViewById(R.id.live_teacher_body_ll).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LiveTodayListActivity.class);
                // key_string is the same extra key that HomeLiveTodayView uses, each with its own
                // fixed title.
                intent.putExtra("key_string", "名师在线");
                ActivityUtils.launchActivity(getContext(), intent);
            }
        });
    }

    @Override
    public void setViewsValue() {

    }

    public void bindData(HomeModuleCommonBean bean) {
        // Returns before loading when the bean is null or has no cover URL, so the current image
        // stays.
        if (bean == null ||
                TextUtils.isEmpty(bean.getCover_url()) ) return;
        ImageLoader.loadImage(mLiveIconIv, bean.getCover_url());
    }
}
