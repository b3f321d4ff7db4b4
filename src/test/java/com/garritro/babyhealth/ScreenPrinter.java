/*
 * Turns the live view tree of an activity or dialog into indented plain text for test output.
 * print and describe build the text from tabs, appendTexts and routeOf, while collect and texts do
 * the depth-first walks behind tabs. Every walk visits children in child order, and idName
 * supplies the labels. Nothing is kept between calls, so each result reflects the views as they
 * are at the moment of the call.
 */
package com.garritro.babyhealth;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test helper of the start (AppStartTest): says which screen the program is on and what it displays, as text:
 * the activity, its route path (from ARouter's loaded route table), the visible texts with their view ids, the
 * bottom tabs of the home screen, the fragments shown, and an open dialog's texts.
 */
final class ScreenPrinter {

    /**
     * Static helpers only; no instances.
     */
    private ScreenPrinter() {
    }

    /** Prints the screen under a title line and returns the same text. */
    static String print(String step, Activity activity) {
        String text = describe(activity);
        System.out.println();
        System.out.println("=== " + step);
        System.out.print(text);
        System.out.flush();
        return text;
    }

    /**
     * Unlike the activity variant, this prints no route, tabs or fragments; a dialog without a
     * window yields only the header line.
     */
    static String print(String step, Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        sb.append("dialog ").append(dialog.getClass().getName()).append(dialog.isShowing() ? " (showing)" : "").append('\n');
        View root = dialog.getWindow() == null ? null : dialog.getWindow().getDecorView();
        if (root != null) {
            appendTexts(sb, root, root.getResources(), "  ");
        }
        System.out.println();
        System.out.println("=== " + step);
        System.out.print(sb);
        System.out.flush();
        return sb.toString();
    }

    static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder();
        // Null when ARouter has not loaded a group holding this class, and the route part is then
        // left out.
        String path = routeOf(activity.getClass());
        sb.append("screen ").append(activity.getClass().getName());
        if (path != null) {
            sb.append("  route ").append(path);
        }
        if (activity.isFinishing()) {
            sb.append("  (finishing)");
        }
        sb.append('\n');
        // An empty title is skipped rather than printed as a bare "title:".
        if (activity.getTitle() != null && activity.getTitle().length() > 0) {
            sb.append("  title: ").append(activity.getTitle()).append('\n');
        }
        View root = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        if (root != null) {
            Resources res = activity.getResources();
            // Tabs are gathered by a separate walk of the same decor view, so a shown tab's texts
            // appear both here and among the texts below.
            List<String> tabs = tabs(activity, res);
            if (!tabs.isEmpty()) {
                sb.append("  tabs: ").append(String.join(" | ", tabs)).append('\n');
            }
            appendTexts(sb, root, res, "  ");
        }
        if (activity instanceof FragmentActivity) {
            // Lists only this activity's own fragment manager, so child fragments nested inside
            // these are not printed.
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f != null) {
                    sb.append("  fragment ").append(f.getClass().getSimpleName())
                            .append(f.isAdded() ? "" : " (not added)")
                            .append(f.isHidden() ? " (hidden)" : f.isVisible() ? " (shown)" : "").append('\n');
                }
            }
        }
        return sb.toString();
    }

    /** The home screen's bottom tabs: every view whose id name starts with main_tab, with the texts inside it. */
    static List<String> tabs(Activity activity, Resources res) {
        List<String> out = new ArrayList<>();
        View root = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        if (root == null) {
            return out;
        }
        List<View> found = new ArrayList<>();
        collect(root, res, found);
        for (View v : found) {
            // For example, a view with id main_tab2 holding a TextView "Mine" gives "main_tab2
            // [Mine]", since List.toString adds the brackets.
            StringBuilder t = new StringBuilder(idName(v, res));
            List<String> texts = new ArrayList<>();
            texts(v, texts);
            if (!texts.isEmpty()) {
                t.append(' ').append(texts);
            }
            // Only the tab view's own visibility is checked, not its ancestors'.
            if (v.getVisibility() != View.VISIBLE) {
                t.append(" (hidden)");
            }
            out.add(t.toString());
        }
        return out;
    }

    private static void collect(View v, Resources res, List<View> out) {
        String name = idName(v, res);
        // A prefix match, so any id name starting with main_tab is included; "-" and "#…" labels
        // never match. Recursion continues below a match, so nested matches are collected too.
        if (name.startsWith("main_tab")) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), res, out);
            }
        }
    }

    /**
     * Unlike appendTexts, this ignores visibility and hints, so texts of hidden children are
     * included.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) {
            CharSequence s = ((TextView) v).getText();
            if (s != null && s.toString().trim().length() > 0) {
                out.add(s.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), out);
            }
        }
    }

    /** Every shown TextView (buttons, radio buttons and edit fields included) with a text or a hint. */
    private static void appendTexts(StringBuilder sb, View v, Resources res, String indent) {
        // isShown also requires every ancestor to be visible, so returning here skips the whole
        // hidden subtree.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String s = tv.getText() == null ? "" : tv.getText().toString().trim();
            String hint = tv.getHint() == null ? "" : tv.getHint().toString().trim();
            if (!s.isEmpty() || !hint.isEmpty()) {
                sb.append(indent).append(v.getClass().getSimpleName()).append(' ').append(idName(v, res)).append(": ");
                if (!s.isEmpty()) {
                    sb.append('"').append(oneLine(s)).append('"');
                }
                if (!hint.isEmpty()) {
                    sb.append(" hint \"").append(oneLine(hint)).append('"');
                }
                // The checked state is printed only for buttons that have a text or hint, because
                // it sits inside that branch.
                if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) {
                    sb.append(" (checked)");
                }
                sb.append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Children get the same indent, so the output is a flat list rather than a nested
                // tree.
                appendTexts(sb, g.getChildAt(i), res, indent);
            }
        }
    }

    private static String oneLine(String s) {
        String t = s.replace('\n', ' ');
        // For example, a 250-character text becomes its first 100 characters plus "...", 103 in
        // all; only '\n' is replaced, so '\r' stays.
        return t.length() > 100 ? t.substring(0, 100) + "..." : t;
    }

    static String idName(View v, Resources res) {
        int id = v.getId();
        if (id == View.NO_ID) {
            return "-";
        }
        try {
            return res.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            // Ids with no resource entry, such as generated ones, print in hex; an id of 26 gives
            // "#1a".
            return "#" + Integer.toHexString(id);
        }
    }

    /** The ARouter path whose destination is this class, from the groups ARouter has loaded so far (null if none). */
    @SuppressWarnings("unchecked")
    static String routeOf(Class<?> cls) {
        try {
            // Looked up by name through reflection, so a missing class, a renamed field or a null
            // map all end in the catch below and yield null.
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            Field routes = warehouse.getDeclaredField("routes");
            routes.setAccessible(true);
            // routes is read as a static field, hence get(null).
            Map<String, Object> map = (Map<String, Object>) routes.get(null);
            for (Map.Entry<String, Object> e : map.entrySet()) {
                Object meta = e.getValue();
                // Called reflectively on each route entry; the first entry in map iteration order
                // whose destination matches wins if several paths lead to the same class.
                Object dest = meta.getClass().getMethod("getDestination").invoke(meta);
                if (cls.equals(dest)) {
                    return e.getKey();
                }
            }
        } catch (Throwable ignored) {
            // the route table is ARouter's internal state; without it the class name says enough
        }
        return null;
    }
}
