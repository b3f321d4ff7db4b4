/*
 * Renders one advertisement entry in one of several layouts. The layout is chosen by the style
 * template of the first AdInfo passed to initADdata. Each layout lives in a ViewStub inside
 * layout_advertise; an init method hides the other stubs, inflates its own stub once and caches
 * its child views, and the matching show method fills those views from AdInfo data. Taps on the
 * small, big and multi-picture layouts share one double-click-guarded listener, which logs
 * statistics, calls AdClickUtil and then the AdvertimentClickListener. Banner and grid layouts
 * forward their own AdClickListener callbacks. Configuration setters are read while binding, so
 * they affect the next initADdata call.
 */
package com.garritro.babyhealth.biz.advertisement.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.babyhealth.biz.advertisement.AdImageAdapter;
import com.garritro.babyhealth.biz.advertisement.util.AdClickUtil;
import com.garritro.babyhealth.biz.home.widget.HomeFeedHelper;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.CustomSpecialView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.AdClickListenerDefaults;
import com.garritro.lib.util.ImageLoadingNotifier;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextImageSpanUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：广告统一入口
 */
public class AdvertisementView extends BaseRelativeLayout {

    private final String TAG = "AdvertisementView";

    /**
     * Context from the constructor, used for inflating, dp conversions, resources and statistics
     * calls.
     */
    private Context mContext;

    /**
     * Divider from layout_advertise, handed to callers through getTopDivider; this class never
     * changes it.
     */
    private View mTopDivider;

    /**
     * Seven stubs, one per layout style. A ViewStub can be inflated only once, so each init method
     * keeps the inflated root in the matching layout field and inflates only while that field is
     * null.
     */
    private ViewStub mSmallPicLayoutViewStub;

    private ViewStub mBigPicLayoutViewStub;

    private ViewStub mMultiPicsLayoutViewStub;

    private ViewStub mBannerLayoutStub;

    private ViewStub mBannerMineLayoutViewStub;

    private ViewStub mGridPicLayoutViewStub;

    private ViewStub mTextButtonLayoutStub;

    /**
     * Inflated stub roots stay null until their style is first bound. Each show method checks its
     * root and does nothing while it is null.
     */
    private View mSmallPicLayout;

    private View mBigPicLayout;

    private View mMultiPicsLayout;

    private View mBannerLayout;

    private View mBannerMineLayout;

    private View mGridPicLayout;

    private View mTextButtonLayout;

    /**
     * The title, image, description and count views below are looked up after their stub is
     * inflated, and stay null until then.
     */
    private BaseTextView mSmallTitleView;

    private BaseTextView mBigTitleView;

    private BaseTextView mMultiTitleView;

    private RoundCornerImageView mSmallImageView;

    private ImageView mBigImageView;

    /**
     * Pager for style 7 and for style-4 modules other than me_banner. It is found again each time
     * initBannerLayout runs.
     */
    private CustomSpecialView<GetAdList.AdInfo> mBannerView;
    /**
     * Title, content and tag views shown alongside the banner pager; the page-change listener
     * updates them.
     */
    private TextView mBannerTitleView;
    private TextView mBannerContentView;
    private ImageView mBannerTagView;
    private TextView mBannerTextTagView;

    /**
     * Pager used only for the me_banner module, with its own text tag view.
     */
    private CustomSpecialView<GetAdList.AdInfo> mMineBannerImageView;
    private TextView mMineBannerTagView;

    /**
     * Grid that shows the whole list for style 6.
     */
    private AdvertisementGridView mGridAdView;

    /**
     * Grid of cover images for style 3. It is made non-clickable and disabled at init so that the
     * grid itself does not take taps meant for the enclosing layout.
     */
    private CompleteGridView mMultiRecyclerView;

    /**
     * Left tag views of the small, big and multi layouts. showLeftTagViewByProductType sets their
     * background, and hideLeftTagView hides them.
     */
    private View mSmallLeftTagView;

    private View mBigLeftTagView;

    private View mMultiLeftTagView;

    private View mSmallDescView;

    private View mBigDescView;

    private View mMultiDescView;

    private KeywordView mSmallKeywordView;

    private KeywordView mBigKeywordView;

    private KeywordView mMultiKeywordView;

    private BaseTextView mSmallReadCountView;

    private BaseTextView mBigReadCountView;

    private BaseTextView mMultiReadCountView;

    private BaseTextView mSmallCollectionCountView;

    private BaseTextView mBigCollectionCountView;

    private BaseTextView mMultiCollectionCountView;

    private TextView mSmallExtContentView;

    /**
     * Pixel sizes computed once in the constructor. mImageWidth is screen width minus 30dp; for
     * example, a 1080px screen at density 3 gives 1080 - 90 = 990. mTagViewHeight is 20dp and
     * mTagImageViewHeight is 13dp.
     */
    private int mImageWidth,mTagViewHeight,mTagImageViewHeight;

    /**
     * Every call to the small, big or multi init method appends that layout's left tag view, so
     * the same view can appear more than once. hideLeftTagView only sets visibility, so repeats
     * have no further effect.
     */
    private List<View> mLeftTagViewList;

    /**
     * Corner radius in pixels for the banner pager, 6dp by default. setBannerRoundCornerRadius
     * replaces it, and the ad_old_record_home module sets it to 0; that change stays for later
     * bindings.
     */
    private int mRadius = 0;

    private int mMargin = 0;

    /**
     * First item of the most recent non-empty list. The shared click listener, exposure statistics
     * and the initial banner tag all read it.
     */
    private GetAdList.AdInfo mAdInfo;

    /**
     * Most recent non-empty list. The grid click handler looks up the tapped item here by its
     * index.
     */
    private List<GetAdList.AdInfo> mAdInfoList;

    /**
     * Style of the first item: 1 small picture, 2 big picture, 3 multiple pictures, 4 banner
     * chosen by module name, 6 grid, 7 banner, 9 text button.
     */
    private int mStyleTemplate;

    /**
     * Event key stored on every initADdata call, and empty when the product-type overload is used.
     * It selects which statistics fire on clicks, and a vip_choice_knowledge key switches the
     * small layout into its VIP form.
     */
    private String mEvent;

