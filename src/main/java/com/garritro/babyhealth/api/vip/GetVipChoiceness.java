/*
 * Fetches the whole expert-picks VIP tab in one call. The response holds the user's VIP header
 * data, a list of VipModule sections and two standalone strings. Each VipModule carries optional
 * payloads: goods, ads, a course, camps, a learning plan, behaviour stats, mall barrage and a
 * preferential zone, so a renderer reads whichever ones a module fills. The request holds a fixed
 * from tag and needPreferentialZone set to true, with no way to change either. The static nested
 * types can be created freely, while the inner ones need an enclosing GetVipChoiceness instance.
 */
package com.garritro.babyhealth.api.vip;

import com.garritro.babyhealth.api.bcourse.VipCourseInfo;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.Util;

import java.math.BigDecimal;
import java.util.List;

/**
 * 专家精选
 */
public class GetVipChoiceness extends APIBaseRequest<GetVipChoiceness.GetVipChoicenessRsp> {

    public static final int TYPE_ENTRANCE = 2020;

    /**
     * Constant source tag for this request; no constructor or setter overrides it.
     */
    private String from = "yxyviptab_choiceness";

    /**
     * Stays true on every instance, since nothing in the class assigns it.
     */
    private boolean needPreferentialZone = true;

    @Override
    public String getUrl() {
        return APIConfig.VIP_GATEWAY + "/vip/getVipChoiceness";
    }

    /**
     * Pairs the header VipInfo with the ordered module list, and the two string fields are
     * returned as stored.
     */
    public class GetVipChoicenessRsp extends BaseResponseData {

        private VipInfo vipInfo;
        private List<VipModule> vipModules;
        private String presupposition;//中断学习
        private String smallVipUrl;//小会员图标

        public String getPresupposition() {
            return presupposition;
        }

        public String getSmallVipUrl() {
            return smallVipUrl;
        }

        public VipInfo getVipInfo() {
            return vipInfo;
        }

        public List<VipModule> getVipModules() {
            return vipModules;
        }
    }

    /**
     * Header data for the tab: the membership window, avatar and nickname, a jump target and an
     * optional yellow tip link with its own existence flag.
     */
    public class VipInfo {
        private long vipBeginTime;
        private long vipEndTime;
        private int vipStatus;
        private String headIcon;
        private String nickName;
        private SkipModel skipModel;
        private String timeDesc;//	时效描述	string
        private Link yellowTip;
        private boolean existsYellowTip;


        /**
         * Counts any positive vipStatus as a member, so 2 returns true here, while
         * GetMemberVipInfo accepts only exactly 1; 0 or a negative value returns false.
         */
        public boolean isVip() {
            return vipStatus > 0;
        }

        /**
         * The flag and the yellowTip link are separate fields, so the flag can be true or false
         * whatever yellowTip holds.
         */
        public boolean isExistsYellowTip() {
            return existsYellowTip;
        }

        public Link getYellowTip() {
            return yellowTip;
        }

        public long getVipBeginTime() {
            return vipBeginTime;
        }

        public long getVipEndTime() {
            return vipEndTime;
        }

        public int getVipStatus() {
            return vipStatus;
        }


        public String getHeadIcon() {
            return headIcon;
        }

        public String getNickName() {
            return nickName;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public String getTimeDesc() {
            return timeDesc;
        }
    }

    /**
     * One section of the tab. It is static and, unlike most nested types here, can be changed
     * through setters for title, name, source type, jump, display, header and footer flags,
     * course, position and camp, so code can build or adjust modules locally.
     */
    public static class VipModule {

        private String moduleName;
        private String title;
        private int sourceType;
        private List<GetVipSurprise.Good> goodsList;
        private List<GetAdList.AdInfo> adInfoList;
        private VipCourseInfo courseInfo;
        /**
         * Stored apart from courseInfo: setCourseInfo and setCoursePosition each touch only their
         * own field.
         */
        private int coursePosition;
        private int styleTemplate;
        private SkipModel skipModel;
        private boolean display;//是否显示
        private NurtureCollegeBean nurtureCollege;
        private LearningPlanBean learningPlan;
        private BehaviouralProcessBean behaviouralProcesses;
        private VipCamp vipCamp;
        private List<MallBarrage> mallBarrageList;
        private PreferentialZone preferentialZone;
        /**
         * Both layout flags default to false on a newly constructed module until setHeader or
         * setFooter sets them.
         */
        private boolean isHeader;
        private boolean isFooter;


