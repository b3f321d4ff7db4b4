/*
 * Binds a push client id together with the device manufacturer and phone model. Both device values
 * are read from Util when the request is constructed, not when it is sent.
 */
package com.garritro.babyhealth.api.clienbind;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.util.Util;

/**
 * 个推信息绑定
 * 类描述：个推信息绑定
 *
 */
public class Bind extends APIBaseRequest<APIEmptyResponseData> {

    private String cid;

    private String firms;

    private String model;

    private int type;

    public Bind(String cid, int type) {
        this.cid = cid;
        this.type = type;
        this.firms = Util.getManufacturer();
        this.model = Util.getPhoneModel();
    }

    public Bind(String cid) {
        // Supplies type 2 as the default when the caller gives only the client id.
        this(cid, 2);
    }

    @Override
    public String getUrl() {
        return APIConfig.BIND;
    }
}
