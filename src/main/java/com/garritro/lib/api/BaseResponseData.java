/*
 * Base response that carries a user environment plus display fields; it and its nested types are
 * Serializable. The A/B data arrives inside UserEnv as a JSON string and is parsed into AbUserInfo
 * only when getAbUserInfo is called.
 */
package com.garritro.lib.api;

import com.garritro.lib.util.Util;

import java.io.Serializable;

/**
 * 接口请求返回基类
 */
public class BaseResponseData implements Serializable {
    private UserEnv userEnv;

    private String showText;
    private int yd;

    /**
     * Always false here; subclasses can override it to report no content.
     */
    public boolean isEmpty() {
        return false;
    }

    public static class UserEnv implements Serializable{
        private String abUserInfo;
        private String env;

        public String getAbUserInfo() {
            return abUserInfo;
        }

        public String getEnv() {
            return env;
        }

        public void setAbUserInfo(String abUserInfo) {
            this.abUserInfo = abUserInfo;
        }

        public void setEnv(String env) {
            this.env = env;
        }
    }

    public static class AbUserInfo implements Serializable{
        private String groupNum;
        private String sceneCode;
        private String tag;

        public String getGroupNum() {
            return groupNum;
        }

        public String getSceneCode() {
            return sceneCode;
        }

        public String getTag() {
            return tag;
        }

        public void setGroupNum(String groupNum) {
            this.groupNum = groupNum;
        }

        public void setSceneCode(String sceneCode) {
            this.sceneCode = sceneCode;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public void setUserEnv(UserEnv userEnv) {
        this.userEnv = userEnv;
    }

    /**
     * Returns null when userEnv is null or its string is empty. Otherwise it parses the JSON with
     * Util.parseJson on each call, so repeated calls redo the parse and yield separate objects.
     */
    public AbUserInfo getAbUserInfo() {
        if (userEnv != null) {
            if (Util.isNotEmpty(userEnv.getAbUserInfo())) {
                AbUserInfo abUserInfo = Util.parseJson(userEnv.getAbUserInfo(), AbUserInfo.class);
                return abUserInfo;
            }
        }
        return null;
    }

    public String getShowText() {
        return showText;
    }

    public int getYD() {
        return yd;
    }
}
