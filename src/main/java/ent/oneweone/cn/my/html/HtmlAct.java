/*
 * Shows a web page in a WebView, taking its address and title from the launch extras that show()
 * writes. init reads the extras and picks the screen orientation. setViewsValue sets the title
 * bar, loads the page and adds a JavaScript bridge named "android" whose exitQuiz call closes the
 * screen. initListener only logs navigations. An address containing "question" is treated as a
 * quiz: the screen follows the sensor and no title bar is set.
 */
package ent.oneweone.cn.my.html;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.ui.activity.BaseWebActivity;
import com.base.util.HtmlJumps;
import com.library.log.LogUtils;
import com.library.util.activity.ActivityUtils;

import ent.oneweone.cn.my.R;

public class HtmlAct extends BaseWebActivity {
    /**
     * Page address, read from "key_string"; it stays empty when the intent carries no extras.
     */
    public String html = "";
    public String title = "";
    /**
     * Set only in init; setViewsValue reads it to skip the title bar on quiz pages.
     */
    private boolean isQuizType;

    @Override
    public int getWebViewId() {
        return R.id.webview;
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_html;
    }

    @Override
    public void init() {
        // Without extras neither orientation call runs, so the activity keeps its default
        // orientation.
        if (getIntent() != null && getIntent().getExtras() != null) {
            html = getIntent().getExtras().getString("key_string");
            title = getIntent().getExtras().getString("key_string_ii");
            // This is a substring test on the whole address, so "question" anywhere in it,
            // including the query, makes a quiz. TextUtils.isEmpty also covers a missing extra,
            // where getString gives null.
            if (!TextUtils.isEmpty(html) && html.contains("question")) {
                isQuizType = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // This client only logs; all loading decisions fall through to the default handling.
        getWebView().setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Logs the address the view currently shows, not the one being requested.
                // Returning the super result keeps the WebView loading the link itself.
                Log.e("bugs", "htmlact mUrl======>>>" + view.getUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    public void setViewsValue() {
        // Relies on init having already set title and isQuizType. A quiz page or a blank title
        // gets no navigation bar.
        if (!TextUtils.isEmpty(title) && !isQuizType) {
            setupNavigationView().initBaseNavigation(this, title);
        }
        getWebView().loadUrl(html);
        System.out.println("网址是:" + html);
        addJavascriptInterface(new HtmlJumps(mContext) {
            @JavascriptInterface
            public void exitQuiz() {
                // JavaScript interface methods run on a WebView thread rather than the UI thread,
                // so finish is handed to mHandler instead of being called here.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("====返回成功");
                        finish();
                    }
                });
            }
        }, "android");
    }

    @Override
    public void onClickDispatch(View field) {

    }

    /**
     * Entry point for other screens; the keys written below are the ones init reads back.
     */
    public static void show(Context context, String title, String url) {
        Bundle bundle = new Bundle();
        // prepend a scheme when the address has none
        while (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        bundle.putString("key_string", url);
        bundle.putString("key_string_ii", title);
        System.out.println("网址是-------->>>:" + url);

        ActivityUtils.launchActivity(context, HtmlAct.class, bundle);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
