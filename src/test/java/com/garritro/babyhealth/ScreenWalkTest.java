package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.regisiterlogin.InitialMemberInfoActivity;
import com.garritro.babyhealth.biz.regisiterlogin.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The screens from the start on a phone of 360 x 740 dp, drawn with native graphics, reached by touches: the
 * splash's terms dialog, the setup, the login, the home screen and each of its tabs. On each, every control that is
 * shown has a size, lies on the screen or in what scrolls, and takes a touch at its middle (no other view covers it).
 * With -Dwalk.pictures=folder the walk also saves a picture of each screen there and prints each view's place and size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    private final JobRun run = new JobRun();

    /** What the walk found: "screen: control: why". */
    private final List<String> faults = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws IOException {
        JobRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @After
    public void closeScreens() {
        run.closeAll();
    }

    @Test
    public void theScreensFromTheStartShowEachControlToTheTouch() {
        JobRun.bindable(MusicPlayerService.class);
        JobRun.bindable(FloatControllerService.class);
        // a new user's start: the splash asks to agree to the terms, then goes to the setup
        SplashActivity splash = run.openSplash();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue("the splash shows the terms", terms != null && terms.isShowing());
        look("terms", terms.getWindow().getDecorView());
        press(terms.findViewById(R.id.agree_into_tv));
        assertFalse("a touch on agree closes the terms", terms.isShowing());
        JobRun.allowPermissions(splash);
        Activity setup = run.follow(run.next(15_000));
        assertEquals(InitialMemberInfoActivity.class, setup.getClass());
        look("setup", setup.getWindow().getDecorView());

        Activity login = run.opens(setup, "/reslogin/reslogin_detail", LoginActivity.class);
        JobRun.until(5_000, () -> JobRun.onScreen(login.findViewById(R.id.account)));
        look("login", login.getWindow().getDecorView());
        run.login(setup);
        run.addBaby(setup);

        // a logged-in user's start: the home screen and each of its tabs, touched
        run.closeAll();
        run.openSplash();
        Activity home = run.follow(run.next(15_000));
        assertEquals(MainActivity.class, home.getClass());
        JobRun.run(2_000);
        look("home", home.getWindow().getDecorView());
        for (int tab : new int[] {R.id.main_tab2, R.id.main_tab3, R.id.main_tab4, R.id.main_tab0}) {
            JobRun.run(1_000); // past the double-tap guard
            press(home.findViewById(tab));
            JobRun.run(2_000);
            Fragment page = shownPage((FragmentActivity) home);
            assertNotNull("a touch on the tab shows its page", page);
            look("tab " + home.getResources().getResourceEntryName(tab) + " " + page.getClass().getSimpleName(),
                    home.getWindow().getDecorView());
        }
        assertTrue("controls the user cannot reach:\n" + String.join("\n", faults), faults.isEmpty());
    }

    private static Fragment shownPage(FragmentActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().isShown()) {
                return f;
            }
        }
        return null;
    }

    /** A finger's touch at the control's middle, once the control passes look's checks. */
    private void press(View control) {
        assertNotNull("the screen has the control", control);
        String why = unreachable(control);
        assertTrue(name(control) + ": " + why, why == null);
        JobRun.touch(control, 0.5f);
    }

    /** Draws the window and notes each shown control that the user cannot reach (see unreachable). */
    private void look(String screen, View window) {
        JobRun.frame(window);
        String folder = System.getProperty("walk.pictures");
        if (folder != null) {
            picture(window, new File(folder, screen.replace(' ', '_') + ".png"));
            System.out.println("=== " + screen);
            print(window, "");
        }
        scan(screen, window);
    }

    private void scan(String screen, View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.hasOnClickListeners() && v.isShown()) {
            String why = v.getBackground() == null ? blank(v) : null;
            if (why == null) {
                why = unreachable(v);
            }
            if (why != null) {
                faults.add(screen + ": " + v.getClass().getSimpleName() + " " + name(v) + ": " + why);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scan(screen, ((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Why a control without a background shows nothing: a text view with no word, hint or icon, an empty image or group; or null. */
    private static String blank(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() == null) {
            for (android.graphics.drawable.Drawable icon : ((TextView) v).getCompoundDrawables()) {
                if (icon != null) {
                    return null;
                }
            }
            return "no word";
        }
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() == null) {
            return "no picture";
        }
        return v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 0 ? "empty" : null;
    }

    /** Why a touch can't reach the control: no size, off the screen outside what scrolls, or another view on top; or null. */
    private static String unreachable(View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return "0 px: " + v.getWidth() + "x" + v.getHeight();
        }
        if (inScroller(v)) {
            return null;
        }
        View window = v.getRootView();
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen) || !seen.intersect(0, 0, window.getWidth(), window.getHeight())) {
            return "off the screen";
        }
        View taker = taker(window, seen.centerX(), seen.centerY());
        for (View t = taker; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            if (t == v) {
                return null;
            }
        }
        return taker == null ? null : "covered by " + taker.getClass().getSimpleName() + " " + name(taker);
    }

    /** The view that takes a touch at (x, y) of the window: the topmost clickable one there, as dispatch finds it. */
    private static View taker(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = taker(((ViewGroup) v).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean inScroller(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            String cls = p.getClass().getName();
            if (p instanceof ScrollView || p instanceof AbsListView || cls.contains("RecyclerView") || cls.contains("ScrollView")
                    || cls.contains("ViewPager")) {
                return true;
            }
        }
        return false;
    }

    private static String name(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
        } catch (RuntimeException e) {
            return "#" + v.getId();
        }
    }

    private static void picture(View window, File file) {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        window.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + name(v) + " [" + at[0] + "," + at[1] + " "
                + v.getWidth() + "x" + v.getHeight() + "]" + text + (v.hasOnClickListeners() ? " CLICK" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
