/*
 * Asks for the goods recommended under one knowledge article, identified by the id passed to the
 * constructor, and returns them as a list of RecommendGoods. Each item carries its own image list,
 * a price as a double and a skipModel string. It also holds an adGoodSource string that this class
 * passes through without reading.
 */
package com.garritro.babyhealth.api.goods;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * Goods recommended under a knowledge article.
 */
public class RecommendGoodsRequest extends APIBaseRequest<RecommendGoodsRequest.RecommendGoodsRsp> {

    /**
     * Set only by the constructor, so a different article needs a new request.
     */
    private String knowledgeId;

    public RecommendGoodsRequest(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/goods/getRecommendGoods";
    }

    public static class RecommendGoodsRsp extends BaseResponseData {
        private List<RecommendGoods> list;

        public List<RecommendGoods> getList() {
            return list;
        }
    }

    public static class RecommendGoods implements Serializable {
        private String id;
        private String name;
        /**
         * A double, unlike the string prices of the course list, so formatting it for display is
         * left to the caller.
         */
        private double price;
        /**
         * Null rather than empty when the reply has no images.
         */
        private List<String> imgList;
        private String skipModel;
        private String adGoodSource;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getAdGoodSource() {
            return adGoodSource;
        }
    }
}
