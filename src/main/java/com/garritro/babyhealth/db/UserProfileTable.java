/*
 * Stores small values as strings in a user_profile table keyed by a string, with typed static
 * getters and setters on top. Every access gets the per-user UserDatabaseHelper from
 * OpenHelperManager, uses its profile DAO, and releases the helper afterwards unless the context
 * is a BaseActivity. Setters write value + "" with createOrUpdate, booleans are stored as "yes" or
 * "no", and a null value deletes the key. Getters read the first matching row, parse it with Util
 * into the requested type, and fall back to a default when the key is missing or any error is
 * thrown. Writes are synchronized on the class, reads are not.
 */
package com.garritro.babyhealth.db;

import android.content.Context;

import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.Util;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 *
 * 存储极其简单的信息， 一般只用于存储简单信息如 key = value
 *
 */
@DatabaseTable(tableName = "user_profile")
public class UserProfileTable {

    /**
     * The key is the primary id, so createOrUpdate replaces an existing row with the same key
     * instead of adding a second one.
     */
    @DatabaseField(id = true)
    private String key;

    /**
     * Always written as text. Numbers and booleans are converted back when read.
     */
    @DatabaseField(canBeNull = true)
    private String value;

    /**
     * The short getters pass fixed defaults: null for strings, -1 for numbers and false for
     * booleans.
     */
    public static String getStringValue(Context context, String key) {
        return getStringValue(context, key, null);
    }

    public static int getIntValue(Context context, String key) {
        return getIntValue(context, key, -1);
    }

    public static float getFloatValue(Context context, String key) {
        return getFloatValue(context, key, -1f);
    }

    public static boolean getBooleanValue(Context context, String key) {
        return getBooleanValue(context, key, false);
    }

    public static long getLongValue(Context context, String key) {
        return getLongValue(context, key, -1L);
    }

    public static long getLongValue(Context context, String key, Long defaultValue) {
        return (Long) getValue(context, key, Long.class, defaultValue);
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return (String) getValue(context, key, String.class, defaultValue);
    }

    public static int getIntValue(Context context, String key, int defaultValue) {
        return (Integer) getValue(context, key, Integer.class, defaultValue);
    }

    public static float getFloatValue(Context context, String key, float defaultValue) {
        return (Float) getValue(context, key, Float.class, defaultValue);
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        return (Boolean) getValue(context, key, Boolean.class, defaultValue);
    }

    public static synchronized void setValue(Context context, String key, String value) {
        setValuePrivate(context, key, value);
    }

    public static synchronized void setValue(Context context, String key, int value) {
        setValuePrivate(context, key, value);
    }

    public static synchronized void setValue(Context context, String key, float value) {
        setValuePrivate(context, key, value);
    }

    /**
     * Reading treats only the exact text "yes" as true, so any other stored text reads back as
     * false.
     */
    public static synchronized void setValue(Context context, String key, boolean value) {
        if (value) {
            setValuePrivate(context, key, "yes");
        } else {
            setValuePrivate(context, key, "no");
        }
    }

    public static synchronized void setValue(Context context, String key, long value) {
        setValuePrivate(context, key, value);
    }

    /**
     * Passing null to setValuePrivate deletes the row for this key instead of writing a value.
     */
    public static synchronized void removeKey(Context context, String key) {
        setValuePrivate(context, key, null);
    }

    /**
     * Deletes several keys with one raw SQL statement instead of one delete per key.
     */
    public static synchronized void removeKeyArray(Context context, String... key) {
        removeValuePrivate(context, key);
    }

    /**
     * Applies the caller's default on top of the raw lookup. For numeric types the sentinel -1
     * means missing, so getIntValue(ctx, "k", 5) with no row returns 5. A stored value that parses
     * to -1 also returns 5. For String and Boolean, null means missing.
     */
    private static Object getValue(Context context, String key, Class<?> instanceClass, Object defaultValue) {
        Object obj = getValue(context, key, instanceClass);
        if (instanceClass == Integer.class) {
            if ((Integer) obj == -1) {
                return defaultValue;
            }
            obj = isRealDB(obj) ? obj : -1;
        } else if (instanceClass == Long.class) {
            if ((Long) obj == -1) {
                return defaultValue;
            }
            obj = isRealDB(obj) ? obj : -1;
        } else if (instanceClass == Double.class) {
            if ((Double) obj == -1) {
                return defaultValue;
            }
            obj = isRealDB(obj) ? obj : -1;
        } else if (instanceClass == Float.class) {
            if ((Float) obj == -1f) {
                return defaultValue;
            }
            obj = isRealDB(obj) ? obj : -1;
        } else if (instanceClass == String.class) {
            if (obj == null) {
                return defaultValue;
            }
        } else if (instanceClass == Boolean.class) {
            if (obj == null) {
                return defaultValue;
            }
        }
        return obj;
    }

