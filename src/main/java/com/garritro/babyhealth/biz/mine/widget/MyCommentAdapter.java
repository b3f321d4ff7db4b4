/*
 * Renders one list row for each comment the signed-in user has made, with items loaded through
 * GetMyCommentList into a refreshable adapter. getContentView fills a recycled row through
 * ViewHolder in three parts. The first is the user's own comment, whose avatar and nickname come
 * from the current Member rather than from the comment. The second is the parent comment, with its
 * author's nickname tinted by buildHighlightSpan. The third is a card for the topic snapshot.
 * Clickable parts carry their data in view tags: the picture links hold an image URL read by
 * replyClickListener, and the topic card holds a skip model string read by the adapter's own
 * onClick.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.GetMyCommentList;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MyCommentAdapter extends BaseRefreshAdapter<GetMyCommentList.MyCommentData> implements View.OnClickListener {
    /**
     * Shared by the user-comment and parent-comment picture links. The tag is the first image URL
     * that getContentView stored on the link. A fast second tap or an empty tag does nothing.
     */
    View.OnClickListener replyClickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            StatisticsUtil.onClick(view);
            // The cast requires the tag to be a String or null, which holds because getContentView
            // only stores image URLs here.
            String targetUrl = (String) view.getTag();
            if (ButtonClickUtil.isFastDoubleClick(view) || TextUtils.isEmpty(targetUrl)) {
                return;
            }
            RouterUtil.openPhotoPreviewSingle(targetUrl);
        }
    };

    public MyCommentAdapter(Context context) {
        super(context);
    }

    /**
     * 生成高亮字符串
     */
    private SpannableStringBuilder buildHighlightSpan(int spanEnd, String paramString) {
        // Tints characters from index 2 up to spanEnd, skipping the two-character reply prefix
        // that getContentView puts first, so only the nickname is colored. Example: nickname "Ann"
        // gives the text "回复Ann:hi" and spanEnd 5, so indices 2 to 4 are tinted. A spanEnd of 2 or
        // less means no nickname, and then null is returned. Null is also returned if building the
        // span throws, and in both cases the caller shows the plain text.
        try {
            if (spanEnd > 2) {
                SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(paramString);
                localSpannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c8)), 2, spanEnd, 33);
                return localSpannableStringBuilder;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return null;

    }

    /**
     * The position doubles as the id, so an item's id changes whenever items before it are added
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its ViewHolder stores itself as the view's tag; a reused row
        // gets that holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_comment_view, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetMyCommentList.MyCommentData comment = getItem(position);
        if (comment != null) {
            GetMyCommentList.ContentData data = comment.getMyComment();
            if (data != null) {
                // The avatar and nickname come from the signed-in Member, not from the comment
                // data. Without a member, the name, content and picture link are hidden.
                Member member = UserInforUtil.getMember();
                if (member != null) {
                    ImageUtil.displayImage(member.getIco(), ViewHolder.getHeaderImage(holder), R.drawable.default_head);
                    // Views are recycled, so each field is made visible or gone explicitly;
                    // otherwise a row could keep the previous comment's state.
                    if (!TextUtils.isEmpty(member.getNickName())) {
                        ViewHolder.getUserName(holder).setText(member.getNickName());
                        ViewHolder.getUserName(holder).setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ViewHolder.getUserName(holder), View.VISIBLE);
                    } else {
                        ViewHolder.getUserName(holder).setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ViewHolder.getUserName(holder), View.GONE);
                    }
                    ViewHolder.getUserTime(holder).setText(DateTimeUtil.formatDefault(data.getCommentAt()));
                    if (!TextUtils.isEmpty(data.getContent())) {
                        ViewHolder.getUserContent(holder).setText(data.getContent());
                        ViewHolder.getUserContent(holder).setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ViewHolder.getUserContent(holder), View.VISIBLE);
                    } else {
                        ViewHolder.getUserContent(holder).setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ViewHolder.getUserContent(holder), View.GONE);
                    }
                    // Only the first image's URL is stored in the tag, so the link previews just
                    // that one picture.
                    if (Util.getCount(data.getImgList()) > 0) {
                        ViewHolder.getUserImage(holder).setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ViewHolder.getUserImage(holder), View.VISIBLE);
                        ViewHolder.getUserImage(holder).setText("查看图片");
                        ViewHolder.getUserImage(holder).setTag(data.getImgList().get(0).getUrl());
                        ViewHolder.getUserImage(holder).setOnClickListener(replyClickListener);
                    } else {
                        ViewHolder.getUserImage(holder).setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ViewHolder.getUserImage(holder), View.GONE);
                    }
                } else {
                    // With no signed-in member, the user-comment views are hidden so a reused row
                    // shows nothing stale.
                    ViewHolder.getUserName(holder).setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ViewHolder.getUserName(holder), View.GONE);
                    ViewHolder.getUserContent(holder).setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ViewHolder.getUserContent(holder), View.GONE);
                    ViewHolder.getUserImage(holder).setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ViewHolder.getUserImage(holder), View.GONE);
                }
            } else {
                // The comment has no own-comment data, so the same user-comment views are hidden.
                ViewHolder.getUserName(holder).setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ViewHolder.getUserName(holder), View.GONE);
                ViewHolder.getUserContent(holder).setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ViewHolder.getUserContent(holder), View.GONE);
                ViewHolder.getUserImage(holder).setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ViewHolder.getUserImage(holder), View.GONE);
            }

            // The same local now holds the parent comment, the one this comment replies to.
            data = comment.getParentComment();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getContent())) {
                    // The reply line is the two-character prefix, then the parent author's
                    // nickname when it has one, a colon, and the parent's content. The prefix
                    // length is why buildHighlightSpan starts its span at index 2.
                    String replyStr = "回复";
                    if (data.getCommentMemberInfo() != null && !TextUtils.isEmpty(data.getCommentMemberInfo().getNickName())) {
                        replyStr = replyStr + data.getCommentMemberInfo().getNickName();
                    }
                    if (!TextUtils.isEmpty(replyStr) && !TextUtils.isEmpty(data.getContent())) {
                        String replyText = replyStr + ":" + data.getContent();
                        SpannableStringBuilder builder = buildHighlightSpan(replyStr.length(), replyText);
                        // Falls back to the unstyled string when buildHighlightSpan returns null,
                        // for example when the parent author has no nickname.
                        ViewHolder.getReplyContent(holder).setText(builder == null ? replyText : builder);
                        ViewHolder.getReplyContent(holder).setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ViewHolder.getReplyContent(holder), View.VISIBLE);
                    } else {
                        ViewHolder.getReplyContent(holder).setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ViewHolder.getReplyContent(holder), View.GONE);
                    }
                } else {
                    ViewHolder.getReplyContent(holder).setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ViewHolder.getReplyContent(holder), View.GONE);
                }

                // Parent images are checked apart from the parent's text, so a parent with
                // pictures but no text still shows its picture link.
                if (Util.getCount(data.getImgList()) > 0) {
                    ViewHolder.getReplyImage(holder).setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ViewHolder.getReplyImage(holder), View.VISIBLE);
                    ViewHolder.getReplyImage(holder).setText("查看图片");
                    ViewHolder.getReplyImage(holder).setTag(data.getImgList().get(0).getUrl());
                    ViewHolder.getReplyImage(holder).setOnClickListener(replyClickListener);
                } else {
                    ViewHolder.getReplyImage(holder).setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ViewHolder.getReplyImage(holder), View.GONE);
                }
            } else {
                ViewHolder.getReplyContent(holder).setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ViewHolder.getReplyContent(holder), View.GONE);
                ViewHolder.getReplyImage(holder).setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ViewHolder.getReplyImage(holder), View.GONE);
            }

            // The topic card is shown only when the comment carries a topic snapshot; otherwise
            // the whole card is hidden.
            GetMyCommentList.CommentTopicData topicData = comment.getTopicSnap();
            if (topicData != null) {
                ViewHolder.getEssayLayout(holder).setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ViewHolder.getEssayLayout(holder), View.VISIBLE);
                // Uses the title if there is one, else the syllabus text, else clears the view so
                // a reused row does not show another topic's text.
                if (!TextUtils.isEmpty(topicData.getTitle())) {
                    ViewHolder.getEssayView(holder).setText(topicData.getTitle());
                } else {
                    if (!TextUtils.isEmpty(topicData.getTopicSyllabus())) {
                        ViewHolder.getEssayView(holder).setText(topicData.getTopicSyllabus());
                    } else {
                        ViewHolder.getEssayView(holder).setText("");
                    }
                }

                ImageUtil.displayImage(topicData.getUrl(), ViewHolder.getRightImage(holder), R.drawable.default_history_coup);
                // The skip model goes in the card's tag, where this adapter's onClick reads it
                // back as a String.
                ViewHolder.getEssayLayout(holder).setTag(topicData.getSkipModel());
                ViewHolder.getEssayLayout(holder).setOnClickListener(this);
            } else {
                ViewHolder.getEssayLayout(holder).setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ViewHolder.getEssayLayout(holder), View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Handles taps on the topic card. The tag is the topic's skip model string; an empty one is
     * ignored, and any other value is passed with the adapter's context to
     * ComponentModelUtil.openSkipFromJson.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        StatisticsUtil.onClick(view);
        String skipUrl = (String) view.getTag();
        if (!TextUtils.isEmpty(skipUrl)) {
            ComponentModelUtil.openSkipFromJson(context, skipUrl);
        }
    }

    /**
     * Holds a row's views, each looked up once when the row is inflated; getContentView reaches
     * them only through the static getters.
     */
    static class ViewHolder {
        private CircleImageView headerImage;
        private TextView userName;
        private TextView userTime;
        private TextView userContent;
        private TextView userImage;
        private TextView replyContent;
        private TextView replyImage;
        private TextView essayView;
        private RoundCornerImageView rightImage;
        private RelativeLayout essayLayout;

        static CircleImageView getHeaderImage(ViewHolder holder) {
            return holder.headerImage;
        }

        static TextView getUserName(ViewHolder holder) {
            return holder.userName;
        }

        static TextView getUserTime(ViewHolder holder) {
            return holder.userTime;
        }

        static TextView getUserContent(ViewHolder holder) {
            return holder.userContent;
        }

        static TextView getUserImage(ViewHolder holder) {
            return holder.userImage;
        }

        static TextView getReplyContent(ViewHolder holder) {
            return holder.replyContent;
        }

        static TextView getReplyImage(ViewHolder holder) {
            return holder.replyImage;
        }

        static TextView getEssayView(ViewHolder holder) {
            return holder.essayView;
        }

        static RoundCornerImageView getRightImage(ViewHolder holder) {
            return holder.rightImage;
        }

        static RelativeLayout getEssayLayout(ViewHolder holder) {
            return holder.essayLayout;
        }

        /**
         * Storing the holder as the view's tag is what lets getContentView recover it when
         * convertView is reused.
         */
        public ViewHolder(View v) {
            headerImage = v.findViewById(R.id.header_image_view);
            userName = v.findViewById(R.id.user_name_view);
            userTime = v.findViewById(R.id.user_time_view);
            userContent = v.findViewById(R.id.user_content);
            userImage = v.findViewById(R.id.user_image);
            replyContent = v.findViewById(R.id.reply_content);
            replyImage = v.findViewById(R.id.reply_image);
            essayView = v.findViewById(R.id.essay_view);
            rightImage = v.findViewById(R.id.right_image_view);
            essayLayout = v.findViewById(R.id.essay_layout);
            v.setTag(this);
        }
    }


}
