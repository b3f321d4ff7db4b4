package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.garritro.babyhealth.biz.consult.ConsultChatActivity;
import com.garritro.babyhealth.biz.consult.ConsultDoctorDetailActivity;
import com.garritro.babyhealth.biz.consult.im.BaseImHelper;
import com.garritro.babyhealth.biz.consult.im.widget.ChatRowBase;
import com.garritro.babyhealth.biz.consult.ConsultSearchActivity;
import com.garritro.babyhealth.biz.consult.MyConsultActivity;
import com.garritro.babyhealth.biz.home.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import backend.BackendServer;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import com.alibaba.android.arouter.launcher.ARouter;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Job09ConsultTest {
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
    public void expertChoiceShowsTheServersDoctorsAndOpensOne() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.navigate(home, "/consult/select_expert");
        assertEquals(com.garritro.babyhealth.biz.consult.ConsultSelectExpertActivity.class, screen.getClass());
        List<String> texts = JobRun.waitForText(screen, "王医生");
        assertTrue("the screen shows the server's item: " + texts, texts.contains("王医生"));
        // A tap on the doctor (the list's own item click) opens the doctor's page.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(screen.getWindow().getDecorView(), "王医生");
        Activity doctor = run.follow(run.next(5_000));
        assertEquals(ConsultDoctorDetailActivity.class, doctor.getClass());
        // The stand-in's seed gives no doctor detail fields, so the page is checked for asking the stand-in for them.
        JobRun.until(15_000, () -> backend.BackendServer.requestsJson().contains("/consult/expertDoctor/getDoctorDetails"));
        String requests = backend.BackendServer.requestsJson();
        assertTrue("the doctor page asks for the doctor: " + requests, requests.contains("/consult/expertDoctor/getDoctorDetails"));
    }

    /**
     * A message typed and sent in a consultation's chat goes out through the IM service and shows as sent (no sending
     * or failed mark on its row); the chat opened again from my consultations reads it back.
     */
    @Test
    public void aSentConsultMessageShowsAsSentAndIsReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        run.login(home);
        run.addBaby(home);
        String text = "\u5b9d\u5b9d\u53d1\u70e7\u4e24\u5929\u4e86"; // "the baby has had a fever for two days"
        Activity chat = run.follow(submit(home, "\u738b\u533b\u751f", "\u5b9d\u5b9d\u591c\u91cc\u603b\u54ed\u600e\u4e48\u529e"));
        JobRun.until(15_000, () -> BaseImHelper.getInstance(app).isLoggedIn());
        JobRun.type(chat.findViewById(R.id.consult_chat_edit), text);
        View send = chat.findViewById(R.id.consult_chat_send);
        JobRun.until(5_000, send::isShown);
        JobRun.tap(send);
        View page = chat.getWindow().getDecorView();
        JobRun.until(15_000, () -> sent(page, text));
        assertTrue("the message shows as sent", sent(page, text));

        run.closeAll();
        Activity again = openChat(run.open(MainActivity.class, new Intent(app, MainActivity.class)));
        View reopened = again.getWindow().getDecorView();
        JobRun.until(15_000, () -> sent(reopened, text));
        assertTrue("the chat opened again reads the message back", sent(reopened, text));
    }

    /**
     * A picture sent in the chat whose upload fails shows the failed mark; in the chat opened again, its failed mark
     * tapped sends it again, and it shows as sent.
     */
    @Test
    public void aFailedPictureIsResentFromTheChatOpenedAgain() {
        java.io.File picture = JobRun.phonePicture("rash.png", 8);
        Application app = RuntimeEnvironment.getApplication();
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        run.login(home);
        run.addBaby(home);
        Activity chat = run.follow(submit(home, "\u738b\u533b\u751f", "\u5b9d\u5b9d\u8eab\u4e0a\u8d77\u75b9\u5b50")); // "the baby has a rash"
        JobRun.until(15_000, () -> BaseImHelper.getInstance(app).isLoggedIn());
        BackendServer.failNext("/newUpload/storage/getUploadConfig");
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(app).clearNextStartedActivities();
        JobRun.tap(chat.findViewById(R.id.consult_chat_more));
        Intent toPicker = run.next(5_000);
        Activity picker = run.follow(toPicker);
        View grid = picker.findViewById(R.id.grid);
        JobRun.until(10_000, () -> grid.findViewWithTag(picture.getPath()) != null);
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(grid.findViewWithTag(picture.getPath())); // its preview, whose 确定 picks it
        View pick = picker.findViewById(R.id.select_preview).findViewById(R.id.single_confirm);
        JobRun.until(5_000, () -> JobRun.onScreen(pick));
        JobRun.run(1_000);
        JobRun.tap(pick);
        shadowOf(chat).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        JobRun.until(15_000, () -> pictureShows(chat.getWindow().getDecorView(), true));
        assertTrue("the picture whose upload failed shows the failed mark", pictureShows(chat.getWindow().getDecorView(), true));

        run.closeAll();
        View again = openChat(run.open(MainActivity.class, new Intent(app, MainActivity.class))).getWindow().getDecorView();
        JobRun.until(15_000, () -> pictureShows(again, true));
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(pictureRow(again).findViewById(R.id.msg_status));
        JobRun.until(15_000, () -> pictureShows(again, false));
        assertTrue("the picture resent shows as sent", pictureShows(again, false));
    }

    /** The picture's chat row on screen, or null. */
    private static View pictureRow(View v) {
        if (v instanceof com.garritro.babyhealth.biz.consult.im.widget.ChatRowImage) {
            return v.isShown() ? v : null;
        }
        View row = null;
        for (int i = 0; row == null && v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            row = pictureRow(((android.view.ViewGroup) v).getChildAt(i));
        }
        return row;
    }

    /** The picture's chat row shows the failed mark (failed), or neither it nor the sending progress. */
    private static boolean pictureShows(View page, boolean failed) {
        View row = pictureRow(page);
        return row != null && (failed ? row.findViewById(R.id.msg_status).isShown()
                : !row.findViewById(R.id.msg_status).isShown() && !row.findViewById(R.id.progress_bar).isShown());
    }

    /**
     * The consultation's chat, opened again as the user does: the doctor's consult button, which says a consultation
     * is in progress, its 查看我的咨询, and the consultation's row in my consultations.
     */
    private Activity openChat(Activity home) {
        Activity page = doctorPage(home, "\u738b\u533b\u751f");
        View consult = page.findViewById(R.id.go_consult_layout);
        JobRun.until(15_000, consult::isEnabled);
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(consult);
        String inProgress = "\u60a8\u6709\u6b63\u5728\u8fdb\u884c\u7684\u54a8\u8be2";
        JobRun.until(15_000, () -> ShadowDialog.getLatestDialog() != null
                && JobRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), inProgress) != null);
        View asked = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull("the consult button says a consultation is in progress", JobRun.find(asked, inProgress));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.find(asked, "\u67e5\u770b\u6211\u7684\u54a8\u8be2"));
        View mine = run.follow(run.next(5_000)).getWindow().getDecorView();
        String row = "\u738b\u533b\u751f  \u513f\u79d1"; // the doctor and department
        JobRun.until(15_000, () -> JobRun.findOnScreen(mine, row) != null);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(mine, row);
        Activity chat = run.follow(run.next(5_000));
        assertEquals(ConsultChatActivity.class, chat.getClass());
        return chat;
    }

    /** The doctor's page, opened as the user does: the mine tab's clinic, its hospital, the doctor's row there. */
    private Activity doctorPage(Activity home, String doctor) {
        JobRun.tap(home.findViewById(R.id.mine_btn));
        String hospital = "\u5e02\u5987\u5e7c\u4fdd\u5065\u9662";
        JobRun.until(10_000, () -> JobRun.find(home.findViewById(R.id.yxy_clinic_layout), hospital) != null);
        JobRun.run(1_000); // the tab's later answers lay it out again
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.find(home.findViewById(R.id.yxy_clinic_layout), hospital)));
        View doctors = run.follow(run.next(5_000)).getWindow().getDecorView();
        JobRun.until(10_000, () -> JobRun.list(doctors) != null && JobRun.list(doctors).getCount() > 2);
        JobRun.scrollTo(JobRun.list(doctors), doctor);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(doctors, doctor);
        Activity page = run.follow(run.next(5_000));
        assertEquals(ConsultDoctorDetailActivity.class, page.getClass());
        return page;
    }

    /** The text's chat row is on screen and shows neither the sending progress nor the failed mark. */
    private static boolean sent(View page, String text) {
        View row = JobRun.find(page, text);
        while (row != null && !(row instanceof ChatRowBase)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        return row != null && row.isShown() && !row.findViewById(R.id.msg_status).isShown()
                && !row.findViewById(R.id.progress_bar).isShown();
    }

    /**
     * My consultations (/consult/my) read the backend's answer: the user who has none is told so, not shown a server error;
     * its consult-card button opens the card screen (/consult/card).
     */
    @Test
    public void myConsultationsReadTheBackendsAnswer() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.opens(home, "/consult/my", MyConsultActivity.class);
        String none = "\u8fd8\u6ca1\u6709\u5386\u53f2\u54a8\u8be2\u5462"; // "no consultations yet"
        List<String> texts = JobRun.waitForText(screen, none);
        assertTrue("the screen says there are no consultations yet: " + texts, texts.contains(none));
        assertFalse("and shows no server error: " + texts, texts.contains(screen.getString(R.string.server_error)));
        // Its consult-card button opens the user's cards, which tell the user who has none so.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.find(screen.getWindow().getDecorView(), "\u54a8\u8be2\u5361")); // "consult cards"
        Activity cards = run.follow(run.next(5_000));
        String noCards = "\u8fd9\u91cc\u6ca1\u6709\u4f7f\u7528\u4e2d\u7684\u54a8\u8be2\u5361\u54e6"; // "no consult card in use here"
        List<String> shown = JobRun.waitForText(cards, noCards);
        assertTrue("the card screen says there is no card in use: " + shown, shown.contains(noCards));
    }

    /**
     * A consultation started with the free doctor, opened in the expert chat as a push or link opens it (by its id):
     * the title bar's right button opens the consultation's menu, which offers to end it, as it is in progress.
     */
    @Test
    public void theExpertChatsMenuOffersToEndTheConsultationInProgress() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        String id = submit(home, "\u738b\u533b\u751f", "\u5b9d\u5b9d\u591c\u91cc\u603b\u54ed\u600e\u4e48\u529e").getStringExtra("id");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/consult/expertchat").withString("id", id).navigation(home);
        Activity chat = run.follow(run.next(5_000));
        JobRun.asked("/expertConsult/getConsultDetails");
        String end = "\u7ed3\u675f\u672c\u6b21\u54a8\u8be2"; // "end this consultation"
        JobRun.until(5_000, () -> {
            JobRun.tap(JobRun.shown(chat.getWindow().getDecorView(), R.id.btn_right));
            return JobRun.dialogShows(end);
        });
        assertTrue("the menu offers to end the consultation", JobRun.dialogShows(end));
    }

    @Test
    public void anOfflineDoctorsConsultButtonSaysTheDoctorIsOffline() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // A paid doctor who is offline: the price, and the tap says so instead of opening the consultation's form.
        ARouter.getInstance().build("/consult/doctordetail").withString("id", "503").navigation(home);
        Activity offline = run.follow(run.next(5_000));
        List<String> shown = JobRun.waitForText(offline, "\u9a6c\u4e0a\u54a8\u8be2 \u00a549");
        assertTrue("the doctor's price: " + shown, shown.contains("\u9a6c\u4e0a\u54a8\u8be2 \u00a549"));
        JobRun.tap(offline.findViewById(R.id.go_consult_layout));
        String offlineText = "\u533b\u751f\u4e0d\u5728\u7ebf\uff0c\u4e0a\u7ebf\u540e\u56de\u590d";
        JobRun.until(5_000, () -> JobRun.dialogShows(offlineText));
        assertTrue("the dialog says the doctor is offline", JobRun.dialogShows(offlineText));
    }

    @Test
    public void theHotDoctorsAreListedByCategory() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity hot = run.navigate(home, "/consult/hot");
        List<String> shown = JobRun.waitForText(hot, "\u738b\u533b\u751f");
        assertTrue("the categories, and the first one's doctors: " + shown, shown.contains("\u513f\u79d1")
                && shown.contains("\u5987\u4ea7\u79d1") && shown.contains("\u738b\u533b\u751f"));
    }

    /**
     * A doctor's name typed into the doctor search and searched finds that doctor and no other, his title and department
     * one space apart; a name then searched that finds none says so over the last search's rows, which no longer show.
     */
    @Test
    public void theDoctorSearchFindsTheTypedName() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity search = run.opens(home, "/consult/search", ConsultSearchActivity.class);
        JobRun.type(search.findViewById(R.id.search_title_edit), "\u674e"); // "Li"
        JobRun.tap(JobRun.find(search.getWindow().getDecorView(), search.getString(R.string.search)));
        List<String> shown = JobRun.waitForText(search, "\u674e\u533b\u751f");
        assertTrue("the doctor named so is found: " + shown, shown.contains("\u674e\u533b\u751f"));
        assertFalse("and no other: " + shown, shown.contains("\u738b\u533b\u751f") || shown.contains("\u9648\u533b\u751f"));
        // Its title and department, with no designation between them, show one space apart.
        assertTrue("the title, then the department: " + shown, shown.contains("\u526f\u4e3b\u4efb\u533b\u5e08 \u4ea7\u79d1"));
        JobRun.type(search.findViewById(R.id.search_title_edit), "\u5f20\u533b\u751f"); // "Dr Zhang": no such doctor
        JobRun.tap(JobRun.find(search.getWindow().getDecorView(), search.getString(R.string.search)));
        String none = "\u627e\u4e0d\u5230\u76f8\u5173\u5185\u5bb9\uff0c\u6362\u4e2a\u5173\u952e\u8bcd\u5427"; // nothing found
        JobRun.waitForText(search, none);
        View empty = (View) JobRun.findOnScreen(search.getWindow().getDecorView(), none).getParent(); // drawn over the list
        View stale = JobRun.find(search.getWindow().getDecorView(), "\u674e\u533b\u751f");
        android.graphics.Rect row = new android.graphics.Rect();
        android.graphics.Rect over = new android.graphics.Rect();
        assertTrue("the last search's row no longer shows", stale == null || stale.getGlobalVisibleRect(row)
                && empty.getGlobalVisibleRect(over) && over.contains(row) && empty.getBackground() != null
                && empty.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
    }

    /**
     * A question submitted to the free doctor starts the consultation: its chat opens in progress, and "my consultations"
     * list it, whose row opens the chat with the question once; submitted to a paid doctor, it opens the pay page with
     * the doctor's price.
     */
    @Test
    public void aSubmittedQuestionStartsAFreeConsultationOrGoesToPay() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        String question = "\u5b9d\u5b9d\u591c\u91cc\u603b\u54ed\u600e\u4e48\u529e"; // "the baby cries at night"
        Activity chat = run.follow(submit(home, "\u738b\u533b\u751f", question));
        assertEquals("the free doctor's consultation opens its chat", ConsultChatActivity.class, chat.getClass());
        JobRun.until(15_000, () -> sent(chat.getWindow().getDecorView(), question));
        assertTrue("the chat showed the question in progress", sent(chat.getWindow().getDecorView(), question)
                && !JobRun.waitForText(chat, question).contains(chat.getString(R.string.consult_chat_title_stop)));
        Activity again = openChat(home); // my consultations list it
        JobRun.run(2_000);
        List<String> reread = JobRun.waitForText(again, question);
        assertEquals("the reopened chat shows the question once: " + reread, 1, java.util.Collections.frequency(reread, question));

        Intent pay = submit(home, "\u674e\u533b\u751f", question);
        assertEquals("the paid doctor's question goes to pay", "com.garritro.biz.pay.PayActivity", pay.getComponent().getClassName());
        List<String> shown = JobRun.waitForText(run.follow(pay), "29.90");
        assertTrue("the pay page shows the doctor's price: " + shown, shown.contains("29.90"));
    }

    /** The question typed on the doctor's consultation form and submitted; returns the screen the answer opens. */
    private Intent submit(Activity home, String doctor, String question) {
        Activity page = doctorPage(home, doctor);
        View consult = page.findViewById(R.id.go_consult_layout);
        JobRun.until(15_000, consult::isEnabled);
        JobRun.run(1_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(consult);
        Activity form = run.follow(run.next(5_000));
        JobRun.type(form.findViewById(R.id.consult_new_edit), question);
        View ok = form.findViewById(R.id.consult_new_ok);
        JobRun.until(15_000, ok::isEnabled);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(ok);
        JobRun.asked("/consult/expertOrder/payConfirmBefore");
        Intent next = run.next(5_000);
        assertNotNull("submitting opens the next screen", next);
        return next;
    }

    /**
     * The consult home's button shows the server's text for the member (not a member: nviptext) and its tap asks to start;
     * its list shows the consultation cases, and a case's row opens the case with the doctor's conclusion.
     */
    @Test
    public void theConsultHomesButtonShowsTheServersText() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        Activity consult = run.opens(home, "/consult/main", "BabyConsultActivity");
        String text = "\u5411\u533b\u751f\u63d0\u95ee"; // the stand-in's nviptext: "ask a doctor"
        View root = consult.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, text) != null);
        View button = JobRun.findOnScreen(root, text);
        assertNotNull("the consult home's button shows the server's text", button);
        assertEquals(R.id.consult_main_add, button.getId());
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(button);
        JobRun.asked("/im/isbegin");
        String question = "\u5b9d\u5b9d\u53d1\u70e738.5\u5ea6\uff0c\u7cbe\u795e\u8fd8\u597d\uff0c\u9700\u8981\u53bb\u533b\u9662\u5417\uff1f"; // "fever, should we go to hospital?"
        JobRun.until(5_000, () -> JobRun.findOnScreen(root, question) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(root, question);
        Activity detail = run.follow(run.next(5_000));
        String conclusion = "\u5148\u7269\u7406\u964d\u6e29\uff0c\u591a\u559d\u6c34\uff1b\u6301\u7eed\u9ad8\u70e7\u8d85\u8fc7\u4e09\u5929\u6216\u7cbe\u795e\u5dee\u8981\u53ca\u65f6\u5c31\u533b\u3002";
        List<String> shown = JobRun.waitForText(detail, conclusion);
        assertNotNull("the case's page shows the doctor's conclusion: " + shown, JobRun.findOnScreen(detail.getWindow().getDecorView(), conclusion));
    }

    /**
     * An expert's page (a doctor who is a member) heads with the doctor's name, identification and intro, lists the
     * expert's posts (the pinned one tagged), and its consult button opens the doctor's consultation page.
     */
    @Test
    public void anExpertsPageShowsTheDoctorAndOpensTheirConsultation() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/expert/homepage").withString("id", "9501").navigation(home);
        Activity page = run.follow(run.next(5_000));
        View root = page.getWindow().getDecorView();
        String who = "\u5e02\u5987\u5e7c\u4fdd\u5065\u9662 \u513f\u79d1 \u4e3b\u4efb\u533b\u5e08"; // hospital, department, title
        List<String> shown = JobRun.waitForText(page, who);
        assertNotNull("the head shows the doctor's identification: " + shown, JobRun.findOnScreen(root, who));
        assertTrue("the name, what the doctor is good at and the intro: " + shown, shown.contains("\u738b\u533b\u751f")
                && shown.contains("\u64c5\u957f\uff1a\u65b0\u751f\u513f\u62a4\u7406\u3001\u5582\u517b\u3001\u5e38\u89c1\u75c5")
                && shown.contains("\u738b\u533b\u751f\uff0c\u5e02\u5987\u5e7c\u4fdd\u5065\u9662\u513f\u79d1\u3002"));
        String post = "\u5b9d\u5b9d\u53d1\u70e7\u5148\u522b\u614c\n\u4f53\u6e29\u4e0d\u523038.5\u5ea6\u5148\u7269\u7406\u964d\u6e29\uff0c\u591a\u559d\u6c34\u3002";
        View listed = JobRun.scrollTo(JobRun.list(root), post);
        assertNotNull("the expert's post is listed", listed);
        ListView posts = JobRun.list(root);
        posts.setSelection(posts.getPositionForView(JobRun.row(listed))); // the user brings the whole row up to the list's top
        JobRun.idle();
        listed = JobRun.findOnScreen(posts, post);
        assertTrue("with its pinned tag", JobRun.onScreen(JobRun.row(listed).findViewById(R.id.tag_text)));
        View name = JobRun.find(JobRun.row(listed), "\u738b\u533b\u751f"), tag = JobRun.find(JobRun.row(listed), page.getString(R.string.set_top_show));
        android.graphics.Rect nameAt = new android.graphics.Rect(), tagAt = new android.graphics.Rect(), postAt = new android.graphics.Rect();
        assertTrue("the row reads the name, the tag \u7f6e\u9876 and the post one under another", name != null && tag != null
                && name.getGlobalVisibleRect(nameAt) && tag.getGlobalVisibleRect(tagAt) && listed.getGlobalVisibleRect(postAt)
                && nameAt.bottom <= tagAt.top && tagAt.bottom <= postAt.top);
        List<String> row = new java.util.ArrayList<>();
        JobRun.collect(JobRun.row(listed), row);
        assertFalse("the plain post shows no live state: " + row, row.contains("\u5373\u5c06\u5f00\u59cb")); // 即将开始
        JobRun.scrollTo(JobRun.list(root), page.getString(R.string.consult_main_add)); // back up to the consult button
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(page.findViewById(R.id.consult_button));
        Intent doctor = run.next(5_000);
        assertNotNull("the consult button opens a screen", doctor);
        assertTrue("the doctor's: " + doctor.getExtras(), String.valueOf(doctor.getExtras()).contains("id=501"));
        assertEquals(ConsultDoctorDetailActivity.class, run.follow(doctor).getClass());
    }

    /**
     * An expert's page lists the lives the expert gives under the head: a past live's card reads its title beside
     * the cover once, and the tag on its cover reads its state (a lecture to look back on), not the title again.
     */
    @Test
    public void anExpertsLiveCardTagsItsStateOnItsCover() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/expert/homepage").withString("id", "9501").navigation(home);
        Activity page = run.follow(run.next(5_000));
        View root = page.getWindow().getDecorView();
        String title = "\u5b9d\u5b9d\u7761\u7720\u597d\u4e60\u60ef"; // the stand-in's live 7001, given by the doctor
        View listed = JobRun.scrollTo(JobRun.list(root), title);
        assertNotNull("the expert's live is listed under the head", listed);
        List<String> head = new java.util.ArrayList<>();
        JobRun.collect(JobRun.row(listed), head);
        assertEquals("the title shows once: " + head, 1, head.stream().filter(title::equals).count());
        assertNotNull("the cover's tag reads the live's state: " + head, JobRun.findOnScreen(root, "\u8bb2\u5802\u56de\u987e"));
    }

    /**
     * The health consultation home shows its entry cards and the doctors' categories as tabs, the first listing its
     * doctors under the header, unscrolled; a doctor's row opens the doctor's page, the "my consultations" card opens them.
     */
    @Test
    public void theHealthConsultationHomeShowsItsCardsAndCategories() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity consult = run.opens(home, "/consult/healthconsultation", "BabyHealthConsultActivity");
        View root = consult.getWindow().getDecorView();
        String mine = "\u6211\u7684\u54a8\u8be2"; // "my consultations"
        List<String> shown = JobRun.waitForText(consult, "\u5987\u4ea7\u79d1");
        assertTrue("the cards and the categories' tabs: " + shown, shown.contains("\u5728\u7ebf\u54a8\u8be2")
                && shown.contains(mine) && shown.contains("\u513f\u79d1") && shown.contains("\u5987\u4ea7\u79d1"));
        String doctor = "\u738b\u533b\u751f";
        JobRun.until(5_000, () -> JobRun.findOnScreen(root, doctor) != null);
        View row = JobRun.row(JobRun.findOnScreen(root, doctor));
        View header = root.findViewById(R.id.consult_main_header_view);
        int[] rowAt = new int[2];
        int[] headerAt = new int[2];
        row.getLocationOnScreen(rowAt);
        header.getLocationOnScreen(headerAt);
        assertTrue("the header stays on top, the first category's doctor under it: row at " + rowAt[1] + ", header "
                + headerAt[1] + "+" + header.getHeight(), JobRun.onScreen(header) && rowAt[1] >= headerAt[1] + header.getHeight());
        View intro = JobRun.find(row, "\u4e2a\u4eba\u4ecb\u7ecd\uff1a\u738b\u533b\u751f\uff0c\u5e02\u5987\u5e7c\u4fdd\u5065\u9662\u513f\u79d1\u3002");
        assertTrue("unscrolled, the doctor's row shows down to the intro", intro != null && JobRun.onScreen(intro));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(root, doctor);
        Intent detail = run.next(5_000);
        assertNotNull("the doctor's row opens a screen", detail);
        assertTrue("the doctor's: " + detail.getExtras(), String.valueOf(detail.getExtras()).contains("id=501"));
        Activity page = run.follow(detail);
        assertEquals(ConsultDoctorDetailActivity.class, page.getClass());
        JobRun.waitForText(page, doctor);
        assertNotNull("the doctor's page shows the doctor", JobRun.findOnScreen(page.getWindow().getDecorView(), doctor));
        View search = JobRun.control(JobRun.findOnScreen(root, consult.getString(R.string.consult_search_doctor)));
        assertTrue("the first tab (all doctors) heads with the search bar", search instanceof com.garritro.babyhealth.biz.consult.widget.ConsultSearchHeaderView);
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(search);
        assertNotNull("the search bar opens the doctor search", run.next(5_000));
        View card = JobRun.findOnScreen(root, mine);
        card = JobRun.control(card);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(card);
        Intent next = run.next(5_000);
        assertNotNull("the card opens my consultations", next);
        assertEquals(MyConsultActivity.class, run.follow(next).getClass());
    }

    /** The mine tab's clinic section lists the backend's hospitals; one tapped opens its hospital page. */
    @Test
    public void theMineTabsClinicOpensItsHospital() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        JobRun.tap(home.findViewById(R.id.mine_btn));
        View root = home.getWindow().getDecorView();
        String hospital = "\u5e02\u5987\u5e7c\u4fdd\u5065\u9662";
        JobRun.until(10_000, () -> JobRun.find(root, hospital) != null);
        JobRun.run(1_000); // the tab's later answers lay it out again
        View clinic = home.findViewById(R.id.yxy_clinic_layout);
        assertNotNull("the clinic section names its title", JobRun.find(clinic, "\u67d0\u54c1\u724c\u533b\u7597"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.find(clinic, hospital)));
        Intent started = run.next(5_000);
        assertNotNull("the clinic opens a screen", started);
        assertEquals("the hospital's page, of that hospital", "com.garritro.babyhealth.biz.consult.ConsultHospitalDetailActivity 1001",
                started.getComponent().getClassName() + " " + started.getStringExtra("id"));
        List<String> shown = JobRun.waitForText(run.follow(started), "\u5728\u7ebf\u533b\u751f\u54a8\u8be2\uff083\uff09");
        assertTrue("with its doctors: " + shown, shown.contains("\u5728\u7ebf\u533b\u751f\u54a8\u8be2\uff083\uff09"));
    }
}
