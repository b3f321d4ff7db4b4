package com.garritro.babyhealth.ui.skin;

/**
 * A view that can re-read its skinned resources (background, text colour, drawables) when the skin
 * changes.
 */
public interface Skinnable {

    /**
     * Re-applies the recorded resource ids through {@link SkinManager2}.
     *
     * @param bgOnly true to refresh only the background
     */
    void applySkin(boolean bgOnly);
}
