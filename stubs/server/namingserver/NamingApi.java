/*
 * Part of the naming server's stand-in (see NamingServer): names made of the character table's
 * characters and their analysis (五格 from the strokes, 三才, the zodiac's likes, and the 八字 once
 * the user has paid for it), and the user's word library for self-service naming.
 */
package namingserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import namingserver.NamingServer.Refusal;
import namingserver.NamingServer.Request;

public class NamingApi {
    /** Per zodiac, 鼠 to 猪: the radicals it likes | the radicals it avoids. */
    private static final String[] ZODIAC_RADICALS = {"宀口米豆|午马火日", "水草田车|心日山羊", "山王木衣|日口草火",
            "月草木宀|日酉鸡山", "日水王宀|山犬田草", "口宀木虫|亥人火山", "草木衣马|子水田车", "草田木门|牛犬水心",
            "木王口宀|寅山火刀", "米豆山宀|卯犬日月", "宀人马亻|辰口酉言", "水豆米宀|巳山刀石"};

    /** The order type that unlocks 八字: the one the 八字 page's pay panel asks PayOtherDialog for. */
    static final String BAZI_ORDER = "3";

    private final NamingServer server;
    /** Each user's word library, by userId. */
    public final Map<String, String> wordLibraries = new LinkedHashMap<>();
    /** How many batches each user has had, so that each asks for the next names. */
    private final Map<String, Integer> batches = new LinkedHashMap<>();

    NamingApi(NamingServer server) {
        this.server = server;
        server.register("/user/api/naming/make2", request -> names(request, null));
        server.register("/user/api/naming/customMake", request -> names(request, request.require("userWords", "请输入字库")));
        server.register("/user/api/naming/gaofenMake", this::highScoreNames);
        server.register("/user/api/naming/explain2", this::explain);
        server.register("/user/api/naming/baziGrade", this::baziGrade);
        server.register("/user/api/wordlib/query", request ->
                NamingServer.map("userWord", wordLibraries.getOrDefault(server.users.caller(request).userId, "")));
        server.register("/user/api/wordlib/save", request -> {
            wordLibraries.put(server.users.caller(request).userId, request.require("userWord", "字库为空"));
            return "";
        });
    }

    private static CharTable.Char character(String zi) throws Refusal {
        CharTable.Char c = CharTable.of(zi);
        if (c == null) {
            throw new Refusal("暂不支持的字:" + zi);
        }
        return c;
    }

    /** Strokes of a one-character surname and a given name of one or two characters. */
    private static int[] strokes(String surname, String given) throws Refusal {
        if (surname.length() != 1 || given.isEmpty() || given.length() > 2) {
            throw new Refusal("暂只支持单姓、一到两字的名");
        }
        String name = surname + given;
        int[] s = new int[name.length()];
        for (int i = 0; i < s.length; i++) {
            s[i] = character(name.substring(i, i + 1)).strokes;
        }
        return s;
    }

    /** Names of the surname and the table's characters (only those in words, when given). */
    synchronized Object names(Request request, String words) throws Refusal {
        UserApi.User user = server.users.caller(request);
        String surname = request.require("surname", "请输入姓氏");
        String birthday = request.require("birthday", "请选择出生日期");
        String gender = request.get("gender");
        boolean single = "1".equals(request.get("nameType"));
        int min = request.getInt("min", 0);
        int max = request.getInt("max", 100);
        int num = request.getInt("num", 10);
        List<CharTable.Char> given = new ArrayList<>();
        for (CharTable.Char c : CharTable.givenNames()) {
            if ("吉".equals(c.jixiong) && (words == null || words.contains(c.word))) {
                given.add(c);
            }
        }
        character(surname.substring(0, 1)); // refuses a surname the table lacks, even when no name is made
        List<Map<String, Object>> all = new ArrayList<>();
        for (CharTable.Char a : given) {
            for (CharTable.Char b : single ? Collections.singletonList((CharTable.Char) null) : given) {
                if (b == a) {
                    continue;
                }
                String shortName = a.word + (b == null ? "" : b.word);
                int grade = grade(wuge(strokes(surname, shortName), single));
                if (grade >= min && grade <= max) {
                    Map<String, Object> scored = scored(surname, surname + shortName);
                    all.add(NamingServer.map("name", surname + shortName, "shortName", shortName, "surname", surname,
                            "birthday", birthday, "gender", gender, "pinyin", scored.get("pinyin"),
                            "nameWuxing", scored.get("wuxing"), "grade", scored.get("grade"), "collect", 0));
                }
            }
        }
        Collections.shuffle(all, new Random((surname + birthday + gender).hashCode()));
        int batch = batches.merge(user.userId, 1, Integer::sum) - 1;
        List<Map<String, Object>> names = new ArrayList<>();
        for (int i = 0; i < num && i < all.size(); i++) {
            names.add(all.get((batch * num + i) % all.size()));
        }
        return NamingServer.map("names", names, "gender", gender, "zodiac", bazi(birthday).zodiac,
                "birthday", birthday, "namingnum", user.namingnum, "customnum", user.customnum);
    }

