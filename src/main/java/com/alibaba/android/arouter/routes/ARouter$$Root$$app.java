package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the "app" module's route groups, in the form ARouter's compiler generates
 * (group name -> ARouter$$Group$$<group>): screens and services under com.garritro.babyhealth.
 * LogisticsCenter loads it through the register() call that build/ArouterRegister.java puts into
 * loadRouterMap() after compile (what the arouter-register Gradle plugin does). */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("abtest", ARouter$$Group$$abtest.class);
    routes.put("accusation", ARouter$$Group$$accusation.class);
    routes.put("analysis", ARouter$$Group$$analysis.class);
    routes.put("antenatal", ARouter$$Group$$antenatal.class);
    routes.put("antenatal_story", ARouter$$Group$$antenatal_story.class);
    routes.put("antenatal_training", ARouter$$Group$$antenatal_training.class);
    routes.put("audio", ARouter$$Group$$audio.class);
    routes.put("baby_listen", ARouter$$Group$$baby_listen.class);
    routes.put("board", ARouter$$Group$$board.class);
    routes.put("community", ARouter$$Group$$community.class);
    routes.put("consult", ARouter$$Group$$consult.class);
    routes.put("coup", ARouter$$Group$$coup.class);
    routes.put("coupon", ARouter$$Group$$coupon.class);
    routes.put("course", ARouter$$Group$$course.class);
    routes.put("daily", ARouter$$Group$$daily.class);
    routes.put("debug", ARouter$$Group$$debug.class);
    routes.put("discovery", ARouter$$Group$$discovery.class);
    routes.put("expert", ARouter$$Group$$expert.class);
    routes.put("familyread", ARouter$$Group$$familyread.class);
    routes.put("feedback", ARouter$$Group$$feedback.class);
    routes.put("follow", ARouter$$Group$$follow.class);
    routes.put("gift", ARouter$$Group$$gift.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("introduce", ARouter$$Group$$introduce.class);
    routes.put("knowledge", ARouter$$Group$$knowledge.class);
    routes.put("lecture", ARouter$$Group$$lecture.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("music", ARouter$$Group$$music.class);
    routes.put("note", ARouter$$Group$$note.class);
    routes.put("photo", ARouter$$Group$$photo.class);
    routes.put("predeliverypackage", ARouter$$Group$$predeliverypackage.class);
    routes.put("pregnantbabychange", ARouter$$Group$$pregnantbabychange.class);
    routes.put("pregnantmotherchange", ARouter$$Group$$pregnantmotherchange.class);
    routes.put("recipe", ARouter$$Group$$recipe.class);
    routes.put("record", ARouter$$Group$$record.class);
    routes.put("reslogin", ARouter$$Group$$reslogin.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("share", ARouter$$Group$$share.class);
    routes.put("slotmachine", ARouter$$Group$$slotmachine.class);
    routes.put("splash", ARouter$$Group$$splash.class);
    routes.put("task", ARouter$$Group$$task.class);
    routes.put("tool", ARouter$$Group$$tool.class);
    routes.put("topic", ARouter$$Group$$topic.class);
    routes.put("vaccine", ARouter$$Group$$vaccine.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("vip", ARouter$$Group$$vip.class);
    routes.put("ymall", ARouter$$Group$$ymall.class);
  }
}
