/*
 * Registers the "dyn" group's routes into the path-to-RouteMeta table that is passed in. Two
 * provider services and one activity are added, each stored under the same path string it is built
 * with. The method only calls put, so an existing entry under one of these paths is replaced, and
 * any other entry is left alone.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.lib.router.service.RouterServiceDynApi;
import com.garritro.lib.router.service.RouterServiceDynBroadcast;
import com.garritro.lib.ui.dyn.DynActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$dyn implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dyn/api", RouteMeta.build(RouteType.PROVIDER, RouterServiceDynApi.class, "/dyn/api", "dyn", null, -1, -2147483648));
    atlas.put("/dyn/broadcast", RouteMeta.build(RouteType.PROVIDER, RouterServiceDynBroadcast.class, "/dyn/broadcast", "dyn", null, -1, -2147483648));
    // Each name in the anonymous HashMap is paired with a type code for that parameter. "iscache"
    // carries a different code from the other seven keys.
    atlas.put("/dyn/open", RouteMeta.build(RouteType.ACTIVITY, DynActivity.class, "/dyn/open", "dyn", new HashMap<String, Integer>() {{put("resume", 9); put("iscache", 0); put("destory", 9); put("create", 9); put("api", 8); put("title", 8); put("content", 8); put("pause", 9); }}, -1, -2147483648));
  }
}
