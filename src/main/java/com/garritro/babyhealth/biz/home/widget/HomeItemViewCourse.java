/*
 * Binds one feed item into a course card showing a title, a sign-up count, the teacher name from
 * the item's extra info, a member badge and the first content image. It has no click handling of
 * its own. Its close-view and source hooks are forwarded to HomeItemViewHelper together with this
 * view.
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
 * 课程
 */
public class HomeItemViewCourse extends BaseLazyLinearlayout implements HomeItemViewBase{

    private BaseTextView mTitleView;

    private RoundCornerImageView mImageView;

    private BaseTextView mApplayView;

    private BaseTextView mIntroView;

    private ImageView mMemberTipsView;

    private TextView mTagView;

    public HomeItemViewCourse(Context context) {
        super(context);
    }

    public HomeItemViewCourse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeItemViewCourse(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initChildView(View view) {
        mTitleView = view.findViewById(R.id.title_view);
        mImageView = view.findViewById(R.id.image_view);
        mApplayView = view.findViewById(R.id.applay_view);
        mIntroView = view.findViewById(R.id.intro_view);
        mMemberTipsView = (ImageView) view.findViewById(R.id.member_tips_view);
        mTagView = (TextView) view.findViewById(R.id.tag_view);

        // The tag style is applied once, when the children are found, not on each setData.
        HomeFeedHelper.setTagStyle(mContext, 5, mTagView);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_course_item_view;
    }

    @Override
    public void setData(GetHomeFeeds.FeedItemListData itemData) {
        // itemData must not be null. An empty title clears the text rather than keeping an earlier
        // one.
        if (!TextUtils.isEmpty(itemData.getTitle())) {
            mTitleView.setText(itemData.getTitle());
        } else {
            mTitleView.setText("");
        }
        // For example, a lecture count of 48 shows as "报名 48".
        mApplayView.setText("报名 "+itemData.getLectureCount());
        // A missing addInfo and an empty teacher name both leave the intro text empty.
        if (null != itemData.getAddInfo()) {
            if (!TextUtils.isEmpty(itemData.getAddInfo().getTeacherName())) {
                mIntroView.setText(itemData.getAddInfo().getTeacherName());
            } else {
                mIntroView.setText("");
            }
        } else {
            mIntroView.setText("");
        }

        if (itemData.isMember()) {
            mMemberTipsView.setVisibility(View.VISIBLE);
        } else {
            mMemberTipsView.setVisibility(View.GONE);
        }

        // Only the first image is used. With none, the load_start drawable is shown through its
        // resource URI.
        if (Util.getCount(itemData.getContentImgList()) > 0) {
            ImageUtil.displayImage(itemData.getContentImgList().get(0).getPicUrl(), mImageView, R.drawable.load_start);
        } else {
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.load_start), mImageView);
        }
    }

    @Override
    public void showOrHideCloseView(boolean show) {
        // This view holds no close control, so the flag goes to HomeItemViewHelper.setItemSelected
        // with this view.
        HomeItemViewHelper.setItemSelected(this, show);
    }

    @Override
    public void setFrom(String from) {
        // The source value is not stored here. It goes to HomeItemViewHelper.setItemText with this
        // view.
        HomeItemViewHelper.setItemText(this, from);
    }
}
