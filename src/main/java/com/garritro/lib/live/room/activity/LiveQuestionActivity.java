/*
 * Hosts the question wall of one live: a LiveQuestionFragment in the body, a comment bar bound to
 * the live id under module code LIVEASK, and a tab container that starts hidden. The public
 * methods let the fragment drive this screen by toggling the comment bar, setting its topic,
 * moving the fragment's comment view into the container, and changing the action-bar title and
 * right button. Debounced right-button taps and results for request code 101 are handed back to
 * the fragment. Finishing stops the floating live service only for an anchor.
 */
package com.garritro.lib.live.room.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.comment.model.TopicSnapInfo;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.service.FloatLiveService;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

@Route(path = "/live/question")
public class LiveQuestionActivity extends BaseActivity {

    @Autowired(name = "liveid")
    protected String mLiveId;

    @Autowired(name = "isanchor")
    protected boolean mIsAnchor;

    /**
     * Created in onCreate with the live id and placed into body_fl.
     */
    private LiveQuestionFragment questionFragment;

    //Comment组件
    private CommentBottomView commentBottomView;
    //容器
    private FrameLayout tabLayoutContainer;

    @Override
    public int getContentView() {
        return R.layout.activity_live_question;
    }

    @Override
    public Object getTitleString() {
        return "提问墙";
    }

    /**
     * Has no null check, so it must only be called after onCreate has found the comment bar.
     */
    public void setCommentVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        commentBottomView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(commentBottomView, visibility);
    }

    @Override
    public void finish() {
        if(mIsAnchor){
            FloatLiveService.stopFloatService(mContext);
        }
        super.finish();
    }

    public void setCommentTopic(TopicSnapInfo topicInfo) {
        // Calls arriving before onCreate has found the bar are ignored.
        if (commentBottomView != null) {
            commentBottomView.setTopicInfo(topicInfo);
        }
    }

    public void setQuestionContainerVisible(boolean visible) {

        // Does nothing until both the container and the fragment exist. Showing takes the
        // fragment's comment view only while the container is empty, so repeated shows never add
        // it twice; hiding removes all children, so the next show takes the view from the fragment
        // again.
        if (tabLayoutContainer != null && questionFragment != null) {
            if (visible) {
                if (tabLayoutContainer.getChildCount() == 0) {
                    View tabView = questionFragment.takeCommentView();
                    if (tabView != null) {
                        try {
                            // Android throws if the view still has another parent; the error is
                            // caught and printed, and the container is made visible regardless.
                            tabLayoutContainer.addView(tabView);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                if (tabLayoutContainer.getChildCount() > 0) {
                    tabLayoutContainer.removeAllViews();
                }
            }
            int visibility = visible ? View.VISIBLE : View.GONE;
            tabLayoutContainer.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(tabLayoutContainer, visibility);
        }
    }

    public void updateActionBar(boolean visible, String text, int rightRes) {
        if (mActionBar != null) {
            if (visible) {
                mActionBar.getTitleView().setText(text);
                View rightButton = mActionBar.getRightButton();
                // A rightRes of -1 hides the right button and sets no size or background. Any
                // other value sizes it to 54x24 dp with a 24 dp left and 15 dp right margin and
                // uses rightRes as its background.
                int rightVisibility = rightRes == -1 ? View.GONE : View.VISIBLE;
                rightButton.setVisibility(rightVisibility);
                VdsAgent.onSetViewVisibility(rightButton, rightVisibility);
                if (rightRes != -1) {
                    UIUtil.setFrameLayoutParams(mActionBar.getRightButton(), Util.dpToPixel(mContext, 54), Util.dpToPixel(mContext, 24));
                    UIUtil.setFrameLayoutMargin(mActionBar.getRightButton(), Util.dpToPixel(mContext, 24), 0, Util.dpToPixel(mContext, 15), 0);
                    mActionBar.getRightButton().setBackgroundResource(rightRes);
                }
            } else {
                // Hiding restores the same default title that getTitleString returns.
                mActionBar.getTitleView().setText("提问墙");
                mActionBar.hideRightViews();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 101 reaches the fragment's onCommentIntent.
        if(resultCode == RESULT_OK && requestCode == 101){
            questionFragment.onCommentIntent(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatisticsUtil.onEvent(mContext, "live","直播提问墙点击进入数");

        questionFragment = LiveQuestionFragment.newInstance(mLiveId);
        replace(R.id.body_fl, questionFragment);
        commentBottomView = findViewById(R.id.comment_bottom_view);

        // The bar shows a question hint, tags posts with module code LIVEASK, binds to the live id
        // with no second value, and hides its image indicator.
        commentBottomView.updateHint(" 关于本场主题，我想提问...");
        commentBottomView.setModuleCode("LIVEASK");
        commentBottomView.setData(mLiveId, null);
        commentBottomView.hideImageIndicatorView();

        tabLayoutContainer = findViewById(R.id.tab_layout_container);
        // The container stays hidden until setQuestionContainerVisible(true); VdsAgent is told of
        // each visibility change here as elsewhere.
        tabLayoutContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tabLayoutContainer, View.GONE);
    }

    @Override
    public void onRightButtonClick(View view) {
        // Fast repeated taps are dropped before they reach onAppointClick.
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            if (questionFragment != null) {
                questionFragment.onAppointClick();
            }
        }
    }

}
