package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.biz.chat.chatrobot.ChatMessageDetailActivity;
import com.garritro.biz.chat.chatrobot.ChatrobotActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Job23ChatRobotTest {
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
     * The baby's first record saved (a solid food) brings the tip on such records, which opens on its own: its page
     * shows the tip and saves it as a picture from its save button.
     */
    @Test
    public void aSavedRecordsTipOpensAndIsSavedAsAPicture() {
        JobRun.bindable(FloatControllerService.class); // the record editor binds the app's timer service
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        JobRun.tap(home.findViewById(R.id.record_btn)); // the record tab's records page, its add button, the sheet's 辅食
        JobRun.tap(JobRun.control(JobRun.find(home.findViewById(R.id.strip), "\u8bb0\u5f55")));
        View add = home.findViewById(R.id.add_record);
        JobRun.until(10_000, () -> {
            JobRun.frame(home); // the pager moves on frame by frame
            return JobRun.onScreen(add);
        });
        JobRun.tap(add);
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(sheet, "\u8f85\u98df");
        Activity editor = run.follow(run.next(5_000));
        JobRun.tap(JobRun.findOnScreen(editor.getWindow().getDecorView(), editor.getString(R.string.save)));
        JobRun.asked("POST /foodAdd");
        // the save opens the records home, and the tip once the server has answered the save (in either order here)
        Intent first = run.next(15_000);
        Intent tipped = first != null && ChatMessageDetailActivity.class.getName().equals(first.getComponent().getClassName()) ? first : run.next(15_000);
        assertNotNull("the tip opens", tipped);
        Activity detail = run.follow(tipped);
        assertEquals("the tip opens", ChatMessageDetailActivity.class, detail.getClass());
        String tip = "\u65b0\u6dfb\u8f85\u98df\u4e00\u6b21\u53ea\u52a0\u4e00\u79cd"; // the stand-in's tip: one new food at a time
        assertNotNull("the tip's title on screen", JobRun.findOnScreen(detail.getWindow().getDecorView(), tip));
        // a phone's storage: mounted, with its DCIM folder
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM).mkdirs();
        JobRun.tap(detail.findViewById(R.id.chat_save_image));
        JobRun.until(5_000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("\u4fdd\u5b58")); // "saved" or "not saved"
        assertEquals("\u4fdd\u5b58\u6210\u529f", ShadowToast.getTextOfLatestToast()); // "saved"
    }

    /**
     * The chat opens with the robot's welcome. A question typed and sent shows in the message list; holding an
     * article's words, it gets that article as the robot's answer row (its title and text); a question the robot has
     * nothing on gets the row saying it found nothing.
     */
    @Test
    public void theRobotAnswersFromTheArticlesAndSaysWhenItHasNone() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity chat = run.opens(home, "/qachat/mainchat", ChatrobotActivity.class);
        JobRun.asked("POST /chatrobotHistoryUrl");
        View root = chat.getWindow().getDecorView();
        String welcome = "\u5b9d\u5b9d\u5582\u517b\u3001\u62a4\u7406\u3001\u751f\u957f\u53d1\u80b2\u548c\u5b55\u671f\u7684\u95ee\u9898\u90fd\u53ef\u4ee5\u95ee\u6211\uff0c\u6211\u4f1a\u4ece\u77e5\u8bc6\u5e93\u91cc\u4e3a\u4f60\u627e\u7b54\u6848\u3002";
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, welcome) != null);
        assertNotNull("the robot's welcome row shows on screen", JobRun.findOnScreen(root, welcome));
        EditText editor = chat.findViewById(R.id.editor_et);
        String question = "\u65b0\u751f\u513f\u9ec4\u75b8\u8981\u600e\u4e48\u89c2\u5bdf"; // how to watch a newborn's jaundice
        JobRun.type(editor, question);
        JobRun.tap(chat.findViewById(R.id.image_indicator));
        JobRun.asked("POST /chatrobotChatSendUrl");
        JobRun.until(5_000, () -> JobRun.findOnScreen(root, question) != null);
        assertNotNull("the message list shows the question on screen", JobRun.findOnScreen(root, question));
        String text = "\u591a\u6570\u65b0\u751f\u513f\u9ec4\u75b8\u662f\u751f\u7406\u6027\u7684\uff0c\u6ce8\u610f\u89c2\u5bdf\u76ae\u80a4\u989c\u8272\u548c\u5403\u5976\u60c5\u51b5\u3002";
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, text) != null);
        assertNotNull("the robot's row shows the article's text on screen", JobRun.findOnScreen(root, text));
        assertNotNull("under the article's title", JobRun.findOnScreen(root, "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"));
        View share = JobRun.shown(root, R.id.chat_share_iv);
        assertNotNull("the answer's share icon shows under it", share);
        JobRun.run(1_000);
        JobRun.tap(share);
        JobRun.until(15_000, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.garritro.biz.chat.widget.ChatShareDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // after the request's loading dialog
        assertTrue("the share icon opens the share dialog", org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.garritro.biz.chat.widget.ChatShareDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog shareDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View sheet = shareDialog.getWindow().getDecorView();
        android.widget.TextView asked = shareDialog.findViewById(R.id.chat_send_tv);
        android.widget.TextView title = shareDialog.findViewById(R.id.chat_reply_title_tv);
        android.widget.TextView content = shareDialog.findViewById(R.id.chat_reply_content_tv);
        assertTrue("the share dialog shows the question", JobRun.onScreen(asked) && question.contentEquals(asked.getText()));
        assertTrue("and the answer's title", JobRun.onScreen(title)
                && "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406".contentEquals(title.getText()));
        assertTrue("and its text: " + content.getText(), JobRun.onScreen(content) && content.getText().toString().startsWith(text));
        for (int label : new int[] {R.string.share_weixin, R.string.share_weixin_circle, R.string.save}) {
            assertNotNull("the share dialog offers " + chat.getString(label), JobRun.findOnScreen(sheet, chat.getString(label)));
        }
        android.graphics.Rect copy = new android.graphics.Rect(), card = new android.graphics.Rect();
        shareDialog.findViewById(R.id.chat_pic_sv).getGlobalVisibleRect(copy);
        ((View) title.getParent()).getGlobalVisibleRect(card);
        assertTrue("the picture copy lies under the card, none of it showing: " + copy + " in " + card, card.contains(copy));
        JobRun.tap(shareDialog.findViewById(R.id.close_dialog_iv));
        assertFalse("its close button closes it", shareDialog.isShowing());
        View answer = JobRun.row(share);
        assertNotNull("unrated, the answer offers 有用", JobRun.findOnScreen(answer, chat.getString(R.string.chat_robot_good)));
        assertNotNull("and 没用", JobRun.findOnScreen(answer, chat.getString(R.string.chat_robot_bad)));
        press(JobRun.findOnScreen(answer, chat.getString(R.string.chat_robot_good)));
        JobRun.asked("POST /chatrobotEvaluateUrl");
        JobRun.until(5_000, () -> JobRun.findOnScreen(answer, chat.getString(R.string.chat_robot_bad)) == null);
        assertNull("rated 有用, the answer no longer offers 没用", JobRun.findOnScreen(answer, chat.getString(R.string.chat_robot_bad)));
        // Another answer rated 没用: its dialog takes the reason, which the backend keeps with the rating.
        JobRun.run(1_000); // a moment later (a second tap at once counts as a double tap)
        JobRun.type(editor, "\u5b9d\u5b9d\u8f85\u98df\u6dfb\u52a0\u7684\u987a\u5e8f\u662f\u4ec0\u4e48"); // the order of adding solid food
        JobRun.tap(chat.findViewById(R.id.image_indicator));
        String food = "\u5b9d\u5b9d\u8f85\u98df\u6dfb\u52a0\u7684\u987a\u5e8f"; // the article's title
        android.widget.ListView list = ((com.garritro.lib.ui.view.BaseRefreshListView) chat.findViewById(R.id.msg_list)).getRefreshableView();
        JobRun.until(15_000, () -> {
            list.setSelection(list.getCount() - 1); // the user scrolls down to the newest row
            JobRun.idle();
            return JobRun.findOnScreen(root, food) != null;
        });
        View rated = JobRun.row(JobRun.findOnScreen(root, food));
        press(JobRun.findOnScreen(rated, chat.getString(R.string.chat_robot_bad)));
        android.app.Dialog why = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("没用 asks why", why instanceof com.garritro.biz.chat.widget.ChatFeedBackDialog && why.isShowing());
        JobRun.type(why.findViewById(R.id.input_et), "T23 not what I asked");
        JobRun.tap(why.findViewById(R.id.commit_btn));
        JobRun.until(5_000, () -> !why.isShowing());
        assertTrue("the backend keeps the reason: " + BackendServer.itemsJson("chatrobot"), BackendServer.itemsJson("chatrobot").contains("T23 not what I asked"));
        assertNull("rated 没用, the answer no longer offers 有用", JobRun.findOnScreen(rated, chat.getString(R.string.chat_robot_good)));
        JobRun.run(1_000);
        JobRun.type(editor, "T23 weather tomorrow");
        JobRun.tap(chat.findViewById(R.id.image_indicator));
        String none = "\u6682\u65f6\u6ca1\u6709\u627e\u5230\u548c\u8fd9\u4e2a\u95ee\u9898\u76f8\u5173\u7684\u5185\u5bb9\uff0c\u6362\u4e2a\u8bf4\u6cd5\u8bd5\u8bd5\u5427";
        JobRun.until(15_000, () -> {
            list.setSelection(list.getCount() - 1); // the user scrolls down to the newest row
            JobRun.idle();
            return JobRun.findOnScreen(root, none) != null;
        });
        assertNotNull("a question it has nothing on: the robot says so", JobRun.findOnScreen(root, none));
    }

    /**
     * A question sent in the open chat stays in it when the user logs in again (her number) from there: the chat
     * reloads its history, which still shows the question.
     */
    @Test
    public void aQuestionSentStaysAfterTheUserLogsInAgainFromTheChat() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String mobile = run.login(home);
        Activity chat = run.opens(home, "/qachat/mainchat", ChatrobotActivity.class);
        JobRun.asked("POST /chatrobotHistoryUrl");
        View root = chat.getWindow().getDecorView();
        String welcome = "\u5b9d\u5b9d\u5582\u517b\u3001\u62a4\u7406\u3001\u751f\u957f\u53d1\u80b2\u548c\u5b55\u671f\u7684\u95ee\u9898\u90fd\u53ef\u4ee5\u95ee\u6211\uff0c\u6211\u4f1a\u4ece\u77e5\u8bc6\u5e93\u91cc\u4e3a\u4f60\u627e\u7b54\u6848\u3002";
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, welcome) != null);
        String question = "T23 again " + System.nanoTime();
        JobRun.type(chat.findViewById(R.id.editor_et), question);
        JobRun.tap(chat.findViewById(R.id.image_indicator));
        JobRun.until(15_000, () -> BackendServer.itemsJson("chatrobot").contains(question));
        int reads = BackendServer.requestsJson().split("/chatrobotHistoryUrl", -1).length;
        run.login(chat, mobile);
        JobRun.until(15_000, () -> BackendServer.requestsJson().split("/chatrobotHistoryUrl", -1).length > reads);
        JobRun.run(3_000); // the reloaded history shown
        assertNotNull("the reloaded chat still shows the question", JobRun.findOnScreen(root, question));
    }

    /** A finger's press and lift on a control shown on screen (the rating buttons rate only a pressed tap). */
    private static void press(View v) {
        assertTrue("the control is on screen", JobRun.onScreen(v));
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        JobRun.idle();
    }
}
