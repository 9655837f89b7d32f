/*
 * Part of the naming server's stand-in (see NamingServer): names and their analysis, made from a
 * small character table (strokes as the 五格 count them, element, radical, meaning), and the
 * user's word library for self-service naming.
 */
package namingserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import namingserver.NamingServer.Refusal;
import namingserver.NamingServer.Request;

public class NamingApi {
    /** 字,拼音,笔画,五行,部首,性别 (1 boy, 2 girl, 0 both),释义 */
    private static final String[] TABLE = {
            "张,zhāng,11,火,弓,0,姓", "王,wáng,4,土,玉,0,姓", "李,lǐ,7,火,木,0,姓", "赵,zhào,14,火,走,0,姓",
            "刘,liú,15,火,刀,0,姓", "陈,chén,16,火,阜,0,姓", "杨,yáng,13,木,木,0,姓", "黄,huáng,12,土,黄,0,姓",
            "吴,wú,7,木,口,0,姓", "周,zhōu,8,金,口,0,姓",
            "浩,hào,11,水,水,1,水势盛大,喻胸怀宽广", "宇,yǔ,6,土,宀,1,屋宇天地,喻气度恢宏",
            "轩,xuān,10,土,车,1,高昂轩昂,喻气宇不凡", "睿,ruì,14,金,目,1,通达明智,喻聪慧过人",
            "泽,zé,17,水,水,1,恩泽润物,喻仁厚惠人", "博,bó,12,水,十,1,广博多闻,喻学识渊博",
            "明,míng,8,火,日,0,光明清朗,喻心地光明", "子,zǐ,3,水,子,0,子嗣后代,喻德才兼备之人",
            "安,ān,6,土,宀,0,平安安定,喻一生顺遂", "晨,chén,11,金,日,0,清晨朝阳,喻朝气蓬勃",
            "嘉,jiā,14,木,口,0,美好嘉许,喻品行美善", "文,wén,4,水,文,0,文采文雅,喻知书达理",
            "宁,níng,14,火,宀,0,安宁宁静,喻心境平和", "欣,xīn,8,木,欠,2,欣喜欢悦,喻快乐开朗",
            "怡,yí,9,土,心,2,和悦怡然,喻心情舒畅", "雅,yǎ,12,木,隹,2,高雅端庄,喻气质不俗",
            "琪,qí,13,木,玉,2,美玉琪树,喻珍贵美好", "婷,tíng,12,火,女,2,美好婷婷,喻姿态美丽",
            "涵,hán,12,水,水,2,包容涵养,喻有修养", "悦,yuè,11,金,心,2,喜悦愉快,喻乐观豁达",
            "诗,shī,13,金,言,2,诗书诗意,喻才情出众", "瑶,yáo,15,火,玉,2,美玉瑶琴,喻美好珍贵",
    };
    /** The numbers the 五格 count as lucky (吉), of 1..81. */
    private static final Set<Integer> LUCKY = new HashSet<>(Arrays.asList(1, 3, 5, 6, 7, 8, 11, 13, 15, 16, 17,
            18, 21, 23, 24, 25, 29, 31, 32, 33, 35, 37, 39, 41, 45, 47, 48, 52, 57, 61, 63, 65, 67, 68, 81));
    private static final String ZODIAC = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    /** Per zodiac: the radicals it likes | the radicals it avoids. */
    private static final String[] ZODIAC_RADICALS = {"宀口米豆|午马火日", "水草田车|心日山羊", "山王木衣|日口草火",
            "月草木宀|日酉鸡山", "日水王宀|山犬田草", "口宀木虫|亥人火山", "草木衣马|子水田车", "草田木门|牛犬水心",
            "木王口宀|寅山火刀", "米豆山宀|卯犬日月", "宀人马亻|辰口酉言", "水豆米宀|巳山刀石"};

    private final NamingServer server;
    private final Map<String, String[]> chars = new LinkedHashMap<>();
    private final Map<String, String> wordLibraries = new LinkedHashMap<>();
    /** How many batches each user has had, so that each asks for the next names. */
    private final Map<String, Integer> batches = new LinkedHashMap<>();

    NamingApi(NamingServer server) {
        this.server = server;
        for (String row : TABLE) {
            String[] c = row.split(",", 7);
            chars.put(c[0], c);
        }
        server.register("/user/api/naming/make2", request -> names(request, null));
        server.register("/user/api/naming/customMake", request -> names(request, request.require("userWords", "请输入字库")));
        server.register("/user/api/naming/explain2", this::explain);
        // 八字 stays locked: no order can be paid here
        server.register("/user/api/naming/baziGrade", request -> {
            server.users.caller(request);
            throw new Refusal("请先解锁");
        });
        server.register("/user/api/wordlib/query", request ->
                NamingServer.map("userWord", wordLibraries.getOrDefault(server.users.caller(request).userId, "")));
        server.register("/user/api/wordlib/save", request -> {
            wordLibraries.put(server.users.caller(request).userId, request.require("userWord", "字库为空"));
            return "";
        });
    }

