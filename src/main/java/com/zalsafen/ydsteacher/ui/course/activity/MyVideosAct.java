/*
 * Shows the current user's videos in a view pager built on the base pager activity. The teacher
 * flag, read from locally stored user info, decides the layout: teachers get one page with the tab
 * strip hidden, and other users get two titled tabs. Each page is a MyVideosFragment that receives
 * its position and two flags in a bundle.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.zalsafen.common.widget.CommonViewPagerAdapterIs;

import com.base.ui.activity.BaseViewpagersAct;
import com.library.common.LocalSaveServHelper;
import com.zalsafen.ydsteacher.ui.course.fragment.MyVideosFragment;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

public class MyVideosAct extends BaseViewpagersAct {

    /**
     * Stays false when no user info is stored, so that case gets the two-tab layout.
     */
    public boolean isTeacher = false;

    private UserInfosResp mUserInfos;
    @Override
    public void initViews() {
        title("我的视频");
        mUserInfos = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        if (mUserInfos != null) {
            isTeacher = mUserInfos.isTeacher();
        }
        if(isTeacher)
        {
            //老师不用tab
            hideNavigations();
        } else {
            mDataList.add("待审核");
            mDataList.add("已审核");
        }
        // The page count is 1 for teachers and 2 otherwise, which matches the two titles added
        // above for non-teachers.
        mCommonViewPagerAdapter = new CommonViewPagerAdapterIs(getSupportFragmentManager(), isTeacher?1:2) {

            @Override
            public Fragment create(int position) {
                mBundle = new Bundle();
                mBundle.putInt("key_int", position);
                // key_boolean is true only for non-teachers, while key_boolean_ii is always true.
                mBundle.putBoolean("key_boolean", !isTeacher);
                mBundle.putBoolean("key_boolean_ii", true);
                return MyVideosFragment.newInstance(new MyVideosFragment(),position, mBundle);
            }
        };
        mCommonViewpager.setCanScrollble(false);
        mCommonViewpager.setAdapter(mCommonViewPagerAdapter);
        setCurrentItem(0);
    }

    @Override
    public void initData() {

    }
}
