package pro.video.com.naming.entity;

import java.util.List;

/**
 * 免费活动 from /user/api/event/list: each activity's id, type ("1".."5"), title, text and button word.
 */
public class ActivityListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String type;
        private String title;
        private String eventDesc;
        private String buttoDesc;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getEventDesc() {
            return eventDesc;
        }

        public String getButtoDesc() {
            return buttoDesc;
        }
    }
}
