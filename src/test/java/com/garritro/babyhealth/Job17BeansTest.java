package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garritro.babyhealth.api.yuandou.GetYuanDouDetail;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.mine.view.MineSignDialog;
import com.garritro.babyhealth.biz.task.TaskListActivity;
import com.garritro.babyhealth.biz.virtualmoney.MyVirtualMoneyDetailActivity;
import com.garritro.babyhealth.biz.virtualmoney.widget.VirtualMoneyDetailFragment;
import com.garritro.lib.util.ProfileUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job17BeansTest {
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
    public void taskListLoadsAndTheSignDialogSignsIn() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.navigate(home, "/task/list");
        assertEquals(TaskListActivity.class, screen.getClass());
        JobRun.until(15_000, () -> BackendServer.requestsJson().contains("/taskList"));
        assertTrue("the day's tasks are asked of the backend", BackendServer.requestsJson().contains("/taskList"));

        // The sign-in dialog of the mine tab: its sign button signs in through the backend.
        ProfileUtil.setIsSign(false);
        MineSignDialog dialog = new MineSignDialog(screen);
        dialog.show();
        JobRun.idle();
        dialog.findViewById(R.id.sign_btn_view).performClick();
        JobRun.until(15_000, () -> Boolean.TRUE.equals(ProfileUtil.getIsSign()));
        assertTrue("the sign-in reached the backend", BackendServer.requestsJson().contains("/sign/pureSign"));
        assertTrue("the member is signed in today", ProfileUtil.getIsSign());
        dialog.dismiss();

        // The beans earned: the bean detail list is read from the backend.
        Activity beans = run.navigate(screen, "/ymall/bean_detail");
        assertEquals(MyVirtualMoneyDetailActivity.class, beans.getClass());
        JobRun.until(15_000, () -> BackendServer.requestsJson().contains("/getYuandouDetail"));
        assertTrue("the bean detail is asked of the backend", BackendServer.requestsJson().contains("/getYuandouDetail"));

        // A first page of bean records is listed: the detail tab's answer handler appends it to the
        // empty list, whose empty-tip row must not shift where the records go.
        JobRun.run(1000);
        VirtualMoneyDetailFragment detail = null;
        for (Fragment f : ((FragmentActivity) beans).getSupportFragmentManager().getFragments()) {
            if (f instanceof VirtualMoneyDetailFragment) {
                detail = (VirtualMoneyDetailFragment) f;
            }
        }
        detail.onSuccess(new Gson().fromJson("{\"list\":[{\"month\":\"2026-12\",\"list\":[{\"type\":\"签到\",\"yuandou\":\"5\",\"date\":\"12-15\"}]}]}",
                GetYuanDouDetail.GetYuanDouDetailRsp.class), "", "", "", true);
        Adapter rows = detail.getRefreshListView().getRefreshableView().getAdapter();
        boolean listed = false;
        for (int i = 0; i < rows.getCount(); i++) {
            listed |= rows.getItem(i) instanceof GetYuanDouDetail.BeanRecord;
        }
        assertTrue("the bean record is listed", listed);
    }

    @Test
    public void theSignInPageSignsAndTheBalanceKeepsTheReward() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // The sign-in page shows the week's days and signs the member in on opening; the reward opens the slot machine.
        Activity sign = run.navigate(home, "/ymall/sign_detail");
        List<String> shown = JobRun.waitForText(sign, "\u4eca\u65e5");
        assertTrue("the sign-in week: " + shown, shown.contains("\u4eca\u65e5") && shown.contains("\u7b2c7\u5929") && shown.contains("+10"));
        Activity reward = run.follow(run.next(15_000));
        String earned = "\u83b7\u5f97 5 \u56ed\u8c46\uff0c\u53e6\u9001\u4e00\u6b21\u62bd\u5956\u673a\u4f1a";
        shown = JobRun.waitForText(reward, earned);
        assertTrue("the first day's reward: " + shown, shown.contains(earned));
        // The beans page shows the balance the backend kept.
        Activity beans = run.navigate(home, "/ymall/bean");
        shown = JobRun.waitForText(beans, "5");
        assertTrue("the balance is the reward kept: " + shown, shown.contains("5"));
    }
}
