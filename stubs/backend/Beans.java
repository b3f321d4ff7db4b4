/* Stand-in for the app's backend server (not available): a member's beans (the app's points), kept as records,
 * the daily sign-in that earns them, the daily tasks and the gifts that cost them. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static backend.Content.num;
import static backend.Content.str;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Kept: "bean" ({uid, yuandou (+earned / -spent), type (what for), createTime}); a member's balance is the sum
 * of their records. "signin" ({uid, date yyyy-MM-dd, days (the streak that day), yuandou, createTime}).
 * "taskdone" ({uid, taskId, date}: a daily task a member did that day, or a one-time task). "giftsent" ({uid
 * (giver), resourceUid (receiver), giftId, giftName, resource..., createTime}).
 * Seed: "signday" (the rewards of the days 1-7 of a streak: yuandou, and extraPrize / giftName on a gift day),
 * "task" (the daily tasks: title, url of their page, doneBy: the request paths that do them), "usertask" (one-time
 * tasks: taskCode, taskName, yuandouNum, the beans they earn), "gift" (the gifts to give: name, pictures, costYuandou).
 */
final class Beans {
    private static final long DAY = 24L * 3600 * 1000;
    private final BackendServer server;

    Beans(BackendServer server) {
        this.server = server;
    }

    /** Answers the bean and sign-in paths; null for any other path. */
    JsonObject handle(BackendServer.Req req, Type type) {
        switch (Routes.last(req.path)) {
            case "sign":
            case "pureSign": // the mine tab's sign dialog (SignRequest with its own url), answered as /sign is
                return sign(req, type != null ? type : server.shapes.typeOf(server.routes.typeOf("/sign")));
            case "getSignData":
                return signData(req, type);
            case "getHomePopup":
                return popup(req, type);
            case "getTodaySignFeedbackHistoryByMonth":
                return signHistory(req, type);
            case "accountYuandouIndex":
                return values(type, "yuandou", balance(server.accounts.callerId(req)));
            case "getMyYuandou":
                return values(type, "myYuandouCount", balance(server.accounts.callerId(req)));
            case "getYuandouDetail":
                return detail(req, type);
            case "taskCompleteUrl":
                return completeTask(req, type);
            case "taskList":
                return taskDays(req, type);
            case "taskDetailsList":
                return values(type, "taskList", tasks(server.accounts.callerId(req), dateOf(req)));
            case "taskPlanDetailsUrl":
                return taskCalendar(req, type);
            case "taskToadyDetail":
                return oneTask(req, type);
            case "getUserTask":
                return userTask(req, type);
            case "doUserTask":
            case "doUserTaskFast":
                return doUserTask(req, type);
            case "getGiftConfig":
                return giftConfig(req, type);
            case "sendGift":
                return sendGift(req, type);
            case "getMyGiftList":
                return giftsReceived(req, type);
            default:
                return null;
        }
    }

    private JsonObject values(Type type, String field, JsonElement value) {
        JsonObject v = new JsonObject();
        v.add(field, value);
        return server.answer(type, v);
    }

    // ---- daily tasks ---------------------------------------------------------------------------

    /** A request that does a task (seed doneBy: a feeding record posted, an article read) marks it done for the caller today. */
    void doneBy(BackendServer.Req req) {
        String uid = server.accounts.callerId(req);
        if (uid == null) {
            return;
        }
        for (JsonObject t : server.store.list("task")) {
            JsonElement by = t.get("doneBy");
            if (by != null && by.isJsonArray()) {
                for (JsonElement path : by.getAsJsonArray()) {
                    if (req.path.endsWith(path.getAsString())) {
                        markDone(uid, str(t, "tid"), day(System.currentTimeMillis()));
                    }
                }
            }
        }
    }

