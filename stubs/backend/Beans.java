/* Stand-in for the app's backend server (not available): a member's beans (the app's points), kept as records,
 * and the daily sign-in that earns them. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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
 * Seed: "signday" (the rewards of the days 1-7 of a streak: yuandou, and extraPrize / giftName on a gift day).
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
            default:
                return null;
        }
    }

    private JsonObject values(Type type, String field, long value) {
        JsonObject v = new JsonObject();
        v.addProperty(field, value);
        JsonObject d = server.shape(type);
        server.overlay(d, v, type);
        return server.ok(d);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String day(long millis) {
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
    private JsonObject signed(String uid, String date) {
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
            }
        }
        d.add("signFeedback", feedback);
        JsonObject shaped = server.shape(type);
        server.overlay(shaped, d, type);
        return server.ok(shaped);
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
        JsonObject shaped = server.shape(type);
        server.overlay(shaped, d, type);
        return server.ok(shaped);
    }

    /**
     * The mine tab's sign pop-up: the streak so far, the balance and the reward today's sign-in earns (0 once
     * signed today).
     */
    private JsonObject popup(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        long now = System.currentTimeMillis();
        boolean today = uid != null && signed(uid, day(now)) != null;
        int streak = uid == null ? 0 : streak(uid, today ? now : now - DAY);
        JsonObject d = new JsonObject();
        d.addProperty("historyContinueSignTimes", streak);
        d.addProperty("yuandouCount", balance(uid));
        d.add("signYuandouCount", today ? new JsonPrimitive(0) : reward(streak + 1).get("yuandou"));
        JsonObject shaped = server.shape(type);
        server.overlay(shaped, d, type);
        return server.ok(shaped);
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
        JsonObject shaped = server.shape(type);
        server.overlay(shaped, d, type);
        return server.ok(shaped);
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
        JsonObject shaped = server.shape(type);
        server.overlay(shaped, d, type);
        return server.ok(shaped);
    }
}
