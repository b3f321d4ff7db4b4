/*
 * Adds four activity routes in group "home" to the given table. Two declare no parameters, and two
 * declare typed parameters through anonymous HashMap subclasses. One route sets a non-default
 * extra value, which the router keeps on its RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.home.CommunicationActivity;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.home.SelectedRecipesActivity;
import com.garritro.babyhealth.biz.message.MessageCenterActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/communication", RouteMeta.build(RouteType.ACTIVITY, CommunicationActivity.class, "/home/communication", "home", null, -1, -2147483648));
    // This is the one home route whose extra is 1 instead of Integer.MIN_VALUE, the same value
    // "/follow/list" uses. Code that checks a route's extra treats these routes alike.
    atlas.put("/home/dailypush", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/home/dailypush", "home", null, -1, 1));
    // "subindex" and "index" share one code, and "onebackexit" has another. Callers choosing a tab
    // pass the two index values the same way.
    atlas.put("/home/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/main", "home", new HashMap<String, Integer>() {{put("onebackexit", 0); put("subindex", 3); put("index", 3); }}, -1, -2147483648));
    atlas.put("/home/selected_recipes", RouteMeta.build(RouteType.ACTIVITY, SelectedRecipesActivity.class, "/home/selected_recipes", "home", new HashMap<String, Integer>() {{put("typeId", 3); put("title", 8); }}, -1, -2147483648));
  }
}
