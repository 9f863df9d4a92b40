/*
 * An activity whose overridden lifecycle, setup and click hooks all have empty bodies. initData is
 * empty too, and it returns 0 as its layout resource id.
 */
package ent.zalsafen.cn.registers;

import android.view.View;

import com.base.ui.activity.BaseActivity;

public class LoginDialogsActivity extends BaseActivity {
    @Override
    public int getContentViewRsId() {
        return 0;
    }

    @Override
    public void setViewsValue() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void init() {

    }

    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickDispatch(View view) {
    }
}
