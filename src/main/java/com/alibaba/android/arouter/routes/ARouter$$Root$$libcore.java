package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the "libcore" module's route groups, in the form ARouter's compiler generates
 * (group name -> ARouter$$Group$$<group>): screens and router services under com.garritro.lib, com.garritro.biz and com.garritro.test.
 * LogisticsCenter loads it through the register() call that build/ArouterRegister.java puts into
 * loadRouterMap() after compile (what the arouter-register Gradle plugin does). */
public class ARouter$$Root$$libcore implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("api", ARouter$$Group$$api.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("check", ARouter$$Group$$check.class);
    routes.put("dbg", ARouter$$Group$$dbg.class);
    routes.put("deepcode", ARouter$$Group$$deepcode.class);
    routes.put("dialog", ARouter$$Group$$dialog.class);
    routes.put("dns", ARouter$$Group$$dns.class);
    routes.put("dyn", ARouter$$Group$$dyn.class);
    routes.put("history", ARouter$$Group$$history.class);
    routes.put("hotfix", ARouter$$Group$$hotfix.class);
    routes.put("img", ARouter$$Group$$img.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("mall", ARouter$$Group$$mall.class);
    routes.put("media", ARouter$$Group$$media.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("qachat", ARouter$$Group$$qachat.class);
    routes.put("qrcode", ARouter$$Group$$qrcode.class);
    routes.put("rootdomain", ARouter$$Group$$rootdomain.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("skip_model", ARouter$$Group$$skip_model.class);
    routes.put("splash_ad", ARouter$$Group$$splash_ad.class);
    routes.put("stats", ARouter$$Group$$stats.class);
    routes.put("test", ARouter$$Group$$test.class);
    routes.put("theme", ARouter$$Group$$theme.class);
    routes.put("web", ARouter$$Group$$web.class);
    routes.put("weixin", ARouter$$Group$$weixin.class);
    routes.put("xcrash", ARouter$$Group$$xcrash.class);
    routes.put("youzan", ARouter$$Group$$youzan.class);
  }
}
