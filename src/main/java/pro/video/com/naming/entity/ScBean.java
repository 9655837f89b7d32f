package pro.video.com.naming.entity;

/**
 * 收藏 / 取消收藏 from /user/api/collection/save and /delete: the collection's id and how many
 * names the user has collected.
 */
public class ScBean {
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
        private String collectionId;
        private int collectCount;

        public String getCollectionId() {
            return collectionId;
        }

        public int getCollectCount() {
            return collectCount;
        }
    }
}
