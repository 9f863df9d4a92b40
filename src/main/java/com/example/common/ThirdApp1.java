/*
 * Static startup entry point whose init only hands the context to an empty private setup method.
 */
package com.example.common;

import android.content.Context;

public class ThirdApp1 {

    public static void init(final Context context){
        initGetui(context);
    }

    private static void initGetui(Context context) {
    }

}
