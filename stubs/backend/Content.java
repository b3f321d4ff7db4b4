/* Stand-in for the app's backend server (not available): the answers a server computes from its content
 * and from what the member did (pre-delivery goods and their marks, contraction records, tag lists, talents,
 * joined courses and a course's page, the follow timeline, the live home and ask wall, uploads, the order of a
 * chosen package, the next track, the search overview, starting a consultation, specials, a baby's records by
 * day, favourite albums, video posts, taboo foods, a topic's page and posts, deep codes, the community's tabs,
 * the daily reads, a pregnancy week's B-scan readings, the course quit reasons, the tags recommended for a post, the
 * articles to read next, an article as a topic page, the home's recommends by the baby's stage, a resource's
 * notes, the lectures). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Seed collections read here: "goods" (pre-delivery goods: typeName, storeNumber ...), "article" with "tags"
 * (tag ids, comma separated) and "taggroup" (the tags' titles), "talenttag" and the talents among "user"
 * (talentTagId), "course", "coup" (posts), "live" and "livepreview" (a live's question wall is open from
 * askDays before it starts; a preview starts startInDays after the stand-in started), "vippackage", "track",
 * "album", "recipe", "doctor", "special", "taboo" and "taboostage", "topic" and "video", "deepcode", "dailyread",
 * "bscan", "quitreason", "recommendtag", "dyrecommend" (fromMonth / toMonth), "recipecoup", "chapter" and
 * "chaptertest" (a lesson's quiz, its testid), "lecture" and "lecturetag" (the lectures' categories). Kept: "goodscheck" (a member's mark of a good), "mycourse" (a join,
 * with its rating once over), "testanswer" (a member's answers to a quiz), "order", "record" (contraction records,
 * added and deleted by id), uploaded files under the key the upload config gave; read: the baby's records as the
 * record paths keep them ("grow", "bottle", ...), the favourites of "collection".
 */
final class Content {
    private static final long DAY = 24L * 3600 * 1000;
    private final BackendServer server;
    /** When the stand-in started: previews start a few days after it. */
    private final long started = System.currentTimeMillis();

    Content(BackendServer server) {
        this.server = server;
    }

    /** Answers the paths computed here; null for any other path. */
    JsonObject handle(BackendServer.Req req, Type type) {
        String p = req.path;
        switch (Routes.last(p)) {
            case "getWaitForBuy":
                return waitForBuy(req, type);
            case "checkGoods":
                return checkGoods(req, type);
            case "addRecords":
                return p.endsWith("/contraction/addRecords") ? contractions(req, type) : null;
            case "deleteRecords":
                return p.endsWith("/contraction/deleteRecords") ? deleteContractions(req, type) : null;
            case "knowledgeGroupPathUrl":
                return knowledgeByTag(req, type);
            case "findTalents":
                return talents(req, type);
            case "goincourse":
                return goInCourse(req, type);
            case "getMyCourseList":
                return myCourses(req, type);
            case "quit":
                return p.endsWith("/course/quit") ? quitCourse(req, type) : null;
            case "findChapterById":
                return findChapter(req, type);
            case "findChapterTestById":
                return chapterTest(req, type);
            case "addChapterTestAswer":
                return chapterAnswers(req, type);
            case "isuseful":
                return p.endsWith("/course/isuseful") ? courseUseful(req, type) : null;
            case "getListCoupByResource":
                return resourceNotes(req, type);
            case "findLectures":
            case "findLectureByCategory":
                return lectures(req, type);
            case "vipLectureCategory":
                return lectureTags(type);
            case "followTimeline":
                return followTimeline(req, type);
            case "getAskWallLiveInfo":
                return askWall(req, type);
            case "getNewestLive":
                return anchorLive(type);
            case "checkLivePwd":
                return checkLivePwd(req, type);
            case "getUploadConfig":
                return uploadConfig(req, type);
            case "getBatchUploadConfig":
                return batchUploadConfig(req, type);
            case "unifyUploadFile":
                return uploaded(req, type);
            case "getConfirmOrder":
                return confirmOrder(req, type);
            case "albumGetOneClickListen":
                return oneClickListen(req, type);
            case "searchListen":
                return searchListen(req, type);
            case "albumGetBabyHotRecommend":
                return listenHome(req, type);
            case "getPlayerChangeInfo":
                return nextTrack(req, type, "playInfo", req.str("currentPlayId"), req.str("resourceId"), mode(req.str("playMode")));
            case "albumGetNextTrack":
                return nextTrack(req, type, "nextTrack", req.str("currentTrackId"), req.str("albumId"), 2);
            case "audioNext":
                return nextTrack(req, type, "vipAudioDetailVO", req.str("currentAudioId"), req.str("topicId"), 2);
            case "searchAppDiscovery":
                return discovery(req, type);
            case "goConsult":
                return goConsult(req, type);
            case "findtopics":
                return specials(req, type);
            case "findcourse":
                return findCourse(req, type);
            case "findLogDatasTypeIndex":
            case "findLogDatasIndex":
                return p.startsWith("/babyLog/") ? dayLogs(req, type) : null;
            case "listCollectionListen":
                return listenFavorites(req, type);
            case "coupQuery":
                return videoPost(req, type);
            case "getTabooList":
                return taboo(req, type);
            case "liveHomeUrl":
                return liveHome(req, type);
            case "coupTopic":
                return topicPosts(req, type);
            case "getTopicDetail":
                return topicDetail(req, type);
            case "getCodeInfo":
                return deepCode(req, type);
            case "getAllCoups":
                return allCoups(req, type);
            case "getMoonRanges":
                return moonRanges(req, type);
            case "list":
                return p.endsWith("/sXiaoyuanziRc/list") ? dailyReads(req, type) : null;
            case "prenatalExamDetailByWeek":
                return scanReadings(req, type);
            case "getquitresean":
                return quitReasons(type);
            case "getRecommendTags":
                return recommendTags(req, type);
            case "findTopicByKid":
                return specialArticle(req, type);
            case "getRecommendKnowledgeList":
                return recommendArticles(req, type);
            case "getRecommends":
                return p.equals("/index/getRecommends") ? recommends(req, type) : null;
            default:
                return null;
        }
    }

