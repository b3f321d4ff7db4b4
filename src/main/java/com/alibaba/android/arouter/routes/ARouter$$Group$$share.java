/*
 * Registers the two "share" activity routes in the atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.share.ShareActivity;
import com.garritro.babyhealth.biz.share.SharePopActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This route mixes extra types. "sharecontent" is parcelable (10); "skipmodel",
    // "shareplatforms" and "content" are serializable (9); "id" is an int (3); the statistic keys
    // are strings; "shareisfinishaftershare" is a boolean.
    atlas.put("/share/share", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/share/share", "share", new HashMap<String, Integer>() {{put("shareisfinishaftershare", 0); put("statisticlabel", 8); put("skipmodel", 9); put("statistickey", 8); put("sharecontent", 10); put("id", 3); put("shareplatforms", 9); put("content", 9); }}, -1, Integer.MIN_VALUE));
    // The popup route takes only a parcelable "bundle".
    atlas.put("/share/sharepop", RouteMeta.build(RouteType.ACTIVITY, SharePopActivity.class, "/share/sharepop", "share", new HashMap<String, Integer>() {{put("bundle", 10); }}, -1, Integer.MIN_VALUE));
  }
}
