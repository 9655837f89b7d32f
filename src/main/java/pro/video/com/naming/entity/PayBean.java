/*
 * Holds the WeChat payment answer: code and msg at the top, and a DataBean with the order number,
 * the isPay flag and six values (appid, partnerid, prepayid, noncestr, timestamp, sign) to copy
 * into PayReq.
 */
package pro.video.com.naming.entity;

/**
 * 微信支付 order from /user/api/wechat/payment: the order's number, isPay ("0": nothing to pay) and
 * the fields of WeChat's PayReq.
 */
public class PayBean {
    /**
     * An int, so an answer without code reads as 0.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        /**
         * A String, so compare it as text; a null isPay is not "0".
         */
        private String isPay;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getOrderNo() {
            return orderNo;
        }

        public String getIsPay() {
            return isPay;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
