/*
 * Stores and looks up note drafts in the per-user database, using ORMLite where clauses passed to
 * UserDatabaseUtil. A draft with a null uploadInfo counts as a local draft and is listed per
 * child. A draft with a non-null, non-empty uploadInfo is treated as uploaded. Saving runs through
 * RxUtil.executeAsync, while the lookup methods return their results directly.
 */
package com.garritro.babyhealth.biz.coup;

import android.content.Context;

import com.garritro.babyhealth.biz.db.table.DraftInfo;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.rx.AsyncListenerHelper;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

/**
 * 笔记心得草稿
 */

public class CoupDraftUtil {

    /**
     * 将笔记心得从草稿箱中打开一个编辑页面
     */
    public static void openDraft(DraftInfo draftInfo) {
        RouterUtil.openCoupDraftEdit(draftInfo);
    }

    /**
     * A null draft is ignored. createOrUpdateData updates a row with the same key rather than
     * adding a second one, and no result is passed back to the caller.
     */
    public static void saveDraft(final DraftInfo draftInfo) {
        if (draftInfo != null) {
            RxUtil.executeAsync(null, new RxUtil.AsyncListener() {
                @Override
                public void doInBackground(Object param) {
                    UserDatabaseUtil.createOrUpdateData(draftInfo);
                }

                @Override
                public void onPreExecute() {
                    AsyncListenerHelper.cancelListener(this);
                }

                @Override
                public void onPostExecute() {
                    AsyncListenerHelper.detachListener(this);
                }
            });
        }
    }

    /**
     * 获取当前宝宝的笔记心得草稿
     */
    public static List<DraftInfo> listDraftsByChild(String currentChildId) {
        final String childId = currentChildId;
        // Results are ordered by updateTime, newest first.
        return UserDatabaseUtil.query(DraftInfo.class, new UserDatabaseUtil.WhereUpdateListener<DraftInfo, String>() {
            @Override
            public void updateQueryBuilder(QueryBuilder<DraftInfo, String> builder) {
                builder.orderBy("updateTime", false);
            }

            @Override
            public void updateWhere(Where<DraftInfo, String> where) throws SQLException {
                where.eq("childId", childId).and().isNull("uploadInfo");
            }
        });
    }

    public static DraftInfo getUploadedDraft(String id) {
        // Matches an id with a non-empty, non-null uploadInfo and returns the first match. A draft
        // whose uploadInfo is an empty string appears neither here nor in listDraftsByChild.
        return Util.getItem(UserDatabaseUtil.query(DraftInfo.class, new UserDatabaseUtil.WhereUpdateListener<DraftInfo, String>() {
            @Override
            public void updateWhere(Where<DraftInfo, String> where) throws SQLException {
                where.eq("id", id).and().ne("uploadInfo", "").and().isNotNull("uploadInfo");
            }
        }), 0);
    }

    /**
     * Matches on id alone, whatever the uploadInfo state, and returns the first row.
     */
    public static DraftInfo getDraftById(String id) {
        return Util.getItem(UserDatabaseUtil.query(DraftInfo.class, new UserDatabaseUtil.WhereUpdateListener<DraftInfo, String>() {
            @Override
            public void updateWhere(Where<DraftInfo, String> where) throws SQLException {
                where.eq("id", id);
            }
        }), 0);
    }

    public static void deleteDraft(DraftInfo info) {
        if (info == null) {
            return;
        }
        UserDatabaseUtil.delete(DraftInfo.class, new UserDatabaseUtil.WhereUpdateListener<DraftInfo, String>() {
            @Override
            public void updateWhere(Where<DraftInfo, String> updateWhere) throws SQLException {
                // Deletes by localId together with childId, so a draft with the same localId under
                // another child is kept.
                updateWhere.eq("localId", info.getLocalId()).and().eq("childId", info.getChildId());
            }
        });
    }

    /**
     * Deletes by the id column rather than localId; a null id does nothing.
     */
    public static void deleteDraftById(String id) {
        if (id == null) {
            return;
        }
        UserDatabaseUtil.delete(DraftInfo.class, new UserDatabaseUtil.WhereUpdateListener<DraftInfo, String>() {
            @Override
            public void updateWhere(Where<DraftInfo, String> updateWhere) throws SQLException {
                updateWhere.eq("id", id);
            }
        });
    }

    public static void logDraftEvent(Context context, String type, DraftInfo draftInfo, String userId) {
        // The whole draft is serialized to JSON and logged as a debug event under CoupDraft,
        // tagged with the given type and user id.
        StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, "CoupDraft", type, Util.getJson(draftInfo), userId);
    }
}
