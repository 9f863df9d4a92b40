// Stand-in for Banner 1.4 written for this project.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page animations for {@link Banner#setBannerAnimation}. */
public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** The plain ViewPager slide. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
