package com.garritro.babyhealth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.lib.util.Util;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job02LoginTest {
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
    public void theAreaCodeScreenListsTheBackendsCodes() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity codes = run.navigate(home, "/reslogin/phone_code");
        List<String> shown = JobRun.waitForText(codes, "\u4e2d\u56fd\u9999\u6e2f"); // Hong Kong
        assertTrue("the screen lists the backend's areas and their codes: " + shown,
                shown.contains("\u4e2d\u56fd\u9999\u6e2f") && shown.contains("852"));
    }

    @Test
    public void everyRouteOpensItsScreen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // before login: the login and password-reset screens
        run.opens(home, "/reslogin/reslogin_detail", "com.garritro.babyhealth.biz.regisiterlogin.LoginActivity");
        run.opens(home, "/reslogin/get_password", "com.garritro.babyhealth.biz.regisiterlogin.GetPasswordActivity");
        run.opens(home, "/reslogin/login_password", "com.garritro.babyhealth.biz.regisiterlogin.PasswordLoginActivity");
        assertFalse(Util.isLogin());
        // the phone-code login (the calls LoginActivity makes) leaves a logged-in user
        run.login(home);
        assertTrue(Util.isLogin());
        run.opensAll(home,
                "/mine/bind_phone com.garritro.babyhealth.biz.mine.BindPhoneActivity",
                "/mine/verify_phone com.garritro.babyhealth.biz.mine.VerifyPhoneActivity",
                "/reslogin/date_calculator com.garritro.babyhealth.biz.regisiterlogin.DateCalculatorActivity",
                "/reslogin/initialize com.garritro.babyhealth.biz.regisiterlogin.InitialMemberInfoActivity",
                "/reslogin/phone_code com.garritro.babyhealth.biz.regisiterlogin.PhoneCodeActivity",
                "/reslogin/protocol_preview com.garritro.babyhealth.biz.regisiterlogin.ProtocolPreviewActivity",
                "/reslogin/re_authorization com.garritro.babyhealth.biz.regisiterlogin.ReAuthorizationActivity",
                "/reslogin/register_detail com.garritro.babyhealth.biz.regisiterlogin.RegisterActivity",
                "/reslogin/reset_password com.garritro.babyhealth.biz.regisiterlogin.GetPasswordVerifyActivity");
    }
}
