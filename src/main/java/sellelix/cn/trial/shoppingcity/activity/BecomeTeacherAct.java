/*
 * Screen that shows one image, loaded by Glide from the string in the "key_string" intent extra,
 * beneath a navigation bar with an empty title. It has no listeners and no other state.
 */
package sellelix.cn.trial.shoppingcity.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.ui.activity.BaseActivity;
import com.bumptech.glide.Glide;
import com.zalsafen.ydsteacher.shoppingcity.R;

/**
 * 成为老师
 */
public class BecomeTeacherAct extends BaseActivity {
    private ImageView iv_qrcode;

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_become_teacher;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        iv_qrcode = findViewById(R.id.iv_qrcode);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, "");

        String str = getIntent().getStringExtra("key_string");
        // A missing or empty extra leaves iv_qrcode showing whatever its layout defines.
        if (!TextUtils.isEmpty(str)) {

            Glide.with(mContext).load(str).into(iv_qrcode);
        }

    }
}
