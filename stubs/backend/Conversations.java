/* Stand-in for the app's backend server (not available): the two conversations the app keeps with
 * its server, the chat robot and the feedback chat. What the app sends is kept and read back; the
 * stand-in is no robot and writes no answer text of its own. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Chat robot: a sent message (chatContent) is kept as a "chat" item and the robot's turn as a "reply"
 * item (no text: the robot is not available) in the collection "chatrobot"; the history read
 * (chatTime anchor, pageNo, pageSize, or sessionId = one reply's id) gives them back oldest first.
 * Feedback: a feedback (feedbackContent, or imageUrl for a picture) is kept in "feedback" and answered
 * addStatus true with its id; the feedback list gives the caller's feedbacks oldest first.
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
            case "chatrobotChatSendUrl":
                return chatSend(req, type);
            case "chatrobotHistoryUrl":
                return chatHistory(req, type);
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
        replyContent.add("detailList", new JsonArray());
        reply.add("replyContent", replyContent);

        JsonObject d = new JsonObject();
        d.add("replyContent", replyContent);
        d.addProperty("closed", false);
        return server.ok(shaped(d, type));
    }

    private JsonObject chatHistory(BackendServer.Req req, Type type) {
        String owner = owner(req);
        String session = req.str("sessionId", "replyId");
        long anchor = parseLong(req.str("chatTime"), Long.MAX_VALUE);
        int page = (int) Math.max(1, parseLong(req.str("pageNo"), 1));
        int size = (int) Math.max(1, parseLong(req.str("pageSize"), 10));
        List<JsonObject> mine = new ArrayList<>(); // newest first, as the store keeps them
        for (JsonObject o : server.store.list("chatrobot")) {
            if (!owner.equals(o.get("owner").getAsString())) {
                continue;
            }
            if (session != null ? session.equals(o.get("id").getAsString())
                    : o.get("eventTime").getAsLong() <= anchor) {
                mine.add(o);
            }
        }
        int from = Math.min(mine.size(), (page - 1) * size);
        int to = Math.min(mine.size(), from + size);
        List<JsonObject> slice = new ArrayList<>(mine.subList(from, to));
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
        d.addProperty("haveNextPage", to < mine.size());
        d.addProperty("closed", false);
        if (session != null) d.addProperty("id", session);
        return server.ok(shaped(d, type));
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
