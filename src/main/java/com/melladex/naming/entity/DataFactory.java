/*
 * Builds the fixed lists, maps and dividers used by the app's menus and pickers, creating a new
 * object on each call so callers can change what they get without affecting later calls. Some
 * methods are paired and must stay in step: getOther with getOtherClazz by position, getChose with
 * getChoseMap and getTimes with getTimesMap by exact string key.
 */
package com.melladex.naming.entity;

import android.content.Context;
import androidx.core.content.ContextCompat;

import com.melladex.naming.R;
import com.melladex.naming.ui.activity.AutoNameActivity;
import com.melladex.naming.ui.activity.BJXActivity;
import com.melladex.naming.ui.activity.PayActivity;
import com.melladex.naming.ui.activity.SXActivity;
import com.melladex.naming.ui.activity.ZGJMActivity;
import com.melladex.naming.widget.ItemDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pro.video.com.naming.entity.NameSp;
import pro.video.com.naming.entity.PayMethod;
import pro.video.com.naming.entity.PayOtherItem;

public class DataFactory {

    /**
     * Six icon-and-label entries; entry i matches getOtherClazz()[i], so reordering, adding or
     * removing one here needs the same change there.
     */
    public static List<NameSp> getOther() {
        List<NameSp> nameSps = new ArrayList<>();
        nameSps.add(new NameSp(R.mipmap.bjx_img, "百家姓"));
        nameSps.add(new NameSp(R.mipmap.sx_img, "十二生肖"));
        nameSps.add(new NameSp(R.mipmap.bhs_img, "自选起名"));
        nameSps.add(new NameSp(R.mipmap.djm_img, "大吉名"));
        nameSps.add(new NameSp(R.mipmap.free_img, "免费活动"));
        nameSps.add(new NameSp(R.mipmap.jm_img, "周公解梦"));
        return nameSps;
    }

    public static List<NameSp> getMyitem(Boolean isonline) {
        List<NameSp> nameSps = new ArrayList<>();
        nameSps.add(new NameSp(R.mipmap.buy_img, "我的购买"));
        nameSps.add(new NameSp(R.mipmap.love_img, "我的收藏"));
        nameSps.add(new NameSp(R.mipmap.call_img, "绑定手机号"));
        nameSps.add(new NameSp(R.mipmap.quesion_img, "意见反馈"));
        nameSps.add(new NameSp(R.mipmap.us_img, "关于我们"));
        nameSps.add(new NameSp(R.mipmap.up_img, "版本更新"));
        return nameSps;
    }

    /**
     * Five rows, each built from a background image and three strings; red_bg and yello_bg each
     * appear twice, so an image id does not identify a row.
     */
    public static List<PayOtherItem> getPayOther() {
        List<PayOtherItem> pyOtherItem = new ArrayList<>();
        pyOtherItem.add(new PayOtherItem(R.mipmap.red_bg, "签到-解锁", "每日签到一次,可解锁3次免费解名", "已完成"));
        pyOtherItem.add(new PayOtherItem(R.mipmap.yello_bg, "绑定手机号-解锁", "绑定手机号,可解锁5次免费解名", "去绑定"));
        pyOtherItem.add(new PayOtherItem(R.mipmap.green_bg, "分享微信朋友圈", "分享微信朋友圈,可解锁10次免费解名", "去分享"));
        pyOtherItem.add(new PayOtherItem(R.mipmap.red_bg, "分享送秘籍", "分享微信朋友圈3小时以上,加客服好友发截图,免费送起名秘籍", "去分享"));
        pyOtherItem.add(new PayOtherItem(R.mipmap.yello_bg, "应用好评送自助起名", "应用市场好评,加客服好友发截图,免费解锁10次自助起名", "去好评"));
        return pyOtherItem;
    }
    public static String getToken()
    {
      return "YOUR_API_TOKEN";
    }


    /**
     * Four plans with a title, a description, a flag and an id from "1" to "4"; only the first is
     * built with true.
     */
    public static List<PayMethod> getMethods() {
        List<PayMethod> payMethods = new ArrayList<>();
        payMethods.add(new PayMethod("高分好名", "25条90分以上的高分好名", true, "1"));
        payMethods.add(new PayMethod("大吉名", "25条90分以上精选好名,考虑音调,组合字义筛选", false, "2"));
        payMethods.add(new PayMethod("起名秘籍", "秘籍包含八字分析,五行生克,生肖喜忌,计算三才五格,起名笔画数推荐等", false, "3"));
        payMethods.add(new PayMethod("天降吉名大礼包", "50条大吉名+起名秘籍+5个精选小名供选择", false, "4"));
        return payMethods;
    }

