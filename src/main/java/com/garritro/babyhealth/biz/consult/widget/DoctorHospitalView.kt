/*
 * Shows a doctor's hospital name, with an optional leading tag icon and a trailing arrow that
 * makes the row open the hospital detail page. setData does all the work: an empty name changes
 * nothing, isThreeLevel adds the tag, and a non-empty hospitalId adds both the arrow and the click
 * handler.
 */
package com.garritro.babyhealth.biz.consult.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.garritro.babyhealth.R
import com.garritro.babyhealth.databinding.ConsultDoctorHNameBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.TextImageSpanUtil
import com.garritro.lib.util.Util

/***
 * 医生所属医院名称及跳转
 */
class DoctorHospitalView : BaseLazyLinearlayout<ConsultDoctorHNameBinding> {
    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun getRootViewIds(): Int {
        return R.layout.consult_doctor_h_name
    }

    constructor(context: Context) : this(context, null as AttributeSet?)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, int: Int) : super(context, attributeSet, int)


    override fun initChildView(view: View?) {

    }

    /**
     * 设置具体数据
     */
    fun setData(isThreeLevel: Boolean, hospitalName: String, hospitalId: String) {
        if (!TextUtils.isEmpty(hospitalName)) {
            dataBinding.nameView.text = hospitalName
            if (isThreeLevel) {
                try {
                    var drawable = ResourcesCompat.getDrawable(resources, R.drawable.hospital_tag, null)
                    if (drawable != null) {
                        // setCompoundDrawables draws a drawable only within its bounds, so they
                        // are set to its intrinsic size first.
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    }
                    dataBinding.nameView.setCompoundDrawables(drawable, null, null, null)
                    dataBinding.nameView.setCompoundDrawablePadding(Util.dpToPixel(mContext, 2))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            // With an empty id, no arrow is added and this call sets no click listener.
            if (Util.isNotEmpty(hospitalId)) {
                val diagnosis: Drawable? = ContextCompat.getDrawable(mContext, R.drawable.arrow_next)
                if (diagnosis != null) {
                    // Screen width minus two 15dp margins, 72dp, and 15dp + 10dp + the arrow's
                    // width. At 3 px per dp with a 1080 px screen and a 36 px arrow: 1080 − 90 −
                    // 216 − (45 + 30 + 36) = 663 px is passed to TextImageSpanUtil.
                    val textContentWidth = ScreenUtil.getScreenWidth(getContext()) - Util.dpToPixel(getContext(), 15) * 2 - Util.dpToPixel(getContext(), 72) - (Util.dpToPixel(getContext(), 15) + Util.dpToPixel(getContext(), 10) + diagnosis.intrinsicWidth)
                    TextImageSpanUtil.setTextViewAddImageTag(dataBinding.nameView, hospitalName, diagnosis, 2, textContentWidth, true)
                }
                setOnClickListener {
                    if (!ButtonClickUtil.isFastDoubleClick(it)) {
                        // Opens the hospital detail route with the hospital id as the "id"
                        // parameter.
                        RouterUtil.openUriNoContext(Util.getUri("/consult/hospitaldetail", "id", hospitalId))
                    }
                }
            }
        }

    }
}
