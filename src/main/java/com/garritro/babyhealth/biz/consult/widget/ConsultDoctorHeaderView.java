/*
 * Fills a doctor profile header from one ExpertInfo: avatar, badge, name and title, four stat
 * cells, hospitals, tag chips, online time, expertise, an expandable introduction, an optional
 * coupon banner and a single-line keyword strip. initChildView caches the bound child views and
 * wires the click handlers, so initHeader must run after it because it uses those cached fields.
 * initHeader empties the stat, hospital, tag and keyword containers before refilling them, so
 * calling it again does not duplicate children. memberId is the one piece of state initHeader
 * hands to a click handler. updateEstimateCount works on its own and can be called at any time.
 */
package com.garritro.babyhealth.biz.consult.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consult.ExpertInfo;
import com.garritro.babyhealth.api.consult.GetDoctorDetailReq;
import com.garritro.babyhealth.api.consult.HospitalExtraInfo;
import com.garritro.babyhealth.api.ikeywordclick.FindHotKeyWords;
import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.ConsultDoctorHeaderViewBinding;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生信息头部
 */
public class ConsultDoctorHeaderView extends BaseLazyLinearlayout<ConsultDoctorHeaderViewBinding> {
    private CircleImageView mDoctorHeaderImgView;//头像
    private ImageView mDoctorTalentView;//达人图标
    private TextView mDoctorNameView;//名字昵称
    private TextView mDoctorTitleView;//职称 科室
    private LinearLayout mDoctorHospitalView;//医院
    private LinearLayout mDoctorTagLayout;//标签
    private TextView mDoctorTimeView;
    private TextView mDoctorSkillView;
    private TextView mDoctorIntroduceView;
    private TextView mDoctorOpenMoreView;//查看更多
    private ImageView mDoctorCardCouponView;
    private KeywordView mStsTagLayout;//推荐标签
    /**
     * Parallel arrays indexed together with the statsList built in initHeader, in the order
     * rating, work years, order count, reply time; the loop length comes from mStatsIds, so all
     * three must keep the same length of four.
     */
    private int[] mStatsIds = {R.drawable.consult_good_icon, R.drawable.consult_work_time_iocn, R.drawable.consult_finish_count_icon, R.drawable.consult_rep_icon};
    private String[] mStatsNames = {"好评率", "工作年限", "接单量", "平均回复"};

    private TextView mDoctorEstimateView;//用户评价

    /**
     * Set by initHeader and read by the head-layout click; until it is set, taps on that layout do
     * nothing.
     */
    private String memberId;//专家memberId

    /**
     * Fixed coupon width used to scale the coupon height to the bitmap's aspect ratio.
     */
    private int mCouponWidth;

    public ConsultDoctorHeaderView(Context context) {
        super(context);
    }

