/*
 * Dialog event action parsed from JSON, filled with sid and opt.
 */
package com.garritro.lib.router

class RouterDialogParamJson {
    var type: Int = 0
    var params: String = ""
    var sid: String? = ""
    var opt: String? = ""
}
