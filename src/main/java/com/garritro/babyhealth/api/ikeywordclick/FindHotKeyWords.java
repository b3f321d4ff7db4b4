/*
 * Requests hot search keywords for a keyword type and a search position, one of the four POSITION
 * constants. The response gives the keyword entries either as KeyWordInfor objects or as their
 * keyword strings alone. Each KeyWordInfor can feed KeywordViewUtil by supplying its keyword as
 * content and its index as tag.
 */
package com.garritro.babyhealth.api.ikeywordclick;

import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindHotKeyWords extends APIBaseRequest<FindHotKeyWords.HotKeyWordResponse> {

    private int keyType;
    private int position;

    public static final int POSITION_VIP_SEARCH = 0; //会员搜索位置
    public static final int POSITION_HOME_SEARCH = 1; //首页搜索位置
    public static final int POSITION_COURSE_SEARCH = 2; //课程商城搜索位置
    public static final int POSITION_BABY_LISTEN_SEARCH = 3; //宝宝听听搜索位置
    public FindHotKeyWords(int pos){
        // Defaults the keyword type to 1.
        this(1,pos);
    }

    public FindHotKeyWords(int type,int pos){
        this.keyType = type;
        this.position = pos;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_KEYWORDS;
    }

    public static class HotKeyWordResponse extends BaseResponseData {

        private List<KeyWordInfor> list;

        public List<KeyWordInfor> getSearchKeyList() {
            return list;
        }

        public List<String> getListHotSearchkey() {
            List<String> listHotSearchkey = new ArrayList<>();
            // Builds a new list on each call, copying keywords in list order through Util.getCount
            // and Util.getItem; a null keyword is added as null.
            for (int i = 0; i < Util.getCount(list); i++) {
                listHotSearchkey.add(Util.getItem(list, i).getKeyword());
            }
            return listHotSearchkey;
        }

    }

    public static class KeyWordInfor implements Serializable
            , KeywordViewUtil.KeywordContentListener {

        private int id;

        //热门关键词
        private String keyword;

        //搜索次数
        private int cs;

        //关键字类型
        private String type;

        private int isHot;

        private int index;

        @Override
        public boolean isHot() {
            // Only the value 1 counts as hot; 0 and any other value give false.
            return isHot == 1;
        }

        public int getId() {
            return id;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getType() {
            return type;
        }

        public int getCount() {
            return cs;
        }

        /**
         * Type, isHot and index keep their defaults here, so such an entry reports isHot false and
         * tag 0.
         */
        public KeyWordInfor(int count
                , int id, String keyword){
            this.id = id;
            this.cs = count;
            this.keyword = keyword;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        /**
         * The id and the search count stay 0 for entries built this way.
         */
        public KeyWordInfor(String keyword, int index){
            this.keyword = keyword;
            this.index = index;
        }

        @Override
        public String getKeywordContent() {
            return getKeyword();
        }

        @Override
        public Object getTag() {
            // The int index is boxed to an Integer when returned as the tag.
            return getIndex();
        }
    }

}
