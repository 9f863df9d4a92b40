// Stand-in for Banner 1.4 written for this project.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Shrinks the side pages to 85 % while the centred page is full size. */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        View pager = (View) page.getParent();
        int client = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        if (client > 0) position -= pager.getPaddingLeft() / (float) client;
        float scale = 1 - 0.15f * Math.min(1f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
