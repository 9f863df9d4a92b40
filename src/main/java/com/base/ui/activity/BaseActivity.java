/*
 * Builds the screen as a vertical LinearLayout with a hidden title-bar container above the
 * subclass layout, which takes all remaining height. onCreate creates and attaches the presenter
 * named by @Presenter, sets the content, binds ButterKnife, runs init, registers with EventBus and
 * calls onContentViewCreated. Then, unless isUseWrap is set, it runs initView, initListener and
 * setViewsValue. onDestroy undoes the EventBus registration, detaches the presenter and drops
 * pending Handler messages. Helpers cover the title bar, location lookup, status-bar colour, a
 * full-screen loading dialog and toasts.
 */
package com.base.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.R;
import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.presenter.Presenter;
import com.base.ui.view.ViewHolderWrap;
import com.base.util.StatusBarCompat;
import com.base.widget.FullLoadingDialog;
import com.library.util.EventBusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Activity 基类：创建 @Presenter 标注的 presenter 并 attach，加载布局与标题栏容器，绑定 ButterKnife，
 * 接收 EventBus 事件，然后依次调用 init、initView、initListener、setViewsValue
 */
public abstract class BaseActivity<P extends IBaseMvpPresenter> extends AppCompatActivity implements View.OnClickListener, Handler.Callback {
    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    /** getContentViewRsId 的布局 */
    public View mRootView;
    /** 标题栏，setupNavigationView 之后才有 */
    public ViewHolderWrap mNavigationWrap;
    /** 主线程 Handler，消息交给 handleMessage */
    public Handler mHandler = new Handler(Looper.getMainLooper(), this);
    /** findLocations 得到的经纬度，未定位时为 null */
    public String mLongitude;
    public String mLatitude;
    /** 为 true 时由子类（BaseActivityWrap）自己调用 initView 等 */
    public boolean isUseWrap;

