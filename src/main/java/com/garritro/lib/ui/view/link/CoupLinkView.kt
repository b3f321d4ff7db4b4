/*
 * A card with a cover image, a title and a category tag. A tap opens a target from a schema string
 * and can report up to three tracking events. Each init*Info method stores one property map ahead
 * of time. The click handler reads the maps at tap time and sends an event for each one that is
 * non-null, so the maps may be set before or after initWithData. The binding is inflated from the
 * constructor chain, so it exists before any public method is called.
 */
package com.garritro.lib.ui.view.link

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.R
import com.garritro.lib.databinding.CoupLinkViewBinding
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util

open class CoupLinkView : RelativeLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private lateinit var binding: CoupLinkViewBinding

    /**
     * Each of these three maps stays null until its init method runs, and a null map means its
     * event is not sent.
     */
    private var coupImageTextReadMap: HashMap<String, Any?>? = null
    private var fromCoupListInfoMap: HashMap<String, Any?>? = null
    private var relatedInfoMap: HashMap<String, Any?>? = null

    private fun init(context: Context) {
        binding = CoupLinkViewBinding.inflate(LayoutInflater.from(context), this, true)
        ShapeUtil.setSolidBackground(binding.rootContainer, 6, 0, true, 0x1455ceac, null)
    }

    /**
     * GIO图文埋点信息
     * @param location 位置
     * @param couptitle 图文标题
     * @param coupID 图文ID
     * @param type 类型
     * @param content 内容
     */
    fun initCoupImageTextRead(location: String?, couptitle: String?, coupID: String?, type: String?, content: String?) {
        // The map is created once and then reused, so a repeat call overwrites the same five keys
        // in place.
        if (coupImageTextReadMap == null) {
            coupImageTextReadMap = hashMapOf()
        }
        coupImageTextReadMap?.run {
            this["location"] = location
            this["couptitle"] = couptitle
            this["coupID"] = coupID
            this["type"] = type
            this["content"] = content
        }
    }

    /**
     * 首页图文列表信息埋点
     * @param couptitle 图文标题
     * @param coupID 图文ID
     * @param FromType 图文列表来源
     * @param represent 图文推荐话术
     * @param type 图文类型
     */
    fun initHomeCoupListInfoMap(couptitle: String?, FromType: String?, type: String?, represent: String?, coupID: String?, shipcode: String?) {
        // Each call replaces the whole map. If building throws, the error is printed and the
        // previous map is kept.
        try {
            fromCoupListInfoMap = CoupLinkUtil.buildHomeCoupInfo(couptitle, FromType, type, represent, coupID, shipcode)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 相关链接信息埋点
     * @param couptitle 图文标题
     * @param coupID 图文ID
     * @param authorIdentityName 作者身份
     * @param includevideo 链接是否包含视频
     * @param from 来源
     */
    fun initRelatedInfo(couptitle: String?, coupID: String?, authorIdentityName: String?, includevideo: String?, from: String?) {
        try {
            // Same replace-or-keep behavior as the home list map.
            relatedInfoMap = CoupLinkUtil.buildRelatedInfo(couptitle, coupID, authorIdentityName, includevideo, from)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun initWithData(imageUrl: String?, title: String?, content: String?, schemaUrl: String?) {
        // Delegates with a price of 0.
        initWithData(imageUrl, title, content, schemaUrl, 0f)
    }

    fun initWithData(imageUrl: String?, title: String?, content: String?, schemaUrl: String?, price: Float) {
        binding.run {
            // Rounds the cover corners by 4dp.
            ImageUtil.displayRoundImage(imageUrl, coverView, Util.dpToPixel(context, 4))
            titleView.text = title
            linkCategoryView.text = content
            linkCategoryView.setTextColor(UIUtil.getColor(context, R.color.c20))
            // The tag padding is 3dp horizontally and 1dp vertically, passed as left, top, right,
            // bottom.
            val left = Util.dpToPixel(context, 3)
            val top = Util.dpToPixel(context, 1)
            ShapeUtil.setSolidBackground(linkCategoryView, 2, 0, true, 0x33f7b314, intArrayOf(left, top, left, top))
            // The tag is hidden when content is null or empty.
            linkCategoryView.isVisible = !TextUtils.isEmpty(content)

            // Each call replaces the previous click listener, and the handler captures this call's
            // title and schemaUrl.
            rootContainer.setOnClickListener {
                // Rapid repeat taps are ignored before any navigation or reporting happens.
                if (ButtonClickUtil.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                ComponentModelUtil.openSkipFromUrlJson(context, schemaUrl)

                relatedInfoMap?.run {
                    // The title is written into the stored map on every tap, overwriting any
                    // content set earlier.
                    this["content"] = title
                    StatisticsUtil.onGioEventMap("coup_detail_relatedlink", this)
                }
                fromCoupListInfoMap?.run {
                    StatisticsUtil.onGioEventMap("home_coup", this)
                }
                coupImageTextReadMap?.run {
                    StatisticsUtil.onGioEventMap("stortcoup_list_read", this)
                }
            }
        }
    }
}
