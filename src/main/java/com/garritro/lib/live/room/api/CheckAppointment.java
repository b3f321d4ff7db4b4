/*
 * Request to /live/checkAppointment under APIConfig.BASE for one live id, whose response reports
 * the appointment flag.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class CheckAppointment extends APIBaseRequest<CheckAppointment.CheckAppointmentResponse> {
    public CheckAppointment(String liveId) {
        this.liveId = liveId;
    }
    @Override
    public String getUrl() {
        return APIConfig.BASE+"/live/checkAppointment";
    }
    private String liveId;

    public static class CheckAppointmentResponse extends BaseResponseData{
        /**
         * True only when appointment is 0. A response that never sets the field also reads 0, so
         * it returns true.
         */
        public boolean isUnAppointment() {
            return appointment==0;
        }

        public void setAppointment(int appointment) {
            this.appointment = appointment;
        }

        private int appointment;
    }

}
