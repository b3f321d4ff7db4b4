/*
 * Shows a members-only prompt for a live room or replay, filled from the data passed to
 * setLiveInfo. Call setLiveInfo before the content view is built, because createContentView reads
 * those fields. The become button logs an analytics event and opens the stored redirect model. The
 * back button dismisses the dialog. Both buttons ignore fast repeated clicks through
 * ButtonClickUtil.
 */
package com.garritro.lib.live.room.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.live.room.R
import com.garritro.lib.live.room.api.EnterLiveReq
import com.garritro.lib.live.room.databinding.LayoutLiveVipCheckBinding
import com.garritro.lib.ui.dialog.BaseDialogBuilder
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util

/**
 * 非会员用内容 变更会员弹窗
 */
public class LiveVipCheckDialog(context : Context) : BaseDialogBuilder(context) {

    private var liveInfo: EnterLiveReq.LiveData? = null
    private var redirectSkipModel: String? = null

    private lateinit var binding: LayoutLiveVipCheckBinding

    /**
     * Returns this so calls can be chained; both values are only read later, when the content view
     * is built and the become button is tapped.
     */
    public fun setLiveInfo(liveInfo: EnterLiveReq.LiveData, redirectSkipModel : String) : LiveVipCheckDialog {
        this.liveInfo = liveInfo
        this.redirectSkipModel = redirectSkipModel
        return this
    }

    override fun createContentView(dialog: Dialog?): View {
        // Inflated with no parent and not attached, so the builder decides where the root view
        // goes; binding is reassigned each time the view is created.
        binding  = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_live_vip_check, null, false)

        // If setLiveInfo was never called, the layout is returned with its default contents and no
        // click listeners, so neither button reacts.
        liveInfo?.let { liveData ->
            binding.titleText.text = liveData.liveName
            binding.contentText.text = liveData.liveIntro
            ImageUtil.displayRoundImage(liveData.liveCover, binding.topImage, Util.dpToPixel(context,12), 12, null)
            binding.becomeButton.setOnClickListener {
                onInduceClicked(liveData, this, it)
            }
            binding.backButton.setOnClickListener {
                onCloseClicked(this, it)
            }
        }

        return binding.root
    }

    /**
     * 引导成为会员
     * */
    private fun onInduceClicked(data: EnterLiveReq.LiveData, dialog : LiveVipCheckDialog, view: View) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            // The type value is "直播详情" when the data is a live broadcast and "回顾详情" for a replay,
            // so the event tells the two screens apart.
            StatisticsUtil.onGioEvent("vip_live_induceclick", "type", if (data.isLive) "直播详情" else "回顾详情", "contentID", data.liveId, "contenttitle", data.liveName)
            // The dialog stays open after the redirect; only the back button dismisses it.
            ComponentModelUtil.openSkipFromJson(dialog.context, dialog.redirectSkipModel)
            return
        }
    }

    /**
     * 关闭
     **/
    private fun onCloseClicked(dialog: LiveVipCheckDialog, view: View) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            dialog.dismiss()
            return
        }
    }

}
