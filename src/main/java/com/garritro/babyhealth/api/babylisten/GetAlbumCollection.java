/*
 * Requests a page of the user's baby-listen album collection, passing only paging values and
 * reusing ListPageCollection's response type.
 */
package com.garritro.babyhealth.api.babylisten;

import com.garritro.babyhealth.api.AppAPIConfig;
import com.garritro.babyhealth.api.mine.ListPageCollection;
import com.garritro.lib.api.CommonPageRequest;

public class GetAlbumCollection extends CommonPageRequest<ListPageCollection.ListPageCollectionResponse> {

    public GetAlbumCollection(int pageNumber, int pageSize){
        super(pageNumber, pageSize);
    }

    @Override
    public String getUrl() {
        return AppAPIConfig.BABY_LISTEN_COLLECTION_LIST;
    }
}