    private synchronized void markDone(String uid, String taskId, String date) {
        for (JsonObject d : mine("taskdone", uid)) {
            if (taskId.equals(str(d, "taskId")) && date.equals(str(d, "date"))) {
                return;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("uid", uid);
        d.addProperty("taskId", taskId);
        d.addProperty("date", date);
        d.addProperty("createTime", System.currentTimeMillis());
        server.store.add("taskdone", d);
    }

    /** The day a task request asks for (yyyy-MM-dd; the calendar's cells send 2021-3-5), today when it names none. */
    private static String dateOf(BackendServer.Req req) {
        String d = req.str("date");
        try {
            return d == null ? day(System.currentTimeMillis()) : day(new SimpleDateFormat("yyyy-M-d", Locale.ROOT).parse(d.trim()).getTime());
        } catch (java.text.ParseException e) {
            return d.trim().split(" ")[0];
        }
    }

    /** The day's tasks as the caller sees them: done or not by the caller that day, and how many members did each. */
    private JsonArray tasks(String uid, String date) {
        JsonArray out = new JsonArray();
        List<JsonObject> done = server.store.list("taskdone");
        for (JsonObject t : server.store.list("task")) {
            JsonObject task = t.deepCopy();
            task.remove("doneBy");
            int count = 0;
            boolean mine = false;
            for (JsonObject d : done) {
                if (str(t, "tid").equals(str(d, "taskId")) && date.equals(str(d, "date"))) {
                    count++;
                    mine |= uid != null && uid.equals(str(d, "uid"));
                }
            }
            task.addProperty("isdo", mine);
            task.addProperty("completeCount", count);
            task.addProperty("date", date);
            out.add(task);
        }
        return out;
    }

    /**
     * The task calendar (TaskDetailByAgeRequest: startTime to endTime, a period's first and last day): each day's
     * count of daily tasks and of those the caller did that day. No month or week report is kept, so no skipModel.
     */
    private JsonObject taskCalendar(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        JsonArray days = new JsonArray();
        Calendar c = Calendar.getInstance();
        for (c.setTimeInMillis(num(req.params, "startTime")); c.getTimeInMillis() <= num(req.params, "endTime"); c.add(Calendar.DATE, 1)) {
            JsonArray tasks = tasks(uid, day(c.getTimeInMillis()));
            int done = 0;
            for (JsonElement t : tasks) {
                done += t.getAsJsonObject().get("isdo").getAsBoolean() ? 1 : 0;
            }
            JsonObject d = new JsonObject();
            d.addProperty("date", day(c.getTimeInMillis()));
            d.addProperty("total", tasks.size());
            d.addProperty("completeCount", done);
            days.add(d);
        }
        JsonObject data = server.shape(type);
        data.remove("skipModel");
        data.add("speciltaskCountList", days);
        return server.ok(data);
    }

    /** The task list: the day asked for (include 1) with its tasks; the days before it (include 0) hold none. */
    private JsonObject taskDays(BackendServer.Req req, Type type) {
        String date = dateOf(req);
        JsonArray days = new JsonArray();
        if (!"0".equals(req.str("include"))) {
            JsonObject d = new JsonObject();
            d.addProperty("date", date);
            d.addProperty("isgestation", 0);
            d.addProperty("dayCorrectDes", "");
            d.addProperty("dayDes", date.equals(day(System.currentTimeMillis())) ? "\u4eca\u5929" : date); // today
            d.add("list", tasks(server.accounts.callerId(req), date));
            days.add(d);
        }
        JsonObject page = new JsonObject();
        page.addProperty("hasNext", false);
        page.add("list", days);
        return values(type, "listPage", page);
    }

    private JsonObject oneTask(BackendServer.Req req, Type type) {
        String tid = req.str("tid", "taskId");
        for (JsonElement t : tasks(server.accounts.callerId(req), dateOf(req))) {
            if (tid != null && tid.equals(str(t.getAsJsonObject(), "tid"))) {
                return values(type, "task", t);
            }
        }
        return server.fail("0", "\u4efb\u52a1\u4e0d\u5b58\u5728"); // no such task
    }

    /** "I did it": the caller's task is kept done today. */
    private JsonObject completeTask(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        String tid = req.str("taskId", "tid");
        if (uid == null) {
            return server.fail("-10", "not logged in");
        }
        if (tid == null || server.store.find("task", "tid", tid) == null) {
            return server.fail("0", "\u4efb\u52a1\u4e0d\u5b58\u5728"); // no such task
        }
        markDone(uid, tid, day(System.currentTimeMillis()));
        return values(type, "taskId", new JsonPrimitive(Long.parseLong(tid)));
    }

    /**
     * The task page ({base}/ymallTask, APIConfig.YMALL_TASK_BASE, opened once the sign reminder is on): the day's
     * tasks and the one-time tasks, each done or not by the member (none when the page's request names none), the
     * day's with how many members did them, the one-time ones with their beans.
     */
    String taskPage(String uid) {
        String done = "\u5df2\u5b8c\u6210"; // done
        String undone = "\u53bb\u5b8c\u6210"; // to do
        StringBuilder page = new StringBuilder("<html><head><title>\u4efb\u52a1\u4e2d\u5fc3</title></head><body>"
                + "<h3>\u4efb\u52a1\u4e2d\u5fc3</h3>"); // task centre
        for (JsonElement t : tasks(uid, day(System.currentTimeMillis()))) {
            JsonObject task = t.getAsJsonObject();
            page.append("<div>").append(str(task, "title")).append(" \u00b7 ")
                    .append(task.get("isdo").getAsBoolean() ? done : undone).append(" \u00b7 ")
                    .append(str(task, "completeCount")).append("\u4eba\u5b8c\u6210</div>"); // N members did it
        }
        for (JsonObject task : server.store.list("usertask")) {
            page.append("<div>").append(str(task, "taskName")).append(" +").append(str(task, "yuandouNum"))
                    .append("\u56ed\u8c46 \u00b7 ").append(did(uid, task) ? done : undone).append("</div>"); // beans
        }
        return page.append("</body></html>").toString();
    }

    // ---- one-time tasks ------------------------------------------------------------------------

    /** A one-time task (taskCode) as the caller has it: its beans, and done (taskStatus 1) once the caller did it. */
    private JsonObject userTask(BackendServer.Req req, Type type) {
        JsonObject task = server.store.find("usertask", "taskCode", req.str("taskCode"));
        if (task == null) {
            return null;
        }
        JsonObject t = task.deepCopy();
        t.addProperty("taskStatus", did(server.accounts.callerId(req), task) ? 1 : 0);
        return values(type, "userTask", t);
    }

    /** The caller does a one-time task (taskCode): kept done, its beans earned the first time. Other codes: null. */
    private JsonObject doUserTask(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        JsonObject task = server.store.find("usertask", "taskCode", req.str("taskCode"));
        if (task == null) {
            return null;
        }
        if (uid == null) {
            return server.fail("-10", "not logged in");
        }
        synchronized (this) {
            if (!did(uid, task)) {
                markDone(uid, str(task, "id"), day(System.currentTimeMillis()));
                JsonObject bean = new JsonObject();
                bean.addProperty("uid", uid);
                bean.add("yuandou", task.get("yuandouNum"));
                bean.add("type", task.get("taskName"));
                bean.addProperty("createTime", System.currentTimeMillis());
                server.store.add("bean", bean);
            }
        }
        return values(type, "taskStatus", 1);
    }

    /** Whether the member did the one-time task (on any day). */
    private boolean did(String uid, JsonObject task) {
        for (JsonObject d : mine("taskdone", uid)) {
            if (str(task, "id").equals(str(d, "taskId"))) {
                return true;
            }
        }
        return false;
    }

    // ---- gifts ---------------------------------------------------------------------------------

    /** The gifts to give and the caller's balance. */
    private JsonObject giftConfig(BackendServer.Req req, Type type) {
        JsonArray gifts = new JsonArray();
        for (JsonObject g : server.store.list("gift")) {
            gifts.add(g);
        }
        JsonObject d = new JsonObject();
        d.add("gifts", gifts);
        d.addProperty("myYuandouCount", balance(server.accounts.callerId(req)));
        return server.answer(type, d);
    }

    /** A gift given to a post's author costs the giver its beans: kept when the balance covers it. */
    private JsonObject sendGift(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        if (uid == null) {
            return server.fail("-10", "not logged in");
        }
        JsonObject gift = server.store.find("gift", "id", req.str("giftId"));
        if (gift == null) {
            return server.fail("0", "\u793c\u7269\u4e0d\u5b58\u5728"); // no such gift
        }
        int cost = gift.get("costYuandou").getAsInt();
        synchronized (this) {
            if (balance(uid) < cost) {
                return server.fail("0", "\u56ed\u8c46\u4e0d\u8db3"); // not enough beans
            }
            JsonObject sent = server.itemFrom(req, uid);
            sent.add("giftName", gift.get("name"));
            sent.add("giftCoverImage", gift.get("coverImage"));
            sent.add("giftGifImage", gift.get("gifImage"));
            server.store.add("giftsent", sent);
            JsonObject bean = new JsonObject();
            bean.addProperty("uid", uid);
            bean.addProperty("yuandou", -cost);
            bean.addProperty("type", "\u9001\u793c\u7269"); // a gift given
            bean.addProperty("createTime", System.currentTimeMillis());
            server.store.add("bean", bean);
        }
        return server.ok(server.shape(type));
    }

    /** The gifts a member (userId, else the caller) received, newest first, each with its giver. */
    private JsonObject giftsReceived(BackendServer.Req req, Type type) {
        String whom = req.str("userId");
        if (whom == null) {
            whom = server.accounts.callerId(req);
        }
        JsonArray gifts = new JsonArray();
        String page = req.str("pageNum");
        if (whom != null && (page == null || page.equals("0") || page.equals("1"))) {
            for (JsonObject s : server.store.list("giftsent")) {
                if (!whom.equals(str(s, "resourceUid"))) {
                    continue;
                }
                JsonObject giver = server.accounts.user(str(s, "uid"));
                JsonObject g = new JsonObject();
                g.add("giftName", s.get("giftName"));
                g.add("giftCoverImage", s.get("giftCoverImage"));
                g.add("giftGifImage", s.get("giftGifImage"));
                g.add("memberId", s.get("uid"));
                g.add("nickName", giver == null ? null : giver.get("nickName"));
                g.add("ico", giver == null ? null : giver.get("ico"));
                g.add("sendTime", s.get("createTime"));
                gifts.add(g);
            }
        }
        JsonObject d = new JsonObject();
        d.add("gifts", gifts);
        d.addProperty("total", gifts.size());
        d.addProperty("hasNext", false);
        return server.answer(type, d);
    }

    private JsonObject values(Type type, String field, long value) {
        JsonObject v = new JsonObject();
        v.addProperty(field, value);
        return server.answer(type, v);
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new java.util.Date(millis));
    }

    private List<JsonObject> mine(String entity, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : server.store.list(entity)) {
            if (uid != null && uid.equals(str(o, "uid"))) {
                out.add(o);
            }
        }
        return out;
    }

