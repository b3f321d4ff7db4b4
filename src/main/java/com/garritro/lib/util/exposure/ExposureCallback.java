/*
 * Receives header-free data positions that entered view in one exposure pass.
 */
package com.garritro.lib.util.exposure;

import java.util.List;

public interface ExposureCallback {
    void exposureCallback(List<Integer> positionList);
}
