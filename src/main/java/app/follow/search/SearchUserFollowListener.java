package app.follow.search;

import android.view.View;

import com.garritro.babyhealth.api.search.model.SearchResultItemUser;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;

/**
 * Follow-process callbacks for one user row in search results.
 */
public final class SearchUserFollowListener implements FollowProcessListener {
    public final SearchResultItemUser user;

    public SearchUserFollowListener(SearchResultItemUser user) {
        this.user = user;
    }

    @Override
    public boolean autoUpdateResource() {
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
        // The new follow state is stored on the search result item (when it is the reported user),
        // so the next bind of its row shows it.
        if (user != null && (userId == null || userId.equals(user.getMemberId()))) {
            user.setFollow(followed);
        }
    }
}