    /**
     * 高分好名 (the older name list): names of 90 and more, for members (userType 1: a phone is
     * bound) or while bought high-score batches last.
     */
    @SuppressWarnings("unchecked")
    private synchronized Object highScoreNames(Request request) throws Refusal {
        UserApi.User user = server.users.caller(request);
        if (user.hiscorenum == 0 && user.phone.isEmpty()) {
            throw new Refusal("高分起名次数已用完");
        }
        request.params.put("min", "90");
        request.params.put("max", "100");
        Map<String, Object> data = (Map<String, Object>) names(request, null);
        user.hiscorenum = Math.max(0, user.hiscorenum - 1);
        data.put("hiscorenum", user.hiscorenum);
        return data;
    }

    /** The grade, pinyin and 五行 of a name (the surname, then the given name, or the given name alone) for the names list and collections. */
    static Map<String, Object> scored(String surname, String name) throws Refusal {
        String shortName = name.startsWith(surname) ? name.substring(surname.length()) : name;
        int[] strokes = strokes(surname, shortName);
        StringBuilder pinyin = new StringBuilder();
        StringBuilder wuxing = new StringBuilder();
        for (int i = 0; i < strokes.length; i++) {
            CharTable.Char c = character((surname + shortName).substring(i, i + 1));
            pinyin.append(i == 0 ? "" : " ").append(c.pinyin);
            wuxing.append(c.wuxing);
        }
        return NamingServer.map("grade", String.valueOf(grade(wuge(strokes, shortName.length() == 1))),
                "pinyin", pinyin.toString(), "wuxing", wuxing.toString());
    }

    /** 总, 人, 天, 地, 外 of a one-character surname. */
    private static int[] wuge(int[] s, boolean single) {
        int given = single ? s[1] : s[1] + s[2];
        int ren = s[0] + s[1];
        int tian = s[0] + 1;
        int di = single ? s[1] + 1 : given;
        return new int[]{s[0] + given, ren, tian, di, tian + di - ren};
    }

    private static boolean lucky(int n) {
        return OrderApi.GOOD.contains(n > 81 ? n - 80 : n);
    }

    /** 60, and 8 more for each lucky grid. */
    private static int grade(int[] wuge) {
        int grade = 60;
        for (int n : wuge) {
            grade += lucky(n) ? 8 : 0;
        }
        return grade;
    }

    private static String element(int n) {
        return "水木木火火土土金金水".substring(n % 10, n % 10 + 1);
    }

    private static Bazi bazi(String birthday) throws Refusal {
        try {
            return new Bazi(birthday);
        } catch (RuntimeException e) {
            throw new Refusal("出生日期格式不正确");
        }
    }

