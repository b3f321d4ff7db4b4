/* Stand-in for the app's backend server (not available): accounts, phone codes, login, guest login,
 * babies and profile edits. It sends no SMS: a code is kept here (and logged) for the tests to type. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Content.str;

import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Users live in the collection "user" ({id, mobile, dialCode, password, nickName, ico, sex, token, guest}),
 * babies in "child" ({id, memberId / accountId, babyName, birthday, sex, gestationStatus, expectedDate ...}).
 * The login answer is Login.LoginResponseData: account, user, member, userToken, memberChilds,
 * accountChilds, isRegister, curChildId. A member's account, member and user ids are the same number.
 */
final class Accounts {
    private final BackendServer server;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(BackendServer server) {
        this.server = server;
    }

    String lastCode(String mobile) {
        return mobile == null ? null : codes.get(mobile);
    }

    /** The caller's user id from its token (or userID / accountId header), or null. */
    String callerId(BackendServer.Req req) {
        String t = req.header("token");
        if (t == null) {
            t = req.str("token", "userToken");
        }
        if (t != null && tokens.containsKey(t)) {
            return tokens.get(t);
        }
        String u = req.header("userID");
        if (u != null && !u.equals("0") && !u.isEmpty() && user(u) != null) {
            return u;
        }
        String a = req.header("accountId");
        if (a != null && user(a) != null) {
            return a;
        }
        return null;
    }

    /** The kept hospitals as the mine tab's clinic icons (HomeToolListData), each opening its hospital's page. */
    private JsonArray clinicIcons() {
        JsonArray icons = new JsonArray();
        for (JsonObject h : server.store.list("hospital")) {
            JsonObject icon = new JsonObject();
            icon.add("title", h.get("name"));
            icon.add("ico", h.get("logo"));
            icon.addProperty("skipModel", "{\"type\": 4, \"toUrl\": \"garritro://babyhealth/consult/hospitaldetail?id="
                    + h.get("id").getAsString() + "\"}");
            icons.add(icon);
        }
        return icons;
    }

    JsonObject user(String id) {
        return id == null ? null : server.store.find("user", "id", id);
    }

    /** Answers the account and baby paths; null for any other path. */
    JsonObject handle(BackendServer.Req req, Type type) {
        String p = req.path;
        String last = Routes.last(p);
        if (p.endsWith("/home/homeIndex") || p.endsWith("/index/home")) {
            // the mine tab's and the home screen's index (MineIndexDataResponse, HomeIndexDataResponse: each a
            // Login.LoginResponseData): the caller's own member
            String uid = callerId(req);
            if (uid == null) {
                return null;
            }
            JsonObject d = loginData(user(uid), false, type);
            server.overlay(d, mineCounts(uid), type);
            if (p.endsWith("/home/homeIndex")) {
                d.add("clincIcons", clinicIcons()); // the mine tab's clinic section: the kept hospitals
            } else {
                server.overlay(d, babyChange(uid, req.str("childId")), type);
            }
            return server.ok(d);
        }
        switch (last) {
            case "getVerifyCode":
            case "sendSMSVeriyCode":
            case "sendVerificationCode":
            case "sendchangesms":
                return sendCode(req, type);
            case "verifycodeCheck":
            case "checkVerificationCodeAndMobileOk": {
                JsonObject d = server.shape(type);
                d.addProperty("isOk", codeOk(req));
                return server.ok(d);
            }
            case "fastlogin":
                return fastLogin(req, type);
            case "loginByMobile":
            case "fastLogin":
            case "shanYanOneClickLogin":
                return loginByCode(req, type);
            case "login":
                return loginByPassword(req, type);
            case "register":
                return register(req, type);
            case "resetPassword":
                return resetPassword(req, type);
            case "switchMember":
                return switchMember(req, type);
            case "specialUnionLogin":
            case "unionLogin":
            case "implicitLogin":
                return unionLogin(req, type);
            case "tokenCheck":
            case "upgradeUserInfo":
            case "getSelfUserinfor":
            case "getUserinfor": {
                String uid = callerId(req);
                if (uid == null) {
                    return "tokenCheck".equals(last) ? server.fail("-10", "not logged in") : server.ok(server.shape(type));
                }
                return server.ok(loginData(user(uid), false, type));
            }
            case "personalHome":
                return personalHome(req, type);
            case "getAuthPartnerAccounts":
                return partnerAccounts(req, type);
            case "mobileCheck":
            case "compareMobile": {
                JsonObject d = server.shape(type);
                JsonObject u = server.store.find("user", "mobile", req.str("mobile", "loginno"));
                d.addProperty("isExist", u != null);
                d.addProperty("exist", u != null);
                d.addProperty("isRegister", u != null ? 1 : 0);
                if ("compareMobile".equals(last)) {
                    // CompareMobile: 1 = the number is the caller's own, 2 = it is not
                    JsonObject me = user(callerId(req));
                    String mine = me == null ? null : str(me, "mobile");
                    server.overlay(d, bizCode(mine != null && mine.equals(req.str("mobile", "loginno")) ? 1 : 2), type);
                }
                return server.ok(d);
            }
            case "addAccountChild":
            case "addMemberChild":
                return addChild(req, type, last.equals("addAccountChild"));
            case "getBabies":
            case "getGuestBabies":
                return babies(req, type);
            case "updateMemberChild":
                return updateChild(req, type);
            case "updateMemberInfo":
            case "updateNickname":
            case "updateHeaderImage":
            case "updateSex":
            case "perfectUserinfor":
            case "updateNicknameAndBabyname":
            case "updatePersonalPageImg":
                return updateMember(req, type);
            case "updateBabyname":
            case "updateBirthday":
            case "updateGestationWeek":
            case "updateExpectedday":
            case "updateDeliveryType":
            case "openPremature":
                return updateCurrentChild(req, type);
            case "bindMobile":
            case "bdmobile":
            case "updateMobile":
            case "updatemobile":
            case "bindingMobile":
                return bindMobile(req, type);
            default:
                return null;
        }
    }

