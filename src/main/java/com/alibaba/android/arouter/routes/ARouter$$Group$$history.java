/*
 * Adds the one "history" activity route to the given table, with a single declared parameter,
 * "type".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.lib.history.activity.HistoryRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$history implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map has one entry, so only "type" gets a recorded type code for this route.
    atlas.put("/history/main", RouteMeta.build(RouteType.ACTIVITY, HistoryRecordActivity.class, "/history/main", "history", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
  }
}
