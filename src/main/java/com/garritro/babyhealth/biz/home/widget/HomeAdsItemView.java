/*
 * Renders one promotional card for a home feed and opens its target when the card is tapped. It
 * can show one of two layouts: a large-image layout (one_layout) or a round-corner thumbnail
 * layout (tow_layout). The constructor calls init, which inflates the card and caches its child
 * views. setData then picks the layout and the hidden fields from the item type, fills in the
 * image, title and counts, and stores the item. onClick reads the stored item's skip model to open
 * the target, so a tap does nothing until setData has been given a non-null item.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRs;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;

public class HomeAdsItemView extends BaseLinearLayout implements View.OnClickListener {
    /**
     * Item type codes compared with YyData.getType(). Types 2 and 5 use the thumbnail layout, the
     * other seven use the large-image layout, and any other value hides the whole card.
     */
    private static final int ADS_TYPE_1 = 1;
    private static final int ADS_TYPE_2 = 2;
    private static final int ADS_TYPE_3 = 3;
    private static final int ADS_TYPE_4 = 4;
    private static final int ADS_TYPE_5 = 5;
    private static final int ADS_TYPE_6 = 6;
    private static final int ADS_TYPE_7 = 7;
    private static final int ADS_TYPE_8 = 8;
    private static final int ADS_TYPE_9 = 9;

    private View mView;
    private RelativeLayout mOneLayout;
    private ImageView mImageView;
    private View mImageCoverView;
    private TextView mNumberView;
    private TextView mCommentView;
    private TextView mNameView;
    private TextView mAuthorView;
    private RelativeLayout mTowLayout;
    private RoundCornerImageView mImgView;
    private TextView mTitle1View;
    private TextView mTagView;
    private View mSpecialDetailItemMask;
    private TextView mGO_1, mGO_2;
    /**
     * The last non-null item passed to setData. onClick reads it, and a later null call leaves it
     * unchanged.
     */
    private HomeIndexRs.YyData mYydata;

    public HomeAdsItemView(Context context) {
        super(context);
        init();
    }

    /**
     * setCompoundDrawables draws only within the drawable's bounds, so the bounds are first set to
     * its minimum size; without them the icon would not appear. The gap between icon and text
     * comes from the home_food_yy_grp dimension.
     */
    private void setDrawableLeft(TextView view, int resid) {
        Drawable drawable = getResources().getDrawable(resid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelSize(R.dimen.home_food_yy_grp));
        view.setCompoundDrawables(drawable, null, null, null);
    }

    public void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // The whole card is the click target, and this view handles its own taps.
        setClickable(true);
        setOnClickListener(this);
        // With attachToRoot set to true, inflate returns the root, so mView is this card itself.
        // Hiding mView in setData hides the entire card.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.home_ads_item, this, true);
        if (mView != null) {
            mOneLayout = (RelativeLayout) mView.findViewById(R.id.one_layout);
            mImageView = (ImageView) mView.findViewById(R.id.image);
            mImageCoverView = mView.findViewById(R.id.image_cover_view);
            mNumberView = (TextView) mView.findViewById(R.id.number_view);
            mCommentView = (TextView) mView.findViewById(R.id.comment_view);
            mNameView = (TextView) mView.findViewById(R.id.name_view);
            mAuthorView = (TextView) mView.findViewById(R.id.author_view);

            mGO_1 = (TextView) mView.findViewById(R.id.go_1);
            mTowLayout = (RelativeLayout) mView.findViewById(R.id.tow_layout);
            mImgView = (RoundCornerImageView) mView.findViewById(R.id.img_view);
            mSpecialDetailItemMask = mView.findViewById(R.id.special_detail_item_mask);
            mTitle1View = (TextView) mView.findViewById(R.id.ads_title1_view);
            mTagView = (TextView) mView.findViewById(R.id.ads_tag_view);
            mGO_2 = (TextView) mView.findViewById(R.id.go_2);
        }
    }

    @Override
    public void onClick(View v) {
        StatisticsUtil.onClick(v);
        // Taps that come too quickly after the previous one are ignored, apart from the generic
        // click statistic above.
        if (!ButtonClickUtil.isFastDoubleClick(v)){
            // Without a skip model there is nowhere to navigate, so no events are logged and
            // nothing opens.
            if(mYydata != null && mYydata.getSkipModel() != null){
                StatisticsUtil.onEvent(getContext(), EventContants.getParentingEventId(),"育儿-辅食板块运营位点击");
                StatisticsUtil.onEvent(getContext(), "food_hotspot",""+mYydata.getTitle());
                // The target kind and URL come from the skip model and the title is passed along;
                // the remaining arguments are fixed for every card.
                ComponentModelUtil.handlePushType(getContext(),mYydata.getSkipModel().getType(),mYydata.getSkipModel().getToUrl(),mYydata.getTitle(),null,
                        0,null,false,"辅食推广位嵌入");
            }
        }
    }

    /**
     * Visibility is only switched on or off per type here and is never restored, so each child
     * starts from the visibility set in home_ads_item. Example: type 3 shows one_layout, hides the
     * cover, sets the button label, and later fills the number view with the praise count.
     */
    public void setData(HomeIndexRs.YyData yyData) {
        if (yyData != null) {
            mYydata = yyData;
            switch (yyData.getType()) {
                case ADS_TYPE_1:
                    mOneLayout.setVisibility(View.VISIBLE);
                    mImageCoverView.setVisibility(View.GONE);
                    mCommentView.setVisibility(View.GONE);
                    mAuthorView.setVisibility(View.GONE);
                    mGO_1.setText("进入知识");
                    break;
                case ADS_TYPE_2:
                    mTowLayout.setVisibility(View.VISIBLE);
                    mSpecialDetailItemMask.setVisibility(View.VISIBLE);
                    mGO_2.setText("进入专题");
                    break;
                case ADS_TYPE_3:
                    mOneLayout.setVisibility(View.VISIBLE);
                    mImageCoverView.setVisibility(View.GONE);
                    mGO_1.setText("进入妙招");
                    break;
                case ADS_TYPE_4:
                    mOneLayout.setVisibility(View.VISIBLE);
                    mImageCoverView.setVisibility(View.GONE);
                    mGO_1.setText("进入食谱");
                    break;
                case ADS_TYPE_5:
                    mTowLayout.setVisibility(View.VISIBLE);
                    mSpecialDetailItemMask.setVisibility(View.VISIBLE);
                    mGO_2.setText("进入讨论");
                    break;
                case ADS_TYPE_6:
                    mOneLayout.setVisibility(View.VISIBLE);
                    mImageCoverView.setVisibility(View.VISIBLE);
                    mCommentView.setVisibility(View.GONE);
                    mAuthorView.setVisibility(View.GONE);
                    mGO_1.setText("进入语音");
                    break;
                case ADS_TYPE_7:
                    mOneLayout.setVisibility(View.VISIBLE);
                    mImageCoverView.setVisibility(View.VISIBLE);
                    mCommentView.setVisibility(View.GONE);
                    mGO_1.setText("进入讲座");
                    break;
                case ADS_TYPE_8:
                    mOneLayout.setVisibility(View.VISIBLE);
                    mImageCoverView.setVisibility(View.GONE);
                    mCommentView.setVisibility(View.GONE);
                    mGO_1.setText("进入课程");
                    break;
                case ADS_TYPE_9:
                    mOneLayout.setVisibility(View.VISIBLE);
                    mImageCoverView.setVisibility(View.GONE);
                    mNumberView.setVisibility(View.GONE);
                    mCommentView.setVisibility(View.GONE);
                    mGO_1.setText("进入活动");
                    break;
                default:
                    // An unknown type, such as 0, hides the card, but the binding code below still
                    // runs and fills the large-image layout.
                    mView.setVisibility(View.GONE);
                    break;
            }
        }

        // A null item leaves every view as it was.
        if (yyData == null) {
            return;
        }

        // Types 2 and 5 fill the thumbnail layout; all other types fill the large-image layout.
        if (yyData.getType() == ADS_TYPE_2 || yyData.getType() == ADS_TYPE_5) {
            // icon_share is the placeholder image passed to the image loader.
            ImageUtil.displayImage(yyData.getPic(), mImgView, R.drawable.icon_share);
            if (!TextUtils.isEmpty(yyData.getTitle())) {

                mTitle1View.setText(yyData.getTitle());
                try {
                    // The line count is only known after layout, so the check waits for the next
                    // global layout pass.
                    mTitle1View.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first, so the height check runs once per
                            // setData call.
                            mTitle1View.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            // If the title wraps onto two or more lines, tow_layout gets the
                            // taller home_food_yy_h height. The cast requires tow_layout's parent
                            // to be a LinearLayout.
                            if (mTitle1View.getLineCount() > 1) {
                                ((LinearLayout.LayoutParams)mTowLayout.getLayoutParams()).height = getContext().getResources().getDimensionPixelSize(R.dimen.home_food_yy_h);
                            }
                        }
                    });
                } catch (IllegalStateException e) {
                    // addOnGlobalLayoutListener throws IllegalStateException when the observer is
                    // no longer alive. In that case the height adjustment is skipped and binding
                    // continues.
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(yyData.getDescribe())) {
                mTagView.setText(yyData.getDescribe());
            }
        } else {
            ImageUtil.displayImage(yyData.getPic(), mImageView, R.drawable.icon_share);
            if (!TextUtils.isEmpty(yyData.getTitle())) {
                mNameView.setText(yyData.getTitle());
            }
            // Types 3 and 4 show the praise count with a thumb icon; for example, a count of 12
            // becomes the text "12". Other types show the describe text in the same view, or leave
            // it unchanged when that text is empty.
            if (yyData.getType() == ADS_TYPE_3 || yyData.getType() == ADS_TYPE_4) {
                mNumberView.setText("" + yyData.getPraiseCount());
                setDrawableLeft(mNumberView, R.drawable.home_ads_zan_tag_bg);
            } else if (!TextUtils.isEmpty(yyData.getDescribe())) {
                mNumberView.setText(yyData.getDescribe());
            }
            // The comment count is written even for types 1, 6, 7, 8 and 9, where the comment view
            // was hidden above.
            mCommentView.setText("" + yyData.getCommentCount());
            setDrawableLeft(mCommentView, R.drawable.home_ads_pl_tag_bg);
            // The author view shows the remarks text, but only when the title is non-empty.
            if (!TextUtils.isEmpty(yyData.getTitle())) {
                mAuthorView.setText(yyData.getRemarks());
            }
        }
    }
}
