/*
 * Binds comment records into list rows showing avatar, nickname, time, text, an optional quoted
 * reply and, in full mode, a praise button with its count plus an "all N comments" footer under
 * the last hot comment. Rows are recycled through a ViewHolder kept in the row's tag. Each
 * clickable child view carries its row index as a tag, so the shared listener fields can look the
 * comment up through getItem. Content taps and long presses go to the overridable onContentClick
 * and onItemLongClick hooks. Praise taps go to praise, which sends either an audio-comment or a
 * coup-comment request depending on the constructor used, then patches the matching item and
 * redraws. The constructors fix the mode flags; member and totalCount are set later through
 * setters.
 */
package com.garritro.babyhealth.biz.coup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.praise.AudioCommentPraise;
import com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity;
import com.garritro.babyhealth.biz.audio.widget.AudioDetailFragment;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.api.comment.CommentPraise;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Iterator;
import java.util.List;

public class CoupCommentAdapter extends BaseRefreshAdapter<CommentListResponseData.CommentInfo> {

    /**
     * Shared by the content and reply views of every full-mode row. Returning true consumes the
     * long press even when it is skipped for a null tag or a fast repeat, so no click fires after
     * it.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View view) {
            if (view.getTag() != null && !ButtonClickUtil.isFastDoubleClick(view)) {
                // The tag is the row index stored by getContentView, so the lookup follows the
                // current data even after the view has been recycled for another row.
                CommentListResponseData.CommentInfo commentInfo = getItem((int) view.getTag());
                onItemLongClick(commentInfo);
            }
            return true;
        }
    };

    /**
     * Shared tap handler for the content and reply views in full mode; it decides whether a tap
     * may lead to onContentClick.
     */
    private View.OnClickListener contentClickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            if (v.getTag() != null && !ButtonClickUtil.isFastDoubleClick(v)) {
                CommentListResponseData.CommentInfo commentInfo = getItem((int) v.getTag());
                if (commentInfo != null) {
                    // Tapping one's own comment ends here without a callback.
                    if (UserInforUtil.isSelf(commentInfo.getUid())) {
                        return ;
                    }

                    //音频课程，受会员限制时屏蔽回复功能
                    if (audioMode && member) {
                        ((AudioKnowledgeActivity)context).showTipDialog("成为会员后才能参与讨论哦");
                        return;
                    }
                    // Reached only for someone else's comment that the audio member check did not
                    // block.
                    onContentClick(commentInfo);
                }
            }
        }
    };

    private View.OnClickListener praiseClickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                // The index comes from the tag that getContentView sets on the praise button and
                // its surrounding area in full mode.
                int position = (int) v.getTag();
                CommentListResponseData.CommentInfo commentInfo = getItem(position);
                praise(commentInfo);
            }
        }
    };

    private WithoutDoubleClickCheckListener profileClickListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {

        @Override
        public void onClickWithoutDoubleCheck(View v) {
            RouterUtil.openTalents();
        }
    });

    /**
     * Stays 0 unless the int constructor sets it. It is sent as the target id of CommentPraise,
     * and a value above 0 makes getContentView set the nickname a second time.
     */
    private int coupId;

    /**
     * Simple mode attaches no tap or praise listeners, hides the button on the user's own comments
     * and skips the praise and footer section.
     */
    private boolean simpleMode = false;

    /**
     * Set only by the four-argument constructor. It switches praise to AudioCommentPraise and
     * enables the member checks before replying or praising.
     */
    private boolean audioMode = false;

    private int audioId;

    private AudioDetailFragment audioFragment;
    //课程是否是会员（音频课程的会员处理）
    private boolean member = false;

    /**
     * Shown in the footer of the last hot row. It is 0 until setTotalCount is called.
     */
    private int totalCount;

    public CoupCommentAdapter(Context context) {
        this(context, false);
    }

    public CoupCommentAdapter(Context context, int coupId) {
        this(context, false);
        this.coupId = coupId;
    }

    public CoupCommentAdapter(Context context, boolean simpleMode) {
        super(context);
        this.simpleMode = simpleMode;
    }

    /**
     * Audio variant: it chains to the simple-mode constructor, then turns on audio mode with the
     * given audio id.
     */
    public CoupCommentAdapter(Context context, boolean simpleMode, int audioId, AudioDetailFragment fragment) {
        this(context, simpleMode);
        audioMode = true;
        this.audioFragment = fragment;
        this.audioId = audioId;
    }

    @Override
    public View getContentView(final int index, View contentView, ViewGroup parent) {
        ViewHolder holder = null;
        // Child views are looked up only when a row is inflated. Recycled rows reuse the holder
        // from the tag.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.coup_comment_item, parent, false);
            holder = new ViewHolder();
            holder.head = contentView.findViewById(R.id.coup_comment_item_head);
            holder.time = contentView.findViewById(R.id.coup_comment_item_time);
            holder.content = contentView.findViewById(R.id.coup_comment_item_content);
            holder.commentBtn = contentView.findViewById(R.id.comment_btn);
            holder.commentArea = contentView.findViewById(R.id.comment_area);
            holder.replyContent = contentView.findViewById(R.id.reply_comment);
            holder.praiseCount = contentView.findViewById(R.id.praise_count);
            holder.allCountText = contentView.findViewById(R.id.all_coup_count);
            holder.bottomLine = contentView.findViewById(R.id.comment_bottom_line);
            holder.allCountView = contentView.findViewById(R.id.comment_all_count_view);

            // Full-mode listeners are attached once per inflated view, because a recycled view
            // keeps them. Only the index tags change on each bind.
            if (!simpleMode) {
                holder.commentBtn.setClickable(true);

                holder.commentBtn.setOnClickListener(praiseClickListener);
                holder.commentArea.setOnClickListener(praiseClickListener);

                RelativeLayout.LayoutParams commentParam = (RelativeLayout.LayoutParams) holder.commentBtn.getLayoutParams();
                if (commentParam != null) {
                    // Converts 20dp to pixels for the square button, e.g. density 3.0 gives 60 px
                    // for both width and height.
                    commentParam.height = commentParam.width = (int) (context.getResources().getDisplayMetrics().density * 20.0F);
                }
            }

            holder.nickView = contentView.findViewById(R.id.coup_comment_item_nick);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        // When getItem returns null, all binding below is skipped and the view is returned as it
        // is.
        final CommentListResponseData.CommentInfo comment = getItem(index);

        if (comment != null) {
            ImageUtil.displayImage(comment.getUsIco(), holder.head, R.drawable.default_head);
            // A new listener is made on each bind so that it captures this row's comment, instead
            // of reading an index tag like the shared listeners.
            holder.head.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        StatisticsUtil.onEvent(context, "coup",  "妙招详情评论头像点击");
                        RouterUtil.openPersonalDynamicWithTab(String.valueOf(comment.getUid()), comment.getUserNickname(),  simpleMode ? 3003 : 3000);
                    }
                }
            });

            String nick = comment.getUserNickname();
            holder.nickView.initNickName(comment.isAuthor(), nick);
            if (coupId > 0) {
                holder.nickView.initNickName(comment.isAuthor(), comment.getUserNickname());
            }

            // createTime is converted to a timestamp, then formatted to minute precision.
            holder.time.setText(DateTimeUtil.format("yyyy-MM-dd HH:mm", DateTimeUtil.getTimestamp(comment.getCreateTime())));
            if (simpleMode) {
                // INVISIBLE keeps the button's space, so rows line up whether or not the comment
                // is the user's own.
                holder.commentBtn.setVisibility(UserInforUtil.isSelf(comment.getUid()) ? View.INVISIBLE : View.VISIBLE);
            } else {
                holder.content.setOnClickListener(contentClickListener);
                holder.replyContent.setOnClickListener(contentClickListener);

                holder.content.setOnLongClickListener(longClickListener);
                holder.replyContent.setOnLongClickListener(longClickListener);
            }
            // Both the content and reply views get the index tag in every mode, because the shared
            // listeners read it back.
            holder.content.setTag(index);
            holder.content.setText(comment.getContent());

            holder.replyContent.setTag(index);
            // The quoted reply is shown only when the comment has a parent id above 0 and
            // non-empty quoted text. Otherwise the reply view is removed from the layout.
            if (comment.getPid() > 0 && !TextUtils.isEmpty(comment.getRecontent())) {

                if (TextUtils.isEmpty(comment.getReplyNickname())){
                    holder.replyContent.setText(comment.getRecontent());
                }else {
                    String replyNickname = comment.getReplyNickname();

                    // The author decoration is added to the replied-to nickname only outside audio
                    // and simple modes, and only when the flag is exactly 1.
                    if(!audioMode && !simpleMode && comment.getIsReplyAuthor() == 1){
                        replyNickname = CommonUserInfoView.getAuthorNickName(context,replyNickname);
                    }
                    // Joins nickname and quoted text with a full-width colon, e.g. name "A" and
                    // text "hi" give "A：hi".
                    holder.replyContent.setText(replyNickname + "：" + comment.getRecontent());
                }

                holder.replyContent.setVisibility(View.VISIBLE);
                // Each setVisibility is echoed to VdsAgent so the GrowingIO SDK records the
                // change.
                VdsAgent.onSetViewVisibility(holder.replyContent, View.VISIBLE);
            } else {
                holder.replyContent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.replyContent, View.GONE);
            }

            if (!simpleMode) {
                // Only the row flagged as the last hot comment shows the total-count footer in
                // place of its divider line.
                if(comment.isLastHot()){
                    holder.allCountText.setText("所有" + totalCount  + "条评论");
                    holder.bottomLine.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.bottomLine, View.GONE);
                    holder.allCountView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.allCountView, View.VISIBLE);
                }else{
                    holder.bottomLine.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.bottomLine, View.VISIBLE);
                    holder.allCountView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.allCountView, View.GONE);
                }

                // A zero count is hidden but keeps its space. A positive count is shown as its
                // number.
                int praiseVisibility = comment.getPraiseCount() > 0 ? View.VISIBLE : View.INVISIBLE;
                holder.praiseCount.setVisibility(praiseVisibility);
                VdsAgent.onSetViewVisibility(holder.praiseCount, praiseVisibility);
                holder.praiseCount.setText(String.valueOf(comment.getPraiseCount()));
                // These tags let praiseClickListener find the row. The background shows the
                // current praised state.
                holder.commentBtn.setTag(index);
                holder.commentArea.setTag(index);
                holder.commentBtn.setBackgroundResource(comment.isPraise() ? R.drawable.comment_praised : R.drawable.comment_praise);
            }
        }

        return contentView;
    }

    /**
     * 取到所有热门妙招之后的位置
     */
    public int getLastHotPosition() {
        // Returns the index just after the first row flagged as last hot. For example, a flag at
        // index 2 gives 3. An empty list or no flag gives 0.
        int count = Util.getCount(getItems());
        if (count > 0) {
            for (int i=0; i < count; i++) {
                if (getItem(i) != null && getItem(i).isLastHot()) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    /**
     * Only changes a field, with no redraw. In audio mode a true value makes content taps and
     * praise show a tip dialog and stop.
     */
    public void setMember(boolean member){
        this.member = member;
    }

    /**
     * 点赞/取消点赞
     */
    public void praise(final CommentListResponseData.CommentInfo comment) {
        // A null comment does nothing. In audio mode the context is cast to AudioKnowledgeActivity
        // for the tip dialog, so any other context type would throw ClassCastException there.
        if (comment != null) {
            if(audioMode){
                if(member){
                    ((AudioKnowledgeActivity)context).showTipDialog("成为会员后才能点赞哦");
                    return;
                }
                // Requests the opposite of the current state, so one call either praises or
                // cancels a praise.
                AudioCommentPraise audioCommentPraise = new AudioCommentPraise(audioId, comment.getId(), !comment.isPraise());
                audioCommentPraise.request(context, new APIBase.ResponseListener<CommentPraise.CommentPraiseRspData>() {

                    @Override
                    public void onSuccess(CommentPraise.CommentPraiseRspData data, String url, String jsonData, String msg, boolean cache) {
                        List<CommentListResponseData.CommentInfo> comments = getItems();
                        // The list is patched only when the response data is non-null, the cache
                        // flag is true and the list has items. The first item with the same id is
                        // updated, then the loop stops.
                        if (data != null && cache && Util.getCount(comments) > 0) {
                            for (CommentListResponseData.CommentInfo item : comments) {
                                if (item.getId() == comment.getId()) {
                                    // The item may be the same object as comment, so the state is
                                    // flipped once and the count is taken from the server
                                    // response.
                                    item.setIsPraise(!comment.isPraise());
                                    item.setPraiseCount(data.getPraisecount());
                                    notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }

                    // Failures with a status code are ignored. Exceptions are passed to
                    // ResponseErrorNotifier.
                    @Override
                    public void onFailure(int statusCode, String error) {

                    }

                    @Override
                    public void onFailureWithException(String url, Exception e) {
                        ResponseErrorNotifier.notifyError(this, url, e);
                    }
                });
            }else{
                CommentPraise commentPraise = new CommentPraise(coupId, comment.getId(), !comment.isPraise());
                commentPraise.request(context, new APIBase.ResponseListener<CommentPraise.CommentPraiseRspData>() {

                    @Override
                    public void onSuccess(CommentPraise.CommentPraiseRspData data, String url, String jsonData, String msg, boolean cache) {
                        List<CommentListResponseData.CommentInfo> comments = getItems();
                        // Read before the loop because the loop may flip this same object. Reading
                        // it afterwards would report praise as cancel and cancel as praise.
                        final boolean wasPraised = comment.isPraise();
                        if (data != null && cache && Util.getCount(comments) > 0) {
                            for (CommentListResponseData.CommentInfo item : comments) {
                                if (item.getId() == comment.getId()) {
                                    item.setIsPraise(!comment.isPraise());
                                    item.setPraiseCount(data.getPraisecount());
                                    notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                        // The statistics event is sent only when cache is true. The pregnancy
                        // profile picks the label set, and wasPraised picks praise or cancel.
                        if (cache) {
                            if (ProfileUtil.isPregnant(context)) {
                                StatisticsUtil.onEvent(context, "coup", wasPraised ? "孕期-评论的取消点赞数" : "孕期-评论的点赞数");
                            } else {
                                StatisticsUtil.onEvent(context, "coup", wasPraised ? "任意一条评论的取消点赞数" : "任意一条评论的点赞数");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {

                    }

                    @Override
                    public void onFailureWithException(String url, Exception e) {
                        ResponseErrorNotifier.notifyError(this, url, e);
                    }
                });
            }
        }
    }

    /**
     * Caches a row's child views so that recycled rows skip findViewById.
     */
    public static class ViewHolder {

        public ImageView head;

        public TextView time;

        public BaseTextView content;

        public ImageView commentBtn;

        public View commentArea;

        public BaseTextView replyContent;

        public TextView praiseCount;

        public TextView allCountText;

        public View bottomLine;

        public View allCountView;

        public CommonUserInfoView nickView;
    }

    /**
     * Empty hook that subclasses override. It is called for taps on other users' comments that
     * pass the member check.
     */
    public void onContentClick(CommentListResponseData.CommentInfo info) {
    }

    /**
     * Empty hook that subclasses override, called on a long press of a row's content or reply.
     */
    public void onItemLongClick(CommentListResponseData.CommentInfo info) {

    }

    /**
     * Redraws so that the last hot row's footer shows the new count.
     */
    public void setTotalCount(int count){
        totalCount = count;
        notifyDataSetChanged();
    }
}
