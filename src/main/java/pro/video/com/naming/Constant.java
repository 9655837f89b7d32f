/*
 * Process-wide static store for app settings and per-session values. The online flag, user id and
 * WeChat app id are cached in memory, re-read from SharedPreferences while empty, and written to
 * memory, BaseApp and preferences by their setters. Level and price configs are persisted when set
 * and reloaded lazily by their getters, and the noLevel and noPrice flags mark a config as known
 * to be absent so nothing is re-read. The ad flags come from the ad JSON and are overridden by the
 * audit lists, so loadAuditConfig must run before loadADConfig, and NameApp.init must run before
 * any method here touches preferences.
 */
package pro.video.com.naming;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.melladex.naming.base.BaseApp;

import pro.video.com.naming.entity.ADConfig;
import pro.video.com.naming.entity.AuditConfig;
import pro.video.com.naming.entity.PriceItemBean;
import pro.video.com.naming.entity.levelBean;
import pro.video.com.naming.utils.JsonUtil;
import pro.video.com.naming.utils.SharedPreferencesUtils;

public class Constant {
    private static String level_title;
    private static String level_max;

    private static List<levelBean.levelItemBean> levellist;
    private static List<levelBean.levelpayItemBean> levelpaylist;
    private static List<PriceItemBean.DataBean> priceData;

    private static String online;
    private static String userid;
    private static String wechatAppid;


    public static String UUID;
    public static String BirthdayStr;
    public static String oldstr;
    public static String AppName;
    public static String PackName;
    public static String VersionCode;
    public static String VersionName;
    public static String ParamId;//渠道参数
    public static String MainId;//传入渠道

    public static int payendshow;//订单查询后弹窗
    public static String qrcodecontent;
    public static String agreeurl;
    public static String iconUrl;

    public static int ad1;//首页信息流（1显示，2显示，3不显示，4不显示）
    public static int ad2;//取名
    public static int ad3;//详解
    public static int ad4;
    public static boolean isopenbazi=false;//是否显示八字Tab
    public static boolean islook=false;//是否在手机预览
    public static boolean isrestrict=false;//是否开启限制登录
    public static List<String> auditchannel=new ArrayList<>();
    public static List<String> auditversion=new ArrayList<>();

    public static boolean noLevel = false;
    public static boolean noPrice = false;

    /**
     * An empty cached value triggers a preference read, so when the stored value is also empty
     * every call reads preferences again.
     */
    public static String getOnline() {
        if(TextUtils.isEmpty(online)){
            online = SharedPreferencesUtils.get(NameApp.getContext(),"online", "");

        }
        return online;
    }

    /**
     * Keeps three copies in step: this field, BaseApp's field and the stored preference.
     */
    public static void setOnline(String online) {
        Constant.online = online;
        BaseApp.online = online;
        SharedPreferencesUtils.put(NameApp.getContext(),"online",online);
    }

    public static String getUserId() {
        if(TextUtils.isEmpty(userid)){
            userid = SharedPreferencesUtils.get(NameApp.getContext(),"userId", "");
        }
        return userid;
    }

    public static void setUserId(String userId) {
        userid = userId;
        BaseApp.userid = userId;
        SharedPreferencesUtils.put(NameApp.getContext(),"userId",userId);
    }

    public static String getWechatAppid() {
        if(TextUtils.isEmpty(wechatAppid)){
            wechatAppid = SharedPreferencesUtils.get(NameApp.getContext(),"wechatAppid", "");
        }
        return wechatAppid;
    }

    public static void setWechatAppid(String Appid) {
        wechatAppid = Appid;
        BaseApp.wechatAppid = Appid;
        SharedPreferencesUtils.put(NameApp.getContext(),"wechatAppid",Appid);
    }


    /**
     * Empty input marks the level config as absent and deletes the stored copy; otherwise the raw
     * response is parsed, cached and stored for the lazy reload.
     */
    public static void setLevelConfig(String response){
        if(TextUtils.isEmpty(response)){
            // Title and max become empty strings, not null, so after an empty response
            // getLevelTitle returns an empty string while getLevelList returns null.
            level_title = "";
            level_max = "";
            levellist = null;
            levelpaylist = null;
            noLevel = true;
            SharedPreferencesUtils.remove(NameApp.getContext(),"LevelData");
        }else{
            levelBean bean = JsonUtil.parse(response, levelBean.class);
            level_title = bean.getLevel_title();
            level_max = bean.getLevel_max();
            levellist = bean.getLevel_list();
            levelpaylist = bean.getLevel_paylist();
            noLevel = false;
            SharedPreferencesUtils.put(NameApp.getContext(),"LevelData",response);
        }
    }

    public static void setPriceConfig(List<PriceItemBean.DataBean> bean){
        // Both a null list and an empty list count as no price config.
        if(bean != null && bean.size()>0){
            priceData = bean;
            noPrice = false;
            SharedPreferencesUtils.saveBeanByFastJson(NameApp.getContext(),"PriceData",priceData);
        }else{
            priceData = null;
            noPrice = true;
            SharedPreferencesUtils.remove(NameApp.getContext(),"PriceData");
        }

    }

    /**
     * There are three cases. A cached value is returned; a known-absent config returns null;
     * otherwise the stored JSON is parsed. If that JSON has no level_max, the value stays null and
     * every call parses the stored string again.
     */
    public static String getLevelMax() {
        if(level_max != null){
            return level_max;
        }else if(noLevel){
            return null;
        }else{
            ensureLevelConfig();
            return level_max;
        }

    }

