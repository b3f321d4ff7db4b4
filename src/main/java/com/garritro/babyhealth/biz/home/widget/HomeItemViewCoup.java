/*
 * Binds one feed item into a card with a title, read and like counts, a member badge, an image
 * area and an optional author row. setData stores the item and its author info in fields that the
 * click handlers read later. Taps on the card body or a grid cell record statistics and open the
 * item's target URL. Taps on the author name or avatar open the author's page, and a tap that
 * comes too fast after the last one is dropped.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.babyhealth.biz.home.adapter.CoupImageAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

/**
 * 妙招
 */
public class HomeItemViewCoup extends BaseLazyLinearlayout implements HomeItemViewBase, View.OnClickListener {

    private RelativeLayout mCoupLayout;

    private BaseTextView mTitleView;

    private CompleteGridView mImageListView;

    private RoundCornerImageView mImageView;

    private BaseTextView mReadCountView;

    private BaseTextView mAgreeCountView;

    private LinearLayout mUserLayout;

    private BaseTextView mUserName;

    private CircleImageView mHeaderMiniImg;

    private UserTagView mUserTag;

    private ImageView mMemberTipsView;

    private TextView mTagView;

    /**
     * Optional removal control. Every use checks it for null because the layout may not contain
     * it, and setData hands it the current item.
     */
    private RemoveFeedItemView mCloseTipView;

    /**
     * Author of the last bound item that had author info. onClick reads its id to open the
     * author's page.
     */
    private GetHomeFeeds.AuthorInfoData mAuthorInfoData;

    /**
     * Item from the last setData call. Both click handlers do nothing while it is null.
     */
    private GetHomeFeeds.FeedItemListData mFeedItemListData;

    /**
     * Passed only to the card-body navigation in onClick. Grid cell taps do not use it.
     */
    private String mFrom;

    public HomeItemViewCoup(Context context) {
        super(context);
    }

