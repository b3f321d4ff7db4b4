/*
 * Shows a centered horizontal row of dots, one per item, with the dot at the current position
 * drawn using a selected image. initView stores the count and builds the row only when there is
 * more than one item; otherwise it hides the view. After that, updateIndex swaps the images on the
 * existing dots without rebuilding them. Positions are 1-based throughout.
 */
package com.garritro.lib.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.garritro.lib.R

/**
 * 位置指示器
 */
class IndicatorView : BaseLinearLayout {
	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	// 总数量
	private  var count = 0

	// 是否显示
	private var loop = false

	private var selectDrawableId: Int = 0

	// 当前位置
	private var curIndex = 1

	private fun addIndexView() {
		removeAllViews()
		// Each dot cell is 18dp by 10dp, converted to pixels with the screen density. For example,
		// at density 3 a cell is 54 by 30 px.
		val unitWidth = (context.resources.displayMetrics.density * 18).toInt()
		val unitHeight = (context.resources.displayMetrics.density * 10).toInt()
		for (index in 1..count) {
			val imageView = ImageView(context)
			val layoutParams = LinearLayout.LayoutParams(unitWidth, unitHeight)
			layoutParams.gravity = Gravity.CENTER
			imageView.layoutParams = layoutParams
			imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
			imageView.setImageResource(getResId(index))
			addView(imageView)
		}
	}

	/**
	 * A custom selectDrawableId of zero or less falls back to the library's default selected
	 * image. Every other position gets the unselected image.
	 */
	private fun getResId(index: Int): Int {
		if (index == curIndex) {
			return if (selectDrawableId <= 0) {
				R.drawable.index_selected
			} else {
				selectDrawableId
			}
		} else {
			return R.drawable.index_unselected
		}
	}

	/**
	 * The custom image is stored before the dots are built, so getResId already sees it on the
	 * first draw.
	 */
	fun initView(count: Int, @DrawableRes selectDrawableId: Int) {
		this.selectDrawableId = selectDrawableId
		initView(count)
	}

	/**
	 * Dot n is child n-1. An index outside 1..count leaves every dot unselected.
	 */
	fun updateIndex(index: Int) {
		curIndex = index
		for (position in 1..count) {
			val imageView = getChildAt(position - 1) as ImageView?
			imageView?.setImageResource(getResId(position))
		}
	}


	fun initView(count: Int) {
		orientation = LinearLayout.HORIZONTAL
		gravity = Gravity.CENTER
		this.count = count
		// A single item or none needs no indicator, so no dots are built and the view is hidden.
		if (count > 1) {
            loop = true
            addIndexView()
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
	}
}
