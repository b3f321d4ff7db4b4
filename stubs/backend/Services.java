/* Stand-in for the app's backend server (not available): the member's paid services, the VIP tab and doctors'
 * consultations. It sells nothing: VIP purchase and pay stay refused, so a member is never VIP and a paid
 * consultation is never started. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static backend.Content.str;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Seed: the route "/vipGateway/vip/getNewVipChoiceness" (the VIP tab's sections and the open-VIP tip, whose link
 * opens the buy page), "doctor" (price: 0 = free). Kept: "consult" (a started consultation: {uid, orderNo, doctorId,
 * title, content, status 2 = in progress ...}, read back by "my consultations" and the chat's details), "order"
 * (the order a paid consultation's pay page confirms).
 */
final class Services {
    private final BackendServer server;

    Services(BackendServer server) {
        this.server = server;
    }

    /** Answers the paths done here; null for any other path. */
    JsonObject handle(BackendServer.Req req, Type type) {
        switch (Routes.last(req.path)) {
            case "getNewVipChoiceness":
                return vipTab(req, type);
            case "payConfirmBefore":
                return startConsult(req, type);
            case "getConfirmOrder":
                return consultOrder(req, type);
            case "getChatMessagesNew":
                return chatMessages(req, type);
            case "getConsultDetails":
                return consultDetails(req, type);
            default:
                return null;
        }
    }

    // ---- the VIP tab -------------------------------------------------------------------------

    /**
     * The VIP tab: the seed's sections and open-VIP tip, and the caller as the tab's header shows them (name, head,
     * not VIP: no purchase is ever made). Sections the seed leaves out stay out.
     */
    private JsonObject vipTab(BackendServer.Req req, Type type) {
        JsonObject route = server.routes.override(req.path);
        JsonElement seeded = route == null || !route.has("data") ? new JsonObject() : server.expand(route.get("data").deepCopy());
        JsonObject values = seeded.getAsJsonObject();
        JsonObject info = values.has("vipInfo") ? values.getAsJsonObject("vipInfo") : new JsonObject();
        JsonObject me = server.accounts.user(server.accounts.callerId(req));
        if (me != null) {
            info.add("nickName", me.get("nickName"));
            info.add("headIcon", me.get("ico"));
        }
        info.addProperty("vipStatus", 0); // 0: not VIP (or not logged in); 1 VIP and 2 expired need a purchase
        values.add("vipInfo", info);
        JsonObject d = new JsonObject(); // not the class's shape: a section the seed leaves out reads as absent, not empty
        server.overlay(d, values, type);
        return server.ok(d);
    }

    // ---- consultations -----------------------------------------------------------------------

    private JsonObject doctor(String id) {
        JsonObject d = id == null ? null : server.store.find("doctor", "id", id);
        return d != null || id == null ? d : server.store.find("doctor", "doctorId", id);
    }

    private static double price(JsonObject doctor) {
        String p = str(doctor, "price");
        return p == null || p.isEmpty() ? 0 : Double.parseDouble(p);
    }

