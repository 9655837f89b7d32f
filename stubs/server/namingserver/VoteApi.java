/*
 * Part of the naming server's stand-in (see NamingServer): the user's collected names and the
 * votes started from them.
 */
package namingserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import namingserver.NamingServer.Refusal;
import namingserver.NamingServer.Request;

public class VoteApi {
    private final NamingServer server;
    /** Collected names: collectionId, userId, collectionSurname, collectionName, collectionBirthday, collectionGender. */
    public final List<Map<String, Object>> collections = new ArrayList<>();
    /** Votes: voteId, inviteCode, userId, url, voteNames [{surname, name, birthday, gender, voteCount}]. */
    public final List<Map<String, Object>> votes = new ArrayList<>();
    private final Random random = new Random();
    private int nextVoteId = 5001;

    VoteApi(NamingServer server) {
        this.server = server;
        server.register("/user/api/collection/query", request -> page(collections, request, "page", "size", "list"));
        server.register("/user/api/vote/record", request -> page(votes, request, "pageNum", "pageSize", "voteList"));
        server.register("/user/api/vote/recordDetail", this::detail);
        server.register("/user/api/collection/delete", this::uncollect);
        server.register("/user/api/vote/saveName", this::startVote);
    }

    /** Drops the caller's collected names whose ids the comma-separated ids name. */
    private synchronized Object uncollect(Request request) throws Refusal {
        String userId = server.users.caller(request).userId;
        List<String> ids = Arrays.asList(request.require("ids", "请选择要取消收藏的名字").split(","));
        collections.removeIf(entry -> userId.equals(entry.get("userId")) && ids.contains(entry.get("collectionId")));
        long left = collections.stream().filter(entry -> userId.equals(entry.get("userId"))).count();
        return NamingServer.map("collectionId", request.get("ids"), "collectCount", left);
    }

    /** A vote on 1 to 20 names (nameStr, a JSON array of {surname, name, birthday, gender}): its share link. */
    private synchronized Object startVote(Request request) throws Refusal {
        String userId = server.users.caller(request).userId;
        List<Map<String, Object>> names = new Gson().fromJson(request.require("nameStr", "请先选择要参与发起投票的名字"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        if (names.isEmpty() || names.size() > 20) {
            throw new Refusal("请选择1到20个名字发起投票");
        }
        for (Map<String, Object> name : names) {
            name.put("voteCount", 0);
        }
        String voteId = String.valueOf(nextVoteId++);
        String inviteCode = String.format("%06d", random.nextInt(1000000));
        String url = server.baseUrl() + "/vote?voteId=" + voteId + "&inviteCode=" + inviteCode;
        votes.add(NamingServer.map("voteId", voteId, "inviteCode", inviteCode, "userId", userId, "url", url,
                "voteNames", names));
        return url;
    }

    /** One page of the caller's entries. */
    private synchronized Object page(List<Map<String, Object>> all, Request request, String pageKey, String sizeKey,
                                     String listKey) throws Refusal {
        String userId = server.users.caller(request).userId;
        int page = Math.max(1, request.getInt(pageKey, 1));
        int size = Math.max(1, request.getInt(sizeKey, 10));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> entry : all) {
            if (userId.equals(entry.get("userId"))) {
                mine.add(entry);
            }
        }
        int from = Math.min((page - 1) * size, mine.size());
        int to = Math.min(page * size, mine.size());
        return NamingServer.map("hasNextPage", to < mine.size(), listKey, new ArrayList<>(mine.subList(from, to)));
    }

    private synchronized Object detail(Request request) throws Refusal {
        String voteId = request.require("voteId", "请输入投票ID");
        String inviteCode = request.require("inviteCode", "请输入邀请码");
        for (Map<String, Object> vote : votes) {
            if (voteId.equals(vote.get("voteId")) && inviteCode.equals(vote.get("inviteCode"))) {
                return vote;
            }
        }
        throw new Refusal("投票ID或邀请码不正确");
    }
}
