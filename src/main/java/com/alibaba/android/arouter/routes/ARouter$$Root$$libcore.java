package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the "libcore" module's route groups, in the form ARouter's compiler generates
 * (group name -> ARouter$$Group$$<group>): screens and router services under com.garritro.lib, com.garritro.biz and com.garritro.test.
 * LogisticsCenter loads it through the register() call that build/ArouterRegister.java puts into
 * loadRouterMap() after compile (what the arouter-register Gradle plugin does). Each group is looked up by name, so a
 * group whose screens are not in this build (see the excludes list of pom.xml) is left out instead of the whole index. */
public class ARouter$$Root$$libcore implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    RouteGroups.put(routes, "api", "ARouter$$Group$$api");
    RouteGroups.put(routes, "app", "ARouter$$Group$$app");
    RouteGroups.put(routes, "check", "ARouter$$Group$$check");
    RouteGroups.put(routes, "dbg", "ARouter$$Group$$dbg");
    RouteGroups.put(routes, "deepcode", "ARouter$$Group$$deepcode");
    RouteGroups.put(routes, "dialog", "ARouter$$Group$$dialog");
    RouteGroups.put(routes, "dns", "ARouter$$Group$$dns");
    RouteGroups.put(routes, "dyn", "ARouter$$Group$$dyn");
    RouteGroups.put(routes, "history", "ARouter$$Group$$history");
    RouteGroups.put(routes, "hotfix", "ARouter$$Group$$hotfix");
    RouteGroups.put(routes, "img", "ARouter$$Group$$img");
    RouteGroups.put(routes, "live", "ARouter$$Group$$live");
    RouteGroups.put(routes, "mall", "ARouter$$Group$$mall");
    RouteGroups.put(routes, "media", "ARouter$$Group$$media");
    RouteGroups.put(routes, "pay", "ARouter$$Group$$pay");
    RouteGroups.put(routes, "qachat", "ARouter$$Group$$qachat");
    RouteGroups.put(routes, "qrcode", "ARouter$$Group$$qrcode");
    RouteGroups.put(routes, "rootdomain", "ARouter$$Group$$rootdomain");
    RouteGroups.put(routes, "service", "ARouter$$Group$$service");
    RouteGroups.put(routes, "skip_model", "ARouter$$Group$$skip_model");
    RouteGroups.put(routes, "splash_ad", "ARouter$$Group$$splash_ad");
    RouteGroups.put(routes, "stats", "ARouter$$Group$$stats");
    RouteGroups.put(routes, "test", "ARouter$$Group$$test");
    RouteGroups.put(routes, "theme", "ARouter$$Group$$theme");
    RouteGroups.put(routes, "web", "ARouter$$Group$$web");
    RouteGroups.put(routes, "weixin", "ARouter$$Group$$weixin");
    RouteGroups.put(routes, "xcrash", "ARouter$$Group$$xcrash");
    RouteGroups.put(routes, "youzan", "ARouter$$Group$$youzan");
  }
}
