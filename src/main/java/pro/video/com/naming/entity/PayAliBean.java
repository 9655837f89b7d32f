package pro.video.com.naming.entity;

/**
 * 支付宝 order from /h5/api/alipay/createOrder: the page to pay on and the order's number.
 */
public class PayAliBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String payUrl;
        private String orderNo;

        public String getPayUrl() {
            return payUrl;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
