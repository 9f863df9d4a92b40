/*
 * Shows a ShoppingCityFragment under a navigation bar titled 商城. The bar's two buttons open the
 * search screen and the cart. The cart button checks the stored login state first and sends a
 * logged-out user to LoginsActivity with a toast instead.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.base.ui.activity.BaseActivityWraps;
import com.library.common.LocalSaveServHelper;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;

import ent.zalsafen.cn.registers.LoginsActivity;

import sellelix.cn.trial.shoppingcity.fragment.ShoppingCityFragment;

public class ShoppingCityAct extends BaseActivityWraps {

    @Override
    public Fragment initFragments() {
        return ShoppingCityFragment.newInstance(new ShoppingCityFragment());
    }

    @Override
    public void initViews() {
        setupNavigationView(R.layout.shoppingcity_navigation_layout)
                .initBaseNavigation(this);
        // setupNavigationView fills mNavigationWrap, so build() here returns the root of the bar
        // that was just inflated.
        View rootView = mNavigationWrap.build();
        ((TextView) rootView.findViewById(R.id.navigation_title_tv)).setText("商城");
        //获取控件 事件处理
        rootView.findViewById(R.id.navigation_step1_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //搜索
                JumperHelper.launchActivity(mContext, SearchAct.class);
            }
        });
        rootView.findViewById(R.id.navigation_step2_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //购物车
                if(LocalSaveServHelper.isLogin(mContext)) {
                    JumperHelper.launchActivity(mContext, ShoppingCardAct.class);
                } else {
                    Tools.showToast("请先登录");
                    JumperHelper.launchActivity(mContext, LoginsActivity.class);
                }
            }
        });
    }


    @Override
    public void initData() {
    }

}
