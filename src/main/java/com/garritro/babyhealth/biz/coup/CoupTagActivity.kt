/*
 * Runs a tag picker that lets the user select at most ten tags and returns the selection as JSON
 * under "selectBeans". The starting selection comes from the incoming "selectBeans" JSON and past
 * tags from a stored profile value. Recommended and hot tags load from the server, and custom tags
 * are added through a server request. Tapping a tag in any source list goes through toggleTag,
 * which appends a copy to selectedTags; setTagFlag then marks entries with a matching keyword,
 * with 3 for selected and 0 for not. Tags are matched by keyword everywhere, and the recommend and
 * hot adapters stay null until their responses arrive.
 */
package com.garritro.babyhealth.biz.coup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.AddTag
import com.garritro.babyhealth.api.coup.AddTagData
import com.garritro.babyhealth.api.coup.CoupTag
import com.garritro.babyhealth.api.coup.GetHotTags
import com.garritro.babyhealth.api.coup.GetRecommendTags
import com.garritro.babyhealth.api.coup.GetRecommendTagsData
import com.garritro.babyhealth.biz.coup.adapter.CoupTagAdapter
import com.garritro.babyhealth.databinding.AddCoupTagBinding
import com.garritro.lib.api.APIBase
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.TextWatcherUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.Util
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmField

/**
 * The injected selectTags field holds a JSON array of CoupTag that initSelectedTags parses; the ok
 * handler reuses the "selectBeans" key for the result extra.
 */
@Route(path = "/coup/edit_tag")
class CoupTagActivity : BaseActivity<ViewDataBinding>() {

    //原先的加过的标签数据，json数据
    @Autowired(name = "selectBeans")
    @JvmField
    var selectTags: String? = null

    /**
     * Filled by loadRecommendTags; entries whose keyword is already selected get flag 3.
     */
    private var recommendTags = mutableListOf<CoupTag>()
    /**
     * The list returned to the caller; it holds parsed input tags or copies made by toggleTag, all
     * with flag 1, and toggleTag and the add handler keep it at MAX_SELECTED_TAG_COUNT or fewer.
     */
    private var selectedTags = mutableListOf<CoupTag>()
    /**
     * Loaded from HISTORY_TAG_KEY in initHistoryTags and rewritten when the user confirms.
     */
    private var historyTags = mutableListOf<CoupTag>()
    private var hotTags = mutableListOf<CoupTag>()

    //已有的标签
    private var parsedSelectTags: ArrayList<CoupTag>? = null
    /**
     * Bound in onCreate before any handler or load callback touches it, so nothing here may run
     * earlier.
     */
    private lateinit var binding: AddCoupTagBinding

