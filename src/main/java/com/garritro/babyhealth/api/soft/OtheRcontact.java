/*
 * Request with no parameters whose response is a list of entries, each with a title, content text
 * and url. The getters return the fields as received, so any of them is null when the server
 * leaves it out.
 */
package com.garritro.babyhealth.api.soft;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

import java.io.Serializable;
import java.util.ArrayList;

public class OtheRcontact extends APIBaseRequest<OtheRcontact.OtheRcontactResponseData>{
    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v43/other/othercontact";
    }

    public static class OtheRcontactContent  {
        private String title;
        private String content;
        private String url;

        public String getContent() {
            return content;
        }
        public String getTitle() {
            return title;
        }
        public String getUrl() {
            return url;
        }
    }

    public static class OtheRcontactResponseData extends com.garritro.lib.api.BaseResponseData {
        /**
         * Null rather than an empty list if the response carries no list.
         */
        private ArrayList<OtheRcontactContent> cs;

        public ArrayList<OtheRcontactContent> getCs() {
            return cs;
        }

    }
}
