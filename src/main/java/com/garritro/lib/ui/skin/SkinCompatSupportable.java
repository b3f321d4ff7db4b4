package com.garritro.lib.ui.skin;

/**
 * A view that re-reads its skinnable resources (colours, backgrounds) when the skin changes.
 */
public interface SkinCompatSupportable {
    void applySkin(boolean skinDynamic);
}
