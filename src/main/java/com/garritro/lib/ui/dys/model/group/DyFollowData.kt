package com.garritro.lib.ui.dys.model.group

/**
 关注列表
 */
open  class DyFollowData :DyCardWithTitleInd() {
}
