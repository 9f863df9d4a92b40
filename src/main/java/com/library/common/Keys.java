/*
 * Shared constants: string keys used to store or pass values such as user info, search history,
 * course and monitor data, and int codes that tag commands, events and review states. A class can
 * implement the interface to use the names unqualified, as LocalSaveServHelper does with
 * KEY_USER_INFOS.
 */
package com.library.common;

/**
 * Interface fields are implicitly public static final, so each value is a compile-time constant
 * copied into the classes that use it; after changing a value, those classes must be rebuilt to
 * see it.
 */
public interface Keys {
    // IM用户是否初始化了
    String IS_IM_INIT = "is_im_init";

    /**
     * Int codes are not unique across groups: 1 here equals PASS, 6 is both INTEGRATION_TYPE and
     * CMD_HOME_BANNER, and -1 is both INVAIID_VALUE and CMD_SHOPPING_CART_BATCH_DEL, so a code
     * only has meaning within the channel that sends it.
     */
    int KEY_CMD_HIDDEN_DIALOG= 1;
    String URL = "url";
    String KEY_BANNER = "banner4";
    String KEY_SEARCH_HISTORY = "key_search_history";
    String KEY_NAME_HISTORY = "key_name_history";
    String KEY_PHONE_HISTORY = "key_phone_history";
    String KEY_DOWN_APKS = "key_down_apks";
    String KEY_PUSH = "key_push";
    String KEY_BEANS = "key_beans";
    String KEY_BEAN = "key_bean";
    /**
     * LocalSaveServHelper stores the serialized user-info object under this key in the global
     * store, and clears it by writing an empty string here.
     */
    String KEY_USER_INFOS = "key_user_infos";
    String KEY_INT = "key_int";
    String KEY_BOOLEAN = "key_boolean";
    String KEY_STRING = "key_string";

    String KEY_INT1 = "key_int1";
    String KEY_BEAN_II = "key_bean_ii";
    String KEY_BOOLEAN_II = "key_boolean_ii";
    String KEY_STRING_II = "key_string_ii";
    String KEY_BEAN_III = "key_bean_iii";
    String KEY_SINGLE = "key_single";
    int KEY_CMD_PERMISSION = 111;
    int KEY_CMD_CLOSE = 112;
    int KEY_CMD_LOGIN_SUCCESS = 113;
    int TENCENT_WATCH_LIVE = 123;

    int COURSE_DETAIL_PREVIEW = 114;
    int FINISH_ALL_ACTIVITY_VIDEO = 115;

    //挑战赛提交作业成功刷新我参与的/我挑战的等
    int REFRESH_CHALLENGE_ACTIVITY_DATA = 116;

    /**
     * Codes from 111 to 124 are not declared in numeric order, so search the whole file for a
     * value before reusing it.
     */
    int KEY_CMD_WX_LOGIN_SUCCESS = 124;
    int KEY_CMD_CANCEL_PAY = 118;
    //刷新我的视频frament
    int REFRESH_MY_VIDEOS_FRAGMENT_DATA = 119;
    //单点登录
    String KEY_SINGLE_LOGIN = "key_single_login";
    /**
     * Codes 2000 to 2013 form a separate event block.
     */
    int KEY_CMD_UPDATE_USERINFO_SUCCESS = 2000;
    int KEY_CMD_EXIT_SUCCESS = 2001;
    int KEY_CHANGE_HOME_WORK = 2002;
    int KEY_CHANGE_SHCOOL_ADDRESS = 2003;
    int KEY_PAY_SUCCESS_FULLY = 2004;
    int KEY_PAY_WX_SUCCESS_FULLY = 2005;
    /**
     * Holds a slash-separated path rather than a short key name like its neighbours.
     */
    String BEAN = "cn/zalsafen/common/bean";


    int KEY_IS_SINGLE_LOGIN = 2007;
    int KEY_MSG_JUMP = 2008;

    //联网状态
    int KEY_NET_CONN = 2009;
    int KEY_LESSON_PRICE_REQ = 2010;
    int KEY_REFRESH_COURSE_TITLE = 2011;
    //刷新收货地址列表
    int KEY_REFRESH_ADDRESS_LIST = 2012;
    //获取填写的收货地址id
    int KEY_FILL_ADDRESS_ID = 2013;

    String HOMEWORK_ID = "homework_id";

