/*
 * Keeps a local database cache of splash-screen ads and the files they point to. requestSplashAds
 * fetches the server list, prunes expired rows, rows for the current child missing from the
 * response and their orphaned files, then updates or inserts the rest with a computed local path
 * and calls prepareAds. prepareAds collects ads whose file is not yet present and enabled, and
 * hands them as JSON to SplashAdCacheService. H5 ads are preloaded one by one in the application's
 * shared WebView, with loaded ids kept as JSON in profile storage under h5CachedKey.
 * getCachedAdForShow picks a random live, enabled ad whose file exists.
 */
package com.garritro.lib.splashcache;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.garritro.biz.download.DownloadUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.commercial.GetSplashAds;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SplashAdUtil {
    public final static String logTag = SplashAdUtil.class.getSimpleName();

    /**
     * Value of the status column that marks an ad as enabled; only rows with this status are
     * shown, or skipped when files are recached.
     */
    public final static int FLAG_ON = 1;

    public final static int FLAG_OFF = 0;

    /**
     * Profile key whose value is the JSON form of CachedAdInfo, holding the ids of H5 ads already
     * loaded in the WebView.
     */
    public final static String h5CachedKey = "splash_h5_cached";

    /**
     * Builds a set of ids from every ad row still in the database, not from the H5 map.
     * removeAdsOfBaby and deleteStaleFiles use it to keep a file whose id still has a row.
     */
    private static Map<String,Boolean> getCachedIdMap(){
        List<GetAdList.AdInfo> list = queryAds(null);

        Map<String,Boolean> cachedIdMap = new HashMap<>();

        if(Util.getCount(list)>0){
            for(GetAdList.AdInfo adInfo : list){
                cachedIdMap.put(adInfo.getId(),true);
            }
        }

        return cachedIdMap;
    }

    public static void saveAd(final GetAdList.AdInfo ad) {
        UserDatabaseUtil.createOrUpdateData(ad);
    }

    public static void saveAdList(final List<GetAdList.AdInfo> infoList) {
        UserDatabaseUtil.createOrUpdateListData(infoList);
    }

    /**
     * Compares height over width against 2.0. The integer division truncates before rounding:
     * 2340x1080 gives 234000/1080 = 216, so 2.16 and true; 1920x1080 gives 177, so 1.77 and false.
     * A zero width throws ArithmeticException.
     */
    public static boolean isTallScreen(Context context) {
        int widthPixels = ScreenUtil.getScreenWidth(context);
        int heightPixels = ScreenUtil.getRealHight(context);

        double minRatio = Math.round(200f) / 100.0;
        double ratioScreen = Math.round(heightPixels * 100 / widthPixels) / 100.0;

        Log.i(logTag, "ratioScreen : " + ratioScreen
                + ", isMaxScreen : " + (ratioScreen >= minRatio));

        return ratioScreen >= minRatio;
    }

    /**
     * Every database read in this class goes through here; the listener supplies the where clause
     * and, when overridden, ordering and limits.
     */
    public static List<GetAdList.AdInfo> queryAds(UserDatabaseUtil.WhereUpdateListener whereUpdateListener) {
        return UserDatabaseUtil.query(GetAdList.AdInfo.class, whereUpdateListener);
    }

    /**
     * Returns the earliest-starting ad of cover type 3 whose online/offline window contains now,
     * or null. No child filter is applied, and prepareLocalAds excludes this cover type, so these
     * rows are never queued for file download.
     */
    public static GetAdList.AdInfo getCoverAd() {
        final long now = System.currentTimeMillis();
        List<GetAdList.AdInfo> list = queryAds(new UserDatabaseUtil.WhereUpdateListener<GetAdList.AdInfo,String>() {

            @Override
            public void updateWhere(Where<GetAdList.AdInfo, String> where) throws SQLException {
                where.eq("coverType", 3).and().le("online",now).and().ge("offline", now);
            }

            @Override
            public void updateQueryBuilder(QueryBuilder<GetAdList.AdInfo, String> queryBuilder) {
                queryBuilder.limit(1L);
                queryBuilder.orderBy("online",true);
            }
        });

        if(Util.getCount(list)>0){
            return list.get(0);
        }
        return null;
    }

    /**
     * Read-modify-write of the profile map: an id already present causes no write, and a missing
     * or unparsable map starts over as an empty one.
     */
    public static void markH5Cached(GetAdList.AdInfo ad){
        Map<String,Boolean> cachedIdMap = loadCachedH5Map();
        if(cachedIdMap==null){
            cachedIdMap = new HashMap<>();
        }
        if(!cachedIdMap.containsKey(ad.getId())){
            cachedIdMap.put(ad.getId(), true);

            ProfileUtil.setKeyValue(h5CachedKey, Util.getJson(new CachedAdInfo(cachedIdMap)));
        }
    }

    public static void startCacheService(final Context context) {
        Util.startService(context, new Intent(context, SplashAdCacheService.class));
    }

    /**
     * The list travels to the service as JSON in the "content" extra; with a null context nothing
     * is started.
     */
    private static void startCacheServiceWithAds(final Context context, final List<GetAdList.AdInfo> list) {
        if (context != null) {
            Intent intent = new Intent(context, SplashAdCacheService.class);
            intent.putExtra("content", Util.getJson(list));
            Util.startService(context, intent);
        }
    }

    /**
     * Overwrites the listed columns of the row with the ad's id and returns the number of rows
     * changed. requestSplashAds treats 0 as "not stored yet" and inserts the ad instead.
     */
    public static int updateAd(final GetAdList.AdInfo ad, final boolean withoutChecking) {
        return UserDatabaseUtil.update(GetAdList.AdInfo.class, new UserDatabaseUtil.WhereUpdateListener<GetAdList.AdInfo,String>() {

            @Override
            public void updateBuilder(UpdateBuilder<GetAdList.AdInfo, String> updateBuilder) throws SQLException {
                updateBuilder.updateColumnValue("online", ad.getOnline());
                updateBuilder.updateColumnValue("offline", ad.getOffline());
                updateBuilder.updateColumnValue("coverUrl", ad.getCoverUrl());
                updateBuilder.updateColumnValue("coverType", ad.getCoverType());
                updateBuilder.updateColumnValue("identity", ad.getIdentity());
                updateBuilder.updateColumnValue("month", ad.getMonth());
                updateBuilder.updateColumnValue("path", ad.getPath());
                updateBuilder.updateColumnValue("skip", ad.getSkip());
                updateBuilder.updateColumnValue("sn", ad.getSn());
                updateBuilder.updateColumnValue("title", ad.getTitle());
                updateBuilder.updateColumnValue("content", ad.getContent());
                updateBuilder.updateColumnValue("adTypeName", ad.getAdTypeName());
                updateBuilder.updateColumnValue("moduleName", ad.getModuleName());
                // Status is written only in this mode; the checked update from requestSplashAds
                // keeps a row's existing status, so an ad already marked enabled stays enabled.
                if (withoutChecking) {
                    updateBuilder.updateColumnValue("status", ad.getStatus());
                }
            }

            @Override
            public void updateWhere(Where<GetAdList.AdInfo, String> where) throws SQLException {
                where.eq("id", ad.getId());

                // The checked mode limits the match to the current child's rows, so rows with the
                // same id stored for another child are left alone.
                if (!withoutChecking) {
                    applyCurChildFilter(where);
                }

                LogUtil.i(logTag, "update where : " + where.getStatement());
            }
        });
    }

    /**
     * Loads the head of the queue in the application's WebView and, when that page finishes, marks
     * it cached and recurses on the rest. The list is consumed in place. It stops at once if the
     * application is not a BaseApplication or has no WebView.
     */
    public static void cacheNextH5Ad(final Application application, LinkedList<GetAdList.AdInfo> list){
        BaseWebView mWebView = null;


        if(application instanceof BaseApplication){
            mWebView = ((BaseApplication) application).getWebView();
        }

        if(list==null || list.isEmpty() || mWebView==null){
            return;
        }

        final GetAdList.AdInfo adInfo = list.removeFirst();

        LogUtil.i(logTag, "cacheH5Activity url : " + adInfo.getCoverUrl());

        final LinkedList<GetAdList.AdInfo> linkedList = list;

        mWebView.loadUrl(adInfo.getCoverUrl());
        // Each call installs a new listener, so only the latest ad in the chain reacts to
        // page-finished events.
        mWebView.setWebViewListener(new BaseWebView.WebViewListener() {

            @Override
            public void onPageFinished(WebView view, String url, boolean canGoBack) {
                // Finish events for about:blank are ignored, so only a real page load marks the ad
                // cached and advances the queue.
                if(!url.equals("about:blank")) {
                    LogUtil.i(logTag, "cacheH5Activity onPageFinished url : " + adInfo.getCoverUrl());

                    markH5Cached(adInfo);

                    cacheNextH5Ad(application, linkedList);
                }
            }
        });
    }

    /**
     * Returns the splash folder under the external cache directory. A failed mkdir is only logged;
     * the path is returned anyway and later file writes may fail.
     */
    public static String getSplashCacheDir(Context context) {
        String dir = context.getExternalCacheDir() + File.separator + "splash";
        File file = new File(dir);
        if (!file.exists()) {
            if (!file.mkdir()) {
                LogUtil.e(logTag, "create " + dir + " failed");
            }
        }
        return dir;
    }

    /**
     * Removes, in place, every ad that already has a path, is enabled and has its file on disk.
     * What remains is the set that still needs downloading.
     */
    private static void filterUncachedAds(List<GetAdList.AdInfo> cacheAdList) {
        LogUtil.i(logTag, "cache list size : " + cacheAdList.size());
        Iterator<GetAdList.AdInfo> iterator = cacheAdList.iterator();
        while (iterator.hasNext()) {
            GetAdList.AdInfo adInfo = iterator.next();
            LogUtil.i(logTag, adInfo.getId() + "_" + adInfo.getOnline() + "_" + adInfo.getOffline() + ", status : " + adInfo.getStatus());
            if((!TextUtils.isEmpty(adInfo.getPath()) && adInfo.getStatus() == SplashAdUtil.FLAG_ON) &&
                    new File(adInfo.getPath()).exists()){
                iterator.remove();
            }
        }
        LogUtil.i(logTag, "real cache list size : " + cacheAdList.size());
    }

    /**
     * Appends "and babyId = current child" to a clause that must already have a condition, since
     * it begins with and(). An empty child id leaves the clause unchanged, so rows of every child
     * match.
     */
    public static Where applyCurChildFilter(Where where) throws SQLException {
        return whereBabyId(where, UserInforUtil.getCurChildId());
    }

    private static Where whereBabyId(Where where, String babyId) throws SQLException {
        if(!TextUtils.isEmpty(babyId)){
            return where.and().eq("babyId", babyId);
        }
        return where;
    }

    public static void deleteAd(final GetAdList.AdInfo adInfo) {
        UserDatabaseUtil.delete(GetAdList.AdInfo.class, new UserDatabaseUtil.WhereUpdateListener<GetAdList.AdInfo,String>() {

            @Override
            public void updateWhere(Where<GetAdList.AdInfo, String> where) throws SQLException {
                where.eq("id", adInfo.getId());
            }
        });
    }

    public static void deleteAds(UserDatabaseUtil.WhereUpdateListener whereUpdateListener) {
        UserDatabaseUtil.delete(GetAdList.AdInfo.class, whereUpdateListener);
    }

    /**
     * The rows are read before they are deleted because their paths are needed afterwards.
     * getCachedIdMap runs after the delete, so it reflects only surviving rows, and a file is kept
     * when another row with the same id remains.
     */
    private static void removeAdsOfBaby(final String babyId) {
        UserDatabaseUtil.WhereUpdateListener<GetAdList.AdInfo,String> whereUpdateListener = new UserDatabaseUtil.WhereUpdateListener<GetAdList.AdInfo,String>() {

            @Override
            public void updateWhere(Where<GetAdList.AdInfo, String> where) throws SQLException {
                where.eq("babyId", babyId);
            }
        };
        List<GetAdList.AdInfo> deleteList = SplashAdUtil.queryAds(whereUpdateListener);
        SplashAdUtil.deleteAds(whereUpdateListener);

        Map<String,Boolean> cachedIdMap = getCachedIdMap();

        if(Util.getCount(deleteList)>0){
            for(GetAdList.AdInfo adInfo : deleteList){
                if(!cachedIdMap.containsKey(adInfo.getId())) {
                    SplashAdUtil.deleteAdFile(adInfo);
                }
            }
        }
    }

    // immediate: run on the calling thread instead of in the background
    private static void removeBabyAds(final String babyId, boolean immediate) {
        if(immediate){
            removeAdsOfBaby(babyId);
        }else {
            RxUtil.executeAsync(null, new RxUtil.AsyncListener() {

                @Override
                public void doInBackground(Object param) {
                    removeAdsOfBaby(babyId);
                }
            });
        }
    }

    /**
     * Null ad or null path does nothing; a failed delete is only logged.
     */
    public static void deleteAdFile(GetAdList.AdInfo adInfo){
        if(adInfo!=null && adInfo.getPath()!=null) {
            File adFile = new File(adInfo.getPath());

            if (adFile.exists()) {
                boolean deleted = adFile.delete();
                LogUtil.i(logTag, adFile + " delete " + deleted);
            }
        }
    }

    /**
     * Cache files are named "<id>_<name>" (see the path built in requestSplashAds). A file
     * survives when its name starts with an id in the response, or when its part before the first
     * "_" is an id with a database row. For example, "a12_cover.jpg" is kept if "a12" is alive or
     * still stored.
     */
    private static void deleteStaleFiles(String cacheDir, List<String> aliveIds){
        File cacheFile = new File(cacheDir);
        File[] allFiles = cacheFile.listFiles();

        if(allFiles!=null && allFiles.length>0){
            Map<String,Boolean> cachedIdMap = getCachedIdMap();

            for(File file : allFiles){
                boolean canDelete = true;
                for (String aliveId : aliveIds){
                    if(file.getName().startsWith(aliveId)){
                        canDelete = false;
                        break;
                    }
                }
                if(!canDelete || cachedIdMap.containsKey(file.getName().split("_")[0])){
                    continue;
                }
                boolean deleted = file.delete();
                LogUtil.i(logTag, "delete file " + file.getName() + " not in list " + deleted);
            }
        }
    }

    /**
     * Files go first because the rows hold their paths; the same listener then deletes the rows.
     * The offline check has no child filter, so expired ads of every child are removed.
     */
    private static void deleteExpiredAds() {
        UserDatabaseUtil.WhereUpdateListener<GetAdList.AdInfo,String> whereUpdateListener = new UserDatabaseUtil.WhereUpdateListener<GetAdList.AdInfo,String>() {

            @Override
            public void updateWhere(Where<GetAdList.AdInfo,String> where) throws SQLException {
                where.lt("offline", System.currentTimeMillis());
            }
        };

        List<GetAdList.AdInfo> deleteList = queryAds(whereUpdateListener);

        if(Util.getCount(deleteList)>0){
            for(GetAdList.AdInfo adInfo : deleteList){
                deleteAdFile(adInfo);
            }
        }

        deleteAds(whereUpdateListener);
    }

    /**
     * The child id is captured before the request, so the pruning and babyId stamping in the
     * callbacks apply to the child that was current when the request started.
     */
    public static void requestSplashAds(final Context context) {
        if (!ProfileUtil.isShowSplashAd()) {
            return;
        }

        final String curChildId = UserInforUtil.getCurChildId();

        final Context appContext = context==null ? BaseApplication.getContext() : context.getApplicationContext();

        GetSplashAds getSplashAds = new GetSplashAds();
        getSplashAds.requestWithoutLoading(new APIBase.ResponseListener<GetSplashAds.GetSplashAdsResponse>() {

            @Override
            public void onSuccess(GetSplashAds.GetSplashAdsResponse data, String url, String tag, String msg, boolean success) {

                // An unsuccessful or empty-bodied success does nothing further, unlike onFailure,
                // which still prunes and prepares.
                if(success && data !=null ) {

                    // 判断是否含有H5页面 为空也可以继续查询删除其他已过期的广告
                    boolean isInH5Ad = false;
                    List<GetAdList.AdInfo> adInfoList = new ArrayList<>();
                    // H5 detection looks only at the main list; default ads added below never
                    // trigger WebView preloading.
                    if(Util.getCount(data.getList())>0){
                        adInfoList.addAll(data.getList());

                        for(GetAdList.AdInfo adInfo : data.getList()){
                            if(adInfo==null){
                                continue;
                            }
                            if(adInfo.isH5Activity()){
                                isInH5Ad = true;
                                break;
                            }
                        }
                    }
                    // 添加预加载的广告集合
                    if(Util.getCount(data.getDefaultAdList())>0){
                        for(GetAdList.AdInfo adInfo : data.getDefaultAdList()){
                            if(adInfo==null){
                                continue;
                            }
                            // Marks preload ads as defaults so getCachedAdForShow only falls back
                            // to them when no regular ad qualifies.
                            adInfo.setDefault(true);
                        }
                        adInfoList.addAll(data.getDefaultAdList());
                    }
                    // An empty response means the current child has no ads: its rows and unshared
                    // files are removed on this thread, and prepareAds is not called.
                    if (Util.getCount(adInfoList) == 0) {
                        SplashAdUtil.removeBabyAds(curChildId, true);
                        return;
                    }
                    if(isInH5Ad){
                        LinkedList<GetAdList.AdInfo> cacheList = new LinkedList<>();
                        // Sorts by online time ascending, with nulls last: for a null o1 and a
                        // non-null o2, Boolean.compare(true, false) is 1, so o1 goes after.
                        Collections.sort(adInfoList,  (o1, o2) -> o1 == null || o2 == null ? Boolean.compare(o1 == null, o2 == null) : Long.compare(o1.getOnline(), o2.getOnline()));
                        // 已经缓存过的h5页面
                        Map<String,Boolean> isCached = loadCachedH5Map();

                        // Only H5 ads whose id is not yet in the profile map are queued; a missing
                        // map queues all of them.
                        for(GetAdList.AdInfo adInfo : adInfoList){
                            if(adInfo != null && adInfo.isH5Activity() && (isCached==null || !isCached.containsKey(adInfo.getId()))){
                                cacheList.add(adInfo);
                            }
                        }
                        if(cacheList.size()>0){
                            cacheNextH5Ad((Application) BaseApplication.getContext(), cacheList);
                        }
                    }
                    // On tall screens the second cover URL replaces the first before the path is
                    // built, so the stored coverUrl and file name describe the tall variant.
                    for(GetAdList.AdInfo adInfo : adInfoList){
                        if(adInfo!=null && isTallScreen(appContext)){
                            if(Util.getCount(adInfo.getCoverUrlList())>1) {
                                adInfo.setCoverUrl(Util.getItem(adInfo.getCoverUrlList(), 1));
                            }
                        }
                    }
                    // Background order: drop expired ads, drop the current child's rows that are
                    // not in the response and their stale files, update or insert the rest, then
                    // queue downloads.
                    RxUtil.executeAsync(null, new RxUtil.AsyncListener(){

                        @Override
                        public void doInBackground(Object param) {
                            final String cacheDir = getSplashCacheDir(appContext);

                            deleteExpiredAds();

                            final List<String> adIdList = new ArrayList<>();

                            for(GetAdList.AdInfo adInfo : adInfoList) {
                                if (adInfo != null) {
                                    adIdList.add(adInfo.getId());
                                }
                            }

                            if(adIdList.size()>0) {
                                SplashAdUtil.deleteAds(new UserDatabaseUtil.WhereUpdateListener<GetAdList.AdInfo,String>() {

                                    @Override
                                    public void updateWhere(Where<GetAdList.AdInfo, String> where) throws SQLException {
                                        // Deletes rows whose id is not in the response, limited to
                                        // the current child when one is set; other children's rows
                                        // survive.
                                        Where deleteWhere = where.notIn("id", adIdList.toArray());
                                        whereBabyId(deleteWhere, curChildId);
                                        LogUtil.i(logTag, "delete where : " + deleteWhere.getStatement());
                                    }
                                });

                                deleteStaleFiles(cacheDir, adIdList);
                            }

                            Iterator<GetAdList.AdInfo> iterator = adInfoList.iterator();
                            while (iterator.hasNext()) {
                                GetAdList.AdInfo adInfo = iterator.next();

                                if (adInfo != null) {

                                    // Stamps the child so the babyId filters used by lookups and
                                    // later pruning match this row.
                                    if(curChildId!=null)
                                        adInfo.setBabyId(curChildId);

                                    adInfo.setSkip(Util.getJson(adInfo.getAdSkipModel()));
                                    // Path example: with id "a12", the file ends up at
                                    // "<cacheDir>/a12_<name>", where the name comes from the cover
                                    // URL. This prefix is what deleteStaleFiles relies on.
                                    adInfo.setPath(cacheDir + File.separator + adInfo.getId() + "_" + DownloadUtil.getFileName(adInfo.getCoverUrl(), true));

                                    // Rows that already exist for this child are updated and
                                    // dropped from the list, so saveAdList below only inserts new
                                    // ads.
                                    int dbCount = SplashAdUtil.updateAd(adInfo, false);

                                    if(dbCount>0){
                                        iterator.remove();
                                    }

                                } else {
                                    iterator.remove();
                                }
                            }

                            SplashAdUtil.saveAdList(adInfoList);

                            // Runs synchronously because this code is already on a background
                            // thread.
                            SplashAdUtil.prepareAds(appContext, false);
                        }

                        @Override
                        public void onPostExecute() {

                        }
                    });
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                // Even without fresh data, expired ads are purged and downloads resume for what is
                // left.
                RxUtil.executeAsync(null, new RxUtil.AsyncListener() {

                    @Override
                    public void doInBackground(Object param) {
                        deleteExpiredAds();

                        SplashAdUtil.prepareAds(appContext, false);
                    }
                });
            }
        });
    }

    /**
     * Takes all ads except cover type 3, for every child, oldest online time first. Those not yet
     * downloaded are sent to the cache service; if none remain, no service is started.
     */
    private static void prepareLocalAds(final Context context) {
        List<GetAdList.AdInfo> cacheAdList = queryAds(new UserDatabaseUtil.WhereUpdateListener<GetAdList.AdInfo,String>() {

            @Override
            public void updateWhere(Where<GetAdList.AdInfo, String> where) throws SQLException {
                where.ne("coverType", 3);
            }

            @Override
            public void updateQueryBuilder(QueryBuilder<GetAdList.AdInfo, String> queryBuilder) {
                queryBuilder.orderBy("online", true);
            }
        });

        if (Util.getCount(cacheAdList) > 0) {
            filterUncachedAds(cacheAdList);
            if (cacheAdList.size() > 0) {
                startCacheServiceWithAds(context, cacheAdList);
            }
        }
    }

    /**
     * The async flag chooses between a background thread and the caller's thread; requestSplashAds
     * passes false because it already runs in the background.
     */
    public static void prepareAds(final Context context, boolean async) {
        if(async){
            RxUtil.executeAsync(null, new RxUtil.AsyncListener() {

                @Override
                public void doInBackground(Object param) {
                    prepareLocalAds(context);
                }
            });
        }else{
            prepareLocalAds(context);
        }
    }

    /**
     * JSON wrapper for the H5 cached-id map stored under h5CachedKey.
     */
    public static class CachedAdInfo{
        public CachedAdInfo(Map<String,Boolean> cachedIds){
            this.cachedIds = cachedIds;
        }

        private Map<String,Boolean> cachedIds;

        public Map<String, Boolean> getCachedIds() {
            return cachedIds;
        }
    }

    /**
     * Returns null when nothing is stored or the JSON does not parse into CachedAdInfo; callers
     * treat null as an empty map.
     */
    private static Map<String, Boolean> loadCachedH5Map() {
        String content = ProfileUtil.getKeyValue(h5CachedKey);

        if(!TextUtils.isEmpty(content)){
            CachedAdInfo cachedAdInfo = Util.parseJson(content,CachedAdInfo.class);
            if(cachedAdInfo!=null){
                return cachedAdInfo.getCachedIds();
            }
        }
        return null;
    }

    /**
     * Looks up the current child's row matching both id and cover URL; with isChecked only an
     * enabled row counts. Returns the first match or null.
     */
    public static GetAdList.AdInfo getCachedAdById(final String id,final String coverUrl, final boolean isChecked){
        List<GetAdList.AdInfo> cachedInfoList = queryAds(new UserDatabaseUtil.WhereUpdateListener<GetAdList.AdInfo,String>() {

            @Override
            public void updateWhere(Where<GetAdList.AdInfo, String> where) throws SQLException {
                Where idWhere = where.eq("id",id).and().eq("coverUrl", coverUrl);
                applyCurChildFilter(idWhere);
                if(isChecked) {
                    idWhere.and().eq("status", FLAG_ON);
                }
                LogUtil.i(logTag, "getCachedAdById where : " + idWhere.getStatement());
            }
        });

        if(Util.getCount(cachedInfoList)>0){
            return Util.getItem(cachedInfoList,0);
        }

        return null;
    }

    /**
     * Tries regular ads first and falls back to default preload ads only when none qualifies.
     */
    public static GetAdList.AdInfo getCachedAdForShow(){
        GetAdList.AdInfo result = getRandomCachedAd(false);

        if(result==null){
            result = getRandomCachedAd(true);
        }

        return result;
    }

    /**
     * Queries the current child's enabled ads of the given default flag whose window contains now,
     * then picks randomly among them. This picks only ads whose file exists.
     */
    private static GetAdList.AdInfo getRandomCachedAd(final boolean isDefaultAd){
        List<GetAdList.AdInfo> cachedInfoList = queryAds(new UserDatabaseUtil.WhereUpdateListener<GetAdList.AdInfo,String>() {

            @Override
            public void updateWhere(Where<GetAdList.AdInfo, String> where) throws SQLException {
                long currentTime = DateTimeUtil.getCurrentTimestamp();
                where.ge("offline", currentTime);
                Where mainWhere = where.and().le("online", currentTime);
                applyCurChildFilter(mainWhere);
                mainWhere.and().eq("isDefault",isDefaultAd);
                mainWhere.and().eq("status",FLAG_ON);

                LogUtil.i(logTag, "getCachedAdForShow where[" + mainWhere.getStatement()+"]");
            }
        });
        // 随机找出一个没有过期且可用的广告数据
        GetAdList.AdInfo result = null;

        while (Util.getCount(cachedInfoList)>0) {
            // A new time-seeded Random picks an index on each pass. An ad without its file is
            // removed and the draw repeats: with 3 candidates and the picked one missing, 2 remain
            // for the next draw. A null item ends the search with no result.
            GetAdList.AdInfo adInfo = Util.getItem(cachedInfoList, new Random(DateTimeUtil.getCurrentTimestamp()).nextInt(Util.getCount(cachedInfoList)));
            if(adInfo!=null) {
                if (FileUtil.isFileExit(adInfo.getPath())) {
                    result = adInfo;
                    break;
                } else {
                    cachedInfoList.remove(adInfo);
                }
            }else{
                break;
            }
        }
        LogUtil.i(logTag, "getCachedAdForShow result[" + result + "]");
        return result;
    }



}
