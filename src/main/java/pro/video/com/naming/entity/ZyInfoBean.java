/*
 * Declares the bean for a single character's detail reply. Only the nested DataBean carries
 * values: six strings, each with a getter and no setter, so they can be filled only by a
 * reflective JSON reader such as JsonUtil.parse.
 */
package pro.video.com.naming.entity;

/**
 * One character's detail from /user/api/nameword/explain: pinyin, strokes, radical, element and meaning.
 */
public class ZyInfoBean {
    /**
     * Stays null when the parsed JSON has no data object, so getData() can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String zi;
        private String pinyin;
        private String bihua;
        private String bushou;
        private String wuxing;
        private String jijie;

        public String getZi() {
            return zi;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getBihua() {
            return bihua;
        }

        public String getBushou() {
            return bushou;
        }

        public String getWuxing() {
            return wuxing;
        }

        public String getJijie() {
            return jijie;
        }
    }
}
