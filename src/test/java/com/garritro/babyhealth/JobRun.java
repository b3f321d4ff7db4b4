package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.api.baby.AddChild;
import com.garritro.babyhealth.api.registerlogin.YxyLoginByMobile;
import com.garritro.biz.login.LoginResultListener;
import com.garritro.biz.home.PrivacyClauseDialog;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.verifycode.SendSMSVeriyCode;
import com.garritro.biz.verifycode.VerifycodeUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.util.UserInforUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test helper of the job tests: the backend stand-in, the program's clock, a phone-code login through the app's own
 * calls, and a screen opened by its ARouter path the way the app navigates (the started intent is followed).
 */
final class JobRun {

    static final long STEP_MS = 100;

    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    static void startBackend() throws IOException {
        BackendServer.start(0);
    }

    /** A phone-code login (the calls LoginActivity makes); returns the mobile number. */
    String login(Activity activity) {
        return login(activity, "139" + (10000000 + new Random().nextInt(89999999)));
    }

    /** A phone-code login of this number (its account, when it has one). */
    String login(Activity activity, String mobile) {
        Reply<SendSMSVeriyCode.SendSMSVeriyCodeResponse> sent = new Reply<>();
        VerifycodeUtil.sendVerifyCode(activity, mobile, "86", SendSMSVeriyCode.TYPE_LOGIN, sent);
        sent.await("the phone code request");
        String code = BackendServer.code(mobile);
        assertNotNull("the stand-in kept a phone code", code);
        boolean[] done = new boolean[1];
        String[] error = new String[1];
        LoginUtil.loginByMobileCode(activity, new YxyLoginByMobile(mobile, "86", code), new LoginResultListener<Login.LoginResponseData>() {
            @Override
            public void success(Login.LoginResponseData response) {
                done[0] = true;
            }

            @Override
            public void failure(String desc, String code) {
                error[0] = desc + " (" + code + ")";
                done[0] = true;
            }
        });
        until(15_000, () -> done[0]);
        assertTrue("the login answered", done[0]);
        if (error[0] != null) {
            fail("the login failed: " + error[0]);
        }
        return mobile;
    }

