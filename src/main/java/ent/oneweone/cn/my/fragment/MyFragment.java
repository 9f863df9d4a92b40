/*
 * A fragment shell with no views set up, because initViews does nothing.
 */
package ent.oneweone.cn.my.fragment;

import com.base.ui.fragment.BaseFragmentWrap;

public class MyFragment extends BaseFragmentWrap {

    @Override
    public void initViews() {

    }
}
