package sellelix.cn.trial.shoppingcity.activity;

import android.view.View;
import android.widget.TextView;

import com.base.ui.activity.BaseActivityWraps;
import com.base.ui.fragment.BaseFragment;
import com.zalsafen.ydsteacher.shoppingcity.R;

import sellelix.cn.trial.shoppingcity.fragment.ShoppingCardFragment;

/**
 * Cart screen: the base toolbar is off and a standard navigation bar titled 购物车 is set up instead,
 * its right button 清空 batch-deletes the cart.
 */
public class ShoppingCardAct extends BaseActivityWraps {
    private ShoppingCardFragment mShoppingCardFragment;

    public ShoppingCardAct() {
        isNeedShowToolbar = false;
    }

    @Override
    public BaseFragment initFragments() {
        return mShoppingCardFragment = new ShoppingCardFragment();
    }

    @Override
    public void initViews() {
        setupNavigationView().initBaseNavigation(this, "购物车");
        TextView txt_right_btn = setupNavigationView().build().findViewById(R.id.txt_right_btn);
        txt_right_btn.setVisibility(View.VISIBLE);
        txt_right_btn.setText("清空");
        txt_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShoppingCardFragment.clear();
            }
        });
    }

    @Override
    public void initData() {
    }
}
