/*
 * Plain data holder for a game card, with image, gif, title, learn count and main ability texts,
 * all nullable and null until set.
 */
package com.garritro.lib.ui.dys.model.group

import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.base.DyImageData
import com.garritro.lib.ui.dys.model.base.DyTextData

open  class DyEduGameImageData: DyBaseData() {

    var  img : DyImageData? =null

    val gif:DyImageData ?=null

    var  title: DyTextData? =null

    var  learnNumber: DyTextData? =null

    var  mainAbilityItem: DyTextData? =null

    var  mainAbilityItemTarget: DyTextData? =null

}
