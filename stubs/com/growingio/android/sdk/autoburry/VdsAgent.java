/* Stand-in for the GrowingIO analytics SDK (not served by any registry): only the members this app calls. */
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;

/**
 * Analytics hooks woven next to UI calls. The hooks only observe and do nothing here. The show*
 * hooks stand where the weaver may have replaced the original call, so they hand on to it: the
 * popup or dialog is shown unless it is already showing (the callers that already showed it call
 * them right after), and a re-entrant call from an overridden show method is ignored.
 */
public class VdsAgent {

    private static final ThreadLocal<Boolean> IN_SHOW = new ThreadLocal<>();

    protected VdsAgent() {
    }

    private static boolean enter() {
        if (Boolean.TRUE.equals(IN_SHOW.get())) {
            return false;
        }
        IN_SHOW.set(Boolean.TRUE);
        return true;
    }

    private static void leave() {
        IN_SHOW.set(Boolean.FALSE);
    }

    // ---- show calls: hand on to the original call when it has not happened yet ----

    public static void showDialog(Object dialog) {
        if (!(dialog instanceof Dialog) || ((Dialog) dialog).isShowing() || !enter()) {
            return;
        }
        try {
            ((Dialog) dialog).show();
        } finally {
            leave();
        }
    }

    public static void showToast(Toast toast) {
        if (toast == null || !enter()) {
            return;
        }
        try {
            toast.show();
        } finally {
            leave();
        }
    }

    public static void showAsDropDown(PopupWindow window, View anchor) {
        if (window == null || window.isShowing() || !enter()) {
            return;
        }
        try {
            window.showAsDropDown(anchor);
        } finally {
            leave();
        }
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff) {
        if (window == null || window.isShowing() || !enter()) {
            return;
        }
        try {
            window.showAsDropDown(anchor, xoff, yoff);
        } finally {
            leave();
        }
    }

    public static void showAtLocation(PopupWindow window, View parent, int gravity, int x, int y) {
        if (window == null || window.isShowing() || !enter()) {
            return;
        }
        try {
            window.showAtLocation(parent, gravity, x, y);
        } finally {
            leave();
        }
    }

    /** The builder's show() has already made and shown the dialog. */
    public static void showAlertDialogBuilder(Object builder, Object dialog) {
    }

    /** Hands the text of the field back unchanged. */
    public static CharSequence trackEditTextSilent(TextView view) {
        return view.getText();
    }

    // ---- observe-only hooks (the original call happens at the call site) ----

    public static void onSetViewVisibility(View view, int visibility) {
    }

    /**
     * Empty in this stub, so no click is counted, whereas the analytics SDK's own hook records the
     * click as an auto-tracked event.
     */
    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void lambdaOnDialogClick(DialogInterface dialog, int which) {
    }

    public static void lambdaOnCheckedChangedCompoundButton(CompoundButton button, boolean isChecked) {
    }

    public static void lambdaOnItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public static void lambdaOnGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onItemSelected(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onGroupClick(Object listener, ExpandableListView parent, View view, int groupPosition, long id) {
    }

    public static void onChildClick(Object listener, ExpandableListView parent, View view, int groupPosition,
                                    int childPosition, long id) {
    }

    public static void handleClickResult(Boolean result) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void onCheckedChanged(Object listener, RadioGroup group, int checkedId) {
    }

    public static void onRatingChanged(Object listener, RatingBar ratingBar, float rating, boolean fromUser) {
    }

    public static void onStopTrackingTouch(Object listener, SeekBar seekBar) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onServiceStartCommand(Object service, Intent intent, int flags, int startId) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object result) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, Object result) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, String tag,
                                                Object result) {
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerId, Object fragment, Object result) {
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerId, Object fragment, String tag,
                                                    Object result) {
    }

    public static void loadUrl(Object webView, String url) {
    }

    public static void loadUrl(Object webView, String url, Map<String, String> headers) {
    }

    public static void loadData(Object webView, String data, String mimeType, String encoding) {
    }

    public static void loadDataWithBaseURL(Object webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
    }

    public static void setWebChromeClient(Object webView, Object client) {
    }

    public static void onProgressChangedStart(Object webView, int progress) {
    }

    public static void onProgressChangedEnd(Object webView, int progress) {
    }

    public static void onNotify(Object manager, String tag, int id, Notification notification) {
    }

    public static void onPendingIntentGetActivityShortBefore(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onPendingIntentGetActivityShortAfter(Context context, int requestCode, Intent intent, int flags,
                                                            PendingIntent result) {
    }

    public static void onPendingIntentGetBroadcastBefore(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onPendingIntentGetBroadcastAfter(Context context, int requestCode, Intent intent, int flags,
                                                        PendingIntent result) {
    }

    public static void onReceiveLocation(Object listener, Object location) {
    }

    public static void onXiaoMiMessageArrived(Object receiver, Context context, Object message) {
    }

    public static void onXiaoMiMessageClick(Object receiver, Context context, Object message) {
    }
}
