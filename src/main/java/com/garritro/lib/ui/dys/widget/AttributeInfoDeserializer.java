/*
 * Turns a JSON object into the DyBaseData subclass chosen by its "type" string. Gson calls
 * deserialize for each DyBaseData value, which reads "type" and looks it up in a static map shared
 * by all instances. It then parses the whole element into the mapped class through
 * JsonUtil.fromJson. Several type names share one class, so the resulting class alone does not
 * show which name was sent. A type missing from the map, including an absent "type", yields a bare
 * DyBaseData marked "exceptionView" rather than an error.
 */
package com.garritro.lib.ui.dys.widget;

import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyButtonData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.dys.model.group.DyAddressData;
import com.garritro.lib.ui.dys.model.group.DyBabyInfoData;
import com.garritro.lib.ui.dys.model.group.DyBannerData;
import com.garritro.lib.ui.dys.model.group.DyCardBannerData;
import com.garritro.lib.ui.dys.model.group.DyCardCloseToolData;
import com.garritro.lib.ui.dys.model.group.DyCardData;
import com.garritro.lib.ui.dys.model.group.DyCardPageData;
import com.garritro.lib.ui.dys.model.group.DyCardSignData;
import com.garritro.lib.ui.dys.model.group.DyCardWithTitleInd;
import com.garritro.lib.ui.dys.model.group.DyCoupData;
import com.garritro.lib.ui.dys.model.group.DyCoupInputData;
import com.garritro.lib.ui.dys.model.group.DyCoupRecommendData;
import com.garritro.lib.ui.dys.model.group.DyCoupTextData;
import com.garritro.lib.ui.dys.model.group.DyCourseItemData;
import com.garritro.lib.ui.dys.model.group.DyEduGameImageData;
import com.garritro.lib.ui.dys.model.group.DyFollowData;
import com.garritro.lib.ui.dys.model.group.DyFollowItemData;
import com.garritro.lib.ui.dys.model.group.DyFootData;
import com.garritro.lib.ui.dys.model.group.DyGuideData;
import com.garritro.lib.ui.dys.model.group.DyImageTagData;
import com.garritro.lib.ui.dys.model.group.DyInd;
import com.garritro.lib.ui.dys.model.group.DyIntroData;
import com.garritro.lib.ui.dys.model.group.DyIntroFeedsData;
import com.garritro.lib.ui.dys.model.group.DyIntroLargeData;
import com.garritro.lib.ui.dys.model.group.DyIntroLinkData;
import com.garritro.lib.ui.dys.model.group.DyIntroLiveData;
import com.garritro.lib.ui.dys.model.group.DyIntroMultiData;
import com.garritro.lib.ui.dys.model.group.DyLiveData;
import com.garritro.lib.ui.dys.model.group.DyMemberInfoData;
import com.garritro.lib.ui.dys.model.group.DyNoMoreData;
import com.garritro.lib.ui.dys.model.group.DySignData;
import com.garritro.lib.ui.dys.model.group.DyTagCardData;
import com.garritro.lib.ui.dys.model.group.DyTagsData;
import com.garritro.lib.ui.dys.model.group.DyTalentData;
import com.garritro.lib.ui.dys.model.group.DyTopicItemData;
import com.garritro.lib.ui.dys.model.group.DyV726CardData;
import com.garritro.lib.ui.dys.model.group.DyV79CardData;
import com.garritro.lib.ui.dys.model.group.DyV79FootData;
import com.garritro.lib.ui.dys.model.group.DyVipCategoryCardData;
import com.garritro.lib.ui.dys.model.group.DyVipCategoryItemData;
import com.garritro.lib.ui.dys.model.group.DyWelfareData;
import com.garritro.lib.ui.dys.model.group.DyWelfareItemData;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Has no instance fields, only the static map, so one instance can serve every parse.
 */
