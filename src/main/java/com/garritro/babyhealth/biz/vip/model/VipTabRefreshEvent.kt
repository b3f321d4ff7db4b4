package com.garritro.babyhealth.biz.vip.model

/**
 * 处理Vip页面刷新更新
 */
class VipTabRefreshEvent(var types: Array<String>)
