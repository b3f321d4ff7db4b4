/* Stand-in for the app's backend server (not available): an expert's page head (an expert is a doctor who is a
 * member), computed from the seed's doctors and the follows the members keep; the consult home's cases. */
package backend;

import com.google.gson.JsonObject;

import static backend.Content.pageNumber;
import static backend.Content.pageSize;
import static backend.Content.slice;
import static backend.Content.str;
import static backend.Content.toArray;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Seed: "doctor" (an expert is a doctor's memberId), "consultcase" (consultation cases), "live" (an expert's lives).
 * Read: "follow" (the expert's follows and fans, and whether the caller follows the expert).
 */
final class Experts {
    private final BackendServer server;

    Experts(BackendServer server) {
        this.server = server;
    }

    /** Answers the paths done here; null for any other path. */
    JsonObject handle(BackendServer.Req req, Type type) {
        return req.path.equals("/socialGraph/expertPersonalHome") ? expertHome(req, type)
                : req.path.equals("/socialGraph/checkIsExpert") ? isExpert(req, type)
                : req.path.equals("/im/page") ? cases(req, type)
                : req.path.equals("/im/caseInfo") ? caseInfo(req, type)
                : req.path.equals("/consult/doctor/categoryDoctorList") ? categoryDoctors(req, type) : null;
    }

    /** A category's doctors (categoryId; "-1", the first tab's, names all of them), pageSize (10) a page from pageNumber 1. */
    private JsonObject categoryDoctors(BackendServer.Req req, Type type) {
        String category = req.str("categoryId");
        List<JsonObject> doctors = new java.util.ArrayList<>();
        for (JsonObject d : server.store.list("doctor")) {
            if ("-1".equals(category) || String.valueOf(category).equals(str(d, "categoryId"))) {
                doctors.add(d);
            }
        }
        int page = pageNumber(req);
        int size = pageSize(req, 10);
        JsonObject d = new JsonObject();
        d.add("list", toArray(slice(doctors, (page - 1) * size, size)));
        d.addProperty("hasNext", page * size < doctors.size());
        d.addProperty("totalCount", doctors.size());
        return server.answer(type, d);
    }

    /**
     * The consult home (GetConsultCaseList): the route's seed data (button texts, open flag) on every page, and the page
     * of "consultcase" at pageNumber, pageSize (20) a page.
     */
    private JsonObject cases(BackendServer.Req req, Type type) {
        JsonObject route = server.routes.override(req.path);
        JsonObject d = route == null || !route.has("data") ? new JsonObject() : route.getAsJsonObject("data").deepCopy();
        List<JsonObject> all = server.store.list("consultcase");
        int page = pageNumber(req);
        int size = pageSize(req, 20);
        JsonObject cases = new JsonObject();
        cases.add("content", toArray(slice(all, (page - 1) * size, size)));
        cases.addProperty("pageNumber", page);
        cases.addProperty("pageSize", size);
        cases.addProperty("total", all.size());
        cases.addProperty("totalPages", (all.size() + size - 1) / size);
        d.add("collectionCases", cases);
        return server.answer(type, d);
    }

    /** A case's page (GetConsultCaseDetailInfo, caseId): the "consultcase" item with the doctor's conclusion. */
    private JsonObject caseInfo(BackendServer.Req req, Type type) {
        String id = req.str("caseId");
        JsonObject found = id == null ? null : server.store.find("consultcase", "id", id);
        if (found == null) {
            return server.fail("0", "\u6848\u4f8b\u4e0d\u5b58\u5728"); // no such case
        }
        JsonObject d = new JsonObject();
        d.add("collectionCase", found);
        return server.answer(type, d);
    }


    /** Whether a member is an expert (CheckIsExpert, memberId): 1 for a doctor's memberId, 0 for any other. */
    private JsonObject isExpert(BackendServer.Req req, Type type) {
        String id = req.str("memberId");
        JsonObject d = new JsonObject();
        d.addProperty("isExpert", id != null && server.store.find("doctor", "memberId", id) != null ? 1 : 0);
        return server.answer(type, d);
    }

    /**
     * An expert's page head (ExpertPersonalHome, memberId): the doctor's name, picture, identification and intros,
     * the consultation card (its consult button opens the doctor), the "live" lectures the doctor gives (by lecturer
     * name), and the follow and fan counts from "follow" with the caller's follow.
     */
    private JsonObject expertHome(BackendServer.Req req, Type type) {
        String id = req.str("memberId");
        JsonObject doctor = id == null ? null : server.store.find("doctor", "memberId", id);
        if (doctor == null) {
            return server.fail("0", "\u4e13\u5bb6\u4e0d\u5b58\u5728"); // no such expert
        }
        String me = server.accounts.callerId(req);
        long follows = 0;
        long fans = 0;
        boolean followed = false;
        for (JsonObject f : server.store.list("follow")) {
            String who = str(f, "memberId");
            if (id.equals(who)) follows++;
            if (id.equals(Content.whom(f))) {
                fans++;
                followed |= me != null && me.equals(who);
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("userId", id);
        info.add("expertName", doctor.get("name"));
        info.add("expertIco", doctor.get("icon"));
        info.addProperty("expertIdentification", str(doctor, "hospital") + " " + str(doctor, "department") + " " + str(doctor, "title"));
        info.addProperty("expertIntroduction", "\u64c5\u957f\uff1a" + str(doctor, "goodAt")); // "good at: ..."
        info.add("introduction", doctor.get("intro"));
        info.add("isConsultExpert", doctor.get("isConsult"));
        info.addProperty("followStatus", followed ? 1 : 0);
        JsonObject card = new JsonObject();
        card.add("id", doctor.get("id"));
        card.add("name", doctor.get("name"));
        card.add("ico", doctor.get("icon"));
        card.add("department", doctor.get("department"));
        card.add("hospitalTitle", doctor.get("hospital"));
        card.add("personalTitle", doctor.get("title"));
        info.add("consultDoctorInfo", card);
        com.google.gson.JsonArray lives = new com.google.gson.JsonArray(); // the "live" lectures the doctor gives
        for (JsonObject l : server.store.list("live")) {
            if (str(doctor, "name").equals(str(l, "liveLecturer"))) {
                JsonObject live = new JsonObject();
                live.add("liveId", l.get("liveId"));
                live.add("title", l.get("liveName"));
                live.add("lecturer", l.get("liveLecturer"));
                live.add("liveCover", l.get("liveCover"));
                live.add("status", l.get("liveStatus"));
                live.add("viewCount", l.get("viewCount"));
                live.add("preStartTime", l.get("liveStartTime"));
                lives.add(live);
            }
        }
        JsonObject d = new JsonObject();
        d.add("expertInfo", info);
        d.add("recentLives", lives);
        d.addProperty("followCount", follows);
        d.addProperty("fansCount", fans);
        return server.answer(type, d);
    }
}
