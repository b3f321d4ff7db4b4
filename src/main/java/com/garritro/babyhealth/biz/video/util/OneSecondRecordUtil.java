/*
 * Keeps one-second diary records in the local ORMLite multimedia table. Every query, update and
 * delete matches rows on the formatted itemTime column plus the current baby filter from
 * DayLogUtil, so one child's records never touch another's. The status column tracks progress:
 * addRecord writes 1, the upload service writes 0 on success and 5 on failure, and
 * getUnfinishedRecords returns every row whose status is not 0. Database errors are caught and
 * printed, so callers get false, null or no change instead of an exception.
 */
package com.garritro.babyhealth.biz.video.util;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.db.UserDatabaseHelper;
import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.List;

/**
 * 一秒日记录本地记录辅助类
 */
public class OneSecondRecordUtil {

	private static final String TAG = "OneSecondRecordUtil";

	/**
	 * 新增记录
	 * @param context
	 * @param photoVideoBean
	 * @return
	 */
	public static boolean addRecord(Context context, PhotoVideoBean photoVideoBean) {
		// New rows start with status 1 and belong to the current child. The video's filtered file
		// is stored as localPath only when it is non-empty.
		final MultimediaData multimediaData = new MultimediaData(photoVideoBean.getTimestamp(), photoVideoBean.getType(), photoVideoBean.getPath());
		multimediaData.setBabyId(UserInforUtil.getCurChildId());
		multimediaData.setStatus(1);
		if (!TextUtils.isEmpty(photoVideoBean.getKey())) {
			multimediaData.setMeta(photoVideoBean.getKey());
		}
		multimediaData.setItemTime(APIUtils.getDaylogTimeFormat(photoVideoBean.getTimestamp()));
		if (!TextUtils.isEmpty(photoVideoBean.getFiltered()) && HybridImageVideoUtil.isTypeVideo(photoVideoBean.getType())) {
			multimediaData.setLocalPath(photoVideoBean.getFiltered());
		}
		return addOrUpdateRecord(context, multimediaData);
	}

	/**
	 * 新增或更改一条记录
	 * @param context
	 * @param multimediaData
	 * @return
	 */
	public static boolean addOrUpdateRecord(Context context, MultimediaData multimediaData) {
		if (context == null) {
			return false;
		}
		// With no helper or DAO nothing is written and the method returns false.
		UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
		if (helper != null) {
			Dao<MultimediaData, Integer> dao = helper.getMultimediaDao();
			if (dao != null) {
				try {
					QueryBuilder<MultimediaData, Integer> queryBuilder = dao.queryBuilder();
					Where where = queryBuilder.where();
					where.eq("itemTime", multimediaData.getItemTime());
					//添加babyId为查询条件
					DayLogUtil.addBabyIdFilter(where);
					LogUtil.d(TAG, "addRecordItem where : " + where.getStatement());
					List<MultimediaData> list = queryBuilder.query();
					// Example: a second add for the same itemTime and child finds the existing row
					// and overwrites its columns instead of inserting a duplicate.
					boolean exist = Util.getCount(list) > 0;
					if (exist) {
						// The update sets every listed column, including empty ones, unlike
						// updateRecord, which keeps an existing cover when the new one is empty.
						UpdateBuilder<MultimediaData, Integer> update = dao.updateBuilder();
						update.updateColumnValue("url", multimediaData.getUrl());
						update.updateColumnValue("coverPicUrl", multimediaData.getCoverPicUrl());
						update.updateColumnValue("meta", multimediaData.getMeta());
						update.updateColumnValue("itemTime", multimediaData.getItemTime());
						update.updateColumnValue("resourceType", multimediaData.getResourceType());
						update.updateColumnValue("localPath", multimediaData.getLocalPath());
						update.updateColumnValue("status", multimediaData.getStatus());
						Where updateWhere = update.where();
						updateWhere.eq("itemTime", multimediaData.getItemTime());
						//添加babyId为查询条件
						DayLogUtil.addBabyIdFilter(updateWhere);
						update.update();
					}
					// Because of the short-circuit, create runs only when no row exists. The
					// method returns true only for a fresh insert; an update or a failed insert
					// returns false.
					return !exist && dao.create(multimediaData) > 0;
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/**
	 * 根据时间删除记录
	 * @param context
	 * @param timestamp
	 */
	public static void deleteRecordByTime(Context context, long timestamp) {
		if (context == null) {
			return;
		}
		UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
		if (helper != null) {
			Dao<MultimediaData, Integer> dao = helper.getMultimediaDao();
			if (dao != null) {
				try {
					// The timestamp is turned into itemTime with DateTimeUtil.format, and rows for
					// that time and child are removed; if none match, nothing happens.
					DeleteBuilder<MultimediaData, Integer> deleteBuilder = dao.deleteBuilder();
					Where<MultimediaData, Integer> where = deleteBuilder.where();
					where.eq("itemTime", DateTimeUtil.format(timestamp));
					//添加babyId为查询条件
					DayLogUtil.addBabyIdFilter(where);
					deleteBuilder.delete();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 获取未完成的记录项
	 * @return
	 */
	public static List<MultimediaData> getUnfinishedRecords() {
		UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
		if (helper != null) {
			Dao<MultimediaData, Integer> dao = helper.getMultimediaDao();
			if (dao != null) {
				try {
					QueryBuilder<MultimediaData, Integer> queryBuilder = dao.queryBuilder();
					// Status 0 means finished, so rows with any other status, including 1 from
					// addRecord and 5 after a failure, come back as unfinished.
					Where<MultimediaData, Integer> where = queryBuilder.where();
					where.ne("status", 0);
					//添加babyId为查询条件
					DayLogUtil.addBabyIdFilter(where);
					List<MultimediaData> multimediaDataList = queryBuilder.query();
					if (Util.getCount(multimediaDataList) > 0) {
						for (MultimediaData item : multimediaDataList) {
							// Column values are copied into the bean fields so each row can go
							// straight to OneSecUploadService.uploadItem; the status becomes the
							// delete flag.
							item.setIsDel(item.getStatus());
							item.setPath(item.getUrl());
							item.setCover(item.getCoverPicUrl());
							item.setType(item.getResourceType());
							item.setTimestamp(item.getRecordDate());
							item.setKey(item.getMeta());
						}
					}
					return multimediaDataList;
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
		// Null means the helper or DAO was missing or the query failed; an empty list means
		// nothing is unfinished.
		return null;
	}

	/**
	 * 更新记录
	 * @param context
	 * @param multimediaData
	 */
	public static void updateRecord(Context context, MultimediaData multimediaData) {
		if (context == null) {
			return;
		}
		UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
		if (helper != null) {
			Dao<MultimediaData, Integer> dao = helper.getMultimediaDao();
			if (dao != null) {
				try {
					// Only url, status and a non-empty cover are changed. No row is created when
					// none matches itemTime for the current child.
					UpdateBuilder<MultimediaData, Integer> update = dao.updateBuilder();
					update.updateColumnValue("url", multimediaData.getUrl());
					if (!TextUtils.isEmpty(multimediaData.getCoverPicUrl())) {
						update.updateColumnValue("coverPicUrl", multimediaData.getCoverPicUrl());
					}
					update.updateColumnValue("status", multimediaData.getStatus());
					Where where = update.where();
					where.eq("itemTime", multimediaData.getItemTime());
					//添加babyId为查询条件
					DayLogUtil.addBabyIdFilter(where);
					LogUtil.d(TAG, "updateRecordItem where : " + where.getStatement());
					update.update();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	}
}
