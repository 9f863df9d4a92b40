/*
 * Hosts one web page in a WebView, taking its URL from the launch extras, and bridges the page to
 * native code. Each link the page follows opens in a new instance of this activity. Links with the
 * same host and scheme go through show(), which appends the login token; others are passed on
 * unchanged. The page can call goToSignUp on the "android" object, which either starts login or
 * shows a sign-up dialog; results reach the page by running its cancel() or confirm().
 */
package com.zalsafen.ydsteacher.ui.web;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.base.ui.activity.BaseWebActivity;
import com.base.ui.dialog.BaseDialog;
import com.base.ui.dialog.CommonDialog;
import com.base.util.HtmlJumps;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.common.LocalSaveServ;
import com.library.common.LocalSaveServHelper;
import com.library.util.piano.JumperHelper;
import com.library.util.piano.Tools;
import com.library.util.res.ResHelper;
import com.zalsafen.ydsteacher.R;
import com.zalsafen.ydsteacher.bean.req.HomePianoCompetitionSignupReq;

import ent.zalsafen.cn.registers.LoginsActivity;

import sellelix.cn.appwidgets.SoftKeyBoardListener;

public class OnlyWebViewActivity extends BaseWebActivity {

    /**
     * Bundle keys shared by show() and the link handler; only the URL is read back in init().
     */
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_TITLE = "extra_title";

    /**
     * Stays empty when there are no extras, and becomes null if the extras lack the key;
     * isSameOrigin treats both cases as having no origin. The value is also what setViewsValue
     * loads.
     */
    private String mUrl = "";

    @Override
    public void init() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mUrl = getIntent().getExtras().getString(EXTRA_URL);
        }
        // the url carries the login token, which must not reach the log
        String loggedUrl = mUrl == null ? null : mUrl.replaceAll("token=[^&]*", "token=***");
        Log.e("bugs", "OnlyWebViewActivity-mUrl======>>>" + loggedUrl);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setNavigationTitle(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setNavigationTitle(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same host and scheme means a relaunch through show(), which adds the token
                // parameter; the port and path are not compared.
                if (isSameOrigin(url)) {
                    OnlyWebViewActivity.show(mContext, url, "");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(EXTRA_TITLE, "");
                    bundle.putString(EXTRA_URL, url);
                    JumperHelper.launchActivity(mContext, OnlyWebViewActivity.class, bundle);
                }
                setNavigationTitle(view.getTitle());
                // Returning true keeps this WebView on its current page; the link appears only in
                // the newly launched activity.
                return true;
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                System.out.println("键盘显示");
            }

            @Override
            public void keyBoardHide(int height) {
                System.out.println("键盘隐藏");
                // Hiding the keyboard tells the page to run its cancel().
                exec("cancel();");
            }
        });

        addJavascriptInterface(new HtmlJumps(this) {
            @JavascriptInterface
            @Override
            public void goToSignUp() {
                super.goToSignUp();

                // Bridge methods run on the WebView's JavaScript thread, so the dialog work is
                // posted to the activity handler. If there is no handler, only the base behaviour
                // runs.
                if (OnlyWebViewActivity.this.mHandler == null) {
                    return;
                }

                OnlyWebViewActivity.this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!LocalSaveServHelper.isLogin(mContext)) {
                            // When the user is not logged in, the page is told to cancel first,
                            // then the login screen opens.
                            exec("cancel();");
                            JumperHelper.launchActivity(mContext, LoginsActivity.class);
                        } else {
                            CommonDialog.create(mContext, R.layout.dialog_home_student_competition_signup)
                                    .setLeftButtonTextColor(R.color.color_707070)
                                    .setRightButtonTextColor(R.color.color_BA8E51)
                                    .setLeftButton(R.string.cancel, new BaseDialog.OnDialogClickListener() {
                                        @Override
                                        public void onDialogClick(Dialog dialog, View v, int id) {
                                            dialog.cancel();
                                            exec("cancel();");
                                        }
                                    })
                                    .setRightButton(R.string.ok, new BaseDialog.OnDialogClickListener() {
                                        @Override
                                        public void onDialogClick(final Dialog dialog, View v, int id) {
                                            EditText nameEt = (EditText) v.findViewById(R.id.name_et);
                                            EditText mobileEt = (EditText) v.findViewById(R.id.mobile_et);
                                            String name = nameEt.getText().toString();
                                            String mobile = mobileEt.getText().toString();
                                            // The checks run in order, and only the first failure
                                            // is shown as a toast.
                                            if (TextUtils.isEmpty(name)) {
                                                showToast(getString(R.string.toast_name_not_be_empty), true);
                                            } else if (TextUtils.isEmpty(mobile)) {
                                                showToast(getString(R.string.toast_mobile_not_be_empty), true);
                                            } else if (!mobile.startsWith("1") || mobile.length() != 11) {
                                                showToast(getString(R.string.toast_mobile_fail), true);
                                            } else {
                                                // The dialog closes before the request is sent, so a
                                                // later error surfaces only as a toast and a
                                                // cancel() call to the page.
                                                dialog.cancel();
                                                HttpLoader.getInstance().postWithForm(new HomePianoCompetitionSignupReq(name, mobile), new HttpCallback<String>() {
                                                    @Override
                                                    public void onError(int e, Throwable throwable) {
                                                        Tools.showToast(throwable.getMessage());
                                                        exec("cancel();");
                                                    }

                                                    @Override
                                                    public void onSuccess(String s) {
                                                        // The toast is skipped if the activity is finishing,
                                                        // but confirm() still reaches the page.
                                                        if (!isFinishing()) {
                                                            Tools.showToast(ResHelper.getInstance().getString(R.string.home_stage_competiton_sign_up_success));
                                                        }

                                                        exec("confirm();");
                                                    }
                                                });
                                            }
                                        }
                                    })
                                    .show(OnlyWebViewActivity.this);
                        }
                    }
                });
            }
        }, "android");
    }

    /**
     * Compares host and scheme case-insensitively. An empty link, an empty current URL, or a link
     * with no host (such as a relative or javascript: URL) counts as another origin.
     */
    private boolean isSameOrigin(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mUrl)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri current = Uri.parse(mUrl);
        return target.getHost() != null && target.getHost().equalsIgnoreCase(current.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(current.getScheme());
    }

    @SuppressLint("NewApi")
    private void exec(String url) {
        // Builds a javascript: URL. From API 19 it is evaluated and its result is ignored; earlier
        // versions load it as a URL; a null WebView makes this a no-op.
        url = "javascript:" + url;
        System.out.println("命令:" + url);
        if (getWebView() != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                getWebView().evaluateJavascript(url, null);
            } else {
                getWebView().loadUrl(url);
            }
        }
    }

    @Override
    public void setViewsValue() {
        setupNavigationView().initBaseNavigation(this);
        // Loads the URL exactly as received, including any token that show() appended.
        getWebView().loadUrl(mUrl);
    }

    /**
     * With token T, /page becomes /page?token=T and /page?a=1 becomes /page?a=1&token=T. An empty
     * URL is passed through without a token.
     */
    public static void show(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        if (!Tools.isEmpty(url)) {
            if (!url.contains("?")) {
                url += "?token=" + LocalSaveServ.getToken(context);
            } else {
                url += "&token=" + LocalSaveServ.getToken(context);
            }
        }
        bundle.putString(EXTRA_URL, url);
        JumperHelper.launchActivity(context, OnlyWebViewActivity.class, bundle);
    }

    @Override
    public int getWebViewId() {
        return R.id.webview;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_only_web;
    }

    @Override
    public void onClickDispatch(View v) {

    }

}
