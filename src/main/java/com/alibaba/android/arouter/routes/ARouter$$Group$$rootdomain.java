/*
 * Registers one PROVIDER route, "/rootdomain/switch", so the router returns a
 * RouterServiceHostSwitch service object for that path instead of starting an activity; it has no
 * extras, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.lib.router.RouterServiceHostSwitch;

import java.util.Map;

public class ARouter$$Group$$rootdomain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/rootdomain/switch", RouteMeta.build(RouteType.PROVIDER, RouterServiceHostSwitch.class, "/rootdomain/switch", "rootdomain", null, -1, Integer.MIN_VALUE));
  }
}
