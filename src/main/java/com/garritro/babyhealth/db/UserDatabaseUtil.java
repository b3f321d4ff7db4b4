/*
 * Provides static calls over the app's ORMLite user database. They read and write conversations,
 * chat messages, consult orders, consult cases, push history, system messages and home alert
 * boxes, and they wipe the statistics and day-records tables. Most calls fetch UserDatabaseHelper
 * through OpenHelperManager.getHelper, take one table's Dao from it and run a single query, update
 * or delete. When the given Context is not a BaseActivity, they then call removeInstanceFlag
 * followed by releaseHelper. Every Throwable is caught and logged, so callers see null, zero,
 * false or no effect rather than an exception. Saving a consult order also saves its last chat
 * message through the chat-message save path.
 */
package com.garritro.babyhealth.db;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.api.collectioncase.GetConsultCaseList;
import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.lib.db.table.AlertBoxInfo;
import com.garritro.babyhealth.api.susermsg.FindUserMsgsRequest;
import com.garritro.babyhealth.biz.consult.model.Conversation;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.MyPushIntentService;
import com.garritro.babyhealth.util.Util;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dao操作必须调用UserDatabaseHelper类的getHelper方法
 * Provide the primary interface to a Android SQLite database. This automatically
 * calls {@link OpenHelperManager#getHelper(android.content.Context, Class)} and
 * {@link OpenHelperManager#releaseHelper()} to obtain and release the DatabaseHelper.
 */
public class UserDatabaseUtil {

    /**
     * Prefix for all LogUtil output from this class, including the result lines logged after each
     * try block.
     */
    private static final String TAG = "UserDatabaseUtil";

    /**
     * 清除统计辅助DB
     */
    public static void clearStatisDb(Context context) {
        try {
            LogUtil.i(TAG, "clearStatisDb context[" + context + "]");
            // The helper is looked up on every call instead of being kept in a field;
            // OpenHelperManager hands back its one shared UserDatabaseHelper instance.
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                // A deleteBuilder with no where clause deletes every row of the statistics table,
                // whatever context is passed in.
                helper.getStatisDao().deleteBuilder().delete();

                // Only Context types other than BaseActivity have the helper released here; for a
                // BaseActivity the reference obtained above stays open after this call.
                if (!(context instanceof BaseActivity)) {
                    // Every release block in this class calls removeInstanceFlag before
                    // releaseHelper; keep the two calls together and in this order when adding new
                    // methods.
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            // Catching Throwable also covers Errors raised by the database layer; the caller gets
            // no return value or exception that shows whether the clear ran.
            LogUtil.e(TAG, "clearStatisDb e[" + e + "]");
        }
    }

    /**
     * 清除每日记录标记DB
     * 只对BaseActivity中子类使用
     */
    public static void clearDayHasRecordsDb(BaseActivity baseActivity) {
        // Overloads are chosen by static type, so only an argument declared as BaseActivity
        // reaches this one and keeps the helper open. The same object passed as a plain Context
        // picks the other overload and is released.
        clearDayHasRecordsDb(baseActivity, false);
    }

    public static void clearDayHasRecordsDb(Context context) {
        clearDayHasRecordsDb(context, true);
    }

    /**
     * Here the release decision comes from the flag, not from an instanceof check, so any Context
     * can keep the helper open by passing false.
     */
    public static void clearDayHasRecordsDb(Context context, boolean release) {
        try {
            LogUtil.i(TAG, "clearDayHasRecordsDb isRelease[" + release + "] context[" + context + "]");
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                helper.getDayHasRecordsDao().deleteBuilder().delete();
                if (release) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "clearDayHasRecordsDb e[" + e + "]");
        }
    }

    /**
     * 获取对话
     */
    public static Conversation getConversation(Context context, String groupId) {
        // Stays null, so the method returns null when no row matches the group id or the
        // lookup fails.
        Conversation conversation = null;
        try {
            LogUtil.i(TAG, "getConversation groupId[" + groupId + "]");
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<Conversation, Integer> conversationDao = helper.getConversationDao();
                List<Conversation> conversationList;
                // Conversations are matched on the column spelled groupid. If several rows share
                // the id, only the first row the DAO returns is used.
                if(null != conversationDao && null != (conversationList = conversationDao.queryForEq("groupid", groupId)) && conversationList.size() > 0) {
                    conversation = conversationList.get(0);
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getConversation e[" + e + "]");
        }
        return conversation;
    }

    /**
     * 保存对话
     */
    public static void saveConversation(Context context, Conversation conversation) {
        try {
            // getUnread is called inside the try, so a null conversation throws at this point and
            // is only logged; nothing is written.
            LogUtil.i(TAG, "saveConversation " + conversation.getUnread());
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<Conversation, Integer> conversationDao = helper.getConversationDao();
                if(null != conversationDao) {
                    // createOrUpdate inserts the conversation when its id is not yet in the table
                    // and updates that row otherwise.
                    conversationDao.createOrUpdate(conversation);
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "saveConversation e[" + e + "]");
        }
    }

    /**
     * 清除对话未读消息
     */
    public static void clearConversationUnread(Context context, String groupId) {
        try {
            LogUtil.i(TAG, "clearConversationUnread groupId[" + groupId + "]");
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<Conversation, Integer> conversationDao = helper.getConversationDao();
                if(null != conversationDao) {
                    UpdateBuilder<Conversation, Integer> updateBuilder = conversationDao.updateBuilder();
                    // Sets unread to 0 on every row whose groupid equals the given id. When no row
                    // matches, the update changes nothing and raises no error.
                    updateBuilder.updateColumnValue("unread", 0);
                    updateBuilder.where().eq("groupid", groupId);
                    updateBuilder.update();
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "clearConversationUnread e[" + e + "]");
        }
    }

    /**
     * 获取对话未读消息总条数
     */
    public static int getConversationUnreadTotal(Context context) {
        int result = 0;
        try {
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<Conversation, Integer> conversationDao = helper.getConversationDao();
                if(null != conversationDao) {
                    // SUM covers only positive unread counts, so a row holding a negative value
                    // cannot lower the total. Example: rows with unread 3, 0 and 2 give 5.
                    GenericRawResults rawResults = conversationDao.queryRaw("SELECT SUM(unread) FROM conversation WHERE unread>0");
                    if(null != rawResults) {
                        // getFirstResult yields the single aggregate row as strings, and
                        // Util.parseInt turns its first column into the int result. The result
                        // stays 0 if the helper or DAO is missing or the query throws.
                        String[] resultArray = (String[]) rawResults.getFirstResult();
                        if (null != resultArray) {
                            String count = resultArray[0];
                            result = Util.parseInt(count);
                        }
                    }
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getConversationUnreadTotal e[" + e + "]");
        }
        // Logged after the try block, so the value is printed on both success and failure; after a
        // failure it reads 0.
        LogUtil.i(TAG, "getConversationUnreadTotal result[" + result + "]");
        return result;
    }

    /**
     * 获取对话记录
     */
    public static List<GetChatMessages.ChatMessage> getChatMessageList(Context context, String groupId, long timestamp, boolean direct) {
        List<GetChatMessages.ChatMessage> chatMessageList = null;
        try {
            LogUtil.i(TAG, "getChatMessageList groupId[" + groupId + "]");
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<GetChatMessages.ChatMessage, Integer> chatMessageDao = helper.getChatMessageDao();
                if(null != chatMessageDao) {
                    QueryBuilder<GetChatMessages.ChatMessage, Integer> queryBuilder = chatMessageDao.queryBuilder();
                    // Pages hold at most 20 messages of one group. With direct true the page runs
                    // forward in time, in ascending timestamp order. With direct false it runs
                    // backward, in descending order.
                    queryBuilder.limit(20);
                    queryBuilder.orderBy("timestamp", direct);
                    Where<GetChatMessages.ChatMessage, Integer> where = queryBuilder.where();
                    where.eq("groupId", groupId);
                    // A timestamp of 0 adds no bound. Direct false then yields the group's 20
                    // newest messages and direct true its 20 oldest. The bound is strict, so a
                    // message with exactly the given timestamp is left out in both directions.
                    if (0 != timestamp) {
                        where.and();
                        if (direct) {
                            where.gt("timestamp", timestamp);
                        } else {
                            where.lt("timestamp", timestamp);
                        }
                    }
                    chatMessageList = queryBuilder.query();
                    // The backward query comes back newest first, and reversing it makes both
                    // directions return ascending lists. Example: messages at 100, 200 and 300
                    // with timestamp 300 and direct false; the query yields [200, 100] and the
                    // method returns [100, 200].
                    if (!direct) {
                        Collections.reverse(chatMessageList);
                    }
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getChatMessageList e[" + e + "]");
        }
        // Null when the helper or DAO is missing or the query fails. An empty list when the group
        // has no message in range.
        return chatMessageList;
    }

    /**
     * 获取最后一条对话记录
     */
    public static GetChatMessages.ChatMessage getLastChatMessage(Context context, String groupId) {
        GetChatMessages.ChatMessage lastMessage = null;
        try {
            LogUtil.i(TAG, "getLastChatMessage groupId[" + groupId + "]");
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<GetChatMessages.ChatMessage, Integer> chatMessageDao = helper.getChatMessageDao();
                if(null != chatMessageDao) {
                    QueryBuilder<GetChatMessages.ChatMessage, Integer> queryBuilder = chatMessageDao.queryBuilder();
                    // Limit 1 with descending timestamp order picks the group's newest message.
                    // lastMessage stays null when the group has none.
                    queryBuilder.limit(1);
                    queryBuilder.orderBy("timestamp", false);
                    Where<GetChatMessages.ChatMessage, Integer> where = queryBuilder.where();
                    where.eq("groupId", groupId);
                    List<GetChatMessages.ChatMessage> chatMessageList = queryBuilder.query();
                    if (null != chatMessageList && chatMessageList.size() > 0) {
                        lastMessage = chatMessageList.get(0);
                    }
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getLastChatMessage e[" + e + "]");
        }
        return lastMessage;
    }

    /**
     * 获取发送失败的消息条数
     */
    public static long getSendFailCount(Context context, String groupId) {
        long result = 0;
        try {
            LogUtil.i(TAG, "getSendFailCount groupId[" + groupId + "]");
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<GetChatMessages.ChatMessage, Integer> chatMessageDao = helper.getChatMessageDao();
                if(null != chatMessageDao) {
                    // The count covers status 2 in the group's messages. It comes back as a
                    // string from the raw query.
                    GenericRawResults rawResults = chatMessageDao.queryRaw("SELECT count(*) FROM chat WHERE `status`=2 AND `groupId`=?", groupId);
                    if (rawResults != null) {
                        String[] resultArray = (String[]) rawResults.getFirstResult();
                        if (null != resultArray) {
                            String count = resultArray[0];
                            // Util.parseLong converts the string count. The result stays 0 when
                            // the DAO is missing or the raw query throws.
                            result = Util.parseLong(count);
                        }
                    }
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getSendFailCount e[" + e + "]");
        }
        return result;
    }

    /**
     * 保存对话记录
     */
    public static void saveChatMessage(Context context, GetChatMessages.ChatMessage message, boolean update) {
        try {
            // 类型为7的消息不入库
            if (message != null && 7 != message.getMsgType()) {
                LogUtil.i(TAG, "saveChatMessage message[" + message + "]");
                // The helper is fetched only for messages that pass the type check, so a null
                // message or one of type 7 never touches the database.
                UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
                if (null != helper) {
                    Dao<GetChatMessages.ChatMessage, Integer> chatMessageDao = helper.getChatMessageDao();
                    if(null != chatMessageDao) {
                        // With update true, a stored row with the same id is overwritten. With
                        // update false, the message is inserted only when no row has its id, and
                        // an existing stored copy is left unchanged.
                        if (update) {
                            chatMessageDao.createOrUpdate(message);
                        } else {
                            chatMessageDao.createIfNotExists(message);
                        }
                    }
                    if (!(context instanceof BaseActivity)) {
                        OpenHelperManager.removeInstanceFlag(context);
                        OpenHelperManager.releaseHelper();
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "saveChatMessage e[" + e + "]");
        }
    }

    /**
     * 保存对话记录
     */
    public static boolean saveChatMessage(Context context, List<GetChatMessages.ChatMessage> chatMessageList, boolean update) {
        // Starts as true, so a null or empty list, or a missing helper or DAO, still reports
        // success. Only a thrown error turns it false.
        boolean result = true;
        try {
            if (chatMessageList != null && chatMessageList.size() > 0) {
                LogUtil.i(TAG, "saveChatMessage message[" + chatMessageList + "]");
                UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
                if (null != helper) {
                    Dao<GetChatMessages.ChatMessage, Integer> chatMessageDao = helper.getChatMessageDao();
                    if (null != chatMessageDao) {
                        // Rows are written one at a time with no surrounding transaction. An error
                        // partway through leaves the earlier messages saved while the method
                        // returns false. A null element throws at getMsgType and ends the loop
                        // this way.
                        for (GetChatMessages.ChatMessage message : chatMessageList) {
                            // 类型为7的消息不入库
                            if (7 != message.getMsgType()) {
                                if (update) {
                                    chatMessageDao.createOrUpdate(message);
                                } else {
                                    chatMessageDao.createIfNotExists(message);
                                }
                            }
                        }
                    }
                    if (!(context instanceof BaseActivity)) {
                        OpenHelperManager.removeInstanceFlag(context);
                        OpenHelperManager.releaseHelper();
                    }
                }
            }
        } catch (Throwable e) {
            result = false;
            LogUtil.e(TAG, "saveChatMessage e[" + e + "]");
        }
        return result;
    }

    /**
     * Rewrites the msgId column on chat rows that carry oldMsgId. Nothing happens unless both ids
     * are non-empty.
     */
    public static void updateChatMessageId(Context context, String oldMsgId, String newMsgId) {
        try {
            if (!TextUtils.isEmpty(oldMsgId) && !TextUtils.isEmpty(newMsgId)) {
                LogUtil.i(TAG, "updateChatMessageId oldId[" + oldMsgId + "] newId[" + newMsgId + "]");
                UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
                if (null != helper) {
                    Dao<GetChatMessages.ChatMessage, Integer> chatMessageDao = helper.getChatMessageDao();
                    if (null != chatMessageDao) {
                        UpdateBuilder<GetChatMessages.ChatMessage, Integer> updateBuilder = chatMessageDao.updateBuilder();
                        updateBuilder.updateColumnValue("msgId", newMsgId);
                        // The match is on the msgId column, not the primary key, so every row that
                        // shares oldMsgId is renamed at once.
                        updateBuilder.where().eq("msgId", oldMsgId);
                        updateBuilder.update();
                    }
                    if (!(context instanceof BaseActivity)) {
                        OpenHelperManager.removeInstanceFlag(context);
                        OpenHelperManager.releaseHelper();
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "updateChatMessageId e[" + e + "]");
        }
    }

    public static void updateConsultInfoStatus(Context context, String orderNo, int consultStatus) {
        // Passes -1 as the score, so a status-only update also writes usefulScore = -1 to the
        // matching orders.
        updateConsultInfoStatus(context, orderNo, consultStatus, -1);
    }

    /**
     * 更新问诊单状态和评分
     */
    public static void updateConsultInfoStatus(Context context, String orderNo, int consultStatus, int usefulScore) {
        try {
            if (!TextUtils.isEmpty(orderNo)) {
                LogUtil.i(TAG, "updateConsultInfoStatus id[" + orderNo + "] status[" + consultStatus + "]");
                UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
                if (null != helper) {
                    Dao<MyConsults.ConsultInfo, Integer> consultInfoDao = helper.getConsultInfoDao();
                    if (null != consultInfoDao) {
                        UpdateBuilder<MyConsults.ConsultInfo, Integer> updateBuilder = consultInfoDao.updateBuilder();
                        // Both columns are set in one UPDATE on every ConsultInfo row with this
                        // orderNo. An empty or null orderNo skips the database entirely.
                        updateBuilder.updateColumnValue("status", consultStatus);
                        updateBuilder.updateColumnValue("usefulScore", usefulScore);
                        updateBuilder.where().eq("orderNo", orderNo);
                        updateBuilder.update();
                    }
                    if (!(context instanceof BaseActivity)) {
                        OpenHelperManager.removeInstanceFlag(context);
                        OpenHelperManager.releaseHelper();
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "updateConsultInfoStatus e[" + e + "]");
        }
    }

    /**
     * 更新问诊单评分
     */
    public static void updateConsultInfoUsefulScore(Context context, String orderNo, int usefulScore) {
        try {
            if (!TextUtils.isEmpty(orderNo)) {
                LogUtil.i(TAG, "updateConsultInfoUsefulScore id[" + orderNo + "] usefulScore[" + usefulScore + "]");
                UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
                if (null != helper) {
                    Dao<MyConsults.ConsultInfo, Integer> consultInfoDao = helper.getConsultInfoDao();
                    if (null != consultInfoDao) {
                        UpdateBuilder<MyConsults.ConsultInfo, Integer> updateBuilder = consultInfoDao.updateBuilder();
                        // Only usefulScore changes; the stored status is left as it was.
                        updateBuilder.updateColumnValue("usefulScore", usefulScore);
                        updateBuilder.where().eq("orderNo", orderNo);
                        updateBuilder.update();
                    }
                    if (!(context instanceof BaseActivity)) {
                        OpenHelperManager.removeInstanceFlag(context);
                        OpenHelperManager.releaseHelper();
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "updateConsultInfoUsefulScore e[" + e + "]");
        }
    }
    /**
     * 保存问诊单
     */
    public static void saveConsultInfo(Context context, MyConsults.ConsultInfo consultInfo) {
        if (consultInfo != null) {
            // Wrapping the single order in a list reuses the batch path, including the save of the
            // order's last message.
            List<MyConsults.ConsultInfo> consultInfoList = new ArrayList<>();
            consultInfoList.add(consultInfo);
            saveConsultInfo(context, consultInfoList);
        }
    }

    /**
     * 保存问诊单
     */
    public static void saveConsultInfo(Context context, List<MyConsults.ConsultInfo> consultInfoList) {
        try {
            if (consultInfoList != null && consultInfoList.size() > 0) {
                LogUtil.i(TAG, "saveConsultInfo list[" + consultInfoList + "]");
                UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
                if (null != helper) {
                    Dao<MyConsults.ConsultInfo, Integer> consultInfoDao = helper.getConsultInfoDao();
                    if (null != consultInfoDao) {
                        for (MyConsults.ConsultInfo consultInfo : consultInfoList) {
                            if (consultInfo != null) {
                                // Each order is upserted first, and its last message is then saved
                                // with update true, which overwrites a stored message with the
                                // same id. A last message of type 7 is skipped by saveChatMessage.
                                consultInfoDao.createOrUpdate(consultInfo);
                                if (consultInfo.getLastMsg() != null) {
                                    // The nested call does its own getHelper and, for contexts
                                    // other than BaseActivity, its own release, all within the
                                    // outer call's acquire and release.
                                    saveChatMessage(context, consultInfo.getLastMsg(), true);
                                }
                            }
                        }
                    }
                    if (!(context instanceof BaseActivity)) {
                        OpenHelperManager.removeInstanceFlag(context);
                        OpenHelperManager.releaseHelper();
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "saveConsultInfo e[" + e + "]");
        }
    }

    public static MyConsults.ConsultInfo getConsultInfo(Context context, String orderNo) {
        MyConsults.ConsultInfo result = null;
        try {
            LogUtil.i(TAG, "getConsultInfo");
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<MyConsults.ConsultInfo, Integer> consultInfoDao = helper.getConsultInfoDao();
                List<MyConsults.ConsultInfo> consultInfoList;
                // Looks the order up by orderNo and keeps the first row the DAO returns. A null
                // result means no row matched or the lookup failed.
                if(null != consultInfoDao && null != (consultInfoList = consultInfoDao.queryForEq("orderNo", orderNo)) && consultInfoList.size() > 0) {
                    result = consultInfoList.get(0);
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getConsultInfo e[" + e + "]");
        }
        return result;
    }

    /**
     * 获取问诊单列表
     */
    public static List<MyConsults.ConsultInfo> getConsultInfoList(Context context) {
        List<MyConsults.ConsultInfo> consultInfoList = null;
        try {
            LogUtil.i(TAG, "getConsultInfoList");
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<MyConsults.ConsultInfo, Integer> consultInfoDao = helper.getConsultInfoDao();
                if(null != consultInfoDao) {
                    QueryBuilder<MyConsults.ConsultInfo, Integer> queryBuilder = consultInfoDao.queryBuilder();
                    // Sorted newest first by createTime, with no limit: the whole table comes
                    // back, or null if the lookup fails.
                    queryBuilder.orderBy("createTime", false);
                    consultInfoList = queryBuilder.query();
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getConsultInfoList e[" + e + "]");
        }
        return consultInfoList;
    }

    /**
     * 删除问诊单
     */
    public static void clearConsultInfo(Context context) {
        try {
            LogUtil.i(TAG, "clearConsultInfo");
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<MyConsults.ConsultInfo, Integer> consultInfoDao = helper.getConsultInfoDao();
                if(null != consultInfoDao) {
                    DeleteBuilder<MyConsults.ConsultInfo, Integer> deleteBuilder = consultInfoDao.deleteBuilder();
                    // With no where clause every stored consult order is deleted. Chat messages
                    // saved alongside the orders stay in their own table.
                    deleteBuilder.delete();
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "clearConsultInfo e[" + e + "]");
        }
    }

    /**
     * 获取问诊案例列表
     */
    public static List<GetConsultCaseList.ConsultCaseInfo> getConsultCaseInfoList(Context context) {
        List<GetConsultCaseList.ConsultCaseInfo> consultCaseInfoList = null;
        try {
            LogUtil.i(TAG, "getConsultCaseInfoList");
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<GetConsultCaseList.ConsultCaseInfo, Integer> consultCaseInfoDao = helper.getConsultCaseInfoDao();
                if(null != consultCaseInfoDao) {
                    QueryBuilder<GetConsultCaseList.ConsultCaseInfo, Integer> queryBuilder = consultCaseInfoDao.queryBuilder();
                    // Ordered by id descending, so the case with the highest id comes first.
                    queryBuilder.orderBy("id", false);
                    consultCaseInfoList = queryBuilder.query();
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "getConsultCaseInfoList e[" + e + "]");
        }
        return consultCaseInfoList;
    }

    /**
     * 保存问诊案例
     */
    public static void saveConsultCaseInfo(Context context, List<GetConsultCaseList.ConsultCaseInfo> consultCaseInfoList) {
        try {
            if (consultCaseInfoList != null && consultCaseInfoList.size() > 0) {
                LogUtil.i(TAG, "saveConsultCaseInfo list[" + consultCaseInfoList + "]");
                UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
                if (null != helper) {
                    Dao<GetConsultCaseList.ConsultCaseInfo, Integer> consultCaseInfoDao = helper.getConsultCaseInfoDao();
                    if (null != consultCaseInfoDao) {
                        for (GetConsultCaseList.ConsultCaseInfo consultCaseInfo : consultCaseInfoList) {
                            if (consultCaseInfo != null) {
                                // Null entries are skipped instead of ending the batch. Each
                                // remaining case is inserted or updated by its id.
                                consultCaseInfoDao.createOrUpdate(consultCaseInfo);
                            }
                        }
                    }
                    if (!(context instanceof BaseActivity)) {
                        OpenHelperManager.removeInstanceFlag(context);
                        OpenHelperManager.releaseHelper();
                    }
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "saveConsultCaseInfo e[" + e + "]");
        }
    }

    /**
     * 删除问诊案例
     */
    public static void clearConsultCaseInfo(Context context) {
        try {
            LogUtil.i(TAG, "clearConsultCaseInfo");
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<GetConsultCaseList.ConsultCaseInfo, Integer> consultCaseInfoDao = helper.getConsultCaseInfoDao();
                if(null != consultCaseInfoDao) {
                    DeleteBuilder<GetConsultCaseList.ConsultCaseInfo, Integer> deleteBuilder = consultCaseInfoDao.deleteBuilder();
                    // Deletes every row of the consult case table.
                    deleteBuilder.delete();
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "clearConsultCaseInfo e[" + e + "]");
        }
    }

    /**
     * 检查推送消息是否已收到过，未收到则保存
     */
    public static boolean checkAndSavePushBean(Context context, MyPushIntentService.PushBean bean) {
        // True means the push was already stored, so it is a duplicate. False means it was new and
        // has now been saved, or that an error occurred.
        boolean result = false;
        try {
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<MyPushIntentService.PushBean, Integer> pushHistoryDao = helper.getPushHistoryDao();
                // The DAO and bean are used without null checks. Either being null throws here;
                // the catch logs it and the method returns false.
                QueryBuilder<MyPushIntentService.PushBean, Integer> queryBuilder = pushHistoryDao.queryBuilder();
                Where<MyPushIntentService.PushBean, Integer> where = queryBuilder.where();
                where.eq("t",bean.t);
                where.and();
                where.eq("id", bean.id);
                // A push counts as seen only when both t and id match a stored row. The same id
                // under a different t is treated as new and saved.
                List<MyPushIntentService.PushBean> chatMessageList = queryBuilder.query();
                if (null != chatMessageList && chatMessageList.size() > 0) {
                    result = true;
                } else {
                    // Only new pushes are written; for a duplicate the stored row is left as it
                    // was.
                    pushHistoryDao.createOrUpdate(bean);
                }

                // 删除过时消息
                DeleteBuilder<MyPushIntentService.PushBean, Integer> deleteBuilder = pushHistoryDao.deleteBuilder();
                // The prune runs on every call, duplicate or not, and after the save. The constant
                // 3*24*60*60*1000 is 259,200,000, computed in int and below Integer.MAX_VALUE. It
                // means three days only if local_ts uses milliseconds, like
                // DateTimeUtil.getCurrentTimestamp. Example: at time 1,000,000,000, rows with
                // local_ts below 740,800,000 are deleted. A bean just saved with an older local_ts
                // is removed in this same call.
                deleteBuilder.where().lt("local_ts", (DateTimeUtil.getCurrentTimestamp() - 3*24*60*60*1000));
                deleteBuilder.delete();

                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable e) {
            LogUtil.e(TAG, "checkAndSavePushBean e[" + e + "]");
        }
        LogUtil.i(TAG, "checkAndSavePushBean result[" + result + "]");
        return result;
    }

    /**
     * Upserts one system message by its id. A null message skips all database work, including
     * getting the helper.
     */
    public static void saveSystemMessage(Context context, FindUserMsgsRequest.MessageInfor message) {
        if (message != null) {
            try {
                LogUtil.i(TAG, "saveSystemMessage message[" + message + "]");
                UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
                if (null != helper) {
                    Dao<FindUserMsgsRequest.MessageInfor, Integer> picDao = helper.getMessageDao();
                    if(null != picDao) {
                        picDao.createOrUpdate(message);
                    }
                    if (!(context instanceof BaseActivity)) {
                        OpenHelperManager.removeInstanceFlag(context);
                        OpenHelperManager.releaseHelper();
                    }
                }
            } catch (Throwable e) {
                LogUtil.e(TAG, "saveSystemMessage e[" + e + "]");
            }
        }
    }

    public static void releaseAllHelper() {
    }

    /**
     * 检查首页弹窗是否已保存过，未保存则保存
     */
    public static boolean checkAndSaveHomeAlertBoxBean(Context context, AlertBoxInfo message) {
        // Uses the same check-then-save pattern as checkAndSavePushBean, but keyed on id alone and
        // with no pruning. True means this alert box id is already stored.
        boolean result = false;
        try {
            UserDatabaseHelper helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null != helper) {
                Dao<AlertBoxInfo, Integer> picDao = helper.getAlertBoxDao();
                QueryBuilder<AlertBoxInfo, Integer> queryBuilder = picDao.queryBuilder();
                Where<AlertBoxInfo, Integer> where = queryBuilder.where();
                where.eq("id", message.getId());
                List<AlertBoxInfo> chatMessageList = queryBuilder.query();
                if (null != chatMessageList && chatMessageList.size() > 0) {
                    result = true;
                } else {
                    // A new alert box is saved and false is returned, so callers see false the
                    // first time an id is offered and true on every later call.
                    picDao.createOrUpdate(message);
                }
                if (!(context instanceof BaseActivity)) {
                    OpenHelperManager.removeInstanceFlag(context);
                    OpenHelperManager.releaseHelper();
                }
            }
        } catch (Throwable throwable) {
            // Errors go to printStackTrace instead of LogUtil. They leave result false, the same
            // answer as for a box seen for the first time.
            throwable.printStackTrace();
        }
        LogUtil.i(TAG, "checkAndSaveHomeAlertBoxBean result[" + result + "]");
        return result;
    }
}
