/* Stand-in for the app's backend server (not available): the two conversations the app keeps with
 * its server, the chat robot and the feedback chat. What the app sends is kept and read back; the
 * robot answers from the seed's articles whose words the question holds. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Chat robot: the welcome comes from the seed "chatwelcome" lines; a sent message (chatContent) is kept as a "chat"
 * item and the robot's turn as a "reply" item (the articles matching the question, or that it found none) in the
 * collection "chatrobot"; the history read
 * (chatTime anchor, pageNo, pageSize, or sessionId = one reply's id) gives them back oldest first; one reply read by
 * its replyId (the share's read) comes after the question it answers.
 * Feedback: a feedback (feedbackContent, or imageUrl for a picture) is kept in "feedback" and answered
 * addStatus true with its id; the feedback list gives the caller's feedbacks oldest first.
 * Daily pushes: the message centre reads the seed "daypush" items sent after its last pull.
 */
final class Conversations {
    private final BackendServer server;

    Conversations(BackendServer server) {
        this.server = server;
    }

    /** Answers the chat robot and feedback paths; null for any other path. */
    JsonObject handle(BackendServer.Req req, Type type) {
        String last = Routes.last(req.path);
        switch (last) {
            case "dayPushMessageUrl":
                return dayPushes(req, type);
            case "chatrobotChatSendUrl":
                return chatSend(req, type);
            case "chatrobotHistoryUrl":
                return chatHistory(req, type);
            case "chatrobotCheckinUrl":
                return welcome(req, type);
            case "chatrobotEvaluateUrl":
                return evaluate(req, type);
            case "addMemberFeedback":
                return feedbackAdd(req, type);
            case "getFeedbackList":
                return feedbackList(req, type);
            default:
                return null;
        }
    }

    private String owner(BackendServer.Req req) {
        String uid = server.accounts.callerId(req);
        return uid == null ? "" : uid;
    }

    // ---- daily pushes -------------------------------------------------------------------------

