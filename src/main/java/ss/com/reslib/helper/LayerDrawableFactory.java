/*
 * Builds a two-layer drawable: a solid #F2F2F2 colour filling the bounds, with a bitmap decoded
 * from a resource drawn on top.
 */
package ss.com.reslib.helper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

/**
 * Placeholder drawables: a light grey background with an unscaled icon in the middle.
 */
public class LayerDrawableFactory {

    public static LayerDrawable create(Context context, int iconRes) {
        BitmapDrawable icon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), iconRes));
        // CENTER draws the bitmap at its own size in the middle instead of stretching it over the
        // bounds.
        icon.setGravity(Gravity.CENTER);
        return new LayerDrawable(new Drawable[]{new ColorDrawable(Color.parseColor("#F2F2F2")), icon});
    }
}
