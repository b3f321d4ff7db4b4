/*
 * Fills the rows of the "replies to me" message list. The top half shows the replier: avatar,
 * nickname, time, optional IP zone, reply text, and an image block shown only when the reply has
 * images. The bottom half shows the user's own comment, or the topic snapshot when no comment
 * exists, through bindCommentContent, which subclasses override. The reply text and own-comment
 * views carry the row position as their tag. Tapping either opens the row's skip model, and long
 * presses copy the reply text or the own text. The avatar carries the replier's member info so a
 * tap can open their personal page.
 */
package com.garritro.babyhealth.biz.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.bottommenu.BottomMenuUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.comment.GetReplyToMeComments;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ResourceUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 回复我消息列表Adapter
 */
public class MsgReplyToMeAdapter extends BaseRefreshAdapter<GetReplyToMeComments.MeListData> {
    /**
     * Avatar size in pixels, read once in the constructor and used to request a cropped avatar
     * URL.
     */
    private int iconSize;

    /**
     * Shared by the reply-text and own-comment views. Both carry an Integer row position as their
     * tag.
     */
    private View.OnClickListener contentClickListener = view -> onContentClick(view);

    private View.OnLongClickListener contentLongClickListener = view -> onContentLongClick(view);

    private View.OnLongClickListener myCommentLongClickListener = view -> onMyCommentLongClick(view);

