/* Stand-in for the app's backend server (not available): answers computed from a member's records (the analysis
 * home's health records and month report and its page, the record tips, the prenatal exam sheets by pregnancy week,
 * the one-second records). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Read: the baby's records as the record paths keep them ("grow", "breastrecord", "bottle", "food", "sleeprecord",
 * "defecate", "pill", "photograph"), the exam sheets of "prenatalexamrecord" (/prenatalExamAddRecord), the due
 * date of the caller's baby in "child" (expectedDate, else birthday), the one-second records of "second"
 * (/addOneSecond), the record tips that saves brought, kept in "membertip", and the vaccines and exams of "vaccine"
 * and "antenatal", each with the marks of the caller's baby.
 */
final class Records {
    private static final long DAY = 24L * 3600 * 1000;
    /** The month report's page, that the analysis home's month report links. */
    static final String MONTH_PAGE = "/wap/report/month.html";
    /** The ability quiz's page (its history: ABILITY_QUIZ + "_history.html"), and the words that no quiz result is kept. */
    private static final String ABILITY_QUIZ = "{base}/wap/quiz/ability";
    private static final String NO_QUIZ = "\u8fd8\u6ca1\u6709\u6d4b\u8bc4\u8bb0\u5f55"; // no quiz result yet
    private final BackendServer server;

    Records(BackendServer server) {
        this.server = server;
    }

    /** Answers the paths computed here; null for any other path. */
    JsonObject handle(BackendServer.Req req, Type type) {
        switch (Routes.last(req.path)) {
            case "getBabyHealthRecords":
                return healthRecords(req, type);
            case "prenatalExamRecordList":
                return examSheets(req, type);
            case "getRecordHome":
                return recordHome(req, type);
            case "findTimeVacces":
                return vaccines(req, type, false);
            case "findPayVacces":
                return vaccines(req, type, true);
            case "getOneSecondRecordList":
                return oneSecondRecords(req, type);
            case "delOneSecond":
                return deleteOneSecond(req, type);
            case "getRecordTipList":
                return recordTips(req, type);
            default:
                return null;
        }
    }

