/*
 * Part of the naming server's stand-in (see NamingServer): the 八字 (four pillars) of a birth date,
 * their 五行 and the zodiac. The year turns at 立春 and the months at the 节, taken on their usual
 * day of the solar calendar (to within a day); the day pillar counts from 1900-01-01, a 甲戌 day.
 */
package namingserver;

import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Bazi {
    static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    static final String GAN_WUXING = "木木火火土土金金水水";
    static final String ZHI_WUXING = "水土木木土火火土金金土水";
    static final String ZODIAC = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    static final String ELEMENTS = "金木水火土";
    /** Each element generates the next: 木生火, 火生土, 土生金, 金生水, 水生木. */
    static final String SHENG = "木火土金水";
    /** The 纳音 of the sixty 干支, one for each pair from 甲子乙丑 on. */
    private static final String NAYIN = "海中金炉中火大林木路旁土剑锋金山头火涧下水城头土白蜡金杨柳木泉中水屋上土霹雳火松柏木长流水"
            + "沙中金山下火平地木壁上土金箔金覆灯火天河水大驿土钗钏金桑柘木大溪水沙中土天上火石榴木大海水";
    /** The day of each month (January first) on which its 节 falls: 小寒, 立春, 惊蛰 ... 大雪. */
    private static final int[] JIE = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7};
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})(?:\\D+(\\d{1,2}))?");

    /** The four pillars, year to hour; the hour pillar is missing when the hour is not known. */
    public final String[] pillars;
    public final String zodiac;

    /** A birthday such as "2000-01-01", "2000-01-01 08:30" or "2000年01月01日 08时". */
    public Bazi(String birthday) {
        Matcher m = DATE.matcher(birthday);
        if (!m.find()) {
            throw new IllegalArgumentException("no date in " + birthday);
        }
        LocalDate date = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        int month = date.getMonthValue();
        int sinceYin = Math.floorMod(month - 2 - (date.getDayOfMonth() < JIE[month - 1] ? 1 : 0), 12);
        int year = date.getYear() - (month < 2 || month == 2 && sinceYin == 11 ? 1 : 0);
        int yearGan = Math.floorMod(year - 4, 10);
        int day = Math.floorMod(date.toEpochDay() - LocalDate.of(1900, 1, 1).toEpochDay() + 10, 60);
        String[] p = new String[m.group(4) == null ? 3 : 4];
        p[0] = ganzhi(year - 4);
        p[1] = "" + GAN.charAt((yearGan % 5 * 2 + 2 + sinceYin) % 10) + ZHI.charAt((sinceYin + 2) % 12);
        p[2] = ganzhi(day);
        if (p.length == 4) {
            int hourZhi = (Integer.parseInt(m.group(4)) + 1) / 2 % 12;
            p[3] = "" + GAN.charAt((day % 10 % 5 * 2 + hourZhi) % 10) + ZHI.charAt(hourZhi);
        }
        pillars = p;
        zodiac = String.valueOf(ZODIAC.charAt(Math.floorMod(year - 4, 12)));
    }

    private static String ganzhi(int index) {
        return "" + GAN.charAt(Math.floorMod(index, 10)) + ZHI.charAt(Math.floorMod(index, 12));
    }

    /** The 纳音 of one pillar. */
    static String nayin(String ganzhi) {
        int i = 0;
        while (!ganzhi(i).equals(ganzhi)) {
            i++;
        }
        return NAYIN.substring(i / 2 * 3, i / 2 * 3 + 3);
    }

    /** The 五行 of each pillar, stem then branch: "木水 火木 ...". */
    public String wuxing() {
        StringBuilder s = new StringBuilder();
        for (String p : pillars) {
            s.append(s.length() == 0 ? "" : " ").append(GAN_WUXING.charAt(GAN.indexOf(p.charAt(0))))
                    .append(ZHI_WUXING.charAt(ZHI.indexOf(p.charAt(1))));
        }
        return s.toString();
    }

    /** How often each of 金木水火土 comes in the pillars. */
    public int[] counts() {
        int[] counts = new int[5];
        for (char c : wuxing().replace(" ", "").toCharArray()) {
            counts[ELEMENTS.indexOf(c)]++;
        }
        return counts;
    }
}
