/*
 * Base for per-user databases: each file is named after the current member id from UserInforUtil
 * plus ".db", and the version comes from UserDatabaseHelper. onCreate creates the fixed tables and
 * then calls createOrUpgrade, which also creates a fresh keyed DAO map that putDao and getDaoByKey
 * share. Each typed DAO getter builds its DAO on first use and returns null if that fails. close
 * clears all of them so that later calls rebuild them. Subclasses supply releaseHelper.
 */
package com.garritro.lib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garritro.babyhealth.biz.db.UserDatabaseHelper;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.db.table.AlertBoxInfo;
import com.garritro.lib.db.table.FeedbackInfo;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.UserInforUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * @param <E>
 */
public abstract class BaseUserDatabaseHelper<E> extends OrmLiteSqliteOpenHelper {

    private static final String TAG = "BaseUserDatabaseHelper";
    private Dao<Login.LoginResponseData.UserInfor, Integer> mUserInforDao;
    private Dao<UserProfileTable, Integer> mUserProfileTable;
    private Dao<PushUtil.PushBean, Integer> mPushHistoryDao;
    private Dao<FeedbackInfo, Integer> mFeedbackInfoNewDao;
    private Dao<AlertBoxInfo, Integer> mAlertBoxDao;
    /**
     * Caller-keyed DAO cache; it is null until createOrUpgrade runs, so before then putDao ignores
     * its input and getDaoByKey returns null.
     */
    private Map<String, Dao<E, ?>> mDaoMap;

    /**
     * The actual context we will use.
     */
    protected Context mContext;

    /**
     * Create a helper object to create, open, and/or manage a database.
     *
     * @param context
     */
    public BaseUserDatabaseHelper(Context context) {
        // The file name is fixed when the helper is built, so this instance keeps using one
        // member's file even if the current member changes later.
        super(context, UserInforUtil.getMemberStrId() + ".db", null, getDatabaseVersionCode());
        LogUtil.debug(TAG + " " + UserInforUtil.getMemberStrId());
        mContext = context;
    }

    @Override
    public void close() {
        super.close();
        mUserInforDao = null;
        mUserProfileTable = null;
        mPushHistoryDao = null;
        mFeedbackInfoNewDao = null;
        mAlertBoxDao = null;
        // Only a non-empty map is cleared and nulled; an empty map survives close, and putDao can
        // still fill it.
        if (mDaoMap != null && !mDaoMap.isEmpty()) {
            mDaoMap.clear();
            mDaoMap = null;
        }
    }

    /**
     * Replaces mDaoMap with a new empty map, dropping any DAOs registered earlier. The Account,
     * Member and Child tables are created on both create and upgrade, and the ad table only on
     * first creation; createTable issues a plain CREATE TABLE, so a table that already exists
     * makes it throw SQLException to the caller.
     */
    public void createOrUpgrade(boolean isUpgrade) throws SQLException {
        mDaoMap = new HashMap<String, Dao<E, ?>>();
        TableUtils.createTable(connectionSource, Account.class);
        TableUtils.createTable(connectionSource, Member.class);
        TableUtils.createTable(connectionSource, Child.class);
        if(!isUpgrade) {
            TableUtils.createTable(connectionSource, GetAdList.AdInfo.class);
        }

        LogUtil.debug("createOrUpgrade isUpgrade : " + isUpgrade);
    }

    public Dao<AlertBoxInfo, Integer> getAlertBoxDao() {
        try {
            if (mAlertBoxDao == null)
                mAlertBoxDao = getDao(AlertBoxInfo.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return mAlertBoxDao;
    }

    /**
     * Returns null for an unknown key or before the map exists.
     */
    public Dao<E, ?> getDaoByKey(String key) {
        if (mDaoMap != null && mDaoMap.containsKey(key)) {
            return mDaoMap.get(key);
        } else {
            return null;
        }
    }

    public Dao<FeedbackInfo, Integer> getFeedbackNewDao() {
        try {
            if (mFeedbackInfoNewDao == null)
                mFeedbackInfoNewDao = getDao(FeedbackInfo.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return mFeedbackInfoNewDao;
    }

    public Dao<PushUtil.PushBean, Integer> getPushHistoryDao() {
        try {
            if (mPushHistoryDao == null)
                mPushHistoryDao = getDao(PushUtil.PushBean.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return mPushHistoryDao;
    }

    public abstract void releaseHelper();

    public Dao<Login.LoginResponseData.UserInfor, Integer> getUserInforDao() {
        try {
            if (mUserInforDao == null)
                mUserInforDao = getDao(Login.LoginResponseData.UserInfor.class);
        } catch (Throwable e) {
            // Logs the failure through LogUtil instead of printing the stack trace, and still
            // returns null.
            LogUtil.e(TAG, "getUserInforDao e[" + e + "]");
        }

        return mUserInforDao;
    }

    public Dao<UserProfileTable, Integer> getUserProfileDao() {
        try {
            if (mUserProfileTable == null)
                mUserProfileTable = getDao(UserProfileTable.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return mUserProfileTable;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // An SQLException stops the remaining creates and is only printed, so later tables, and
        // mDaoMap when createOrUpgrade is never reached, may be missing.
        try {
            TableUtils.createTable(connectionSource, Login.LoginResponseData.UserInfor.class);
            TableUtils.createTable(connectionSource, UserProfileTable.class);
            TableUtils.createTable(connectionSource, PushUtil.PushBean.class);
            TableUtils.createTable(connectionSource, FeedbackInfo.class);
            TableUtils.createTable(connectionSource, AlertBoxInfo.class);
            createOrUpgrade(false);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only logs the versions; the schema is left unchanged here.
        LogUtil.i(TAG, "onUpgrade oldVersion[" + oldVersion + "] newVersion[" + newVersion + "]");
    }

    public void putDao(String key, Dao<E, ?> dao) {
        // The first registration for a key wins; a null DAO, or a map that does not exist yet, is
        // ignored.
        if (mDaoMap != null && dao != null && !mDaoMap.containsKey(key))
            mDaoMap.put(key, dao);
    }

    public static int getDatabaseVersionCode() {
        // Takes the version from UserDatabaseHelper so that both agree on one number.
        return UserDatabaseHelper.getDatabaseVersionCode();
    }

}
