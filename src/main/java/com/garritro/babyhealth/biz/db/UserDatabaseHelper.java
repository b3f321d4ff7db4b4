/*
 * Opens a per-user SQLite database through ORMLite and keeps one shared helper instance. It hands
 * out lazily cached DAOs for baby logs, statistics, record markers, tips, chat messages,
 * conversations, consults, consult cases, multimedia and contraction timer rows. getHelper returns
 * the holder's instance, building a new one if releaseHelper has cleared it, and close drops the
 * cached DAOs so the next getter fetches fresh ones. onCreate builds the tables for a new install,
 * while onUpgrade moves an existing database forward from oldVersion through a chain of
 * version-threshold blocks that create, drop, recreate or alter tables.
 */
package com.garritro.babyhealth.biz.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.api.collectioncase.GetConsultCaseList;
import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.babyhealth.api.record.GetHasRecords;
import com.garritro.babyhealth.api.record.UcTimerData;
import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.babyhealth.biz.consult.model.Conversation;
import com.garritro.babyhealth.biz.db.table.DraftInfo;
import com.garritro.babyhealth.biz.record.model.RecordTipDataInfor;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.daypush.DayPushMessage;
import com.garritro.lib.db.BaseUserDatabaseHelper;
import com.garritro.lib.db.UserProfileTable;
import com.garritro.lib.db.table.AlertBoxInfo;
import com.garritro.lib.db.table.FeedbackInfo;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;

public class UserDatabaseHelper extends BaseUserDatabaseHelper {

    private static final String TAG = "UserDatabaseHelper";

    /**
     * 数据库版本号
     */
    private static final int DATABASE_VERSION = 41;

    /**
     * 宝宝日志信息
     */
    private Dao<GetDayLog.DayLog, Integer> mDayLogDao = null;

    /**
     * 数据汇总信息表
     */
    private Dao<FindLogDatasIndex.DayLog, Integer> mStatisDao = null;
    /**
     * 什么日期有宝宝档案信息
     */
    private Dao<GetHasRecords.RecordData, Integer> mDayHasRecordsDao = null;
    /**
     * 档案界面 tips文本数据表
     */
    private Dao<RecordTipDataInfor, Integer> mRecordTipDao = null;

    /**
     * 咨询聊天信息
     */
    private Dao<GetChatMessages.ChatMessage, Integer> mChatMessageDao = null;

    /**
     * 会话信息
     */
    private Dao<Conversation, Integer> mConversationDao = null;

    /**
     * 我的咨询
     */
    private Dao<MyConsults.ConsultInfo, Integer> mConsultInfoDao = null;

    /**
     * 咨询病例
     */
    private Dao<GetConsultCaseList.ConsultCaseInfo, Integer> mConsultCaseInfoDao = null;

    /**
     * 多媒体表
     */
    private Dao<MultimediaData, Integer> mMultimediaDao = null;

    /**
     * 子宫收缩表
     */
    private Dao<UcTimerData, Integer> mUcTimerData = null;

    /**
     * getHelper and the holder always pass the application context here.
     */
    public UserDatabaseHelper(Context context) {
        super(context);
    }

    /**
     * The holder builds an instance when its class is first used, so the null branch only runs
     * after releaseHelper has set the instance to null; it then builds a new helper and stores it
     * back in the holder.
     */
    public static UserDatabaseHelper getHelper() {
        if (null == UserDatabaseHelperHolder.getInstance()) {
            UserDatabaseHelperHolder.setInstance(new UserDatabaseHelper(BaseApplication.getContext().getApplicationContext()));
        }
        return UserDatabaseHelperHolder.getInstance();
    }

    /**
     * The base class closes the connection first, then every cached DAO is cleared so later
     * getters call getDao again instead of returning DAOs bound to the closed connection.
     */
    @Override
    public void close() {
        super.close();
        mDayLogDao = null;
        mStatisDao = null;
        mDayHasRecordsDao = null;
        mRecordTipDao = null;
        mChatMessageDao = null;
        mConversationDao = null;
        mConsultInfoDao = null;
        mConsultCaseInfoDao = null;
        mMultimediaDao = null;
        mUcTimerData = null;
    }

