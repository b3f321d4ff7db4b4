/*
 * Adds the two feedback activity routes to the given table, keyed by path under group "feedback".
 * The double-brace maps are anonymous HashMap subclasses that record a type code per parameter
 * name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.feedback.FeedBackEditActivity;
import com.garritro.babyhealth.biz.feedback.FeedbackActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$feedback implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both feedback routes declare "default_content" with the same code, so a caller can pass it
    // to either screen the same way. "show_keyboard" is the only key here with a different code.
    atlas.put("/feedback/chat", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/feedback/chat", "feedback", new HashMap<String, Integer>() {{put("feedtext", 8); put("show_keyboard", 0); put("default_content", 8); }}, -1, -2147483648));
    atlas.put("/feedback/edit", RouteMeta.build(RouteType.ACTIVITY, FeedBackEditActivity.class, "/feedback/edit", "feedback", new HashMap<String, Integer>() {{put("default_content", 8); }}, -1, -2147483648));
  }
}
