package com.garritro.lib.skipmodel.model;

import android.content.Context;

import com.garritro.lib.router.RouterUtil;

/**
 * toUrl of skip type 146 (JSON): open a page: url (web) with title. process opens it.
 */
public class SkipModelToUrl146 extends SkipModelToUrl145 {

    @Override
    protected void open(Context context, String url) {
        RouterUtil.openWebPage(getTitle() == null ? "" : getTitle(), url, null);
    }
}
