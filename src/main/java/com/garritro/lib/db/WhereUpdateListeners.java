/*
 * Three static hooks named after WhereUpdateListener's callbacks. Each has an empty body, so a
 * call neither invokes the listener nor changes the builder or where it is given.
 */
package com.garritro.lib.db;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

/**
 * WhereUpdateListener 的空实现
 */
public final class WhereUpdateListeners<T,D> {

    public static void notifyUpdateBuilder(UserDatabaseUtil.WhereUpdateListener listener, UpdateBuilder builder) throws SQLException {
    }

    public static void notifyQueryBuilder(UserDatabaseUtil.WhereUpdateListener listener, QueryBuilder builder) {
    }

    public static void notifyWhere(UserDatabaseUtil.WhereUpdateListener listener, Where where) throws SQLException {
    }
}
