/*
 * Screen opened through the "/vip/category" route that hosts a single VipCategoryFragment, built
 * from the category id carried in the "id" extra and shown under a fixed title.
 */
package com.garritro.babyhealth.biz.vip

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.biz.vip.fragment.VipCategoryFragment
import com.garritro.lib.ui.BaseActivity

import kotlin.jvm.JvmField

@Route(path = "/vip/category")
class VipCategoryActivity: BaseActivity<ViewDataBinding>() {

    @JvmField
    @Autowired(name = "id")
    var categoryId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // categoryId holds the "id" extra only if injection ran before this line; otherwise it is
        // still null and null reaches the fragment.
        add(VipCategoryFragment.newInstance(categoryId, 0))
    }

    override fun getContentView(): Int {
        return 0
    }

    override fun getTitleString(): String {
        return "VIP主题分类"
    }

}
