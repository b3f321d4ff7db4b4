/*
 * Static registration point that takes a PrivacyClauseDialog agree listener.
 */
package com.garritro.biz.home;

public final class PrivacyAgreeRegistrar {

    public static void registerPrivacyAgreeListener(PrivacyClauseDialog.PrivacyAgreeListener listener) {
    }
}
