package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garritro.babyhealth.biz.regisiterlogin.DateCalculatorActivity;
import com.garritro.babyhealth.biz.regisiterlogin.GetPasswordActivity;
import com.garritro.babyhealth.biz.regisiterlogin.GetPasswordVerifyActivity;
import com.garritro.babyhealth.biz.regisiterlogin.InitialMemberInfoActivity;
import com.garritro.babyhealth.biz.regisiterlogin.LoginActivity;
import com.garritro.babyhealth.biz.regisiterlogin.PasswordLoginActivity;
import com.garritro.babyhealth.biz.regisiterlogin.PhoneCodeActivity;
import com.garritro.babyhealth.biz.regisiterlogin.ProtocolPreviewActivity;
import com.garritro.babyhealth.biz.regisiterlogin.ReAuthorizationActivity;
import com.garritro.babyhealth.biz.regisiterlogin.RegisterActivity;
import com.garritro.babyhealth.biz.regisiterlogin.ResLoginVideoActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the "/reslogin" routes. Class names do not follow the paths, so renaming an activity
 * leaves its path unchanged.
 */
public class ARouter$$Group$$reslogin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null param map means URI query parameters are not converted into typed extras; only the
    // raw URI is handed over.
    atlas.put("/reslogin/date_calculator", RouteMeta.build(RouteType.ACTIVITY, DateCalculatorActivity.class, "/reslogin/date_calculator", "reslogin", null, -1, Integer.MIN_VALUE));
    // "jumpinfo" is parcelable (10), and a query string cannot carry one, so callers must set it
    // directly on the postcard.
    atlas.put("/reslogin/get_password", RouteMeta.build(RouteType.ACTIVITY, GetPasswordActivity.class, "/reslogin/get_password", "reslogin", new HashMap<String, Integer>() {{put("add_account", 0); put("phone_number", 8); put("jumpinfo", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/reslogin/initialize", RouteMeta.build(RouteType.ACTIVITY, InitialMemberInfoActivity.class, "/reslogin/initialize", "reslogin", new HashMap<String, Integer>() {{put("path", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/reslogin/login_password", RouteMeta.build(RouteType.ACTIVITY, PasswordLoginActivity.class, "/reslogin/login_password", "reslogin", new HashMap<String, Integer>() {{put("istokenexpired", 0); put("path", 8); put("phone", 8); put("add_account", 0); put("jumpinfo", 10); put("skip_source", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/reslogin/phone_code", RouteMeta.build(RouteType.ACTIVITY, PhoneCodeActivity.class, "/reslogin/phone_code", "reslogin", null, -1, Integer.MIN_VALUE));
    atlas.put("/reslogin/protocol_preview", RouteMeta.build(RouteType.ACTIVITY, ProtocolPreviewActivity.class, "/reslogin/protocol_preview", "reslogin", new HashMap<String, Integer>() {{put("is_usage_terms_type", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/reslogin/re_authorization", RouteMeta.build(RouteType.ACTIVITY, ReAuthorizationActivity.class, "/reslogin/re_authorization", "reslogin", new HashMap<String, Integer>() {{put("msg", 8); }}, -1, Integer.MIN_VALUE));
    // "content" is serializable (9) here but a string (8) on other routes; each route's map keeps
    // its own type per key.
    atlas.put("/reslogin/register_detail", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/reslogin/register_detail", "reslogin", new HashMap<String, Integer>() {{put("istokenexpired", 0); put("isBindMobile", 0); put("path", 8); put("add_account", 0); put("type", 3); put("islogin", 0); put("content", 9); put("skip_source", 3); }}, -1, Integer.MIN_VALUE));
    // Path "reset_password" leads to GetPasswordVerifyActivity, and "lefttime" is a long, so a
    // query value like "60" becomes 60L.
    atlas.put("/reslogin/reset_password", RouteMeta.build(RouteType.ACTIVITY, GetPasswordVerifyActivity.class, "/reslogin/reset_password", "reslogin", new HashMap<String, Integer>() {{put("code", 8); put("phone_number", 8); put("lefttime", 4); }}, -1, Integer.MIN_VALUE));
    // Path "reslogin_detail" leads to LoginActivity.
    atlas.put("/reslogin/reslogin_detail", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/reslogin/reslogin_detail", "reslogin", new HashMap<String, Integer>() {{put("istokenexpired", 0); put("msg", 8); put("path", 8); put("phone", 8); put("is_tourist_login", 0); put("add_account", 0); put("phone_code", 8); put("skip_source", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/reslogin/video", RouteMeta.build(RouteType.ACTIVITY, ResLoginVideoActivity.class, "/reslogin/video", "reslogin", null, -1, Integer.MIN_VALUE));
  }
}
