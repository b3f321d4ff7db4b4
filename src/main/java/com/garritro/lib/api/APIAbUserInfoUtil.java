/*
 * Reads one field of an A/B user info record by key name: SceneCode maps to the scene code and
 * AbTestType to the group number.
 */
package com.garritro.lib.api;

import com.garritro.lib.util.LogUtil;

public class APIAbUserInfoUtil {
    public static final String AB_SCENE_CODE = "SceneCode";
    public static final String AB_TEST_TYPE = "AbTestType";

    public static String getAbInfoValue(String abInfoKey, BaseResponseData.AbUserInfo abUserInfo) {
        // An unknown key or a null abUserInfo yields the empty string; a matched getter's value is
        // returned as is, null included.
        String abInfoValue = "";
        if (abUserInfo != null) {
            if (AB_SCENE_CODE.equals(abInfoKey)) {
                abInfoValue = abUserInfo.getSceneCode();
            } else if (AB_TEST_TYPE.equals(abInfoKey)) {
                abInfoValue = abUserInfo.getGroupNum();
            }
        }

        LogUtil.i("APIAbUserInfoUtil", "value [" + abInfoValue + "]");

        return abInfoValue;
    }
}
