/*
 * Adds the "media" group's preview and select activity routes to the given table, each with its
 * own parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.biz.video.MediaPreviewActivity;
import com.garritro.biz.video.VideoSelectActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$media implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "index" and "content" use different codes here, and "content" is 8 rather than the 9 several
    // other routes use.
    atlas.put("/media/preview", RouteMeta.build(RouteType.ACTIVITY, MediaPreviewActivity.class, "/media/preview", "media", new HashMap<String, Integer>() {{put("index", 3); put("content", 8); }}, -1, -2147483648));
    // "type" has code 0 here, the same as "is_publish", unlike the "type" keys in most other
    // groups.
    atlas.put("/media/select", RouteMeta.build(RouteType.ACTIVITY, VideoSelectActivity.class, "/media/select", "media", new HashMap<String, Integer>() {{put("type", 0); put("is_publish", 0); }}, -1, -2147483648));
  }
}
