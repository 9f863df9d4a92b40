/*
 * Builds each screen fragment from a vertical LinearLayout that holds a hidden title-bar container
 * above the subclass's content layout, and runs the subclass hooks around it. onAttach creates the
 * presenter once, onCreateView calls init and inflates, and onViewCreated binds views, registers
 * on the default EventBus and runs the remaining hooks, then lazyLoad if the page is visible.
 * mIsViewCreated is shared by onViewCreated, setUserVisibleHint and onDestroyView, so the base
 * calls lazyLoad only while a view exists. Clicks pass a login gate before onClickDispatch, and
 * the handler messages, loading dialog and event registration are released with the view.
 */
package com.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.base.R;
import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.ViewHolderWrap;
import com.base.widget.FullLoadingDialog;
import com.library.host.HostHelper;
import com.library.util.EventBusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashSet;
import java.util.Set;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：创建 @Presenter 标注的 presenter，加载布局后依次调用 init、initView、initListener、setViewsValue；
 * 界面可见时调用 lazyLoad
 */
public abstract class BaseFragment<P extends IBaseMvpPresenter> extends Fragment implements View.OnClickListener, Handler.Callback {
    /**
     * Simple class name of the runtime subclass, so each screen gets its own tag without declaring
     * one.
     */
    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    public View mRootView;
    /** 在 ViewPager 中的位置，newInstance 传入 */
    public int position;
    /** 是否显示本 fragment 的标题栏 */
    public boolean mShowFragmentTitle = true;
    public ViewHolderWrap mNavigationWrap;
    /** 主线程 Handler，消息交给 handleMessage */
    public Handler mHandler = new Handler(Looper.getMainLooper(), this);

    private P mPresenter;
    private Unbinder mUnbinder;
    private FrameLayout mNavigationContainer;
    private FullLoadingDialog mLoadingDialog;
    /**
     * True only between onViewCreated and onDestroyView; setUserVisibleHint reads it so lazyLoad
     * never runs before the views are bound.
     */
    private boolean mIsViewCreated;
    //点击前需要登录的控件 id
    private final Set<Integer> mLoginIntercepts = new HashSet<>();

    /**
     * Needs a public no-argument constructor; reflection failures are rethrown unchecked with the
     * class in the message.
     */
    public static <T extends Fragment> T getInstance(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("cannot create fragment " + clazz, e);
        }
    }

    public static <T extends Fragment> T newInstance(T fragment) {
        return newInstance(fragment, 0, new Bundle());
    }

    public static <T extends Fragment> T newInstance(T fragment, int position) {
        return newInstance(fragment, position, new Bundle());
    }

    /**
     * @param isShow 是否显示 fragment 自己的标题栏
     */
    public static <T extends Fragment> T newInstance(T fragment, boolean isShow) {
        // Unlike the other overloads this sets no arguments and leaves position unchanged; a
        // fragment that isn't a BaseFragment is returned untouched.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).mShowFragmentTitle = isShow;
        }
        return fragment;
    }

    /**
     * position 存入 fragment，bundle 作为 arguments
     */
    public static <T extends Fragment> T newInstance(T fragment, int position, Bundle bundle) {
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).position = position;
        }
        // A null bundle becomes an empty one, so getArguments is non-null after this call.
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Created once per fragment instance; a re-attach keeps the existing presenter, which is
        // detached only in onDestroy.
        if (mPresenter == null) {
            mPresenter = (P) BaseActivity.createPresenter(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init runs before any view exists, so it can read arguments but cannot touch views.
        init();
        LinearLayout baseLayout = new LinearLayout(mContext);
        baseLayout.setOrientation(LinearLayout.VERTICAL);
        mNavigationContainer = new FrameLayout(mContext);
        mNavigationWrap = null;
        // Stays gone until setupNavigationView fills it; mNavigationWrap is cleared above because
        // a recreated view gets a new, empty container.
        mNavigationContainer.setVisibility(View.GONE);
        baseLayout.addView(mNavigationContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflated with the wrapper as parent but not attached, so the layout's own params are
        // parsed; the addView below gives it height 0 and weight 1 to fill the space under the
        // title bar.
        mRootView = inflater.inflate(getContentViewRsId(), baseLayout, false);
        baseLayout.addView(mRootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return baseLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // The check keeps a rebuilt view from registering twice, which EventBus rejects; doEvents
        // gives the class the @Subscribe method that register requires.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        onContentViewCreated();
        initView();
        initListener();
        setViewsValue();
        mIsViewCreated = true;
        // Covers a page that became visible before its view existed; setUserVisibleHint covers the
        // later case.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mIsViewCreated) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so a visibility change from here on no longer triggers lazyLoad.
        mIsViewCreated = false;
        hideLoadingDialog();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // Done here rather than in onDestroyView, so the presenter is kept while only the view
            // hierarchy is rebuilt.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /** 布局加载、绑定之后，initView 之前调用 */
    protected void onContentViewCreated() {
    }

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Searches only the content layout, not the title bar, and fails if called before
        // onCreateView has set mRootView.
        return (T) mRootView.findViewById(id);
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

    /** 界面可见时调用 */
    protected void lazyLoad() {
    }

    /**
     * 点击 viewId 时先检查登录，未登录则打开登录页而不分发点击
     */
    public void addOnLoginIntercept(int viewId) {
        mLoginIntercepts.add(viewId);
    }

    @Override
    public void onClick(View v) {
        // Only ids added through addOnLoginIntercept are checked; for those, a logged-out user
        // gets the login screen and onClickDispatch is skipped.
        if (mLoginIntercepts.contains(v.getId()) && !HostHelper.getInstance().isLogin()) {
            HostHelper.getInstance().showLogin();
            return;
        }
        onClickDispatch(v);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doEvents(EventBusUtils.Events events) {
    }

    public ViewHolderWrap setupNavigationView() {
        return setupNavigationView(R.layout.base_navigation_layout);
    }

    public ViewHolderWrap setupNavigationView(int layoutId) {
        // The inflated title bar is reused when the same layout is asked for again; a different
        // layout id replaces it.
        if (mNavigationWrap == null || mNavigationWrap.mLayoutId != layoutId) {
            mNavigationContainer.removeAllViews();
            View view = LayoutInflater.from(mContext).inflate(layoutId, mNavigationContainer, false);
            mNavigationContainer.addView(view);
            mNavigationWrap = new ViewHolderWrap(mContext, view);
            mNavigationWrap.mLayoutId = layoutId;
        }
        // Recomputed on every call from mShowFragmentTitle, which newInstance(fragment, isShow)
        // sets.
        mNavigationContainer.setVisibility(mShowFragmentTitle ? View.VISIBLE : View.GONE);
        return mNavigationWrap;
    }

    public void showLoadingDialog() {
        // Without a live activity there is no window to show the dialog on, so the call does
        // nothing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new FullLoadingDialog(getActivity());
        }
        // Repeated calls while the dialog is up do nothing.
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
        // Null or empty messages are dropped; the toast uses the application context rather than
        // the fragment's.
        if (mContext != null && msg != null && msg.length() > 0) {
            Toast.makeText(mContext.getApplicationContext(), msg, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }
}
