package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the "app" module's route groups, in the form ARouter's compiler generates
 * (group name -> ARouter$$Group$$<group>): screens and services under com.garritro.babyhealth.
 * LogisticsCenter loads it through the register() call that build/ArouterRegister.java puts into
 * loadRouterMap() after compile (what the arouter-register Gradle plugin does). Each group is looked up by name, so a
 * group whose screens are not in this build (see the excludes list of pom.xml) is left out instead of the whole index. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    put(routes, "abtest", "ARouter$$Group$$abtest");
    put(routes, "accusation", "ARouter$$Group$$accusation");
    put(routes, "analysis", "ARouter$$Group$$analysis");
    put(routes, "antenatal", "ARouter$$Group$$antenatal");
    put(routes, "antenatal_story", "ARouter$$Group$$antenatal_story");
    put(routes, "antenatal_training", "ARouter$$Group$$antenatal_training");
    put(routes, "audio", "ARouter$$Group$$audio");
    put(routes, "baby_listen", "ARouter$$Group$$baby_listen");
    put(routes, "board", "ARouter$$Group$$board");
    put(routes, "community", "ARouter$$Group$$community");
    put(routes, "consult", "ARouter$$Group$$consult");
    put(routes, "coup", "ARouter$$Group$$coup");
    put(routes, "coupon", "ARouter$$Group$$coupon");
    put(routes, "course", "ARouter$$Group$$course");
    put(routes, "daily", "ARouter$$Group$$daily");
    put(routes, "debug", "ARouter$$Group$$debug");
    put(routes, "discovery", "ARouter$$Group$$discovery");
    put(routes, "expert", "ARouter$$Group$$expert");
    put(routes, "familyread", "ARouter$$Group$$familyread");
    put(routes, "feedback", "ARouter$$Group$$feedback");
    put(routes, "follow", "ARouter$$Group$$follow");
    put(routes, "gift", "ARouter$$Group$$gift");
    put(routes, "home", "ARouter$$Group$$home");
    put(routes, "introduce", "ARouter$$Group$$introduce");
    put(routes, "knowledge", "ARouter$$Group$$knowledge");
    put(routes, "lecture", "ARouter$$Group$$lecture");
    put(routes, "message", "ARouter$$Group$$message");
    put(routes, "mine", "ARouter$$Group$$mine");
    put(routes, "music", "ARouter$$Group$$music");
    put(routes, "note", "ARouter$$Group$$note");
    put(routes, "photo", "ARouter$$Group$$photo");
    put(routes, "predeliverypackage", "ARouter$$Group$$predeliverypackage");
    put(routes, "pregnantbabychange", "ARouter$$Group$$pregnantbabychange");
    put(routes, "pregnantmotherchange", "ARouter$$Group$$pregnantmotherchange");
    put(routes, "recipe", "ARouter$$Group$$recipe");
    put(routes, "record", "ARouter$$Group$$record");
    put(routes, "reslogin", "ARouter$$Group$$reslogin");
    put(routes, "search", "ARouter$$Group$$search");
    put(routes, "setting", "ARouter$$Group$$setting");
    put(routes, "share", "ARouter$$Group$$share");
    put(routes, "slotmachine", "ARouter$$Group$$slotmachine");
    put(routes, "splash", "ARouter$$Group$$splash");
    put(routes, "task", "ARouter$$Group$$task");
    put(routes, "tool", "ARouter$$Group$$tool");
    put(routes, "topic", "ARouter$$Group$$topic");
    put(routes, "vaccine", "ARouter$$Group$$vaccine");
    put(routes, "video", "ARouter$$Group$$video");
    put(routes, "vip", "ARouter$$Group$$vip");
    put(routes, "ymall", "ARouter$$Group$$ymall");
  }

  private static void put(Map<String, Class<? extends IRouteGroup>> routes, String group, String className) {
    try {
      routes.put(group, Class.forName("com.alibaba.android.arouter.routes." + className).asSubclass(IRouteGroup.class));
    } catch (ClassNotFoundException e) {
      // the group is not in this build
    }
  }
}
