/*
 * Shows a routed web page and lets the user share it. The URL, title, summary text and image
 * arrive as router extras. With no URL the web view is hidden, and the share payload falls back to
 * a bundled icon instead of a link. The title bar's right button opens the share screen with the
 * built payload.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;

@Route(path = "/mine/grow_detail")
public class GrowWebviewActivity extends BaseActivity {

    /**
     * These four fields are filled by the router from the matching extras and are read both for
     * display and for sharing.
     */
    @Autowired(name = "url")
    protected String mShareUrl;

    @Autowired(name = "title")
    protected String mShareTitle;

    @Autowired(name = "content")
    protected String mShareContent;

    @Autowired(name = "image")
    protected String mShareImg;

    protected WebView  webView;

    @Override
    public int getContentView() {
        return R.layout.activity_grow_webview;
    }

    @Override
    public Object getTitleString() {
        return "我们一起长大";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        webView = (WebView) this.findViewById(R.id.content);

        // Without a URL there is nothing to load, so the view is hidden rather than left blank.
        if (!TextUtils.isEmpty(mShareUrl)) {
            webView.loadUrl(mShareUrl);
        } else {
            webView.setVisibility(View.GONE);
        }


        // A routed title replaces the fixed title from getTitleString.
        if (!TextUtils.isEmpty(mShareTitle)) {
            setTitle(mShareTitle);
        }
    }

    @Override
    public void initRightButton(Button rightButton) {
        // The share background is set before the base setup, then the click listener set here
        // replaces any the base class attached.
        rightButton.setBackgroundResource(R.drawable.selector_share_shadow);
        super.initRightButton(rightButton);

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                RouterUtil.openShareSaveByPlatform(
                        buildShareContent(), null);
            }
        });
    }

    private ShareContent buildShareContent() {
        ShareContent shareContent = new ShareContent(this);
        shareContent.setTitle(mShareTitle);
        shareContent.setImageUrl(mShareImg);
        // A link is shared when a URL exists; otherwise the bundled share icon is attached
        // instead. The title, image and summary are set either way, even when null.
        if (!TextUtils.isEmpty(mShareUrl)) {
            shareContent.setUrl(mShareUrl);
        } else {
            shareContent.setImageId(R.drawable.icon_share);
        }
        shareContent.setContent(mShareContent);
        return shareContent;
    }
}