public class AttributeInfoDeserializer implements JsonDeserializer<DyBaseData> {
    // Maps the "type" of a view element to the data class it is parsed into
    static Map<String, Class<? extends DyBaseData>> typeViewClasses = new HashMap<String, Class<? extends DyBaseData>>() {
        {
            // Keys must match the JSON "type" value exactly, case included, so a new view type
            // needs an entry here before it can be parsed into anything but the exceptionView
            // placeholder.
            put("BannerView", DyBannerData.class);
            put("EduBannerView", DyBannerData.class);
            // Both card names parse into DyCardData, so code that must tell them apart cannot rely
            // on the class.
            put("CardView", DyCardData.class);
            put("VipSelectionView", DyCardData.class);
            put("CardSignView", DyCardSignData.class);
            put("CardBannerView", DyCardBannerData.class);
            put("ListView", DyListData.class);
            put("ImageTagView", DyImageTagData.class);
            put("IntroView", DyIntroData.class);
            put("IntroView1", DyIntroData.class);
            put("VipSelectionItemView", DyIntroData.class);
            put("FootView", DyFootData.class);
            put("SignView", DySignData.class);
            put("Button", DyButtonData.class);
            put("IntroLinkView", DyIntroLinkData.class);
            put("IntroView3", DyIntroMultiData.class);
            // Six view names, from IntroView2 down to TagItemView, all parse into
            // DyIntroLargeData.
            put("IntroView2", DyIntroLargeData.class);
            put("IconItemView", DyIntroLargeData.class);
            put("ToolIconItemView", DyIntroLargeData.class);
            put("HorizontalIconItemView", DyIntroLargeData.class);
            put("ImageView", DyIntroLargeData.class);
            put("TagItemView", DyIntroLargeData.class);
            put("TextView", DyCoupTextData.class);
            put("CoupView", DyCoupData.class);
            put("MemberView", DyMemberInfoData.class);
            // This key is spelled like a class name rather than ending in View, and the JSON has
            // to send it exactly this way.
            put("DyAddressData", DyAddressData.class);
            put("TalentView", DyTalentData.class);
            put("CoupRecommendView", DyCoupRecommendData.class);
            put("TagView", DyTagsData.class);
            put("GuideView", DyGuideData.class);
            put("BottomView", DyNoMoreData.class);
            put("WelfareView", DyWelfareData.class);
            put("WelfareItemView", DyWelfareItemData.class);
            put("PageCardBannerView", DyCardPageData.class);
            // Three tool card names share DyCardCloseToolData.
            put("ToolsThumbnailCardView", DyCardCloseToolData.class);
            put("ToolsItemCardView", DyCardCloseToolData.class);
            put("ToolsOneCardView", DyCardCloseToolData.class);
            put("IconView", DyTagCardData.class);
            put("InputGuideView", DyCoupInputData.class);
            put("V79CardView", DyV79CardData.class);
            put("V79FootView", DyV79FootData.class);
            put("VipCourseView", DyCourseItemData.class);
            put("BabyView", DyBabyInfoData.class);
            put("LiveView", DyLiveData.class);
            put("TopicItemView", DyTopicItemData.class);
            put("IndView", DyInd.class);
            put("TitleWithIndView", DyCardWithTitleInd.class);
            // Unlike the other keys this one starts with a lowercase letter, so "EduGameImageView"
            // would not match it.
            put("eduGameImageView", DyEduGameImageData.class);
            put("VipCategoryView", DyVipCategoryCardData.class);
            put("VipCategoryItemView", DyVipCategoryItemData.class);
            put("FollowView", DyFollowData.class);
            put("IntroFollowerView", DyFollowItemData.class);
            put("V726CardView", DyV726CardData.class);
            put("IntroFeedsView", DyIntroFeedsData.class);
            put("IntroLiveView", DyIntroLiveData.class);
        }
    };

    @Override
    public DyBaseData deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException when the element is an array or a
        // primitive, so only JSON objects get past this line.
        JsonObject asJsonObject = element.getAsJsonObject();
        // A missing "type" becomes the empty string, which matches no key and leads to the
        // exceptionView branch. A numeric type is read in its string form, so 5 looks up "5".
        String viewType = asJsonObject.has("type") ? asJsonObject.get("type").getAsString() : "";
        Class<? extends DyBaseData> cls = typeViewClasses.get(viewType);
        DyBaseData dyBaseData;
        if (cls != null) {
            // Parsing into the concrete class lets subclass fields be filled from the same
            // element. No exception is caught here, so whatever fromJson throws leaves
            // deserialize.
            dyBaseData = (DyBaseData) JsonUtil.fromJson(element, cls);
        } else {
            // Unknown types are shown as an exception view
            dyBaseData = new DyBaseData();
            // Only the type is set; every other field keeps its default, so renderers get an
            // object with no content besides this marker.
            dyBaseData.setType("exceptionView");
        }
        return dyBaseData;
    }
}
