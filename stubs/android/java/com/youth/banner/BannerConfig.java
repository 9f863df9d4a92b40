// Stand-in for Banner 1.4 written for this project.
package com.youth.banner;

/** Banner constants. */
public class BannerConfig {

    /** Indicator gravity: centred at the bottom. */
    public static final int CENTER = 6;
}
