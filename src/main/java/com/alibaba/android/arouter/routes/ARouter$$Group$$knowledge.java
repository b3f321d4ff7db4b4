/*
 * Fills the given table with the "knowledge" group's twelve routes. Eleven are activities and one
 * is a fragment, and each is keyed by the same string passed as its path. Routes that take
 * arguments declare them in an anonymous HashMap of name to type code. A code belongs to one
 * route, not to a name, so the same key can carry different codes in different routes. Every route
 * uses priority -1 and extra Integer.MIN_VALUE. A second put under an existing path would replace
 * the earlier RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.knowledge.AudioFreeListActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgeByPrematureActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgeCategoryActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgeDayActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgeHotspotActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgeLibActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgeLibCategoryActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgeLibListByPathActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgeMonthActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.knowledge.PaddingKnowledgeActivity;
import com.garritro.babyhealth.biz.vip.fragment.VipAudioFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$knowledge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null map means the audio list declares no typed parameters.
    atlas.put("/knowledge/audio_free_list", RouteMeta.build(RouteType.ACTIVITY, AudioFreeListActivity.class, "/knowledge/audio_free_list", "knowledge", null, -1, -2147483648));
    // The path string key and the group "knowledge" must agree with the path's first segment, as
    // they do for every entry here.
    atlas.put("/knowledge/category", RouteMeta.build(RouteType.ACTIVITY, KnowledgeLibCategoryActivity.class, "/knowledge/category", "knowledge", new HashMap<String, Integer>() {{put("path", 8); put("title", 8); }}, -1, -2147483648));
    // Eight parameters are declared. "EventPosition" and "starttime" share one code, and
    // "continue" and "add_coup" share another. Keys are case-sensitive, so "EventType" has to be
    // passed with that exact capitalization.
    atlas.put("/knowledge/detail", RouteMeta.build(RouteType.ACTIVITY, KnowledgePagerActivity.class, "/knowledge/detail", "knowledge", new HashMap<String, Integer>() {{put("video_url", 8); put("refer", 8); put("EventType", 8); put("continue", 0); put("EventPosition", 3); put("add_coup", 0); put("id", 8); put("starttime", 3); }}, -1, -2147483648));
    // "/knowledge/hotspot", "/knowledge/knowledge_day" and "/knowledge/lib" each declare only
    // "gestation", all with the same code.
    atlas.put("/knowledge/hotspot", RouteMeta.build(RouteType.ACTIVITY, KnowledgeHotspotActivity.class, "/knowledge/hotspot", "knowledge", new HashMap<String, Integer>() {{put("gestation", 3); }}, -1, -2147483648));
    atlas.put("/knowledge/knowledge_category", RouteMeta.build(RouteType.ACTIVITY, KnowledgeCategoryActivity.class, "/knowledge/knowledge_category", "knowledge", new HashMap<String, Integer>() {{put("from_preterm_infant", 0); put("type", 3); put("isPregnant", 0); }}, -1, -2147483648));
    atlas.put("/knowledge/knowledge_day", RouteMeta.build(RouteType.ACTIVITY, KnowledgeDayActivity.class, "/knowledge/knowledge_day", "knowledge", new HashMap<String, Integer>() {{put("gestation", 3); }}, -1, -2147483648));
    // Codes are set per route: "content" has code 3 here but 9 in "/knowledge/padding", and "type"
    // has code 0 here but 3 in "/knowledge/knowledge_category".
    atlas.put("/knowledge/knowledge_month", RouteMeta.build(RouteType.ACTIVITY, KnowledgeMonthActivity.class, "/knowledge/knowledge_month", "knowledge", new HashMap<String, Integer>() {{put("child_id", 3); put("id", 3); put("type", 0); put("title", 8); put("content", 3); put("status", 3); }}, -1, -2147483648));
    atlas.put("/knowledge/lib", RouteMeta.build(RouteType.ACTIVITY, KnowledgeLibActivity.class, "/knowledge/lib", "knowledge", new HashMap<String, Integer>() {{put("gestation", 3); }}, -1, -2147483648));
    // This route declares the same "path" and "title" keys and codes as "/knowledge/category" but
    // targets a different activity.
    atlas.put("/knowledge/listbypah", RouteMeta.build(RouteType.ACTIVITY, KnowledgeLibListByPathActivity.class, "/knowledge/listbypah", "knowledge", new HashMap<String, Integer>() {{put("path", 8); put("title", 8); }}, -1, -2147483648));
    atlas.put("/knowledge/padding", RouteMeta.build(RouteType.ACTIVITY, PaddingKnowledgeActivity.class, "/knowledge/padding", "knowledge", new HashMap<String, Integer>() {{put("content", 9); }}, -1, -2147483648));
    atlas.put("/knowledge/premature", RouteMeta.build(RouteType.ACTIVITY, KnowledgeByPrematureActivity.class, "/knowledge/premature", "knowledge", null, -1, -2147483648));
    // The one FRAGMENT route in this group. Navigating to it through the router yields a fragment
    // instance instead of starting an activity.
    atlas.put("/knowledge/vip_audio", RouteMeta.build(RouteType.FRAGMENT, VipAudioFragment.class, "/knowledge/vip_audio", "knowledge", null, -1, -2147483648));
  }
}
