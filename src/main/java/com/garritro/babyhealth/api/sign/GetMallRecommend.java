/*
 * Describes a paged request for recommended mall goods and the data types its reply fills. The
 * constructor fixes category, page number and page size, and getUrl names the recommend endpoint.
 * MallRecommendResponse returns a page of GoodsInfoList items, each able to carry
 * PromotionIconsData badges. ListConfigData is a separate holder for paging state that starts at a
 * given page with hasNext true. GoodsInfoList is also reused by GetSignData's reply, so field
 * changes here change both replies.
 */
package com.garritro.babyhealth.api.sign;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * @description 获取商城推荐商品
 */
public class GetMallRecommend extends APIBaseRequest<GetMallRecommend.MallRecommendResponse> {

    /**
     * Category key stored as given; null or empty is not checked here.
     */
    private String category;
    /**
     * Page index and page size are stored as given, with no range checks on zero or negative
     * values.
     */
    private int pageNumber;
    private int pageSize;

    /**
     * All three values are fixed at construction and there are no setters, so another page needs a
     * new request object.
     */
    public GetMallRecommend(String category, int pageNumber, int pageSize) {
        this.category = category;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    /**
     * Paging state kept apart from the request: a page number plus flags for whether more pages
     * follow and whether no goods came back.
     */
    public static class ListConfigData {
        private int pageNumber;
        /**
         * Starts true, so a new holder assumes a further page exists until setHasNext(false) is
         * called.
         */
        private boolean hasNext = true;
        private boolean isNoGoodsData; // 是否没有商品数据

        /**
         * Only the page number is given; hasNext begins true and isNoGoodsData false.
         */
        public ListConfigData(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public boolean isNoGoodsData() {
            return isNoGoodsData;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        /**
         * The setter drops the is prefix, so the bean property is noGoodsData while the field
         * keeps isNoGoodsData.
         */
        public void setNoGoodsData(boolean noGoodsData) {
            isNoGoodsData = noGoodsData;
        }

        /**
         * The page number stays mutable after construction, unlike the request's own pageNumber.
         */
        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }
    }


    /**
     * One page of recommended goods, with a hasNext flag of its own and several int-coded display
     * fields.
     */
    public static class MallRecommendResponse extends BaseResponseData {

        private List<GoodsInfoList> goodsInfoList;

        /**
         * Accessors are isEven and setEven, so the bean property is even while the field is
         * isEven.
         */
        private boolean isEven;

        /**
         * This is the reply's own flag; ListConfigData.hasNext is a separate value that a caller
         * must set on its own.
         */
        private boolean hasNext;

        private String notice;

        /**
         * Kept as an int rather than a boolean; no value is interpreted in this class.
         */
        private int showImg; // 是否显示图片

        private String solution;

        private int type;

        /**
         * An int here, while DaySignDetialResponse keeps vipStatus as a boolean.
         */
        private int vipStatus;

        public List<GoodsInfoList> getGoodsInfoList() {
            return goodsInfoList;
        }

        public String getNotice() {
            return notice;
        }

        public int getShowImg() {
            return showImg;
        }

        public String getSolution() {
            return solution;
        }

        public int getType() {
            return type;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public boolean isEven() {
            return isEven;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setEven(boolean even) {
            isEven = even;
        }

        public void setGoodsInfoList(List<GoodsInfoList> goodsInfoList) {
            this.goodsInfoList = goodsInfoList;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setShowImg(int showImg) {
            this.showImg = showImg;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVipStatus(int vipStatus) {
            this.vipStatus = vipStatus;
        }
    }

    /**
     * One recommended good. All price fields are Strings and yuandou amounts are ints, stored with
     * no parsing or checks.
     */
    public static class GoodsInfoList {

        private String adGoodSource; // 广告来源

        /**
         * Jump targets here are plain Strings, unlike the SkipModel objects used in
         * DaySignDetialResponse.
         */
        private String couponPageSkipModel; // 优惠券领取页跳转

        private String coverPic; //商品图片

        /**
         * The spelling dicountPrice is shared by the field and both accessors, and vipDicountPrice
         * follows it.
         */
        private String dicountPrice;

        private String discountPercent; //折扣

        /**
         * Held as an int flag rather than a boolean, unlike showNewUserIcon and showVipIcon.
         */
        private int hasCoupon; // 是否有优惠券

        private String id;

        /**
         * List of image strings, kept alongside the single coverPic.
         */
        private List<String> imgList;

        private String localType;

        private String marketPrice; // 原价

        private String moreSkipModel;

        private String name;

        /**
         * onlineStatus, stockNum and subscribeStatus are raw ints with no range checks.
         */
        private int onlineStatus;

        private String postBondPrice; // 定金

        /**
         * Int counterpart of the String postBondPrice; vipPostBondYuandou and vipPostBondPrice
         * form the same pair.
         */
        private int postBondYuandou; // 定金元豆

        private String price;

        /**
         * Badges for this good, each a PromotionIconsData with text, icon and colours.
         */
        private List<PromotionIconsData> promotionIcons;

        private String promotionPrice;

        private boolean showNewUserIcon; // 是否展示新人标签

        private boolean showVipIcon;

        private String skipModel;

        /**
         * Stored as a long with no unit fixed here.
         */
        private long startTime;

        private int stockNum;

        private int subscribeStatus;

        /**
         * Each VIP field mirrors a non-VIP one: vipDicountPrice, vipPostBondPrice,
         * vipPostBondYuandou, vipPrice, vipYuanDouAmount and vipYuanDouMoney.
         */
        private String vipDicountPrice;

        private String vipPostBondPrice;

        private int vipPostBondYuandou;

        private String vipPrice; // vip 价格

        private int vipYuanDouAmount;

        private String vipYuanDouMoney;

        /**
         * yuanDouAmount is an int count while yuanDouMoney is a String; the two are kept
         * separately.
         */
        private int yuanDouAmount; //元豆数

        private String yuanDouMoney;

        /**
         * A separate String id next to id; this class does not link the two.
         */
        private String yuandouMallGoodId;

        public String getAdGoodSource() {
            return adGoodSource;
        }

        public String getCouponPageSkipModel() {
            return couponPageSkipModel;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public String getDicountPrice() {
            return dicountPrice;
        }

        public String getDiscountPercent() {
            return discountPercent;
        }

        /**
         * Returns the raw int flag; for example, 0 and 1 both come back unchanged, with no
         * conversion to boolean.
         */
        public int getHasCoupon() {
            return hasCoupon;
        }

        public String getId() {
            return id;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getLocalType() {
            return localType;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getMoreSkipModel() {
            return moreSkipModel;
        }

        public String getName() {
            return name;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public String getPostBondPrice() {
            return postBondPrice;
        }

        public int getPostBondYuandou() {
            return postBondYuandou;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this object.
         */
        public List<PromotionIconsData> getPromotionIcons() {
            return promotionIcons;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStockNum() {
            return stockNum;
        }

        public int getSubscribeStatus() {
            return subscribeStatus;
        }

        public String getVipDicountPrice() {
            return vipDicountPrice;
        }

        public String getVipPostBondPrice() {
            return vipPostBondPrice;
        }


        public int getVipPostBondYuandou() {
            return vipPostBondYuandou;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public int getVipYuanDouAmount() {
            return vipYuanDouAmount;
        }

        public String getVipYuanDouMoney() {
            return vipYuanDouMoney;
        }

        public int getYuanDouAmount() {
            return yuanDouAmount;
        }

        public String getYuanDouMoney() {
            return yuanDouMoney;
        }

        public String getYuandouMallGoodId() {
            return yuandouMallGoodId;
        }

        /**
         * Boolean getters use the is prefix, giving bean properties showNewUserIcon and
         * showVipIcon.
         */
        public boolean isShowNewUserIcon() {
            return showNewUserIcon;
        }

        public boolean isShowVipIcon() {
            return showVipIcon;
        }

        public void setAdGoodSource(String adGoodSource) {
            this.adGoodSource = adGoodSource;
        }

        public void setCouponPageSkipModel(String couponPageSkipModel) {
            this.couponPageSkipModel = couponPageSkipModel;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public void setDicountPrice(String dicountPrice) {
            this.dicountPrice = dicountPrice;
        }

        public void setDiscountPercent(String discountPercent) {
            this.discountPercent = discountPercent;
        }

        public void setHasCoupon(int hasCoupon) {
            this.hasCoupon = hasCoupon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setLocalType(String localType) {
            this.localType = localType;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setMoreSkipModel(String moreSkipModel) {
            this.moreSkipModel = moreSkipModel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public void setPostBondPrice(String postBondPrice) {
            this.postBondPrice = postBondPrice;
        }

        public void setPostBondYuandou(int postBondYuandou) {
            this.postBondYuandou = postBondYuandou;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPromotionIcons(List<PromotionIconsData> promotionIcons) {
            this.promotionIcons = promotionIcons;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public void setShowNewUserIcon(boolean showNewUserIcon) {
            this.showNewUserIcon = showNewUserIcon;
        }

        public void setShowVipIcon(boolean showVipIcon) {
            this.showVipIcon = showVipIcon;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public void setSubscribeStatus(int subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        public void setVipDicountPrice(String vipDicountPrice) {
            this.vipDicountPrice = vipDicountPrice;
        }

        public void setVipPostBondPrice(String vipPostBondPrice) {
            this.vipPostBondPrice = vipPostBondPrice;
        }

        public void setVipPostBondYuandou(int vipPostBondYuandou) {
            this.vipPostBondYuandou = vipPostBondYuandou;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public void setVipYuanDouAmount(int vipYuanDouAmount) {
            this.vipYuanDouAmount = vipYuanDouAmount;
        }

        public void setVipYuanDouMoney(String vipYuanDouMoney) {
            this.vipYuanDouMoney = vipYuanDouMoney;
        }

        public void setYuanDouAmount(int yuanDouAmount) {
            this.yuanDouAmount = yuanDouAmount;
        }

        public void setYuanDouMoney(String yuanDouMoney) {
            this.yuanDouMoney = yuanDouMoney;
        }

        public void setYuandouMallGoodId(String yuandouMallGoodId) {
            this.yuandouMallGoodId = yuandouMallGoodId;
        }
    }

    /**
     * Display data for one promotion badge; colours are Strings and are not parsed here.
     */
    public static class PromotionIconsData {

        private String bgColor;
        private String description;
        private String fontColor;
        private String iconText;
        private String iconUrl;

        public String getBgColor() {
            return bgColor;
        }

        public String getDescription() {
            return description;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getIconText() {
            return iconText;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setIconText(String iconText) {
            this.iconText = iconText;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }


    @Override
    public String getUrl() {
        // Endpoint under APIConfig.BASE for the recommend list.
        return APIConfig.BASE + "/ymall/getNewYuandouMallRecommend";
    }
}
