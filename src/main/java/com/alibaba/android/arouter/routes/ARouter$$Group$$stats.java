/*
 * Registers five PROVIDER routes in the "stats" group, one per statistics service class, so
 * looking up any of these paths gives the router a service object rather than an activity to
 * start. None declares extras, and all share priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.lib.router.service.RouterServiceStatsCircle;
import com.garritro.lib.router.service.RouterServiceStatsEvent;
import com.garritro.lib.router.service.RouterServiceStatsLog;
import com.garritro.lib.router.service.RouterServiceStatsOurEvent;
import com.garritro.lib.router.service.RouterServiceStatsSwitch;

import java.util.Map;

public class ARouter$$Group$$stats implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/stats/circle", RouteMeta.build(RouteType.PROVIDER, RouterServiceStatsCircle.class, "/stats/circle", "stats", null, -1, Integer.MIN_VALUE));
    atlas.put("/stats/event", RouteMeta.build(RouteType.PROVIDER, RouterServiceStatsEvent.class, "/stats/event", "stats", null, -1, Integer.MIN_VALUE));
    atlas.put("/stats/log", RouteMeta.build(RouteType.PROVIDER, RouterServiceStatsLog.class, "/stats/log", "stats", null, -1, Integer.MIN_VALUE));
    // Each path is the lower-cased tail of its class name; for example, RouterServiceStatsOurEvent
    // sits under "/stats/ourevent".
    atlas.put("/stats/ourevent", RouteMeta.build(RouteType.PROVIDER, RouterServiceStatsOurEvent.class, "/stats/ourevent", "stats", null, -1, Integer.MIN_VALUE));
    atlas.put("/stats/switch", RouteMeta.build(RouteType.PROVIDER, RouterServiceStatsSwitch.class, "/stats/switch", "stats", null, -1, Integer.MIN_VALUE));
  }
}
