/*
 * Image variant of the VIP buy data, adding nothing to BaseVipBuyData.
 */
package com.garritro.babyhealth.biz.vip.model

class VipBuyImageData : BaseVipBuyData() {

}
