package com.library.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide-in and slide-out animations of a view over its own size.
 */
public class AnimationUtil {
    private static final long DURATION = 300;

    /** Slides the view out to its right. */
    public static TranslateAnimation moveToViewRight() {
        return move(0, 1, 0, 0);
    }

    /** Slides the view in from its right. */
    public static TranslateAnimation moveToViewLocationRight() {
        return move(1, 0, 0, 0);
    }

    /** Slides the view out to its bottom. */
    public static TranslateAnimation moveToViewBottom() {
        return move(0, 0, 0, 1);
    }

    /** Slides the view in from its bottom. */
    public static TranslateAnimation moveToViewLocation() {
        return move(0, 0, 1, 0);
    }

    private static TranslateAnimation move(float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