    public ConsultDoctorHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsultDoctorHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.consult_doctor_header_view;
    }

    @Override
    public void initChildView(View rootView) {
        // Screen width minus 30dp, computed once; for example, a 1080px screen at density 3 gives
        // 1080 - 90 = 990px.
        mCouponWidth = ScreenUtil.getScreenWidth(mContext) - Util.dpToPixel(mContext, 30);
        mDoctorHeaderImgView = dataBinding.doctorHeadView;
        mDoctorTalentView = dataBinding.talentIcon;
        mDoctorNameView = dataBinding.nameView;
        mDoctorTitleView = dataBinding.titleView;
        mDoctorHospitalView = dataBinding.hospitalLayout;
        mDoctorTagLayout = dataBinding.tagLayout;
        mDoctorTimeView = dataBinding.timeView;
        mDoctorSkillView = dataBinding.skillView;
        mDoctorIntroduceView = dataBinding.introduceView;
        mDoctorOpenMoreView = dataBinding.openMoreView;
        mDoctorEstimateView = dataBinding.estimateView;
        mDoctorCardCouponView = dataBinding.cardCouponIcon;
        mStsTagLayout = dataBinding.stsTagView;
        mStsTagLayout.setIsSingleLine(true);
        // Expanding removes the two-line cap that the posted measurement in initHeader sets, then
        // hides the button; the fast double-click guard keeps a repeated tap from re-running it.
        mDoctorOpenMoreView.setOnClickListener(v -> {
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                mDoctorIntroduceView.setMaxLines(Integer.MAX_VALUE);
                mDoctorOpenMoreView.setVisibility(View.GONE);
            }
        });

        dataBinding.rightHeadLayout.setOnClickListener(v -> {
            // Routes to the personal page only once initHeader has stored a non-empty memberId.
            if (Util.isNotEmpty(memberId) && !ButtonClickUtil.isFastDoubleClick(v)) {
                RouterUtil.openPersonalDynamic(memberId);
            }
        });
    }

    //专家对象
    public void initHeader(ExpertInfo expertInfo, GetDoctorDetailReq.JumpTipsData jumpTipsData, List<String> stsTagList) {
        // A null expert returns at once, leaving whatever a previous call rendered.
        if (expertInfo == null) {
            return;
        }
        memberId = expertInfo.getMemberId();
        String doctorHeaderUrl = expertInfo.getIcon();
        String doctorName = expertInfo.getName();
        // Title, designation and department are joined with single spaces; for example, "A", "B"
        // and "C" give "A B C".
        String designationNameAndTitle = expertInfo.getTitle() + " " + expertInfo.getDesignationName() + " " + expertInfo.getDepartment();

        //在线时间
        CharSequence onLineTimeText = specialContent("在线时间：", expertInfo.getOnlineTimes());
        //擅长领域
        CharSequence goodAtText = specialContent("擅长领域：", expertInfo.getExpertise());
        //个人介绍
        CharSequence introduceText = specialContent("个人介绍：", expertInfo.getIntro());

        // Builds at most three chips: one chip when isFree() is 1, then at most the first two link
        // tags. For example, isFree 1 with five link tags yields three chips.
        List<DoctorTagData> doctorTagList = new ArrayList<>();
        if (1 == expertInfo.isFree()) {
            doctorTagList.add(new DoctorTagData(true, expertInfo.getTagVip()));
        }
        // With 0 link tags none are added, with 1 that tag is added, and with 2 or more only the
        // first two are added. The three-argument constructor sets vip to true, so link tags take
        // the VIP style in ConsultDoctorTagView, while the isFree chip is highlighted but not VIP.
        int linkSize = Util.getCount(expertInfo.getLinkTags());
        if (linkSize == 1) {
            doctorTagList.add(new DoctorTagData(false, true, expertInfo.getLinkTags().get(0)));
        } else if (linkSize >= 2) {
            doctorTagList.add(new DoctorTagData(false, true, expertInfo.getLinkTags().get(0)));
            doctorTagList.add(new DoctorTagData(false, true, expertInfo.getLinkTags().get(1)));
        }

        // Supplies a default colour when none is given; this writes into the caller's ExpertInfo
        // object, not a copy.
        if (TextUtils.isEmpty(expertInfo.getColorValue())) {
            expertInfo.setColorValue("#F5F5F5");
        }

        Drawable defaultHeader = ResourcesCompat.getDrawable(getResources(), R.drawable.expert_default_icon, null);
        // Loads the avatar at a 70dp size, with the expert default icon and the expert's colour
        // value passed to the shared loader.
        ImageViewBindingAdapterKt.loadImage(mDoctorHeaderImgView, doctorHeaderUrl, 0, Util.dpToPixel(getContext(), 70), defaultHeader, expertInfo.getColorValue());
        //认证信息的图标
        if (TextUtils.isEmpty(expertInfo.getIconInfo())) {
            // INVISIBLE rather than GONE keeps the badge's space, so the name row does not shift
            // when there is no badge.
            mDoctorTalentView.setVisibility(View.INVISIBLE);
        } else {
            mDoctorTalentView.setVisibility(View.VISIBLE);
            ImageUtil.displayImage(expertInfo.getIconInfo(), mDoctorTalentView);
        }

        /**
         * 名字
         */
        if (Util.isNotEmpty(doctorName)) {
            mDoctorNameView.setText(doctorName);
        }

        /**
         * 头衔
         */
        if (Util.isNotEmpty(designationNameAndTitle)) {
            mDoctorTitleView.setText(designationNameAndTitle);
        }
        /**
         * 统计
         */
        dataBinding.statsLayout.removeAllViews();
        // Values are added in the same order as mStatsIds and mStatsNames. A favourable rate of 0
        // shows "- -" and 98 shows "98%"; an empty reply time falls back to "0".
        List<String> statsList = new ArrayList<>();
        if (expertInfo.getFavorableRate() == 0) {
            statsList.add("- -");
        } else {
            statsList.add(expertInfo.getFavorableRate() + "%");
        }
        statsList.add(String.valueOf(expertInfo.getWorkYears()));
        statsList.add(String.valueOf(expertInfo.getReceivingCount()));
        statsList.add(Util.isNotEmpty(expertInfo.getAvgReplyTime()) ? expertInfo.getAvgReplyTime() : "0");

        for (int i = 0; i < mStatsIds.length; i++) {
            ConsultDoctorStatsItemView view = new ConsultDoctorStatsItemView(mContext);
            // Each cell receives its icon, label and value at the same index, plus the total cell
            // count (4).
            view.setData(mStatsIds[i], mStatsNames[i], statsList.get(i), mStatsIds.length);
            dataBinding.statsLayout.addView(view);
        }
        /**
         * 医院
         */
        mDoctorHospitalView.removeAllViews();
        // Hospitals without a mechanismId are added first in list order, and those with an id are
        // deferred to the end; null entries are skipped. For example, [A(id), B(no id), C(id)]
        // renders B, A, C.
        if (Util.getCount(expertInfo.getMechanismList()) > 0) {
            List<HospitalExtraInfo> otherHospitalList = new ArrayList<>();
            for (HospitalExtraInfo hospital : expertInfo.getMechanismList()) {
                if (hospital != null) {
                    if (Util.isNotEmpty(hospital.getMechanismId())) {
                        otherHospitalList.add(hospital);
                        //有机构id的放到最后加载
                    } else {
                        mDoctorHospitalView.addView(getHospitalView(hospital));
                    }
                }
            }
            // Second pass that appends the deferred hospitals that have an id, keeping their
            // original relative order.
            if (Util.getCount(otherHospitalList) > 0) {
                for (HospitalExtraInfo hospital : otherHospitalList) {
                    if (hospital != null) {
                        mDoctorHospitalView.addView(getHospitalView(hospital));
                    }
                }
            }
        }

        // The tag row is cleared and hidden first, and shown again only when at least one chip was
        // built.
        mDoctorTagLayout.removeAllViews();
        mDoctorTagLayout.setVisibility(View.GONE);
        if (Util.getCount(doctorTagList) > 0) {
            mDoctorTagLayout.setVisibility(View.VISIBLE);
            for (DoctorTagData data : doctorTagList) {
                if (data != null) {
                    ConsultDoctorTagView view = new ConsultDoctorTagView(mContext);
                    view.setTagData(data.getText(), data.isHighlighted(), data.isVip());
                    mDoctorTagLayout.addView(view);
                }
            }
        }
        /**
         * 在线时间
         */
        if (Util.isNotEmpty(expertInfo.getOnlineTimes())) {
            // Each text row is set only when its raw field is non-empty; otherwise the view keeps
            // its previous text.
            mDoctorTimeView.setText(onLineTimeText);
        }
        /**
         * 擅长
         */
        if (Util.isNotEmpty(expertInfo.getExpertise())) {
            mDoctorSkillView.setText(goodAtText);
        }

        /**
         * 简介
         */
        if (Util.isNotEmpty(expertInfo.getIntro())) {
            mDoctorIntroduceView.setText(introduceText);
            // The check is posted so that it runs after layout, when getWidth() returns the real
            // width; measured earlier, the width would be 0.
            try {
                mDoctorIntroduceView.post(new Runnable() {
                    @Override
                    public void run() {
                        // When the text needs more than two lines, it is capped at 2 and the
                        // "more" button is shown; otherwise the button is hidden.
                        if (isMore(mDoctorIntroduceView)) {
                            mDoctorIntroduceView.setMaxLines(2);
                            mDoctorOpenMoreView.setVisibility(View.VISIBLE);
                        } else {
                            mDoctorOpenMoreView.setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

        /**
         * 优惠券
         */
        if (jumpTipsData != null) {
            // The coupon shows only when a picture URL is present; tapping it opens the jump model
            // through ComponentModelUtil.
            if (Util.isNotEmpty(jumpTipsData.getPic())) {
                mDoctorCardCouponView.setVisibility(View.VISIBLE);
                mDoctorCardCouponView.setOnClickListener(v -> {
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        ComponentModelUtil.openSkipFromJson(mContext,jumpTipsData.getJumpSkipModel());
                    }
                });
                // The bitmap is loaded through a listener rather than bound directly, so the view
                // can be resized to the image's aspect ratio before the bitmap is set.
                ImageUtil.loadImage(jumpTipsData.getPic(), new ImageUtil.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        ImageUtil.ImageLoadingListener.super.onLoadingStarted(imageUri, view);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType type) {
                        ImageUtil.ImageLoadingListener.super.onLoadingFailed(imageUri, view, type);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (loadedImage != null) {
                            try {
                                // Integer scaling by aspect ratio: a 990px width and a 750x200
                                // bitmap give 990 * 200 / 750 = 264px. A zero-width bitmap throws
                                // ArithmeticException, which the surrounding catch absorbs.
                                int height = mCouponWidth * loadedImage.getHeight() / loadedImage.getWidth();
                                UIUtil.setLinearLayoutParams(mDoctorCardCouponView, mCouponWidth, height);
                                mDoctorCardCouponView.setImageBitmap(loadedImage);
                            } catch (Throwable ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        ImageUtil.ImageLoadingListener.super.onLoadingCancelled(imageUri, view);
                    }

                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        ImageUtil.ImageLoadingListener.super.onProgressUpdate(imageUri, view, current, total);
                    }
                });
            } else {
                mDoctorCardCouponView.setVisibility(View.GONE);
            }
        } else {
            mDoctorCardCouponView.setVisibility(View.GONE);
        }
        //推荐标签
        addStsTagView(stsTagList);
    }

    //医生机构的view
    private DoctorHospitalView getHospitalView(HospitalExtraInfo hospital) {
        // Builds one hospital row from the top-tier flag, the name and the id of the mechanism.
        DoctorHospitalView view = new DoctorHospitalView(mContext);
        view.setData(hospital.isThirdLevelFirstClass(), hospital.getMechanismName(), hospital.getMechanismId());
        return view;
    }

    /**
     * @param name 名字
     * @param tag  内容
     * @return 名字带颜色的html文本
     */
    private CharSequence specialContent(String name, String tag) {
        // The label colour depends on whether a skin is enabled. The label is wrapped in a font
        // tag and the value is appended as is, so any markup in the value is also parsed; for
        // example, "在线时间：" with "9-18" becomes <font color='#4A4A4A'>在线时间：</font>9-18.
        String nameColor = SkinCompatManager.getInstance().isSkinEnabled(mContext) ?
                "#F5F5F5" : "#4A4A4A";
        name = TextUtils.isEmpty(name) ? "" : name;
        // A null value becomes empty so that the string "null" never reaches the HTML.
        tag = tag == null ? "" : tag;
        return Util.getHtml("<font color=\'" + nameColor + "\'>" + name.trim() + "</font>" + tag);
    }

    private boolean isMore(TextView introduceTextView) {
        // Measures the whole text as if it were one line and compares it with twice the padded
        // content width; for example, with a 300px content width, text 650px wide returns true.
        return introduceTextView.getPaint().measureText(introduceTextView.getText().toString()) > (introduceTextView.getWidth() - introduceTextView.getPaddingRight() - introduceTextView.getPaddingLeft()) * 2;
    }

    /**
     * The label always shows the number, but the view is shown only for counts above 0.
     */
    public void updateEstimateCount(int count) {
        if (null != mDoctorEstimateView) {
            mDoctorEstimateView.setText("用户评价(" + count + ")");
            mDoctorEstimateView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 特色标签
     */
    private void addStsTagView(List<String> stsTagList) {
        if (mStsTagLayout != null) {
            // The strip is cleared before each refill; a null or empty list hides it.
            mStsTagLayout.removeAllViews();
            if (Util.getCount(stsTagList) > 0) {
                List<FindHotKeyWords.KeyWordInfor> hotKeyswordInfoList = new ArrayList<>();
                for (int i = 0; i < stsTagList.size(); i++) {
                    // Each keyword is paired with its list index.
                    hotKeyswordInfoList.add(new FindHotKeyWords.KeyWordInfor(stsTagList.get(i), i));
                }
                mStsTagLayout.setVisibility(View.VISIBLE);
                // Renders the keywords into the single-line KeywordView using the consult tag
                // dimensions, a rounded background and the c8 text style.
                KeywordViewUtil.initKeywordView(mContext, mStsTagLayout, KeywordViewUtil.genMarginLayoutParams(mContext, R.dimen.consult_tag_height, R.dimen.consult_tag_orizontal_mar, R.dimen.consult_tag_vertical_mar)
                        , R.drawable.shape_corner12_with_c8_20alpha_bg, Util.dpToPixel(mContext, 6), 10, R.style.text_color_c8, hotKeyswordInfoList, null);

            } else {
                mStsTagLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the text and two style flags for one chip; the two-argument constructor leaves vip
     * false.
     */
    public static class DoctorTagData {
        private boolean highlighted;
        private String text;
        private boolean vip;

        public DoctorTagData(boolean highlighted, String text) {
            this.highlighted = highlighted;
            this.text = text;
        }

        public DoctorTagData(boolean highlighted, boolean vip, String text) {
            this.highlighted = highlighted;
            this.vip = vip;
            this.text = text;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }
    }

    @Override
    public boolean isUseDataBinding() {
        // Returns true, matching the use of dataBinding throughout initChildView.
        return true;
    }
}
