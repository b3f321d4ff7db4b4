/*
 * Stores tracking records and usage events in SQLite and reads them back in batches sized for
 * upload. Methods get the database through DbAccess and most release it with
 * DatabaseManager.closeDatabase in a finally block, so the reference count stays balanced. Payload
 * columns are encrypted with DeviceIdManager on insert and decrypted on read. Exceptions are
 * caught and turned into empty results, null or no action. Readers stop near 90% of a size limit
 * and set DataUploader.hasMoreData, and the static pendingKeys list carries keys from loadEvents
 * to deletePendingKeys.
 */
package com.obtaren.track;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventStore {
    private Context context;
    /**
     * A plain list shared by every caller; it stays null until loadEvents first runs, and
     * deletePendingKeys empties it only after all of its deletes succeed.
     */
    public  static List<String> pendingKeys;

    private static class SingletonHolder {
        private static EventStore instance = new EventStore();
    }

    public static EventStore getInstance(Context context) {
        // Each call overwrites the context held by the single shared instance.
        SingletonHolder.instance.context = ContextHolder.resolveContext(context);
        return SingletonHolder.instance;
    }

    private EventStore() {
    }

    public void clearRecords() {
        try {
            SQLiteDatabase db = DbAccess.getDatabase(context);
            if (db == null) return;
            db.delete(StringDecoder.decode(""), null, null);
        } catch (Throwable t) {
        }finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    /**
     * Deletes one row for each non-empty key by appending the key to a decoded where-clause
     * prefix. If any delete throws, clear is skipped and every key stays pending for the next
     * call.
     */
    public void deletePendingKeys() {
        if (pendingKeys == null) return;
        try {
            SQLiteDatabase db = DbAccess.getDatabase(context);
            if (db == null) return;
            for (int i = 0; i < pendingKeys.size(); i++) {
                String key = pendingKeys.get(i);
                if (!TextUtils.isEmpty(key)) {
                    db.delete(StringDecoder.decode(""), StringDecoder.decode("") + key, null);
                }
            }
            pendingKeys.clear();
        } catch (Throwable t) {
        }finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    /**
     * Reads the rows matching a decoded selection, decrypts each payload and keeps a running byte
     * total in a decoded charset. Empty decrypted payloads add nothing. A payload whose bytes are
     * counted but which fails to parse as JSON is skipped, yet its bytes still count. The ids of
     * the rows added are then marked with status 3.
     */
    public JSONArray loadRecordJson(long sizeLimit) {
        JSONArray arr = new JSONArray();
        Cursor cs = null;
        try {
            SQLiteDatabase db = DbAccess.getDatabase(context);
            if (db == null) return arr;
            cs = db.query(StringDecoder.decode(""), null, StringDecoder.decode(""), null, null, null, null);
            if (cs == null) return arr;
            List<Integer> ids = new CopyOnWriteArrayList<>();
            long totalSize = 0L;
            while (cs.moveToNext()) {
                try {
                    String data = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                    data = DeviceIdManager.decryptString(context, data);
                    if (!TextUtils.isEmpty(data)) {
                        totalSize += data.getBytes(StringDecoder.decode("")).length;
                        //数据总大小不超过预上传大小的90%时才加入
                        if (totalSize <= sizeLimit * 9 / 10) {
                            arr.put(new JSONObject(data));
                            ids.add(cs.getInt(cs.getColumnIndex(StringDecoder.decode(""))));
                            continue;
                        }
                        DataUploader.hasMoreData = true;
                    }
                } catch (JSONException e) {
                }
            }
            if (ids.size() > 0) {
                // 3 is also the selection argument deleteEvents(false) deletes by.
                updateStatus(db, ids, 3);
            }
        } catch (Throwable t) {
        }finally {
            StreamCloser.close(cs);
            DatabaseManager.getInstance(context).closeDatabase();
        }
        return arr;
    }

    /**
     * Puts the current time and the encrypted data, and inserts only when both entries are present
     * in cv.
     */
    public void insertRecord(String data) {
        try {
            if (TextUtils.isEmpty(data)) return;
            SQLiteDatabase db = DbAccess.getDatabase(context);
            if (db == null) return;
            ContentValues cv = new ContentValues();
            cv.put(StringDecoder.decode(""), System.currentTimeMillis());
            cv.put(StringDecoder.decode(""), DeviceIdManager.encryptString(context, data));
            if (cv.size() > 1) {
                db.insert(StringDecoder.decode(""), null, cv);
            }
        } catch (Throwable t) {
        }finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    /**
     * The size check runs before each row, so the row that crosses the limit is still read. With
     * limited 100 and rows of 60 characters, two rows are read (checks see 0 and 60), and the
     * third check sees 120, sets hasMoreData and stops.
     */
    public List<AppUsageInfo.UsageRecord> loadEvents(long limited) {
        Cursor cs = null;
        try {
            SQLiteDatabase db = DbAccess.getDatabase(context);
            if (db == null) return null;
            cs = db.query(StringDecoder.decode(""), null, null, null, null, null, null);

            //处理数据
            List<AppUsageInfo.UsageRecord> list = new ArrayList<>();
            if(pendingKeys==null){
                pendingKeys= new ArrayList<>();
            }
            int tempSize = 0;
            while (cs.moveToNext()) {
                if (tempSize > limited) {
                    DataUploader.hasMoreData = true;
                    break;
                }
                String key = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                if (key != null && !"".equals(key)) {
                    // The key is added before the payload is parsed, so a row whose data then
                    // fails leaves its key in pendingKeys even though the whole call returns null.
                    pendingKeys.add(key);
                }
                String data = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                data = DeviceIdManager.decryptString(context, data);
                // A null decrypted payload throws here, which discards the list and makes the
                // method return null.
                tempSize = tempSize + data.length();
                JSONObject jsonObject = new JSONObject(data);
                AppUsageInfo.UsageRecord obj = AppUsageInfo.UsageRecord.fromJson(jsonObject);
                if (obj != null) {
                    list.add(obj);
                }
            }
            return list;
        } catch (Throwable t) {
        }finally {
            StreamCloser.close(cs);
            DatabaseManager.getInstance(context).closeDatabase();
        }
        return null;
    }

    /**
     * Builds one JSON object per row, in the order given by a decoded order clause. Each object
     * holds the key, index, decrypted data, name and properties, the status, and a nested object
     * of device fields. Each added row is then updated by its id. Rows with an empty key are
     * skipped before any update but still advance count.
     */
    public JSONArray loadPendingJson( long sizeLimit){
        int baseNum = 10;
        SQLiteDatabase db = null;
        Cursor cs = null;
        int times =0;
        JSONArray groupByArr = new JSONArray();
        try {
            db = DbAccess.getDatabase(context);
            if (db == null) return groupByArr;
            cs = db.query(StringDecoder.decode(""), null, null, null, null, null, null, StringDecoder.decode(""));
            JSONObject obj;
            int count = 0;//用于计数分批
            while (cs.moveToNext()) {
                count++;
                // times is checked at the top of the following row, so the tenth row with empty
                // data is still added and the loop ends on the eleventh.
                if(times >= baseNum) {//解密失败的次数达到baseNum时停止读取
                    break;
                }
                obj = new JSONObject();
                String key = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                if (TextUtils.isEmpty(key) || "".equals(key)) continue;
                JsonUtils.putValidValue(context, obj, StringDecoder.decode(""), key, ConstKeys.EVENT_KEY);
                int id = cs.getInt(cs.getColumnIndexOrThrow(StringDecoder.decode("")));

                cs.getString(cs.getColumnIndex(StringDecoder.decode("")));

                String eventIndex = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                JsonUtils.putValidValue(context, obj, StringDecoder.decode(""), eventIndex, ConstKeys.EVENT_INDEX);
                String data = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                data = DeviceIdManager.decryptString(context, data);
                if (TextUtils.isEmpty(data)) times++;
                JsonUtils.putValidValue(context, obj, StringDecoder.decode(""), data, ConstKeys.EVENT_DATA);

                String eventName = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                eventName = DeviceIdManager.decryptString(context, eventName);
                JsonUtils.putValidValue(context, obj, StringDecoder.decode(""), eventName, ConstKeys.EVENT_NAME);
                String properties = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                properties = DeviceIdManager.decryptString(context, properties);
                JsonUtils.putValidValue(context, obj, StringDecoder.decode(""), properties, ConstKeys.EVENT_PROPERTIES);
                String status = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                JsonUtils.putValidValue(context, obj, StringDecoder.decode(""), status, ConstKeys.EVENT_STATUS);

                JSONObject aps = new JSONObject();
                String osv = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                JsonUtils.putValidValue(context, aps, StringDecoder.decode(""), osv, ConstKeys.APS_OSV);
                String app = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                JsonUtils.putValidValue(context, aps, StringDecoder.decode(""), app, ConstKeys.APS_APP);
                String device = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                JsonUtils.putValidValue(context, aps, StringDecoder.decode(""), device, ConstKeys.APS_DEVICE);
                // The device fields go into their own object, nested under a decoded key of the
                // row object.
                obj.put(StringDecoder.decode(""), aps);


                // On the 800th counted row, count/800 is 1 and count resets to 0, so the next
                // check comes 800 rows later. If the array serialized so far has reached the
                // limit, that row is neither added nor updated.
                if (count / 800 > 0 ) {//每读取800条检查一次数据大小
                    count = count % 800;
                    byte[] bytes = String.valueOf(groupByArr).getBytes(StringDecoder.decode(""));
                    //如果数据大小达到预上传大小的90%,停止继续读取数据库
                    if (bytes.length >= (sizeLimit * 9 / 10)) {
                        DataUploader.hasMoreData = true;
                        break;
                    }
                    groupByArr.put(obj);
                    ContentValues cv = new ContentValues();
                    cv.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    db.update(StringDecoder.decode(""), cv, StringDecoder.decode(""), new String[]{String.valueOf(id)});
                } else {
                    groupByArr.put(obj);
                    ContentValues cv = new ContentValues();
                    cv.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    db.update(StringDecoder.decode(""), cv, StringDecoder.decode(""), new String[]{String.valueOf(id)});
                }

            }
        } catch (Throwable t) {
        }finally {
            StreamCloser.close(cs);
            DatabaseManager.getInstance(context).closeDatabase();
        }
        return groupByArr;
    }

    /**
     * Each row's data column holds an encrypted JSON array, and each decrypted array becomes one
     * element of the result; rows are not updated. Reading stops at the first row that decrypts
     * empty, equals a decoded marker ignoring case, or parses to an empty array. A row that is not
     * valid JSON makes the whole call return null.
     */
    public JSONArray loadJsonArrays(long sizeLimit) {
        int baseNum = 10;
        SQLiteDatabase db = null;
        JSONArray groupByArr = new JSONArray();
        Cursor cs = null;
        try {
            db = DbAccess.getDatabase(context);
            if (db == null) return groupByArr;
            cs = db.query(StringDecoder.decode(""), null, null, null, null, null, null, StringDecoder.decode(""));
            int count = 0;
            int times = 0;
            while (cs.moveToNext()) {
                count++;
                if(times >= baseNum) {//原始数据为空的次数达到baseNum时停止读取
                    break;
                }
                String data = cs.getString(cs.getColumnIndex(StringDecoder.decode("")));
                if(TextUtils.isEmpty(data)) times++;
                data = DeviceIdManager.decryptString(context, data);
                if(TextUtils.isEmpty(data) || StringDecoder.decode("").equalsIgnoreCase(data)){
                    break;
                }else {
                    JSONArray dataArr = new JSONArray(data);
                    if(dataArr.length()<1) break;
                    // Same batching as loadPendingJson but every 300 rows. On row 300 count resets
                    // to 0, and if the array serialized so far reaches 90% of sizeLimit, that row
                    // is dropped and hasMoreData is set.
                    if (count / 300 > 0) {//每读取300条检查一次数据大小
                        count = count % 300;
                        byte[] bytes = String.valueOf(groupByArr).getBytes(StringDecoder.decode(""));
                        //如果数据大小达到预上传大小的90%,停止继续读取数据库
                        if (bytes.length >= (sizeLimit * 9 / 10)) {
                            DataUploader.hasMoreData = true;
                            break;
                        }
                        groupByArr.put(dataArr);
                    } else {
                        groupByArr.put(dataArr);
                    }
                }
            }
            return groupByArr;
        } catch (Throwable e) {
        }finally {
            StreamCloser.close(cs);
            DatabaseManager.getInstance(context).closeDatabase();
        }
        return null;
    }

    /**
     * Passes a null id list, so updateStatus writes status 2 to every row of the table.
     */
    public void  markAllSent() {
        try {
            SQLiteDatabase db = DbAccess.getDatabase(context);
            if (db == null) return;
            updateStatus(db, null, 2);
        } catch (Throwable t) {
        }

    }

    /**
     * Runs one update per id, with the id as the selection argument. A null or empty list instead
     * updates the whole table, so an empty list marks every row, not none.
     */
    private void updateStatus(SQLiteDatabase db, List<Integer> ids, int status) {
        if (ids != null && ids.size() > 0) {
            for (int id : ids) {
                ContentValues cv = new ContentValues();
                cv.put(StringDecoder.decode(""), status);
                db.update(StringDecoder.decode(""), cv, StringDecoder.decode(""), new String[]{String.valueOf(id)});
            }
        } else {
            ContentValues cv = new ContentValues();
            cv.put(StringDecoder.decode(""), status);
            db.update(StringDecoder.decode(""), cv, null, null);
        }

    }

    /**
     * clean removes every row; otherwise only rows matching the decoded selection with argument 3,
     * the status loadRecordJson writes.
     */
    public void deleteEvents(boolean clean) {
        try {
            SQLiteDatabase db = DbAccess.getDatabase(context);
            if (db == null) return;
            if (clean) {
                db.delete(StringDecoder.decode(""), null, null);
            } else {
                db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{String.valueOf(3)});
            }
        } catch (Throwable t) {
        }finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    /**
     * Encrypts the package name, the timestamp as a string and the record's JSON from toJson(true)
     * into three columns. insertOrThrow turns a failed insert into an exception, which the catch
     * absorbs.
     */
    public void insertEvent(AppUsageInfo.UsageRecord record) {
        try {
            if (record == null) return;
            SQLiteDatabase db = DbAccess.getDatabase(context);
            if (db == null) return;
            ContentValues cv = new ContentValues();
            cv.put(StringDecoder.decode(""), DeviceIdManager.encryptString(context, record.packageName));
            cv.put(StringDecoder.decode(""), DeviceIdManager.encryptString(context, String.valueOf(record.timestamp)));
            String recordJson = DeviceIdManager.encryptString(context, record.toJson(true).toString());//插入的时候值需要加密处理，取数据的时候记得解密
            cv.put(StringDecoder.decode(""), recordJson);
            if (cv.size() > 0) {
                db.insertOrThrow(StringDecoder.decode(""), null, cv);
            }
        } catch (Throwable e) {
        }finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    /**
     * isExitDel removes every row; otherwise only rows matching a decoded selection and decoded
     * argument.
     */
    public  void deleteByFlag (boolean isExitDel) {
        SQLiteDatabase db = null;
        try {
            db = DbAccess.getDatabase(context);
            if (db == null) return;
            if(isExitDel) {
                db.delete(StringDecoder.decode(""), null, null);
            }else {
                db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{ StringDecoder.decode("")});
            }
        } catch (Throwable e) {
        }finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    public  void clearTable () {
        SQLiteDatabase db = null;
        try {
            db = DbAccess.getDatabase(context);
            if (db == null) return;
            db.delete(StringDecoder.decode(""), null, null);
        } catch (Throwable e) {
        }finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    /**
     * Needs both time entries in values and returns without inserting if either is missing. A
     * value getAsLong cannot convert unboxes as null and throws, which is caught. The caller's
     * ContentValues is changed in place before the insert.
     */
    public void insertWithDelay(ContentValues values) {
        try {
            if (values == null || values.size() < 1) return;
            SQLiteDatabase db = DbAccess.getDatabase(context);
            if (db == null) return;
            if (!values.containsKey(StringDecoder.decode("")) ||
                    !values.containsKey(StringDecoder.decode("")))
                return;
            long end = values.getAsLong(StringDecoder.decode(""));
            long start = values.getAsLong(StringDecoder.decode(""));
            //时间差小于3秒时,结束时间改为开始时间后5秒
            if (((end - start) < 3000)) {
                values.put(StringDecoder.decode(""), (start + 5000));
            }
            // Every row inserted here gets 1 in a decoded column.
            values.put(StringDecoder.decode(""), 1);
            db.insert(StringDecoder.decode(""), null, values);
        } catch (Throwable e) {
        }finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    /**
     * Inserts the whole list in one transaction so the rows commit together. A thrown exception
     * skips setTransactionSuccessful, so endTransaction rolls back every row. insert itself
     * reports failure by returning -1 rather than throwing, so a single failing row does not
     * cancel the others.
     */
    public void insertRecords(List<JSONObject> list) {
        if (list != null && list.size() >= 1) {
            SQLiteDatabase db = DbAccess.getDatabase(context);
            if (db == null) return;
            try {
                db.beginTransaction();
                for (JSONObject obj : list) {
                    ContentValues cv = new ContentValues();
                    String data = DeviceIdManager.encryptString(context, obj.toString());
                    // When encryption yields an empty string, cv stays empty but is still passed
                    // to insert.
                    if (!TextUtils.isEmpty(data)) {
                        cv.put(StringDecoder.decode(""), data);
                        cv.put(StringDecoder.decode(""), 2);
                    }
                    db.insert(StringDecoder.decode(""), null, cv);
                }
                db.setTransactionSuccessful();
            } catch (Throwable t) {
            }
            db.endTransaction();
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }


}
