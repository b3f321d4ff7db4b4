package com.garritro.babyhealth.ui.skin;

/**
 * What happened to the skin when {@link SkinListener#onSkinChanged} is called.
 */
public enum SkinState {
    /** The default (day) skin is in use. */
    DEFAULT,
    /** The night skin is in use. */
    NIGHT,
    /** The skin resources were reloaded without a change of mode. */
    REFRESH
}
