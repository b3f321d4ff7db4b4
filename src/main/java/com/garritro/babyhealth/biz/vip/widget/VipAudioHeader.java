/*
 * A filter header for an audio list, with three tabs (sort order, month age and hot tags), each
 * opening a popup of keyword chips built from server data. initData stores the server lists, and
 * formatData turns them into ShowKey lists whose ids are list indices. onClick copies the tapped
 * tab's list into mKeyLists and opens the popup through showPopView and showKeywordPop. Picking a
 * chip calls selectFilter on the fragment, puts the chip text on the tab and marks the chip
 * through updateItem. The constructor's init must run before initData, and initData must run
 * before any tab tap, because onClick stops early while the month list is empty.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType;
import com.garritro.babyhealth.biz.knowledge.widget.AudioHistoryFragment;
import com.garritro.babyhealth.biz.vip.fragment.VipAudioFragment;
import com.garritro.babyhealth.databinding.PopVipKeywordTagBinding;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VipAudioHeader extends BaseLinearLayout implements View.OnClickListener {

    private static final String TAG = "VipAudioHeader";
    private View mView;
    /**
     * Working list for the popup being built: it is cleared and refilled by reference from one of
     * the three per-tab lists, so updateItem's click flags also land in that per-tab list.
     */
    private List<GetmoreAudioknowlegesByType.ShowKey> mKeyLists;
    private List<GetmoreAudioknowlegesByType.AudioSortData> mSortData;
    private List<GetmoreAudioknowlegesByType.Types> mTypes;
    private List<GetmoreAudioknowlegesByType.Tags> mTags;
    /**
     * Index of the last tapped tab (0 sort, 1 month, 2 hot); it also indexes mButtonViews and
     * mImageViews, so their add order in init must stay the same.
     */
    private int mType;
    // 弹窗的位置
    private int mPosition;
    // 记录当前哪个被选中了
    private int mChosenType;
    // 记录base哪个被选中
    private int mBaseChosenType = -1;

    private LinearLayout mTopTitleLayout;
    private LinearLayout mTimeLayout;
    private LinearLayout mMonthLayout;
    private LinearLayout mHotLayout;
    private BaseTextView mTimeView;
    private BaseTextView mMonthView;
    private BaseTextView mHotView;
    private ImageView mTimeImg;
    private ImageView mMonthImg;
    private ImageView mHotImg;

    private List<BaseTextView> mButtonViews;
    private List<ImageView> mImageViews;
    /**
     * Per-tab chip lists built by formatData; the sort list is rebuilt on every call, while the
     * month and tag lists are only replaced when the server list is non-empty.
     */
    private List<GetmoreAudioknowlegesByType.ShowKey> mTimeKeyLists;
    private List<GetmoreAudioknowlegesByType.ShowKey> mTypesKeyLists;
    private List<GetmoreAudioknowlegesByType.ShowKey> mTagsKeyLists;
    private PopupWindow mPopupWindow;
    /**
     * Chip right and bottom margins in pixels, computed in showPopView before the popup is built.
     */
    private int mPaddingRight;
    private int mPaddingBottom;

    /**
     * mFragment receives the selected filter, mAttachFragment is scrolled back to the top before a
     * popup opens, and mBaseFragment is only asked whether the header is attached.
     */
    private AudioHistoryFragment mFragment;
    private AudioHistoryFragment mAttachFragment;
    private VipAudioFragment mBaseFragment;

    public VipAudioHeader(Context context) {
        super(context);
        init();
    }

    /**
     * Each chip's id is its index, and its request id is the server value. A month-age title equal
     * to age is pre-marked as clicked; for example, if age matches the title at index 2, chip 2 is
     * highlighted.
     */
    private void formatData(String age) {
        if (Util.getCount(mTypes) > 0) {
            mTypesKeyLists = new ArrayList<>();
            for (int t=0;t<mTypes.size();t++) {
                GetmoreAudioknowlegesByType.ShowKey svo = new GetmoreAudioknowlegesByType.ShowKey();
                svo.setId(t);
                svo.setName(mTypes.get(t).getTitle());
                svo.setRequestId(mTypes.get(t).getAgeId());
                if (age != null && age.equals(mTypes.get(t).getTitle())) {
                    svo.setClick(true);
                } else {
                    svo.setClick(false);
                }
                mTypesKeyLists.add(t, svo);
            }
        }

        if (Util.getCount(mTags) > 0) {
            mTagsKeyLists = new ArrayList<>();
            for (int t=0;t<mTags.size();t++) {
                GetmoreAudioknowlegesByType.ShowKey svo = new GetmoreAudioknowlegesByType.ShowKey();
                svo.setId(t);
                svo.setName(mTags.get(t).getTags());
                svo.setRequestId(mTags.get(t).getId());
                mTagsKeyLists.add(t, svo);
            }
        }

        mTimeKeyLists = new ArrayList<>();
        // mSortData must be non-null here, since it is read without a count check; the first sort
        // option starts out marked as chosen.
        for (int t = 0; t < mSortData.size(); t++) {
            GetmoreAudioknowlegesByType.ShowKey svo = new GetmoreAudioknowlegesByType.ShowKey();
            svo.setId(t);
            svo.setName(mSortData.get(t).getTags());
            svo.setRequestId(mSortData.get(t).getOrderBy());
            if (t == 0) {
                svo.setClick(true);
            }
            mTimeKeyLists.add(t, svo);
        }
    }

    /**
     * Runs from the popup's dismiss listener and puts back the arrow icon of the tab in mType.
     */
    private void resetImg() {
        if (Util.getCount(mImageViews) > 0) {
            ImageView imageView = Util.getItem(mImageViews, mType);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.audio_tab_press);
            }
        }
    }

    /**
     * Switches the current tab's arrow to the pressed indicator while its popup is shown.
     */
    private void updateImg() {
        if (Util.getCount(mImageViews) > 0) {
            ImageView imageView = Util.getItem(mImageViews, mType);
            if (imageView != null) {
                imageView.setImageResource(R.drawable.aduio_tab_press_ind);
            }
        }
    }

    /**
     * Replaces the current tab's label with the chosen chip text and sets the normal VIP text
     * style.
     */
    private void updateTitle(CharSequence word) {
        if (Util.getCount(mButtonViews) > 0) {
            BaseTextView textView = Util.getItem(mButtonViews, mType);
            if (textView != null) {
                textView.setTextAppearance(R.style.text_color_vip_normal);
                textView.setText(word);
            }
        }
    }


    /**
     * With attachToRoot true, inflate returns this layout, so mView is this view and the lookups
     * below search its inflated children.
     */
    public void init() {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);

        mKeyLists = new ArrayList<>();
        mButtonViews = new ArrayList<>();
        mImageViews = new ArrayList<>();
        mView = LayoutInflater.from(getContext()).inflate(R.layout.vip_audio_list_header, this, true);

        if (null != mView) {
            mTopTitleLayout = mView.findViewById(R.id.top_title);
            mTimeLayout = mView.findViewById(R.id.time_layout);
            mMonthLayout = mView.findViewById(R.id.month_layout);
            mHotLayout = mView.findViewById(R.id.hot_layout);
            mTimeView = mView.findViewById(R.id.time_view);
            mMonthView = mView.findViewById(R.id.month_view);
            mHotView = mView.findViewById(R.id.hot_view);
            mTimeImg = mView.findViewById(R.id.time_img);
            mMonthImg = mView.findViewById(R.id.month_img);
            mHotImg = mView.findViewById(R.id.hot_img);

            mButtonViews.add(mTimeView);
            mButtonViews.add(mMonthView);
            mButtonViews.add(mHotView);

            mImageViews.add(mTimeImg);
            mImageViews.add(mMonthImg);
            mImageViews.add(mHotImg);


            // The row layouts and the labels inside them share one listener, so a tap on either
            // one reaches the same case in onClick.
            mTimeLayout.setOnClickListener(this);
            mMonthLayout.setOnClickListener(this);
            mHotLayout.setOnClickListener(this);
            mTimeView.setOnClickListener(this);
            mMonthView.setOnClickListener(this);
            mHotView.setOnClickListener(this);
        }

    }

    /**
     * The month-age tag from the server pre-selects the matching month chip and, when it is
     * non-empty, replaces the month tab label.
     */
    public void initData(VipAudioFragment baseFragment, AudioHistoryFragment fragment, List<GetmoreAudioknowlegesByType.AudioSortData> sortData, List<GetmoreAudioknowlegesByType.Types> types, List<GetmoreAudioknowlegesByType.Tags> tags, GetmoreAudioknowlegesByType.AudioMonthAge audioMonthAge) {
        mBaseFragment = baseFragment;
        mFragment = fragment;
        mSortData = sortData;
        mTypes = types;
        mTags = tags;
        formatData(audioMonthAge == null ? "" : audioMonthAge.getTags());
        if (audioMonthAge != null && !TextUtils.isEmpty(audioMonthAge.getTags())) {
            mMonthView.setText(audioMonthAge.getTags());
        }
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // A tab tap while a popup is showing only closes it and opens nothing new.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }

        if (!Util.hasNetwork(getContext())) {
            ToastUtil.show(getContext(), R.string.no_network);
            return;
        }
        if (null == mKeyLists) {
            LogUtil.i(TAG, "mKeyLists is null");
            return;
        }
        // Without month-age chips, no tab opens a popup, the sort and hot tabs included.
        if (Util.getCount(mTypesKeyLists) == 0) {
            LogUtil.i(TAG, "mTypesKeyLists is null");
            return;
        }

        // Clearing first keeps chips from the previously opened tab out of the new popup.
        if (Util.getCount(mKeyLists) > 0) {
            mKeyLists.clear();
        }
        switch (v.getId()) {
            case R.id.time_layout:
            case R.id.time_view:
                mType = 0;
                mKeyLists.addAll(mTimeKeyLists);
                StatisticsUtil.onEvent(getContext(), "dr_vip_sound", EventContants.N0("全部语音列表全部按钮点击"));
                StatisticsUtil.onGioEvent(new GIOInfo("audioalbum_whole"));
                break;
            case R.id.month_layout:
            case R.id.month_view:
                mType = 1;
                mKeyLists.addAll(mTypesKeyLists);
                StatisticsUtil.onEvent(getContext(), "dr_vip_sound", EventContants.N0("全部语音列表月龄按钮点击"));
                StatisticsUtil.onGioEvent(new GIOInfo("audioalbum_age"));
                break;
            case R.id.hot_layout:
            case R.id.hot_view:
                mType = 2;
                // The tag list stays null when the server sent no tags; the popup is then skipped
                // because mKeyLists is empty.
                if (null != mTagsKeyLists) {
                    mKeyLists.addAll(mTagsKeyLists);
                }
                mHotView.setTextAppearance(R.style.text_color_vip_normal);
                StatisticsUtil.onEvent(getContext(), "dr_vip_sound", EventContants.N0("全部语音列表热门按钮点击"));
                StatisticsUtil.onGioEvent(new GIOInfo("audioalbum_classify"));
                break;
            default:
                break;
        }

        // A second tap on the same tab, while either fragment reports the header as attached,
        // toggles the popup off instead of reopening it. For example, tap month: mBaseChosenType
        // becomes 1. If that popup closes without a pick, the next month tap resets
        // mBaseChosenType to -1 and shows nothing.
        if (mType == mBaseChosenType
                && ((null != mFragment && mFragment.hasAddedHeader())
                || (null != mBaseFragment && mBaseFragment.isHeaderAttached()))) {
            mBaseChosenType = -1;
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        } else {
            // Records the tab as open and passes its index on; showKeywordPop later stores it as
            // mChosenType.
            showPopView(mBaseChosenType = mType);
        }
    }

    public void setAttachFragment(AudioHistoryFragment fragment) {
        mAttachFragment = fragment;
    }

    /**
     * A new PopupWindow and chip set is built on every call. Being non-focusable but
     * outside-touchable, the popup closes on touches outside it, and its dismiss listener puts the
     * tab arrow back.
     */
    public void showKeywordPop(int rootId) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (null != mAttachFragment) {
            mAttachFragment.adjustScroll(0);
        }
        PopVipKeywordTagBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.pop_vip_keyword_tag, null, false);
        mPopupWindow = new PopupWindow(getContext());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetImg();
            }
        });
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setContentView(binding.getRoot());
        mPopupWindow.setWidth(ScreenUtil.getScreenWidth(getContext()));

        // Every chip shares these layout params, so they all get the same right and bottom
        // margins.
        LinearLayout.LayoutParams ltp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ltp.setMargins(0, 0, mPaddingRight, mPaddingBottom);

        for (int i = 0; i < mKeyLists.size(); i++) {

            final BaseTextView keywordView = new BaseTextView(getContext());
            keywordView.setText(mKeyLists.get(i).getName());
            // The tag holds the chip's index in its per-tab list; it becomes mPosition and the
            // filter position sent to selectFilter.
            keywordView.setTag(mKeyLists.get(i).getId());
            keywordView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }

                    // Without mFragment, a chip tap does nothing: the popup stays open and no
                    // selection is recorded.
                    if (null != mFragment) {
                        mFragment.selectFilter(mType, mPosition = ((Integer) keywordView.getTag()));
                        if (null != mPopupWindow) {
                            mPopupWindow.dismiss();
                        }
                        updateTitle(keywordView.getText());
                        mChosenType = rootId;
                        // Resetting to -1 lets the next tap on this tab open the popup again
                        // instead of closing it.
                        mBaseChosenType = -1;
                        updateItem();
                    }
                }
            });
            // The host context must be a BaseActivity; chips are added to its skin list as weak
            // references so skin changes can restyle them.
            if (null != ((BaseActivity) getContext()).getSkinDelegate().getSkinViews()) {
                ((BaseActivity) getContext()).getSkinDelegate().getSkinViews().add(new WeakReference<View>(keywordView));
            }

            keywordView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            keywordView.setBackgroundResource(R.drawable.shape_corner50_with_c3_bg);
            keywordView.setTextAppearance(R.style.LectureCategoryStyle);
            keywordView.setGravity(Gravity.CENTER);

            // Highlights the chip selected earlier, or the one formatData pre-marked.
            if (mKeyLists.get(i).isClick()) {
                keywordView.setTextColor(getContext().getResources().getColor(R.color.vip_normal));
            }

            binding.tagView.addView(keywordView, ltp);
            mPopupWindow.showAsDropDown(mTopTitleLayout);
            VdsAgent.showAsDropDown(mPopupWindow, mTopTitleLayout);
            binding.bg.setOnClickListener(new WithoutDoubleClickCheckListener(
                    v -> {
                        mPopupWindow.dismiss();
                    }));
            updateImg();
        }
    }

    /**
     * Margins are computed and the popup is built only when the current tab has chips, but the
     * header layout is resized in every case.
     */
    public void showPopView(int id) {
        if (Util.getCount(mKeyLists) > 0) {
            // The margins are 6 dp and 12 dp.
            mPaddingRight = ScreenUtil.dip2px(getContext(), 6);
            mPaddingBottom = ScreenUtil.dip2px(getContext(), 12);

            showKeywordPop(id);
        }

        if (null != mFragment) {
            mFragment.resizeHeaderLayout(0);
        }

    }

    /**
     * Marks only the entry whose id equals mPosition; for example, after the chip tagged 2 is
     * picked, entry 2 becomes clicked and the others are cleared.
     */
    public void updateItem() {
        if (Util.getCount(mKeyLists) > 0) {
            for (int i = 0; i < mKeyLists.size(); i++) {
                if (mPosition == mKeyLists.get(i).getId()) {
                    mKeyLists.get(i).setClick(true);
                } else {
                    mKeyLists.get(i).setClick(false);
                }
            }
        }
    }
}
