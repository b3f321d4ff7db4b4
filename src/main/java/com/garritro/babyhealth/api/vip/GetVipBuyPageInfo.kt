/*
 * Defines the request for the VIP purchase page and the model its response is parsed into. The
 * request holds optional from, channelCode and abTest values plus two flags that are always true.
 * The response bundles bind and VIP status, the page type, the page info and the bottom button
 * data. VipBuyPageInfo groups its picture beans and its course lists, which are keyed by month age
 * or listed by privilege. It also has four bindable countdown properties whose setters notify data
 * binding, so bound views refresh whenever they are assigned.
 */
package com.garritro.babyhealth.api.vip

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.garritro.babyhealth.biz.vip.model.BaseVipBuyData
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.api.vipuser.GetPayBtn
import java.io.Serializable

/**
 * from and channelCode are optional constructor properties and stay null when omitted; the type
 * argument ties this request to GetVipBuyPageInfoRsp.
 */
class GetVipBuyPageInfo(var from: String? = null, var channelCode: String? = null) : APIBaseRequest<GetVipBuyPageInfo.GetVipBuyPageInfoRsp>() {
    /**
     * The URL is the VIPPURCHASE_BASE prefix from APIConfig with a fixed path appended.
     */
    override fun getUrl(): String = APIConfig.VIPPURCHASE_BASE + "/getVipBuyPageInfo"

    /**
     * Unlike from and channelCode, abTest is assigned after construction and stays null unless
     * set.
     */
    var abTest: String? = null

    /**
     * 是否需要获取按钮信息
     */
    val needButtonInfo = true

    /**
     * 需要支付按钮
     */
    val needPayButton = true

    /**
     * Status fields are Ints rather than Booleans so they can hold the documented 1/0 or 1–3
     * codes; each defaults to 0.
     */
    class GetVipBuyPageInfoRsp : BaseResponseData() {
        /**
         * 1:已绑定手机号码 0:未绑定手机号码
         */
        var bindMobile = 0
        /**
         * vip购买页面信息
         */
        var vipBuyPageInfo: VipBuyPageInfo? = null
        /**
         * 底部可能有的金刚区
         */
        var vipBuyPageBottomInfo: GetPayBtn.GetPayBtnResponseData? = null

        /**
         * 1:是vip  0：不是vip
         */
        var isVip = 0

        /**
         *  1:用户有出年月vip购买页
         *  2:用户无出年月vip购买页
         *  3:用户无出年月vip购买页
         */
        var buyPageType = 0
    }

    /**
     * Open so that CommonDataInfoBean can extend it; it is the shared type for the header, close,
     * corner mark, rights and gift pictures.
     */
    open class CommonPicInfoBean : BaseVipBuyData() {

        var title: String? = null
        var sort: Int = 0
        var jumpSkipModel: String? = null
    }


    /**
     * Extends BaseObservable so the bindable countdown setters below can call
     * notifyPropertyChanged.
     */
    class VipBuyPageInfo : BaseObservable(), Serializable {
        /**
         * vip购买页面头部区域
         */
        var headPicInfo: CommonPicInfoBean? = null

        /**
         * 购买页面的关闭按钮
         */
        var closePicInfo: CommonPicInfoBean? = null

        /**
         * 角标
         */
        var cornerMarkPicInfo :CommonPicInfoBean? = null

        /**
         * vip购买页面头部的标题
         */
        var vipBuyPageTitle: String? = null

        /**
         * 头部背景
         */
        var rightsPicInfo: CommonPicInfoBean? = null

        /**
         * 头部图片
         */
        var rightsList: List<CommonPicInfoBean>? = null

        /**
         * 课程大礼包模板
         */
        var giftPicInfo: CommonPicInfoBean? = null

        /**
         * 按月龄定的课程
         * <p>
         * 会有怀孕几个月到出生的key
         */
        var monthAgeData: HashMap<String, MutableList<CommonDataInfoBean>>? = null

        /**
         * 按照特权范围的课
         */
        var privilegeData: MutableList<CommonDataInfoBean>? = null

        // data binding property ids are generated values
        @get:Bindable
        var showCountDown: Int = 0
            set(value) {
                field = value
                // The value is stored before notifying, so a bound view that re-reads the getter
                // sees the new value.
                notifyPropertyChanged(135)
            }

        @get:Bindable
        var countDownTimeString: String? = null
            set(value) {
                field = value
                // Uses the same store-then-notify order, with its own property id.
                notifyPropertyChanged(40)
            }

        @get:Bindable
        var countDownText: String? = null
            set(value) {
                field = value
                // Uses the same store-then-notify order, with its own property id.
                notifyPropertyChanged(39)
            }

        /**
         * 倒计时分钟数
         */
        @get:Bindable
        var countDownMinute: Int = 0
            set(value) {
                field = value
                // Uses the same store-then-notify order, with its own property id.
                notifyPropertyChanged(38)
            }

    }


    /**
     * Inherits title, sort and jumpSkipModel, so one course item carries both the picture-bean
     * fields and its course text.
     */
    class CommonDataInfoBean : CommonPicInfoBean() {

        /**
         * 浏览次数
         */
        var totalNum: Int = 0

        /**
         * 名称
         */
        var name: String? = null

        /**
         * 描述
         */
        var summary: String? = null

        /**
         * 标题 （课程有，vip购买页面无）
         */
        var infoTitle: String? = null

    }
}
