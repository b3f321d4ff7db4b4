/*
 * Fills ARouter's provider index for the libcore module. loadInto puts one RouteMeta per provider
 * service, keyed by an interface name, and each entry carries the service's path, group and target
 * class. Every entry but one uses the same key, and Map.put keeps only the last value stored under
 * a key. The SerializationService entry has a key of its own. The lines run in path order, and
 * that order decides which service still holds the shared key when the call ends.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.garritro.lib.router.JsonServiceImpl;
import com.garritro.lib.router.RouterServiceDebug;
import com.garritro.lib.router.RouterServiceHostSwitch;
import com.garritro.lib.router.service.RouterServiceApi;
import com.garritro.lib.router.service.RouterServiceAppInfo;
import com.garritro.lib.router.service.RouterServiceAppSetDensity;
import com.garritro.lib.router.service.RouterServiceCheckLogin;
import com.garritro.lib.router.service.RouterServiceClearWebViewCache;
import com.garritro.lib.router.service.RouterServiceDeepCode;
import com.garritro.lib.router.service.RouterServiceDialog;
import com.garritro.lib.router.service.RouterServiceDialogLoading;
import com.garritro.lib.router.service.RouterServiceDialogShow;
import com.garritro.lib.router.service.RouterServiceDnsSwitch;
import com.garritro.lib.router.service.RouterServiceDynApi;
import com.garritro.lib.router.service.RouterServiceDynBroadcast;
import com.garritro.lib.router.service.RouterServiceHotFixCheck;
import com.garritro.lib.router.service.RouterServiceImageDownload;
import com.garritro.lib.router.service.RouterServiceOpenMallFeedback;
import com.garritro.lib.router.service.RouterServiceOpenWeixinCustomerService;
import com.garritro.lib.router.service.RouterServiceReport;
import com.garritro.lib.router.service.RouterServiceStatsCircle;
import com.garritro.lib.router.service.RouterServiceStatsEvent;
import com.garritro.lib.router.service.RouterServiceStatsLog;
import com.garritro.lib.router.service.RouterServiceStatsOurEvent;
import com.garritro.lib.router.service.RouterServiceStatsSwitch;
import com.garritro.lib.router.service.RouterServiceThemeGray;
import com.garritro.lib.router.service.RouterServiceWebViewDebug;

import java.util.Map;

/**
 * Provider index of the "libcore" module, in the form ARouter's compiler generates: one entry per
 * provider route of its groups, keyed by each IProvider interface that the provider implements directly.
 * navigation(SerializationService.class), which the autowired injectors call, finds JsonServiceImpl here. */
public class ARouter$$Providers$$libcore implements IProviderGroup {
  /**
   * Works on the caller's map. Of the 27 puts, 26 use the BaseRouterService key and one uses the
   * SerializationService key. A map that was empty beforehand therefore holds exactly two entries
   * afterwards, and an existing entry under either key is replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // First put on the shared key. The next line replaces it at once, so this RouterServiceApi
    // entry is no longer under the key when loadInto returns.
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceApi.class, "/api/req", "api", null, -1, Integer.MIN_VALUE));
    // No provider in this index declares parameters, so the params argument is null in every
    // entry. The -1 that follows it is the same in all 27 entries.
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceAppInfo.class, "/app/info", "app", null, -1, Integer.MIN_VALUE));
    // RouterServiceAppInfo and RouterServiceAppSetDensity share the "app" group. The group
    // argument is always the text between the first two slashes of the path: "/app/set_density"
    // gives "app".
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceAppSetDensity.class, "/app/set_density", "app", null, -1, Integer.MIN_VALUE));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceCheckLogin.class, "/check/login", "check", null, -1, Integer.MIN_VALUE));
    // From here on, the last argument is written as -2147483648 instead of Integer.MIN_VALUE. Both
    // are the same int, so these entries are built exactly like the ones above.
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceDebug.class, "/dbg/setting", "dbg", null, -1, -2147483648));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceDeepCode.class, "/deepcode/direct_access", "deepcode", null, -1, -2147483648));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceDialog.class, "/dialog/common", "dialog", null, -1, -2147483648));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceDialogLoading.class, "/dialog/loading", "dialog", null, -1, -2147483648));
    // RouterServiceReport is filed under "/dialog/report" in the "dialog" group. Path and group
    // come from these arguments, not from the class name.
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceReport.class, "/dialog/report", "dialog", null, -1, -2147483648));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceDialogShow.class, "/dialog/show", "dialog", null, -1, -2147483648));
    // Like every put on the shared key except the last one, this entry lasts only until the next
    // line. Moving it elsewhere in the list changes nothing unless it moves to the end.
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceDnsSwitch.class, "/dns/switch", "dns", null, -1, -2147483648));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceDynApi.class, "/dyn/api", "dyn", null, -1, -2147483648));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceDynBroadcast.class, "/dyn/broadcast", "dyn", null, -1, -2147483648));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceHotFixCheck.class, "/hotfix/check", "hotfix", null, -1, -2147483648));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceImageDownload.class, "/img/save", "img", null, -1, -2147483648));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceOpenMallFeedback.class, "/mall/feedback", "mall", null, -1, -2147483648));
    // Written with Integer.MIN_VALUE again. "/rootdomain/switch" gives the group "rootdomain",
    // following the same first-segment rule as every other line.
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceHostSwitch.class, "/rootdomain/switch", "rootdomain", null, -1, Integer.MIN_VALUE));
    // This is the only entry whose key differs from the shared one. Moving this line does not
    // change what the map ends up holding, whereas moving any other line to the end would.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, Integer.MIN_VALUE));
    // Puts on the shared key resume here in path order. The four "/stats/..." entries share the
    // "stats" group, and each replaces the one before it under the key.
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceStatsCircle.class, "/stats/circle", "stats", null, -1, Integer.MIN_VALUE));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceStatsEvent.class, "/stats/event", "stats", null, -1, Integer.MIN_VALUE));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceStatsLog.class, "/stats/log", "stats", null, -1, Integer.MIN_VALUE));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceStatsOurEvent.class, "/stats/ourevent", "stats", null, -1, Integer.MIN_VALUE));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceStatsSwitch.class, "/stats/switch", "stats", null, -1, Integer.MIN_VALUE));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceThemeGray.class, "/theme/gray", "theme", null, -1, Integer.MIN_VALUE));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceClearWebViewCache.class, "/web/clear_cache", "web", null, -1, Integer.MIN_VALUE));
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceWebViewDebug.class, "/web/debug", "web", null, -1, Integer.MIN_VALUE));
    // This is the last put on the shared key, so this is the entry the key maps to when loadInto
    // returns. A provider added below it, or with a later path in sorted order, would take its
    // place.
    providers.put("com.garritro.lib.router.service.BaseRouterService", RouteMeta.build(RouteType.PROVIDER, RouterServiceOpenWeixinCustomerService.class, "/weixin/customer", "weixin", null, -1, Integer.MIN_VALUE));
  }
}
