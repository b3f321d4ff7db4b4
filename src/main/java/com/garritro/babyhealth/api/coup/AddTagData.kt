/*
 * Response to AddTag; tagId is nullable, so callers must handle its absence.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.lib.api.BaseResponseData

class AddTagData(val tagId:String?): BaseResponseData(){

}
