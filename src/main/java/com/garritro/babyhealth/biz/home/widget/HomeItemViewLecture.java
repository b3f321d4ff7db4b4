/*
 * Binds one lecture entry of the home feed into a layout with a cover image, an icon-prefixed
 * title, a status-and-count line, a teacher name and a member badge. The base class is given the
 * layout from getRootViewIds, and initChildView caches the child views found in the view it
 * receives. setData then fills those views from a GetHomeFeeds.FeedItemListData without null
 * checks, so initChildView has to run first. Source text and close-view state are passed on to
 * HomeItemViewHelper.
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
import com.garritro.lib.comment.util.TextSpanUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

public class HomeItemViewLecture extends BaseLazyLinearlayout implements HomeItemViewBase {

    private TextView mTagView;

    /**
     * Status codes compared against getLectureStatus in setData; any other status value falls
     * through to the sign-up wording.
     */
    private static final int RUNING_TYPE = 2;
    private static final int PLAY_TYPE = 3;


    private RoundCornerImageView mImageView;

    private BaseTextView mTitleView;

    private BaseTextView mApplayView;

    private BaseTextView mIntroView;

    private ImageView mMemberTipsView;


    public HomeItemViewLecture(Context context) {
        super(context);
    }

    public HomeItemViewLecture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeItemViewLecture(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_lecture_item_view;
    }

    @Override
    public void initChildView(View chilView) {
        mTitleView = (BaseTextView) chilView.findViewById(R.id.title_view);
        mImageView = (RoundCornerImageView) chilView.findViewById(R.id.image_view);
        mApplayView = (BaseTextView) chilView.findViewById(R.id.applay_view);
        mIntroView = (BaseTextView) chilView.findViewById(R.id.intro_view);
        mMemberTipsView = chilView.findViewById(R.id.member_tips_view);
        mTagView = chilView.findViewById(R.id.tag_view);
        // Styles the tag label once at setup through HomeFeedHelper, passing this item kind's code
        // 4.
        HomeFeedHelper.setTagStyle(mContext, 4, mTagView);
    }

    @Override
    public void setFrom(String from) {
        HomeItemViewHelper.setItemText(this,from);
    }

    @Override
    public void showOrHideCloseView(boolean show) {
        HomeItemViewHelper.setItemSelected(this,show);
    }

    @Override
    public void setData(GetHomeFeeds.FeedItemListData itemListData) {

        //标题
        if(!TextUtils.isEmpty(itemListData.getTitle())) {
            mTitleView.setText(TextSpanUtil.buildTextWithIcon(mContext, itemListData.getTitle(), R.drawable.home_lecture_tag_bg));
        }else{
            // An empty title is cleared rather than skipped, so a view bound a second time does
            // not keep the previous item's title.
            mTitleView.setText("");
        }

        // The prefix comes from the status: 2 gives "进行中 ", 3 gives "播放 ", and anything else gives
        // "报名 ". With status 3 and a count of 120, the line reads "播放 120".
        String tips = itemListData.getLectureStatus() == RUNING_TYPE ? "进行中 ":  (itemListData.getLectureStatus() == PLAY_TYPE?"播放 " : "报名 ");

        mApplayView.setText(tips+itemListData.getLectureCount());

        //老师
        if(itemListData.getAddInfo() != null){
            // The teacher name is cleared both when addInfo is null and when the name is empty, so
            // no earlier value survives a new binding.
            if(!TextUtils.isEmpty(itemListData.getAddInfo().getTeacherName())){
                mIntroView.setText(itemListData.getAddInfo().getTeacherName());
            }else{
                mIntroView.setText("");
            }
        }else{
            mIntroView.setText("");
        }

        //是否VIP，显示标签
        if(itemListData.isMember()){
            mMemberTipsView.setVisibility(View.VISIBLE);
        }else{
            mMemberTipsView.setVisibility(View.GONE);
        }

        //图片
        if(Util.getCount(itemListData.getContentImgList())>0){
            // Only the first image's URL is shown, with load_start as placeholder; with no images
            // the load_start drawable itself is loaded, so no earlier picture stays visible.
            ImageUtil.displayImage(itemListData.getContentImgList().get(0).getPicUrl(), mImageView, R.drawable.load_start);
        }else{
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.load_start), mImageView);
        }
    }
}
