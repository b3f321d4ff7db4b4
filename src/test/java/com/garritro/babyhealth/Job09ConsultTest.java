package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.biz.consult.ConsultDoctorDetailActivity;
import com.garritro.babyhealth.biz.home.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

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

    @Test
    public void aConsultationStartsAsTheDoctorTakesIt() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // An online doctor: the consult button opens the consultation's form.
        ARouter.getInstance().build("/consult/doctordetail").withString("id", "501").navigation(home);
        Activity online = run.follow(run.next(5_000));
        JobRun.waitForText(online, "\u9a6c\u4e0a\u54a8\u8be2 \u00a50");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        online.findViewById(R.id.go_consult_layout).performClick();
        Intent started = run.next(5_000);
        assertNotNull("the consult button opens the form", started);
        assertEquals("com.garritro.babyhealth.biz.consult.ConsultNewActivity", started.getComponent().getClassName());

        // A paid doctor who is offline: the price, and the tap says so instead.
        ARouter.getInstance().build("/consult/doctordetail").withString("id", "503").navigation(home);
        Activity offline = run.follow(run.next(5_000));
        List<String> shown = JobRun.waitForText(offline, "\u9a6c\u4e0a\u54a8\u8be2 \u00a549");
        assertTrue("the doctor's price: " + shown, shown.contains("\u9a6c\u4e0a\u54a8\u8be2 \u00a549"));
        offline.findViewById(R.id.go_consult_layout).performClick();
        String offlineText = "\u533b\u751f\u4e0d\u5728\u7ebf\uff0c\u4e0a\u7ebf\u540e\u56de\u590d";
        List<String> asked = new java.util.ArrayList<>();
        JobRun.until(5_000, () -> {
            asked.clear();
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    JobRun.collect(d.getWindow().getDecorView(), asked);
                }
            }
            return asked.contains(offlineText);
        });
        assertTrue("the dialog says the doctor is offline: " + asked, asked.contains(offlineText));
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

    @Test
    public void everyRouteOpensItsScreen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opensAll(home,
                "/consult/appraise com.garritro.babyhealth.biz.consult.ConsultAppraiseActivity",
                "/consult/babyinfo com.garritro.babyhealth.biz.consult.ConsultBabyInfoActivity",
                "/consult/callrecord com.garritro.babyhealth.biz.consult.ConsultCallRecordActivity",
                "/consult/case_detail com.garritro.babyhealth.biz.consult.ConsultCaseDetailActivity",
                "/consult/chat com.garritro.babyhealth.biz.consult.ConsultChatActivity",
                "/consult/chat_menu com.garritro.babyhealth.biz.consult.ConsultChatContextMenuActivity",
                "/consult/commit_consult com.garritro.babyhealth.biz.consult.ConsultNewActivity",
                "/consult/commit_rating com.garritro.babyhealth.biz.consult.ConsultNewAppraiseActivity",
                "/consult/doctordetail com.garritro.babyhealth.biz.consult.ConsultDoctorDetailActivity",
                "/consult/expertchat com.garritro.babyhealth.biz.consult.ConsultNewChatActivity",
                "/consult/healthconsultation com.garritro.babyhealth.biz.vip.BabyHealthConsultActivity",
                "/consult/hospitaldetail com.garritro.babyhealth.biz.consult.ConsultHospitalDetailActivity",
                "/consult/hot com.garritro.babyhealth.biz.consult.ConsultHotActivity",
                "/consult/keyword com.garritro.babyhealth.biz.consult.ConsultKeywordActivity",
                "/consult/main com.garritro.babyhealth.biz.vip.BabyConsultActivity",
                "/consult/mechanismlist com.garritro.babyhealth.biz.consult.ConsultHospitalListActivity",
                "/consult/my com.garritro.babyhealth.biz.consult.MyConsultActivity",
                "/consult/myconsult com.garritro.babyhealth.biz.consult.MyConsultListActivity",
                "/consult/rating_detail com.garritro.babyhealth.biz.consult.ConsultAppraiseDetailActivity",
                "/consult/search com.garritro.babyhealth.biz.consult.ConsultSearchActivity",
                "/consult/select_expert com.garritro.babyhealth.biz.consult.ConsultSelectExpertActivity",
                "/expert/homepage com.garritro.babyhealth.biz.mine.ExpertHomePageActivity");
    }
}
