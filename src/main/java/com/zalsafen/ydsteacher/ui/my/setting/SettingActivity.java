/*
 * Settings screen that gives the BaseActivity setup hooks empty bodies and returns 0 as its
 * content view resource id, so it adds no views, listeners or data of its own.
 */
package com.zalsafen.ydsteacher.ui.my.setting;

import android.view.View;

import com.base.ui.activity.BaseActivity;

public class SettingActivity extends BaseActivity {

    @Override
    public int getContentViewRsId() {
        return 0;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {

    }

    @Override
    public void onClickDispatch(View v) {

    }
}
