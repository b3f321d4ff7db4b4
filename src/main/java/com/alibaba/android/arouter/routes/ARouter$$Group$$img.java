/*
 * Adds the provider route "/img/save" in group "img". The null map means no typed parameters are
 * declared for this service.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.lib.router.service.RouterServiceImageDownload;

import java.util.Map;

public class ARouter$$Group$$img implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/img/save", RouteMeta.build(RouteType.PROVIDER, RouterServiceImageDownload.class, "/img/save", "img", null, -1, -2147483648));
  }
}
