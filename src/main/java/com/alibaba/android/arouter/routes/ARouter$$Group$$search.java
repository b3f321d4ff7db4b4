/*
 * Adds the three "search" activity routes to the atlas map, each keyed by its own path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.knowledge.MoreUsersActivity;
import com.garritro.babyhealth.biz.search.NewSearchActivity;
import com.garritro.babyhealth.biz.search.SearchCourseActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The course search route and the more-users route each take a single string "keyword" (code
    // 8). "/search/detail" declares no extras.
    atlas.put("/search/course", RouteMeta.build(RouteType.ACTIVITY, SearchCourseActivity.class, "/search/course", "search", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/search/detail", RouteMeta.build(RouteType.ACTIVITY, NewSearchActivity.class, "/search/detail", "search", null, -1, Integer.MIN_VALUE));
    // This route belongs to the search group because of the "search" string passed here, even
    // though its activity class lives in the knowledge package.
    atlas.put("/search/more_users", RouteMeta.build(RouteType.ACTIVITY, MoreUsersActivity.class, "/search/more_users", "search", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, Integer.MIN_VALUE));
  }
}
