/*
 * Adds two activity routes in group "introduce" to the given table. Both declare "is_video",
 * "direct_finish" and "content" with matching codes, so the same caller data fits either screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.introduce.IntroduceActivity;
import com.garritro.babyhealth.biz.introduce.IntroduceOldActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$introduce implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/introduce/detail", RouteMeta.build(RouteType.ACTIVITY, IntroduceActivity.class, "/introduce/detail", "introduce", new HashMap<String, Integer>() {{put("is_video", 0); put("from", 3); put("direct_finish", 0); put("content", 9); }}, -1, -2147483648));
    // This route declares the same keys as "/introduce/detail" except "from". Only declared keys
    // get a recorded type code, so "from" gets none here.
    atlas.put("/introduce/detailold", RouteMeta.build(RouteType.ACTIVITY, IntroduceOldActivity.class, "/introduce/detailold", "introduce", new HashMap<String, Integer>() {{put("is_video", 0); put("direct_finish", 0); put("content", 9); }}, -1, -2147483648));
  }
}
