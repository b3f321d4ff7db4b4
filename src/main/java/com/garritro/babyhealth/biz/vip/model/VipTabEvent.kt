package com.garritro.babyhealth.biz.vip.model

/**
 * 处理Vip页面事件刷新更新
 */
class VipTabEvent(var index: Int,
                  var type: String)
