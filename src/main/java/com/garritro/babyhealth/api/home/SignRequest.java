/*
 * Describes the sign request: getUrl returns the endpoint from APIConfig, and the nested response
 * type holds the reply's fields, which it exposes only through getters and never sets.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;

public class SignRequest extends NewAPIBaseRequest<SignRequest.SignRequestResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.SIGN;
    }

    /**
     * Implements Serializable, so the whole reply can be handed where a Serializable is required;
     * this requires the nested Login.SubUserInfor and ComponentModel values to be serializable
     * too.
     */
    public static class SignRequestResponseData extends BaseResponseData implements Serializable {

        private String extraPrizeLabel;
        private int extraPrize;
        private int yuandou;
        private Login.SubUserInfor bu;
        private ComponentModel extraPrizeButton;

        public Login.SubUserInfor getBu() {
            return bu;
        }

        /**
         * Backs onto the yuandou field despite the different capitalisation of the getter.
         */
        public int getYuanDou() {
            return yuandou;
        }

        public int getExtraPrize() {
            return extraPrize;
        }

        public String getExtraPrizeLabel() {
            return extraPrizeLabel;
        }

        public ComponentModel getExtraPrizeButton() {
            return extraPrizeButton;
        }
    }
}
