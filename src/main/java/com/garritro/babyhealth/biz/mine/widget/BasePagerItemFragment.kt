/*
 * Base for refreshable list pages embedded in an outer scroller. Every page uses the
 * fragment_innerlist layout and remembers the outer scroller and page position it was last
 * registered with. e() updates that pair and registers the inner scroller from N() with it,
 * skipping a repeat of the same pair.
 */
package com.garritro.babyhealth.biz.mine.widget

import com.calravo.mhvp.core.InnerScrollerContainer
import com.calravo.mhvp.core.OuterScroller
import com.garritro.babyhealth.R
import com.garritro.lib.ui.fragment.BaseRefreshFragment

abstract class BasePagerItemFragment<T, E> : BaseRefreshFragment<T, E>(), InnerScrollerContainer {
    var outerScroller: OuterScroller? = null
    var position: Int = 0

    override fun getContentView(): Int {
        return R.layout.fragment_innerlist
    }

    override fun e(outerScroller: OuterScroller?, myPosition: Int) {
        // The scroller is compared by identity, so an equal but distinct instance still registers
        // again.
        if (this.outerScroller === outerScroller && myPosition == this.position) {
            // 相同的就不需要再register了
            return
        }
        this.outerScroller = outerScroller
        this.position = myPosition
        // When N() returns null, the new pair is still stored, so a later call with the same pair
        // does not register either.
        N()?.register2Outer(outerScroller, this.position)
    }
}
