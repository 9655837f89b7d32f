/*
 * Holds the string keys shared by screens for SharedPreferences entries and for Intent or Bundle
 * extras, grouped by the section comments, with the last group naming pricing tiers. Writer and
 * reader must use the same constant, because lookups match the string exactly.
 */
package com.melladex.naming.entity;

public class Constants {
    /*---------------SharedPreferences存取key----------*/
    public static final String IS_TOTAL = "is_total";
    /**
     * Changing any value in this section orphans data already saved under the old string.
     * IS_INFO's value is upper case unlike its neighbours, and keys are case-sensitive, so it must
     * be used exactly as written.
     */
    public static final String IS_INFO = "IS_INFO";
    public static final String USER_ACCOUNT = "user_account";
    public static final String USER_PWD = "user_pwd";
    public static final String USER_NAME = "user_name";
    public static final String IS_LOGINED = "is_logined";

    public static final String TOKEN = "token";
    public static final String DIALOG_PAY = "dialog_pay";
    public static final String POSITION = "position";
    /*--------------Bundle数据传递(Intent传递、SharedPreference兼有)----*/
    public static final String DATA = "data";
    public static final String EXCHANGE = "exchange";
    public static final String IS_SAVE_PWD = "is_save_pwd";

    public static final String IS_BREAK = "is_break";
    public static final String WITHDRAW = "withdraw";
    public static final String WEB_URL = "web_url";
    public static final String WEB_TITLE = "web_title";
    public static final String WEB_CONTENT = "web_content";
    public static final String MTYPE = "mtype";
    public static final String MASTER_NAME = "master_name";
    public static final String MASTER_QQ = "master_qq";
    public static final String MASTER_WECHAT = "master_wechat";
    public static final String MORE_OR_MASTER = "more_or_master";
    public static final String MASTER = "master";
    public static final String MASTER_ICON = "master_icon";
    public static final String MASTER_INFO = "master_info";
    public static final String PRICE = "price";
    public static final String MORE = "more";
    public static final String FROM_MAIN = "from_main";
    public static final String FROM_SPECIAL = "from_special";
    public static final String PARAMS = "params";
    public static final String LOGIN_ED = "login_ed";
    public static final String IS_QQ_LOGINED = "is_qq_logined";
    public static final String RESPONSE = "response";

    public static final String MODE = "mode";
    public static final String ID = "id";

    public static final String FROM = "from";
    public static final String SURNAME = "surname";

    /**
     * Its value starts with a capital H, so it does not match a lowercase "hour" key.
     */
    public static final String HOUR = "Hour";

    public static final String INFO_ID = "info_id";
    /*--------------------------------*/
    public static final String X_PRICE = "x_percent";//新客价格
    /**
     * In this group the values end in _percent while the constant names end in PRICE. Code matches
     * on the values, so renaming a constant is harmless but changing a string is not.
     */
    public static final String W_PRICE = "w_percent";//微信活动价格
    public static final String L_PRICE = "l_percent";//老客价格
    public static final String G_PRICE = "g_percent";//独家活动价格
    public static final String PREFER_PRICE = "prefer_price";//优惠价格
    public static final String FOUR_PERCENT = "four_percent";//四级代理价格
    public static final String THREE_PERCENT = "three_percent";//三级代理价格
    public static final String TWO_PERCENT = "two_percent";//二级代理价格
    public static final String TYPE_LIST = "type_list";//类别
}
