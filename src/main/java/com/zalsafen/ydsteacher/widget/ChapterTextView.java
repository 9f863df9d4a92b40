package com.zalsafen.ydsteacher.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Chapter name label of the catalog: one centred line, cut with an ellipsis when too long.
 */
public class ChapterTextView extends TextView {

    public ChapterTextView(Context context) {
        this(context, null);
    }

    public ChapterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER);
    }
}
