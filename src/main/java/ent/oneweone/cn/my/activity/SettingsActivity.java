/*
 * Hosts SettingsIIFragment under a titled navigation bar and handles permission requests sent over
 * the event bus. When a KEY_CMD_PERMISSION event arrives, it requests write access to external
 * storage. Once that is granted, an event keyed "key_down_apks" starts an APK download from the
 * DownLoadBean it carries.
 */
package ent.oneweone.cn.my.activity;

import cn.zalsafen.common.permission.PermissionCompat;

import com.base.ui.activity.BaseActivityWraps;
import com.base.ui.fragment.BaseFragment;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.piano.Tools;

import ent.oneweone.cn.my.fragment.SettingsIIFragment;
import ent.oneweone.cn.update.ToDownApk;
import ent.oneweone.cn.update.bean.DownLoadBean;

import ss.com.reslib.ResLibConfig;

public class SettingsActivity extends BaseActivityWraps {
    @Override
    public BaseFragment initFragments() {
        return new SettingsIIFragment();
    }

    @Override
    public void initViews() {
        setupNavigationView().initBaseNavigation(this, "\u8bbe\u7f6e");
    }

    @Override
    public void initData() {

    }

    @Override
    public void doEvents(final EventBusUtils.Events event) {
        super.doEvents(event);
        if (event.cmd == Keys.KEY_CMD_PERMISSION) {
            PermissionCompat.tryReqs(this, new PermissionCompat.PerCompatCallbackAdpt() {
                @Override
                public void ok(int requestCode) {
                    // Only events with this key carry a DownLoadBean; any other key just records
                    // the permission.
                    if (!Tools.isEmpty(event.key) && "key_down_apks".equals(event.key)) {
                        DownLoadBean data = (DownLoadBean) event.data;
                        ToDownApk.exec(mContext, data);
                    }
                    // Set after any grant, whether or not a download was started.
                    ResLibConfig.HAS_PERMISSION = true;
                }
            }, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