    /**
     * The message centre's daily pushes (DayPushMsgRequest): the seed "daypush" items sent after lastPullTime,
     * newest first, at most pageSize of them.
     */
    private JsonObject dayPushes(BackendServer.Req req, Type type) {
        long after = parseLong(req.str("lastPullTime"), 0);
        long size = parseLong(req.str("pageSize"), 0);
        List<JsonObject> pushes = new ArrayList<>();
        for (JsonObject p : server.store.list("daypush")) {
            if (Content.num(p, "pushTime") > after) {
                pushes.add(server.expand(p.deepCopy()).getAsJsonObject());
            }
        }
        pushes.sort((a, b) -> Long.compare(Content.num(b, "pushTime"), Content.num(a, "pushTime")));
        JsonArray list = new JsonArray();
        for (int i = 0; i < pushes.size() && (size <= 0 || i < size); i++) {
            list.add(pushes.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("pushDataList", list);
        JsonObject out = server.answer(type, d);
        JsonObject answer = out.getAsJsonObject("data");
        // what the app sets itself, not the server: where the list came from (net by default) and each push's baby
        answer.remove("mFrom");
        for (JsonElement p : answer.getAsJsonArray("pushDataList")) {
            p.getAsJsonObject().remove("childId");
        }
        return out;
    }

    // ---- chat robot --------------------------------------------------------------------------

    private JsonObject chatSend(BackendServer.Req req, Type type) {
        String content = req.str("chatContent", "content");
        if (content == null) {
            return server.fail("0", "chatContent missing");
        }
        String owner = owner(req);
        long now = System.currentTimeMillis();
        JsonObject chat = new JsonObject();
        chat.addProperty("owner", owner);
        chat.addProperty("type", "chat");
        chat.addProperty("eventTime", now);
        JsonObject chatContent = new JsonObject();
        chatContent.addProperty("content", content);
        chatContent.addProperty("eventTime", now);
        chat.add("chatContent", chatContent);
        server.store.add("chatrobot", chat);

        JsonObject reply = new JsonObject();
        reply.addProperty("owner", owner);
        reply.addProperty("type", "reply");
        reply.addProperty("eventTime", now);
        server.store.add("chatrobot", reply);
        JsonObject replyContent = new JsonObject();
        replyContent.addProperty("replyId", reply.get("id").getAsString());
        replyContent.addProperty("eventTime", now);
        replyContent.addProperty("finish", true);
        JsonArray details = answers(content);
        replyContent.addProperty("intent", details.size() > 0 ? "keyword" : "no_result");
        replyContent.addProperty("exOperating", details.size() > 0); // an answer found can be rated and shared
        replyContent.addProperty("score", -1); // not rated yet (1 useful, 0 not, once the caller rates it)
        if (details.size() == 0) {
            JsonObject none = new JsonObject();
            none.addProperty("content", NO_ANSWER);
            details.add(none);
        }
        replyContent.add("detailList", details);
        reply.add("replyContent", replyContent);

        JsonObject d = new JsonObject();
        d.add("replyContent", replyContent);
        d.addProperty("closed", false);
        return server.ok(plainRows(shaped(d, type)));
    }

    /** The caller's rating (ChatEvaluateReq: score 1 useful, 0 not, with the reason given for 0) is kept on their reply replyId. */
    private JsonObject evaluate(BackendServer.Req req, Type type) {
        JsonObject reply = server.store.find("chatrobot", "id", req.str("replyId"));
        String score = req.str("score");
        if (reply == null || !owner(req).equals(text(reply, "owner")) || !reply.has("replyContent")
                || !("0".equals(score) || "1".equals(score))) {
            return server.fail("0", "no such reply");
        }
        reply.getAsJsonObject("replyContent").addProperty("score", Integer.parseInt(score));
        if (req.str("reason") != null) {
            reply.getAsJsonObject("replyContent").addProperty("reason", req.str("reason"));
        }
        return server.ok(shaped(new JsonObject(), type));
    }

    /**
     * The robot's welcome (ChatWelcomeReq): the seed "chatwelcome" lines in order, those with "first" 1 only for a
     * member who has not chatted yet (then firstWelcome), those with "first" 0 only for one who has; now as its time.
     */
    private JsonObject welcome(BackendServer.Req req, Type type) {
        String owner = owner(req);
        boolean first = true;
        for (JsonObject o : server.store.list("chatrobot")) {
            first &= !owner.equals(o.get("owner").getAsString());
        }
        JsonArray lines = new JsonArray();
        for (JsonObject w : server.store.list("chatwelcome")) {
            if (!w.has("first") || w.get("first").getAsInt() == (first ? 1 : 0)) {
                lines.add(text(w, "text"));
            }
        }
        JsonObject d = new JsonObject();
        d.add("contentList", lines);
        d.addProperty("firstWelcome", first);
        d.addProperty("eventTime", System.currentTimeMillis());
        return server.ok(shaped(d, type));
    }

    /** What the robot says when no content matches the question: it has found nothing on it. */
    private static final String NO_ANSWER = "\u6682\u65f6\u6ca1\u6709\u627e\u5230\u548c\u8fd9\u4e2a\u95ee\u9898"
            + "\u76f8\u5173\u7684\u5185\u5bb9\uff0c\u6362\u4e2a\u8bf4\u6cd5\u8bd5\u8bd5\u5427";

    /**
     * The robot's answer rows: the seed articles whose words occur in the question, best first (at most three), each
     * its title, its text and a link to it. A word is two letters running in the title (counted twice) or the text;
     * an article counts when it holds at least two of the question's words, a title word being worth two.
     */
    JsonArray answers(String question) {
        List<Object[]> scored = new ArrayList<>();
        for (JsonObject a : server.store.list("article")) {
            String title = text(a, "title");
            int score = 0;
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (String w : words(title)) {
                score += seen.add(w) && question.contains(w) ? 2 : 0;
            }
            for (String w : words(text(a, "text"))) {
                score += seen.add(w) && question.contains(w) ? 1 : 0;
            }
            if (score >= 2) {
                scored.add(new Object[]{score, a});
            }
        }
        scored.sort((x, y) -> (Integer) y[0] - (Integer) x[0]);
        JsonArray rows = new JsonArray();
        for (Object[] s : scored.subList(0, Math.min(3, scored.size()))) {
            JsonObject a = (JsonObject) s[1];
            JsonObject row = new JsonObject();
            row.addProperty("title", text(a, "title"));
            row.addProperty("content", text(a, "text"));
            JsonObject link = new JsonObject();
            link.addProperty("text", text(a, "title"));
            link.add("skipModel", a.get("skipModel"));
            JsonArray links = new JsonArray();
            links.add(link);
            row.add("hyperlinkList", links);
            rows.add(row);
        }
        return rows;
    }

    /**
     * The robot's rows carry no voice, login button or tool: the empty ones of the answer's shape would show as
     * empty parts of each row. Removed from the reply (replyContent) and from each reply of a history (list).
     */
    private static JsonObject plainRows(JsonObject data) {
        List<JsonElement> replies = new ArrayList<>();
        replies.add(data.get("replyContent"));
        if (data.get("list") != null && data.get("list").isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray("list")) {
                replies.add(e.isJsonObject() ? e.getAsJsonObject().get("replyContent") : null);
            }
        }
        for (JsonElement r : replies) {
            JsonElement rows = r != null && r.isJsonObject() ? r.getAsJsonObject().get("detailList") : null;
            if (rows != null && rows.isJsonArray()) {
                for (JsonElement row : rows.getAsJsonArray()) {
                    if (row.isJsonObject()) {
                        row.getAsJsonObject().remove("audio");
                        row.getAsJsonObject().remove("loginButton");
                        row.getAsJsonObject().remove("tool");
                    }
                }
            }
        }
        return data;
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    /** The two-letter words of a text (letters and digits running, of any script). */
    private static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i + 2 <= text.length(); i++) {
            if (Character.isLetterOrDigit(text.charAt(i)) && Character.isLetterOrDigit(text.charAt(i + 1))) {
                out.add(text.substring(i, i + 2));
            }
        }
        return out;
    }

