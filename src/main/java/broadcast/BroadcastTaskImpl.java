package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.zalsafen.ydsteacher.PushJump;

import lib.comm.umengs.bean.UmengMsg;

/**
 * Registered receiver for push messages: the extra "msg" holds the push JSON, which is opened
 * through {@link PushJump}.
 */
public class BroadcastTaskImpl extends BroadcastReceiver {
    public static final String ACTION_PUSH = "broadcast.ACTION_PUSH";
    public static final String EXTRA_MSG = "msg";
    private final Context mContext;

    public BroadcastTaskImpl(Context context) {
        mContext = context.getApplicationContext();
        LocalBroadcastManager.getInstance(mContext).registerReceiver(this, new IntentFilter(ACTION_PUSH));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UmengMsg msg = new Gson().fromJson(intent.getStringExtra(EXTRA_MSG), UmengMsg.class);
        PushJump.jumps(mContext, msg);
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(this);
    }
}
