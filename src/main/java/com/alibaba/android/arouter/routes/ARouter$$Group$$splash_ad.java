/*
 * Registers one activity route, "/splash_ad/test", for SplashAdActivity with no extras, so the
 * atlas gains exactly that key each time loadInto runs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.lib.ui.activity.SplashAdActivity;

import java.util.Map;

public class ARouter$$Group$$splash_ad implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/splash_ad/test", RouteMeta.build(RouteType.ACTIVITY, SplashAdActivity.class, "/splash_ad/test", "splash_ad", null, -1, Integer.MIN_VALUE));
  }
}
