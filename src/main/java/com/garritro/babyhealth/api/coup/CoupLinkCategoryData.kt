/*
 * Response holding link categories; list may be null rather than empty.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.lib.api.BaseResponseData

import java.util.ArrayList

class CoupLinkCategoryData(val list: ArrayList<CoupLinkCategoryInfo>?) : BaseResponseData() {
}
