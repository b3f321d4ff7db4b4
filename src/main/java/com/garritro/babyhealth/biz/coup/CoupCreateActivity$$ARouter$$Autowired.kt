/*
 * Fills a CoupCreateActivity's fields from its launch intent for ARouter. Each field reads one
 * extra by key. String extras that are absent set their field to null, while boolean extras fall
 * back to the field's current value. The draft is sent as a string and becomes a DraftInfo only
 * through ARouter's SerializationService. If no such service is registered, mDraftInfo is left
 * untouched and an error is logged.
 */
package com.garritro.babyhealth.biz.coup

import android.util.Log

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.db.table.DraftInfo
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean

class `CoupCreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        // Looked up again on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is any other class.
        val substitute = target as CoupCreateActivity
        substitute.mCoupId = substitute.intent.getStringExtra("id")
        substitute.mShipCode = substitute.intent.getStringExtra("contenttype")
        substitute.mResourceCode = substitute.intent.getStringExtra("reftype")
        substitute.mData =
            substitute.intent.getSerializableExtra("content") as Feed?
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps DraftInfo as the generic type handed to
            // parseObject.
            substitute.mDraftInfo = serializationService!!.parseObject(
                substitute.intent.getStringExtra("content_draft"),
                object : TypeWrapper<DraftInfo>() {}.type
            )
        } else {
            Log.e(
                "ARouter::",
                "You want automatic inject the field 'mDraftInfo' in class 'CoupCreateActivity' , then you should implement 'SerializationService' to support object auto inject!"
            )
        }
        // Passing the field's own value as the default keeps its initial value when the "show"
        // extra is missing.
        substitute.mIsShowAnim =
            substitute.intent.getBooleanExtra("show", substitute.mIsShowAnim)
        substitute.referTitle = substitute.intent.getStringExtra("reftitle")
        substitute.mResourceId = substitute.intent.getStringExtra("refid")
        substitute.alertBox = substitute.intent.getStringExtra("alertbox")
        substitute.from = substitute.intent.getStringExtra("refer")
        substitute.selectBeanList =
            substitute.intent.getSerializableExtra("selectBeans") as ArrayList<PosPhotoBean>?
        substitute.isShowTitle =
            substitute.intent.getBooleanExtra("show_title", substitute.isShowTitle)
    }
}
