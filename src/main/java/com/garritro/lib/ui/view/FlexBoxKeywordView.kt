/*
 * A FrameLayout that, after it is inflated from XML, inflates its own data-bound layout as a
 * child. It then gives that layout's RecyclerView a flexbox manager that places keywords left to
 * right and wraps them into rows, centered across each row. After that, callers call init to
 * attach a FlexBoxKeywordAdapter with a fixed item layout and no "#" prefix. recyclerView is
 * assigned only in onFinishInflate, so init has to come after it.
 */
package com.garritro.lib.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garritro.lib.R
import com.garritro.lib.databinding.FlexboxKeywordBinding
import com.garritro.lib.model.BasicKeyword
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class FlexBoxKeywordView : FrameLayout {
    private lateinit var dataBinding: FlexboxKeywordBinding
    /**
     * Readable by callers so they can adjust the list after setup. Only this class can assign it.
     */
    lateinit var recyclerView: RecyclerView
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each call replaces any earlier adapter, and the new one keeps the default text size.
     */
    fun <T : BasicKeyword> init(list: List<T>?, listener: View.OnClickListener) {
        val adapter = FlexBoxKeywordAdapter<T>(list, R.layout.flex_box_keyword_item, false, listener)
        recyclerView.adapter = adapter
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With attachToRoot set to true, the inflated layout is added as a child of this frame.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.flexbox_keyword, this, true)

        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.CENTER

        recyclerView = dataBinding.recyclerView
        recyclerView.layoutManager = flexboxLayoutManager
    }
}
