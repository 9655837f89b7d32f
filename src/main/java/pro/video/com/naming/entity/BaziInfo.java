/*
 * Carries a response: an int status code, a message and an optional payload. The payload,
 * DataBean, holds a person's name and birthday strings, several analysis and element strings,
 * three Double scores and a list of baziBean entries. Each baziBean holds four strings. Every
 * class is a plain holder: getters return the stored field and setters replace it, with no checks
 * or derived values.
 */
package pro.video.com.naming.entity;

import java.util.List;

/**
 * Response envelope; the JSON field ret is exposed through getCode and setCode.
 */
public class BaziInfo {

    /**
     * Stays null until setData is called, so callers must null-check it before reading any nested
     * field.
     */
    private DataBean data;
    /**
     * Being a primitive int, ret reads as 0 from getCode when never set, so an unset envelope
     * looks the same as one whose code is 0.
     */
    private int ret;
    /**
     * Null until set; no default text is supplied.
     */
    private String msg;

    public int getCode() {
        return ret;
    }

    public void setCode(int code) {
        this.ret = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The numeric fields are boxed Doubles, so they stay null when never set. Check them before
     * unboxing.
     */
    public static class DataBean {

        private String name;
        private String birthday;
        private String lunarBirthday;
        private String commWuxing;
        private String baziGrade;
        private String lack;
        private String used;
        /**
         * Kept as a String, not a number, so callers must parse it before doing arithmetic and
         * handle text that does not parse.
         */
        private String count;
        private String compreAnals;// 综合分析
        private String detailAnals;//详细分析
        /**
         * This strength value and tongStrenth are Strings, unlike the Double factors below, so
         * they cannot be compared numerically without parsing.
         */
        private String zhuStrenth;
        private String tongStrenth;
        private String yileiWuxing;
        private String nameWuxing;
        /**
         * Assigning getTongFactor() to a primitive double unboxes it and throws
         * NullPointerException when the field was never set.
         */
        private Double tongFactor;
        private Double yiFactor;
        private Double compScore;
        /**
         * Holds null until set, so callers must handle a missing list.
         */
        private List<baziBean> bazi;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLunarBirthday() {
            return lunarBirthday;
        }

        public void setLunarBirthday(String lunarBirthday) {
            this.lunarBirthday = lunarBirthday;
        }

        /**
         * Returns the stored list reference itself, so a caller that adds or removes entries
         * changes this object's list too.
         */
        public List<baziBean> getBazi() {
            return bazi;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * up here, and passing null clears the field.
         */
        public void setBazi(List<baziBean> bazi) {
            this.bazi = bazi;
        }

        public String getNameWuxing() {
            return nameWuxing;
        }

        public void setNameWuxing(String nameWuxing) {
            this.nameWuxing = nameWuxing;
        }

        public String getCommWuxing() {
            return commWuxing;
        }

        public void setCommWuxing(String commWuxing) {
            this.commWuxing = commWuxing;
        }

        public String getBaziGrade() {
            return baziGrade;
        }

        public void setBaziGrade(String baziGrade) {
            this.baziGrade = baziGrade;
        }

        public String getLack() {
            return lack;
        }

        public void setLack(String lack) {
            this.lack = lack;
        }

        public String getUsed() {
            return used;
        }

        public void setUsed(String used) {
            this.used = used;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCompreAnals() {
            return compreAnals;
        }

        public void setCompreAnals(String compreAnals) {
            this.compreAnals = compreAnals;
        }

        public String getDetailAnals() {
            return detailAnals;
        }

        public void setDetailAnals(String detailAnals) {
            this.detailAnals = detailAnals;
        }

        public String getZhuStrenth() {
            return zhuStrenth;
        }

        public void setZhuStrenth(String zhuStrenth) {
            this.zhuStrenth = zhuStrenth;
        }

        public String getTongStrenth() {
            return tongStrenth;
        }

        public void setTongStrenth(String tongStrenth) {
            this.tongStrenth = tongStrenth;
        }

        /**
         * Returns null when unset; use a null check or a fallback value before doing arithmetic.
         */
        public Double getTongFactor() {
            return tongFactor;
        }

        public void setTongFactor(Double tongFactor) {
            this.tongFactor = tongFactor;
        }

        public Double getYiFactor() {
            return yiFactor;
        }

        public void setYiFactor(Double yiFactor) {
            this.yiFactor = yiFactor;
        }

        /**
         * Has the same null rule as the other two Double getters; an unset score is null, not 0.0.
         */
        public Double getCompScore() {
            return compScore;
        }

        public void setCompScore(Double compScore) {
            this.compScore = compScore;
        }

        public String getYileiWuxing() {
            return yileiWuxing;
        }

        public void setYileiWuxing(String yileiWuxing) {
            this.yileiWuxing = yileiWuxing;
        }


    }

    /**
     * One entry of the bazi list, each carrying a title, ganzhi, wuxing and nayin string.
     */
    public static class baziBean {

        /**
         * All four strings start as null, so a partly filled entry returns null from the getters
         * for any field that was not set.
         */
        private String title;
        private String ganzhi;
        private String wuxing;
        private String nayin;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGanzhi() {
            return ganzhi;
        }

        public void setGanzhi(String ganzhi) {
            this.ganzhi = ganzhi;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        public String getNayin() {
            return nayin;
        }

        public void setNayin(String nayin) {
            this.nayin = nayin;
        }
    }
}
