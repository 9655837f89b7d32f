/*
 * Models an order response in which a status code and message wrap a DataBean holding order and
 * payment details, a list of name entries and a nested SecretBook of chart text with stroke pairs.
 * Values move only through plain field reads and writes in the getters and setters, and nothing is
 * validated, parsed or defaulted. Any unset object field therefore reads as null, and ret reads as
 * 0. SecretBook reuses MjinfoBean.BihuaBean for its strokes, which ties this response to that
 * class's field layout.
 */
package pro.video.com.naming.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper like MjinfoBean, where ret carries the code behind getCode and setCode. Only
 * the nested types are Serializable.
 */
public class OrderInfoBean {

    /**
     * The field is named ret while its accessors are named code. A mapper working on field names
     * reads and writes ret, and one working on getters and setters uses code. Renaming either side
     * changes which key that mapper expects.
     */
    private int ret;
    private String msg;
    /**
     * Stays null until setData runs, so a caller chaining getData() into a DataBean getter needs a
     * null check when a response may come without a payload.
     */
    private DataBean data;

    /**
     * Returns ret unchanged, and it is 0 when nothing was ever set, the same as an explicit 0.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every scalar, price and times included, is kept as a String, and callers parse as needed.
     */
    public static class DataBean implements Serializable {

        private String gender;
        private String nameType;
        private String birthday;
        /**
         * Kept as text, so a value such as 9.90 keeps its exact digits and trailing zero until a
         * caller turns it into a number.
         */
        private String orderPrice;
        private String payTime;
        private String payType;
        private String createTime;
        /**
         * Resolves to OrderInfoBean.SecretBook, not MjinfoBean.SecretBook. The two are distinct
         * types and cannot be assigned to each other.
         */
        private SecretBook secretBook;
        /**
         * A single string, unlike luckyName, which is a list of entries.
         */
        private String infantNames;
        /**
         * Null until set. The setter stores the given list reference itself, so later changes to
         * the caller's list show up here.
         */
        private List<NameListBean> luckyName;
        private String payStatus;
        private String surname;
        private String title;
        /**
         * Only a getter exists, so outside code cannot set it through a method. It stays null
         * unless filled through the field itself, for example by a reflection-based mapper.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getNameType() {
            return nameType;
        }

        public void setNameType(String nameType) {
            this.nameType = nameType;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getInfantNames() {
            return infantNames;
        }

        public void setInfantNames(String infantNames) {
            this.infantNames = infantNames;
        }

        public List<NameListBean> getLuckyName() {
            return luckyName;
        }

        public void setLuckyName(List<NameListBean> luckyName) {
            this.luckyName = luckyName;
        }

        /**
         * Returns the stored object itself, so edits made through the result change this
         * DataBean's book.
         */
        public SecretBook getSecretBook() {
            return secretBook;
        }

        public void setSecretBook(SecretBook secretBook) {
            this.secretBook = secretBook;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }
    }

    /**
     * Same fields as MjinfoBean.SecretBook minus surname, gender and birthday, which sit on
     * DataBean here. Its strokes reuse MjinfoBean.BihuaBean.
     */
    public static class SecretBook implements Serializable {

        private String bazi;
        private String baZiWuxing;
        private String used;
        private String lack;
        private String xiyong;
        private String jiyong;
        private String zodiac;
        /**
         * Writing a SecretBook through Java serialization needs the list object itself to be
         * serializable, not only its BihuaBean elements.
         */
        private List<MjinfoBean.BihuaBean> strokes;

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

        /**
         * Declared among the methods but an ordinary field, serialized like the others.
         */
        private String lunarBirthday;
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

        public List<MjinfoBean.BihuaBean> getStrokes() {
            return strokes;
        }

        public void setStrokes(List<MjinfoBean.BihuaBean> strokes) {
            this.strokes = strokes;
        }
    }

    /**
     * Adds nothing to BaseInnerBean. It gives luckyName an element type local to this response.
     */
    public static class NameListBean extends BaseInnerBean{
    }
}
