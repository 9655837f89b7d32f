package pro.video.com.naming.entity;

/**
 * The user's word library from /user/api/wordlib/query: the characters the user keeps for
 * self-service naming.
 */
public class WordsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userWord;

        public String getUserWord() {
            return userWord;
        }
    }
}
