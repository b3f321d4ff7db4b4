/*
 * Adds the single activity route "/familyread/list" in group "familyread". The null parameter map
 * declares no typed parameters, so no per-name conversion is recorded for this route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.tool.FamilyReadingActivity;

import java.util.Map;

public class ARouter$$Group$$familyread implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/familyread/list", RouteMeta.build(RouteType.ACTIVITY, FamilyReadingActivity.class, "/familyread/list", "familyread", null, -1, -2147483648));
  }
}
