package com.garritro.babyhealth.config;

import com.garritro.babyhealth.BuildConfig;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.router.RouterUtil;

/**
 * The app's own URL scheme and the fixed links the web views and QR code view use.
 */
public final class AppSchemeConfig {

    /** Scheme of the app's in-app links (from the app properties, as the router reads it). */
    public static final String APP_SCHEME = RouterUtil.APP_SCHEME;

    /** Web pages under this prefix get the member's login token appended. */
    public static final String LOGIN_TOKEN_URL_PREFIX = APIConfig.BASE + "/h5/";

    /** What the QR code view encodes when it is given no text: the app's download page. */
    public static final String defaultQrcode = APIConfig.BASE + "/download";

    /** The app's page in the vendor app market. */
    public static final String huaweiMarketUrl = "appmarket://details?id=" + BuildConfig.APPLICATION_ID;

    private AppSchemeConfig() {
    }
}
