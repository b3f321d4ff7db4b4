/*
 * Item view that loads a topic's introduction into its content web view, choosing the VIP or
 * non-VIP text, and destroys that web view on request.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetAudioTopice;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 专辑介绍
 */
public class AudioAlbumIntroduceItemView extends BaseLinearLayout {
    private KnowledgeWebView mContentView;
    private AudioAlbumIntroduceFragment mParent;

    public AudioAlbumIntroduceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = (KnowledgeWebView) findViewById(R.id.content);
    }

    public void destroy() {
        // The web view is looked up in onFinishInflate, so this does nothing if inflation never
        // finished.
        if (mContentView != null) {
            mContentView.destroy();
        }
    }

    /**
     * 填充数据
     */
    public void fillData(AudioAlbumIntroduceFragment fragment, GetAudioTopice.GetAudioTopiceResponse response, int position) {
        mParent = fragment;
        if (response.getAuidoTopicDetailVO() != null) {
            String description;
            // VIP users see the VIP introduction, others the non-VIP one.
            if (response.getIsVip()) {
                description = response.getAuidoTopicDetailVO().getVipIntroduce();
            } else {
                description = response.getAuidoTopicDetailVO().getNovipIntroduce();
            }
            // An empty description leaves the content view's visibility untouched, so it stays as
            // the layout set it.
            if (!TextUtils.isEmpty(description)) {

                Util.loadContent(mContentView, description);

                mContentView.setVisibility(VISIBLE);
                // Reports the visibility change to the VdsAgent hook.
                VdsAgent.onSetViewVisibility(mContentView, VISIBLE);
            }
        }
    }
}