    private String uid(BackendServer.Req req) {
        return server.accounts.callerId(req);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static long num(JsonObject o, String k) {
        try {
            String s = str(o, k);
            return s == null || s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String date(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new java.util.Date(millis));
    }

    // ---- pre-delivery package ----------------------------------------------------------------

    /** The caller's mark of a good (1 will buy, 2 not needed, 3 have it), or null. */
    private JsonObject mark(String uid, String goodsId) {
        for (JsonObject m : server.store.list("goodscheck")) {
            if (goodsId.equals(str(m, "goodsId")) && uid != null && uid.equals(str(m, "uid"))) {
                return m;
            }
        }
        return null;
    }

    /** How many mothers have the good: the seed's count and the members who marked it "have it". */
    private long stored(JsonObject good) {
        long n = num(good, "storeNumber");
        for (JsonObject m : server.store.list("goodscheck")) {
            if (str(good, "id").equals(str(m, "goodsId")) && "3".equals(str(m, "status"))) {
                n++;
            }
        }
        return n;
    }

    /** The goods by type, each with the caller's mark; checkStatus 1-3 keeps the goods so marked, 4 the unmarked. */
    private JsonObject waitForBuy(BackendServer.Req req, Type type) {
        String uid = uid(req);
        String filter = req.str("checkStatus");
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject g : server.store.list("goods")) {
            JsonObject m = mark(uid, str(g, "id"));
            String status = m == null ? "0" : str(m, "status");
            if (filter != null && !filter.equals("0") && !(filter.equals("4") ? status.equals("0") : status.equals(filter))) {
                continue;
            }
            JsonObject item = g.deepCopy();
            item.addProperty("checkStatus", Integer.parseInt(status));
            item.addProperty("storeNumber", stored(g));
            byType.computeIfAbsent(str(g, "typeName"), k -> new JsonArray()).add(item);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byType.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("typeName", e.getKey());
            group.add("goodInfoList", e.getValue());
            groups.add(group);
        }
        JsonObject d = new JsonObject();
        d.add("bWaitForBuyGoodsVO", groups);
        return server.answer(type, d);
    }

    /** The caller marks a good (goodsId, status, type): kept, and answered with the mark and the new count. */
    private JsonObject checkGoods(BackendServer.Req req, Type type) {
        String uid = uid(req);
        String goodsId = req.str("goodsId");
        JsonObject good = goodsId == null ? null : server.store.find("goods", "id", goodsId);
        if (uid == null) {
            return server.fail("-10", "not logged in");
        }
        if (good == null) {
            return server.fail("0", "no such good");
        }
        long now = System.currentTimeMillis();
        JsonObject m = mark(uid, goodsId);
        synchronized (server.store) {
            if (m == null) {
                m = new JsonObject();
                m.addProperty("uid", uid);
                m.addProperty("userId", uid);
                m.addProperty("goodsId", goodsId);
                m.addProperty("goodsTypeId", req.str("type"));
                m.addProperty("createTime", date(now));
                server.store.add("goodscheck", m);
            }
            m.addProperty("status", req.str("status"));
            m.addProperty("updateTime", date(now));
        }
        JsonObject d = new JsonObject();
        d.add("data", m);
        d.addProperty("storeNumber", stored(good));
        return server.answer(type, d);
    }

    // ---- contraction timer -------------------------------------------------------------------

    /**
     * The records (a list of objects: a JSON array, its text, or one object text per repeated field) are kept
     * in "record" and answered with one new id each, in their order. A request without records is kept as
     * any other add is (null: the generic answer).
     */
    private JsonObject contractions(BackendServer.Req req, Type type) {
        String uid = uid(req);
        JsonArray records = new JsonArray();
        JsonElement r = req.params.get("records");
        if (r == null) {
            return null;
        }
        for (JsonElement e : r.isJsonArray() ? r.getAsJsonArray() : single(r)) {
            JsonElement v = e;
            if (e.isJsonPrimitive()) {
                String t = e.getAsString().trim();
                v = t.startsWith("[") || t.startsWith("{") ? JsonParser.parseString(t) : null;
            }
            if (v != null && v.isJsonArray()) {
                records.addAll(v.getAsJsonArray());
            } else if (v != null && v.isJsonObject()) {
                records.add(v);
            }
        }
        JsonArray ids = new JsonArray();
        for (JsonElement e : records) {
            JsonObject rec = e.getAsJsonObject().deepCopy();
            rec.remove("id");
            if (uid != null) {
                rec.addProperty("uid", uid);
            }
            server.store.add("record", rec);
            ids.add(rec.get("id").getAsString());
        }
        JsonObject d = new JsonObject();
        d.add("ids", ids);
        return server.answer(type, d);
    }

    /** The caller's records named in ids (a JSON array, its text, or ids separated by commas) leave "record"; answered with the ids deleted. */
    private JsonObject deleteContractions(BackendServer.Req req, Type type) {
        JsonElement r = req.params.get("ids");
        if (r == null) {
            return null;
        }
        List<String> asked = new ArrayList<>();
        if (r.isJsonArray()) {
            for (JsonElement e : r.getAsJsonArray()) {
                asked.add(e.getAsString());
            }
        } else {
            String t = r.getAsString().trim();
            if (t.startsWith("[")) {
                for (JsonElement e : JsonParser.parseString(t).getAsJsonArray()) {
                    asked.add(e.getAsString());
                }
            } else {
                for (String id : t.split(",")) {
                    asked.add(id.trim());
                }
            }
        }
        String uid = uid(req);
        JsonArray ids = new JsonArray();
        for (String id : asked) {
            Map<String, String> match = new LinkedHashMap<>();
            match.put("id", id);
            if (uid != null) {
                match.put("uid", uid);
            }
            if (!id.isEmpty() && server.store.remove("record", match) > 0) {
                ids.add(id);
            }
        }
        JsonObject d = new JsonObject();
        d.add("ids", ids);
        return server.answer(type, d);
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    // ---- knowledge by tag --------------------------------------------------------------------

    /** The articles tagged with the tag asked for (path), as one group named by the tag's title. */
    private JsonObject knowledgeByTag(BackendServer.Req req, Type type) {
        String tag = req.str("path");
        JsonArray list = new JsonArray();
        for (JsonObject a : server.store.list("article")) {
            String tags = str(a, "tags");
            if (tag != null && tags != null && java.util.Arrays.asList(tags.split(",")).contains(tag)) {
                list.add(a);
            }
        }
        JsonArray groups = new JsonArray();
        if (list.size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("groupId", tag);
            group.addProperty("groupName", tagTitle(tag));
            group.add("list", list);
            groups.add(group);
        }
        JsonObject d = new JsonObject();
        d.add("list", groups);
        return server.answer(type, d);
    }

    private String tagTitle(String tag) {
        for (JsonObject g : server.store.list("taggroup")) {
            JsonElement l = g.get("list");
            if (l != null && l.isJsonArray()) {
                for (JsonElement t : l.getAsJsonArray()) {
                    if (tag.equals(str(t.getAsJsonObject(), "id"))) {
                        return str(t.getAsJsonObject(), "title");
                    }
                }
            }
        }
        return "";
    }

    // ---- talents -----------------------------------------------------------------------------

    /** The talent tags and the talents of the tag asked for (the first tag when none is named), with their kept fans, posts and likes. */
    private JsonObject talents(BackendServer.Req req, Type type) {
        List<JsonObject> tags = server.store.list("talenttag");
        String tag = req.str("talentTagId");
        if ((tag == null || tag.equals("0")) && !tags.isEmpty()) {
            tag = str(tags.get(0), "id");
        }
        boolean known = false;
        for (JsonObject t : tags) {
            known |= str(t, "id").equals(tag);
        }
        if (!known && !tags.isEmpty()) {
            tag = str(tags.get(0), "id"); // a tag the server does not have: the first one's talents
        }
        String me = uid(req);
        JsonArray users = new JsonArray();
        int page = pageNumber(req);
        if (page == 1) {
            for (JsonObject u : server.store.list("user")) {
                if (tag != null && tag.equals(str(u, "talentTagId"))) {
                    JsonObject c = u.deepCopy();
                    c.add("uid", u.get("id"));
                    c.add("nickname", u.get("nickName"));
                    c.add("userHeadImg", u.get("ico"));
                    c.addProperty("isFollow", me != null && follows(me, str(u, "id")));
                    c.addProperty("fansCount", server.accounts.fans(str(u, "id")));
                    c.addProperty("allcount", server.accounts.posts(str(u, "id")));
                    long liked = 0;
                    for (JsonObject p : server.store.list("coup")) {
                        liked += str(u, "id").equals(str(p, "uid")) ? num(p.getAsJsonObject("counter"), "likeCount") : 0;
                    }
                    c.addProperty("likedCount", liked);
                    users.add(c);
                }
            }
        }
        JsonObject page1 = new JsonObject();
        page1.add("content", users);
        page1.addProperty("pageNumber", page);
        page1.addProperty("pageSize", users.size());
        page1.addProperty("total", users.size());
        page1.addProperty("totalPages", 1);
        page1.addProperty("hasnext", false);
        JsonObject d = new JsonObject();
        d.add("talent_tags", toArray(tags));
        d.addProperty("talentTagId", tag);
        d.add("talent_users", page1);
        d.addProperty("talent_img", "{base}/img/talents.png");
        d.addProperty("talent_text", "\u8fbe\u4eba\u5206\u4eab\u80b2\u513f\u7ecf\u9a8c"); // talents share their experience
        return server.answer(type, d);
    }

    boolean follows(String who, String whom) {
        for (JsonObject f : server.store.list("follow")) {
            if (who.equals(str(f, "memberId")) && whom.equals(whom(f))) {
                return true;
            }
        }
        return false;
    }

    /** A post as the caller reads it: its author ("user") with whether the caller follows them, from the kept follows. */
    JsonObject seenBy(JsonObject post, String me) {
        JsonObject seen = post.deepCopy();
        boolean followed = me != null && follows(me, str(post, "uid"));
        seen.getAsJsonObject("user").addProperty("followStatus", followed ? 1 : 0);
        seen.getAsJsonObject("user").addProperty("followed", followed);
        return seen;
    }

    /** The member a kept follow names (FollowRequest's followUid, the social graph's followerMemberId). */
    static String whom(JsonObject follow) {
        for (String k : new String[]{"followUid", "followerMemberId", "followMemberId"}) {
            if (str(follow, k) != null) {
                return str(follow, k);
            }
        }
        return null;
    }

    static JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) {
            a.add(o);
        }
        return a;
    }

    // ---- courses -----------------------------------------------------------------------------

    /**
     * Joining a course (cid): a free course is joined and kept for the member; a paid one is not allowed
     * (pay is refused), so it stays out.
     */
    private JsonObject goInCourse(BackendServer.Req req, Type type) {
        String uid = uid(req);
        String cid = req.str("cid");
        JsonObject course = cid == null ? null : server.store.find("course", "id", cid);
        if (course == null) {
            return server.fail("0", "no such course");
        }
        boolean charge = num(course, "is_charge") == 1 || num(course, "isCharge") == 1;
        boolean allowed = !charge;
        if (allowed && uid != null && joined(uid, cid) == null) {
            JsonObject mine = new JsonObject();
            mine.addProperty("uid", uid);
            mine.addProperty("courseId", cid);
            mine.addProperty("createTime", System.currentTimeMillis());
            server.store.add("mycourse", mine);
            course.addProperty("currentNumber", members(cid));
        }
        JsonObject status = new JsonObject();
        status.addProperty("custatus", allowed ? 1 : 0);
        status.addProperty("cday", allowed ? 1 : 0);
        status.add("allday", course.get("periods"));
        JsonObject d = new JsonObject();
        d.add("bc", course);
        d.add("bcces", course.get("bcces"));
        d.add("buc", status);
        d.addProperty("isAllow", allowed ? 1 : 0);
        d.addProperty("isvip", 0);
        return server.answer(type, d);
    }

    /** Quitting a course (courseId): the caller's join is removed, so my courses no longer list it. */
    private JsonObject quitCourse(BackendServer.Req req, Type type) {
        String uid = uid(req);
        JsonObject mine = uid == null ? null : joined(uid, String.valueOf(num(req.params, "courseId")));
        if (mine == null) {
            return server.fail("0", "not joined");
        }
        Map<String, String> match = new LinkedHashMap<>();
        match.put("id", str(mine, "id"));
        server.store.remove("mycourse", match);
        JsonObject course = server.store.find("course", "id", str(mine, "courseId"));
        if (course != null) {
            course.addProperty("currentNumber", members(str(mine, "courseId")));
        }
        return server.answer(type, new JsonObject());
    }

    /** How many members joined the course: its page's count, kept on the course for the lists (currentNumber). */
    private int members(String cid) {
        int members = 0;
        for (JsonObject m : server.store.list("mycourse")) {
            members += cid.equals(str(m, "courseId")) ? 1 : 0;
        }
        return members;
    }

    private JsonObject joined(String uid, String cid) {
        for (JsonObject m : server.store.list("mycourse")) {
            if (uid.equals(str(m, "uid")) && cid.equals(str(m, "courseId"))) {
                return m;
            }
        }
        return null;
    }

