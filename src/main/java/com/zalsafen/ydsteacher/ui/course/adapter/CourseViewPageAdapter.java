/*
 * Supplies a view pager with two fixed pages, a course list and a short-video list, each paired by
 * index with a title. Both constructors fill titles and fragments in the same order, so position 0
 * is the course page and position 1 the video page; the second constructor also passes its flag to
 * each fragment's factory method.
 */
package com.zalsafen.ydsteacher.ui.course.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalsafen.ydsteacher.ui.course.fragment.MyCourseFragment;
import com.zalsafen.ydsteacher.ui.course.fragment.MyVideosFragment;

import java.util.ArrayList;
import java.util.List;

public class CourseViewPageAdapter extends FragmentPagerAdapter {
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mDataList = new ArrayList<>();

    public CourseViewPageAdapter(FragmentManager fm) {
        super(fm);
        mTitle.add("我的课程");
        mTitle.add("我的小视频");
        mDataList.add(new MyCourseFragment());
        mDataList.add(new MyVideosFragment());
    }

    public CourseViewPageAdapter(FragmentManager fm, boolean isshow) {
        super(fm);
        mTitle.add("我的课程");
        mTitle.add("我的小视频");
        mDataList.add(MyCourseFragment.newInstance(new MyCourseFragment(), isshow));
        mDataList.add(MyVideosFragment.newInstance(new MyVideosFragment(), isshow));
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 is cast to the video fragment type, which matches only because
        // just two pages are added.
        if (position == 0)
           return ( MyCourseFragment ) mDataList.get(position);
        else
            return (MyVideosFragment) mDataList.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the title list, so titles and fragments must be added in pairs.
        return mTitle.size() == 0 ? 0 : mTitle.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return mTitle.get(position);
    }

}
