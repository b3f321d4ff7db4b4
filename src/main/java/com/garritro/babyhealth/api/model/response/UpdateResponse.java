/*
 * Response envelope for an available update, carrying a title, content text, a url, an integer
 * version and a force flag that the payload keeps as an int.
 */
package com.garritro.babyhealth.api.model.response;

public class UpdateResponse extends BaseResponse<UpdateResponse.UpdateResponseData> {

    public static class UpdateResponseData extends BaseResponseData {

        private String content;
        private int forceupdate;
        private int intversion;
        private String title;
        private String url;

        public String getContent() {
            return content;
        }

        /**
         * Only the exact value 1 counts as forced, so 0, 2 or any other integer gives false.
         */
        public boolean isForceupdate() {
            return 1 == forceupdate;
        }

        public int getIntversion() {
            return intversion;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
