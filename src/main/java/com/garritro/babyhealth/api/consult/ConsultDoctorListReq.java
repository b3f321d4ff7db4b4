/*
 * Builds a paged request for the consult service's doctor list endpoint and models the returned
 * page. The request carries a type code, a value string, a page number and a page size, all fixed
 * at construction.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class ConsultDoctorListReq extends APIBaseRequest<ConsultDoctorListReq.ConsultDoctorListResponse> {

    private int type;
    private String value;
    private int pageNumber;
    private int pageSize;

    public ConsultDoctorListReq(int type, String value, int pageNumber, int pageSize) {
        this.type = type;
        this.value = value;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.CONSULT_BASE + "/expertDoctor/doctorList";
    }

    /**
     * One page of ExpertInfo doctors. hasNext tells whether a further page exists, and totalCount
     * gives the overall count. The setters let a caller replace the list or the hasNext flag after
     * parsing.
     */
    public static class ConsultDoctorListResponse extends BaseResponseData {
        private List<ExpertInfo> doctorList;
        private boolean hasNext;
        private int totalCount;

        public List<ExpertInfo> getDoctorList() {
            return doctorList;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setDoctorList(List<ExpertInfo> doctorList) {
            this.doctorList = doctorList;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }
    }
}
