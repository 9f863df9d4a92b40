/*
 * Shows a messages screen whose pager holds two MsgFragment pages, one per title, each created
 * with its position; the pages can also be changed by swiping.
 */
package ent.oneweone.cn.my.activity;

import android.support.v4.app.Fragment;

import cn.zalsafen.common.widget.CommonViewPagerAdapterIs;

import com.base.ui.activity.BaseViewpagersAct;

import ent.oneweone.cn.my.fragment.MsgFragment;

public class MyMsgActivity extends BaseViewpagersAct {

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        title("\u6d88\u606f");
        mDataList.add("\u6211\u7684\u6d88\u606f");
        mDataList.add("\u7cfb\u7edf\u6d88\u606f");

        // The page count is read from mDataList, so each title added above adds one page.
        mCommonViewPagerAdapter = new CommonViewPagerAdapterIs(getSupportFragmentManager(), mDataList.size()) {
            @Override
            public Fragment create(int position) {

                return (Fragment) MsgFragment.newInstance(new MsgFragment(), position);
            }
        };
        mCommonViewpager.setCanScrollble(true);
        mCommonViewpager.setAdapter(mCommonViewPagerAdapter);
        setCurrentItem(0);
    }

}
