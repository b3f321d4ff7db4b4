/*
 * Forwards favorite-status changes to CourseChapterActivity.triggerShowFavorite, passing the held
 * activity and the new status. Author id and name come from FavoriteStatusUtil with this listener
 * as the argument. Only the activity method it calls sets it apart from
 * CourseChapterFavoriteListener.
 */
package com.garritro.babyhealth.biz.course;

import com.garritro.biz.collection.FavoriteStatusUtil;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;

public final class CourseChapterFavoriteToggleListener implements UpdateFavoriteStatusListener {

    public final CourseChapterActivity activity;

    public CourseChapterFavoriteToggleListener(CourseChapterActivity activity) {
        this.activity = activity;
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
    public final void onFavoriteChanged(boolean status) {
        CourseChapterActivity.triggerShowFavorite(activity, status);
    }

}
