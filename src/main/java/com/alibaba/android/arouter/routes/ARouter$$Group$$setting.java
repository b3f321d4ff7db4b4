/*
 * Fills the atlas with the six "setting" activity routes. loadInto only adds entries and keeps no
 * state of its own, so calling it again just overwrites the same six keys with fresh RouteMeta
 * objects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.setting.AboutActivity;
import com.garritro.babyhealth.biz.setting.AppRulesActivity;
import com.garritro.babyhealth.biz.setting.MessageSettingActivity;
import com.garritro.babyhealth.biz.setting.PermissionActivity;
import com.garritro.babyhealth.biz.setting.SettingActivity;
import com.garritro.babyhealth.biz.setting.SettingSkinActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes with a null parameter map, like this one, declare no typed extras.
    atlas.put("/setting/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/setting/about", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/apprule", RouteMeta.build(RouteType.ACTIVITY, AppRulesActivity.class, "/setting/apprule", "setting", null, -1, Integer.MIN_VALUE));
    // The main settings screen is the only route in this group with an extra: a string "refer"
    // (code 8).
    atlas.put("/setting/main", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/main", "setting", new HashMap<String, Integer>() {{put("refer", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/setting/message", RouteMeta.build(RouteType.ACTIVITY, MessageSettingActivity.class, "/setting/message", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/permission", RouteMeta.build(RouteType.ACTIVITY, PermissionActivity.class, "/setting/permission", "setting", null, -1, Integer.MIN_VALUE));
    // Every entry in this group repeats priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/setting/skin", RouteMeta.build(RouteType.ACTIVITY, SettingSkinActivity.class, "/setting/skin", "setting", null, -1, Integer.MIN_VALUE));
  }
}
