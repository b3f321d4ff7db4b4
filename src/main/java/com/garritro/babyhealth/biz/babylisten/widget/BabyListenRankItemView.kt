/*
 * Shows one row of a ranked album list. The constructor inflates the layout and sets the click
 * handler; updateViewByData fills the row and stores the item in data, which the click handler
 * reads to open the album detail route with that item's albumId.
 */
package com.garritro.babyhealth.biz.babylisten.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.babylisten.AlbumRankApi
import com.garritro.babyhealth.databinding.ItemChildSongsRankBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

/**
 * @desc:ListItem of Rank
 */
class BabyListenRankItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ItemChildSongsRankBinding
    /**
     * Holds the last item passed to updateViewByData; while it is null, clicks do nothing.
     */
    var data: AlbumRankApi.AlbumRanksBean? = null
    /**
     * Badge images for the top three ranks, ordered so that index sortNum - 1 picks the matching
     * badge.
     */
    val list: List<Int> = arrayListOf(
        R.drawable.ranking_no_1,
        R.drawable.ranking_no_2,
        R.drawable.ranking_no_3
    )

    init {
        init()
    }

    fun init() {
        binding =
            ItemChildSongsRankBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        // The item is read when the click happens, not when the listener is set, so the route
        // follows the latest data.
        setOnClickListener(WithoutDoubleClickCheckListener {
            data?.let {
                RouterUtil.openUriNoContext(
                    Util.getUri(
                        "/baby_listen/albumdetail",
                        "id",
                        it.albumId
                    )
                )
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun updateViewByData(info: AlbumRankApi.AlbumRanksBean?) {
        data = info
        info?.let {
            // Ranks 1 to 3 show a badge image and hide the number; any other value, including zero
            // or negative, shows the number as text. For example, sortNum 2 selects list[1], the
            // second badge.
            when (it.sortNum) {
                1, 2, 3 -> {
                    binding.songsRankIv.setImageResource(list[it.sortNum - 1])
                    binding.songsRankIv.visibility = View.VISIBLE
                    binding.sortTv.visibility = View.GONE
                }
                else -> {
                    binding.sortTv.text = it.sortNum.toString()
                    binding.songsRankIv.visibility = View.GONE
                    binding.sortTv.visibility = View.VISIBLE
                }
            }
            binding.songsTitleTv.text = it.albumTitle
            binding.songsAlbumCountTv.text = "${it.includeTrackCount}首"
            binding.songsPlayCountTv.text = "${it.playCount}播放"
            // The 64dp display size, converted to pixels, is passed with the cover URL to build
            // the cropped image URL.
            val iconW = Util.dpToPixel(context, 64)
            val cropImgUrl = Util.getCropImageUrl(it.coverImg, iconW)
            ImageUtil.displayRoundImage(cropImgUrl, binding.songsIconIv, Util.dpToPixel(context, 6))
        }
    }
}
