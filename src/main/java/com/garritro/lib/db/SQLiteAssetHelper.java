/*
 * Keeps a database file in step with a copy packaged in the app's assets before the platform
 * helper opens it. Both database getters run the copy check first, under the helper's lock. A
 * shared preference keyed by the database name records which version was last copied, so the file
 * is replaced only when it is missing or when the constructor's version exceeds that record.
 */
package com.garritro.lib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garritro.lib.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An SQLite helper for a read-mostly database shipped with the app: on first open (or when the
 * version grows) the file assets/databases/&lt;name&gt; is copied to the app's database folder and
 * opened; onCreate / onUpgrade have nothing to build.
 */
public class SQLiteAssetHelper extends SQLiteOpenHelper {
    private static final String TAG = "SQLiteAssetHelper";
    private static final String ASSET_DIR = "databases";

    private final Context context;
    private final String name;
    private final int version;

    public SQLiteAssetHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        // The application context is kept when there is one, so the helper does not hold on to a
        // short-lived context such as an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        this.version = version;
    }

    private void copyFromAssetsIfNeeded() {
        File db = context.getDatabasePath(name);
        String key = "asset_db_version_" + name;
        int copied = context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getInt(key, 0);
        // With version 3 and a stored 2, the file is copied again. A stored 3 or more with an
        // existing file skips the copy, while a deleted file is copied again whatever number is
        // stored.
        if (db.exists() && copied >= version) {
            return;
        }
        try {
            InputStream in = context.getAssets().open(ASSET_DIR + "/" + name);
            File dir = db.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            OutputStream out = new FileOutputStream(db);
            try {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // The version is recorded only after the copy finished without an exception, so a
            // failed copy is tried again on the next open.
            context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putInt(key, version).apply();
        } catch (Exception e) {
            LogUtil.e(TAG, "copy " + name + " e[" + e + "]");
        }
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        copyFromAssetsIfNeeded();
        return super.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        copyFromAssetsIfNeeded();
        return super.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
