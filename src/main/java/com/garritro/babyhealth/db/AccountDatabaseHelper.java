/*
 * Keeps the app's saved login accounts as AccountInfo rows in an ORMLite-managed SQLite table,
 * looked up by the "uid" column. One shared instance comes from getHelper, and the DAO is created
 * on first use and dropped again by close. The write methods addCurrentUser, insert, delete,
 * update, updateNickName and updateIcon each start a new thread and return at once, so their order
 * relative to each other is not guaranteed. getAccountInfoByUserId, query and
 * updateWhenStatusChange run on the caller's thread. Every error is printed and swallowed, and
 * read methods return null when the DAO is missing or a query throws.
 */
package com.garritro.babyhealth.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garritro.babyhealth.api.user.Login;
import com.garritro.babyhealth.biz.mine.AccountInfo;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.util.List;

/**
 * 缓存用户登录信息
 */
public class AccountDatabaseHelper extends OrmLiteSqliteOpenHelper {
	private static final String DB_NAME = "accounts.db";
	
	/**
	 * onUpgrade drops and recreates the table whenever this number changes, so raising it discards
	 * every stored account.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Cached DAO. It stays null while creation keeps failing and is reset by close().
	 */
	private Dao<AccountInfo, Integer> mAccountDao;
	
	public AccountDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			// If creation fails the error is only printed, and later queries fail and fall back to
			// their null results.
			TableUtils.createTable(connectionSource, AccountInfo.class);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// The final true makes dropTable ignore errors such as a missing table, and onCreate
			// then rebuilds the table empty.
			TableUtils.dropTable(connectionSource, AccountInfo.class, true);
			onCreate(db, connectionSource);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void close() {
		super.close();
		// Cleared so the next getDao() call asks ORMLite for a DAO again after the helper is
		// reopened.
		mAccountDao = null;
	}

