/* Stand-in for the app's backend server (not available): the recipe home's guides and preparation list, and the
 * food preparation menus with the member's marks. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Content.num;
import static backend.Content.str;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seed: "foodguide" (feeding guides: title, summary, the link to their article, fromMonth / toMonth, -1 = pregnancy),
 * "foodmenu" (the things to prepare for a baby's food: title, subTitle, recommend 0-10, type = their group), the
 * route "/recipes/getRecipeHome" (the preparation list's link and the overview picture). Kept: "foodmenumark" (a
 * member's mark of a menu item: 0 to buy, 1 not needed, 2 stocked; 3 or none: unmarked).
 */
final class Recipes {
    private static final long DAY = 24L * 3600 * 1000;
    private final BackendServer server;

    Recipes(BackendServer server) {
        this.server = server;
    }

    /** Answers the paths done here; null for any other path. */
    JsonObject handle(BackendServer.Req req, Type type) {
        switch (req.path) {
            case "/recipes/getRecipeHome":
                return recipeHome(req, type);
            case "/tool/getAssistFoodMenuList":
                return menus(req, type);
            case "/tools/remarkPrepareMenu":
                return remark(req, type);
            case "/recipes/findRecipesInfo":
                return recipeInfo(req, type);
            default:
                return null;
        }
    }

    private JsonObject answer(Type type, JsonObject values) {
        JsonObject d = server.shape(type);
        server.overlay(d, values, type);
        return server.ok(d);
    }

    private JsonObject seedData(String path) {
        JsonObject route = server.routes.override(path);
        return route != null && route.has("data") ? server.expand(route.get("data").deepCopy()).getAsJsonObject() : new JsonObject();
    }

    // ---- a recipe's page ----------------------------------------------------------------------

    /**
     * A recipe's page (FindRecipesInfo, id): the seed "recipe" of that id, its minutes the number of its useTime
     * text.
     */
    private JsonObject recipeInfo(BackendServer.Req req, Type type) {
        String id = req.str("id");
        JsonObject found = id == null ? null : server.store.find("recipe", "id", id);
        if (found == null) {
            return server.fail("0", "\u98df\u8c31\u4e0d\u5b58\u5728"); // no such recipe
        }
        JsonObject recipe = server.expand(found.deepCopy()).getAsJsonObject();
        String minutes = str(recipe, "useTime").replaceAll("\\D", "");
        recipe.addProperty("useTime", minutes.isEmpty() ? 0 : Integer.parseInt(minutes));
        JsonObject values = new JsonObject();
        values.add("recipes", recipe);
        return answer(type, values);
    }

    // ---- the recipe home ---------------------------------------------------------------------

