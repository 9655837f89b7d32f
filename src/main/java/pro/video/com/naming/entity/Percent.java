/*
 * Wraps the price answer: DataBean keeps seven prices as Strings, so a caller must parse each
 * before doing arithmetic, and each stays null when the answer lacks it.
 */
package pro.video.com.naming.entity;

/**
 * /user/api/api/mindex: the prices the special page keeps (gMoney .. xMoney, two .. four).
 */
public class Percent {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String gMoney;
        private String wMoney;
        private String lMoney;
        private String xMoney;
        private String two;
        private String three;
        private String four;

        /**
         * The getter capitalises the single letter after get, as gMoney becomes getGMoney; the
         * same holds for the other three Money fields.
         */
        public String getGMoney() {
            return gMoney;
        }

        public String getWMoney() {
            return wMoney;
        }

        public String getLMoney() {
            return lMoney;
        }

        public String getXMoney() {
            return xMoney;
        }

        public String getTwo() {
            return two;
        }

        public String getThree() {
            return three;
        }

        public String getFour() {
            return four;
        }
    }
}