    // ---- phone codes -------------------------------------------------------------------------

    private JsonObject sendCode(BackendServer.Req req, Type type) {
        String mobile = req.str("mobile", "phone", "newMobile", "loginno");
        if (mobile == null) {
            return server.fail("0", "mobile missing");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[backend stand-in] phone code for " + mobile + ": " + code);
        JsonObject d = server.shape(type);
        d.addProperty("isSuccess", true);
        d.addProperty("waitTime", 60);
        return server.ok(d);
    }

    private boolean codeOk(BackendServer.Req req) {
        String mobile = req.str("mobile", "phone", "newMobile", "loginno");
        String code = req.str("smsVerifyCode", "verificationCode", "verifyCode", "code", "smsCode");
        return mobile != null && code != null && code.equals(codes.get(mobile));
    }

    // ---- login -------------------------------------------------------------------------------

    private JsonObject loginByCode(BackendServer.Req req, Type type) {
        if (!codeOk(req)) {
            return server.fail("0", "\u9a8c\u8bc1\u7801\u9519\u8bef"); // wrong code
        }
        String mobile = req.str("mobile", "phone", "loginno");
        codes.remove(mobile);
        JsonObject u = server.store.find("user", "mobile", mobile);
        boolean created = false;
        if (u == null) {
            u = newUser(mobile, req.str("dialCode"), false);
            created = true;
        }
        // the account the app logs in from (its token): a guest's babies (addAccountChild) are the account's, and a
        // member this login makes takes them as hers
        JsonObject account = user(callerId(req));
        String guest = account != null && account.has("guest") && account.get("guest").getAsBoolean() ? str(account, "id") : null;
        JsonArray children = accountChildren(guest);
        for (JsonElement c : created ? children : new JsonArray()) c.getAsJsonObject().add("memberId", u.get("id"));
        JsonObject d = loginData(u, created, type);
        d.add("accountChilds", children);
        return server.ok(d);
    }

    /**
     * The older login screen's code login (FastLogin): a number that has an account signs in, answered with
     * isRegister and the older version's user block that the screen reads; a number without one is only told
     * so (isRegister false), its code kept for the registration that follows.
     */
    private JsonObject fastLogin(BackendServer.Req req, Type type) {
        if (!codeOk(req)) {
            return server.fail("0", "\u9a8c\u8bc1\u7801\u9519\u8bef"); // wrong code
        }
        String mobile = req.str("mobile", "phone", "loginno");
        JsonObject u = server.store.find("user", "mobile", mobile);
        if (u == null) {
            JsonObject d = server.shape(type);
            d.remove("user");
            d.remove("member");
            d.addProperty("isRegister", false);
            return server.ok(d);
        }
        codes.remove(mobile);
        return server.ok(withUser(loginData(u, true, type), u, type));
    }

    /** The older version's user block (Login.LoginResponseData.UserInfor) of the user, added to the answer. */
    private JsonObject withUser(JsonObject d, JsonObject u, Type type) {
        JsonObject user = new JsonObject();
        user.add("usId", u.get("id"));
        user.add("usMobile", u.get("mobile"));
        user.add("usNickname", u.get("nickName"));
        user.add("usIco", u.get("ico"));
        user.add("usSex", u.get("sex"));
        user.addProperty("usPwd", "");
        user.addProperty("usStatus", 1);
        JsonArray kids = children(u.get("id").getAsString());
        if (kids.size() > 0) {
            JsonObject c = kids.get(0).getAsJsonObject();
            user.add("usBabyname", c.get("babyName"));
            user.add("isgestation", c.get("gestationStatus"));
            long birthday = c.has("birthday") ? c.get("birthday").getAsLong() : 0;
            long expected = c.has("expectedDate") ? c.get("expectedDate").getAsLong() : 0;
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
            if (birthday > 0) user.addProperty("usBirthday", f.format(new java.util.Date(birthday)));
            if (expected > 0) user.addProperty("expected_date", f.format(new java.util.Date(expected)));
        }
        JsonObject block = new JsonObject();
        block.add("user", user);
        server.overlay(d, block, type);
        return d;
    }

    /**
     * The mine tab's counts from what the stand-in keeps for the caller: beans (their records), unused coupons
     * (the seed's, or those kept for the caller), favourites (in every favourite collection), the members
     * followed; whether they signed in today (signStatus 1); and the VIP card, whose link opens the VIP centre.
     */
    private JsonObject mineCounts(String uid) {
        long coupons = 0;
        for (JsonObject c : server.store.list("coupon")) {
            String owner = str(c, "uid");
            if ((owner == null || owner.equals(uid)) && "0".equals(str(c, "couponStatus"))) coupons++;
        }
        long favourites = 0;
        for (String entity : server.store.names()) {
            if (entity.contains("collect") || entity.contains("favorit")) {
                for (JsonObject f : server.store.list(entity)) {
                    if (uid.equals(str(f, "uid"))) favourites++;
                }
            }
        }
        long follows = 0;
        for (JsonObject f : server.store.list("follow")) {
            if (uid.equals(str(f, "memberId"))) follows++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("yuandouCount", server.beans.balance(uid));
        d.addProperty("couponCount", coupons);
        d.addProperty("collectionCount", favourites);
        d.addProperty("followerCount", follows);
        d.addProperty("signStatus", server.beans.signed(uid, Beans.day(System.currentTimeMillis())) != null ? 1 : 0);
        JsonObject card = new JsonObject();
        // the VIP centre's page, the address RouterUtil.openVipCenterDefault opens (APIConfig.VIP_CENTER); a link to
        // the /vip/center route can't carry it (the route takes no parameters)
        card.addProperty("skipModel", "{\"type\": 3, \"toUrl\": \"{base}/vipCenter\"}");
        d.add("vipCard", card);
        return d;
    }

    private JsonObject loginByPassword(BackendServer.Req req, Type type) {
        String mobile = req.str("mobile", "loginno", "phone");
        String pwd = req.str("password", "pwd");
        JsonObject u = server.store.find("user", "mobile", mobile);
        if (u == null || !u.has("password") || pwd == null || !pwd.equals(u.get("password").getAsString())) {
            return server.fail("0", "\u8d26\u53f7\u6216\u5bc6\u7801\u9519\u8bef"); // wrong account or password
        }
        return server.ok(loginData(u, false, type));
    }

    private JsonObject register(BackendServer.Req req, Type type) {
        if (!codeOk(req)) {
            return server.fail("0", "\u9a8c\u8bc1\u7801\u9519\u8bef");
        }
        String mobile = req.str("mobile");
        JsonObject u = server.store.find("user", "mobile", mobile);
        if (u == null) {
            u = newUser(mobile, req.str("dialCode"), false);
        }
        if (req.str("nickname") != null) u.addProperty("nickName", req.str("nickname"));
        if (req.str("sex") != null) u.addProperty("sex", req.str("sex"));
        if (req.str("babyname") != null || req.str("birthday") != null || req.str("expected_date") != null) {
            JsonObject c = new JsonObject();
            c.addProperty("memberId", u.get("id").getAsString());
            c.addProperty("babyName", req.str("babyname"));
            c.addProperty("birthday", millis(req.str("birthday")));
            c.addProperty("expectedDate", millis(req.str("expected_date")));
            c.addProperty("gestationStatus", "1".equals(req.str("isgestation")) ? 1 : 0);
            c.addProperty("sex", req.str("sex"));
            c.addProperty("createAt", System.currentTimeMillis());
            server.store.add("child", c);
        }
        return server.ok(withUser(loginData(u, true, type), u, type));
    }

    private JsonObject resetPassword(BackendServer.Req req, Type type) {
        if (!codeOk(req)) {
            return server.fail("0", "\u9a8c\u8bc1\u7801\u9519\u8bef");
        }
        JsonObject u = server.store.find("user", "mobile", req.str("mobile", "loginno"));
        if (u == null) {
            return server.fail("0", "\u8d26\u53f7\u4e0d\u5b58\u5728"); // no such account
        }
        u.addProperty("password", req.str("password", "newPassword", "pwd"));
        codes.remove(u.get("mobile").getAsString());
        JsonObject d = server.shape(type);
        d.addProperty("result", 1);
        return server.ok(d);
    }

    /**
     * Switching to another account kept on the phone (memberId, with the token its login gave: switchUserToken, else
     * utoken): that member's login, as the logins answer it, with bizCode 1; a token not that member's, bizCode 2
     * (its login changed: the app asks to log in again).
     */
    private JsonObject switchMember(BackendServer.Req req, Type type) {
        String id = req.str("memberId");
        String token = req.str("switchUserToken", "utoken");
        boolean theirs = id != null && token != null && id.equals(tokens.get(token));
        JsonObject d = theirs ? loginData(user(id), false, type) : server.shape(type);
        d.addProperty("bizCode", theirs ? 1 : 2);
        return server.ok(d);
    }

    /**
     * Guest login (type 5, the app's own "use without an account") makes a guest account. Other types
     * need a sign-in from a third party, which this stand-in never gives.
     */
    private JsonObject unionLogin(BackendServer.Req req, Type type) {
        String t = req.str("type");
        String uid = callerId(req);
        if (uid != null) {
            return server.ok(loginData(user(uid), false, type));
        }
        if (t != null && !"5".equals(t) && !"implicitLogin".equals(Routes.last(req.path))) {
            return server.fail("0", "\u6682\u4e0d\u652f\u6301\u7b2c\u4e09\u65b9\u767b\u5f55"); // third-party sign-in is not available
        }
        JsonObject u = newUser(null, null, true);
        return server.ok(loginData(u, false, type));
    }

    private JsonObject newUser(String mobile, String dialCode, boolean guest) {
        JsonObject u = new JsonObject();
        long id = server.store.nextId();
        u.addProperty("id", String.valueOf(id));
        u.addProperty("mobile", mobile);
        u.addProperty("dialCode", dialCode == null ? "86" : dialCode);
        u.addProperty("nickName", guest ? "" : "\u5b9d\u5988" + id); // "baby's mum" + id
        u.addProperty("ico", "");
        u.addProperty("backIco", "");
        u.addProperty("sex", 2);
        u.addProperty("guest", guest);
        u.addProperty("createAt", System.currentTimeMillis());
        server.store.add("user", u);
        return u;
    }

    private String issueToken(JsonObject u) {
        String token = u.has("token") ? u.get("token").getAsString() : null;
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            u.addProperty("token", token);
        }
        tokens.put(token, u.get("id").getAsString());
        return token;
    }

    /** Login.LoginResponseData for this user, coerced to the path's response type. */
    JsonObject loginData(JsonObject u, boolean isRegister, Type type) {
        String id = u.get("id").getAsString();
        boolean guest = u.has("guest") && u.get("guest").getAsBoolean();
        String token = issueToken(u);
        JsonObject d = new JsonObject();
        JsonObject account = new JsonObject();
        account.addProperty("id", id);
        account.addProperty("memberId", guest ? "" : id);
        account.add("mobile", u.get("mobile"));
        account.add("dialCode", u.get("dialCode"));
        account.add("loginName", u.get("mobile"));
        account.addProperty("type", guest ? 5 : 0);
        account.addProperty("status", 1);
        account.add("createAt", u.get("createAt"));
        account.addProperty("utoken", token);
        d.add("account", account);
        JsonArray kids = children(id);
        if (!guest) {
            JsonObject member = new JsonObject();
            member.addProperty("id", id);
            member.addProperty("strId", id);
            member.add("nickName", u.get("nickName"));
            member.add("mobile", u.get("mobile"));
            member.add("dialCode", u.get("dialCode"));
            member.add("ico", u.get("ico"));
            member.add("backIco", u.get("backIco"));
            member.add("sex", u.get("sex"));
            member.add("createAt", u.get("createAt"));
            for (String k : new String[]{"signature", "province", "city", "country"}) {
                if (u.has(k)) member.add(k, u.get(k));
            }
            d.add("member", member);
            // no "user": that block (usId > 0) is how the app tells an account of its old version
            d.add("memberChilds", kids);
            d.add("accountChilds", new JsonArray());
        } else {
            d.add("memberChilds", new JsonArray());
            d.add("accountChilds", kids);
        }
        d.addProperty("userToken", token);
        d.addProperty("token", token);
        d.addProperty("isRegister", isRegister ? 1 : 0);
        d.addProperty("isperfect", kids.size() > 0 ? 1 : 0);
        if (kids.size() > 0) {
            d.add("curChildId", kids.get(0).getAsJsonObject().get("id"));
        }
        if (type == null) {
            return d;
        }
        JsonObject shaped = server.shape(type);
        server.overlay(shaped, d, type);
        if (!d.has("user")) {
            shaped.remove("user"); // left out, as above: an empty block (usId 0) reads as "not logged in"
        }
        if (guest) {
            shaped.remove("member"); // a guest has no member, as it has no user: an empty one (strId "") reads as a member
        }
        // FastLogin's answer reads the flag as a boolean
        if (server.shapes.fieldType(type, "isRegister") == boolean.class) {
            shaped.addProperty("isRegister", isRegister);
        }
        return shaped;
    }

    /** The babies kept for that member or account. */
    JsonArray children(String ownerId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : server.store.list("child")) {
            if (ownerId.equals(str(c, "memberId")) || ownerId.equals(str(c, "accountId"))) {
                a.add(c);
            }
        }
        return a;
    }

