/*
 * Wraps one page of the user's orders: DataBean pairs the ItemBean list with lastPage, and each
 * item describes one order through text codes and a single boolean.
 */
package pro.video.com.naming.entity;

import java.util.List;

/**
 * 我的购买 from /user/api/order/list: one page of the user's orders.
 */
public class OrderListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A boolean, so an answer without it reads as false, meaning not the last page.
         */
        private boolean lastPage;
        private List<ItemBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ItemBean> getList() {
            return list;
        }
    }

    /**
     * payStatus "1" is paid; costType holds one code a service (0 三才五格, 1 八字, 2 音律);
     * costNumber "0" means names without limit.
     */
    public static class ItemBean {
        /**
         * Every field but urgent is a String, so codes such as payStatus, costType or costNumber
         * must be compared as text, e.g. "1".equals(getPayStatus()), which is false for null.
         */
        private String orderNo;
        private String title;
        private String orderType;
        private String costType;
        private String costNumber;
        private String orderPrice;
        private String payStatus;
        private String payType;
        private String status;
        private String createTime;
        private boolean urgent;

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitle() {
            return title;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getCostType() {
            return costType;
        }

        public String getCostNumber() {
            return costNumber;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getPayType() {
            return payType;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isUrgent() {
            return urgent;
        }
    }
}