	/**
	 * Returns null if ORMLite cannot build the DAO. Every caller checks for null and then does
	 * nothing.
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
	 * 在登录的时候，添加一个当前账号，如果数据库中不存在这个账号的话
	 *
	 */
	public void addCurrentUser(final int uid) {
		// This runs on a new thread, so the row may not exist yet when this method returns. A row
		// is written only when no account with this uid is stored.
		new Thread(new Runnable() {
			@Override
			public void run() {
				AccountInfo existing = getAccountInfoByUserId(uid);
				if(existing == null) {
					// The new row takes the nickname and icon held by UserInforUtil. When a login
					// response exists, it is stored as JSON in login_data, which
					// updateWhenStatusChange later parses back.
					AccountInfo accountInfo = new AccountInfo(uid, "", "",
							1, UserInforUtil.getNickName(), UserInforUtil.getUserIcon());
					if (null != UserInforUtil.getLoginRsp()) {
						Gson gson = new Gson();
						String loginData = gson.toJson(UserInforUtil.getLoginRsp());
						accountInfo.setLoginData(loginData);
					}
                    Dao<AccountInfo, Integer> accountDao = getDao();
					if (accountDao != null) {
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

	/**
	 * 插入账号
	 * @param accountInfo
	 */
	public void insert(final AccountInfo accountInfo) {
		new Thread(new Runnable() {
			@Override
			public void run() {
                Dao<AccountInfo, Integer> accountDao = getDao();
				if (accountDao != null) {
					try {
						QueryBuilder<AccountInfo, Integer> qb = accountDao.queryBuilder();
						// Works as an upsert by uid. When any row matches, update() starts another
						// thread that rewrites only login_way and login_data, leaving nick and
						// icon unchanged; otherwise the row is created.
						qb.where().eq("uid", accountInfo.getUID());
						List<AccountInfo> accountHistoryInfos = qb.query();
						int count = Util.getCount(accountHistoryInfos);
						if (count > 0) {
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
	
	/**
	 * 删除账号
	 * @param uid
	 */
	public void delete(final int uid) {
		new Thread(new Runnable() {
			@Override
			public void run() {
                Dao<AccountInfo, Integer> accountDao = getDao();
				if (accountDao != null) {
					try {
						DeleteBuilder<AccountInfo, Integer> ub = accountDao.deleteBuilder();
						// Removes every row with this uid, not only the first one.
						ub.where().eq("uid", uid);
						ub.delete();
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	/**
	 * 根据uid查询用户
	 * @param userId
	 * @return
	 */
	public AccountInfo getAccountInfoByUserId(int userId) {
        // Synchronous lookup that returns the first row whose uid matches. It returns null when
        // nothing matches, when the DAO is missing or when the query throws, and addCurrentUser
        // relies on that null to decide whether to create a row.
        Dao<AccountInfo, Integer> accountDao = getDao();
        if (accountDao != null) {
            try {
                QueryBuilder<AccountInfo, Integer> qb = accountDao.queryBuilder();
                qb.where().eq("uid", userId);
                List<AccountInfo> accountList = qb.query();
                if (Util.getCount(accountList) > 0) {
                    return Util.getItem(accountList, 0);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }
	
	/**
	 * 更新账号信息
	 * @param accountInfo
	 */
	public void update(final AccountInfo accountInfo) {
		new Thread(new Runnable() {
			@Override
			public void run() {
                Dao<AccountInfo, Integer> accountDao = getDao();
                if (accountDao != null) {
                    try {
                        UpdateBuilder<AccountInfo, Integer> ub = accountDao.updateBuilder();
                        // Applies to all rows with this uid. When no row matches, nothing changes
                        // and no row is created.
                        ub.where().eq("uid", accountInfo.getUID());
                        ub.updateColumnValue("login_way", accountInfo.getLoginWay());
                        ub.updateColumnValue("login_data", accountInfo.getLoginData());
                        ub.update();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
		}).start();
	}

    /**
     * 更新账号昵称
     * @param accountInfo
     */
    public void updateNickName(final AccountInfo accountInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Dao<AccountInfo, Integer> accountDao = getDao();
                if (accountDao != null) {
                    try {
                        UpdateBuilder<AccountInfo, Integer> ub = accountDao.updateBuilder();
                        ub.where().eq("uid", accountInfo.getUID());
                        // Only the nick column is written. The nickname inside the login_data JSON
                        // is left as it was.
                        ub.updateColumnValue("nick", accountInfo.getNick());
                        ub.update();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
	
	/**
	 * 更新账号昵称和头像
	 * @param uid
	 * @param nikeName
	 * @param userIcon
	 */
	public void updateIcon(final int uid, final String nikeName, final String userIcon) {
		new Thread(new Runnable() {
			@Override
			public void run() {
                Dao<AccountInfo, Integer> accountDao = getDao();
                if (accountDao != null) {
                    try {
                        UpdateBuilder<AccountInfo, Integer> ub = accountDao.updateBuilder();
                        ub.where().eq("uid", uid);
                        // Each column is set only when its new value is non-empty, so an empty
                        // argument keeps the stored icon or nickname.
                        if (!TextUtils.isEmpty(userIcon)) {
                            ub.updateColumnValue("icon", userIcon);
                        }
                        if (!TextUtils.isEmpty(nikeName)) {
                            ub.updateColumnValue("nick", nikeName);
                        }
                        ub.update();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                
            }
		}).start();
	}
	
	/**
	 * 查询所有的账号
	 * @return
	 */
	public List<AccountInfo> query() {
        // Returns every row, or null on failure, so callers must handle null separately from an
        // empty list.
        Dao<AccountInfo, Integer> accountDao = getDao();
        if(accountDao != null) {
            try {
                QueryBuilder<AccountInfo, Integer> queryBuilder = accountDao.queryBuilder();
                return queryBuilder.query();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

	/**
	 * 当有状态改变时，更新指定账户信息
     */
	public void updateWhenStatusChange(int uid, String nikeName, String babayName, int isgestation, String openValue) {
		Dao<AccountInfo, Integer> accountDao = getDao();
		if (accountDao != null) {
			try {
				QueryBuilder<AccountInfo, Integer> qb = accountDao.queryBuilder();
				qb.where().eq("uid", uid);
				List<AccountInfo> accountList = qb.query();
				if (Util.getCount(accountList) > 0) {
					Gson gson = new Gson();
					Login.LoginResponseData loginDto = gson.fromJson(accountList.get(0).getLoginData(), Login.LoginResponseData.class);
					if(null != loginDto) {
						UpdateBuilder<AccountInfo, Integer> ub = accountDao.updateBuilder();
						if(!TextUtils.isEmpty(nikeName)) {//用户昵称更新
                            loginDto.getUser().setUsNickname(nikeName);
							// The nick column is changed only here, while the baby name and dates
							// live only inside the JSON.
							ub.updateColumnValue("nick", nikeName);
						}
						if(!TextUtils.isEmpty(babayName)) {//宝宝昵称
							loginDto.getUser().setUsBabyname(babayName);
						} else {
							// Reached only when no baby name is given. An isgestation value other
							// than 0 or 1 stores the flag alone and ignores openValue.
							loginDto.getUser().setIsgestation(isgestation);
							if(isgestation == 0){//生日
								loginDto.getUser().setUsBirthday(openValue);
							} else if(isgestation == 1){//待产
								loginDto.getUser().setExpected_date(openValue);
							}
						}
						ub.where().eq("uid", uid);
						// login_data is always rewritten, even when only the nickname changed.
						ub.updateColumnValue("login_data", gson.toJson(loginDto));
						ub.update();
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();

			}
		}
	}

    /**
     * The holder class is loaded on the first call, which creates the single instance once in a
     * thread-safe way. The application context must already be available at that point.
     */
    public static AccountDatabaseHelper getHelper() {
		return AccountDatabaseHelperHolder.sInstance;
	}

	private static class AccountDatabaseHelperHolder {
		public static AccountDatabaseHelper sInstance = new AccountDatabaseHelper(BabyHealthApplication.getAppContext().getApplicationContext());
	}
	
}
