/*
 * Part of the naming server's stand-in (see NamingServer): the character table that the
 * dictionary, and the names, 五格 numbers and 八字 worked out later, are built from. Strokes are
 * counted as naming counts them: the traditional form by 康熙字典 (氵 as 水 4, 艹 as 艸 6, 王 as 玉 5,
 * 月 as 肉 6, 阝 as 阜 8 on the left and 邑 7 on the right).
 */
package namingserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CharTable {

    /** One character: simplified and traditional form, pinyin, 五行, 康熙 strokes, 部首, 字义, 吉凶. */
    public static final class Char {
        public final String word;
        public final String fanti;
        public final String pinyin;
        public final String wuxing;
        public final int strokes;
        public final String bushou;
        public final String meaning;
        public final String jixiong;

        Char(String word, String fanti, String pinyin, String wuxing, int strokes, String bushou, String meaning, String jixiong) {
            this.word = word;
            this.fanti = fanti;
            this.pinyin = pinyin;
            this.wuxing = wuxing;
            this.strokes = strokes;
            this.bushou = bushou;
            this.meaning = meaning;
            this.jixiong = jixiong;
        }
    }

    private static final List<Char> ALL = new ArrayList<>();
    /** Where the given-name characters start, after the surnames. */
    private static final int FIRST_GIVEN;

    private static void add(String word, String fanti, String pinyin, String wuxing, int strokes, String bushou, String meaning) {
        add(word, fanti, pinyin, wuxing, strokes, bushou, meaning, "吉");
    }

    private static void add(String word, String fanti, String pinyin, String wuxing, int strokes, String bushou, String meaning, String jixiong) {
        ALL.add(new Char(word, fanti, pinyin, wuxing, strokes, bushou, meaning, jixiong));
    }

    static {
        // surnames
        add("赵", "趙", "zhào", "火", 14, "走", "古国名；姓");
        add("钱", "錢", "qián", "金", 16, "金", "货币；财物");
        add("孙", "孫", "sūn", "水", 10, "子", "儿子的子女；后代");
        add("李", "李", "lǐ", "木", 7, "木", "李树，果实可食");
        add("周", "周", "zhōu", "金", 8, "口", "周全；周到；朝代名");
        add("吴", "吳", "wú", "木", 7, "口", "古国名；大声说话");
        add("郑", "鄭", "zhèng", "火", 19, "邑", "郑重；古国名");
        add("王", "王", "wáng", "土", 4, "玉", "君主；首领");
        add("冯", "馮", "féng", "水", 12, "馬", "马行疾；姓");
        add("陈", "陳", "chén", "火", 16, "阜", "陈列；陈述");
        add("蒋", "蔣", "jiǎng", "木", 17, "艸", "菰草；古国名");
        add("沈", "沈", "shěn", "水", 8, "水", "沉没；深沉");
        add("韩", "韓", "hán", "水", 17, "韋", "井垣；古国名");
        add("杨", "楊", "yáng", "木", 13, "木", "杨树；扬起");
        add("朱", "朱", "zhū", "木", 6, "木", "大红色");
        add("许", "許", "xǔ", "木", 11, "言", "允许；称赞");
        add("何", "何", "hé", "水", 7, "人", "什么；担负");
        add("吕", "呂", "lǚ", "火", 7, "口", "古代乐律；脊骨");
        add("张", "張", "zhāng", "火", 11, "弓", "张开；扩大");
        add("孔", "孔", "kǒng", "木", 4, "子", "小洞；很；甚");
        add("曹", "曹", "cáo", "金", 11, "曰", "等；辈；官署");
        add("刘", "劉", "liú", "火", 15, "刀", "兵器；杀戮");
        add("黄", "黃", "huáng", "土", 12, "黃", "黄色；黄金");
        add("林", "林", "lín", "木", 8, "木", "树林；众多");
        add("高", "高", "gāo", "木", 10, "高", "高大；高尚");
        add("马", "馬", "mǎ", "火", 10, "馬", "马；大");
        add("罗", "羅", "luó", "火", 20, "网", "网罗；罗列");
        add("郭", "郭", "guō", "木", 15, "邑", "外城");
        add("胡", "胡", "hú", "土", 11, "肉", "长寿；胡须");
        add("徐", "徐", "xú", "金", 10, "彳", "缓慢；安稳");
        // given names
        FIRST_GIVEN = ALL.size();
        add("子", "子", "zǐ", "水", 3, "子", "孩子；古代对男子的尊称");
        add("文", "文", "wén", "水", 4, "文", "文字；文采；文雅");
        add("明", "明", "míng", "火", 8, "日", "光明；明亮；聪明");
        add("华", "華", "huá", "水", 14, "艸", "光彩；繁盛；精华");
        add("国", "國", "guó", "木", 11, "囗", "国家；邦国");
        add("伟", "偉", "wěi", "土", 11, "人", "大；壮美；卓越");
        add("芳", "芳", "fāng", "木", 10, "艸", "花草的香气；美好的");
        add("敏", "敏", "mǐn", "水", 11, "攴", "敏捷；聪慧");
        add("静", "靜", "jìng", "金", 16, "青", "安静；沉静；文雅");
        add("丽", "麗", "lì", "火", 19, "鹿", "美丽；华丽");
        add("强", "強", "qiáng", "木", 11, "弓", "强壮；有力");
        add("磊", "磊", "lěi", "土", 15, "石", "石头众多；光明磊落");
        add("军", "軍", "jūn", "木", 9, "車", "军队；军人");
        add("洋", "洋", "yáng", "水", 10, "水", "盛大；海洋");
        add("勇", "勇", "yǒng", "土", 9, "力", "勇敢；果断");
        add("杰", "傑", "jié", "木", 12, "人", "才能出众的人；杰出");
        add("娟", "娟", "juān", "木", 10, "女", "秀美；美好");
        add("涛", "濤", "tāo", "水", 18, "水", "大波浪");
        add("浩", "浩", "hào", "水", 11, "水", "水盛大；广大");
        add("宇", "宇", "yǔ", "土", 6, "宀", "屋檐；天地四方");
        add("轩", "軒", "xuān", "土", 10, "車", "高大；气度不凡");
        add("梓", "梓", "zǐ", "木", 11, "木", "梓树；故乡");
        add("涵", "涵", "hán", "水", 12, "水", "包容；涵养");
        add("欣", "欣", "xīn", "木", 8, "欠", "喜悦；欣欣向荣");
        add("怡", "怡", "yí", "土", 9, "心", "和悦；愉快");
        add("晨", "晨", "chén", "金", 11, "日", "清晨；早晨");
        add("瑞", "瑞", "ruì", "金", 14, "玉", "吉祥；祥瑞");
        add("博", "博", "bó", "水", 12, "十", "广博；博学");
        add("嘉", "嘉", "jiā", "木", 14, "口", "美好；嘉许");
        add("雨", "雨", "yǔ", "水", 8, "雨", "雨水；润泽");
        add("泽", "澤", "zé", "水", 17, "水", "恩泽；水聚之处");
        add("思", "思", "sī", "金", 9, "心", "思考；想念");
        add("佳", "佳", "jiā", "木", 8, "人", "美好；优秀");
        add("雅", "雅", "yǎ", "木", 12, "隹", "高雅；规范");
        add("婷", "婷", "tíng", "火", 12, "女", "美好；姿态美");
        add("诗", "詩", "shī", "金", 13, "言", "诗歌；诗意");
        add("琪", "琪", "qí", "木", 13, "玉", "美玉");
        add("晓", "曉", "xiǎo", "火", 16, "日", "天明；知晓");
        add("俊", "俊", "jùn", "火", 9, "人", "才智出众；容貌秀美");
        add("昊", "昊", "hào", "火", 8, "日", "广大的天");
        add("然", "然", "rán", "金", 12, "火", "如此；燃烧");
        add("天", "天", "tiān", "火", 4, "大", "天空；自然");
        add("安", "安", "ān", "土", 6, "宀", "平安；安定");
        add("一", "一", "yī", "土", 1, "一", "数之始；专一");
        add("心", "心", "xīn", "金", 4, "心", "心意；中心");
        add("志", "志", "zhì", "火", 7, "心", "志向；意志");
        add("鑫", "鑫", "xīn", "金", 24, "金", "财富兴盛");
        add("金", "金", "jīn", "金", 8, "金", "金属；珍贵");
        add("森", "森", "sēn", "木", 12, "木", "树木众多；繁密");
        add("炎", "炎", "yán", "火", 8, "火", "火光上升；炎热");
        add("烨", "燁", "yè", "火", 16, "火", "火光很盛；光辉灿烂");
        add("坤", "坤", "kūn", "土", 8, "土", "大地；柔顺");
        add("山", "山", "shān", "土", 3, "山", "山岳；稳重");
        add("海", "海", "hǎi", "水", 11, "水", "海洋；广大");
        add("冰", "冰", "bīng", "水", 6, "水", "冰；寒冷；洁白", "凶");
        add("月", "月", "yuè", "木", 4, "月", "月亮");
        add("悦", "悅", "yuè", "金", 11, "心", "喜悦；愉快");
        add("清", "清", "qīng", "水", 12, "水", "清澈；纯洁");
        add("白", "白", "bái", "水", 5, "白", "白色；纯洁；明白");
        add("春", "春", "chūn", "木", 9, "日", "春季；生机");
        add("秋", "秋", "qiū", "金", 9, "禾", "秋季；收获");
        add("宁", "寧", "níng", "火", 14, "宀", "安宁；宁静");
        add("德", "德", "dé", "火", 15, "彳", "品德；恩惠");
        add("仁", "仁", "rén", "金", 4, "人", "仁爱；仁慈");
        add("义", "義", "yì", "木", 13, "羊", "正义；情谊");
        add("礼", "禮", "lǐ", "火", 18, "示", "礼节；礼貌");
        add("信", "信", "xìn", "金", 9, "人", "诚信；信任");
        add("龙", "龍", "lóng", "火", 16, "龍", "龙；神异非凡");
        add("凤", "鳳", "fèng", "水", 14, "鳥", "凤凰；祥瑞");
        add("鹏", "鵬", "péng", "水", 19, "鳥", "大鹏；志向远大");
        add("飞", "飛", "fēi", "水", 9, "飛", "飞翔；迅速");
        add("豪", "豪", "háo", "水", 14, "豕", "豪杰；气魄大");
        add("辉", "輝", "huī", "水", 15, "車", "光辉；照耀");
        add("荣", "榮", "róng", "木", 14, "木", "繁荣；荣誉");
        add("福", "福", "fú", "水", 14, "示", "幸福；福气");
        add("寿", "壽", "shòu", "金", 14, "士", "长寿；年岁");
        add("康", "康", "kāng", "木", 11, "广", "健康；安乐");
        add("乐", "樂", "lè", "火", 15, "木", "快乐；喜悦");
        add("平", "平", "píng", "水", 5, "干", "平安；平和");
        add("诚", "誠", "chéng", "金", 14, "言", "真诚；诚实");
        add("晴", "晴", "qíng", "火", 12, "日", "晴朗；天气好");
        add("玉", "玉", "yù", "木", 5, "玉", "美玉；洁白美好");
        add("珍", "珍", "zhēn", "金", 10, "玉", "珍贵；珍惜");
        add("红", "紅", "hóng", "水", 9, "糸", "红色；吉庆");
        add("兰", "蘭", "lán", "木", 23, "艸", "兰花；高洁");
        add("梅", "梅", "méi", "木", 11, "木", "梅花；坚韧");
        add("竹", "竹", "zhú", "木", 6, "竹", "竹子；气节");
        add("松", "松", "sōng", "木", 8, "木", "松树；坚贞");
        add("石", "石", "shí", "金", 5, "石", "石头；坚定", "半吉");
        add("峰", "峰", "fēng", "土", 10, "山", "山峰；顶点");
        add("江", "江", "jiāng", "水", 7, "水", "江河；长江");
        add("河", "河", "hé", "水", 9, "水", "河流；黄河");
        add("波", "波", "bō", "水", 9, "水", "波浪；波澜");
    }

    private CharTable() {
    }

    public static List<Char> all() {
        return Collections.unmodifiableList(ALL);
    }

    /** The characters for given names. */
    public static List<Char> givenNames() {
        return Collections.unmodifiableList(ALL.subList(FIRST_GIVEN, ALL.size()));
    }

    /** The character in its simplified or traditional form; null if the table lacks it. */
    public static Char of(String character) {
        for (Char c : ALL) {
            if (c.word.equals(character) || c.fanti.equals(character)) {
                return c;
            }
        }
        return null;
    }

    /** The characters of one element: 金, 木, 水, 火 or 土. */
    public static List<Char> byWuxing(String wuxing) {
        List<Char> list = new ArrayList<>();
        for (Char c : ALL) {
            if (c.wuxing.equals(wuxing)) {
                list.add(c);
            }
        }
        return list;
    }

    /** The characters of one 康熙 stroke count. */
    public static List<Char> byStrokes(int strokes) {
        List<Char> list = new ArrayList<>();
        for (Char c : ALL) {
            if (c.strokes == strokes) {
                list.add(c);
            }
        }
        return list;
    }
}
