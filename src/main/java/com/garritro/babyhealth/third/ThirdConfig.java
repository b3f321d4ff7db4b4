/*
 * Keeps the HTTP DNS account ID and secret, the analytics app key and the flash-login account and
 * secret as string constants, each tagged with @Insert naming the utility class it is meant for.
 */
package com.garritro.babyhealth.third;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.third.alidns.AliHttpDnsUtil;
import com.garritro.lib.third.chuanglan.flash.ChuangLanFlashUtil;
import com.garritro.lib.third.lorvatec.analytics.LorvatecStatisticsUtil;

/**
 * 第三方配置
 *
 */

public class ThirdConfig {
    @Insert(target = AliHttpDnsUtil.class)
    private static final String aliHttpDnsAccountId = "YOUR_ALI_HTTPDNS_ACCOUNT_ID";
    @Insert(target = AliHttpDnsUtil.class)
    private static final String aliHttpDnsSecret = "YOUR_ALI_HTTPDNS_SECRET";
    /**
     * The only public field here, so other code can also read this key directly.
     */
    @Insert(target = LorvatecStatisticsUtil.class)
    public static final String lorvatecAppKey = "YOUR_LORVATEC_APP_KEY";
    @Insert(target = ChuangLanFlashUtil.class)
    private static final String chuangLanFlashAccount = "YOUR_CHUANGLAN_APP_ID";
    @Insert(target = ChuangLanFlashUtil.class)
    private static final String chuangLanFlashSecret = "YOUR_CHUANGLAN_APP_KEY";
}
