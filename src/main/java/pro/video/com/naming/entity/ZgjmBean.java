package pro.video.com.naming.entity;

/**
 * The explanation of a dream from /user/api/oneiromancy/explain.
 */
public class ZgjmBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
