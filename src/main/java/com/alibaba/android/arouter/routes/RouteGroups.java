package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** Shared by the written root indexes: puts a route group by its class name, skipping a group not in this build. */
final class RouteGroups {
  private RouteGroups() {
  }

  static void put(Map<String, Class<? extends IRouteGroup>> routes, String group, String className) {
    try {
      routes.put(group, Class.forName("com.alibaba.android.arouter.routes." + className).asSubclass(IRouteGroup.class));
    } catch (ClassNotFoundException e) {
      // the group is not in this build
    }
  }
}
