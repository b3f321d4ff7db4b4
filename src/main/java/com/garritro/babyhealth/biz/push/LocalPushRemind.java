/*
 * Daily 8:00 alarm that reminds about upcoming vaccinations for a born baby, or antenatal checkups
 * during pregnancy, using data read from RemindUtil's growth and antenatal caches. On a fire not
 * yet handled today, ProfileUtil.isPregnant decides which list is scanned. Each item with a start
 * time that DateTimeUtil.isTomorrow matches gets its own notification. That notification carries a
 * Bundle with the item id and opens RemindedAdd or AntesAdd. The day's timestamp is stored after
 * the scan, so later fires that day do nothing.
 */
package com.garritro.babyhealth.biz.push;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garritro.babyhealth.api.home.HomeAntenatal;
import com.garritro.babyhealth.api.home.HomeGrow;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.biz.home.widget.RemindUtil;
import com.garritro.babyhealth.biz.reminded.AntesAdd;
import com.garritro.babyhealth.biz.reminded.RemindedAdd;
import com.garritro.lib.alarm.AlarmTaskInfo;
import com.garritro.lib.util.ConsultDateTimeUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.NotificationUtil;
import com.garritro.lib.util.ProfileUtil;

import java.util.List;

public class LocalPushRemind extends AlarmTaskInfo implements Parcelable {

    private static final String TAG = "LocalPushRemind";

    public static final Parcelable.Creator<LocalPushRemind> CREATOR = new Parcelable.Creator<LocalPushRemind>() {

        @Override
        public LocalPushRemind createFromParcel(Parcel source) {
            return new LocalPushRemind(source);
        }

        @Override
        public LocalPushRemind[] newArray(int size) {
            return new LocalPushRemind[size];
        }
    };

    private LocalPushRemind(Parcel in) {
        super(in);
    }

    public LocalPushRemind() {
        // 每天早上8:00
        super(LocalPushUtil.TYPE_REMIND, 8, 0,
                LocalPushUtil.DAY_MILLIS, LocalPushUtil.PUSH_PRIORITY);
    }

    /**
     * Extras for the antenatal screen: only the item id, under "id".
     */
    private Bundle getAntesBundle(HomeIndexRequest.Antes antes) {
        Bundle options = new Bundle();
        options.putInt("id", antes.getId());
        return options;
    }

    /**
     * Extras for the vaccine screen: the id plus the getIs_free flag, under "vaccineFree".
     */
    private Bundle getVaccineBundle(HomeIndexRequest.Vaccine vaccine) {
        Bundle options = new Bundle();
        options.putInt("id", vaccine.getId());
        options.putBoolean("vaccineFree", vaccine.getIs_free());
        return options;
    }

    @Override
    public void onAlarm(Context context) {
        // Reads the last push time stored under this task's own type and checks whether it falls
        // on today.
        boolean isSameDay = ConsultDateTimeUtil.isSameDay(ProfileUtil.getLocalPushTs(context, getType()));
        LogUtil.i(TAG, "timeup isSameDay[" + isSameDay + "]");
        if(!isSameDay) {
            LogUtil.i(TAG, "baby status [" + ProfileUtil.isPregnant(context) + "]");
            if (!ProfileUtil.isPregnant(context)) {
                HomeGrow.HomeGrowResult homeGrowResult = RemindUtil.getGrowthCache(context);
                // Both the cached result and its index object must be present; otherwise the
                // vaccine path only logs.
                if (null != homeGrowResult && null != homeGrowResult.getHomeIndexGv()) {
                    List<HomeIndexRequest.Vaccine> vaccineList = homeGrowResult.getHomeIndexGv().getVaccs();
                    if (null != vaccineList && vaccineList.size() > 0) {
                        // There is no early exit, so every vaccine whose date matches gets a
                        // separate notification; two vaccines due tomorrow produce two notify
                        // calls.
                        for (int i=0; i<vaccineList.size(); ++i) {
                            if (!TextUtils.isEmpty(vaccineList.get(i).getStime())) {
                                // The check with 1 runs first and the check with 0 sits in the
                                // else, so an item matching the first never also gets the same-day
                                // text.
                                if (DateTimeUtil.isTomorrow(1, vaccineList.get(i).getStime())) {
                                    Bundle options = getVaccineBundle(vaccineList.get(i));
                                    String vaccineName = vaccineList.get(i).getName();
                                    NotificationUtil.notify(context, RemindedAdd.class, null, 0,
                                            "明天就是[" + vaccineName + "]的接种日期啦，快看看这个疫苗的详细介绍+接种注意吧~", options, -1);
                                } else if (DateTimeUtil.isTomorrow(0, vaccineList.get(i).getStime())) {
                                    Bundle options = getVaccineBundle(vaccineList.get(i));
                                    String vaccineName = vaccineList.get(i).getName();
                                    NotificationUtil.notify(context, RemindedAdd.class, null, 0,
                                            "今天记得带宝宝接种[" + vaccineName + "]，打完疫苗要观察宝宝情况+注意饮食哦~", options, -1);
                                }
                            }
                        }
                    } else {
                        LogUtil.i(TAG, "vaccine cache list data is null");
                    }
                } else {
                    LogUtil.i(TAG, "vaccine cache data is null");
                }
            } else {
                HomeAntenatal.HomeAntenatalResult homeAntenatalResult = RemindUtil.getAntenatalCache(context);
                if (null != homeAntenatalResult) {
                    List<HomeIndexRequest.Antes> antesList = homeAntenatalResult.getAntenatals();
                    if (null != antesList && antesList.size() > 0) {
                        for (int i=0; i<antesList.size(); ++i) {
                            // Items without a start time are skipped rather than passed to the
                            // date check.
                            if (!TextUtils.isEmpty(antesList.get(i).getStime())) {
                                if (DateTimeUtil.isTomorrow(1, antesList.get(i).getStime())) {
                                    Bundle options = getAntesBundle(antesList.get(i));
                                    String antesName = antesList.get(i).getName();
                                    NotificationUtil.notify(context, AntesAdd.class, null, 0,
                                            "明天就是[" + antesName + "]的日期啦，快看看本次产检的项目介绍+注意事项吧~", options, -1);
                                } else if (DateTimeUtil.isTomorrow(0, antesList.get(i).getStime())) {
                                    Bundle options = getAntesBundle(antesList.get(i));
                                    // Unlike the vaccine text, the same-day antenatal message does
                                    // not include the item name.
                                    NotificationUtil.notify(context, AntesAdd.class, null, 0,
                                            "今天记得去医院产检哦~", options, -1);
                                }
                            }
                        }
                    } else {
                        LogUtil.i(TAG, "antes cache list data is null");
                    }
                } else {
                    LogUtil.i(TAG, "antes cache data is null");
                }
            }

            // Written even when a cache or list is missing, so an empty cache still uses up the
            // day's reminder; a fire on an already-handled day never reaches this write.
            ProfileUtil.setLocalPushTs(context, getType(), System.currentTimeMillis());
        }
    }
}
