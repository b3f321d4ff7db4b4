/*
 * Response envelope for one sleep record. Its data payload carries an id, start and end time
 * strings, a length and a note, and each getter returns its field without conversion.
 */
package com.garritro.babyhealth.api.model.response;

public class SleepResponse extends BaseResponse<SleepResponse.SleepResponseData> {
    public static class SleepResponseData extends BaseResponseData {
        private int sid;
        private String bspEndtime;
        private int bspLength;
        private String bspNote;
        private String bspStarttime;

        public int getSid() {
            return sid;
        }

        public String getBspEndtime() {
            return bspEndtime;
        }

        /**
         * Returned as stored, and nothing here checks it against the start and end strings.
         */
        public int getBspLength() {
            return bspLength;
        }

        public String getBspNote() {
            return bspNote;
        }

        public String getBspStarttime() {
            return bspStarttime;
        }
    }
}
