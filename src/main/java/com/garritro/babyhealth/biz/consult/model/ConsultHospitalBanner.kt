/*
 * Banner subtype built from only a URL, passed to its base.
 */
package com.garritro.babyhealth.biz.consult.model

import com.garritro.lib.api.bbanner.GetBannerRequest

class ConsultHospitalBanner(val url: String) : GetBannerRequest.Banner(url) {

}
