package pro.video.com.naming.entity;

/**
 * The users' comments of assets/pj.json: name, time, text and stars (xing, 4 or 5).
 */
public class PjListBean {

    public static class DataBean {
        private String name;
        private String time;
        private String desc;
        private int xing;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getDesc() {
            return desc;
        }

        public int getXing() {
            return xing;
        }
    }
}
