package cn.zalsafen.common.widget;

/**
 * Input format rules.
 */
public class IRegex {

    /**
     * A verification code is 4 to 6 digits.
     */
    public static boolean isAuthCode(String code) {
        return code != null && code.matches("\\d{4,6}");
    }
}
