/*
 * Shows a like/dislike pair bound to a LikeOrNotViewModel and sends each tap either to a reason
 * dialog or to a cancel request. init must run first: it seeds the model's liked or disliked flag,
 * stores id as remark, binds the model and starts loading the reason config. A tap is dropped if
 * ButtonClickUtil reports a fast double click or Util.needLogin returns true. Otherwise the tapped
 * side is cancelled through PraiseUtil when the model's matching flag is set, or ReasonDialogUtil
 * opens with the matching reason list. The results come back through UpdatePraiseStatusListener
 * and are written into the model's flags.
 */
package com.garritro.babyhealth.biz.audio.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.audio.util.ReasonDialogUtil
import com.garritro.babyhealth.biz.audio.viewmodel.LikeOrNotViewModel
import com.garritro.babyhealth.databinding.LikeOrNotBinding
import com.garritro.biz.collection.PraiseUtil
import com.garritro.biz.collection.UpdatePraiseStatusListener
import com.garritro.lib.api.liked.GetLikeReasonCfg
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.Util

class LikeOrNotView : FrameLayout {

    private val dataBinding: LikeOrNotBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.like_or_not, this, true
        )
        this.dataBinding = dataBinding as LikeOrNotBinding

        // opt type 0: like, 1: dislike
        this.dataBinding.notLikeImage.setOnClickListener { v ->
            if (ButtonClickUtil.isFastDoubleClick(v)) return@setOnClickListener
            if (!Util.needLogin(
            context,
            R.string.guest_audio_praise
        )) {
            // With a null model, liked == true is false, so the dialog path runs and gets a null
            // model and null reasons.
            if (this.dataBinding.viewModel?.liked == true) {
                cancelOpt(0)
            } else {
                ReasonDialogUtil.showReasonDialog(v.context,0,this.dataBinding.viewModel,this.dataBinding.viewModel?.likeReasons?.value,null)
            }
        }
        }

        this.dataBinding.likeImage.setOnClickListener { v ->
            if (ButtonClickUtil.isFastDoubleClick(v)) return@setOnClickListener
            if (!Util.needLogin(
            context,
            R.string.guest_audio_praise
        )) {
            // This image mirrors the other one with the roles swapped: disliked leads to
            // cancelOpt(1), otherwise the dialog opens with type 1 and dislikeReasons.
            if (this.dataBinding.viewModel?.disliked == true) {
                cancelOpt(1)
            } else {
                ReasonDialogUtil.showReasonDialog(v.context,1,this.dataBinding.viewModel,this.dataBinding.viewModel?.dislikeReasons?.value,null)
            }
            }
        }
    }

    private fun cancelOpt(optType: Int) {
        // The argument after null is the current flag for optType, e.g. optType 1 with disliked
        // true passes true. No reasons are sent on this path because getReasonIds returns null.
        PraiseUtil.praiseWithType(
            context,
            optType,
            "voice",
            "VOCE",
            dataBinding.viewModel?.remark,
            null,
            if (optType == 0) dataBinding.viewModel?.liked == true else dataBinding.viewModel?.disliked == true,
            object : UpdatePraiseStatusListener {
                override fun onPraiseChanged(isAdd: Boolean) {
                    when (optType) {
                        0 -> {
                            // Only the flag for optType is written; the other flag keeps its
                            // value, unlike the OK path in ReasonConfigView, which sets both.
                            dataBinding.viewModel?.liked = isAdd
                        }

                        1 -> {
                            dataBinding.viewModel?.disliked = isAdd
                        }
                    }
                }

                override fun getReasonIds(): MutableList<String>? {
                    return null
                }
            },
            null
        )
    }


    /**
     * optType picks which flag isDataProcessed seeds, and any other value leaves both flags as
     * they were. A null model is still bound, and the safe calls then skip the remark and config
     * steps. owner is not used here.
     */
    fun init(
        model: LikeOrNotViewModel?,
        id: String,
        optType: Int,
        isDataProcessed: Boolean,
        owner: LifecycleOwner
    ) {
        when (optType) {
            0 -> {
                model?.liked = isDataProcessed
            }
            1 -> {
                model?.disliked = isDataProcessed
            }
        }
        dataBinding.viewModel = model
        model?.remark = id
        model?.loadReasonConfig(GetLikeReasonCfg())
    }

}
