/*
 * Shares one writable SQLite database among callers by counting references. openDatabase fetches
 * it from DatabaseHelper only when the count goes from zero to one. closeDatabase closes it only
 * when the count drops back to zero, so each openDatabase call needs exactly one matching
 * closeDatabase.
 */
package com.obtaren.track;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {

    private static Context appContext;
    private SQLiteDatabase database = null;
    private AtomicInteger refCount = new AtomicInteger();

    private static class SingletonHolder {
        private static final DatabaseManager instance = new DatabaseManager();
    }

    /**
     * Every call replaces the shared static context, and the database is opened with whichever
     * context was stored last.
     */
    public synchronized static DatabaseManager getInstance(Context context) {
        appContext = ContextHolder.resolveContext(context);
        return SingletonHolder.instance;
    }

    public synchronized void closeDatabase() {
        try {
            if (refCount.decrementAndGet() == 0) {
                StreamCloser.close(database);
            }
        } catch (Throwable t) {
        }
    }

    public synchronized SQLiteDatabase openDatabase() {
        try {
            if (refCount.incrementAndGet() == 1) {
                database = DatabaseHelper.getInstance(appContext).getWritableDatabase();
            }
        } catch (Throwable t) {
        }
        return database;
    }

}
