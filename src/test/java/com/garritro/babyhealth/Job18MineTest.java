package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.mine.SelfIntroductionActivity;
import com.garritro.babyhealth.biz.mine.SimpleEditActivity;
import com.garritro.babyhealth.biz.mine.widget.ListLinearLayout;
import com.garritro.babyhealth.biz.mine.UserInfoActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job18MineTest {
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
    public void selfIntroductionSavedShowsOnTheProfile() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity info = fromMine(home, R.id.user_name); // the mine tab's name
        assertEquals(UserInfoActivity.class, info.getClass());
        TextView signature = ((ListLinearLayout) info.findViewById(R.id.information_layout)).getUpdateTextViews()[1];
        JobRun.until(15_000, () -> signature.getText().length() > 0);
        View row = signature;
        while (!(row.getTag() instanceof String)) {
            row = (View) row.getParent();
        }
        JobRun.tap(row);
        Activity intro = run.follow(run.next(5_000));
        assertEquals(SelfIntroductionActivity.class, intro.getClass());
        String text = "I4n" + System.nanoTime() % 100000;
        JobRun.type(intro.findViewById(R.id.m_content_view), text);
        JobRun.tap(intro.findViewById(R.id.m_save_btn));
        JobRun.until(15_000, () -> text.contentEquals(signature.getText()));
        assertEquals("the profile shows the saved introduction", text, signature.getText().toString());

        // 第三方帐号授权 lists the partner sign-ins, none of them authorised.
        JobRun.tap(JobRun.control(JobRun.find(info.getWindow().getDecorView(), "\u7b2c\u4e09\u65b9\u5e10\u53f7\u6388\u6743")));
        Activity partners = run.follow(run.next(5_000));
        List<String> listed = JobRun.waitForText(partners, "\u5fae\u4fe1"); // 微信
        assertTrue("the partner sign-ins, unauthorised: " + listed, listed.containsAll(List.of("QQ", "\u5fae\u4fe1", "\u5fae\u535a"))
                && listed.contains("\u672a\u6388\u6743") && !listed.contains("\u5df2\u6388\u6743"));
        // 支付宝's row opens its page: 支付宝授权 and the button's word, 立即授权, on screen.
        JobRun.tapRow(JobRun.row(JobRun.scrollTo(JobRun.listOnScreen(partners.getWindow().getDecorView()), "\u652f\u4ed8\u5b9d")));
        Activity alipay = run.follow(run.next(5_000));
        List<String> offer = JobRun.waitForText(alipay, "\u7acb\u5373\u6388\u6743");
        assertTrue("支付宝's page offers its authorisation: " + offer, offer.contains("\u7acb\u5373\u6388\u6743") && offer.contains("\u652f\u4ed8\u5b9d\u6388\u6743"));
        JobRun.back(partners);

        // A new head picture: the phone's photo picked in the picker and cropped (the crop screen's OK) is uploaded and
        // kept as the member's.
        java.io.File photo = JobRun.phonePicture("head.png", 90);
        JobRun.tap(info.findViewById(R.id.head_image));
        Intent pick = run.next(5_000);
        assertTrue("the head picture opens the photo picker", pick != null && pick.getBooleanExtra("headerCrop", false));
        Activity picker = run.follow(pick);
        View grid = picker.findViewById(R.id.grid);
        JobRun.until(10_000, () -> grid.findViewWithTag(photo.getPath()) != null);
        JobRun.tap(grid.findViewWithTag(photo.getPath()));
        Intent toCrop = run.next(5_000);
        Activity crop = run.follow(toCrop);
        JobRun.tap(JobRun.find(crop.getWindow().getDecorView(), crop.getString(android.R.string.ok)));
        assertEquals("the crop screen keeps the framed photo", Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(picker).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        JobRun.asked("/newUpload/storage/getUploadConfig");
        JobRun.until(15_000, () -> BackendServer.itemsJson("user").contains("/files/"));
        assertTrue("the member's head picture is the uploaded file: " + BackendServer.itemsJson("user"), BackendServer.itemsJson("user").contains("/files/"));
        JobRun.asked("GET /files/"); // the profile loads the kept picture to show it
    }

    @Test
    public void theFavouritesAreSearchedByKeyword() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // Two articles kept as favourites by the favourite button of each article's screen.
        String jaundice = favourite(home, "101");
        String weekly = favourite(home, "103");

        // The mine tab counts the two favourites; its 收藏 lists them.
        Activity favourites = fromMine(home, R.id.collect_layout, () -> "2".contentEquals(((TextView) home.findViewById(R.id.collect_count)).getText()));
        assertEquals("the mine tab counts the favourites", "2", ((TextView) home.findViewById(R.id.collect_count)).getText().toString());
        List<String> shown = JobRun.waitForText(favourites, weekly);
        assertTrue("the favourites: " + shown, shown.contains(weekly) && shown.contains(jaundice));
        // The user types a keyword and taps search: only the favourite holding it stays.
        JobRun.type(favourites.findViewById(R.id.search_title_edit), "\u5b55\u671f");
        JobRun.tap(favourites.findViewById(R.id.search_btn_view));
        JobRun.until(15_000, () -> JobRun.find(favourites.getWindow().getDecorView(), jaundice) == null);
        shown = JobRun.waitForText(favourites, weekly);
        assertTrue("the favourite holding the keyword, alone: " + shown, shown.contains(weekly) && !shown.contains(jaundice));
    }

    /**
     * 豆豆妈's page, from the home search's 用户 tab: her post list's filter bar reads 搜索, which opens 搜索Ta的妙招;
     * searched for 爬, it lists her 宝宝第一次爬.
     */
    @Test
    public void aMembersPageFiltersAndSearchesHerPosts() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity page = run.memberPage(home, "\u8c46\u8c46", "\u8c46\u8c46\u5988"); // 豆豆, 豆豆妈
        JobRun.waitForText(page, page.getString(R.string.search));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(page.getWindow().getDecorView(), page.getString(R.string.search)));
        Activity posts = run.follow(run.next(5_000));
        assertTrue("搜索 opens her post search", JobRun.waitForText(posts, "\u641c\u7d22Ta\u7684\u5999\u62db").contains("\u641c\u7d22Ta\u7684\u5999\u62db"));
        JobRun.type(posts.findViewById(R.id.search_editor), "\u722c");
        JobRun.tap(posts.findViewById(R.id.search));
        List<String> shown = JobRun.waitForText(posts, "\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u722c");
        assertTrue("her post holding 爬 is listed: " + shown, shown.contains("\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u722c"));
    }

    /** The mine tab, tapped, once its header shows the member (and the condition holds): its control of this id tapped opens a screen. */
    private Activity fromMine(Activity home, int id, java.util.function.BooleanSupplier ready) {
        JobRun.bindable(com.garritro.babyhealth.biz.floatcontroller.FloatControllerService.class);
        JobRun.tap(home.findViewById(R.id.mine_btn));
        View page = JobRun.page(home, com.garritro.babyhealth.biz.home.MineFragment.class).getView();
        TextView name = page.findViewById(R.id.user_name);
        View control = page.findViewById(id);
        JobRun.until(15_000, () -> JobRun.onScreen(control) && name.getText().length() > 0 && ready.getAsBoolean());
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(control);
        return run.follow(run.next(5_000));
    }

    private Activity fromMine(Activity home, int id) {
        return fromMine(home, id, () -> true);
    }

    /** The home tab's baby picture, tapped: the baby list it opens. */
    private Activity babies(Activity home) {
        JobRun.tap(home.findViewById(R.id.home_btn));
        View picture = JobRun.page(home, com.garritro.babyhealth.biz.home.HomeFragment.class).getView().findViewById(R.id.header);
        JobRun.until(15_000, () -> JobRun.onScreen(picture));
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(picture);
        return run.follow(run.next(5_000));
    }

    /** Opens the article and taps its favourite button; returns the article's title as its screen shows it. */
    private String favourite(Activity home, String id) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/knowledge/detail").withString("id", id).navigation(home);
        Activity article = run.follow(run.next(5_000));
        TextView title = article.findViewById(R.id.title);
        View button = article.findViewById(R.id.knowledge_collect_rl);
        JobRun.until(15_000, () -> button.isShown() && title.getText().length() > 0);
        JobRun.run(1_000);
        JobRun.tap(button);
        JobRun.until(15_000, () -> BackendServer.itemsJson("collection").contains("\"" + id + "\""));
        assertTrue("the article " + id + " is kept as a favourite", BackendServer.itemsJson("collection").contains("\"" + id + "\""));
        return title.getText().toString();
    }

    /**
     * A second baby added from the baby list (its add entry, "born", name, birthday, sex, save) and renamed from its
     * card (the baby's info card, its name row, the name editor): the list shows the new name on that baby's card.
     */
    @Test
    public void aBabyAddedFromTheListIsRenamedFromItsCard() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home); // the current baby, unnamed on the setup: the app calls it 宝宝
        Activity babies = babies(home);
        JobRun.waitForText(babies, "\u5b9d\u5b9d");
        JobRun.tap(JobRun.row(JobRun.findOnScreen(babies.getWindow().getDecorView(), "\u6dfb\u52a0\u5b9d\u5b9d"))); // the list's "add a baby" entry
        Activity add = run.follow(run.next(5_000));
        JobRun.tap(add.findViewById(R.id.parenting_layout)); // "the baby is born"
        Activity form = run.follow(run.next(5_000));
        JobRun.type(form.findViewById(R.id.baby_name_value), "\u5c0f\u96ea"); // "Xiaoxue"
        JobRun.tap(form.findViewById(R.id.baby_birthday_layout));
        JobRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)); // the date picker's "done"
        assertTrue("the birthday is chosen", ((TextView) form.findViewById(R.id.baby_birthday_value)).getText().length() > 0);
        JobRun.tap(form.findViewById(R.id.male_view));
        JobRun.tap(form.findViewById(R.id.save_btn));
        JobRun.until(15_000, form::isFinishing);
        assertTrue("saving the new baby closes the form", form.isFinishing());

        // The list again: the new baby's card opens its info card, whose name row opens the name editor.
        babies = babies(home);
        View root = babies.getWindow().getDecorView();
        JobRun.waitForText(babies, "\u5c0f\u96ea");
        JobRun.tap(JobRun.row(JobRun.findOnScreen(root, "\u5c0f\u96ea")).findViewById(R.id.content_layout));
        Activity card = run.follow(run.next(5_000));
        JobRun.tap(card.findViewById(R.id.baby_layout));
        Activity edit = run.follow(run.next(5_000));
        assertEquals(SimpleEditActivity.class, edit.getClass());
        JobRun.type(edit.findViewById(R.id.editText), "\u5c0f\u96ea\u513f");
        JobRun.tap(edit.findViewById(R.id.save_btn));
        JobRun.until(15_000, edit::isFinishing);
        assertEquals("the info card shows the new name", "\u5c0f\u96ea\u513f", ((TextView) card.findViewById(R.id.name_value)).getText().toString());

        JobRun.until(15_000, () -> JobRun.findOnScreen(root, "\u5c0f\u96ea\u513f") != null);
        View renamed = JobRun.row(JobRun.findOnScreen(root, "\u5c0f\u96ea\u513f"));
        assertEquals("the new name is on the boy's card", "\u7537\u5b69", ((TextView) renamed.findViewById(R.id.sex_name)).getText().toString());
        assertNotNull("the current baby keeps its own card", JobRun.findOnScreen(root, "\u5b9d\u5b9d"));
        // The card reads 粉丝号 with the baby's number, the 宝宝帐号 its info card shows.
        String number = ((TextView) renamed.findViewById(R.id.fans_no)).getText().toString();
        assertTrue("the card's 粉丝号 " + number + " is the info card's", JobRun.findOnScreen(renamed, "\u7c89\u4e1d\u53f7") != null
                && !number.isEmpty() && JobRun.findOnScreen(card.getWindow().getDecorView(), number) != null);

        // A post left in the editor and saved as a draft: the mine tab's 草稿 lists it; its edit control opens it in the
        // editor, and once that is left, its delete control (confirmed) removes it.
        String text = "Draft of the first tooth";
        Activity editor = run.opens(home, "/coup/edit", com.garritro.babyhealth.biz.coup.CoupCreateActivity.class);
        JobRun.type(editor.findViewById(R.id.content_editor), text);
        JobRun.tap(editor.findViewById(R.id.btn_left));
        JobRun.tap(JobRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.coup_save)));
        JobRun.tap(home.findViewById(R.id.mine_btn));
        View minePage = JobRun.page(home, com.garritro.babyhealth.biz.home.MineFragment.class).getView();
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(minePage, "\u8349\u7a3f"))); // 草稿
        Activity drafts = run.follow(run.next(5_000));
        JobRun.waitForText(drafts, text);
        View draft = JobRun.row(JobRun.findOnScreen(drafts.getWindow().getDecorView(), text));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(draft.findViewById(R.id.edit));
        Activity reopened = run.follow(run.next(5_000));
        assertEquals("the draft opens in the editor", text, ((TextView) reopened.findViewById(R.id.content_editor)).getText().toString());
        JobRun.tap(reopened.findViewById(R.id.btn_left));
        JobRun.tap(draft.findViewById(R.id.delete));
        JobRun.tap(JobRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), drafts.getString(R.string.ok)));
        JobRun.waitForText(drafts, drafts.getString(R.string.my_draft_empty));
        assertNull("the draft deleted is gone", JobRun.findOnScreen(drafts.getWindow().getDecorView(), text));
    }

    /**
     * With the personal page open, the user edits the nickname (its edit-profile entry, the profile's nickname row, the
     * name editor, save):
     * back on the personal page, its header shows the new name in place of the old one.
     */
    @Test
    public void aNicknameEditedShowsOnTheOpenPersonalPage() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity page = fromMine(home, R.id.head_image); // the mine tab's head picture: the member's personal page
        String editInfo = page.getString(R.string.user_home_edit_info);
        JobRun.waitForText(page, editInfo);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(page.getWindow().getDecorView(), editInfo)); // the page's own "edit profile"
        Activity info = run.follow(run.next(5_000));
        TextView nickname = ((ListLinearLayout) info.findViewById(R.id.information_layout)).getUpdateTextViews()[0];
        JobRun.until(15_000, () -> nickname.getText().length() > 0);
        String old = nickname.getText().toString();
        assertTrue("the personal page shows the nickname " + old, JobRun.waitForText(page, old).contains(old));
        View row = nickname;
        while (!(row.getTag() instanceof String)) {
            row = (View) row.getParent();
        }
        JobRun.tap(row);
        Activity edit = run.follow(run.next(5_000));
        assertEquals(SimpleEditActivity.class, edit.getClass());
        String name = "P4n" + System.nanoTime() % 100000;
        JobRun.type(edit.findViewById(R.id.editText), name);
        JobRun.tap(edit.findViewById(R.id.save_btn));
        JobRun.until(15_000, edit::isFinishing);
        List<String> shown = JobRun.waitForText(page, name);
        assertTrue("the personal page shows the new nickname, not the old: " + shown, shown.contains(name) && !shown.contains(old));

        // Another account logged in on the phone, the profile's 切换帐号 lists her first one: its switch button opens
        // the home as that member.
        run.login(home);
        Activity profile = fromMine(home, R.id.user_name);
        JobRun.tap(profile.findViewById(R.id.switch_view));
        Activity mine = run.follow(run.next(5_000));
        JobRun.until(15_000, () -> JobRun.shown(mine.getWindow().getDecorView(), R.id.switch_flag) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.shown(mine.getWindow().getDecorView(), R.id.switch_flag));
        Activity switched = run.follow(run.next(15_000));
        JobRun.tap(switched.findViewById(R.id.mine_btn));
        TextView member = JobRun.page(switched, com.garritro.babyhealth.biz.home.MineFragment.class).getView().findViewById(R.id.user_name);
        JobRun.until(15_000, () -> name.contentEquals(member.getText()));
        assertEquals("the home shows the member switched to", name, member.getText().toString());
    }
}
