package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the "libcomment" module's route groups, in the form ARouter's compiler generates
 * (group name -> ARouter$$Group$$<group>): the comment screens under com.garritro.lib.comment.
 * LogisticsCenter loads it through the register() call that build/ArouterRegister.java puts into
 * loadRouterMap() after compile (what the arouter-register Gradle plugin does). Each group is looked up by name, so a
 * group whose screens are not in this build (see the excludes list of pom.xml) is left out instead of the whole index. */
public class ARouter$$Root$$libcomment implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    RouteGroups.put(routes, "comment", "ARouter$$Group$$comment");
  }
}
