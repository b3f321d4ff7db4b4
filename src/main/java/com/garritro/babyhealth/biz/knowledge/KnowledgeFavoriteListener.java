/*
 * Forwards a favorite-status change to the knowledge pager. When onFavoriteChanged fires, it
 * passes three things to the static KnowledgePagerActivity.dispatchCollectSuccess: the pager
 * activity and the article bean, both captured at construction, and the new state.
 */
package com.garritro.babyhealth.biz.knowledge;

import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;

public final class KnowledgeFavoriteListener implements UpdateFavoriteStatusListener {

	public final KnowledgePagerActivity pagerActivity;

	public final GetKnowledgeDetail.KnowledgeBean knowledgeBean;

	public KnowledgeFavoriteListener(KnowledgePagerActivity pagerActivity, GetKnowledgeDetail.KnowledgeBean knowledgeBean) {

		this.pagerActivity = pagerActivity;
		this.knowledgeBean = knowledgeBean;
	}

	@Override
	public final void onFavoriteChanged(final boolean isFavorite) {

		KnowledgePagerActivity.dispatchCollectSuccess(pagerActivity, knowledgeBean, isFavorite);
	}
}
