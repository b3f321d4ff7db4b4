/*
 * Describes the request for the VIP surprise page and the shape of its response. The request adds
 * no parameters of its own. It supplies only the endpoint path under APIConfig.VIP_BASE, and the
 * base request class produces a GetVipSurpriseRsp. The response holds two banner lists, tool
 * entries, special goods grouped by label and a limited-time free goods block. The special goods
 * and free goods lists both hold the shared Good class. Good keeps raw BigDecimal prices and
 * returns them as display strings. A few setters let callers mark an item as an empty holder or
 * overwrite its type fields.
 */
package com.garritro.babyhealth.api.vip;

import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.util.Util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;

public class GetVipSurprise extends APIBaseRequest<GetVipSurprise.GetVipSurpriseRsp> {

    /**
     * The path is appended to APIConfig.VIP_BASE, so this endpoint follows whatever base that
     * constant holds.
     */
    @Override
    public String getUrl() {
        return APIConfig.VIP_BASE + "/vipSvn/getVipSurprise";
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing GetVipSurprise.
     * Its fields have no setters and are read only through the getters.
     */
    public class GetVipSurpriseRsp extends BaseResponseData {
        /**
         * 元豆商场小Vip入口
         */
        private String smallVipUrl;

        /**
         * Each VipGoods entry pairs a label (typeDesc) with its own list of goods.
         */
        private List<VipGoods> specialGoods;

        /**
         * 商品轮播
         */
        private List<GetAdList.AdInfo> goodsBannerList;

        /**
         * 限时领取商品展示信息
         */
        private FreeGoods freeGoods;

        /**
         * Entries reuse the home page tool item type, so they can be shown with the same data
         * shape as the home tools.
         */
        private List<HomeIndexData.HomeToolListData> entrances;

        public List<HomeIndexData.HomeToolListData> getEntrances() {
            return entrances;
        }

        /**
         * Returns the VIP mall carousel declared at the end of this class. This is a different
         * list from goodsBannerList, the goods carousel.
         */
        public List<GetAdList.AdInfo> getBannerList() {
            return bannerList;
        }

        public String getSmallVipUrl() {
            return smallVipUrl;
        }

        public List<VipGoods> getSpecialGoods() {
            return specialGoods;
        }

        public List<GetAdList.AdInfo> getGoodsBannerList() {
            return goodsBannerList;
        }

        public FreeGoods getFreeGoods() {
            return freeGoods;
        }

        /**
         * vip商城轮播
         */
        private List<GetAdList.AdInfo> bannerList;
    }

    /**
     * Groups goods under one label. getVipGoodsList exposes goodsList under a different name.
     */
    public class VipGoods {
        public List<Good> getVipGoodsList() {
            return goodsList;
        }

        private String typeDesc;

        public String getTypeDesc() {
            return typeDesc;
        }

        private List<Good> goodsList;
    }

    /**
     * 限时领取商品
     */
    public class FreeGoods {
        /**
         * 是否显示查看更多
         */
        private boolean display;

        /**
         * Read through getMoreButtonSkipModel. The display flag, read through isDisplayMoreButton,
         * controls whether that button is shown.
         */
        private SkipModel skipModel;

        private List<Good> freeGoodsList;

        public List<Good> getFreeGoodsList() {
            return freeGoodsList;
        }

        public SkipModel getMoreButtonSkipModel() {
            return skipModel;
        }

        public boolean isDisplayMoreButton(){
            return display;
        }
    }

    /**
     * This nested class is static, unlike the others in this file, so it needs no enclosing
     * request instance. VipGoods and FreeGoods both use it for their lists.
     */
    public static class Good {
        private int type;

        /**
         * 虚拟类型
         */
        private int virtualType;

        /**
         * The int id has no getter. getId returns multiGoodsId instead.
         */
        private int id;

        /**
         * 获取商品Id
         */
        private String multiGoodsId;
        private SkipModel skipModel;

        /**
         * 商品名称
         */
        private String title;
        /**
         * 商品状态
         */
        private int status;

        private int stockNum;

        /**
         * 封面
         */
        private String coverPic;

        /**
         * 厂商划线价
         */
        private BigDecimal originalPrice;

        /**
         * 普通用户价格
         */
        private BigDecimal commercialPrice;

        /**
         * 会员价
         */
        private BigDecimal vipPrice;

        /**
         * 单次最大购买件数
         */
        private int singleBuyLimit;

        private BigDecimal otherPrice;

        private int vipYuandou;

        private int novipYuandou;

        private int categoryId;

        private int ascription;

        /**
         * 跳转地址
         */
        private String jumpUrl;

        private String shopLink;

        private String content;

        private String remark;

        /**
         * 商品详情图片集合
         */
        private List<String> picUrlList;

        private String postage;
        /**
         * 商品下架时间
         */
        private long offlineTime;

        private long salesCount;

        /**
         * 平台商品Id
         */
        private String platformGoodsId;

        /**
         * 商品类型
         */
        private int goodType;

        private String typeDesc;

        /**
         * Starts false and changes only through setEmptyHolder.
         */
        private boolean isEmptyHolder = false;

        public int getAscription() {
            return ascription;
        }

        public int getCategoryId() {
            return categoryId;
        }

        /**
         * Price getters return strings formatted by Util.getVipFormatPrice. Use
         * getVipPriceBigDecimal when the raw value is needed for comparison or arithmetic.
         */
        public String getCommercialPrice() {
            return Util.getVipFormatPrice(commercialPrice);
        }

        public String getContent() {
            return content;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public int getGoodType() {
            return goodType;
        }

        /**
         * Returns the string multiGoodsId, not the int id field.
         */
        public String getId() {
            return multiGoodsId;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getNovipYuandou() {
            return novipYuandou;
        }

        public long getOfflineTime() {
            return offlineTime;
        }

        public String getOriginalPrice() {
            return Util.getVipFormatPrice(originalPrice);
        }

        public String getOtherPrice() {
            // A null otherPrice gives an empty string. Otherwise the value is formatted with the
            // default locale's NumberFormat, so in a US locale 1234.5 becomes "1,234.5".
            return otherPrice == null ? "" : NumberFormat.getInstance().format(otherPrice);
        }

        public List<String> getPicUrlList() {
            return picUrlList;
        }

        public String getPlatformGoodsId() {
            return platformGoodsId;
        }

        public String getPostage() {
            return postage;
        }

        public String getRemark() {
            return remark;
        }

        public long getSalesCount() {
            return salesCount;
        }

        public String getShopLink() {
            return shopLink;
        }

        public int getSingleBuyLimit() {
            return singleBuyLimit;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public int getStatus() {
            return status;
        }

        public int getStockNum() {
            return stockNum;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * 返回商品标识，比如 海淘商品
         */
        public String getTypeDesc() {
            return typeDesc;
        }

        public String getVipPrice() {
            return Util.getVipFormatPrice(vipPrice);
        }

        /**
         * Returns the unformatted vipPrice, unlike getVipPrice which returns a formatted string.
         */
        public BigDecimal getVipPriceBigDecimal() {
            return vipPrice;
        }

        public int getVipYuandou() {
            return vipYuandou;
        }

        public int getVirtualType() {
            return virtualType;
        }

        public boolean isEmptyHolder() {
            return isEmptyHolder;
        }

        /**
         * This setter and the two that follow overwrite the current field values. typeDesc is the
         * label getTypeDesc returns.
         */
        public void setEmptyHolder(boolean emptyHolder) {
            isEmptyHolder = emptyHolder;
        }

        public void setGoodType(int goodType) {
            this.goodType = goodType;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }
    }
}
