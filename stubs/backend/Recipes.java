/* Stand-in for the app's backend server (not available): the recipe home's guides and preparation list, recipes by
 * age and by meal, and the food preparation menus with the member's marks. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.Content.num;
import static backend.Content.str;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seed: "foodguide" (feeding guides: title, summary, the link to their article, fromMonth / toMonth, -1 = pregnancy),
 * "recipe" and "recipecoup" (recipes, members' recipe posts: moonAge, the code of their age group as the app's
 * moonAgeStr names it, 15 = 6-7 months ... 25 = from 3 years; a recipe's mealType, 1-6 from breakfast),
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
            case "/getBorard":
                return board(req, type);
            case "/getTabooInfo":
                return tabooInfo(req, type);
            case "/bFoodMaterials/getFoodMaterialsDetail":
                return foodDetail(req, type);
            case "/recipe/v612/rcomment/findCommentList":
                return comments(req, type);
            case "/recipe/v60/rcomment/addComment":
                return addComment(req, type);
            case "/coup/getRecipeList":
                return recipePosts(req, type);
            case "/coup/getTodayRecipes":
                return todayRecipes(req, type);
            case "/pregnancy/recipes/v6_3/findCarechoseRecipses":
                return mealRecipes(req, type);
            case "/coup/getRecommendTopics":
                return recommendTopics(req, type);
            default:
                return null;
        }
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
        return server.answer(type, values);
    }

    /** A recipe's comment, kept as any add keeps it; the answer's time is text, as the comment list writes it. */
    private JsonObject addComment(BackendServer.Req req, Type type) {
        JsonObject added = server.generic(req, type, server.routes.override(req.path)).getAsJsonObject();
        added.addProperty("createTime", Content.date(num(added, "createTime")));
        return server.ok(added);
    }

    /**
     * A recipe's comments (RecipeFindCommentList: rid, id, pageSize): the kept "comment"s naming that recipe (rid),
     * newest first, each with its author's name and its time as text, in the page list (pagelist) the recipe's page
     * reads; id, when it names one of them, the last one the page shows (the next come after it).
     */
    private JsonObject comments(BackendServer.Req req, Type type) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject c : server.store.list("comment")) {
            if (req.str("rid") != null && req.str("rid").equals(str(c, "rid"))) {
                own.add(c);
            }
        }
        int from = 0;
        for (int i = 0; i < own.size(); i++) {
            from = str(own.get(i), "id").equals(req.str("id")) ? i + 1 : from;
        }
        int size = Content.pageSize(req, 10);
        JsonArray content = new JsonArray();
        for (JsonObject o : Content.slice(own, from, size)) {
            JsonObject c = o.deepCopy();
            JsonObject author = server.accounts.user(str(c, "uid"));
            c.add("us_nickname", author == null ? c.get("nickname") : author.get("nickName")); // the name the page prefers
            c.addProperty("create_time", Content.date(num(c, "createTime")));
            content.add(c);
        }
        JsonObject list = new JsonObject();
        list.add("content", content);
        list.addProperty("pageNumber", from == 0 ? 1 : 2);
        list.addProperty("pageSize", size);
        list.addProperty("total", own.size());
        list.addProperty("hasnext", from + size < own.size());
        JsonObject d = new JsonObject();
        d.add("pagelist", list);
        return server.answer(type, d);
    }

    // ---- recipes by age and by meal ----------------------------------------------------------

    /** The items of the collection of the age groups asked (moonAgeStr: their codes, comma separated; none: all). */
    private JsonArray ofAge(String collection, BackendServer.Req req, boolean newestFirst) {
        String asked = req.str("moonAgeStr");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : server.store.list(collection)) {
            if (asked == null || Arrays.asList(asked.split(",")).contains(str(o, "moonAge"))) {
                items.add(o);
            }
        }
        if (newestFirst) {
            items.sort((a, b) -> Long.compare(num(b, "publishAt"), num(a, "publishAt")));
        }
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /**
     * Everyone's recipe posts (GetRecipeList: moonAgeStr, searchType, pageNumber): the "recipecoup" posts of the age
     * groups asked, newest first on the newest tab (searchType 1), else as kept; one page.
     */
    private JsonObject recipePosts(BackendServer.Req req, Type type) {
        JsonObject d = new JsonObject();
        boolean newest = "1".equals(req.str("searchType"));
        d.add("feeds", Content.pageNumber(req) == 1 ? ofAge("recipecoup", req, newest) : new JsonArray());
        d.addProperty("hasNext", false);
        return server.answer(type, d);
    }

    /** Today's recipes of everyone's recipes (GetTodayRecipes: moonAgeStr): the "recipe"s of the age groups asked. */
    private JsonObject todayRecipes(BackendServer.Req req, Type type) {
        JsonObject d = new JsonObject();
        d.add("foodBeans", ofAge("recipe", req, false));
        return server.answer(type, d);
    }

    /**
     * The recipes of a meal of the day (FindCarechoseRecipses, type: the meal, 1-6 from breakfast, as the home's meal
     * grid opens them): the "recipe"s of that mealType, under the route's text.
     */
    private JsonObject mealRecipes(BackendServer.Req req, Type type) {
        String meal = req.str("type");
        JsonArray recipes = new JsonArray();
        for (JsonObject r : server.store.list("recipe")) {
            if (meal != null && meal.equals(str(r, "mealType"))) {
                recipes.add(r);
            }
        }
        JsonObject d = seedData(req.path);
        d.add("rcvs", recipes);
        return server.answer(type, d);
    }

    /** The topics everyone's recipes recommends (GetRecommendTopics): each "topic" with its kept posts (coupCount). */
    private JsonObject recommendTopics(BackendServer.Req req, Type type) {
        JsonArray topics = new JsonArray();
        for (JsonObject t : server.store.list("topic")) {
            JsonObject topic = t.deepCopy();
            topic.addProperty("coupCount", server.content.postsOf(str(t, "id")).size());
            topics.add(topic);
        }
        JsonObject d = new JsonObject();
        d.add("recommendTopics", topics);
        return server.answer(type, d);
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
        return server.answer(type, d);
    }

    /** The months of the caller's baby (the one the request names in childId, else the first); -1 expected; null if unknown. */
    Long babyMonths(BackendServer.Req req) {
        JsonObject baby = server.accounts.baby(server.accounts.callerId(req), req.str("childId"));
        if (baby != null && "1".equals(str(baby, "gestationStatus"))) {
            return -1L; // expected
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
        return server.answer(type, d);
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
        return server.answer(type, d);
    }

    // ---- the tips board, the taboo tip, a food's detail --------------------------------------

    /**
     * The tips board (GetBoardRequest): the members whose posts ("coup") were praised, most praised first, 20 a page.
     * A member's praise is the like count each post carries plus the likes kept for it ("praise") in the board's time:
     * the day (type 1) or the week (type 2). The caller's own entry comes first (num: the caller's place, or 未上榜
     * when not on the board).
     */
    private JsonObject board(BackendServer.Req req, Type type) {
        long since = System.currentTimeMillis() - ("1".equals(req.str("type")) ? DAY : 7 * DAY);
        Map<String, Long> praise = new LinkedHashMap<>();
        for (JsonObject post : server.store.list("coup")) {
            String who = str(post, "uid");
            if (who == null) {
                continue;
            }
            long n = post.has("counter") ? num(post.getAsJsonObject("counter"), "likeCount") : 0;
            for (JsonObject like : server.store.list("praise")) {
                if (num(like, "createTime") >= since && names(like, str(post, "id"))) n++;
            }
            praise.merge(who, n, Long::sum);
        }
        List<String> ranked = new ArrayList<>();
        for (Map.Entry<String, Long> e : praise.entrySet()) {
            if (e.getValue() > 0) ranked.add(e.getKey());
        }
        ranked.sort((a, b) -> Long.compare(praise.get(b), praise.get(a)));
        int page = Content.pageNumber(req);
        int size = Content.pageSize(req, 20);
        JsonArray content = new JsonArray();
        int rank = (page - 1) * size;
        for (String who : Content.slice(ranked, rank, size)) {
            content.add(boardUser(who, praise.get(who), String.valueOf(++rank)));
        }
        JsonObject list = new JsonObject();
        list.add("content", content);
        list.addProperty("pageNumber", page);
        list.addProperty("pageSize", size);
        list.addProperty("total", ranked.size());
        list.addProperty("totalPages", (ranked.size() + size - 1) / size);
        JsonObject d = new JsonObject();
        d.add("pagelist", list);
        String me = server.accounts.callerId(req);
        JsonObject shaped = server.shape(type);
        if (me != null && server.accounts.user(me) != null) {
            int place = ranked.indexOf(me);
            d.add("user", boardUser(me, praise.getOrDefault(me, 0L), place < 0 ? "\u672a\u4e0a\u699c" : String.valueOf(place + 1)));
        } else {
            shaped.remove("user"); // no caller, no own entry
        }
        server.overlay(shaped, d, type);
        return server.ok(shaped);
    }

    private JsonObject boardUser(String id, long praise, String num) {
        JsonObject u = server.accounts.user(id);
        JsonObject b = new JsonObject();
        b.addProperty("userid", id);
        b.addProperty("nickname", u == null ? "" : str(u, "nickName"));
        b.addProperty("ico", u == null ? "" : str(u, "ico"));
        b.addProperty("num", num);
        b.addProperty("praise", praise);
        return b;
    }

    /** Whether a kept item names the content id in one of its id fields. */
    private static boolean names(JsonObject item, String id) {
        for (Map.Entry<String, com.google.gson.JsonElement> e : item.entrySet()) {
            String k = e.getKey().toLowerCase(java.util.Locale.ROOT);
            if (id != null && !k.equals("id") && !k.equals("uid") && !k.equals("memberid") && k.endsWith("id")
                    && e.getValue().isJsonPrimitive() && id.equals(e.getValue().getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static final String[] STAGE_NAMES = {"\u5b55\u671f", "\u6708\u5b50", "\u54fa\u4e73\u671f", "\u5b9d\u5b9d"}; // pregnancy, confinement, breastfeeding, the baby

    /**
     * The food tab's taboo tip (GetTabooInfo): the caller's stage (1 pregnancy or no born baby, 2 the baby's first
     * month, 3 its first year, 4 later), its title, the stage's advice ("taboostage") and the link to that stage's
     * list of foods not to eat.
     */
    private JsonObject tabooInfo(BackendServer.Req req, Type type) {
        Long months = babyMonths(req);
        int stage = months == null || months < 0 ? 1 : months < 1 ? 2 : months < 12 ? 3 : 4;
        JsonObject advice = server.store.find("taboostage", "stage", String.valueOf(stage));
        JsonObject d = new JsonObject();
        d.addProperty("stage", stage);
        d.addProperty("title", STAGE_NAMES[stage - 1] + "\u996e\u98df\u7981\u5fcc"); // "... food taboos"
        d.addProperty("content", advice == null ? "" : str(advice, "taboo"));
        d.addProperty("skipModel", "{\"type\": 4, \"toUrl\": \"garritro://babyhealth/recipe/taboo?stage=" + stage + "\"}");
        return server.answer(type, d);
    }

    /**
     * A food's detail (FoodMaterialsDetailApi, by name): the food of "material", the caller's favourite flags, its
     * page on the stand-in (url) and what its share sends.
     */
    private JsonObject foodDetail(BackendServer.Req req, Type type) {
        JsonObject food = server.store.find("material", "name", req.str("name"));
        if (food == null) {
            return server.fail("0", "\u98df\u6750\u4e0d\u5b58\u5728"); // no such food
        }
        JsonObject bean = food.deepCopy();
        for (Map.Entry<String, com.google.gson.JsonElement> e : server.collectedFlags(food, server.accounts.callerId(req)).entrySet()) {
            bean.add(e.getKey(), e.getValue());
        }
        String page = "{base}/wap/material/" + str(food, "id") + ".html";
        JsonObject d = new JsonObject();
        d.add("userFoodMaterialsSimpleBean", bean);
        d.addProperty("url", page);
        d.addProperty("shareUrl", page);
        d.addProperty("shareTitle", str(food, "name"));
        d.addProperty("shareContent", str(food, "desContent"));
        d.addProperty("sharePic", str(food, "pic"));
        return server.answer(type, d);
    }
}
