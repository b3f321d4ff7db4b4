package com.garritro.babyhealth.config;

import com.garritro.lib.api.APIConfig;

/**
 * Web pages the consult membership screens open.
 */
public final class Urls {

    /** Consult membership service rules. */
    public static final String MEMBER_SERVICE_RULE_URL = APIConfig.BASE + "/h5/consult/memberServiceRule";
    /** Membership rules shown on the consult pay page. */
    public static final String MEMBER_RULE_URL = MEMBER_SERVICE_RULE_URL;

    private Urls() {
    }
}
