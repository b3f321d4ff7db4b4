/*
 * Binds one feed item into a knowledge card with a title, read and favorite counts, a member
 * badge, the first content image and an optional close control. setData also hands the item to the
 * close control, and showOrHideCloseView toggles that control. setFrom forwards the source value
 * to HomeItemViewHelper.setItemText.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

/**
 * 推荐知识
 */
public class HomeItemViewKnowledge extends BaseLazyLinearlayout implements HomeItemViewBase {

    private BaseTextView mKnowledgeTitle;

    private RoundCornerImageView mKnowledgeImage;

    private BaseTextView mKnowledgeReadCount;

    private BaseTextView mKnowledgeCollectCountView;

    private ImageView mMemberTipsView;

    private TextView mTagView;

    /**
     * May be absent from the layout, so each use checks it for null.
     */
    private RemoveFeedItemView mCloseTipView;

    public HomeItemViewKnowledge(Context context) {
        super(context);
    }

    public HomeItemViewKnowledge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeItemViewKnowledge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initChildView(View view) {
        mKnowledgeTitle = view.findViewById(R.id.title_view);
        mKnowledgeImage = view.findViewById(R.id.image_view);
        mKnowledgeReadCount = view.findViewById(R.id.read_count_view);
        mKnowledgeCollectCountView = view.findViewById(R.id.collect_count_view);
        mMemberTipsView = (ImageView) view.findViewById(R.id.member_tips_view);
        mTagView = (TextView) view.findViewById(R.id.tag_view);
        mCloseTipView = view.findViewById(R.id.close_tip_view);

        // The tag style is set once here with type code 1, not on each bind.
        HomeFeedHelper.setTagStyle(mContext, 1, mTagView);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_knowledge_item_view;
    }

    @Override
    public void setData(GetHomeFeeds.FeedItemListData itemData) {
        // itemData must not be null, since its getters are called below without a check.
        if (null != mCloseTipView) {
            mCloseTipView.setFeedItemData(itemData);
        }
        // An empty title writes an empty string, which clears text left from an earlier bind.
        if (!TextUtils.isEmpty(itemData.getTitle())) {
            mKnowledgeTitle.setText(itemData.getTitle());
        } else {
            mKnowledgeTitle.setText("");
        }
        mKnowledgeReadCount.setText("阅读 "+itemData.getReadCount());
        // The two literals join to " · 收藏 ", so a favorite count of 8 shows as " · 收藏 8" after the
        // read count.
        mKnowledgeCollectCountView.setText(" " +
                "· 收藏 " + itemData.getFavoritCount());
        if (itemData.isMember()) {
            mMemberTipsView.setVisibility(View.VISIBLE);
        } else {
            mMemberTipsView.setVisibility(View.GONE);
        }
        // Only the first content image is shown. With none, the load_start drawable is loaded
        // through its resource URI.
        if (Util.getCount(itemData.getContentImgList()) > 0) {
            ImageUtil.displayImage(itemData.getContentImgList().get(0).getPicUrl(), mKnowledgeImage, R.drawable.load_start);
        } else {
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.load_start), mKnowledgeImage);
        }
    }

    @Override
    public void showOrHideCloseView(boolean show) {
        if (null != mCloseTipView) {
            // true shows the close control, and false removes it from the layout with GONE.
            mCloseTipView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void setFrom(String from) {
        HomeItemViewHelper.setItemText(this, from);
    }
}
