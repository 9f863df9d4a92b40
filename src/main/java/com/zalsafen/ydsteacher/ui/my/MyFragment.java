/*
 * Shows the user's avatar and nickname on the personal page and routes its buttons to settings,
 * review tasks, videos and the profile. initView fills the header from locally saved user info at
 * once. When the stored login state is set, it also asks the presenter for fresh info.
 * getMyInfoCallback saves that response back to storage and redraws the header. Event-bus commands
 * redraw the header after a profile update, reset it on logout and fetch again on login. Settings
 * and review tasks check the stored login state, while the header taps check the host helper's
 * login state.
 */
package com.zalsafen.ydsteacher.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ui.fragment.BaseFragment;
import com.base.ui.presenter.Presenter;
import com.base.util.ripple.MaterialRippleLayoutManager;
import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.host.HostHelper;
import com.library.util.EventBusUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.config.Config;
import com.zalsafen.ydsteacher.ui.login.LoginActivity;
import com.zalsafen.ydsteacher.ui.my.logic.IMyFragmentContract;
import com.zalsafen.ydsteacher.ui.my.presenter.GetUserInfosPresenter;
import com.zalsafen.ydsteacher.ui.my.video.MyVideosListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import ent.oneweone.cn.my.activity.MyHomeWorkAct;
import ent.oneweone.cn.my.activity.PersonalProfileActivity;
import ent.oneweone.cn.my.activity.SettingsActivity;
import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;

import sellelix.cn.trial.shoppingcity.activity.BecomeTeacherAct;

/**
 * 我的首页
 */
