/*
 * Text view that applies HostHelper's typeface once in each constructor; unlike the button and
 * edit text it does not override setTypeface, so later calls can replace that font.
 */
package com.library.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.library.host.HostHelper;

public class YdsTextView extends AppCompatTextView{
    public YdsTextView(Context context) {
        super(context);
        setTypeface(HostHelper.getInstance().getTypeface());
    }

    public YdsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(HostHelper.getInstance().getTypeface());
    }

    public YdsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(HostHelper.getInstance().getTypeface());
    }

}
