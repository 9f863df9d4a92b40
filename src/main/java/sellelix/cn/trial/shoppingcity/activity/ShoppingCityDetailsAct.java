/*
 * Shows a ShoppingCityDetailsFragment for the page type passed in the launch bundle under
 * "key_int" and adapts the navigation bar to that type. Type 6 gets the title 袋鼠币商城 and a right
 * text button that opens the 兑换规则 page in HtmlAct. Any other type gets the title 商城详情 and a cart
 * button that requires login. The search button is hidden for every type, though its click handler
 * is still set.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.view.View;
import android.widget.TextView;

import com.base.ui.activity.BaseActivityWraps;
import com.base.ui.fragment.BaseFragment;
import com.library.common.LocalSaveServHelper;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.shoppingcity.R;

import ent.oneweone.cn.my.html.HtmlAct;
import ent.zalsafen.cn.registers.LoginsActivity;

import sellelix.cn.trial.shoppingcity.fragment.ShoppingCityDetailsFragment;

import ss.com.reslib.ResLibConfig;

public class ShoppingCityDetailsAct extends BaseActivityWraps {
    /**
     * Page type read from "key_int"; it is -1 when the key is absent, so a missing key takes the
     * non-6 branch.
     */
    private int mCurrPageType;


    @Override
    public BaseFragment initFragments() {
        mCurrPageType = mBundle.getInt("key_int", -1);
        // getInt without a default gives 0 for a missing key, unlike the -1 above; both values are
        // treated as a non-6 page here.
        return ShoppingCityDetailsFragment.newInstance(new ShoppingCityDetailsFragment(), mBundle.getInt("key_int"), mBundle);
    }

    @Override
    public void initViews() {
        setupNavigationView(R.layout.title_goods_or_integration_layouts)
                .initBaseNavigation(this);
        View rootView = mNavigationWrap.build();
        ((TextView) rootView.findViewById(R.id.navigation_title_tv)).setText(mCurrPageType == 6 ? "袋鼠币商城" : "商城详情");
        //获取控件 事件处理
        rootView.findViewById(R.id.navigation_step1_btn).setVisibility(View.GONE);
        // Type 6 swaps the cart button for the text button; for example, a value of 3 keeps the
        // cart button and hides the text button.
        if (mCurrPageType == 6){
            rootView.findViewById(R.id.navigation_step2_btn).setVisibility(View.GONE);
            rootView.findViewById(R.id.txt_right_btn).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.navigation_step2_btn).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.txt_right_btn).setVisibility(View.GONE);
        }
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
        rootView.findViewById(R.id.txt_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 兑换规则
                mBundle.clear();
                // HtmlAct is handed ResLibConfig.EXCHANGE under "key_string" and the page title
                // under "key_string_ii".
                mBundle.putString("key_string", ResLibConfig.EXCHANGE);
                mBundle.putString("key_string_ii", "兑换规则");
                JumperHelper.launchActivity(mContext, HtmlAct.class, mBundle);
            }
        });
    }


    @Override
    public void initData() {
    }
}