    public HomeItemViewCoup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeItemViewCoup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initChildView(View view) {
        mCoupLayout = view.findViewById(R.id.coup_layout);
        mTitleView = view.findViewById(R.id.title_view);
        mImageListView = view.findViewById(R.id.image_list_view);
        mImageView = view.findViewById(R.id.image_view);
        mReadCountView = view.findViewById(R.id.read_count_view);
        mAgreeCountView = view.findViewById(R.id.agree_count_view);
        mUserLayout = view.findViewById(R.id.user_layout);
        mUserName = view.findViewById(R.id.user_name);
        mHeaderMiniImg = view.findViewById(R.id.header_mini_img);
        mUserTag = view.findViewById(R.id.user_tag_view);
        mMemberTipsView = (ImageView) view.findViewById(R.id.member_tips_view);
        mTagView = (TextView) view.findViewById(R.id.tag_view);
        mCloseTipView = view.findViewById(R.id.close_tip_view);

        // Type code 2 here matches the code passed to statisticsByType in both click paths.
        HomeFeedHelper.setTagStyle(mContext, 2, mTagView);

        // Name, avatar and card body share onClick, which tells them apart by view id.
        mUserName.setOnClickListener(this);
        mHeaderMiniImg.setOnClickListener(this);
        mCoupLayout.setOnClickListener(this);

        mImageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops a second tap that ButtonClickUtil reports as too fast, so one tap does not
                // record statistics or open the target twice.
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }
                if (null != mFeedItemListData) {
                    // Statistics are recorded only when there is a target URL. With an empty one
                    // the user sees a toast instead.
                    if (! TextUtils.isEmpty(mFeedItemListData.getTargetUrl())) {
                        HomeFeedHelper.statisticsByType(mContext, 2, mFeedItemListData.getPointList());
                        HomeFeedHelper.statisticsFeedClick(mContext, mFeedItemListData.getShowType(), mFeedItemListData.getId(), mFeedItemListData.getTitle(), mFeedItemListData.getShipCode());
                        // Unlike the card-body tap, this path opens the target without mFrom.
                        ComponentModelUtil.openSkipFromUrlJson(mContext, mFeedItemListData.getTargetUrl());
                    } else {
                        ToastUtil.show(mContext, R.string.no_service_link);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        // The author branch needs author data with a non-empty id and a tap on the name or avatar.
        // Without author data, those taps fall through to the final else and are only logged.
        if (mAuthorInfoData != null && !TextUtils.isEmpty(mAuthorInfoData.getAuthorId()) && (id == R.id.user_name || id == R.id.header_mini_img)) {
            RouterUtil.openPersonalDynamic(mAuthorInfoData.getAuthorId());

            StatisticsUtil.onEvent(mContext, EventContants.getHomeFeedEvent(), "feed流妙招作者点击");
        } else if (R.id.coup_layout == id && mFeedItemListData != null) {
            if (! TextUtils.isEmpty(mFeedItemListData.getTargetUrl())) {
                HomeFeedHelper.statisticsByType(mContext, 2, mFeedItemListData.getPointList());
                HomeFeedHelper.statisticsFeedClick(mContext, mFeedItemListData.getShowType(), mFeedItemListData.getId(), mFeedItemListData.getTitle(), mFeedItemListData.getShipCode());
                ComponentModelUtil.openSkipModelFromJsonWithFrom(mContext, mFeedItemListData.getTargetUrl(), mFrom);
            } else {
                ToastUtil.show(mContext, R.string.no_service_link);
            }
        } else {
            // Reached for any other view id, or when the data the tapped view needs is missing.
            LogUtil.i("HomeItemViewCoup", "service data error");
        }
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_coup_item_view;
    }

    @Override
    public void setData(GetHomeFeeds.FeedItemListData itemData) {
        // itemData must not be null, since its getters are called below without a check. Storing
        // it first lets the click handlers see the new item.
        mFeedItemListData = itemData;
        if (null != mCloseTipView) {
            mCloseTipView.setFeedItemData(itemData);
        }
        // Writing an empty string instead of skipping the call clears any title from an earlier
        // setData on this view.
        if (!TextUtils.isEmpty(itemData.getTitle())) {
            mTitleView.setText(itemData.getTitle());
        } else {
            mTitleView.setText("");
        }
        if (itemData.isMember()) {
            mMemberTipsView.setVisibility(View.VISIBLE);
        } else {
            mMemberTipsView.setVisibility(View.GONE);
        }
        // For example, a read count of 120 and an agree count of 35 show as "阅读 120" and " · 赞 35"
        // side by side.
        mReadCountView.setText("阅读 " + itemData.getReadCount());
        mAgreeCountView.setText(" · 赞 " + itemData.getAgreeCount());
        // The image count picks the layout: more than 2 uses the grid, 1 or 2 shows only the first
        // image, and 0 hides both. For example, 3 images go to the grid, while 2 show just the
        // first.
        if (Util.getCount(itemData.getContentImgList()) > 2) {
            mImageView.setVisibility(View.GONE);
            mImageListView.setVisibility(VISIBLE);
            CoupImageAdapter coupImageAdapter = new CoupImageAdapter(mContext, mImageListView, itemData.getContentImgList());
            mImageListView.setAdapter(coupImageAdapter);

            // The grid and no-image cases give the close view home_coup_image_margin for both
            // middle margin arguments. Only the single-image case uses
            // home_coup_image_margin_right for the third.
            UIUtil.setRelativeLayoutMargin(mCloseTipView, 0, mContext.getResources().getDimensionPixelSize(R.dimen.home_coup_image_margin), mContext.getResources().getDimensionPixelSize(R.dimen.home_coup_image_margin), 0);
        } else if (Util.getCount(itemData.getContentImgList()) > 0) {
            mImageView.setVisibility(View.VISIBLE);
            mImageListView.setVisibility(GONE);
            ImageUtil.displayImage(itemData.getContentImgList().get(0).getPicUrl(), mImageView, R.drawable.load_start);
            UIUtil.setRelativeLayoutMargin(mCloseTipView, 0, mContext.getResources().getDimensionPixelSize(R.dimen.home_coup_image_margin), mContext.getResources().getDimensionPixelSize(R.dimen.home_coup_image_margin_right), 0);
        } else {
            mImageView.setVisibility(View.GONE);
            mImageListView.setVisibility(GONE);

            UIUtil.setRelativeLayoutMargin(mCloseTipView, 0, mContext.getResources().getDimensionPixelSize(R.dimen.home_coup_image_margin), mContext.getResources().getDimensionPixelSize(R.dimen.home_coup_image_margin), 0);
        }
        // Without addInfo or its author info the whole author row is hidden, and the name, avatar
        // and tags are left untouched.
        if ((null == itemData.getAddInfo() || null == itemData.getAddInfo().getAuthorInfo())) {
            mUserLayout.setVisibility(View.GONE);
        } else {
            mUserLayout.setVisibility(VISIBLE);
            mAuthorInfoData = itemData.getAddInfo().getAuthorInfo();

            if (! TextUtils.isEmpty(mAuthorInfoData.getAuthor())) {
                mUserName.setText(mAuthorInfoData.getAuthor());
            } else {
                mUserName.setText("");
            }

            // With no author image object, the default_head drawable is loaded by its resource
            // URI. With one, its URL is loaded with default_head as the placeholder.
            if (null != mAuthorInfoData.getAuthorImg()) {
                ImageUtil.displayImage(mAuthorInfoData.getAuthorImg().getPicUrl(), mHeaderMiniImg, R.drawable.default_head);
            } else {
                ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.default_head), mHeaderMiniImg);
            }

            // Tags are built from the item's label list only when it has entries. Otherwise the
            // tag view is hidden.
            if (Util.getCount(itemData.getLabList()) > 0) {
                mUserTag.initTags(itemData.getLabList());
                mUserTag.setVisibility(View.VISIBLE);
            } else {
                mUserTag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showOrHideCloseView(boolean show) {
        // Does nothing when the layout has no close view.
        if (null != mCloseTipView) {
            mCloseTipView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void setFrom(String from) {
        mFrom = from;
    }
}
