/*
 * Shows one discussion topic in a single-page pager and hosts the bottom comment bar and the vote
 * submit button that act on that page's fragment. onCreate takes the topic id from a matching
 * deep-link URI or the intent extra, builds the adapter around that one id, and wires up the
 * comment input, keyboard detection and vote button. The fragment reports back through the
 * overridden callbacks for loading state, vote mode, submit enabling and refresh, and
 * onCommentReplied handles a posted comment. Each action on the topic first looks up the current
 * page's fragment through the adapter and stores it in discussFragment, which onCommentReplied
 * later uses.
 */
package com.garritro.babyhealth.biz.discuss;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.babyhealth.api.discuss.AddTalkComment;
import com.garritro.babyhealth.api.discuss.AddTalkVoteOption;
import com.garritro.babyhealth.api.discuss.FindTalkById;
import com.garritro.babyhealth.biz.coup.CoupCommentHelper;
import com.garritro.babyhealth.biz.discuss.adapter.DiscussAdapter;
import com.garritro.babyhealth.biz.discuss.fragment.DiscussDetailFragment;
import com.garritro.babyhealth.biz.share.ShareActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshViewPager;

import java.util.ArrayList;

public class DiscussDetailActivity extends BaseActivity implements CoupCommentHelper.CommentInputCallback,
        DiscussDetailFragment.DetailCallback,TextWatcherUtil.OnTextWatcherChangedListener {

    private PullToRefreshViewPager mViewPager;

    private DiscussAdapter mAdapter;

    public static final String EXTRA_ID = "id";

    public static final String EXTRA_TYPE = "type";

    /**
     * Holds exactly one id, talkId, so the pager has a single page.
     */
    private ArrayList<Integer> mIds = null;

    private Button mSendButton;

    private EditText mCommentEt;

    /**
     * Bottom edge of the comment bar at the first layout where it is non-zero; -1 until then.
     * Later layouts compare against it to detect the soft keyboard.
     */
    private int mBaseBottom = -1;

    private boolean mKeyboardShown = false;

    private View mBottomCommentLayout;

    /**
     * Comment passed in through startWithComment; onRefreshRequested uses it to prefill a reply.
     */
    private CommentListResponseData.CommentInfo mReplyInfo = null;

    private int talkId;

    private Button vtnSubmit;

    /**
     * Refreshed from the adapter before each vote, share or send, so it points at the fragment
     * current at the last such action.
     */
    private DiscussDetailFragment discussFragment;

    public static void start(Context ctx,int talkId) {
        ctx.startActivity(createIntent(ctx, talkId, null));
    }

    public static void startWithComment(Context ctx,int talkId, CommentListResponseData.CommentInfo commentInfo) {
        ctx.startActivity(createIntent(ctx,talkId,commentInfo));
    }

    /**
     * The comment extra is added only when non-null, so onCreate's hasExtra check leaves
     * mReplyInfo null for a plain start.
     */
    public static Intent createIntent(Context ctx,int talkId, CommentListResponseData.CommentInfo commentInfo){
        Intent intent = new Intent(ctx,DiscussDetailActivity.class);
        intent.putExtra(EXTRA_ID, talkId);
        if (commentInfo != null) {
            intent.putExtra("comment_info", commentInfo);
        }
        return intent;
    }

    public PullToRefreshViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatisticsUtil.onEvent(activity, "letschat", "大家来讨论pv");

        if (getIntent().hasExtra("comment_info")) {
            mReplyInfo = (CommentListResponseData.CommentInfo) getIntent().getSerializableExtra("comment_info");
        }

        Uri uri = getIntent().getData();
        // Only a URI starting with the fixed talk prefix (compared case-insensitively) supplies
        // the id from its "id" query parameter; any other launch reads the int extra, which
        // defaults to 0.
        if(uri != null && Util.startsWithIgnoreCase(uri.toString(),"ivybaby://babyhealth/talk?id=")){
            talkId = Util.parseInt(uri.getQueryParameter(EXTRA_ID));
        } else {
            talkId = getIntent().getIntExtra(EXTRA_ID, 0);
        }

        mIds = new ArrayList<Integer>();
        mIds.add(talkId);

        mViewPager = (PullToRefreshViewPager) findViewById(R.id.discuss_pager_viewpager);
        mAdapter = new DiscussAdapter(getSupportFragmentManager(), mIds);

        mViewPager.getRefreshableView().setAdapter(mAdapter);
        mViewPager.setFilterTouchEvents(false);
        mViewPager.setMode(PullToRefreshBase.Mode.DISABLED);
        // Both pull directions route to the same refresh of the current fragment's header.
        mViewPager.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ViewPager>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ViewPager> refreshView) {
                refreshCurrentFragment();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ViewPager> refreshView) {
                refreshCurrentFragment();
            }
        });
        mBottomCommentLayout = findViewById(R.id.bottom_comment_layout);
        mBottomCommentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: the first layout records 1800; a later bottom of 1100 means the window
                // shrank, so the keyboard counts as shown; a return to 1800 or more while flagged
                // counts as hidden.
                int bottom = mBottomCommentLayout.getBottom();
                // A bottom of 0 before measurement matches no branch, since 0 is not below -1.
                if (mBaseBottom == -1 && bottom > 0) {
                    mBaseBottom = bottom;
                } else if (bottom < mBaseBottom) {
                    mKeyboardShown = true;
                } else if (mKeyboardShown) {
                    // When the keyboard closes on an empty input, the default hint returns and the
                    // reply target in the tag is dropped, so the next comment is top-level.
                    if (TextUtils.isEmpty(mCommentEt.getEditableText().toString())) {
                        mCommentEt.setHint("写下我的看法");
                        mCommentEt.setTag(null);
                    }
                    mKeyboardShown = false;
                }
            }
        });
        mSendButton = (Button) findViewById(R.id.send_comment_view);
        mCommentEt = (EditText) findViewById(R.id.reply_to_author);
        if (mCommentEt != null) {
            mCommentEt.setHint("写下我的看法");
            mCommentEt.setSingleLine(false);
            mCommentEt.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(500,true,this));
        }
        // The stored draft is cleared on creation; onDestroy writes the current text back.
        ProfileUtil.clearCommentDraft(this);

        vtnSubmit = (Button) findViewById(R.id.submit_btn);
        vtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }
                StatisticsUtil.onEvent(activity, "letschat", "提交投票点击");
                // Whatever the fragment reports as selected is what gets submitted; an empty
                // selection stops here with a toast.
                discussFragment = (DiscussDetailFragment) mAdapter.getItem(mViewPager.getRefreshableView().getCurrentItem());
                if (discussFragment != null) {
                    String selectIds = discussFragment.getSelectedIds();
                    if(TextUtils.isEmpty(selectIds)){
                        ToastUtil.show(activity,"您还没有选择哦");
                        return;
                    }
                    new AddTalkVoteOption(talkId,selectIds).request(activity, new APIBase.ResponseListener<AddTalkVoteOption.AddTalkVoteOptionResponse>() {
                        @Override
                        public void onSuccess(AddTalkVoteOption.AddTalkVoteOptionResponse response, String code, String message, String data, boolean success) {
                            // An unsuccessful response leaves the screen as it is.
                            if(!success){
                                return;
                            }
                            // On success a fresh instance for the same topic is opened, the topic
                            // id is broadcast, and this instance finishes.
                            start(activity,talkId);
                            BroadcastUtil.sendBroadcastDiscuss(activity,talkId);
                            DiscussDetailActivity.this.finish();
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {

                        }
                    });
                }
            }
        });
        // Starts disabled; it becomes usable only when setSubmitEnabled(true) is called.
        vtnSubmit.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves whatever is in the input as the draft.
        if(mCommentEt != null){
            ProfileUtil.setCommentDraft(this,mCommentEt.getEditableText().toString());
        }
    }

    private void refreshCurrentFragment() {
        // When the network check fails the refresh is skipped.
        if(!checkNetwork(false)){
            return;
        }
        if (mAdapter != null && mViewPager != null && mViewPager.getRefreshableView() != null) {
            DiscussDetailFragment fragment = (DiscussDetailFragment) mAdapter
                    .getItem(mViewPager.getRefreshableView().getCurrentItem());
            if (fragment != null) {
                fragment.refreshHeader();
            }
        }
    }

    @Override
    public void initLeftButton(Button leftAction) {
        leftAction.setBackgroundResource(R.drawable.actionbar_back_shadow);
        super.initLeftButton(leftAction);
    }

    @Override
    public void initRightButton(Button rightAction) {
        rightAction.setBackgroundResource(R.drawable.selector_share_shadow);
        super.initRightButton(rightAction);
        // 10dp right margin for the right button
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rightAction.getLayoutParams();
        // Converts 10dp to pixels: at density 3.0 this gives 30.
        int rightMarginPx = (int) (10 * getResources().getDisplayMetrics().density);
        lp.setMargins(0, 0, rightMarginPx, 0);
        rightAction.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                discussFragment = (DiscussDetailFragment) mAdapter
                        .getItem(mViewPager.getRefreshableView().getCurrentItem());
                if (discussFragment != null) {
                    FindTalkById.FindTalkByIdResponse response = discussFragment.getTalkResponse();
                    if (response != null) {
                        FindTalkById.Talk discuss = response.getTalk();
                        // The share opens only when a topic is loaded, the tap is not a fast
                        // repeat, and share content can be built.
                        if (discuss != null && !ButtonClickUtil.isFastDoubleClick(v) && buildShareContent(discuss, discussFragment) != null) {
                            RouterUtil.openShareDefault(buildShareContent(discuss, discussFragment), null);
                        }
                    }
                }
            }
        });
    }

    /** Build the share content for a discussion topic. */
    private ShareContent buildShareContent(FindTalkById.Talk talk, DiscussDetailFragment fragment) {
        ShareContent shareContent = new ShareContent(activity);
        shareContent.setShareType(ShareContent.ShareType.Discuss);
        shareContent.setTitle("示例社区讨论话题："+talk.getTitle());
        shareContent.setUrl(talk.getShareurl());

        if (!TextUtils.isEmpty(fragment.getFirstImageUrl())) {
            // The first image is cropped to a 120dp square, for example 240 by 240 pixels at
            // density 2.0.
            int w = (int) (120 * getResources().getDisplayMetrics().density);
            shareContent.setImageUrl(Util.getCropImageUrl(fragment.getFirstImageUrl(), w, w));
        }

        // at most the first 60 characters of the content
        String rawContent = talk.getContent() == null ? "" : talk.getContent();
        // substring throws when the content is shorter than 60 characters, so a
        // 40-character text is shared whole.
        try {
            rawContent = rawContent.substring(0, 60);
        } catch (Throwable e) {
            // ignore
        }
        // The Weibo text is the topic title followed by the trimmed content.
        String weiboContent = "@示例社区 #示例社区讨论# " + talk.getTitle() + " ： " + rawContent + "…点击查看全文";
        shareContent.setWeiboContent(weiboContent);
        String wechatContent = "示例社区讨论：" + talk.getTitle() + "，点击链接马上参与";
        shareContent.setSmsContent(wechatContent);
        // at most the first 100 characters of the content
        String qqContent = talk.getContent();
        try {
            // Keeps at most the first 100 characters; a 150-character text is cut to 100, and a
            // shorter one is kept whole because the exception is swallowed.
            qqContent = qqContent.substring(0, 100);
        } catch (Throwable t) {

        }
        shareContent.setContent(qqContent);
        return shareContent;
    }

    @Override
    public int getContentView() {
        return R.layout.discuss_activity;
    }

    @Override
    public Object getTitle2() {
        return " ";
    }

    @Override
    public void onTextChanged(CharSequence editable) {

        // Send is enabled exactly when the input holds text.
        mSendButton.setEnabled(!TextUtils.isEmpty(editable));

        // An emptied input resets the hint and reply target only while the keyboard is not
        // detected as shown.
        if (TextUtils.isEmpty(editable) && !mKeyboardShown) {
            mCommentEt.setHint("写下我的看法");
            mCommentEt.setTag(null);
        }

        // Caps the input at five lines of height: with a 40-pixel line height, six lines of text
        // give a 200-pixel box.
        if (mCommentEt.getLineCount() > 5) {
            mCommentEt.getLayoutParams().height = mCommentEt.getLineHeight() * 5;
        } else {
            mCommentEt.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        // Typing forces the bottom comment bar visible.
        if (!TextUtils.isEmpty(editable)) {
            CoupCommentHelper.setBottomVisible(activity,mBottomCommentLayout, true);
        }
    }

    @Override
    public void onCommentReplied(CommentListResponseData.CommentInfo info) {
        // A null info skips the clearing and the fragment update, but the send button is still
        // re-enabled below.
        if (info != null) {
            mCommentEt.setText("");
            CoupCommentHelper.setBottomVisible(activity,mBottomCommentLayout, false);
            Util.showHideSoftKeyboardAt(mCommentEt, false);
            StatisticsUtil.onEvent(activity, "letschat", "发布评论成功");
            if (discussFragment != null) {
                // Adds the new comment to the fragment that was current when send was pressed.
                discussFragment.addComment(info);
            }
        }
        if (mSendButton != null) {
            mSendButton.setEnabled(true);
        }
    }

    public void onSendCommentClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        if(!checkNetwork(true)) {
            return;
        }

        // Disabled until the reply arrives; the checks below re-enable it when nothing is sent.
        v.setEnabled(false);

        discussFragment = (DiscussDetailFragment) mAdapter
                .getItem(mViewPager.getRefreshableView().getCurrentItem());

        if (discussFragment != null) {
            FindTalkById.FindTalkByIdResponse discuss = discussFragment.getTalkResponse();
            if (discuss != null && discuss.getTalk() != null) {
                String content = mCommentEt.getEditableText().toString();
                // Whitespace-only text counts as empty.
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtil.show(activity, R.string.invalid_content);
                    v.setEnabled(true);
                    return;
                }

                // The tag holds the comment being replied to; null means a top-level comment,
                // which sends a reply id of 0.
                CommentListResponseData.CommentInfo commentInfo = (CommentListResponseData.CommentInfo) mCommentEt.getTag();

                CommentListResponseData.CommentAdditionalInfo additionalInfo = new CommentListResponseData.CommentAdditionalInfo(talkId, String.valueOf(discuss.getTalk().getId()), null,
                        null);
                // The request carries the text, the reply target's id or 0, and the id from the
                // loaded topic.
                AddTalkComment addComment = new AddTalkComment(content, commentInfo != null ? commentInfo.getId() : 0,
                        discuss.getTalk().getId());
                CoupCommentHelper.submitComment(activity,additionalInfo, addComment, true, this, content,
                        commentInfo);
            }
        } else {
            v.setEnabled(true);
        }
    }

    public EditText getCommentInput(){
        return mCommentEt;
    }

    public void setActionBarAlpha(float alpha) {
        if(actionBar != null){
            int color = SkinManager2.getInstance().getColor(R.color.c8);
            // Extracts the RGB bytes: for 0xFF336699, r is 0x33, g is 0x66 and b is 0x99.
            int r = (color >> 16) & 0x0ff;
            int g = (color >> 8) & 0x0ff;
            int b = (color) & 0x0ff;
            // The alpha channel scales linearly up to 153: an alpha of 1.0 gives 153 and 0.5 gives
            // 76.
            actionBar.setBackgroundColor(Color.argb((int) (alpha * 153.0F), r, g, b));
        }
    }

    public void setActionBarBackground(boolean isWhite) {
        if(actionBar != null) {
            // Switches between two fixed skin colors, with no transparency applied.
            actionBar.setBackgroundColor(SkinManager2.getInstance().getColor(isWhite ? R.color.actionbar_bg : R.color.c8));
        }
    }

    @Override
    public void onRefreshRequested() {
        // Prefills the input only when a reply target was passed in and the input exists.
        if (mReplyInfo != null && mCommentEt != null) {
            CoupCommentHelper.prefillReply(mCommentEt, mReplyInfo);
        }
    }

    @Override
    public void setLoadingState(boolean loading) {
        if (mBottomCommentLayout != null) {
            // While loading is true the bottom comment bar is shown, otherwise removed from
            // layout.
            mBottomCommentLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setVoteMode(boolean isVoteMode) {
        if (vtnSubmit != null) {
            // The vote button is shown only in vote mode and takes no space otherwise.
            vtnSubmit.setVisibility(isVoteMode ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        if (vtnSubmit != null) {
            vtnSubmit.setEnabled(enabled);
        }
    }

}
