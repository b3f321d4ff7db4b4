/*
 * Binds one search-result row of many kinds into an already-inflated data binding, choosing the
 * branch from the item's numeric type() and casting the binding and item to the classes that type
 * implies. Each branch fills the layout and logs exposure for fixed-config items. It sizes ad and
 * picture views from the screen width and attaches click handlers built by companion functions.
 * Those handlers debounce taps, log through trackSearchResultClick or StatisticsUtil, and then
 * route through RouterUtil or ComponentModelUtil. Section-header taps and recommended-word taps go
 * instead to the optional SpecialListener. bind ends by flushing pending bindings, and the
 * stateless companion handlers get everything they need through parameters captured in the
 * listener lambdas.
 */
package com.garritro.babyhealth.biz.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.home.HomeIndexData
import com.garritro.babyhealth.api.search.model.SearchRecommendWord
import com.garritro.babyhealth.api.search.model.SearchResultItem
import com.garritro.babyhealth.api.search.model.SearchResultItemAd
import com.garritro.babyhealth.api.search.model.SearchResultItemCoup
import com.garritro.babyhealth.api.search.model.SearchResultItemFoodMaterial
import com.garritro.babyhealth.api.search.model.SearchResultItemKnowledge
import com.garritro.babyhealth.api.search.model.SearchResultItemRobot
import com.garritro.babyhealth.api.search.model.SearchResultItemShortcut
import com.garritro.babyhealth.api.search.model.SearchResultItemUser
import com.garritro.babyhealth.biz.photo.adapter.GridImageAdapter
import com.garritro.lib.model.SimpleImage
import com.garritro.babyhealth.biz.search.util.recordSearchQuit
import com.garritro.babyhealth.biz.search.util.trackSearchConsult
import com.garritro.babyhealth.biz.search.util.trackSearchListItemShow
import com.garritro.babyhealth.biz.search.util.trackSearchResultClick
import com.garritro.babyhealth.biz.search.util.SearchUtil
import com.garritro.babyhealth.biz.search.util.SpecialListener
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.RecommendKeywordBinding
import com.garritro.babyhealth.databinding.SearchKnowledgeAiItemBinding
import com.garritro.babyhealth.databinding.SearchResultAdBinding
import com.garritro.babyhealth.databinding.SearchResultFoodMaterialBinding
import com.garritro.babyhealth.databinding.SearchResultItemCoupBinding
import com.garritro.babyhealth.databinding.SearchResultItemRecipeBinding
import com.garritro.babyhealth.databinding.SearchResultItemRecommendBinding
import com.garritro.babyhealth.databinding.SearchResultKnowledgeItemBinding
import com.garritro.babyhealth.databinding.SearchResultShortcutBinding
import com.garritro.babyhealth.databinding.SearchUserItemViewBinding
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.api.v66.SkipModel
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.TextImageSpanUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util

/**
 * Holds one binding and an optional SpecialListener. The binding's concrete class must match the
 * type of every item passed to bind, because several branches cast it without checking and a
 * mismatch throws ClassCastException. The listener gets section-header and recommended-word taps;
 * when it is null those taps are still debounced but then do nothing.
 */
