/*
 * Static helpers over the user database that ORMLite manages through a BaseUserDatabaseHelper,
 * which getHelper obtains from YxyUserDatabaseUtil. Each generic operation finds a DAO first in
 * the helper's cache, keyed by the entity's simple class name, then through helper.getDao, and
 * puts it back in that cache. Callers shape the SQL by passing a WhereUpdateListener, which fills
 * the Where clause and may also adjust the query or update builder. Writes and deletes run under
 * one shared lock. Most methods catch every Throwable and fall back to false, 0 or null.
 */
package com.garritro.lib.db;

import android.content.Context;

import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil;
import com.garritro.lib.db.table.AlertBoxInfo;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public class UserDatabaseUtil {

    private static final String TAG = UserDatabaseUtil.class.getSimpleName();

    /**
     * Shared monitor for createOrUpdateData, createOrUpdateListData, delete and update, so their
     * DAO caching and writes never interleave; query and getDao do not take it.
     */
    private static final Object insertLock = new Object();

    /**
     * Returns true when a row with the same id already exists, and then leaves it untouched;
     * otherwise it stores vo and returns false. When there is no helper or an error occurs, it
     * also returns false.
     */
    public static <T extends BaseUserDatabaseHelper> boolean checkAndSaveHomeAlertBoxBean(Context context, AlertBoxInfo vo) {
        boolean flag = false;
        try {
            T helper = getHelper();
            if (helper != null) {
                Dao<AlertBoxInfo, String> dao = helper.getAlertBoxDao();
                QueryBuilder<AlertBoxInfo, String> queryBuilder = dao.queryBuilder();
                queryBuilder.where().eq("id", vo.getId());
                List<AlertBoxInfo> list = queryBuilder.query();
                if (list != null && list.size() > 0) {
                    flag = true;
                } else {
                    dao.createOrUpdate(vo);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, "checkAndSaveHomeAlertBoxBean result[" + flag + "]");
        return flag;
    }

    /**
     * 检测是否收到来自服务端的重复消息
     *
     * @return true：已经接收过
     */
    public static <T extends BaseUserDatabaseHelper> boolean checkAndSavePushBean(Context context, PushUtil.PushBean vo) {
        // A push counts as a repeat only when both its t and its id match a stored row; a new one
        // is written so that its next delivery is caught.
        boolean flag = false;
        try {
            final T helper = getHelper();
            if (helper != null) {
                Dao<PushUtil.PushBean, String> dao = helper.getPushHistoryDao();
                QueryBuilder<PushUtil.PushBean, String> queryBuilder = dao.queryBuilder();
                Where<PushUtil.PushBean, String> where = queryBuilder.where();
                where.eq("t", vo.t);
                where.and();
                where.eq("id", vo.id);
                List<PushUtil.PushBean> list = queryBuilder.query();
                if (list != null && list.size() > 0) {
                    flag = true;
                } else {
                    dao.createOrUpdate(vo);
                }
                //只保留3天的消息记录
                DeleteBuilder<PushUtil.PushBean, String> deleteBuilder = dao.deleteBuilder();
                // Pruning runs on every call, duplicate or not: 3*24*3600*1000L is 259,200,000 ms,
                // so rows whose local_ts is older than now minus three days are removed.
                deleteBuilder.where().lt("local_ts", DateTimeUtil.getCurrentTimestamp() - 3 * 24 * 3600 * 1000L);
                deleteBuilder.delete();
            }
        } catch (Throwable e) {
            // flag keeps the value it held when the error hit, so a failure during pruning still
            // reports a duplicate that was already found.
            LogUtil.e(TAG, "checkAndSavePushBean e[" + e + "]");
        }
        LogUtil.i(TAG, "checkAndSavePushBean result[" + flag + "]");
        return flag;
    }

    /**
     * Upserts a single entity through the DAO for its runtime class; null input is ignored.
     */
    public static <T extends BaseUserDatabaseHelper, E> void createOrUpdateData(E data) {
        if (data == null)
            return;
        // This throw sits outside the try, so the caller receives it instead of having it
        // swallowed below.
        if (data instanceof List || data instanceof Map) {
            throw new RuntimeException("data can not be list or map");
        }
        try {
            T helper = getHelper();
            if (helper != null) {
                Class clazz = data.getClass();
                Dao<E, String> dao = helper.getDaoByKey(clazz.getSimpleName());
                if (dao == null) {
                    dao = helper.getDao(clazz);
                }
                if (dao != null) {
                    synchronized (insertLock) {
                        helper.putDao(clazz.getSimpleName(), dao);
                        dao.createOrUpdate(data);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The DAO is chosen from the first element's class, so every element is written through that
     * one DAO. The whole loop holds the lock, and an exception stops at the failing element and
     * keeps the rows written before it.
     */
    public static <T extends BaseUserDatabaseHelper, E> void createOrUpdateListData(List<E> datalist) {
        if (datalist == null || Util.getCount(datalist) == 0)
            return;
        try {
            T helper = getHelper();
            if (helper != null) {
                Class clazz = datalist.get(0).getClass();
                Dao<E, String> dao = helper.getDaoByKey(clazz.getSimpleName());
                if (dao == null) {
                    dao = helper.getDao(clazz);
                }
                if (dao != null) {
                    synchronized (insertLock) {
                        helper.putDao(clazz.getSimpleName(), dao);
                        for (E e : datalist) {
                            dao.createOrUpdate(e);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * With a null listener, or a listener that adds no condition, the DeleteBuilder has no where
     * and deletes every row of the table.
     */
    public static <T extends BaseUserDatabaseHelper, E> void delete(Class<E> clazz, WhereUpdateListener<E, String> listener) {
        try {
            T helper = getHelper();
            if (helper != null) {
                Dao<E, String> dao = helper.getDaoByKey(clazz.getSimpleName());
                if (dao == null) {
                    dao = helper.getDao(clazz);
                }
                if (dao != null) {
                    synchronized (insertLock) {
                        helper.putDao(clazz.getSimpleName(), dao);
                        DeleteBuilder<E, String> deleteBuilder = dao.deleteBuilder();
                        if (listener != null) {
                            Where<E, String> where = deleteBuilder.where();
                            listener.updateWhere(where);
                        }
                        deleteBuilder.delete();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other helpers this one lets SQLException escape, returns null for a null class,
     * and casts the DAO to whatever DAO type the caller expects.
     */
    public static <D extends Dao<T, ?>, T, H extends BaseUserDatabaseHelper> D getDao(Class<T> clazz) throws SQLException {
        Dao<T, String> dao = null;
        if (clazz != null) {
            BaseUserDatabaseHelper helper = getHelper();
            dao = helper.getDaoByKey(clazz.getSimpleName());
            if (dao == null) {
                dao = helper.getDao(clazz);
            }
            if (dao != null) {
                helper.putDao(clazz.getSimpleName(), dao);
            }
        }
        return (D) dao;
    }

    /**
     * Returns null, not an empty list, when there is no helper or DAO or when the query fails; a
     * null listener returns all rows.
     */
    public static <T extends BaseUserDatabaseHelper, E> List<E> query(Class<E> clazz, WhereUpdateListener<E, String> listener) {
        try {
            T helper = getHelper();
            if (helper != null) {
                Dao<E, String> dao = helper.getDaoByKey(clazz.getSimpleName());
                if (dao == null) {
                    dao = helper.getDao(clazz);
                }
                if (dao != null) {
                    helper.putDao(clazz.getSimpleName(), dao);
                    QueryBuilder<E, String> queryBuilder = dao.queryBuilder();
                    if (listener != null) {
                        Where<E, String> where = queryBuilder.where();
                        listener.updateWhere(where);
                        // ORMLite renders a Where that has no condition as "empty where clause";
                        // clearing it lets the query run with no WHERE and return every row.
                        if (where.toString().equals("empty where clause")) {
                            queryBuilder.setWhere(null);
                        }
                        // Runs after the where has been settled, so the listener can add ordering
                        // or limits on top of it.
                        listener.updateQueryBuilder(queryBuilder);
                    }
                    return queryBuilder.query();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 关闭数据库连接释放资源
     */
    public static void releaseAllHelper() {
        // getHelper is called twice, so the helper that gets released is whatever the second call
        // returns.
        if (getHelper() != null) {
            getHelper().releaseHelper();
        }
    }

    /**
     * Returns the number of rows updateBuilder changed, or 0 when there is no helper or DAO or
     * when it fails. The listener sets both the filter and, through updateBuilder, the columns to
     * change.
     */
    public static <T extends BaseUserDatabaseHelper, E> int update(Class<E> clazz, WhereUpdateListener<E, String> listener) {
        int count = 0;
        try {
            T helper = getHelper();
            if (helper != null) {
                Dao<E, String> dao = helper.getDaoByKey(clazz.getSimpleName());
                if (dao == null) {
                    dao = helper.getDao(clazz);
                }
                if (dao != null) {
                    synchronized (insertLock) {
                        helper.putDao(clazz.getSimpleName(), dao);
                        UpdateBuilder<E, String> updateBuilder = dao.updateBuilder();
                        if (listener != null) {
                            Where<E, String> where = updateBuilder.where();
                            listener.updateWhere(where);
                            listener.updateBuilder(updateBuilder);
                        }
                        count = updateBuilder.update();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Unchecked generic return, so each caller binds T to whatever helper subtype it declares.
     */
    public static <T extends BaseUserDatabaseHelper> T getHelper() {
        return YxyUserDatabaseUtil.getHelper();
    }

    /**
     * Only updateWhere must be implemented; the builder hooks default to doing nothing.
     */
    public interface WhereUpdateListener<T, D> {
        void updateWhere(Where<T, D> where) throws SQLException;

        default void updateBuilder(UpdateBuilder<T, D> builder) throws SQLException {
        }

        default void updateQueryBuilder(QueryBuilder<T, D> builder) {
        }
    }
}
