/*
 * FragmentPagerAdapter base whose page count comes either from a fixed number or from the size of
 * a data list. It rebuilds every page on notifyDataSetChanged and records the page ViewPager makes
 * primary so getCurrentFragment can return it; subclasses supply getItem.
 */
package cn.zalsafen.common.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public abstract class CommonViewPagerAdapter<T, X> extends FragmentPagerAdapter {

    public List<T> mDatas;
    public int mCounts = 0;
    X mCurrentFragment;
    public boolean mUseOtherLoad;

    public CommonViewPagerAdapter(FragmentManager fm, final List<T> datas) {
        super(fm);
        mDatas = datas;
    }
    public CommonViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    /**
     * A negative count leaves mUseOtherLoad false and mDatas null, so getCount returns 0.
     */
    public CommonViewPagerAdapter(FragmentManager fm, int counts) {
        super(fm);
        if (counts >= 0) {
            this.mUseOtherLoad = true;
            this.mCounts = counts;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object =  super.instantiateItem(container, position);
        return object;
    }

    @Override
    public int getCount() {
        if (mUseOtherLoad) {
            return mCounts;
        } else {
            return mDatas == null ? 0 : mDatas.size();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every page as removed after notifyDataSetChanged and
        // instantiate it again.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Unchecked cast: X must match the objects instantiateItem returns, or callers of
        // getCurrentFragment get a ClassCastException.
        mCurrentFragment = (X)object;

        super.setPrimaryItem(container, position, object);
    }

    public X getCurrentFragment(){
        return mCurrentFragment;
    }
}
