/*
 * Reads and writes the signed-in user's local ORMLite tables: conversations, chat messages,
 * consult orders, consult cases, day logs, multimedia rows, accounts and children. Nearly every
 * method takes the same path: get the shared UserDatabaseHelper through getHelper, ask it for one
 * table's DAO, run a query, update or delete, and log any Throwable instead of passing it on. So
 * callers get null, 0, false or no effect when the helper, the DAO or the SQL fails, and must
 * treat those values as "nothing stored". saveConsultInfo also writes each order's last chat
 * message into the chat table, so the two tables are filled together. clearOrSync chains several
 * clears and finishes by calling LoginUtil.
 */
package com.garritro.babyhealth.biz.db;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.api.collectioncase.GetConsultCaseList;
import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.babyhealth.biz.consult.model.Conversation;
import com.garritro.babyhealth.biz.record.model.RecordTipDataInfor;
import com.garritro.biz.login.LoginUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.db.BaseUserDatabaseHelper;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static helpers and no instance state, so every call goes straight to whatever helper
 * getHelper returns at that moment.
 */
public class YxyUserDatabaseUtil {
    /**
     * Tag passed to every LogUtil call here, so log lines from these methods can be filtered
     * together.
     */
    private static final String TAG = YxyUserDatabaseUtil.class.getSimpleName();

//////////////////////////////////////YXY特有////////////////////////////////////////
    /**
     * @param conversation 会话信息
     */
    public static void saveConversation(Context context, Conversation conversation) {
        // The Context argument is not used; the row is written through the conversation DAO alone.
        try {
            LogUtil.i(YxyUserDatabaseUtil.TAG, "saveConversation " + conversation.getUnread());
            UserDatabaseHelper databaseHelper = getHelper();
            if (databaseHelper != null) {
                Dao<Conversation, Integer> chatMessageDao = databaseHelper.getConversationDao();
                if (chatMessageDao != null) {
                    // createOrUpdate replaces a stored row with the same id, or inserts a new one,
                    // so saving the same conversation twice leaves one row holding the latest
                    // unread count.
                    chatMessageDao.createOrUpdate(conversation);
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "saveConversation e[" + e + "]");
        }
    }

    public static Conversation getConversation(Context context, String groupId) {
        try {
            LogUtil.i(TAG, "getConversation groupId[" + groupId + "]");
            UserDatabaseHelper databaseHelper = getHelper();
            if (databaseHelper != null) {
                Dao<Conversation, Integer> chatMessageDao = databaseHelper.getConversationDao();
                if (chatMessageDao != null) {
                    // Matches on the lowercase column "groupid" of the conversation table. When
                    // several rows share the group, only the first one returned is used.
                    List<Conversation> list = chatMessageDao.queryForEq("groupid", groupId);
                    if (list != null && list.size() > 0) {
                        return list.get(0);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getConversation e[" + e + "]");
        }
        return null;
    }

    public static void clearConversationUnread(Context context, String groupId) {
        try {
            LogUtil.i(TAG, "clearConversationUnread groupId[" + groupId + "]");
            UserDatabaseHelper databaseHelper = getHelper();
            if (databaseHelper != null) {
                Dao<Conversation, Integer> chatMessageDao = databaseHelper.getConversationDao();
                if (chatMessageDao != null) {
                    // Sets unread to 0 on every conversation row whose groupid matches, not just
                    // the first; an unknown groupId changes nothing and raises no error.
                    UpdateBuilder<Conversation, Integer> updateBuilder = chatMessageDao
                            .updateBuilder();
                    updateBuilder.updateColumnValue("unread", 0);
                    Where<Conversation, Integer> where = updateBuilder.where();
                    where.eq("groupid", groupId);
                    updateBuilder.update();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "clearConversationUnread e[" + e + "]");
        }
    }

    public static int getConversationUnreadTotal(Context context) {
        int total = 0;
        try {
            UserDatabaseHelper databaseHelper = getHelper();
            if (databaseHelper != null) {
                Dao<Conversation, Integer> chatMessageDao = databaseHelper.getConversationDao();
                if (chatMessageDao != null) {
                    // Only positive unread values are summed, so a row with a negative count
                    // cannot lower the total; for unread values 3, 0 and 5 the result is 8.
                    GenericRawResults<String[]> results = chatMessageDao.queryRaw("SELECT SUM(unread) FROM conversation WHERE unread>0");
                    if (results != null) {
                        String[] values = results.getFirstResult();
                        if (values != null) {
                            // The sum comes back as text in the first column of the single result
                            // row and is turned into an int here; total stays 0 if any step before
                            // this fails.
                            total = Util.parseInt(values[0]);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getConversationUnreadTotal e[" + e + "]");
        }
        LogUtil.i(TAG, "getConversationUnreadTotal result[" + total + "]");
        return total;
    }

    /**
     * When mergeNext is true a stored message with the same id is overwritten; when false the
     * stored copy is kept and the new one is dropped if it already exists.
     */
    public static void saveChatMessage(Context context, GetChatMessages.ChatMessage message, boolean mergeNext) {
        try {
            if (message != null) {
                // messages of type 7 are not stored
                if (7 == message.getMsgType()) {
                    return;
                }
                LogUtil.i(TAG, "saveChatMessage message[" + message + "]");
                UserDatabaseHelper databaseHelper = getHelper();
                if (databaseHelper != null) {
                    Dao<GetChatMessages.ChatMessage, Integer> chatMessageDao = databaseHelper.getChatMessageDao();
                    if (chatMessageDao != null) {
                        if (mergeNext) {
                            chatMessageDao.createOrUpdate(message);
                        } else {
                            chatMessageDao.createIfNotExists(message);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "saveChatMessage e[" + e + "]");
        }
    }

    /**
     * Returns true whenever no exception escapes, including for a null or empty list or a missing
     * helper. It returns false only on failure, and rows written before the failure stay stored
     * because the loop runs outside any transaction.
     */
    public static boolean saveChatMessage(Context context, List<GetChatMessages.ChatMessage> list, boolean mergeNext) {
        try {
            if (list != null && list.size() > 0) {
                LogUtil.i(TAG, "saveChatMessage message[" + list + "]");
                UserDatabaseHelper databaseHelper = getHelper();
                if (databaseHelper != null) {
                    Dao<GetChatMessages.ChatMessage, Integer> chatMessageDao = databaseHelper.getChatMessageDao();
                    if (chatMessageDao != null) {
                        for (GetChatMessages.ChatMessage message : list) {
                            // Same skip rule as the single-message overload; a null element would
                            // throw here, ending the loop and making the method return false.
                            if (7 == message.getMsgType()) {
                                continue;
                            }
                            if (mergeNext) {
                                chatMessageDao.createOrUpdate(message);
                            } else {
                                chatMessageDao.createIfNotExists(message);
                            }
                        }
                    }
                }
            }
            return true;
        } catch (Throwable e) {
            LogUtil.e(TAG, "saveChatMessage e[" + e + "]");
        }
        return false;
    }

    public static void updateChatMessageId(Context context, String oldId, String newId) {
        try {
            // Both ids must be non-empty, otherwise nothing is updated and nothing is logged.
            if (!TextUtils.isEmpty(oldId) && !TextUtils.isEmpty(newId)) {
                LogUtil.i(TAG, "updateChatMessageId oldId[" + oldId + "] newId[" + newId + "]");
                UserDatabaseHelper databaseHelper = getHelper();
                if (databaseHelper != null) {
                    Dao<GetChatMessages.ChatMessage, Integer> chatMessageDao = databaseHelper.getChatMessageDao();
                    if (chatMessageDao != null) {
                        // Rewrites msgId on every chat row that holds oldId, so references to the
                        // old id in this table all move to newId in one statement.
                        UpdateBuilder<GetChatMessages.ChatMessage, Integer> updateBuilder = chatMessageDao
                                .updateBuilder();
                        updateBuilder.updateColumnValue("msgId", newId);
                        Where<GetChatMessages.ChatMessage, Integer> where = updateBuilder.where();
                        where.eq("msgId", oldId);
                        updateBuilder.update();
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "updateChatMessageId e[" + e + "]");
        }
    }

    /**
     * Counts chat rows of one group whose status is 2; returns 0 when the helper or DAO is missing
     * or the query fails.
     */
    public static long getSendFailCount(Context context, String groupId) {
        long total = 0;
        try {
            LogUtil.i(TAG, "getSendFailCount groupId[" + groupId + "]");
            UserDatabaseHelper databaseHelper = getHelper();
            if (databaseHelper != null) {
                Dao<GetChatMessages.ChatMessage, Integer> chatMessageDao = databaseHelper.getChatMessageDao();
                if (chatMessageDao != null) {
                    // count(*) always returns exactly one row, so values[0] holds the number of
                    // rows of the group with status 2.
                    GenericRawResults<String[]> results = chatMessageDao.queryRaw("SELECT count(*) FROM chat WHERE `status`=2 AND `groupId`=?", groupId);
                    if (results != null) {
                        String[] values = results.getFirstResult();
                        if (values != null) {
                            // The count arrives as text and is parsed to a long.
                            total = Util.parseLong(values[0]);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getSendFailCount e[" + e + "]");
        }
        return total;
    }

    public static GetChatMessages.ChatMessage getLastChatMessage(Context context, String groupId) {
        try {
            LogUtil.i(TAG, "getLastChatMessage groupId[" + groupId + "]");
            UserDatabaseHelper databaseHelper = getHelper();
            if (databaseHelper != null) {
                Dao<GetChatMessages.ChatMessage, Integer> chatMessageDao = databaseHelper.getChatMessageDao();
                if (chatMessageDao != null) {
                    // Descending timestamp order with limit 1 yields the newest message of the
                    // group, or null when the group has none.
                    QueryBuilder<GetChatMessages.ChatMessage, Integer> queryBuilder = chatMessageDao.queryBuilder();
                    queryBuilder.limit(1);
                    queryBuilder.orderBy("timestamp", false);
                    Where<GetChatMessages.ChatMessage, Integer> where = queryBuilder.where();
                    where.eq("groupId", groupId);
                    List<GetChatMessages.ChatMessage> list = queryBuilder.query();
                    if (list != null && list.size() > 0) {
                        return list.get(0);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getLastChatMessage e[" + e + "]");
        }
        return null;
    }

    /**
     * 获取分页的聊天记录
     */
    public static List<GetChatMessages.ChatMessage> getChatMessageList(Context context, String groupId, long lastMsgTimeStamp, boolean loadNew) {
        // Pages of 20 rows. With loadNew false the query sorts descending and keeps timestamps
        // below lastMsgTimeStamp, then reverses the page. With loadNew true it sorts ascending and
        // keeps timestamps above it. For stored timestamps 1 to 50 and lastMsgTimeStamp 30,
        // loadNew false returns 10 to 29 oldest first, and loadNew true returns 31 to 50.
        try {
            LogUtil.i(TAG, "getChatMessageList groupId[" + groupId + "]");
            UserDatabaseHelper databaseHelper = getHelper();
            if (databaseHelper != null) {
                Dao<GetChatMessages.ChatMessage, Integer> chatMessageDao = databaseHelper.getChatMessageDao();
                if (chatMessageDao != null) {
                    QueryBuilder<GetChatMessages.ChatMessage, Integer> queryBuilder = chatMessageDao.queryBuilder();
                    queryBuilder.limit(20);
                    queryBuilder.orderBy("timestamp", loadNew);
                    Where<GetChatMessages.ChatMessage, Integer> where = queryBuilder.where();
                    where.eq("groupId", groupId);
                    // A lastMsgTimeStamp of 0 adds no time bound, so the first page with loadNew
                    // false holds the 20 newest messages and with loadNew true the 20 oldest.
                    if (lastMsgTimeStamp != 0) {
                        where.and();
                        if (loadNew) {
                            where.gt("timestamp", lastMsgTimeStamp);
                        } else {
                            where.lt("timestamp", lastMsgTimeStamp);
                        }
                    }
                    List<GetChatMessages.ChatMessage> chatMessages = queryBuilder.query();
                    // The descending query fetches the rows closest to the anchor; reversing puts
                    // them back in ascending time order, matching what the loadNew branch already
                    // returns.
                    if (!loadNew) {
                        Collections.reverse(chatMessages);
                    }
                    return chatMessages;
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getChatMessageList e[" + e + "]");
        }
        // Null here means the helper or DAO was missing or the query threw; an existing group with
        // no matching rows gives an empty list instead.
        return null;
    }

    /**
     * Each order is upserted. Its last message, when present, is then saved with mergeNext true,
     * so the stored copy of that message is replaced by the one carried in the order.
     */
    public static void saveConsultInfo(Context context, List<MyConsults.ConsultInfo> infos) {
        try {
            if (infos != null && infos.size() > 0) {
                LogUtil.i(TAG, "saveConsultInfo list[" + infos + "]");
                UserDatabaseHelper databaseHelper = getHelper();
                if (databaseHelper != null) {
                    Dao<MyConsults.ConsultInfo, Integer> consultInfoDao = databaseHelper.getConsultInfoDao();
                    if (consultInfoDao != null) {
                        for (MyConsults.ConsultInfo info : infos) {
                            if (info != null) {
                                consultInfoDao.createOrUpdate(info);
                                if (info.getLastMsg() != null)
                                    saveChatMessage(context, info.getLastMsg(), true);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "saveConsultInfo e[" + e + "]");
        }
    }

    /**
     * Wraps one order in a one-element list so the single and list forms share the same save path,
     * including the last-message write.
     */
    public static void saveConsultInfo(Context context, MyConsults.ConsultInfo info) {
        if (info != null) {
            List<MyConsults.ConsultInfo> infos = new ArrayList<>();
            infos.add(info);
            saveConsultInfo(context, infos);
        }
    }

    public static List<MyConsults.ConsultInfo> getConsultInfoList(Context context) {
        try {
            LogUtil.i(TAG, "getConsultInfoList");
            UserDatabaseHelper databaseHelper = getHelper();
            if (databaseHelper != null) {
                Dao<MyConsults.ConsultInfo, Integer> consultInfoDao = databaseHelper.getConsultInfoDao();
                if (consultInfoDao != null) {
                    QueryBuilder<MyConsults.ConsultInfo, Integer> queryBuilder = consultInfoDao.queryBuilder();
                    // Newest orders first by createTime; returns null on failure and an empty list
                    // when nothing is stored.
                    queryBuilder.orderBy("createTime", false);
                    return queryBuilder.query();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getConsultInfoList e[" + e + "]");
        }
        return null;
    }

    public static MyConsults.ConsultInfo getConsultInfo(Context context, String orderNo) {
        try {
            LogUtil.i(TAG, "getConsultInfo");
            UserDatabaseHelper databaseHelper = getHelper();
            if (databaseHelper != null) {
                Dao<MyConsults.ConsultInfo, Integer> consultInfoDao = databaseHelper.getConsultInfoDao();
                if (consultInfoDao != null) {
                    // Looks up by orderNo and returns the first match, or null when there is none.
                    List<MyConsults.ConsultInfo> list = consultInfoDao.queryForEq("orderNo", orderNo);
                    if (list != null && list.size() > 0) {
                        return list.get(0);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getConsultInfo e[" + e + "]");
        }
        return null;
    }

    public static void updateConsultInfoStatus(Context context, String orderNo, int status) {
        // Delegates with usefulScore set to -1, so this overload also writes -1 into usefulScore
        // alongside the new status.
        updateConsultInfoStatus(context, orderNo, status, -1);
    }

    /**
     * Writes status and usefulScore on every row with the given orderNo in one UPDATE; an empty
     * orderNo skips the call entirely.
     */
    public static void updateConsultInfoStatus(Context context, String orderNo, int status, int usefulScore) {
        try {
            if (!TextUtils.isEmpty(orderNo)) {
                LogUtil.i(TAG, "updateConsultInfoStatus id[" + orderNo + "] status[" + status + "]");
                UserDatabaseHelper databaseHelper = getHelper();
                if (databaseHelper != null) {
                    Dao<MyConsults.ConsultInfo, Integer> consultInfoDao = databaseHelper.getConsultInfoDao();
                    if (consultInfoDao != null) {
                        UpdateBuilder<MyConsults.ConsultInfo, Integer> updateBuilder = consultInfoDao
                                .updateBuilder();
                        updateBuilder.updateColumnValue("status", status);
                        updateBuilder.updateColumnValue("usefulScore", usefulScore);
                        Where<MyConsults.ConsultInfo, Integer> where = updateBuilder.where();
                        where.eq("orderNo", orderNo);
                        updateBuilder.update();
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "updateConsultInfoStatus e[" + e + "]");
        }
    }

    /**
     * Changes only usefulScore and leaves status as stored; like the status update it touches
     * every row matching orderNo.
     */
    public static void updateConsultInfoUsefulScore(Context context, String orderNo, int usefulScore) {
        try {
            if (!TextUtils.isEmpty(orderNo)) {
                LogUtil.i(TAG, "updateConsultInfoUsefulScore id[" + orderNo + "] usefulScore[" + usefulScore + "]");
                UserDatabaseHelper databaseHelper = getHelper();
                if (databaseHelper != null) {
                    Dao<MyConsults.ConsultInfo, Integer> consultInfoDao = databaseHelper.getConsultInfoDao();
                    if (consultInfoDao != null) {
                        UpdateBuilder<MyConsults.ConsultInfo, Integer> updateBuilder = consultInfoDao
                                .updateBuilder();
                        updateBuilder.updateColumnValue("usefulScore", usefulScore);
                        Where<MyConsults.ConsultInfo, Integer> where = updateBuilder.where();
                        where.eq("orderNo", orderNo);
                        updateBuilder.update();
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "updateConsultInfoUsefulScore e[" + e + "]");
        }
    }

    /**
     * Upserts each non-null case row; null entries in the list are skipped without ending the
     * loop.
     */
    public static void saveConsultCaseInfo(Context context, List<GetConsultCaseList.ConsultCaseInfo> list) {
        try {
            if (list != null && list.size() > 0) {
                LogUtil.i(TAG, "saveConsultCaseInfo list[" + list + "]");
                UserDatabaseHelper databaseHelper = getHelper();
                if (databaseHelper != null) {
                    Dao<GetConsultCaseList.ConsultCaseInfo, Integer> dao = databaseHelper.getConsultCaseInfoDao();
                    if (dao != null) {
                        for (GetConsultCaseList.ConsultCaseInfo info : list) {
                            if (info != null) {
                                dao.createOrUpdate(info);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "saveConsultCaseInfo e[" + e + "]");
        }
    }

    public static List<GetConsultCaseList.ConsultCaseInfo> getConsultCaseInfoList(Context context) {
        try {
            LogUtil.i(TAG, "getConsultCaseInfoList");
            UserDatabaseHelper databaseHelper = getHelper();
            if (databaseHelper != null) {
                Dao<GetConsultCaseList.ConsultCaseInfo, Integer> dao = databaseHelper.getConsultCaseInfoDao();
                if (dao != null) {
                    QueryBuilder<GetConsultCaseList.ConsultCaseInfo, Integer> queryBuilder = dao.queryBuilder();
                    // Highest id first; returns null on failure.
                    queryBuilder.orderBy("id", false);
                    return queryBuilder.query();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getConsultCaseInfoList e[" + e + "]");
        }
        return null;
    }

    /**
     * A DeleteBuilder with no where clause removes every consult order row. Chat messages written
     * while saving those orders stay in the chat table.
     */
    public static void clearConsultInfo(Context context) {
        try {
            LogUtil.i(TAG, "clearConsultInfo");
            UserDatabaseHelper databaseHelper = getHelper();
            if (databaseHelper != null) {
                Dao<MyConsults.ConsultInfo, Integer> dataDao = databaseHelper.getConsultInfoDao();
                if (dataDao != null) {
                    DeleteBuilder<MyConsults.ConsultInfo, Integer> builder = dataDao.deleteBuilder();
                    builder.delete();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "clearConsultInfo e[" + e + "]");
        }
    }

    public static void clearConsultCaseInfo(Context context) {
        try {
            LogUtil.i(TAG, "clearConsultCaseInfo");
            // Takes the helper straight from UserDatabaseUtil and casts it, where the other
            // methods call this class's getHelper; a helper of another type throws here and lands
            // in the catch below.
            UserDatabaseHelper databaseHelper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
            if (databaseHelper != null) {
                Dao<GetConsultCaseList.ConsultCaseInfo, Integer> dataDao = databaseHelper.getConsultCaseInfoDao();
                if (dataDao != null) {
                    DeleteBuilder<GetConsultCaseList.ConsultCaseInfo, Integer> builder = dataDao.deleteBuilder();
                    builder.delete();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "clearConsultCaseInfo e[" + e + "]");
        }
    }
//////////////////////////////////////YXY特有////////////////////////////////////////

    public static void clearOrSync(Context context) {
        // Runs with the Context overload, so toast is true; the day-has-records table is emptied
        // before the other tables are touched.
        clearDayHasRecordsDb(context);

        // This helper lookup sits outside any try block, so an exception from it reaches the
        // caller, unlike in most methods here.
        UserDatabaseHelper databaseHelper = getHelper();
        if (databaseHelper != null) {
            Dao<RecordTipDataInfor, Integer> tipsDao = databaseHelper.getRecordTipsDao();
            if (tipsDao != null) {
                // Every record tip row is deleted, whatever its contents.
                DeleteBuilder<RecordTipDataInfor, Integer> delete = tipsDao.deleteBuilder();
                try {
                    delete.delete();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // 日志提交失败的数据移到对应的babyId列表，不清除
            String babyId = UserInforUtil.getCurChildId();
            LogUtil.debug("clearOrSync babyId : " + babyId);
            // Each table below has its own try block, so a failure on day logs does not stop the
            // multimedia cleanup or the final LoginUtil call.
            Dao<GetDayLog.DayLog, Integer> dayLogDao = databaseHelper.getDayLogDao();
            if (dayLogDao != null) {
                try {
                    DeleteBuilder<GetDayLog.DayLog, Integer> delete = dayLogDao
                            .deleteBuilder();
                    // Rows with status 0 are removed first, so the babyId update that follows only
                    // touches rows with any other status.
                    Where<GetDayLog.DayLog, Integer> where = delete.where();
                    where.eq("status", 0);
                    delete.delete();

                    if (!TextUtils.isEmpty(babyId)) {
                        // This UPDATE has no where clause, so every remaining day log row is moved
                        // to the current child id. It is skipped when no child id is set, leaving
                        // those rows with their old babyId.
                        UpdateBuilder<GetDayLog.DayLog, Integer> update = dayLogDao
                                .updateBuilder();
                        update.updateColumnValue("babyId", babyId);
                        update.update();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // Same two steps as for day logs: delete status-0 rows, then set babyId on all rows
            // left.
            Dao<MultimediaData, Integer> multimediaDao = databaseHelper.getMultimediaDao();
            if (multimediaDao != null) {
                try {
                    DeleteBuilder<MultimediaData, Integer> delete = multimediaDao.deleteBuilder();
                    Where<MultimediaData, Integer> where = delete.where();
                    where.eq("status", 0);
                    delete.delete();

                    if (!TextUtils.isEmpty(babyId)) {
                        UpdateBuilder<MultimediaData, Integer> update = multimediaDao
                                .updateBuilder();
                        update.updateColumnValue("babyId", babyId);
                        update.update();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtil.debug("database onUpgrade finished");
        // Runs after the clears, whether or not any of them failed, and even when the helper was
        // null.
        LoginUtil.upgradeLowVersionUser(null);
    }

    /**
     * The static type of the argument picks the overload. A BaseActivity passed here gives toast
     * false, while the same object passed as a plain Context gives true.
     */
    public static void clearDayHasRecordsDb(BaseActivity context) {
        clearDayHasRecordsDb(context, false);
    }

    public static void clearDayHasRecordsDb(Context context) {
        clearDayHasRecordsDb(context, true);
    }

    /**
     * Declared generic so callers can assign the result to UserDatabaseHelper without a cast. The
     * cast inside is unchecked, so a helper of another type fails at the caller's assignment
     * rather than here.
     */
    @Insert(target = UserDatabaseUtil.class, replace = true)
    public static <T extends BaseUserDatabaseHelper> T getHelper() {
        return (T) UserDatabaseHelper.getHelper();
    }

    /**
     * The toast flag only shows up in the log line; the delete runs the same way for both values.
     */
    public static void clearDayHasRecordsDb(Context context, boolean toast) {
        try {
            LogUtil.i(TAG, "clearDayHasRecordsDb isRelease[" + toast + "] context[" + context + "]");
            UserDatabaseHelper databaseHelper = getHelper();
            if (databaseHelper != null) {
                // No null check on the DAO here, so a missing DAO throws and is logged by the
                // catch below rather than skipped.
                databaseHelper.getDayHasRecordsDao().deleteBuilder().delete();
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "clearDayHasRecordsDb e[" + e + "]");
        }
    }

    /**
     * Deletes only status-0 multimedia rows and leaves rows with any other status and their babyId
     * alone; the helper lookup is outside the try, as in clearOrSync.
     */
    public static void clearMultimediaData() {
        UserDatabaseHelper databaseHelper = getHelper();
        if (databaseHelper != null) {
            Dao<MultimediaData, Integer> multimediaDao = databaseHelper.getMultimediaDao();
            if (multimediaDao != null) {
                try {
                    DeleteBuilder<MultimediaData, Integer> delete = multimediaDao.deleteBuilder();
                    Where<MultimediaData, Integer> where = delete.where();
                    where.eq("status", 0);
                    delete.delete();
                    LogUtil.debug("Multimedia database clear cache");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Filters the Account table on id through the listener passed to UserDatabaseUtil.query;
     * accountId is captured by the anonymous listener, so it must stay effectively final.
     */
    public static Account getAccountById(String accountId) {
        List<Account> result = UserDatabaseUtil.query(Account.class, new UserDatabaseUtil.WhereUpdateListener<Account, String>() {
            @Override
            public void updateWhere(Where<Account, String> where) throws SQLException {
                where.eq("id", accountId);
            }
        });

        // The first row is read only when Util.getCount reports at least one result; otherwise
        // null is returned.
        if (Util.getCount(result) > 0) {
            return result.get(0);
        }
        return null;
    }

    /**
     * Matches Child rows on the babyId column and returns the first one, or null when none is
     * found.
     */
    public static Child getChildById(String childId) {
        List<Child> result = UserDatabaseUtil.query(Child.class, new UserDatabaseUtil.WhereUpdateListener<Child, String>() {
            @Override
            public void updateWhere(Where<Child, String> where) throws SQLException {
                where.eq("babyId", childId);
            }
        });

        if (Util.getCount(result) > 0) {
            return result.get(0);
        }

        return null;
    }

    public static List<Child> getChildren() {
        // Passes null instead of a where-listener, so no filter is built here; the list comes back
        // exactly as UserDatabaseUtil.query returns it.
        List<Child> result = UserDatabaseUtil.query(Child.class, null);
        return result;
    }

}