    private String[] character(String zi) throws Refusal {
        String[] c = chars.get(zi);
        if (c == null) {
            throw new Refusal("暂不支持的字:" + zi);
        }
        return c;
    }

    /** Strokes of a one-character surname and a given name of one or two characters. */
    private int[] strokes(String surname, String given) throws Refusal {
        if (surname.length() != 1 || given.isEmpty() || given.length() > 2) {
            throw new Refusal("暂只支持单姓、一到两字的名");
        }
        String name = surname + given;
        int[] s = new int[name.length()];
        for (int i = 0; i < s.length; i++) {
            s[i] = Integer.parseInt(character(name.substring(i, i + 1))[2]);
        }
        return s;
    }

    /** Names of the surname and the table's characters (only those in words, when given). */
    private synchronized Object names(Request request, String words) throws Refusal {
        UserApi.User user = server.users.caller(request);
        String surname = request.require("surname", "请输入姓氏");
        String birthday = request.require("birthday", "请选择出生日期");
        String gender = request.get("gender");
        boolean single = "1".equals(request.get("nameType"));
        int min = request.getInt("min", 0);
        int max = request.getInt("max", 100);
        int num = request.getInt("num", 10);
        List<String[]> given = new ArrayList<>();
        for (String[] c : chars.values()) {
            boolean fits = words == null ? "0".equals(c[5]) || c[5].equals(gender) : words.contains(c[0]);
            if (!"姓".equals(c[6]) && fits) {
                given.add(c);
            }
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (String[] a : given) {
            for (String[] b : single ? Collections.singletonList((String[]) null) : given) {
                if (b == a) {
                    continue;
                }
                String shortName = a[0] + (b == null ? "" : b[0]);
                int grade = grade(wuge(strokes(surname, shortName), single));
                if (grade >= min && grade <= max) {
                    all.add(NamingServer.map("name", surname + shortName, "shortName", shortName, "surname", surname,
                            "birthday", birthday, "gender", gender, "pinyin", a[1] + (b == null ? "" : " " + b[1]),
                            "nameWuxing", a[3] + (b == null ? "" : b[3]), "grade", String.valueOf(grade), "collect", 0));
                }
            }
        }
        int batch = batches.merge(user.userId, 1, Integer::sum) - 1;
        List<Map<String, Object>> names = new ArrayList<>();
        for (int i = 0; i < num && i < all.size(); i++) {
            names.add(all.get((batch * num + i) % all.size()));
        }
        return NamingServer.map("names", names, "gender", gender, "zodiac", ZODIAC.charAt(Math.floorMod(year(birthday) - 4, 12)) + "",
                "birthday", birthday, "namingnum", user.namingnum, "customnum", user.customnum);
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
        return LUCKY.contains(n > 81 ? n - 80 : n);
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

    /** The year of the birth date ("yyyy-MM-dd HH:mm") as the zodiac counts it: from 立春, Feb 4. */
    private static int year(String birthday) throws Refusal {
        try {
            return Integer.parseInt(birthday.substring(0, 4)) - (birthday.substring(5, 10).compareTo("02-04") < 0 ? 1 : 0);
        } catch (RuntimeException e) {
            throw new Refusal("出生日期格式不正确");
        }
    }

    private Object explain(Request request) throws Refusal {
        String surname = request.require("surname", "姓氏不能为空");
        String shortName = request.require("shortName", "名字不能为空");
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
            String[] c = character(name.substring(i, i + 1));
            interpret.add(NamingServer.map("zi", c[0], "pinyin", c[1], "wuxing", c[3], "jijie", c[6],
                    "bushou", c[4], "bihua", c[2]));
            strokes.add(NamingServer.map("zi", c[0], "bihua", c[2]));
        }
        String sancai = element(wuge[2]) + element(wuge[1]) + element(wuge[3]);
        int year = year(birthday);
        char zodiac = ZODIAC.charAt(Math.floorMod(year - 4, 12));
        String[] radicals = ZODIAC_RADICALS[ZODIAC.indexOf(zodiac)].split("\\|");
        Map<String, Object> explain = NamingServer.map("grade", String.valueOf(grade(wuge)), "wuxing", sancai,
                "jixiong", luckyCount >= 3 ? "吉" : "凶", "birthday", birthday,
                "lunarBirthday", "甲乙丙丁戊己庚辛壬癸".charAt(Math.floorMod(year - 4, 10)) + "" + "子丑寅卯辰巳午未申酉戌亥".charAt(Math.floorMod(year - 4, 12)) + "年",
                "zodiac", zodiac + "", "explain", name + "的五格有" + luckyCount + "格为吉",
                "sancaiExplain", "三才配置:" + sancai, "xiyong", "属" + zodiac + "喜用:" + radicals[0],
                "jiyong", "属" + zodiac + "忌用:" + radicals[1], "interpret", interpret, "strokes", strokes, "wuge", wugeList);
        return NamingServer.map("explain", explain, "explainnum", 100);
    }
}
