/*
 * Shows one knowledge item passed in the "content" extra: its title, its source author, and its
 * body loaded into a KnowledgeWebView. It offers a feedback entry and forwards pause and resume to
 * the web content view.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

@Route(path = "/knowledge/padding")
public class PaddingKnowledgeActivity extends BaseActivity {

    private TextView mTitleView, mFromView, mTimeView;
    
    /**
     * Loaded through Util.loadContent, or hidden when there is no body. It receives pause and
     * resume calls from this activity.
     */
    private KnowledgeWebView mContentView;


    @Autowired(name = "content")
    protected HomeIndexRequest.HomeKnowledge knowledge;

    @Override
    public Object getTitleString() {
        return "知识详情";
    }

    @Override
    public int getContentView() {
        return R.layout.padding_knowledge;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTimeView = (TextView) findViewById(R.id.time);
        mTitleView = (TextView) findViewById(R.id.title);
        mContentView = (KnowledgeWebView) findViewById(R.id.content);
        mFromView = (TextView) findViewById(R.id.from);
        // A null knowledge leaves every view as the layout defines it, with no title, body or
        // source set.
        if(knowledge != null) {
            mTitleView.setText(knowledge.getKnowledgeTitle());
            // An empty or null body hides the web view instead of loading empty content. VdsAgent
            // is told of the visibility change as well.
            if(TextUtils.isEmpty(knowledge.getKnowledgeContent())) {
                mContentView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mContentView, View.GONE);
            } else {
                Util.loadContent(mContentView, knowledge.getKnowledgeContent());
            }
            // getAuthor is concatenated directly, so a null author shows as "来源:null".
            mFromView.setText("来源:" + knowledge.getAuthor());
        }
    }

    /**
     * Ignores rapid repeat taps through isFastDoubleClick, then opens the default feedback chat.
     */
    public void onFeedBackClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openFeedbackChatDefault();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers the case where the content view was never found, so the pause call
        // is skipped instead of throwing.
        if (null != mContentView)
            mContentView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same guard as in onPause; the resume call reaches the content view only when it
        // exists.
        if (null != mContentView)
            mContentView.onResume();
    }
}
