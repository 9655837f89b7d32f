/*
 * Part of the naming server's stand-in (see NamingServer): the start-up calls: host check,
 * configuration, app info and version with the update file, online status, notices, the price
 * template and the reward activities.
 */
package namingserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import namingserver.NamingServer.Refusal;
import namingserver.NamingServer.Request;

public class AppApi {
    private final NamingServer server;
    /** The newest version the app info names; a test or run raises it to offer an update. */
    public volatile String latestVersion = "1.0.0";
    /** The notices the app shows once each: {id, type, title, content}. */
    public final List<Map<String, Object>> notices = new ArrayList<>();

    AppApi(NamingServer server) {
        this.server = server;
        server.register("/user/api/host/check", request -> "0");
        server.register("/user/api/host/getDomainName", request -> server.baseUrl());
        server.register("/user/api/sso/getConfig", request -> NamingServer.map(
                "auditconfig", NamingServer.json(NamingServer.map("auditchannel", new ArrayList<>(), "auditversion", new ArrayList<>())),
                "adconfig", NamingServer.json(NamingServer.map("ad1", 1, "ad2", 1, "ad3", 1, "ad4", 1))));
        server.register("/user/api/app/onlineStatus", request -> NamingServer.map("onlineStatus", "1"));
        server.register("/user/api/app/getInfo", this::info);
        server.register("/user/api/notice/list", request -> notices);
        server.register("/user/api/cost/template", request -> priceTemplate());
        server.register("/user/api/event/list", request -> events());
        server.register("/download/", this::download);
    }

    /** The update the app info names: a few bytes that stand for the new version's APK. */
    private Object download(Request request) throws Refusal {
        if (!request.path.equals("/download/naming-" + latestVersion + ".apk")) {
            throw new Refusal("没有这个文件");
        }
        return ("naming " + latestVersion).getBytes(StandardCharsets.UTF_8);
    }

    private Object info(Request request) {
        return NamingServer.map("versionName", latestVersion, "updateStatus", 0,
                "modifyContent", "新版本" + latestVersion,
                "downloadUrl", server.baseUrl() + "/download/naming-" + latestVersion + ".apk",
                "qrCodeContent", server.baseUrl() + "/share", "wechat", "naming_kefu",
                "extra", NamingServer.map("freeType", "0"));
    }

    /** The packages and their prices: 三才五格 carries the count ratios. */
    static List<Map<String, Object>> priceTemplate() {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> ratios = new ArrayList<>();
        ratios.add(NamingServer.map("number", "10", "ratio", 1.0f));
        ratios.add(NamingServer.map("number", "20", "ratio", 1.8f));
        ratios.add(NamingServer.map("number", "50", "ratio", 4.0f));
        list.add(NamingServer.map("title", "三才五格", "basePrice", 9.9, "costType", "1", "orderType", "1", "priceRatioList", ratios));
        list.add(NamingServer.map("title", "匹配八字", "basePrice", 6.6, "costType", "2", "orderType", "2", "priceRatioList", ratios));
        list.add(NamingServer.map("title", "过滤音律", "basePrice", 3.3, "costType", "3", "orderType", "3", "priceRatioList", ratios));
        list.add(NamingServer.map("title", "专家起名", "basePrice", 199.0, "costType", "6", "orderType", "6", "priceRatioList", new ArrayList<>()));
        list.add(NamingServer.map("title", "大师起名", "basePrice", 399.0, "costType", "7", "orderType", "7", "priceRatioList", new ArrayList<>()));
        return list;
    }

    /** The reward activities, by type: 1 sign in, 2 bind a phone, 3 share, 4 rate the app, 5 watch a video. */
    static List<Map<String, Object>> events() {
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] events = {{"签到-解锁", "每日签到一次,可解锁3次免费解名", "已完成"}, {"绑定手机号-解锁", "绑定手机号,可解锁5次免费解名", "去绑定"},
                {"分享送秘籍", "分享微信朋友圈,免费送起名秘籍", "去分享"}, {"应用好评送自助起名", "应用市场好评,免费解锁10次自助起名", "去好评"},
                {"看视频-解锁", "看完一段视频,可解锁1次高分起名", "去观看"}};
        for (int i = 0; i < events.length; i++) {
            list.add(NamingServer.map("id", String.valueOf(i + 1), "type", String.valueOf(i + 1), "title", events[i][0],
                    "eventDesc", events[i][1], "buttoDesc", events[i][2]));
        }
        return list;
    }
}
