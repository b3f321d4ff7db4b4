/* Stand-in for the app's backend server (not available): the community's answers computed from what members keep
 * (a member's own post published, a post's likes counted on it, a member's posts, my comments, the replies and likes to
 * me, follows and fans, members found by name, recommended talents, the home's recommendation and its follow guide). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static backend.Content.num;
import static backend.Content.pageNumber;
import static backend.Content.pageSize;
import static backend.Content.str;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read: "coup" and "video" (posts, in Feed's shape; a member's own through /coupAdd), "comment" (/comment/writeComment:
 * topicId, topicSnap, content) and "commentreply" (/comment/replyComment: parentId, the comment it answers), "user"
 * (members; talents have a talentTagId), "follow", "like" (/doLike: likedType, modelCode, topicId), "child" (the
 * babies' birthdays), "moonrange", "article", "collection" (favourites, /addCollection: resourceType 6
 * and resourceId for a post).
 */
final class Social {
    private final BackendServer server;

    Social(BackendServer server) {
        this.server = server;
    }

    /** Answers the paths computed here; null for any other path. */
    JsonObject handle(BackendServer.Req req, Type type) {
        switch (req.path) {
            case "/socialGraph/expertPersonalTimeline":
            case "/socialGraph/personalTimeline":
                return timeline(req, type, false);
            case "/coup/getHotCoupList":
                return timeline(req, type, true);
            case "/search/searchAppCoup":
            case "/searchCoup":
                return searchPosts(req, type);
            case "/comment/getMyCommentList":
                return myComments(req, type);
            case "/messageReplyToMe":
                return repliesToMe(req, type);
            case "/messageLikeMe":
                return likesToMe(req, type);
            case "/follow/getFollowList":
                return follows(req, type, false);
            case "/follow/getFansList":
                return follows(req, type, true);
            case "/searchUser":
                return searchUser(req, type);
            case "/talent/getRecommendTalents":
                return talents(req, type);
            case "/creator/recommendsHome":
                return recommends(req, type);
            case "/creator/allRecommends":
                return allRecommends(req, type);
            case "/socialGraph/batchFollower":
                return batchFollow(req, type);
            case "/coupAdd":
                return addPost(req, type);
            case "/doLike":
            case "/cancelLike":
                return like(req, type);
            case "/getUserCoupRank":
                return rank(req, type);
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
        JsonObject d = new JsonObject();
        d.add(field, Content.toArray(Content.slice(items, from, size)));
        d.addProperty("hasNext", from + size < items.size());
        return d;
    }

    /** A member's posts (memberId, else the caller's), as posts(...) selects them, 10 a page. */
    private JsonObject timeline(BackendServer.Req req, Type type, boolean hot) {
        String sent = sentMember(req);
        String member = sent != null ? sent : uid(req);
        List<JsonObject> posts = member == null ? new ArrayList<>() : posts(req, member, hot);
        JsonObject d = page(req, posts, "feeds", 10);
        d.addProperty("totalSize", posts.size());
        return server.answer(type, d);
    }

    /** The memberId the request sent, or null when it sent none or an empty one. */
    private static String sentMember(BackendServer.Req req) {
        String member = req.str("memberId");
        return member != null && !member.isEmpty() ? member : null;
    }

    /**
     * The posts of "coup" and "video" (the member's, or anyone's when null): those holding the keyword in their title or
     * text, written between gteTime and lteTime (when sent), of the month range moonRangeStr (the baby's age in the post,
     * else the author's baby's then); newest first, or (hot) by likes and comments.
     */
    private List<JsonObject> posts(BackendServer.Req req, String member, boolean hot) {
        String words = req.str("keyword");
        long from = num(req.params, "gteTime");
        long to = num(req.params, "lteTime");
        String key = req.str("moonRangeStr");
        JsonObject range = key == null || key.isEmpty() ? null : server.store.find("moonrange", "key", key);
        List<JsonObject> posts = new ArrayList<>();
        for (String entity : new String[]{"coup", "video"}) {
            for (JsonObject o : server.store.list(entity)) {
                JsonObject content = object(o, "content");
                String text = str(content, "title") + " " + str(content, "content");
                long months = str(content, "age") != null ? Content.months(str(content, "age")) : server.content.authorMonths(o);
                if ((member == null || member.equals(author(o))) && (words == null || words.isEmpty() || text.contains(words.trim()))
                        && (from <= 0 || at(o) >= from) && (to <= 0 || at(o) <= to)
                        && (range == null || months >= num(range, "from") && months <= num(range, "to"))) {
                    posts.add(o);
                }
            }
        }
        posts.sort((a, b) -> hot ? Long.compare(Content.heat(b), Content.heat(a)) : Long.compare(at(b), at(a)));
        return posts;
    }

    /**
     * The post searches: the home search's 妙招 tab (/search/searchAppCoup, SearchResultCoup's fields) and /searchCoup
     * (the knowledge search's and, with memberId, a member's: SearchCoupInfor's), the posts(...) holding the keyword, of
     * memberId when sent, with isExpertOrBlogger 1 only those of experts (a doctor's memberId), 20 a page.
     */
    private JsonObject searchPosts(BackendServer.Req req, Type type) {
        String member = sentMember(req);
        boolean app = "/search/searchAppCoup".equals(req.path);
        boolean experts = num(req.params, "isExpertOrBlogger") == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : posts(req, member, false)) {
            if (experts && server.store.find("doctor", "memberId", author(o)) == null) {
                continue;
            }
            JsonObject content = object(o, "content");
            JsonObject user = server.accounts.user(author(o));
            JsonArray pictures = new JsonArray();
            for (JsonElement p : entries(content, "imgJson")) {
                pictures.add(p.getAsJsonObject().get("url"));
            }
            JsonArray videos = entries(content, "ugcVideoJson");
            JsonObject video = videos.isEmpty() ? new JsonObject() : videos.get(0).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty(app ? "id" : "bcpId", str(o, "id"));
            row.addProperty(app ? "memberId" : "bcpMemberId", author(o));
            row.add(app ? "nickName" : "usNickname", user == null ? null : user.get("nickName"));
            row.add(app ? "ico" : "usIco", user == null ? null : user.get("ico"));
            row.add(app ? "title" : "bcpTitle", content.get("title"));
            row.add(app ? "content" : "bcpContent", content.get("content"));
            row.add("picUrls", pictures);
            row.addProperty("publishTime", at(o));
            row.add("weekShow", content.get("age"));
            if (app) {
                row.add("contentType", content.get("contentType"));
                row.add("videoCoverUrl", video.get("coverUrl"));
                row.add("videoDuration", video.get("duration"));
            }
            rows.add(row);
        }
        return server.answer(type, page(req, rows, "list", 20));
    }

