/*
 * Empty subclass of DyBaseData that adds no fields or behaviour.
 */
package com.garritro.lib.ui.dys.model.group

import com.garritro.lib.ui.dys.model.base.DyBaseData

open class DyInd : DyBaseData() {

}
