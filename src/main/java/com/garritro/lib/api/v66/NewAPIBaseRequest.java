/*
 * Abstract subtype of APIBaseRequest that adds no members and keeps the same bound on its response
 * type.
 */
package com.garritro.lib.api.v66;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.BaseResponseData;

public abstract  class NewAPIBaseRequest<T extends BaseResponseData> extends APIBaseRequest<T> {
}
