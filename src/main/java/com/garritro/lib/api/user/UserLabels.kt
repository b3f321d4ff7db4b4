/*
 * Serializable label record with nullable text fields and two integer type codes defaulting to
 * zero.
 */
package com.garritro.lib.api.user

import java.io.Serializable

class UserLabels : Serializable {

    var id: String? = null
    var sn: String? = null
    var labelType = 0
    var busType = 0
    var name: String? = null
    var ico: String? = null
    var skipModel: String? = null
    var describe: String? = null
}
