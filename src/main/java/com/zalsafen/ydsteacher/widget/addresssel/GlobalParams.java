/*
 * Holds one public mutable static debug flag, which starts as true.
 */
package com.zalsafen.ydsteacher.widget.addresssel;

public class GlobalParams {
	public static boolean isDebug = true;
}
