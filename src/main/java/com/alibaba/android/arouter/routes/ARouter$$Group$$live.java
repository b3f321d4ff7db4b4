/*
 * Adds four activity routes in group "live" to the given table. Three of them declare "liveid",
 * always with the same code, so one live id can be passed to the detail, main and question screens
 * alike. The anchor verify route declares nothing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.lib.live.room.activity.LiveAnchorVerifyActivity;
import com.garritro.lib.live.room.activity.LiveHomeActivity;
import com.garritro.lib.live.room.activity.LiveQuestionActivity;
import com.garritro.lib.live.room.activity.LiveRoomActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/live/anchorverify", RouteMeta.build(RouteType.ACTIVITY, LiveAnchorVerifyActivity.class, "/live/anchorverify", "live", null, -1, -2147483648));
    // The detail route declares "isanchor", "type" and "liveid". The main route declares only
    // "type" and "liveid", and the question route declares only "isanchor" and "liveid".
    atlas.put("/live/detail", RouteMeta.build(RouteType.ACTIVITY, LiveRoomActivity.class, "/live/detail", "live", new HashMap<String, Integer>() {{put("isanchor", 0); put("type", 3); put("liveid", 8); }}, -1, -2147483648));
    atlas.put("/live/main", RouteMeta.build(RouteType.ACTIVITY, LiveHomeActivity.class, "/live/main", "live", new HashMap<String, Integer>() {{put("type", 3); put("liveid", 8); }}, -1, -2147483648));
    atlas.put("/live/question", RouteMeta.build(RouteType.ACTIVITY, LiveQuestionActivity.class, "/live/question", "live", new HashMap<String, Integer>() {{put("isanchor", 0); put("liveid", 8); }}, -1, -2147483648));
  }
}
