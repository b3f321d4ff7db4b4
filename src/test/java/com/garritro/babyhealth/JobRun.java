package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.biz.regisiterlogin.InitialMemberInfoActivity;
import com.garritro.babyhealth.biz.regisiterlogin.LoginActivity;
import com.garritro.biz.home.PrivacyClauseDialog;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test helper of the job tests: the backend stand-in, the program's clock, a phone-code login and the baby's setup by
 * taps, and a screen opened by its ARouter path the way the app navigates (the started intent is followed).
 */
final class JobRun {

    static final long STEP_MS = 100;

    final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    JobRun() {
        ShadowChoreographer.setPaused(true); // the frames come with the clock (see idle)
    }

    /** The screen the login opened, or null: a new user's setup (addBaby goes on with it), the home for a guest who has a baby. */
    Intent setup;

    static void startBackend() throws IOException {
        BackendServer.start(0);
    }

    /**
     * A phone-code login as a user does it on the login screen (opened by its route from the given screen): the
     * number typed, the get-code button, the code the text message brings, the login button; returns the mobile
     * number. A new user has no baby yet: the login opens the setup, kept for addBaby.
     */
    String login(Activity from) {
        return login(from, "139" + (10000000 + new Random().nextInt(89999999)));
    }

    /** The same login with this number (its account, when it has one). */
    String login(Activity from, String mobile) {
        Activity login = opens(from, "/reslogin/reslogin_detail", LoginActivity.class);
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms instanceof PrivacyClauseDialog && terms.isShowing()) { // the screen asks a user who has not agreed yet
            View agree = terms.findViewById(R.id.agree_into_tv);
            until(5_000, () -> onScreen(agree));
            tap(agree);
        }
        until(5_000, () -> onScreen(login.findViewById(R.id.account))); // laid out at the next frame
        View screen = login.getWindow().getDecorView();
        type(login.findViewById(R.id.account), mobile);
        tap(find(screen, login.getString(R.string.get_verify)));
        until(15_000, () -> BackendServer.code(mobile) != null);
        assertNotNull("the get-code button had the backend text a code", BackendServer.code(mobile));
        type(login.findViewById(R.id.verifycode), BackendServer.code(mobile));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(find(screen, login.getString(R.string.login)));
        until(15_000, () -> Util.isLogin() && mobile.equals(UserInforUtil.getMobile()));
        assertTrue("the login button logs the user in", Util.isLogin() && mobile.equals(UserInforUtil.getMobile()));
        setup = next(5_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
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

    /**
     * The phone's one picture, a size x size PNG in DCIM, in the media store the pickers read (Job21PhotosTest.Pictures),
     * with storage allowed; returns its file.
     */
    static java.io.File phonePicture(String name, int size) {
        java.io.File picture = new java.io.File(com.garritro.lib.util.FileUtil.createDirectory("DCIM"), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(Job21PhotosTest.Pictures.class, "media").path = picture.getPath();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return picture;
    }

    /**
     * The user's baby, entered on the setup the login opened as a user does: "my baby is born", the birthday picked
     * 200 days back on the date picker, the terms ticked, done; the app keeps the baby and opens its home screen.
     */
    void addBaby(Activity from) {
        addBaby(from, false, -200);
    }

    /** The same setup for a baby born, or (expected) for a mother-to-be ("怀孕中") whose due date is picked; days from today. */
    void addBaby(Activity from, boolean expected, int days) {
        assertNotNull("the login opened the setup", setup);
        Activity screen = follow(setup);
        setup = null;
        assertEquals(InitialMemberInfoActivity.class, screen.getClass());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        fillSetup(screen, expected, days);
        until(15_000, () -> UserInforUtil.getCurChild() != null && UserInforUtil.getCurChild().getGestationStatus() == (expected ? 1 : 0)
                && (expected ? UserInforUtil.getCurChild().getExpectedDate() : UserInforUtil.getCurChild().getBirthday()) > 0);
        assertNotNull("the setup keeps the baby", UserInforUtil.getCurChild());
        next(5_000); // the home screen the setup opens (the test goes on from its own)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * A finger's touch where the view shows, at the fraction of its width along (0.5: its centre), half way down: the
     * view must be shown, sized and on the screen; the touch goes to the window, so whatever lies on top there takes it.
     */
    static void touch(View v, float along) {
        touch(v, along, 0);
    }

    /** A finger on the view as touch puts it, held heldMs (a long press) before it is lifted. */
    static void touch(View v, float along, long heldMs) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        assertTrue("the view is shown with a size", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        float x = at[0] + v.getWidth() * along;
        float y = at[1] + v.getHeight() / 2f;
        assertTrue("the view is on the screen", x < window.getWidth() && y < window.getHeight());
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        if (heldMs > 0) {
            run(heldMs);
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + Math.max(50, heldMs), android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A tap on the wheel's row below the picked one: the wheel turns one row on, frame by frame as the screen draws it. */
    static void turnWheel(View wheel) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, action, wheel.getWidth() / 2f, wheel.getHeight() * 5 / 6f, 0));
        }
        for (int frame = 0; frame < 10; frame++) {
            run(100);
            frame(wheel);
        }
    }

    /** The setup screen filled as a user does (born, or expected, the day picked days from today, the terms ticked) and finished. */
    static void fillSetup(Activity screen, boolean expected, int days) {
        View born = screen.findViewById(expected ? R.id.pregnant : R.id.baby);
        until(5_000, () -> onScreen(born));
        tap(born);
        View birthday = screen.findViewById(expected ? R.id.expected_date : R.id.birthday);
        until(5_000, () -> {
            frame(screen); // the pager turns to the baby's page
            return onScreen(birthday);
        });
        tap(birthday);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        pickDate((DatePickerDialog) ShadowDialog.getLatestDialog(), day);
        View terms = screen.findViewById(R.id.clause_layout);
        for (int i = 0; i < ((ViewGroup) terms).getChildCount(); i++) {
            if (((ViewGroup) terms).getChildAt(i) instanceof CheckBox && !((CheckBox) ((ViewGroup) terms).getChildAt(i)).isChecked()) {
                tap(((ViewGroup) terms).getChildAt(i));
            }
        }
        tap(screen.findViewById(R.id.finish));
    }

    /**
     * Picks the day on the date picker as a user does: the month's back arrow tapped until the day's month shows,
     * the day tapped in it, then the dialog's OK.
     */
    static void pickDate(DatePickerDialog dialog, Calendar day) {
        assertTrue("the date picker shows", dialog != null && dialog.isShowing());
        DatePicker picker = dialog.getDatePicker();
        android.content.res.Resources system = android.content.res.Resources.getSystem();
        View back = picker.findViewById(system.getIdentifier("prev", "id", "android"));
        View forward = picker.findViewById(system.getIdentifier("next", "id", "android"));
        for (int tries = 0; tries < 3 && (picker.getYear() != day.get(Calendar.YEAR) || picker.getMonth() != day.get(Calendar.MONTH)
                || picker.getDayOfMonth() != day.get(Calendar.DAY_OF_MONTH)); tries++) {
            // the calendar shows the picked day's month: the arrow turns it to the day's
            int months = (picker.getYear() - day.get(Calendar.YEAR)) * 12 + picker.getMonth() - day.get(Calendar.MONTH);
            for (int i = 0; i < Math.abs(months); i++) {
                run(300); // the month turns with a short scroll
                frame(back);
                tap(months > 0 ? back : forward);
            }
            for (int i = 0; i < 7; i++) { // the last turn's scroll settles (up to 600 ms)
                step();
                frame(back);
            }
            View[] month = new View[1];
            until(5_000, () -> {
                frame(back);
                month[0] = monthOnScreen(picker);
                return month[0] != null;
            });
            assertNotNull("the picker shows the day's month", month[0]);
            android.view.accessibility.AccessibilityNodeInfo cell = month[0].getAccessibilityNodeProvider()
                    .createAccessibilityNodeInfo(day.get(Calendar.DAY_OF_MONTH));
            assertNotNull("the month shows the day", cell);
            Rect at = new Rect();
            cell.getBoundsInParent(at);
            long now = android.os.SystemClock.uptimeMillis();
            for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0);
                month[0].dispatchTouchEvent(touch);
                touch.recycle();
            }
            idle();
        }
        assertEquals("the day is picked", day.get(Calendar.YEAR) + "-" + day.get(Calendar.MONTH) + "-" + day.get(Calendar.DAY_OF_MONTH),
                picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDayOfMonth());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The month of the date picker's calendar that the user sees. */
    private static View monthOnScreen(View v) {
        if (v.getClass().getSimpleName().equals("SimpleMonthView") && onScreen(v)) {
            Rect seen = new Rect();
            v.getGlobalVisibleRect(seen);
            return seen.width() == v.getWidth() ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = monthOnScreen(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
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

    /**
     * The texts the screen shows, once a view the user can reach as a tap does (see reach) shows the wanted one (or
     * after 15 s); the wanted text is left out where it shows only on views the user cannot reach.
     */
    static List<String> waitForText(Activity screen, String wanted) {
        List<String> texts = new ArrayList<>();
        String[] why = new String[1];
        until(15_000, () -> {
            texts.clear();
            collect(screen.getWindow().getDecorView(), texts);
            List<View> views = new ArrayList<>();
            shownWith(screen.getWindow().getDecorView(), wanted, views);
            why[0] = views.isEmpty() ? "it is not shown" : null;
            for (View v : views) {
                why[0] = unreachable(v);
                if (why[0] == null) {
                    return true;
                }
            }
            return false;
        });
        if (why[0] != null) {
            texts.removeIf(wanted::equals);
            System.out.println("waitForText " + wanted + ": " + why[0]);
        }
        return texts;
    }

    /** The shown text views with exactly this text. */
    private static void shownWith(View v, String text, List<View> out) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shownWith(((ViewGroup) v).getChildAt(i), text, out);
        }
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

    /** Whether the newest dialog shows, holding a text that starts with the given one. */
    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (d != null && d.isShowing()) {
            collect(d.getWindow().getDecorView(), texts);
        }
        return texts.stream().anyMatch(t -> t.startsWith(text));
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
        frame(screen.getWindow().getDecorView());
    }

    /** The same, for the window that shows the view (a dialog's). */
    static void frame(View view) {
        View decor = view.getRootView();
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
        String name = name(v);
        String why = unreachable(v);
        assertTrue(why, why == null);
        assertTrue(name + " is enabled", v.isEnabled());
        return name;
    }

    /** Scrolls what holds the view to it; why the user cannot reach it (not shown, no size, off the screen), or null. */
    private static String unreachable(View v) {
        String name = name(v);
        if (!v.isShown()) {
            return name + " is not shown";
        }
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            return name + " has no size: " + v.getWidth() + "x" + v.getHeight();
        }
        if (!v.getGlobalVisibleRect(new Rect())) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            idle();
        }
        Rect seen = new Rect();
        View root = v.getRootView();
        return v.getGlobalVisibleRect(seen) && seen.intersect(0, 0, root.getWidth(), root.getHeight()) ? null
                : name + " is off the screen";
    }

    private static String name(View v) {
        return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
    }

    /** The view of that id shown on screen (a chapter's list of lessons, a title bar's button, a share icon), or null. */
    static View shown(View v, int id) {
        if (v.getId() == id && onScreen(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && v.isShown() && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The home screen's page (tab fragment) of this class. */
    static androidx.fragment.app.Fragment page(Activity home, Class<?> cls) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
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

    /** The first web view inside the view, or null. */
    static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /**
     * The page the web view loaded, once it has loaded one: from the app's assets, or asked for at its address with the
     * web view's headers.
     */
    static String loadedPage(android.webkit.WebView web) throws IOException {
        until(5_000, () -> shadowOf(web).getLastLoadedUrl() != null);
        String loaded = shadowOf(web).getLastLoadedUrl();
        java.io.InputStream in;
        if (loaded.startsWith("file:///android_asset/")) {
            in = web.getContext().getAssets().open(loaded.substring("file:///android_asset/".length()));
        } else {
            java.net.URLConnection asks = new java.net.URL(loaded).openConnection();
            shadowOf(web).getLastAdditionalHttpHeaders().forEach(asks::setRequestProperty);
            in = asks.getInputStream();
        }
        return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    /** The list the user sees on screen, or null. */
    static ListView listOnScreen(View v) {
        if (v instanceof ListView && onScreen(v)) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listOnScreen(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The user scrolls the list on screen to its first item (past its header). */
    static void scrollToItems(View v) {
        if (v instanceof ListView && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
            ((ListView) v).setSelection(((ListView) v).getHeaderViewsCount());
            idle();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollToItems(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Scrolls the list row by row (as the user does) until the text shows on screen; the text's view, or null. */
    static View scrollTo(ListView list, String text) {
        View[] found = new View[1];
        until(15_000, () -> {
            for (int i = 0; i < list.getCount() && found[0] == null; i++) {
                list.setSelection(i);
                idle();
                found[0] = findOnScreen(list, text);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** How often the part occurs in the text. */
    static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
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
        tapRow(row(row));
    }

    /** Taps the item of an AdapterView (a list's row, a grid's cell), as the user does. */
    static void tapRow(View row) {
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * The launcher opens the app's start (the manifest's launcher entry, SplashActivity); its terms dialog and
     * permission prompt are answered as a user who agrees. Each screen is printed (ScreenPrinter).
     */
    SplashActivity launch(String who) {
        SplashActivity splash = openSplash();
        ScreenPrinter.print(who + ": the launcher opens the splash", splash);

        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof PrivacyClauseDialog && dialog.isShowing()) {
            ScreenPrinter.print(who + ": the splash asks to agree to the terms of use and privacy policy", dialog);
            View agree = dialog.findViewById(R.id.agree_into_tv);
            assertNotNull("the terms dialog has its agree button", agree);
            tap(agree);
        }
        allowPermissions(splash);
        return splash;
    }

    /** The launcher's start: SplashActivity from the launcher's entry, as the task's root, created and shown. */
    SplashActivity openSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the launcher has the app's start", launch);
        assertEquals("the launcher opens SplashActivity", SplashActivity.class.getName(), launch.getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch);
        shadowOf(controller.get()).setIsTaskRoot(true);
        opened.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /** The system's permission prompt answered "allow": the permissions are granted and the result delivered. */
    static void allowPermissions(Activity screen) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            System.out.println("permission prompt answered 'allow': " + String.join(", ", request.requestedPermissions));
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            idle();
        }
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

    /** The home tab's recommendation with this title (the article the home tab shows for the baby's age), tapped: the screen it opens. */
    Activity recommended(Activity home, String title) {
        View feed = page(home, com.garritro.babyhealth.biz.home.HomeFragment.class).getView();
        until(15_000, () -> findOnScreen(feed, title) != null);
        run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(control(findOnScreen(feed, title)));
        return follow(next(5_000));
    }

    /** A member's page as the user reaches it from the home screen: its search bar, the keyword, the 用户 tab, her row. */
    Activity memberPage(Activity home, String keyword, String member) {
        tap(home.findViewById(R.id.home_btn));
        run(1_000); // past the double-tap guard
        until(5_000, () -> onScreen(home.findViewById(R.id.search_layout)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(home.findViewById(R.id.search_layout));
        Activity search = follow(next(5_000));
        View found = search.getWindow().getDecorView();
        type(search.findViewById(R.id.search_title_edit), keyword);
        tap(find(found, search.getString(R.string.search)));
        run(1_000);
        tap(control(find(found, "\u7528\u6237"))); // the 用户 tab
        until(15_000, () -> {
            frame(search); // the pager scrolls to the tab as it draws
            return findOnScreen(found, member) != null;
        });
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(control(findOnScreen(found, member)));
        return follow(next(5_000));
    }

    /** The analysis screen (/analysis/main) as the user opens it from the home screen: the record tab, then its 统计. */
    Activity analysis(Activity home) {
        tap(home.findViewById(R.id.record_btn));
        run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(home.findViewById(R.id.statistic));
        Activity analysis = follow(next(5_000));
        assertEquals(com.garritro.babyhealth.biz.analysis.AnalysisEnterActivity.class, analysis.getClass());
        return analysis;
    }

    /** The phone's back key, pressed and let go on the screen (a screen whose title bar is hidden). */
    static void back(Activity screen) {
        back(screen.getWindow().getDecorView());
    }

    /** The phone's back key, pressed and let go on a window (its decor view: a screen's, a dialog's or a sheet's). */
    static void back(View window) {
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /**
     * A post published by the member logged in (the home's "+" sheet, its publish entry, the editor), then liked by
     * another member (a new login) on its page, opened from the community's list: that page.
     */
    Activity likedPost(Activity home, String title, String text) {
        run(1_000);
        tap(((ViewGroup) home.findViewById(R.id.add_coup)).getChildAt(0)); // the home's "+"
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.publish));
        Activity editor = follow(next(5_000));
        type(editor.findViewById(R.id.title_editor), title);
        type(editor.findViewById(R.id.content_editor), text);
        idle();
        tap(find(editor.getWindow().getDecorView(), editor.getString(R.string.publish_coup)));
        until(15_000, () -> BackendServer.itemsJson("coup").contains(title));
        follow(next(15_000)); // the editor opens the post
        login(home);
        Activity list = navigate(home, "/tool/everyone_coup");
        waitForText(list, title);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(control(findOnScreen(list.getWindow().getDecorView(), title)));
        Activity post = follow(next(5_000));
        waitForText(post, text);
        run(1_000); // past the double-tap guard
        tap(post.findViewById(R.id.bottom_praise));
        until(15_000, () -> BackendServer.itemsJson("like").contains(title));
        // The like's answer plays its animation, which hides the button for 1.1 s: back once it is over.
        until(5_000, () -> post.findViewById(R.id.bottom_praise_anim).isShown());
        until(5_000, () -> onScreen(post.findViewById(R.id.bottom_praise)));
        return post;
    }

    /** The mine tab's settings button (the right button of its bar), tapped: the settings it opens. */
    Activity settings(Activity home) {
        tap(home.findViewById(R.id.mine_btn));
        View button = page(home, com.garritro.babyhealth.biz.home.MineFragment.class).getView().findViewById(R.id.btn_right);
        until(5_000, () -> onScreen(button));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(button);
        Activity settings = follow(next(5_000));
        assertEquals(com.garritro.babyhealth.biz.setting.SettingActivity.class, settings.getClass());
        return settings;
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

    /**
     * Runs what is due on the main looper and the display's frames it asks for, up to 100 frames. The frames come
     * with the program's clock (a frame every frame delay, as a display's vsync): a frame callback that posts itself
     * again each frame (a list's smooth scroll toward a row of a list not laid out, as DailyRecordFragment.scrollToLog
     * starts) runs once a frame; with frames at once at each request (Robolectric's default) it would run without end
     * at one moment.
     */
    static void idle() {
        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && ShadowChoreographer.getNextVsyncTime() > android.os.SystemClock.uptimeMillis(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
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
}
