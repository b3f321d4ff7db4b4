package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.coupon.CouponActivity;
import com.garritro.babyhealth.biz.vip.VipBuyActivity;
import com.garritro.babyhealth.biz.vip.util.VipHelper;
import com.garritro.biz.pay.PayActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Job16VipPayTest {
    private final JobRun run = new JobRun();

    @BeforeClass
    public static void backend() throws Exception {
        JobRun.startBackend();
    }

    @After
    public void close() {
        run.closeAll();
    }

    /**
     * The VIP tab shows the open-VIP tip and the backend's courses; the tip, tapped, opens the buy screen with the
     * backend's packages (no refusal on the way); a chosen package is ordered and its payment refused, unpaid; the
     * mine tab's 去会员中心 shows the VIP centre's page; the coupons are the backend's.
     */
    @Test
    public void theVipTabsTipLeadsToAPackageOrderedAndRefusedUnpaidAndTheCouponsAreListed() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        JobRun.tap(home.findViewById(R.id.statistic_btn));
        String tip = "\u5f00\u901a\u4f1a\u5458 \u4e13\u5bb6\u8bfe\u4e0e\u54a8\u8be2\u514d\u8d39\u5b66"; // the seed's open-VIP tip
        View tab = home.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(tab, tip) != null);
        assertNotNull("the VIP tab shows the open-VIP tip on screen", JobRun.findOnScreen(tab, tip));
        // the backend's courses below the header, scrolled to
        android.widget.ListView courses = JobRun.list(home.findViewById(R.id.main_tab_vip_body));
        String course = "0-1\u5c81\u5b9d\u5b9d\u65e9\u6559";
        JobRun.until(5_000, () -> {
            courses.setSelection(courses.getHeaderViewsCount());
            return JobRun.findOnScreen(tab, course) != null;
        });
        assertNotNull("and the backend's courses", JobRun.findOnScreen(tab, course));
        courses.setSelection(0);
        JobRun.idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(tab, tip));
        Intent tipped = run.next(5_000);
        assertNotNull("the tip opens a screen", tipped);
        Activity buy = run.follow(tipped);
        assertEquals("the tip opens the buy screen", VipBuyActivity.class, buy.getClass());
        assertFalse("with no refusal on the way", "\u6682\u4e0d\u652f\u6301\u652f\u4ed8".equals(ShadowToast.getTextOfLatestToast()));

        // The buy screen shows the backend's packages; the user picks the year package (the month one is preselected).
        String year = "\u00a5198/12\u4e2a\u6708";
        assertTrue("the buy screen shows the backend's packages", JobRun.waitForText(buy, "\u00a530/1\u4e2a\u6708").contains(year));
        // Back asks her to stay: 回心转意 keeps the buy screen.
        JobRun.back(buy);
        assertTrue("the back dialog offers to stay or leave", JobRun.dialogShows("\u56de\u5fc3\u8f6c\u610f") && JobRun.dialogShows("\u6b8b\u5fcd\u79bb\u5f00"));
        JobRun.tap(JobRun.findOnScreen(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u56de\u5fc3\u8f6c\u610f"));
        assertFalse("and she stays", buy.isFinishing() || org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        View shown = JobRun.findOnScreen(buy.getWindow().getDecorView(), year);
        assertNotNull("the year package is on screen", shown);
        View row = (View) shown.getParent();
        JobRun.tap(row.findViewById(R.id.vip_buy_package_item_layout));
        JobRun.run(500);

        // Pay: the chosen package's pay screen opens with the order the backend confirmed.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(buy.findViewById(R.id.vip_buy_bottom_buy));
        Intent started = run.next(5_000);
        assertNotNull("pressing the buy button opens the pay screen", started);
        Activity pay = run.follow(started);
        assertEquals(PayActivity.class, pay.getClass());
        JobRun.asked("/getConfirmOrder");
        assertTrue("the pay screen shows the confirmed order's price", JobRun.waitForText(pay, "198.00").contains("198.00"));
        JsonArray orders = JsonParser.parseString(BackendServer.itemsJson("order")).getAsJsonArray();
        JsonObject bizArgs = JsonParser.parseString(orders.get(0) /* the newest */.getAsJsonObject().get("bizArgs").getAsString()).getAsJsonObject();
        assertEquals("the order names the chosen package", 12, bizArgs.get("proPkgId").getAsInt());

        // Agree to the rules and press pay: the backend refuses the payment, the screen says so, nothing is paid.
        CheckBox agree = pay.findViewById(R.id.pay_agreement);
        if (!agree.isChecked()) {
            JobRun.tap(agree);
        }
        View payButton = JobRun.find(pay.getWindow().getDecorView(), "\u786e\u8ba4\u652f\u4ed8"); // the order's pay button: "confirm payment"
        assertNotNull("the pay screen shows its pay button", payButton);
        JobRun.tap(payButton);
        JobRun.asked("/payCommon");
        JobRun.until(5_000, () -> "\u6682\u4e0d\u652f\u6301\u652f\u4ed8".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the refusal is shown", "\u6682\u4e0d\u652f\u6301\u652f\u4ed8", ShadowToast.getTextOfLatestToast());
        assertFalse("the member is not VIP after pressing pay", VipHelper.isVip(pay));

        // The coupons: the mine tab counts the two unused ones; its coupon row opens them, the rows of the "unused" tab's
        // list being the backend's coupons.
        JobRun.tap(home.findViewById(R.id.mine_btn));
        TextView unused = home.findViewById(R.id.discount_coupon_count);
        JobRun.until(15_000, () -> JobRun.onScreen(unused) && "2".contentEquals(unused.getText()));
        assertEquals("the mine tab counts the unused coupons", "2", unused.getText().toString());
        // Its 去会员中心 opens the VIP centre's page, as served (the member not VIP), not 网络不给力.
        JobRun.bindable(com.garritro.babyhealth.biz.floatcontroller.FloatControllerService.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(home.getWindow().getDecorView(), "\u53bb\u4f1a\u5458\u4e2d\u5fc3"));
        Activity centre = run.follow(run.next(5_000));
        assertEquals("com.garritro.lib.ui.activity.WebviewActivity", centre.getClass().getName());
        android.webkit.WebView web = centre.findViewById(R.id.fragment_webview);
        JobRun.until(5_000, () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("no 网络不给力", null, JobRun.findOnScreen(centre.getWindow().getDecorView(), centre.getString(R.string.no_network_notice)));
        assertTrue("the page is shown", web.isShown());
        assertTrue("it loads the VIP centre's page: " + shadowOf(web).getLastLoadedUrl(),
                String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("/vipCenter?"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(home.findViewById(R.id.discount_coupon_layout));
        Activity coupons = run.follow(run.next(5_000));
        assertEquals(CouponActivity.class, coupons.getClass());
        JobRun.tap(JobRun.find(coupons.getWindow().getDecorView(), "\u672a\u4f7f\u7528")); // the "unused" tab
        String first = "\u4f1a\u5458\u5e74\u5361\u7acb\u51cf30\u5143";
        String second = "\u8bfe\u7a0b\u6ee199\u51cf10\u5143";
        List<String> rows = new ArrayList<>();
        JobRun.until(15_000, () -> {
            JobRun.frame(coupons);
            rows.clear();
            listRows(coupons.getWindow().getDecorView(), rows);
            return rows.contains(first);
        });
        assertTrue("the coupon list shows the backend's coupons: " + rows, rows.contains(first) && rows.contains(second));
    }

    /** The texts of the rows the shown lists lay out on screen. */
    private static void listRows(View v, List<String> out) {
        if (v instanceof AdapterView && JobRun.onScreen(v)) {
            ViewGroup list = (ViewGroup) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (JobRun.onScreen(list.getChildAt(i))) {
                    JobRun.collect(list.getChildAt(i), out);
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                listRows(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Gifts: the gift screen of a post offers the backend's gifts with the member's beans (the day's sign-in: 5);
     * the gift those beans cover can be given, the dearer ones are greyed out.
     */
    @Test
    public void theGiftScreenOffersTheGiftsTheBeansCover() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        JobRun.tap(home.findViewById(R.id.main_tab4)); // the mine tab's sign pop-up signs in: 5 beans
        JobRun.until(15_000, () -> JobRun.dialogShows("\u4eca\u65e5\u7b7e\u5230"));
        JobRun.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sign_btn_view));
        JobRun.asked("/sign");
        JobRun.run(1_000);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/gift/give").withInt("type", 1)
                .withString("id", "9201").withString("uid", "9101").withString("title", "\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u7ffb\u8eab")
                .withString("desc", "").withString("img", "").navigation(home);
        Activity give = run.follow(run.next(5_000));
        View root = give.getWindow().getDecorView();
        JobRun.until(15_000, () -> {
            View b = JobRun.findOnScreen(root, "5 \u56ed\u8c46");
            return b != null && b.isEnabled();
        });
        List<String> shown = JobRun.waitForText(give, "\u5c0f\u7ea2\u82b1");
        assertTrue("the backend's gifts: " + shown, shown.contains("\u5c0f\u7ea2\u82b1") && shown.contains("\u7231\u5fc3"));
        assertEquals("the balance", "5", ((TextView) give.findViewById(R.id.gift_give_count)).getText().toString());
        View cheap = JobRun.findOnScreen(root, "5 \u56ed\u8c46");
        assertTrue("the gift the beans cover can be given", cheap != null && cheap.isEnabled());
        assertFalse("a dearer gift is greyed out", JobRun.findOnScreen(root, "10 \u56ed\u8c46").isEnabled());
        JobRun.tap(cheap);
        assertTrue("giving asks first, for the gift's beans", JobRun.dialogShows("\u8d60\u9001\u793c\u7269\u5c06\u6d88\u80175\u56ed\u8c46"));
    }

    /**
     * A course sold alone or with VIP (is_charge 2), tapped in all courses, offers its buy button; tapped, the pay
     * prepare screen opens with the course's price and both buttons on screen; the single-course one opens the pay
     * screen with the course's order at its price, no unit after it.
     */
    @Test
    public void aComposeChargedCoursesBuyButtonOpensThePayPrepareScreen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity all = run.navigate(home, "/vip/allcourses");
        String course = "\u5b9d\u5b9d\u8f85\u98df\u7cbe\u8bb2";
        JobRun.waitForText(all, course);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(all.getWindow().getDecorView(), course)));
        Activity detail = run.follow(run.next(5_000));
        JobRun.asked("/course/findcourse");
        JobRun.run(1_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(detail.findViewById(R.id.btn_view));
        Activity prepare = run.follow(run.next(5_000));
        assertEquals("the pay prepare screen", "com.garritro.biz.vip.ComposePayActivity", prepare.getClass().getName());
        List<String> shown = JobRun.waitForText(prepare, "\u00a539.00 \u8d2d\u4e70\u5355\u8bfe");
        assertTrue("it offers the course alone at its price: " + shown, shown.contains("\u00a539.00 \u8d2d\u4e70\u5355\u8bfe"));
        assertTrue("the VIP button is on screen", JobRun.onScreen(prepare.findViewById(R.id.vip_info)));
        JobRun.run(1_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(prepare.findViewById(R.id.buy_info_view));
        Intent started = run.next(5_000);
        assertNotNull("the single-course button opens a screen", started);
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        // The pay screen confirms the course's order: its title and price, with no unit (a course has no term).
        Activity pay = run.follow(started);
        shown = JobRun.waitForText(pay, "39.00");
        assertTrue("the pay screen shows the course's order: " + shown, shown.contains("39.00") && shown.contains(course));
        assertTrue("its price with no unit after it: " + shown, shown.stream().noneMatch(t -> t.startsWith("/")));
    }
}
