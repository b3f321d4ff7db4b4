package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.biz.consult.ConsultDoctorDetailActivity;
import com.garritro.babyhealth.biz.home.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
