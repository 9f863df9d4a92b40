package com.base.ui.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.base.R;
import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.presenter.Presenter;
import com.base.ui.view.IBaseMvpView;
import com.base.ui.view.ViewHolderWrap;
import com.base.util.StatusBarCompat;
import com.base.widget.FullLoadingDialog;
import com.library.util.EventBusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：创建 @Presenter 标注的 presenter 并 attach，加载布局与标题栏容器，绑定 ButterKnife，
 * 接收 EventBus 事件，然后依次调用 init、initView、initListener、setViewsValue
 */
public abstract class BaseActivity<P extends IBaseMvpPresenter> extends AppCompatActivity implements View.OnClickListener, IBaseMvpView<P> {
    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    /** getContentViewRsId 的布局 */
    public View mRootView;
    /** 标题栏，setupNavigationView 之后才有 */
    public ViewHolderWrap mNavigationWrap;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /** 为 true 时由子类（BaseActivityWrap）自己调用 initView 等 */
    public boolean isUseWrap;

    private P mPresenter;
    private Unbinder mUnbinder;
    private FrameLayout mNavigationContainer;
    private FullLoadingDialog mLoadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPresenter = (P) createPresenter(this);
        init();
        LinearLayout baseLayout = new LinearLayout(this);
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        mNavigationContainer = new FrameLayout(this);
        mNavigationContainer.setVisibility(View.GONE);
        baseLayout.addView(mNavigationContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRootView = LayoutInflater.from(this).inflate(getContentViewRsId(), baseLayout, false);
        baseLayout.addView(mRootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(baseLayout);
        mUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        onContentViewCreated();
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
        Presenter annotation = view.getClass().getAnnotation(Presenter.class);
        if (annotation == null) {
            return null;
        }
        try {
            IBaseMvpPresenter presenter = annotation.value().newInstance();
            presenter.attachView(view);
            return presenter;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("cannot create presenter " + annotation.value(), e);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** 布局加载、绑定之后，initView 之前调用 */
    protected void onContentViewCreated() {
    }

    public P getPresenter() {
        return mPresenter;
    }

    public abstract int getContentViewRsId();

    public void init() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void setViewsValue() {
    }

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
        ViewHolderWrap wrap = setupNavigationView(R.layout.base_navigation_layout);
        wrap.setViewVisible(R.id.base_navigation_line, showLine ? View.VISIBLE : View.GONE);
        return wrap;
    }

    /**
     * 以 layoutId 作标题栏放在内容上方；同一布局再次调用返回原标题栏
     */
    public ViewHolderWrap setupNavigationView(int layoutId) {
        if (mNavigationWrap == null || mNavigationWrap.mLayoutId != layoutId) {
            mNavigationContainer.removeAllViews();
            View view = LayoutInflater.from(this).inflate(layoutId, mNavigationContainer, false);
            mNavigationContainer.addView(view);
            mNavigationWrap = new ViewHolderWrap(this, view);
            mNavigationWrap.mLayoutId = layoutId;
        }
        mNavigationContainer.setVisibility(View.VISIBLE);
        return mNavigationWrap;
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
            TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
            color = a.getColor(0, Color.TRANSPARENT);
            a.recycle();
        }
        StatusBarCompat.setStatusBarColor(this, color);
    }

    @Override
    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new FullLoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg, boolean isShort) {
        if (msg != null && msg.length() > 0) {
            Toast.makeText(getApplicationContext(), msg, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }
}
