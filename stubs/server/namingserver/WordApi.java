/*
 * Part of the naming server's stand-in (see NamingServer): the character dictionary, answered from
 * CharTable: one character's detail, and the characters of an element and/or a stroke count.
 */
package namingserver;

import java.util.ArrayList;
import java.util.List;

import namingserver.CharTable.Char;
import namingserver.NamingServer.Refusal;
import namingserver.NamingServer.Request;

public class WordApi {

    WordApi(NamingServer server) {
        server.register("/user/api/nameword/explain", this::explain);
        server.register("/user/api/nameword/query", this::query);
    }

    private Object explain(Request request) throws Refusal {
        String word = request.require("word", "请输入要查询的汉字");
        Char c = CharTable.of(word.substring(0, word.offsetByCodePoints(0, 1)));
        if (c == null) {
            throw new Refusal("字库中暂无该字");
        }
        return NamingServer.map("zi", c.word, "fanti", c.fanti, "pinyin", c.pinyin, "bihua", String.valueOf(c.strokes),
                "bushou", c.bushou, "wuxing", c.wuxing, "jijie", c.meaning, "jixiong", c.jixiong);
    }

    /** wuxing ("全部" or empty: any) and fantiBihua (empty: any) filter the table. */
    private Object query(Request request) {
        String wuxing = request.get("wuxing");
        int strokes = request.getInt("fantiBihua", 0);
        List<Object> list = new ArrayList<>();
        for (Char c : CharTable.all()) {
            if ((wuxing.isEmpty() || "全部".equals(wuxing) || wuxing.equals(c.wuxing)) && (strokes == 0 || strokes == c.strokes)) {
                list.add(NamingServer.map("word", c.word, "fanti", c.fanti));
            }
        }
        return list;
    }
}
