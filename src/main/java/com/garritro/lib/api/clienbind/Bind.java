/*
 * Binds a push client id to the user at APIConfig.PUSH_BASE plus the appBindCid path. Besides the
 * id, it records the push channel type, the device maker and model, and three notification switch
 * flags. All fields are set once in the constructor and have no accessors here.
 */
package com.garritro.lib.api.clienbind;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.util.Util;

/**
 * 绑定推送cid
 */
public class Bind extends NewAPIBaseRequest<APIEmptyResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.PUSH_BASE + "/push/appBindCid";
    }

    private String cid;

    private int type;

    private String firms;

    private String model;

    private int hotKnowledgeFlag;

    private int replyFollowFlag;

    private int specialFollowFlag;

    // 友盟/个推推送
    public static final int PUSH_TYPE_UMENG_GETUI = 2;

    // 小米推送
    public static final int PUSH_TYPE_XIAOMI = 3;

    // 华为推送
    public static final int PUSH_TYPE_HUAWEI = 4;

    // vivo推送
    public static final int PUSH_TYPE_VIVO = 5;

    // oppo 推送
    public static final int PUSH_TYPE_OPPO = 6;

    /**
     * The four-argument form sets the channel to PUSH_TYPE_UMENG_GETUI, which is 2.
     */
    public Bind(String cid, int hotKnowledgeFlag, int replyFollowFlag, int specialFollowFlag) {
        this(cid, PUSH_TYPE_UMENG_GETUI, hotKnowledgeFlag, replyFollowFlag, specialFollowFlag);
    }

    /**
     * pushType is meant to be one of the PUSH_TYPE constants (2 to 6), but any int is stored as
     * given.
     */
    public Bind(String cid, int pushType, int hotKnowledgeFlag, int replyFollowFlag, int specialFollowFlag) {
        this.cid = cid;
        this.type = pushType;
        // Maker and model are read from the device when the request is built; callers do not pass
        // them.
        this.firms = Util.getManufacturer();
        this.model = Util.getPhoneModel();
        this.hotKnowledgeFlag = hotKnowledgeFlag;
        this.replyFollowFlag = replyFollowFlag;
        this.specialFollowFlag = specialFollowFlag;
    }
}
