/* Stand-in for the app's backend server (not available): the slot machine's draw, one for each day's sign-in,
 * drawn from the seed's prizes; a won prize of beans is kept as the member's beans. */
package backend;

import com.google.gson.JsonObject;

import static backend.Content.str;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Seed: "lotteryprize" ({lotteryType (the reel picture 1-10), reward, yuandou, weight, lotteryInfo}). Kept: a draw in
 * "lotterywin" ({uid, date, lotteryType, name, reward, showText}; the winners' list /increase/getRegUserSignLottery
 * reads them, as its route says) and its beans in "bean". Read: "signin" (the caller's sign-ins of the day, each
 * giving one draw). No winners are seeded: the list scrolls without end, which holds a test host's frame clock
 * (Robolectric's, unless paused) on every screen that shows it.
 */
final class Lottery {
    private final BackendServer server;
    private final Random random = new Random();

    Lottery(BackendServer server) {
        this.server = server;
    }

    /** Answers the paths done here; null for any other path. */
    JsonObject handle(BackendServer.Req req, Type type) {
        return req.path.equals("/increase/regUserLottery") ? draw(req, type) : null;
    }

    private int count(String entity, String uid, String date) {
        int n = 0;
        for (JsonObject o : server.store.list(entity)) {
            n += uid.equals(str(o, "uid")) && date.equals(str(o, "date")) ? 1 : 0;
        }
        return n;
    }

    /**
     * RegUserLotteryReq: a draw of the caller, when a sign-in of the day is not drawn yet; the prize is picked by the
     * prizes' weights and answered in infoData (lotteryType, lotteryInfo, lotteryCount: the draws left).
     */
    private synchronized JsonObject draw(BackendServer.Req req, Type type) {
        String uid = server.accounts.callerId(req);
        if (uid == null) {
            return server.fail("-10", "not logged in");
        }
        long now = System.currentTimeMillis();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(now));
        int left = count("signin", uid, today) - count("lotterywin", uid, today);
        List<JsonObject> prizes = server.store.list("lotteryprize");
        if (left <= 0 || prizes.isEmpty()) {
            return server.fail("0", "\u4eca\u5929\u6ca1\u6709\u62bd\u5956\u673a\u4f1a\u4e86"); // no draw left today
        }
        int total = 0;
        for (JsonObject p : prizes) {
            total += p.get("weight").getAsInt();
        }
        JsonObject prize = prizes.get(0);
        int r = random.nextInt(total);
        for (JsonObject p : prizes) {
            r -= p.get("weight").getAsInt();
            if (r < 0) {
                prize = p;
                break;
            }
        }
        JsonObject user = server.accounts.user(uid);
        String name = user == null ? "" : str(user, "nickName");
        JsonObject win = new JsonObject();
        win.addProperty("uid", uid);
        win.addProperty("date", today);
        win.add("lotteryType", prize.get("lotteryType"));
        win.addProperty("name", name);
        win.add("reward", prize.get("reward"));
        win.addProperty("showText", name + " \u62bd\u4e2d\u4e86 " + str(prize, "reward")); // "... won ..."
        server.store.add("lotterywin", win);
        if (prize.has("yuandou")) {
            JsonObject bean = new JsonObject();
            bean.addProperty("uid", uid);
            bean.add("yuandou", prize.get("yuandou"));
            bean.addProperty("type", "\u62bd\u5956"); // the draw
            bean.addProperty("createTime", now);
            server.store.add("bean", bean);
        }
        JsonObject info = new JsonObject();
        info.add("lotteryType", prize.get("lotteryType"));
        info.add("lotteryInfo", prize.get("lotteryInfo"));
        info.addProperty("lotteryCount", left - 1);
        JsonObject v = new JsonObject();
        v.add("infoData", info);
        return server.answer(type, v);
    }
}
