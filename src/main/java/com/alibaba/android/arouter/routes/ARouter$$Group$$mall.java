/*
 * Adds the provider route "/mall/feedback" in group "mall", with no declared parameters and the
 * usual priority and extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.lib.router.service.RouterServiceOpenMallFeedback;

import java.util.Map;

public class ARouter$$Group$$mall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mall/feedback", RouteMeta.build(RouteType.PROVIDER, RouterServiceOpenMallFeedback.class, "/mall/feedback", "mall", null, -1, -2147483648));
  }
}
