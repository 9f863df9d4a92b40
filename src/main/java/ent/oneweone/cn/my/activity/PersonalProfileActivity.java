/*
 * Shows PersonalProfileIIFragment as the screen body under a navigation bar with a fixed title.
 */
package ent.oneweone.cn.my.activity;

import com.base.ui.activity.BaseActivityWraps;
import com.base.ui.fragment.BaseFragment;

import ent.oneweone.cn.my.fragment.PersonalProfileIIFragment;

public class PersonalProfileActivity extends BaseActivityWraps {


    @Override
    public BaseFragment initFragments() {
        return new PersonalProfileIIFragment();
    }

    @Override
    public void initViews() {
        setupNavigationView().initBaseNavigation(this, "\u4e2a\u4eba\u8d44\u6599");
    }

    @Override
    public void initData() {
    }

}
