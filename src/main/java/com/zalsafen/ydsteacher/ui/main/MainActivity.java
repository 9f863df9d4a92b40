/*
 * Hosts the app's four main pages in a ViewPager driven by a bottom tab bar, and keeps the second
 * page behind login. Selecting that tab while logged out reverts the tab and opens the login
 * screen. On start it requests storage permission, which on grant tries an app update, and it
 * fetches system config. Event-bus commands retry permissions (optionally starting an APK
 * download), redirect to login after logout, and handle single-login. A weekly login award is
 * requested when the stored week for the current user differs from the current week. A second back
 * press within one second finishes the activity.
 */
package com.zalsafen.ydsteacher.ui.main;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.zalsafen.common.permission.PermissionCompat;
import cn.zalsafen.common.widget.DialogUtils;

import com.base.ui.activity.BaseActivity;
import com.base.ui.fragment.BaseFragment;
import com.base.ui.presenter.Presenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.common.Keys;
import com.library.common.LocalSaveServ;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.activity.ActivityUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;
import com.library.util.piano.Tools;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.local.ConfigBean;
import com.zalsafen.ydsteacher.bean.req.LoginAwardReq;
import com.zalsafen.ydsteacher.bean.req.SystemConfigReq;
import com.zalsafen.ydsteacher.bean.resp.MontiroPublicResp;
import com.zalsafen.ydsteacher.config.Config;
import com.zalsafen.ydsteacher.ui.classes.ClassesFragment;
import com.zalsafen.ydsteacher.ui.course.fragment.MyCourseFragment;
import com.zalsafen.ydsteacher.ui.home.main.HomeFragment;
import com.zalsafen.ydsteacher.ui.login.LoginActivity;
import com.zalsafen.ydsteacher.ui.main.adapter.MainFragmentAdapter;
import com.zalsafen.ydsteacher.ui.main.logic.MainContract;
import com.zalsafen.ydsteacher.ui.main.logic.MainPresenter;
import com.zalsafen.ydsteacher.ui.my.MyFragment;
import com.zalsafen.ydsteacher.ui.shop.ShopFragment;
import com.zalsafen.ydsteacher.widget.BottomTabLayout;

import ent.zalsafen.cn.registers.bean.resp.UserInfosResp;
import ent.oneweone.cn.update.ToDownApk;
import ent.oneweone.cn.update.UpdateTools;
import ent.oneweone.cn.update.bean.DownLoadBean;

import java.util.ArrayList;
import java.util.List;

import sellelix.cn.trial.bean.resp.LoginAwardResp;

import ss.com.reslib.ResLibConfig;
import ss.com.reslib.utils.CommonCallBackI;

/**
 * 主界面
 */
