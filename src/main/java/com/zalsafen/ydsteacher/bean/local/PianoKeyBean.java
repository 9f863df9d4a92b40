/*
 * Records which black-key arrangement a piano key has, as one of the four BLACK_KEY values.
 */
package com.zalsafen.ydsteacher.bean.local;

import com.common.http.bean.BaseBean;

public class PianoKeyBean extends BaseBean {

    public enum BLACK_KEY {
        /**
         * 普通
         */
        NOR,
        /**
         * 左
         */
        LEFT,
        /**
         * 右
         */
        RIGHT,
        /**
         * 左右
         */
        LEFT_AND_RIGHT,
    }

    /**
     * Starts as NOR, so a key that is never set counts as the plain case.
     */
    private BLACK_KEY blackKey = BLACK_KEY.NOR;

    public BLACK_KEY getBlackKey() {
        return blackKey;
    }

    public void setBlackKey(BLACK_KEY blackKey) {
        this.blackKey = blackKey;
    }
}
