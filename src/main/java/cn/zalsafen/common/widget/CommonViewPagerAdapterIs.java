package cn.zalsafen.common.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Pager adapter with a fixed page count whose pages are made by {@link #create(int)}.
 */
public abstract class CommonViewPagerAdapterIs extends CommonViewPagerAdapter<Object, Fragment> {

    public CommonViewPagerAdapterIs(FragmentManager fm, int counts) {
        super(fm, counts);
    }

    public abstract Fragment create(int position);

    @Override
    public Fragment getItem(int position) {
        return create(position);
    }
}
