package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;

import com.garritro.babyhealth.api.home.HomeAntenatal;
import com.garritro.babyhealth.api.home.HomeIndexRequest;

/**
 * Applies an "updateAntes" broadcast to the antenatal result a home tab page shows, with the same
 * rules RemindUtil uses for the home cache (edit, delete, add).
 */
public class AntenatalWidgetHelper {

    /** Edited reminder: keeps, re-times or drops the entry with this id, or adds antes if absent. */
    public static void updateAntenatal(final Context context, final int id, final String time, final int days,
                                       final HomeIndexRequest.Antes antes, HomeAntenatal.HomeAntenatalResult result) {
        RemindUtil.applyTo(null, result, new Runnable() {
            @Override
            public void run() {
                RemindUtil.updateAntenatalReminder(context, id, time, days, antes);
            }
        });
    }

    /** Deleted reminder: removes the entry with this id. */
    public static void deleteAntenatal(final Context context, final int id, HomeAntenatal.HomeAntenatalResult result) {
        RemindUtil.applyTo(null, result, new Runnable() {
            @Override
            public void run() {
                RemindUtil.removeAntenatal(context, id);
            }
        });
    }

    /** Added reminder: adds antes when it falls in the current pregnancy days or has a time set. */
    public static void addAntenatal(final Context context, final int id, final String time, final int days,
                                    final HomeIndexRequest.Antes antes, HomeAntenatal.HomeAntenatalResult result) {
        RemindUtil.applyTo(null, result, new Runnable() {
            @Override
            public void run() {
                RemindUtil.updateAntenatal(context, id, time, days, antes);
            }
        });
    }
}
