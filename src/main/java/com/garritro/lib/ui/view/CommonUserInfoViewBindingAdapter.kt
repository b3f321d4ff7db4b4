/*
 * Lets layouts set all four user-info attributes together and passes the list to initNameAndTag,
 * which may remove entries from it.
 */
package com.garritro.lib.ui.view

import androidx.databinding.BindingAdapter

import com.garritro.lib.model.user.Tag

@BindingAdapter(requireAll = true, value = ["is_author", "higher_level", "nickname", "user_tags"])
fun bindUserInfo(
        view: CommonUserInfoView, isAuthor: Boolean, higherLevel: Boolean, nickname: String?, userTags: MutableList<Tag?>?
) {
    view.initNameAndTag(isAuthor, higherLevel, nickname, userTags)
}