    //视频监管连接
    String MONITOR_TOKEN_AND_URL = "monitor_token_and_url";
    String MONITOR_END_TIME = "monitor_end_time";
    //视频监管的教室
    String MONITOR_CLASS = "monitor_class";
    int MONITOR_MODIFY_PERIOD_TIME = 120;
    int MONITOR_CLOSE_SETACTIVITY = 121;
    int MONITOR_REFRESH_ENDTIME = 122;
    //视频监管设备ID
    String MONITOR_DEVICE_ID = "monitor_device_id";
    //视频监管设备名
    String MONITOR_DEVICE_NAME = "monitor_device_name";
    //监控放弃跳转到首页标记
    String MONITOR_SKIP_FLAG = "monitor_skip_flag";

    int INTEGRATION_TYPE = 6;
    //   无效值
    int INVAIID_VALUE = -1;
    //直播支付类型
    String IS_LIVE_PAY_TYPE = "is_live_pay_type";
    String CURRENT_LIVE_PRICE_RESP = "current_live_Price_Resp";
    String LIVE_ORDER_INFO = "live_order_info";

    String CLASS_BEAN = "class_bean";
    //	课程分类
    String CLASS_TYPE = "class_type";
    //	课程ID
    String CLASS_ID = "class_id";
    String CLASS_CHAPTER_ID = "class_chapter_id";
    String CLASS_CHAPTER_BEAN_POSITION = "class_chapter_bean_position";
    //	第二层课程点击的item位置
    String CLASS_CHAPTER_BEAN_SECOND_POSITION = "class_chapter_bean_second_position";
    String CLASS_CHAPTER_TITLE = "class_chapter_title";
    String CLASS_FIRST_CHAPTER_ID = "class_first_chapter_id";
    String CLASS_SECOND_TITLE = "class_second_title";
    String CLASS_CHAPTER_BEAN = "class_chapter_bean";
    String CLASS_CHAPTER_BEAN_LIST = "class_chapter_bean_list";
    String CLASS_CHAPTER_ID_LIST = "class_chapter_id_list";
    //	课程标题，即第一层课程大分类
    String CLASS_CHAPTER_ID_TITLES = "class_chapter_id_titles";
    //	课程封面
    String CLASS_COVER_URL = "class_cover_url";
    //	保存第三层课程基础数据
    String CLASS_THIRD_DATA = "class_third_data";
    //	作业不通过
    int REFUSE = 2;
    //	通过
    int PASS = 1;
    //	待点评
    int UN_REVIEW = 0;

    String BEAN_LIST = "bean_list";

    /**
     * Shopping-cart and lesson commands use negative codes -1 to -6, which keeps them apart from
     * the positive home and player codes below.
     */
    int CMD_SHOPPING_CART_BATCH_DEL = -1;
    int CMD_SHOPPING_CART_DEL = -2;
    int CMD_SHOPPING_CART_CHANGE = -3;
    int CMD_SHOPPING_CART_ADD = -4;
    int CMD_SHOPPING_CART_GOODS_NUM = -5;
    int CMD_LESSON_INFO_REQ = -6;

    int CMD_GEO = -55;

    /**
     * Small positive command codes: 6 to 18 cover home, order and player actions, with 20 and 21
     * here; 88 and 888 are order-refresh variants of 8.
     */
    int CMD_BECOME_TEACHER = 20;
    int CMD_PRICE_LEVEL = 21;
    int CMD_HOME_BANNER = 6;
    int CMD_HOME_PAGE = 7;
    //刷新订单列表
    int CMD_DEL_ORDER_REF_PAGE = 8;
    int CMD_DEL_ORDER_SUCCESS = 88;
    //刷新退款列表
    int CMD_REFUND_ORDER_REF_PAGE = 888;
    int CMD_PLAYER_COMMEN_LIST = 9;
    int CMD_PLAYER_COMMENT = 10;
    int CMD_PLAYER_LIKE = 11;
    int CMD_PLAYER_UNLIKE = 12;
    int CMD_PLAYER_HOMEWORK_INFOS = 13;
    int CMD_REVIEW_HOMEWORK_PASS = 14;
    int CMD_REVIEW_HOMEWORK_REFUSE = 15;
    int CMD_SHOPPING_CARD_GOODS_DEL = 16;
    int CMD_SYNC = 17;
    int CMD_PUSH_VIDEO = 18;

    /**
     * The string value, not the constant name, is what gets written: HOME_MODULE_ID stores under
     * "module_id". Renaming a constant keeps saved data readable, but changing its value does not.
     */
    String HOME_MODULE_ID = "module_id";
    String HOME_MODULE_NAME = "module_name";
    String KEY_IS_LIKE = "is_like";
    String KEY_ISSTUDENT = "key_isstudent";
    String FLAG = "flag";
}
