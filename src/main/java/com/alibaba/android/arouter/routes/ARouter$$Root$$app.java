/*
 * Registers the 50 group names of the app module in ARouter's root table, pairing each name with
 * its ARouter$$Group$$ class. Every call goes through RouteGroups.put, which resolves the class
 * from a string when loadInto runs. The class keeps no state, so each call repeats the lookups and
 * writes into the map it is given.
 */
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
  /**
   * Call order does not matter because each call adds a distinct key. With all 50 group classes
   * present the map gains 50 entries, and with some classes absent it gains only the ones that
   * load.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // In every call the group name and the class-name suffix are the same string. A misspelled
    // class name is not reported; RouteGroups catches ClassNotFoundException, so the group simply
    // goes missing from the table.
    RouteGroups.put(routes, "abtest", "ARouter$$Group$$abtest");
    RouteGroups.put(routes, "accusation", "ARouter$$Group$$accusation");
    RouteGroups.put(routes, "analysis", "ARouter$$Group$$analysis");
    RouteGroups.put(routes, "antenatal", "ARouter$$Group$$antenatal");
    RouteGroups.put(routes, "antenatal_story", "ARouter$$Group$$antenatal_story");
    RouteGroups.put(routes, "antenatal_training", "ARouter$$Group$$antenatal_training");
    RouteGroups.put(routes, "audio", "ARouter$$Group$$audio");
    RouteGroups.put(routes, "baby_listen", "ARouter$$Group$$baby_listen");
    RouteGroups.put(routes, "board", "ARouter$$Group$$board");
    // Group names are compared exactly. No name in this root also appears in the libcore root, so
    // if both roots wrote into one map, neither would replace the other's entries.
    RouteGroups.put(routes, "community", "ARouter$$Group$$community");
    RouteGroups.put(routes, "consult", "ARouter$$Group$$consult");
    RouteGroups.put(routes, "coup", "ARouter$$Group$$coup");
    RouteGroups.put(routes, "coupon", "ARouter$$Group$$coupon");
    RouteGroups.put(routes, "course", "ARouter$$Group$$course");
    RouteGroups.put(routes, "daily", "ARouter$$Group$$daily");
    // "debug" is distinct from libcore's "dbg" group. Both keys can sit side by side in one map.
    RouteGroups.put(routes, "debug", "ARouter$$Group$$debug");
    RouteGroups.put(routes, "discovery", "ARouter$$Group$$discovery");
    RouteGroups.put(routes, "expert", "ARouter$$Group$$expert");
    RouteGroups.put(routes, "familyread", "ARouter$$Group$$familyread");
    RouteGroups.put(routes, "feedback", "ARouter$$Group$$feedback");
    RouteGroups.put(routes, "follow", "ARouter$$Group$$follow");
    RouteGroups.put(routes, "gift", "ARouter$$Group$$gift");
    RouteGroups.put(routes, "home", "ARouter$$Group$$home");
    RouteGroups.put(routes, "introduce", "ARouter$$Group$$introduce");
    RouteGroups.put(routes, "knowledge", "ARouter$$Group$$knowledge");
    RouteGroups.put(routes, "lecture", "ARouter$$Group$$lecture");
    RouteGroups.put(routes, "message", "ARouter$$Group$$message");
    RouteGroups.put(routes, "mine", "ARouter$$Group$$mine");
    RouteGroups.put(routes, "music", "ARouter$$Group$$music");
    RouteGroups.put(routes, "note", "ARouter$$Group$$note");
    // The class this line names is the ARouter$$Group$$onesecond defined in this package. Once it
    // loads, its four "/onesecond" routes become reachable through this entry.
    RouteGroups.put(routes, "onesecond", "ARouter$$Group$$onesecond");
    RouteGroups.put(routes, "photo", "ARouter$$Group$$photo");
    RouteGroups.put(routes, "predeliverypackage", "ARouter$$Group$$predeliverypackage");
    RouteGroups.put(routes, "pregnantbabychange", "ARouter$$Group$$pregnantbabychange");
    RouteGroups.put(routes, "pregnantmotherchange", "ARouter$$Group$$pregnantmotherchange");
    RouteGroups.put(routes, "recipe", "ARouter$$Group$$recipe");
    RouteGroups.put(routes, "record", "ARouter$$Group$$record");
    RouteGroups.put(routes, "reslogin", "ARouter$$Group$$reslogin");
    RouteGroups.put(routes, "search", "ARouter$$Group$$search");
    RouteGroups.put(routes, "setting", "ARouter$$Group$$setting");
    RouteGroups.put(routes, "share", "ARouter$$Group$$share");
    RouteGroups.put(routes, "slotmachine", "ARouter$$Group$$slotmachine");
    // "splash" here and "splash_ad" in the libcore root are different keys, so each resolves to
    // its own group class.
    RouteGroups.put(routes, "splash", "ARouter$$Group$$splash");
    RouteGroups.put(routes, "task", "ARouter$$Group$$task");
    RouteGroups.put(routes, "tool", "ARouter$$Group$$tool");
    RouteGroups.put(routes, "topic", "ARouter$$Group$$topic");
    RouteGroups.put(routes, "vaccine", "ARouter$$Group$$vaccine");
    RouteGroups.put(routes, "video", "ARouter$$Group$$video");
    RouteGroups.put(routes, "vip", "ARouter$$Group$$vip");
    // Last of the 50 calls. A new group needs a line here, and its ARouter$$Group$$ class must be
    // named with exactly the same suffix.
    RouteGroups.put(routes, "ymall", "ARouter$$Group$$ymall");
  }
}
