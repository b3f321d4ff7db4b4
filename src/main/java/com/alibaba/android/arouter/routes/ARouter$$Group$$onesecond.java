package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.video.HybridImageVideoPlayActivity;
import com.garritro.babyhealth.biz.video.OneSecondPlayActivity;
import com.garritro.babyhealth.biz.video.util.RouterServiceOneSecondPlay;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$onesecond implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/onesecond/play", RouteMeta.build(RouteType.PROVIDER, RouterServiceOneSecondPlay.class, "/onesecond/play", "onesecond", null, -1, -2147483648));
    atlas.put("/onesecond/play_exo", RouteMeta.build(RouteType.ACTIVITY, OneSecondPlayActivity.class, "/onesecond/play_exo", "onesecond", new HashMap<String, Integer>() {{put("content", 11); put("is_selected_date", 0); put("start", 8); put("end", 8); }}, -1, -2147483648));
    atlas.put("/onesecond/play_old", RouteMeta.build(RouteType.ACTIVITY, HybridImageVideoPlayActivity.class, "/onesecond/play_old", "onesecond", new HashMap<String, Integer>() {{put("content", 11); put("is_selected_date", 0); }}, -1, -2147483648));
  }
}