    /**
     * The tag must hold an Integer position; getContentView sets it just before attaching this
     * listener. Fast repeated taps are dropped, and VdsAgent is told of each click first.
     */
    private void onContentClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            int position = (int) v.getTag();
            GetReplyToMeComments.MeListData meListData = getItem(position);
            if (meListData != null) {
                String skipModel = meListData.getSkipModel();
                // Rows with an empty skip model ignore the tap.
                if (!TextUtils.isEmpty(skipModel)) {
                    ComponentModelUtil.openSkipFromJson(context, skipModel);
                }
            }
        }
    }

    /**
     * Copies the reply text. It returns true in every case, so the long press never also fires the
     * click listener.
     */
    private boolean onContentLongClick(View v) {
        if (v.getTag() != null) {
            int position = (int) v.getTag();
            GetReplyToMeComments.MeListData item = getItem(position);
            if (item != null && item.getReplyToMeComment() != null) {
                BottomMenuUtil.showLongClickCopyMenu((Activity) context, item.getReplyToMeComment().getText());
            }
        }
        return true;
    }

    /**
     * Copies the own comment's text when present. Otherwise it copies the topic title, or the
     * topic syllabus when the title is empty. Example: no own comment, title "", syllabus "abc"
     * gives "abc".
     */
    private boolean onMyCommentLongClick(View v) {
        if (v.getTag() != null) {
            int position = (int) v.getTag();
            GetReplyToMeComments.MeListData item = getItem(position);
            if (item != null) {
                String content = null;
                GetReplyToMeComments.CommentData meComment = item.getMyComment();
                GetReplyToMeComments.TopicSnapInfo topicSnapInfo = item.getTopicSnap();
                if (meComment != null) {
                    content = meComment.getText();
                } else if (topicSnapInfo != null) {
                    content = TextUtils.isEmpty(topicSnapInfo.getTitle()) ? topicSnapInfo.getTopicSyllabus() : topicSnapInfo.getTitle();
                }
                // With nothing to copy, no menu appears, but the press is still consumed.
                if (!TextUtils.isEmpty(content)) {
                    BottomMenuUtil.showLongClickCopyMenu((Activity) context, content);
                }
            }
        }
        return true;
    }

    /**
     * Wraps the member click so repeated taps are filtered by WithoutDoubleClickCheckListener.
     */
    private WithoutDoubleClickCheckListener memberClickListener = new WithoutDoubleClickCheckListener(view -> onMemberClick(view));

    /**
     * Static because it needs only the MemberInfoData stored in the view's tag. A null tag, set
     * when member info is missing, makes it do nothing.
     */
    private static void onMemberClick(View v) {
        GetReplyToMeComments.MemberInfoData memberInfoData = (GetReplyToMeComments.MemberInfoData) v.getTag();
        if (memberInfoData != null) {
            RouterUtil.openPersonalDynamicWithTab(memberInfoData.getMemberId(), memberInfoData.getNickName(), 0);
        }
    }

    public MsgReplyToMeAdapter(Context context) {
        super(context);
        iconSize = Util.getPixelFromDimen(context, R.dimen.msg_list_user_icon_size);
    }

    @Override
    public View getContentView(final int position, View v, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.message_me_view, parent, false);
            viewHolder = new ViewHolder(v);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        GetReplyToMeComments.MeListData listData = getItem(position);
        if (listData != null) {
            GetReplyToMeComments.CommentData replyComment = listData.getReplyToMeComment();
            // The top half is filled only from the reply comment; its member info, time, location,
            // text and images all come from this object.
            if (replyComment != null) {
                GetReplyToMeComments.MemberInfoData info = replyComment.getMemberInfo();
                if (info != null) {
                    // The tag and listener are set only when member info is present; otherwise the
                    // tag is cleared.
                    viewHolder.getHeaderImage().setTag(info);
                    viewHolder.getHeaderImage().setOnClickListener(memberClickListener);
                    ImageUtil.displayImage(Util.getCropImageUrl(info.getAvatar(), iconSize), viewHolder.getHeaderImage(), ResourceUtil.getDefaultUserIcon(context));
                    if (!TextUtils.isEmpty(info.getNickName())) {
                        viewHolder.getUserName().setText(info.getNickName());
                    } else {
                        viewHolder.getUserName().setText("");
                    }
                } else {
                    viewHolder.getHeaderImage().setTag(null);
                    // Without member info, no URL is given and the default user icon resource is
                    // passed as the fallback.
                    ImageUtil.displayImage(null, viewHolder.getHeaderImage(), ResourceUtil.getDefaultUserIcon(context));
                    viewHolder.getUserName().setText("");
                }
                viewHolder.getUserTime().setText(DateTimeUtil.getCommentTime(context, replyComment.getCommentTimestamp()));
                // The location line is hidden when the IP zone is empty and shown with its text
                // otherwise. Each setVisibility call here is mirrored to VdsAgent.
                if (TextUtils.isEmpty(replyComment.getIpZone())) {
                    viewHolder.getLocation().setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewHolder.getLocation(), View.GONE);
                } else {
                    viewHolder.getLocation().setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.getLocation(), View.VISIBLE);
                    viewHolder.getLocation().setText(replyComment.getIpZone());
                }
                if (!TextUtils.isEmpty(replyComment.getText())) {
                    viewHolder.getUserContent().setText(replyComment.getText());
                    viewHolder.getUserContent().setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.getUserContent(), View.VISIBLE);
                } else {
                    viewHolder.getUserContent().setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewHolder.getUserContent(), View.GONE);
                }
                //显示评论图片
                if (Util.getCount(replyComment.getImgList()) == 0) {
                    viewHolder.getImageLayout().setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewHolder.getImageLayout(), View.GONE);
                } else {
                    viewHolder.getImageLayout().setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.getImageLayout(), View.VISIBLE);
                }
                // The tag is the adapter position, so the listeners call getItem on click rather
                // than keeping a model reference.
                viewHolder.getUserContent().setOnLongClickListener(contentLongClickListener);
                viewHolder.getUserContent().setTag(position);
                viewHolder.getUserContent().setOnClickListener(contentClickListener);
            }

            // The own comment wins. The topic snapshot is passed with a null comment only when no
            // own comment exists, and that lets an override draw the topic instead.
            GetReplyToMeComments.CommentData myComment = listData.getMyComment();
            if (myComment != null) {
                bindCommentContent(viewHolder.getMeContent(), viewHolder.getMeImage(), myComment, listData.getTopicSnap());
            } else if (listData.getTopicSnap() != null) {
                bindCommentContent(viewHolder.getMeContent(), viewHolder.getMeImage(), null, listData.getTopicSnap());
            }

            // The own-comment area shares contentClickListener, so tapping it opens the same skip
            // model as tapping the reply text.
            viewHolder.getMeContent().setOnLongClickListener(myCommentLongClickListener);
            viewHolder.getMeContent().setTag(position);
            viewHolder.getMeContent().setOnClickListener(contentClickListener);
        }
        return v;
    }

    /**
     * In this class only myComment is used; topicSnapInfo is ignored, and a null comment leaves
     * both views unchanged. With text, the content is the title string plus the text, or the
     * deleted-comment string when the comment is filtered. Without text, the content is cleared.
     * The image label differs for text and no text, and it is visible only when the comment has at
     * least one image.
     */
    public void bindCommentContent(TextView mContent, TextView mImage, GetReplyToMeComments.CommentData myComment, GetReplyToMeComments.TopicSnapInfo topicSnapInfo) {
        if (myComment != null) {
            if (!TextUtils.isEmpty(myComment.getText())) {
                String title = context.getResources().getString(R.string.msg_me_content_dell);
                mContent.setText(myComment.isFilter() ? title : (context.getResources().getString(R.string.msg_me_title) + myComment.getText()));
                mImage.setText(R.string.look_no_me_image);
            } else {
                mContent.setText("");
                mImage.setText(R.string.look_me_image);
            }
            //显示我的评论图片
            if (Util.getCount(myComment.getImgList()) == 0) {
                mImage.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mImage, View.GONE);
            } else {
                mImage.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mImage, View.VISIBLE);
            }
        }
    }

    static class ViewHolder {
        private CircleImageView headerImage;
        private TextView userName;
        private TextView userTime;
        private TextView location;
        private TextView userContent;
        private LinearLayout imageLayout;
        private TextView meContent;
        private TextView meImage;

        /**
         * Looks up every child view once and stores the holder in the row's tag, so getContentView
         * can read it back when the row is recycled.
         */
        public ViewHolder(View v) {
            headerImage = (CircleImageView) v.findViewById(R.id.header_image_view);
            userName = (TextView) v.findViewById(R.id.user_name_view);
            userTime = (TextView) v.findViewById(R.id.user_time_view);
            location = (TextView) v.findViewById(R.id.location);
            userContent = (TextView) v.findViewById(R.id.user_content);
            imageLayout = (LinearLayout) v.findViewById(R.id.user_image_layout);
            meContent = (TextView) v.findViewById(R.id.me_content);
            meImage = (TextView) v.findViewById(R.id.me_image_view);
            v.setTag(this);
        }

        CircleImageView getHeaderImage() {
            return headerImage;
        }

        TextView getLocation() {
            return location;
        }

        TextView getMeContent() {
            return meContent;
        }

        TextView getMeImage() {
            return meImage;
        }

        TextView getUserContent() {
            return userContent;
        }

        LinearLayout getImageLayout() {
            return imageLayout;
        }

        TextView getUserName() {
            return userName;
        }

        TextView getUserTime() {
            return userTime;
        }
    }
}
