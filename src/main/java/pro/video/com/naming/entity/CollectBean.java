package pro.video.com.naming.entity;

import java.util.List;

/**
 * 我的收藏 from /user/api/collection/query: one page of collected names.
 */
public class CollectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * collectionName is the full name, surname included; isvote marks it chosen for a vote.
     */
    public static class ListBean {
        private String collectionId;
        private String collectionSurname;
        private String collectionName;
        private String collectionBirthday;
        private String collectionGender;
        private String pinyin;
        private String wuxing;
        private String grade;
        private boolean isvote;

        public String getCollectionId() {
            return collectionId;
        }

        public String getCollectionSurname() {
            return collectionSurname;
        }

        public String getCollectionName() {
            return collectionName;
        }

        public String getCollectionBirthday() {
            return collectionBirthday;
        }

        public String getCollectionGender() {
            return collectionGender;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getWuxing() {
            return wuxing;
        }

        public String getGrade() {
            return grade;
        }

        public boolean isIsvote() {
            return isvote;
        }

        public void setIsvote(boolean isvote) {
            this.isvote = isvote;
        }
    }

    /**
     * One name put to the vote (form field nameStr of /user/api/vote/saveName), in the keys the
     * vote's detail gives back.
     */
    public static class VoteBean {
        private String surname;
        private String name;
        private String birthday;
        private String gender;

        public static VoteBean from(ListBean bean) {
            VoteBean vote = new VoteBean();
            vote.surname = bean.getCollectionSurname();
            vote.name = bean.getCollectionName();
            vote.birthday = bean.getCollectionBirthday();
            vote.gender = bean.getCollectionGender();
            return vote;
        }
    }
}