    /**
     * 产品类型，方便统计
     */
    private int mProductType = 0;

    /**
     * Point data passed to HomeFeedHelper.statisticsByType when a product type 6 or 7 item is
     * clicked.
     */
    private List<GetHomeFeeds.PointData> mPointDataList;

    /**
     * Whether banner title and content are shown. Style 7 forces it to true and two style-4
     * modules force it to false, so the setter only matters for other style-4 modules.
     */
    private boolean mShowBannerTitle;

    /**
     * Horizontal banner margin, passed to the pager and read as dp when offsetting the tag views.
     * For example, 15 gives the icon tag a right margin of 24dp and the text tag a left margin of
     * 15dp.
     */
    private int mBannerHorizontalMargin = 0;

    /**
     * Text-button layout views, exposed through getters so callers can style them. They stay null
     * until style 9 is bound.
     */
    private RelativeLayout mTextButtonBgView;
    private TextView mTextButtonTitleView;
    private TextView mTextButtonView;

    /**
     * Placeholder color resource for images and pagers. Any value of 0 or below counts as unset,
     * in which case images fall back to R.color.c1 and the pagers keep their own default.
     */
    private int mDefaultColorId = 0;

    /**
     * banner 圆角类型，见 setBannerRoundCornerType
     */
    private int mRoundCornerType = 0;

    /**
     * 是否显示元素标签
     */
    private boolean mShowBannerIconTag = true;

    /**
     * 是否显示标签
     */
    private boolean mShowBannerTag = true;

    /**
     * The fragment is only read when a banner layout is initialized, so it must be set before
     * binding a banner.
     */
    public void setAttachedFragment(Fragment attachedFragment) {
        this.mAttachedFragment = attachedFragment;
    }

    private Fragment mAttachedFragment;

    /**
     * Delegates to the two-argument constructor with no attributes.
     */
    public AdvertisementView(Context context) {
        this(context, null);
    }