    /** The entries of a post's list kept as JSON text (content.imgJson, content.ugcVideoJson); none when it has none. */
    private static JsonArray entries(JsonObject content, String field) {
        String text = str(content, field);
        return text == null || !text.trim().startsWith("[") ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray();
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

    /** The post (coup, video) of that id, or null. */
    private JsonObject post(String id) {
        JsonObject p = id == null ? null : server.store.find("coup", "id", id);
        return p != null || id == null ? p : server.store.find("video", "id", id);
    }

    private static String author(JsonObject post) {
        return str(post, "uid") != null ? str(post, "uid") : str(post, "memberId");
    }

    /** The author of the post (coup, video) of that topic id, or null. */
    private String postOwner(String topicId) {
        JsonObject post = post(topicId);
        return post == null ? null : author(post);
    }

    /** What a comment was written under as the message rows show it: the kept snapshot, else the post's title or text. */
    private JsonObject snap(JsonObject c) {
        JsonObject kept = object(c, "topicSnap");
        JsonObject post = post(str(c, "topicId"));
        if (str(kept, "title") != null && !str(kept, "title").isEmpty() || post == null) {
            return kept;
        }
        JsonObject content = object(post, "content");
        JsonObject s = new JsonObject();
        s.addProperty("title", str(content, "title") != null && !str(content, "title").isEmpty() ? str(content, "title") : str(content, "content"));
        s.addProperty("topicAuthor", author(post));
        return s;
    }

    /**
     * The replies of other members to the caller's comments, each with my comment, and their comments on the caller's
     * own posts (a row without my comment, under the post's snapshot); newest first, each with the link that opens
     * what it was written under.
     */
    private JsonObject repliesToMe(BackendServer.Req req, Type type) {
        String me = uid(req);
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject r : server.store.list("commentreply")) {
            JsonObject mine = parent(r);
            if (me != null && mine != null && me.equals(str(mine, "uid")) && !me.equals(str(r, "uid"))) {
                replies.add(r);
            }
        }
        for (JsonObject c : server.store.list("comment")) {
            if (me != null && me.equals(postOwner(str(c, "topicId"))) && !me.equals(str(c, "uid"))) {
                replies.add(c);
            }
        }
        replies.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : replies) {
            JsonObject mine = parent(r);
            JsonObject under = mine != null ? mine : r;
            JsonObject row = new JsonObject();
            row.addProperty("id", str(r, "id"));
            if (mine != null) {
                row.add("myComment", comment(mine));
            }
            row.add("replyToMeComment", comment(r));
            row.add("topicSnap", snap(under));
            row.addProperty("skipModel", linkTo(str(under, "topicId")));
            rows.add(row);
        }
        JsonObject d = page(req, rows, "list", 30);
        d.addProperty("total", rows.size());
        JsonObject answer = server.answer(type, d);
        JsonArray shown = answer.getAsJsonObject("data").getAsJsonArray("list");
        for (int i = 0; i < shown.size(); i++) {
            if (!d.getAsJsonArray("list").get(i).getAsJsonObject().has("myComment")) {
                shown.get(i).getAsJsonObject().remove("myComment"); // a comment on my post answers no comment of mine
            }
        }
        return answer;
    }

    /**
     * The likes of other members (kept by /doLike: likedType, modelCode, topicId) on the caller's posts and comments,
     * newest first: who liked, when, and what (its title or text and the link that opens it).
     */
    private JsonObject likesToMe(BackendServer.Req req, Type type) {
        String me = uid(req);
        List<JsonObject> likes = new ArrayList<>();
        for (JsonObject l : server.store.list("like")) {
            String owner = likedOwner(l);
            if (me != null && me.equals(owner) && !me.equals(str(l, "uid"))) {
                likes.add(l);
            }
        }
        likes.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : likes) {
            String topic = str(l, "topicId");
            JsonObject post = post(topic);
            JsonObject item = new JsonObject();
            item.addProperty("id", topic);
            item.addProperty("modelCode", post != null ? "COUP" : str(l, "modelCode"));
            if (post != null) {
                item.addProperty("title", str(object(post, "content"), "title"));
                item.addProperty("content", str(object(post, "content"), "content"));
                item.addProperty("skipModel", linkTo(topic));
            } else {
                JsonObject comment = server.store.find("comment", "id", topic);
                item.addProperty("content", str(comment, "content"));
                item.addProperty("skipModel", linkTo(str(comment, "topicId")));
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", str(l, "uid"));
            user.add("nickName", l.get("nickName"));
            user.add("ico", l.get("ico"));
            JsonObject row = new JsonObject();
            row.add("item", item);
            row.add("user", user);
            row.addProperty("likedType", num(l, "likedType"));
            row.addProperty("likedAt", num(l, "createTime"));
            rows.add(row);
        }
        JsonObject d = page(req, rows, "list", 30);
        d.addProperty("totalNew", rows.size());
        return server.answer(type, d);
    }

    /** The author of what the like (topicId) is on: a post's, else a comment's; null if neither. */
    private String likedOwner(JsonObject like) {
        String topic = str(like, "topicId");
        JsonObject comment = topic == null ? null : server.store.find("comment", "id", topic);
        String owner = postOwner(topic);
        return owner == null && comment != null ? str(comment, "uid") : owner;
    }

    /**
     * A ranking (behaviorType 1 fans, 2 likes, 3 comments, 4 favourites) of what the members got from others on the
     * previous calendar day (timeType 1) or in the last 7 days (2): the kept follows of them, likes of their posts and
     * comments, comments on their posts and favourites of them (a "collection" of resourceType 6 naming the post);
     * most first (rank from 1), with the caller's own row (rank 0: not ranked).
     */
    private JsonObject rank(BackendServer.Req req, Type type) {
        String me = uid(req);
        String behavior = req.str("behaviorType");
        boolean week = "2".equals(req.str("timeType"));
        long today = Records.dayStart(System.currentTimeMillis());
        long since = week ? System.currentTimeMillis() - 7 * 24L * 3600 * 1000 : Records.dayStart(today - 1);
        long until = week ? Long.MAX_VALUE : today;
        String kept = "1".equals(behavior) ? "follow" : "2".equals(behavior) ? "like" : "3".equals(behavior) ? "comment" : "collection";
        Map<String, Integer> counts = new HashMap<>();
        for (JsonObject o : server.store.list(kept)) {
            String whom = "1".equals(behavior) ? Content.whom(o) : "2".equals(behavior) ? likedOwner(o)
                    : "3".equals(behavior) ? postOwner(str(o, "topicId"))
                    : "6".equals(str(o, "resourceType")) ? postOwner(str(o, "resourceId")) : null;
            String by = "1".equals(behavior) ? str(o, "memberId") : str(o, "uid");
            long at = num(o, "createTime");
            if (whom != null && !whom.equals(by) && at >= since && at < until) {
                counts.merge(whom, 1, Integer::sum);
            }
        }
        List<String> ranked = new ArrayList<>(counts.keySet());
        ranked.sort((x, y) -> counts.get(y) - counts.get(x));
        JsonArray all = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            all.add(rankRow(ranked.get(i), counts.get(ranked.get(i)), i + 1));
        }
        JsonObject d = new JsonObject();
        d.add("allRanks", all);
        d.add("myRank", me == null ? null : rankRow(me, counts.getOrDefault(me, 0), ranked.indexOf(me) + 1));
        return server.answer(type, d);
    }

    /** A member's row of a ranking: name, head, count and rank. */
    private JsonObject rankRow(String id, int count, int rank) {
        JsonObject u = server.accounts.user(id);
        JsonObject row = new JsonObject();
        row.addProperty("userId", id);
        row.add("nickName", u == null ? null : u.get("nickName"));
        row.add("ico", u == null ? null : u.get("ico"));
        row.addProperty("count", count);
        row.addProperty("rank", rank);
        return row;
    }

    /**
     * A member's follows (memberId, else the caller's), or (fans) the members who follow them, from the kept "follow"s,
     * newest first, 30 a page: each member with their babies and whether the caller follows them (on the caller's own
     * fans, a follow both ways).
     */
    private JsonObject follows(BackendServer.Req req, Type type, boolean fans) {
        String me = uid(req);
        String member = req.str("memberId") != null ? req.str("memberId") : me;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : server.store.list("follow")) {
            String other = fans ? str(f, "memberId") : Content.whom(f);
            JsonObject user = server.accounts.user(other);
            if (member != null && member.equals(fans ? Content.whom(f) : str(f, "memberId")) && user != null) {
                JsonObject who = new JsonObject();
                who.addProperty("id", other);
                who.add("nickName", user.get("nickName"));
                who.add("ico", user.get("ico"));
                JsonObject row = new JsonObject();
                row.add("member", who);
                row.add("memberChilds", server.accounts.children(other));
                row.addProperty("isFollow", me != null && server.content.follows(me, other));
                rows.add(row);
            }
        }
        JsonObject d = page(req, rows, fans ? "fans" : "content", 30);
        d.addProperty("total", rows.size());
        return server.answer(type, d);
    }

    /** The members (not the caller) whose name or words hold the keyword, 20 a page, each with its kept fans and posts. */
    private JsonObject searchUser(BackendServer.Req req, Type type) {
        String words = req.str("keyword");
        String me = uid(req);
        List<JsonObject> found = new ArrayList<>();
        if (words != null && !words.trim().isEmpty()) {
            for (JsonObject u : BackendServer.matching(server.store.list("user"), words)) {
                if (str(u, "nickName") != null && !str(u, "id").equals(me)) {
                    found.add(userRow(u, me));
                }
            }
        }
        JsonObject d = page(req, found, "userList", 20);
        d.add("list", d.get("userList"));
        return server.answer(type, d);
    }

    /**
     * A member as the searches list it (SearchResultItemUser): its kept fans and posts, the title of its latest post
     * (coup, video) and whether the caller follows it.
     */
    JsonObject userRow(JsonObject u, String me) {
        JsonObject user = u.deepCopy();
        user.addProperty("memberId", str(u, "id"));
        user.addProperty("followed", me != null && server.content.follows(me, str(u, "id")));
        user.addProperty("fansCount", server.accounts.fans(str(u, "id")));
        user.addProperty("publishCount", server.accounts.posts(str(u, "id")));
        JsonObject latest = null;
        for (String entity : new String[]{"coup", "video"}) {
            for (JsonObject c : server.store.list(entity)) {
                if (str(u, "id").equals(author(c)) && (latest == null || at(c) > at(latest))) {
                    latest = c;
                }
            }
        }
        user.addProperty("lastPublish", latest == null ? null : str(object(latest, "content"), "title"));
        return user;
    }

    /** Whether the member is a talent (has a talentTagId) other than the caller. */
    private static boolean talent(JsonObject u, String me) {
        return str(u, "talentTagId") != null && !str(u, "talentTagId").isEmpty() && !str(u, "id").equals(me);
    }

    /** A talent as the recommendations list it: its words, its talent tag's name and whether the caller follows it. */
    private JsonObject recommended(JsonObject u, String me) {
        JsonObject t = new JsonObject();
        t.addProperty("memberId", str(u, "id"));
        t.addProperty("creatorId", str(u, "id"));
        t.add("nickName", u.get("nickName"));
        t.add("headPortrait", u.get("ico"));
        t.add("oneWords", u.has("description") ? u.get("description") : u.get("signature"));
        JsonObject talentTag = server.store.find("talenttag", "id", str(u, "talentTagId"));
        t.add("lableName", talentTag == null ? null : talentTag.get("name"));
        t.addProperty("follwerFlag", me != null && server.content.follows(me, str(u, "id")) ? 1 : 0);
        return t;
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
            if (me != null && talent(u, me) && !server.content.follows(me, str(u, "id"))) {
                list.add(recommended(u, me));
                id.append(id.length() == 0 ? "" : ",").append(str(u, "id"));
            }
        }
        JsonObject d = new JsonObject();
        d.add("recommendList", list);
        d.addProperty("recommendId", id.toString());
        JsonObject answer = server.answer(type, d);
        BackendServer.omit(answer, "isSelect"); // the app's own default: the guide starts with every member picked
        return answer;
    }

    /** The recommend list: every talent (not the caller), each with whether the caller follows it, 20 a page. */
    private JsonObject allRecommends(BackendServer.Req req, Type type) {
        String me = uid(req);
        List<JsonObject> talents = new ArrayList<>();
        for (JsonObject u : server.store.list("user")) {
            if (talent(u, me)) {
                talents.add(recommended(u, me));
            }
        }
        JsonObject d = page(req, talents, "recommendList", 20);
        d.addProperty("totalCount", talents.size());
        return server.answer(type, d);
    }

    /** The home's follow guide: each member of followerList followed as /followUser keeps it (once). */
    private JsonObject batchFollow(BackendServer.Req req, Type type) {
        String me = uid(req);
        if (me == null) {
            return server.fail("-10", "not logged in");
        }
        JsonElement ids = req.params.get("followerList"); // one member picked comes as one plain field
        if (ids != null) {
            for (JsonElement id : ids.isJsonArray() ? ids.getAsJsonArray() : List.of(ids)) {
                BackendServer.Req one = new BackendServer.Req();
                one.method = req.method;
                one.path = "/followUser";
                one.headers.putAll(req.headers);
                one.params.addProperty("followUid", id.getAsString());
                server.generic(one, null, server.routes.override(one.path));
            }
        }
        return server.answer(type, new JsonObject());
    }

    /**
     * A member's own post (/coupAdd), kept as the generic add keeps it, then published: audited (auditStatus 1), its
     * publish time the time it was kept, the age of the author's baby then (content.age) and the tags picked, recommended
     * or her own (content.tags), as the posts read it.
     */
    private JsonObject addPost(BackendServer.Req req, Type type) {
        JsonElement data;
        synchronized (server.store) {
            data = server.generic(req, type, server.routes.override(req.path));
            JsonObject post = server.store.list("coup").get(0); // the one just kept (a new item goes first)
            post.addProperty("auditStatus", 1);
            post.addProperty("publishAt", num(post, "createTime"));
            String age = age(str(post, "uid"), num(post, "createTime"));
            if (age != null && post.get("content").isJsonObject()) {
                post.getAsJsonObject("content").addProperty("age", age);
            }
            JsonArray tags = new JsonArray(); // the tags picked (relationTags, ids) with their words (a recommend tag's keyword, her own tag's tagName), as the page reads them
            for (String id : String.valueOf(str(post, "relationTags")).split(",")) {
                JsonObject t = server.store.find("recommendtag", "id", id);
                JsonObject own = server.store.find("tag", "id", id);
                if (t != null || own != null) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("tagId", id);
                    tag.add("keyword", t != null ? t.get("keyword") : own.get("tagName"));
                    tags.add(tag);
                }
            }
            if (post.get("content").isJsonObject()) {
                post.getAsJsonObject("content").add("tags", tags);
            }
        }
        return server.ok(data);
    }

    /**
     * A like (/doLike) or its cancel (/cancelLike), kept or dropped as the generic add and delete do (a member's repeated
     * like of the same item is not kept again); on a post (modelCode COUP, topicId) its counter's likeCount goes with the
     * likes kept, as the post's page (/coupQuery) and lists read it.
     */
    private JsonObject like(BackendServer.Req req, Type type) {
        JsonElement data;
        synchronized (server.store) {
            String me = uid(req);
            for (JsonObject l : server.store.list("like")) {
                if ("/doLike".equals(req.path) && me != null && me.equals(str(l, "uid")) && req.str("topicId") != null
                        && req.str("topicId").equals(str(l, "topicId")) && String.valueOf(req.str("likedType")).equals(str(l, "likedType"))) {
                    return server.answer(type, new JsonObject()); // one like per member and item: a repeated like keeps the one kept
                }
            }
            int kept = server.store.list("like").size();
            data = server.generic(req, type, server.routes.override(req.path));
            JsonObject post = "COUP".equals(req.str("modelCode")) ? post(req.str("topicId")) : null;
            if (post != null) {
                JsonObject counter = object(post, "counter");
                counter.addProperty("likeCount", num(counter, "likeCount") + server.store.list("like").size() - kept);
                post.add("counter", counter);
            }
        }
        return server.ok(data);
    }

    /** The age of the member's baby at that time as posts show it ("20天", "6个月", "1岁2个月"); null when it can't tell. */
    private String age(String uid, long at) {
        long days = server.content.babyDays(uid, at);
        long months = (long) (days / 30.44);
        return days < 0 ? null : months == 0 ? days + "\u5929" : months < 12 ? months + "\u4e2a\u6708"
                : months / 12 + "\u5c81" + (months % 12 == 0 ? "" : months % 12 + "\u4e2a\u6708");
    }

    /** The talents (members with a talentTagId, not the caller), each with its words and whether the caller follows it. */
    private JsonObject talents(BackendServer.Req req, Type type) {
        String me = uid(req);
        JsonArray list = new JsonArray();
        for (JsonObject u : server.store.list("user")) {
            if (talent(u, me)) {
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
