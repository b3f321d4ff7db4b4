/*
 * Keeps the home page's reminder lists in memory: the vaccine list inside a growth result and the
 * prenatal-check list inside an antenatal result, both static and shared by all callers. initCache
 * loads them from a per-member cache and falls back to empty structures. The public editors then
 * add, refresh or drop entries by id, comparing a month or date with each entry's start and end
 * bounds, an optional stime and a profile switch. After changing a list they write it back through
 * saveGrowthCache or saveAntenatalCache, which do nothing while applyTo runs an edit on a caller's
 * own results. Every public editor catches any Throwable and only prints it.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.api.home.HomeAntenatal;
import com.garritro.babyhealth.api.home.HomeGrow;
import com.garritro.babyhealth.api.home.HomeIndexGv;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;

public class RemindUtil {
    private static final String LOG_TAG = "RemindUtil";

    /**
     * The vaccine list lives at getHomeIndexGv().getVaccs(). This field is set by initCache,
     * ensureVaccineResult or applyTo, and most reads sit behind hasVaccineData.
     */
    private static HomeGrow.HomeGrowResult growthResult;//保存宝宝疫苗信息

    //产检
    private static HomeAntenatal.HomeAntenatalResult antenatalResult;

    /** True while applyTo runs an edit on a caller's results; the home caches are then left alone. */
    private static boolean saveDisabled;

    /**
     * Runs one of the edits of this class on the given results instead of the home cache, without
     * saving anything. Used by the older home tab pages, which keep their own results.
     */
    static void applyTo(HomeGrow.HomeGrowResult grow, HomeAntenatal.HomeAntenatalResult antenatal, Runnable edit) {
        // Remembers the home references so the finally block can put them back even when the edit
        // throws. The edit sees the caller's objects through the same static fields the editors
        // use.
        HomeGrow.HomeGrowResult savedGrow = growthResult;
        HomeAntenatal.HomeAntenatalResult savedAntenatal = antenatalResult;
        growthResult = grow;
        antenatalResult = antenatal;
        // With this set, saveGrowthCache and saveAntenatalCache return at once, so the caller's
        // results are never written under the member's cache keys.
        saveDisabled = true;
        try {
            edit.run();
        } finally {
            // Runs in finally, so an exception from edit still restores the home results and
            // re-enables saving before it reaches the caller.
            saveDisabled = false;
            growthResult = savedGrow;
            antenatalResult = savedAntenatal;
        }
    }

    /**
     * 添加或更新产检列表
     *
     * @param context
     * @param id
     * @param stime   此参数不为空时，无论时间是否在设定时间内都显示在首页
     * @param date
     * @param antes
     */
    public static void updateAntenatal(Context context, int id, String stime, int date, HomeIndexRequest.Antes antes) {
        // Does nothing unless antes is given and the list already holds entries, so it never
        // creates the first entry (updateAntenatalReminder does). A matching id is dropped when
        // date falls outside that entry's start_time..ent_time or stime is empty, and otherwise
        // left unchanged. For example, bounds 12..16 with date 20 drop it, while date 14 with a
        // non-empty stime keeps it.
        try {
            //两种情况，更新相应记录，或者添加一条记录
            if (antes != null && hasAntenatalData()) {
                int count = 0;
                for (int i = 0; i < antenatalResult.getAntenatals().size(); i++) {
                    if (id == antenatalResult.getAntenatals().get(i).getId()) {
                        //如果设定日期在孕周范围外或stime为空，则清除，并保存
                        if (date < antenatalResult.getAntenatals().get(i).getStart_time() || date > antenatalResult.getAntenatals().get(i).getEnt_time()
                                || TextUtils.isEmpty(stime)) {
                            antenatalResult.getAntenatals().remove(antenatalResult.getAntenatals().get(i));//移除列表
                            saveAntenatalCache(context, antenatalResult);
                        }
                        // Counted even when the entry is kept, so any id match blocks the append
                        // below.
                        count++;
                    }
                }
                if (count == 0) {
                    // Appends antes when date lies in its own bounds or stime is non-empty; a
                    // non-empty stime shows it whatever the date.
                    if ((date >= antes.getStart_time() && date <= antes.getEnt_time()) || !TextUtils.isEmpty(stime)) {
                        antenatalResult.getAntenatals().add(antenatalResult.getAntenatals().size(), antes);
                        saveAntenatalCache(context, antenatalResult);
                    }
                }
            }

        } catch (Throwable e) {
            // A failure part way through is only printed, and changes already made to the static
            // list stay in memory even if the save was not reached.
            e.printStackTrace();
        }
    }

    /**
     * 添加或更新疫苗列表
     *
     * @param context
     * @param id
     * @param stime
     * @param vaccine 新疫苗数据
     * @param month   添加的疫苗月份
     * @param addIds  可添加疫苗id
     */
    public static void updateVaccine(Context context, int id, String stime, HomeIndexRequest.Vaccine vaccine, int month,
                                     ArrayList<HomeIndexRequest.Vaccine> addIds) {
        // With an existing list, a vaccine whose id matches is dropped when month is outside its
        // start_age..end_age or stime is empty. Otherwise the new vaccine is inserted when its
        // range holds month or stime is set, but only while ProfileUtil.getVaccineIsAble() is 1.
        // The ids in addIds are then removed and the list is saved once at the end.
        try {
            int count = 0;
            if (hasVaccineData()) {
                if (vaccine != null) {
                    for (int i = 0; i < growthResult.getHomeIndexGv().getVaccs().size(); i++) {
                        if (id == growthResult.getHomeIndexGv().getVaccs().get(i).getId()) {
                            //如果设定日期在范围外或stime为空，则清除
                            if (month < growthResult.getHomeIndexGv().getVaccs().get(i).getStart_age() || month > growthResult.getHomeIndexGv().getVaccs().get(i).getEnd_age()
                                    || TextUtils.isEmpty(stime)) {
                                growthResult.getHomeIndexGv().getVaccs().remove(growthResult.getHomeIndexGv().getVaccs().get(i));//移除列表
                            }
                            // Any id match, kept or dropped, prevents the insert below.
                            count++;
                        }
                    }
                    if (count == 0) {
                        if ((month >= vaccine.getStart_age() && month <= vaccine.getEnd_age()) || !TextUtils.isEmpty(stime)) {
                            if (ProfileUtil.getVaccineIsAble() == 1) {
                                // Free vaccines go in at index freeCount, the number of free
                                // entries already present. With [free A, free B, paid C], a new
                                // free one lands at index 2, after B and before C. Other vaccines
                                // are appended at the end.
                                if (vaccine.getIs_free()) {
                                    int freeCount = 0;

                                    for (int i = 0; i < growthResult.getHomeIndexGv().getVaccs().size(); i++) {
                                        if (growthResult.getHomeIndexGv().getVaccs().get(i).getIs_free()) {
                                            freeCount++;
                                        }
                                    }

                                    growthResult.getHomeIndexGv().getVaccs().add(freeCount, vaccine);
                                } else {
                                    growthResult.getHomeIndexGv().getVaccs().add(growthResult.getHomeIndexGv().getVaccs().size(), vaccine);
                                }
                            }
                        }
                    }
                }

                //如果有可添加疫苗id，应从列表中移除
                if (Util.getCount(addIds) > 0) {
                    for (int i = 0; i < addIds.size(); i++) {
                        for (int j = 0; j < growthResult.getHomeIndexGv().getVaccs().size(); j++) {
                            if (growthResult.getHomeIndexGv().getVaccs().get(j).getId() == addIds.get(i).getId()) {
                                growthResult.getHomeIndexGv().getVaccs().remove(growthResult.getHomeIndexGv().getVaccs().get(j));//移除列表
                            }
                        }
                    }
                }

                // Saved whenever the list had data, including when nothing changed.
                saveGrowthCache(context, growthResult);

            } else {
                // Empty or missing list: only month inside the vaccine's range counts here, stime
                // is ignored, and the profile switch must be 1. The structure ensureVaccineResult
                // builds is saved even if the vaccine was not added, and addIds is not applied on
                // this path.
                if (vaccine != null) {
                    ensureVaccineResult();
                    if ((month >= vaccine.getStart_age() && month <= vaccine.getEnd_age()) && ProfileUtil.getVaccineIsAble() == 1) {
                        growthResult.getHomeIndexGv().getVaccs().add(vaccine);
                    }
                    saveGrowthCache(context, growthResult);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除产检
     *
     * @param id
     */
    public static void removeAntenatal(Context context, int id) {
        // Only acts on a non-empty list, and the cache is written after each removal rather than
        // once at the end.
        try {
            if (hasAntenatalData()) {
                for (int i = 0; i < antenatalResult.getAntenatals().size(); i++) {
                    if (antenatalResult.getAntenatals().get(i).getId() == id) {
                        antenatalResult.getAntenatals().remove(antenatalResult.getAntenatals().get(i));
                        saveAntenatalCache(context, antenatalResult);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新疫苗列表
     *
     * @param context
     * @param expireId
     * @param month
     * @param vaccines
     * @param addIds
     */
    public static void refreshVaccines(Context context, int expireId, int month, ArrayList<HomeIndexRequest.Vaccine> vaccines, String addIds) {
        // Does nothing unless the vaccine list already has entries. It drops the entry with
        // expireId, then adds each given vaccine whose start_age..end_age contains month and whose
        // id is not yet listed. Finally it removes the ids named in addIds and saves once.
        try {
            //更新首页疫苗列表
            if (hasVaccineData()) {

                for (int i = 0; i < growthResult.getHomeIndexGv().getVaccs().size(); i++) {
                    if (growthResult.getHomeIndexGv().getVaccs().get(i).getId() == expireId) {
                        growthResult.getHomeIndexGv().getVaccs().remove(growthResult.getHomeIndexGv().getVaccs().get(i));
                    }
                }

                if (Util.getCount(vaccines) > 0) {
                    for (int i = 0; i < vaccines.size(); i++) {
                        if (month >= vaccines.get(i).getStart_age() && month <= vaccines.get(i).getEnd_age()) {
                            boolean isAdd = true;
                            // The check runs against the live list, which already holds vaccines
                            // added earlier in this loop, so two entries with the same id in
                            // vaccines add only one.
                            if (Util.getCount(growthResult.getHomeIndexGv().getVaccs()) > 0) {
                                for (int j = 0; j < growthResult.getHomeIndexGv().getVaccs().size(); j++) {
                                    if (growthResult.getHomeIndexGv().getVaccs().get(j).getId() == vaccines.get(i).getId()) {
                                        isAdd = false;
                                    }
                                }
                            }

                            if (isAdd) {
                                growthResult.getHomeIndexGv().getVaccs().add(vaccines.get(i));
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(addIds)) {
                    // addIds is a comma-separated id string: "3,7" removes ids 3 and 7. A piece
                    // that Integer.parseInt rejects, such as " 7", throws; the catch prints it and
                    // the save below is skipped.
                    String[] mAddIds = addIds.split(",");
                    // String.split drops trailing empty strings, so an input of only commas gives
                    // an empty array and this check skips the loop.
                    if (mAddIds.length > 0) {
                        for (int i = 0; i < mAddIds.length; i++) {
                            for (int j = 0; j < growthResult.getHomeIndexGv().getVaccs().size(); j++) {
                                if (growthResult.getHomeIndexGv().getVaccs().get(j).getId() == Integer.parseInt(mAddIds[i])) {
                                    growthResult.getHomeIndexGv().getVaccs().remove(growthResult.getHomeIndexGv().getVaccs().get(j));
                                }
                            }
                        }
                    }
                }

                saveGrowthCache(context, growthResult);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取产检数据
     *
     * @param context
     * @return
     */
    public static HomeAntenatal.HomeAntenatalResult getAntenatalCache(Context context) {
        // The key joins a fixed prefix with the current member id, so each member gets a separate
        // entry; saveAntenatalCache must build the same key. initCache treats a null return as no
        // cache.
        return Util.getCache(context, "home_antenatal_cache_" + UserInforUtil.getMemberStrId(), HomeAntenatal.HomeAntenatalResult.class);
    }

    /**
     * 获取疫苗和成长
     *
     * @param context
     * @return
     */
    public static HomeGrow.HomeGrowResult getGrowthCache(Context context) {
        // Same key scheme as saveGrowthCache, with the growth prefix.
        return Util.getCache(context, "home_growth_cache_" + UserInforUtil.getMemberStrId(), HomeGrow.HomeGrowResult.class);
    }

    /**
     * 初始化 Cache
     *
     * @param context
     */
    public static void initCache(Context context) {
        // Replaces both static results: a cached one is used as is, otherwise a new result with an
        // empty list is built. The new structures are not saved here; the first edit that saves
        // writes them.
        try {
            //疫苗和成长
            HomeGrow.HomeGrowResult growthResult = getGrowthCache(context);
            if (growthResult != null) {
                RemindUtil.growthResult = growthResult;
                // A cached result whose getHomeIndexGv() is null is still installed, and
                // hasVaccineData then reports no data until an adding path calls
                // ensureVaccineResult.
                if (growthResult.getHomeIndexGv() != null && Util.getCount(RemindUtil.growthResult.getHomeIndexGv().getVaccs()) > 0) {
                    LogUtil.i(LOG_TAG, "init vaccine get cache : " + RemindUtil.growthResult.getHomeIndexGv().getVaccs().size());
                } else {
                    LogUtil.i(LOG_TAG, "init vaccine get cache : list is null");
                }
            } else {
                RemindUtil.growthResult = new HomeGrow.HomeGrowResult();
                HomeIndexGv.HomeIndexGvResponseData homeIndexGvResponseData = new HomeIndexGv.HomeIndexGvResponseData();
                ArrayList<HomeIndexRequest.Vaccine> vaccines = new ArrayList<>();
                homeIndexGvResponseData.setVaccs(vaccines);
                RemindUtil.growthResult.setHomeIndexGv(homeIndexGvResponseData);
                LogUtil.i(LOG_TAG, "init vaccine to new data");
            }

            HomeAntenatal.HomeAntenatalResult antenatalResult = getAntenatalCache(context);
            if (antenatalResult != null) {
                // Installed even when its list is null; ensureAntenatalResult fills that in on the
                // next add through updateAntenatalReminder.
                RemindUtil.antenatalResult = antenatalResult;
                if (Util.getCount(antenatalResult.getAntenatals()) > 0) {
                    LogUtil.i(LOG_TAG, "init antest get cache : " + RemindUtil.antenatalResult.getAntenatals().size());
                } else {
                    LogUtil.i(LOG_TAG, "init antest get cache : list is null");
                }
            } else {
                RemindUtil.antenatalResult = new HomeAntenatal.HomeAntenatalResult();
                ArrayList<HomeIndexRequest.Antes> antes = new ArrayList<>();
                RemindUtil.antenatalResult.setAntenatals(antes);
                LogUtil.i(LOG_TAG, "init antest to new data");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除疫苗
     *
     * @param context
     * @param ids
     */
    public static void removeVaccines(Context context, ArrayList<Integer> ids) {
        // Needs both a non-empty list and at least one id, and saves once after all removals.
        try {
            //更新首页疫苗列表
            if (hasVaccineData() && Util.getCount(ids) > 0) {

                for (int i = 0; i < ids.size(); i++) {
                    for (int j = 0; j < growthResult.getHomeIndexGv().getVaccs().size(); j++) {
                        if (growthResult.getHomeIndexGv().getVaccs().get(j).getId() == ids.get(i)) {
                            growthResult.getHomeIndexGv().getVaccs().remove(growthResult.getHomeIndexGv().getVaccs().get(j));
                            // Stepping j back keeps the index on the element that slid into the
                            // freed slot, so adjacent matches are all removed: [5, 5, 8] with id 5
                            // becomes [8].
                            j--;
                        }
                    }
                }

                saveGrowthCache(context, growthResult);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * False for a null result, a null list or an empty list, so callers treat all three as no
     * data.
     */
    private static boolean hasAntenatalData() {
        return antenatalResult != null && Util.getCount(antenatalResult.getAntenatals()) > 0;
    }

    /**
     * Also false when getHomeIndexGv() is null: all three levels must exist and the list must be
     * non-empty.
     */
    private static boolean hasVaccineData() {
        return growthResult != null && growthResult.getHomeIndexGv() != null && Util.getCount(growthResult.getHomeIndexGv().getVaccs()) > 0;
    }

    /**
     * Creates only the missing parts and leaves an existing list untouched, so entries already
     * present survive.
     */
    private static void ensureAntenatalResult() {
        try {
            if (antenatalResult == null) {
                antenatalResult = new HomeAntenatal.HomeAntenatalResult();
            }
            if (antenatalResult.getAntenatals() == null) {
                ArrayList<HomeIndexRequest.Antes> antes = new ArrayList<>();
                antenatalResult.setAntenatals(antes);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * After this call growthResult.getHomeIndexGv().getVaccs() is non-null; each level is built
     * only if missing.
     */
    private static void ensureVaccineResult() {
        if (growthResult == null) {
            growthResult = new HomeGrow.HomeGrowResult();
        }
        if (growthResult.getHomeIndexGv() == null) {
            HomeIndexGv.HomeIndexGvResponseData homeIndexGvResponseData = new HomeIndexGv.HomeIndexGvResponseData();
            growthResult.setHomeIndexGv(homeIndexGvResponseData);
        }
        if (growthResult.getHomeIndexGv().getVaccs() == null) {
            growthResult.getHomeIndexGv().setVaccs(new ArrayList<HomeIndexRequest.Vaccine>());
        }
    }

    /**
     * With no current entries, every vaccine not yet inoculated is added. Otherwise each one is
     * added unless it is inoculated or its id is already listed. Either path saves once, and a
     * null or empty argument changes nothing.
     */
    public static void addVaccines(Context context, ArrayList<HomeIndexRequest.Vaccine> vaccines) {
        try {
            //将未接种的疫苗添加到列表
            if (!hasVaccineData() && Util.getCount(vaccines) > 0) {
                ensureVaccineResult();
                for (int i = 0; i < vaccines.size(); i++) {
                    if (!vaccines.get(i).getIs_inoculation()) {
                        growthResult.getHomeIndexGv().getVaccs().add(vaccines.get(i));
                    }
                }
                saveGrowthCache(context, growthResult);
                // Returning keeps the list just filled from being walked again by the merge below.
                return;
            }

            //更新首页疫苗列表
            if (hasVaccineData() && Util.getCount(vaccines) > 0) {

                for (int i = 0; i < vaccines.size(); i++) {

                    boolean isAdd = true;
                    for (int j = 0; j < growthResult.getHomeIndexGv().getVaccs().size(); j++) {
                        // The inoculation test sits inside the loop, but the list is non-empty
                        // here, so the first pass already rejects an inoculated vaccine.
                        if (growthResult.getHomeIndexGv().getVaccs().get(j).getId() == vaccines.get(i).getId() || vaccines.get(i).getIs_inoculation()) {//如果已有该记录，则屏蔽
                            isAdd = false;
                            break;
                        }
                    }

                    if (isAdd) {
                        growthResult.getHomeIndexGv().getVaccs().add(vaccines.get(i));
                    }
                }
                saveGrowthCache(context, growthResult);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存产检Cache
     *
     * @param context
     */
    private static void saveAntenatalCache(Context context, Object object) {
        // Set only while applyTo runs, so edits on a caller's results stay in memory.
        if (saveDisabled) {
            return;
        }
        // The member id is read at save time, so the list is stored under whichever member is
        // current then.
        Util.saveCache(context, "home_antenatal_cache_" + UserInforUtil.getMemberStrId(), object);
    }

    /**
     * 保存疫苗和成长Cache
     *
     * @param context
     */
    private static void saveGrowthCache(Context context, Object object) {
        // Same guard as saveAntenatalCache; the key must match the one getGrowthCache reads.
        if (saveDisabled) {
            return;
        }
        Util.saveCache(context, "home_growth_cache_" + UserInforUtil.getMemberStrId(), object);
    }

    /**
     * 添加或更新产检列表
     *
     * @param context
     * @param id
     * @param stime   更新stime
     * @param date
     * @param antes
     */
    public static void updateAntenatalReminder(Context context, int id, String stime, int date, HomeIndexRequest.Antes antes) {
        // Handles two cases. When the list is missing or empty and antes is not yet done
        // (getIs_antenatal false), antes gets stime copied in and is added if date lies in its
        // bounds or DateTimeUtil.Ccomparedays(stime, today) is not -1; the method then returns.
        // Otherwise a stored entry with this id is updated or dropped and saved, and antes is
        // appended when no id matched.
        try {
            //两种情况，更新相应记录，或者添加一条记录
            int count = 0;
            if (antes != null && !antes.getIs_antenatal()) {
                if (antenatalResult == null || antenatalResult.getAntenatals() == null || antenatalResult.getAntenatals().size() == 0) {

                    // Today is built from the current timestamp through formatDefault before it is
                    // compared with stime.
                    if ((date >= antes.getStart_time() && date <= antes.getEnt_time()) || (!TextUtils.isEmpty(stime) && DateTimeUtil.Ccomparedays(stime, DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())) != -1)) {
                        antes.setStime(stime);
                        ensureAntenatalResult();
                        antenatalResult.getAntenatals().add(antes);
                        saveAntenatalCache(context, antenatalResult);
                    }
                    // Returns whether or not antes was added, so the update loop below never runs
                    // on an empty list.
                    return;
                }
            }

            if (hasAntenatalData()) {
                for (int i = 0; i < antenatalResult.getAntenatals().size(); i++) {
                    if (antenatalResult.getAntenatals().get(i).getId() == id) {
                        // A stored entry already marked done is dropped whatever date and stime
                        // are.
                        if (antenatalResult.getAntenatals().get(i).getIs_antenatal()) {
                            antenatalResult.getAntenatals().remove(antenatalResult.getAntenatals().get(i));
                        } else {
                            //如果日期在设定范围内 （或者已设定，1一定时间内，2没过时间），则更新时间戳；否则移除
                            if (date >= antenatalResult.getAntenatals().get(i).getStart_time() && date <= antenatalResult.getAntenatals().get(i).getEnt_time()) {
                                // Inside the stored bounds the entry stays and takes the new
                                // stime, even an empty one.
                                antenatalResult.getAntenatals().get(i).setStime(stime);
                            } else if (!TextUtils.isEmpty(stime) && DateTimeUtil.Ccomparedays(stime, DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())) != -1) {
                                antenatalResult.getAntenatals().get(i).setStime(stime);
                            } else {
                                // Outside the bounds with no usable stime, the entry leaves the
                                // list.
                                antenatalResult.getAntenatals().remove(antenatalResult.getAntenatals().get(i));
                            }
                        }

                        //已完成或过时 移除；在一定时间内，更新时间戳
                        saveAntenatalCache(context, antenatalResult);
                        // Counted whether the entry was updated or dropped, so any match blocks
                        // the append below.
                        count++;
                    }
                }

                if (count == 0 && antes != null && !antes.getIs_antenatal()) {
                    if ((date >= antes.getStart_time() && date <= antes.getEnt_time()) || (!TextUtils.isEmpty(stime) && DateTimeUtil.Ccomparedays(stime, DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())) != -1)) {
                        // Unlike the empty-list path, stime is not copied onto antes before it is
                        // appended.
                        antenatalResult.getAntenatals().add(antenatalResult.getAntenatals().size(), antes);
                        saveAntenatalCache(context, antenatalResult);
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加或更新疫苗列表
     *
     * @param context
     * @param id      疫苗id
     * @param stime
     * @param vaccine 新疫苗数据
     * @param month   添加的疫苗月份
     */
    public static void updateVaccineReminder(Context context, int id, String stime, HomeIndexRequest.Vaccine vaccine, int month) {
        // Mirrors updateAntenatalReminder for vaccines, with three differences. The test on
        // Ccomparedays is > -1, an in-range entry keeps its place only while
        // ProfileUtil.getVaccineIsAble() is 1, and a new vaccine is placed by the free-first rule.
        // Neither add path checks the profile switch or copies stime onto the new vaccine.
        try {
            //两种情况，更新相应记录，或者添加一条记录
            int count = 0;
            if (vaccine != null && !vaccine.getIs_inoculation()) {
                // A null result, a null getHomeIndexGv(), a null list or an empty list all count
                // as empty here.
                if (growthResult == null ||
                        (growthResult.getHomeIndexGv() == null || growthResult.getHomeIndexGv().getVaccs() == null) || growthResult.getHomeIndexGv().getVaccs().size() == 0) {

                    // The add needs month inside the vaccine's start_age..end_age, or a non-empty
                    // stime for which Ccomparedays against today returns more than -1.
                    // ensureVaccineResult runs only then, so a missing structure stays missing
                    // when nothing is added.
                    if ((month >= vaccine.getStart_age() && month <= vaccine.getEnd_age()) || (!TextUtils.isEmpty(stime) && DateTimeUtil.Ccomparedays(stime, DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())) > -1)) {
                        ensureVaccineResult();
                        growthResult.getHomeIndexGv().getVaccs().add(vaccine);
                        saveGrowthCache(context, growthResult);
                    }
                    return;
                }
            }

            if (hasVaccineData()) {
                //移除已完成或过时 ；更新时间戳
                for (int i = 0; i < growthResult.getHomeIndexGv().getVaccs().size(); i++) {
                    if (growthResult.getHomeIndexGv().getVaccs().get(i).getId() == id) {
                        // An inoculated stored entry is dropped; otherwise month is checked
                        // against the stored entry's own age range, not the new vaccine's.
                        if (growthResult.getHomeIndexGv().getVaccs().get(i).getIs_inoculation()) {
                            growthResult.getHomeIndexGv().getVaccs().remove(growthResult.getHomeIndexGv().getVaccs().get(i));
                        } else {
                            if (month >= growthResult.getHomeIndexGv().getVaccs().get(i).getStart_age() && month <= growthResult.getHomeIndexGv().getVaccs().get(i).getEnd_age()) {
                                // Within range, turning the vaccine switch off removes the entry
                                // instead of updating it.
                                if (ProfileUtil.getVaccineIsAble() == 1) {
                                    growthResult.getHomeIndexGv().getVaccs().get(i).setStime(stime);
                                } else {
                                    growthResult.getHomeIndexGv().getVaccs().remove(growthResult.getHomeIndexGv().getVaccs().get(i));
                                }
                            } else if (!TextUtils.isEmpty(stime) && DateTimeUtil.Ccomparedays(stime, DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())) > -1) {
                                growthResult.getHomeIndexGv().getVaccs().get(i).setStime(stime);
                            } else {
                                growthResult.getHomeIndexGv().getVaccs().remove(growthResult.getHomeIndexGv().getVaccs().get(i));
                            }
                        }
                        saveGrowthCache(context, growthResult);
                        count++;
                    }
                }

                //如果遍历中没有对应数据，需要更新添加
                if (count == 0 && vaccine != null && !vaccine.getIs_inoculation()) {
                    // Reached only when no stored id matched, and the same month-or-stime rule as
                    // the empty-list path decides the add.
                    if ((month >= vaccine.getStart_age() && month <= vaccine.getEnd_age()) || (!TextUtils.isEmpty(stime) && DateTimeUtil.Ccomparedays(stime, DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())) > -1)) {
                        // Free vaccines go in after the existing free ones counted below, as in
                        // updateVaccine: two free entries give index 2.
                        if (vaccine.getIs_free()) {
                            int freeCount = 0;

                            for (int i = 0; i < growthResult.getHomeIndexGv().getVaccs().size(); i++) {
                                if (growthResult.getHomeIndexGv().getVaccs().get(i).getIs_free()) {
                                    freeCount++;
                                }
                            }

                            growthResult.getHomeIndexGv().getVaccs().add(freeCount, vaccine);
                        } else {
                            growthResult.getHomeIndexGv().getVaccs().add(growthResult.getHomeIndexGv().getVaccs().size(), vaccine);
                        }
                        saveGrowthCache(context, growthResult);
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
