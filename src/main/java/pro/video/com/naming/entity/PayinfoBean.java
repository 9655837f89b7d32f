/*
 * Wraps the online-status answer in a DataBean holding one String, onlineStatus, which stays null
 * if the answer lacks it.
 */
package pro.video.com.naming.entity;

/**
 * /user/api/app/onlineStatus: onlineStatus "1" shows the paid entries.
 */
public class PayinfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String onlineStatus;

        public String getOnlineStatus() {
            return onlineStatus;
        }
    }
}
