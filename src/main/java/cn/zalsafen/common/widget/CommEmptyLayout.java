/*
 * Empty-page panel that picks its picture from connectivity. With a network it shows the empty
 * image for its show type and ignores clicks; without one it shows the no-network image and turns
 * the whole panel into a retry button. The state is rechecked in fitDatas, after inflation, on
 * attach and whenever a sticky EventBus event carrying Keys.KEY_NET_CONN arrives. A
 * NetworkMonitorServ handed in through attach performs the retry; leaving the window drops it and
 * unregisters from EventBus.
 */
package cn.zalsafen.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.R;
import com.library.common.EventImpl;
import com.library.common.Keys;
import com.vise.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 重绘空网络界面
 */
public class CommEmptyLayout extends BaseRelativeLayoutGroup{
    public static final int COMM = 0;
    public static final int SHOPPING_CAR = 1;
    public ImageView mImageView;
    public TextView mEmptyDescTv;
    /**
     * COMM or SHOPPING_CAR, read from empty_page_show_type; any other value shows the COMM image.
     */
    public int isShowType;
    /**
     * Namespace for app-level custom attributes, used to read empty_page_show_type from attrs.
     */
    public String nameSpace = "http://schemas.android.com/apk/res-auto";


    public CommEmptyLayout(Context context) {
        super(context);
    }

    public CommEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int resid() {
        return R.layout.comm_empty_layout;
    }

    @Override
    public void fitDatas() {
        if (attrs != null) {
            isShowType = attrs.getAttributeIntValue(nameSpace, "empty_page_show_type", COMM);
        }
        mImageView = (ImageView)findViewById(R.id.imageView);
        mEmptyDescTv = (TextView)findViewById(R.id.empty_desc_tv);
        trySetting();
        registerEventBus();
    }

    public void registerEventBus() {
        // EventBus rejects registering the same subscriber twice, so this guard lets fitDatas run
        // more than once.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 判断网络是否可用
     *
     * @return true代表网络可用，false代表网络不可用
     */
    @SuppressLint("MissingPermission")
    public boolean isConn() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline;
        // reading it needs ACCESS_NETWORK_STATE.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private void trySetting() {
        if (isConn()) {
            switch (isShowType) {
                case COMM:
                    mImageView.setImageResource(R.drawable.empty_icon);
                    break;
                case SHOPPING_CAR:
                    mImageView.setImageResource(R.drawable.empty_car_icon);
                    break;
                default:
                    mImageView.setImageResource(R.drawable.empty_icon);
                    break;
            }
            // Online, a click does nothing; offline, clicks reach onClick and can trigger a retry.
            setOnClickListener(null);
        } else {
            mImageView.setImageResource(R.drawable.no_net_icon);
            setOnClickListener(this);
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Logger.e("bug", "#界面填充完毕#");

        trySetting();

    }

    public NetworkMonitorServ mNetworkMonitorServ;

    public CommEmptyLayout attach(NetworkMonitorServ networkMonitorServ) {
        Logger.e("bug", "#注册网络监听#");
        // A monitor already held is kept and a second one is ignored until detach clears the
        // field; returns this for chaining.
        if (mNetworkMonitorServ == null) {
            mNetworkMonitorServ = networkMonitorServ;
        }

        return this;
    }

    public void detach() {
        Logger.e("bug", "#移除监听#");
        if (mNetworkMonitorServ != null) {
            mNetworkMonitorServ = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        trySetting();

        Logger.e("bug", "#===========空界面降临===========#");
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        Logger.e("bug", "#空界面显示#");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.e("bug", "#空界面死亡#");

        detach();
        unregisterEventBus();
    }

    /**
     * Sticky, priority 1, main thread: the last posted EventImpl is delivered as soon as
     * registerEventBus runs, so the panel catches up with a change posted before it registered.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(EventImpl event) {
        // 网络状态变化后刷新界面
        if (Keys.KEY_NET_CONN == event.cmd()) {
            trySetting();
        }
    }

    @Override
    public void onClick(View v) {
        // Retries only when a monitor is attached and its accept() returns true.
        if (mNetworkMonitorServ != null && mNetworkMonitorServ.accept()) {
            mNetworkMonitorServ.doTryReConnectionTask();

        }
    }
}
