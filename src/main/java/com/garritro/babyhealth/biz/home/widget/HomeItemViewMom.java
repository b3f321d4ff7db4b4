/*
 * Binds one home feed entry showing a cover image, a title, a read count, a member badge and a row
 * of clickable keyword labels. initChildView caches the children and styles the tag label. setData
 * fills those views from a FeedItemListData without null checks, so initChildView must run before
 * it. setData also hands the label list to showKnowLedgeView, which rebuilds one text view per
 * label inside the KeywordView.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeItemViewMom extends BaseLazyLinearlayout implements HomeItemViewBase {

    private RoundCornerImageView mMomImage;
    private BaseTextView mMomTitle;
    private BaseTextView mMonReadCount;
    /**
     * Container that showKnowLedgeView fills with label text views; setData hides it when the item
     * has no labels.
     */
    private KeywordView mMomTag;
    private TextView mTagView;

    private ImageView mMemberTipsView;

    //标签view的右边距离
    private int mPaddingRight;
    //标签view的下边距离
    private int mPaddingBottom;

    public HomeItemViewMom(Context context) {
        super(context);
    }

    public HomeItemViewMom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeItemViewMom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_mom_item_view;
    }

    @Override
    public void initChildView(View chilView) {
        mMomTitle = (BaseTextView) chilView.findViewById(R.id.title_view);
        mMomImage = (RoundCornerImageView) chilView.findViewById(R.id.image_view);
        mMonReadCount = (BaseTextView) chilView.findViewById(R.id.read_count_view);
        mMomTag = (KeywordView) chilView.findViewById(R.id.mom_tag_view);
        mMemberTipsView = chilView.findViewById(R.id.member_tips_view);

        mTagView = chilView.findViewById(R.id.tag_view);
        HomeFeedHelper.setTagStyle(mContext, 9, mTagView);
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
            mMomTitle.setText(itemListData.getTitle());
        }else{
            mMomTitle.setText("");
        }
        //是否VIP，显示标签
        if(itemListData.isMember()){
            mMemberTipsView.setVisibility(View.VISIBLE);
        }else{
            mMemberTipsView.setVisibility(View.GONE);
        }
        // The raw count is appended to a fixed prefix, so a read count of 356 shows as "阅读 356".
        mMonReadCount.setText("阅读 "+itemListData.getReadCount());

        //图片
        if(Util.getCount(itemListData.getContentImgList())>0){
            // Loads the first image's URL with load_start as placeholder; without images the
            // load_start drawable is loaded, replacing any picture from an earlier binding.
            ImageUtil.displayImage(itemListData.getContentImgList().get(0).getPicUrl(), mMomImage, R.drawable.load_start);
        }else{
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.load_start), mMomImage);
        }

        //关键词
        if (Util.getCount(itemListData.getLabList()) > 0){
            // Labels are rebuilt before the row is shown; when the count is zero the row is only
            // hidden and keeps its old children.
            showKnowLedgeView(mMomTag, itemListData.getLabList());
            mMomTag.setVisibility(View.VISIBLE);
        } else {
            mMomTag.setVisibility(View.GONE);
        }
    }

     /**
      * Replaces the children of view with one centered BaseTextView per label, in list order, and
      * does nothing when labList is empty or view is null. Each label view carries its list index
      * as its tag, and the click listener reads that tag back to find its entry, so tags and list
      * positions must stay aligned.
      */
     public void showKnowLedgeView(KeywordView view, final List<GetHomeFeeds.LabListData> labList) {
        if (Util.getCount(labList) > 0 && view != null) {
            // dpToPixel truncates after the multiply, so a density of 2.75 gives 27 px of right
            // margin.
            mPaddingRight = Util.dpToPixel(mContext, 10);
            mPaddingBottom = 0;
            // Clears labels from a previous binding, so calling this again does not append a
            // second set.
            view.removeAllViews();
            // One LayoutParams object is shared by every label, so each label gets the same
            // margins: only the right spacing, no bottom spacing.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, mPaddingRight, mPaddingBottom);

            for (int i = 0; i < labList.size(); i++) {
                BaseTextView tv = new BaseTextView(mContext);
                tv.setText(labList.get(i).getName());
                // The index is boxed as an Integer and cast back in onClick; for the third label
                // the tag is 2 and a click reads labList.get(2).
                tv.setTag(i);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsUtil.onClick(v);
                        // The click is passed to StatisticsUtil.onClick before the
                        // fast-double-click guard, so only the first of quick repeated taps goes
                        // on to navigate.
                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                            // A label with an empty skip model shows the no_service_link toast
                            // instead of navigating. Only a label that has a skip model records
                            // the keyword event and opens its target through ComponentModelUtil.
                            if (!TextUtils.isEmpty(labList.get((Integer) v.getTag()).getSkipModel())) {

                                StatisticsUtil.onEvent(mContext, EventContants.getHomeFeedEvent(),"准妈妈关键词点击");

                                ComponentModelUtil.openSkipFromJson(mContext,labList.get((Integer) v.getTag()).getSkipModel());
                            } else {
                                ToastUtil.show(mContext, R.string.no_service_link);
                            }
                        }
                    }
                });
                // 登记到换肤列表，便于切换皮肤时刷新
                if (((BaseActivity) mContext).getSkinDelegate().getSkinViews() != null) {
                    ((BaseActivity) mContext).getSkinDelegate().getSkinViews().add(new WeakReference<View>(tv));
                }
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // The appearance style is applied after the 14sp size, so a text size defined in
                // that style replaces it.
                tv.setTextAppearance(R.style.text_color_c21);
                tv.setGravity(Gravity.CENTER);

                view.addView(tv, lp);
                view.setVisibility(View.VISIBLE);
            }
        }

    }
}