    /**
     * Twelve two-hour periods starting at 23:00; each label is also a key of getTimesMap, so any
     * edit, even to the full-width tilde, must be made in both places or the lookup returns null.
     */
    public static List<String> getTimes() {
        List<String> data = new ArrayList<>();
        data.add("23～1点 子时");
        data.add("1～3点 丑时");
        data.add("3～5点 寅时");
        data.add("5～7点 卯时");
        data.add("7～9点 辰时");
        data.add("9～11点 巳时");
        data.add("11～13点 午时");
        data.add("13～15点 未时");
        data.add("15～17点 申时");
        data.add("17～19点 酉时");
        data.add("19～21点 戌时");
        data.add("21～23点 亥时");
        return data;
    }

    public static List<String> getChose() {
        List<String> data = new ArrayList<>();
        data.add("100分");
        data.add("95分以上");
        data.add("90分以上");
        data.add("85分以上");
        data.add("80分以上");
        data.add("75分以上");
        data.add("70分以上");
        data.add("60分以上");
        return data;
    }

    public static List<String> getNameNum() {
        List<String> data = new ArrayList<>();
        data.add("双名");
        data.add("单名");
        return data;
    }

    /**
     * Five-element filter labels, with 全部 (all) first.
     */
    public static List<String> getwuxinChose() {
        List<String> data = new ArrayList<>();
        data.add("全部");
        data.add("金");
        data.add("木");
        data.add("水");
        data.add("火");
        data.add("土");
        return data;
    }

    /**
     * Targets by index for the getOther entries: 百家姓 opens BJXActivity, while 大吉名 (index 3) and
     * 免费活动 (index 4) both open PayActivity, so the class alone does not say which of the two was
     * chosen.
     */
    public static Class<?>[] getOtherClazz() {
        return new Class<?>[]{BJXActivity.class, SXActivity.class, AutoNameActivity.class, PayActivity.class, PayActivity.class, ZGJMActivity.class};

    }

    /**
     * Maps a getChose label to its threshold as a string, e.g. "95分以上" gives "95"; a label not
     * listed gives null.
     */
    public static Map<String, String> getChoseMap() {
        Map<String, String> data = new HashMap<>();
        data.put("100分", "100");
        data.put("95分以上", "95");
        data.put("90分以上", "90");
        data.put("85分以上", "85");
        data.put("80分以上", "80");
        data.put("75分以上", "75");
        data.put("70分以上", "70");
        data.put("60分以上", "60");
        return data;
    }

    /**
     * Maps a getTimes label to its single hour character, e.g. "23～1点 子时" gives "子"; a HashMap
     * keeps no order, so use getTimes for display order.
     */
    public static Map<String, String> getTimesMap() {
        Map<String, String> data = new HashMap<>();
        data.put("23～1点 子时", "子");
        data.put("1～3点 丑时", "丑");
        data.put("3～5点 寅时", "寅");
        data.put("5～7点 卯时", "卯");
        data.put("7～9点 辰时", "辰");
        data.put("9～11点 巳时", "巳");
        data.put("11～13点 午时", "午");
        data.put("13～15点 未时", "未");
        data.put("15～17点 申时", "申");
        data.put("17～19点 酉时", "酉");
        data.put("19～21点 戌时", "戌");
        data.put("21～23点 亥时", "亥");
        return data;
    }


    /**
     * Transparent divider of width 15, giving spacing with no visible line; the Context only
     * resolves the colour resource.
     */
    public static ItemDivider d16(Context context) {
        return new ItemDivider().setDividerColor(ContextCompat.getColor(context, R.color.transparent)).setDividerWidth(15);
    }

    /**
     * Width-1 divider in the line colour; the chained setters must keep returning the ItemDivider
     * for this to compile.
     */
    public static ItemDivider d1(Context context) {
        return new ItemDivider().setDividerColor(ContextCompat.getColor(context, R.color.line)).setDividerWidth(1);
    }
}
