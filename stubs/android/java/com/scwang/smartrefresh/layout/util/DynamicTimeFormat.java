// Stand-in for SmartRefreshLayout 1.x written for this project.
package com.scwang.smartrefresh.layout.util;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time relative to now ("今天 10:20", "昨天 10:20", "03-05 10:20", "2019-03-05") and
 * puts it into the pattern's %s.
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    private final String pattern;

    public DynamicTimeFormat(String pattern) {
        super("yyyy-MM-dd HH:mm", Locale.CHINA);
        this.pattern = pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        Calendar now = Calendar.getInstance(), then = Calendar.getInstance();
        then.setTime(date);
        String text;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            text = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } else {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
            text = days == 0 ? "今天 " + hm : days == 1 ? "昨天 " + hm
                    : new SimpleDateFormat("MM-dd", Locale.CHINA).format(date) + " " + hm;
        }
        return toAppendTo.append(String.format(pattern, text));
    }
}
