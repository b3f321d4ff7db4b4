/*
 * Hands out the shared database through DatabaseManager. It returns null when no context resolves,
 * and calls openDatabase a second time if the first result is null or closed.
 */
package com.obtaren.track;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbAccess {

	public static SQLiteDatabase getDatabase(Context context) {
		Context mContext = ContextHolder.resolveContext(context);
		if (mContext == null) {
			return null;
		}
		SQLiteDatabase mDatabase = DatabaseManager.getInstance(mContext).openDatabase();
		if (mDatabase == null || !mDatabase.isOpen()) {
			mDatabase = DatabaseManager.getInstance(mContext).openDatabase();
		}
		return mDatabase;
	}

}
