package pro.video.com.naming.entity;

import java.util.List;

/**
 * A vote's detail from /user/api/vote/recordDetail: its id, invite code, share link and the names
 * with the votes each got.
 */
public class VoteListInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String voteId;
        private String inviteCode;
        private String url;
        private List<NameBean> voteNames;

        public String getVoteId() {
            return voteId;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getUrl() {
            return url;
        }

        public List<NameBean> getVoteNames() {
            return voteNames;
        }
    }

    /**
     * name is the full name, surname included.
     */
    public static class NameBean {
        private String surname;
        private String name;
        private String birthday;
        private String gender;

        public String getSurname() {
            return surname;
        }

        public String getName() {
            return name;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getGender() {
            return gender;
        }
    }
}
