/*
 * Shows the student competition screen and runs its sign-up flow. Tapping the sign-up button opens
 * a dialog that asks for a name and a mobile number. The dialog's confirm button checks the input
 * and only then closes the dialog and passes both values to the presenter's signUp, which posts
 * them and reports back through toasts. Competition data fetched by the presenter's loadData comes
 * back through loadDataCallback.
 */
package com.zalsafen.ydsteacher.ui.home.studentcompetition;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.base.ui.activity.BaseActivity;
import com.base.ui.dialog.BaseDialog;
import com.base.ui.dialog.CommonDialog;
import com.base.ui.presenter.Presenter;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.resp.HomePianoCompetitionResp;
import com.zalsafen.ydsteacher.ui.home.studentcompetition.logic.HomePianoCompetitionPresenter;
import com.zalsafen.ydsteacher.ui.home.studentcompetition.logic.IHomePianoCompetitionContract;

@Presenter(HomePianoCompetitionPresenter.class)
public class StudentCompetitionActivity extends BaseActivity<IHomePianoCompetitionContract.IPresenter> implements
        IHomePianoCompetitionContract.IView {

    /**
     * Filled by StudentCompetitionActivity_ViewBinding, which writes this field directly, so it
     * must stay non-private.
     */
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    private JZVideoPlayerStandard mPlayer;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_home_student_competition;
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.signup_btn:
                // The dialog body is inflated from the sign-up layout, and the cancel button only
                // cancels the dialog.
                CommonDialog.create(mContext, R.layout.dialog_home_student_competition_signup)
                        .setLeftButtonTextColor(R.color.color_707070)
                        .setRightButtonTextColor(R.color.color_313131)
                        .setLeftButton(R.string.cancel, new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onDialogClick(Dialog dialog, View view, int which) {
                                dialog.cancel();
                            }
                        }).setRightButton(R.string.ok, new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int which) {
                        // 获取报名信息
                        EditText name_et = view.findViewById(R.id.name_et);
                        EditText mobile_et = view.findViewById(R.id.mobile_et);
                        String str_name = name_et.getText().toString();
                        String str_mobile = mobile_et.getText().toString();
                        // Checks run in order: empty name, then empty mobile, then mobile format.
                        // Each failure shows a toast and leaves the dialog open so the user can
                        // correct the entry.
                        if (TextUtils.isEmpty(str_name)) {
                            showToast(getString(R.string.toast_name_not_be_empty), true);
                        } else if (TextUtils.isEmpty(str_mobile)) {
                            showToast(getString(R.string.toast_mobile_not_be_empty), true);
                        } else if (str_mobile.startsWith("1") && str_mobile.length() == 11) {
                            // The dialog closes only on valid input, and it closes before the
                            // request starts.
                            dialog.cancel();
                            getPresenter().signUp(str_name, str_mobile);
                        } else {
                            showToast(getString(R.string.toast_mobile_fail), true);
                        }
                    }
                }).show(this);
                break;
        }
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

    @Override
    public void setViewsValue() {
        // Sets up the navigation bar with the competition title.
        setupNavigationView(false).initBaseNavigation(this, R.string.home_student_competition_title);
    }

    @Override
    public void loadDataCallback(HomePianoCompetitionResp resp) {
        // A null response is ignored.
        if (resp == null) return;
    }
}
