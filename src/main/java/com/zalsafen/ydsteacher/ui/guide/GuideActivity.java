/*
 * Shows the first-run guide: a ViewPager is fed by GuideAdapter, and the adapter calls back
 * onItemClick from the button on the last page. That callback opens the login screen and closes
 * the guide.
 */
package com.zalsafen.ydsteacher.ui.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.base.ui.activity.BaseActivity;
import com.library.util.activity.ActivityUtils;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.config.Config;
import com.zalsafen.ydsteacher.ui.guide.adapter.GuideAdapter;
import com.zalsafen.ydsteacher.ui.login.LoginActivity;
import com.zalsafen.ydsteacher.widget.tablayout.CTabLayout;

/**
 *   描述：引导页面
 */
public class GuideActivity extends BaseActivity implements CTabLayout.OnItemClickListener{

    private ViewPager viewPager;
    private GuideAdapter mAdapter;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_view);

        mAdapter = new GuideAdapter(mContext,this);
    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        // The first-launch flag is cleared as soon as the guide is shown, before the user has
        // looked at any page.
        Config.saveFirstLauncher(false);
        viewPager.setAdapter(mAdapter);
        // The adapter has three pages, so a limit of 3 keeps every page alive and swiping never
        // re-inflates one.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void onItemClick(View v,int position) {
        ActivityUtils.launchActivity(getApplicationContext(), LoginActivity.class);
        finish();
    }
}
