/*
 * Shows a search screen's history and hot keyword lists, inflating search_keywords_view into
 * itself at construction. init binds the view model and wires the clear button. Only when a
 * lifecycle owner is given does it observe both keyword LiveData, rebuilding each list's layout
 * manager and adapter on every emission with the shared click listener. init should run once per
 * owner, since every call registers another pair of observers.
 */
package com.garritro.babyhealth.biz.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.consult.adapter.ConsultSearchKeywordAdapter
import com.garritro.babyhealth.biz.search.util.SearchUtil
import com.garritro.babyhealth.biz.search.viewmodel.SearchKeywordViewModel
import com.garritro.babyhealth.databinding.SearchKeywordsViewBinding
import com.garritro.lib.util.ButtonClickUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SearchTopAndHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: SearchKeywordsViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.search_keywords_view,
            this,
            true
        )

    fun init(
        vm: SearchKeywordViewModel,
        lifecycleOwner: LifecycleOwner?,
        listener: View.OnClickListener,
        clear: SearchUtil.HistoryListener?
    ) {
        binding.viewModel = vm
        binding.lifecycleOwner = lifecycleOwner
        binding.clearHistory.setOnClickListener {
            // Debounces taps, so a fast repeat returns before the history listener is told.
            if (ButtonClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            clear?.onHistoryChanged()
            // Clears the list and hides the container; nothing in this class makes the container
            // visible again.
            binding.historyKeywordList.adapter = null
            binding.keywordContainer.visibility = View.GONE
        }
        lifecycleOwner?.let { owner ->
            vm.historyKeywords.observe(owner) {
                // Items flow left to right in rows, wrap onto new lines, start-aligned and
                // vertically centred. A new manager and adapter replace the old ones, so the list
                // redraws from scratch.
                binding.historyKeywordList.layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.CENTER
                }
                binding.historyKeywordList.adapter =
                    ConsultSearchKeywordAdapter(it, R.layout.flex_box_keyword_item, listener)
            }
            vm.hotKeywords.observe(owner) {
                // Uses the same wrapping layout and item layout as the history list, with the same
                // click listener.
                binding.hotKeywordList.layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                    alignItems = AlignItems.CENTER
                }
                binding.hotKeywordList.adapter =
                    ConsultSearchKeywordAdapter(it, R.layout.flex_box_keyword_item, listener)
            }
        }
    }

}
