package com.garritro.babyhealth.biz.setting;

/**
 * Declares a final class with no members, so it provides no constants.
 */
public final class SettingConstants {
}
