/*
 * Shows videos in a two-column grid. The adapter is built on the first request and reused
 * afterwards, and no presenter or data request is defined here.
 */
package ent.oneweone.cn.my.fragment;

import com.base.ui.activity.BaseXTaskWrap;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;

import ent.oneweone.cn.my.adapters.MyVideosAdapt;

public class MyVideosFragment extends BaseXTaskWrap {

    @Override
    public void initViewII() {
        mSwipeMenuRecyclerView.doGridLayout(2);
    }

    @Override
    public BaseRecyclerViewAdapter createAdapt() {
        if (mCommAdpt != null) return mCommAdpt;
        mCommAdpt = new MyVideosAdapt(mContext);
        return mCommAdpt;
    }
}
