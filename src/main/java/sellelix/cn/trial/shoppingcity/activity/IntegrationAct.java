/*
 * Hosts IntegrationFragment under a custom navigation bar. It hides the two step buttons and shows
 * a right text button, which opens HtmlAct with a rules page. The fragment comes from
 * initFragments; initData loads nothing here.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.base.ui.activity.BaseActivityWraps;
import com.library.util.piano.JumperHelper;
import com.zalsafen.ydsteacher.shoppingcity.R;

import ent.oneweone.cn.my.html.HtmlAct;

import sellelix.cn.trial.shoppingcity.fragment.IntegrationFragment;

import ss.com.reslib.ResLibConfig;

public class IntegrationAct extends BaseActivityWraps {

    @Override
    public void initViews() {
        // The title layout is set up first; build() then returns the view whose children are
        // changed below.
        setupNavigationView(R.layout.title_goods_or_integration_layouts).initBaseNavigation(this);
        View view = mNavigationWrap.build();
        TextView titleTv = view.findViewById(R.id.navigation_title_tv);
        titleTv.setText("袋鼠币记录");
        view.findViewById(R.id.navigation_step1_btn).setVisibility(View.GONE);
        view.findViewById(R.id.navigation_step2_btn).setVisibility(View.GONE);
        view.findViewById(R.id.txt_right_btn).setVisibility(View.VISIBLE);
        TextView rightbtn = view.findViewById(R.id.txt_right_btn);
        rightbtn.setText("规则说明");
        rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Bundle on each tap keeps extras from earlier launches out of the page.
                mBundle = new Bundle();
                mBundle.clear();
                // "key_string" carries ResLibConfig.NATUREMONEY and "key_string_ii" the page
                // title.
                mBundle.putString("key_string", ResLibConfig.NATUREMONEY);
                mBundle.putString("key_string_ii", "规则说明");
                JumperHelper.launchActivity(mContext, HtmlAct.class, mBundle);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public Fragment initFragments() {
        // Each call returns a new fragment instance.
        return new IntegrationFragment();
    }
}
