package com.library.util.piano;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.library.util.activity.ActivityUtils;

/**
 * Opens screens by class or by the class name in ComponentParams.
 */
public class JumperHelper {
    private static final JumperHelper INSTANCE = new JumperHelper();

    public static JumperHelper getInstance() {
        return INSTANCE;
    }

    public void jump(Context context, Class<?> cls) {
        launchActivity(context, cls);
    }

    public static void launchActivity(Context context, Class<?> cls) {
        ActivityUtils.launchActivity(context, cls);
    }

    public static void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        ActivityUtils.launchActivity(context, cls, bundle);
    }

    /** Opens the Activity whose class name is component, e.g. a ComponentParams constant. */
    public static void launchActivity(Context context, Bundle bundle, String component) {
        Intent intent = new Intent().setClassName(context, component);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ActivityUtils.launchActivity(context, intent);
    }
}
