/*
 * Fetches the contact-us entries with a request that sends no values of its own and returns them
 * as a list of ContactUsList items. Each item holds a picture, a title, a text and a skipModel
 * string. Unlike most response types here, both classes have setters, so entries can also be built
 * or changed on the client.
 */
package com.garritro.babyhealth.api.connectus;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * The "contact us" entries (icon, title, text) shown on the communication screen.
 */
public class GetContactUsData extends APIBaseRequest<GetContactUsData.ContactUsResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/contactUs/getContactUsData";
    }

    public static class ContactUsResponseData extends BaseResponseData {
        private List<ContactUsList> list;

        public List<ContactUsList> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference as given, so later changes to that list show through
         * getList().
         */
        public void setList(List<ContactUsList> list) {
            this.list = list;
        }
    }

    public static class ContactUsList implements Serializable {
        private String pic;
        private String title;
        private String content;
        /**
         * Kept as the raw string from the reply; this class does not parse it.
         */
        private String skipModel;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }
    }
}
