/*
 * Key/value settings stored as text rows in the "user_profile" table, where the key is the primary
 * id. Typed setters turn values into strings, with booleans as "yes" or "no", and upsert them;
 * passing null deletes the key. Typed getters read the single row for a key and parse it. The
 * inner getValue yields -1 for a missing number and null for a missing String or Boolean, and the
 * outer getValue maps those results to the caller's default. Deletes go through the DAO or through
 * raw SQL on the same table.
 */
package com.garritro.lib.db;

import android.content.Context;

import com.garritro.lib.util.Util;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = "user_profile")
public class UserProfileTable {

	/**
	 * Always stored as text; value + "" in setValuePrivate converts every type.
	 */
	@DatabaseField(canBeNull = true)
	private String value;

	/**
	 * Primary id, so a key has at most one row and createOrUpdate replaces it.
	 */
	@DatabaseField(id = true)
	private String key;

	/**
	 * Defaults used by the short overloads: false for booleans, -1 for numbers, null for strings.
	 */
	public static boolean getBooleanValue(Context context, String key) {
		return getBooleanValue(context, key, false);
	}

	public static float getFloatValue(Context context, String key) {
		return getFloatValue(context, key, -1);
	}

	public static int getIntValue(Context context, String key) {
		return getIntValue(context, key, -1);
	}

	public static long getLongValue(Context context, String key) {
		return getLongValue(context, key, -1L);
	}

	public static String getStringValue(Context context, String key) {
		return getStringValue(context, key, null);
	}
	/**
	 * 获取int/float/double/long/String/boolean值，未设置时返回默认值
	 * @param clazz 值类型，包含Integer，Long，Double，String，Float，Boolean等
	 * @param def 未设置时返回的默认值
	 * @return
	 */
	private static Object getValue(Context context, String key, Class<?> clazz, Object def) {
		// Numeric reads use -1 as the "absent" mark, so a stored -1 also returns def. Example:
		// getIntValue(ctx, "k", 5) with no row gives -1 from the inner read, and 5 comes back; a
		// stored "7" returns 7.
		Object vlue = getValue(context, key, clazz);
		if (clazz == Integer.class) {
			if (((Integer) vlue).intValue() == -1) {
				return def;
			}
			if (!isRealDB(vlue)) {
				return -1;
			}
		} else if (clazz == Long.class) {
			if (((Long) vlue).longValue() == -1) {
				return def;
			}
			if (!isRealDB(vlue)) {
				return -1;
			}
		} else if (clazz == Double.class) {
			if (((Double) vlue).doubleValue() == -1) {
				return def;
			}
			if (!isRealDB(vlue)) {
				return -1;
			}
		} else if (clazz == Float.class) {
			if (((Float) vlue).floatValue() == -1) {
				return def;
			}
			if (!isRealDB(vlue)) {
				return -1;
			}
		} else if (clazz == String.class) {
			if (vlue == null) {
				return def;
			}
		} else if (clazz == Boolean.class) {
			// The inner read gives null only when no row exists, because a found row yields
			// "yes".equals(...).
			if (vlue == null) {
				return def;
			}
		}
		return vlue;
	}

	/**
	 * False for null and for values whose text is "null" or "false", ignoring case.
	 */
	private static boolean isRealDB(Object vlue) {
		if (null == vlue) {
			return false;
		}

		if (vlue.toString().equalsIgnoreCase("null") || vlue.toString().equalsIgnoreCase("false")) {
			return false;
		}
		return true;
	}

