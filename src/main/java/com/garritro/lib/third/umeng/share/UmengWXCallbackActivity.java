/*
 * Subclasses the Umeng WeChat callback activity without adding any behavior of its own.
 */
package com.garritro.lib.third.umeng.share;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class UmengWXCallbackActivity extends WXCallbackActivity {
}
