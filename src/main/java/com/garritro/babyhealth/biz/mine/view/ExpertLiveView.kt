/*
 * Shows a live-broadcast entry card backed by a LiveViewModel. The constructor inflates the layout
 * and sets a click handler, and setViewModel later supplies the data. A tap opens the view model's
 * skip model and logs an event that carries statisticsName and statisticsId, so callers should set
 * those fields and call setViewModel before the card can be tapped.
 */
package com.garritro.babyhealth.biz.mine.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.mine.viewmodel.LiveViewModel
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.ExpertLiveViewBinding
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.ui.view.BaseRelativeLayout
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.StatisticsUtil

open class ExpertLiveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var dataBinding: ExpertLiveViewBinding

    var statisticsId: String? = null

    var statisticsName: String? = null

    init {
        init()
    }

    private fun init() {
        // The layout is inflated with attachToRoot false, so its root is added by hand on the next
        // step; without addView the card would stay empty.
        dataBinding = DataBindingUtil.inflate<ExpertLiveViewBinding>(
            LayoutInflater.from(context),
            R.layout.expert_live_view,
            this,
            false
        )

        addView(dataBinding.root)

        ShapeUtil.setSolidBackground(dataBinding.liveDivider, 6, 0, true, 2130706432, null)

        setOnClickListener(OnClickListener {
            if (ButtonClickUtil.isFastDoubleClick(it)) return@OnClickListener
            // If setViewModel has not run yet, viewModel is null and a null skip model is passed
            // on.
            ComponentModelUtil.openSkipFromJson(context, dataBinding.viewModel?.skipModel)
            StatisticsUtil.onGioEvent("userhome_expert_click","position","头部直播区","content",statisticsName,"contentID",statisticsId)
        })
    }

    fun setViewModel(vm: LiveViewModel, owner: LifecycleOwner) {
        dataBinding.viewModel = vm
        // The lifecycle owner lets the binding observe any LiveData used in the layout's
        // expressions.
        dataBinding.lifecycleOwner = owner
        val drawable = dataBinding.liveBadge.background
        // The badge animation starts only when status is 1 and the background is an
        // AnimationDrawable; the isRunning check avoids restarting it when the view is bound
        // again.
        if (vm.status == 1 && drawable is AnimationDrawable && !drawable.isRunning) {
            drawable.start()
        }
    }
}