    public static String getLevelTitle() {
        if(level_title != null){
            return level_title;
        }else if(noLevel){
            return null;
        }else{
            ensureLevelConfig();
            return level_title;
        }
    }
    /**
     * Must run before loadADConfig, because setADConfig reads the audit lists.
     */
    public static void loadAuditConfig(){
        if (!SharedPreferencesUtils.contains(NameApp.getContext(), "AuditConfig"))
            return;
        String str = SharedPreferencesUtils.get(NameApp.getContext(), "AuditConfig",null);
        setAuditConfig(str);
    }
    public static void setAuditConfig(String json){
        if(!TextUtils.isEmpty(json)){
            // An empty string changes nothing here, so the previous lists and the stored copy stay
            // as they were.
            SharedPreferencesUtils.remove(NameApp.getContext(),"AuditConfig");
            AuditConfig bean = JsonUtil.parse(json, AuditConfig.class);
            // Clearing first makes the lists replace, not extend, the earlier audit entries.
            auditchannel.clear();
            auditversion.clear();
            auditchannel.addAll(bean.getAuditchannel());
            auditversion.addAll(bean.getAuditversion());
            SharedPreferencesUtils.put(NameApp.getContext(),"AuditConfig",json);
        }
    }
    public static void loadADConfig(){
        if (!SharedPreferencesUtils.contains(NameApp.getContext(), "ADConfig"))
            return;
        String str = SharedPreferencesUtils.get(NameApp.getContext(), "ADConfig",null);
        setADConfig(str);
    }
    public static void setADConfig(String json){
        // With no JSON, the defaults are 1, 1, 0, 1 and the stored copy is removed.
        if(TextUtils.isEmpty(json)){
            ad1 = 1;//首页信息流（1显示，2显示，3不显示，4不显示）
            ad2 = 1;//取名
            ad3 = 0;//详解
            ad4 = 1;
            SharedPreferencesUtils.remove(NameApp.getContext(),"ADConfig");
        }else{
            ADConfig bean = JsonUtil.parse(json, ADConfig.class);
            ad1 = bean.getAd1();//首页信息流（1显示，2显示，3不显示，4不显示）
            ad2 = bean.getAd2();//取名
            ad3 = bean.getAd3();//详解
            ad4 = bean.getAd4();
            // 审核渠道的审核版本不显示广告
            if(!TextUtils.isEmpty(VersionCode) && !TextUtils.isEmpty(ParamId) && auditchannel.contains(ParamId) && auditversion.contains(VersionCode)){
                ad1 = 0;//首页信息流（1显示，2显示，3不显示，4不显示）
                ad2 = 0;//取名
                ad3 = 0;//详解
                ad4 = 0;
            }
            // The server JSON is stored, not the overridden flags, so each load applies the audit
            // check again using the current VersionCode, ParamId and audit lists.
            SharedPreferencesUtils.put(NameApp.getContext(),"ADConfig",json);
        }
    }

    public static List<levelBean.levelpayItemBean> getLevelPay() {
        if(levelpaylist != null){
            return levelpaylist;
        }else if(noLevel){
            return null;
        }else {
            ensureLevelConfig();
            return levelpaylist;
        }

    }

    public static List<levelBean.levelItemBean> getLevelList() {
        if(levellist != null){
            return levellist;
        }else if(noLevel){
            return null;
        }else {
            ensureLevelConfig();
            return levellist;
        }

    }

    public static List<PriceItemBean.DataBean> getPriceData() {
        if(priceData != null){
            return priceData;
        }else if(noPrice){
            return null;
        }else {
            ensurePriceConfig();
            return priceData;
        }
    }

    /**
     * Changes only the in-memory list; noPrice and the stored copy are left unchanged.
     */
    public static void setPriceData(List<PriceItemBean.DataBean> priceData) {
        Constant.priceData = priceData;
    }

    private static void ensureLevelConfig(){
        if (!SharedPreferencesUtils.contains(NameApp.getContext(), "LevelData"))
            return;
        String str = SharedPreferencesUtils.get(NameApp.getContext(), "LevelData",null);
        // Goes through setLevelConfig, so the same string is written back to preferences and
        // noLevel is updated.
        setLevelConfig(str);
    }

    private static void ensurePriceConfig(){
        if (!SharedPreferencesUtils.contains(NameApp.getContext(), "PriceData"))
            return;
        List<PriceItemBean.DataBean> data = SharedPreferencesUtils.getBeanByFastJsonArray(NameApp.getContext(), "PriceData", PriceItemBean.DataBean.class);
        // An empty stored array sets noPrice and deletes the key, so later calls return null
        // without reading preferences.
        setPriceConfig(data);
    }
    /**
     * The fields from here on are plain in-memory values; nothing in this class stores them.
     */
    public static String wugegrade;//五格得分
    public static String bazigrade;//八字得分
    public static String bazitx;//八字强弱
    public static String isfromjm;
    public static String freetype="";
    public static String baziGrade = null;

    /**
     * Raw list with no element type; it holds whatever callers add.
     */
    public static List userWords = new ArrayList();
    public static String phone;

    public static String paytitle;
    public static String payorderno;
    public static String isupdate;
    public static String isnext;
    public static String surname;
    public static String gender;
    public static String nameType;
    public static String kefustr;

    public static Boolean ishuawei=false;

    public static String label;

}
