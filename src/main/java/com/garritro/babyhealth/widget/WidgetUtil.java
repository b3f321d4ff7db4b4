package com.garritro.babyhealth.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garritro.lib.util.StatisticsUtil;

import java.util.List;

/**
 * Refreshes the app's home screen widgets (after a child, account or login change) and handles
 * the intents that widget clicks open the main screen with.
 */
public final class WidgetUtil {

    /** Extra set on intents opened from a widget, naming the widget part clicked. */
    public static final String EXTRA_WIDGET_ACTION = "widget_action";

    private WidgetUtil() {
    }

    /** Asks every widget provider of this app to update all its widgets. */
    public static void updateWidget(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        if (manager == null) {
            return;
        }
        List<AppWidgetProviderInfo> providers = manager.getInstalledProviders();
        if (providers == null) {
            return;
        }
        for (AppWidgetProviderInfo info : providers) {
            ComponentName provider = info.provider;
            if (provider == null || !TextUtils.equals(provider.getPackageName(), app.getPackageName())) {
                continue;
            }
            int[] ids = manager.getAppWidgetIds(provider);
            if (ids == null || ids.length == 0) {
                continue;
            }
            Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            update.setComponent(provider);
            update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            app.sendBroadcast(update);
        }
    }

    public static void updateWidgets(Context context) {
        updateWidget(context);
    }

    public static void refreshWidgets(Context context) {
        updateWidget(context);
    }

    public static void updateAllWidgets(Context context) {
        updateWidget(context);
    }

    /** Counts a widget click when the main screen was opened from a widget. */
    public static void handleIntent(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String action = intent.getStringExtra(EXTRA_WIDGET_ACTION);
        if (!TextUtils.isEmpty(action)) {
            StatisticsUtil.onEvent(context, "widget", action);
            intent.removeExtra(EXTRA_WIDGET_ACTION);
        }
    }
}
