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
    put(routes, "api", "ARouter$$Group$$api");
    put(routes, "app", "ARouter$$Group$$app");
    put(routes, "check", "ARouter$$Group$$check");
    put(routes, "dbg", "ARouter$$Group$$dbg");
    put(routes, "deepcode", "ARouter$$Group$$deepcode");
    put(routes, "dialog", "ARouter$$Group$$dialog");
    put(routes, "dns", "ARouter$$Group$$dns");
    put(routes, "dyn", "ARouter$$Group$$dyn");
    put(routes, "history", "ARouter$$Group$$history");
    put(routes, "hotfix", "ARouter$$Group$$hotfix");
    put(routes, "img", "ARouter$$Group$$img");
    put(routes, "live", "ARouter$$Group$$live");
    put(routes, "mall", "ARouter$$Group$$mall");
    put(routes, "media", "ARouter$$Group$$media");
    put(routes, "pay", "ARouter$$Group$$pay");
    put(routes, "qachat", "ARouter$$Group$$qachat");
    put(routes, "qrcode", "ARouter$$Group$$qrcode");
    put(routes, "rootdomain", "ARouter$$Group$$rootdomain");
    put(routes, "service", "ARouter$$Group$$service");
    put(routes, "skip_model", "ARouter$$Group$$skip_model");
    put(routes, "splash_ad", "ARouter$$Group$$splash_ad");
    put(routes, "stats", "ARouter$$Group$$stats");
    put(routes, "test", "ARouter$$Group$$test");
    put(routes, "theme", "ARouter$$Group$$theme");
    put(routes, "web", "ARouter$$Group$$web");
    put(routes, "weixin", "ARouter$$Group$$weixin");
    put(routes, "xcrash", "ARouter$$Group$$xcrash");
    put(routes, "youzan", "ARouter$$Group$$youzan");
  }

  private static void put(Map<String, Class<? extends IRouteGroup>> routes, String group, String className) {
    try {
      routes.put(group, Class.forName("com.alibaba.android.arouter.routes." + className).asSubclass(IRouteGroup.class));
    } catch (ClassNotFoundException e) {
      // the group is not in this build
    }
  }
}
