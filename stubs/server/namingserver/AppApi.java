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
        // "0": the address the app uses is this server's; otherwise the app asks getDomainName
        server.register("/user/api/host/check", request -> server.baseUrl().equals(request.get("domainName")) ? "0" : "1");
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
                "qrCodeContent", server.baseUrl() + "/share", "wechat", "客服微信:naming_kefu",
                "extra", NamingServer.map("freeType", "0"));
    }

    /**
     * The packages and their prices, by orderType: "0" the package of PayActivity (its services found
     * by title, costType the code the orders list reads, 三才五格 carrying the name counts, "0" no
     * limit), "1" self-service counts (PayAutoActivity), "2" 解名, "3" 八字, "4" 加急 (PayOtherDialog),
     * "6" and "7" the experts' packages.
     */
    static List<Map<String, Object>> priceTemplate() {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> ratios = new ArrayList<>();
        ratios.add(NamingServer.map("number", "10", "ratio", 1.0f));
        ratios.add(NamingServer.map("number", "20", "ratio", 1.8f));
        ratios.add(NamingServer.map("number", "50", "ratio", 4.0f));
        ratios.add(NamingServer.map("number", "0", "ratio", 6.0f));
        List<Map<String, Object>> counts = new ArrayList<>();
        counts.add(NamingServer.map("number", "10", "ratio", 1.0f));
        counts.add(NamingServer.map("number", "30", "ratio", 2.5f));
        counts.add(NamingServer.map("number", "100", "ratio", 6.0f));
        String[][] entries = {{"三才五格", "9.9", "0", "0"}, {"匹配八字", "6.6", "1", "0"}, {"过滤音律", "3.3", "2", "0"},
                {"自助起名次数", "3.0", "", "1"}, {"解名次数(20次)", "6.6", "", "2"}, {"八字详批解锁", "9.9", "", "3"},
                {"订单加急", "29.9", "", "4"}, {"专家起名", "199.0", "6", "6"}, {"大师起名", "399.0", "7", "7"}};
        for (String[] e : entries) {
            list.add(NamingServer.map("title", e[0], "basePrice", Double.parseDouble(e[1]), "costType", e[2], "orderType", e[3],
                    "priceRatioList", e[0].equals("三才五格") ? ratios : e[3].equals("1") ? counts : new ArrayList<>()));
        }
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
