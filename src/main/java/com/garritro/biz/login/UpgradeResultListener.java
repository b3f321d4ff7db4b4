/*
 * Receives whether the low-version account rebuild succeeded or failed.
 */
package com.garritro.biz.login;

public interface UpgradeResultListener {

    void onUpgradeResult(boolean isSuc);

}
