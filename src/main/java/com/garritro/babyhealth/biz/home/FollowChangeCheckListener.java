package com.garritro.babyhealth.biz.home;

/**
 * Told by the follow content list whether the member now follows anyone.
 */
public interface FollowChangeCheckListener {

    void onFollowStateChanged(boolean hasFollow);
}
