/*
 * Registers "/theme/gray" as a PROVIDER route to RouterServiceThemeGray with no extras, so
 * navigating to that path yields a service object instead of an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.lib.router.service.RouterServiceThemeGray;

import java.util.Map;

public class ARouter$$Group$$theme implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/theme/gray", RouteMeta.build(RouteType.PROVIDER, RouterServiceThemeGray.class, "/theme/gray", "theme", null, -1, Integer.MIN_VALUE));
  }
}
