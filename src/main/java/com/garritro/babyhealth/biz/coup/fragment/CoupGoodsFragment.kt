/*
 * Shows a search box above a two-page pager of link lists. Both pages are CoupLinkGoodsFragment
 * instances, one with sort type 0 and one with sort type 1, and both start with the keyword passed
 * in the arguments. The search button is visible only while the editor holds non-blank text.
 * Tapping the button or releasing Enter pushes the trimmed keyword into both pages and refreshes
 * them. It also moves that keyword to the front of the host activity's tag list, so the host must
 * be a CoupLinkCategoryActivity.
 */
package com.garritro.babyhealth.biz.coup.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.CoupTag
import com.garritro.babyhealth.biz.coup.CoupLinkCategoryActivity
import com.garritro.babyhealth.biz.coup.adapter.GoodsPagerAdapter
import com.garritro.babyhealth.databinding.LinkPagerViewBinding
import com.garritro.lib.ui.BaseFragment
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.Util
import com.growingio.android.sdk.autoburry.VdsAgent

class CoupGoodsFragment : BaseFragment<LinkPagerViewBinding>(), ViewPager.OnPageChangeListener {

    /**
     * Initial keyword read from the "content" argument in onCreate. It may be null, and it is used
     * both to seed the pages and to pre-fill the editor.
     */
    private var content: String? = null

    /**
     * Child pages that search() updates. The list is cleared before it is refilled so that
     * recreating the view never leaves stale or duplicate pages in it.
     */
    private val linkFragments = ArrayList<CoupLinkGoodsFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = arguments?.getString("content")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated adds this listener every time the view is built, so it is removed here to
        // avoid stacking listeners on a recreated view.
        binding.pager.removeOnPageChangeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        linkFragments.clear()
        // The first argument is the page's sort type, so page index and sort type match (0 and 1).
        linkFragments.add(CoupLinkGoodsFragment.newInstance(0, content))
        linkFragments.add(CoupLinkGoodsFragment.newInstance(1, content))
        binding.pager.addOnPageChangeListener(this)
        binding.pager.adapter = GoodsPagerAdapter(fragmentManager, activity, linkFragments)

        binding.tabStrip.disableEqualWeight()
        binding.tabStrip.setViewPager(binding.pager)

        binding.noticeText.setText(R.string.link_goods_tip)

        binding.searchEditor.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming hides the button for whitespace-only input, so "  " gives GONE and " a"
                // gives VISIBLE.
                val visibility = if (TextUtils.isEmpty(s.toString().trim())) View.GONE else View.VISIBLE
                binding.searchButton.visibility = visibility
                VdsAgent.onSetViewVisibility(binding.searchButton, visibility)
            }
        })

        Util.setSelection(binding.searchEditor, content)

        Util.hideSoftInputKeyboard(activity)

        binding.searchButton.setOnClickListener { onSearchClick(it) }
        binding.searchEditor.setOnKeyListener { v, keyCode, event -> onSearchKey(v, keyCode, event) }
    }

    override fun getContentView(): Int {
        return R.layout.link_pager_view
    }

    private fun onSearchClick(v: View) {
        VdsAgent.lambdaOnClick(v)
        // Rapid repeated taps are ignored so that one search does not trigger two refreshes.
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            search()
        }
    }

    private fun onSearchKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Acting only on ACTION_UP means one Enter press searches once instead of on both key down
        // and key up. Returning false lets the editor still handle the key normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_UP) {
            search()
        }
        return false
    }

    /**
     * 搜索
     */
    private fun search() {
        val keyword = binding.searchEditor.editableText.toString().trim()
        if (!TextUtils.isEmpty(keyword)) {
            for (fragment in linkFragments) {
                fragment.setKeyword(keyword)
                fragment.refresh()
            }
            val tag = CoupTag(keyword)
            // This cast throws if the fragment is hosted by any other activity.
            val activity = this@CoupGoodsFragment.activity as CoupLinkCategoryActivity
            val tags = activity.tags
            var delete: CoupTag? = null
            // Any existing tag with the same keyword is removed before the new one is inserted at
            // the front. The newest search comes first and keywords never repeat, so tags [a, b]
            // followed by a search for "b" become [b, a].
            for (tmp in tags) {
                if (tmp.keyword == keyword) {
                    delete = tmp
                    break
                }
            }
            if (delete != null) {
                tags.remove(delete)
            }
            tags.add(0, tag)
        } else {
            // With a blank keyword the user sees a hint and neither page reloads.
            ToastUtil.show(activity, R.string.search_hint)
        }
    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    companion object {

        /**
         * Stores the keyword under "content", which is the key onCreate reads.
         */
        fun newInstance(keyword: String?): CoupGoodsFragment {
            val args = Bundle()
            args.putString("content", keyword)
            val fragment = CoupGoodsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