    long balance(String uid) {
        long sum = 0;
        for (JsonObject b : mine("bean", uid)) {
            sum += b.get("yuandou").getAsLong();
        }
        return sum;
    }

    /** The sign-in of that day, or null. */
    JsonObject signed(String uid, String date) {
        for (JsonObject s : mine("signin", uid)) {
            if (date.equals(str(s, "date"))) {
                return s;
            }
        }
        return null;
    }

    /** The streak ending on that day (0 when not signed that day). */
    private int streak(String uid, long dayMillis) {
        JsonObject s = signed(uid, day(dayMillis));
        return s == null ? 0 : s.get("days").getAsInt();
    }

    /** The reward of the n-th day of a streak (1-based, the week's rewards again after day 7). */
    private JsonObject reward(int n) {
        List<JsonObject> days = server.store.list("signday");
        if (days.isEmpty()) {
            JsonObject d = new JsonObject();
            d.addProperty("yuandou", 0);
            return d;
        }
        return days.get((n - 1) % days.size());
    }

    /** Today's sign-in: the streak goes on from yesterday's, its day's reward is kept as beans. */
    private JsonObject sign(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        if (uid == null) {
            return server.fail("-10", "not logged in");
        }
        long now = System.currentTimeMillis();
        JsonObject d = new JsonObject();
        JsonObject feedback = new JsonObject();
        synchronized (this) {
            JsonObject today = signed(uid, day(now));
            if (today != null) {
                d.addProperty("signByThisTime", false);
                d.addProperty("yuandou", 0);
                feedback.add("days", today.get("days"));
            } else {
                int days = streak(uid, now - DAY) + 1;
                JsonObject r = reward(days);
                int earned = r.get("yuandou").getAsInt();
                JsonObject s = new JsonObject();
                s.addProperty("uid", uid);
                s.addProperty("date", day(now));
                s.addProperty("days", days);
                s.addProperty("yuandou", earned);
                s.addProperty("createTime", now);
                server.store.add("signin", s);
                JsonObject bean = new JsonObject();
                bean.addProperty("uid", uid);
                bean.addProperty("yuandou", earned);
                bean.addProperty("type", "\u7b7e\u5230"); // sign-in
                bean.addProperty("createTime", now);
                server.store.add("bean", bean);
                d.addProperty("signByThisTime", true);
                d.addProperty("yuandou", earned);
                d.add("extraPrize", r.get("extraPrize"));
                feedback.addProperty("days", days);
                feedback.addProperty("yuandou", earned);
                feedback.addProperty("feedbackTitle", "\u5df2\u8fde\u7eed\u7b7e\u5230" + days + "\u5929"); // signed N days in a row
                // the sign page's dialog after the sign-in: the streak and the reward, and the daily tasks that earn more
                JsonObject done = new JsonObject();
                done.addProperty("title", "\u7b7e\u5230\u6210\u529f"); // signed in
                done.addProperty("content", "\u5df2\u8fde\u7eed\u7b7e\u5230" + days + "\u5929\uff0c\u83b7\u5f97" + earned + "\u56ed\u8c46"); // N days in a row, M beans
                done.addProperty("buttonText", "\u505a\u4efb\u52a1\u8d5a\u56ed\u8c46"); // do tasks for beans
                done.addProperty("jumpPic", "{base}/img/sign" + days + ".png");
                done.addProperty("skipModel", "{\"type\": 4, \"toUrl\": \"garritro://babyhealth/task/list\"}");
                done.addProperty("displayStyle", 0);
                d.add("signSuccessBean", done);
            }
        }
        d.add("signFeedback", feedback);
        return server.answer(type, d);
    }

