/*
 * Registers the single "/slotmachine/main" activity route for SlotMachineActivity, with one extra,
 * "count", typed as a long (code 4), priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.slotmachine.SlotMachineActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$slotmachine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/slotmachine/main", RouteMeta.build(RouteType.ACTIVITY, SlotMachineActivity.class, "/slotmachine/main", "slotmachine", new HashMap<String, Integer>() {{put("count", 4); }}, -1, Integer.MIN_VALUE));
  }
}
