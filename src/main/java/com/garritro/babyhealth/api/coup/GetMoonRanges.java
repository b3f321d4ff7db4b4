/*
 * Builds a request to COUP_BASE + "/getMoonRanges" that returns a list of MoonRange entries, each
 * with a key, a name and a current marker. The three constructors differ only in how they set type
 * and the two 0/1 flags. The no-argument form gives type 0, isNeedAllNode 0 and
 * isNeedCurrentSelect 1.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetMoonRanges extends APIBaseRequest<GetMoonRanges.GetMoonRangesRsp> {
    public GetMoonRanges(){
        type=0;
        isNeedAllNode=0;
        isNeedCurrentSelect=1;
    }
    private int type;
    /**
     * 0不需要、1需要
     */
    private int isNeedAllNode;
    /**
     * 0不需要、1需要
     */
    private int isNeedCurrentSelect;

    /**
     * Sets only the type and keeps the same flag defaults as the no-argument constructor: 0 for
     * all nodes and 1 for the current selection.
     */
    public GetMoonRanges(int type) {
        this.type = type;
        isNeedAllNode=0;
        isNeedCurrentSelect=1;
    }
    public GetMoonRanges(int type,int isNeedAllNode,int isNeedCurrentSelect){
        this.type = type;
        this.isNeedAllNode=isNeedAllNode;
        this.isNeedCurrentSelect=isNeedCurrentSelect;
    }



    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/getMoonRanges";
    }

    public class GetMoonRangesRsp extends BaseResponseData {

        public List<MoonRange> getMoonRanges() {
            return moonRanges;
        }

        private List<MoonRange> moonRanges;
    }

    public class MoonRange{

        private int isCurrent;
        private String key;

        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        /**
         * The field is an int, and only exactly 1 gives true; 0, 2 or any other value gives false.
         */
        public boolean isCurrent() {
            return isCurrent==1;
        }
    }
}
