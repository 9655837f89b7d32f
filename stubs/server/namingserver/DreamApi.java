/*
 * Part of the naming server's stand-in (see NamingServer): 周公解梦, the dream explained from the
 * keywords of a small table that the dream's words contain.
 */
package namingserver;

import java.util.LinkedHashMap;
import java.util.Map;

import namingserver.NamingServer.Refusal;
import namingserver.NamingServer.Request;

public class DreamApi {
    private static final Map<String, String> KEYWORDS = new LinkedHashMap<>();

    static {
        KEYWORDS.put("蛇", "梦见蛇，主得财，也提醒留意身边的小人。");
        KEYWORDS.put("龙", "梦见龙，主事业腾达，贵人相助。");
        KEYWORDS.put("鱼", "梦见鱼，主年年有余，财运渐旺。");
        KEYWORDS.put("水", "梦见清水，主心境平和，财源滚滚；浑水则宜谨慎行事。");
        KEYWORDS.put("火", "梦见火，主事业兴旺，红红火火。");
        KEYWORDS.put("牙", "梦见掉牙，主挂念家中长辈，宜多关心亲人。");
        KEYWORDS.put("飞", "梦见飞翔，主志向高远，近期压力将得到释放。");
        KEYWORDS.put("钱", "梦见捡钱，主意外之喜，但不可贪心。");
        KEYWORDS.put("考试", "梦见考试，主近来心有压力，做事宜准备充分。");
        KEYWORDS.put("下雨", "梦见下雨，主烦恼洗去，好事将近。");
        KEYWORDS.put("孩子", "梦见孩子，主有新的开始，家中添喜。");
        KEYWORDS.put("花", "梦见花开，主人缘旺盛，感情顺利。");
    }

    DreamApi(NamingServer server) {
        server.register("/user/api/oneiromancy/explain", this::explain);
    }

    private Object explain(Request request) throws Refusal {
        String title = request.require("title", "请输入梦境关键词");
        StringBuilder message = new StringBuilder();
        for (Map.Entry<String, String> entry : KEYWORDS.entrySet()) {
            if (title.contains(entry.getKey())) {
                message.append(message.length() == 0 ? "" : "\n").append(entry.getValue());
            }
        }
        if (message.length() == 0) {
            throw new Refusal("暂无“" + title + "”的解梦，请换个关键词");
        }
        return NamingServer.map("title", title, "message", message.toString());
    }
}
