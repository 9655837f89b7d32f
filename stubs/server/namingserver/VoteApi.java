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
    /**
     * Collected names: collectionId, userId, collectionSurname, collectionName, collectionBirthday, collectionGender,
     * and the grade, pinyin and wuxing worked out from the name.
     */
    public final List<Map<String, Object>> collections = new ArrayList<>();
    /** Votes: voteId, inviteCode, userId, url, voteNames [{surname, name, birthday, gender}]. */
    public final List<Map<String, Object>> votes = new ArrayList<>();
    private int lastCollection;
    private final Random random = new Random();
    private int nextVoteId = 5001;

    VoteApi(NamingServer server) {
        this.server = server;
        server.register("/user/api/collection/query", request -> page(collections, request, "page", "size", "list"));
        server.register("/user/api/collection/save", this::collect);
        server.register("/user/api/collection/delete", this::uncollect);
        server.register("/user/api/vote/record", request -> page(votes, request, "pageNum", "pageSize", "voteList"));
        server.register("/user/api/vote/recordDetail", this::detail);
        server.register("/user/api/vote/saveName", this::startVote);
    }

    /** A vote on 1 to 20 names (nameStr, a JSON array of {surname, name, birthday, gender}): its share link. */
    private synchronized Object startVote(Request request) throws Refusal {
        String userId = server.users.caller(request).userId;
        List<Map<String, Object>> names = new Gson().fromJson(request.require("nameStr", "请先选择要参与发起投票的名字"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        if (names.isEmpty() || names.size() > 20) {
            throw new Refusal("请选择1到20个名字发起投票");
        }
        String voteId = String.valueOf(nextVoteId++);
        String inviteCode = String.format("%06d", random.nextInt(1000000));
        String url = server.baseUrl() + "/vote?voteId=" + voteId + "&inviteCode=" + inviteCode;
        votes.add(NamingServer.map("voteId", voteId, "inviteCode", inviteCode, "userId", userId, "url", url,
                "voteNames", names));
        return url;
    }

    /** Collects a name of the table's characters for the caller: its new collectionId and how many the caller has. */
    private synchronized Object collect(Request request) throws Refusal {
        String userId = server.users.caller(request).userId;
        String name = request.require("collectionName", "名字不能为空");
        Map<String, Object> scored = NamingApi.scored(request.get("collectionSurname"), name);
        String id = String.valueOf(++lastCollection);
        Map<String, Object> collection = NamingServer.map("collectionId", id, "userId", userId, "collectionSurname", request.get("collectionSurname"),
                "collectionName", name, "collectionBirthday", request.get("collectionBirthday"),
                "collectionGender", request.get("collectionGender"));
        collection.putAll(scored);
        collections.add(collection);
        return NamingServer.map("collectionId", id, "collectCount", count(userId));
    }

    /** Removes the caller's collections whose ids are listed (comma-separated). */
    private synchronized Object uncollect(Request request) throws Refusal {
        String userId = server.users.caller(request).userId;
        List<String> ids = Arrays.asList(request.require("ids", "请选择收藏").split(","));
        collections.removeIf(c -> userId.equals(c.get("userId")) && ids.contains(c.get("collectionId")));
        return NamingServer.map("collectionId", request.get("ids"), "collectCount", count(userId));
    }

    private int count(String userId) {
        int n = 0;
        for (Map<String, Object> c : collections) {
            n += userId.equals(c.get("userId")) ? 1 : 0;
        }
        return n;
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
