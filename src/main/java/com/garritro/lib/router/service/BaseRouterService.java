/*
 * Contract for ARouter providers that act on a routed URL string.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BaseRouterService extends IProvider {
    void handle(Context context, String url);
}
