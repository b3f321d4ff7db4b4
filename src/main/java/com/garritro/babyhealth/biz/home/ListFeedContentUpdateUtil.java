/*
 * Applies a like, collection, comment, delete or comment-setting event to the matching feed inside
 * a list, changing it in place. It then notifies the adapter so the list redraws, with lookup by
 * the content's resource id taking the first match.
 */
package com.garritro.babyhealth.biz.home;

import android.text.TextUtils;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.util.Util;

import java.util.List;

public class ListFeedContentUpdateUtil {

    /**
     * Returns null for an empty id, an empty list or no match; feeds without content are skipped.
     */
    private static Feed findFeedByResourceId(String resourceId, List<Feed> feeds) {
        if (!TextUtils.isEmpty(resourceId) && Util.getCount(feeds) > 0) {
            for (Feed feed : feeds) {
                if (feed != null && feed.getContent() != null && resourceId.equals(feed.getContent().getResourceId())) {
                    return feed;
                }
            }
        }
        return null;
    }

    public static void updateFeedByEvent(AddDeleteEvent addDeleteEvent, List<Feed> feeds, FeedAdapter adapter) {
        if (addDeleteEvent != null && Util.getCount(feeds) > 0) {
            Feed feed = findFeedByResourceId(addDeleteEvent.getResourceId(), feeds);
            // An unmatched event returns without notifying the adapter.
            if (feed == null) {
                return;
            }
            boolean isAdd = addDeleteEvent.isAdd();
            Feed.UGCContentBean ugcContent = feed.getContent();
            Feed.CounterBean counter = feed.getCounter();
            // Types not listed match no case but still reach the adapter notification below.
            switch (addDeleteEvent.getType()) {
                // praise
                case 1:
                case 6:
                    if (ugcContent != null && counter != null) {
                        // Types 1 and 6 are both praise. An event matching the current praise state
                        // returns before notifying, so the like count is not changed twice.
                        if (addDeleteEvent.isAdd() == ugcContent.getPraise()) {
                            return;
                        }
                        ugcContent.setPraise(addDeleteEvent.isAdd());
                        counter.updateLikeCount(addDeleteEvent.isAdd());
                    }
                    break;
                // collection
                case 2:
                    // Flag and count are updated independently, each only when present.
                    if (ugcContent != null) {
                        ugcContent.setCollection(isAdd);
                    }
                    if (counter != null) {
                        counter.updateCollectionCount(isAdd);
                    }
                    break;
                // comment
                case 3:
                    if (counter != null) {
                        counter.updateCommentCount(isAdd);
                    }
                    break;
                // delete
                case 5:
                    // Removes the feed from the caller's list, so that list must allow removal; an
                    // add event of this type changes nothing.
                    if (!isAdd) {
                        feeds.remove(feed);
                    }
                    break;
                // comment closed
                case 8:
                    feed.setCommentClosed(isAdd);
                    break;
                // comment hidden
                case 9:
                    feed.setCommentHide(isAdd);
                    break;
            }
            // Runs for every matched feed that gets past the praise check, even when nothing
            // changed.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
