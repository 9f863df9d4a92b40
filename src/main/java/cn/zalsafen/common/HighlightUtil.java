package cn.zalsafen.common;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Sets a text on a TextView with every occurrence of a keyword coloured.
 */
public class HighlightUtil {
    private static final int HIGHLIGHT = Color.parseColor("#fc0f3d");

    public static void wrap(String text, String keyword, TextView tv) {
        if (text == null || TextUtils.isEmpty(keyword)) {
            tv.setText(text);
            return;
        }
        SpannableString span = new SpannableString(text);
        int from = text.indexOf(keyword);
        while (from >= 0) {
            span.setSpan(new ForegroundColorSpan(HIGHLIGHT), from, from + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = text.indexOf(keyword, from + keyword.length());
        }
        tv.setText(span);
    }
}