@Presenter(GetUserInfosPresenter.class)
public class MyFragment extends BaseFragment<IMyFragmentContract.IPresenter> implements
        IMyFragmentContract.IView {
    /**
     * Last user info read from local storage by hitHeadImgs; null when nothing is cached.
     */
    UserInfosResp mResp;
    private CircleImageView mUserAvatarIv;
    private TextView mUserNicknameTv;

    /**
     * Set back to false whenever user info is drawn; nothing in this class sets it to true.
     */
    public boolean isTeacher = false;
    /**
     * 导师个人信息
     */
    private UserInfosResp userInfos;

    private Button mMySetting;
    private ImageView mMyTipIv;
    private Button mMyVideoBtn;
    private Button mMyTaskAuditBtn;

    @Override
    public void initView() {
        mUserNicknameTv = (TextView) findViewById(R.id.user_nickname_tv);
        mUserAvatarIv = (CircleImageView) findViewById(R.id.user_avatar_iv);
        mMyVideoBtn = (Button) findViewById(R.id.my_video_btn);
        mMySetting = (Button) findViewById(R.id.my_setting);
        mMyTaskAuditBtn = (Button) findViewById(R.id.my_task_audit_btn);
        // Passing true lets the cached header also start a network refresh when the stored login
        // state is set.
        hitHeadImgs(true);
    }

    @Override
    public void initListener() {
        mUserNicknameTv.setOnClickListener(this);
        mMySetting.setOnClickListener(this);
        mUserAvatarIv.setOnClickListener(this);
        mMyVideoBtn.setOnClickListener(this);
        mMyTaskAuditBtn.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        MaterialRippleLayoutManager.addRipple(mMyVideoBtn);
        MaterialRippleLayoutManager.addRipple(mMySetting);
        MaterialRippleLayoutManager.addRipple(mMyTaskAuditBtn);
        // Only the video button is handed to addOnLoginIntercept; its click case below has no
        // login check of its own.
        addOnLoginIntercept(R.id.my_video_btn);
    }

    @Override
    protected void lazyLoad() {
        // Runs only for a logged-in user; otherwise the header keeps what initView drew.
        if (HostHelper.getInstance().isLogin()) {
            getPresenter().getMyInfo();
        }
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.my_setting:
                // A logged-out user gets a toast and the login screen instead of settings; return
                // skips the launch below.
                if (!LocalSaveServHelper.isLogin(mContext)) {
                    Tools.showToast("请先登录~");
                    JumperHelper.launchActivity(mContext, LoginActivity.class);
                    return;
                }
                JumperHelper.launchActivity(mContext, SettingsActivity.class);
                break;

            case R.id.my_task_audit_btn:
                //我的审核任务
                if (!LocalSaveServHelper.isLogin(mContext)) {
                    Tools.showToast("请先登录~");
                    JumperHelper.launchActivity(mContext, LoginActivity.class);
                    return;
                }
                JumperHelper.launchActivity(mContext, MyHomeWorkAct.class);
                break;
            case R.id.my_video_btn:
                //我的视频
                JumperHelper.launchActivity(mContext, MyVideosListActivity.class);
                break;


            // Avatar and nickname share one case: a logged-out user is shown the host login, and a
            // logged-in one opens the profile.
            case R.id.user_avatar_iv:
            case R.id.user_nickname_tv:
                //点击登录
                if (!HostHelper.getInstance().isLogin()) {
                    HostHelper.getInstance().showLogin();
                    return;
                }
                JumperHelper.launchActivity(mContext, PersonalProfileActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);

        try {
            switch (events.cmd) {
                case Keys.KEY_CMD_UPDATE_USERINFO_SUCCESS:
                    // Passing false redraws from the saved info without starting another fetch.
                    hitHeadImgs(false);
                    break;
                case Keys.KEY_CMD_EXIT_SUCCESS:
                    unLogins();
                    break;
                case Keys.KEY_CMD_LOGIN_SUCCESS:
                    // A fresh login starts a fetch whose callback saves and shows the new info.
                    getPresenter().getMyInfo();
                    break;

                default:
                    break;
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Draws a server response into the header. An empty avatar url leaves the current image in
     * place, while the nickname is always replaced.
     */
    private void logins(UserInfosResp resp) {
        String head_img = resp.head_img;
        if (!Tools.isEmpty(head_img)) {
            ImageLoader.setImage(mContext, mUserAvatarIv, head_img, R.drawable.temp_icon);
        }

        isTeacher = false;
        mUserNicknameTv.setText(resp.getNickname());
    }

    /**
     * Restores the logged-out header: placeholder text and the default avatar.
     */
    public void unLogins() {
        mUserNicknameTv.setText("未登录");
        mUserAvatarIv.setImageResource(R.drawable.temp_icon);
    }

    /**
     * With cached info, the header is drawn from it, and a fetch follows only when isFetch is true
     * and the stored login state is set. So initView fetches but the update event does not. With
     * no cache, the header is reset only when the stored state is logged out; a logged-in user
     * without cache keeps the layout's defaults.
     */
    private void hitHeadImgs(boolean isFetch) {
        mResp = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
        if (mResp != null) {
            String head_img = mResp.head_img;
            if (!Tools.isEmpty(head_img)) {
                ImageLoader.setImage(mContext, mUserAvatarIv, head_img, R.drawable.temp_icon);
            }
            isTeacher = false;
            mUserNicknameTv.setText(mResp.getNickname());

            if (!LocalSaveServHelper.isLogin(mContext) || !isFetch) {
                return;
            }

            getPresenter().getMyInfo();
        } else {
            if (!LocalSaveServHelper.isLogin(mContext)) {
                unLogins();
            }
        }
    }

    /**
     * Opens the become-teacher screen and passes the configured QR code string under key_string
     * only when it is non-empty; otherwise the bundle is sent empty.
     */
    private void skipBecomeTeacherAct() {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(Config.getConfigBean().getBE_TEACHER_QRCODE())) {
            bundle.putString("key_string", Config.getConfigBean().getBE_TEACHER_QRCODE());
        }
        JumperHelper.launchActivity(mContext, BecomeTeacherAct.class, bundle);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_my;
    }

    @Override
    public void init() {

    }

    public void doGetUserInfosHttpTask() {
        // Skips the request when no presenter is returned.
        if (getPresenter() != null) {
            getPresenter().getMyInfo();//获取我的信息
        }
    }

    @Override
    public void getMyInfoCallback(UserInfosResp resp) {
        // Saving before drawing means a later hitHeadImgs call reads this same response from the
        // cache.
        LocalSaveServHelper.saveUserInfos(mContext, resp);
        logins(resp);
    }
}
