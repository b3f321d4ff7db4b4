/*
 * Hands DNS lookups and host-to-IP resolution to AliHttpDnsUtil and keeps a DNS on/off flag
 * persisted through ProfileUtil. init loads the flag once and pre-creates the Retrofit client.
 */
package com.garritro.lib.util;

import com.garritro.lib.api.base.RetrofitBase;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.third.alidns.AliHttpDnsUtil;

import okhttp3.Dns;

/**
 * HttpDns相关工具方法
 *
 */
public class HttpDnsUtil {

	/**
	 * Storage key for the persisted DNS switch.
	 */
	private static final String DNS_SWITCH_ON = "dns_switch_on";

	/**
	 * 是否初始化过
	 */
	private static boolean isInit = false;

	/**
	 * DNS开关
	 */
	private static volatile boolean sDnsSwitchOn = true;

	/**
	 * 获取Dns对象
	 * @return
	 */
	public static Dns getDns() {
		return AliHttpDnsUtil.getDns();
	}

	/**
	 * 获取域名解析的IP
	 * @param host
	 * @return
	 */
	public static String getResolvedIp(String host) {
		return AliHttpDnsUtil.getResolvedIp(host);
	}

	/**
	 * 初始化
	 * @param afterUserAgree 是否同意用户隐私协议后
	 */
	public static void init(boolean afterUserAgree) {
		// When consent or the HttpDns setting is missing, isInit stays false, so a later call can
		// still initialize.
		if (!isInit && afterUserAgree && BaseApplication.sHttpDnsEnabled) {
			isInit = true;

			// Defaults to on when nothing has been saved yet.
			sDnsSwitchOn = ProfileUtil.isKeyFlagSaved(DNS_SWITCH_ON, true);

			// 预先创建请求客户端
			RetrofitBase.getClient();
		}
	}

	public static boolean isDnsSwitchOn() {
		return sDnsSwitchOn;
	}

	/**
	 * 是否使用本地DNS解析
	 * @return
	 */
	public static boolean isUseLocalDns() {
		return AliHttpDnsUtil.isUseLocalDns();
	}

	/**
	 * 设置DNS开关
	 * @param dnsOn
	 */
	public static void setDnsSwitchOn(boolean dnsOn) {
		// Writes to storage only when the value changes.
		if (dnsOn != sDnsSwitchOn) {
			ProfileUtil.setKeyFlagSaved(DNS_SWITCH_ON, dnsOn);
		}
		sDnsSwitchOn = dnsOn;
	}
}
