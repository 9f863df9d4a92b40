/*
 * Supplies four CatalogFirstFragment pages to a pager, each told apart by a "flag" from 1 to 4 and
 * each given the same course and chapter list. setCourseResp and setDatum must be called before
 * setFragments, because each bundle is filled when its fragment is created. The page count is zero
 * until setFragments runs.
 */
package com.zalsafen.ydsteacher.ui.course.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.zalsafen.common.bean.resp.MyCourseResp;

import com.zalsafen.ydsteacher.bean.resp.CatalogFirstResp;
import com.zalsafen.ydsteacher.ui.course.fragment.CatalogFirstFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：Catalog适配器
 */
public class CatalogFirstPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mDataList = new ArrayList<>();
    private MyCourseResp courseResp;
    private List<CatalogFirstResp> datum;

    public void setCourseResp(MyCourseResp courseResp) {
        this.courseResp = courseResp;
    }

    public void setDatum(List<CatalogFirstResp> datum) {
        this.datum = datum;
    }

    public CatalogFirstPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends rather than replaces, so calling this twice yields eight pages.
     */
    public void setFragments() {
        mDataList.add(getFragment(1));
        mDataList.add(getFragment(2));
        mDataList.add(getFragment(3));
        mDataList.add(getFragment(4));

    }
    private CatalogFirstFragment getFragment(int flag){
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putParcelable("cn/zalsafen/common/bean", courseResp);
        // The raw cast requires datum to be an ArrayList of Parcelable items. Any other List type
        // fails the cast here.
        bundle.putParcelableArrayList("bean_list", (ArrayList) datum);
        CatalogFirstFragment fragment = new CatalogFirstFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return ((CatalogFirstFragment) mDataList.get(position));
    }

    @Override
    public int getCount() {
        // Both branches return mDataList.size(), which is zero before setFragments and four after
        // one call.
        if (mDataList.size() == 0) {
            return 0;
        }
        return mDataList.size();
    }


}