    /**
     * The recipe home (GetRecipeHome): the feeding guides of the month asked for (monthType: a month, -1 pregnancy;
     * -2 the caller's baby's age; a month the stand-in can't tell narrows nothing), the preparation list (each group
     * of "foodmenu" with its count and the caller's stocked and to-buy counts) and the overview picture.
     */
    private JsonObject recipeHome(BackendServer.Req req, Type type) {
        String asked = req.str("monthType");
        Long month = asked != null && Long.parseLong(asked) >= -1 ? Long.valueOf(asked) : babyMonths(req);
        JsonArray guides = new JsonArray();
        for (JsonObject g : server.store.list("foodguide")) {
            if (month == null || month >= num(g, "fromMonth") && month <= num(g, "toMonth")) {
                guides.add(g);
            }
        }
        JsonObject d = seedData(req.path);
        d.add("primeFoodGuideList", guides);
        JsonObject module = d.has("preparationModule") ? d.getAsJsonObject("preparationModule") : new JsonObject();
        Map<String, String> marks = marks(server.accounts.callerId(req));
        JsonArray counts = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> group : groups(server.store.list("foodmenu")).entrySet()) {
            int stocked = 0;
            int toBuy = 0;
            for (JsonObject m : group.getValue()) {
                String mark = marks.get(str(m, "id"));
                stocked += "2".equals(mark) ? 1 : 0;
                toBuy += "0".equals(mark) ? 1 : 0;
            }
            JsonObject c = new JsonObject();
            c.addProperty("type", group.getKey());
            c.addProperty("num", group.getValue().size());
            c.addProperty("hoardedNum", stocked);
            c.addProperty("pendingPurchaseNum", toBuy);
            if (counts.size() < 4) { // the page has four places
                counts.add(c);
            }
        }
        module.add("preparationCountList", counts);
        d.add("preparationModule", module);
        return answer(type, d);
    }

    /** The months of the caller's baby (the one the request names in childId, else the first); -1 expected; null if unknown. */
    Long babyMonths(BackendServer.Req req) {
        String uid = server.accounts.callerId(req);
        JsonObject baby = null;
        for (JsonObject c : server.store.list("child")) {
            if (uid != null && (uid.equals(str(c, "memberId")) || uid.equals(str(c, "accountId")))
                    && (baby == null || String.valueOf(str(c, "id")).equals(req.str("childId")))) {
                baby = c;
            }
        }
        if (baby == null || num(baby, "birthday") <= 0) {
            return null;
        }
        long days = (System.currentTimeMillis() - num(baby, "birthday")) / DAY;
        return days < 0 ? -1L : (long) (days / 30.44);
    }

    // ---- the food preparation menus ----------------------------------------------------------

    /** The menu items by group ("type"), in the seed's order. */
    private static Map<String, List<JsonObject>> groups(List<JsonObject> items) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject m : items) {
            groups.computeIfAbsent(String.valueOf(str(m, "type")), k -> new ArrayList<>()).add(m);
        }
        return groups;
    }

    /** The caller's marks: menu item id -> status. */
    private Map<String, String> marks(String uid) {
        Map<String, String> marks = new LinkedHashMap<>();
        for (JsonObject m : server.store.list("foodmenumark")) {
            if (uid != null && uid.equals(str(m, "uid")) && !marks.containsKey(str(m, "menuId"))) {
                marks.put(str(m, "menuId"), str(m, "status")); // newest first
            }
        }
        return marks;
    }

    /** A menu item as the caller sees it: with their mark (3 = unmarked). */
    private static JsonObject marked(JsonObject item, Map<String, String> marks) {
        JsonObject m = item.deepCopy();
        String status = marks.get(str(item, "id"));
        m.addProperty("status", status == null ? 3 : Integer.parseInt(status));
        return m;
    }

    /**
     * One tab of the food menus (AssistFoodMenuListApi, tabType): 4 all items by group, 3 the unmarked ones by group,
     * 0 / 1 / 2 the items marked to buy / not needed / stocked, as one list.
     */
    private JsonObject menus(BackendServer.Req req, Type type) {
        String tab = req.str("tabType") == null ? "4" : req.str("tabType");
        Map<String, String> marks = marks(server.accounts.callerId(req));
        JsonArray list = new JsonArray();
        JsonArray typeList = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> group : groups(server.store.list("foodmenu")).entrySet()) {
            JsonArray items = new JsonArray();
            for (JsonObject m : group.getValue()) {
                JsonObject shown = marked(m, marks);
                String status = str(shown, "status");
                if (tab.equals("4") || tab.equals(status)) {
                    items.add(shown);
                    list.add(shown);
                }
            }
            if (items.size() > 0) {
                JsonObject g = new JsonObject();
                g.addProperty("type", group.getKey());
                g.add("list", items);
                typeList.add(g);
            }
        }
        JsonObject d = new JsonObject();
        boolean grouped = tab.equals("4") || tab.equals("3");
        d.add("list", grouped ? new JsonArray() : list);
        d.add("typeList", grouped ? typeList : new JsonArray());
        return answer(type, d);
    }

    /** A menu item marked by the caller (RemarkPrepareMenuApi: id, status); answers the item with its new mark. */
    private JsonObject remark(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        if (uid == null) {
            return server.fail("-10", "not logged in");
        }
        JsonObject item = server.store.find("foodmenu", "id", req.str("id"));
        if (item == null) {
            return server.fail("0", "\u6e05\u5355\u4e2d\u6ca1\u6709\u8fd9\u4e00\u9879"); // not in the list
        }
        JsonObject mark = new JsonObject();
        mark.addProperty("uid", uid);
        mark.add("menuId", item.get("id"));
        mark.addProperty("status", req.str("status") == null ? "3" : req.str("status"));
        server.store.add("foodmenumark", mark);
        JsonObject d = new JsonObject();
        d.add("prepareMenuBean", marked(item, marks(uid)));
        return answer(type, d);
    }
}
