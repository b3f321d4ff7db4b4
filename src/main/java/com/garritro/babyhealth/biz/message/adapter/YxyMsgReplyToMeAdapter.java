/*
 * Changes how the user's own part of a reply row is drawn, keeping all other binding from
 * MsgReplyToMeAdapter. A filtered own comment shows the deleted-comment string. Otherwise the
 * comment text, or a "view image" label when there is no text but there are images, goes into the
 * "my comment" format with a coloured nickname prefix. When only a topic snapshot exists, its
 * title or syllabus is shown with the coupon tag as prefix. The strings and colour are resolved
 * once in the constructor.
 */
package com.garritro.babyhealth.biz.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.comment.GetReplyToMeComments;
import com.garritro.lib.comment.util.TextSpanUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

/**
 * 回复我消息列表Adapter
 */
public class YxyMsgReplyToMeAdapter extends MsgReplyToMeAdapter {
    /**
     * Prefix used for topic-snapshot rows, which have no own comment.
     */
    private String couponTag;
    private int tagColor;
    private String viewImageText;

    /**
     * Runs after the superclass constructor, so the superclass's icon size is already set when
     * these strings and the colour are read.
     */
    public YxyMsgReplyToMeAdapter(Context context) {
        super(context);
        this.couponTag = context.getResources().getString(R.string.msg_like_coup_tag);
        this.tagColor = context.getResources().getColor(R.color.c8);
        this.viewImageText = context.getResources().getString(R.string.view_image);
    }

    private String formatMyCommentText(Context context, String content) {
        return Util.getFormatString(context.getResources().getString(R.string.msg_like_my_comment), content);
    }

    @Override
    public void bindCommentContent(TextView mContent, TextView mImage, GetReplyToMeComments.CommentData myComment, GetReplyToMeComments.TopicSnapInfo topicSnapInfo) {
        if (null != myComment) {
            if (myComment.isFilter()) {
                mContent.setText(context.getResources().getString(R.string.msg_me_content_dell));
            } else {
                GetReplyToMeComments.MemberInfoData memberInfoData = myComment.getMemberInfo();
                // The nickname comes from the comment's own member info. It falls back to the
                // current user's stored nickname only when that info is missing.
                String nickName = null == memberInfoData ? UserInforUtil.getNickName() : memberInfoData.getNickName();
                if (!TextUtils.isEmpty(myComment.getText())) {
                    TextSpanUtil.setClickablePrefix(mContent, formatMyCommentText(context, myComment.getText()), nickName, tagColor);
                } else {
                    if (Util.getCount(myComment.getImgList()) > 0) {
                        TextSpanUtil.setClickablePrefix(mContent, formatMyCommentText(context, viewImageText), nickName, tagColor);
                    }
                }
            }
        } else if(null != topicSnapInfo) {
            // Title is preferred; the syllabus is used when the title is null or empty.
            TextSpanUtil.setClickablePrefix(mContent, TextUtils.isEmpty(topicSnapInfo.getTitle()) ? topicSnapInfo.getTopicSyllabus() : topicSnapInfo.getTitle(), couponTag, tagColor);
        }
    }

}
