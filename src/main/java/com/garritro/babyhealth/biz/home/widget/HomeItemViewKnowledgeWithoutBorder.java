/*
 * Shows a knowledge item in a borderless layout with only a title, description text and the first
 * image. It reuses the parent's constructors and its showOrHideCloseView and setFrom. It replaces
 * initChildView without calling super, so the parent's fields stay null and the inherited
 * close-view toggle does nothing.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

/**
 * 推荐知识，不带边框
 */
public class HomeItemViewKnowledgeWithoutBorder extends HomeItemViewKnowledge {

    /**
     * These private fields are separate from the parent's fields of the same name, which this
     * class never sets.
     */
    private BaseTextView mKnowledgeTitle;

    private RoundCornerImageView mKnowledgeImage;

    private BaseTextView mDescView;

    public HomeItemViewKnowledgeWithoutBorder(Context context) {
        super(context);
    }

    public HomeItemViewKnowledgeWithoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeItemViewKnowledgeWithoutBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initChildView(View view) {
        // super.initChildView is not called, so the parent's tag style and close control are never
        // set up.
        mKnowledgeTitle = view.findViewById(R.id.title_view);
        mKnowledgeImage = view.findViewById(R.id.image_view);
        mDescView = view.findViewById(R.id.desc_view);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_knowledge_no_border_item_view;
    }

    @Override
    public void setData(GetHomeFeeds.FeedItemListData itemData) {
        if (!TextUtils.isEmpty(itemData.getTitle())) {
            mKnowledgeTitle.setText(itemData.getTitle());
        } else {
            mKnowledgeTitle.setText("");
        }
        // An empty text field clears the description.
        if (!TextUtils.isEmpty(itemData.getText())) {
            mDescView.setText(itemData.getText());
        } else {
            mDescView.setText("");
        }
        // Falls back to the load_start drawable when there are no content images.
        if (Util.getCount(itemData.getContentImgList()) > 0) {
            ImageUtil.displayImage(itemData.getContentImgList().get(0).getPicUrl(), mKnowledgeImage, R.drawable.load_start);
        } else {
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.load_start), mKnowledgeImage);
        }
    }
}
