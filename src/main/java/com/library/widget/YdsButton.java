/*
 * Button that takes its typeface from HostHelper: every constructor applies it, and the
 * setTypeface override ignores the typeface passed in, substituting HostHelper's whenever the
 * argument is non-null, while a null argument leaves the current typeface unchanged.
 */
package com.library.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.library.host.HostHelper;

public class YdsButton extends AppCompatButton{
    public YdsButton(Context context) {
        super(context);
        setTypeface(HostHelper.getInstance().getTypeface());
    }

    public YdsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(HostHelper.getInstance().getTypeface());
    }

    public YdsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(HostHelper.getInstance().getTypeface());
    }

    @Override
    public void setTypeface(Typeface tf) {
        if(tf!=null){
            super.setTypeface(HostHelper.getInstance().getTypeface());
        }
    }
}