    private JsonObject chatHistory(BackendServer.Req req, Type type) {
        String owner = owner(req);
        String session = req.str("sessionId", "replyId");
        long anchor = parseLong(req.str("chatTime"), Long.MAX_VALUE);
        int page = (int) Math.max(1, parseLong(req.str("pageNo"), 1));
        int size = (int) Math.max(1, parseLong(req.str("pageSize"), 10));
        List<JsonObject> mine = new ArrayList<>(); // newest first, as the store keeps them
        boolean shared = false; // a reply asked for by replyId (the share's read) comes with the question before it
        for (JsonObject o : server.store.list("chatrobot")) {
            if (!owner.equals(o.get("owner").getAsString())) {
                continue;
            }
            boolean question = shared && "chat".equals(o.get("type").getAsString());
            shared = req.str("replyId") != null && session.equals(o.get("id").getAsString());
            if (session != null ? session.equals(o.get("id").getAsString()) || question
                    : o.get("eventTime").getAsLong() <= anchor) {
                mine.add(o);
            }
        }
        List<JsonObject> slice = new ArrayList<>(Content.slice(mine, (page - 1) * size, size));
        Collections.reverse(slice); // oldest first within a page
        JsonArray list = new JsonArray();
        for (JsonObject o : slice) {
            JsonObject item = new JsonObject();
            item.add("type", o.get("type"));
            if (o.has("chatContent")) item.add("chatContent", o.get("chatContent"));
            if (o.has("replyContent")) item.add("replyContent", o.get("replyContent"));
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("haveNextPage", page * size < mine.size());
        d.addProperty("closed", false);
        if (session != null) d.addProperty("id", session);
        JsonObject answer = plainRows(shaped(d, type));
        for (JsonElement e : answer.getAsJsonArray("list")) { // a row is a question or a reply, without the other part
            e.getAsJsonObject().remove("chat".equals(text(e.getAsJsonObject(), "type")) ? "replyContent" : "chatContent");
        }
        return server.ok(answer);
    }

    // ---- feedback ----------------------------------------------------------------------------

    private JsonObject feedbackAdd(BackendServer.Req req, Type type) {
        String text = req.str("feedbackContent", "msg");
        String image = req.str("imageUrl");
        if (text == null && image == null) {
            return server.fail("0", "feedback is empty");
        }
        String owner = owner(req);
        long now = System.currentTimeMillis();
        JsonObject f = new JsonObject();
        f.addProperty("owner", owner);
        f.addProperty("content", text != null ? text : image);
        f.addProperty("type", text != null ? 0 : 1);
        f.addProperty("timeStamp", now);
        f.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        f.addProperty("sender", true);
        f.addProperty("sendUid", owner);
        f.addProperty("uid", owner);
        f.addProperty("toUid", "0");
        f.addProperty("sendType", 0);
        if (req.str("model") != null) f.addProperty("model", req.str("model"));
        server.store.add("feedback", f);
        JsonObject d = new JsonObject();
        d.addProperty("addStatus", true); // FeedbackRsp: the feedback was saved
        d.add("id", f.get("id"));
        return server.ok(shaped(d, type));
    }

    private JsonObject feedbackList(BackendServer.Req req, Type type) {
        String owner = owner(req);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : server.store.list("feedback")) {
            if (owner.equals(o.get("owner").getAsString())) {
                mine.add(o);
            }
        }
        Collections.reverse(mine); // oldest first
        JsonArray list = new JsonArray();
        for (JsonObject o : mine) {
            JsonObject item = o.deepCopy();
            item.remove("owner");
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return server.ok(shaped(d, type));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private JsonObject shaped(JsonObject values, Type type) {
        if (type == null) {
            return values;
        }
        JsonObject d = server.shape(type);
        server.overlay(d, values, type);
        return d;
    }

    private static long parseLong(String v, long dflt) {
        if (v == null) {
            return dflt;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
