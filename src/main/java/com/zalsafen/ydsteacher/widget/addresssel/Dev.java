/*
 * Converts dp to pixels by screen density, rounding up: for example, 3 dp at density 1.5 gives 5.
 */
package com.zalsafen.ydsteacher.widget.addresssel;

import android.content.Context;

public class Dev {
	public static int dp2px(Context context, float dpVal) {
		return (int) Math.ceil(dpVal * context.getResources().getDisplayMetrics().density);
	}

}
