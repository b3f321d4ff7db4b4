/*
 * Relays favorite-status updates to the knowledge pager. onFavoriteChanged hands the activity and
 * article bean fixed at construction, plus the reported state, to the static
 * KnowledgePagerActivity.dispatchRefreshCollectState rather than to the collect-success
 * dispatcher.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;

public final class KnowledgeFavoriteSyncListener implements UpdateFavoriteStatusListener {

	public final KnowledgePagerActivity pagerActivity;

	public final GetKnowledgeDetail.KnowledgeBean knowledgeBean;

	public KnowledgeFavoriteSyncListener(KnowledgePagerActivity pagerActivity, GetKnowledgeDetail.KnowledgeBean knowledgeBean) {

		this.pagerActivity = pagerActivity;
		this.knowledgeBean = knowledgeBean;
	}

	@Override
	public final void onFavoriteChanged(final boolean isFavorite) {

		KnowledgePagerActivity.dispatchRefreshCollectState(pagerActivity, knowledgeBean, isFavorite);
	}
}
