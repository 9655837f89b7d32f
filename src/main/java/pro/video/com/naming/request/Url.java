/*
 * Builds the full HTTP addresses of the naming service's endpoints. Two static base strings are
 * read from the system property naming.server when the class is loaded. Each static method then
 * appends its own fixed path to mBaseUrl at the moment it is called. mBaseUrl is public and not
 * final, so assigning it later redirects every address built after that, while strings already
 * handed out keep the old base. Most paths sit under /user/api, but alipay uses /h5/api, and
 * getuserinfo and userinfo return the same string.
 */
package pro.video.com.naming.request;

/**
 * Holds only static members, so nothing needs an instance. The one ordering rule is that class
 * loading reads the system property before any address is built.
 */
public class Url {
    /** The setting naming.server names the server that both addresses below point at. */
    public static final String SERVER_SETTING = "naming.server";
    /** V4直接使用IP请求的Ip*/
    public static String mBaseIpUrl = System.getProperty(SERVER_SETTING, "http://203.0.113.10:8081/naming-v4") + "/user/api/host/getDomainName";
    /**
     * Read once when the class is initialized, so changing the naming.server property afterwards
     * has no effect here; only a direct assignment to this field changes the base. When the
     * property is set, mBaseIpUrl above starts from the same value and adds its own path.
     */
    public static  String mBaseUrl = System.getProperty(SERVER_SETTING, "https://naming.example/naming-v4");

    /** 用户第三方登陆 */
    public static String thirdLogin() { return mBaseUrl + "/user/api/sso/login"; };

    /**意见反馈 */
    public static String feedback() { return mBaseUrl + "/user/api/feedback/save"; };

    /** 获取类型列表*/
    public static  String typeList() { return mBaseUrl + "/user/api/api/typeList"; };

    /**起名类型说明*/
    public static String nameInfo(){ return mBaseUrl + "/user/api/naming/explain2";};

    /** 获取首页信息*/
    public static String mindex() { return mBaseUrl + "/user/api/api/mindex";};

    /** 获取小程序支付列表*/
    public static String payList() { return mBaseUrl + "/user/api/api/payList";};

    /**获取起名收藏列表*/
    public static String collectList() {return  mBaseUrl + "/user/api/collection/query"; };

    /** 编辑收藏*/
    public static String editCollect() {return mBaseUrl + "/user/api/collection/save"; };


    /** 获取帮助信息*/
    public static String help() {return  mBaseUrl + "/user/api/api/help"; };

    /**小程序各种配置信息*/
    public static String info() { return mBaseUrl + "/user/api/api/info"; };

    /** 微信支付*/
    public static String pay() { return mBaseUrl + "/user/api/wechat/payment"; };

    /**获取起名数据*/
    public static String stockList(){
        // Concatenates on every call, so with mBaseUrl equal to B the result is B followed by
        // /user/api/naming/make2. If mBaseUrl were null, Java string concatenation would put the
        // text null in front instead of throwing.
        return mBaseUrl + "/user/api/naming/make2";
    }

    /**获取高分起名数据*/
    public static String gfstockList(){ return mBaseUrl + "/user/api/naming/gaofenMake";}

    /**用户登录*/
    public static String login(){
        // Returns exactly the same string as thirdLogin, so both methods point at one endpoint.
        return mBaseUrl + "/user/api/sso/login";
    }

    /**用户注册*/
    public static String register(){ return  mBaseUrl + "/user/api/sso/bindPhone";}

    /**获取短信验证码*/
    public static String getcode(){
        // Follows the same pattern as every method here: the path is fixed, and only the base held
        // in mBaseUrl can change between calls.
        return mBaseUrl + "/user/api/sms/getCode";
    }

    /**百家姓*/
    public static String bjx(){return mBaseUrl + "/user/api/surname/list";}

    /**周公解梦*/
    public static String zgjm(){return mBaseUrl + "/user/api/oneiromancy/explain";}

    /**我的订单*/
    public static String buylist(){return mBaseUrl + "/user/api/order/list";}

    /**小程序名称*/
    public static String getappinfo(){return mBaseUrl + "/user/api/app/getInfo";}

    /**获取状态*/
    public static String getpayinfo(){return mBaseUrl + "/user/api/app/onlineStatus";}

    /** 获取姓氏详情*/
    public static String getnameinfo(){return mBaseUrl + "/user/api/surname/detail";}

    /** 获取用户信息*/
    public static String getuserinfo(){return mBaseUrl + "/user/api/info/query2";}

    /** 取消收藏*/
    public static String cancelCollect(){return mBaseUrl + "/user/api/collection/delete";}

    /**保存字句收藏*/
    public static String saveMyText(){return mBaseUrl + "/user/api/wordlib/save";}

    /** 获取价格*/
    public static String getPrice(){return mBaseUrl + "/user/api/cost/template";}

    /**获取字库*/
    public static String getZk(){return mBaseUrl + "/user/api/wordlib/query";}

    /** 获取自定义取名的接口*/
    public static String customMake(){return mBaseUrl + "/user/api/naming/customMake";}

    /**获取字句的接口*/
    public static String namewordquery(){return mBaseUrl + "/user/api/nameword/query";}

    /** 获取订单详情的接口*/
    public static String orderdetail(){return mBaseUrl + "/user/api/order/orderDetail";}

    /** 获取订单刷新的接口*/
    public static String orderrefresh(){return mBaseUrl + "/user/api/order/refresh";}

    /** 获取秘术的接口*/
    public static String getsecretbook(){return mBaseUrl + "/user/api/order/getSecretBook";}

    /** 获取八字起名的接口*/
    public static String getbaziinfo(){return mBaseUrl + "/user/api/naming/baziGrade";}

    /** 修改订单的接口*/
    public static String uporderinfo(){return mBaseUrl + "/user/api/order/orderEdit";}

    /** 上传活动分享的数据*/
    public static String upsharedata(){return mBaseUrl + "/user/api/event/save2";}

    /** 调用支付宝*/
    public static String alipay(){return mBaseUrl + "/h5/api/alipay/createOrder";}

    /** 查询字的详情*/
    public static String getzyinfo(){return mBaseUrl + "/user/api/nameword/explain";}

    /** 查询活动列表*/
    public static String getactivitylist(){return mBaseUrl + "/user/api/event/list";}

    /*查询公告 */
    public static String notice(){return mBaseUrl + "/user/api/notice/list";}

    /** 查询用户信息*/
    public static String userinfo(){return mBaseUrl + "/user/api/info/query2";}

    /**检测Url是否可用*/
    public static String urltest(){return mBaseUrl + "/user/api/host/check";}

    /**投票*/
    public static String putvote(){return mBaseUrl + "/user/api/vote/saveName";}

    /** 获取投票记录列表*/
    public static String getvotelist(){return mBaseUrl + "/user/api/vote/record";}

    /** 获取投票信息*/
    public static String getvotelistinfo(){return mBaseUrl + "/user/api/vote/recordDetail";}

    /**获取配置信息*/
    public static String getconfig(){return mBaseUrl + "/user/api/sso/getConfig";}


}
