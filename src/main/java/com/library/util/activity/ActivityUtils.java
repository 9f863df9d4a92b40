/*
 * Opens activities by class, with an optional Bundle or a Serializable bean under KEY_BEAN. Every
 * overload goes through launchActivity(context, intent), which adds the new-task flag whenever the
 * context is not an Activity.
 */
package com.library.util.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * Starts activities, from an Activity or from any other context.
 */
public class ActivityUtils {
    /** Key under which launchActivity(context, cls, bean) passes the bean. */
    public static final String KEY_BEAN = "cn/zalsafen/common/bean";

    public static void launchActivity(Context context, Intent intent) {
        // Android refuses startActivity from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK
        // is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, Class<?> cls) {
        launchActivity(context, new Intent(context, cls));
    }

    public static void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle is skipped and the activity starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        launchActivity(context, intent);
    }

    public static void launchActivity(Context context, Class<?> cls, Serializable bean) {
        // The receiver reads the bean back from the KEY_BEAN extra as a Serializable.
        launchActivity(context, new Intent(context, cls).putExtra(KEY_BEAN, bean));
    }
}