    companion object {

        const val ACTIVITY_TAG = "CoupTagAdd"

        //最多添加的标签数
        const val MAX_SELECTED_TAG_COUNT = 10

        //最多保留历史标签数
        const val MAX_HISTORY_TAG_COUNT = 10

        //最多保留自定义标签数
        const val MAX_CUSTOM_TAG_COUNT = 10

        /**
         * ProfileUtil key for the history JSON; clearing stores null under it.
         */
        const val HISTORY_TAG_KEY = "history_tag_list"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each flex layout is set up before its adapter, and selectedTags is filled before the
        // loads start so their callbacks can flag already-selected tags.
        binding = AddCoupTagBinding.bind(viewBeBind)
        initFlexLayout(binding.addedTagView)
        initSelectedTags()
        initFlexLayout(binding.lastTagView)
        initHistoryTags()
        binding.customTagEditor.addTextChangedListener(TextWatcherUtil.CustomTextWatcher(10, false, null))
        binding.close.setOnClickListener {
            finish()
        }
        binding.container.setOnClickListener {
            finish()
        }

        binding.tagScrollView.setOnClickListener {
            //不做关闭操作，吃掉作用
        }

        binding.add.setOnClickListener {
            if (ButtonClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }

            if (selectedTags.size == MAX_SELECTED_TAG_COUNT) {
                ToastUtil.show("最多只能添加${MAX_SELECTED_TAG_COUNT}个标签")
                return@setOnClickListener
            }

            // Trimming before the emptiness check rejects input made only of spaces.
            val customTag =
                binding.customTagEditor.editableText.trim().toString()
            if (TextUtils.isEmpty(customTag)) {
                ToastUtil.show("标签内容不能为空")
                return@setOnClickListener
            }

            // The tag is added locally only after the server accepts it.
            addCustomTag(customTag)
        }

        // Empties history in memory and in storage and hides its section; selected tags are left
        // unchanged.
        binding.clearLastTagText.setOnClickListener {
            historyTags.clear()
            historyAdapter?.notifyDataSetChanged()
            ProfileUtil.setKeyValue(HISTORY_TAG_KEY, null)
            binding.usedView.visibility = View.GONE
        }
        binding.ok.setOnClickListener {
            val intent = Intent()
            intent.putExtra("selectBeans", Util.getJson(selectedTags))
            setResult(Activity.RESULT_OK, intent)

            //添加成功，存储历史标签
            val overUsedTags = mutableListOf<CoupTag>()
            if (!selectedTags.isEmpty()) {
                overUsedTags.addAll(0, selectedTags)
            }
            if (!historyTags.isEmpty()) {
                val it = historyTags.iterator()
                while (it.hasNext()) {
                    val it1 = it.next()
                    var exist = false
                    for (it2 in overUsedTags) {
                        if (it1.keyword == it2.keyword) {
                            // Removes the duplicate from historyTags itself; this is harmless
                            // because the screen finishes right after.
                            it.remove()
                            exist = true
                            break
                        }
                    }
                    if (!exist) {
                        overUsedTags.add(it1)
                    }
                    // Checked after each history entry, so merging stops once the list reaches
                    // ten.
                    if (overUsedTags.size >= MAX_SELECTED_TAG_COUNT) {
                        break
                    }
                }
            }
            ProfileUtil.setKeyValue(HISTORY_TAG_KEY, Util.getJson(overUsedTags))
            finish()
        }

        // Both requests run last, after the selected and history views exist.
        loadRecommendTags()
        loadHotTags()
    }

    /**
     * 初始化已添加的标签
     */
    private fun initSelectedTags() {
        //如果初始化时传的有已加过的标签数据
        if (!selectTags.isNullOrEmpty()) {
            parsedSelectTags = Gson().fromJson(
                selectTags,
                object : TypeToken<List<CoupTag>>() {}.type
            )
        }
        if (!parsedSelectTags.isNullOrEmpty()) {
            for (it in parsedSelectTags!!) {
                // Incoming tags get flag 1, the same value toggleTag gives new selected entries.
                it.flag = 1
            }
            selectedTags.addAll(parsedSelectTags!!)
        }
        // Tapping a selected tag removes it and resets the matching keyword's flag to 0 in every
        // source list. The recommend and hot lists may still be empty, and their adapters null, if
        // their responses have not arrived.
        selectedAdapter = CoupTagAdapter(selectedTags, R.layout.coup_tag, true) { view ->
            val data = view.tag as CoupTag
            selectedTags.remove(data)
            selectedAdapter?.notifyDataSetChanged()
            updateCountText()
            setTagFlag(data, recommendTags, false)
            recommendAdapter?.notifyDataSetChanged()
            setTagFlag(data, historyTags, false)
            historyAdapter?.notifyDataSetChanged()
            setTagFlag(data, hotTags, false)
            hotAdapter?.notifyDataSetChanged()
        }
        binding.addedTagView.adapter = selectedAdapter
        updateCountText()
    }

