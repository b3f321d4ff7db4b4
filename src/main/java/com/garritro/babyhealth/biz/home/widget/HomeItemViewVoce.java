/*
 * Binds one home feed entry with a cover image, a title prefixed by the k_audio_icon drawable, a
 * play count, an intro line and a member badge. initChildView caches those views and styles the
 * tag label. setData then fills them from a FeedItemListData without null checks, so it relies on
 * initChildView having run. Source text and close-view state go through HomeItemViewHelper.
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

public class HomeItemViewVoce extends BaseLazyLinearlayout implements HomeItemViewBase {

    private RoundCornerImageView mImageView;

    private BaseTextView mTitleView;

    private BaseTextView mPlayCountView;

    private BaseTextView mIntroView;

    private TextView mTagView;

    private ImageView mMemberTipsView;

    public HomeItemViewVoce(Context context) {
        super(context);
    }

    public HomeItemViewVoce(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeItemViewVoce(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_voce_item_view;
    }

    @Override
    public void initChildView(View chilView) {
        mTitleView = (BaseTextView) chilView.findViewById(R.id.title_view);
        mImageView = (RoundCornerImageView) chilView.findViewById(R.id.image_view);
        mPlayCountView = (BaseTextView) chilView.findViewById(R.id.play_count_view);
        mIntroView = (BaseTextView) chilView.findViewById(R.id.intro_view);
        mMemberTipsView = chilView.findViewById(R.id.member_tips_view);

        mTagView = chilView.findViewById(R.id.tag_view);
        // Styles the tag label once at setup, passing this kind's code 3 to HomeFeedHelper.
        HomeFeedHelper.setTagStyle(mContext, 3, mTagView);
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
            // TextSpanUtil builds the title as a span with the k_audio_icon drawable; an empty
            // title is cleared rather than left over from an earlier binding.
            mTitleView.setText(TextSpanUtil.buildTextWithIcon(mContext, itemListData.getTitle(), R.drawable.k_audio_icon));
        }else{
            mTitleView.setText("");
        }
        //是否VIP，显示标签
        if(itemListData.isMember()){
            mMemberTipsView.setVisibility(View.VISIBLE);
        }else{
            mMemberTipsView.setVisibility(View.GONE);
        }

        // The raw count is appended to a fixed prefix, so a play count of 42 shows as "播放 42".
        mPlayCountView.setText("播放 "+itemListData.getPlayCount());

        // The intro falls back to the fixed line "每天8分钟，解决一个育儿问题" both when addInfo is null and
        // when its audio info is empty.
        if(itemListData.getAddInfo() != null){
            if(!TextUtils.isEmpty(itemListData.getAddInfo().getAudioInfo())) {
                mIntroView.setText(itemListData.getAddInfo().getAudioInfo());
            }else{
                mIntroView.setText("每天8分钟，解决一个育儿问题");
            }
        }else{
            mIntroView.setText("每天8分钟，解决一个育儿问题");
        }

        //图片
        if(Util.getCount(itemListData.getContentImgList())>0){
            // Only the first image is loaded, with load_start as placeholder; with no images
            // load_start itself is shown, so no earlier picture remains.
            ImageUtil.displayImage(itemListData.getContentImgList().get(0).getPicUrl(), mImageView, R.drawable.load_start);
        }else{
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.load_start), mImageView);
        }

    }
}
