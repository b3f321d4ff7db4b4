/*
 * Keeps the account list in a second database, user_accounts.db, as Account rows keyed by a String
 * id. When that database is first created, it copies the rows from AccountDatabaseHelper's older
 * table, rebuilds each stored login response into the newer Member and Child shape, and saves it
 * as JSON in the account's attached info. Bulk writes go through insertOrUpdate, which passes the
 * list to RxUtil.executeAsync with this helper as the listener, so doInBackground does the replace
 * under a static lock. Deletes start their own thread, while getAccountList and moveAccount run on
 * the caller's thread; all of them share the DAO that initDao creates lazily and close clears.
 */
package com.garritro.lib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.mine.AccountInfo;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AccountsDBHelper extends OrmLiteSqliteOpenHelper implements RxUtil.AsyncListener<List<Account>> {

    private static final String DB_NAME = "user_accounts.db";

    private static final int DATABASE_VERSION = 1;

    /**
     * Static lock that lets only one doInBackground batch at a time run its delete-then-write
     * sequence.
     */
    private static Object insertLock = new Object();

    /**
     * Null until initDao succeeds; every user calls initDao and checks for null before touching
     * it.
     */
    private Dao<Account, String> mAccountDao;

    private static class AccountsDBHelperHolder {
        public static AccountsDBHelper sInstance = new AccountsDBHelper(BaseApplication.getContext().getApplicationContext());
    }

    public static AccountsDBHelper getHelper() {
        return AccountsDBHelperHolder.sInstance;
    }

    public AccountsDBHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    /**
     * Leaves the field null when ORMLite fails, which callers treat as "skip".
     */
    private void initDao() {
        if (mAccountDao == null) {
            try {
                mAccountDao = getDao(Account.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void close() {
        super.close();
        mAccountDao = null;
    }

    /**
     * Removes the row whose id equals accountId on a new thread; failures are only printed.
     */
    public void delete(final String accountId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initDao();
                if (mAccountDao != null) {
                    try {
                        DeleteBuilder<Account, String> deleteBuilder = mAccountDao.deleteBuilder();
                        deleteBuilder.where().eq("id", accountId);
                        deleteBuilder.delete();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Removes every row with this mobile value.
     */
    public void deleteAccountByMobile(final String mobileNumber) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initDao();
                if (mAccountDao != null) {
                    try {
                        DeleteBuilder<Account, String> deleteBuilder = mAccountDao.deleteBuilder();
                        deleteBuilder.where().eq("mobile", mobileNumber);
                        deleteBuilder.delete();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns all rows, or null rather than an empty list when the DAO is missing or the query
     * fails.
     */
    public List<Account> getAccountList() {
        initDao();
        if (mAccountDao != null) {
            try {
                return mAccountDao.queryForAll();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Deletes by the given object's id, synchronously on the caller's thread.
     */
    public void moveAccount(Account account) {
        initDao();
        if (mAccountDao != null) {
            try {
                mAccountDao.delete(account);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 首次运行
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            LogUtil.debug("onCreate AccountsDBHelper");
            TableUtils.createTable(connectionSource, Account.class);
            // Opens the older accounts.db through its own helper; null or empty results skip the
            // import entirely.
            List<AccountInfo> accountInfos = AccountDatabaseHelper.getHelper().query();
            if (Util.getCount(accountInfos) > 0) {
                List<Account> accountList = new ArrayList<>();
                for (AccountInfo info : accountInfos) {
                    Account account = new Account();
                    account.transform(info);
                    // The field "isRegister" is excluded while parsing; a null result still adds
                    // the account, only without attached info.
                    Login.LoginResponseData loginResponseData = Util.parseJsonWithExclusion(info.getLoginData(), Login.LoginResponseData.class, "isRegister");
                    if (loginResponseData != null) {
                        final Login.LoginResponseData responseData = new Login.LoginResponseData();
                        // The old token becomes the account's utoken and both tokens of the
                        // rebuilt response.
                        account.setUtoken(loginResponseData.getOldToken());
                        responseData.setAccount(account);
                        responseData.setOldToken(loginResponseData.getOldToken());
                        responseData.setToken(loginResponseData.getOldToken());
                        // Builds one Member and one Child from the legacy user fields, and both
                        // store the numeric user id as a string.
                        Login.LoginResponseData.UserInfor userInfor = loginResponseData.getUser();
                        if (userInfor != null) {
                            Member member = new Member();
                            member.setNickName(userInfor.getUsNickname());
                            member.setIco(userInfor.getUsIco());
                            member.setId(String.valueOf(userInfor.getUsId()));
                            member.setProvince(userInfor.getUs_province());
                            member.setCity(userInfor.getUs_city());
                            member.setCountry(userInfor.getUs_city());
                            responseData.setMember(member);
                            Child child = new Child();
                            child.setBabyName(userInfor.getUsBabyname());
                            child.setBirthday(userInfor.getUsBirthdaylong());
                            child.setExpectedDate(APIUtils.getTimeByFormat(userInfor.getExpected_date()));
                            child.setGestationStatus(userInfor.getIsgestation());
                            // A true prematureOpen maps to delivery type 1, and false maps to 0.
                            child.setDeliveryType(userInfor.getPrematureOpen() ? 1 : 0);
                            child.setFansno(userInfor.getUsFansno());
                            child.setMemberId(String.valueOf(userInfor.getUsId()));
                            child.setMemberId2(String.valueOf(userInfor.getUsId()));
                            child.setSex(userInfor.getUsSex());
                            List<Child> childList = new ArrayList<>();
                            childList.add(child);
                            responseData.setMemberChilds(childList);
                        }
                        account.setAttachedInfo(Util.getJson(responseData));
                    }
                    accountList.add(account);
                }
                LogUtil.debug("import old data");
                // Inserts all migrated accounts in one create call; any exception is caught below
                // and only printed, and the newly created table is kept.
                insertImportDataOnCreate(accountList);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets SQLException propagate to onCreate's catch instead of handling it here.
     */
    private void insertImportDataOnCreate(final List<Account> accountList) throws SQLException {
        initDao();
        mAccountDao.create(accountList);
    }

    /**
     * Left empty, so a version increase keeps the existing schema and rows.
     */
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }

    public void onPreExecute() {

    }

    /**
     * Replaces accounts by member: for a list whose accounts have memberIds A and B, every stored
     * row with memberId A or B is deleted first, then each account is created or updated by id.
     * Stale rows for the same member under another id therefore disappear, and accounts without a
     * memberId trigger no delete.
     */
    public void doInBackground(List<Account> list) {
        initDao();
        try {
            synchronized (insertLock) {
                List<String> memberIds = new ArrayList<>();
                for (Account account : list) {
                    if (account != null && !TextUtils.isEmpty(account.getMemberId())) {
                        memberIds.add(account.getMemberId());
                    }
                }
                if (memberIds.size() > 0) {
                    DeleteBuilder<Account, String> deleteBuilder = mAccountDao.deleteBuilder();
                    deleteBuilder.where().in("memberId", memberIds.toArray());
                    deleteBuilder.delete();
                }
                for (Account account : list) {
                    mAccountDao.createOrUpdate(account);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onPostExecute() {

    }

    /**
     * Returns at once; RxUtil calls back into this listener, and doInBackground does the write.
     */
    public void insertOrUpdate(List<Account> list) {
        RxUtil.executeAsync(list, this);
    }

    /**
     * A null account is ignored; otherwise it is wrapped in a one-element list and goes through
     * the same path.
     */
    public void insertOrUpdate(Account account) {
        if (account != null) {
            List<Account> accounts = new ArrayList<>();
            accounts.add(account);
            insertOrUpdate(accounts);
        }
    }
}
