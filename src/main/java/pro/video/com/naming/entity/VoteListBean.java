/*
 * Wraps one page of vote records: PageBean holds hasNextPage and a list of DataBean entries, each
 * identifying a vote by voteId and its inviteCode.
 */
package pro.video.com.naming.entity;

import java.util.List;

/**
 * 我的投票 from /user/api/vote/record: one page of the votes the user started.
 */
public class VoteListBean {
    private PageBean data;

    public PageBean getData() {
        return data;
    }

    public static class PageBean {
        /**
         * A boolean, so an answer that omits it reads as false, meaning no further page.
         */
        private boolean hasNextPage;
        private List<DataBean> voteList;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<DataBean> getVoteList() {
            return voteList;
        }
    }

    public static class DataBean {
        private String voteId;
        private String inviteCode;

        public String getVoteId() {
            return voteId;
        }

        public String getInviteCode() {
            return inviteCode;
        }
    }
}
