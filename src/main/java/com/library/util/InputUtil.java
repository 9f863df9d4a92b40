package com.library.util;

import android.text.InputFilter;

/**
 * Input filters for text fields.
 */
public class InputUtil {

    /** Keeps the text at most max characters long. */
    public static class MyLengthInputFilter extends InputFilter.LengthFilter {
        public MyLengthInputFilter(int max) {
            super(max);
        }
    }
}
