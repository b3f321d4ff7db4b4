// 搜索GrowingIO 埋点 统一类
@file:JvmName("SearchStatisticsUtil")

package com.garritro.babyhealth.biz.search.util

import android.text.TextUtils

import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.StatisticsUtil.onGioEvent

import org.json.JSONObject

/**
 * 搜索前
 */
fun trackBeforeSearch(content: String?, from: String? = "用户输入") {
    // The default SearchFrom applies only when the argument is omitted; passing null explicitly
    // sends null.
    onGioEvent("before_search", "Content", content, "SearchFrom", from)
}

/**
 * 热搜推荐词点击
 */
fun trackHotSearchClick(index: Int, type: String, content: String?) {
    // Records the exit-path label before the click event is sent, as the other click trackers
    // below also do.
    recordSearchQuit("热搜推荐词点击")
    // Event properties are passed as alternating key and value arguments, so each key must stay
    // directly before its value.
    onGioEvent(
        "click_hotSearchpot",
        "index", index,
        "SearchType", type,
        "Content", content
    )
}

/**
 * 再次搜索
 */
fun trackReSearchClick(content: String?, from: String? = "用户输入") {
    onGioEvent("clickReSearch", "Content", content, "SearchFrom", from)
}

/**
 * 相关推荐词点击
 */
fun trackRelatedSearchClick(index: Int, resource: String?, content: String?, scene: String?, abType: String?) {
    recordSearchQuit("相关推荐词点击")
    onGioEvent(
        "click_relatedSearchpot",
        "index", index,
        "resource", resource,
        "SceneCode", scene,
        "AbTestType", abType,
        "Content", content
    )
}

/**
 * 点击 搜素结果
 */
fun trackSearchResultClick(searchFrom: String?, tab: String?, searchType: String?, content: String?,
                           module: String?, contentID: String?, title: String?, openSearch: String?,
                           pkId: String?, position: Int, scene: String?, abType: String?){
    recordSearchQuit("点击搜索结果")
    // The query is sent twice, under searchValue_var and Content. The position is turned into text
    // with no offset: 3 becomes 第3位, and 0 becomes 第0位.
    onGioEvent(
        "clickSearchListItem",
        "SearchFrom", searchFrom,
        "type", tab,
        "SearchType", searchType,
        "searchValue_var", content,
        "Content", content,
        "knowledgeModule_var", module,
        "contentID", contentID,
        "knowledgeTitle_var", title,
        "ops_request_misc", openSearch,
        "pkId", pkId,
        "position", "第${position}位",
        "SceneCode", scene,
        "AbTestType", abType
    )
}

/**
 * 离开 搜索引导页
 */
fun trackQuitSearch(content: String?){
    // Unlike the click trackers, leaving the guide page does not call recordSearchQuit.
    onGioEvent("quit_search", "Content", content)
}

/**
 * 搜索框上添加专栏的按钮显示
 */
fun trackSearchChange(content: String?, btn: String?){
    onGioEvent("search_change", "Content", content, "bottom_show", btn)
}

/**
 * 展示全部专栏的按钮的点击
 */
fun trackShowAllColumns(){
    onGioEvent("search_column_showall")
}

/**
 * 搜索咨询点击
 */
fun trackSearchConsult(content: String?, contentID: String?, title: String?, tab: String?){
    recordSearchQuit("搜索咨询点击")
    onGioEvent(
        "search_consult",
        "Content", content,
        "contentID", contentID,
        "knowledgeTitle_var", title,
        "type", tab
    )
}

/**
 * 回显词下面 item 出现的埋点
 */
fun trackSearchListItemShow(content: String?, type: String?, contentID: String?, title: String?,
                            meautitle: String?, position: Int){
    // Exposure event for an item. It records no exit-path label, and it formats position the same
    // way as trackSearchResultClick.
    onGioEvent(
        "searchListAddItemShow",
        "searchValue_var", content,
        "type", type,
        "contentID", contentID,
        "knowledgeTitle_var", title,
        "meautitle", meautitle,
        "position", "第${position}位"
    )
}

/**
 * tab 切换
 */
fun trackSearchTabClick(tab: String?, content: String?, from: String?){
    recordSearchQuit("搜索tab访问")
    onGioEvent(
        "search_tabclick",
        "type", tab,
        "Content", content,
        "SearchFrom", from
    )
}

/**
 * 搜索全程退出链路跟踪
 */
fun recordSearchQuit(value: String?) {
    // TextUtils.isEmpty is true for both null and "", so such values make no setEvar call at all.
    if (!TextUtils.isEmpty(value)) {
        val json = JSONObject()
        // Each call builds a fresh one-key object {search_quit: value} and hands it to
        // StatisticsUtil.setEvar.
        json.put("search_quit", value)
        StatisticsUtil.setEvar(json)
    }
}
