/*
 * Formats a Date with a caller's pattern in the default locale, building a fresh SimpleDateFormat
 * for each call so no instance is shared.
 */
package com.library.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtils {
    public static final String[] parsePatterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy-MM-dd HH:mm", "yyyy/MM/dd"};

    public static String getStringByDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