	/**
	 * 删除所有自定义配置
	 *
	 * @param context
	 */
	public static synchronized <T extends BaseUserDatabaseHelper> void removeAll(Context context) {
		try {
			T helper = UserDatabaseUtil.getHelper();
			if (helper != null) {
				Dao<UserProfileTable, String> dao = helper.getUserProfileDao();
				if (dao != null) {
					DeleteBuilder<UserProfileTable, String> deleteBuilder = dao.deleteBuilder();
					deleteBuilder.delete();
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passing a null value makes setValuePrivate delete the row instead of writing one.
	 */
	public static synchronized void removeKey(Context context, String key) {
		setValuePrivate(context, key, null);
	}

	public static synchronized void removeKeyArray(Context context, String... keyarrays) {
		removeValuePrivate(context, keyarrays);
	}

	/**
	 * 模糊删除key，condition中用like 或者=，不能用caluse之类的高级操作
	 * 注意：防止sql注入攻击
	 * @param condition like 'xxx’ 或者 = 'xxxx'，不能用caluse之类的高级操作
	 */
	public static synchronized <T extends BaseUserDatabaseHelper> void removeLikeKeys(String condition) {
		try {
			T helper = UserDatabaseUtil.getHelper();
			if (helper != null) {
				Dao<UserProfileTable, String> dao = helper.getUserProfileDao();
				if (dao != null) {
					String sql = "delete from user_profile " + condition;
					dao.executeRaw(sql);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static synchronized <T extends BaseUserDatabaseHelper> void removeStatistcTs() {
		try {
			T helper = UserDatabaseUtil.getHelper();
			if (helper != null) {
				Dao<UserProfileTable, String> dao = helper.getUserProfileDao();
				if (dao != null) {
					// Removes every key that starts with any of the four listed prefixes.
					String sql = "delete from user_profile where user_profile.[key] like 'StatisTs%' or user_profile.[key] like 'StatisDeleteTs%' or user_profile.[key] like 'HasRecordsTs%' or user_profile.[key] like 'HasPregnancyRecordsTs%'";
					dao.executeRaw(sql);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes every listed key in one raw statement. Each key is wrapped in quotes, with inner
	 * quotes doubled: keys a and b'c become 'a','b''c'. A null key becomes the literal 'null',
	 * because String.valueOf turns null into "null".
	 */
	private static synchronized <T extends BaseUserDatabaseHelper> void removeValuePrivate(Context context, String... keyArray) {
		try {
			T helper = UserDatabaseUtil.getHelper();
			if (helper != null) {
				Dao<UserProfileTable, String> dao = helper.getUserProfileDao();
				if (dao != null) {
					String temp = "";
					for (String key : keyArray) {
						// 转义单引号，防止sql注入
						temp += "'" + String.valueOf(key).replace("'", "''") + "'" + ",";
					}
					if (!temp.equals("")) {
						// Drops the trailing comma left by the loop.
						temp = temp.substring(0, temp.length() - 1);
					}
					String sql = "delete from user_profile where key in(" + temp + ")";
					dao.executeRaw(sql);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static synchronized void setValue(Context context, String key, String value) {
		setValuePrivate(context, key, value);
	}

	/**
	 * A null value deletes by key alone. Otherwise the value is stored as its string form, so
	 * setValue(ctx, "k", 3.5f) stores "3.5".
	 */
	private static synchronized <T extends BaseUserDatabaseHelper> void setValuePrivate(Context context, String key, Object value) {
		try {
			T helper = UserDatabaseUtil.getHelper();
			if (helper != null) {
				Dao<UserProfileTable, String> dao = helper.getUserProfileDao();
				if (dao != null) {
					UserProfileTable userProfileTable = new UserProfileTable();
					userProfileTable.key = key;
					if (null == value) {
						dao.delete(userProfileTable);
					} else {
						userProfileTable.value = value + "";
						dao.createOrUpdate(userProfileTable);
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static boolean getBooleanValue(Context context, String key, boolean def) {
		return (Boolean) getValue(context, key, Boolean.class, def);
	}

	public static float getFloatValue(Context context, String key, float def) {
		return (Float) getValue(context, key, Float.class, def);
	}

	public static int getIntValue(Context context, String key, int def) {
		return (Integer) getValue(context, key, Integer.class, def);
	}

	public static long getLongValue(Context context, String key, Long def) {
		return (Long) getValue(context, key, Long.class, def);
	}

	public static String getStringValue(Context context, String key, String def) {
		return (String) getValue(context, key, String.class, def);
	}

	public static synchronized void setValue(Context context, String key,
			int value) {
		setValuePrivate(context, key, value);
	}

	public static synchronized void setValue(Context context, String key,
			float value) {
		setValuePrivate(context, key, value);
	}

	/**
	 * Only "yes" reads back as true, so any other stored text, including "no", reads false.
	 */
	public static synchronized void setValue(Context context, String key,
			boolean yes) {
		if (yes)
			setValuePrivate(context, key, "yes");
		else
			setValuePrivate(context, key, "no");
	}

	public static synchronized void setValue(Context context, String key,
			long value) {
		setValuePrivate(context, key, value);
	}

	/**
	 * Starts from -1 of the requested numeric type, or null for other types; that starting value
	 * is returned unchanged when there is no helper, no row, or an error.
	 */
	private static <T extends BaseUserDatabaseHelper> Object getValue(Context context, String key, Class<?> clazz) {
		Object result = null;
		if (clazz == Integer.class) {
			result = -1;
		} else if (clazz == Long.class) {
			result = -1L;
		} else if (clazz == Double.class) {
			result = -1d;
		} else if (clazz == Float.class) {
			result = -1f;
		}
		try {
			T helper = UserDatabaseUtil.getHelper();
		
			if (helper != null) {
				Dao<UserProfileTable, String> dao = helper.getUserProfileDao();
				if (dao != null) {
					// queryForEq matches on the primary id, so the list holds at most one row and
					// list.get(0) is that row.
					List<UserProfileTable> list = dao.queryForEq("key", key);
					if (list != null && list.size() > 0) {
						final UserProfileTable table = list.get(0);
						if (clazz == Integer.class) {
							result = Util.parseInt(table.value);
						} else if (clazz == Float.class) {
							result = Util.parseFloat(table.value);
						} else if (clazz == Long.class) {
							result = Util.parseLong(table.value);
						} else if (clazz == Double.class) {
							result = Util.parseDouble(table.value);
						} else if (clazz == Boolean.class) {
							result = "yes".equals(table.value);
						} else if (clazz == String.class) {
							result = table.value;
						}
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}
}
