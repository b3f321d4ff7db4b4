/*
 * Adapts a FollowAfterLikedDialog to the follow-process callbacks. Three callbacks hand this
 * listener to FollowProcessUtil, and the status callback passes the dialog and the reported change
 * to CollectedOrPraisedGuideUtil.
 */
package app.follow.listener;

import android.view.View;

import com.garritro.babyhealth.biz.coup.widget.FollowAfterLikedDialog;
import com.garritro.babyhealth.biz.knowledge.util.CollectedOrPraisedGuideUtil;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;

public final class FollowAfterLikedListener implements FollowProcessListener {
    /**
     * Only updateFollowStatus reads the dialog. It is set once in the constructor.
     */
    public final FollowAfterLikedDialog dialog;

    public FollowAfterLikedListener(FollowAfterLikedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean autoUpdateResource() {
        // Both boolean answers and the view update come from FollowProcessUtil, called with this
        // listener.
        return FollowProcessUtil.isFollowProcessAllowed(this);
    }

    @Override
    public boolean checkShowIntroFollowOtherUsers() {
        return FollowProcessUtil.isFollowProcessBlocked(this);
    }

    @Override
    public void updateFollowResource(View view, boolean focused) {
        FollowProcessUtil.notifyFollowState(this, view, focused);
    }

    @Override
    public final void updateFollowStatus(String userId, boolean followed, boolean changed) {
        // The user id and both flags pass through unchanged alongside the dialog.
        CollectedOrPraisedGuideUtil.onFollowStatusUpdated(dialog, userId, followed, changed);
    }
}