@Presenter(MainPresenter.class)
public class MainActivity extends BaseActivity<MainContract.IMainPresenter>
        implements MainContract.IMainView {

    /**
     * Filled by MainActivity_ViewBinding and set to null by its unbind, so these are only usable
     * between binding and unbinding.
     */
    @BindView(R.id.bottom_tab_ly)
    BottomTabLayout mBottomTabLy;
    @BindView(R.id.main_vp)
    ViewPager mViewPager;

    private MainFragmentAdapter mMainFragmentAdapter;

    /**
     * Last page index reported by onPageSelected; starts at the first page.
     */
    private int mCurrentPosition = 0;
    private ShopFragment mShopFragment;
    private MyCourseFragment mCourseFragment;
    private ClassesFragment mClassesFragment;
    /**
     * Kept so tryLoginAward can refresh the profile page's user info after an award; assigned in
     * getFragmentList.
     */
    private MyFragment mMyFragment;
    private Fragment mHomeFragment;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        // setViewsValue attaches this adapter to the ViewPager, so it must be created here before
        // that call or the pager gets a null adapter.
        mMainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), getFragmentList());

        // Only when storage permission is granted is HAS_PERMISSION set and an update check
        // started; a denial leaves both untouched.
        PermissionCompat.tryReqs(this, new PermissionCompat.PerCompatCallbackAdpt() {
            @Override
            public void ok(int requestCode) {
                ResLibConfig.HAS_PERMISSION = true;
                UpdateTools.tryUpdate(mContext, true);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Posts a fixed-text notification with a custom RemoteViews layout. Because it always uses
     * notify id 1, repeated calls replace the same notification instead of stacking.
     */
    private void pushTst() {
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(mContext);
        boolean isAboveApi26 = false;
        // From API 26 a notification needs a channel, so the channel is registered first and the
        // builder is then recreated with that channel id; below 26 the channel-less builder is
        // kept.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            isAboveApi26 = true;
        }

        if (isAboveApi26) {
            NotificationChannel notificationChannel = new NotificationChannel("id",
                    "chen", NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        if (isAboveApi26) {
            notification = new NotificationCompat.Builder(mContext, "id");
        }


        //自定义通知布局
        RemoteViews views = new RemoteViews(mContext.getPackageName(),
                R.layout.notify_layout);
        notification.setContent(views);
        notification.setWhen(System.currentTimeMillis());
        notification.setTicker("---------");
        notification.setAutoCancel(true);
        notification.setSmallIcon(R.drawable.app_icons);
        //view里面的控件赋值；
        views.setImageViewResource(R.id.img, R.drawable.app_icons);
        views.setTextViewText(R.id.title, "0000000");
        views.setTextViewText(R.id.content, "-----desc--------");

        notificationManager.notify(1, notification.build());
    }

    /**
     * Requests the login award at most once per week per user. The current week is compared with
     * the week last saved for this user id, and only a mismatch triggers the request. Nothing
     * happens when logged out or when no user info is stored.
     */
    public void logins() {
        String week = ResLibConfig.getWeek();
        boolean isLogin = LocalSaveServHelper.isLogin(mContext);
        if (isLogin) {
            UserInfosResp userInfos = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
            if (userInfos != null) {
                String oldWeek = LocalSaveServ.getCurrentWeek(mContext, userInfos.getUserId());
                if (!oldWeek.equals(week)) {
                    tryLoginAward();
                }
            }
        }
    }

    /**
     * The week is saved only on success, so a failed request leaves the old week stored and the
     * next logins() call tries again.
     */
    private void tryLoginAward() {
        HttpLoader.getInstance().postWithForm(new LoginAwardReq(), new HttpCallback<LoginAwardResp>() {
            @Override
            public void onSuccess(LoginAwardResp resp) {
                UserInfosResp userInfos = (UserInfosResp) LocalSaveServHelper.getUserInfos(mContext);
                if (userInfos != null) {
                    String week = ResLibConfig.getWeek();
                    // Saving the week before showing the dialog is what makes logins() skip the
                    // request for the rest of this week.
                    LocalSaveServ.saveCurrentWeek(mContext, userInfos.user_id, week);
                    awards(resp);
                    if (null != mMyFragment)
                        mMyFragment.doGetUserInfosHttpTask();
                }
            }

            @Override
            public void onError(int errCode, Throwable throwable) {

            }
        });
    }

    private UserInfosResp mResp;

    /**
     * The dialog helper calls back with the inflated view in args[0] and the dialog in args[1].
     * The score from the response fills the description text.
     */
    private void awards(LoginAwardResp data) {

        DialogUtils.showAwardDialogII(this, R.layout.dialog_login_award, new CommonCallBackI() {
            private TextView mTipsFuncTv;
            private TextView mDescFuncTv;
            @Override
            public void doCallback(Object... args) {
                // A missing or wrongly typed argument, or a missing view id, throws inside the try
                // and is only logged, leaving the dialog without its score text.
                try {
                    View v1 = (View) args[0];
                    Dialog dialog1 = (Dialog) args[1];
                    mTipsFuncTv = v1.findViewById(R.id.tips_func_tv);
                    mDescFuncTv = v1.findViewById(R.id.desc_func_tv);
                    if (data != null) {
                        mDescFuncTv.setText(data.getScore());
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initListener() {
        mBottomTabLy.setOnTabLayoutItemListener(new BottomTabLayout.OnTabLayoutItemListener() {
            @Override
            public void onItemSelect(int position) {
                // Position 1 is the MyCourseFragment page (see getFragmentList). When logged out,
                // the tab reverts to its previous item and the login screen opens instead of
                // switching pages.
                if (position == 1 && !LocalSaveServHelper.isLogin(mContext)) {
                    mBottomTabLy.selectPreItem();
                    JumperHelper.launchActivity(mContext, LoginActivity.class);
                } else {
                    // false switches pages without the scroll animation.
                    mViewPager.setCurrentItem(position, false);
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                // Keeps the tab bar in step with swipes, but leaves the tab unchanged when a
                // logged-out user lands on page 1. The page itself still shows, because only the
                // tab update is skipped.
                if (position == 1 && !LocalSaveServHelper.isLogin(mContext)) {
                    // 未登录时不切换底部标签
                } else {
                    mBottomTabLy.setCurrentItem(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setViewsValue() {
        // With four pages, a limit of 4 keeps every fragment alive whichever page is current, so
        // switching tabs never recreates one.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mMainFragmentAdapter);

        // Config is fetched once the pager is set up; the result is stored and not shown.
        loadSystemConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tab layout is released after the base teardown; it is referenced through the bound
        // field, so this relies on binding still being in place here.
        mBottomTabLy.onDestroy();
    }

    @Override
    public void showError(String message) {
        // Any loading dialog is dismissed before the message is shown, so errors never leave a
        // spinner up.
        hideLoadingDialog();
        ToastUtil.showShort(message);
    }

    /**
     * The list order sets the page indexes: 0 home, 1 course, 2 classes, 3 profile. The tab and
     * login checks rely on index 1 being the course page.
     */
    private List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        // 首页
        list.add(mHomeFragment = BaseFragment.getInstance(HomeFragment.class));
        list.add(mCourseFragment = BaseFragment.getInstance(MyCourseFragment.class));
        list.add(mClassesFragment = BaseFragment.getInstance(ClassesFragment.class));
        list.add(mMyFragment = BaseFragment.getInstance(MyFragment.class));
        return list;
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first event of a held back key counts, so holding the key down cannot fire both
        // presses needed to exit.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means the first press always shows
     * it.
     */
    private long mExitTime = 0;

    public void exit() {
        // For example, a first press at 5000 ms gives 5000 - 0 > 1000, so the toast shows and 5000
        // is stored. A second press at 5600 ms gives 600, which is not over 1000, so the activity
        // finishes.
        if ((System.currentTimeMillis() - mExitTime) > 1000) {
            Toast.makeText(this, R.string.toast_exit, Toast.LENGTH_SHORT)
                    .show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        // Commands not listed here are left to the base class through the super call.
        switch (event.cmd) {
            case Keys.KEY_CMD_PERMISSION:
                PermissionCompat.tryReqs(this, new PermissionCompat.PerCompatCallbackAdpt() {
                    @Override
                    public void ok(int requestCode) {
                        // An event key of "key_down_apks" means event.data carries the
                        // DownLoadBean to download once permission is granted. Other keys only set
                        // the permission flag.
                        if (!Tools.isEmpty(event.key)) {
                            if ("key_down_apks".equals(event.key)) {
                                DownLoadBean apks = (DownLoadBean) event.data;
                                ToDownApk.exec(mContext, apks);
                            }
                        }
                        ResLibConfig.HAS_PERMISSION = true;
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            // The login screen is started before finish so the task keeps a visible activity.
            case Keys.KEY_CMD_EXIT_SUCCESS:
                // 进登录界面
                ActivityUtils.launchActivity(mContext, LoginActivity.class);
                finish();
                break;
            // 单点登录
            case Keys.KEY_IS_SINGLE_LOGIN:
                try {

                    Bundle bundle = new Bundle();
                    // event.data must be a Boolean. Any other value or null throws on the cast,
                    // which is caught and logged, so the login screen is then not opened.
                    bundle.putBoolean("key_single_login", (boolean) event.data);
                    JumperHelper.launchActivity(mContext, LoginActivity.class, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void monitorDataSuccess(MontiroPublicResp resp) {

    }

    /**
     * A null response is skipped and errors are ignored, so Config.saveSystemConfig is called only
     * with a parsed result.
     */
    public void loadSystemConfig() {
        HttpLoader.getInstance().postWithForm(new SystemConfigReq(), new HttpCallback<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean resp) {
                if (resp != null) {
                    Config.saveSystemConfig(resp);
                }
            }

            @Override
            public void onError(int errCode, Throwable throwable) {

            }
        });
    }
}
