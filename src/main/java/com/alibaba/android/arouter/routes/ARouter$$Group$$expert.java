/*
 * Adds the one activity route "/expert/homepage" to the given table under group "expert", which
 * matches the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.mine.ExpertHomePageActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$expert implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only "id" is declared as a typed parameter. The extra value, -2147483648, is
    // Integer.MIN_VALUE.
    atlas.put("/expert/homepage", RouteMeta.build(RouteType.ACTIVITY, ExpertHomePageActivity.class, "/expert/homepage", "expert", new HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
  }
}