        public List<GetAdList.AdInfo> getAdInfoList() {
            return adInfoList;
        }

        public BehaviouralProcessBean getBehaviouralProcesses() {
            return behaviouralProcesses;
        }

        public VipCourseInfo getCourseInfo() {
            return courseInfo;
        }

        public int getCoursePosition() {
            return coursePosition;
        }

        public List<GetVipSurprise.Good> getGoodsList() {
            return goodsList;
        }

        public LearningPlanBean getLearningPlan() {
            return learningPlan;
        }

        public List<MallBarrage> getMallBarrageList() {
            return mallBarrageList;
        }

        public String getModuleName() {
            return moduleName;
        }

        public NurtureCollegeBean getNurtureCollege() {
            return nurtureCollege;
        }

        public PreferentialZone getPreferentialZone() {
            return preferentialZone;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getStyleTemplate() {
            return styleTemplate;
        }

        public String getTitle() {
            return title;
        }

        public VipCamp getVipCamp() {
            return vipCamp;
        }

        public boolean isDisplay() {
            return display;
        }

        public boolean isFooter() {
            return isFooter;
        }

        public boolean isHeader() {
            return isHeader;
        }

        public void setCourseInfo(VipCourseInfo courseInfo) {
            this.courseInfo = courseInfo;
        }

        public void setCoursePosition(int coursePosition) {
            this.coursePosition = coursePosition;
        }

        public void setDisplay(boolean display) {
            this.display = display;
        }

        public void setFooter(boolean footer) {
            isFooter = footer;
        }

        public void setHeader(boolean header) {
            isHeader = header;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setSkipModel(SkipModel skipModel) {
            this.skipModel = skipModel;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVipCamp(VipCamp vipCamp) {
            this.vipCamp = vipCamp;
        }
    }

    /**
     * Static camp card, used both inside VipModule and in the NurtureCollegeBean list; only
     * vipCourseInfo has a setter.
     */
    public static class VipCamp {

        private String id;
        private String name;
        private String title;
        private String text;//	标签
        private String jumpSkipModel;
        private String bgImg;// 背景图片	string
        private String btnText;//按钮文案	string
        private String tags;//	标签	string
        private int position;
        private int top;
        private int limitType;
        private SkipModel skipModel;
        private VipCourseInfo vipCourseInfo;

        public String getBgImg() {
            return bgImg;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getId() {
            return id;
        }

        public String getJumpSkipModel() {
            return jumpSkipModel;
        }

        public int getLimitType() {
            return limitType;
        }

        public String getName() {
            return name;
        }

        public int getPosition() {
            return position;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public String getTags() {
            return tags;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public int getTop() {
            return top;
        }

        public VipCourseInfo getVipCourseInfo() {
            return vipCourseInfo;
        }

        public void setVipCourseInfo(VipCourseInfo vipCourseInfo) {
            this.vipCourseInfo = vipCourseInfo;
        }
    }

    /**
     * Behaviour summary: a day count plus display items, each with a title, value, unit, remark
     * and jump.
     */
    public class BehaviouralProcessBean {

        private int days;
        private List<BehaviorItem> behaviorItems;

        public List<BehaviorItem> getBehaviorItems() {
            return behaviorItems;
        }

        public int getDays() {
            return days;
        }
    }

    public class BehaviorItem {
        private String title;
        private String value;
        private String unit;
        private SkipModel skipModel;
        private String remark;

        public String getRemark() {
            return remark;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }


    /**
     * Groups course infos with camp cards for one nurture-college section.
     */
    public class NurtureCollegeBean {
        private List<VipCourseInfo> courseInfos;
        private List<VipCamp> vipCamps;

        public List<VipCourseInfo> getCourseInfos() {
            return courseInfos;
        }

        public List<VipCamp> getVipCamps() {
            return vipCamps;
        }
    }

    /**
     * Learning plan: the currentTime timestamp, the jump for the plan and its VipContent items.
     */
    public class LearningPlanBean {
        private long currentTime;//	当前时间戳	long
        private List<VipContent> vipContents;
        private SkipModel planSkipModel;

        public long getCurrentTime() {
            return currentTime;
        }

        public SkipModel getPlanSkipModel() {
            return planSkipModel;
        }

        public List<VipContent> getVipContents() {
            return vipContents;
        }
    }

    /**
     * Purchase record for a scrolling barrage; originPrice is a BigDecimal, so amounts keep exact
     * decimal digits instead of binary floating-point rounding.
     */
    public class MallBarrage {

        private String memberName;
        private BigDecimal originPrice;
        private long payAt;
        private String productName;

        public String getMemberName() {
            return memberName;
        }

        public BigDecimal getOriginPrice() {
            return originPrice;
        }

        public long getPayAt() {
            return payAt;
        }

        public String getProductName() {
            return productName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setOriginPrice(BigDecimal originPrice) {
            this.originPrice = originPrice;
        }

        public void setPayAt(long payAt) {
            this.payAt = payAt;
        }

        /**
         * Writes productName, which getProductName returns.
         */
        public void setProducetName(String producetName) {
            this.productName = producetName;
        }
    }


    /**
     * Content entry, also used in the three lists of GetVipInstituteInfo; both int flags are
     * turned into booleans, but by different rules.
     */
    public class VipContent {
        private String resourceAbstract;
        private String resourceId;
        private String resourceImg;//	图片	string
        private String resourceTitle;//	名称	string
        private String resourceType;
        private int isCharge;//是否收费
        private int isLock;
        private SkipModel skipModel;

        public String getResourceAbstract() {
            return resourceAbstract;
        }

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceImg() {
            return resourceImg;
        }

        public String getResourceTitle() {
            return resourceTitle;
        }

        public String getResourceType() {
            return resourceType;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        /**
         * Any non-zero isCharge counts as charged, so 1 or 2 return true and 0 returns false.
         */
        public boolean isCharge() {
            return isCharge != 0;
        }

        /**
         * Only exactly 1 counts as locked, so 2 returns false here even though isCharge treats 2
         * as true.
         */
        public boolean isLock() {
            return isLock == 1;
        }
    }

    /**
     * Discount section: banner ads, a gif, join-VIP text with its jump string, and the section's
     * goods.
     */
    public class PreferentialZone {
        private String gifUrl;
        private String joinVipCase;
        private String joinVipSkipModel;
        private List<GetAdList.AdInfo> bannerList;
        private List<PreferentialZoneGood> goodsInfoList;

        public List<GetAdList.AdInfo> getBannerList() {
            return bannerList;
        }

        public String getGifUrl() {
            return gifUrl;
        }

        public List<PreferentialZoneGood> getGoodsInfoList() {
            return goodsInfoList;
        }

        public String getJoinVipCase() {
            return joinVipCase;
        }

        public String getJoinVipSkipModel() {
            return joinVipSkipModel;
        }
    }


    /**
     * Static goods card. The four price getters pass the stored strings through Util.trimZero,
     * while id, name, images and skipModel come back as stored. Here skipModel is a String, unlike
     * the SkipModel objects used elsewhere in this file.
     */
    public static class PreferentialZoneGood {
        private String adGoodSource;//"vip" // 商品来源：vip=vip商品，capacity_product=制品，special=专题
        private String id;
        private List<String> imgList;
        private String marketPrice;// 原价
        private String name;
        private String price;// 现价
        private String promotionPrice;// 会员优惠后价格
        private String skipModel;

        private String vipPrice;
        private List<PromotionIcon> promotionIcon;// 营销图标

        public String getAdGoodSource() {
            return adGoodSource;
        }

        public String getId() {
            return id;
        }

        public List<String> getImgList() {
            return imgList;
        }

        /**
         * Each price getter goes through Util.trimZero, so the returned text may differ from the
         * raw field; code inside this class that needs the raw value must read the field itself.
         */
        public String getMarketPrice() {
            return Util.trimZero(marketPrice);
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return Util.trimZero(price);
        }

        public List<PromotionIcon> getPromotionIcon() {
            return promotionIcon;
        }

        public String getPromotionPrice() {
            return Util.trimZero(promotionPrice);
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getVipPrice() {
            return Util.trimZero(vipPrice);
        }
    }

    /**
     * Marketing icon; only iconText has a getter, so weight, colour, description and icon URL
     * cannot be read from outside the class.
     */
    public class PromotionIcon {
        private int weight;
        private String bgColor;// 颜色
        private String desctiption;// 营销内容
        private String iconText;// 营销标语
        private String iconUrl;

        public String getIconText() {
            return iconText;
        }
    }

    /**
     * Text plus jump target, used as the yellow tip in VipInfo.
     */
    public class Link {
        private String text;
        private SkipModel skipModel;

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public String getText() {
            return text;
        }
    }
}
