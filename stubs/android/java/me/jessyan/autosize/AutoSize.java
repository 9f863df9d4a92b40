// Stand-in for AndroidAutoSize written for this project.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Scales the density so that the screen width (or height) equals sizeInDp dp. */
public class AutoSize {

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics sys = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int px = isBaseOnWidth ? dm.widthPixels : dm.heightPixels;
        float density = px / sizeInDp;
        float scaledDensity = density * (sys.scaledDensity / sys.density);
        for (DisplayMetrics m : new DisplayMetrics[]{dm, activity.getApplication().getResources().getDisplayMetrics()}) {
            m.density = density;
            m.scaledDensity = scaledDensity;
            m.densityDpi = (int) (density * 160);
        }
    }
}
