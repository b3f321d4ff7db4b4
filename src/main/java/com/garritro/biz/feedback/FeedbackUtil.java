/*
 * Persists and reads feedback messages and keeps a list of open activities, all through static
 * state. Each database method asks UserDatabaseUtil for the shared user helper and its feedback
 * DAO, does nothing when either is null, and catches every Throwable, logging it instead of
 * rethrowing. getFeedbackList pages through messages by timestamp, and the save methods insert or
 * upsert through the DAO. loadFeedbackFromDatabase reads the feedback table directly with raw SQL.
 * addActivity keeps the activity list most-recent-first, so isTopActivityActive only needs to
 * check its head.
 */
package com.garritro.biz.feedback;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garritro.lib.db.BaseUserDatabaseHelper;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.db.table.FeedbackInfo;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.LogUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedbackUtil {

	private static final String TAG = FeedbackUtil.class.getSimpleName();

	/**
	 * Shared by all callers and not synchronized; index 0 holds the most recently added activity.
	 */
	private static List<BaseActivity> activities = new ArrayList<BaseActivity>();

	public static <T extends BaseUserDatabaseHelper> boolean clearMessages(Context context) {
		try {
			LogUtil.i(TAG, "clearMessages");
			BaseUserDatabaseHelper helper = UserDatabaseUtil.getHelper();
			if (helper != null) {
				Dao dao = helper.getFeedbackNewDao();
				if (dao != null) {
					// A DeleteBuilder with no where clause removes every row of the feedback
					// table.
					DeleteBuilder deleteBuilder = dao.deleteBuilder();
					deleteBuilder.delete();
				}
			}

			// Also reached when the helper or DAO is null, so true means no exception was thrown,
			// not that rows were deleted.
			return true;
		} catch (Throwable e) {
			LogUtil.e(TAG, "clearMessages e[" + e + "]");
		}

		return false;
	}

	public static <T extends BaseUserDatabaseHelper> List<FeedbackInfo> getFeedbackList(Context context, long timeStamp, boolean isASC) {
		try {
			LogUtil.i(TAG, "getFeedbackList ts[" + timeStamp + "]");
			BaseUserDatabaseHelper helper = UserDatabaseUtil.getHelper();
			if (helper != null) {
				Dao dao = helper.getFeedbackNewDao();
				if (dao != null) {
					QueryBuilder builder = dao.queryBuilder();
					// Rows are sorted by timestamp in the requested direction before any paging
					// filter applies.
					builder.orderBy("timeStamp", isASC);

					// Zero means no cursor, so the whole table is returned; otherwise only rows
					// strictly after (ascending) or strictly before (descending) the given
					// timestamp are kept, with no row limit.
					if (timeStamp != 0) {
						Where where = builder.where();
						if (isASC) {
							where.gt("timeStamp", timeStamp);
						} else {
							where.lt("timeStamp", timeStamp);
						}
					}

					List<FeedbackInfo> list = builder.query();
					// Descending results are reversed so the caller always gets oldest first; e.g.
					// rows at 10, 20 and 30 with timeStamp 25 and isASC false come back from the
					// query as 20, 10 and are returned as 10, 20.
					if(!isASC) {
						Collections.reverse(list);
					}

					return list;
				}
			}
		} catch (Throwable e) {
			LogUtil.e(TAG, "getFeedbackList e[" + e + "]");
		}

		// Null signals an exception or a missing helper or DAO, unlike an empty list for no
		// matches.
		return null;
	}

    public static List<FeedbackInfo> loadFeedbackFromDatabase() {
		// Returned as built, so callers get an empty list when nothing is read or a read throws.
		List<FeedbackInfo> feedbackInfos = new ArrayList<FeedbackInfo>();
		try {
			SQLiteOpenHelper helper = UserDatabaseUtil.getHelper();
			Cursor cursor = null;
			if(helper != null) {
				SQLiteDatabase database = helper.getReadableDatabase();
				if(database != null) {
					// Reads the table by column name instead of through the DAO; the id and uid
					// columns are read as ints and stored on FeedbackInfo as strings.
					cursor = database.rawQuery("select * from feedback", null);
					if(cursor.getCount() > 0) {
						cursor.moveToFirst();
						// Walks getCount() rows, advancing the cursor once per pass after
						// moveToFirst.
						for(int i = 0; i < cursor.getCount(); i++) {
							int id = cursor.getInt(cursor.getColumnIndex("id"));
							String content = cursor.getString(cursor.getColumnIndex("content"));
							String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
							int sendType = cursor.getInt(cursor.getColumnIndex("sendType"));
							int sendUid = cursor.getInt(cursor.getColumnIndex("sendUid"));
							long timeStamp = cursor.getLong(cursor.getColumnIndex("timeStamp"));
							int toUid = cursor.getInt(cursor.getColumnIndex("toUid"));
							int type = cursor.getInt(cursor.getColumnIndex("type"));
							int uid = cursor.getInt(cursor.getColumnIndex("uid"));

							FeedbackInfo info = new FeedbackInfo();
							info.setId(String.valueOf(id));
							info.setContent(content);
							info.setCreateTime(createTime);
							info.setSendUid(String.valueOf(sendUid));
							info.setSendType(sendType);
							info.setTimeStamp(timeStamp);
							info.setToUid(String.valueOf(toUid));
							info.setType(type);
							info.setUid(String.valueOf(uid));

							feedbackInfos.add(info);
							cursor.moveToNext();
						}
					}
				}
			}
			cursor.close();
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return feedbackInfos;
	}

	public static boolean isTopActivityActive() {
		// An empty list counts as inactive.
		if (activities.size() == 0) {
			return false;
		} else {
			return !activities.get(0).isPaused();
		}
	}

	public static void removeActivity(BaseActivity act) {
		activities.remove(act);
	}

	public static void addActivity(BaseActivity act) {
		// Duplicates are ignored, so re-adding an activity keeps its old position instead of
		// moving it to the front.
		if (!activities.contains(act)) {
			activities.add(0, act);
		}
	}

	public static <T extends BaseUserDatabaseHelper> void saveMessage(Context context, FeedbackInfo message, boolean isUpdate) {
		try {
			if (message != null) {
				LogUtil.i(TAG, "saveMessage message[" + message + "]");
				BaseUserDatabaseHelper helper = UserDatabaseUtil.getHelper();
				if (helper != null) {
					Dao dao = helper.getFeedbackNewDao();
					if (dao != null) {
						// With isUpdate, a row with the same id is overwritten; otherwise an
						// existing row is left untouched and only a new id is inserted.
						if (isUpdate) {
							dao.createOrUpdate(message);
						} else {
							dao.createIfNotExists(message);
						}
					}
				}
			}
		} catch (Throwable e) {
			LogUtil.e(TAG, "saveMessage e[" + e + "]");
		}
	}

	public static <T extends BaseUserDatabaseHelper> boolean saveMessages(Context context, List<FeedbackInfo> messages,
			boolean isUpdate) {
		try {
			// Null or empty input skips the database and still returns true; false comes only from
			// an exception, which can leave earlier messages already saved.
			if (messages != null && messages.size() > 0) {
				LogUtil.i(TAG, "saveMessage message[" + messages + "]");
				BaseUserDatabaseHelper helper = UserDatabaseUtil.getHelper();
				if (helper != null) {
					Dao dao = helper.getFeedbackNewDao();
					if (dao != null) {
						for (FeedbackInfo message : messages) {
							if (isUpdate) {
								dao.createOrUpdate(message);
							} else {
								dao.createIfNotExists(message);
							}
						}
					}
				}
			}

			return true;
		} catch (Throwable e) {
			LogUtil.e(TAG, "saveMessage e[" + e + "]");
		}

		return false;
	}
}
