/*
 * Keeps a local list of accounts in SQLite through ORMLite, with one AccountInfo row per user id
 * matched on the "uid" column. getHelper hands out one helper per process, and every method goes
 * through a DAO that is created on first use and cleared by close. The add, insert, update and
 * delete methods each start a new Thread and only print failures, so callers get neither a result
 * nor an error. getAccountInfoByUserId, query and updateWhenStatusChange run on the caller's
 * thread. The login_data column holds a Gson-serialized login response, and updateWhenStatusChange
 * rewrites that JSON in place.
 */
package com.garritro.lib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.mine.AccountInfo;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.List;

public class AccountDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "accounts.db";

    /**
     * onUpgrade only runs when the stored version is lower than this value, so raising it drops
     * and recreates the table and discards every stored account.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Stays null until getDao succeeds, and close resets it so the next call builds a fresh DAO.
     */
    private Dao<AccountInfo, Integer> mAccountDao;

    public AccountDatabaseHelper(Context ctx) {
        super(ctx, DB_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns null when ORMLite cannot build the DAO; every caller checks for null and skips its
     * work in that case.
     */
    private Dao<AccountInfo, Integer> getDao() {
        if (mAccountDao == null) {
            try {
                mAccountDao = getDao(AccountInfo.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return mAccountDao;
    }

    /**
     * The holder class is initialized on the first getHelper call, so the helper is built lazily
     * and once, from the application context rather than a caller's context.
     */
    private static class AccountDatabaseHelperHolder {
        public static AccountDatabaseHelper sInstance = new AccountDatabaseHelper(BaseApplication.getContext().getApplicationContext());
    }

    public static AccountDatabaseHelper getHelper() {
        return AccountDatabaseHelperHolder.sInstance;
    }

    /**
     * Runs on a background thread and adds the current user when no account with this uid is
     * stored.
     */
    public void addCurrentUser(final int uid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only a missing uid leads to an insert; an existing row is left untouched,
                // including its login data.
                if(getAccountInfoByUserId(uid) == null) {
                    // Nick and icon come from UserInforUtil, and the other constructor arguments
                    // are fixed literals.
                    AccountInfo accountInfo = new AccountInfo(uid, "", "", 1, UserInforUtil.getNickName(), UserInforUtil.getUserIcon());
                    // Without a current login response, login_data keeps whatever the constructor
                    // set.
                    if(UserInforUtil.getLoginRsp() != null) {
                        accountInfo.setLoginData(new Gson().toJson(UserInforUtil.getLoginRsp()));
                    }
                    Dao<AccountInfo, Integer> accountDao = getDao();
                    if(accountDao != null) {
                        try {
                            accountDao.createIfNotExists(accountInfo);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    public void close() {
        super.close();
        // Clearing the cache after the connection closes makes getDao ask ORMLite for a new DAO
        // instead of reusing one tied to the closed source.
        mAccountDao = null;
    }

    /**
     * Deletes every row whose uid matches; if nothing matches, the table is unchanged.
     */
    public void delete(final int uid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Dao<AccountInfo, Integer> accountDao = getDao();
                if(accountDao != null) {
                    try {
                        DeleteBuilder<AccountInfo, Integer> deleteBuilder = accountDao.deleteBuilder();
                        deleteBuilder.where().eq("uid", uid);
                        deleteBuilder.delete();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns the first row whose uid matches, or null when no row matches, the DAO is unavailable
     * or the query throws.
     */
    public AccountInfo getAccountInfoByUserId(int userId) {
        Dao<AccountInfo, Integer> accountDao = getDao();
        if(accountDao != null) {
            try {
                QueryBuilder<AccountInfo, Integer> queryBuilder = accountDao.queryBuilder();
                queryBuilder.where().eq("uid", userId);
                List<AccountInfo> list = queryBuilder.query();
                if(Util.getCount(list) > 0) {
                    return Util.getItem(list, 0);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Upserts by uid: if a row with this uid exists, update() is started on yet another thread and
     * changes only login_way and login_data, so that row's nick and icon stay as stored; otherwise
     * the whole object is created.
     */
    public void insert(final AccountInfo accountInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Dao<AccountInfo, Integer> accountDao = getDao();
                if(accountDao != null) {
                    try {
                        QueryBuilder<AccountInfo, Integer> queryBuilder = accountDao.queryBuilder();
                        queryBuilder.where().eq("uid", accountInfo.getUID());
                        List<AccountInfo> list = queryBuilder.query();
                        if(Util.getCount(list) > 0) {
                            update(accountInfo);
                        } else {
                            accountDao.createIfNotExists(accountInfo);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, AccountInfo.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Any version increase drops the table, ignoring errors if it is missing, and recreates it
     * empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, AccountInfo.class, true);
            onCreate(sqLiteDatabase, connectionSource);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every row, or null rather than an empty list when the DAO is unavailable or the
     * query fails, so callers must handle null.
     */
    public List<AccountInfo> query() {
        List<AccountInfo> list = null;
        Dao<AccountInfo, Integer> accountDao = getDao();
        if(accountDao != null) {
            try {
                QueryBuilder<AccountInfo, Integer> queryBuilder = accountDao.queryBuilder();
                list = queryBuilder.query();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Overwrites only login_way and login_data on the rows matching the uid; if no row has that
     * uid, nothing changes.
     */
    public void update(final AccountInfo accountInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Dao<AccountInfo, Integer> accountDao = getDao();
                if(accountDao != null) {
                    try {
                        UpdateBuilder<AccountInfo, Integer> updateBuilder = accountDao.updateBuilder();
                        updateBuilder.where().eq("uid", accountInfo.getUID());
                        updateBuilder.updateColumnValue("login_way", accountInfo.getLoginWay());
                        updateBuilder.updateColumnValue("login_data", accountInfo.getLoginData());
                        updateBuilder.update();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * A null or empty icon or nick is skipped so the stored value stays; for example updateIcon(7,
     * "", "a.png") changes only the icon of uid 7.
     */
    public void updateIcon(final int uid, final String nick, final String icon) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Dao<AccountInfo, Integer> accountDao = getDao();
                if(accountDao != null) {
                    try {
                        UpdateBuilder<AccountInfo, Integer> updateBuilder = accountDao.updateBuilder();
                        updateBuilder.where().eq("uid", uid);
                        if(!TextUtils.isEmpty(icon)) {
                            updateBuilder.updateColumnValue("icon", icon);
                        }

                        if(!TextUtils.isEmpty(nick)) {
                            updateBuilder.updateColumnValue("nick", nick);
                        }
                        updateBuilder.update();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Writes the nick as given, even when it is empty or null, unlike updateIcon.
     */
    public void updateNickName(final AccountInfo accountInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Dao<AccountInfo, Integer> accountDao = getDao();
                if(accountDao != null) {
                    try {
                        UpdateBuilder<AccountInfo, Integer> updateBuilder = accountDao.updateBuilder();
                        updateBuilder.where().eq("uid", accountInfo.getUID());
                        updateBuilder.updateColumnValue("nick", accountInfo.getNick());
                        updateBuilder.update();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Runs on the caller's thread and edits the user object inside the stored login JSON, then
     * writes the JSON back in one update together with the nick column when that changed.
     */
    public void updateWhenStatusChange(int uid, String nickName, String babyName, int isGestation, String date) {
        Dao<AccountInfo, Integer> accountDao = getDao();
        if(accountDao != null) {
            try {
                QueryBuilder<AccountInfo, Integer> queryBuilder = accountDao.queryBuilder();
                queryBuilder.where().eq("uid", uid);
                List<AccountInfo> list = queryBuilder.query();
                if(Util.getCount(list) > 0) {
                    Gson gson = new Gson();
                    AccountInfo accountInfo = list.get(0);
                    String loginData = accountInfo.getLoginData();
                    // Gson returns null for null or empty JSON, so a row without login data is
                    // left unchanged.
                    Login.LoginResponseData loginResponseData = gson.fromJson(loginData, Login.LoginResponseData.class);
                    if(loginResponseData != null) {
                        UpdateBuilder<AccountInfo, Integer> updateBuilder = accountDao.updateBuilder();
                        if(!TextUtils.isEmpty(nickName)) {
                            loginResponseData.getUser().setUsNickname(nickName);
                            // The nick is written both into the JSON and into its own column, so
                            // both stay in step.
                            updateBuilder.updateColumnValue("nick", nickName);
                        }

                        // A non-empty baby name is the only user field change besides the nick,
                        // and isGestation and date are ignored; otherwise isGestation is stored
                        // and date goes to the birthday when it is 0, to the expected date when it
                        // is 1, and nowhere for any other value.
                        if(!TextUtils.isEmpty(babyName)) {
                            loginResponseData.getUser().setUsBabyname(babyName);
                        } else {
                            loginResponseData.getUser().setIsgestation(isGestation);
                            if(isGestation == 0) {
                                loginResponseData.getUser().setUsBirthday(date);
                            } else if(isGestation == 1) {
                                loginResponseData.getUser().setExpected_date(date);
                            }
                        }
                        updateBuilder.where().eq("uid", uid);
                        // The whole login_data value is replaced with the re-serialized object, so
                        // fields changed above and fields left alone are both written back.
                        updateBuilder.updateColumnValue("login_data", gson.toJson(loginResponseData));
                        updateBuilder.update();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