    /**
     * Lays tags out in left-aligned rows that wrap. Nested scrolling is disabled so the
     * surrounding scroll view does the scrolling.
     */
    private fun initFlexLayout(recyclerView: RecyclerView) {
        val layoutManager = FlexboxLayoutManager(mContext)
        //设置布局方向：主轴为水平方向，起点在左端。
        layoutManager.flexDirection = FlexDirection.ROW
        //设置是否换行
        layoutManager.flexWrap = FlexWrap.WRAP
        //设置子元素的对齐方式
        layoutManager.justifyContent = JustifyContent.FLEX_START
        //设置对齐方式
        layoutManager.alignItems = AlignItems.CENTER

        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
    }

    private var selectedAdapter: CoupTagAdapter? = null

    /**
     * History taps never remove a tag, because needDel is false. A tag is flagged 3 only when
     * toggleTag reports it as newly added.
     */
    private fun initHistoryTags() {
        historyAdapter = CoupTagAdapter(historyTags, R.layout.coup_tag, true) { view ->
            val data = view.tag as CoupTag
            if (toggleTag(data, false)) {
                setTagFlag(data, historyTags, true)
            }
            historyAdapter?.notifyDataSetChanged()
        }
        // Stored flags are reset to 0 and are not matched against selectedTags, so loaded history
        // shows as unselected. The section becomes visible only when the stored list is non-empty.
        ProfileUtil.getKeyValue(HISTORY_TAG_KEY)?.let {
            if (!TextUtils.isEmpty(it)) {
                val type = object : TypeToken<List<CoupTag>>() {}.type
                Gson().fromJson<List<CoupTag>?>(it, type)?.let {
                    if (!it.isNullOrEmpty()) {
                        //上次没选中的也无所谓
                        for (it3 in it) {
                            it3.flag = 0
                        }
                        historyTags.addAll(it)
                        binding.usedView.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.lastTagView.adapter = historyAdapter
    }

    private var historyAdapter: CoupTagAdapter? = null

    private var recommendAdapter: CoupTagAdapter? = null

    /**
     * 加载推荐标签
     */
    private fun loadRecommendTags() {
        // On failure nothing happens, so recommendTagView keeps no adapter. The isFinishing check
        // skips view work once the screen is closing.
        GetRecommendTags().request(mContext, object :
            APIBase.ResponseListener<GetRecommendTagsData> {

            override fun onFailure(failure: Int, errorMsg: String?) {

            }

            override fun onSuccess(
                data: GetRecommendTagsData?,
                url: String?,
                errorCode: String?,
                errorMsg: String?,
                success: Boolean
            ) {
                if (success && !isFinishing) {
                    if (data != null) {
                        if (!data.tags.isNullOrEmpty()) {
                            recommendTags.addAll(data.tags!!)
                        }
                    }

                    recommendAdapter = CoupTagAdapter(recommendTags, R.layout.coup_tag, true) { view ->
                        val data = view.tag as CoupTag
                        if (toggleTag(data, false)) {
                            setTagFlag(data, recommendTags, true)
                        }
                        recommendAdapter?.notifyDataSetChanged()
                    }
                    initFlexLayout(binding.recommendTagView)
                    // Marks recommended tags whose keyword is already selected.
                    selectedTags.forEach {
                        setTagFlag(it, recommendTags, true)
                    }
                    binding.recommendTagView.adapter = recommendAdapter
                }
            }
        })
    }

    /**
     * Failures are silent and keep the typed text; on success the editor is cleared.
     */
    private fun addCustomTag(name: String) {
        AddTag(name).request(mContext, object :
            APIBase.ResponseListener<AddTagData> {

            override fun onFailure(failure: Int, errorMsg: String?) {

            }

            override fun onSuccess(
                data: AddTagData?,
                url: String?,
                errorCode: String?,
                errorMsg: String?,
                success: Boolean
            ) {
                if (success && !isFinishing) {
                    // The new tag carries the server's tagId. If the keyword is already selected,
                    // toggleTag leaves the selection as it is.
                    var tag = CoupTag(name)
                    tag.tagId = data?.tagId
                    toggleTag(tag, false)
                    binding.customTagEditor.setText("")
                }
            }
        })
    }

    /**
     * Only the first entry with an equal keyword is changed. Example: with selected=false and list
     * [X(3), Y(3)], tag Y sets Y's flag to 0 and leaves X alone.
     */
    private fun setTagFlag(tag: CoupTag, list: MutableList<CoupTag>, selected: Boolean) {
        list.forEach {
            if (tag.keyword == it.keyword) {
                it.flag = if (selected) 3 else 0
                return
            }
        }
    }

    private var hotAdapter: CoupTagAdapter? = null

    /**
     * 加载热门标签
     */
    private fun loadHotTags() {
        // Uses the no-loading request variant, unlike the recommend load, and shows the hot
        // section only if tags came back.
        GetHotTags().requestWithoutLoading(object :
            APIBase.ResponseListener<GetRecommendTagsData> {

            override fun onFailure(failure: Int, errorMsg: String?) {

            }

            override fun onSuccess(
                data: GetRecommendTagsData?,
                url: String?,
                errorCode: String?,
                errorMsg: String?,
                success: Boolean
            ) {
                if (success && !isFinishing) {
                    if (data != null) {
                        if (!data.tags.isNullOrEmpty()) {
                            hotTags.addAll(data.tags!!)
                        }
                    }

                    hotAdapter = CoupTagAdapter(hotTags, R.layout.coup_tag, true) { view ->
                        val data = view.tag as CoupTag
                        if (toggleTag(data, false)) {
                            // view.tag is the same object as data, so this flags the tapped tag's
                            // keyword.
                            setTagFlag(view.tag as CoupTag, hotTags, true)
                        }
                        hotAdapter?.notifyDataSetChanged()
                    }
                    initFlexLayout(binding.hotTagView)
                    selectedTags.forEach {
                        setTagFlag(it, hotTags, true)
                    }
                    binding.hotTagView.adapter = hotAdapter
                    if (!hotTags.isEmpty()) {
                        binding.hotTagLayout.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * 标签在已添加标签中的位置，未添加返回-1
     */
    private fun indexOfTag(tag: CoupTag): Int {
        // Returns the position of the first selected tag with an equal keyword. Example: keywords
        // [a,b,c] and tag "b" give 1.
        if (!selectedTags.isNullOrEmpty()) {
            var i = -1
            for (it in selectedTags) {
                i++
                if (tag.keyword == it.keyword) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 标签选中或取消选中
     * needDel：是否需要已添加的标签删除
     * 返回是否添加标签，添加或删除标签
     */
    private fun toggleTag(tag: CoupTag, needDel: Boolean): Boolean {

        // Returns true only when the tag was newly added. An already selected tag is removed only
        // when needDel is true, and every caller here passes false. At ten selected tags an
        // unselected tag is refused with a toast and false.
        var index = indexOfTag(tag)
        if (index < 0) {
            if (selectedTags.size == MAX_SELECTED_TAG_COUNT) {
                ToastUtil.show("最多只能添加${MAX_SELECTED_TAG_COUNT}个标签")
                return false
            }

            // Adds a separate copy, so changing the flag of the source-list entry never changes
            // the selected entry.
            var newTag = CoupTag(tag.keyword)
            newTag.tagId = tag.tagId
            newTag.flag = 1
            selectedTags.add(newTag)
        } else {
            if (needDel) {
                selectedTags.removeAt(index)
            }
        }
        // Refreshes even when nothing changed, such as a repeat tap with needDel false.
        selectedAdapter?.notifyDataSetChanged()
        updateCountText()
        return index < 0
    }

    /**
     * Formats the count with the image_index string, passing for example 3 and 10.
     */
    private fun updateCountText() {
        binding.addedTagCount.text =
            Util.getFormatString(
                getString(R.string.image_index),
                selectedTags.size,
                MAX_SELECTED_TAG_COUNT
            )
    }

    /**
     * Layout that BaseActivity inflates; onCreate binds it as AddCoupTagBinding.
     */
    override fun getContentView(): Int {
        return R.layout.add_coup_tag
    }

    /**
     * This screen supplies no title.
     */
    override fun getTitleString(): Any? {
        return null
    }
}
