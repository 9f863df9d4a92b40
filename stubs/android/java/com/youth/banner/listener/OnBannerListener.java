// Stand-in for Banner 1.4 written for this project.
package com.youth.banner.listener;

/** Told which banner page was tapped. */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
