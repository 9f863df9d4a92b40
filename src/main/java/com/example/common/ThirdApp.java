/*
 * Static startup entry point whose init only forwards the context to an empty setup method.
 */
package com.example.common;

import android.content.Context;

public class ThirdApp {

    public static void init(final Context context){
        initGetui(context);
    }

    //初始化个推
    private static void initGetui(Context context) {
    }

}
