/*
 * Builds a settings screen of six SettingItem rows plus an exit text. initViews finds the views,
 * titles them, fills in the cache size, makes this fragment the click listener for all seven and
 * starts a version check. onClick sends each tapped view to one of four things: a screen launch,
 * the update flow, the cache-clearing dialog or logout. The fields totalCacheSize and
 * hasNewVersion carry state from initViews into the click handlers. Login and exit events received
 * in doEvents re-run updateExitTvStatus, so the exit text's enabled state follows the stored login
 * state.
 */
package ent.oneweone.cn.my.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.zalsafen.common.widget.SettingItem;
import cn.zalsafen.common.widget.TipDialog;

import com.base.ui.fragment.BaseFragmentWrap;
import com.base.widget.FullLoadingDialog;
import com.library.common.Keys;
import com.library.common.LocalSaveServHelper;
import com.library.host.HostHelper;
import com.library.util.CacheDataManager;
import com.library.util.EventBusUtils;
import com.library.util.PreferencesUtils;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.ToastUtil;
import com.library.util.piano.Tools;

import ent.oneweone.cn.my.R;
import ent.oneweone.cn.my.activity.ModifyPasswordActivity;
import ent.oneweone.cn.my.activity.PersonalProfileActivity;
import ent.oneweone.cn.my.helper.Exit;
import ent.oneweone.cn.my.html.HtmlAct;
import ent.zalsafen.cn.registers.LoginsActivity;
import ent.oneweone.cn.update.UpdateTools;

import ss.com.reslib.utils.CommonCallBackI;

public class SettingsIIFragment extends BaseFragmentWrap {
    public SettingItem mFunc1ItemLayout;
    public SettingItem mFunc2ItemLayout;
    public SettingItem mFunc3ItemLayout;
    public SettingItem mFunc4ItemLayout;
    public SettingItem mFunc5ItemLayout;
    public SettingItem mFunc6ItemLayout;
    /**
     * Set only by the update-check callback, and only ever to true; while it stays false, tapping
     * the version row shows nothing but its toast.
     */
    public boolean hasNewVersion = false;

    public long cacheSize;
    private FullLoadingDialog iLoadingTask;
    public TextView mExitFuncTv;
    /**
     * Display string from CacheDataManager.getTotalCacheSize; delCacheLogical compares it with
     * "0.0B" to decide whether there is anything to clear, and a confirmed clear refreshes it.
     */
    private String totalCacheSize;

    @Override
    public void init() {
        super.init();
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_settings_ii_layout;
    }