    /**
     * Fetches the chat message DAO on the first call and caches it. If getDao throws, the error is
     * only printed and the still-null field is returned, so a caller can receive null.
     */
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

    /**
     * Same lazy cache for consult case rows; returns null if the DAO cannot be created.
     */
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

    /**
     * Same lazy cache for consult rows; onUpgrade uses it for raw ALTERs on the consult table.
     */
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
     * Same lazy cache for conversations; onUpgrade uses it to reset timestamps when upgrading from
     * below 38.
     */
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

    /**
     * Same lazy cache for the day_has_record rows.
     */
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

    /**
     * Same pattern, but a failure is logged through LogUtil under TAG instead of printing a stack
     * trace; onUpgrade runs raw ALTERs on daylog through this DAO.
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

    /**
     * Same lazy cache for multimedia rows.
     */
    public Dao<MultimediaData, Integer> getMultimediaDao() {
        try {
            if (null == mMultimediaDao) {
                mMultimediaDao = getDao(MultimediaData.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mMultimediaDao;
    }

    /**
     * Same lazy cache for record_tip rows.
     */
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

    /**
     * Same pattern with LogUtil logging; onUpgrade only rebuilds the statistics table when this
     * returns non-null.
     */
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
     * Same lazy cache for UcTimerData rows.
     */
    public Dao<UcTimerData, Integer> getUcTimerData() {
        try {
            if (null == mUcTimerData) {
                mUcTimerData = getDao(UcTimerData.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mUcTimerData;
    }

    /**
     * Lets the base class run its creation first, then creates the twelve tables mapped here. All
     * createTable calls share one try, so if one throws SQLException the tables listed after it
     * are not created, and the error is only printed.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        super.onCreate(database, connectionSource);

        try {
            TableUtils.createTable(connectionSource, GetDayLog.DayLog.class);
            TableUtils.createTable(connectionSource, FindLogDatasIndex.DayLog.class);
            TableUtils.createTable(connectionSource, GetHasRecords.RecordData.class);
            TableUtils.createTable(connectionSource, RecordTipDataInfor.class);
            TableUtils.createTable(connectionSource, GetChatMessages.ChatMessage.class);
            TableUtils.createTable(connectionSource, Conversation.class);
            TableUtils.createTable(connectionSource, MyConsults.ConsultInfo.class);
            TableUtils.createTable(connectionSource, GetConsultCaseList.ConsultCaseInfo.class);
            TableUtils.createTable(connectionSource, MultimediaData.class);
            // DraftInfo and DayPushMessage have no cached DAO field; onUpgrade reaches drafts
            // through getDao directly.
            TableUtils.createTable(connectionSource, DraftInfo.class);
            TableUtils.createTable(connectionSource, DayPushMessage.class);
            TableUtils.createTable(connectionSource, UcTimerData.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks run top to bottom in the written order, not in ascending version order, and every
     * block whose threshold exceeds oldVersion runs. Example: oldVersion 36 runs the blocks for <
     * 40 and < 38, sets the upgrade flag, runs the < 37 block and the splash_ad thumbUrl ALTER.
     * Most blocks wrap their work in their own try, so a failing step does not stop the later
     * ones.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LogUtil.i(TAG, "onUpgrade oldVersion[" + oldVersion + "] newVersion[" + newVersion + "]");

        if (oldVersion < 40) {
            // 草稿表添加额外信息字段
            try {
                // A raw SQLite ALTER TABLE ADD COLUMN fails when the column already exists or the
                // table is missing; the catch lets the rest of the upgrade continue.
                Dao dao = getDao(DraftInfo.class);
                if (null != dao) {
                    dao.executeRaw("ALTER TABLE drafts ADD COLUMN additionalInfo varchar;");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (oldVersion < 38) {
            // 修改消息信息
            try {
                // Dropping with ignoreErrors set to true and then recreating discards every stored
                // chat message and rebuilds the table from the current ChatMessage mapping.
                TableUtils.dropTable(connectionSource, GetChatMessages.ChatMessage.class, true);
                TableUtils.createTable(connectionSource, GetChatMessages.ChatMessage.class);

                Dao<Conversation, Integer> dao = getConversationDao();
                if (null != dao) {
                    // No where clause is set, so startts and endts are reset to 0 on every
                    // conversation row.
                    UpdateBuilder<Conversation, Integer> updateBuilder = dao.updateBuilder();
                    updateBuilder.updateColumnValue("startts", 0);
                    updateBuilder.updateColumnValue("endts", 0);
                    updateBuilder.update();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (oldVersion < 35) {
            // 通过临时表重建聊天表并迁移数据
            Dao<GetChatMessages.ChatMessage, Integer> dao = getChatMessageDao();
            try {
                // Renames the old chat table, creates a new one from the current mapping, copies
                // the listed columns across and then drops the renamed table. from and to are
                // quoted because they are SQL keywords; any column not named in the INSERT takes
                // its default in the new table.
                dao.executeRaw("ALTER TABLE chat RENAME TO table_chat_temp;");
                TableUtils.createTable(connectionSource, GetChatMessages.ChatMessage.class);
                dao.executeRaw("INSERT INTO chat('from',groupId,id,msg,msgId,msgType,width,height,timestamp,'to',url,urltitle,thumb,qnUrl,qnThumbUrl,imgpath,status)"
                        + " SELECT table_chat_temp.'from',groupId,id,msg,msgId,msgType,width,height,timestamp,table_chat_temp.'to',url,urltitle,thumb,qnUrl,qnThumbUrl,imgpath,status"
                        + " FROM table_chat_temp;");
                dao.executeRaw("DROP TABLE table_chat_temp;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        if (oldVersion < 27) {
            try {
                // Drop then create rebuilds the push message table from its current mapping and
                // discards its rows.
                TableUtils.dropTable(connectionSource, DayPushMessage.class, true);
                TableUtils.createTable(connectionSource, DayPushMessage.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // Because 9 is below 41, this condition holds for every oldVersion under 41, so any
        // upgrade from those versions sets the upgrade flag.
        if (oldVersion == 9 || oldVersion < 41) {
            ProfileUtil.setUpgrade(true);
        }

        if (oldVersion < 4) {
            // 宝宝档案表
            try {
                TableUtils.createTable(connectionSource, GetHasRecords.RecordData.class);
            } catch (SQLException e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 5) {
            // Tips数据库
            try {
                TableUtils.createTable(connectionSource, RecordTipDataInfor.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
            // 备份字段
            try {
                // Adds the ml_backup column, then for each row whose type is 2 or 3 writes that
                // entity's ml_backup value back to the matching rows.
                Dao<GetDayLog.DayLog, Integer> dao = getDayLogDao();
                dao.executeRaw("ALTER TABLE `daylog` ADD COLUMN ml_backup INTEGER;");

                // The two eq terms joined by or() select rows whose type is 2 or 3.
                QueryBuilder<GetDayLog.DayLog, Integer> builder = dao.queryBuilder();
                Where<GetDayLog.DayLog, Integer> where = builder.where();
                where.eq("type", 2);
                where.or().eq("type", 3);
                List<GetDayLog.DayLog> list = builder.query();
                if (null != list && list.size() > 0) {
                    for (GetDayLog.DayLog item : list) {
                        UpdateBuilder<GetDayLog.DayLog, Integer> updateBuilder = dao.updateBuilder();
                        updateBuilder.updateColumnValue("ml_backup", item.getMl_backup());
                        // The target row is matched by id, OR-ed with localId when that is
                        // positive; with only a positive localId, it is matched by localId alone.
                        // Example: id 12 with localId 5 gives WHERE id = 12 OR localId = 5; id 0
                        // with localId 7 gives WHERE localId = 7.
                        if (item.getId() > 0) {
                            Where<GetDayLog.DayLog, Integer> subWhere = updateBuilder.where().eq("id", item.getId());
                            if (item.getLocalId() > 0) {
                                subWhere.or().eq("localId", item.getLocalId());
                            }
                        } else if (item.getLocalId() > 0) {
                            updateBuilder.where().eq("localId", item.getLocalId());
                        }
                        // When neither id nor localId is positive, no where clause was added, so
                        // this update applies to every daylog row.
                        updateBuilder.update();
                    }
                }
            } catch (Throwable e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 6) {
            // 咨询消息
            try {
                TableUtils.createTable(connectionSource, GetChatMessages.ChatMessage.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }

            // 会话表
            try {
                TableUtils.createTable(connectionSource, Conversation.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }

            // 我的问大夫
            try {
                TableUtils.createTable(connectionSource, MyConsults.ConsultInfo.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 7) {
            // 备份字段
            try {
                // The three ALTERs share one try, so if one fails, the columns after it are not
                // added.
                Dao<GetDayLog.DayLog, Integer> dao = getDayLogDao();
                dao.executeRaw("ALTER TABLE `daylog` ADD COLUMN pregnancy_beat_backup INTEGER;");
                dao.executeRaw("ALTER TABLE `daylog` ADD COLUMN pregnancy_weight_backup FLOAT;");
                dao.executeRaw("ALTER TABLE `daylog` ADD COLUMN pregnancy_abdomen_backup FLOAT;");
            } catch (Throwable e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 8) {
            // 我的问大夫
            try {
                // A null DAO here throws inside the try and ends in the catch, so the title column
                // is simply not added.
                Dao<MyConsults.ConsultInfo, Integer> dao = getConsultInfoDao();
                dao.executeRaw("ALTER TABLE `consult` ADD COLUMN title varchar;");
            } catch (Throwable e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 9) {
            // 用户信息
            try {
                TableUtils.createTable(connectionSource, UserProfileTable.class);
            } catch (SQLException e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 11) {
            // 创建病例信息表
            try {
                TableUtils.createTable(connectionSource, GetConsultCaseList.ConsultCaseInfo.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 12) {
            try {
                // PushBean, like FeedbackInfo, UserProfileTable, AlertBoxInfo and the splash_ad
                // table, is created in onUpgrade but is not among the tables this class's onCreate
                // lists.
                TableUtils.createTable(connectionSource, PushUtil.PushBean.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 20) {
            try {
                TableUtils.createTable(connectionSource, MultimediaData.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 24) {
            try {
                TableUtils.createTable(connectionSource, FeedbackInfo.class);
            } catch (Exception e) {
                LogUtil.e(TAG, "onUpgrade e[" + e + "]");
            }
        }

        if (oldVersion < 25) {
            // daylog表添加babyId
            Dao<GetDayLog.DayLog, Integer> dao = getDayLogDao();
            // Each of the four tables gets babyId through its own DAO null check and try, so a
            // missing DAO or an existing column skips only that table.
            if (dao != null) {
                try {
                    dao.executeRaw("ALTER TABLE daylog ADD COLUMN babyId varchar;");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // record_tip表添加babyId
            Dao<RecordTipDataInfor, Integer> dao1 = getRecordTipsDao();
            if (dao1 != null) {
                try {
                    dao1.executeRaw("ALTER TABLE record_tip ADD COLUMN babyId varchar;");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // multimedia表添加babyId
            Dao<MultimediaData, Integer> dao2 = getMultimediaDao();
            if (dao2 != null) {
                try {
                    dao2.executeRaw("ALTER TABLE multimedia ADD COLUMN babyId varchar;");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // day_has_record表添加babyId
            Dao<GetHasRecords.RecordData, Integer> dao3 = getDayHasRecordsDao();
            if (dao3 != null) {
                try {
                    dao3.executeRaw("ALTER TABLE day_has_record ADD COLUMN babyId varchar;");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            try {
                // Drop then create rebuilds the alert box table from its current mapping and
                // discards its rows.
                TableUtils.dropTable(connectionSource, AlertBoxInfo.class, true);
                TableUtils.createTable(connectionSource, AlertBoxInfo.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                Dao<MyConsults.ConsultInfo, Integer> dao4 = getConsultInfoDao();
                dao4.executeRaw("ALTER TABLE `consult` ADD COLUMN bname varchar;");
                dao4.executeRaw("ALTER TABLE `consult` ADD COLUMN monthDayDes varchar;");
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Runs after the babyId columns are added to the four tables above and after the
            // consult columns are added.
            YxyUserDatabaseUtil.clearOrSync(mContext);
        }

        if (oldVersion < 26) {
            YxyUserDatabaseUtil.clearMultimediaData();
        }

        if (oldVersion < 37) {
            // 清空统计日期缓存
            UserProfileTable.removeStatistcTs();
            // The statistics table is dropped and recreated only if its DAO can be created;
            // otherwise it is left as is.
            if (getStatisDao() != null) {
                try {
                    TableUtils.dropTable(connectionSource, FindLogDatasIndex.DayLog.class, true);
                    TableUtils.createTable(connectionSource, FindLogDatasIndex.DayLog.class);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        if (oldVersion < 31) {
            try {
                Dao dao = getDao(DraftInfo.class);
                if (null != dao) {
                    dao.executeRaw("ALTER TABLE drafts ADD COLUMN resourceCode varchar;");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (oldVersion < 32) {
            try {
                TableUtils.createTable(connectionSource, UcTimerData.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // 开屏广告表
        try {
            // A table created at an oldVersion below 33 already follows the current AdInfo
            // mapping, so the ALTERs only run on existing tables. Example: 33 adds the six columns
            // and then thumbUrl; 34 to 40 add only thumbUrl; 32 only creates. All of these share
            // one try, so one failing ALTER skips the ones after it.
            if (oldVersion < 33) {
                TableUtils.createTable(connectionSource, GetAdList.AdInfo.class);
            } else {
                if (oldVersion < 34) {
                    Dao dao = getDao(GetAdList.AdInfo.class);
                    dao.executeRaw("ALTER TABLE `splash_ad` ADD COLUMN entityId varchar;");
                    dao.executeRaw("ALTER TABLE `splash_ad` ADD COLUMN moduleName varchar;");
                    dao.executeRaw("ALTER TABLE `splash_ad` ADD COLUMN sn varchar;");
                    dao.executeRaw("ALTER TABLE `splash_ad` ADD COLUMN adType INTEGER;");
                    dao.executeRaw("ALTER TABLE `splash_ad` ADD COLUMN adTypeName varchar;");
                    dao.executeRaw("ALTER TABLE `splash_ad` ADD COLUMN sort INTEGER;");
                }
                if (oldVersion < 41) {
                    Dao dao = getDao(GetAdList.AdInfo.class);
                    dao.executeRaw("ALTER TABLE `splash_ad` ADD COLUMN thumbUrl varchar;");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 草稿表
        try {
            // For an oldVersion below 25, createOrUpgrade(true) runs and then drafts is created
            // from the current DraftInfo mapping; the drafts ALTERs in the earlier < 31 and < 40
            // blocks have already run by then, and any failure there was caught. Versions 25 to 34
            // get the three columns added instead.
            if (oldVersion < 25) {
                createOrUpgrade(true);
                TableUtils.createTable(connectionSource, DraftInfo.class);
            } else if (oldVersion < 35) {
                Dao dao = getDao(DraftInfo.class);
                dao.executeRaw("ALTER TABLE `drafts` ADD COLUMN videoJson varchar;");
                dao.executeRaw("ALTER TABLE `drafts` ADD COLUMN referTitle varchar;");
                dao.executeRaw("ALTER TABLE `drafts` ADD COLUMN uploadInfo varchar;");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes and forgets the shared instance so the next getHelper call builds a new one. If no
     * instance is held, the resulting exception is caught and printed.
     */
    @Override
    public void releaseHelper() {
        try {
            UserDatabaseHelperHolder.getInstance().close();
            UserDatabaseHelperHolder.setInstance(null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 持有单例
     */
    private static class UserDatabaseHelperHolder {
        /**
         * Initialised with the application context when the holder class is first used;
         * setInstance can replace it or clear it to null.
         */
        private static UserDatabaseHelper sInstance = new UserDatabaseHelper(BaseApplication.getContext().getApplicationContext());

        static UserDatabaseHelper getInstance() {
            return sInstance;
        }

        static void setInstance(UserDatabaseHelper helper) {
            sInstance = helper;
        }
    }

    @Insert(target = BaseUserDatabaseHelper.class, replace = true)
    public static int getDatabaseVersionCode() {
        return DATABASE_VERSION;
    }
}
