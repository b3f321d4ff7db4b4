/*
 * Plain holder that keeps three home-page responses together: the hot coup list in listData, the
 * ad list in adListData and the choiceness header in headerData. Each field starts null and
 * changes only through its setter, and the getters return the stored reference unchanged.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.commercial.GetAdList;

public class HomeSelectionCache {

    private GetIndexHotCoupReq.IndexHotCoupResponse listData;

    private GetAdList.GetAdListResponseData adListData;

    private GetChoicenessReq.ChoicenessResponse headerData;

    public GetAdList.GetAdListResponseData getAdListData() {
        return adListData;
    }

    public GetChoicenessReq.ChoicenessResponse getHeaderData() {
        return headerData;
    }

    public GetIndexHotCoupReq.IndexHotCoupResponse getListData() {
        return listData;
    }

    public void setAdListData(GetAdList.GetAdListResponseData adListData) {
        this.adListData = adListData;
    }

    public void setHeaderData(GetChoicenessReq.ChoicenessResponse headerData) {
        this.headerData = headerData;
    }

    public void setListData(GetIndexHotCoupReq.IndexHotCoupResponse listData) {
        this.listData = listData;
    }
}
