package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.gift.GiftListActivity;
import com.garritro.babyhealth.biz.vip.VipCenterActivity;
import com.garritro.babyhealth.biz.vip.util.VipHelper;
import com.garritro.biz.pay.PayActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void vipCenterOpensUnpaidAndListsTheGifts() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.navigate(home, "/vip/center");
        assertEquals(VipCenterActivity.class, screen.getClass());
        JobRun.run(2000);
        assertFalse("a fresh member is not VIP", VipHelper.isVip(screen));

        // The gifts received: the gift list is read from the backend.
        Activity gifts = run.navigate(screen, "/gift/list");
        assertEquals(GiftListActivity.class, gifts.getClass());
        JobRun.until(15_000, () -> BackendServer.requestsJson().contains("/gift/getMyGiftList"));
        assertTrue("the gift list is asked of the backend", BackendServer.requestsJson().contains("/gift/getMyGiftList"));
    }

    @Test
    public void payScreenConfirmsTheOrderAndPaysNothing() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/pay/ori").withString("content", "{\"orderCode\":\"order-2\",\"bizArgs\":{\"productNo\":\"VIP\",\"productNos\":\"VIP\"}}").withInt("pay_biz_type", 1).navigation(home);
        Intent started = run.next(5_000);
        assertNotNull("ARouter starts the pay screen", started);
        Activity screen = run.follow(started);
        assertEquals(PayActivity.class, screen.getClass());
        JobRun.until(15_000, () -> BackendServer.requestsJson().contains("/getConfirmOrder"));
        assertTrue("the order is confirmed with the backend", BackendServer.requestsJson().contains("/getConfirmOrder"));
        JobRun.run(1000);
        // Agree to the rules and press pay, as a user does: nothing is paid.
        ((CheckBox) screen.findViewById(R.id.pay_agreement)).setChecked(true);
        ((PayActivity) screen).payOnClick(screen.findViewById(R.id.pay_ok));
        JobRun.run(2000);
        assertFalse("the member is not VIP after pressing pay", VipHelper.isVip(screen));
    }

    @Test
    public void everyRouteOpensItsScreen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opensAll(home,
                "/coupon/list com.garritro.babyhealth.biz.coupon.CouponActivity",
                "/gift/give com.garritro.babyhealth.biz.gift.GiftGiveActivity",
                "/gift/list com.garritro.babyhealth.biz.gift.GiftListActivity",
                "/pay/ori com.garritro.biz.pay.PayActivity",
                "/pay/prepare com.garritro.biz.vip.ComposePayActivity",
                "/pay/web com.garritro.lib.ui.activity.WebViewSupportPayActivity",
                "/vip/activatecode com.garritro.babyhealth.biz.vip.VipActivateCodeActivity",
                "/vip/buy com.garritro.babyhealth.biz.vip.VipBuyActivity",
                "/vip/category com.garritro.babyhealth.biz.vip.VipCategoryActivity",
                "/vip/center com.garritro.babyhealth.biz.vip.VipCenterActivity",
                "/vip/exclusiveplan com.garritro.babyhealth.biz.vip.VipGrowthPlanActivity",
                "/vip/goodslistnew com.garritro.babyhealth.biz.vip.VipGoodsListActivity",
                "/vip/package_switch com.garritro.babyhealth.biz.vip.VipPackageSwitchActivity",
                "/vip/search com.garritro.babyhealth.biz.vip.VipZoneSearchActivity",
                "/vip/tabhome com.garritro.babyhealth.biz.vip.VipTabHomeActivity",
                "/vip/vip_exclusive_service com.garritro.babyhealth.biz.vip.VipExclusiveServiceActivity",
                "/vip/vipzone com.garritro.babyhealth.biz.vip.VipZoneActivity",
                "/vip/welfarerecommend com.garritro.babyhealth.biz.vip.VipMoreRecommendActivity");
    }
}
