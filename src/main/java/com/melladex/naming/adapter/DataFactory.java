/*
 * Supplies the fixed data behind the naming screens: menu entries with icons, payment options,
 * picker choices, and maps that turn a picker label into the value sent onward. Several methods
 * work in pairs that must stay in step by exact text or by index. The strings in getTimes,
 * getChose and getChose1 are the keys of getTimesMap, getChoseMap and getBaZiMap. getOtherClazz
 * lines up with getOther by position. Every list method builds a new ArrayList on each call, so
 * callers can change what they get without affecting other callers. The two divider factories
 * resolve their colours from the Context given to them.
 */
package com.melladex.naming.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melladex.naming.R;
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
     * The order here is the contract with getOtherClazz: the entry at index i opens the activity
     * class at the same index, and both have five entries.
     */
    public static List<NameSp> getOther() {
        List<NameSp> list = new ArrayList<>();
        list.add(new NameSp(R.mipmap.bjx_img, "百家姓"));
        list.add(new NameSp(R.mipmap.sx_img, "十二生肖"));
        list.add(new NameSp(R.mipmap.djm_img, "大吉名"));
        list.add(new NameSp(R.mipmap.free_img, "免费活动"));
        list.add(new NameSp(R.mipmap.jm_img, "周公解梦"));
        return list;
    }

    /**
     * NameSpAdapter masks the phone number only on the row whose title equals "绑定手机号" exactly, so
     * renaming that entry turns the masking off.
     */
    public static List<NameSp> getMyitem(Boolean isVip) {

        List<NameSp> list = new ArrayList<>();
        list.add(new NameSp(R.mipmap.buy_img, "我的购买"));
        list.add(new NameSp(R.mipmap.love_img, "我的收藏"));
        list.add(new NameSp(R.mipmap.buy_img, "我的投票"));
        list.add(new NameSp(R.mipmap.buy_img, "查看投票"));
        list.add(new NameSp(R.mipmap.call_img, "绑定手机号"));
        list.add(new NameSp(R.mipmap.quesion_img, "意见反馈"));
        list.add(new NameSp(R.mipmap.us_img, "关于我们"));
        list.add(new NameSp(R.mipmap.call_img, "账号注销"));
        list.add(new NameSp(R.mipmap.up_img, "版本更新"));
        return list;
    }

    /**
     * Each item carries a background image, a title, a description and the button text, in that
     * order.
     */
    public static List<PayOtherItem> getPayOther() {
        List<PayOtherItem> list = new ArrayList<>();
        list.add(new PayOtherItem(R.mipmap.red_bg, "签到-解锁", "每日签到一次,可解锁3次免费解名", "已完成"));
        list.add(new PayOtherItem(R.mipmap.yello_bg, "绑定手机号-解锁", "绑定手机号,可解锁5次免费解名", "去绑定"));
        list.add(new PayOtherItem(R.mipmap.red_bg, "分享送秘籍", "分享微信朋友圈3小时以上,加客服好友发截图,免费送起名秘籍", "去分享"));
        list.add(new PayOtherItem(R.mipmap.yello_bg, "应用好评送自助起名", "应用市场好评,加客服好友发截图,免费解锁10次自助起名", "去好评"));
        return list;
    }


    /**
     * Only the first method is built with true as the boolean argument. The last argument runs "1"
     * to "4" in list order.
     */
    public static List<PayMethod> getMethods() {
        List<PayMethod> list = new ArrayList<>();
        list.add(new PayMethod("高分好名", "25条90分以上的高分好名", true, "1"));
        list.add(new PayMethod("大吉名", "25条90分以上精选好名,考虑音调,组合字义筛选", false, "2"));
        list.add(new PayMethod("起名秘籍", "秘籍包含八字分析,五行生克,生肖喜忌,计算三才五格,起名笔画数推荐等", false, "3"));
        list.add(new PayMethod("天降吉名大礼包", "50条大吉名+起名秘籍+5个精选小名供选择", false, "4"));
        return list;
    }

    /**
     * Lists twelve two-hour ranges in display order, starting from 23–1. Each string is also a key
     * in getTimesMap, including the full-width ～, so any edit must be made in both places.
     */
    public static List<String> getTimes() {
        List<String> list = new ArrayList<>();
        list.add("23～1点 子时");
        list.add("1～3点 丑时");
        list.add("3～5点 寅时");
        list.add("5～7点 卯时");
        list.add("7～9点 辰时");
        list.add("9～11点 巳时");
        list.add("11～13点 午时");
        list.add("13～15点 未时");
        list.add("15～17点 申时");
        list.add("17～19点 酉时");
        list.add("19～21点 戌时");
        list.add("21～23点 亥时");
        return list;
    }

    /**
     * Lists the score thresholds from highest to lowest. The text must match the keys of
     * getChoseMap exactly.
     */
    public static List<String> getChose() {
        List<String> list = new ArrayList<>();
        list.add("95分以上");
        list.add("90分以上");
        list.add("85分以上");
        list.add("80分以上");
        list.add("75分以上");
        list.add("70分以上");
        list.add("60分以上");
        return list;
    }

    /**
     * These labels are the keys of getBaZiMap.
     */
    public static List<String> getChose1() {
        List<String> list = new ArrayList<>();
        list.add("不限");
        list.add("吉");
        list.add("大吉");
        return list;
    }

    public static List<String> getNameNum() {
        List<String> list = new ArrayList<>();
        list.add("双名");
        list.add("单名");
        return list;
    }

    public static List<String> getwuxinChose() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("金");
        list.add("木");
        list.add("水");
        list.add("火");
        list.add("土");
        return list;
    }


    /**
     * Maps each label to its numeric part as a string, for example "85分以上" to "85". A HashMap
     * keeps no order, so display order comes from getChose.
     */
    public static Map<String, String> getChoseMap() {

        Map<String, String> map = new HashMap<>();
        map.put("95分以上", "95");
        map.put("90分以上", "90");
        map.put("85分以上", "85");
        map.put("80分以上", "80");
        map.put("75分以上", "75");
        map.put("70分以上", "70");
        map.put("60分以上", "60");
        return map;
    }

    /**
     * "不限" maps to "无". The other two labels map to themselves.
     */
    public static Map<String, String> getBaZiMap() {

        Map<String, String> map = new HashMap<>();
        map.put("不限", "无");
        map.put("吉", "吉");
        map.put("大吉", "大吉");
        return map;
    }

    /**
     * Maps a range label to its single branch character, for example "23～1点 子时" to "子". A lookup
     * with any other spelling, such as an ASCII tilde, returns null.
     */
    public static Map<String, String> getTimesMap() {

        Map<String, String> map = new HashMap<>();
        map.put("23～1点 子时", "子");
        map.put("1～3点 丑时", "丑");
        map.put("3～5点 寅时", "寅");
        map.put("5～7点 卯时", "卯");
        map.put("7～9点 辰时", "辰");
        map.put("9～11点 巳时", "巳");
        map.put("11～13点 午时", "午");
        map.put("13～15点 未时", "未");
        map.put("15～17点 申时", "申");
        map.put("17～19点 酉时", "酉");
        map.put("19～21点 戌时", "戌");
        map.put("21～23点 亥时", "亥");
        return map;
    }

    /**
     * Entries 2 and 3 both open PayActivity. The array length must stay equal to the size of
     * getOther.
     */
    public static Class<?>[] getOtherClazz() {
        return new Class[]{BJXActivity.class, SXActivity.class, PayActivity.class, PayActivity.class, ZGJMActivity.class};
    }

    /**
     * 透明分割线
     */
    public static ItemDivider d16(Context mContext) {
        // Passes 15 as the divider width and resolves the transparent colour from the given
        // context on every call.
        return new ItemDivider()
                .setDividerColor(ContextCompat.getColor(mContext, R.color.transparent))
                .setDividerWidth(15);
    }

    /**
     * 细线分割线
     */
    public static ItemDivider d1(Context mContext) {
        return new ItemDivider().setDividerColor(ContextCompat.getColor(mContext, R.color.line))
                .setDividerWidth(1);
    }

    public static String getToken() {
        return "YOUR_TOKEN";
    }
}
