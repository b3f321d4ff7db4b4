/*
 * Static helper behind a server-driven card feed. It maps view-name strings to numeric view types
 * and builds the matching views, turns background colour strings into colours and gradients, and
 * adds an image to the end of a text run. It keeps show limits per child in profile storage and
 * stops feed videos in list rows. Its statistics methods send each tap or exposure to two
 * channels. sendPositionStatistics picks event texts by data subtype and section, then calls
 * sendGioEvent and statisticsExposureOrClick, which expands container cards into one event per
 * child item.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.dys.model.base.BgData;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.dys.model.group.DyBannerData;
import com.garritro.lib.ui.dys.model.group.DyCardBannerData;
import com.garritro.lib.ui.dys.model.group.DyCardData;
import com.garritro.lib.ui.dys.model.group.DyCardPageData;
import com.garritro.lib.ui.dys.model.group.DyCardSignData;
import com.garritro.lib.ui.dys.model.group.DyCardWithTitleInd;
import com.garritro.lib.ui.dys.model.group.DyCoupData;
import com.garritro.lib.ui.dys.model.group.DyCourseItemData;
import com.garritro.lib.ui.dys.model.group.DyEduGameImageData;
import com.garritro.lib.ui.dys.model.group.DyFootData;
import com.garritro.lib.ui.dys.model.group.DyImageTagData;
import com.garritro.lib.ui.dys.model.group.DyIntroData;
import com.garritro.lib.ui.dys.model.group.DyIntroLargeData;
import com.garritro.lib.ui.dys.model.group.DyIntroLinkData;
import com.garritro.lib.ui.dys.model.group.DyIntroMultiData;
import com.garritro.lib.ui.dys.model.group.DyLiveData;
import com.garritro.lib.ui.dys.model.group.DyRefTextLinkData;
import com.garritro.lib.ui.dys.model.group.DyTopicItemData;
import com.garritro.lib.ui.dys.model.group.DyV79CardData;
import com.garritro.lib.ui.dys.model.group.DyV79FootData;
import com.garritro.lib.ui.dys.model.group.DyVipCategoryItemData;
import com.garritro.lib.ui.dys.model.group.DyWelfareData;
import com.garritro.lib.ui.dys.model.group.DyWelfareItemData;
import com.garritro.lib.ui.dys.model.statistics.DyGioStsData;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class DyHelper {

    private static final String logTag = "DyHelper";

    private static final int defaultLevel = 1;

    /**
     * View-name strings that come with the data; getViewTypeByName turns the names that have a
     * case into the type numbers below and any other name, such as signViewName or tagViewName,
     * into 0.
     */
    public static final String bannerViewName = "BannerView";
    public static final String cardViewName = "CardView";
    public static final String cardBannerViewName = "CardBannerView";
    public static final String signViewName = "SignView";
    public static final String cardSignViewName = "CardSignView";
    public static final String introViewName = "IntroView";
    public static final String introView1Name = "IntroView1";
    public static final String introView2Name = "IntroView2";
    public static final String introView3Name = "IntroView3";
    public static final String introLinkViewName = "IntroLinkView";
    public static final String footViewName = "FootView";
    public static final String tagViewName = "TagView";
    public static final String coupViewName = "CoupView";
    public static final String coupRecommendViewName = "CoupRecommendView";
    public static final String textViewName = "TextView";
    public static final String indViewName = "IndView";
    public static final String listViewName = "ListView";
    public static final String guideViewName = "GuideView";
    public static final String bottomViewName = "BottomView";
    public static final String memberViewName = "MemberView";
    public static final String networkViewName = "NetworkView";
    public static final String talentViewName = "TalentView";
    public static final String buttonName = "Button";

    public static final String v726CardViewName = "V726CardView";
    public static final String titleWithIndViewName = "TitleWithIndView";
    public static final String imageTagViewName = "ImageTagView";
    public static final String introLiveViewName = "IntroLiveView";
    public static final String v79CardViewName = "V79CardView";
    public static final String babyViewName = "BabyView";
    public static final String liveViewName = "LiveView";
    public static final String vipSelectionViewName = "VipSelectionView";
    public static final String vipSelectionItemViewName = "VipSelectionItemView";
    public static final String vipCourseViewName = "VipCourseView";
    public static final String toolsItemCardViewName = "ToolsItemCardView";
    public static final String inputGuideViewName = "InputGuideView";
    public static final String v79FootViewName = "V79FootView";
    public static final String exceptionViewName = "exceptionView";
    public static final String welfareViewName = "WelfareView";
    public static final String horizontalIconItemViewName = "HorizontalIconItemView";
    public static final String toolsOneCardViewName = "ToolsOneCardView";
    public static final String pageCardBannerViewName = "PageCardBannerView";
    public static final String welfareItemViewName = "WelfareItemView";
    public static final String iconItemViewName = "IconItemView";
    public static final String imageViewName = "ImageView";
    public static final String iconViewName = "IconView";
    public static final String toolsThumbnailCardViewName = "ToolsThumbnailCardView";
    public static final String toolIconItemViewName = "ToolIconItemView";
    public static final String tagItemViewName = "TagItemView";
    public static final String topicItemViewName = "TopicItemView";
    public static final String followViewName = "FollowView";
    public static final String introFollowerViewName = "IntroFollowerView";
    public static final String eduGameImageViewName = "eduGameImageView";
    public static final String eduBannerViewName = "EduBannerView";
    public static final String vipCategoryViewName = "VipCategoryView";
    public static final String vipCategoryItemViewName = "VipCategoryItemView";
    public static final String eduAggregationCardViewName = "EduAggragationCardView";
    public static final String introFeedsViewName = "IntroFeedsView";

    /**
     * Section codes that PointData carries; the switches in sendPositionStatistics and
     * sendGioEvent choose event names and parameters by comparing against them. adType is also
     * used as a source value, where it makes identifiers come from the skip URL's serial number.
     */
    public static final String adType = "ad";
    public static final String knowledgeType = "knowledge";
    public static final String mallType = "mall";
    public static final String signType = "sign";
    public static final String vipType = "vip";
    public static final String eduType = "edu";
    public static final String coupType = "coup";
    public static final String hotType = "hot";
    public static final String vcourseType = "vcourse";

    /**
     * More section codes, matched with switch or TextUtils.equals against PointData sections; some
     * of them (the vipCategory ones) are also written back into a PointData by
     * sendPositionStatistics.
     */
    public static final String bannerType = "banner";
    public static final String topicBannerType = "topicBanner";
    public static final String coupTagsType = "coupTags";
    public static final String mixKnowledgeType = "mixknowledge";
    public static final String knowledgeAdType = "knowledgeAd";
    public static final String knowledgeVoceType = "knowledgeVoce";
    public static final String knowledgeTophatType = "knowledgeTophat";
    public static final String choiceVipType = "choiceVip";
    public static final String choiceVipFootType = "choiceVipFoot";
    public static final String prenatalType = "prenatal";
    public static final String feedingType = "feeding";
    public static final String topicType = "topic";
    public static final String focusKnowledgeType = "focusKnowledge";
    public static final String oneSecondType = "oneSecond";
    public static final String eduBannerType = "eduBanner";
    public static final String eduTrainingType = "eduTraining";
    public static final String eduTodayRecommendType = "eduTodayRecommend";
    public static final String knowledgeBusinessAdType = "knowledgeBusinessAd";
    public static final String benefitsVipType = "benefitsVip";
    public static final String welfareType = "welfare";
    public static final String indexRecommendMallType = "index_recommend_mall";
    public static final String indexRecommendEduType = "index_recommend_edu";
    public static final String indexRecommendTopicType = "index_recommend_topic";
    public static final String indexRecommendVipType = "index_recommend_vip";
    public static final String indexRecommendShunweiType = "index_recommend_shunwei";
    public static final String indexRecommendTopBannerType = "index_recommend_top_banner";
    public static final String eduCourseMoreType = "eduCourseMore";
    public static final String vipCategoryRightListMoreType = "vipCategoryRightListMore";

    public static final String eduGrowthPlanType = "eduGrowthPlan";
    public static final String courseType = "course";
    public static final String liveType = "live";
    public static final String vipCategoryType = "vipCategory";
    public static final String focusAdType = "focusAd";
    public static final String vipCategoryLeftListMoreType = "vipCategoryLeftListMore";

    /**
     * Stripped from every BgData entry before parsing, so "color:#FF8800" becomes "#FF8800";
     * parseBgColorWithAlpha instead replaces it together with the following '#'.
     */
    public static final String colorPrefix = "color:";

    public static final String dyAddressDataName = "DyAddressData";

    /**
     * Source value meaning the item's own id identifies it in statistics, as opposed to adType,
     * which reads the serial number out of the skip URL.
     */
    public static final String idKey = "id";

    /**
     * 广告来源类型
     */
    public static final int adSourceOther = 0;

    /**
     * Values 0 to 5 are matched against field 1 of the colon-separated ad serial number in
     * buildGioStsData; any other value leaves the ad source label unset.
     */
    public static final int adSourceVip = 1;

    public static final int adSourceMall = 2;

    public static final int adSourceEdu = 3;

    public static final int adSourceSales = 4;

    public static final int adSourceOperation = 5;

    /**
     * 统计类型：曝光 / 点击
     */
    public static final int statisticsTypeShow = 1;

    /**
     * statisticsExposureOrClick labels every type other than statisticsTypeShow with the click
     * action, so callers should pass one of these two values.
     */
    public static final int statisticsTypeClick = 2;

    /**
     * Card的Type
     */
    public static final int typeBanner = 1;

    /**
     * getViewTypeByName returns these numbers and createViewByType consumes them; 0 is the
     * no-match value, which is why the real types begin at 1.
     */
    public static final int typeCard = 2;

    public static final int typeCardBanner = 3;

    public static final int typeSign = 4;

    public static final int typeSmallPicItem = 5;

    public static final int typeIntroLink = 6;

    public static final int typeIntroLarge = 7;

    public static final int typeIntroMulti = 8;

    public static final int typeCoupTitle = 9;

    public static final int typeCardCoup = 10;

    public static final int typeGuide = 11;

    public static final int typeNoMore = 12;

    public static final int typeNetwork = 13;

    public static final int typeWelfareCard = 14;

    public static final int typeScrollItem = 15;

    public static final int typeCardTopic = 16;

    public static final int typeCardRecordTool = 17;

    public static final int typeCardFetalStoryItem = 18;

    public static final int typeCardFetalStory = 19;

    public static final int typeCardOneSecond = 20;

    public static final int typeCardOneSecondItem = 21;

    public static final int typeCardTag = 22;

    public static final int typeInputGuide = 23;

    public static final int typeBlankView = 24;

    public static final int typeV79Card = 25;

    public static final int typeV79Foot = 26;

    public static final int typeVipSelectionCard = 27;

    public static final int typeVipSelectionItem = 28;

    public static final int typeCourseItem = 29;

    public static final int typeBabyInfoCard = 30;

    public static final int typeLive = 31;

    public static final int typeTopicItem = 32;

    public static final int typeEduAggregation = 33;

    public static final int typeEduGrowPlan = 34;

    public static final int typeIconItem = 35;

    public static final int typeCategory = 36;

    public static final int typeEduGameImage = 37;

    public static final int typeVipCategoryCard = 38;

    public static final int typeRecommendUser = 39;

    public static final int typeRecommendUserItem = 40;

    public static final int typeV726Card = 41;

    public static final int typeAIOneSecond = 42;

    public static boolean enabled;

    /**
     * Walks the list's on-screen rows through checkVisibleVideos with isScroll true and isVisible
     * false, so every video view found is stopped; the isScroll argument here is not passed on. A
     * null list only logs, and any exception is caught and printed.
     */
    public static void playVideosInListView(Context context, BaseRefreshListView baseRefreshListView, int visibleCount, int firstVisibleItem, boolean isScroll) {
        try {
            if (baseRefreshListView != null) {
                ListView lv = baseRefreshListView.getRefreshableView();
                if (lv != null) {
                    checkVisibleVideos(context, true, false, lv, visibleCount, firstVisibleItem);
                }
            } else {
                LogUtil.i(logTag, "mBaseRefreshListView is null");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as playVideosInListView but uses the adapter's item count as the number of children to
     * probe. getChildAt returns null for indexes past the attached rows, and checkVisibleVideos
     * skips those, so a count larger than the screen is harmless. Either argument being null only
     * logs.
     */
    public static void playVideosWithAdapter(Context context, BaseRefreshListView baseRefreshListView, BaseRefreshAdapter adapter, int firstVisibleItem, boolean isScroll) {
        try {
            if (baseRefreshListView != null && adapter != null) {
                ListView lv = baseRefreshListView.getRefreshableView();
                if (lv != null) {
                    checkVisibleVideos(context, true, false, lv, adapter.getCount(), firstVisibleItem);
                }
            } else {
                LogUtil.i(logTag, "mBaseRefreshListView is null");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 传递广告Source
     */
    private static void propagateAdSource(DyBaseData.PointData point, DyBaseData parentData, DyListData listData) {
        // Only for ad-sourced points with a non-empty child list: each child takes the parent's
        // source statistic so per-item events carry it. parentData must be non-null when this
        // branch runs.
        if (adType.equals(point.getSource()) && listData != null && Util.getCount(listData.getData()) > 0) {
            for (DyBaseData dyBaseData : listData.getData()) {
                dyBaseData.setCytSourceStatistic(parentData.getCytSourceStatistic());
            }
        }
    }

    /**
     * Reads the visible title text from the five subtypes that have one (the foot text for
     * DyFootData); a null title object or any other subtype gives null.
     */
    private static String getTitleText(DyBaseData dyBaseData) {
        if (dyBaseData instanceof DyIntroData) {
            return ((DyIntroData) dyBaseData).getTitle() != null ? ((DyIntroData) dyBaseData).getTitle().getText() : null;
        } else if (dyBaseData instanceof DyIntroMultiData) {
            return ((DyIntroMultiData) dyBaseData).getTitle() != null ? ((DyIntroMultiData) dyBaseData).getTitle().getText() : null;
        } else if (dyBaseData instanceof DyIntroLargeData) {
            return ((DyIntroLargeData) dyBaseData).getTitle() != null ? ((DyIntroLargeData) dyBaseData).getTitle().getText() : null;
        } else if (dyBaseData instanceof DyFootData) {
            return ((DyFootData) dyBaseData).getFootText() != null ? ((DyFootData) dyBaseData).getFootText().getText() : null;
        } else if (dyBaseData instanceof DyWelfareItemData) {
            return ((DyWelfareItemData) dyBaseData).getTitle() != null ? ((DyWelfareItemData) dyBaseData).getTitle().getText() : null;
        }

        return null;
    }

    /**
     * Returns the first background entry with the prefix removed, e.g. "color:#00AAFF" gives
     * "#00AAFF". Null data, a null or empty array, or a null first entry gives "". The result is
     * not checked as a colour.
     */
    public static String getBgColorText(BgData bgData) {
        String colorStr = "";
        try {
            if (bgData != null) {
                String[] colors = bgData.getBg();
                if (colors != null && colors.length > 0) {
                    colorStr = colors[0].replace(colorPrefix, "");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return colorStr;
    }

    /**
     * A gradient is built only when parseBgColors yields exactly two colours. One colour, three
     * colours or a parse failure returns null, so callers need a fallback. The radius is applied
     * only when positive; 0 keeps square corners.
     */
    public static GradientDrawable createBgGradientDrawable(BgData bgData, GradientDrawable.Orientation orientation, int radius) {
        int[] colors = parseBgColors(bgData);
        if (colors != null && colors.length == 2) {
            GradientDrawable drawable = new GradientDrawable(orientation, colors);
            if (radius > 0) {
                drawable.setCornerRadius(radius);
            }
            return drawable;
        }

        return null;
    }

    /**
     * Picks the identifier used as the statistics extra. For source "ad" it parses the skip
     * model's toUrl JSON with Gson and returns the sn field. For "id" it returns the item id, and
     * any other source gives null. source must not be null, because equals is called on it.
     */
    private static String getSkipSnOrId(final String source, final DyBaseData dyBaseData) {
        String sn = null;
        if (dyBaseData != null) {
            if (source.equals(adType)) {
                SkipModel skipModel = dyBaseData.getSkipModel();
                if (skipModel != null && !TextUtils.isEmpty(skipModel.getToUrl())) {
                    // toUrl is expected to hold a JSON object with an sn field; malformed JSON
                    // throws, and callers on this path catch it.
                    SkipModel.ToUrlInfo urlInfo = new Gson().fromJson(skipModel.getToUrl(), SkipModel.ToUrlInfo.class);
                    sn = urlInfo.getSn();
                }
            } else if (source.equals(idKey)) {
                sn = dyBaseData.getId();
            }
        }

        return sn;
    }

    /**
     * 构建广告统计信息
     */
    public static DyGioStsData buildGioStsData(SkipModel skipModel) {
        // Always returns an object, even when toUrl is missing or parsing fails, so callers can
        // set more fields on it. Fields filled before an exception keep their values.
        DyGioStsData dyGioSResultData = new DyGioStsData();
        try {
            if (skipModel != null && !TextUtils.isEmpty(skipModel.getToUrl())) {
                SkipModel.ToUrlInfo urlInfo = new Gson().fromJson(skipModel.getToUrl(), SkipModel.ToUrlInfo.class);
                if (urlInfo != null && !TextUtils.isEmpty(urlInfo.getSn())) {
                    // The serial number is read as colon-separated fields: index 4 is the
                    // material, 5 the ad id, 9 a URL-encoded title, and 3 is appended to that
                    // title to form the position. Index 1 selects the source label. A serial with
                    // fewer than ten fields throws out of range after some fields are set; the
                    // catch below absorbs it.
                    String[] sR = urlInfo.getSn().split(":");
                    dyGioSResultData.setMaterial(sR[4]);
                    String title = URLDecoder.decode(sR[9], "utf-8");
                    dyGioSResultData.setAdvertID(sR[5]);
                    dyGioSResultData.setAdvertposition(title + sR[3]);
                    // For example a field 1 of "2" parses to adSourceMall and picks that label. A
                    // value outside 0 to 5 matches no case and leaves the source empty.
                    int advertsourceType = Util.parseInt(sR[1]);
                    switch (advertsourceType) {
                        case adSourceOther:
                            dyGioSResultData.setAdvertsource("其他");
                            break;
                        case adSourceVip:
                            dyGioSResultData.setAdvertsource("会员");
                            break;
                        case adSourceMall:
                            dyGioSResultData.setAdvertsource("电商");
                            break;
                        case adSourceEdu:
                            dyGioSResultData.setAdvertsource("教育");
                            break;
                        case adSourceSales:
                            dyGioSResultData.setAdvertsource("销售");
                            break;
                        case adSourceOperation:
                            dyGioSResultData.setAdvertsource("运营");
                            break;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return dyGioSResultData;
    }


    /**
     * Starts from the serial-number fields, then sets the shown title and lets a non-empty curId
     * replace the ad id taken from the serial number; a null or empty curId keeps the parsed one.
     */
    private static DyGioStsData buildGioStsDataWithTitle(String title,String curId, SkipModel skipModel) {
        DyGioStsData dyGioStsData = buildGioStsData(skipModel);
        dyGioStsData.setAdverttitle(title);
        if(!TextUtils.isEmpty(curId)){
            dyGioStsData.setAdvertID(curId);
        }
        return dyGioStsData;
    }

    /**
     * Switch on a String, so a null name throws NullPointerException. Any unlisted name returns 0,
     * which createViewByType turns into a null view.
     */
    public static int getViewTypeByName(String typeName) {
        switch (typeName) {
            case bannerViewName:
                return typeBanner;

            case cardViewName:
                return typeCard;

            case cardBannerViewName:
                return typeCardBanner;

            case cardSignViewName:
                return typeSign;

            // Two names share one layout, so the pair maps to a single view type.
            case introViewName:
            case introView1Name:
                return typeSmallPicItem;

            case introLinkViewName:
                return typeIntroLink;

            case introView2Name:
                return typeIntroLarge;

            case introView3Name:
                return typeIntroMulti;

            case textViewName:
                return typeCoupTitle;

            case iconViewName:
                return typeCardTag;

            case coupViewName:
                return typeCardCoup;

            case guideViewName:
                return typeGuide;

            case bottomViewName:
                return typeNoMore;

            case networkViewName:
                return typeNetwork;

            case welfareViewName:
                return typeWelfareCard;

            case welfareItemViewName:
                return typeScrollItem;

            case pageCardBannerViewName:
                return typeCardTopic;

            case toolsThumbnailCardViewName:
                return typeCardRecordTool;

            case horizontalIconItemViewName:
                return typeCardFetalStoryItem;

            case toolsItemCardViewName:
                return typeCardFetalStory;

            case toolsOneCardViewName:
                return typeCardOneSecond;

            case imageViewName:
                return typeCardOneSecondItem;

            case exceptionViewName:
                return typeBlankView;

            case v79CardViewName:
                return typeV79Card;

            case v79FootViewName:
                return typeV79Foot;

            case vipSelectionViewName:
                return typeVipSelectionCard;

            case vipSelectionItemViewName:
                return typeVipSelectionItem;

            case inputGuideViewName:
                return typeInputGuide;

            case vipCourseViewName:
                return typeCourseItem;

            case babyViewName:
                return typeBabyInfoCard;

            case liveViewName:
                return typeLive;

            case topicItemViewName:
                return typeTopicItem;

            case eduAggregationCardViewName:
                return typeEduAggregation;

            case eduBannerViewName:
                return typeEduGrowPlan;

            case toolIconItemViewName:
                return typeIconItem;

            case titleWithIndViewName:
                return typeCategory;

            case eduGameImageViewName:
                return typeEduGameImage;

            case vipCategoryViewName:
                return typeVipCategoryCard;

            case followViewName:
                return typeRecommendUser;

            case introFollowerViewName:
                return typeRecommendUserItem;

            case v726CardViewName:
                return typeV726Card;

            default:
                return 0;

        }
    }

    /**
     * Converts every entry with Color.parseColor after stripping the prefix. The result has the
     * same length as the input. If any single entry is malformed, the whole call returns null
     * rather than a partial array, and null or empty input also gives null.
     */
    public static int[] parseBgColors(BgData bgData) {
        try {
            if (bgData != null) {
                String[] bg = bgData.getBg();
                if (bg != null && bg.length > 0) {
                    int[] bgColors = new int[bg.length];
                    for (int i = 0; i < bg.length; i++) {
                        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour;
                        // anything else throws IllegalArgumentException, caught below.
                        bgColors[i] = Color.parseColor(bg[i].replace(colorPrefix, ""));
                    }
                    return bgColors;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Instantiates the view class registered for a type number. Type 0 and any number without a
     * case return null, so the caller must handle a missing view.
     */
    public static View createViewByType(Context context, int type) {
        View view = null;
        switch (type) {
            case typeBanner:
                view = new DyBannerView(context);
                break;

            case typeCard:
                view = new DyCardView(context);
                break;

            case typeCardBanner:
                view = new DyCardBannerView(context);
                break;

            case typeSign:
                view = new DySignView(context);
                break;

            case typeSmallPicItem:
                view = new DySmallPicItemView(context);
                break;

            case typeIntroLink:
                view = new DyIntroLinkView(context);
                break;

            case typeIntroLarge:
                view = new DyIntroLargeView(context);
                break;

            case typeIntroMulti:
                view = new DyIntroMultiView(context);
                break;

            case typeCoupTitle:
                view = new DyCoupTitleView(context);
                break;

            case typeCardCoup:
                view = new DyCardCoupView(context);
                break;

            case typeGuide:
                view = new DyGuideView(context);
                break;

            case typeNoMore:
                view = new DyNoMoreView(context);
                break;

            case typeNetwork:
                view = new DyNetworkView(context);
                break;

            case typeWelfareCard:
                view = new DyWelfareCardView(context);
                break;

            case typeScrollItem:
                view = new DyScrollItemView(context);
                break;

            case typeCardTopic:
                view = new DyCardTopicView(context);
                break;

            case typeCardRecordTool:
                view = new DyCardRecordToolView(context);
                break;

            case typeCardFetalStoryItem:
                view = new DyCardFetalStoryItemView(context);
                break;

            case typeCardFetalStory:
                view = new DyCardFetalStoryView(context);
                break;

            case typeCardOneSecond:
                view = new DyCardOneSecondView(context);
                break;

            case typeCardOneSecondItem:
                view = new DyCardOneSecondItemView(context);
                break;

            case typeCardTag:
                view = new DyCardTagView(context);
                break;

            case typeInputGuide:
                view = new DyInputGuideView(context);
                break;

            // An empty placeholder View with no content.
            case typeBlankView:
                view = new View(context);
                break;

            case typeV79Card:
                view = new DyV79CardView(context);
                break;

            case typeV79Foot:
                view = new DyV79FootView(context);
                break;

            case typeVipSelectionCard:
                view = new DyVipSelectionCardView(context);
                break;

            case typeVipSelectionItem:
                view = new DyVipSelectionItemView(context);
                break;

            case typeCourseItem:
                view = new DyCourseItemView(context);
                break;

            case typeBabyInfoCard:
                view = new DyBabyInfoCardView(context);
                break;

            case typeLive:
                view = new DyLiveView(context);
                break;

            case typeTopicItem:
                view = new DyTopicItemView(context);
                break;

            case typeEduGrowPlan:
                view = new DyEduGrowPlanView(context);
                break;

            case typeIconItem:
                view = new DyIconItemView(context);
                break;

            case typeCategory:
                view = new DyCategoryView(context);
                break;

            case typeEduGameImage:
                view = new DyEduGameImageView(context);
                break;

            case typeVipCategoryCard:
                view = new DyVipCategoryCardView(context);
                break;

            case typeRecommendUser:
                view = new DyRecommendUserView(context);
                break;

            case typeRecommendUserItem:
                view = new DyRecommendUserItemView(context);
                break;

            case typeV726Card:
                view = new DyV726CardView(context);
                break;

            default:
                break;

        }

        return view;
    }


    /**
     * Returns page number page (0-based) of size pageSize. For size 10, page 2 and a 25-element
     * list, start 20, end 30 is clipped to 25, so elements 20 to 24 come back. subList results are
     * views backed by the given list, not copies. A null pageSize throws on unboxing.
     */
    public static <T> List<T> sublistByPage(Integer pageSize, int page, List<T> list) {
        int startIndex = page * pageSize;
        //结束 index
        int endIndex = startIndex + pageSize;
        //减少不必要的操作
        if (startIndex > list.size()) {
            return new ArrayList<>(0);
        }
        //end 不要超出边界
        if (endIndex > list.size()) {
            return list.subList(startIndex, list.size());
        }
        return list.subList(startIndex, endIndex);
    }

    /**
     * Plain factory: fills the three PointData fields and returns it, with no validation of null
     * values.
     */
    public static DyBaseData.PointData newPointData(String section, String source, String extra) {
        DyBaseData.PointData pointData = new DyBaseData.PointData();
        pointData.setSection(section);
        pointData.setSource(source);
        pointData.setExtra(extra);

        return pointData;
    }


    /**
     * Appends one space and puts the image span over that last character, so the drawable replaces
     * the space. For "Hi", the span covers index 2 to 3 and the text stays readable before it.
     */
    public static SpannableStringBuilder buildVerticalImageText(Context context, String text, int iconRes) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text + " ");
        VerticalImageSpan verticalImageSpan = new VerticalImageSpan(context, iconRes, DynamicDrawableSpan.ALIGN_BASELINE);
        ssb.setSpan(verticalImageSpan, ssb.length() - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }

    /**
     * 图片在行内垂直居中绘制
     */
    public static class VerticalImageSpan extends ImageSpan {

        /**
         * Loads the drawable from a resource id; the alignment is stored by ImageSpan, but the
         * draw override below ignores it.
         */
        public VerticalImageSpan(Context context, int resourceId, int verticalAlignment) {
            super(context, resourceId, verticalAlignment);
        }

        /**
         * Replaces ImageSpan's baseline or bottom placement with centring between the line's top
         * and bottom. The span's width still comes from ImageSpan's own measuring.
         */
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable imageB = getDrawable();
            // Half the spare height: with a line from top 0 to bottom 60 and a 40-pixel-tall
            // drawable (bounds starting at 0), amp is 10, so the image spans y 10 to 50.
            int amp = (bottom - top - imageB.getBounds().bottom) / 2;
            // save and restore keep the translation from affecting anything else drawn on this
            // canvas.
            canvas.save();
            canvas.translate(x, top + amp);
            imageB.draw(canvas);
            canvas.restore();

        }

        /**
         * Uses a caller-supplied drawable, which must already have bounds set, since draw reads
         * getBounds().bottom.
         */
        public VerticalImageSpan(Drawable d, int verticalAlignment) {
            super(d, verticalAlignment);
        }
    }

    /**
     * Builds a faint version of the first background colour by putting alpha 0x26 in front of it.
     * "color:#FF0000" becomes "#26FF0000", alpha 38 of 255. It returns 0, fully transparent, when
     * data is missing or the result fails to parse.
     */
    public static int parseBgColorWithAlpha(BgData bgData) {
        try {
            if (bgData != null) {
                String[] bg = bgData.getBg();
                if (bg != null && bg.length > 0) {
                    // Only "color:#" followed by six hex digits gains alpha this way. An entry
                    // already holding eight digits becomes ten and fails to parse, so 0 is
                    // returned. An entry without the prefix is parsed unchanged.
                    return Color.parseColor(bg[0].replace(colorPrefix + "#", "#26"));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Per-child counter kept in profile storage under "<childId>_<id>_count". It returns false
     * while fewer than three counts are stored. With isStatistics true each call also increments
     * it, so calls one to three return false and the fourth onward return true. With isStatistics
     * false the counter never moves.
     */
    public static boolean shouldShowCloseTip(String id, boolean isStatistics) {
        boolean result = true;
        String keyStr = UserInforUtil.getCurChildId() + "_" + id + "_count";
        int count = ProfileUtil.getKeyValueInt(keyStr);
        LogUtil.i(logTag, "close count [" + count + "]");
        if (count < 3) {
            if (isStatistics) {
                ProfileUtil.setKeyValue(keyStr, count + 1);
            }
            result = false;
        }

        return result;
    }

    /**
     * True at most once per calendar day per child and id, but only because isStatistics stores
     * today's timestamp. With isStatistics false it keeps returning true until some call records
     * the day. A stored value of 0 counts as a different day.
     */
    public static boolean shouldShowDailyOnce(String id, boolean isStatistics) {
        String keyStr = UserInforUtil.getCurChildId() + "_" + id;
        long ts = ProfileUtil.getKeyValueLong(keyStr);
        if (DateTimeUtil.isSameDay(ts, System.currentTimeMillis())) {
            return false;
        }

        if (isStatistics) {
            ProfileUtil.setKeyValue(keyStr, System.currentTimeMillis());
        }

        return true;
    }

    /**
     * Reading and recording happen together: the first call on a given day returns true and stores
     * now, and later calls that day return false.
     */
    public static boolean shouldShowBabyCardToday() {
        if (DateTimeUtil.isSameDay(ProfileUtil.getBabyCardUnfoldTs(), System.currentTimeMillis())) {
            return false;
        }
        ProfileUtil.setBabyCardUnfoldTs(System.currentTimeMillis());
        return true;
    }

    /** Cards closed by the user in this run, by card type. */
    private static final java.util.Map<String, Boolean> sClosedCards = new java.util.HashMap<>();

    /**
     * In-memory only: the map lives for the process, is not keyed by child, and a later put for
     * the same type overwrites the earlier value.
     */
    public static void setCardClosed(String type, boolean closed) {
        sClosedCards.put(type, closed);
    }

    /** Keeps the closed state of a card type for the current child. */
    public static void saveCardClosed(String type, boolean closed) {
        // Persists the state as 1 or 0 under "<childId>_<type>_closed", so each child keeps its
        // own value, unlike the in-memory map above.
        ProfileUtil.setKeyValue(UserInforUtil.getCurChildId() + "_" + type + "_closed", closed ? 1 : 0);
    }

    /**
     * Decides for one list row whether its video plays or stops. tag is the row's adapter
     * position. A null video view returns at once, and any exception is caught and printed.
     */
    public static void handleVideoVisibility(Context context, DyFeedVideoView dyFeedVideoView, int tag, boolean isScroll, boolean isVisible, AbsListView absListView, int visibleCount, int firstVisibleItem) {
        if (dyFeedVideoView == null) {
            return;
        }

        try {
            LogUtil.i(logTag, "position [" + tag + "]  firstVisibleItem [" + firstVisibleItem + "] LastVisibleItem [ " + absListView.getLastVisiblePosition() + " ] mVisibleCount [" + visibleCount + "]");

            if (!isVisible) { // 停止播放
                // Hidden rows are stopped when scrolling, or when the row's position is past the
                // list's live first visible position. Otherwise only an error is logged, leaving
                // the first row's video untouched.
                if (isScroll || tag >= absListView.getFirstVisiblePosition() + 1) {  //增加这一层判断预防条目被移除
                    dyFeedVideoView.stop();
                    LogUtil.d(logTag, " video stop");
                } else {
                    LogUtil.d(logTag, "video stop error");
                }
            } else { //开始播放
                // For integers this holds only when tag equals firstVisibleItem, so at most the
                // topmost visible row starts a video.
                if (tag >= firstVisibleItem && tag < firstVisibleItem + 1) {
                    // Autoplay needs an active Wi-Fi connection; an already playing video is left
                    // alone rather than restarted.
                    if (Util.isWifiActive(context)) {
                        if (!dyFeedVideoView.isPlayer()) {
                            LogUtil.d("videoDebug", "has video start");
                            dyFeedVideoView.start();
                        } else {
                            LogUtil.d(logTag, "has video player");
                        }
                    } else {
                        // Off Wi-Fi a video that is not playing gets stop called; one that is
                        // already playing keeps playing.
                        if (!dyFeedVideoView.isPlayer()) {
                            dyFeedVideoView.stop();
                            LogUtil.d(logTag, "4G video stop");
                        }
                    }
                } else {
                    dyFeedVideoView.stop();
                    LogUtil.d(logTag, "no visibleArea need stop");
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans child indexes 0 to visibleCount-1 of the list. It takes the video from a
     * DyCardCoupView row directly, or else looks for a view with id card_video_content_layout
     * inside the row. A missing child or missing video view is skipped.
     */
    public static void checkVisibleVideos(Context context, boolean isScroll, boolean isVisible, AbsListView absListView, int visibleCount, int firstVisibleItem) {
        try {
            LogUtil.i(logTag, " visibleItemCount [" + visibleCount + "]");
            for (int m = 0; m < visibleCount; m++) {
                if (absListView != null && absListView.getChildAt(m) != null) {
                    int tag;
                    DyFeedVideoView dyFeedVideoView = null;
                    View view = absListView.getChildAt(m);
                    // Coupon rows expose their video through getVideoView and carry the position
                    // tag on the row itself; other rows carry it on the video view.
                    if (absListView.getChildAt(m) instanceof DyCardCoupView) {
                        DyCardCoupView dyCardCoupView = (DyCardCoupView) absListView.getChildAt(m);
                        if (dyCardCoupView != null) {
                            dyFeedVideoView = dyCardCoupView.getVideoView();
                            // The tag must be an Integer position set by the adapter. A missing or
                            // other-typed tag throws, and the single catch below then ends the
                            // whole scan, so later rows are not checked.
                            tag = (Integer) dyCardCoupView.getTag();
                            handleVideoVisibility(context, dyFeedVideoView, tag, isScroll, isVisible, absListView, visibleCount, firstVisibleItem);
                        }
                    } else {
                        dyFeedVideoView = view.findViewById(R.id.card_video_content_layout);
                        if (dyFeedVideoView != null) {
                            tag = (Integer) dyFeedVideoView.getTag();
                            handleVideoVisibility(context, dyFeedVideoView, tag, isScroll, isVisible, absListView, visibleCount, firstVisibleItem);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports only a list holding exactly one item, with position "0". Empty lists and lists of
     * two or more send nothing.
     */
    private static void statisticsSingleItem(Context context, int section, final String defaultSection, final String action, final String defaultSource, DyListData dyListData) {
        if (Util.getCount(dyListData.getData()) == 1) {
            StatisticsUtil.onOurEvent(context, section, defaultSection, action, "0", getSkipSnOrId(defaultSource, dyListData.getData().get(0)));
        }
    }

    /**
     * One event per item, with the index as position. A trace on an item switches section and
     * source for it and every later item until another trace appears. For example, A with no
     * trace, then B with trace section s1 and source id, then C with none: A uses the defaults and
     * B and C use s1 with id lookup.
     */
    private static void statisticsListItems(Context context, int section, final String defaultSection, final String action, final String defaultSource, DyListData dyListData) {
        if (Util.getCount(dyListData.getData()) > 0) {
            List<DyBaseData> list = dyListData.getData();
            // 条目带有自身点位时沿用到后续条目
            String statisticsSection = defaultSection;
            String statisticsSource = defaultSource;
            for(int i = 0; i < list.size(); i++) {
                DyBaseData dyBaseData = list.get(i);
                if (dyBaseData.getTrace() != null) {
                    statisticsSource = dyBaseData.getTrace().getSource();
                    statisticsSection = dyBaseData.getTrace().getSection();
                }
                StatisticsUtil.onOurEvent(context, section, statisticsSection, action, String.valueOf(i), getSkipSnOrId(statisticsSource, dyBaseData));
            }
        }
    }

    /**
     * Sends one statistics event or, for container cards with a non-null child list, one event per
     * child and returns early. Leaf types put their skip serial number or id into extra. A
     * container whose list is null falls through to a single event with an empty extra. Null data
     * or point data sends nothing.
     */
    public static void statisticsExposureOrClick(Context context, int type, int position, DyBaseData.PointData pointData, DyBaseData dyBaseData) {
        if (dyBaseData == null || pointData == null) {
            return;
        }

        try {
            String defaultSection = pointData.getSection();
            // Only statisticsTypeShow maps to the exposure label; any other type becomes a click.
            String defaultAction = type == statisticsTypeShow ? "曝光" : "点击";
            String positionText = String.valueOf(position);
            String extra = "";
            if (dyBaseData instanceof DyBannerData) {
                if (((DyBannerData) dyBaseData).getList() != null) {
                    propagateAdSource(pointData, dyBaseData, ((DyBannerData) dyBaseData).getList());
                    // Banner containers report only when they hold exactly one item; the children
                    // first receive the parent's ad source. The number 10 is passed unchanged to
                    // every onOurEvent call in this method.
                    statisticsSingleItem(context, 10, defaultSection, defaultAction, pointData.getSource(), ((DyBannerData) dyBaseData).getList());
                    return;
                }
            } else if (dyBaseData instanceof DyCardData) {
                if (((DyCardData) dyBaseData).getList() != null) {
                    statisticsListItems(context, 10, defaultSection, defaultAction, pointData.getSource(), ((DyCardData) dyBaseData).getList());
                    return;
                }
            } else if (dyBaseData instanceof DyCardPageData) { // 分页
                if (((DyCardPageData) dyBaseData).getList() != null) {
                    statisticsListItems(context, 10, defaultSection, defaultAction, pointData.getSource(), ((DyCardPageData) dyBaseData).getList());
                    return;
                }
            } else if (dyBaseData instanceof DyCardBannerData) { // 卡券Banner
                DyCardBannerData dyCardBannerData = (DyCardBannerData) dyBaseData;
                if (dyCardBannerData.getBanner() != null) {
                    // The banner part is always reported as an exposure at position 0 under its
                    // own trace, whatever type was asked for. A null trace makes the recursive
                    // call return without sending.
                    statisticsExposureOrClick(context, statisticsTypeShow, 0, dyCardBannerData.getBanner().getTrace(), dyCardBannerData.getBanner());
                }
                if (dyCardBannerData.getList() != null) {
                    propagateAdSource(pointData, dyBaseData, dyCardBannerData.getList());
                    statisticsListItems(context, 10, defaultSection, defaultAction, pointData.getSource(), ((DyCardBannerData) dyBaseData).getList());
                    return;
                }
            } else if (dyBaseData instanceof DyCardSignData) { // 签到
                extra = getSkipSnOrId(pointData.getSource(), (DyCardSignData) dyBaseData);
            } else if (dyBaseData instanceof DyCoupData) {
                DyCoupData coupData = (DyCoupData) dyBaseData;
                // Coupon items use "<time>_<sort>" instead of the list position.
                positionText = coupData.getTime() + "_" + coupData.getSort();
                extra = getSkipSnOrId(pointData.getSource(), coupData);
            } else if (dyBaseData instanceof DyIntroData) {
                extra = getSkipSnOrId(pointData.getSource(), (DyIntroData) dyBaseData);
            } else if (dyBaseData instanceof DyIntroMultiData) {
                extra = getSkipSnOrId(pointData.getSource(), (DyIntroMultiData) dyBaseData);
            } else if (dyBaseData instanceof DyIntroLargeData) {
                extra = getSkipSnOrId(pointData.getSource(), (DyIntroLargeData) dyBaseData);
            } else if (dyBaseData instanceof DyImageTagData) {
                extra = getSkipSnOrId(pointData.getSource(), (DyImageTagData) dyBaseData);
            } else if (dyBaseData instanceof DyIntroLinkData) {
                extra = getSkipSnOrId(pointData.getSource(), (DyIntroLinkData) dyBaseData);
            } else if (dyBaseData instanceof DyFootData) {
                extra = getSkipSnOrId(pointData.getSource(), (DyFootData) dyBaseData);
            } else if (dyBaseData instanceof DyWelfareData) {
                if (((DyWelfareData) dyBaseData).getList() != null) {
                    propagateAdSource(pointData, dyBaseData, ((DyWelfareData) dyBaseData).getList());
                    statisticsListItems(context, 10, defaultSection, defaultAction, pointData.getSource(), ((DyWelfareData) dyBaseData).getList());
                    return;
                }
            } else if (dyBaseData instanceof DyV79CardData) {
                if (((DyV79CardData) dyBaseData).getList() != null) {
                    statisticsListItems(context, 10, defaultSection, defaultAction, pointData.getSource(), ((DyV79CardData) dyBaseData).getList());
                    return;
                }
            } else if (dyBaseData instanceof DyCourseItemData) {
                extra = getSkipSnOrId(pointData.getSource(), (DyCourseItemData) dyBaseData);
            } else if (dyBaseData instanceof DyVipCategoryItemData) {
                if (((DyVipCategoryItemData) dyBaseData).getList() != null) {
                    statisticsListItems(context, 10, defaultSection, defaultAction, pointData.getSource(), ((DyVipCategoryItemData) dyBaseData).getList());
                    return;
                }
            }

            // Reached by leaf types, by containers with a null list, and by unknown subtypes;
            // unknown ones send with extra "".
            StatisticsUtil.onOurEvent(context, 10, defaultSection, defaultAction, positionText, extra);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Click shortcut fixed at position 0; the type is still passed through, so a show type here
     * reports an exposure.
     */
    public static void statisticsClick(Context context, int type, DyBaseData.PointData pointData, DyBaseData dyBaseData) {
        statisticsExposureOrClick(context, type, 0, pointData, dyBaseData);
    }

    /**
     * Sends the named analytics event with parameters chosen first by the point's source and then
     * by the data subtype. Ad-sourced data goes through the serial-number fields of
     * buildGioStsData. Id-sourced data sends key and value pairs. An empty event name, null point
     * or empty source returns at once. No exception handling here; sendPositionStatistics wraps
     * its call.
     */
    public static void sendGioEvent(String gioEvent, DyBaseData.PointData point, int position, DyBaseData parentData) {
        if (TextUtils.isEmpty(gioEvent) || point == null || TextUtils.isEmpty(point.getSource())) {
            return;
        }
        // Ad branch: each intro or foot subtype supplies its title and id, so the shown title and
        // the item id override the serial-number values.
        if (point.getSource().equals(DyHelper.adType)) {
            if (parentData instanceof DyIntroData) {
                String title = null;
                DyIntroData dyIntroData = ((DyIntroData) (parentData));
                if (dyIntroData.getTitle() != null) {
                    title = dyIntroData.getTitle().getText();
                }
                DyGioStsData dyGioSResultData = buildGioStsDataWithTitle(title,dyIntroData.getId() ,dyIntroData.getSkipModel());
                if (dyGioSResultData != null) {
                    dyGioSResultData.setEventName(gioEvent);
                    // Only this event adds a type, taken from the extra that
                    // sendPositionStatistics wrote for knowledge sections.
                    if ("home_todayKnowledge".equals(gioEvent)) {
                        dyGioSResultData.setType(dyIntroData.getExtra());
                    }
                    StatisticsUtil.onGioHomeRecEvent(dyGioSResultData);
                }
            } else if (parentData instanceof DyIntroMultiData) {
                String title = null;
                DyIntroMultiData dyIntroMultiData = ((DyIntroMultiData) (parentData));
                if (dyIntroMultiData.getTitle() != null) {
                    title = dyIntroMultiData.getTitle().getText();
                }
                DyGioStsData dyGioSResultData = buildGioStsDataWithTitle(title,dyIntroMultiData.getId() ,dyIntroMultiData.getSkipModel());
                if (dyGioSResultData != null) {
                    dyGioSResultData.setEventName(gioEvent);
                    StatisticsUtil.onGioHomeRecEvent(dyGioSResultData);
                }
            } else if (parentData instanceof DyIntroLargeData) {
                String title = null;
                DyIntroLargeData dyIntroLargeData = ((DyIntroLargeData) (parentData));
                if (dyIntroLargeData.getTitle() != null) {
                    title = dyIntroLargeData.getTitle().getText();
                }
                DyGioStsData dyGioSResultData = buildGioStsDataWithTitle(title,dyIntroLargeData.getId() ,dyIntroLargeData.getSkipModel());
                if (dyGioSResultData != null) {
                    dyGioSResultData.setEventName(gioEvent);
                    StatisticsUtil.onGioHomeRecEvent(dyGioSResultData);
                }
            } else if (parentData instanceof DyFootData) {
                String title = null;
                DyFootData dyFootData = ((DyFootData) (parentData));
                if (dyFootData.getFootText() != null) {
                    title = dyFootData.getFootText().getText();
                }
                DyGioStsData dyGioSResultData = buildGioStsDataWithTitle(title,dyFootData.getId() ,dyFootData.getSkipModel());

                if (dyGioSResultData != null) {
                    dyGioSResultData.setEventName(gioEvent);
                    StatisticsUtil.onGioHomeRecEvent(dyGioSResultData);
                }
            } else if (parentData instanceof DyTextData) {
                // Text items in the ad branch send only the event name, with no ad fields.
                DyGioStsData dyGioSResultData = new DyGioStsData();
                dyGioSResultData.setEventName(gioEvent);
                StatisticsUtil.onGioHomeRecEvent(dyGioSResultData);
            }

        } else if (point.getSource().equals(DyHelper.idKey)) {
            // Id branch: plain key and value pairs. Intro items send parameters only for the three
            // event names below; any other name sends nothing.
            if (parentData instanceof DyIntroData) {
                DyIntroData dyIntroData = (DyIntroData) parentData;
                String id = dyIntroData.getId();
                String title = dyIntroData.getTitle() != null ? dyIntroData.getTitle().getText() : "";
                String type = dyIntroData.getExtra();
                switch (gioEvent) {
                    case "home_todayKnowledge":
                        StatisticsUtil.onGioEvent(gioEvent, "knowledgetitle", title, "knowledgeID", id, "position", String.valueOf(position), "type", type, "includevideo", "否");
                        break;

                    case "home_todayKnow_vip":
                        StatisticsUtil.onGioEvent(gioEvent, "knowledgeTitle_var", title, "position", String.valueOf(position));
                        break;

                    case "home_audiozone":
                        StatisticsUtil.onGioEvent(gioEvent, "knowledgeTitle_var", title, "position", String.valueOf(position), "contentID", id);
                        break;

                }
            } else if (parentData instanceof DyTopicItemData) {
                DyTopicItemData topicItemData = (DyTopicItemData) parentData;
                String title = topicItemData.getTitle() != null && !TextUtils.isEmpty(topicItemData.getTitle().getText()) ?
                        topicItemData.getTitle().getText().replace(" ", "") : "";
                // Spaces are removed from the topic title and the position is shown 1-based, so
                // position 0 is sent as 第1位.
                StatisticsUtil.onGioEvent(gioEvent, "topictitle", title, "position", "第" + (position + 1) + "位");
            } else if (parentData instanceof DyTextData || parentData instanceof DyCardWithTitleInd) {
                final String section = point.getSection();
                // Switch on the section, so a null section throws. Growth-plan and training
                // sections add position text, right-corner 1 and right-corner 2 respectively. The
                // right-list-more section sends only the extra, and any other section sends just
                // the event name.
                switch (section) {
                    case eduTrainingType:
                    case DyHelper.eduGrowthPlanType:
                        String text = parentData instanceof DyCardWithTitleInd ?
                                ((DyCardWithTitleInd) parentData).getMore().getText() : ((DyTextData) parentData).getText();
                        StatisticsUtil.onGioEvent(gioEvent, "adverttitle", text,
                                "position", "右上角" + (point.getSection().equals(DyHelper.eduGrowthPlanType) ? 1 : 2), "type", point.getExtra());
                        break;

                    case DyHelper.vipCategoryRightListMoreType:
                        StatisticsUtil.onGioEvent(gioEvent, "type", point.getExtra());
                        break;

                    default:
                        StatisticsUtil.onGioEvent(gioEvent);
                        break;
                }
            } else if (parentData instanceof DyIntroLargeData) {
                final String section = point.getSection();
                DyIntroLargeData dyIntroLargeData = (DyIntroLargeData) parentData;
                String title = dyIntroLargeData.getTitle() != null ? dyIntroLargeData.getTitle().getText() : "";
                // Large intro items send only for the listed sections; the edu-banner case labels
                // the slot without adding 1, unlike the game-image case below, which adds 1.
                if (TextUtils.equals(section, DyHelper.prenatalType)
                        || TextUtils.equals(section, DyHelper.feedingType)
                        || TextUtils.equals(section, DyHelper.oneSecondType)) {
                    StatisticsUtil.onGioEvent(gioEvent, "inducetype", title, "inducetitle", dyIntroLargeData.getExtra());
                } else if (TextUtils.equals(section, coupTagsType)) {
                    StatisticsUtil.onGioEvent(gioEvent, "meautitle", title);
                } else if (TextUtils.equals(section, eduTodayRecommendType)) {
                    StatisticsUtil.onGioEvent(gioEvent, "adverttitle", title,
                            "position", dyIntroLargeData.getStyle(), "type", point.getExtra());
                } else if (TextUtils.equals(section, eduGrowthPlanType)) {
                    StatisticsUtil.onGioEvent(gioEvent, "adverttitle", title,
                            "position", "广告位" + position, "type", point.getExtra());
                } else if (TextUtils.equals(section, eduBannerType)) {
                    StatisticsUtil.onGioEvent(gioEvent, "adverttitle", title,
                            "position", "游戏位" + position, "type", point.getExtra());
                }

            } else if (parentData instanceof DyCourseItemData) {
                DyCourseItemData dyCourseItemData = (DyCourseItemData) parentData;
                StatisticsUtil.onGioEvent(gioEvent, "knowledgeTitle_var", dyCourseItemData.getTitle() != null ? dyCourseItemData.getTitle().getText() : "", "position", String.valueOf(position));
            } else if (parentData instanceof DyV79FootData) {
                if (DyHelper.eduGrowthPlanType.equals(point.getSection())) {
                    StatisticsUtil.onGioEvent(gioEvent, "adverttitle", ((DyV79FootData) parentData).getFootText().getText(), "position", "更多按钮", "type", "已购");
                } else {
                    StatisticsUtil.onGioEvent(gioEvent);
                }
            } else if (parentData instanceof DyLiveData) {
                DyLiveData dyLiveData = (DyLiveData) parentData;
                StatisticsUtil.onGioEvent(gioEvent, "contentID", dyLiveData.getId(),
                        "contenttitle", dyLiveData.getValue() != null && Util.isNotEmpty(dyLiveData.getValue().getText()) ?
                                dyLiveData.getValue().getText() : "",
                        "type", dyLiveData.isLiveRun() ? "直播" : "预告");
            } else if (parentData instanceof DyImageTagData) {
                if (TextUtils.equals(point.getSection(), DyHelper.eduGrowthPlanType)) {
                    StatisticsUtil.onGioEvent(gioEvent, "adverttitle", "", "position", "广告位" + position, "type", "试听");
                }
            } else if (parentData instanceof DyEduGameImageData) {
                if (TextUtils.equals(point.getSection(), DyHelper.eduBannerType)) {
                    DyEduGameImageData dyEduGameImageData = (DyEduGameImageData) parentData;
                    StatisticsUtil.onGioEvent(gioEvent, "adverttitle", dyEduGameImageData != null && dyEduGameImageData.getTitle() != null ? dyEduGameImageData.getTitle().getText() : "", "position", "游戏位" + (position + 1), "type", "试听");
                }
            } else if (parentData instanceof DyVipCategoryItemData) {
                DyVipCategoryItemData dyVipCategoryItemData = (DyVipCategoryItemData) parentData;
                String title = dyVipCategoryItemData.getTitle() != null ? dyVipCategoryItemData.getTitle().getText() : "";
                // Position is sent 1-based here as a number, not as text.
                StatisticsUtil.onGioEvent(gioEvent, "position", position + 1, "type", title);
            }
        }
    }

    /**
     * Sends the doctor-knowledge banner show or click event, and only when field 5 of the serial
     * number equals vcourseType. A type other than show or click sends nothing. A serial number
     * with fewer than six fields or malformed JSON throws and is caught.
     */
    public static void sendKnowledgeBannerGio(int type, SkipModel skipModel) {
        if (skipModel == null) {
            return;
        }
        try {
            SkipModel.ToUrlInfo toUrlInfo = new Gson().fromJson(skipModel.getToUrl(), SkipModel.ToUrlInfo.class);
            if (toUrlInfo != null) {
                String sn = toUrlInfo.getSn();
                if (!TextUtils.isEmpty(sn)) {
                    String[] sns = sn.split(":");
                    if (TextUtils.equals(vcourseType, sns[5])) {
                        if (type == statisticsTypeShow) {
                            StatisticsUtil.onGioEvent("doctorKnowledgeBanner_show");
                        } else if (type == statisticsTypeClick) {
                            StatisticsUtil.onGioEvent("doctorKnowledgeBanner_click");
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Click entry point for a tapped item. The switches choose an event text and an analytics
     * event name by subtype and section, then report the click to statistics. position arrives
     * 0-based and is shifted to 1-based only for the event text; the analytics and statistics
     * calls get the original value back.
     */
    public static void sendPositionStatistics(Context context, int position, DyBaseData.PointData pointData, DyBaseData dyBaseData) {
        // For example, a tap at index 0 in the hot section builds text ending in 1点击 while
        // sendGioEvent and statisticsExposureOrClick receive 0.
        position += 1;

        if (dyBaseData == null || pointData == null) {
            return;
        }

        try {
            String event = null;
            String gioEvent = null;
            if (dyBaseData instanceof DyIntroData) {
                // These switches are on a String, so a null section throws; the outer catch then
                // stops everything, and no event, analytics or statistics call is made.
                switch (pointData.getSection()) {
                    case DyHelper.hotType:
                        gioEvent = "home_hotspot";
                        event = EventContants.getEventPrefix() + "今日热点" + position + "点击";
                        break;

                    case DyHelper.vipType:
                        gioEvent = "home_vipzone";
                        event = "会员专区位置" + position + "点击";
                        break;

                    case DyHelper.knowledgeType:
                        // The extra written here is what sendGioEvent later sends as the type for
                        // home_todayKnowledge, so it must be set before that call below.
                        dyBaseData.setExtra("普通月龄日知识");
                        event = "每日知识位置" + position + "点击";
                        gioEvent = "home_todayKnowledge";
                        break;

                    case DyHelper.eduType:
                        gioEvent = "home_eduzone";
                        event = "教育专区位置" + position + "点击";
                        break;

                    case DyHelper.mallType:
                        event = "电商专区位置" + position + "点击";
                        gioEvent = "home_mallzone";
                        break;

                    case DyHelper.focusKnowledgeType:
                        dyBaseData.setExtra("固定日知识");
                        event = "育儿关注固定日位置" + position + "点击";
                        gioEvent = "home_todayKnowledge";
                        break;

                    case DyHelper.knowledgeVoceType:
                        gioEvent = "home_todayKnow_vip";
                        break;

                    case DyHelper.choiceVipType:
                    case DyHelper.benefitsVipType:
                        gioEvent = "home_audiozone";
                        event = "会员专区位置" + position + "点击";
                        break;

                    case DyHelper.focusAdType:
                        gioEvent = "home_Theme_ad";
                        break;

                    case DyHelper.knowledgeTophatType:
                        dyBaseData.setExtra("置顶固定日");
                        event = "每日知识位置" + position + "点击";
                        gioEvent = "home_todayKnowledge";
                        break;

                    case DyHelper.knowledgeBusinessAdType:
                        dyBaseData.setExtra("运营位");
                        event = "每日知识位置" + position + "点击";
                        gioEvent = "home_todayKnowledge";
                        break;

                    case DyHelper.vipCategoryType:
                        gioEvent = "home_vipThemecontent";
                        break;
                }
            } else if (dyBaseData instanceof DyImageTagData) {
                switch (pointData.getSection()) {
                    case DyHelper.bannerType:
                        event = "banner点击";
                        break;

                    case DyHelper.topicBannerType:
                        event = "话题推荐banner点击";
                        break;

                    case DyHelper.eduGrowthPlanType:
                        event = "训练营banner点击";
                        gioEvent = "jrcz_home_edu_click";
                        break;
                }
            } else if (dyBaseData instanceof DyIntroMultiData) {
                event = "电商专区位置" + position + "点击";
                gioEvent = "home_mallzone";
            } else if (dyBaseData instanceof DyIntroLargeData) {
                switch (pointData.getSection()) {
                    case DyHelper.mallType:
                        event = "电商专区位置" + position + "点击";
                        gioEvent = "home_mallzone";
                        break;

                    case DyHelper.prenatalType:
                    case DyHelper.feedingType:
                    case DyHelper.oneSecondType:
                        gioEvent = "home_induce_tool";
                        break;

                    case DyHelper.coupTagsType:
                        event = "feed流妙招分类点击";
                        gioEvent = "home_feed_meau";
                        break;

                    case DyHelper.eduBannerType:
                    case DyHelper.eduTodayRecommendType:
                        gioEvent = "jrcz_home_edu_click";
                        break;
                }
            } else if (dyBaseData instanceof DyTextData || dyBaseData instanceof DyCardWithTitleInd) {
                switch (pointData.getSection()) {
                    case DyHelper.vipType:
                        event = "会员专区右上角点击";
                        gioEvent = "home_vipzonemore";
                        break;

                    case DyHelper.eduType:
                        event = "教育专区右上角点击";
                        gioEvent = "home_eduzonemore";
                        break;

                    case DyHelper.mallType:
                        event = "电商专区右上角点击";
                        gioEvent = "home_enter_mall";
                        break;

                    case DyHelper.knowledgeType:
                        event = "查看更多知识点击";
                        gioEvent = "moreKnowledge_click";
                        break;

                    case DyHelper.benefitsVipType:
                        gioEvent = "Todaywelfaremore_click";
                        break;

                    case DyHelper.topicType: // 话题卡片右上角
                        event = "话题广场点击";
                        break;

                    case DyHelper.courseType:
                        gioEvent = "home_mycourse";
                        event = "我的课程入口点击";
                        break;

                    case DyHelper.choiceVipType:
                        event = "会员专区右上角点击";
                        gioEvent = "home_audiomore";
                        break;

                    case DyHelper.eduGrowthPlanType:
                    case DyHelper.eduTrainingType:
                        event = "今日成长模块右上角点击";
                        gioEvent = "jrcz_home_edu_click";
                        break;

                    case DyHelper.vipCategoryLeftListMoreType:
                        gioEvent = "home_vipThememore";
                        // The caller's PointData is changed in place, so this call's later
                        // analytics and statistics, and any later use of the same object, see
                        // vipCategoryType instead of the original section.
                        pointData.setSection(DyHelper.vipCategoryType);
                        break;

                    case DyHelper.vipCategoryRightListMoreType:
                        gioEvent = "home_Themecontentmore";
                        pointData.setSection(DyHelper.vipCategoryType);
                        break;
                }
            } else if (dyBaseData instanceof DyFootData) {
                switch (pointData.getSection()) {
                    case DyHelper.vipType:
                    case DyHelper.choiceVipFootType:
                        event = "会员专区底部条点击";
                        gioEvent = "home_vipzone";
                        break;
                    case DyHelper.eduType:
                        event = "教育专区底部条点击";
                        break;
                }
            } else if (dyBaseData instanceof DyTopicItemData) {
                event = "话题单条点击";
                gioEvent = "home_topic";
            } else if (dyBaseData instanceof DyWelfareItemData) {
                gioEvent = "Todaywelfaremore_click";
            } else if (dyBaseData instanceof DyRefTextLinkData) {
                switch (pointData.getSection()) {
                    case DyHelper.topicType:
                        event = "妙招话题标签点击";
                        break;

                    case DyHelper.knowledgeType:
                        event = "妙招知识标题点击";
                        break;
                }
            } else if (dyBaseData instanceof DyCourseItemData) {
                gioEvent = "home_coursezone";
                event = "精品课程推荐" + position + "点击";
            } else if (dyBaseData instanceof DyV79FootData) {
                switch (pointData.getSection()) {
                    case DyHelper.courseType:
                        event = "全部课程点击";
                        gioEvent = "home_allcourse";
                        break;
                    case DyHelper.eduGrowthPlanType:
                        gioEvent = "jrcz_home_edu_click";
                        break;
                }
            } else if (dyBaseData instanceof DyLiveData) {
                event = "首页直播入口点击";
                gioEvent = "home_live_enter";
            } else if (dyBaseData instanceof DyEduGameImageData) {
                gioEvent = "jrcz_home_edu_click";
            } else if (dyBaseData instanceof DyVipCategoryItemData) {
                gioEvent = "home_vipThemetitle";
                pointData.setSection(DyHelper.vipCategoryType);
            }


            // Order: plain event when a text was set, then the analytics event when a name was
            // set, then the click statistics, which is sent for every subtype even when both names
            // stayed null.
            if (!TextUtils.isEmpty(event)) {
                StatisticsUtil.onEvent(context, EventContants.getHomeEventId(), event);
            }

            if (!TextUtils.isEmpty(gioEvent)) {
                sendGioEvent(gioEvent, pointData, position - 1, dyBaseData);
            }

            statisticsExposureOrClick(context, statisticsTypeClick, position - 1, pointData, dyBaseData);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the first background colour as the text colour; a null view, or a value not starting
     * with "#", leaves the colour unchanged.
     */
    public static void setTextColorFromBg(TextView tv, BgData bgData){
        String color = getBgColorText(bgData);
        if(tv != null && color.startsWith("#")){
            try{
                // A malformed hex value throws inside parseColor; the catch keeps the old colour.
                tv.setTextColor(Color.parseColor(color));
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
    }
}
