/*
 * Screen that checks two password fields when submit is tapped and, if they pass, asks the
 * presenter to change the password; the presenter's callback shows a success message and closes
 * the screen.
 */
package ent.oneweone.cn.my.activity;

import android.view.View;
import android.widget.EditText;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.common.http.bean.BaseBean;
import com.library.util.piano.Tools;

import ent.oneweone.cn.my.R;
import ent.oneweone.cn.my.contract.IModifyPasswordContract;
import ent.oneweone.cn.my.presenter.ModifyPasswordPresenter;

/**
 * Change password: the new password typed twice, sent as password / re_password.
 */
@Presenter(ModifyPasswordPresenter.class)
public class ModifyPasswordActivity extends BaseActivity<IModifyPasswordContract.IPresenter>
        implements IModifyPasswordContract.IView {
    private EditText mNewPwdEt;
    private EditText mConfirmPwdEt;
    private View mSubmitTv;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        mNewPwdEt = findViewById(R.id.modify_new_pwd_et);
        mConfirmPwdEt = findViewById(R.id.modify_confirm_pwd_et);
        mSubmitTv = findViewById(R.id.modify_submit_tv);
    }

    @Override
    public void initListener() {
        mSubmitTv.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this, "修改密码");
    }

    @Override
    public void onClickDispatch(View v) {
        // Only the submit view is handled here; other clicks are ignored.
        if (v != mSubmitTv) {
            return;
        }
        String pwd = mNewPwdEt.getText().toString().trim();
        String rePwd = mConfirmPwdEt.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty field, then fewer than 6
        // characters in the first field, then a mismatch. Both values are trimmed, so "  abc123 "
        // counts as 6 characters, and once the two are equal the length rule on the first also
        // covers the second.
        if (Tools.isEmpty(pwd) || Tools.isEmpty(rePwd)) {
            Tools.showToast("密码不能为空");
        } else if (pwd.length() < 6) {
            Tools.showToast("密码至少6位");
        } else if (!pwd.equals(rePwd)) {
            Tools.showToast("两次输入的密码不一致");
        } else if (getPresenter() != null) {
            getPresenter().modifyPassword(pwd, rePwd);
        }
    }

    @Override
    public void modifyPasswordCallback(BaseBean baseBean) {
        Tools.showToast("密码修改成功");
        finish();
    }
}