    /** The babies kept for that account (addAccountChild), none for no account. */
    private JsonArray accountChildren(String accountId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : server.store.list("child")) {
            if (accountId != null && accountId.equals(str(c, "accountId"))) a.add(c);
        }
        return a;
    }

    /** The member's baby that childId names, else the first; null when none. */
    JsonObject baby(String uid, String childId) {
        JsonObject baby = null;
        for (JsonElement c : uid == null ? new JsonArray() : children(uid)) {
            if (baby == null || String.valueOf(str(c.getAsJsonObject(), "id")).equals(childId)) {
                baby = c.getAsJsonObject();
            }
        }
        return baby;
    }

    /**
     * The home's pregnancy card (babyChange): for an expected baby of the caller (the one childId names, else the
     * first), the day of pregnancy (dayTime, 280 days ending on the due date), the seed "babychange" of its week
     * (fromWeek-toWeek): its text and picture, and the size (height cm, weight g) of the seed "fetalsize" of the last
     * week reached. Nothing for a born baby.
     */
    private JsonObject babyChange(String uid, String childId) {
        JsonObject baby = baby(uid, childId);
        JsonObject d = new JsonObject();
        long expected = baby == null || !"1".equals(str(baby, "gestationStatus")) ? 0 : Content.num(baby, "expectedDate");
        if (expected <= 0) {
            return d;
        }
        long days = 280 - (expected / 86400000L - System.currentTimeMillis() / 86400000L);
        for (JsonObject ch : server.store.list("babychange")) {
            if (days / 7 >= ch.get("fromWeek").getAsLong() && days / 7 <= ch.get("toWeek").getAsLong()) {
                JsonObject change = new JsonObject();
                change.add("id", ch.get("id"));
                change.addProperty("dayTime", days);
                change.add("content", ch.get("content"));
                change.add("smallImg", ch.get("url"));
                change.add("largeImg", ch.get("url"));
                for (JsonObject size : server.store.list("fetalsize")) {
                    if (size.get("week").getAsLong() <= days / 7) {
                        change.add("height", size.get("height"));
                        change.add("weight", size.get("weight"));
                    }
                }
                d.add("babyChange", change);
            }
        }
        return d;
    }

    /**
     * A member's page, in the shape the page reads (PersonalHomePageRspData: userInfo, children,
     * userDataCenter) and in the older PersonalHome's (user, memberChilds, counts): the member (the caller
     * when no memberId is sent), the babies, the follow counts from what the members keep in "follow"
     * (memberId follows followUid / followerMemberId), and the number of the member's posts.
     */
    private JsonObject personalHome(BackendServer.Req req, Type type) {
        String me = callerId(req);
        String id = req.str("memberId", "uid", "userId");
        if (id == null) {
            id = me;
        }
        Type page = server.shapes.typeOf("com.garritro.babyhealth.api.socialgraph.PersonalHomePageRspData");
        JsonObject u = user(id);
        if (u == null) {
            // no such member: the page reads a missing userInfo as "not found"
            return server.fail("0", "no such member");
        }
        long follows = 0;
        long fans = 0;
        boolean followed = false;
        for (JsonObject f : server.store.list("follow")) {
            String who = str(f, "memberId");
            String whom = Content.whom(f);
            if (id.equals(who)) follows++;
            if (id.equals(whom)) {
                fans++;
                followed |= me != null && me.equals(who);
            }
        }
        long posts = posts(id);
        JsonObject user = new JsonObject();
        user.addProperty("memberId", id);
        user.addProperty("memberStrId", id);
        user.add("nickName", u.get("nickName"));
        user.add("ico", u.get("ico"));
        if (u.has("backIco")) user.add("personalPageImg", u.get("backIco"));
        if (u.has("signature")) user.add("signature", u.get("signature"));
        if (u.has("signature")) user.add("signContent", u.get("signature"));
        if (u.has("city")) user.add("location", u.get("city"));
        user.addProperty("fansCount", fans);
        user.addProperty("followStatus", followed ? 1 : 0);
        user.addProperty("followed", followed);
        user.addProperty("yourself", id.equals(me));
        JsonObject center = new JsonObject();
        center.addProperty("fansCount", fans);
        center.addProperty("followCount", follows);
        center.addProperty("publishCount", posts);
        JsonObject d = new JsonObject();
        d.add("userInfo", user);
        d.add("children", children(id));
        d.add("userDataCenter", center);
        JsonObject shaped = server.shape(page);
        server.overlay(shaped, d, page);
        shaped.remove("creatorDataCenter"); // a member without a creator center: the page leaves that block out
        JsonObject old = new JsonObject();
        old.add("user", user);
        old.add("memberChilds", children(id));
        old.addProperty("followCount", follows);
        old.addProperty("fansCount", fans);
        old.addProperty("totalCount", posts);
        server.overlay(shaped, old, type);
        return server.ok(shaped);
    }

    /** The partner sign-ins the app knows (CancelAuthorizationActivity: type, platform). */
    private static final String[][] PARTNERS = {{"1", "QQ"}, {"2", "\u5fae\u4fe1"}, {"3", "\u5fae\u535a"}, {"4", "\u534e\u4e3a"},
            {"8", "\u652f\u4ed8\u5b9d"}, {"13", "\u5c0f\u7c73"}};

    /**
     * 第三方帐号授权 (GetAuthPartnerAccounts): each partner type, with the caller's kept "partneraccount"s of that type
     * and authStatus 1 when there is one (none is kept: the stand-in refuses third-party sign-ins).
     */
    private JsonObject partnerAccounts(BackendServer.Req req, Type type) {
        String uid = callerId(req);
        JsonArray types = new JsonArray();
        for (String[] p : PARTNERS) {
            JsonArray bound = new JsonArray();
            for (JsonObject a : server.store.list("partneraccount")) {
                if (uid != null && uid.equals(str(a, "uid")) && p[0].equals(str(a, "type"))) bound.add(a);
            }
            JsonObject t = new JsonObject();
            t.addProperty("type", Integer.parseInt(p[0]));
            t.addProperty("name", p[1]);
            t.add("accounts", bound);
            t.addProperty("authStatus", bound.size() > 0 ? 1 : 0);
            types.add(t);
        }
        JsonObject d = new JsonObject();
        d.add("accountTypes", types);
        return server.answer(type, d);
    }

    /** How many posts the member published (kept "coup"s by uid or memberId). */
    long posts(String id) {
        long posts = 0;
        for (JsonObject c : server.store.list("coup")) {
            if (id.equals(str(c, "uid")) || id.equals(str(c, "memberId"))) posts++;
        }
        return posts;
    }

    /** How many members follow the member (kept "follow"s naming them). */
    long fans(String id) {
        long fans = 0;
        for (JsonObject f : server.store.list("follow")) {
            if (id.equals(Content.whom(f))) fans++;
        }
        return fans;
    }

    private static JsonObject bizCode(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("bizCode", code);
        return o;
    }

    private static long millis(String v) {
        if (v == null || v.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            try {
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
                return f.parse(v.trim()).getTime();
            } catch (Exception e2) {
                return 0;
            }
        }
    }

    // ---- babies and profile ------------------------------------------------------------------

    private JsonObject addChild(BackendServer.Req req, Type type, boolean toAccount) {
        String uid = callerId(req);
        if (uid == null) {
            return server.fail("-10", "not logged in");
        }
        JsonObject c = new JsonObject();
        for (String k : new String[]{"babyIco", "babyName", "deliveryType", "gestationStatus", "sex", "prematureDelivery",
                "gestationWeek2", "gestationWeek1"}) {
            if (req.params.has(k)) c.add(k, req.params.get(k));
        }
        c.addProperty("birthday", millis(req.str("birthday")));
        c.addProperty("expectedDate", millis(req.str("expectedDate")));
        c.addProperty(toAccount ? "accountId" : "memberId", uid);
        c.addProperty("createAt", System.currentTimeMillis());
        for (JsonElement other : children(uid)) {
            other.getAsJsonObject().addProperty("defaultStatus", 0); // the baby added becomes the current one
        }
        c.addProperty("defaultStatus", 1);
        server.store.add("child", c);
        c.add("fansno", c.get("id")); // the baby's account number (宝宝帐号, fansno): its kept id
        JsonObject d = new JsonObject();
        d.add(toAccount ? "accountChild" : "memberChild", c);
        JsonObject shaped = server.shape(type);
        server.overlay(shaped, d, type);
        shaped.remove(toAccount ? "memberChild" : "accountChild");
        return server.ok(shaped);
    }

    private JsonObject babies(BackendServer.Req req, Type type) {
        String uid = callerId(req);
        JsonObject d = new JsonObject();
        JsonArray kids = uid == null ? new JsonArray() : children(uid);
        JsonObject u = user(uid);
        boolean guest = u != null && u.has("guest") && u.get("guest").getAsBoolean();
        d.add(guest ? "accountChilds" : "memberChilds", kids);
        return server.answer(type, d);
    }

    private JsonObject updateChild(BackendServer.Req req, Type type) {
        // the baby edited (memberChildId), not the current baby that every request names in childId
        String id = req.str("memberChildId", "id", "babyId", "childId");
        JsonObject c = id == null ? null : server.store.find("child", "id", id);
        if (c == null) {
            return server.fail("0", "no such baby");
        }
        for (Map.Entry<String, JsonElement> e : req.params.entrySet()) {
            String k = e.getKey();
            if (k.equals("id") || k.equals("body") || k.equals("ts") || k.equals("childId") || k.equals("memberChildId")) {
                continue;
            }
            if (k.equals("birthday") || k.equals("expectedDate")) {
                c.addProperty(k, millis(e.getValue().getAsString()));
            } else {
                c.add(k, e.getValue());
            }
        }
        if (req.str("gestationWeek2") != null) {
            dueDate(c, req.str("gestationWeek2"));
        }
        JsonObject d = new JsonObject();
        d.add("child", c);
        d.add("memberChild", c);
        return server.answer(type, d);
    }

    /** A baby born at w weeks d days (the birth week, "36周2天") was due (280 - 7w - d) days after the birthday. */
    private static void dueDate(JsonObject c, String week) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)\\D*(\\d*)").matcher(week);
        long birthday = c.has("birthday") ? c.get("birthday").getAsLong() : 0;
        if (m.find() && birthday > 0) {
            int days = Integer.parseInt(m.group(1)) * 7 + (m.group(2).isEmpty() ? 0 : Integer.parseInt(m.group(2)));
            c.addProperty("expectedDate", birthday + (280L - days) * 86400000L);
        }
    }

    private JsonObject updateMember(BackendServer.Req req, Type type) {
        String uid = callerId(req);
        JsonObject u = user(uid);
        if (u == null) {
            return server.fail("-10", "not logged in");
        }
        String nick = req.str("nickName", "nickname", "usNickname");
        if (nick != null) {
            JsonObject other = server.store.find("user", "nickName", nick);
            if (other != null && other != u) {
                // UpdateMemberInfo: bizCode 2 = the nickname is taken
                return server.answer(type, bizCode(2));
            }
            u.addProperty("nickName", nick);
        }
        for (String k : new String[]{"signature", "province", "city", "country"}) {
            if (req.str(k) != null) u.addProperty(k, req.str(k));
        }
        String ico = req.str("ico", "headImage", "usIco", "image", "headImg");
        if (ico == null && !req.fileUrls.isEmpty()) ico = req.fileUrls.values().iterator().next();
        if (ico != null && !Routes.last(req.path).equals("updatePersonalPageImg")) u.addProperty("ico", ico);
        if (ico != null && Routes.last(req.path).equals("updatePersonalPageImg")) u.addProperty("backIco", ico);
        String sex = req.str("sex", "usSex");
        if (sex != null) u.addProperty("sex", sex);
        String back = req.str("backIco", "imgUrl"); // imgUrl: the own page's cover (updatePersonalPageImg)
        if (back != null) u.addProperty("backIco", back);
        String baby = req.str("babyname", "babyName");
        if (baby != null) {
            JsonArray kids = children(uid);
            if (kids.size() > 0) kids.get(0).getAsJsonObject().addProperty("babyName", baby);
        }
        JsonObject login = loginData(u, false, null);
        JsonObject shaped = server.shape(type);
        server.overlay(shaped, login, type);
        JsonObject extra = new JsonObject();
        extra.add("ico", u.get("ico"));
        extra.add("usIco", u.get("ico"));
        extra.add("nickName", u.get("nickName"));
        extra.add("member", login.get("member"));
        extra.addProperty("bizCode", 1); // UpdateMemberInfo: 1 = updated
        server.overlay(shaped, extra, type);
        return server.ok(shaped);
    }

    private JsonObject updateCurrentChild(BackendServer.Req req, Type type) {
        String uid = callerId(req);
        if (uid == null) {
            return server.fail("-10", "not logged in");
        }
        JsonArray kids = children(uid);
        String cid = req.str("childId", "babyId");
        JsonObject c = null;
        for (JsonElement e : kids) {
            if (cid == null || cid.equals(str(e.getAsJsonObject(), "id"))) {
                c = e.getAsJsonObject();
                break;
            }
        }
        JsonObject result = new JsonObject();
        if (c != null) {
            String v;
            if ((v = req.str("babyname", "babyName", "usBabyname")) != null) c.addProperty("babyName", v);
            if ((v = req.str("birthday", "usBirthday")) != null) c.addProperty("birthday", millis(v));
            if ((v = req.str("expected_date", "expectedDate", "expectedday", "expected")) != null) c.addProperty("expectedDate", millis(v));
            if ((v = req.str("deliveryType")) != null) c.addProperty("deliveryType", v);
            if ((v = req.str("gestationWeek", "gestationWeekNew")) != null) {
                c.addProperty("gestationWeek2", v);
                dueDate(c, v);
            }
            if ((v = req.str("prematureOpen", "openPremature")) != null) c.addProperty("prematureOpen", v);
            long expected = c.has("expectedDate") ? c.get("expectedDate").getAsLong() : 0;
            if (expected > 0) {
                result.addProperty("expected_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(expected)));
            }
            result.addProperty("isSuccess", true);
        }
        return server.answer(type, result);
    }

    private JsonObject bindMobile(BackendServer.Req req, Type type) {
        if (!codeOk(req)) {
            return server.fail("0", "\u9a8c\u8bc1\u7801\u9519\u8bef");
        }
        String mobile = req.str("mobile", "newMobile", "phone");
        String uid = callerId(req);
        JsonObject u = user(uid);
        if (u == null) {
            JsonObject existing = server.store.find("user", "mobile", mobile);
            u = existing != null ? existing : newUser(mobile, req.str("dialCode"), false);
        } else {
            u.addProperty("mobile", mobile);
            if (u.has("guest") && u.get("guest").getAsBoolean()) {
                u.addProperty("guest", false);
                u.addProperty("nickName", "\u5b9d\u5988" + u.get("id").getAsString());
                for (JsonElement e : children(uid)) {
                    JsonObject c = e.getAsJsonObject();
                    c.add("memberId", u.get("id"));
                }
            }
        }
        codes.remove(mobile);
        JsonObject d = loginData(u, false, type);
        d.addProperty("bizCode", 1); // BindMobile.BindMobileRsp: 1 = bound
        d.addProperty("isSuccess", true);
        return server.ok(d);
    }
}
