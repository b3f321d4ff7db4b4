/*
 * Adds the "lecture" group's two activity routes. The intro route takes four typed parameters, and
 * the record route takes only "content".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.lecture.BaseHybridLectureActivity;
import com.garritro.babyhealth.biz.lecture.RecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$lecture implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "from" has code 8 here but code 3 in "/introduce/detail", so the same name is converted
    // differently depending on the target route. "comment_data" shares its code with "content" in
    // the record route.
    atlas.put("/lecture/intro", RouteMeta.build(RouteType.ACTIVITY, BaseHybridLectureActivity.class, "/lecture/intro", "lecture", new HashMap<String, Integer>() {{put("refer", 8); put("from", 8); put("id", 3); put("comment_data", 9); }}, -1, -2147483648));
    atlas.put("/lecture/record", RouteMeta.build(RouteType.ACTIVITY, RecordActivity.class, "/lecture/record", "lecture", new HashMap<String, Integer>() {{put("content", 9); }}, -1, -2147483648));
  }
}
