/*
 * Models the name-explanation answer as nested beans. NameInfo wraps DataBean, which pairs one
 * NameDataBean with the remaining count. NameDataBean carries scalar texts plus three lists:
 * WugeBean grids, explainBean characters and StrokesBean stroke counts. Only grade, wuxing,
 * jixiong and wuge have setters, so they are the only fields code can change after parsing.
 */
package pro.video.com.naming.entity;

import java.util.List;

/**
 * 名字详解 from /user/api/naming/explain2: the explanation of one name (null while locked) and how
 * many explanations the user has left.
 */
public class NameInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private NameDataBean explain;
        /**
         * An int, so an answer without this key reads as 0, the same as no explanations left,
         * while the String fields here read null instead.
         */
        private int explainnum;

        public NameDataBean getExplain() {
            return explain;
        }

        public int getExplainnum() {
            return explainnum;
        }
    }

    /**
     * wuxing is the 三才 (one element a 格), wuge the five grids (总格, 人格, 天格, 地格, 外格),
     * interpret one entry a character, strokes the 笔画 of each character.
     */
    public static class NameDataBean {
        private String grade;
        private String wuxing;
        private String jixiong;
        private String birthday;
        private String lunarBirthday;
        private String zodiac;
        private String explain;
        private String xiyong;
        private String jiyong;
        private String sancaiExplain;
        /**
         * Each list stays null if the answer omits it, so callers must check before iterating.
         */
        private List<WugeBean> wuge;
        private List<explainBean> interpret;
        private List<StrokesBean> strokes;

        public String getGrade() {
            return grade;
        }

        /**
         * Setters change this object in place, so every holder of the same NameDataBean sees the
         * new value.
         */
        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        public String getJixiong() {
            return jixiong;
        }

        public void setJixiong(String jixiong) {
            this.jixiong = jixiong;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getLunarBirthday() {
            return lunarBirthday;
        }

        public String getZodiac() {
            return zodiac;
        }

        public String getExplain() {
            return explain;
        }

        public String getXiyong() {
            return xiyong;
        }

        public String getJiyong() {
            return jiyong;
        }

        public String getSancaiExplain() {
            return sancaiExplain;
        }

        public List<WugeBean> getWuge() {
            return wuge;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getWuge.
         */
        public void setWuge(List<WugeBean> wuge) {
            this.wuge = wuge;
        }

        public List<explainBean> getInterpret() {
            return interpret;
        }

        public List<StrokesBean> getStrokes() {
            return strokes;
        }
    }

    /**
     * One character: pinyin holds its readings split by commas.
     */
    public static class explainBean {
        private String zi;
        private String pinyin;
        private String wuxing;
        private String jijie;
        private String bushou;
        /**
         * The stroke count is a String, so arithmetic needs parsing first; Integer.parseInt throws
         * on null or non-digit text.
         */
        private String bihua;

        public String getZi() {
            return zi;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getWuxing() {
            return wuxing;
        }

        public String getJijie() {
            return jijie;
        }

        public String getBushou() {
            return bushou;
        }

        public String getBihua() {
            return bihua;
        }
    }

    public static class WugeBean {
        private String title;
        /**
         * This grid's own value, distinct from NameDataBean.wuge, which is the list of these
         * beans.
         */
        private String wuge;
        private String jixiong;
        private String shuoming;
        private String detailExplain;

        public String getTitle() {
            return title;
        }

        public String getWuge() {
            return wuge;
        }

        public String getJixiong() {
            return jixiong;
        }

        public String getShuoming() {
            return shuoming;
        }

        public String getDetailExplain() {
            return detailExplain;
        }
    }

    public static class StrokesBean {
        /**
         * zi and bihua repeat explainBean's fields of the same names without its other details, so
         * strokes can be read without the full interpret entries.
         */
        private String zi;
        private String bihua;

        public String getZi() {
            return zi;
        }

        public String getBihua() {
            return bihua;
        }
    }
}
