/*
 * Serves the "/follow/list" route with extras 1. When the audit switch is on, it finishes at once.
 * Otherwise it places a HomeFollowFragment, created with search type 0, in R.id.body.
 */
package com.garritro.babyhealth.biz.home

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.BaseActivity

@Route(path = "/follow/list", extras = 1)
class FollowListActivity : BaseActivity<ViewDataBinding>() {

    override fun getContentView() = 0

    override fun getTitleString(): Any = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BaseApplication.isAuditSwitchOn()) {
            finish()
            return
        }
        val fragment = HomeFollowFragment.newInstanceWithSearchType(0)
        replace(R.id.body, fragment)
    }
}
