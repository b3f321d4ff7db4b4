/*
 * Two FollowButton adapters: followed calls setFollow, and follow_string assigns the nullable
 * followString property.
 */
package com.garritro.lib.databinding

import androidx.databinding.BindingAdapter
import com.garritro.lib.ui.view.FollowButton

@BindingAdapter("followed")
fun FollowButton.bindFollowed(followed: Boolean) {
    setFollow(followed)
}

@BindingAdapter("follow_string")
fun FollowButton.bindFollowString(followStr: String?) {
    followString = followStr
}