    /**
     * The sign-in page: the seven days of the current streak's week (today labelled 今日, each with its
     * reward and whether it is signed), today's status, the streak and the balance.
     */
    private JsonObject signData(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        long now = System.currentTimeMillis();
        boolean today = uid != null && signed(uid, day(now)) != null;
        int streak = today ? streak(uid, now) : uid == null ? 0 : streak(uid, now - DAY);
        // today's place in the week of the streak (0-6)
        int at = today ? (streak - 1) % 7 : streak % 7;
        int first = (today ? streak : streak + 1) - at; // the streak day of the week's first entry
        JsonArray datas = new JsonArray();
        for (int i = 0; i < 7; i++) {
            long date = now + (i - at) * DAY;
            JsonObject r = reward(first + i);
            JsonObject e = new JsonObject();
            e.addProperty("date", i == at ? "\u4eca\u65e5" : new SimpleDateFormat("MM.dd", Locale.ROOT).format(new java.util.Date(date)));
            e.addProperty("signStatus", i < at || (i == at && today) ? 1 : 0);
            e.add("yuandou", r.get("yuandou"));
            e.add("extraPrize", r.get("extraPrize"));
            e.add("giftName", r.get("giftName"));
            datas.add(e);
        }
        JsonObject d = new JsonObject();
        d.add("datas", datas);
        d.addProperty("signStatus", today ? 1 : 0);
        d.addProperty("days", streak);
        d.addProperty("historyContinueSignTimes", streak);
        d.addProperty("yuandou", balance(uid));
        return server.answer(type, d);
    }

