/*
 * Adds the "gift" group's give and list activity routes to the given table, each keyed by its own
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.gift.GiftGiveActivity;
import com.garritro.babyhealth.biz.gift.GiftListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$gift implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Eight parameters are declared. "type" and "show_gift_give_success" each carry their own
    // code, and the other six share one code. "uid" has that same code in "/gift/list", so callers
    // can pass a uid to both screens alike.
    atlas.put("/gift/give", RouteMeta.build(RouteType.ACTIVITY, GiftGiveActivity.class, "/gift/give", "gift", new HashMap<String, Integer>() {{put("uid", 8); put("img", 8); put("show_gift_give_success", 0); put("id", 8); put("type", 3); put("title", 8); put("desc", 8); put("contenttype", 8); }}, -1, -2147483648));
    atlas.put("/gift/list", RouteMeta.build(RouteType.ACTIVITY, GiftListActivity.class, "/gift/list", "gift", new HashMap<String, Integer>() {{put("uid", 8); }}, -1, -2147483648));
  }
}
