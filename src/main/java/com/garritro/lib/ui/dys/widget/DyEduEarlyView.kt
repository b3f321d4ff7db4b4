/*
 * Renders an intro card (title, rounded cover, index badge, play icon and a row of filtered tags)
 * from a DyIntroLargeData, and on tap opens its skip model and sends position statistics. init
 * builds the layout and the tag lookup once; setTrace supplies the statistics point and updateView
 * fills the views, and the click handler later reads what those two stored. The position sent with
 * statistics is the part of the index text before the first slash.
 */
package com.garritro.lib.ui.dys.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.R
import com.garritro.lib.databinding.DyEduEarlyBinding
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.group.DyIntroLargeData
import com.garritro.lib.ui.dys.model.group.GameTag
import com.garritro.lib.ui.view.BaseRelativeLayout
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.Util
import java.util.ArrayList

open class DyEduEarlyView : BaseRelativeLayout {
    private lateinit var binding: DyEduEarlyBinding

    private var data: DyIntroLargeData? = null

    private var position: String = ""

    private lateinit var trace: DyBaseData.PointData

    /**
     * Lookup from accepted tag text to a number from 1 to 5; tags whose text is missing here are
     * dropped in updateView.
     */
    private lateinit var gameTagMap: HashMap<String, Int>

    /**
     * Six entries, so every value in gameTagMap (1 to 5) falls inside the array; entry 0 repeats
     * the first tag color.
     */
    private val colors = intArrayOf(
        R.color.game_tag_1,
        R.color.game_tag_1,
        R.color.game_tag_2,
        R.color.game_tag_3,
        R.color.game_tag_4,
        R.color.game_tag_5
    )

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Clears any existing children so the inflated layout is the only child of this view.
        removeAllViews()
        // Inflated with attachToRoot false and then added explicitly by the next line, so the root
        // is attached exactly once.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dy_edu_early, this, false)
        addView(binding.root)

        binding.rootLayout.setOnClickListener {
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                ComponentModelUtil.openSkip(context, data?.skipModel)
                // Reads trace, which is lateinit, so setTrace is expected to have been called
                // before a click reaches this line.
                DyHelper.sendPositionStatistics(context, Util.parseInt(position), trace, data)
            }
        }
        gameTagMap = HashMap()
        gameTagMap["大运动"] = 1
        gameTagMap["精细运动"] = 2
        gameTagMap["语言"] = 3
        gameTagMap["社会适应"] = 4
        gameTagMap["认知"] = 5
    }

    fun setTrace(point: DyBaseData.PointData) {
        this.trace = point
    }

    /**
     * A null data hides the view; a non-null value of any other type leaves every view unchanged.
     */
    fun updateView(data: DyBaseData?, idx: String) {
        if (data == null) {
            visibility = View.GONE
        } else if (data is DyIntroLargeData) {
            this.data = data
            binding.titleView.text = data.title?.text
            ImageUtil.displayRoundImage(
                data.img?.src,
                binding.coverView,
                Util.dpToPixel(context, 6)
            )
            // For idx "3/10" the position is "3", while the badge shows the full "3/10"; an empty
            // idx gives an empty position and a hidden badge.
            position = idx.split("/")[0]
            binding.indexView.text = idx
            binding.indexView.visibility = if (idx.isNotEmpty()) View.VISIBLE else View.GONE
            if (idx.isNotEmpty()) {
                ShapeUtil.setSolidBackground(
                    binding.indexView,
                    9,
                    0,
                    true,
                    0x1c000000,
                    null
                )
            }
            binding.playView.setImageResource(R.drawable.edu_early_play)
            binding.gameTagsView.visibility = if (!data.tagList.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The tag row is rebuilt only when tagList has entries; if every entry is filtered out
            // below, the row stays visible and receives an empty list.
            if (binding.gameTagsView.visibility == View.VISIBLE) {
                val tags = ArrayList<GameTag>()
                for (tag in data.tagList) {
                    val text = tag?.text ?: ""
                    // Null or empty texts and texts not in gameTagMap are skipped, and duplicates
                    // are kept, so tag "语言" becomes GameTag(text, 3).
                    if (text.isNotEmpty()) {
                        if (gameTagMap.containsKey(text)) {
                            tags.add(GameTag(tag.text, gameTagMap[text]!!))
                        }
                    }
                }
                KeywordViewUtil.initKeywordView(
                    context,
                    binding.gameTagsView,
                    KeywordViewUtil.genMarginLayoutParams(
                        context,
                        R.dimen.game_tag_item_height,
                        R.dimen.game_tag_keyword_item_horizontal_margin,
                        R.dimen.game_tag_keyword_item_vertical_margin
                    ),
                    R.drawable.shape_corner10_with_c3_bg,
                    12,
                    tags, null, colors, R.style.GameTagStyle
                )
            }
        }
    }
}
