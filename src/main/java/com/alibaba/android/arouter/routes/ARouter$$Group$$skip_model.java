/*
 * Registers a single activity route, "/skip_model/skip", for SchemeFilterActivity. Its six extras
 * are strings (code 8) except "showdialog" and "click_from_push", which are booleans (0). Here
 * "skipmodel" is a string, unlike the share route, where the same key is serializable.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.lib.ui.activity.SchemeFilterActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$skip_model implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/skip_model/skip", RouteMeta.build(RouteType.ACTIVITY, SchemeFilterActivity.class, "/skip_model/skip", "skip_model", new HashMap<String, Integer>() {{put("refer", 8); put("skipmodel", 8); put("showdialog", 0); put("click_from_push", 0); put("uri", 8); put("content", 8); }}, -1, Integer.MIN_VALUE));
  }
}
