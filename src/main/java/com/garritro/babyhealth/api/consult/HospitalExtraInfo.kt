/*
 * Extra hospital entry; isThirdLevelFirstClass holds only when tagType is 1.
 */
package com.garritro.babyhealth.api.consult

class HospitalExtraInfo(val mechanismId: String?, val mechanismName: String?, val tagType: Int, val mechanismType : Int) {
    val isThirdLevelFirstClass: Boolean
        get() = tagType == 1
}
