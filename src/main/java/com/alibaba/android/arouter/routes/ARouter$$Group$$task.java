/*
 * Registers the three "task" activity routes in the atlas map, each keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.task.EveryDayTaskActivity;
import com.garritro.babyhealth.biz.task.TaskDetailActivity;
import com.garritro.babyhealth.biz.task.TaskListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The achievement_detail path opens EveryDayTaskActivity and takes one string extra, "date".
    atlas.put("/task/achievement_detail", RouteMeta.build(RouteType.ACTIVITY, EveryDayTaskActivity.class, "/task/achievement_detail", "task", new HashMap<String, Integer>() {{put("date", 8); }}, -1, Integer.MIN_VALUE));
    // The detail route takes "date" and "from" as strings (code 8) and "index", "id" and "type" as
    // ints (code 3).
    atlas.put("/task/detail", RouteMeta.build(RouteType.ACTIVITY, TaskDetailActivity.class, "/task/detail", "task", new HashMap<String, Integer>() {{put("date", 8); put("index", 3); put("from", 8); put("id", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The list route declares no extras, so its parameter map is null.
    atlas.put("/task/list", RouteMeta.build(RouteType.ACTIVITY, TaskListActivity.class, "/task/list", "task", null, -1, Integer.MIN_VALUE));
  }
}