class ViewHolder(
    val binding: ViewDataBinding,
    val listener: SpecialListener?
) {
    /**
     * Fills the binding from one result item and wires its click handlers. keyword, tabName,
     * searchFrom and abUserInfo are captured by the handlers and echoed into tracking. position is
     * the 0-based row index and is reported everywhere as position + 1, so row 0 is logged as rank
     * 1. Calling bind again on the same holder rebinds in place and reruns any exposure logging.
     */
    fun <T : SearchResultItem> bind(
        data: T,
        keyword: String,
        position: Int,
        tabName: String?,
        searchFrom: String?,
        abUserInfo: BaseResponseData.AbUserInfo?,
    ) {
        // A type with no branch binds nothing and only flushes pending bindings. Branches 3, 4, 7
        // and 8 first check the item's class and skip the row when it does not match. Branches 1,
        // 2, 9 and 11 cast the binding with no check.
        when (data.type()) {
            // Types 1 and 2 share the knowledge layout and differ only in the header label chosen
            // below. Both the binding and the item are cast unconditionally.
            1, 2 -> {
                val knowledgeBinding = binding as SearchResultKnowledgeItemBinding
                val knowledge = data as SearchResultItemKnowledge
                knowledgeBinding.item = knowledge
                // 课程搜索时高亮提示
                if (knowledge.isCourse) {
                    // Only course items get this tag text. The keyword is placed inside a colored
                    // font tag and the whole string is rendered as HTML by Util.getHtml.
                    knowledgeBinding.tagText.text = Util.getHtml(
                        "该课程包含【<font color='#F7B314'>" + keyword + "</font>】内容"
                    )
                }
                // 固定配置的数据，打点统计曝光
                if (knowledge.fixedConfigType > 0) {
                    // Exposure is logged only when fixedConfigType is above zero; zero or negative
                    // logs nothing. The rank sent is position + 1.
                    trackSearchListItemShow(
                        keyword, data.moduleName(), knowledge.id, knowledge.title,
                        data.meautitle, position + 1
                    )
                }
                val isShowAd = knowledge.showAd
                // The ad image gets a tracking-only listener from onKnowledgeImageClick.
                // bindAdImage wraps it so a tap is debounced, tracked under the "图片" module, and
                // then routed through knowledge.skipModel. When showAd is false, adImage is not
                // touched at all.
                bindAdImage(
                    isShowAd, knowledgeBinding.adImage, knowledge.skipModel, onKnowledgeImageClick(
                        searchFrom, tabName, data, keyword, position, abUserInfo
                    )
                )
                // The card-wide handler tracks with the item's own moduleName and then opens
                // knowledge.skipModel.
                knowledgeBinding.clickListener = onKnowledgeItemClick(
                    searchFrom, tabName, data, keyword, position, abUserInfo
                )
                // Only the first item of a section sets the header: type 2 gives "知识" and type 1
                // gives "会员专区". onKnowledgeTitleClick reads this text back from titleText at tap
                // time, so the label set here is exactly what the listener receives.
                if (data.first) {
                    knowledgeBinding.titleText.text = if (data.type() == 2) "知识" else "会员专区"
                    knowledgeBinding.subtitleText.setOnClickListener { v: View? ->
                        onKnowledgeTitleClick(v)
                    }
                }

                // When chargeType is 1, the title gets the member icon as an inline prefix image.
                // Any other value renders the title as HTML with no icon. If the drawable cannot
                // be loaded, authorText is left unchanged for this row.
                if (knowledge.chargeType == 1) {
                    val vipImg = ResourcesCompat.getDrawable(
                        knowledgeBinding.authorText.context.resources, R.drawable.member_vip_icon,
                        null
                    )
                    if (vipImg != null) {
                        // A freshly loaded Drawable has empty bounds, so it is sized to its
                        // intrinsic width and height before being placed in the text.
                        vipImg.setBounds(0, 0, vipImg.intrinsicWidth, vipImg.intrinsicHeight)
                        TextImageSpanUtil.setPrefixSpanImage(
                            knowledgeBinding.authorText,
                            vipImg, knowledge.title
                        )
                    }
                } else {
                    knowledgeBinding.authorText.text =
                        Util.getHtml(knowledge.title)
                }
            }

            // Type 3 is a coup card. An item of this type that is not a SearchResultItemCoup binds
            // nothing.
            3 -> {
                if (data is SearchResultItemCoup) {
                    val binding =
                        this.binding as SearchResultItemCoupBinding
                    val coup: SearchResultItemCoup = data
                    binding.item = coup
                    // As in the knowledge branch, the "妙招" label set here is the string
                    // onCoupTitleClick later sends to the listener.
                    if (data.first) {
                        binding.actionView.text = "妙招"
                        binding.subtitleView.setOnClickListener { v: View? ->
                            onCoupTitleClick(
                                v
                            )
                        }
                    }
                    if (coup.fixedConfigType > 0) {
                        trackSearchListItemShow(
                            keyword, data.moduleName(), coup.id, coup.title,
                            data.meautitle, position + 1
                        )
                    }
                    val isShowAd = coup.showAd
                    bindAdImage(
                        isShowAd, binding.adImage, coup.skipModel,
                        onCoupImageClick(searchFrom, tabName, data, keyword, position, abUserInfo)
                    )
                    // The second argument is true only when identityInfo exists and its
                    // identityLevel is above 0. A missing identityInfo counts as level 0.
                    binding.userInfoView.initNameAndTag(
                        false,
                        (coup.identityInfo?.identityLevel ?: 0) > 0,
                        coup.nickName, coup.tags
                    )
                    // 单图文
                    if (coup.contentType == 2) {
                        val context = binding.actionButton.context
                        val curImg = coup.singleImage
                        if (!curImg.isNullOrEmpty()) {
                            // For the single-image layout, width is the screen width minus four
                            // 15dp margins, and height keeps a 315:134 ratio under integer
                            // division. For example, on a 1080px screen where dpToPixel(15) is
                            // 45px, the width is 1080 − 180 = 900px and the height is 900 × 134 /
                            // 315 = 382px. A null or empty singleImage leaves the size as it was.
                            binding.actionButton.layoutParams.width =
                                ScreenUtil.getScreenWidth(context) - Util.dpToPixel(
                                    context,
                                    15
                                ) * 4
                            binding.actionButton.layoutParams.height =
                                binding.actionButton.layoutParams.width * 134 / 315
                        }
                    } else { // 多图
                        // For the multi-image layout, a grid adapter is built only when picUrlsSub
                        // has at least one entry; otherwise no adapter is set here.
                        if (Util.getCount(coup.picUrlsSub) > 0) {
                            val context = binding.gridView.context
                            val gridImageAdapter = GridImageAdapter<SimpleImage>(
                                context, binding.gridView,
                                coup.picUrlsSub, 0
                            )
                            binding.gridView.adapter = gridImageAdapter
                            // Tapping any picture opens the same coup detail as tapping the card,
                            // passing the outer list position but without the tracking the card
                            // tap performs.
                            binding.gridView.onItemClickListener =
                                AdapterView.OnItemClickListener { view: AdapterView<*>?, v: View?, position1: Int, id: Long ->
                                    onCoupPicItemClick(
                                        data,
                                        position,
                                        view,
                                        v,
                                        position1,
                                        id
                                    )
                                }
                        }
                    }
                    // The share, detail and item slots open the author's page, the identity label
                    // link and the detail page. Only the item tap logs a click event.
                    binding.setOnShareClick { v: View? ->
                        onCoupMemberClick(data, v)
                    }
                    binding.setOnDetailClick { v: View? ->
                        onCoupIdentityClick(data, v)
                    }
                    binding.setOnItemClick { v: View? ->
                        onCoupItemClick(
                            searchFrom, tabName, data, keyword, position, abUserInfo, v
                        )
                    }
                }
            }

            // Type 4 also carries a SearchResultItemCoup but binds it into the recipe layout,
            // whose view ids differ. The single image is sized through userNameView, and the
            // picture grid is singleTitleView.
            4 -> {
                if (data is SearchResultItemCoup) {
                    val binding =
                        this.binding as SearchResultItemRecipeBinding
                    val coup: SearchResultItemCoup = data
                    binding.coup = coup
                    if (coup.fixedConfigType > 0) {
                        trackSearchListItemShow(
                            keyword, data.moduleName(), coup.id, coup.title,
                            data.meautitle, position + 1
                        )
                    }
                    val isShowAd = coup.showAd
                    bindAdImage(
                        isShowAd, binding.adImage, coup.skipModel,
                        onCoupImageClick(
                            searchFrom,
                            tabName,
                            data,
                            keyword,
                            position,
                            abUserInfo
                        )
                    )
                    // The "食谱" label set here is the text onRecipeTitleClick later reads from
                    // tagView and sends to the listener.
                    if (data.first) {
                        binding.tagView.text = "食谱"
                        binding.priceView.setOnClickListener { v: View ->
                            onRecipeTitleClick(
                                v
                            )
                        }
                    }
                    binding.userInfoView.initNickName(
                        false,
                        coup.nickName
                    )
                    // This is posted so adjustRecipeTagWidth runs after layout, when the widths it
                    // compares have been measured. Called directly during bind, those widths could
                    // still be zero.
                    binding.userInfoView.post { adjustRecipeTagWidth() }
                    // 单图文
                    if (coup.contentType == 2) {
                        val context = binding.userNameView.context
                        val curImg = coup.singleImage
                        if (!curImg.isNullOrEmpty()) {
                            // Sizing matches type 3: screen width minus four 15dp margins, and
                            // height = width × 134 / 315.
                            binding.userNameView.layoutParams.width =
                                ScreenUtil.getScreenWidth(context) - Util.dpToPixel(
                                    context,
                                    15
                                ) * 4
                            binding.userNameView.layoutParams.height =
                                binding.userNameView.layoutParams.width * 134 / 315
                        }
                    } else { // 多图
                        // The grid is built only when picUrlsSub is non-empty. Each picture tap
                        // goes to onRecipePicItemClick with the outer position.
                        if (Util.getCount(coup.picUrlsSub) > 0) {
                            val context = binding.singleTitleView.context
                            val gridImageAdapter = GridImageAdapter<SimpleImage>(
                                context, binding.singleTitleView,
                                coup.picUrlsSub, 0
                            )
                            binding.singleTitleView.adapter = gridImageAdapter
                            binding.singleTitleView.onItemClickListener =
                                AdapterView.OnItemClickListener { view: AdapterView<*>?, v: View?, position1: Int, id: Long ->
                                    onRecipePicItemClick(
                                        data,
                                        position,
                                        view,
                                        v,
                                        position1,
                                        id
                                    )
                                }
                        }
                    }
                    // The member, identity and item taps mirror the type 3 handlers, and only the
                    // item tap is tracked.
                    binding.setUserClickListener { v: View? ->
                        onRecipeMemberClick(data, v)
                    }
                    binding.setIdentityClickListener { v: View? ->
                        onRecipeIdentityClick(data, v)
                    }
                    binding.setItemClickListener { v: View? ->
                        onRecipeItemClick(
                            searchFrom, tabName, data, keyword, position, abUserInfo, v
                        )
                    }
                }
            }

            // This is the type 5 user row. The header further down is still bound when the binding
            // matches, even if the item is not a SearchResultItemUser.
            5 -> {
                if (binding is SearchUserItemViewBinding) {
                    if (data is SearchResultItemUser) {
                        val user: SearchResultItemUser =
                            data
                        if (user.fixedConfigType > 0) {
                            trackSearchListItemShow(
                                keyword, data.moduleName(), user.memberId,
                                user.nickName, data.meautitle, position + 1
                            )
                        }
                        // This handler only logs the click, using the outer position and the
                        // item's moduleName.
                        binding.searchUserView.onViewClickListener = View.OnClickListener { v: View? ->
                            trackUserItemStats(
                                searchFrom,
                                tabName,
                                data,
                                keyword,
                                position,
                                abUserInfo,
                                v
                            )
                        }
                        // The result is "搜索" followed by the tab name. With a null tabName, Kotlin
                        // string templating appends the text null.
                        binding.searchUserView.statisticsLocation = "搜索$tabName"
                        // Only the top row (position 0) receives the keyword; every other row gets
                        // null.
                        binding.searchUserView.setKeyword(if (position == 0) keyword else null)
                        binding.searchUserView.setData(user)
                        // Unlike the other branches, this uses fixedSkipModel rather than
                        // skipModel as the ad image target.
                        bindAdImage(
                            user.showAd,
                            binding.searchUserView.binding.adImage, user.fixedSkipModel,
                            onUserImageClick(
                                searchFrom, tabName, data, keyword, position, abUserInfo
                            )
                        )
                    }
                    // The first item sets the "用户" header and its view-all tap. onUserTitleClick
                    // sends that same fixed string rather than reading the view.
                    if (data.first) {
                        binding.searchUserView.binding.titleText.text =
                            "用户"
                        binding.searchUserView.binding.categoryViewAll.setOnClickListener { v: View? ->
                            onUserTitleClick(
                                v
                            )
                        }
                    }
                }
            }

            // Type 6 is a standalone ad row. Both the binding and the item checks must pass, or
            // nothing is bound.
            6 -> {
                if (binding is SearchResultAdBinding &&
                    data is SearchResultItemAd
                ) {
                    val ad: SearchResultItemAd = data
                    val context = binding.adImage.context
                    // 广告content为sn
                    StatisticsUtil.onOurEvent(
                        context,
                        StatisticsUtil.LOG_TYPE_AD, ad.sn, "曝光"
                    )
                    // Both exposure events fire on every bind of this row, so each rebind logs
                    // another exposure. The position text is built as "第" + (position + 1) + "位",
                    // so position 0 gives "第1位".
                    StatisticsUtil.onGioEvent(
                        "SearchListAd_show", "SearchType", tabName, "Content",
                        keyword, "searchValue_var", keyword,
                        "adverttitle", ad.title, "advertID", ad.sn,
                        "mall_column_name", ad.moduleNameCn, "position", "第" + (position + 1) + "位"
                    )
                    binding.ad = ad
                    // The banner is the screen width minus 60dp wide, and its height is width × 90
                    // / 315. For example, 900px wide gives 900 × 90 / 315 = 257px after integer
                    // truncation.
                    binding.adImage.layoutParams.width =
                        ScreenUtil.getScreenWidth(context) - Util.dpToPixel(
                            context,
                            60
                        )
                    binding.adImage.layoutParams.height =
                        binding.adImage.layoutParams.width * 90 / 315
                    // After the debounce check, the tap logs one internal event and one analytics
                    // event matching the exposure. It then calls recordSearchQuit and finally
                    // navigates to adSkipModel, so all logging runs before the page is left.
                    binding.adImage.setOnClickListener { v: View ->
                        if (ButtonClickUtil.isFastDoubleClick(v)) {
                            return@setOnClickListener
                        }
                        // 广告content为sn
                        StatisticsUtil.onOurEvent(
                            context,
                            StatisticsUtil.LOG_TYPE_AD, ad.sn,
                            "点击"
                        )
                        StatisticsUtil.onGioEvent(
                            "SearchListAd_click", "SearchType", tabName, "Content",
                            keyword, "searchValue_var", keyword,
                            "adverttitle", ad.title, "advertID", ad.sn,
                            "mall_column_name", ad.moduleNameCn, "position", "第" + (position + 1) + "位"
                        )
                        recordSearchQuit("搜索结果页广告位点击")
                        ComponentModelUtil.openSkip(v.context, ad.adSkipModel)
                    }
                }
            }

            // This is the type 7 robot answer row. The action tap tracks and opens the keyword
            // chat, while the container tap opens the audio hyperlink.
            7 -> {
                if (data is SearchResultItemRobot) {
                    val robotBinding =
                        binding as SearchKnowledgeAiItemBinding
                    val robotItem: SearchResultItemRobot = data
                    robotBinding.setReplyDetail(robotItem)
                    robotBinding.setActionClickListener { v: View? ->
                        onRobotItemClick(
                            searchFrom, tabName, keyword, data, position, abUserInfo, v
                        )
                    }
                    robotBinding.setContainerClickListener { v: View? ->
                        onRobotAudioClick(
                            data,
                            v
                        )
                    }
                    val context = robotBinding.actionText.context
                    // The text width is the screen width minus 60dp, the same margin arithmetic as
                    // the coup images. The helper gets "查看全文>>" and a callback that opens the
                    // keyword chat through openKeywordSearch.
                    val textWidth =
                        ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 15) * 4
                    TextImageSpanUtil.setTextWithoutDrawable(
                        context, robotBinding.actionText,
                        robotItem.content, "查看全文>>", 5, textWidth
                    ) {
                        openKeywordSearch(keyword)
                    }
                }
            }

            // This is the type 8 food material row.
            8 -> {
                if (data is SearchResultItemFoodMaterial) {
                    val foodBinding =
                        binding as SearchResultFoodMaterialBinding
                    val foodItem: SearchResultItemFoodMaterial = data
                    foodBinding.materialDetailInfo = foodItem
                    // likeLevelImage is used directly as a drawable resource id for the icon
                    // background.
                    foodBinding.iconView.setBackgroundResource(
                        foodItem.likeLevelImage
                    )
                    // The three status labels are filled from the gestation, confinement and
                    // lactation codes. bindStatusImage leaves a label without an icon when its
                    // code maps to no drawable.
                    bindStatusImage(
                        foodBinding.pregnant, foodItem,
                        foodItem.gestation
                    )
                    bindStatusImage(
                        foodBinding.confinement, foodItem,
                        foodItem.confinement
                    )
                    bindStatusImage(foodBinding.lactation, foodItem, foodItem.lactation)
                    val context = foodBinding.subtitleView.context
                    // subtitleView is 20dp wide when smonth is 0 or more, and 10dp when it is
                    // negative; for example, smonth = -1 gives 10dp.
                    foodBinding.subtitleView.layoutParams.width = Util.dpToPixel(
                        context,
                        if (foodItem.smonth >= 0) 20 else 10
                    )
                    foodBinding.clickListener = onFoodMaterialClick(
                        searchFrom, tabName, keyword, data, position, abUserInfo
                    )
                    // The second click slot opens the material list for the keyword alone,
                    // independent of which food item was tapped.
                    foodBinding.setSecondClickListener { v: View? ->
                        onCanEatClick(
                            keyword, v
                        )
                    }
                }
            }

            // This is the type 9 horizontal shortcut strip. A new horizontal LinearLayoutManager
            // is installed on every bind, even when the item is not a SearchResultItemShortcut and
            // no adapter follows.
            9 -> {
                val shortcutBinding =
                    binding as SearchResultShortcutBinding
                val recycleView = shortcutBinding.shortcutList
                val layoutManager = LinearLayoutManager(recycleView.context)
                layoutManager.orientation = RecyclerView.HORIZONTAL
                recycleView.layoutManager = layoutManager
                if (data is SearchResultItemShortcut) {
                    recycleView.adapter =
                        SearchShortCutAdapter(data.shortcuts)
                    (recycleView.adapter as SearchShortCutAdapter).itemClickListener = (
                        object : SearchShortCutAdapter.OnItemClickListener {
                            // A shortcut tap is tracked with fixed config 0 and the shortcut name
                            // as both id and title. The rank is position1 + 1, the index inside
                            // the strip rather than the outer row position. This listener only
                            // tracks.
                            override fun onItemClick(
                                v: View?,
                                item1: HomeIndexData.HomeToolListData?,
                                position1: Int
                            ) {
                                trackSearchResultClick(
                                    searchFrom,
                                    tabName,
                                    SearchUtil.getFixedConfigName(0),
                                    keyword,
                                    data.moduleName(),
                                    item1?.name,
                                    item1?.name,
                                    null,
                                    null,
                                    position1 + 1,
                                    abUserInfo?.sceneCode, abUserInfo?.groupNum
                                )
                            }
                        })
                    // Nested scrolling is switched off only on the path where an adapter was
                    // installed.
                    recycleView.setNestedScrollingEnabled(false)
                }
            }

            // Type 10 is a user row with a consult action. Unlike type 5, it sets no keyword, no
            // ad image and no header, and it hides selfTagText.
            10 -> {
                if (binding is SearchUserItemViewBinding && data is SearchResultItemUser) {
                    val binding =
                        this.binding as SearchUserItemViewBinding
                    val user: SearchResultItemUser =
                        data
                    if (user.fixedConfigType > 0) {
                        trackSearchListItemShow(
                            keyword, data.moduleName(), user.memberId,
                            user.nickName, data.meautitle, position + 1
                        )
                    }
                    binding.searchUserView.onViewClickListener = View.OnClickListener { v: View? ->
                        trackUserItemStats(
                            searchFrom,
                            tabName,
                            data,
                            keyword,
                            position,
                            abUserInfo,
                            v
                        )
                    }
                    // The consult tap passes the keyword, the item and the tab name to
                    // onUserConsultClick, which only records a consult event.
                    binding.searchUserView.onConsultClickListener = View.OnClickListener { v: View? ->
                        onUserConsultClick(keyword, data, tabName, v)
                    }
                    binding.searchUserView.statisticsLocation = "搜索$tabName"
                    binding.searchUserView.setData(user)
                    binding.searchUserView.binding.selfTagText.visibility = View.GONE
                }
            }

            // Type 11 renders recommended keywords as chips inside recommendFlex.
            11 -> {
                val recommendWordBinding =
                    binding as SearchResultItemRecommendBinding
                // This clears chips left from an earlier bind before adding new ones. Without it,
                // a reused holder would also show the previous item's words.
                recommendWordBinding.recommendFlex.removeAllViews()
                // curPos is a 1-based rank stored as each chip's tag and read back in
                // onRecommendWordClick, so the third word carries tag 3. A null word list leaves
                // the container empty.
                var curPos = 1
                if (data is SearchRecommendWord) {
                    val words = data.searchRecommendList
                    if (words != null) {
                        for (word in words) {
                            val wordBinding = RecommendKeywordBinding.inflate(
                                LayoutInflater.from(
                                    recommendWordBinding.recommendFlex.context
                                )
                            )
                            wordBinding.keyword.text = word
                            wordBinding.keyword.tag = curPos
                            wordBinding.keyword.setOnClickListener { v: View ->
                                onRecommendWordClick(
                                    word, v
                                )
                            }
                            recommendWordBinding.recommendFlex.addView(wordBinding.root)
                            curPos++
                        }
                    }
                }
            }
        }
        // Runs the pending binding expressions immediately, so the views show the new item now
        // rather than on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Sizes and wires an ad image only when isShowAd is true. The width is the screen width minus
     * 60dp and the height is width × 90 / 315, so 900px wide gives 257px. The tap goes to
     * onAdImageClick, which debounces, runs the given tracking listener and then opens skipModel.
     * When isShowAd is false, the view's size and listener are left unchanged.
     */
    private fun bindAdImage(
        isShowAd: Boolean,
        adImage: ImageView,
        skipModel: SkipModel?,
        onViewClickListener: View.OnClickListener?,
    ) {
        if (isShowAd) {
            val context = adImage.context
            adImage.layoutParams.width =
                ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 60)
            adImage.layoutParams.height = adImage.layoutParams.width * 90 / 315
            adImage.setOnClickListener { v: View ->
                onAdImageClick(
                    onViewClickListener, skipModel, v
                )
            }
        }
    }

    /**
     * Maps the status code to a drawable id through getStatusImage; an id of 0 or less means no
     * icon, and the label is left as is. The drawable is given its intrinsic bounds, because
     * setCompoundDrawables uses those bounds. It goes in the left slot, and the top, right and
     * bottom slots are set to null.
     */
    private fun bindStatusImage(view: TextView, item: SearchResultItemFoodMaterial, icon: Int) {
        val leftDrawableId = item.getStatusImage(icon)
        if (leftDrawableId > 0) {
            val leftImg = ResourcesCompat.getDrawable(
                view.context.resources, leftDrawableId,
                null
            )
            if (leftImg != null) {
                leftImg.setBounds(0, 0, leftImg.intrinsicWidth, leftImg.intrinsicHeight)
                view.setCompoundDrawables(leftImg, null, null, null)
            }
        }
    }

    // 昵称过长时收窄，给身份图标留出位置
    private fun adjustRecipeTagWidth() {
        // Must run only on a recipe binding, since the cast throws otherwise. For example, a 600px
        // container with a visible 48px identity icon and a buffer of 2 gives userWidth 550. A
        // userInfoView 580px wide is narrowed to 550, while one 500px wide is left alone. An
        // identity icon that is INVISIBLE or GONE counts as 0.
        val activity = binding as SearchResultItemRecipeBinding
        val containerWidth = activity.categoryContainer.width
        val identityWidth = if (activity.identityIcon.visibility ==
            View.VISIBLE
        ) activity.identityIcon.width else 0
        val buffer = 2
        val userWidth = containerWidth - identityWidth - buffer
        if (activity.userInfoView.width > userWidth) {
            UIUtil.setLinearLayoutWidth(
                activity.userInfoView, userWidth
            )
        }
    }

    /**
     * Sends the header text, "知识" or "会员专区", which is read from titleText at tap time. This only
     * works on a knowledge binding.
     */
    private fun onKnowledgeTitleClick(v: View?) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return
        }
        listener?.onSpecialSelected((binding as SearchResultKnowledgeItemBinding).titleText.text.toString())
    }

    /**
     * Sends the fixed label "用户". With a null listener, the tap does nothing after the debounce
     * check.
     */
    private fun onUserTitleClick(v: View?) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return
        }
        listener?.onSpecialSelected("用户")
    }

    /**
     * Sends whatever actionView shows, which bind sets to "妙招" for the first coup item.
     */
    private fun onCoupTitleClick(v: View?) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return
        }
        listener?.onSpecialSelected((binding as SearchResultItemCoupBinding).actionView.text.toString())
    }

    /**
     * Sends tagView's text, which bind sets to "食谱" for the first recipe item.
     */
    private fun onRecipeTitleClick(v: View) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return
        }
        listener?.onSpecialSelected((binding as SearchResultItemRecipeBinding).tagView.text.toString())
    }

    /**
     * Passes the word and its 1-based rank from the chip's tag. The tag must be an Int, as bind
     * sets it, or the cast throws.
     */
    private fun onRecommendWordClick(word: String, v: View) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return
        }
        listener?.onWordSelected(word, v.tag as Int)
    }

    /**
     * These companion handlers hold no state. Every value they use is passed in and captured by
     * the listener lambdas that bind builds.
     */
    companion object {
        /**
         * Handles an ad tap after the debounce check: the optional tracking listener runs first,
         * then navigation to model. A null listener skips the tracking but still navigates.
         */
        private fun onAdImageClick(
            listener: View.OnClickListener?,
            model: SkipModel?,
            v: View,
        ) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return
            }
            if (listener != null) {
                listener.onClick(v)
            }
            ComponentModelUtil.openSkip(v.context, model)
        }

        /**
         * Returns the card listener for knowledge items. The cast to SearchResultItemKnowledge
         * happens inside the lambda, at tap time. Tracking sends the fixed-config name,
         * moduleName, id, title, opsRequestMisc, pkId and the 1-based position, and then skipModel
         * is opened.
         */
        private fun onKnowledgeItemClick(
            searchFromWhere: String?,
            mTabName: String?,
            item: SearchResultItem,
            searchKey: String,
            position: Int,
            userInfo: BaseResponseData.AbUserInfo?,
        ): View.OnClickListener {
            return View.OnClickListener { v: View ->
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return@OnClickListener
                }
                val knowledge =
                    item as SearchResultItemKnowledge
                trackSearchResultClick(
                    searchFromWhere, mTabName, SearchUtil.getFixedConfigName(knowledge.fixedConfigType),
                    searchKey, item.moduleName(),
                    knowledge.id, knowledge.title,
                    knowledge.opsRequestMisc, knowledge.pkId, position + 1,
                    userInfo?.sceneCode, userInfo?.groupNum
                )
                ComponentModelUtil.openSkip(v.context, knowledge.skipModel)
            }
        }

        /**
         * Returns a tracking-only listener for the knowledge ad image, with the same fields as the
         * card tap but the module "图片". It neither debounces nor navigates, because onAdImageClick
         * does both around it.
         */
        private fun onKnowledgeImageClick(
            searchFromWhere: String?,
            mTabName: String?,
            item: SearchResultItem,
            searchKey: String,
            position: Int,
            userInfo: BaseResponseData.AbUserInfo?,
        ): View.OnClickListener {
            return View.OnClickListener {
                val knowledge =
                    item as SearchResultItemKnowledge
                trackSearchResultClick(
                    searchFromWhere, mTabName, SearchUtil.getFixedConfigName(knowledge.fixedConfigType),
                    searchKey, "图片",
                    knowledge.id, knowledge.title,
                    knowledge.opsRequestMisc, knowledge.pkId, position + 1,
                    userInfo?.sceneCode, userInfo?.groupNum
                )
            }
        }

        /**
         * Tracks the tap, then opens the coup detail with id, 0, the outer position and the source
         * label "搜索". The view must be non-null, because v!! throws NullPointerException
         * otherwise.
         */
        private fun onCoupItemClick(
            searchFromWhere: String?,
            mTabName: String?,
            item: SearchResultItem,
            searchKey: String,
            position: Int,
            userInfo: BaseResponseData.AbUserInfo?,
            v: View?,
        ) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return
            }
            val coup = item as SearchResultItemCoup
            trackSearchResultClick(
                searchFromWhere, mTabName, SearchUtil.getFixedConfigName(
                    coup.fixedConfigType
                ),
                searchKey, item.moduleName(),
                coup.id, coup.title,
                coup.opsRequestMisc, coup.pkId, position + 1,
                userInfo?.sceneCode, userInfo?.groupNum
            )
            RouterUtil.openCoupDetailFrom(
                v!!.context, coup.id,
                0, position, "搜索"
            )
        }

        /**
         * Opens the identity label's skip model through openSkipFromJson. If identityInfo or
         * identityLabel is null, null is passed on.
         */
        private fun onCoupIdentityClick(item: SearchResultItem, v: View?) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return
            }
            ComponentModelUtil.openSkipFromJson(
                v!!.context,
                (item as SearchResultItemCoup).identityInfo?.identityLabel?.skipModel
            )
        }

        /**
         * Opens the author's personal page from memberId and nickName, passing 3000 as the last
         * argument.
         */
        private fun onCoupMemberClick(item: SearchResultItem, v: View?) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return
            }
            val coup = item as SearchResultItemCoup
            RouterUtil.openPersonalDynamicWithTab(
                coup.memberId,
                coup.nickName, 3000
            )
        }

        /**
         * Ignores the tapped item: the material list is opened from the search key and the fixed
         * label "能不能吃".
         */
        private fun onCanEatClick(searchKey: String, v: View?) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return
            }
            RouterUtil.openMaterialList(
                -1, 3, searchKey,
                "能不能吃"
            )
        }

        /**
         * Handles a type 3 grid picture tap. It opens the same detail as the card tap, with the
         * outer position, and logs nothing.
         */
        private fun onCoupPicItemClick(
            item: SearchResultItem,
            position: Int,
            adapterView: AdapterView<*>?,
            v: View?,
            position1: Int,
            id: Long,
        ) {
            RouterUtil.openCoupDetailFrom(
                v!!.context,
                (item as SearchResultItemCoup).id, 0, position, "搜索"
            )
        }

        /**
         * Logs a coup ad-image click under the module "图片", with the fixed-config name and 1-based
         * position. It does not navigate.
         */
        private fun trackCoupClickStats(
            searchFromWhere: String?,
            mTabName: String?,
            item: SearchResultItem,
            searchKey: String,
            position: Int,
            userInfo: BaseResponseData.AbUserInfo?,
            v: View?,
        ) {
            val coup = item as SearchResultItemCoup
            trackSearchResultClick(
                searchFromWhere, mTabName, SearchUtil.getFixedConfigName(coup.fixedConfigType),
                searchKey, "图片", coup.id, coup.title,
                coup.opsRequestMisc, coup.pkId, position + 1,
                userInfo?.sceneCode, userInfo?.groupNum
            )
        }

        /**
         * Wraps trackCoupClickStats in a listener for bindAdImage. Both the type 3 and type 4
         * branches use it.
         */
        private fun onCoupImageClick(
            searchFromWhere: String?,
            mTabName: String?,
            item: SearchResultItem,
            searchKey: String,
            position: Int,
            userInfo: BaseResponseData.AbUserInfo?,
        ): View.OnClickListener {
            return View.OnClickListener { v: View? ->
                trackCoupClickStats(
                    searchFromWhere, mTabName, item,
                    searchKey, position, userInfo, v
                )
            }
        }

        /**
         * Behaves the same as onCoupItemClick; used by the type 4 recipe layout, so recipe taps
         * also open the coup detail page.
         */
        private fun onRecipeItemClick(
            searchFromWhere: String?,
            mTabName: String?,
            item: SearchResultItem,
            searchKey: String,
            position: Int,
            userInfo: BaseResponseData.AbUserInfo?,
            v: View?,
        ) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return
            }
            val coup = item as SearchResultItemCoup
            trackSearchResultClick(
                searchFromWhere, mTabName, SearchUtil.getFixedConfigName(
                    coup.fixedConfigType
                ),
                searchKey, item.moduleName(),
                coup.id, coup.title,
                coup.opsRequestMisc, coup.pkId, position + 1,
                userInfo?.sceneCode, userInfo?.groupNum
            )
            RouterUtil.openCoupDetailFrom(
                v!!.context, coup.id,
                0, position, "搜索"
            )
        }

        /**
         * Identity tap for the recipe layout, behaving the same as onCoupIdentityClick.
         */
        private fun onRecipeIdentityClick(item: SearchResultItem, v: View?) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return
            }
            ComponentModelUtil.openSkipFromJson(
                v!!.context,
                (item as SearchResultItemCoup).identityInfo?.identityLabel?.skipModel
            )
        }

        /**
         * Author tap for the recipe layout, opening the same personal page as onCoupMemberClick.
         */
        private fun onRecipeMemberClick(item: SearchResultItem, v: View?) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return
            }
            val coup = item as SearchResultItemCoup
            RouterUtil.openPersonalDynamicWithTab(
                coup.memberId,
                coup.nickName, 3000
            )
        }

        /**
         * Grid picture tap for the recipe layout. It opens the coup detail with the outer position
         * and logs nothing.
         */
        private fun onRecipePicItemClick(
            item: SearchResultItem,
            position: Int,
            adapterView: AdapterView<*>?,
            v: View?,
            position1: Int,
            id: Long,
        ) {
            RouterUtil.openCoupDetailFrom(
                v!!.context,
                (item as SearchResultItemCoup).id, 0, position, "搜索"
            )
        }

        /**
         * Opens the skip model of the answer's audio hyperlink. A null audio or hyperlink passes
         * null to openSkip.
         */
        private fun onRobotAudioClick(item: SearchResultItem, v: View?) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return
            }
            ComponentModelUtil.openSkip(
                v!!.context, (item as SearchResultItemRobot).audio?.hyperlink?.skipModel
            )
        }

        /**
         * Tracks with fixed config 0, using the answer content as the id field and its title as
         * the title, with null ops fields. It then opens the keyword chat rather than anything
         * tied to the answer.
         */
        private fun onRobotItemClick(
            searchFromWhere: String?,
            mTabName: String?,
            searchKey: String,
            item: SearchResultItem,
            position: Int,
            userInfo: BaseResponseData.AbUserInfo?,
            v: View?,
        ) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return
            }
            val robotItem = item as SearchResultItemRobot
            trackSearchResultClick(
                searchFromWhere, mTabName, SearchUtil.getFixedConfigName(0),
                searchKey, item.moduleName(), robotItem.content,
                robotItem.title, null,
                null, position + 1,
                userInfo?.sceneCode, userInfo?.groupNum
            )
            openKeywordSearch(searchKey)
        }

        /**
         * Records a consult event from doctorId, nickName and the tab name. Nothing else happens
         * here.
         */
        private fun onUserConsultClick(
            searchKey: String,
            item: SearchResultItem,
            tabName: String?,
            v: View?,
        ) {
            val userItem = item as SearchResultItemUser
            trackSearchConsult(
                searchKey, userItem.doctorId,
                userItem.nickName, tabName
            )
        }

        /**
         * Returns a tracking-only listener for the type 5 ad image, logged under "图片" with
         * memberId as the id. Navigation follows in onAdImageClick.
         */
        private fun onUserImageClick(
            searchFromWhere: String?,
            mTabName: String?,
            item: SearchResultItem,
            searchKey: String,
            position: Int,
            userInfo: BaseResponseData.AbUserInfo?,
        ): View.OnClickListener {
            return View.OnClickListener {
                val userItem =
                    item as SearchResultItemUser
                trackSearchResultClick(
                    searchFromWhere, mTabName, SearchUtil.getFixedConfigName(userItem.fixedConfigType),
                    searchKey, "图片",
                    userItem.memberId, userItem.nickName,
                    userItem.opsRequestMisc, userItem.pkId, position + 1,
                    userInfo?.sceneCode, userInfo?.groupNum
                )
            }
        }

        /**
         * Handles a food tap after the debounce check. It tracks with fixed config 0 and no ops
         * fields, then opens skipModel with the source label "搜索".
         */
        private fun onFoodMaterialClick(
            searchFromWhere: String?,
            mTabName: String?,
            searchKey: String,
            item: SearchResultItem,
            position: Int,
            userInfo: BaseResponseData.AbUserInfo?,
        ): View.OnClickListener {
            return View.OnClickListener { v: View ->
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return@OnClickListener
                }
                val foodItem =
                    item as SearchResultItemFoodMaterial
                trackSearchResultClick(
                    searchFromWhere, mTabName,
                    SearchUtil.getFixedConfigName(0),
                    searchKey, item.moduleName(),
                    foodItem.id, foodItem.name,
                    null, null, position + 1,
                    userInfo?.sceneCode, userInfo?.groupNum
                )
                ComponentModelUtil.openSkipFromJsonWithFrom(
                    v.context, foodItem.skipModel,
                    "搜索"
                )
            }
        }

        /**
         * 用户item打点统计
         */
        private fun trackUserItemStats(
            searchFromWhere: String?,
            mTabName: String?,
            item: SearchResultItem,
            searchKey: String,
            position: Int,
            userInfo: BaseResponseData.AbUserInfo?,
            v: View?,
        ) {
            // Tracks with the user's own moduleName, memberId and nickName. It performs no
            // navigation.
            val userItem = item as SearchResultItemUser
            trackSearchResultClick(
                searchFromWhere, mTabName, SearchUtil.getFixedConfigName(
                    userItem.fixedConfigType
                ),
                searchKey, item.moduleName(),
                userItem.memberId, userItem.nickName,
                userItem.opsRequestMisc, userItem.pkId, position + 1,
                userInfo?.sceneCode, userInfo?.groupNum
            )
        }

        /**
         * Both keyword hand-offs in this class, from the robot action tap and from the truncated
         * answer text, pass the search key here along with the value 2.
         */
        private fun openKeywordSearch(searchKey: String) {
            RouterUtil.openQaChatWithContent(searchKey, 2)
        }
    }
}
