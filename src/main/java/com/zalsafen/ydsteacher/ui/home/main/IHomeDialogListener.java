/*
 * Callbacks to show and hide a dialog and to report a tip message with a code.
 */
package com.zalsafen.ydsteacher.ui.home.main;

public interface IHomeDialogListener {
    void showDialog();

    void hideDialog();

    void showTip(int code, String msg);
}
