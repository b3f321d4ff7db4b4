/*
 * Mutable holder of a doctor's display fields, all nullable and null by default; ExpertInfoBean
 * nests it as consultDoctorInfo.
 */
package com.garritro.babyhealth.api.socialgraph

class ConsultDoctor {
    var ico: String? = null
    var department: String? = null
    var id: String? = null
    var name: String? = null
    var hospitalTitle: String? = null
    var personalTitle: String? = null
}
