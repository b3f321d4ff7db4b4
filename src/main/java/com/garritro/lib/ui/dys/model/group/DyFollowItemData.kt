/*
 * Data for one followed entry: icon, title and content, plus a small head image and text. All
 * fields are nullable, and followerStatus starts at "1".
 */
package com.garritro.lib.ui.dys.model.group

import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.base.DyImageData
import com.garritro.lib.ui.dys.model.base.DyTextData

open         class  DyFollowItemData : DyBaseData(){

    var icon: DyImageData? =null

    var title: DyTextData? =null

    var content: DyTextData? =null

    var  followerStatus: String? ="1"

    var  smallHeadImg: DyImageData? =null

    var  smallContent: DyTextData? =null
}
