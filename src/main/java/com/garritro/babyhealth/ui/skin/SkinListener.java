package com.garritro.babyhealth.ui.skin;

/**
 * Told by {@link SkinManager} when the skin is switched.
 */
public interface SkinListener {

    void onSkinChanged(SkinState skinState, Object data);
}