    /**
     * Computes the pixel sizes and the default 6dp radius, then inflates the layout. init runs
     * last because it inflates with mContext.
     */
    public AdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        mImageWidth = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 30);

        mTagViewHeight = ScreenUtil.dip2px(mContext, 20);
        mTagImageViewHeight = ScreenUtil.dip2px(mContext, 13);
        mLeftTagViewList = new ArrayList<>();
        mRadius = Util.dpToPixel(mContext, 6);

        init();
    }

    /**
     * Stored listener; the callbacks read it when a tap happens, so it can also be set after
     * initADdata.
     */
    public void setAdClickListener(AdvertimentClickListener advertimentClickListener) {
        this.mAdClickListener = advertimentClickListener;
    }

    /**
     * Stored listener, read by both banner pagers' page-change callbacks at the time a page
     * changes.
     */
    public void setAdPageChangedListener(AdvertimentPageChangedListener advertimentPageChangedListener) {
        this.mAdPageChangeListener = advertimentPageChangedListener;
    }

    public void setMargin(int margin){
        this.mMargin = margin;
    }

    public int getMargin() {
        return mMargin;
    }

    /**
     * The value is interpreted as dp for the tag offsets in showBannerData and is also passed
     * unchanged to the pager. It must be set before binding.
     */
    public void setBannerHorizontalMargin(int bannerHorizontalMargin) {
        mBannerHorizontalMargin = bannerHorizontalMargin;
    }

    /**
     * Pixel radius that replaces the 6dp default; showBannerData passes it to the pager.
     */
    public void setBannerRoundCornerRadius(int radius){
        this.mRadius = radius;
    }

    /**
     * Passed to the banner pager's setRoundCornerType on the next showBannerData.
     */
    public void setBannerRoundCornerType(int cornerType) {
        mRoundCornerType = cornerType;
    }

    /**
     * Checked when the banner page changes and once at the end of showBannerData. For the mine
     * banner, the first tag is shown regardless of this flag.
     */
    public void setShowBannerTag(boolean showBannerTag) {
        this.mShowBannerTag = showBannerTag;
    }

    public void setShowBannerIconTag(boolean showBannerIconTag) {
        this.mShowBannerIconTag = showBannerIconTag;
    }

    public void setShowBannerTitle(boolean showBannerTitle) {
        this.mShowBannerTitle = showBannerTitle;
    }

    /**
     * Takes effect only for layouts bound afterwards, and only when the value is positive.
     */
    public void setDefaultColorId(int defaultColorId) {
        this.mDefaultColorId = defaultColorId;
    }

    /**
     * Returns the standard banner pager if it has been inflated, otherwise the mine banner pager.
     * The result is null if neither style has been bound.
     */
    public CustomSpecialView getBannerView() {
        return mBannerView == null ? mMineBannerImageView : mBannerView;
    }

    /**
     * All seven stubs in one array, so hiddenAllViewStubExcept can hide every stub but one.
     */
    private ViewStub[] mViewStubs;

    /**
     * Inflates layout_advertise into this view and keeps references to the stubs. This must happen
     * before any init method, since they all test their stub for null.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_advertise, this);
        mTopDivider = findViewById(R.id.top_divider);
        mSmallPicLayoutViewStub = findViewById(R.id.layout_small_pic);
        mBigPicLayoutViewStub = findViewById(R.id.layout_big_pic);
        mMultiPicsLayoutViewStub = findViewById(R.id.layout_multi_pic);
        mBannerMineLayoutViewStub = findViewById(R.id.layout_banner_mine);
        mGridPicLayoutViewStub = findViewById(R.id.layout_pic_grid);
        mBannerLayoutStub = findViewById(R.id.layout_ad_banner);
        mTextButtonLayoutStub = findViewById(R.id.layout_ad_text_button);

        mViewStubs = new ViewStub[]{mSmallPicLayoutViewStub,mBigPicLayoutViewStub,mMultiPicsLayoutViewStub,
                mBannerMineLayoutViewStub,mGridPicLayoutViewStub,mBannerLayoutStub,mTextButtonLayoutStub};
    }

    /**
     * 只保留一个ViewStub，其余隐藏
     */
    private void hiddenAllViewStubExcept(ViewStub keep){
        // Calling setVisibility(GONE) on an already-inflated ViewStub hides the view it inflated,
        // so switching styles hides the previous layout. Stubs that were never inflated stay
        // un-inflated.
        if(mViewStubs!=null&&mViewStubs.length>0){
            for(ViewStub viewStub:mViewStubs){
                if(viewStub!=null&&!viewStub.equals(keep)){
                    viewStub.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Children are looked up on every call, but the stub is inflated only on the first. The show
     * method then makes the layout visible.
     */
    private void initSmallPicLayout() {

        if (mSmallPicLayoutViewStub != null) {
            hiddenAllViewStubExcept(mSmallPicLayoutViewStub);
            if (mSmallPicLayout == null) {
                mSmallPicLayout = mSmallPicLayoutViewStub.inflate();
            }
            if (mSmallPicLayout != null) {
                mSmallTitleView = findViewById(R.id.small_title_view);
                mSmallImageView = findViewById(R.id.small_image_view);
                mSmallDescView = findViewById(R.id.small_layout_desc);
                mSmallReadCountView = findViewById(R.id.small_read_count_view);
                mSmallCollectionCountView = findViewById(R.id.small_collect_count_view);
                mSmallKeywordView = findViewById(R.id.small_tag_view);
                mSmallLeftTagView = findViewById(R.id.small_left_tag_view);
                mSmallExtContentView = findViewById(R.id.small_ext_view);
                // Appended on every call, including rebinds of the same style.
                mLeftTagViewList.add(mSmallLeftTagView);
                // Taps anywhere on the layout go through the shared double-click-guarded listener.
                mSmallPicLayout.setOnClickListener(withoutDoubleClickCheckListener);

            }
        }
    }

    private void initBigPicLayout() {

        if (mBigPicLayoutViewStub != null) {
            hiddenAllViewStubExcept(mBigPicLayoutViewStub);
            if (mBigPicLayout == null) {
                mBigPicLayout = mBigPicLayoutViewStub.inflate();
            }
            if (mBigPicLayout != null) {
                mBigTitleView = findViewById(R.id.big_title_view);
                mBigImageView = findViewById(R.id.big_image_view);
                // The big image keeps a 345:120 ratio. With a 990px width the height is 990 * 120
                // / 345 = 344 after integer division.
                UIUtil.setRelativeLayoutParams(mBigImageView, mImageWidth, mImageWidth * 120 / 345);
                mBigDescView = findViewById(R.id.big_layout_desc);
                mBigReadCountView = findViewById(R.id.big_read_count_view);
                mBigCollectionCountView = findViewById(R.id.big_collect_count_view);
                mBigKeywordView = findViewById(R.id.big_tag_view);
                mBigLeftTagView = findViewById(R.id.big_left_tag_view);
                mLeftTagViewList.add(mBigLeftTagView);
                mBigPicLayout.setOnClickListener(withoutDoubleClickCheckListener);

            }
        }
    }

    public View getTopDivider() {
        return mTopDivider;
    }

    /**
     * Stores the flag that adjustViewTopPadding reads at the end of each non-empty initADdata
     * call.
     */
    public void setHideViewTopPadding(boolean mIsHideTopPadding) {
        this.mIsHideTopPadding = mIsHideTopPadding;
    }

    private boolean mIsHideTopPadding = false;

    /**
     * When the flag is set, each inflated layout's body gets zero padding on the left, top and
     * right and 12dp at the bottom. Any Throwable, such as a failed cast when the body is not a
     * ViewGroup, is printed and ignored.
     */
    public void adjustViewTopPadding() {
        try {
            if (mIsHideTopPadding) {
                if (mSmallPicLayout != null) {
                    setViewPadding((ViewGroup) mSmallPicLayout.findViewById(R.id.small_layout_body));
                }
                if (mBigPicLayout != null) {
                    setViewPadding((ViewGroup) mBigPicLayout.findViewById(R.id.big_layout_body));
                }
                if (mMultiPicsLayout != null) {
                    setViewPadding((ViewGroup) mMultiPicsLayout.findViewById(R.id.multi_layout_body));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces all four paddings: left, top and right become 0 and bottom becomes 12dp. It does
     * nothing if the context or layout is null.
     */
    private void setViewPadding(ViewGroup layout) {
        if (mContext != null && layout != null) {
            layout.setPadding(0, 0, 0, Util.dpToPixel(mContext, 12));
        }
    }

    private void initMultiPicLayout() {
        if (mMultiPicsLayoutViewStub != null) {
            hiddenAllViewStubExcept(mMultiPicsLayoutViewStub);
            if (mMultiPicsLayout == null) {
                mMultiPicsLayout = mMultiPicsLayoutViewStub.inflate();
            }
            if (mMultiPicsLayout != null) {
                mMultiTitleView = findViewById(R.id.multi_title_view);
                mMultiDescView = findViewById(R.id.multi_layout_desc);
                mMultiReadCountView = findViewById(R.id.multi_read_count_view);
                mMultiCollectionCountView = findViewById(R.id.multi_collect_count_view);
                mMultiKeywordView = findViewById(R.id.multi_tag_view);
                mMultiRecyclerView = findViewById(R.id.multi_recyclerview);
                mMultiLeftTagView = findViewById(R.id.multi_left_tag_view);
                mLeftTagViewList.add(mMultiLeftTagView);
                // Made non-clickable, unpressed and disabled so the cover grid does not take taps
                // itself.
                mMultiRecyclerView.setClickable(false);
                mMultiRecyclerView.setPressed(false);
                mMultiRecyclerView.setEnabled(false);
                mMultiPicsLayout.setOnClickListener(withoutDoubleClickCheckListener);

            }
        }
    }

    /**
     * width and height are the pager's pixel size. Like the other init methods, this inflates once
     * and re-reads the children on every call.
     */
    private void initBannerLayout(int width, int height) {

        if (mBannerLayoutStub != null) {
            hiddenAllViewStubExcept(mBannerLayoutStub);
            if (mBannerLayout == null) {
                mBannerLayout = mBannerLayoutStub.inflate();
            }
            if (mBannerLayout != null) {
                mBannerView = findViewById(R.id.banner);

                // The pager's default color is replaced only when a positive resource id was set.
                if (mDefaultColorId > 0) {
                    mBannerView.setDefaultColorId(mDefaultColorId);
                }
                // Hands the fragment set by setAttachedFragment to the pager.
                mBannerView.setAttachedFragment(mAttachedFragment);
                ((RelativeLayout.LayoutParams) mBannerView.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF);
                UIUtil.setRelativeLayoutParams(mBannerView, width, height);
                mBannerTitleView = findViewById(R.id.banner_title);
                mBannerContentView = findViewById(R.id.banner_content);
                mBannerTagView = findViewById(R.id.banner_tag);
                mBannerTextTagView = findViewById(R.id.banner_text_tag);
            }
        }
    }

    /**
     * Same inflate-once pattern for the me_banner pager, sized to the given pixel width and
     * height.
     */
    private void initMineBannerLayout(int width, int height) {

        if (mBannerMineLayoutViewStub != null) {
            hiddenAllViewStubExcept(mBannerMineLayoutViewStub);
            if (mBannerMineLayout == null) {
                mBannerMineLayout = mBannerMineLayoutViewStub.inflate();
            }
            if (mBannerMineLayout != null) {
                mMineBannerImageView = findViewById(R.id.mine_banner_image);
                if (mDefaultColorId > 0) {
                    mMineBannerImageView.setDefaultColorId(mDefaultColorId);
                }
                mMineBannerTagView = findViewById(R.id.mine_banner_text_tag);
                UIUtil.setRelativeLayoutParams(mMineBannerImageView, width, height);
            }
        }
    }

    /**
     * Inflates the grid stub once and finds the grid view inside it.
     */
    private void initGridPicLayout() {

        if (mGridPicLayoutViewStub != null) {
            hiddenAllViewStubExcept(mGridPicLayoutViewStub);
            if (mGridPicLayout == null) {
                mGridPicLayout = mGridPicLayoutViewStub.inflate();
            }
            if (mGridPicLayout != null) {
                mGridAdView = findViewById(R.id.grid_pic_view);
            }
        }
    }

    /**
     * Only the button text view gets the shared click listener; the background and title views do
     * not.
     */
    private void initTextButtonLayout() {

        if (mTextButtonLayoutStub != null) {
            hiddenAllViewStubExcept(mTextButtonLayoutStub);
            if (mTextButtonLayout == null) {
                mTextButtonLayout = mTextButtonLayoutStub.inflate();
            }
            if (mTextButtonLayout != null) {
                mTextButtonBgView = findViewById(R.id.rl_ad_text_button_bg);
                mTextButtonTitleView = findViewById(R.id.tv_ad_text_button_title);
                mTextButtonView = findViewById(R.id.tv_ad_text_button);
                mTextButtonView.setOnClickListener(withoutDoubleClickCheckListener);
            }
        }
    }

    /**
     * All three views are hidden first so that values from an earlier binding do not remain. The
     * first metadata item fills the read-count view and the second fills the collection view with
     * a "· " prefix; later items are ignored. For example, ("Reads","120") and ("Saves","8") give
     * "Reads 120" and "· Saves 8".
     */
    public void showCountView(View descView, BaseTextView readCountView, BaseTextView collectionCountView, List<GetAdList.MetaData> metaDatas) {
        readCountView.setVisibility(View.GONE);
        collectionCountView.setVisibility(View.GONE);
        descView.setVisibility(View.GONE);
        if (Util.getCount(metaDatas) > 0) {
            descView.setVisibility(VISIBLE);
            for (int i = 0; i < metaDatas.size(); i++) {
                GetAdList.MetaData metaData = metaDatas.get(i);
                if (i == 0) {
                    readCountView.setVisibility(VISIBLE);
                    readCountView.setText(metaData.getMetaName() + " " + metaData.getMetaValue());
                } else if (i == 1) {
                    collectionCountView.setVisibility(VISIBLE);
                    collectionCountView.setText("· " + metaData.getMetaName() + " " + metaData.getMetaValue());
                }
            }
        }
    }

    /**
     * Fills the small layout. An icon URL causes the title to be set again through
     * TextImageSpanUtil, which receives the icon URL, the value 2 and a width of screen width
     * minus 136dp.
     */
    private void showSmallPicData(GetAdList.AdInfo result) {
        if (mSmallPicLayout != null) {
            mSmallPicLayout.setVisibility(View.VISIBLE);
            mSmallTitleView.setText(result.getTitle());
            if(!TextUtils.isEmpty(result.getIconUrl())) {
                TextImageSpanUtil.setTextImage(getContext(), mSmallTitleView, result.getIconUrl(), result.getTitle(), 2,
                        ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 136) );
            }

            // VIP form, used when setUseInVip(true) was called or the event contains
            // vip_choice_knowledge. Keyword tags are hidden, the extra content appears only when
            // non-empty, and the item's content text goes into the read-count view.
            if ((mUseInVip || (!TextUtils.isEmpty(mEvent) && mEvent.contains("vip_choice_knowledge")))) {
                mSmallKeywordView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(result.getExtContent())) {
                    mSmallExtContentView.setText(result.getExtContent());
                    mSmallExtContentView.setVisibility(View.VISIBLE);
                } else {
                    mSmallExtContentView.setVisibility(View.GONE);
                }

                mSmallDescView.setVisibility(View.VISIBLE);
                mSmallReadCountView.setVisibility(View.VISIBLE);
                mSmallReadCountView.setText(result.getContent());
            } else {
                // Non-VIP form: the description row and extra content are hidden, and keyword tags
                // are shown instead.
                mSmallDescView.setVisibility(View.GONE);
                mSmallExtContentView.setVisibility(View.GONE);

                showKeywordView(mSmallKeywordView, result.getTagList());
            }
            try {
                String coverUrl = result.getCoverPic();
                // Errors thrown while loading the cover image are printed and ignored, so the rest
                // of the binding still runs.
                ImageUtil.displayImage(coverUrl, mSmallImageView, mDefaultColorId > 0 ? mDefaultColorId : R.color.c1);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            showLeftTagViewByProductType(mSmallLeftTagView);
        }
    }

    private void showBigPicData(GetAdList.AdInfo result) {
        if (mBigPicLayout != null) {
            mBigPicLayout.setVisibility(View.VISIBLE);
            mBigTitleView.setText(result.getTitle());
            showCountView(mBigDescView, mBigReadCountView, mBigCollectionCountView, result.getMetaDataList());
            showKeywordView(mBigKeywordView, result.getTagList());
            try {
                String coverUrl = result.getCoverPic();
                ImageUtil.displayImage(coverUrl, mBigImageView, mDefaultColorId > 0 ? mDefaultColorId : R.color.c1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            showLeftTagViewByProductType(mBigLeftTagView);

        }
    }

    /**
     * Builds a new AdImageAdapter on each bind. The cover grid is hidden when the item has no
     * cover URLs.
     */
    private void showMultiPicData(GetAdList.AdInfo result) {
        if (mMultiPicsLayout != null) {
            mMultiPicsLayout.setVisibility(View.VISIBLE);
            mMultiTitleView.setText(result.getTitle());
            showCountView(mMultiDescView, mMultiReadCountView, mMultiCollectionCountView, result.getMetaDataList());
            showKeywordView(mMultiKeywordView, result.getTagList());
            if (Util.getCount(result.getCoverUrlList()) > 0) {
                mMultiRecyclerView.setVisibility(View.VISIBLE);
                AdImageAdapter adImageAdapter = new AdImageAdapter(mContext, mMultiRecyclerView, result.getCoverUrlList());
                mMultiRecyclerView.setAdapter(adImageAdapter);
            } else {
                mMultiRecyclerView.setVisibility(View.GONE);
            }
            showLeftTagViewByProductType(mMultiLeftTagView);
        }
    }

    /**
     * Configures the pager, attaches the page and click listeners, fills the title from the first
     * item, then offsets and fills the tag views. Title and content visibility is decided only
     * here, from the first item; the page listener only replaces their text.
     */
    private void showBannerData(final List<GetAdList.AdInfo> infoList) {
        if (mBannerLayout != null) {
            mBannerView.setVisibility(VISIBLE);
            mBannerView.setRoundCornerType(mRoundCornerType);
            mBannerView.setCornerRadius(mRadius);
            // Passes the item count, the list, true and the horizontal margin to the pager.
            mBannerView.initSpecialPagerView(Util.getCount(infoList), infoList, true,mBannerHorizontalMargin);
            mBannerView.setOnPageChangeListener(position -> {
                GetAdList.AdInfo result = Util.getItem(infoList, position);
                // The page listener needs a non-null item and non-null title and content views.
                // The page-change listener is notified only inside this check.
                if (result != null && mBannerTitleView != null && mBannerContentView != null) {
                    if (mShowBannerTitle) {
                        mBannerTitleView.setText(result.getTitle());
                        mBannerContentView.setText(result.getContent());
                    }
                    if (mShowBannerTag) {
                        showBannerTagView(mBannerTagView, mBannerTextTagView, result);
                    }
                    if (mAdPageChangeListener != null) {
                        mAdPageChangeListener.onPageChanged(result, position);
                    }

                }
            });
            mBannerView.setAdClickListener(new AdClickListener() {
                @Override
                public void onAdClick(String adId, String adName, String adSn, int index) {
                    if(!TextUtils.isEmpty(mEvent)){
                        String eventId = String.valueOf(index);
                        String eventLabel = adName;
                        StatisticsUtil.onGioVipBannerEvent(mEvent,eventId,eventLabel);
                        if(mEvent.contains("vip_choice_welfare")) {
                            StatisticsUtil.onEvent(mContext, "vipchoice", "精选banner" + index + "点击");
                        }
                        if("vip_surprise_top".equals(mEvent)) {
                            StatisticsUtil.onEvent(mContext, "vipsurprised", "惊喜banner" + index + "点击");
                        }
                        if ("home_selection".equals(mEvent)) {
                            StatisticsUtil.onEvent(mContext, mEvent, "banner" + index + "点击");
                        }
                        if ("viptribe".equals(mEvent)) {
                            StatisticsUtil.onEvent(mContext, "viptribe", "部落banner" + index + "点击");
                        }
                    }
                    if (mAdClickListener != null) {
                        mAdClickListener.onAdClick(adId, adName, adSn, index);
                    }
                }

                @Override
                public void onAdClick(String adSn) {
                    AdClickListenerDefaults.onAdClick(this, adSn);
                }
            });
            GetAdList.AdInfo result = Util.getItem(infoList, 0);
            if (result != null) {
                if (mShowBannerTitle) {
                    mBannerTitleView.setText(result.getTitle());
                    mBannerTitleView.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(result.getContent())) {
                        mBannerContentView.setVisibility(GONE);
                    } else {
                        mBannerContentView.setText(result.getContent());
                        mBannerContentView.setVisibility(VISIBLE);
                    }
                } else {
                    mBannerTitleView.setVisibility(GONE);
                    mBannerContentView.setVisibility(GONE);

                }
            }
            if (mBannerHorizontalMargin > 0) {
                ((RelativeLayout.LayoutParams) mBannerTagView.getLayoutParams()).rightMargin = Util.dpToPixel(mContext, mBannerHorizontalMargin + 9);
                ((RelativeLayout.LayoutParams) mBannerTextTagView.getLayoutParams()).leftMargin = Util.dpToPixel(mContext, mBannerHorizontalMargin);
            }

            if (mShowBannerTag) {
                // mAdInfo is the same first item that initADdata bound, so the first page's tag
                // matches the first item.
                showBannerTagView(mBannerTagView, mBannerTextTagView, mAdInfo);
            }
        }
    }

    /**
     * Binds the me_banner pager. The first tag is shown without checking mShowBannerTag, and
     * mShowBannerIconTag is set to false. The width, height and radius given here go to
     * setImageConfig; initMineBannerLayout received separate pixel sizes.
     */
    private void showMineBannerData(final List<GetAdList.AdInfo> infoList, GetAdList.AdInfo result, int width, int height, int radius) {
        if (mBannerMineLayout != null) {
            mShowBannerIconTag = false;
            mBannerMineLayout.setVisibility(View.VISIBLE);
            showBannerTagView(null, mMineBannerTagView, result);
            mMineBannerImageView.setImageConfig(width, height, radius);
            mMineBannerImageView.initSpecialPagerView(Util.getCount(infoList), infoList);
            // The page-change listener is notified even when the item at the position is null.
            mMineBannerImageView.setOnPageChangeListener(position -> {
                GetAdList.AdInfo adInfo = Util.getItem(infoList, position);
                if (mMineBannerTagView != null && mShowBannerTag) {
                    showBannerTagView(null, mMineBannerTagView, adInfo);
                }
                if (mAdPageChangeListener != null) {
                    mAdPageChangeListener.onPageChanged(adInfo, position);
                }
            });
            // Mine banner clicks only forward to the AdvertimentClickListener; no statistics are
            // logged.
            mMineBannerImageView.setAdClickListener(new AdClickListener() {
                @Override
                public void onAdClick(String adId, String adName, String adSn, int index) {
                    if (mAdClickListener != null) {
                        mAdClickListener.onAdClick(adId, adName, adSn, index);
                    }
                }

                @Override
                public void onAdClick(String adSn) {
                    AdClickListenerDefaults.onAdClick(this, adSn);
                }
            });

        }
    }

    /**
     * Shows the item's title and uses its content as the button text.
     */
    private void showTextButtonData(GetAdList.AdInfo adInfo) {
        if (mTextButtonLayout != null) {
            mTextButtonLayout.setVisibility(View.VISIBLE);
            mTextButtonTitleView.setText(adInfo.getTitle());
            mTextButtonView.setText(adInfo.getContent());
        }
    }

    /**
     * Returns null for an empty URL. Otherwise it builds a center-cropped ImageView showing the
     * already-loaded bitmap, with the tag index stored as the view tag.
     */
    private ImageView getIconView(int index, String iconUrl, Bitmap bitmap) {
        if (TextUtils.isEmpty(iconUrl)) {
            return null;
        }
        ImageView imageView = new ImageView(mContext);
        imageView.setTag(index);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    /**
     * Builds a 14sp single-line text tag, ellipsized at the end. Template 2 uses color c8 and
     * every other template uses c4_9B. A null tag gives null.
     */
    private TextView getTextTagView(int index, GetAdList.Tag tag, int tagTemplate) {
        if (tag == null) {
            return null;
        }
        TextView textView = new TextView(mContext);
        textView.setText(tag.getTagName());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTag(index);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(mContext.getResources().getColor(2 == tagTemplate ? R.color.c8 : R.color.c4_9B));
        return textView;
    }

    /**
     * Hides both views, then shows the first template-3 tag whose name has at least one non-space
     * character. The icon view passed in is only ever hidden here.
     */
    private void showBannerTagView(ImageView banner_tag_icon, TextView banner_text_tag, GetAdList.AdInfo adInfo) {

        if (banner_tag_icon != null) {
            banner_tag_icon.setVisibility(View.GONE);
        }
        if (banner_text_tag != null) {
            banner_text_tag.setVisibility(View.GONE);
        }
        if (adInfo != null && Util.getCount(adInfo.getTagList()) > 0) {
            for (int j = 0; j < adInfo.getTagList().size(); j++) {
                GetAdList.Tag tag = adInfo.getTagList().get(j);
                if (3 == tag.getTagTemplate() && banner_text_tag != null && tag.getTagName() != null
                        && !TextUtils.isEmpty(tag.getTagName().replaceAll(" ", ""))) {
                    banner_text_tag.setVisibility(View.VISIBLE);
                    banner_text_tag.setText(tag.getTagName());
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the keyword row from at most the first two tags. Template 1 tags load an image
     * asynchronously from the tag name, and that image is added when loading completes, so it can
     * land after a text tag added later in the loop. Other templates become text tags right away.
     */
    public void showKeywordView(KeywordView keywordView, List<GetAdList.Tag> tagList) {
        if (Util.getCount(tagList) > 0) {
            keywordView.setVisibility(View.VISIBLE);
            // The margins are 10 dp and 2 dp.
            int tagMaginRight = ScreenUtil.dip2px(mContext, 10);
            int tagMaginTop = ScreenUtil.dip2px(mContext, 2);


            keywordView.removeAllViews();
            // One layout-params object is shared by every text tag: wrap width, 20dp height, 10dp
            // right margin, centered.
            LinearLayout.LayoutParams titleImageViewHeadIconTagViewRlp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, mTagViewHeight);
            titleImageViewHeadIconTagViewRlp.setMargins(0, 0, tagMaginRight, 0);
            titleImageViewHeadIconTagViewRlp.gravity = Gravity.CENTER;

            for (int i = 0; i < tagList.size(); i++) {
                // Only indexes 0 and 1 are used; with five tags, tags 2 to 4 are skipped.
                if (i < 2) {
                    GetAdList.Tag tag = tagList.get(i);
                    if (tag != null) {
                        int tagTemplate = tag.getTagTemplate();
                        if (1 == tagTemplate) {
                            addImageIconView(keywordView, tagMaginRight, tagMaginTop, i, tag);
                        } else {
                            TextView textView = getTextTagView(i, tag, tagTemplate);
                            if (textView != null) {
                                keywordView.addView(textView, titleImageViewHeadIconTagViewRlp);
                            }
                        }
                    }
                }
            }


        } else {
            keywordView.setVisibility(View.GONE);
        }
    }

    /**
     * The tag name is used as the image URI. Every listener callback except completion is passed
     * on to ImageLoadingNotifier.
     */
    private void addImageIconView(KeywordView tagView, int tagMaginRight, int tagMaginTop, int tagIndex, GetAdList.Tag tag) {
        ImageUtil.loadImage(tag.getTagName(), new ImageUtil.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                ImageLoadingNotifier.onImageLoadingStarted(this, imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failReason) {
                ImageLoadingNotifier.onImageLoadingFailed(this, imageUri, view,failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                float w = loadedImage.getWidth();
                float h = loadedImage.getHeight();
                if(h > 0) {
                    // Scales the width so the bitmap keeps its aspect ratio at the 13dp tag
                    // height. For example, a 120x40 bitmap with a 39px target height gives 120 /
                    // (40 / 39) = 117px. The h > 0 check avoids dividing by zero.
                    int imageViewWidth = (int) (w / (h / mTagImageViewHeight));
                    RelativeLayout.LayoutParams imageViewRlp = new RelativeLayout.LayoutParams(
                            imageViewWidth, mTagImageViewHeight);
                    imageViewRlp.setMargins(0, tagMaginTop, tagMaginRight, 0);
                    imageViewRlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ImageView headIconTagView = getIconView(tagIndex, tag.getTagName(), loadedImage);
                    if (headIconTagView != null) {
                        tagView.addView(headIconTagView, imageViewRlp);
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                ImageLoadingNotifier.onImageLoadingCancelled(this, imageUri, view);
            }

            @Override
            public void onProgressUpdate(String uri, View view, int progress, int max) {
                ImageLoadingNotifier.onImageLoadingProgress(this, uri, view, progress, max);
            }
        });
    }

    /**
     * Runs at the end of every initADdata call, so every recorded left tag view is GONE after
     * binding, even though its background was just set.
     */
    public void hideLeftTagView() {
        if (Util.getCount(mLeftTagViewList) > 0) {
            for (View view : mLeftTagViewList) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sets only the background: product type 6 gets the blue drawable, 7 the yellow one, and any
     * other value the remaining drawable.
     */
    private void showLeftTagViewByProductType(View view) {
        if (view != null) {
            if (mProductType == 6) {
                view.setBackgroundResource(R.drawable.shape_right_corner15_with_blue_tag_bg);
            } else if (mProductType == 7) {
                view.setBackgroundResource(R.drawable.shape_right_corner15_with_yellow_tag_bg);
            } else {
                view.setBackgroundResource(R.drawable.shape_right_corner15_with_cf76260_tag_bg);
            }
        }
    }

    /**
     * Passes the list and event to the grid. Clicks look up the tapped item in mAdInfoList by
     * index and forward that item's id, title and sn rather than the callback's own arguments.
     */
    private void showGridPicData(List<GetAdList.AdInfo> adInfoList) {
        if (mGridPicLayout != null) {
            mGridPicLayout.setVisibility(View.VISIBLE);
            mGridAdView.initAdData(adInfoList, mEvent);
            mGridAdView.setOnAdClickListener(new AdClickListener() {

                @Override
                public void onAdClick(String adId, String adName, String adSn,int index) {
                    if(Util.getCount(mAdInfoList)>0){
                        GetAdList.AdInfo adInfo = Util.getItem(mAdInfoList,index);
                        if(adInfo!=null){
                            if (!TextUtils.isEmpty(mEvent) && (mEvent.contains("vip_choice_album")||mEvent.contains("vip_choice_child_song"))) {
                                // The statistics position is 1-based, so index 0 becomes
                                // "<event>_1" and "position 1".
                                String eventId = mEvent+"_"+(index+1);
                                StatisticsUtil.onGioContentWithTitleEvent(eventId,adId,adName);
                                StatisticsUtil.onEvent(mContext,"vipchoice",adInfo.getModuleName()+"位置"+(index+1)+"点击");
                            }
                            if (mAdClickListener != null) {
                                mAdClickListener.onAdClick(adInfo.getId(), adInfo.getTitle(), adInfo.getSn(), index);
                                mAdClickListener.onAdInfoClick(adInfo);
                            }
                        }
                    }

                }

                @Override
                public void onAdClick(String adSn) {
                    AdClickListenerDefaults.onAdClick(this, adSn);
                }


            });
        }
    }

    /**
     * Listeners set through setAdClickListener and setAdPageChangedListener. They are read when
     * callbacks fire, and either may be null.
     */
    public AdvertimentClickListener mAdClickListener;
    public AdvertimentPageChangedListener mAdPageChangeListener;

    /**
     * Shared by the small, big and multi layouts and the text button. The field initializer runs
     * before the constructor body, so it exists before any init method attaches it. Product types
     * 6 and 7 log home-feed statistics (6 also logs a Gio event); otherwise a non-empty event logs
     * an advert event. The click is then handled by AdClickUtil and forwarded to the listener with
     * index 1.
     */
    WithoutDoubleClickCheckListener withoutDoubleClickCheckListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(View v) {
            if (mAdInfo != null) {
                if (mProductType == 6 || mProductType == 7) {
                    HomeFeedHelper.statisticsByType(mContext, 2, mPointDataList);
                    if (mProductType == 6) {
                        StatisticsUtil.onGioHomeActEvent(mAdInfo.getTitle());
                    }
                } else if (!TextUtils.isEmpty(mEvent)) {

                    StatisticsUtil.onEvent(mContext, "advert", mEvent);
                }
                if (!TextUtils.isEmpty(mEvent) && mEvent.contains("vip_choice_knowledge")) {
                    StatisticsUtil.onGioContentWithTitleEvent(mEvent, mAdInfo.getEntityId(), mAdInfo.getTitle());
                }
                AdClickUtil.handleAdClick(mContext, mAdInfo, mProductType);
                if(mAdClickListener!=null) {
                    mAdClickListener.onAdClick(mAdInfo.getId(), mAdInfo.getTitle(), mAdInfo.getSn(), 1);
                    mAdClickListener.onAdInfoClick(mAdInfo);
                }
            }
        }
    });

    /**
     * Logs exposure when an item is bound. Product types 0 and 10 log the passed item's sn, and
     * type 10 also logs mAdInfo's title, entity id, sort and type name. The null check is on
     * mAdInfo, which initADdata sets to this same item just before calling.
     */
    private void onStatisticEvent(GetAdList.AdInfo adInfo) {
        if (mAdInfo != null) {
            if (mProductType == 0 || mProductType == 10) {
                StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_AD, adInfo.getSn(), "曝光");
            }
            if (mProductType == 10) {
                StatisticsUtil.onGioHomeAdEvent(mAdInfo.getTitle(), mAdInfo.getEntityId(), mAdInfo.getSort(),mAdInfo.getAdTypeName());
            }

        }
    }



    /**
     * Single-item and grid clicks call onAdClick and then onAdInfoClick; banner clicks call only
     * onAdClick.
     */
    public interface AdvertimentClickListener {
        void onAdInfoClick(GetAdList.AdInfo singleViewModelResult);

        /**
         * 广告点击回调
         *
         * @param adId  广告ID
         * @param adName 广告标题
         * @param adSn  广告sn
         * @param index 广告位置
         */
        void onAdClick(String adId, String adName, String adSn, int index);

    }

    /**
     * Called by both banner pagers on page change; the mine banner may pass a null item.
     */
    public interface AdvertimentPageChangedListener {
        void onPageChanged(GetAdList.AdInfo singleViewModelResult, int position);
    }

    /**
     * Null until the text-button style has been bound.
     */
    public View getTextButtonBgView() {
        return mTextButtonBgView;
    }

    public TextView getTextButtonTitleView() {
        return mTextButtonTitleView;
    }

    public TextView getTextButtonView() {
        return mTextButtonView;
    }

    /**
     * Wraps one item in a new list and binds it with the given event, leaving product type and
     * point data as they were.
     */
    public void initADdata(GetAdList.AdInfo adInfo,String event) {
        List<GetAdList.AdInfo> adInfoList = new ArrayList<>();
        adInfoList.add(adInfo);
        this.initADdata(adInfoList, event);
    }

    /**
     * Sets product type and point data, then binds with an empty event, so event-keyed statistics
     * do not fire. The product type stays for later calls through the other overloads, which never
     * reset it.
     */
    public void initADdata(int productType, GetAdList.AdInfo adInfo, List<GetHomeFeeds.PointData> pointDataList) {
        mProductType = productType;
        mPointDataList = pointDataList;
        List<GetAdList.AdInfo> adInfoList = new ArrayList<>();
        adInfoList.add(adInfo);
        this.initADdata(adInfoList, "");
    }

    /**
     * Read only by the small-picture layout to choose its VIP form.
     */
    private  boolean mUseInVip = false;

    public void setUseInVip(boolean useInVip){
        mUseInVip = useInVip;
    }

    /**
     * The event is stored even for an empty list, but only a non-empty list changes the bound item
     * and layout. A null first item still updates mAdInfoList and padding but binds nothing.
     */
    public void initADdata(final List<GetAdList.AdInfo> singleViewModelResults,String event) {
        mEvent = event;
        if (Util.getCount(singleViewModelResults) > 0) {
            mAdInfoList = singleViewModelResults;
            GetAdList.AdInfo result = singleViewModelResults.get(0);

            if (result != null) {
                // Stored before statistics and binding, since onStatisticEvent and the click
                // listener read this field.
                mAdInfo = result;
                onStatisticEvent(result);
                mStyleTemplate = result.getStyleTemplate();
                switch (mStyleTemplate) {
                    case 1:
                        initSmallPicLayout();
                        showSmallPicData(result);
                        break;
                    case 2:
                        initBigPicLayout();
                        showBigPicData(result);
                        break;
                    case 3:
                        initMultiPicLayout();
                        showMultiPicData(result);
                        break;
                    case 6:
                        initGridPicLayout();
                        showGridPicData(singleViewModelResults);
                        break;
                    case 7:
                        // Style 7 uses the 345:120 ratio, for example 990 x 344, and always shows
                        // the banner title.
                        initBannerLayout(mImageWidth, mImageWidth * 120 / 345);
                        mShowBannerTitle = true;
                        showBannerData(singleViewModelResults);
                        break;
                    case 9:
                        initTextButtonLayout();
                        showTextButtonData(result);
                        break;
                    case 4:
                        String moduleName = result.getModuleName();
                        // Style 4 picks its layout by module name; unknown modules fall back to
                        // the standard banner.
                        if ("me_banner".equals(moduleName)) {
                            initMineBannerLayout(mImageWidth, mImageWidth * 100 / 345);
                            // The pager is sized at 345:100 of the image width, while
                            // setImageConfig receives 345, 100 and 15.
                            showMineBannerData(singleViewModelResults, result, 345, 100, 15);
                        }else if ("ad_old_record_home".equals(moduleName)) {
                            // Width is screen width minus 63dp, with a 620:300 ratio. A 1080px
                            // screen at density 3 gives 891 x 431.
                            int width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext,63);
                            int height = width * 300 / 620;
                            mShowBannerTitle = false;
                            mShowBannerTag = false;
                            // Title, tag and radius changes made here stay on the view for later
                            // initADdata calls.
                            mRadius = 0;
                            initBannerLayout(width, height);
                            if (mBannerLayout != null) {
                                // Clears the banner layout padding so the pager fills its bounds.
                                mBannerLayout.setPadding(0, 0, 0, 0);
                            }
                            if (mBannerView != null) {
                                mBannerView.setImageConfig(width, height, 31);
                            }

                            showBannerData(singleViewModelResults);
                        }else if ("ad_baby_tab_growth_tab".equals(moduleName)) {
                            mShowBannerTitle = false;
                            mShowBannerTag = false;
                            // The growth-tab banner uses the 345:100 ratio, for example 990 x 286,
                            // with title and tags hidden.
                            initBannerLayout(mImageWidth, mImageWidth * 100 / 345);
                            if (mBannerLayout != null) {
                                mBannerLayout.setPadding(0, 0, 0, 0);
                            }

                            showBannerData(singleViewModelResults);
                        } else {
                            initBannerLayout(mImageWidth, mImageWidth * 120 / 345);
                            showBannerData(singleViewModelResults);
                        }
                        break;
                    // Other templates inflate nothing and leave any previously shown layout as it
                    // was, although mAdInfo and exposure statistics were already updated.
                    default:
                        break;
                }

            }
            // Reapplies the padding rule to every inflated layout, not only the one just bound.
            adjustViewTopPadding();
        }
        hideLeftTagView();
    }


}