    /** The courses the caller joined, newest first, each with the link that opens it. */
    private JsonObject myCourses(BackendServer.Req req, Type type) {
        String uid = uid(req);
        JsonArray list = new JsonArray();
        if (uid != null && Math.max(1, num(req.params, "pageNum")) == 1) {
            for (JsonObject m : server.store.list("mycourse")) {
                JsonObject c = uid.equals(str(m, "uid")) ? server.store.find("course", "id", str(m, "courseId")) : null;
                if (c != null) {
                    JsonObject bean = c.deepCopy();
                    bean.add("courseImage", c.get("coverImg"));
                    list.add(bean);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.add("courseBeanList", list);
        d.addProperty("hasNext", false);
        return server.answer(type, d);
    }

    /** A lesson (cpid) in "bcp", with its quiz (testid); finished (hasfinish) once the caller passed that quiz. */
    private JsonObject findChapter(BackendServer.Req req, Type type) {
        JsonObject chapter = server.store.find("chapter", "id", req.str("cpid"));
        if (chapter == null) {
            return null;
        }
        int done = passed(uid(req), str(chapter, "id")) ? 1 : 0;
        JsonObject bcp = chapter.deepCopy();
        bcp.addProperty("isfinish", done);
        JsonObject d = server.shape(type);
        server.placeItem(d, type, bcp, "bcp");
        d.addProperty("hasfinish", done);
        return server.ok(d);
    }

    /** A lesson's quiz (cptid) in "bt", the seed "chaptertest" item; over (isover 1) once the caller answered it. */
    private JsonObject chapterTest(BackendServer.Req req, Type type) {
        JsonObject test = server.store.find("chaptertest", "id", req.str("cptid"));
        if (test == null) {
            return server.fail("0", "\u5185\u5bb9\u4e0d\u5b58\u5728"); // no such content
        }
        String uid = uid(req);
        boolean over = false;
        for (JsonObject a : server.store.list("testanswer")) {
            over |= str(test, "id").equals(str(a, "testid")) && str(a, "uid").equals(uid);
        }
        JsonObject d = new JsonObject();
        d.add("bt", test);
        d.addProperty("isover", over ? 1 : 0);
        return server.answer(type, d);
    }

    /**
     * The caller's answers to a lesson's quiz kept ("testanswer": cid, cpid, testid, aswers, type 1 = all right);
     * all right, the lesson is finished: the answer names the course's next lesson (nextChapterInfo), and after
     * the last one the course is over (isover 1).
     */
    private JsonObject chapterAnswers(BackendServer.Req req, Type type) {
        String uid = uid(req);
        if (uid == null) {
            return server.fail("-10", "not logged in");
        }
        JsonObject test = server.store.find("chaptertest", "id", req.str("testid"));
        if (test == null) {
            return server.fail("0", "\u5185\u5bb9\u4e0d\u5b58\u5728"); // no such content
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("uid", uid);
        for (String k : new String[]{"cid", "cpid", "testid", "aswers", "type"}) {
            kept.addProperty(k, req.str(k));
        }
        kept.addProperty("createTime", System.currentTimeMillis());
        server.store.add("testanswer", kept);
        JsonObject trt = new JsonObject();
        trt.add("title", test.get("title"));
        trt.add("content", test.get("1".equals(req.str("type")) ? "pass_text" : "nopass_text"));
        JsonObject d = new JsonObject();
        d.add("trt", trt);
        JsonObject course = server.store.find("course", "id", req.str("cid"));
        JsonObject next = null;
        boolean after = false;
        for (JsonElement day : course == null ? new JsonArray() : course.getAsJsonArray("bcces")) {
            int period = 0;
            for (JsonElement c : day.getAsJsonObject().getAsJsonArray("ls")) {
                period++;
                if (after && next == null) {
                    next = new JsonObject();
                    next.add("nextChapterId", c.getAsJsonObject().get("id"));
                    next.add("dayIndex", day.getAsJsonObject().get("day"));
                    next.addProperty("periodIndex", period);
                }
                after |= str(c.getAsJsonObject(), "id").equals(req.str("cpid"));
            }
        }
        d.addProperty("isover", over(uid, course) ? 1 : 0);
        JsonObject answer = server.answer(type, d);
        if (next != null) {
            server.overlay(answer.getAsJsonObject("data"), single("nextChapterInfo", next), type);
        } else {
            answer.getAsJsonObject("data").remove("nextChapterInfo"); // the last lesson: none
        }
        return answer;
    }

    /** Whether the member passed the lesson's quiz (answers kept all right). */
    private boolean passed(String uid, String cpid) {
        for (JsonObject a : server.store.list("testanswer")) {
            if (uid != null && uid.equals(str(a, "uid")) && cpid.equals(str(a, "cpid")) && "1".equals(str(a, "type"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the member finished every lesson of the course. */
    private boolean over(String uid, JsonObject course) {
        boolean over = course != null;
        for (JsonElement day : course == null ? new JsonArray() : course.getAsJsonArray("bcces")) {
            for (JsonElement c : day.getAsJsonObject().getAsJsonArray("ls")) {
                over &= passed(uid, str(c.getAsJsonObject(), "id"));
            }
        }
        return over;
    }

    /**
     * The caller's rating of a course finished (cid, isuseful 1 useful / 0 not) kept on the join: the member
     * graduates, with the day it ended (endinfo) and the course's picture as the badge (overimg).
     */
    private JsonObject courseUseful(BackendServer.Req req, Type type) {
        String uid = uid(req);
        String cid = req.str("cid");
        JsonObject mine = uid == null || cid == null ? null : joined(uid, cid);
        JsonObject course = server.store.find("course", "id", cid);
        if (mine == null || !over(uid, course)) {
            return server.fail("0", "\u8bfe\u7a0b\u672a\u7ed3\u675f"); // the course is not over
        }
        mine.addProperty("useful", req.str("isuseful"));
        mine.addProperty("endTime", System.currentTimeMillis());
        JsonObject d = new JsonObject();
        d.addProperty("status", 1);
        d.addProperty("endinfo", endInfo(mine));
        d.add("overimg", course.get("coverImg"));
        d.addProperty("shareurl", "{base}/wap/course/" + cid + ".html");
        return server.answer(type, d);
    }

    /** The day the member graduated, as the course's page says it. */
    private static String endInfo(JsonObject mine) {
        return date(num(mine, "endTime")).substring(0, 10) + " \u7ed3\u4e1a"; // graduated
    }

    // ---- follow timeline ---------------------------------------------------------------------

    /** The posts of the members the caller follows, newest first; members to follow when the caller follows none. */
    private JsonObject followTimeline(BackendServer.Req req, Type type) {
        String uid = uid(req);
        List<String> followed = new ArrayList<>();
        for (JsonObject f : server.store.list("follow")) {
            if (uid != null && uid.equals(str(f, "memberId")) && whom(f) != null) {
                followed.add(whom(f));
            }
        }
        boolean later = "2".equals(req.str("type")); // 1 = refresh (all of them), 2 = the older ones: none more
        List<JsonObject> posts = new ArrayList<>();
        if (!later) {
            for (JsonObject c : server.store.list("coup")) {
                if (followed.contains(str(c, "uid")) || followed.contains(str(c, "memberId"))) {
                    posts.add(seenBy(c, uid));
                }
            }
            posts.sort((a, b) -> Long.compare(Math.max(num(b, "publishAt"), num(b, "createTime")),
                    Math.max(num(a, "publishAt"), num(a, "createTime"))));
        }
        JsonObject d = new JsonObject();
        d.add("feeds", toArray(posts));
        d.addProperty("hasFeeds", !posts.isEmpty());
        d.addProperty("hasFollowers", !followed.isEmpty());
        // HomeFollowFragment: 1 = the member follows nobody (members to follow are recommended), 2 = follows some
        d.addProperty("searchType", followed.isEmpty() ? 1 : 2);
        if (followed.isEmpty() && !later) {
            JsonArray others = new JsonArray();
            for (JsonObject u : server.store.list("user")) {
                boolean guest = u.has("guest") && u.get("guest").getAsBoolean();
                if (!guest && !str(u, "id").equals(uid)) {
                    JsonObject c = u.deepCopy();
                    c.add("memberId", u.get("id"));
                    others.add(c);
                }
            }
            d.add("recommendUsers", others);
        }
        d.addProperty("hasNext", false);
        return server.answer(type, d);
    }

    // ---- live question wall ------------------------------------------------------------------

    /**
     * A live's question wall: the live (from "live" or "livepreview") with the time its wall is open, from
     * askDays before the live starts until it starts, and whether the caller booked it.
     */
    private JsonObject askWall(BackendServer.Req req, Type type) {
        String id = req.str("liveId");
        JsonObject live = id == null ? null : server.store.find("live", "liveId", id);
        if (live == null && id != null) {
            live = server.store.find("livepreview", "liveId", id);
        }
        JsonObject d = new JsonObject();
        if (live != null) {
            JsonObject bean = live.deepCopy();
            long start = startOf(live);
            bean.addProperty("liveStartTime", start);
            bean.addProperty("startTime", start - Math.max(1, num(live, "askDays")) * DAY);
            bean.addProperty("endTime", start);
            bean.addProperty("appointment", booked(uid(req), id) ? 1 : 0);
            d.add("askWallLiveBean", bean);
        }
        return server.answer(type, d);
    }

    /** The given day at the hour (local time). */
    private static long dayAt(long millis, int hour) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(java.util.Calendar.HOUR_OF_DAY, hour);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // ---- uploads -----------------------------------------------------------------------------

    /**
     * Where a file goes: the app's own storage ("yxy", UploadUtil posts the file to /storage/unifyUploadFile),
     * under a new key; the url is where the stand-in serves the file once it is uploaded.
     */
    private JsonObject uploadConfig(BackendServer.Req req, Type type) {
        String name = req.str("fileName");
        String key = "up" + server.store.nextId() + "-" + (name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        JsonObject d = new JsonObject();
        d.addProperty("storagePlatform", "yxy");
        d.addProperty("fileKey", key);
        d.addProperty("url", server.baseUrl() + "/files/" + key);
        d.addProperty("bucketName", "");
        return server.answer(type, d);
    }

    /** The same for each name of fileNameList, in order: one new key and its url a name (fileKeyList, urlList). */
    private JsonObject batchUploadConfig(BackendServer.Req req, Type type) {
        JsonElement names = req.params.get("fileNameList");
        JsonArray keys = new JsonArray();
        JsonArray urls = new JsonArray();
        if (names != null) {
            for (JsonElement n : names.isJsonArray() ? names.getAsJsonArray() : single(names)) {
                String key = "up" + server.store.nextId() + "-" + n.getAsString().replaceAll("[^A-Za-z0-9._-]", "_");
                keys.add(key);
                urls.add(server.baseUrl() + "/files/" + key);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("storagePlatform", "yxy");
        d.add("fileKeyList", keys);
        d.add("urlList", urls);
        return server.answer(type, d);
    }

    /** The uploaded files (in order) are kept under the keys the upload config gave (keyList, same order). */
    private JsonObject uploaded(BackendServer.Req req, Type type) {
        JsonElement keys = req.params.get("keyList");
        List<String> keyList = new ArrayList<>();
        if (keys != null) {
            for (JsonElement k : keys.isJsonArray() ? keys.getAsJsonArray() : single(keys)) {
                keyList.add(k.getAsString());
            }
        }
        if (req.fileIds.isEmpty()) {
            return server.fail("0", "no file");
        }
        for (int i = 0; i < req.fileIds.size() && i < keyList.size(); i++) {
            server.keepFile(keyList.get(i), req.fileIds.get(i));
        }
        return server.answer(type, new JsonObject());
    }

    // ---- baby listen -------------------------------------------------------------------------

    /** One-click listening (GetRandomListen): the playable track after partnerPreTrackId (the first after the last). */
    private JsonObject oneClickListen(BackendServer.Req req, Type type) {
        List<JsonObject> playable = new ArrayList<>();
        for (JsonObject t : server.store.list("track")) {
            if (num(t, "canPlay") == 1) {
                playable.add(t);
            }
        }
        if (playable.isEmpty()) {
            return server.fail("0", "no track");
        }
        int next = 0;
        for (int i = 0; i < playable.size(); i++) {
            next = str(playable.get(i), "partnerTrackId").equals(req.str("partnerPreTrackId")) ? (i + 1) % playable.size() : next;
        }
        return server.answer(type, single("track", playable.get(next)));
    }

    /** The listen search (BabyListenSearch): the albums whose title or intro, or one of whose tracks' titles, holds keyword. */
    private JsonObject searchListen(BackendServer.Req req, Type type) {
        String words = req.str("keyword");
        JsonArray list = new JsonArray();
        for (JsonObject a : server.store.list("album")) {
            int tracks = 0;
            boolean found = words != null && (str(a, "albumTitle").contains(words) || str(a, "albumIntro").contains(words));
            for (JsonObject t : server.store.list("track")) {
                if (str(a, "albumId").equals(str(t, "albumId"))) {
                    tracks++;
                    found |= words != null && str(t, "trackTitle").contains(words);
                }
            }
            if (found && pageNumber(req) == 1) {
                JsonObject r = new JsonObject();
                r.add("id", a.get("albumId"));
                r.add("title", a.get("albumTitle"));
                r.add("content", a.get("albumIntro"));
                r.add("imgUrl", a.get("coverImg"));
                r.addProperty("albumIncludeCount", tracks);
                list.add(r);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("hasNext", false);
        return server.answer(type, d);
    }

    /**
     * The listen home (the route's seed data) with its age recommendation (ageRecommendInfo): the most played album
     * that has a playable track, and that track.
     */
    private JsonObject listenHome(BackendServer.Req req, Type type) {
        JsonObject seed = server.routes.override(req.path);
        JsonObject d = seed != null && seed.has("data") ? server.expand(seed.get("data")).getAsJsonObject() : new JsonObject();
        JsonObject album = null;
        JsonObject track = null;
        for (JsonObject a : server.store.list("album")) {
            JsonObject first = null;
            for (JsonObject t : server.store.list("track")) {
                first = first == null && str(a, "albumId").equals(str(t, "albumId")) && num(t, "canPlay") == 1 ? t : first;
            }
            if (first != null && (album == null || num(a, "playCount") > num(album, "playCount"))) {
                album = a;
                track = first;
            }
        }
        if (album != null && track != null) {
            JsonObject albumBean = album.deepCopy();
            albumBean.add("trackTitle", album.get("albumTitle"));
            JsonObject age = new JsonObject();
            age.add("albumBean", albumBean);
            age.add("trackBean", track);
            d.add("ageRecommendInfo", age);
        }
        return server.answer(type, d);
    }

    // ---- orders ------------------------------------------------------------------------------

    /**
     * The order of the package chosen (bizArgs.proPkgId): its name, price and term from "vippackage"; or of the
     * course bought alone (bizArgs productNo COURSE, courseId): its title and price from "course". The
     * order is kept. Its pay is refused elsewhere.
     */
    private JsonObject confirmOrder(BackendServer.Req req, Type type) {
        String pkg = null;
        String course = null;
        String args = req.str("bizArgs");
        if (args != null && args.trim().startsWith("{")) {
            JsonObject biz = JsonParser.parseString(args).getAsJsonObject();
            pkg = str(biz, "proPkgId");
            course = "COURSE".equals(str(biz, "productNo")) ? str(biz, "courseId") : null;
        }
        JsonObject p = pkg == null ? null : server.store.find("vippackage", "id", pkg);
        JsonObject c = course == null ? null : server.store.find("course", "id", course);
        if (p == null && c == null) {
            return server.fail("0", "no such package");
        }
        server.store.add("order", server.itemFrom(req, uid(req)));
        JsonObject order = new JsonObject();
        order.addProperty("title", "\u786e\u8ba4\u8ba2\u5355"); // confirm the order
        order.addProperty("goodsName", p == null ? str(c, "title") : "\u4f1a\u5458" + str(p, "name")); // member + package name
        order.addProperty("orderPrice", String.format(Locale.ROOT, "%.2f", (p == null ? c.get("price") : p.get("payMoney")).getAsDouble()));
        if (p != null) {
            order.add("orderPriceExt", p.get("description")); // a package's term; a course has none
        }
        order.addProperty("needPay", 1);
        order.addProperty("payButtonText", "\u786e\u8ba4\u652f\u4ed8"); // confirm pay
        JsonArray methods = new JsonArray();
        JsonObject alipay = new JsonObject();
        alipay.addProperty("name", "\u652f\u4ed8\u5b9d"); // Alipay
        alipay.addProperty("payType", 200);
        alipay.addProperty("defaultStatus", 1);
        methods.add(alipay);
        order.add("payMethods", methods);
        JsonObject d = new JsonObject();
        d.add("confirmOrder", order);
        return server.answer(type, d);
    }

    // ---- the next track ----------------------------------------------------------------------

    /** MusicPlayerService.GetMode: 0 current, 1 previous, 2 next, 3 random. */
    private static int mode(String m) {
        try {
            return m == null ? 2 : Integer.parseInt(m);
        } catch (NumberFormatException e) {
            return 2;
        }
    }

    /**
     * The track before or after the current one (or the current, or a random other one) among the tracks of
     * its album (resourceId / albumId; all tracks when it names none), into the answer's object field.
     */
    private JsonObject nextTrack(BackendServer.Req req, Type type, String field, String current, String album, int mode) {
        String collection = "4".equals(req.str("resourceType")) ? "noise" : "track";
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonObject t : server.store.list(collection)) {
            if (album == null || album.equals(str(t, "albumId")) || album.equals(str(t, "resourceId"))) {
                tracks.add(t);
            }
        }
        boolean anyOfAlbum = !tracks.isEmpty();
        if (!anyOfAlbum) {
            tracks = server.store.list(collection);
        }
        int at = -1;
        for (int i = 0; i < tracks.size(); i++) {
            JsonObject t = tracks.get(i);
            if (current != null && (current.equals(str(t, "id")) || current.equals(str(t, "partnerId")))) {
                at = i;
            }
        }
        JsonObject d = new JsonObject();
        if (!tracks.isEmpty()) {
            int n = tracks.size();
            int pick;
            if (mode == 0) {
                pick = at < 0 ? 0 : at;
            } else if (mode == 1) {
                pick = at < 0 ? 0 : (at - 1 + n) % n;
            } else if (mode == 3 && n > 1) {
                pick = (at + 1 + new java.util.Random().nextInt(n - 1)) % n;
            } else {
                pick = at < 0 ? 0 : (at + 1) % n;
            }
            JsonObject t = tracks.get(pick).deepCopy();
            if (album != null && anyOfAlbum) {
                t.addProperty("resourceId", album);
            }
            d.add(field, t);
        }
        return server.answer(type, d);
    }

    // ---- search overview ---------------------------------------------------------------------

    /** The search's first page: articles, posts, members (as the user search lists them) and recipes holding the keyword. */
    private JsonObject discovery(BackendServer.Req req, Type type) {
        String words = req.str("keyword");
        JsonObject d = new JsonObject();
        if (words != null && pageNumber(req) == 1) {
            d.add("pgcList", toArray(search("article", words)));
            d.add("coupList", toArray(search("coup", words)));
            List<JsonObject> users = new ArrayList<>();
            String me = uid(req);
            for (JsonObject u : search("user", words)) {
                if (!str(u, "id").equals(me)) {
                    users.add(server.social.userRow(u, me));
                }
            }
            d.add("userList", toArray(users));
            d.add("recipeList", toArray(search("recipecoup", words))); // the members' recipe posts: a row opens the post
            JsonArray robot = server.conversations.answers(words); // the robot's best answer to the keyword
            if (robot.size() > 0) {
                JsonObject special = new JsonObject();
                special.add("chatbotReplyDetail", robot.get(0));
                d.add("specialModule", special);
            }
        }
        d.addProperty("hasNext", false);
        JsonObject out = server.answer(type, d);
        if (d.has("specialModule")) { // the robot's answer alone: the app shows the first special it finds
            out.getAsJsonObject("data").getAsJsonObject("specialModule").remove("searchUser");
            out.getAsJsonObject("data").getAsJsonObject("specialModule").remove("material");
            out.getAsJsonObject("data").getAsJsonObject("specialModule").getAsJsonObject("chatbotReplyDetail").remove("audio");
        } else { // no special: the app counts one present as found
            out.getAsJsonObject("data").remove("specialModule");
        }
        return out;
    }

    /** Items holding the words in one of their texts, or in the texts of an object they hold (a post's content). */
    private List<JsonObject> search(String entity, String words) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : server.store.list(entity)) {
            List<JsonObject> self = new ArrayList<>();
            self.add(o);
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonObject()) {
                    self.add(e.getValue().getAsJsonObject());
                }
            }
            if (!BackendServer.matching(self, words).isEmpty()) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The articles read after one (GetRecommendKnowledgeList: knowledgeId, pageNumber, pageSize): the other articles,
     * those of the asked one's tag groups (a tag's first three digits: its "taggroup") first, each opening its
     * article (targetUrl, its skip model); hasNext while more pages follow.
     */
    private JsonObject recommendArticles(BackendServer.Req req, Type type) {
        String id = req.str("knowledgeId");
        JsonObject asked = id == null ? null : server.store.find("article", "id", id);
        List<String> groups = new ArrayList<>();
        for (String tag : asked == null ? new String[0] : String.valueOf(str(asked, "tags")).split(",")) {
            groups.add(tag.substring(0, Math.min(3, tag.length())));
        }
        List<JsonObject> near = new ArrayList<>();
        List<JsonObject> far = new ArrayList<>();
        for (JsonObject a : server.store.list("article")) {
            boolean same = false;
            for (String tag : String.valueOf(str(a, "tags")).split(",")) {
                same |= groups.contains(tag.substring(0, Math.min(3, tag.length())));
            }
            if (!str(a, "id").equals(id)) {
                (same ? near : far).add(a);
            }
        }
        near.addAll(far);
        int page = pageNumber(req);
        int size = pageSize(req, 3);
        JsonArray list = new JsonArray();
        for (JsonObject a : slice(near, (page - 1) * size, size)) {
            JsonObject row = new JsonObject();
            row.add("id", a.get("id"));
            row.add("title", a.get("title"));
            row.add("text", a.get("summary"));
            row.add("targetUrl", a.get("skipModel"));
            list.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", near.size());
        d.addProperty("hasNext", page * size < near.size());
        return server.answer(type, d);
    }

    /**
     * The home's recommends (/index/getRecommends): the route's items for the stage of the caller's baby (the one
     * childId names): those whose fromMonth-toMonth hold its age in months, -1 expected; a stage the stand-in can't
     * tell narrows nothing. A later page (pageNo above 1) has none.
     */
    private JsonObject recommends(BackendServer.Req req, Type type) {
        JsonObject route = server.routes.override(req.path);
        JsonObject d = server.expand(route.get("data").deepCopy()).getAsJsonObject();
        Long month = server.recipes.babyMonths(req);
        JsonArray list = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("list")) {
            JsonObject r = e.getAsJsonObject();
            if (num(req.params, "pageNo") <= 1 && (month == null || !r.has("fromMonth")
                    || month >= num(r, "fromMonth") && month <= num(r, "toMonth"))) {
                list.add(r);
            }
        }
        d.add("list", list);
        JsonObject out = server.shape(type);
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            out.add(e.getKey(), e.getValue()); // as written: the items' classes are chosen by their "type"
        }
        return server.ok(out);
    }

    // ---- consultation ------------------------------------------------------------------------

    /**
     * Starting a consultation with a doctor: one in progress (a kept consultation of the caller naming this
     * doctor) is said so; else whether the doctor takes consultations, is online, and how.
     */
    private JsonObject goConsult(BackendServer.Req req, Type type) {
        String id = req.str("doctorId");
        JsonObject doctor = id == null ? null : server.store.find("doctor", "id", id);
        if (doctor == null && id != null) {
            doctor = server.store.find("doctor", "doctorId", id);
        }
        if (doctor == null) {
            return server.fail("0", "no such doctor");
        }
        String uid = uid(req);
        boolean progress = false;
        for (String c : server.store.names()) {
            if (!c.contains("consult")) {
                continue;
            }
            for (JsonObject o : server.store.list(c)) {
                progress |= uid != null && uid.equals(str(o, "uid")) && id.equals(str(o, "doctorId"));
            }
        }
        boolean takes = num(doctor, "isConsult") == 1;
        boolean online = num(doctor, "onlineStatus") == 1;
        JsonObject d = new JsonObject();
        d.addProperty("haveProgress", progress);
        d.addProperty("isConsult", takes ? 1 : 0);
        d.addProperty("onlineStatus", online ? 1 : 0);
        d.add("receptionTypes", doctor.get("receptionTypes"));
        d.addProperty("showText", progress ? "\u60a8\u6709\u6b63\u5728\u8fdb\u884c\u7684\u54a8\u8be2" // a consultation is in progress
                : !takes ? "\u533b\u751f\u6682\u4e0d\u63a5\u8bca" // the doctor takes none now
                : online ? "" : "\u533b\u751f\u4e0d\u5728\u7ebf\uff0c\u4e0a\u7ebf\u540e\u56de\u590d"); // offline: answers when back
        return server.answer(type, d);
    }

    // ---- specials ----------------------------------------------------------------------------

    /**
     * A special's row names an article (kn_id) and opens it as a topic page (FindTopicByKid: kid): a kid that names no
     * special answers that article as the page (kb); others: the route's read (the special).
     */
    private JsonObject specialArticle(BackendServer.Req req, Type type) {
        String kid = req.str("kid");
        JsonObject article = kid == null || server.store.find("special", "id", kid) != null ? null
                : server.store.find("article", "id", kid);
        if (article == null) {
            return null;
        }
        JsonObject d = server.shape(type);
        server.placeItem(d, type, article, "kb");
        return server.ok(d);
    }

    /** The specials of "special", a page of pageSize (20) at pageNumber, each as the special list's row reads it. */
    private JsonObject specials(BackendServer.Req req, Type type) {
        List<JsonObject> all = server.store.list("special");
        int page = pageNumber(req);
        int size = pageSize(req, 20);
        JsonArray content = new JsonArray();
        for (JsonObject s : slice(all, (page - 1) * size, size)) {
            JsonObject row = new JsonObject();
            row.add("kn_id", s.get("id"));
            row.add("kn_title", s.get("ktitle"));
            row.add("covers_pic", s.get("cpic"));
            row.add("readnum", s.get("readnum"));
            content.add(row);
        }
        JsonObject topics = new JsonObject();
        topics.add("content", content);
        topics.addProperty("pageNumber", page);
        topics.addProperty("pageSize", size);
        topics.addProperty("total", all.size());
        topics.addProperty("totalPages", (all.size() + size - 1) / size);
        topics.addProperty("hasnext", page * size < all.size());
        JsonObject d = new JsonObject();
        d.add("topics", topics);
        return server.answer(type, d);
    }

    // ---- a course's page ---------------------------------------------------------------------

    /**
     * The course asked for (cid) in "bc" with its chapters, each finished (isfinish) once the caller passed its quiz;
     * for a member who joined it, isadd 1, over (isover) once every chapter is finished, and their status in "buc"
     * (the days since joining, up to its periods; graduated, isgetqual, once they rated it over). An unknown course:
     * null (the generic answer).
     */
    private JsonObject findCourse(BackendServer.Req req, Type type) {
        String cid = req.str("cid");
        JsonObject course = cid == null ? null : server.store.find("course", "id", cid);
        if (course == null) {
            return null;
        }
        String uid = uid(req);
        JsonObject mine = uid == null ? null : joined(uid, cid);
        JsonObject bc = course.deepCopy();
        bc.addProperty("isadd", mine != null ? 1 : 0);
        bc.addProperty("current_number", members(cid));
        for (JsonElement day : bc.getAsJsonArray("bcces")) {
            for (JsonElement c : day.getAsJsonObject().getAsJsonArray("ls")) {
                c.getAsJsonObject().addProperty("isfinish", passed(uid, str(c.getAsJsonObject(), "id")) ? 1 : 0);
            }
        }
        JsonObject d = server.shape(type);
        d.remove("test"); // no course has a final test (buc istest -1): the app asks for the test it names
        server.placeItem(d, type, bc, "bc");
        boolean over = mine != null && over(uid, course);
        d.addProperty("isover", over ? 1 : 0);
        if (mine != null) {
            long since = num(mine, "createTime");
            long days = since > 0 ? (System.currentTimeMillis() - since) / DAY + 1 : 1;
            JsonObject buc = new JsonObject();
            buc.add("id", mine.get("id"));
            buc.addProperty("allday", num(course, "periods"));
            buc.addProperty("cday", Math.min(days, Math.max(1, num(course, "periods"))));
            buc.addProperty("custatus", over ? 1 : 0);
            buc.addProperty("istest", -1);
            buc.addProperty("useful", 1);
            buc.addProperty("start_time", date(since > 0 ? since : System.currentTimeMillis()));
            if (mine.has("useful")) { // rated once over: graduated
                buc.addProperty("isgetqual", 1);
                buc.addProperty("endinfo", endInfo(mine));
                buc.add("qual_img", course.get("coverImg"));
            }
            server.overlay(d, single("buc", buc), type);
        }
        if (num(course, "is_charge") == 2 && mine == null) {
            server.overlay(d, single("userBuyInfo", composeBuy(course)), type);
        }
        return server.ok(d);
    }

    /**
     * The notes published for a resource (a course's: resourceCode CORZ, resourceId the course, shipCode note): the
     * "coup" posts kept with that resourceCode, resourceId and shipCode; on the first page.
     */
    private JsonObject resourceNotes(BackendServer.Req req, Type type) {
        List<JsonObject> notes = new ArrayList<>();
        for (JsonObject o : pageNumber(req) == 1 ? server.store.list("coup") : new ArrayList<JsonObject>()) {
            boolean same = true;
            for (String k : new String[]{"resourceCode", "resourceId", "shipCode"}) {
                same &= java.util.Objects.equals(req.str(k), str(o, k));
            }
            if (same) {
                notes.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.add("feeds", toArray(notes));
        d.addProperty("total", notes.size());
        return server.answer(type, d);
    }

    /**
     * The lectures of "lecture" (tagId 0: all; else those of that tag) in lectureList, the ended ones (status 3) in
     * playbackPage, all on the first page; none bought (queryType 1), as no order is ever paid.
     */
    private JsonObject lectures(BackendServer.Req req, Type type) {
        JsonArray all = new JsonArray();
        JsonArray ended = new JsonArray();
        String tag = req.str("tagId");
        for (JsonObject l : server.store.list("lecture")) {
            if (pageNumber(req) == 1 && !"1".equals(req.str("queryType")) && ("0".equals(tag) || tag == null || tag.equals(str(l, "tagId")))) {
                all.add(l);
                if (num(l, "status") == 3) {
                    ended.add(l);
                }
            }
        }
        JsonObject playback = new JsonObject();
        playback.add("content", ended);
        playback.addProperty("total", ended.size());
        JsonObject d = new JsonObject();
        d.add("lectureList", all);
        d.add("playbackPage", playback);
        return server.answer(type, d);
    }

    /** The lectures' categories (lectureTags): the "lecturetag" items that a "lecture" names by its tagId. */
    private JsonObject lectureTags(Type type) {
        JsonArray tags = new JsonArray();
        for (JsonObject t : server.store.list("lecturetag")) {
            for (JsonObject l : server.store.list("lecture")) {
                if (str(t, "id").equals(str(l, "tagId"))) {
                    tags.add(t);
                    break;
                }
            }
        }
        JsonObject d = new JsonObject();
        d.add("lectureTags", tags);
        return server.answer(type, d);
    }

    /**
     * How a compose-charged course (is_charge 2) is bought (ComposeBuyInfo): alone at its price, or with the
     * selected VIP package; not bought (pay is refused, so no order is ever paid).
     */
    private JsonObject composeBuy(JsonObject course) {
        JsonObject single = new JsonObject();
        single.addProperty("title", str(course, "title"));
        single.addProperty("price", num(course, "price"));
        single.addProperty("shouldPrice", num(course, "price"));
        single.addProperty("bizArgs", "{\"productNo\":\"COURSE\",\"courseId\":" + str(course, "id") + "}");
        JsonObject vip = new JsonObject();
        for (JsonObject p : server.store.list("vippackage")) {
            if (num(p, "selected") == 1) {
                vip.addProperty("title", str(p, "name"));
                vip.addProperty("price", num(p, "payMoney"));
                vip.addProperty("shouldPrice", num(p, "payMoney"));
                vip.addProperty("discountInfo", str(p, "preferentialDesc"));
                vip.addProperty("btnText", str(p, "name") + " " + str(p, "payMoneyDesc"));
                vip.addProperty("bizArgs", "{\"productNo\":\"VIP\",\"proPkgId\":" + str(p, "id") + "}");
            }
        }
        JsonObject info = new JsonObject();
        info.add("singleBuyInfo", single);
        info.add("composeVipBuyInfo", vip);
        info.addProperty("isVip", 0);
        info.addProperty("buyFlag", 0);
        info.addProperty("statisticEventContentId", str(course, "id"));
        info.addProperty("statisticEventNamePrefix", "vipcourse");
        return info;
    }

    private static JsonObject single(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    // ---- a baby's records by day -------------------------------------------------------------

    /**
     * The records the app keeps through each add path: collection, record type, the request fields of its time,
     * end time and note, then pairs of (request field, datainfo field).
     */
    private static final String[][] RECORDS = {
            {"breastrecord", "1", "bsStarttime", "bsEndtime", "bsNote"},
            {"bottle", "2", "eattime", "", "note", "ml", "ml"},
            {"food", "4", "fdTimeinfo", "", "fdNote", "material", "material"},
            {"defecate", "5", "bmTime", "", "bmNote", "bmSid", "bmSid", "bmCid", "bmCid", "bmState", "bmState", "bmColor", "bmColor"},
            {"sleeprecord", "6", "bspStarttime", "bspEndtime", "bspNote"},
            {"grow", "7", "time", "", "note", "height", "gwHeight", "weight", "gwWeight", "head", "gwHead"},
            {"photograph", "8", "pgTime", "", "pgNote"},
            {"pill", "12", "pillTime", "", "note", "pills", "pills", "dosage", "dosage", "type", "type"},
    };

    /** DaysRecordActivity's page types and the record types each lists (100: the day record, all of them). */
    private static final Map<String, List<String>> PAGE_TYPES = new LinkedHashMap<>();

    static {
        String[][] pages = {{"1", "6"}, {"2", "2", "3"}, {"3", "12"}, {"4", "5"}, {"5", "7"}, {"6", "1"}, {"7", "8"}, {"8", "4"},
                {"100", "1", "2", "3", "4", "5", "6", "7", "9", "12"}};
        for (String[] p : pages) {
            PAGE_TYPES.put(p[0], java.util.Arrays.asList(p).subList(1, p.length));
        }
    }

    /**
     * The caller's records of the current baby (childId) before ts (seconds; none: now), of the record types asked
     * (types) or those of the page type (type; none: the day record's), by day, newest first, size days a page (7 for the day record); ts of
     * the answer is the start of the oldest day given, where the next page begins.
     */
    private JsonObject dayLogs(BackendServer.Req req, Type type) {
        String uid = uid(req);
        String child = req.str("childId");
        String asked = req.str("types");
        List<String> types = asked != null ? java.util.Arrays.asList(asked.split(","))
                : PAGE_TYPES.get(req.str("type") == null ? "100" : req.str("type"));
        long ts = num(req.params, "ts");
        long before = ts <= 0 ? Long.MAX_VALUE : ts < 100000000000L ? ts * 1000 : ts;
        int size = (int) (num(req.params, "size") > 0 ? num(req.params, "size") : 7);
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        java.util.TreeMap<String, JsonArray> byDay = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (String[] r : RECORDS) {
            for (JsonObject o : server.store.list(r[0])) {
                String recordType = r[0].equals("bottle") && "2".equals(str(o, "type")) ? "3" : r[1];
                String time = str(o, r[2]);
                if (uid == null || !uid.equals(str(o, "uid")) || (child != null && !child.equals(str(o, "childId")))
                        || (types != null && !types.contains(recordType)) || time == null || time.isEmpty()) {
                    continue;
                }
                long when;
                try {
                    when = at.parse(time.length() == 16 ? time + ":00" : time).getTime();
                } catch (java.text.ParseException e) {
                    continue;
                }
                if (when >= before) {
                    continue;
                }
                JsonObject log = new JsonObject();
                log.addProperty("id", num(o, "id"));
                log.addProperty("type", Integer.parseInt(recordType));
                log.addProperty("eventTime", time);
                if (!r[3].isEmpty() && str(o, r[3]) != null) {
                    log.addProperty("eventEndTime", str(o, r[3]));
                }
                log.addProperty("note", str(o, r[4]) == null ? "" : str(o, r[4]));
                JsonObject info = new JsonObject();
                for (int i = 5; i + 1 < r.length; i += 2) {
                    if (o.get(r[i]) != null) {
                        info.add(r[i + 1], o.get(r[i]));
                    }
                }
                if (!info.has("type")) { // a pill record keeps its own type (1 symptom, 2 medicine, 3 temperature)
                    info.addProperty("type", Integer.parseInt(recordType));
                }
                log.add("datainfo", info);
                byDay.computeIfAbsent(day.format(new java.util.Date(when)), k -> new JsonArray()).add(log);
            }
        }
        JsonArray ls = new JsonArray();
        long oldest = ts;
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            if (ls.size() == size) {
                break;
            }
            List<JsonElement> logs = new ArrayList<>();
            e.getValue().forEach(logs::add);
            logs.sort((a, b) -> str(b.getAsJsonObject(), "eventTime").compareTo(str(a.getAsJsonObject(), "eventTime")));
            JsonArray datas = new JsonArray();
            logs.forEach(datas::add);
            long start;
            try {
                start = day.parse(e.getKey()).getTime();
            } catch (java.text.ParseException x) {
                continue;
            }
            JsonObject perDay = new JsonObject();
            perDay.add("datas", datas);
            perDay.addProperty("record_day", e.getKey());
            perDay.addProperty("record_day_long", start);
            perDay.addProperty("uid", uid.matches("\\d+") ? Long.parseLong(uid) : 0);
            ls.add(perDay);
            oldest = start / 1000;
        }
        JsonObject d = new JsonObject();
        d.add("ls", ls);
        d.addProperty("ts", oldest);
        return server.answer(type, d);
    }

    // ---- favourite albums --------------------------------------------------------------------

    /** The caller's favourite baby-listen albums (resourceType 26 in "collection"), newest first, with their track count. */
    private JsonObject listenFavorites(BackendServer.Req req, Type type) {
        String uid = uid(req);
        JsonArray list = new JsonArray();
        if (uid != null && pageNumber(req) == 1) {
            for (JsonObject f : server.store.list("collection")) {
                if (uid.equals(str(f, "uid")) && "26".equals(str(f, "resourceType"))) {
                    JsonObject row = f.deepCopy();
                    row.add("collectionTime", f.get("createTime"));
                    int tracks = 0;
                    for (JsonObject t : server.store.list("track")) {
                        tracks += str(f, "resourceId") != null && str(f, "resourceId").equals(str(t, "albumId")) ? 1 : 0;
                    }
                    row.addProperty("albumIncludeCount", tracks);
                    list.add(row);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.add("collectionList", list);
        d.addProperty("totalSize", list.size());
        d.addProperty("hasNext", false);
        return server.answer(type, d);
    }

    // ---- a video post ------------------------------------------------------------------------

    /**
     * A post asked for by id that is one of the members' posts ("coup"), of everyone's videos ("video") or of the members'
     * recipe posts ("recipecoup"), with the caller's favourite flags, its seed's favourite count plus the kept ones (resourceType 6) and its kept comments; others: null.
     */
    private JsonObject videoPost(BackendServer.Req req, Type type) {
        String id = req.str("id");
        JsonObject video = id == null ? null : server.store.find("coup", "id", id);
        if (video == null && id != null) {
            video = server.store.find("video", "id", id);
        }
        if (video == null && id != null) {
            video = server.store.find("recipecoup", "id", id); // a members' recipe post
        }
        if (video == null) {
            return null;
        }
        JsonObject d = server.shape(type);
        long favourites = 0;
        for (JsonObject f : server.store.list("collection")) {
            favourites += "6".equals(str(f, "resourceType")) && id.equals(str(f, "resourceId")) ? 1 : 0;
        }
        long comments = 0;
        for (JsonObject c : server.store.list("comment")) {
            comments += id.equals(str(c, "topicId")) ? 1 : 0;
        }
        JsonObject counter = video.has("counter") ? video.getAsJsonObject("counter").deepCopy() : new JsonObject(); // a new post has none
        counter.addProperty("collectionCount", num(counter, "collectionCount") + favourites); // the seed's and the kept ones
        counter.addProperty("commentCount", comments);
        server.placeItem(d, type, video, "entity");
        server.placeItem(d, type, single("counter", counter), "entity");
        server.placeItem(d, type, server.collectedFlags(video, uid(req)), "entity");
        return server.ok(d);
    }

    // ---- taboo foods -------------------------------------------------------------------------

    /** The field of a taboo food holding its level for each stage (1 pregnancy ... 4 the baby). */
    private static final String[] TABOO_STAGES = {"gestation", "confinement", "lactation", "baby"};

    /**
     * The foods of "taboo" whose level in the stage asked for (stage) is the level asked for (confinementType: 2 eat
     * with care, 3 do not eat), 20 a page, and the stage's advice ("taboostage").
     */
    private JsonObject taboo(BackendServer.Req req, Type type) {
        int stage = (int) num(req.params, "stage");
        String level = req.str("confinementType");
        List<JsonObject> foods = new ArrayList<>();
        for (JsonObject m : server.store.list("taboo")) {
            if (stage >= 1 && stage <= TABOO_STAGES.length && level != null && level.equals(str(m, TABOO_STAGES[stage - 1]))) {
                foods.add(m);
            }
        }
        int page = pageNumber(req);
        int size = pageSize(req, 20);
        JsonObject d = new JsonObject();
        d.add("fms", toArray(slice(foods, (page - 1) * size, size)));
        d.addProperty("pageNumber", page);
        d.addProperty("pageSize", size);
        d.addProperty("total", foods.size());
        d.addProperty("totalPages", (foods.size() + size - 1) / size);
        JsonObject advice = server.store.find("taboostage", "stage", String.valueOf(stage));
        d.addProperty("taboo", advice == null ? "" : str(advice, "taboo"));
        return server.answer(type, d);
    }

    // ---- the live home -----------------------------------------------------------------------

    /** When a live starts: a preview startInDays after the stand-in started (at 20:00), else its liveStartTime. */
    private long startOf(JsonObject live) {
        return live.has("startInDays") ? dayAt(started + num(live, "startInDays") * DAY, 20) : num(live, "liveStartTime");
    }

    /**
     * The live home: its top live (one on now, else the next coming one, else the latest past one) and the other
     * coming lives ("livepreview"), each with its start, whether its question wall is open (recuritStatus 1, from
     * askDays before it starts until it starts) and whether the caller booked it; the series from the path's seed data, with the type asked (its echo).
     */
    private JsonObject liveHome(BackendServer.Req req, Type type) {
        long now = System.currentTimeMillis();
        String uid = uid(req);
        List<JsonObject> coming = new ArrayList<>();
        for (JsonObject p : server.store.list("livepreview")) {
            JsonObject bean = p.deepCopy();
            long start = startOf(p);
            bean.addProperty("liveStartTime", start);
            bean.addProperty("liveStatus", now < start ? 0 : 1);
            bean.addProperty("recuritStatus", now >= start - Math.max(1, num(p, "askDays")) * DAY && now < start ? 1 : 0);
            bean.addProperty("appointment", booked(uid, str(p, "liveId")) ? 1 : 0);
            coming.add(bean);
        }
        coming.sort((a, b) -> Long.compare(num(a, "liveStartTime"), num(b, "liveStartTime")));
        JsonObject top = null;
        for (JsonObject bean : coming) {
            top = top == null && num(bean, "liveStatus") == 1 ? bean : top;
        }
        for (JsonObject l : server.store.list("live")) {
            top = top == null && num(l, "liveStatus") == 1 ? l : top;
        }
        if (top == null && !coming.isEmpty()) {
            top = coming.get(0);
        }
        if (top == null) {
            for (JsonObject l : server.store.list("live")) {
                top = top == null || num(l, "liveStartTime") > num(top, "liveStartTime") ? l : top;
            }
        }
        coming.remove(top);
        JsonObject seed = server.routes.override(req.path);
        JsonObject d = seed != null && seed.has("data") ? Routes.echo(seed, req.params, seed.getAsJsonObject("data").deepCopy()).getAsJsonObject() : new JsonObject();
        if (top != null) {
            d.add("topLive", top);
        }
        d.add("previewLiveList", toArray(coming));
        return server.answer(type, d);
    }

    /** The anchor's newest live (SimpleLiveInfo): the soonest coming live that keeps an anchor's password (enterPwd). */
    private JsonObject anchorLive(Type type) {
        JsonObject next = null;
        for (JsonObject p : server.store.list("livepreview")) {
            next = p.has("enterPwd") && (next == null || startOf(p) < startOf(next)) ? p : next;
        }
        if (next == null) {
            return server.fail("0", "no live");
        }
        JsonObject bean = next.deepCopy();
        bean.remove("enterPwd");
        bean.addProperty("liveStartTime", startOf(next));
        bean.addProperty("liveStatus", System.currentTimeMillis() < startOf(next) ? 0 : 1);
        JsonObject d = new JsonObject();
        d.add("simpleLiveBean", bean);
        d.addProperty("type", 2);
        return server.answer(type, d);
    }

    /** The anchor's password (CheckLivePwdReq: liveId, enterPwd) against the one the live keeps: checkResult 1 if equal. */
    private JsonObject checkLivePwd(BackendServer.Req req, Type type) {
        JsonObject live = server.store.find("livepreview", "liveId", req.str("liveId"));
        live = live == null ? server.store.find("live", "liveId", req.str("liveId")) : live;
        if (live == null) {
            return server.fail("0", "no such live");
        }
        String pwd = req.str("enterPwd");
        JsonObject d = new JsonObject();
        d.addProperty("checkResult", pwd != null && live.has("enterPwd") && pwd.equals(str(live, "enterPwd")) ? 1 : 0);
        return server.answer(type, d);
    }

    /** Whether the member booked the live (a kept appointment naming it). */
    private boolean booked(String uid, String liveId) {
        for (String c : server.store.names()) {
            if (c.contains("appointment")) {
                for (JsonObject o : server.store.list(c)) {
                    if (uid != null && uid.equals(str(o, "uid")) && liveId != null && liveId.equals(str(o, "liveId"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ---- a topic's posts ---------------------------------------------------------------------

    /**
     * The posts ("coup" and "video") of the topic asked for (resourceId), by the topic page's tab (searchType): 1 hot
     * (most liked and commented first), 2 newest, 3 the videos, 4 the text posts; one page.
     */
    private JsonObject topicPosts(BackendServer.Req req, Type type) {
        String topic = req.str("resourceId");
        String tab = req.str("searchType");
        List<JsonObject> posts = new ArrayList<>();
        if (pageNumber(req) == 1) {
            for (JsonObject o : postsOf(topic)) {
                if ((!"3".equals(tab) || isVideo(o)) && (!"4".equals(tab) || !isVideo(o))) {
                    posts.add(o);
                }
            }
        }
        if ("1".equals(tab)) {
            posts.sort((a, b) -> Long.compare(heat(b), heat(a)));
        } else {
            posts.sort((a, b) -> Long.compare(Math.max(num(b, "publishAt"), num(b, "createTime")), Math.max(num(a, "publishAt"), num(a, "createTime"))));
        }
        JsonObject d = new JsonObject();
        d.add("feeds", toArray(posts));
        d.addProperty("total", posts.size());
        d.addProperty("hasNext", false);
        return server.answer(type, d);
    }

    /** The posts ("coup" and "video") of a topic. */
    List<JsonObject> postsOf(String topic) {
        List<JsonObject> posts = new ArrayList<>();
        for (String c : new String[]{"coup", "video"}) {
            for (JsonObject o : server.store.list(c)) {
                if (topic != null && topic.equals(str(o, "topicId"))) {
                    posts.add(o);
                }
            }
        }
        return posts;
    }

    /** A video post: of type 2, or kept with its videos. */
    private static boolean isVideo(JsonObject post) {
        JsonElement v = post.get("videos");
        return num(post, "type") == 2 || v != null && v.isJsonArray() && v.getAsJsonArray().size() > 0;
    }

    /**
     * A topic's page (id): the topic of "topic", with whether it has videos and text posts (showVideo, showArticle:
     * the topic page's video and article tabs) and the caller's favourite flag; an unknown topic: null.
     */
    private JsonObject topicDetail(BackendServer.Req req, Type type) {
        JsonObject topic = req.str("id") == null ? null : server.store.find("topic", "id", req.str("id"));
        if (topic == null) {
            return null;
        }
        JsonObject t = topic.deepCopy();
        boolean videos = false;
        boolean texts = false;
        for (JsonObject p : postsOf(str(topic, "id"))) {
            videos |= isVideo(p);
            texts |= !isVideo(p);
        }
        t.addProperty("showVideo", videos);
        t.addProperty("showArticle", texts);
        JsonObject d = server.shape(type);
        server.placeItem(d, type, t, "topicDetail");
        server.placeItem(d, type, server.collectedFlags(topic, uid(req)), "topicDetail");
        return server.ok(d);
    }

    /** A post's likes and comments. */
    static long heat(JsonObject post) {
        JsonElement c = post.get("counter");
        return c != null && c.isJsonObject() ? num(c.getAsJsonObject(), "likeCount") + num(c.getAsJsonObject(), "commentCount") : 0;
    }

    // ---- deep codes --------------------------------------------------------------------------

    /** The deep code asked for (code, with or without its #@ @# marks) from "deepcode": what it opens or shows. */
    private JsonObject deepCode(BackendServer.Req req, Type type) {
        String code = req.str("code");
        JsonObject found = code == null ? null : server.store.find("deepcode", "code", code.replaceAll("^[#@]+|[#@]+$", ""));
        if (found == null) {
            return server.fail("0", "\u6df1\u5ea6\u7801\u4e0d\u5b58\u5728"); // no such deep code
        }
        return server.answer(type, single("codeInfoBean", found));
    }

    // ---- the community's tabs ----------------------------------------------------------------

    /**
     * The community's four tabs (type, GetAllCoupsReq): 1 same age, the posts of "coup" written when the author's baby
     * was of the month range asked for (moonRangeStr, a key of "moonrange"; none sent: the range of the caller's baby),
     * by the post's age (content.age, "4个月", "1岁2个月"); 2 same city, those of them posted in the caller's city
     * (content.location); 3 picked, the posts the editors picked (picked 1); 4 talents, the posts of members with a
     * talentTagId. A range or city the stand-in can't tell (no baby, no city kept) narrows nothing. One page, newest first.
     */
    private JsonObject allCoups(BackendServer.Req req, Type type) {
        String tab = String.valueOf(req.str("type"));
        boolean byAge = tab.equals("1") || tab.equals("2");
        JsonObject range = byAge ? range(req, req.str("moonRangeStr")) : null;
        JsonObject me = server.accounts.user(uid(req));
        String city = tab.equals("2") ? str(me, "city") : null;
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject o : pageNumber(req) > 1 ? new ArrayList<JsonObject>() : server.store.list("coup")) {
            JsonElement c = o.get("content");
            JsonObject content = c != null && c.isJsonObject() ? c.getAsJsonObject() : new JsonObject();
            long months = str(content, "age") != null ? months(str(content, "age")) : authorMonths(o);
            boolean keep;
            if (tab.equals("3")) {
                keep = num(o, "picked") == 1;
            } else if (tab.equals("4")) {
                JsonObject author = server.accounts.user(str(o, "uid"));
                keep = author != null && str(author, "talentTagId") != null && !str(author, "talentTagId").isEmpty();
            } else {
                keep = (range == null || months >= num(range, "from") && months <= num(range, "to"))
                        && (city == null || city.equals(str(content, "location")));
            }
            if (keep) {
                posts.add(seenBy(o, uid(req)));
            }
        }
        posts.sort((a, b) -> Long.compare(Math.max(num(b, "publishAt"), num(b, "createTime")), Math.max(num(a, "publishAt"), num(a, "createTime"))));
        return server.answer(type, single("feeds", toArray(posts)));
    }

    /**
     * The daily reads (GetDailyList): the "dailyread" items sent by today (daysAgo 0 today, 1 yesterday ...), newest
     * first, pageSize a page from pageNumber 1, each its title, picture, day (sendTime) and the article it opens.
     */
    private JsonObject dailyReads(BackendServer.Req req, Type type) {
        List<JsonObject> sent = new ArrayList<>();
        for (JsonObject d : server.store.list("dailyread")) {
            if (num(d, "daysAgo") >= 0) {
                sent.add(d);
            }
        }
        sent.sort((a, b) -> Long.compare(num(a, "daysAgo"), num(b, "daysAgo")));
        int size = pageSize(req, 30);
        JsonArray content = new JsonArray();
        for (JsonObject d : slice(sent, (pageNumber(req) - 1) * size, size)) {
            JsonObject c = new JsonObject();
            c.add("title", d.get("title"));
            c.add("smallImg", d.get("smallImg"));
            c.add("knowledgeId", d.get("knowledgeId"));
            c.addProperty("sendTime", new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                    .format(new java.util.Date(System.currentTimeMillis() - num(d, "daysAgo") * DAY)));
            content.add(c);
        }
        JsonObject rc = new JsonObject();
        rc.add("content", content);
        JsonObject values = new JsonObject();
        values.add("rc", rc);
        return server.answer(type, values);
    }

    /**
     * The B-scan readings of a pregnancy week (GetPrenatalExamDetail, week): the "bscan" readings whose fromWeek-toWeek
     * hold the week, by their group (in the seed's order), each its name, abbreviation (title), value and explanation.
     */
    private JsonObject scanReadings(BackendServer.Req req, Type type) {
        long week = num(req.params, "week");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject r : server.store.list("bscan")) {
            if (week >= num(r, "fromWeek") && week <= num(r, "toWeek")) {
                JsonObject data = new JsonObject();
                for (String k : new String[]{"name", "title", "weekData", "content"}) {
                    data.add(k, r.get(k));
                }
                groups.computeIfAbsent(str(r, "group"), g -> new JsonArray()).add(data);
            }
        }
        JsonArray detail = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("title", g.getKey());
            group.add("datas", g.getValue());
            detail.add(group);
        }
        JsonObject values = new JsonObject();
        values.add("detail", detail);
        return server.answer(type, values);
    }

    /** The reasons a member may give for quitting a course (GetQuitCourseReason): the "quitreason" texts in order. */
    private JsonObject quitReasons(Type type) {
        JsonArray list = new JsonArray();
        for (JsonObject r : server.store.list("quitreason")) {
            list.add(str(r, "reason"));
        }
        JsonObject values = new JsonObject();
        values.add("list", list);
        return server.answer(type, values);
    }

    /**
     * The tags recommended for a post (GetRecommendTags): the "recommendtag" tags whose fromMonth-toMonth hold the age
     * of the caller's baby (-1 expecting); an age the stand-in can't tell narrows nothing.
     */
    private JsonObject recommendTags(BackendServer.Req req, Type type) {
        Long month = server.recipes.babyMonths(req);
        JsonArray tags = new JsonArray();
        for (JsonObject t : server.store.list("recommendtag")) {
            if (month == null || month >= num(t, "fromMonth") && month <= num(t, "toMonth")) {
                JsonObject tag = new JsonObject();
                tag.add("tagId", t.get("id"));
                tag.add("keyword", t.get("keyword"));
                tags.add(tag);
            }
        }
        JsonObject values = new JsonObject();
        values.add("tags", tags);
        return server.answer(type, values);
    }

    /** The page a list request asks for (pageNumber, from 1). */
    static int pageNumber(BackendServer.Req req) {
        return (int) Math.max(1, num(req.params, "pageNumber"));
    }

    /** The page size a list request asks for (pageSize), or the list's own size when it asks none. */
    static int pageSize(BackendServer.Req req, int otherwise) {
        long size = num(req.params, "pageSize");
        return (int) (size > 0 ? size : otherwise);
    }

    /** A page of the items: size of them from the index from (0 on), fewer (or none) at the list's end. */
    static <T> List<T> slice(List<T> items, int from, int size) {
        return items.subList(Math.min(items.size(), from), Math.min(items.size(), from + size));
    }

    /**
     * The month ranges of "moonrange" (GetMoonRanges); the one holding the age of the caller's baby is current when
     * the request asks for it (isNeedCurrentSelect 1).
     */
    private JsonObject moonRanges(BackendServer.Req req, Type type) {
        JsonObject mine = "1".equals(req.str("isNeedCurrentSelect")) ? range(req, null) : null;
        JsonArray ranges = new JsonArray();
        for (JsonObject r : server.store.list("moonrange")) {
            JsonObject x = r.deepCopy();
            x.addProperty("isCurrent", mine != null && str(mine, "key").equals(str(r, "key")) ? 1 : 0);
            ranges.add(x);
        }
        return server.answer(type, single("moonRanges", ranges));
    }

    /** The month range of the key, or (no key) the one holding the age of the caller's baby (childId, else the first); null if none. */
    private JsonObject range(BackendServer.Req req, String key) {
        if (key != null) {
            return server.store.find("moonrange", "key", key);
        }
        String uid = uid(req);
        JsonObject baby = null;
        for (JsonObject c : server.store.list("child")) {
            if (uid != null && (uid.equals(str(c, "memberId")) || uid.equals(str(c, "accountId")))
                    && (baby == null || str(c, "id").equals(req.str("childId")))) {
                baby = c;
            }
        }
        if (baby == null || num(baby, "birthday") <= 0 || num(baby, "birthday") > System.currentTimeMillis()) {
            return null;
        }
        java.util.Calendar born = java.util.Calendar.getInstance();
        born.setTimeInMillis(num(baby, "birthday"));
        java.util.Calendar now = java.util.Calendar.getInstance();
        long months = (now.get(java.util.Calendar.YEAR) - born.get(java.util.Calendar.YEAR)) * 12L
                + now.get(java.util.Calendar.MONTH) - born.get(java.util.Calendar.MONTH)
                - (now.get(java.util.Calendar.DAY_OF_MONTH) < born.get(java.util.Calendar.DAY_OF_MONTH) ? 1 : 0);
        for (JsonObject r : server.store.list("moonrange")) {
            if (months >= num(r, "from") && months <= num(r, "to")) {
                return r;
            }
        }
        return null;
    }

    /** The months of the author's baby when a post that keeps no age (a member's own, /coupAdd) was written; -1 when it can't tell. */
    long authorMonths(JsonObject post) {
        long days = babyDays(str(post, "uid"), Math.max(num(post, "publishAt"), num(post, "createTime")));
        return days < 0 ? -1 : (long) (days / 30.44);
    }

    /** The days of the member's baby (the first born by then) at that time; -1 when it can't tell. */
    long babyDays(String uid, long at) {
        for (JsonObject c : server.store.list("child")) {
            long born = num(c, "birthday");
            if (uid != null && (uid.equals(str(c, "memberId")) || uid.equals(str(c, "accountId"))) && born > 0 && born <= at) {
                return (at - born) / DAY;
            }
        }
        return -1;
    }

    /** The months of an age as a post shows it ("4个月", "1岁2个月"; days: 0); -1 when it says none. */
    static long months(String age) {
        if (age == null) {
            return -1;
        }
        java.util.regex.Matcher y = java.util.regex.Pattern.compile("(\\d+)\u5c81").matcher(age); // years
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)\u4e2a\u6708").matcher(age); // months
        boolean hasY = y.find();
        boolean hasM = m.find();
        if (!hasY && !hasM) {
            return age.contains("\u5929") ? 0 : -1; // days
        }
        return (hasY ? Long.parseLong(y.group(1)) * 12 : 0) + (hasM ? Long.parseLong(m.group(1)) : 0);
    }
}
