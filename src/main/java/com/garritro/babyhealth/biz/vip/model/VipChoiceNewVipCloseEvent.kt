/*
 * Event carrying one mutable isClose flag.
 */
package com.garritro.babyhealth.biz.vip.model

class VipChoiceNewVipCloseEvent(var isClose: Boolean)
