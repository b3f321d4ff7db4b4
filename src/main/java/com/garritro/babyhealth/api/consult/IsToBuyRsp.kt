/*
 * Extends the IsBeginAsk response with a toBuy flag defaulting to false.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.collectioncase.IsBeginAsk

class IsToBuyRsp : IsBeginAsk.IsBeginAskResponseData(){
    var toBuy = false
}
