package com.library.util.piano;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.library.host.HostHelper;

import java.util.UUID;

/**
 * Small helpers: toasts, empty checks, phone call, clipboard, upload names.
 */
public class Tools {

    public static void showToast(Object msg) {
        Toast.makeText(HostHelper.getInstance().getAppContext(), String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    /** A toast only in debug builds, for tracing taps. */
    public static void show(String msg) {
        if (HostHelper.getInstance().isDebug()) {
            showToast(msg);
        }
    }

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /** Opens the dialer with number filled in. */
    public static void callPhone(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copyString(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        showToast("已复制");
    }

    /** A unique file name that keeps the extension of path, e.g. "1f0c...e2.jpg". */
    public static String obtainPostfix(String path) {
        int dot = path.lastIndexOf('.');
        String ext = dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : "";
        return UUID.randomUUID().toString().replace("-", "") + ext;
    }
}
