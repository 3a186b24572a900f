/*
 * Collects string constants used across the app in one place. The values are plain texts, so any
 * code that stores, reads or sends them matches them by exact spelling.
 */
package com.alvodex.readera.base;

public class Constant {
    /** System property that points the API at a server; BookApi's own address is the default. */
    public static final String API_URL_SETTING = "readera.api.url";

    /**
     * Changing one of these texts changes it at once for every user of the field, since they all
     * share the constant.
     */
    public static final String loginMessageid = "login_user_id";
    public static final String loginMessagetoken = "login_user_token";
    public static final String HX_PASSWORD = "hx_password";
    public static final String HXLOGINED = "hx_logined";

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_PARAM_ACCESS_TOKEN = "qq_access_token";
    public static final String QQ_PARAM_EXPIRES_IN = "qq_expires_in";
    public static final String QQ_PARAM_OPEN_ID = "qq_open_id";
    public static final String QQ_NICK_NAME = "qq_nick_name";
    public static final String QQ_IMAGE = "qq_image";

    public static final String READ_RECORD = "read";
    public static final String COLLECTION_RECORD = "collection";

    public static final String BOOK_COMMENTS = "book_comments";
    public static final String USER_COMMENTS = "user_comments";

    public static final String FEED_BACK_CHAT_LIST_TYPE = "feed_back_chat_list";
    public static final String DRIFT_BOTTLE_CHAT_LIST_TYPE = "drift_bottle_chat_list";

    /**
     * The paired values below differ only in text, so callers choose between them by field.
     */
    public static final String GET_BOTTLE_TYPE = "get";
    public static final String PUSH_BOTTLE_TYPE = "push";
}