    private Object explain(Request request) throws Refusal {
        String surname = request.require("surname", "姓氏不能为空");
        // the older analysis screen (NameInfoActivity) sends the whole name as name
        String shortName = request.get("shortName").isEmpty() && request.get("name").startsWith(surname)
                ? request.get("name").substring(surname.length()) : request.require("shortName", "名字不能为空");
        String birthday = request.require("birthday", "请选择生辰");
        String name = surname + shortName;
        int[] wuge = wuge(strokes(surname, shortName), shortName.length() == 1);
        String[] titles = {"总格", "人格", "天格", "地格", "外格"};
        String[] meaning = {"一生的总运", "性格与主运", "祖上与先天", "前半生与家庭", "人际与外缘"};
        List<Map<String, Object>> wugeList = new ArrayList<>();
        int luckyCount = 0;
        for (int i = 0; i < 5; i++) {
            String jixiong = lucky(wuge[i]) ? "吉" : "凶";
            luckyCount += lucky(wuge[i]) ? 1 : 0;
            wugeList.add(NamingServer.map("title", titles[i], "wuge", String.valueOf(wuge[i]), "jixiong", jixiong,
                    "detailExplain", titles[i] + wuge[i] + "属" + element(wuge[i]) + "," + jixiong + "数",
                    "shuoming", titles[i] + "主" + meaning[i]));
        }
        List<Map<String, Object>> interpret = new ArrayList<>();
        List<Map<String, Object>> strokes = new ArrayList<>();
        for (int i = 0; i < name.length(); i++) {
            CharTable.Char c = character(name.substring(i, i + 1));
            interpret.add(NamingServer.map("zi", c.word, "pinyin", c.pinyin, "wuxing", c.wuxing, "jijie", c.meaning,
                    "bushou", c.bushou, "bihua", String.valueOf(c.strokes)));
            strokes.add(NamingServer.map("zi", c.word, "bihua", String.valueOf(c.strokes)));
        }
        String sancai = element(wuge[2]) + element(wuge[1]) + element(wuge[3]);
        Bazi bazi = bazi(birthday);
        String[] radicals = ZODIAC_RADICALS[Bazi.ZODIAC.indexOf(bazi.zodiac)].split("\\|");
        Map<String, Object> explain = NamingServer.map("grade", String.valueOf(grade(wuge)), "wuxing", sancai,
                "jixiong", luckyCount >= 3 ? "吉" : "凶", "birthday", birthday,
                "lunarBirthday", bazi.pillars[0] + "年", "zodiac", bazi.zodiac, "explain", name + "的五格有" + luckyCount + "格为吉",
                "sancaiExplain", "三才配置:" + sancai, "xiyong", "属" + bazi.zodiac + "喜用:" + radicals[0],
                "jiyong", "属" + bazi.zodiac + "忌用:" + radicals[1], "interpret", interpret, "strokes", strokes, "wuge", wugeList);
        return NamingServer.map("explain", explain, "explainnum", 100);
    }

    /** The pillars of the birthday, the day master's strength and how the given name's elements suit it. */
    private Object baziGrade(Request request) throws Refusal {
        if (!server.orders.paid(server.users.caller(request).userId, BAZI_ORDER)) {
            throw new Refusal("请先解锁");
        }
        String name = request.require("name", "姓名不能为空");
        Bazi bazi = bazi(request.require("birthday", "请选择生辰"));
        String[] titles = {"年柱", "月柱", "日柱", "时柱"};
        String[] wuxing = bazi.wuxing().split(" ");
        List<Map<String, Object>> pillars = new ArrayList<>();
        for (int i = 0; i < bazi.pillars.length; i++) {
            pillars.add(NamingServer.map("title", titles[i], "ganzhi", bazi.pillars[i], "wuxing", wuxing[i], "nayin", Bazi.nayin(bazi.pillars[i])));
        }
        // 同类: the day master's element and the one that generates it; 异类: the other three
        char day = Bazi.GAN_WUXING.charAt(Bazi.GAN.indexOf(bazi.pillars[2].charAt(0)));
        char mother = Bazi.SHENG.charAt((Bazi.SHENG.indexOf(day) + 4) % 5);
        int[] counts = bazi.counts();
        StringBuilder count = new StringBuilder();
        StringBuilder yilei = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            char e = Bazi.ELEMENTS.charAt(i);
            count.append(i == 0 ? "" : " ").append(e).append(counts[i]);
            yilei.append(e == day || e == mother ? "" : String.valueOf(e));
        }
        double tong = (counts[Bazi.ELEMENTS.indexOf(day)] + counts[Bazi.ELEMENTS.indexOf(mother)]) / (bazi.pillars.length * 2.0);
        String xiyong = tong >= 0.5 ? yilei.toString() : "" + day + mother;
        StringBuilder nameWuxing = new StringBuilder();
        int suited = 0;
        for (int i = 0; i < name.length(); i++) {
            char e = character(name.substring(i, i + 1)).wuxing.charAt(0);
            nameWuxing.append(e);
            suited += i > 0 && xiyong.indexOf(e) >= 0 ? 1 : 0;
        }
        return NamingServer.map("name", name, "nameWuxing", nameWuxing.toString(), "bazi", pillars, "count", count.toString(),
                "zhuStrenth", String.valueOf(day), "tongStrenth", String.valueOf(mother), "yileiWuxing", yilei.toString(),
                "tongFactor", tong, "yiFactor", 1 - tong, "compScore", 2 * tong - 1,
                "compreAnals", "日主属" + day + ",八字" + (tong >= 0.5 ? "偏旺" : "偏弱") + ",喜用" + xiyong,
                "detailAnals", String.join(" ", bazi.pillars) + "\n五行:" + bazi.wuxing(),
                "baziGrade", String.valueOf(60 + 40 * suited / Math.max(1, name.length() - 1)));
    }
}
