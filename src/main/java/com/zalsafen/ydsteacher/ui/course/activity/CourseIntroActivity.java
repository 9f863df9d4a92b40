/*
 * Shows a web page in a WebView with a progress bar on top. init takes the page address from the
 * "url" intent extra. setViewsValue then sets the title bar, applies the WebView settings, loads
 * that address and attaches a chrome client that moves the bar and hides it when loading finishes.
 * It reads mUrl, so it relies on init having run first. onDestroy detaches and tears down the
 * WebView.
 */
package com.zalsafen.ydsteacher.ui.course.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.base.ui.activity.BaseWebActivity;
import com.base.util.MyStatusBarUtil;
import com.zalsafen.ydsteacher.R;
import com.vise.log.Logger;

public class CourseIntroActivity extends BaseWebActivity {

    @BindView(R.id.webView)
    WebView detaliWeb;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Stays null when the intent has no extras bundle, and in that case loadUrl receives null.
     */
    private String mUrl;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_course_intro;
    }

    @Override
    public int getWebViewId() {
        return R.id.webView;
    }

    @Override
    public void init() {
        MyStatusBarUtil.setStatusBarLightMode(this, true);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A fixed fallback page is used only when extras exist but hold no "url" entry.
            mUrl = getIntent().getExtras().getString("url") == null ? "https://www.baidu.com/" : getIntent().getExtras().getString("url");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {

        setupNavigationView(false).initBaseNavigation(this, R.string.course_intro);

        setWebSettings();

        Logger.e(TAG, "mUrl==============:" + mUrl);
        detaliWeb.loadUrl(mUrl);
        // Progress runs from 0 to 100. The bar is hidden only at exactly 100, and nothing here
        // makes it visible again on later navigations.
        detaliWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progress.setProgress(newProgress);
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setWebSettings() {
        WebSettings settings = detaliWeb.getSettings();
        if (settings != null) {
            //启用JS
            settings.setJavaScriptEnabled(true);
            //设置支持缩放
            settings.setBuiltInZoomControls(true);
            // Overview mode with a wide viewport lays the page out at its full width scaled to fit
            // the screen.
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);

            settings.setDefaultTextEncodingName("UTF-8");
            settings.setUseWideViewPort(true);

            // Fixing text zoom at 100 keeps page text at its own size whatever the system font
            // scale is.
            settings.setTextZoom(100);

            if (Build.VERSION.SDK_INT >= 17) {
                // With JavaScript enabled, these two calls stop scripts in file-scheme pages from
                // reading other files or other origins.
                settings.setAllowUniversalAccessFromFileURLs(false);
                settings.setAllowFileAccessFromFileURLs(false);
            }

            if (Build.VERSION.SDK_INT >= 11) {
                // On-screen zoom buttons are hidden, while pinch zoom stays available through the
                // built-in zoom controls set above.
                settings.setDisplayZoomControls(false);
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    protected void onDestroy() {
        detaliWeb.clearCache(false);
        super.onDestroy();
        if (detaliWeb != null) {
            // The WebView is removed from its parent before destroy, because destroy is meant for
            // a WebView that is no longer attached to a window.
            ViewParent parent = detaliWeb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(detaliWeb);
            }
            detaliWeb.stopLoading();
            detaliWeb.clearHistory();
            detaliWeb.clearView();
            detaliWeb.removeAllViews();
            detaliWeb.destroy();
        }
    }
}
