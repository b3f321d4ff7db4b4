/*
 * Carries two mutable Boolean flags about closing ads, both false unless set.
 */
package com.garritro.babyhealth.biz.record.event

class RecordAdEvent(var isCloseAiyunmeiAd: Boolean = false,
                    var isCloseAd: Boolean = false)
