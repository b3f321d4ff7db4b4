/* Stand-in for the app's backend server (not available): the community's answers computed from what members keep
 * (a member's posts, my comments, the replies to my comments, members found by name, recommended talents and the
 * home's recommendation). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Content.num;
import static backend.Content.pageNumber;
import static backend.Content.pageSize;
import static backend.Content.str;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Read: "coup" and "video" (posts, in Feed's shape; a member's own through /coupAdd), "comment" (/comment/writeComment:
 * topicId, topicSnap, content) and "commentreply" (/comment/replyComment: parentId, the comment it answers), "user"
 * (members; talents have a talentTagId), "follow", "moonrange", "article".
 */
final class Social {
    private final BackendServer server;

    Social(BackendServer server) {
        this.server = server;
    }

    /** Answers the paths computed here; null for any other path. */
    JsonObject handle(BackendServer.Req req, Type type) {
        switch (req.path) {
            case "/socialGraph/personalTimeline":
                return timeline(req, type, false);
            case "/coup/getHotCoupList":
                return timeline(req, type, true);
            case "/comment/getMyCommentList":
                return myComments(req, type);
            case "/messageReplyToMe":
                return repliesToMe(req, type);
            case "/searchUser":
                return searchUser(req, type);
            case "/talent/getRecommendTalents":
                return talents(req, type);
            case "/creator/recommendsHome":
                return recommends(req, type);
            default:
                return null;
        }
    }

    private String uid(BackendServer.Req req) {
        return server.accounts.callerId(req);
    }

    private static JsonObject object(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static long at(JsonObject o) {
        return Math.max(num(o, "publishAt"), num(o, "createTime"));
    }

    /** Items pageSize (otherwise) a page from pageNumber 1, with hasNext, into the list field. */
    private static JsonObject page(BackendServer.Req req, List<JsonObject> items, String field, int otherwise) {
        int size = pageSize(req, otherwise);
        int from = (pageNumber(req) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            list.add(items.get(i));
        }
        JsonObject d = new JsonObject();
        d.add(field, list);
        d.addProperty("hasNext", from + size < items.size());
        return d;
    }

    /**
     * A member's posts (memberId, else the caller's), of "coup" and "video": those holding the keyword in their title or
     * text, written between gteTime and lteTime (when sent), of the month range moonRangeStr (the baby's age in the post,
     * else the author's baby's then); newest first, or (hot) by likes and comments.
     */
    private JsonObject timeline(BackendServer.Req req, Type type, boolean hot) {
        String member = req.str("memberId") != null && !req.str("memberId").isEmpty() ? req.str("memberId") : uid(req);
        String words = req.str("keyword");
        long from = num(req.params, "gteTime");
        long to = num(req.params, "lteTime");
        String key = req.str("moonRangeStr");
        JsonObject range = key == null || key.isEmpty() ? null : server.store.find("moonrange", "key", key);
        List<JsonObject> posts = new ArrayList<>();
        for (String entity : new String[]{"coup", "video"}) {
            for (JsonObject o : server.store.list(entity)) {
                JsonObject content = object(o, "content");
                String author = str(o, "uid") != null ? str(o, "uid") : str(o, "memberId");
                String text = str(content, "title") + " " + str(content, "content");
                long months = str(content, "age") != null ? Content.months(str(content, "age")) : server.content.authorMonths(o);
                if (member != null && member.equals(author) && (words == null || words.isEmpty() || text.contains(words.trim()))
                        && (from <= 0 || at(o) >= from) && (to <= 0 || at(o) <= to)
                        && (range == null || months >= num(range, "from") && months <= num(range, "to"))) {
                    posts.add(o);
                }
            }
        }
        posts.sort((a, b) -> hot ? Long.compare(Content.heat(b), Content.heat(a)) : Long.compare(at(b), at(a)));
        JsonObject d = page(req, posts, "feeds", 10);
        d.addProperty("totalSize", posts.size());
        return server.answer(type, d);
    }

    /** A link opening what a comment was written under: a post (coup, video) or an article; null for anything else. */
    private String linkTo(String topicId) {
        if (topicId == null) {
            return null;
        }
        String page = server.store.find("coup", "id", topicId) != null || server.store.find("video", "id", topicId) != null
                ? "coup/detail" : server.store.find("article", "id", topicId) != null ? "knowledge/detail" : null;
        if (page == null) {
            return null;
        }
        JsonObject skip = new JsonObject();
        skip.addProperty("type", 4);
        skip.addProperty("toUrl", "garritro://babyhealth/" + page + "?id=" + topicId);
        return skip.toString();
    }

    /** A kept comment or reply as the comment lists read it: id, text, time and its author. */
    private static JsonObject comment(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("commentId", str(c, "id"));
        o.addProperty("content", str(c, "content"));
        o.addProperty("commentAt", num(c, "createTime"));
        JsonObject author = new JsonObject();
        author.addProperty("memberId", str(c, "uid"));
        author.addProperty("nickName", str(c, "nickName"));
        author.addProperty("avatar", str(c, "ico"));
        o.add("commentMemberInfo", author);
        return o;
    }

    /** The comment a reply answers (parentId), or null. */
    private JsonObject parent(JsonObject reply) {
        String id = str(reply, "parentId");
        return id == null ? null : server.store.find("comment", "id", id);
    }

    /**
     * My comments: the caller's comments and replies, newest first, each with the comment it answers, the snapshot of
     * what it was written under and the link that opens it.
     */
    private JsonObject myComments(BackendServer.Req req, Type type) {
        String me = uid(req);
        List<JsonObject> mine = new ArrayList<>();
        for (String entity : new String[]{"comment", "commentreply"}) {
            for (JsonObject c : server.store.list(entity)) {
                if (me != null && me.equals(str(c, "uid"))) {
                    mine.add(c);
                }
            }
        }
        mine.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine) {
            JsonObject under = parent(c) != null ? parent(c) : c;
            JsonObject row = new JsonObject();
            row.add("myComment", comment(c));
            if (under != c) {
                row.add("parentComment", comment(under));
            }
            row.add("topicSnap", object(under, "topicSnap"));
            row.addProperty("skipModel", linkTo(str(under, "topicId")));
            rows.add(row);
        }
        return server.answer(type, page(req, rows, "list", 30));
    }

