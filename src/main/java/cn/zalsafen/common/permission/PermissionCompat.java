package cn.zalsafen.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests with a callback: ok when all are granted, refuse when one is denied,
 * goSettings when one is denied with "don't ask again".
 */
public class PermissionCompat {
    private static final String TAG = "PermissionCompat";
    private static final int REQUEST_CODE = 0x5e;

    /**
     * Calls ok at once when everything is already granted; otherwise asks through a headless
     * fragment on the activity, which must be a FragmentActivity.
     */
    public static void tryReqs(Activity act, PerCompatCallbackAdpt callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(act, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.ok(REQUEST_CODE);
            return;
        }
        ReqFragment fragment = new ReqFragment();
        fragment.mCallback = callback;
        fragment.mPermissions = missing.toArray(new String[0]);
        FragmentManager fm = ((FragmentActivity) act).getSupportFragmentManager();
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Callback with empty defaults; override what is needed.
     */
    public static class PerCompatCallbackAdpt {
        public void ok(int requestCode) {
        }

        public void refuse(int requestCode) {
        }

        public void goSettings(int requestCode) {
        }
    }

    /**
     * Invisible fragment that asks once and removes itself with the answer.
     */
    public static class ReqFragment extends Fragment {
        PerCompatCallbackAdpt mCallback;
        String[] mPermissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                remove();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            boolean settings = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        settings = true;
                    }
                }
            }
            if (granted) {
                mCallback.ok(requestCode);
            } else if (settings) {
                mCallback.goSettings(requestCode);
            } else {
                mCallback.refuse(requestCode);
            }
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