    /**
     * The mine tab's sign pop-up: the streak so far, the balance and the reward today's sign-in earns; none (no
     * data) once the caller signed in today, so no second sign-in is offered.
     */
    private JsonObject popup(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        long now = System.currentTimeMillis();
        if (uid != null && signed(uid, day(now)) != null) {
            return server.ok(JsonNull.INSTANCE); // signed in today: no sign-in to offer
        }
        int streak = uid == null ? 0 : streak(uid, now - DAY);
        JsonObject d = new JsonObject();
        d.addProperty("historyContinueSignTimes", streak);
        d.addProperty("yuandouCount", balance(uid));
        d.add("signYuandouCount", reward(streak + 1).get("yuandou"));
        return server.answer(type, d);
    }

    /** The caller's sign-ins of the month that begins at firstDateOfMonth, and the month before when it has any. */
    private JsonObject signHistory(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        Calendar c = Calendar.getInstance();
        String first = req.str("firstDateOfMonth");
        if (first != null && !first.equals("0")) {
            c.setTimeInMillis(Long.parseLong(first));
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long from = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        long to = c.getTimeInMillis();
        JsonArray history = new JsonArray();
        boolean earlier = false;
        for (JsonObject s : mine("signin", uid)) {
            long at = s.get("createTime").getAsLong();
            if (at >= from && at < to) {
                JsonObject b = new JsonObject();
                b.add("days", s.get("days"));
                b.addProperty("feedbackAt", at);
                b.addProperty("feedbackTitle", "\u8fde\u7eed\u7b7e\u5230" + s.get("days").getAsInt() + "\u5929");
                b.addProperty("status", true);
                history.add(b);
            }
            earlier |= at < from;
        }
        c.setTimeInMillis(from);
        c.add(Calendar.MONTH, -1);
        JsonObject d = new JsonObject();
        d.add("history", history);
        d.addProperty("previousFirstDateOfMonth", earlier ? c.getTimeInMillis() : 0);
        return server.answer(type, d);
    }

    /** The caller's bean records by month, newest first. */
    private JsonObject detail(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        Map<String, JsonArray> months = new LinkedHashMap<>();
        String page = req.str("pageNumber");
        if (page == null || page.equals("0") || page.equals("1")) {
            for (JsonObject b : mine("bean", uid)) {
                java.util.Date at = new java.util.Date(b.get("createTime").getAsLong());
                long n = b.get("yuandou").getAsLong();
                JsonObject r = new JsonObject();
                r.addProperty("yuandou", (n > 0 ? "+" : "") + n);
                r.add("type", b.get("type"));
                r.addProperty("date", new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT).format(at));
                months.computeIfAbsent(new SimpleDateFormat("yyyy\u5e74MM\u6708", Locale.ROOT).format(at), k -> new JsonArray()).add(r);
            }
        }
        JsonArray list = new JsonArray();
        int total = 0;
        for (Map.Entry<String, JsonArray> e : months.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("month", e.getKey());
            m.add("list", e.getValue());
            list.add(m);
            total += e.getValue().size();
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("totalSize", total);
        d.addProperty("hasNext", false);
        return server.answer(type, d);
    }
}
