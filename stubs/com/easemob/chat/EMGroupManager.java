/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob.chat;

import com.easemob.EMGroupChangeListener;

/** Groups of the IM service: none here, and no changes are ever sent. */
public class EMGroupManager {

    private static final EMGroupManager INSTANCE = new EMGroupManager();

    private EMGroupManager() {
    }

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
    }

    public void loadAllGroups() {
    }
}
