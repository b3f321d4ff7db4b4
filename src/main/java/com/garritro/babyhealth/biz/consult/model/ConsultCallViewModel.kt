/*
 * Holds the observable state of a voice consultation call screen and its floating window, for data
 * binding layouts. Setting consultData copies its status and remaining seconds into consultState
 * and remainTime. Those two setters write changes back into that same object, so the two stay in
 * step. Each setter calls notifyPropertyChanged for its own property and also for derived,
 * getter-only properties that read it, so bound views refresh.
 */
package com.garritro.babyhealth.biz.consult.model

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.garritro.babyhealth.BR
import com.garritro.babyhealth.api.consult.ConsultDetailsReq
import com.garritro.lib.util.DateTimeUtil

class ConsultCallViewModel : BaseObservable() {
    @get:Bindable
    var consultData: ConsultDetailsReq.ExpertConsultData? = null
        set(mConsultData) {
            field=mConsultData
            // The field is assigned first so the consultState and remainTime setters below write
            // back into the new object; a null value leaves both unchanged.
            field?.let {
                consultState = it.status
                remainTime = it.remainingSeconds
            }

            notifyPropertyChanged(BR.consultData)
            notifyPropertyChanged(BR.showStateLayout)
            notifyPropertyChanged(BR.showStateReportLayout)
            notifyPropertyChanged(BR.hasReportDev)
            notifyPropertyChanged(BR.hasReportGrow)
            notifyPropertyChanged(BR.report)
        }

    @get:Bindable
    var isCalling = false
        set(mIsCalling) {
            field=mIsCalling
            // BR ids for Boolean properties named isX drop the prefix, so isCalling notifies
            // BR.calling.
            notifyPropertyChanged(BR.calling)
        }

    @get:Bindable
    val isReport: Boolean
        get() = consultData?.isReport()==true

    @get:Bindable
    var isWaiting: Boolean = true
        set(mIsWaiting) {
            field=mIsWaiting
            notifyPropertyChanged(BR.waiting)
            notifyPropertyChanged(BR.floatStateString)
            notifyPropertyChanged(BR.stateString)
            notifyPropertyChanged(BR.remainTimeString)
            notifyPropertyChanged(BR.remainTimeStringFloat)
        }

    @get:Bindable
    var isMacOn = true
        set(mIsMacOn) {
            field=mIsMacOn
            notifyPropertyChanged(BR.macOn)
        }

    @get:Bindable
    var isSpeakerOn = false
        set(mIsSpeakerOn) {
            field=mIsSpeakerOn
            notifyPropertyChanged(BR.speakerOn)
        }

    @get:Bindable
    var isFloating = false
        set(mIsFloating) {
            field=mIsFloating
            notifyPropertyChanged(BR.floating)
        }

    @get:Bindable
    var icon: String? = null
        set(mIcon) {
            field=mIcon
            notifyPropertyChanged(BR.icon)
        }

    @get:Bindable
    var name: String? = null
        set(mName) {
            field=mName
            notifyPropertyChanged(BR.name)
        }

    @get:Bindable
    var consultState: Int = 0
        set(mConsultState) {
            field=mConsultState
            // Keeps the held consult data in step with this value; with no data only the field
            // changes.
            consultData?.let {
                it.status = mConsultState
            }

            notifyPropertyChanged(BR.consultState)
            notifyPropertyChanged(BR.showStateLayout)
            notifyPropertyChanged(BR.showStateReportLayout)
        }

    @get:Bindable
    var remainTime: Long = 0
        set(mRemainTime) {
            // Zero or negative input is stored as 0, so -5 becomes 0 and the countdown labels
            // never format a negative time.
            if (mRemainTime <= 0) {
                field=0L
            }else{
                field= mRemainTime;
            }
            // The clamped value, not the raw argument, is written back into consultData.
            consultData?.let {
                it.remainingSeconds = field
            }

            notifyPropertyChanged(BR.remainTime)
            notifyPropertyChanged(BR.remainTimeString)
            notifyPropertyChanged(BR.remainTimeStringFloat)
        }

    /**
     * remainTime is in seconds and is multiplied by 1000 before formatting, so 125 is passed as
     * 125000 ms; while waiting the label is empty.
     */
    @get:Bindable
    val remainTimeString: String
        get() = if (isWaiting) "" else "剩余时长：" + DateTimeUtil.getMinuteSecondString(
                remainTime * 1000)

    @get:Bindable
    val remainTimeStringFloat: String
        get() = if (isWaiting) "" else DateTimeUtil.getMinuteSecondString(remainTime * 1000)

    @get:Bindable
    val stateString: String
        get() = if (isWaiting) "邀请您语音通话..." else "通话中"

    @get:Bindable
    val floatStateString: String
        get() = if (isWaiting) "等待接听" else "剩余时长"

    /**
     * False whenever consultData is null, because isReport is then false; otherwise isStatusCancel
     * and isStatusDrawback must both not be true.
     */
    @get:Bindable
    val isShowStateLayout:Boolean
        get() = isReport && consultData?.isStatusCancel()!=true && consultData?.isStatusDrawback()!=true


    /**
     * Same as isShowStateLayout with the extra condition that isStatusDone is not true.
     */
    @get:Bindable
    val isShowStateReportLayout:Boolean
        get() = isReport && consultData?.isStatusCancel()!=true && consultData?.isStatusDrawback()!=true && consultData?.isStatusDone()!=true

    /**
     * TextUtils.isEmpty treats null as empty, so a missing consultData or skip model yields false.
     */
    @get:Bindable
    val hasReportDev: Boolean
        get() = !TextUtils.isEmpty(consultData?.developQuizDetailSkipModel)

    @get:Bindable
    val hasReportGrow: Boolean
        get() = !TextUtils.isEmpty(consultData?.growthQuizDetailSkipModel)
}
