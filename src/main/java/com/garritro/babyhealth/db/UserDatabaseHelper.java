/*
 * Opens a per-user SQLite database through ORMLite, creates tables for cached logs, messages,
 * chats, consultations, profile entries, pushes, feedback and alert boxes, and hands out a lazily
 * cached DAO for each of them. The constructor builds the file name from the current user id, so
 * each id gets its own database. onCreate builds every table on a fresh file. onUpgrade runs when
 * the stored version is below DATABASE_VERSION and, as coded, sets an upgrade flag through
 * ProfileUtil and returns. Each getter fetches its DAO from getDao on the first call, keeps it in
 * a field, and returns null if that lookup fails, so callers must check for null.
 */
package com.garritro.babyhealth.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.api.collectioncase.GetConsultCaseList;
import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.babyhealth.api.feedbackmsg.GetFeedMsgs;
import com.garritro.lib.db.table.AlertBoxInfo;
import com.garritro.babyhealth.api.record.GetHasRecords;
import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.babyhealth.api.susermsg.FindUserMsgsRequest;
import com.garritro.babyhealth.api.user.Login;
import com.garritro.babyhealth.biz.consult.model.Conversation;
import com.garritro.babyhealth.biz.record.model.RecordTipDataInfor;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.MyPushIntentService;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class UserDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = UserDatabaseHelper.class.getSimpleName();

    /**
     * Schema version passed to the open helper. A file stored with a lower version triggers
     * onUpgrade. A new file gets onCreate and is stamped with this number.
     */
    private static final int DATABASE_VERSION = 19;

    /**
     * Cached DAOs, one per mapped table, each filled by its getter on first use and kept for the
     * helper's lifetime. A null field means the lookup has not run yet or has failed.
     */
    private Dao<Login.LoginResponseData.UserInfor, Integer> mUserInforDao;
    private Dao<GetDayLog.DayLog, Integer> mDayLogDao;
    private Dao<FindLogDatasIndex.DayLog, Integer> mStatisDao;
    private Dao<FindUserMsgsRequest.MessageInfor, Integer> mMessageDao;
    private Dao<GetHasRecords.RecordData, Integer> mDayHasRecordsDao;
    private Dao<RecordTipDataInfor, Integer> mRecordTipDao;
    private Dao<GetChatMessages.ChatMessage, Integer> mChatMessageDao;
    private Dao<Conversation, Integer> mConversationDao;
    private Dao<MyConsults.ConsultInfo, Integer> mConsultInfoDao;
    private Dao<UserProfileTable, Integer> mUserProfileTable;
    private Dao<GetConsultCaseList.ConsultCaseInfo, Integer> mConsultCaseInfoDao;
    private Dao<MyPushIntentService.PushBean, Integer> mPushHistoryDao;
    private Dao<GetFeedMsgs.FeedbackInfo, Integer> mFeedbackDao;
    private Dao<AlertBoxInfo, Integer> mAlertBoxDao;


    /**
     * The database name is the current user id plus ".db", so id 1234 opens 1234.db. The id is
     * read only here, so a helper built before the user changes keeps pointing at the earlier
     * user's file. A null cursor factory selects the default one.
     */
    public UserDatabaseHelper(Context context) {
        super(context, UserInforUtil.getUserId() + ".db", null,
                DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // All fourteen creates share one try, so if any createTable throws, the tables after it
        // are not created and the error is only logged.
        try {
            TableUtils.createTable(connectionSource,
                    Login.LoginResponseData.UserInfor.class);
            TableUtils.createTable(connectionSource,
                    GetDayLog.DayLog.class);
            TableUtils.createTable(connectionSource,
                    FindLogDatasIndex.DayLog.class);
            TableUtils.createTable(connectionSource, FindUserMsgsRequest.MessageInfor.class);
            TableUtils.createTable(connectionSource, GetHasRecords.RecordData.class);
            TableUtils.createTable(connectionSource, RecordTipDataInfor.class);
            TableUtils.createTable(connectionSource, GetChatMessages.ChatMessage.class);
            TableUtils.createTable(connectionSource, Conversation.class);
            TableUtils.createTable(connectionSource, MyConsults.ConsultInfo.class);
            TableUtils.createTable(connectionSource, UserProfileTable.class);
            TableUtils.createTable(connectionSource, GetConsultCaseList.ConsultCaseInfo.class);
            TableUtils.createTable(connectionSource, MyPushIntentService.PushBean.class);
            TableUtils.createTable(connectionSource, GetFeedMsgs.FeedbackInfo.class);
            TableUtils.createTable(connectionSource, AlertBoxInfo.class);
        } catch (java.sql.SQLException e) {
            LogUtil.e(TAG, "onCreate e[" + e + "]");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LogUtil.debug("onUpgrade oldVersion : " + oldVersion);

        // older databases are only flagged for upgrade, not migrated here
        if (oldVersion < 19) {
            // With DATABASE_VERSION at 19, onUpgrade only receives oldVersion values below 19, so
            // this flag is set on each upgrade call.
            ProfileUtil.setUpgrade(true);
            return;
        }

        // Each version block below has its own try, so a failed step is logged and does not stop
        // the blocks that follow it.
        if (oldVersion < 4) {
            try {
                TableUtils.createTable(connectionSource, GetHasRecords.RecordData.class);
            } catch (java.sql.SQLException e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        // Version 5 creates the record-tip table, then adds ml_backup to daylog and statis and
        // fills it from each entity's getMl_backup value.
        if (oldVersion < 5) {
            try {
                TableUtils.createTable(connectionSource, RecordTipDataInfor.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
            try {
                Dao<GetDayLog.DayLog, Integer> daylogDao = getDayLogDao();
                daylogDao.executeRaw("ALTER TABLE `daylog` ADD COLUMN ml_backup INTEGER;");

                Dao<FindLogDatasIndex.DayLog, Integer> statisDao = getStatisDao();
                statisDao.executeRaw("ALTER TABLE `statis` ADD COLUMN ml_backup INTEGER;");


                // Only daylog rows of type 2 or 3 are read for the copy into ml_backup.
                QueryBuilder<GetDayLog.DayLog, Integer> daylogBuilder = daylogDao.queryBuilder();
                Where<GetDayLog.DayLog, Integer> daylogEqWhere = daylogBuilder.where();
                daylogEqWhere.eq("type", 2).or().eq("type", 3);
                List<GetDayLog.DayLog> daylogList = daylogBuilder.query();
                if (null != daylogList && daylogList.size() > 0) {
                    for (GetDayLog.DayLog daylog : daylogList) {
                        // A new UpdateBuilder is made per row so each update carries its own
                        // WHERE. A row is matched by id, by id or localId when both are positive,
                        // or by localId alone when id is not positive.
                        UpdateBuilder<GetDayLog.DayLog, Integer> daylogUpdateBuilder = daylogDao.updateBuilder();
                        daylogUpdateBuilder.updateColumnValue("ml_backup", daylog.getMl_backup());

                        if (daylog.getId() > 0) {
                            Where<GetDayLog.DayLog, Integer> daylogUpdateWhere = daylogUpdateBuilder.where().eq("id", daylog.getId());
                            if (daylog.getLocalId() > 0) {
                                daylogUpdateWhere.or().eq("localId", daylog.getLocalId());
                            }
                        } else if (daylog.getLocalId() > 0) {
                            daylogUpdateBuilder.where().eq("localId", daylog.getLocalId());
                        }

                        // When both id and localId are 0 or less, no WHERE is set and this update
                        // applies to every daylog row.
                        daylogUpdateBuilder.update();
                    }
                }

                QueryBuilder<FindLogDatasIndex.DayLog, Integer> statisBuilder = statisDao.queryBuilder();
                Where<GetDayLog.DayLog, Integer> statisEqWhere = daylogBuilder.where();
                statisEqWhere.eq("type", 2).or().eq("type", 3);
                List<FindLogDatasIndex.DayLog> statisList = statisBuilder.query();
                if (null != statisList && statisList.size() > 0) {
                    for (FindLogDatasIndex.DayLog statis : statisList) {
                        UpdateBuilder<FindLogDatasIndex.DayLog, Integer> statisUpdateBuilder = statisDao.updateBuilder();
                        statisUpdateBuilder.updateColumnValue("ml_backup", statis.getMl_backup());
                        // statis rows are matched by id alone.
                        statisUpdateBuilder.where().eq("id", statis.getId());
                        statisUpdateBuilder.update();
                    }
                }
            } catch (Throwable e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        // Version 6 creates three tables: chat messages, conversations and consult records. Each
        // has its own try, so one failed create still lets the others run.
        if (oldVersion < 6) {
            /** 聊天消息新建本地数据库 */
            try {
                TableUtils.createTable(connectionSource, GetChatMessages.ChatMessage.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
            try {
                TableUtils.createTable(connectionSource, Conversation.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
            try {
                TableUtils.createTable(connectionSource, MyConsults.ConsultInfo.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 7) {
            /** 添加新的备份数据库字段 */
            try {
                // Version 7 adds three pregnancy backup columns to both daylog and statis: beat as
                // INTEGER, weight and abdomen as FLOAT. One try spans all six statements, so an
                // error stops the statements after it.
                Dao<GetDayLog.DayLog, Integer> dayLogDao = getDayLogDao();
                dayLogDao.executeRaw("ALTER TABLE `daylog` ADD COLUMN pregnancy_beat_backup INTEGER;");
                dayLogDao.executeRaw("ALTER TABLE `daylog` ADD COLUMN pregnancy_weight_backup FLOAT;");
                dayLogDao.executeRaw("ALTER TABLE `daylog` ADD COLUMN pregnancy_abdomen_backup FLOAT;");

                Dao<FindLogDatasIndex.DayLog, Integer> statisDao = getStatisDao();
                statisDao.executeRaw("ALTER TABLE `statis` ADD COLUMN pregnancy_beat_backup INTEGER;");
                statisDao.executeRaw("ALTER TABLE `statis` ADD COLUMN pregnancy_weight_backup FLOAT;");
                statisDao.executeRaw("ALTER TABLE `statis` ADD COLUMN pregnancy_abdomen_backup FLOAT;");
            } catch (Throwable e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 8) {
            try {
                Dao<MyConsults.ConsultInfo, Integer> consultInfoDao = getConsultInfoDao();
                // Version 8 adds a varchar title column to the consult table.
                consultInfoDao.executeRaw("ALTER TABLE `consult` ADD COLUMN title varchar;");
            } catch (Throwable e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 9) {
            // The message DAO is null when getDao failed, and then the column add and backfill are
            // skipped. The UpdateBuilder has no WHERE, so status becomes 1 on every existing
            // message row.
            Dao<FindUserMsgsRequest.MessageInfor, Integer> messageDao = getMessageDao();
            if (null != messageDao) {
                try {
                    messageDao.executeRaw("ALTER TABLE messages ADD COLUMN status");
                    UpdateBuilder<FindUserMsgsRequest.MessageInfor, Integer> updateBuilder = messageDao.updateBuilder();
                    updateBuilder.updateColumnValue("status", 1);
                    updateBuilder.update();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            try {
                // Also under version 9, the key/value user_profile table is created.
                TableUtils.createTable(connectionSource, UserProfileTable.class);
            } catch (java.sql.SQLException e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        /** 我收藏的提问 */
        if (oldVersion < 11) {
            try {
                TableUtils.createTable(connectionSource, GetConsultCaseList.ConsultCaseInfo.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        /** 推送消息 */
        if (oldVersion < 12) {
            try {
                TableUtils.createTable(connectionSource, MyPushIntentService.PushBean.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 13) {
            try {
                Dao<FindUserMsgsRequest.MessageInfor, Integer> messageDao = getMessageDao();
                // Version 13 adds an integer suid column to messages. Unlike the version 9 block,
                // this one does not null-check the DAO, so a null DAO ends in the catch.
                messageDao.executeRaw("ALTER TABLE `messages` ADD COLUMN suid INTEGER;");
            } catch (Throwable e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        /** 问答反馈 */
        if (oldVersion < 14) {
            try {
                TableUtils.createTable(connectionSource, GetFeedMsgs.FeedbackInfo.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        /** 弹窗中心 */
        if (oldVersion < 15) {
            try {
                TableUtils.createTable(connectionSource, AlertBoxInfo.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }
    }

    /**
     * Returns the cached user-info DAO and fetches it from ORMLite's getDao on first use. On
     * failure the error is logged and null is returned. Because the field stays null, the next
     * call tries the lookup again.
     */
    public Dao<Login.LoginResponseData.UserInfor, Integer> getUserInforDao() {
        try {
            if (null == mUserInforDao) {
                mUserInforDao = getDao(Login.LoginResponseData.UserInfor.class);
            }
        } catch (Throwable throwable) {
            LogUtil.e(TAG, "getUserInforDao e[" + throwable + "]");
        }
        return mUserInforDao;
    }

    /**
     * Called from onUpgrade as well as by other callers. It follows the same lazy-cache and
     * null-on-failure rule as the other getters.
     */
    public Dao<GetDayLog.DayLog, Integer> getDayLogDao() {
        try {
            if (null == mDayLogDao) {
                mDayLogDao = getDao(GetDayLog.DayLog.class);
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "mDayLogDao e[" + e + "]");
        }
        return mDayLogDao;
    }

    public Dao<FindLogDatasIndex.DayLog, Integer> getStatisDao() {
        try {
            if (null == mStatisDao) {
                mStatisDao = getDao(FindLogDatasIndex.DayLog.class);
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getStatisDao e[" + e + "]");
        }
        return mStatisDao;
    }

    /**
     * From here on, a failed lookup prints a stack trace instead of logging through LogUtil. The
     * getter still returns null until a lookup succeeds.
     */
    public Dao<FindUserMsgsRequest.MessageInfor, Integer> getMessageDao() {
        try {
            if (null == mMessageDao) {
                mMessageDao = getDao(FindUserMsgsRequest.MessageInfor.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mMessageDao;
    }

    public Dao<GetHasRecords.RecordData, Integer> getDayHasRecordsDao() {
        try {
            if (null == mDayHasRecordsDao) {
                mDayHasRecordsDao = getDao(GetHasRecords.RecordData.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mDayHasRecordsDao;
    }

    public Dao<RecordTipDataInfor, Integer> getRecordTipsDao() {
        try {
            if (null == mRecordTipDao) {
                mRecordTipDao = getDao(RecordTipDataInfor.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mRecordTipDao;
    }

    public Dao<GetChatMessages.ChatMessage, Integer> getChatMessageDao() {
        try {
            if (null == mChatMessageDao) {
                mChatMessageDao = getDao(GetChatMessages.ChatMessage.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mChatMessageDao;
    }

    public Dao<Conversation, Integer> getConversationDao() {
        try {
            if (null == mConversationDao) {
                mConversationDao = getDao(Conversation.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mConversationDao;
    }

    public Dao<MyConsults.ConsultInfo, Integer> getConsultInfoDao() {
        try {
            if (null == mConsultInfoDao) {
                mConsultInfoDao = getDao(MyConsults.ConsultInfo.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mConsultInfoDao;
    }

    /**
     * Backs the UserProfileTable key/value helpers, which call it on every get, set and remove.
     */
    public Dao<UserProfileTable, Integer> getUserProfileDao() {
        try {
            if (null == mUserProfileTable) {
                mUserProfileTable = getDao(UserProfileTable.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mUserProfileTable;
    }

    public Dao<GetConsultCaseList.ConsultCaseInfo, Integer> getConsultCaseInfoDao() {
        try {
            if (null == mConsultCaseInfoDao) {
                mConsultCaseInfoDao = getDao(GetConsultCaseList.ConsultCaseInfo.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mConsultCaseInfoDao;
    }

    public Dao<MyPushIntentService.PushBean, Integer> getPushHistoryDao() {
        try {
            if (null == mPushHistoryDao) {
                mPushHistoryDao = getDao(MyPushIntentService.PushBean.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mPushHistoryDao;
    }

    public Dao<GetFeedMsgs.FeedbackInfo, Integer> getFeedbackDao() {
        try {
            if (null == mFeedbackDao) {
                mFeedbackDao = getDao(GetFeedMsgs.FeedbackInfo.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mFeedbackDao;
    }

    /**
     * The last lazily cached DAO. Its table is created in onCreate and in the version 15 upgrade
     * block.
     */
    public Dao<AlertBoxInfo, Integer> getAlertBoxDao() {
        try {
            if (null == mAlertBoxDao) {
                mAlertBoxDao = getDao(AlertBoxInfo.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mAlertBoxDao;
    }
}
