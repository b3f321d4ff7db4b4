/* Stand-in for the Umeng feedback SDK (not served by any registry): only the members this app calls. */
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

/** Result of syncing a feedback conversation. */
public interface SyncListener {

    void onSendUserReply(List<Reply> replies);

    void onReceiveDevReply(List<Reply> replies);
}
