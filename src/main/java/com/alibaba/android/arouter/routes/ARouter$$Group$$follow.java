/*
 * Adds the "follow" group's two activity routes to the given table. The two routes differ in their
 * declared parameters and in the extra int passed last to RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.home.FollowListActivity;
import com.garritro.babyhealth.biz.home.SuggestedUserListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$follow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This route's extra is 1, while the recommend list uses Integer.MIN_VALUE. Code that reads a
    // route's extra through the router can tell the two apart; changing it changes what that code
    // sees.
    atlas.put("/follow/list", RouteMeta.build(RouteType.ACTIVITY, FollowListActivity.class, "/follow/list", "follow", null, -1, 1));
    atlas.put("/follow/recommend_list", RouteMeta.build(RouteType.ACTIVITY, SuggestedUserListActivity.class, "/follow/recommend_list", "follow", new HashMap<String, Integer>() {{put("content", 9); put("isguide", 0); }}, -1, -2147483648));
  }
}
