/*
 * Reports a screen cutout when the window insets show one, and otherwise falls back to a system
 * feature flag from the package manager.
 */
package com.library.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;

/**
 * Tells whether the screen has a cutout (notch).
 */
public class CutoutBrandFitUtil {

    public static boolean isHaveCutout(Context context) {
        // Display cutouts are only reported from API 28, and only through an Activity's window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context instanceof Activity) {
            // getRootWindowInsets is null until the decor view is attached, so calling too early
            // falls through to the feature check.
            WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
            if (insets != null && insets.getDisplayCutout() != null) {
                return true;
            }
        }
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
}
