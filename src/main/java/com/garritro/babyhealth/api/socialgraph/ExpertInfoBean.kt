/*
 * Mutable expert profile read by ExpertPersonalHomeData, with an optional nested ConsultDoctor;
 * the integer flags isConsultExpert and followStatus start at 0.
 */
package com.garritro.babyhealth.api.socialgraph

class ExpertInfoBean {
    var consultDoctorInfo: ConsultDoctor? = null
    var expertIco: String? = null
    var expertId: String? = null
    var expertIdentification: String? = null
    var expertIntroduction: String? = null
    var expertName: String? = null
    var userId: String? = null
    var isConsultExpert = 0
    var introduction: String? = null
    var followStatus = 0
}
