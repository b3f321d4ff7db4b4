/*
 * Registers "/splash/splash" for SplashActivity with two extras: "no_ad" is typed as an int (code
 * 3), not a boolean, and "is_from_background" as a boolean (code 0).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/splash/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/splash", "splash", new HashMap<String, Integer>() {{put("no_ad", 3); put("is_from_background", 0); }}, -1, Integer.MIN_VALUE));
  }
}
