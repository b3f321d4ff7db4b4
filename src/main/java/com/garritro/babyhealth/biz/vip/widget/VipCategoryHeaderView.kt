/*
 * Shows a category header with a horizontally snapping row of second-level categories and, below
 * it, a wrapping grid of third-level categories that appears only when the tapped second-level
 * item has children. A caller supplies the second-level adapter through setSubAdapter. Taps on
 * that row go to subListener, which can rebuild the third row through setThirdAdapter, and taps on
 * the third row go to subChildListener. Both listeners update the shared firstCategoryId and
 * lastCategoryId pair, ask viewModel to load content for that pair and set the title from the
 * category path. Assign viewModel before users tap, or selections will change the ids but load
 * nothing.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.vip.CategoryInfo
import com.garritro.babyhealth.biz.vip.adapter.SubCategoryAdapter
import com.garritro.babyhealth.biz.vip.util.VipCategoryUtil
import com.garritro.babyhealth.biz.vip.viewmodel.CategoryViewModel
import com.garritro.babyhealth.databinding.VipCategoryContentHeaderBinding
import com.garritro.lib.ui.view.GallerySnapHelper
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.growingio.android.sdk.autoburry.VdsAgent

class VipCategoryHeaderView : RelativeLayout {

    interface CategoryClickListener {
        fun onCategoryClick(isSubCategory: Boolean, info: CategoryInfo?)
    }

    var viewModel: CategoryViewModel? = null
    var firstCategoryId: String? = null // 一级分类id
    var lastCategoryId: String? = null // 末端二级分类id

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so init runs once for each instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    lateinit var binding: VipCategoryContentHeaderBinding

    private fun init() {
        // Inflated without attaching and then added explicitly with addView on the next line.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vip_category_content_header, this, false) as VipCategoryContentHeaderBinding
        addView(binding.root)
        initRecycleViewManager(binding.subCategoryView, false)
        initRecycleViewManager(binding.thirdCategoryView, true)
    }

    private fun initRecycleViewManager(recyclerView: RecyclerView, isThird: Boolean) {
        if (isThird) {
            recyclerView.layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.CENTER
            }
        } else {
            recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL , false)
            // Snaps the scrolled row so items settle at a snap position instead of stopping
            // mid-scroll.
            GallerySnapHelper().attachToRecyclerView(recyclerView)
        }
    }

    /**
     * The third row is hidden on every call, and a null adapter hides the second row as well.
     */
    fun setSubAdapter(adapter: SubCategoryAdapter?) {
        adapter?.categoryClickListener = subListener
        binding.subCategoryView.adapter = adapter
        binding.thirdCategoryView.visibility = View.GONE
        VdsAgent.onSetViewVisibility(binding.thirdCategoryView, View.GONE)
        val subVisibility = if (adapter != null) View.VISIBLE else View.GONE
        binding.subCategoryView.visibility = subVisibility
        VdsAgent.onSetViewVisibility(binding.subCategoryView, subVisibility)
    }

    fun setThirdAdapter(adapter: SubCategoryAdapter) {
        binding.thirdCategoryView.visibility = View.VISIBLE
        VdsAgent.onSetViewVisibility(binding.thirdCategoryView, View.VISIBLE)
        // Third-level items always use the non-large style of SubCategoryAdapter.
        adapter.largeStyle = false
        adapter.categoryClickListener = subChildListener
        binding.thirdCategoryView.adapter = adapter
    }

    // 处理二级分类
    private val subListener = object : CategoryClickListener {
        override fun onCategoryClick(isSubCategory: Boolean, info: CategoryInfo?) {
            firstCategoryId = info?.pid
            // A null or empty children list both count as having no children.
            val hasChildren = info?.children?.isNotEmpty() == true
            if (hasChildren) {
                setThirdAdapter(SubCategoryAdapter(info!!.children))
                // Tapping a parent selects its first child, so content loads without a third-level
                // tap.
                lastCategoryId = info!!.children!![0].id
                viewModel?.loadContent(firstCategoryId, lastCategoryId)
            } else {
                binding.thirdCategoryView.visibility = View.GONE
                VdsAgent.onSetViewVisibility(binding.thirdCategoryView, View.GONE)
                lastCategoryId = info?.id
                viewModel?.loadContent(firstCategoryId, lastCategoryId)
            }
            // Drops the first character of the path and joins the segments with underscores, so
            // "/a/b" becomes "a_b".
            VipCategoryUtil.setTitle(info?.path?.substring(1)?.replace("/", "_"))
        }

    }

    // 处理三级分类
    private val subChildListener = object : CategoryClickListener {
        override fun onCategoryClick(isSubCategory: Boolean, info: CategoryInfo?) {
            // firstCategoryId stays as set by the last second-level tap, so only the leaf id
            // changes here.
            lastCategoryId = info?.id
            viewModel?.loadContent(firstCategoryId, lastCategoryId)
            VipCategoryUtil.setTitle(info?.path?.substring(1)?.replace("/", "_"))
        }
    }

}
