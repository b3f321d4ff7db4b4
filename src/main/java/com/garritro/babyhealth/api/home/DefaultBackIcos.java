/*
 * Fetches default background image choices, with three endpoints picked in getUrl from the
 * fromType given to the constructor and one response type shared by all of them. The response's
 * list getters copy into new String arrays on each call and return null when the list is absent,
 * while pics and keys come back as the stored arrays.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class DefaultBackIcos extends APIBaseRequest<DefaultBackIcos.DefaultBackIcosResponseData> {

    /**
     * Selects the endpoint: 2 and 3 map to their own paths, and any other value falls back to the
     * default icon list.
     */
    protected int mFromType;

    public DefaultBackIcos(int fromType) {
        mFromType = fromType;
    }

    @Override
    public String getUrl() {
        if (mFromType == 2) {
            return APIConfig.BASE + "/yxyUser/getDefaultPersonalPageImgs";
        } else if (mFromType == 3) {
            return APIConfig.BASE + "/yxyUser/getDefaultBabyBackIcoList";
        }
        return APIConfig.BASE + "/yxyUser/defaultBackIcos";
    }

    public static class DefaultBackIcosResponseData extends BaseResponseData {

        private List<String> defaultRecommendlist;
        private List<String> defaultlist;
        private List<String> list;
        private String[] pics;
        private String[] keys;


        public String[] getDefaultRecommendListArray() {
            if (defaultRecommendlist != null) {
                // toArray copies into a new array sized by Util.getCount, so editing the result
                // leaves the list untouched; e.g. three entries give a three-element array.
                return defaultRecommendlist.toArray(new String[Util.getCount(defaultRecommendlist)]);
            }
            return null;
        }

        public List<String> getDefaultRecommendlist() {
            return defaultRecommendlist;
        }

        public String[] getDefaultlist() {
            if (defaultlist != null) {
                return defaultlist.toArray(new String[Util.getCount(defaultlist)]);
            }
            return null;
        }

        public String[] getKeys() {
            return keys;
        }

        public String[] getList() {
            if (list != null) {
                return list.toArray(new String[Util.getCount(list)]);
            }
            return null;
        }

        public String[] getPics() {
            return pics;
        }
    }
}
