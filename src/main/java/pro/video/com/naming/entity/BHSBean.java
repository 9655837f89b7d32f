package pro.video.com.naming.entity;

import java.util.List;

/**
 * Characters from /user/api/nameword/query: each in its simplified (word) and traditional (fanti) form.
 */
public class BHSBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String word;
        private String fanti;

        public String getWord() {
            return word;
        }

        public String getFanti() {
            return fanti;
        }
    }
}
