/*
 * Holds a user-account response made of a status code, a message and a DataBean with id, type,
 * coin balance, per-feature counters and a restriction flag. The outer accessors read and write
 * ret, msg and data directly, and DataBean's accessors do the same for its own fields, so nothing
 * is computed or checked.
 */
package pro.video.com.naming.entity;

/**
 * Response wrapper in which ret backs getCode and setCode, as in the other beans. Unlike them, its
 * DataBean is not Serializable.
 */
public class UserNInfo {

    /**
     * There is no getRet, so only field-based mapping sees the name ret, while bean-style mapping
     * sees code.
     */
    private int ret;
    private String msg;
    /**
     * Null until setData runs, so callers must check it before reading any counter.
     */
    private DataBean data;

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
     * Int counters come in num/lock pairs for baziexp, naming, explain, custom and hiscore. A
     * field never set stays 0, Java's int default, so 0 alone cannot tell a sent zero from a
     * missing value.
     */
    public static class DataBean {

        private int userId;
        /**
         * An int whose values are not checked or mapped anywhere in this class.
         */
        private int userType;
        /**
         * Held as an int, so balances are whole numbers.
         */
        private int goldCoin;
        /**
         * Each num field is read and written on its own, and nothing here keeps it in step with
         * its lock partner, so a caller updating one must set the other as needed.
         */
        private int baziexpnum;
        private int baziexplock;
        private int namingnum;
        private int naminglock;
        private int explainnum;
        private int explainlock;
        private int customnum;
        private int customlock;
        private int hiscorenum;
        private int hiscorelock;
        /**
         * No setter exists, so it keeps false, the boolean default, unless filled through the
         * field directly, such as by reflection-based mapping.
         */
        private boolean restrict;

        /**
         * Named with is rather than get, which bean-style mapping treats as the accessor of a
         * boolean property named restrict.
         */
        public boolean isRestrict() {
            return restrict;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public void setGoldCoin(int goldCoin) {
            this.goldCoin = goldCoin;
        }

        public int getBaziexpnum() {
            return baziexpnum;
        }

        public void setBaziexpnum(int baziexpnum) {
            this.baziexpnum = baziexpnum;
        }

        public int getBaziexplock() {
            return baziexplock;
        }

        public void setBaziexplock(int baziexplock) {
            this.baziexplock = baziexplock;
        }

        public int getNamingnum() {
            return namingnum;
        }

        public void setNamingnum(int namingnum) {
            this.namingnum = namingnum;
        }

        public int getNaminglock() {
            return naminglock;
        }

        public void setNaminglock(int naminglock) {
            this.naminglock = naminglock;
        }

        public int getExplainnum() {
            return explainnum;
        }

        public void setExplainnum(int explainnum) {
            this.explainnum = explainnum;
        }

        public int getExplainlock() {
            return explainlock;
        }

        public void setExplainlock(int explainlock) {
            this.explainlock = explainlock;
        }

        public int getCustomnum() {
            return customnum;
        }

        public void setCustomnum(int customnum) {
            this.customnum = customnum;
        }

        public int getCustomlock() {
            return customlock;
        }

        public void setCustomlock(int customlock) {
            this.customlock = customlock;
        }

        public int getHiscorenum() {
            return hiscorenum;
        }

        public void setHiscorenum(int hiscorenum) {
            this.hiscorenum = hiscorenum;
        }

        public int getHiscorelock() {
            return hiscorelock;
        }

        public void setHiscorelock(int hiscorelock) {
            this.hiscorelock = hiscorelock;
        }
    }
}