    /**
     * The question submitted to a doctor: a free doctor's consultation is kept (in progress) and the answer's link
     * opens its chat with the question; a paid doctor's link opens the pay page for the consultation (pay is refused,
     * so nothing is kept).
     */
    private JsonObject startConsult(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        if (uid == null) {
            return server.fail("-10", "not logged in");
        }
        JsonObject doctor = doctor(req.str("doctorId"));
        if (doctor == null) {
            return server.fail("0", "\u533b\u751f\u4e0d\u5b58\u5728"); // no such doctor
        }
        String reception = req.str("receptionType");
        String receptionName = "";
        JsonElement types = doctor.get("receptionTypes");
        if (types != null && types.isJsonArray()) {
            for (JsonElement t : types.getAsJsonArray()) {
                if (reception == null || reception.equals(str(t.getAsJsonObject(), "type"))) {
                    receptionName = str(t.getAsJsonObject(), "name");
                    break;
                }
            }
        }
        JsonObject link = new JsonObject();
        if (price(doctor) > 0) {
            JsonObject args = new JsonObject();
            args.addProperty("productNo", "CONSULT");
            args.addProperty("productNos", "CONSULT");
            args.add("doctorId", doctor.get("id"));
            args.addProperty("receptionType", reception);
            JsonObject pay = new JsonObject();
            pay.addProperty("bizArgs", args.toString());
            link.addProperty("type", 137); // the pay page of an order
            link.addProperty("toUrl", pay.toString());
        } else {
            JsonObject consult = new JsonObject();
            String child = req.str("currentChildId");
            JsonObject baby = child == null ? null : server.store.find("child", "id", child);
            String no = String.valueOf(server.store.nextId());
            long now = System.currentTimeMillis();
            consult.addProperty("id", no);
            consult.addProperty("orderNo", no);
            consult.addProperty("orderCode", no);
            consult.addProperty("groupImId", no);
            consult.addProperty("uid", uid);
            consult.addProperty("memberId", uid);
            consult.add("doctorId", doctor.get("id"));
            consult.add("doctorName", doctor.get("name"));
            consult.add("doctorPortrait", doctor.get("icon"));
            consult.add("departmentName", doctor.get("department"));
            consult.add("title", doctor.get("name"));
            consult.addProperty("content", req.str("content"));
            consult.addProperty("pics", req.str("pics"));
            consult.addProperty("receptionType", reception);
            consult.addProperty("receptionTypeName", receptionName);
            consult.addProperty("principleAction", receptionName);
            consult.addProperty("childId", child);
            consult.add("bname", baby == null ? null : baby.get("babyName"));
            consult.add("childName", baby == null ? null : baby.get("babyName"));
            consult.addProperty("status", 2); // in progress
            consult.addProperty("qstatus", 0);
            consult.addProperty("usefulScore", -1); // not rated yet
            consult.addProperty("oldConsult", true); // its chat is the order chat (/consult/chat) that the link below opens
            consult.addProperty("createAt", now);
            consult.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new java.util.Date(now)));
            server.store.add("consult", consult);
            String content = req.str("content") == null ? "" : req.str("content");
            link.addProperty("type", 4); // an app page: the consultation's chat, which sends the question first
            link.addProperty("toUrl", "garritro://babyhealth/consult/chat?id=" + no + "&content="
                    + URLEncoder.encode(content, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("skipModel", link.toString());
        return server.answer(type, d);
    }

    /**
     * A consultation's chat (groupId: the order number): the kept consultation's status and rating (usefulScore); the
     * messages go through the IM service, which keeps none here.
     */
    private JsonObject chatMessages(BackendServer.Req req, Type type) {
        JsonObject consult = req.str("groupId") == null ? null : server.store.find("consult", "orderNo", req.str("groupId"));
        if (consult == null) {
            return null;
        }
        JsonObject d = new JsonObject();
        d.add("status", consult.get("status"));
        d.add("usefulScore", consult.get("usefulScore"));
        d.add("chatMsgs", new JsonArray());
        return server.answer(type, d);
    }

    /**
     * A consultation's details for the expert chat (orderCode: its order number): the kept consultation, its status
     * on the expert chat's scale (kept 2, in progress: 102; 1, over: 105); a consultation not kept is not found.
     */
    private JsonObject consultDetails(BackendServer.Req req, Type type) {
        JsonObject consult = req.str("orderCode") == null ? null : server.store.find("consult", "orderNo", req.str("orderCode"));
        if (consult == null) {
            return server.fail("0", "\u5185\u5bb9\u4e0d\u5b58\u5728"); // no such content
        }
        JsonObject expert = consult.deepCopy();
        int status = consult.get("status").getAsInt();
        expert.addProperty("status", status == 2 ? 102 : status == 1 ? 105 : status);
        JsonObject d = new JsonObject();
        d.add("expertConsult", expert);
        return server.answer(type, d);
    }

    /** The order a paid consultation's pay page confirms: the doctor's price (other orders: not here). */
    private JsonObject consultOrder(BackendServer.Req req, Type type) {
        String args = req.str("bizArgs");
        JsonObject biz = args != null && args.trim().startsWith("{") ? JsonParser.parseString(args).getAsJsonObject() : null;
        if (biz == null || !"CONSULT".equals(str(biz, "productNo"))) {
            return null;
        }
        JsonObject doctor = doctor(str(biz, "doctorId"));
        if (doctor == null) {
            return server.fail("0", "\u533b\u751f\u4e0d\u5b58\u5728"); // no such doctor
        }
        server.store.add("order", server.itemFrom(req, server.accounts.callerId(req)));
        JsonObject order = new JsonObject();
        order.addProperty("title", "\u786e\u8ba4\u8ba2\u5355"); // confirm the order
        order.addProperty("goodsName", str(doctor, "name") + " \u54a8\u8be2"); // <doctor> consultation
        order.addProperty("orderPrice", String.format(Locale.ROOT, "%.2f", price(doctor)));
        order.add("orderPriceExt", doctor.get("department"));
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
}
