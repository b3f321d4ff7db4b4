package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;

import com.garritro.babyhealth.api.home.HomeGrow;
import com.garritro.babyhealth.api.home.HomeIndexRequest;

import java.util.ArrayList;

/**
 * Applies an "updateVaccine" broadcast to the growth result a home tab page shows, with the same
 * rules RemindUtil uses for the home cache.
 */
public class VaccineUpdater {

    /** Drops the expired vaccine, adds the free ones due this month and drops the ids in addIds. */
    public static void updateFreeVaccines(final Context context, final int expireId, final int month,
                                          final ArrayList<HomeIndexRequest.Vaccine> frees, final String addIds, HomeGrow.HomeGrowResult result) {
        RemindUtil.applyTo(result, null, new Runnable() {
            @Override
            public void run() {
                RemindUtil.refreshVaccines(context, expireId, month, frees, addIds);
            }
        });
    }

    /** Updates or adds one vaccine and drops the listed free vaccines. */
    public static void updateVaccineWithFree(final Context context, final int id, final String time, final HomeIndexRequest.Vaccine vaccine,
                                             final int month, final ArrayList<HomeIndexRequest.Vaccine> frees, HomeGrow.HomeGrowResult result) {
        RemindUtil.applyTo(result, null, new Runnable() {
            @Override
            public void run() {
                RemindUtil.updateVaccine(context, id, time, vaccine, month, frees);
            }
        });
    }

    /** Edited reminder: keeps, re-times or drops the vaccine with this id, or adds it if absent. */
    public static void updateVaccine(final Context context, final int id, final String time, final HomeIndexRequest.Vaccine vaccine,
                                     final int month, HomeGrow.HomeGrowResult result) {
        RemindUtil.applyTo(result, null, new Runnable() {
            @Override
            public void run() {
                RemindUtil.updateVaccineReminder(context, id, time, vaccine, month);
            }
        });
    }

    /** Removes the vaccines with these ids. */
    public static void updateByIds(final Context context, final ArrayList<Integer> ids, HomeGrow.HomeGrowResult result) {
        RemindUtil.applyTo(result, null, new Runnable() {
            @Override
            public void run() {
                RemindUtil.removeVaccines(context, ids);
            }
        });
    }

    /** Adds the given vaccines that are not yet inoculated. */
    public static void updateVaccineList(final Context context, final ArrayList<HomeIndexRequest.Vaccine> vaccines, HomeGrow.HomeGrowResult result) {
        RemindUtil.applyTo(result, null, new Runnable() {
            @Override
            public void run() {
                RemindUtil.addVaccines(context, vaccines);
            }
        });
    }
}
