/*
 * Holds the parsed sign-in answer: msg plus a nested DataBean with the user's fields. No member
 * assigns them, so each stays null until parsing fills it.
 */
package pro.video.com.naming.entity;

/**
 * 登录 answer of /user/api/sso/login: the user's id, bound phone and WeChat app id.
 */
public class LoginBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String userPhone;
        private String wechatAppid;
        private String agree;

        /**
         * StandIn.signIn reads getData().getUserId() and passes it to Constant.setUserId; that
         * chain throws NullPointerException if the answer has no data.
         */
        public String getUserId() {
            return userId;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getWechatAppid() {
            return wechatAppid;
        }

        public String getAgree() {
            return agree;
        }
    }
}
