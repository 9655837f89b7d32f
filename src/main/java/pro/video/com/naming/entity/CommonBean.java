/*
 * Models a reply whose status, message and payload are read through getCode, getMsg and getData.
 * The payload NameBean carries a list of name entries plus three counters and gender, zodiac and
 * birthday strings.
 */
package pro.video.com.naming.entity;

import java.util.List;

public class CommonBean {

    private NameBean data;
    private int ret;
    private String msg;

    /**
     * The status lives in the field ret, so getCode and setCode read and write ret.
     */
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

    public NameBean getData() {
        return data;
    }

    public void setData(NameBean data) {
        this.data = data;
    }

    public static class NameBean {

        private List<DataBean> names;
        private int customnum;
        private int hiscorenum;
        private int namingnum;
        private String gender;
        private String zodiac;
        private String birthday;

        /**
         * Gender, zodiac and birthday have getters but no setters, so only code that fills the
         * fields directly can set them.
         */
        public String getGender() {
            return gender;
        }

        public String getZodiac() {
            return zodiac;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getNamingnum() {
            return namingnum;
        }

        public void setNamingnum(int namingnum) {
            this.namingnum = namingnum;
        }

        public int getCustomnum() {
            return customnum;
        }

        public void setCustomnum(int customnum) {
            this.customnum = customnum;
        }

        public int getHiscorenum() {
            return hiscorenum;
        }

        public void setHiscorenum(int hiscorenum) {
            this.hiscorenum = hiscorenum;
        }

        public List<DataBean> getNames() {
            return names;
        }

        public void setNames(List<DataBean> names) {
            this.names = names;
        }

    }

    /**
     * Adds no members to BaseInnerBean and serves as the element type of the names list.
     */
    public static class DataBean extends BaseInnerBean {

    }
}
