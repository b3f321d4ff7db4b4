package com.garritro.babyhealth.biz.mine.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garritro.lib.db.SQLiteAssetHelper;

/**
 * Helper for the "city" database at version 1. Every call goes through one cached writable handle
 * that is opened on first use.
 */
public class LocationDbAdapter extends SQLiteAssetHelper {

    private static final String TAG = LocationDbAdapter.class.getSimpleName();

    private static final String DB_NAME = "city";

    private static final int DB_VERSION = 1;

    private SQLiteDatabase database;

    public LocationDbAdapter(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private void openWritableDatabase() {
        database = super.getWritableDatabase();
    }

    /**
     * Returns the open database, reopening it if it was closed.
     */
    public synchronized SQLiteDatabase getDatabase() {
        // A handle closed by close() or elsewhere is replaced here, so calls made after close()
        // still get an open database.
        if (null == database || !database.isOpen()) {
            openWritableDatabase();
        }
        return database;
    }

    /**
     * Inserts a row into the given table.
     *
     * @return rowId or -1 if failed
     */
    public long insertRow(String tableName, String nullColumnHack, ContentValues initialValues) {
        return getDatabase().insert(tableName, nullColumnHack, initialValues);
    }

    /**
     * Runs a raw query.
     *
     * @return Cursor
     */
    public Cursor queryRaw(String sql, String[] selectionArgs) {
        return getDatabase().rawQuery(sql, selectionArgs);
    }

    /**
     * Closes only the cached handle. It does nothing if no call has opened the database yet,
     * because the field stays null until then.
     */
    @Override
    public void close() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * Executes a single SQL statement.
     */
    public void execSql(String sql) {
        getDatabase().execSQL(sql);
    }

    /**
     * Executes a single SQL statement with bind arguments.
     */
    public void execSqlWithArgs(String sql, Object[] bindArgs) {
        getDatabase().execSQL(sql, bindArgs);
    }
}
