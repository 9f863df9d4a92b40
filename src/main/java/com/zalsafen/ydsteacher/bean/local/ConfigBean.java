/*
 * Carries the system configuration as a plain bean: a QR code value and several H5 page addresses.
 * Some fields are public and also have accessors. CLAUSE_HTML and EXCHANGE_HTML are reached only
 * as public fields.
 */
package com.zalsafen.ydsteacher.bean.local;

import com.common.http.bean.BaseBean;

public class ConfigBean extends BaseBean {
    /**
     * 成为老师的二维码
     */
    public String BE_TEACHER_QRCODE;
    /**
     * 关于我们h5
     */
    private String ABOUT_ME_HTML;
    /**
     * FAQ
     */
    private String FAQ_HTML;
    /**
     * 隐私政策和用户协议h5
     */
    public String CLAUSE_HTML;
    /**
     * 天赋变金币h5
     */
    public String NATURE_MONEY_HTML;

    /**
     * Public with no getter or setter, so code reads and writes it directly.
     */
    public String EXCHANGE_HTML;

    /**
     * 发现
     */
    private String DISCOVER_INDEX_HTML;

    /**
     * Accessor names keep the upper-case field names as they stand, for example
     * getBE_TEACHER_QRCODE and setBE_TEACHER_QRCODE.
     */
    public String getBE_TEACHER_QRCODE() {
        return BE_TEACHER_QRCODE;
    }

    public void setBE_TEACHER_QRCODE(String BE_TEACHER_QRCODE) {
        this.BE_TEACHER_QRCODE = BE_TEACHER_QRCODE;
    }

    public String getABOUT_ME_HTML() {
        return ABOUT_ME_HTML;
    }

    public void setABOUT_ME_HTML(String ABOUT_ME_HTML) {
        this.ABOUT_ME_HTML = ABOUT_ME_HTML;
    }

    public String getFAQ_HTML() {
        return FAQ_HTML;
    }

    public void setFAQ_HTML(String FAQ_HTML) {
        this.FAQ_HTML = FAQ_HTML;
    }

    public String getNATURE_MONEY_HTML() {
        return NATURE_MONEY_HTML;
    }

    public void setNATURE_MONEY_HTML(String NATURE_MONEY_HTML) {
        this.NATURE_MONEY_HTML = NATURE_MONEY_HTML;
    }

    public String getDISCOVER_INDEX_HTML() {
        return DISCOVER_INDEX_HTML;
    }

    public void setDISCOVER_INDEX_HTML(String DISCOVER_INDEX_HTML) {
        this.DISCOVER_INDEX_HTML = DISCOVER_INDEX_HTML;
    }
}
