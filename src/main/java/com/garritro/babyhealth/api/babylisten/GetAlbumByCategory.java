/*
 * Builds a paged request for the albums of one category and defines its response. The response is
 * a page of GetRecordHome.BabyListenInfo albums plus a hasNext flag that shows whether another
 * page exists.
 */
package com.garritro.babyhealth.api.babylisten;

import com.garritro.babyhealth.api.AppAPIConfig;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.CommonPageRequest;

import java.util.List;

public class GetAlbumByCategory extends CommonPageRequest<GetAlbumByCategory.CategoryRspData> {

    private String categoryId;

    public GetAlbumByCategory(int pageNumber, int pageSize, String categoryId){
        super(pageNumber, pageSize);
        // The category id is stored as given; a null id is kept as null.
        this.categoryId = categoryId;
    }

    @Override
    public String getUrl() {
        return AppAPIConfig.BABY_LISTEN_CATEGORY_DATA;
    }

    public static class CategoryRspData extends BaseResponseData {

        private boolean hasNext;

        /**
         * Uses the same BabyListenInfo type as the album detail, album list and recommend
         * responses, so a change to that type affects all of them.
         */
        private List<GetRecordHome.BabyListenInfo> albumList;

        public List<GetRecordHome.BabyListenInfo> getAlbumList() {
            return albumList;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }
}
