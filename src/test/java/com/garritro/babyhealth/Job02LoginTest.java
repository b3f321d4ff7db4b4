package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.regisiterlogin.InitialMemberInfoActivity;
import com.garritro.babyhealth.biz.regisiterlogin.LoginActivity;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.util.Util;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import backend.BackendServer;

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

    /**
     * A new user logs in on the login screen with its own fields and buttons: the phone number, the get-code button,
     * the code the text message brings, the login button; then the setup asks whether she is pregnant or has a baby.
     */
    @Test
    public void aNewUserLogsInWithAPhoneCodeOnTheLoginScreen() throws Exception {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertFalse(Util.isLogin());
        Activity login = run.opens(home, "/reslogin/reslogin_detail", LoginActivity.class);
        View screen = login.getWindow().getDecorView();

        String mobile = "139" + (10000000 + new Random().nextInt(89999999));
        JobRun.type(login.findViewById(R.id.account), mobile);
        View getCode = JobRun.find(screen, login.getString(R.string.get_verify));
        assertNotNull("the login screen shows its get-code button", getCode);
        JobRun.tap(getCode);
        JobRun.until(15_000, () -> BackendServer.code(mobile) != null);
        String code = BackendServer.code(mobile);
        assertNotNull("the get-code button had the backend send a code to " + mobile, code);
        String getCodeWord = login.getString(R.string.get_verify);
        JobRun.until(5_000, () -> !getCodeWord.contentEquals(((TextView) getCode).getText()));
        assertNotEquals("the get-code button counts down", getCodeWord, ((TextView) getCode).getText().toString());

        JobRun.type(login.findViewById(R.id.verifycode), code);
        View loginButton = JobRun.find(screen, login.getString(R.string.login));
        assertNotNull("the login screen shows its login button", loginButton);
        assertTrue("the login button is enabled once the code is typed", loginButton.isEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(loginButton);
        JobRun.until(15_000, Util::isLogin);
        assertTrue("the user is logged in", Util.isLogin());

        // A new user has no baby yet: the setup opens and asks for her state.
        Intent started = run.next(5_000);
        assertNotNull("the login opens the next screen", started);
        Activity setup = run.follow(started);
        assertEquals(InitialMemberInfoActivity.class, setup.getClass());
        String pregnant = setup.getString(R.string.initial_info_pregnant);
        List<String> texts = JobRun.waitForText(setup, pregnant);
        assertTrue("the setup shows the pregnant and baby choices: " + texts,
                texts.contains(pregnant) && texts.contains(setup.getString(R.string.initial_info_baby)));

        // Pregnant: the due-date calculator, left by 完成 before a date is picked, leaves the setup's due date empty.
        JobRun.tap(setup.findViewById(R.id.pregnant));
        View calculatorLink = setup.findViewById(R.id.calculator);
        JobRun.until(5_000, () -> {
            JobRun.frame(setup); // the pager turns to the due-date page
            return JobRun.onScreen(calculatorLink);
        });
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(calculatorLink);
        Intent toCalculator = run.next(5_000);
        Activity calculator = run.follow(toCalculator);
        JobRun.tap(JobRun.find(calculator.getWindow().getDecorView(), "\u5b8c\u6210")); // 完成
        assertTrue("完成 closes the calculator", calculator.isFinishing());
        shadowOf(setup).receiveResult(toCalculator, shadowOf(calculator).getResultCode(), shadowOf(calculator).getResultIntent());
        assertEquals("the setup's due date stays empty", "", ((TextView) setup.findViewById(R.id.expected_date)).getText().toString());
        // The setup's 使用条款 opens the page the web view loads, headed 使用条款.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(setup.getWindow().getDecorView(), setup.getString(R.string.setting_usage_terms)));
        android.webkit.WebView web = JobRun.webView(run.follow(run.next(5_000)).getWindow().getDecorView());
        String terms = JobRun.loadedPage(web);
        assertTrue("使用条款's page reads its title: " + terms, web.isShown() && terms.contains("<h3>\u4f7f\u7528\u6761\u6b3e</h3>"));
    }

    /**
     * A logged-in user changing her phone number first verifies the old one: the screen shows the area code beside the
     * number field and a next button; the number typed and next tapped, the backend confirms it is hers and the
     * account screen offers its two labelled choices (unbind the old number, bind a new one).
     */
    @Test
    public void theOldNumberVerifiedTheAccountChoicesShow() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String mobile = run.login(home);
        Activity verify = run.opens(home, "/mine/verify_phone", "com.garritro.babyhealth.biz.mine.VerifyPhoneActivity");
        View screen = verify.getWindow().getDecorView();
        assertNotNull("the area code shows beside the number", JobRun.findOnScreen(screen, verify.getString(R.string.phone_area_code_cn)));
        JobRun.type(verify.findViewById(R.id.account), mobile);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(screen, verify.getString(R.string.next_step)));
        JobRun.asked("/userCenter/compareMobile");
        Intent started = run.next(15_000);
        assertNotNull("the verified number opens the account choices", started);
        Activity choices = run.follow(started);
        assertEquals("com.garritro.babyhealth.biz.mine.SwitchAccountActivity", choices.getClass().getName());
        View page = choices.getWindow().getDecorView();
        for (int word : new int[] {R.string.switch_account_unbind, R.string.switch_account_bind}) {
            assertNotNull("the account screen offers " + choices.getString(word), JobRun.findOnScreen(page, choices.getString(word)));
        }
        // the bind choice opens the phone binding
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(page, choices.getString(R.string.switch_account_bind)));
        Intent bind = run.next(5_000);
        assertNotNull("the bind choice opens a screen", bind);
        assertEquals("com.garritro.babyhealth.biz.mine.BindPhoneActivity", bind.getComponent().getClassName());
    }

    /**
     * A new install starts in a new process. Robolectric gives each test a new application and empty preferences
     * but keeps static fields: the request data singleton would still send the token of an earlier test's login,
     * and the backend would answer the guest login with that member. The singleton is made anew, as a new process
     * makes it.
     */
    private static void newProcess() throws Exception {
        Constructor<BaseRequestData> make = BaseRequestData.class.getDeclaredConstructor();
        make.setAccessible(true);
        Field instance = BaseRequestData.BaseRequestDataHolder.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, make.newInstance());
    }

    /**
     * A new user's start: the splash signs her in as a guest and opens the setup, which offers the login link
     * ("还没有登录，点击登录"); tapped, it opens the login screen, whose area code lists the backend's areas.
     */
    @Test
    public void theSetupOffersAGuestTheLoginScreen() throws Exception {
        newProcess();
        run.launch("new user");
        Intent next = run.next(15_000);
        assertNotNull("the splash goes on", next);
        Activity setup = run.follow(next);
        assertEquals(InitialMemberInfoActivity.class, setup.getClass());
        View link = setup.findViewById(R.id.login);
        JobRun.until(5_000, () -> JobRun.onScreen(link));
        assertTrue("the setup shows a guest the login link", JobRun.onScreen(link));
        assertTrue(((TextView) link).getText().toString().endsWith("\u767b\u5f55")); // "... log in"
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(link);
        Intent started = run.next(5_000);
        assertNotNull("the link opens a screen", started);
        Activity login = run.follow(started);
        assertEquals("the link opens the login screen", LoginActivity.class, login.getClass());
        assertNotNull("with its get-code button", JobRun.findOnScreen(login.getWindow().getDecorView(), login.getString(R.string.get_verify)));

        // Its area code opens the backend's areas; 中国大陆 picked, the screen shows +86 and sends no code to a 7-digit number.
        TextView areaCode = login.findViewById(R.id.phone_code);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(areaCode);
        Intent pick = run.next(5_000);
        assertNotNull("the area code opens the areas", pick);
        Activity codes = run.follow(pick);
        List<String> shown = JobRun.waitForText(codes, "\u4e2d\u56fd\u9999\u6e2f"); // Hong Kong
        assertTrue("the screen lists the backend's areas and their codes: " + shown,
                shown.contains("\u4e2d\u56fd\u9999\u6e2f") && shown.contains("+852"));
        JobRun.tapRow(codes.getWindow().getDecorView(), "\u4e2d\u56fd\u5927\u9646"); // mainland China
        shadowOf(login).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertEquals("+86", areaCode.getText().toString());
        String sevenDigits = "1391234";
        JobRun.type(login.findViewById(R.id.account), sevenDigits);
        JobRun.tap(JobRun.find(login.getWindow().getDecorView(), login.getString(R.string.get_verify)));
        JobRun.run(1_000);
        assertEquals(login.getString(R.string.account_error), ShadowToast.getTextOfLatestToast());
        assertNull("no code is sent to a 7-digit number", BackendServer.code(sevenDigits));
    }
}