    /**
     * Seeds obj with a sentinel for the requested type: -1 for numbers, null for String and
     * Boolean. A missing helper, DAO or row, or any thrown error, returns that sentinel. A found
     * row's text is parsed into the requested type, and since the key is the id, at most one row
     * matches.
     */
    private static Object getValue(Context context, String key, Class<?> instanceClass) {
        Object obj = null;
        if (instanceClass == Integer.class) {
            obj = -1;
        } else if (instanceClass == Long.class) {
            obj = -1L;
        } else if (instanceClass == Double.class) {
            obj = -1.0;
        } else if (instanceClass == Float.class) {
            obj = -1f;
        }
        UserDatabaseHelper helper = null;
        try {
            helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null == helper) {
                return obj;
            }

            Dao<UserProfileTable, Integer> userProfileDao = helper.getUserProfileDao();
            if (null != userProfileDao) {
                List<UserProfileTable> itemList = userProfileDao.queryForEq("key", key);
                if (itemList != null && itemList.size() > 0) {
                    UserProfileTable table = itemList.get(0);
                    if (instanceClass == Integer.class) {
                        obj = Util.parseInt(table.value);
                    } else if (instanceClass == Float.class) {
                        obj = Util.parseFloat(table.value);
                    } else if (instanceClass == Long.class) {
                        obj = Util.parseLong(table.value);
                    } else if (instanceClass == Double.class) {
                        obj = Util.parseDouble(table.value);
                    } else if (instanceClass == Boolean.class) {
                        obj = "yes".equals(table.value);
                    } else if (instanceClass == String.class) {
                        obj = table.value;
                    }
                }
            }
        } catch (Throwable throwable) {
        } finally {
            // A non-activity context gives back its helper reference after each call, which
            // balances the use count taken by getHelper. A BaseActivity context keeps its
            // reference.
            if (helper != null && !(context instanceof BaseActivity)) {
                OpenHelperManager.removeInstanceFlag(context);
                OpenHelperManager.releaseHelper();
            }
        }
        return obj;
    }

    /**
     * Returns false for null and for values whose text is "null" or "false" in any letter case,
     * and true for everything else.
     */
    private static boolean isRealDB(Object obj) {
        if (obj == null) {
            return false;
        }
        return !(obj.toString().equalsIgnoreCase("null") || obj.toString().equalsIgnoreCase("false"));
    }

    /**
     * Builds a row holding only the key. A null value deletes by that id. Any other value is
     * stored as text, so 3.5f becomes "3.5" and 42L becomes "42".
     */
    private static synchronized void setValuePrivate(Context context, String key, Object value) {
        UserDatabaseHelper helper = null;
        try {
            helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null == helper) {
                return;
            }

            Dao<UserProfileTable, Integer> userProfileDao = helper.getUserProfileDao();
            if (null != userProfileDao) {
                UserProfileTable table = new UserProfileTable();
                table.key = key;
                if (value == null) {
                    userProfileDao.delete(table);
                } else {
                    table.value = value + "";
                    userProfileDao.createOrUpdate(table);
                }
            }
        } catch (Throwable throwable) {
        } finally {
            if (helper != null && !(context instanceof BaseActivity)) {
                OpenHelperManager.removeInstanceFlag(context);
                OpenHelperManager.releaseHelper();
            }
        }
    }

    private static synchronized void removeValuePrivate(Context context, String... keyArray) {
        UserDatabaseHelper helper = null;
        try {
            helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null == helper) {
                return;
            }

            Dao<UserProfileTable, Integer> userProfileDao = helper.getUserProfileDao();
            if (null != userProfileDao) {
                // Builds a quoted, comma-separated list: the keys a and b's give 'a','b''s'.
                // String.valueOf turns a null key into the text null.
                String keys = "";
                for (int i = 0, length = keyArray.length; i < length; i++) {
                    // quotes are doubled so a key cannot break out of the SQL literal
                    keys += "'" + String.valueOf(keyArray[i]).replace("'", "''") + "',";
                }
                // Drops the trailing comma the loop leaves after the last key.
                if (!keys.equals("")) {
                    keys = keys.substring(0, keys.length() - 1);
                }
                userProfileDao.executeRaw("delete from user_profile where key in(" + keys + ")");
            }
        } catch (Throwable throwable) {
        } finally {
            if (helper != null && !(context instanceof BaseActivity)) {
                OpenHelperManager.removeInstanceFlag(context);
                OpenHelperManager.releaseHelper();
            }
        }
    }

    /**
     * Deletes every row in user_profile, because the DeleteBuilder carries no WHERE clause.
     */
    public static synchronized void removeAll(Context context) {
        UserDatabaseHelper helper = null;
        try {
            helper = OpenHelperManager.getHelper(context, UserDatabaseHelper.class);
            if (null == helper) {
                return;
            }

            Dao<UserProfileTable, Integer> userProfileDao = helper.getUserProfileDao();
            if (null != userProfileDao) {
                DeleteBuilder<UserProfileTable, Integer> deleteBuilder = userProfileDao.deleteBuilder();
                deleteBuilder.delete();
            }
        } catch (Throwable throwable) {
        } finally {
            if (helper != null && !(context instanceof BaseActivity)) {
                OpenHelperManager.removeInstanceFlag(context);
                OpenHelperManager.releaseHelper();
            }
        }
    }

}
