package com.garritro.babyhealth.biz.mine;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.ShareMediaType;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.router.service.BaseRouterService;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Router service "/mine/shareposter": shares a poster (an image, with title and link) through the
 * share panel. The link's query names the image ("img" or "url"), "title" and "link".
 */
@Route(path = "/mine/shareposter")
public class PosterRouterService implements BaseRouterService {

    private static final String TAG = "PosterRouterService";

    @Override
    public void handle(Context context, String url) {
        String img = Util.getQueryParameter(url, "img");
        if (TextUtils.isEmpty(img)) {
            img = Util.getQueryParameter(url, "url");
        }
        if (TextUtils.isEmpty(img)) {
            LogUtil.i(TAG, "no poster image in " + url);
            return;
        }
        Context c = context != null ? context : BaseApplication.getContext();
        ShareContent content = new ShareContent(c);
        content.setImageUrl(img);
        content.setImageList(new ArrayList<>(Collections.singletonList(img)));
        content.setMediaType(ShareMediaType.IMAGE_TEXT);
        String title = Util.getQueryParameter(url, "title");
        if (!TextUtils.isEmpty(title)) {
            content.setTitle(title);
            content.setContent(title);
        }
        String link = Util.getQueryParameter(url, "link");
        if (!TextUtils.isEmpty(link)) {
            content.setUrl(link);
        }
        RouterUtil.openSharePop(null, null, null, content, "myspace", true);
    }

    @Override
    public void init(Context context) {
    }
}