    /**
     * Lets the screens bind the app's service: Robolectric hands bindService the binder the service itself
     * returns from onBind (a device starts the service for the binding); returns that service.
     */
    static <S extends Service> S bindable(Class<S> cls) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, cls);
        S service = Robolectric.buildService(cls, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), service.onBind(intent));
        return service;
    }

    /** The user's baby, added and kept the way the setup (PerfectMemberInfoFragment.addChild / onAddChildSuccess) does. */
    void addBaby(Activity activity) {
        Child baby = new Child();
        baby.setBabyName("\u5c0f\u96e8"); // "Xiaoyu"
        baby.setSex(2);
        baby.setGestationStatus(0);
        baby.setBirthday(System.currentTimeMillis() - 200L * 24 * 3600 * 1000);
        Reply<AddChild.AddChildResponse> added = new Reply<>();
        new AddChild(false, baby).request(activity, added);
        Child child = added.await("adding the baby").getMemberChild();
        assertNotNull("the stand-in answered the new baby", child);
        UserInforUtil.setCurChild(child);
        UserDatabaseUtil.createOrUpdateData(child);
        UserInforUtil.setChildList(activity, new ArrayList<>(Collections.singletonList(child)));
    }

    /** A plain activity to navigate from (the app's own screens navigate from themselves). */
    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        opened.add(c);
        c.setup();
        idle();
        return c.get();
    }

    /** Navigates to the path with ARouter from the given activity and opens the activity it starts. */
    Activity navigate(Activity from, String path) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build(path).navigation(from);
        Intent started = next(5_000);
        assertNotNull("ARouter starts a screen for " + path, started);
        return follow(started);
    }

    /** Opens the screen by its route and checks it is the route's class. */
    Activity opens(Activity from, String path, Class<? extends Activity> screen) {
        Activity opened = navigate(from, path);
        assertEquals(path, screen, opened.getClass());
        return opened;
    }

    /** The same, for a screen class given by its name (or simple name). */
    Activity opens(Activity from, String path, String cls) {
        Activity opened = navigate(from, path);
        assertEquals(path, cls, cls.contains(".") ? opened.getClass().getName() : opened.getClass().getSimpleName());
        return opened;
    }

    /**
     * Opens each route ("path screen-class") from the given screen in turn, checks that it is the route's screen
     * and lets it load for a second (its requests answered), then closes it; fails naming every route that did not.
     */
    void opensAll(Activity from, String... routes) {
        List<String> failed = new ArrayList<>();
        for (String route : routes) {
            String[] r = route.split(" ");
            int before = opened.size();
            try {
                opens(from, r[0], r[1]);
                run(1_000);
            } catch (Throwable e) {
                failed.add(r[0] + ": " + e);
            }
            while (opened.size() > before) {
                try {
                    opened.remove(opened.size() - 1).pause().stop().destroy();
                } catch (Throwable e) {
                    System.out.println("closing " + r[0] + ": " + e);
                }
            }
        }
        assertTrue("routes that did not open their screen: " + failed, failed.isEmpty());
    }

    /** Waits until the program has asked the backend stand-in for the request ("POST /path"). */
    static void asked(String request) {
        until(15_000, () -> BackendServer.requestsJson().contains(request));
        assertTrue("the screen asks the backend: " + request, BackendServer.requestsJson().contains(request));
    }

    /** The texts the screen shows, once it shows the wanted one (or after 15 s). */
    static List<String> waitForText(Activity screen, String wanted) {
        List<String> texts = new ArrayList<>();
        until(15_000, () -> {
            texts.clear();
            collect(screen.getWindow().getDecorView(), texts);
            return texts.contains(wanted);
        });
        return texts;
    }

    static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The shown text view with exactly this text, or null. */
    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Draws the screen once, as the display does each frame: a pager's smooth scroll (which moves on in
     * computeScroll while drawing) reaches the page the user turned to.
     */
    static void frame(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Whether the user sees the view: shown, laid out with a height and not clipped off the screen. */
    static boolean onScreen(View v) {
        return v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect());
    }

    /**
     * The shown text view with exactly this text whose list row (the item of an AdapterView or RecyclerView that
     * holds it) the user sees on screen, or, outside lists, that the user sees itself; null if none.
     */
    static View findOnScreen(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            View row = v;
            while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)
                    && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            return onScreen(row.getParent() instanceof View ? row : v) ? v : null;
        }
        if (v instanceof ViewGroup && v.isShown()) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findOnScreen(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the control as a user's finger does, scrolling what holds it to it first; fails when the user could not:
     * the view is not shown, has no size, lies off the screen outside what scrolls, is disabled or answers no click
     * (no click listener, and not a check box that toggles itself; performClick runs a listener even on such a view).
     */
    static void tap(View v) {
        String name = reach(v);
        assertTrue(name + " answers a tap", v.hasOnClickListeners() || v instanceof Checkable && v.isClickable());
        v.performClick();
        idle();
    }

    /**
     * Types the text into the box as a user does (the keyboard's text replacing the box's); fails when the user could
     * not reach the box: not shown, no size, off the screen outside what scrolls, or disabled.
     */
    static void type(View box, String text) {
        reach(box);
        assertTrue("the box takes text", box instanceof android.widget.EditText);
        ((TextView) box).setText(text);
        idle();
    }

    /** Scrolls what holds the view to it; fails unless the view is shown, sized, on the screen and enabled. */
    private static String reach(View v) {
        assertNotNull("the screen has the control", v);
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
        assertTrue(name + " is shown", v.isShown());
        assertTrue(name + " has a size: " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        if (!v.getGlobalVisibleRect(new Rect())) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            idle();
        }
        Rect seen = new Rect();
        View root = v.getRootView();
        assertTrue(name + " is on the screen", v.getGlobalVisibleRect(seen)
                && seen.intersect(0, 0, root.getWidth(), root.getHeight()));
        assertTrue(name + " is enabled", v.isEnabled());
        return name;
    }

    /** The list row (the AdapterView's item) that holds the view. */
    static View row(View v) {
        assertNotNull("the list shows the row on screen", v);
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The first list inside the view. */
    static ListView list(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = list(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** The control that a shown text belongs to: the text or the nearest group holding it that answers a tap. */
    static View control(View text) {
        assertNotNull("the screen shows the text", text);
        View v = text;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the list row (an item of an AdapterView) that shows this text on screen, as the user does. */
    static void tapRow(View root, String text) {
        View row = findOnScreen(root, text);
        assertNotNull("the list shows " + text + " on screen", row);
        row = row(row);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * The launcher opens the app's start (the manifest's launcher entry, SplashActivity); its terms dialog and
     * permission prompt are answered as a user who agrees. Each screen is printed (ScreenPrinter).
     */
    SplashActivity launch(String who) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the launcher has the app's start", launch);
        assertEquals("the launcher opens SplashActivity", SplashActivity.class.getName(), launch.getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch);
        shadowOf(controller.get()).setIsTaskRoot(true);
        opened.add(controller);
        controller.setup();
        SplashActivity splash = controller.get();
        idle();
        ScreenPrinter.print(who + ": the launcher opens the splash", splash);

        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof PrivacyClauseDialog && dialog.isShowing()) {
            ScreenPrinter.print(who + ": the splash asks to agree to the terms of use and privacy policy", dialog);
            View agree = dialog.findViewById(R.id.agree_into_tv);
            assertNotNull("the terms dialog has its agree button", agree);
            tap(agree);
        }
        // the system's permission prompt answered "allow": the permissions are granted and the result delivered
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            System.out.println("permission prompt answered 'allow': " + String.join(", ", request.requestedPermissions));
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            idle();
        }
        return splash;
    }

    /** The next activity the program starts within maxMs, or null. */
    Intent next(long maxMs) {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t <= maxMs; t += STEP_MS) {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return started;
            }
            step();
        }
        return null;
    }

    Activity follow(Intent intent) {
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the started activity's class is missing: " + intent.getComponent(), e);
        }
    }

    void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (Throwable e) {
                System.out.println("closing: " + e);
            }
        }
        opened.clear();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 100 ms of the program's clock and of real time (the stand-in answers on OkHttp's threads). */
    static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        try {
            Thread.sleep(STEP_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        idle();
    }

    /** Runs the program until the condition holds or maxMs have passed. */
    static void until(long maxMs, BooleanSupplier done) {
        for (long t = 0; t < maxMs && !done.getAsBoolean(); t += STEP_MS) {
            step();
        }
    }

    static void run(long ms) {
        for (long t = 0; t < ms; t += STEP_MS) {
            step();
        }
    }

    /** A request's answer, delivered on the main looper. */
    static class Reply<T> implements APIBase.ResponseListener<T> {
        T data;
        String error;
        boolean done;

        @Override
        public void onSuccess(T data, String rawResult, String bscode, String msg, boolean isSuccess) {
            this.data = data;
            this.error = isSuccess ? null : "business failure " + bscode + " " + msg;
            this.done = true;
        }

        @Override
        public void onFailure(int code, String errorMsg) {
            this.error = "HTTP failure " + code + " " + errorMsg;
            this.done = true;
        }

        @Override
        public void onFailureWithException(String msg, Exception e) {
            this.error = "request failed: " + msg + " " + e;
            this.done = true;
        }

        T await(String what) {
            until(15_000, () -> done);
            assertTrue(what + ": no answer within 15 s", done);
            if (error != null) {
                fail(what + ": " + error);
            }
            return data;
        }
    }
}
