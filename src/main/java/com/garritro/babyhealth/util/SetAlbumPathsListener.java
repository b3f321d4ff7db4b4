/*
 * Callback that receives selected album paths keyed by integer, in the map's insertion order.
 */
package com.garritro.babyhealth.util;

import java.util.LinkedHashMap;

public interface SetAlbumPathsListener {
	void setPaths(LinkedHashMap<Integer, String> selectedPaths);
}
