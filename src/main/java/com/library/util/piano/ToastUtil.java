/*
 * Shows short or long toasts through the host's application context, so callers need no Context of
 * their own; show is the short form.
 */
package com.library.util.piano;

import android.widget.Toast;

import com.library.host.HostHelper;

/**
 * Toasts on the application context.
 */
public class ToastUtil {

    public static void show(String msg) {
        showShort(msg);
    }

    public static void showShort(String msg) {
        Toast.makeText(HostHelper.getInstance().getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(HostHelper.getInstance().getAppContext(), msg, Toast.LENGTH_LONG).show();
    }
}
