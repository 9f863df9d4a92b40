// Stand-in for the JiaoZi video player written for this project.
package cn.jzvd;

import android.content.Context;

import java.util.Locale;

/** Helpers: data-source matching, time text and the per-URL saved play position. */
public class JZUtils {

    public static boolean dataSourceObjectsContainsUri(Object[] dataSourceObjects, Object uri) {
        if (dataSourceObjects == null || uri == null) return false;
        for (Object o : dataSourceObjects) if (uri.equals(o)) return true;
        return false;
    }

    static String stringForTime(int ms) {
        int s = Math.max(0, ms / 1000);
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * Any position is stored as given, with no switch to turn saving off. JiaoZi stores positions
     * under five seconds as 0 and can be told not to save.
     */
    static void saveProgress(Context context, Object url, long position) {
        context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).edit()
                .putLong("newVersion:" + url, position).apply();
    }

    static long getSavedProgress(Context context, Object url) {
        return context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).getLong("newVersion:" + url, 0);
    }
}
