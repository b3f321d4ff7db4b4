package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import backend.BackendServer;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.home.SettingHeaderBgActivity;
import com.garritro.babyhealth.biz.mine.view.UserHomePageHeaderView;
import com.garritro.babyhealth.biz.slotmachine.SlotMachineActivity;
import com.garritro.babyhealth.biz.talents.RankingListActivity;
import com.garritro.babyhealth.biz.tool.AllToolActivity;
import com.garritro.babyhealth.biz.tool.widget.ToolItemView;
import com.garritro.babyhealth.biz.reminded.RemindedListActivity;
import com.garritro.lib.util.UserInforUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Job 28: the tools list shows the backend's tools and a tapped tool opens its page; the ranking shows the backend's
 * rows; the slot machine draws a prize; a header background is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class Job28ToolsTest {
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
    public void toolListOpensAToolAndTheRankingShowsItsRows() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity tools = run.opens(home, "/tool/tool_list", AllToolActivity.class);
        List<String> shown = JobRun.waitForText(tools, "\u75ab\u82d7"); // "vaccine"
        assertTrue("the list shows the backend's tool group and tools: " + shown,
                shown.contains("\u5e38\u7528\u5de5\u5177") && shown.contains("\u8bb0\u5f55") && shown.contains("\u75ab\u82d7"));
        // The user taps the vaccine tool: its skip model opens the vaccine list.
        View tool = JobRun.findOnScreen(tools.getWindow().getDecorView(), "\u75ab\u82d7");
        assertNotNull("the vaccine tool is on screen", tool);
        while (!(tool instanceof ToolItemView)) {
            tool = (View) tool.getParent();
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(tool);
        Intent started = run.next(5_000);
        assertNotNull("tapping a tool opens its page", started);
        assertEquals(RemindedListActivity.class.getName(), started.getComponent().getClassName());

        // A member's post, liked and kept as a favourite by another member on its page: the ranking's 获赞榜 and
        // 收藏榜 list her with the one like and the one favourite on their 近7日榜 (their 昨日榜 ranks the day before).
        String author = UserInforUtil.getNickName();
        String title = "Our bath time";
        Activity post = run.likedPost(home, title, "Ten minutes, warm water.");
        JobRun.tap(post.findViewById(R.id.bottom_favorite));
        JobRun.until(15_000, () -> BackendServer.itemsJson("collection").contains(title));

        Activity rank = run.opens(home, "/tool/rank", RankingListActivity.class);
        List<String> likes = board(rank, "\u83b7\u8d5e\u699c", 1, author); // 获赞榜
        assertTrue("the likes' board lists her with her one like: " + likes, likes.contains(author) && likes.contains("1"));
        List<String> favourites = board(rank, "\u6536\u85cf\u699c", 3, author); // 收藏榜
        assertTrue("the favourites' board lists her with her one favourite: " + favourites,
                favourites.contains(author) && favourites.contains("1"));
    }

    /**
     * The board's tab tapped: once its list shows on screen with the caller's own row at its head (its answer come),
     * its 近7日榜 tapped: the texts of the member's row once the list shows it (scrolled to), or none.
     */
    private static List<String> board(Activity rank, String tab, int page, String member) {
        JobRun.tap(JobRun.control(JobRun.find(rank.getWindow().getDecorView(), tab)));
        androidx.viewpager.widget.ViewPager pager = rank.findViewById(R.id.ranking_vp);
        ListView[] shown = new ListView[1];
        JobRun.until(15_000, () -> {
            JobRun.frame(rank); // the pager scrolls to the tab as it draws
            shown[0] = JobRun.listOnScreen(rank.getWindow().getDecorView());
            Rect seen = new Rect();
            return pager.getCurrentItem() == page && shown[0] != null && shown[0].getGlobalVisibleRect(seen)
                    && seen.width() == shown[0].getWidth() && JobRun.findOnScreen(shown[0], UserInforUtil.getNickName()) != null;
        });
        assertNotNull("the board shows the caller's own row", JobRun.findOnScreen(shown[0], UserInforUtil.getNickName()));
        JobRun.tap(JobRun.findOnScreen(shown[0], rank.getString(R.string.ranking_recently)));
        List<String> texts = new java.util.ArrayList<>();
        JobRun.until(15_000, () -> {
            for (int i = 0; i < shown[0].getCount() && texts.isEmpty(); i++) {
                shown[0].setSelection(i);
                JobRun.idle();
                View row = JobRun.findOnScreen(shown[0], member);
                if (row != null) {
                    JobRun.collect(JobRun.row(row), texts);
                }
            }
            return !texts.isEmpty();
        });
        return texts;
    }

    /**
     * The talents page heads with the rank boards, which turn by themselves, but not under a finger resting on them,
     * also after the page was loaded again (its talents list failed once, and the user tapped the error page).
     */
    @Test
    public void theTalentsRankBoardsHoldStillUnderAFinger() throws InterruptedException {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        BackendServer.failNext("/userInfor/talent/findTalents");
        Activity talents = run.navigate(home, "/discovery/talents");
        String error = talents.getString(R.string.server_error);
        JobRun.waitForText(talents, error);
        JobRun.run(1_000); // the rank boards of the first load turning
        androidx.viewpager.widget.ViewPager boards = talents.findViewById(R.id.rank_viewpager);
        androidx.viewpager.widget.PagerAdapter first = boards.getAdapter();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(talents.getWindow().getDecorView(), error)));
        JobRun.until(15_000, () -> boards.getAdapter() != first // the reload's boards
                && JobRun.onScreen(boards) && JobRun.findOnScreen(boards, "\u8c46\u8c46\u5988") != null);
        assertTrue("the reloaded rank boards show their first talent",
                boards.getAdapter() != first && JobRun.findOnScreen(boards, "\u8c46\u8c46\u5988") != null);
        int shown = boards.getCurrentItem();
        Thread.sleep(4_500); // the screen busy past the boards' turn, so a turn is on its way when the finger lands
        JobRun.touch(boards, 0.5f, 5_000); // longer than the boards' turn
        assertEquals("the board under the finger stays", shown, boards.getCurrentItem());
    }

    /**
     * The mine tab's bean row opens the sign-in page, which signs the member in; its reward (5 beans and a draw) opens the slot machine: pulling the lever draws, the reels
     * stop and the result shows the prize the server drew; the next member to sign in sees her prize in the slot
     * machine's winners' list.
     */
    @Test
    public void theSlotMachineDrawsAPrizeAfterTheSignIn() {
        // The display's frames come with the clock (the winners' list scrolls without end, frame after frame).
        ShadowChoreographer.setPaused(true);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity slot = signIn(home);
        String earned = "\u83b7\u5f97 5 \u56ed\u8c46\uff0c\u53e6\u9001\u4e00\u6b21\u62bd\u5956\u673a\u4f1a";
        assertTrue("the first day's reward", JobRun.waitForText(slot, earned).contains(earned));
        View lever = slot.findViewById(R.id.slotmachine_lottery);
        JobRun.until(5_000, () -> JobRun.onScreen(lever)); // laid out at the next frame
        JobRun.tap(lever);
        TextView result = slot.findViewById(R.id.slotmachine_result_text);
        JobRun.until(20_000, () -> JobRun.onScreen(result));
        String shown = result.getText().toString();
        assertTrue("the result shows the prize drawn: " + shown, JobRun.onScreen(result)
                && shown.matches("\u606d\u559c\u62bd\u4e2d \\d+ \u56ed\u8c46")); // "won N beans"

        String win = UserInforUtil.getNickName() + " \u62bd\u4e2d\u4e86 " + shown.replaceAll("\\D", "") + "\u56ed\u8c46";
        run.login(home);
        View again = signIn(home).getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(again, win) != null);
        assertNotNull("the winners' list shows the member's prize: " + win, JobRun.findOnScreen(again, win));
    }

    /** The mine tab's bean row, tapped: the sign-in page signs the member in and opens the slot machine. */
    private Activity signIn(Activity home) {
        JobRun.tap(home.findViewById(R.id.main_tab4));
        View beans = home.findViewById(R.id.bean_layout);
        JobRun.until(15_000, () -> JobRun.onScreen(beans));
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(beans);
        run.follow(run.next(5_000));
        Activity slot = run.follow(run.next(15_000));
        assertEquals(SlotMachineActivity.class, slot.getClass());
        return slot;
    }

    /**
     * The header backgrounds: the member's own page (the mine tab's head picture), its cover tapped, offers the
     * server's pictures; 完成 before a pick saves none and asks for one; the user picks one, the preview shows it, and
     * 完成 saves it and closes the screen, back on the
     * page that shows it as its cover; the baby's background (the bundled five, then the server's) saves a server
     * picture under its key.
     */
    @Test
    public void aServersHeaderBackgroundIsPickedAndSaved() {
        JobRun.bindable(com.garritro.babyhealth.biz.floatcontroller.FloatControllerService.class); // the record tab binds it
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        ImageView cover = cover(home);
        assertNull("a new member's page has no cover picture yet", cover.getDrawable());
        JobRun.tap(cover);
        android.app.Dialog coverDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(coverDialog.findViewById(R.id.title_view)); // the dialog's change-picture entry
        Activity screen = run.follow(run.next(5_000));
        assertEquals(SettingHeaderBgActivity.class, screen.getClass());
        GridView grid = screen.findViewById(R.id.img_grid);
        ImageView preview = screen.findViewById(R.id.header_img);
        JobRun.until(15_000, () -> grid.getChildCount() == 4 && wide(picture(grid.getChildAt(3))));
        assertEquals("the server's four pictures", 4, grid.getChildCount());
        assertFalse("the preview shows none of them first", wide(preview));
        JobRun.tap(screen.findViewById(R.id.finish_btn)); // 完成 before any pick
        JobRun.run(3_000);
        assertFalse("nothing picked, nothing is saved: the screen stays", screen.isFinishing());
        assertEquals("\u8fd8\u6ca1\u6709\u9009\u62e9\u56fe\u7247\uff01", org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); // 还没有选择图片！

        pick(grid, 1); // the server's second picture
        JobRun.until(5_000, () -> wide(preview));
        assertTrue("the preview shows the picked picture", wide(preview));

        JobRun.tap(screen.findViewById(R.id.finish_btn));
        JobRun.until(15_000, screen::isFinishing);
        assertTrue("the pick is saved and the screen closes", screen.isFinishing());
        JobRun.until(15_000, () -> cover.getDrawable() != null); // the member's page, under it, shows it at once
        assertTrue("the page's cover shows the picked picture", JobRun.onScreen(cover) && cover.getDrawable() != null);
        JobRun.back((Activity) cover.getContext()); // back from the page

        // The baby's background (type 3): the five bundled pictures, then the server's; its second is saved by its key.
        run.addBaby(home);
        JobRun.tap(home.findViewById(R.id.record_btn)); // the record tab's header: its change-background button
        View change = home.findViewById(R.id.baby_bg_btn);
        JobRun.until(10_000, () -> JobRun.onScreen(change));
        ImageView babyCover = home.findViewById(R.id.cover_bg);
        assertFalse("the header shows its bundled picture first", wide(babyCover));
        JobRun.tap(change);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView changeCover = (TextView) JobRun.findOnScreen(ask.getWindow().getDecorView(), "\u66f4\u6362\u5c01\u9762"); // 更换封面
        assertTrue("its 更换封面 has the width of its line: " + (changeCover == null ? "not shown" : changeCover.getWidth() + " px"),
                changeCover != null && changeCover.getWidth() >= changeCover.getTextSize() * changeCover.getText().length());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(changeCover); // the dialog's change-picture entry
        Activity baby = run.follow(run.next(5_000));
        GridView babyGrid = baby.findViewById(R.id.img_grid);
        JobRun.until(15_000, () -> babyGrid.getChildCount() == 9);
        pick(babyGrid, 6);
        JobRun.tap(baby.findViewById(R.id.finish_btn));
        JobRun.until(15_000, baby::isFinishing);
        assertTrue("the baby's pick is saved and the screen closes", baby.isFinishing());
        assertTrue("as the server picture's address", BackendServer.itemsJson("child").contains("/img/bb2.png\""));
        JobRun.until(15_000, () -> wide(babyCover));
        assertTrue("the record tab's header shows the picked picture", JobRun.onScreen(babyCover) && wide(babyCover));
    }

    /** The cover of the member's own page, which the mine tab's head picture opens, on screen. */
    private ImageView cover(Activity home) {
        JobRun.tap(home.findViewById(R.id.mine_btn));
        View head = home.findViewById(R.id.head_image);
        JobRun.until(10_000, () -> JobRun.onScreen(head));
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(head);
        Activity page = run.follow(run.next(5_000));
        JobRun.until(15_000, () -> find(page.getWindow().getDecorView(), UserHomePageHeaderView.class) != null); // its head comes with the page's answer
        UserHomePageHeaderView header = (UserHomePageHeaderView) find(page.getWindow().getDecorView(), UserHomePageHeaderView.class);
        assertNotNull("the head picture opens the member's page", header);
        ImageView cover = header.getDataBinding().personalPageImage;
        JobRun.until(15_000, () -> JobRun.onScreen(cover));
        return cover;
    }

    /** The first view of that class inside the view, or null. */
    private static View find(View v, Class<?> cls) {
        if (cls.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) v).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The user taps the grid's picture at that position, scrolled on screen. */
    private static void pick(GridView grid, int position) {
        View cell = grid.getChildAt(position);
        cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
        JobRun.idle();
        assertTrue("the picked picture is on screen", JobRun.onScreen(cell));
        JobRun.tapRow(cell);
    }

    private static ImageView picture(View cell) {
        return cell == null ? null : cell.findViewById(R.id.img_view);
    }

    /** Whether the image view shows a picture of the server's backgrounds' shape (360x160). */
    private static boolean wide(ImageView view) {
        if (view == null || !(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return Math.abs(b.getWidth() * 160 - b.getHeight() * 360) <= 2 * 360;
    }
}