    /** The replies of other members to the caller's comments, newest first, each with my comment and its link. */
    private JsonObject repliesToMe(BackendServer.Req req, Type type) {
        String me = uid(req);
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject r : server.store.list("commentreply")) {
            JsonObject mine = parent(r);
            if (me != null && mine != null && me.equals(str(mine, "uid")) && !me.equals(str(r, "uid"))) {
                replies.add(r);
            }
        }
        replies.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : replies) {
            JsonObject mine = parent(r);
            JsonObject row = new JsonObject();
            row.addProperty("id", str(r, "id"));
            row.add("myComment", comment(mine));
            row.add("replyToMeComment", comment(r));
            row.add("topicSnap", object(mine, "topicSnap"));
            row.addProperty("skipModel", linkTo(str(mine, "topicId")));
            rows.add(row);
        }
        JsonObject d = page(req, rows, "list", 30);
        d.addProperty("total", rows.size());
        return server.answer(type, d);
    }

    /** The members (not the caller) whose name or words hold the keyword, 20 a page. */
    private JsonObject searchUser(BackendServer.Req req, Type type) {
        String words = req.str("keyword");
        String me = uid(req);
        List<JsonObject> found = new ArrayList<>();
        if (words != null && !words.trim().isEmpty()) {
            for (JsonObject u : BackendServer.matching(server.store.list("user"), words)) {
                if (str(u, "nickName") != null && !str(u, "id").equals(me)) {
                    JsonObject user = u.deepCopy();
                    user.addProperty("memberId", str(u, "id"));
                    user.addProperty("followed", me != null && server.content.follows(me, str(u, "id")));
                    found.add(user);
                }
            }
        }
        JsonObject d = page(req, found, "userList", 20);
        d.add("list", d.get("userList"));
        return server.answer(type, d);
    }

    /**
     * The home's recommendation: the talents the caller does not follow yet, each with its talent tag's name; its id
     * names them (the home shows a recommendation once per id). None for a caller who follows them all.
     */
    private JsonObject recommends(BackendServer.Req req, Type type) {
        String me = uid(req);
        JsonArray list = new JsonArray();
        StringBuilder id = new StringBuilder();
        for (JsonObject u : server.store.list("user")) {
            String tag = str(u, "talentTagId");
            if (me != null && tag != null && !tag.isEmpty() && !str(u, "id").equals(me) && !server.content.follows(me, str(u, "id"))) {
                JsonObject t = new JsonObject();
                t.addProperty("memberId", str(u, "id"));
                t.addProperty("creatorId", str(u, "id"));
                t.add("nickName", u.get("nickName"));
                t.add("headPortrait", u.get("ico"));
                t.add("oneWords", u.has("description") ? u.get("description") : u.get("signature"));
                JsonObject talentTag = server.store.find("talenttag", "id", tag);
                t.add("lableName", talentTag == null ? null : talentTag.get("name"));
                t.addProperty("follwerFlag", 0);
                list.add(t);
                id.append(id.length() == 0 ? "" : ",").append(str(u, "id"));
            }
        }
        JsonObject d = new JsonObject();
        d.add("recommendList", list);
        d.addProperty("recommendId", id.toString());
        return server.answer(type, d);
    }

    /** The talents (members with a talentTagId, not the caller), each with its words and whether the caller follows it. */
    private JsonObject talents(BackendServer.Req req, Type type) {
        String me = uid(req);
        JsonArray list = new JsonArray();
        for (JsonObject u : server.store.list("user")) {
            if (str(u, "talentTagId") != null && !str(u, "talentTagId").isEmpty() && !str(u, "id").equals(me)) {
                JsonObject t = new JsonObject();
                t.addProperty("memberId", str(u, "id"));
                t.add("nickName", u.get("nickName"));
                t.add("ico", u.get("ico"));
                t.add("talentDesc", u.has("description") ? u.get("description") : u.get("signature"));
                t.addProperty("isFollow", me != null && server.content.follows(me, str(u, "id")));
                list.add(t);
            }
        }
        JsonObject d = new JsonObject();
        d.add("talentList", list);
        return server.answer(type, d);
    }
}