    /**
     * Request code that ties onRequestPermissionsResult back to startLocations.
     */
    private static final int REQUEST_LOCATION = 0x1c0;
    private P mPresenter;
    private FrameLayout mNavigationContainer;
    private FullLoadingDialog mLoadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The presenter is created and attached before any layout is built, so init and the later
        // hooks can call getPresenter(); it stays null when the class has no @Presenter
        // annotation.
        mPresenter = (P) createPresenter(this);
        LinearLayout baseLayout = new LinearLayout(this);
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        mNavigationContainer = new FrameLayout(this);
        // Stays GONE until a setupNavigationView call shows it, so a screen without a title bar
        // loses no space.
        mNavigationContainer.setVisibility(View.GONE);
        baseLayout.addView(mNavigationContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int layout = getContentViewRsId();
        // A screen without a layout (id 0, e.g. PayResultActivity) gets an empty content area.
        mRootView = layout == 0 ? new FrameLayout(this) : LayoutInflater.from(this).inflate(layout, baseLayout, false);
        // Height 0 with weight 1 lets the content fill whatever height the title bar leaves.
        baseLayout.addView(mRootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(baseLayout);
        // Binding comes after setContentView because ButterKnife looks the views up in the content
        // that is now attached.
        ButterKnife.bind(this);
        init();
        // EventBus registration needs at least one @Subscribe method, which doEvents provides; the
        // unregister in onDestroy is its pair.
        EventBus.getDefault().register(this);
        onContentViewCreated();
        // init has already run at this point, so a subclass may set isUseWrap there; when it is
        // true, the three setup hooks are left to the subclass.
        if (!isUseWrap) {
            initView();
            initListener();
            setViewsValue();
        }
    }

    /**
     * 按 @Presenter 注解创建 presenter 并 attach view；没有注解时返回 null
     */
    @SuppressWarnings("unchecked")
    public static IBaseMvpPresenter createPresenter(Object view) {
        // Only the first class listed in the annotation's value() is instantiated.
        Presenter annotation = view.getClass().getAnnotation(Presenter.class);
        if (annotation == null) {
            return null;
        }
        try {
            // newInstance needs an accessible no-argument constructor; otherwise the reflective
            // exception is wrapped in a RuntimeException that names the class.
            IBaseMvpPresenter presenter = annotation.value()[0].newInstance();
            presenter.attachView(view);
            return presenter;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("cannot create presenter " + annotation.value()[0], e);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog while the window still exists, then releases the EventBus
        // registration, the presenter link and any queued messages before super.onDestroy.
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // A null token removes every callback and message, so nothing posted earlier runs after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** 布局加载、绑定之后，initView 之前调用 */
    protected void onContentViewCreated() {
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Layout for the content area; 0 means no layout.
     */
    public abstract int getContentViewRsId();

    public void init() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void setViewsValue() {
    }

    /**
     * Receives each click routed through onClick, for views that use this activity as their
     * listener.
     */
    public void onClickDispatch(View v) {
    }

    @Override
    public void onClick(View v) {
        onClickDispatch(v);
    }

    /**
     * EventBus 事件，子类按 events.cmd 处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvents(EventBusUtils.Events events) {
    }

    /** 默认标题栏 */
    public ViewHolderWrap setupNavigationView() {
        return setupNavigationView(true);
    }

    /**
     * @param showLine 是否显示标题栏底部分割线
     */
    public ViewHolderWrap setupNavigationView(boolean showLine) {
        // Uses the default bar layout; the divider is shown or hidden on each call, even when the
        // existing bar is reused.
        ViewHolderWrap wrap = setupNavigationView(R.layout.base_navigation_layout);
        wrap.setViewVisible(R.id.base_navigation_line, showLine ? View.VISIBLE : View.GONE);
        return wrap;
    }

    /**
     * 以 layoutId 作标题栏放在内容上方；同一布局再次调用返回原标题栏
     */
    public ViewHolderWrap setupNavigationView(int layoutId) {
        // A bar is rebuilt only when none exists or the layout id differs. For example, calling
        // twice with the same id keeps the first ViewHolderWrap and the values set on it, while a
        // new id replaces the old views.
        if (mNavigationWrap == null || mNavigationWrap.mLayoutId != layoutId) {
            mNavigationContainer.removeAllViews();
            View view = LayoutInflater.from(this).inflate(layoutId, mNavigationContainer, false);
            mNavigationContainer.addView(view);
            mNavigationWrap = new ViewHolderWrap(this, view);
            mNavigationWrap.mLayoutId = layoutId;
        }
        // Made visible on every call, since the container starts out GONE.
        mNavigationContainer.setVisibility(View.VISIBLE);
        return mNavigationWrap;
    }

    /** 给布局中 id 为 viewId 的 TextView 设置文字 */
    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler's own handleMessage run afterwards; a subclass returns
        // true for the messages it consumes.
        return false;
    }

    /** 有定位权限时定位，否则先申请权限，授权后定位 */
    public void startLocations() {
        // Either the fine or the coarse permission is enough to look up a location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            findLocations();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            // Runs for any result of this request; if neither permission was granted, the lookup
            // finds nothing or hits the caught SecurityException, so the old values stay.
            findLocations();
        }
    }

    /** 取各定位源最近一次的位置写入 mLongitude / mLatitude；没有权限或没有位置时保持原值 */
    @SuppressLint("MissingPermission")
    public void findLocations() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            // Walks the enabled providers in the order the system lists them and keeps the first
            // one with a cached fix; no fresh location is requested.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    // Coordinates are stored as the decimal strings that String.valueOf(double)
                    // produces.
                    mLongitude = String.valueOf(location.getLongitude());
                    mLatitude = String.valueOf(location.getLatitude());
                    return;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void setNavigationTitle(String title) {
        if (mNavigationWrap != null) {
            mNavigationWrap.setText(R.id.navigation_title_tv, title);
        }
    }

    /**
     * @param isUseTheme true：状态栏用主题的 colorPrimaryDark；false：状态栏透明
     */
    public void setIsUseTheme(boolean isUseTheme) {
        int color = Color.TRANSPARENT;
        if (isUseTheme) {
            // Reads colorPrimaryDark from the current theme and falls back to transparent when the
            // attribute is unset; the TypedArray has to be recycled after use.
            TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
            color = a.getColor(0, Color.TRANSPARENT);
            a.recycle();
        }
        StatusBarCompat.setStatusBarColor(this, color);
    }

    public void showLoadingDialog() {
        // No dialog is shown once the activity is finishing, because it would have no live window.
        if (isFinishing()) {
            return;
        }
        // A single dialog is created lazily and reused; the isShowing check keeps repeated calls
        // from showing it twice.
        if (mLoadingDialog == null) {
            mLoadingDialog = new FullLoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String msg, boolean isShort) {
        // Null or empty messages show nothing; the application context keeps the toast from
        // holding on to this activity.
        if (msg != null && msg.length() > 0) {
            Toast.makeText(getApplicationContext(), msg, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }
}
