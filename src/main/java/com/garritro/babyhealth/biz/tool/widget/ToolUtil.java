/*
 * Keeps the home screen's recently used tools in home_tool_cache, with one list for the pregnancy
 * phase and one for the parenting phase, mirrored in memory by the static cachedToolData. It also
 * keeps a catalogue of every tool keyed by its toUrl string in all_tool_cache. Without a listener,
 * requestAllTools fetches the catalogue at most once a day, and saveAllToolsData flattens and
 * stores it. postUpdateToolEvent looks a page path up in that catalogue, and updateToolEntry moves
 * the tool to the front of the current phase's list, saves it and posts an UpdateToolEvent.
 * mergeToolLists blends the cached list with the tools the home page returns, and migrateToolCache
 * sets one-shot flags that the next saved catalogue applies to the cached lists.
 */
package com.garritro.babyhealth.biz.tool.widget;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.api.tool.AllTools;
import com.garritro.babyhealth.api.tool.CacheToolData;
import com.garritro.babyhealth.biz.home.event.UpdateToolEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ToolUtil {

    private static final String TAG = ToolUtil.class.getSimpleName();

    /**
     * These are compared against the path parsed from a tool's toUrl; postUpdateToolEvent picks
     * the ?g=1 variants when the current child is in the gestation phase.
     */
    private static final String BABY_LISTEN_PATH = "/baby_listen/main";
    private static final String BABY_LISTEN_PREGNANCY_PATH = BABY_LISTEN_PATH + "?g=1";
    private static final String EVERYONE_RECIPE_PATH = "/recipe/everyonerecipe";
    private static final String EVERYONE_RECIPE_PREGNANCY_PATH = EVERYONE_RECIPE_PATH + "?g=1";

    /**
     * Combined with the app version name into a flag key, so the upgrade reset in requestAllTools
     * happens once per version.
     */
    private static final String SAVE_TOOL_DATA_PREFIX = "save_tool_data";

    /**
     * 保存在插入工具栏中的公共数据
     */
    private static CacheToolData cachedToolData;

    /**
     * Upper bound shared by insertTool and mergeToolLists; a list already holding this many keeps
     * its size on insert, e.g. [A,B,C] after clicking D becomes [D,A,B].
     */
    private static final int MAX_TOOL_COUNT = 3;

    /**
     * 是否需要合并优质食谱工具
     */
    private static boolean pendingRecipeMerge;

    /**
     * When passed to requestAllTools, the response goes to onSuccess3 instead of being cached or
     * timestamped, and failures are forwarded.
     */
    public interface AllToolsResponseListener {
        void onSuccess3(AllTools.AllToolsResponse response);

        void onFailure(int errorCode, String errorMsg);
    }

    /**
     * Only the first branch whose bound is above lastVersion runs, so a single upgrade applies one
     * step. The last two branches set static flags that live only in memory and take effect when
     * saveAllToolsData next handles a response with icon groups. Zeroing the update timestamp lets
     * that request happen today, since requestAllTools no longer finds a refresh on the same day.
     */
    public static void migrateToolCache(Context context, long lastVersion) {
        try {
            if (lastVersion < 70300) {
                ProfileUtil.setUpdateToolTs(0);
                // Both caches are dropped, so the user lists and the catalogue are rebuilt from
                // scratch.
                Util.deleteCache(context, "home_tool_cache");
                Util.deleteCache(context, "all_tool_cache");
            }
            // 移除食谱分类工具
            else if (lastVersion < 70600) {
                CacheToolData cachedToolData = Util.getCache(context, "home_tool_cache", CacheToolData.class);
                if (cachedToolData != null) {
                    if (Util.getCount(cachedToolData.getParentionCacheToolList()) > 0) {
                        removeCategoryTools(cachedToolData.getParentionCacheToolList());
                    }
                    if (Util.getCount(cachedToolData.getPregnancyCacheToolList()) > 0) {
                        removeCategoryTools(cachedToolData.getPregnancyCacheToolList());
                    }
                    // The cleaned copy is written back under the same key it was read from.
                    saveHomeToolCache(context, cachedToolData);
                }
            }
            // 合并优质食谱工具
            else if (lastVersion < 71200) {
                ProfileUtil.setUpdateToolTs(0);
                pendingRecipeMerge = true;
            }
            // 从育儿工具列表中移除孕期宝宝听听、优质食谱
            else if (lastVersion < 71300) {
                ProfileUtil.setUpdateToolTs(0);
                pendingGestationClean = true;
            }
        } catch (Throwable e) {
            // Any failure during migration is logged and swallowed, leaving the caches as they
            // were at that point.
            LogUtil.e(TAG, "removeToolsCache e[" + e + "]");
        }
    }

    /**
     * Set by migrateToolCache and cleared by saveAllToolsData right after cleanGestationTools has
     * run.
     */
    private static boolean pendingGestationClean;

    /**
     * Reloads cachedToolData from disk, replacing the in-memory copy, then removes the
     * pregnancy-variant listen and recipe tools from the parenting list. The cache is written only
     * when something was removed.
     */
    private static void cleanGestationTools(Context context) {
        cachedToolData = getHomeToolCache(context);
        if (cachedToolData != null) {
            boolean foundAndRemoved = false;
            if (Util.getCount(cachedToolData.getParentionCacheToolList()) > 0) {
                Iterator<HomeIndexData.HomeToolListData> it = cachedToolData.getParentionCacheToolList().iterator();
                while (it.hasNext()) {
                    HomeIndexData.HomeToolListData toolItem = it.next();
                    if (toolItem != null && Util.isNotEmpty(toolItem.getSkipModel())) {
                        String path = getSkipPath(toolItem.getSkipModel());
                        if (TextUtils.equals(path, BABY_LISTEN_PREGNANCY_PATH) || TextUtils.equals(path, EVERYONE_RECIPE_PREGNANCY_PATH)) {
                            it.remove();
                            foundAndRemoved = true;
                            LogUtil.d(TAG, "clean tool name [" + toolItem.getName() + "]");
                        }
                    }
                }
            }
            if (foundAndRemoved) {
                saveHomeToolCache(context, cachedToolData);
            }
        }
    }

    /**
     * mergeRecipeIntoCache passes a cached user list as allToolList and the flattened catalogue as
     * cacheToolList. Every entry whose path is the plain recipe path is removed from the first
     * list. Then the first catalogue entry with the given path goes to the front or the end of
     * that list. Example: cached [R,A,B] with R the plain recipe, and the catalogue holding P at
     * path gives [P,A,B]. Returns true only when that insertion happened.
     */
    private static boolean mergeRecipeTools(String path, List<HomeIndexData.HomeToolListData> allToolList, List<HomeIndexData.HomeToolListData> cacheToolList) {
        boolean foundAndRemoved = false;
        if (Util.getCount(allToolList) > 0) {
            int i = 0;
            boolean atFirst = false;
            Iterator<HomeIndexData.HomeToolListData> it = allToolList.iterator();
            while (it.hasNext()) {
                HomeIndexData.HomeToolListData toolItem = it.next();
                if (toolItem != null && Util.isNotEmpty(toolItem.getSkipModel()) &&
                        TextUtils.equals(getSkipPath(toolItem.getSkipModel()), EVERYONE_RECIPE_PATH)) {
                    it.remove();
                    foundAndRemoved = true;
                    // i counts every element visited, removed ones included, so atFirst means the
                    // match was the original first item; with several matches, the last one
                    // decides.
                    atFirst = i == 0;
                }
                i++;
            }
            if (foundAndRemoved && Util.getCount(cacheToolList) > 0) {
                HomeIndexData.HomeToolListData toolItem = null;
                boolean atListFound = false;
                for (HomeIndexData.HomeToolListData item : cacheToolList) {
                    if (item != null && Util.isNotEmpty(item.getSkipModel())
                            && TextUtils.equals(getSkipPath(item.getSkipModel()), path)) {
                        toolItem = item;
                        atListFound = true;
                        break;
                    }
                }
                // When no catalogue entry has the path, the removed entries are not replaced and
                // false is returned.
                if (atListFound) {
                    if (atFirst) {
                        allToolList.add(0, toolItem);
                    } else {
                        allToolList.add(toolItem);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 保存接口返回的所有工具
     *
     * @param context  Context
     * @param response AllToolsResponse
     */
    static void saveToolsFromResponse(Context context, AllTools.AllToolsResponse response) {
        saveAllToolsData(context, response);
    }

    /**
     * 保存所有工具
     *
     * @param response AllToolsResponse
     */
    private static void saveAllToolsData(Context context, AllTools.AllToolsResponse response) {
        // Flattens all icon groups into one list and applies any pending migration step to the
        // user lists. It then stores the catalogue as a map from each tool's toUrl string to the
        // tool.
        CacheToolData allToolsData = new CacheToolData();
        Map<String, HomeIndexData.HomeToolListData> allToolsMap = new HashMap<>();
        List<HomeIndexData.HomeToolListData> tooList = new ArrayList<>();

        List<AllTools.IconGroupsData> iconGroupsList = response.getIconGroups();
        if (Util.getCount(iconGroupsList) > 0) {
            for (int i = 0; i < iconGroupsList.size(); i++) {
                tooList.addAll(iconGroupsList.get(i).getIcons());
            }
            // 合并优质食谱工具
            if (pendingRecipeMerge) {
                // Runs before the map is built, because the merge takes its replacement recipe
                // entries from the freshly flattened list.
                mergeRecipeIntoCache(context, tooList);
                // Each flag is cleared right after use, so each migration step runs at most once
                // per process even when later responses arrive.
                pendingRecipeMerge = false;
            }
            if (pendingGestationClean) {
                cleanGestationTools(context);
                pendingGestationClean = false;
            }

            if (Util.getCount(tooList) > 0) {
                LogUtil.d(TAG, "saveAllToolsData tooList size [" + tooList.size() + "]");
                for (int j = 0; j < tooList.size(); j++) {
                    if (!TextUtils.isEmpty(tooList.get(j).getSkipModel())) {
                        // Tools whose skip model has no parsable toUrl share the empty key, and
                        // for duplicate keys the later tool in group order wins.
                        String key = getToUrl(tooList.get(j).getSkipModel());
                        LogUtil.d(TAG, " key [" + key + "] value [" + tooList.get(j).getName() + "]");
                        allToolsMap.put(key, tooList.get(j));
                    }
                }

                // An empty map leaves the previous all_tool_cache untouched.
                if (allToolsMap.size() > 0) {
                    LogUtil.d(TAG, "saveAllToolsData allToolData size [" + allToolsMap.size() + "]");
                    allToolsData.setAllToolData(allToolsMap);
                    saveAllToolCache(context, allToolsData);
                }
            }
        }
    }

    /**
     * 请求所有工具
     *
     * @param context  Context
     * @param listener AllToolsResponseListener
     */
    public static void requestAllTools(final Context context, final AllToolsResponseListener listener) {
        // One flag key per app version name, so the reset below runs on the first call after each
        // upgrade.
        String saveToolCacheKey = SAVE_TOOL_DATA_PREFIX + "_" + Util.getAppVersionName(context);
        // 升级后首次进入时重置更新时间，以便重新请求
        boolean isUpgrade = ProfileUtil.isUpdateFromLowVersion(context);
        boolean isSaveToolsCache = ProfileUtil.isKeyFlagSaved(saveToolCacheKey);
        // Zeroing the timestamp makes the request below run even if one already happened today
        // before the upgrade.
        if (isUpgrade && !isSaveToolsCache) {
            ProfileUtil.setUpdateToolTs(0);
            ProfileUtil.setKeyFlagSaved(saveToolCacheKey);
        }

        boolean isSameDay = DateTimeUtil.isSameDay(ProfileUtil.getUpdateToolTs(), System.currentTimeMillis());
        LogUtil.i(TAG, "listener [" + listener + "]  isSaveToolsCache [" + isSaveToolsCache + " ] isUpgrade [" + isUpgrade + "] isSameDay [" + isSameDay + "]");
        // Background refreshes without a listener run at most once per calendar day; a call with a
        // listener always requests.
        if (listener == null && isSameDay) {
            return;
        }
        AllTools request = new AllTools();
        // The context reaches the request only when a listener is given.
        request.request(listener == null ? null : context, new APIBase.ResponseListener<AllTools.AllToolsResponse>() {
            @Override
            public void onSuccess(AllTools.AllToolsResponse response, String url, String errorCode, String desc, boolean end) {
                // Only the final callback (end) with at least one icon group is used. With a
                // listener, the response is handed over and is neither cached nor timestamped.
                // Without one, it is saved and the time is recorded, which arms the daily skip
                // above.
                if (end && response != null) {
                    List<AllTools.IconGroupsData> iconGroupsList = response.getIconGroups();
                    if (Util.getCount(iconGroupsList) > 0) {
                        if (listener != null) {
                            listener.onSuccess3(response);
                        } else {
                            saveToolsFromResponse(context, response);
                            ProfileUtil.setUpdateToolTs(System.currentTimeMillis());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String desc) {
                // Without a listener, failures are dropped and the timestamp stays as it was, so
                // the next call tries again.
                if (listener != null) {
                    listener.onFailure(errorCode, desc);
                }
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    /**
     * 获取所有工具
     *
     * @param context Context
     * @return CacheToolData
     */
    private static CacheToolData getAllToolCache(Context context) {
        return Util.getCache(context, "all_tool_cache", CacheToolData.class);
    }

    /**
     * 保存所有工具
     *
     * @param context      Context
     * @param toolCacheObj Object
     */
    private static void saveAllToolCache(Context context, Object toolCacheObj) {
        Util.saveCache(context, "all_tool_cache", toolCacheObj);
    }

    /**
     * 获取用户的所有工具
     *
     * @param context Context
     * @return CacheToolData
     */
    public static CacheToolData getHomeToolCache(Context context) {
        return Util.getCache(context, "home_tool_cache", CacheToolData.class);
    }

    /**
     * 保存用户的所有工具
     *
     * @param context     Context
     * @param toolCacheObj Object
     */
    private static void saveHomeToolCache(Context context, Object toolCacheObj) {
        Util.saveCache(context, "home_tool_cache", toolCacheObj);
    }

    /**
     * 初始化用户工具缓存
     *
     * @param context Context
     */
    public static void initToolCache(Context context) {
        // Loads the user cache only once per process. A missing cache becomes empty lists for both
        // phases, so updateToolEntry, which does nothing while cachedToolData is null, can record
        // clicks.
        if (cachedToolData == null) {
            cachedToolData = getHomeToolCache(context);
            if (cachedToolData == null) {// 未缓存过插入的工具列表
                cachedToolData = new CacheToolData();
                List<HomeIndexData.HomeToolListData> pregnancyTools = new ArrayList<>();
                List<HomeIndexData.HomeToolListData> parentionTools = new ArrayList<>();
                cachedToolData.setPregnancyCacheToolList(pregnancyTools);
                cachedToolData.setParentionCacheToolList(parentionTools);
            }
        }
    }

    /**
     * 在首页更新工具列表
     *
     * @param context       Context
     * @param homeToolsList List<HomeIndexData.HomeToolListData>
     */
    public static List<HomeIndexData.HomeToolListData> mergeWithCachedTools(Context context, List<HomeIndexData.HomeToolListData> homeToolsList) {
        boolean isPregnancyCache;// 是否是孕产期用户的工具数据
        // Loads from disk when initToolCache has not run yet. With no cache or no current child,
        // the home list is returned unchanged; otherwise the pregnancy or parenting list is
        // merged, chosen by the child's gestation flag.
        if (cachedToolData == null) {
            cachedToolData = getHomeToolCache(context);
        }
        if (cachedToolData != null) {
            Child curChild = UserInforUtil.getCurChild();// 获取用户信息
            if (curChild != null) {
                isPregnancyCache = curChild.isGestation();// 是否是孕产期用户
                if (isPregnancyCache) {
                    return mergeToolLists(cachedToolData.getPregnancyCacheToolList(), homeToolsList);
                } else {
                    return mergeToolLists(cachedToolData.getParentionCacheToolList(), homeToolsList);
                }
            }
        }
        return homeToolsList;
    }

    /**
     * 在首页更新工具列表
     *
     * @param cachedList       List<HomeIndexData.HomeToolListData>
     * @param homeToolDataList HomeIndexData.HomeToolListData
     */
    public static List<HomeIndexData.HomeToolListData> mergeToolLists(List<HomeIndexData.HomeToolListData> cachedList, List<HomeIndexData.HomeToolListData> homeToolDataList) {
        // With an empty cached list, the home list itself is returned. Otherwise cachedList is
        // edited in place (the list held by cachedToolData when called from mergeWithCachedTools,
        // though nothing is saved here) and a new list is returned. Example: cached [A,B,C] and
        // home [D,A,E]: A takes the home A's icon and name, D goes first giving [D,A,B,C], and E
        // is appended, giving [D,A,B,C,E].
        List<HomeIndexData.HomeToolListData> updateToolsList = homeToolDataList;
        if (Util.getCount(cachedList) > 0) {// 替换上一次缓存的
            HomeIndexData.HomeToolListData toolItem;// 更新工具信息
            // Each cached entry takes the icon and name of the first home tool with the same
            // toUrl, so renamed tools show their current labels.
            for (int cacheIndex = 0; cacheIndex < cachedList.size(); cacheIndex++) {
                toolItem = cachedList.get(cacheIndex);
                for (int homeIndex = 0; homeIndex < homeToolDataList.size(); homeIndex++) {
                    HomeIndexData.HomeToolListData homeTool = homeToolDataList.get(homeIndex);
                    String homeSkip = homeTool.getSkipModel();
                    String cacheSkip = toolItem.getSkipModel();
                    if (!TextUtils.isEmpty(homeSkip) && !TextUtils.isEmpty(cacheSkip) && isSameSkipTarget(cacheSkip, homeSkip)) {
                        toolItem.setIco(homeTool.getIconUrl());// 更新 ico
                        toolItem.setName(homeTool.getName());// 更新name
                        break;
                    }
                }
            }
            // Only a list of exactly four is trimmed to three by dropping its last entry; longer
            // lists are left as they are.
            if (cachedList.size() == MAX_TOOL_COUNT + 1) {// 如果缓存的数量超过3个，删除最后一个
                cachedList.remove(MAX_TOOL_COUNT);
            }
            // 首页返回的第一个工具放到首位
            HomeIndexData.HomeToolListData firstHomeTool = homeToolDataList.get(0);
            // A first home tool with a skip model ends up first: an equal cached entry is removed
            // and the home object itself is inserted, which can bring the list back to four.
            if (firstHomeTool != null) {
                String homeSkip = firstHomeTool.getSkipModel();
                if (Util.isNotEmpty(homeSkip)) {
                    for (int index = 0; index < cachedList.size(); index++) {
                        String cacheSkip = cachedList.get(index).getSkipModel();
                        if (!TextUtils.isEmpty(cacheSkip) && isSameSkipTarget(cacheSkip, homeSkip)) {
                            cachedList.remove(index);
                            break;
                        }
                    }
                    cachedList.add(0, firstHomeTool);
                }
            }
            // 追加首页返回的、缓存中没有的工具
            updateToolsList = new ArrayList<>(cachedList);
            // Appends each home tool whose toUrl matches nothing in the updated cached list, in
            // home order. Home tools with an empty skip model never match, so they are always
            // appended.
            for (int index = 0; index < homeToolDataList.size(); index++) {
                boolean isExists = false;
                for (int cacheIndex = 0; cacheIndex < cachedList.size(); cacheIndex++) {
                    HomeIndexData.HomeToolListData homeTool = homeToolDataList.get(index);
                    HomeIndexData.HomeToolListData cacheTool = cachedList.get(cacheIndex);
                    String homeSkip = homeTool.getSkipModel();
                    String cacheSkip = cacheTool.getSkipModel();
                    if (!TextUtils.isEmpty(homeSkip) && !TextUtils.isEmpty(cacheSkip) && isSameSkipTarget(cacheSkip, homeSkip)) {// 历史保存过的工具列表里已经包含首页返回的工具item
                        isExists = true;
                    }
                }
                if (!isExists) {
                    updateToolsList.add(homeToolDataList.get(index));
                }
            }
        }
        return updateToolsList;
    }

    /**
     * 点击工具后更新常用工具列表
     *
     * @param context Context
     * @param tool    HomeIndexData.HomeToolListData
     */
    public static void updateTool(Context context, HomeIndexData.HomeToolListData tool) {
        // Ordinary clicks pass redirect false, so listen and recipe tools are ignored on this
        // path.
        updateToolEntry(context, tool, false);
    }

    /**
     * Does nothing until cachedToolData has been loaded. The tool goes first in the current
     * phase's list, and an UpdateToolEvent carrying that same list object is posted. The whole
     * cache, both phases, is then written to home_tool_cache; this write also happens when there
     * is no current child.
     */
    public static void updateToolEntry(Context context, HomeIndexData.HomeToolListData tool, boolean redirect) {
        // A tool with exactly this name is never recorded in the recent list.
        if (tool != null && tool.getName().equals("更多")) {
            return;
        }
        if (tool != null && cachedToolData != null) {
            Child curChild = UserInforUtil.getCurChild();
            if (curChild != null) {
                boolean isPreg = curChild.isGestation();// 是否孕产期
                String skipModel = tool.getSkipModel();
                // 宝宝听听、优质食谱只在特殊处理时加入
                if (!redirect && !TextUtils.isEmpty(skipModel)
                        && (skipModel.contains(BABY_LISTEN_PATH) || skipModel.contains(EVERYONE_RECIPE_PATH))) {
                    // contains also catches the ?g=1 variants, so only postUpdateToolEvent, which
                    // passes redirect true for these paths, can add these tools.
                    return;
                }
                List<HomeIndexData.HomeToolListData> pregnancyToolsList = cachedToolData.getPregnancyCacheToolList();
                List<HomeIndexData.HomeToolListData> parentionToolsList = cachedToolData.getParentionCacheToolList();
                // 第一位插入
                insertTool(isPreg ? pregnancyToolsList : parentionToolsList, tool);
                EventBusUtil.post(new UpdateToolEvent(isPreg ? pregnancyToolsList : parentionToolsList));
            }
            // 保存数据
            saveHomeToolCache(context, cachedToolData);
        }
    }

    /**
     * Resolves a page path to a catalogue tool and records it as used. For the listen and recipe
     * paths, the path is swapped for the variant matching the child's phase, and redirect is set
     * so updateToolEntry accepts the tool. Without a current child no swap occurs, and any
     * exception is printed and swallowed.
     */
    public static void postUpdateToolEvent(Context context, String skipPath) {
        try {
            LogUtil.d(TAG, "postUpdateToolEvent key [" + skipPath + "]");
            boolean isSpecialHandle = false;
            Child curChild = UserInforUtil.getCurChild();
            if (curChild != null) {
                boolean isPreg = curChild.isGestation();
                // 宝宝听听按孕期和育儿期区分
                if (TextUtils.equals(skipPath, BABY_LISTEN_PATH)) {
                    skipPath = isPreg ? BABY_LISTEN_PREGNANCY_PATH : BABY_LISTEN_PATH;
                    isSpecialHandle = true;
                }
                // 优质食谱按孕期和育儿期区分
                else if (TextUtils.equals(skipPath, EVERYONE_RECIPE_PATH)) {
                    skipPath = isPreg ? EVERYONE_RECIPE_PREGNANCY_PATH : EVERYONE_RECIPE_PATH;
                    isSpecialHandle = true;
                }
            }
            CacheToolData toolData = getAllToolCache(context);
            HomeIndexData.HomeToolListData toolItemData = null;
            if (toolData != null) {
                Map<String, HomeIndexData.HomeToolListData> allToolData = toolData.getAllToolData();
                if (allToolData != null && allToolData.size() > 0) {
                    // The key is the JSON form of a single path entry built by
                    // Util.getJsonEscaping. The lookup succeeds only when it equals, character for
                    // character, a toUrl string stored as a key by saveAllToolsData.
                    Map<String, String> params = new HashMap<>();
                    params.put("path", skipPath);
                    String key = Util.getJsonEscaping(params);
                    LogUtil.d(TAG, "组装查找工具 key [" + key + "] 是否为特殊处理工具 [" + isSpecialHandle + "]");
                    // Debug builds list every catalogue key and log the matching one at error
                    // level so it stands out.
                    if (LogUtil.mDebug) {
                        for (String tmpKey : allToolData.keySet()) {
                            HomeIndexData.HomeToolListData tmpToolItem = allToolData.get(tmpKey);
                            Objects.requireNonNull(tmpToolItem);
                            String valueStr = "key [" + tmpKey + "] value [" + tmpToolItem.getName() + "]";
                            if (TextUtils.equals(key, tmpKey)) {
                                LogUtil.e(TAG, valueStr);
                            } else {
                                LogUtil.d(TAG, valueStr);
                            }
                        }
                    }
                    toolItemData = allToolData.get(key);
                }
            }
            if (toolItemData != null) {
                updateToolEntry(context, toolItemData, isSpecialHandle);
            } else {
                LogUtil.d(TAG, "postUpdateToolEvent toolItemData is null");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 在首位插入最新的工具
     *
     * @param tools      List<HomeIndexData.HomeToolListData>
     * @param latestTool 最新的工具
     */
    private static void insertTool(List<HomeIndexData.HomeToolListData> tools, HomeIndexData.HomeToolListData latestTool) {
        try {
            // Moves latestTool to index 0. Below three entries, an entry with the same toUrl is
            // removed first, so the list grows only for a new tool. At three or more, the equal
            // entry or else the last one is removed, so the size stays the same. Examples: [A,B]
            // click C gives [C,A,B]; [A,B,C] click B gives [B,A,C]; [A,B,C] click D gives [D,A,B].
            if (Util.getCount(tools) > 0) {
                int size = tools.size();
                if (size < MAX_TOOL_COUNT) {// 不足3个工具
                    for (HomeIndexData.HomeToolListData tool : tools) {
                        if (!TextUtils.isEmpty(tool.getSkipModel()) && isSameSkipTarget(tool.getSkipModel(), latestTool.getSkipModel())) {// 历史保存过的工具列表中已经包含最新点击的工具
                            tools.remove(tool);
                            // The loop stops right after the removal, before the for-each iterator
                            // is advanced again over the changed list.
                            break;
                        }
                    }
                } else {// 已经包含3个工具数据，点击后直接移除一个，将点击后的工具设置在首位
                    boolean isExists = false;
                    for (HomeIndexData.HomeToolListData tool : tools) {
                        if (!TextUtils.isEmpty(tool.getSkipModel()) && isSameSkipTarget(tool.getSkipModel(), latestTool.getSkipModel())) {// 历史保存过的工具列表中已经包含最新点击的工具
                            tools.remove(tool);
                            isExists = true;
                            break;
                        }
                    }
                    if (!isExists) {// 历史保存过的工具列表中没有最新点击的工具
                        // size was read before the loop and nothing was removed, so size - 1 is
                        // still the last index.
                        tools.remove(size - 1);// 移除最后一个工具数据
                    }
                }
                tools.add(0, latestTool);// 将点击后的工具设置在首位
            } else {// 缓存为空，直接插入点击的数据
                // An empty list simply receives the tool as its only entry.
                tools.add(latestTool);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断两个url是否代表同一个页面
     *
     * @param skipModel1 skipModel1
     * @param skipModel2 skipModel2
     * @return 是否代表同一个页面
     */
    private static boolean isSameSkipTarget(String skipModel1, String skipModel2) {
        // Two skip models match when their toUrl strings are equal and non-empty. Skip models that
        // fail to parse or lack a toUrl never match anything, not even each other.
        String path1 = getToUrl(skipModel1);
        String path2 = getToUrl(skipModel2);
        return Util.isNotEmpty(path1) && Util.isNotEmpty(path2) && TextUtils.equals(path1, path2);
    }

    private static String getToUrl(String skipModel) {
        // Returns the raw toUrl string from the skip model JSON, or an empty string when parsing
        // fails or the field is empty; the same string is the catalogue map key.
        SkipModel skip = Util.parseJson(skipModel, SkipModel.class);
        if (skip != null && Util.isNotEmpty(skip.getToUrl())) {
            return skip.getToUrl();
        }
        return "";
    }

    private static String getSkipPath(String skipModel) {
        // toUrl is itself JSON, and its path field is returned; an empty string comes back if
        // either parsing step yields nothing.
        String toUrl = getToUrl(skipModel);
        if (Util.isNotEmpty(toUrl)) {
            SkipModel.ToUrlInfo toUrlInfo = Util.parseJson(toUrl, SkipModel.ToUrlInfo.class);
            if (toUrlInfo != null && Util.isNotEmpty(toUrlInfo.getPath())) {
                return toUrlInfo.getPath();
            }
        }
        return "";
    }

    /**
     * 移除分类工具
     *
     * @param toolItems List<HomeIndexData.HomeToolListData>
     */
    public static void removeCategoryTools(List<HomeIndexData.HomeToolListData> toolItems) {
        // Compares the whole skip model string with the two literal category paths rather than a
        // parsed path, so only entries whose skip model is exactly one of these strings are
        // removed. Null entries are kept.
        Iterator<HomeIndexData.HomeToolListData> it = toolItems.iterator();
        while (it.hasNext()) {
            HomeIndexData.HomeToolListData toolItem = it.next();
            if (toolItem != null) {
                if (TextUtils.equals(toolItem.getSkipModel(), "/recipe/category?index=1")
                        || TextUtils.equals(toolItem.getSkipModel(), "/recipe/category?index=0")) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 合并优质食谱工具
     */
    private static void mergeRecipeIntoCache(Context context, List<HomeIndexData.HomeToolListData> toolItems) {
        // Reloads the user cache from disk into cachedToolData. In each non-empty phase list,
        // plain recipe entries are replaced by the catalogue entry for that phase's recipe path,
        // taken from toolItems. The cache is written only when a list received a replacement.
        boolean foundAndRemovedForBirth = false;
        boolean foundAndRemovedForPregnancy = false;
        cachedToolData = getHomeToolCache(context);
        if (cachedToolData != null) {
            if (Util.getCount(cachedToolData.getParentionCacheToolList()) > 0) {
                foundAndRemovedForBirth = mergeRecipeTools(EVERYONE_RECIPE_PATH, cachedToolData.getParentionCacheToolList(), toolItems);
            }
            if (Util.getCount(cachedToolData.getPregnancyCacheToolList()) > 0) {
                foundAndRemovedForPregnancy = mergeRecipeTools(EVERYONE_RECIPE_PREGNANCY_PATH, cachedToolData.getPregnancyCacheToolList(), toolItems);
            }
            if (foundAndRemovedForBirth || foundAndRemovedForPregnancy) {
                saveHomeToolCache(context, cachedToolData);
            }
        }
    }
}