    /** The time a record's field holds ("yyyy-MM-dd HH:mm[:ss]"), or -1. */
    static long time(JsonObject o, String field) {
        String t = Content.str(o, field);
        if (t == null || t.isEmpty()) {
            return -1;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(t.length() == 16 ? t + ":00" : t).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** The caller's records of the current baby (childId when sent) in the collection, each with its time (field) since from. */
    private List<JsonObject> mine(BackendServer.Req req, String entity, String field, long from) {
        String uid = server.accounts.callerId(req);
        String child = req.str("childId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : server.store.list(entity)) {
            if (uid != null && uid.equals(Content.str(o, "uid")) && (child == null || child.equals(Content.str(o, "childId")))
                    && time(o, field) >= from) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The one-second records (each of the recordList of a /addOneSecond kept in "second") that the caller kept for
     * the baby since lastUpdateDate, each as an add (operateType 0), uploaded, a picture its own cover; serverTime is
     * where the next read goes on.
     */
    private JsonObject oneSecondRecords(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        String child = req.str("childId");
        long since = Content.num(req.params, "lastUpdateDate");
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonObject o : server.store.list("second")) {
            if (uid != null && uid.equals(Content.str(o, "uid")) && (child == null || child.equals(Content.str(o, "childId")))
                    && Content.num(o, "updateTime") > since && o.has("recordList")) {
                for (JsonElement r : o.getAsJsonArray("recordList")) {
                    JsonObject data = r.getAsJsonObject().deepCopy();
                    if (Content.str(data, "coverPicUrl") == null && Content.num(data, "resourceType") == 0) {
                        data.addProperty("coverPicUrl", Content.str(data, "url")); // a picture is its own cover
                    }
                    data.addProperty("isUploadSuccess", true);
                    JsonObject opt = new JsonObject();
                    opt.addProperty("operateType", 0);
                    opt.add("data", data);
                    list.add(opt);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.add("oneSecondRecordOptList", list);
        d.addProperty("serverTime", now);
        d.addProperty("hasNext", false);
        return server.answer(type, d);
    }

    /** /delOneSecond: the caller's one-second records of the days named (recordDateKeyList, yyyyMMdd) leave "second". */
    private JsonObject deleteOneSecond(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        String child = req.str("childId");
        Set<String> days = new HashSet<>();
        if (req.params.get("recordDateKeyList") instanceof JsonArray) {
            for (JsonElement k : req.params.getAsJsonArray("recordDateKeyList")) {
                days.add(k.getAsString());
            }
        }
        synchronized (server.store) {
            for (JsonObject o : server.store.list("second")) {
                if (uid != null && uid.equals(Content.str(o, "uid")) && (child == null || child.equals(Content.str(o, "childId")))
                        && o.has("recordList")) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement r : o.getAsJsonArray("recordList")) {
                        if (!days.contains(Content.str(r.getAsJsonObject(), "dateKey"))) {
                            kept.add(r);
                        }
                    }
                    o.add("recordList", kept);
                }
            }
        }
        return server.answer(type, new JsonObject());
    }

    /** The days the records' times (field) fall on, at least 1. */
    private static int days(List<JsonObject> records, String field) {
        Set<Long> days = new HashSet<>();
        for (JsonObject o : records) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time(o, field));
            days.add(c.get(Calendar.YEAR) * 1000L + c.get(Calendar.DAY_OF_YEAR));
        }
        return Math.max(1, days.size());
    }

    /** The minutes from a record's start field to its end field (0 when either is missing or the end is earlier). */
    private static long minutes(JsonObject o, String start, String end) {
        long s = time(o, start);
        long e = time(o, end);
        return s < 0 || e < s ? 0 : (e - s) / 60000;
    }

    /**
     * The analysis home's health records: the height, weight and head, each from the latest growth record that has it
     * (lastGrowInfo), and the month's report (this calendar month): feeds, food and sleep a day on the days recorded,
     * and the counts of bowel movements, medicine and notes; the ability quiz's links and the month report's link.
     */
    private JsonObject healthRecords(BackendServer.Req req, Type type) {
        JsonObject records = new JsonObject();
        List<JsonObject> grows = mine(req, "grow", "time", 0);
        if (!grows.isEmpty()) {
            JsonObject grow = new JsonObject();
            for (String field : new String[] {"weight", "head", "height"}) {
                long at = -1;
                double value = 0;
                for (JsonObject g : grows) {
                    if (number(g, field) > 0 && time(g, "time") >= at) {
                        at = time(g, "time");
                        value = number(g, field);
                    }
                }
                grow.addProperty(field, value);
            }
            records.add("lastGrowInfo", grow);
        }
        records.add("reportMonthInfoForRecord", monthReport(req));
        JsonObject d = new JsonObject();
        d.add("healthRecords", records);
        JsonObject quiz = new JsonObject(); // the ability quiz's links, as the record tab's (no quiz result is kept)
        quiz.addProperty("quizUrl", ABILITY_QUIZ + ".html");
        quiz.addProperty("historyQuizUrl", ABILITY_QUIZ + "_history.html");
        quiz.addProperty("noneQuiztext", NO_QUIZ + "\uff0c\u53bb\u6d4b\u8bc4"); // take it
        d.add("appRecordStatisticsPageQuizResult", quiz);
        JsonObject monthly = new JsonObject(); // the month report's page
        monthly.addProperty("type", 3);
        monthly.addProperty("toUrl", "{base}" + MONTH_PAGE);
        d.add("monthSkipModel", monthly);
        return server.answer(type, d);
    }

    /**
     * The month's report (this calendar month) of the caller's records of the baby: feeds, food and sleep a day on the
     * days recorded, and the counts of bowel movements, medicine and notes.
     */
    private JsonObject monthReport(BackendServer.Req req) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        long from = month.getTimeInMillis();
        List<JsonObject> breast = mine(req, "breastrecord", "bsStarttime", from);
        List<JsonObject> bottle = mine(req, "bottle", "eattime", from);
        List<JsonObject> feeds = new ArrayList<>(breast);
        feeds.addAll(bottle);
        List<JsonObject> food = mine(req, "food", "fdTimeinfo", from);
        List<JsonObject> sleep = mine(req, "sleeprecord", "bspStarttime", from);
        JsonObject report = new JsonObject();
        report.addProperty("startTime", from);
        report.addProperty("endTime", System.currentTimeMillis());
        int feedDays = days(breast, "bsStarttime") + days(bottle, "eattime") - (breast.isEmpty() || bottle.isEmpty() ? 1 : 0);
        report.addProperty("timesAvgForEat", feeds.isEmpty() ? 0 : Math.max(1, Math.round((float) feeds.size() / feedDays)));
        long ml = 0;
        for (JsonObject b : bottle) {
            ml += number(b, "ml");
        }
        long breastMinutes = 0;
        for (JsonObject b : breast) {
            breastMinutes += minutes(b, "bsStarttime", "bsEndtime");
        }
        report.addProperty("bottleAvgForEat", bottle.isEmpty() ? 0 : Math.round((float) ml / days(bottle, "eattime")));
        report.addProperty("straightAvgForEat", breast.isEmpty() ? 0 : Math.round((float) breastMinutes / days(breast, "bsStarttime")));
        report.addProperty("foodtimes", food.isEmpty() ? 0 : Math.max(1, Math.round((float) food.size() / days(food, "fdTimeinfo"))));
        long sleepMinutes = 0;
        for (JsonObject s : sleep) {
            sleepMinutes += minutes(s, "bspStarttime", "bspEndtime");
        }
        int sleepDays = days(sleep, "bspStarttime");
        long sleepAvg = sleep.isEmpty() ? 0 : sleepMinutes / sleepDays;
        report.addProperty("timesForSleep", sleep.isEmpty() ? 0 : Math.max(1, Math.round((float) sleep.size() / sleepDays)));
        report.addProperty("sleepAvg", sleepAvg);
        report.addProperty("sleepAvgDes", (sleepAvg / 60 > 0 ? sleepAvg / 60 + "\u5c0f\u65f6" : "") + sleepAvg % 60 + "\u5206\u949f"); // hours, minutes
        report.addProperty("bDefecate", mine(req, "defecate", "bmTime", from).size());
        report.addProperty("timesForPill", mine(req, "pill", "pillTime", from).size());
        report.addProperty("timesforPhotograph", mine(req, "photograph", "pgTime", from).size());
        return report;
    }

    /** The month report's page (MONTH_PAGE): the report of the member and baby that its address names, as the analysis home words it. */
    String monthPage(BackendServer.Req req) {
        JsonObject report = monthReport(req);
        StringBuilder page = new StringBuilder("<html><head><title>\u6708\u5ea6\u62a5\u544a</title></head><body><h3>\u6708\u5ea6\u62a5\u544a</h3>"); // month report
        String[][] lines = {{"\u6bcf\u65e5\u5e73\u5747\u5582\u5976", "timesAvgForEat", "\u6b21"}, {"\u74f6\u5582", "bottleAvgForEat", "ml"}, // feeds a day, bottle
                {"\u54fa\u4e73", "straightAvgForEat", "\u5206\u949f"}, {"\u6bcf\u65e5\u5e73\u5747\u8f85\u98df", "foodtimes", "\u6b21"}, // breast minutes, food a day
                {"\u6bcf\u65e5\u5e73\u5747\u7761\u7720", "sleepAvgDes", ""}, {"\u7761\u7720\u5206\u4e3a", "timesForSleep", "\u6bb5"}, // sleep a day, in parts
                {"\u81ed\u81ed", "bDefecate", "\u6b21"}, {"\u7528\u836f", "timesForPill", "\u6b21"}, {"\u968f\u610f\u8bb0", "timesforPhotograph", "\u6761"}}; // bowel movements, medicine, notes
        for (String[] line : lines) {
            page.append("<div>").append(line[0]).append(Content.str(report, line[1])).append(line[2]).append("</div>");
        }
        return page.append("</body></html>").toString();
    }

    /**
     * The record tab's day (GetRecordHome, in its shape without the rows' own types): the growth check from the
     * baby's latest growth record (its height, weight and head, or none: the prompt to assess), the ability quiz's
     * entry and the development check (no quiz result is kept: the intro, the prompt to assess). The quizzes everyone takes and the early-education game, which the
     * stand-in does not keep, are left out: the tab shows no row for them. The three meals are the seed's recommended
     * day (/bthreemeals/recommendList) of the day asked (dayTime, yyyyMMdd), none when it has no such day. The vaccine
     * card lists the vaccines of the schedule not yet given (the free ones and the paid ones added), the exam card the
     * exams not yet done, each with its date when one is set.
     */
    private JsonObject recordHome(BackendServer.Req req, Type type) {
        JsonObject d = server.shape(type);
        JsonObject last = lastGrow(req);
        JsonObject meals = null;
        String today = Beans.day(System.currentTimeMillis());
        JsonObject recommended = server.routes.override("/bthreemeals/recommendList").getAsJsonObject("data");
        for (JsonElement m : recommended.getAsJsonObject("pageList").getAsJsonArray("list")) {
            if (Content.str(m.getAsJsonObject(), "date").replace("{today}", today).replace("-", "").equals(req.str("dayTime"))) {
                meals = m.getAsJsonObject().deepCopy();
            }
        }
        JsonArray vaccines = new JsonArray();
        for (JsonObject v : marked(server.store.list("vaccine"), req)) {
            if ((Content.num(v, "is_free") == 0 || Content.num(v, "isAdd") == 1) && Content.num(v, "is_inoculation") != 1) {
                JsonObject vaccine = new JsonObject();
                for (String field : new String[] {"id", "name", "timesinfo", "is_free", "inoculationTime"}) {
                    vaccine.add(field, v.get(field));
                }
                vaccines.add(vaccine);
            }
        }
        JsonArray exams = new JsonArray();
        for (JsonObject a : marked(server.store.list("antenatal"), req)) {
            if (Content.num(a, "is_antenatal") != 1) {
                JsonObject exam = new JsonObject();
                exam.add("id", a.get("id"));
                exam.add("name", a.get("name"));
                exam.add("checkProject", a.get("checkProject"));
                exam.addProperty("antenatalTime", Content.str(a, "atime")); // the date part, as the card compares it
                exams.add(exam);
            }
        }
        for (String home : new String[] {"babyHome", "pregnancyHome"}) {
            JsonObject day = d.getAsJsonObject(home);
            day.add("threeMeals", meals);
            day.add("vaccineList", vaccines);
            day.add("inspectionList", exams);
            JsonObject growth = day.getAsJsonObject("growthQuiz");
            growth.addProperty("bannerStyle", 3); // the growth figures with their analysis
            growth.addProperty("quizUrl", "{base}/wap/quiz/growth.html");
            growth.addProperty("historyQuizUrl", "{base}/wap/quiz/growth_history.html"); // its history link
            growth.addProperty("bannerText", last == null ? "\u8fd8\u6ca1\u6709\u751f\u957f\u8bb0\u5f55" // no growth record yet
                    : "\u6700\u8fd1\u4e00\u6b21\u8bb0\u5f55\uff1a" + Content.str(last, "time").replaceAll(" .*", "")); // last recorded on
            if (last != null) {
                JsonObject now = new JsonObject();
                now.addProperty("height", Content.str(last, "height"));
                now.addProperty("weight", Content.str(last, "weight"));
                now.addProperty("headCircumference", Content.str(last, "head"));
                JsonObject report = new JsonObject();
                report.add("currentQuizSituation", now);
                growth.getAsJsonObject("reportResult").addProperty("growthRecordReport", report.toString());
            }
            day.getAsJsonObject("appChildPageQuizResult").addProperty("quizUrl", ABILITY_QUIZ + ".html");
            JsonObject develop = day.getAsJsonObject("developQuiz");
            develop.addProperty("bannerStyle", 4); // no result: the prompt to assess
            develop.addProperty("quizUrl", ABILITY_QUIZ + ".html");
            develop.addProperty("historyQuizUrl", ABILITY_QUIZ + "_history.html");
            develop.addProperty("bannerText", NO_QUIZ);
            day.remove("moreQuiz");
            day.remove("earlyEducationBean");
        }
        BackendServer.omit(d, "itemDataType");
        BackendServer.omit(d, "withStatistic");
        return server.ok(d);
    }

    /**
     * The vaccines by month (minfo, in the seed's order): findTimeVacces the free ones (is_free 0) and the paid ones
     * added (/vaccine/updateRemind keeps isAdd 1), findPayVacces the paid ones, each with whether it is added (isadd).
     */
    private JsonObject vaccines(BackendServer.Req req, Type type, boolean paid) {
        Map<String, JsonArray> months = new LinkedHashMap<>();
        for (JsonObject v : marked(server.store.list("vaccine"), req)) {
            boolean added = Content.num(v, "isAdd") == 1;
            if (paid ? Content.num(v, "is_free") == 1 : Content.num(v, "is_free") == 0 || added) {
                JsonObject item = v.deepCopy();
                item.addProperty("isadd", added ? 1 : 0);
                months.computeIfAbsent(Content.str(v, "minfo"), k -> new JsonArray()).add(item);
            }
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> m : months.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("minfo", m.getKey());
            g.add("ls", m.getValue());
            groups.add(g);
        }
        JsonObject d = new JsonObject();
        d.add(paid ? "nofrees" : "frees", groups);
        return server.answer(type, d);
    }

    /** The schedules (seed "vaccine" and "antenatal") whose marks, kept by the update paths, are each baby's own. */
    static final List<String> PER_CHILD = java.util.Arrays.asList("vaccine", "antenatal");

    /** Whose marks a request reads and writes: the caller's baby that childId names (else the first), else the caller. */
    private String child(BackendServer.Req req) {
        String uid = server.accounts.callerId(req);
        JsonObject baby = server.accounts.baby(uid, req.str("childId"));
        return baby != null ? Content.str(baby, "id") : String.valueOf(uid);
    }

    /** The marks that the request's baby keeps on the schedule's item (its "marks", by baby), made when first written. */
    JsonObject marks(JsonObject item, BackendServer.Req req) {
        String key = child(req);
        JsonObject all = item.has("marks") ? item.getAsJsonObject("marks") : new JsonObject();
        JsonObject mine = all.has(key) ? all.getAsJsonObject(key) : new JsonObject();
        all.add(key, mine);
        item.add("marks", all);
        return mine;
    }

    /** The item as the request's baby sees it: its own marks over the schedule's, no other baby's; an item without marks as it is. */
    JsonObject marked(JsonObject item, BackendServer.Req req) {
        if (item == null || !item.has("marks")) {
            return item;
        }
        JsonObject seen;
        synchronized (server.store) {
            seen = item.deepCopy();
        }
        JsonElement mine = seen.remove("marks").getAsJsonObject().get(child(req));
        if (mine != null) {
            for (Map.Entry<String, JsonElement> e : mine.getAsJsonObject().entrySet()) {
                seen.add(e.getKey(), e.getValue());
            }
        }
        return seen;
    }

    List<JsonObject> marked(List<JsonObject> items, BackendServer.Req req) {
        List<JsonObject> seen = new ArrayList<>();
        for (JsonObject o : items) {
            seen.add(marked(o, req));
        }
        return seen;
    }

    /** The caller's latest growth record, or null. */
    private JsonObject lastGrow(BackendServer.Req req) {
        JsonObject last = null;
        for (JsonObject g : mine(req, "grow", "time", 0)) {
            if (last == null || time(g, "time") >= time(last, "time")) {
                last = g;
            }
        }
        return last;
    }

    /** A number a record keeps as a number or a text ("68.5"); 0 when none. */
    private static double number(JsonObject o, String field) {
        String v = Content.str(o, field);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The caller's exam sheets, newest exam first, each with the pregnancy week of its date (inspectionTime): 280 days
     * end on the due date of the caller's baby (expectedDate, else birthday); pageSize a page from pageNumber 1.
     */
    private JsonObject examSheets(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        long due = 0;
        for (JsonObject c : server.store.list("child")) {
            if (uid != null && (uid.equals(Content.str(c, "memberId")) || uid.equals(Content.str(c, "accountId")))
                    && (due == 0 || String.valueOf(Content.str(c, "id")).equals(req.str("childId")))) {
                due = Content.num(c, "expectedDate") > 0 ? Content.num(c, "expectedDate") : Content.num(c, "birthday");
            }
        }
        List<JsonObject> sheets = new ArrayList<>();
        for (JsonObject o : server.store.list("prenatalexamrecord")) {
            if (uid != null && uid.equals(Content.str(o, "uid"))) {
                JsonObject sheet = o.deepCopy();
                long at = time(o, "inspectionTime");
                if (due > 0 && at >= 0) {
                    long days = 280 - Math.floorDiv(dayStart(due) - dayStart(at), DAY);
                    sheet.addProperty("inspectionWeek", days / 7);
                }
                sheets.add(sheet);
            }
        }
        sheets.sort((a, b) -> Long.compare(time(b, "inspectionTime"), time(a, "inspectionTime")));
        JsonObject d = new JsonObject();
        d.add("page", page(req, sheets));
        return server.answer(type, d);
    }

    /** The items' page: pageSize (30) of them from pageNumber 1 in content, with the counts and hasNext. */
    private static JsonObject page(BackendServer.Req req, List<JsonObject> items) {
        int size = Content.pageSize(req, 30);
        int from = (Content.pageNumber(req) - 1) * size;
        JsonObject page = new JsonObject();
        page.add("content", Content.toArray(Content.slice(items, from, size)));
        page.addProperty("total", items.size());
        page.addProperty("pageNumber", Content.pageNumber(req));
        page.addProperty("pageSize", size);
        page.addProperty("hasNext", from + size < items.size());
        return page;
    }

    /**
     * The record tips (GetRecordTip's hints) that the saves of the caller's records of the baby brought, as kept in
     * "membertip" with their record's id, type and time, the latest record first; pageSize a page from pageNumber 1.
     */
    private JsonObject recordTips(BackendServer.Req req, Type type) {
        List<JsonObject> tips = mine(req, "membertip", "timestamp", Long.MIN_VALUE);
        tips.sort((a, b) -> Long.compare(Content.num(b, "timestamp"), Content.num(a, "timestamp")));
        JsonObject d = new JsonObject();
        d.add("hints", page(req, tips));
        return server.answer(type, d);
    }

    static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
