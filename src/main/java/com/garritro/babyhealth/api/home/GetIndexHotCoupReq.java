/*
 * Requests the home page's partner posts page by page; the constructor takes the page number, page
 * size and the first and last ids, and the response adds a Feed list to NewCommonPageData.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

import java.util.List;

/**
 *  获取首页搭子动态的接口
 */
public class GetIndexHotCoupReq extends APIBaseRequest<GetIndexHotCoupReq.IndexHotCoupResponse> {

    //翻页的第一条id
    private String firstId;
    //翻页时最后一条id
    private String lastId;
    //页数
    private int pageNo;
    private int pageSize;

    /**
     * Arguments go in as page number, size, first id, last id; fId becomes firstId and sId becomes
     * lastId.
     */
    public GetIndexHotCoupReq(int pagNo, int pageSize, String fId, String sId) {
        this.firstId = fId;
        this.lastId = sId;
        this.pageNo = pagNo;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/index/getIndexHotCoup";
    }


    public class IndexHotCoupResponse extends NewCommonPageData {

        private List<Feed> feeds;

        public List<Feed> getList() {
            return feeds;
        }

        public void setList(List<Feed> list) {
            this.feeds = list;
        }
    }
}
