/* Stand-in for the app's backend server (not available): the answers a server computes from its content
 * and from what the member did (pre-delivery goods and their marks, contraction records, tag lists, talents,
 * joined courses, the follow timeline, the live ask wall, uploads, the order of a chosen package, the next
 * track, the search overview, starting a consultation). */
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
 * "album", "recipe", "doctor". Kept: "goodscheck" (a member's mark of a good), "mycourse",
 * "order", "record" (contraction records, added and deleted by id), uploaded files under the key the upload config gave.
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
            case "followTimeline":
                return followTimeline(req, type);
            case "getAskWallLiveInfo":
                return askWall(req, type);
            case "getUploadConfig":
                return uploadConfig(req, type);
            case "unifyUploadFile":
                return uploaded(req, type);
            case "getConfirmOrder":
                return confirmOrder(req, type);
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
            default:
                return null;
        }
    }

    private String uid(BackendServer.Req req) {
        return server.accounts.callerId(req);
    }

    private JsonObject answer(Type type, JsonObject values) {
        JsonObject d = server.shape(type);
        server.overlay(d, values, type);
        return server.ok(d);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String k) {
        try {
            String s = str(o, k);
            return s == null || s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String date(long millis) {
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
        return answer(type, d);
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
        return answer(type, d);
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
        return answer(type, d);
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
        return answer(type, d);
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
        return answer(type, d);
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

    /** The talent tags and the talents of the tag asked for (the first tag when none is named). */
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
        int page = (int) Math.max(1, num(req.params, "pageNumber"));
        if (page == 1) {
            for (JsonObject u : server.store.list("user")) {
                if (tag != null && tag.equals(str(u, "talentTagId"))) {
                    JsonObject c = u.deepCopy();
                    c.add("uid", u.get("id"));
                    c.add("nickname", u.get("nickName"));
                    c.add("userHeadImg", u.get("ico"));
                    c.addProperty("isFollow", me != null && follows(me, str(u, "id")));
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
        return answer(type, d);
    }

    private boolean follows(String who, String whom) {
        for (JsonObject f : server.store.list("follow")) {
            if (who.equals(str(f, "memberId")) && whom.equals(whom(f))) {
                return true;
            }
        }
        return false;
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

    private static JsonArray toArray(List<JsonObject> items) {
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
            server.store.add("mycourse", mine);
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
        return answer(type, d);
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
        return answer(type, d);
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
                    posts.add(c);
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
        return answer(type, d);
    }

    // ---- live question wall ------------------------------------------------------------------

    /**
     * A live's question wall: the live (from "live" or "livepreview") with the time its wall is open, from
     * askDays before the live starts until it starts.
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
            long start = live.has("startInDays") ? dayAt(started + num(live, "startInDays") * DAY, 20) : num(live, "liveStartTime");
            bean.addProperty("liveStartTime", start);
            bean.addProperty("startTime", start - Math.max(1, num(live, "askDays")) * DAY);
            bean.addProperty("endTime", start);
            d.add("askWallLiveBean", bean);
        }
        return answer(type, d);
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
        return answer(type, d);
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
        return answer(type, new JsonObject());
    }

    // ---- orders ------------------------------------------------------------------------------

    /**
     * The order of the package chosen (bizArgs.proPkgId): its name, price and term from "vippackage"; the
     * order is kept. Its pay is refused elsewhere.
     */
    private JsonObject confirmOrder(BackendServer.Req req, Type type) {
        String pkg = null;
        String args = req.str("bizArgs");
        if (args != null && args.trim().startsWith("{")) {
            pkg = str(JsonParser.parseString(args).getAsJsonObject(), "proPkgId");
        }
        JsonObject p = pkg == null ? null : server.store.find("vippackage", "id", pkg);
        if (p == null) {
            return server.fail("0", "no such package");
        }
        server.store.add("order", server.itemFrom(req, uid(req)));
        JsonObject order = new JsonObject();
        order.addProperty("title", "\u786e\u8ba4\u8ba2\u5355"); // confirm the order
        order.addProperty("goodsName", "\u4f1a\u5458" + str(p, "name")); // member + package name
        order.addProperty("orderPrice", String.format(Locale.ROOT, "%.2f", p.get("payMoney").getAsDouble()));
        order.add("orderPriceExt", p.get("description"));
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
        return answer(type, d);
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
        return answer(type, d);
    }

    // ---- search overview ---------------------------------------------------------------------

    /** The search's first page: articles, posts, members and recipes holding the keyword. */
    private JsonObject discovery(BackendServer.Req req, Type type) {
        String words = req.str("keyword");
        JsonObject d = new JsonObject();
        if (words != null && num(req.params, "pageNumber") <= 1) {
            d.add("pgcList", toArray(search("article", words)));
            d.add("coupList", toArray(search("coup", words)));
            List<JsonObject> users = new ArrayList<>();
            String me = uid(req);
            for (JsonObject u : search("user", words)) {
                if (!str(u, "id").equals(me)) {
                    users.add(u);
                }
            }
            d.add("userList", toArray(users));
            d.add("recipeList", toArray(search("recipe", words)));
        }
        d.addProperty("hasNext", false);
        return answer(type, d);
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
        return answer(type, d);
    }
}
