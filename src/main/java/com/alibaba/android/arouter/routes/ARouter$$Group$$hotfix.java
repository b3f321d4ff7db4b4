/*
 * Adds the provider route "/hotfix/check" in group "hotfix". It has no parameter map, and its
 * priority and extra match most routes here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.lib.router.service.RouterServiceHotFixCheck;

import java.util.Map;

public class ARouter$$Group$$hotfix implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hotfix/check", RouteMeta.build(RouteType.PROVIDER, RouterServiceHotFixCheck.class, "/hotfix/check", "hotfix", null, -1, -2147483648));
  }
}