    @Override
    public void initViews() {
        mFunc1ItemLayout = (SettingItem) findViewById(R.id.func1_item_layout);
        mFunc2ItemLayout = (SettingItem) findViewById(R.id.func2_item_layout);
        mFunc3ItemLayout = (SettingItem) findViewById(R.id.func3_item_layout);
        mFunc4ItemLayout = (SettingItem) findViewById(R.id.func4_item_layout);
        mFunc5ItemLayout = (SettingItem) findViewById(R.id.func5_item_layout);
        mFunc6ItemLayout = (SettingItem) findViewById(R.id.func6_item_layout);
        mExitFuncTv = (TextView) findViewById(R.id.exit_func_tv);

        mFunc1ItemLayout.mItemTitle.setText("修改密码");
        mFunc2ItemLayout.mItemTitle.setText("个人资料");
        mFunc3ItemLayout.mItemTitle.setText("常见问题");
        mFunc4ItemLayout.mItemTitle.setText("关于我们");
        mFunc5ItemLayout.mItemTitle.setText("版本更新");
        mFunc6ItemLayout.mItemTitle.setText("清除缓存");

        // Default text, replaced only if the update callback below reports a new version.
        mFunc5ItemLayout.showRightAll("当前版本为最新版");
        // Placeholder that stays visible if reading the cache size below throws.
        mFunc6ItemLayout.showRightAll("0.0M");

        // A failure here is only logged, which leaves totalCacheSize null and the row showing the
        // placeholder.
        try {
            totalCacheSize = CacheDataManager.getTotalCacheSize(mContext);
            mFunc6ItemLayout.showRightAll(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mFunc1ItemLayout.setOnClickListener(this);
        mFunc2ItemLayout.setOnClickListener(this);
        mFunc3ItemLayout.setOnClickListener(this);
        mFunc4ItemLayout.setOnClickListener(this);
        mFunc5ItemLayout.setOnClickListener(this);
        mFunc6ItemLayout.setOnClickListener(this);
        mExitFuncTv.setOnClickListener(this);

        // Sets the exit text's first enabled state from the stored login flag.
        updateExitTvStatus();

        // The callback acts only when result is non-empty and its first element is Boolean true;
        // it then records hasNewVersion and recolours the version row with the new-version text.
        UpdateTools.tryUpdate(mContext, new CommonCallBackI() {
            @Override
            public void doCallback(Object... result) {
                if (result != null && result.length > 0 && (Boolean) result[0]) {
                    hasNewVersion = (Boolean) result[0];
                    mFunc5ItemLayout.showRightAll("发现新版本").setRightTvColor(R.color.color_ffce00);
                }
            }
        }, false, true);
    }

    /**
     * The exit text is enabled only while LocalSaveServHelper reports a logged-in user, so a
     * disabled view cannot start logout when nobody is logged in.
     */
    private void updateExitTvStatus() {
        if (LocalSaveServHelper.isLogin(mContext)) {
            mExitFuncTv.setEnabled(true);
        } else {
            mExitFuncTv.setEnabled(false);
        }
    }

    /**
     * Views are matched by identity against the fields set in initViews. The password row launches
     * with no login check, while the profile row sends logged-out users to LoginsActivity with a
     * toast.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mFunc1ItemLayout) {
            JumperHelper.launchActivity(mContext, ModifyPasswordActivity.class);
        } else if (v == mFunc2ItemLayout) {
            if (LocalSaveServHelper.isLogin(mContext)) {
                JumperHelper.launchActivity(mContext, PersonalProfileActivity.class);
            } else {
                Tools.showToast("请先登录");
                JumperHelper.launchActivity(mContext, LoginsActivity.class);
            }
        } else if (v == mFunc3ItemLayout) {
            Tools.show("常见问题");
            // HtmlAct gets the page URL under key_string and the page title under key_string_ii;
            // the about row below uses the same two keys.
            Bundle bundle = new Bundle();
            bundle.putString("key_string", HostHelper.getInstance().getFaqUrl());
            bundle.putString("key_string_ii", "常见问题");
            JumperHelper.launchActivity(mContext, HtmlAct.class, bundle);
        } else if (v == mFunc4ItemLayout) {
            Tools.show("关于我们");
            Bundle bundle = new Bundle();
            bundle.putString("key_string", HostHelper.getInstance().getAboutUrl());
            bundle.putString("key_string_ii", "关于我们");
            JumperHelper.launchActivity(mContext, HtmlAct.class, bundle);
        } else if (v == mFunc5ItemLayout) {
            Tools.show("版本更新");

            // With no new version detected this tap only shows the toast; with one, tryUpdate is
            // called again with true.
            if (hasNewVersion) {
                UpdateTools.tryUpdate(mContext, true);
            }
        } else if (v == mFunc6ItemLayout) {
            Tools.show("删除缓存");
            delCacheLogical();
        } else if (v == mExitFuncTv) {
            loginOutHttpTask();
        }
    }

    /**
     * Returns early with a toast when the last read size is exactly "0.0B". Otherwise the web
     * cache is cleared at once, before the dialog appears, and the other caches are cleared only
     * when the user taps the dialog's OK button.
     */
    private void delCacheLogical() {
        if (totalCacheSize.equals("0.0B")) {
            Tools.showToast("缓存已经空了~");
            return;
        }
        CacheDataManager.clearWebCache(mContext);
        TipDialog.create(mContext, false).pushTitle("提示").pushContent("确认要清除缓存吗?").pushTxtCenter().pushCallback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing if the hosting activity is already finishing; the cast expects
                // mContext to be an Activity.
                if (mContext != null && ((Activity) mContext).isFinishing()) {
                    return;
                }
                if (v.getId() == R.id.ok_tv) {
                    CacheDataManager.clearAllCache(mContext);

                    // Reads the size again so that the row and the "0.0B" check on the next tap
                    // reflect the cleared state; if the read fails, the old value stays.
                    try {
                        totalCacheSize = CacheDataManager.getTotalCacheSize(mContext);
                        mFunc6ItemLayout.showRightAll(totalCacheSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ToastUtil.showLong("清理完成");
                } else if (v.getId() == R.id.cancel_tv) {
                }
            }
        }).showCancel().show();
    }

    /**
     * Once the activity is finishing, every message is swallowed by returning true. Code 22 shows
     * a toast, dismisses any loading dialog, shows 0.00M and zeroes cacheSize; it is then passed
     * to the base handler like every other code.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return true;
        }
        if (msg.what == 22) {
            Tools.showToast("缓存已清空");
            cancelLoading();
            mFunc6ItemLayout.showRightAll("0.00M");
            cacheSize = 0;
        }
        return super.handleMessage(msg);
    }

    /**
     * Cancels the loading dialog only when one exists and is showing; otherwise it does nothing.
     */
    private void cancelLoading() {
        if (iLoadingTask != null && iLoadingTask.isShowing()) {
            iLoadingTask.cancel();
        }
    }

    /**
     * Starts logout through Exit, then stores false under is_im_init straight after that call
     * returns.
     */
    public void loginOutHttpTask() {
        Exit.exit(getActivity(), null);
        PreferencesUtils.getInstance().putBoolean("is_im_init", false);
    }

    /**
     * The login-success and exit-success commands both refresh the exit text's enabled state; all
     * other commands are left to the base class.
     */
    @Override
    public void doEvents(EventBusUtils.Events reference) {
        super.doEvents(reference);

        switch (reference.cmd) {
            case Keys.KEY_CMD_LOGIN_SUCCESS:
            case Keys.KEY_CMD_EXIT_SUCCESS:
                updateExitTvStatus();
                break;
            default:
                break;
        }
    }
}
