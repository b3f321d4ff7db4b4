package com.garritro.babyhealth.db;

import android.database.sqlite.SQLiteException;

/**
 * Signals the SQLite databases in the "assets" directory couldn't be read.
 */
public class SQLiteAssetException extends SQLiteException {

	/**
	 * A fixed value keeps the serialized form compatible if fields change.
	 */
	private static final long serialVersionUID = -6105830419122413239L;

	public SQLiteAssetException() {
		super();
	}

	public SQLiteAssetException(String error) {
		super(error);
	}
}
