/*
 * Models a result envelope of a numeric code, a message and a SecretBook payload holding a
 * person's surname, gender, solar and lunar birthday, analysis strings and a list of BihuaBean
 * stroke pairs. Fields are plain values with unchecked getters and setters, so any may be null
 * when absent from the source data.
 */
package pro.video.com.naming.entity;

import java.io.Serializable;
import java.util.List;

public class MjinfoBean {

    /**
     * Stored as ret but exposed as getCode/setCode, so binding by field name uses the key ret
     * while binding by bean property uses code.
     */
    private int ret;
    private String msg;
    private SecretBook data;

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

    public SecretBook getData() {
        return data;
    }

    public void setData(SecretBook data) {
        this.data = data;
    }

    /**
     * Serializable, unlike the outer class, so a SecretBook can travel alone through Java
     * serialization such as an Intent extra; this holds only while its fields, including the
     * strokes list implementation, are serializable.
     */
    public static class SecretBook implements Serializable {

        private String surname;
        private String gender;
        private String birthday;
        private String lunarBirthday;
        private String bazi;
        private String baZiWuxing;
        private String used;
        private String lack;
        private String xiyong;
        private String jiyong;
        private String zodiac;
        /**
         * The setter keeps the given list itself, so later changes to that list show through
         * getStrokes.
         */
        private List<BihuaBean> strokes;

        public String getXiyong() {
            return xiyong;
        }

        public void setXiyong(String xiyong) {
            this.xiyong = xiyong;
        }

        public String getJiyong() {
            return jiyong;
        }

        public void setJiyong(String jiyong) {
            this.jiyong = jiyong;
        }

        public String getZodiac() {
            return zodiac;
        }

        public void setZodiac(String zodiac) {
            this.zodiac = zodiac;
        }

        public String getLunarBirthday() {
            return lunarBirthday;
        }

        public void setLunarBirthday(String lunarBirthday) {
            this.lunarBirthday = lunarBirthday;
        }

        public String getBazi() {
            return bazi;
        }

        public void setBazi(String bazi) {
            this.bazi = bazi;
        }

        public String getBaZiWuxing() {
            return baZiWuxing;
        }

        public void setBaZiWuxing(String baZiWuxing) {
            this.baZiWuxing = baZiWuxing;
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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public List<BihuaBean> getStrokes() {
            return strokes;
        }

        public void setStrokes(List<BihuaBean> strokes) {
            this.strokes = strokes;
        }
    }

    /**
     * Both stroke values are strings, so callers must parse them before arithmetic and handle text
     * that is not a number.
     */
    public static class BihuaBean implements Serializable {

        private String middleStrokes;
        private String lastStrokes;

        public String getMiddleStrokes() {
            return middleStrokes;
        }

        public void setMiddleStrokes(String middleStrokes) {
            this.middleStrokes = middleStrokes;
        }

        public String getLastStrokes() {
            return lastStrokes;
        }

        public void setLastStrokes(String lastStrokes) {
            this.lastStrokes = lastStrokes;
        }
    }
}
