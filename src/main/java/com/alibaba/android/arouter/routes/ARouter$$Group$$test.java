/*
 * Registers two activity routes in the "test" group, one per test screen, neither with extras.
 * Both keep priority -1 and extra Integer.MIN_VALUE, and both paths start with "/test/", matching
 * the group name passed here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.test.notification.TestNotificationActivity;
import com.garritro.test.sqlite.TestSqliteActivity;

import java.util.Map;

public class ARouter$$Group$$test implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/test/notification", RouteMeta.build(RouteType.ACTIVITY, TestNotificationActivity.class, "/test/notification", "test", null, -1, Integer.MIN_VALUE));
    atlas.put("/test/sqlite", RouteMeta.build(RouteType.ACTIVITY, TestSqliteActivity.class, "/test/sqlite", "test", null, -1, Integer.MIN_VALUE));
  }
}
