/*
 * Holds a static show method that takes an Activity; its body does nothing.
 */
package ent.zalsafen.cn.registers;

import android.app.Activity;

public class LoginDialog {

    public static void show(Activity mActivity) {
    }
}
