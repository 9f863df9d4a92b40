package sellelix.cn.trial.shoppingcity.activity;

import com.base.ui.activity.BaseActivityWraps;
import com.base.ui.fragment.BaseFragment;

import sellelix.cn.trial.shoppingcity.fragment.ShoppingCardFragment;

/**
 * Cart screen: the base toolbar is off and a standard navigation bar titled 购物车 is set up instead.
 */
public class ShoppingCardAct extends BaseActivityWraps {
    public ShoppingCardAct() {
        isNeedShowToolbar = false;
    }

    @Override
    public BaseFragment initFragments() {
        return new ShoppingCardFragment();
    }

    @Override
    public void initViews() {
        setupNavigationView().initBaseNavigation(this, "购物车");
    }

    @Override
    public void initData() {
    }
}
