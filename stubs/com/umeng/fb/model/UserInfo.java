/* Stand-in for the Umeng feedback SDK (not served by any registry): only the members this app calls. */
package com.umeng.fb.model;

import java.util.Map;

/** Contact details attached to feedback. */
public class UserInfo {

    private Map<String, String> remark;

    public UserInfo() {
    }

    public Map<String, String> getRemark() {
        return remark;
    }

    public void setRemark(Map<String, String> remark) {
        this.remark = remark;
    }
}
