/*
 * Collection-status callback bound to one card, its count data and a view. Favorite changes are
 * passed with those three to DyCardCoupView.applyCollectResult, and the author lookups are
 * delegated to FavoriteStatusUtil with this listener as argument.
 */
package com.garritro.lib.ui.dys.widget;

import android.view.View;

import com.garritro.biz.collection.FavoriteStatusUtil;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;
import com.garritro.lib.ui.dys.model.group.DyCoupData;

public final class FavoriteStatusListener implements UpdateFavoriteStatusListener {
    /**
     * Captured at construction and never reassigned, so each status change applies to the card and
     * view this listener was created for.
     */
    public final DyCardCoupView cardCoupView;
    public final DyCoupData.CountData countData;
    public final View view;

    public FavoriteStatusListener(DyCardCoupView cardCoupView, DyCoupData.CountData countData, View view) {
        this.cardCoupView = cardCoupView;
        this.countData = countData;
        this.view = view;
    }

    @Override
    public String getAuthorId() {
        return FavoriteStatusUtil.getAuthorId(this);
    }

    @Override
    public String getAuthorName() {
        return FavoriteStatusUtil.getAuthorName(this);
    }

    @Override
    public final void onFavoriteChanged(boolean collect) {
        DyCardCoupView.applyCollectResult(cardCoupView, countData, view, collect);
    }
}
