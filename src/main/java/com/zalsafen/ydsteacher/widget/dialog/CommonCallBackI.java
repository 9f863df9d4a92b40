package com.zalsafen.ydsteacher.widget.dialog;

/**
 * Generic callback; each caller decides the count, order and types of the arguments.
 */
public interface CommonCallBackI {
    /**回调
     * @param objs*/
    void doCallback(Object ...objs);
}
