/*
 * Extracts the fields a favorite request needs from an untyped listener object by checking its
 * runtime type. Author id and name come from the card's DyCoupData, but only when the listener is
 * a FavoriteStatusListener with a card view. The favorite id and the fixed type "COUP" come only
 * from a CoupFavoriteListener. Every method returns null for any other listener, including null.
 */
package com.garritro.biz.collection;

import com.garritro.babyhealth.biz.coup.util.CoupFavoriteListener;
import com.garritro.lib.ui.dys.model.group.DyCoupData;
import com.garritro.lib.ui.dys.widget.FavoriteStatusListener;

/**
 * Reads what a favorite request needs from the listener that started it: author of a post card
 * (FavoriteStatusListener) and id / type of a post (CoupFavoriteListener, type "COUP").
 */
public final class FavoriteStatusUtil {
    private FavoriteStatusUtil() {
    }

    private static DyCoupData data(Object listener) {
        // The instanceof check also rejects null, and the card view check keeps getCoupData from
        // being called on a listener without a card.
        if (listener instanceof FavoriteStatusListener && ((FavoriteStatusListener) listener).cardCoupView != null) {
            return ((FavoriteStatusListener) listener).cardCoupView.getCoupData();
        }
        return null;
    }

    public static String getAuthorId(Object listener) {
        DyCoupData d = data(listener);
        // A null at any step of the chain (data or member info) gives null instead of throwing.
        return d == null || d.getMemberInfo() == null ? null : d.getMemberInfo().getMemberId();
    }

    public static String getAuthorName(Object listener) {
        DyCoupData d = data(listener);
        if (d != null && d.getMemberInfo() != null && d.getMemberInfo().getNickName() != null) {
            return d.getMemberInfo().getNickName().getText();
        }
        return null;
    }

    public static String getFavoriteId(Object listener) {
        if (listener instanceof CoupFavoriteListener) {
            CoupFavoriteListener l = (CoupFavoriteListener) listener;
            // A listener without a feed gives null, the same result as a listener of another type.
            return l.feed != null ? l.feed.getId() : null;
        }
        return null;
    }

    public static String getFavoriteType(Object listener) {
        return listener instanceof CoupFavoriteListener ? "COUP" : null;
    }
}
