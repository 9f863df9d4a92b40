/*
 * Only constants: API path strings that several request classes can share, for example as the
 * value their postfix() returns.
 */
package http;

/**
 * API paths shared by several request classes.
 */
public class HttpRequestManager {
    public static final String VERIFY_CODE_REQ_POSTFIX = "login-exit/send-sms";
    public static final String COMMENT_REQ_POSTFIX = "homework/comment-add";
    public static final String VOTE_REQ_POSTFIX = "homework/vote";
    public static final String OPT_HOME_REQ_POSTFIX = "home-page/index";
    public static final String OPT_HOME_BANNER_REQ_POSTFIX = "banner/banner-list";
}
