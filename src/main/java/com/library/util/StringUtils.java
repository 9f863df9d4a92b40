package com.library.util;

/**
 * String checks.
 */
public class StringUtils {

    /** True for an optional minus sign followed by digits only. */
    public static boolean isNumber(String str) {
        return str != null && str.matches("-?\\d+");
    }
}
