/*
 * Uploads one baby-log record or one prepared API request, first sending any local image files and
 * then posting the matching server request. A record built from a GetDayLog.DayLog is routed by
 * its type to one of the upload* builders, and the server reply goes through handleResult, which
 * updates the local copy, its status and the UploadManager queue. A record built from an
 * APIBaseRequest has its image fields filled from the uploaded urls and is posted as is, and the
 * result is reported by event or broadcast. run() does the image upload; WeakHandler messages then
 * move control to startUpload and, after the reply, to the result step in handleMessages. The
 * flags success, updating and the collected key lists are shared between these steps.
 */
package com.garritro.babyhealth.biz.uploadmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.bgrow.GrowRequest;
import com.garritro.babyhealth.api.bottle.BottleRequest;
import com.garritro.babyhealth.api.bpills.AddUpdatePillReq;
import com.garritro.babyhealth.api.bpills.DeletePillReq;
import com.garritro.babyhealth.api.bpills.PregnancyPillReq;
import com.garritro.babyhealth.api.breastfeed.StraightRequest;
import com.garritro.babyhealth.api.coup.AddCoup;
import com.garritro.babyhealth.api.coup.UpdateCoup;
import com.garritro.babyhealth.api.defecate.DefecateRequest;
import com.garritro.babyhealth.api.fetalmovement.FetalMovementReq;
import com.garritro.babyhealth.api.food.FoodRequest;
import com.garritro.babyhealth.api.gravidagrow.PregnancyGrowReq;
import com.garritro.babyhealth.api.gravidaphotograph.PregnancyPhotoReq;
import com.garritro.babyhealth.api.photograph.PhotographRequest;
import com.garritro.babyhealth.api.sleep.SleepRecord;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.babyhealth.biz.events.DayLogOperateEvent;
import com.garritro.babyhealth.biz.events.FoodTagCheckEvent;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.db.table.AlertBoxInfo;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.UploadResultEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.ConstantsUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * run() only uploads image files; the request, its reply and the result are driven later by
 * handleMessages and the APIBase listener callbacks on this same object.
 */
public class UploadRecordRequest implements Runnable, WeakHandler.MessageListener, APIBase.ResponseListener<APIEmptyResponseData> {

	/**
	 * Result message; its obj is a Boolean when sent by finishUpload and a String error text when
	 * sent by notifyFailure.
	 */
	private static final int MSG_RESULT = 0;

	/**
	 * Sent once every image upload has reported back, or at once when there are no images, to
	 * start startUpload.
	 */
	private static final int MSG_SEND_REQUEST = 1;

	/**
	 * Upload progress, carried in arg1; only sent while uploading for an AddCoup request.
	 */
	private static final int MSG_PROGRESS = 2;

	private Activity activity;

	/**
	 * Built on the activity with this object as listener, so every message sent here ends up in
	 * handleMessages.
	 */
	private WeakHandler handler;

	/**
	 * Exactly one of dayLog and request is set, by the matching constructor, and that choice
	 * selects the record path or the request path everywhere below.
	 */
	private GetDayLog.DayLog dayLog;

	private APIBaseRequest request;

	/**
	 * Files still to upload; stays null when there is nothing to send, and Util.getCount is used
	 * so null counts as zero.
	 */
	private ArrayList<String> localImagePaths;

	/**
	 * Filled by the upload callbacks: upload keys on the record path, server urls on the request
	 * path, in the order the callbacks arrive.
	 */
	private ArrayList<String> uploadedImageUrls;

	/**
	 * Starts true and is cleared by any failed image upload or failed request; startUpload posts
	 * nothing once it is false.
	 */
	private boolean success = true;

	private String shareUrl;

	/**
	 * Digit-only ids taken from the record description by parseDescription; sent only when an
	 * existing record is edited.
	 */
	private String deleteIds;

	/**
	 * Non-digit entries from the record description, joined with commas; sent only on the edit
	 * branch.
	 */
	private String dkeys;

	/**
	 * String id returned by the server for the request path, passed on in the result event or
	 * broadcast.
	 */
	private String strId;

	/**
	 * Set by the builders when the id-only request is chosen, so handleResult deletes the local
	 * record instead of updating it.
	 */
	private boolean updating = false;

	/**
	 * Status the record had before this upload; startUpload overwrites the live status, and
	 * failures restore 3 or set 5 from this value.
	 */
	private int originalStatus = 4;

	/**
	 * Maps an upload key to its server url on the request path, used to swap local image paths for
	 * uploaded urls.
	 */
	private Map<String, String> imageUrls = new HashMap<String, String>();

	/**
	 * Alert box from an AddCoup reply, passed on in the UploadResultEvent.
	 */
	private AlertBoxInfo alertBox;

	/**
	 * Per-child profile flag that records that a record tip has been opened once.
	 */
	private static final String FIRST_TIP_SHOW_KEY = "first_tip_show";

	private static final String FIRST_NO_TIP_KEY = "first_no_tip";

	/**
	 * Read from the profile flag in run() and set once a tip is opened, so at most one tip page
	 * opens per child.
	 */
	private boolean tipShown = false;

	/**
	 * Record path: gathers image files to upload, keeps the record and snapshots its status and
	 * description.
	 */
	public UploadRecordRequest(Activity activity, GetDayLog.DayLog log) {
		this.activity = activity;
		handler = new WeakHandler(activity, this);

		// A record with status 3 gets no image upload at all, since its builders send only the id.
		if (log.getStatus() != 3 && Util.getCount(log.getDayLogImageList()) > 0) {
			localImagePaths = new ArrayList<>();
			for (GetDayLog.DayLogImage image : log.getDayLogImageList()) {
				// Images flagged deleted or with an empty url are skipped; only paths that exist
				// on disk are uploaded, so a server url stored in getUrl fails the file check and
				// is not sent again.
				if (!image.isDelete() && !TextUtils.isEmpty(image.getUrl())) {
					File file = new File(image.getUrl());
					if (file.exists()) {
						localImagePaths.add(image.getUrl());
					}
				}
			}
		}

		this.dayLog = log;
		originalStatus = log.getStatus();
		uploadedImageUrls = new ArrayList<String>();
		// Derives dkeys and deleteIds from the description before anything is posted.
		parseDescription(log.getDes());
	}

	/**
	 * Request path: for AddCoup, picks either its image paths or a video cover to upload; other
	 * request types upload no images.
	 */
	public UploadRecordRequest(Activity activity, APIBaseRequest request) {
		this.activity = activity;
		handler = new WeakHandler(activity, this);
		this.request = request;
		if (request instanceof AddCoup) {
			AddCoup<?> data = (AddCoup<?>) this.request;
			if (data != null) {
				if (Util.getCount(data.getUploadImagePathList()) > 0) {
					localImagePaths = new ArrayList<>();
					localImagePaths.addAll(data.getUploadImagePathList());
				} else {
					// With no images, a video whose url is already a server url but whose cover is
					// still local has only the cover uploaded.
					if (data.getVideos() != null) {
						Feed.VideoJson videoData = Util.getItem(data.getVideos(), 0);
						if (videoData != null && ImageUtil.isSimpleServerUrl(videoData.getUrl())) {
							if (!ImageUtil.isSimpleServerUrl(videoData.getCoverUrl())) {
								localImagePaths = new ArrayList<>();
								localImagePaths.add(videoData.getCoverUrl());
							}
						}
					}
				}
			}
		}
		uploadedImageUrls = new ArrayList<String>();
	}

	/**
	 * Splits the description into deleteIds (digit entries) and dkeys (other entries). Examples:
	 * "12,34" gives deleteIds "12,34"; "12,ab" sets nothing; "12*abc*34" gives deleteIds "12,34"
	 * and dkeys "abc".
	 */
	private void parseDescription(String des) {
		if (!TextUtils.isEmpty(des)) {
			// substring(6) drops exactly the six-letter prefix and keeps the rest as dkeys.
			if (des.startsWith("xdebug")) {
				dkeys = des.substring(6);
			} else {
				// A comma list is taken whole, and only when every entry passes isDigitsOnly.
				if (des.contains(",")) {
					boolean deleteId = true;
					for (String id : des.split(",")) {
						if (!TextUtils.isDigitsOnly(id)) {
							deleteId = false;
							break;
						}
					}
					if (deleteId) {
						deleteIds = des;
					}
				} else {
					// Otherwise the text is split on "*", the same separator updateLocalLog
					// writes, and each non-empty part is sorted into one of two comma-joined
					// builders.
					StringBuilder sb = new StringBuilder();
					StringBuilder sbuilder = new StringBuilder();
					String[] urls = des.split("\\*");
					if (urls.length > 0) {
						for (String url : urls) {
							if (!TextUtils.isEmpty(url)) {
								if (TextUtils.isDigitsOnly(url)) {
									sb.append(url).append(",");
								} else {
									sbuilder.append(url).append(",");
								}
							}
						}

						// Trims the trailing comma left by the append loop; an empty builder
						// leaves the field null.
						if (!TextUtils.isEmpty(sbuilder.toString())) {
							dkeys = sbuilder.toString().substring(0, sbuilder.toString().length() - 1);
						}

						if (!TextUtils.isEmpty(sb.toString())) {
							deleteIds = sb.toString().substring(0, sb.toString().length() - 1);
						}
					}
				}
			}

		}
	}

	/**
	 * Handles a record that was edited while its first upload was still pending. It finds the
	 * later edit by local id, gives it the new server id and the uploaded keys, and queues it,
	 * returning true; with no such edit it returns false and handleResult continues.
	 */
	private boolean updateLocalLog(APIEmptyResponseData response) {
		GetDayLog.DayLog updateLog = DayLogUtil.getUpdateLogByLocalId(activity, dayLog.getLocalId());
		if (updateLog != null) {
			LogUtil.debug("find updateLog");
			if (response != null) {
				if (response.getId() > 0) {
					updateLog.setId(response.getId());
				}
			}

			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {

				if (updateLog.getDayLogImageList() != null && updateLog.getDayLogImageList().size() > 0) {
					List<GetDayLog.DayLogImage> imageList = updateLog.getDayLogImageList();
					if (imageList.size() > 0) {
						int index = 0;
						StringBuilder sb = new StringBuilder();
						// Pairs each local path with the key at the same position in
						// uploadedImageUrls. Example: paths [p1,p2], keys [k1,k2], and the edit
						// still lists p1: p1's entry is flagged deleted and the description
						// becomes "k2".
						for (String url :  localImagePaths) {
							boolean find = false;
							for (GetDayLog.DayLogImage info : imageList) {
								if (url.equals(info.getUrl())) {
									info.setDelete(true);
									find = true;
									break;
								}
							}

							if (!find) {
								sb.append(uploadedImageUrls.get(index)).append("*");
							}
							index ++;
						}
						// The description is only replaced when at least one path was not found in
						// the edit.
						if (!TextUtils.isEmpty(sb.toString())) {
							updateLog.setDes(sb.toString().substring(0, sb.toString().length() - 1));
						}
					}
				} else {
					StringBuilder sb = new StringBuilder();

					for (String url : uploadedImageUrls) {
						sb.append(url).append("*");
					}
					// With no images in the edit, every uploaded key is joined with "*"; the list
					// is non-empty here, so the trim never sees an empty builder.
					updateLog.setDes(sb.toString().substring(0, sb.toString().length() - 1));
				}

			}

			// The edit is queued as a new upload, which then carries the server id set above.
			UploadManager.getInstance().uploadLog(activity, updateLog);
			return true;
		}
		return false;
	}

	@Override
	public void run() {
		// Lowers the thread priority because run() may do slow file uploads.
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		boolean addFlag = false;
		// Local copies so the callbacks below capture these values rather than the fields.
		GetDayLog.DayLog dayLog = this.dayLog;
		APIBaseRequest request = this.request;
		int type = -1;
		if (dayLog != null) {
			type = dayLog.getType();
			addFlag = true;
			// The tip flag is read here, before the request, so handleResult can check it without
			// another profile read.
			tipShown = ProfileUtil.isKeyFlagSavedWithChildId(FIRST_TIP_SHOW_KEY);
		} else if (request != null) {
			if (request instanceof AddCoup) {
				// Only AddCoup sets this marker value; it selects the "app_coup_img" upload bucket
				// below.
				type = 3000;
			}
		}
		if (Util.getCount(localImagePaths) > 0) {
			List<UploadMediaInfo> list = new ArrayList<>();
			for (String path : localImagePaths) {
				list.add(new UploadMediaInfo(0, path));
			}
			// addFlag is true only on the record path and decides which of the two callbacks
			// records results.
			final boolean fAddFlag = addFlag;
			UploadUtil.uploadBatch(activity, type == 3000 ? "app_coup_img" : "app_record", list, true,
					new UploadResultListener() {
						@Override
						public void complete(boolean result, String key, String path) {
							if (result && fAddFlag && uploadedImageUrls != null) {
								uploadedImageUrls.add(key);
							}
							if (!result) {
								success = false;
							}
						}

						@Override
						public void complete(boolean result, String localPath, String key, String url) {
							if (!fAddFlag) {
								if (uploadedImageUrls != null) {
									uploadedImageUrls.add(url);
									if (!TextUtils.isEmpty(key) && imageUrls != null) {
										imageUrls.put(key, url);
									}
								}
							}
						}

						@Override
						public void listComplete() {
							if (handler != null) {
								handler.sendMessage(Message.obtain(handler, MSG_SEND_REQUEST));
							}
						}

						@Override
						public void updateProgress(int progress) {
							if (request instanceof AddCoup) {
								if (handler != null) {
									handler.sendMessage(Message.obtain(handler, MSG_PROGRESS, progress, 0));
								}
							}
						}
					}, false);
		} else {
			// Without images the request step starts at once through the same message.
			if (handler != null) {
				handler.sendMessage(Message.obtain(handler, MSG_SEND_REQUEST));
			}
		}
		LogUtil.debug("thread run finish");
	}

	/**
	 * Used on the request path when the server answers with a failed status; the String obj makes
	 * the result false for listeners.
	 */
	private void notifyFailure(String msg) {
		success = false;
		handler.sendMessage(Message.obtain(handler, MSG_RESULT, msg));
	}

	/**
	 * On failure, removes the record's pending task from UploadManager if one exists, otherwise
	 * removes the queued log; then sends the Boolean result.
	 */
	private void finishUpload(boolean result) {
		if (!result) {
			if (dayLog != null) {
				// The task key is the server id when positive, else the local id, the same rule
				// handleResult uses.
				boolean hasFuture = UploadManager.getInstance().hasFuture(dayLog.getId() > 0 ? dayLog.getId() : dayLog.getLocalId());
				if (hasFuture) {
					UploadManager.getInstance().removeFuture(dayLog.getId() > 0 ? dayLog.getId() : dayLog.getLocalId());
				} else {
					UploadManager.getInstance().removeLog(dayLog);
				}
			}
		}
		handler.sendMessage(Message.obtain(handler, MSG_RESULT, result));
	}

	/**
	 * A start time made only of digits becomes the request timestamp; an empty or non-numeric
	 * start time falls back to the current time.
	 */
	private void setRequestTime(APIBaseRequest request) {
		if (!TextUtils.isEmpty(dayLog.getStartTime()) && TextUtils.isDigitsOnly(dayLog.getStartTime())) {
			request.setTs(Util.parseLong(dayLog.getStartTime()));
		} else {
			request.setTs(System.currentTimeMillis());
		}
	}

	/**
	 * Every record builder follows three branches: status 3 with a positive id sends an id-only
	 * request and sets updating; any other status except 1 with a non-zero id sends an edit
	 * carrying the id, new keys, dkeys and deleteIds; otherwise a new record is sent with only the
	 * new keys.
	 */
	private void uploadBottle() {
		BottleRequest bottle;
		ConstantsUtil.BottleType bottleType = ConstantsUtil.BottleType.FORMULA;
		// Types 2 and 3 both reach this method; type 3 switches the bottle type, which also picks
		// the name at ordinal minus one in the bottle_type array.
		if (3 == dayLog.getType()) {
			bottleType = ConstantsUtil.BottleType.BREASTFEED;
		}
		if (dayLog.getStatus() == 3 && dayLog.getId() > 0) {
			bottle = new BottleRequest(dayLog.getId());
			updating = true;
		} else if (dayLog.getStatus() != 1 && dayLog.getId() != 0) {
			// Without data info the amount defaults to 10.
			bottle = new BottleRequest(bottleType.ordinal(), dayLog.getDatainfo() != null ? dayLog.getDatainfo().getMl() : 10, dayLog.getNote(),
					dayLog.getEventTime(),
					activity.getResources().getStringArray(R.array.bottle_type)[bottleType.ordinal() - 1],
					dayLog.getId());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				bottle.setAddKeys(uploadedImageUrls);
			}

			if (!TextUtils.isEmpty(dkeys)) {
				bottle.setDkeys(dkeys);
			}

			if (!TextUtils.isEmpty(deleteIds)) {
				bottle.setDeleteIds(deleteIds);
			}
		} else {
			bottle = new BottleRequest(bottleType.ordinal(), dayLog.getDatainfo() != null ? dayLog.getDatainfo().getMl() : 10, dayLog.getNote(),
					dayLog.getEventTime(),
					activity.getResources().getStringArray(R.array.bottle_type)[bottleType.ordinal() - 1]);
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				bottle.setAddKeys(uploadedImageUrls);
			}
		}
		setRequestTime(bottle);
		bottle.post(this);
	}

	/**
	 * Unlike the other builders, status 3 with a positive id posts a separate DeletePillReq here
	 * and returns without building an AddUpdatePillReq.
	 */
	public void uploadPill() {
		AddUpdatePillReq req;
		if (dayLog.getStatus() == 3 && dayLog.getId() > 0) {
			updating = true;
			APIBaseRequest<APIEmptyResponseData> deleteReq = new DeletePillReq(dayLog.getId());
			setRequestTime(deleteReq);
			deleteReq.post(this);
		} else {
			if (dayLog.getStatus() != 1 && dayLog.getId() != 0) {
				// Both pill branches read data info without a null check, so a pill record needs
				// data info.
				int recordType = dayLog.getDatainfo().getType();
				req = new AddUpdatePillReq(dayLog.getId(), recordType, dayLog.getNote(), dayLog.getEventTime());
				req.setPills(dayLog.getDatainfo().getPills());
				req.setDosage(dayLog.getDatainfo().getDosage());
				if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
					req.setAddKeys(uploadedImageUrls);
				}

				if (!TextUtils.isEmpty(dkeys)) {
					req.setDkeys(dkeys);
				}

				if (!TextUtils.isEmpty(deleteIds)) {
					req.setDeleteIds(deleteIds);
				}
				setRequestTime(req);
				req.post(this);
			} else {
				int recordType = dayLog.getDatainfo().getType();
				req = new AddUpdatePillReq(recordType, dayLog.getNote(), dayLog.getEventTime());
				req.setPills(dayLog.getDatainfo().getPills());
				req.setDosage(dayLog.getDatainfo().getDosage());
				if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
					req.setAddKeys(uploadedImageUrls);
				}
				setRequestTime(req);
				req.post(this);
			}
		}
	}

	/**
	 * Material is copied only when data info and its material are present; otherwise the request
	 * goes without it.
	 */
	private void uploadFood() {
		FoodRequest foodRequest;
		if (dayLog.getStatus() == 3 && dayLog.getId() > 0) {
			foodRequest = new FoodRequest(dayLog.getId(), true);
			updating = true;
		} else if (dayLog.getStatus() != 1 && dayLog.getId() != 0) {
			foodRequest = new FoodRequest(dayLog.getNote(), dayLog.getEventTime(), null, dayLog.getId());
			if (dayLog.getDatainfo() != null) {
				if (dayLog.getDatainfo().getMaterial() != null) {
					foodRequest.setMaterial(dayLog.getDatainfo().getMaterial());
				}
			}
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				foodRequest.setAddKeys(uploadedImageUrls);
			}

			if (!TextUtils.isEmpty(dkeys)) {
				foodRequest.setDkeys(dkeys);
			}

			if (!TextUtils.isEmpty(deleteIds)) {
				foodRequest.setDeleteIds(deleteIds);
			}
		} else {
			foodRequest = new FoodRequest(dayLog.getNote(), dayLog.getEventTime());
			if (dayLog.getDatainfo() != null) {
				if (dayLog.getDatainfo().getMaterial() != null) {
					foodRequest.setMaterial(dayLog.getDatainfo().getMaterial());
				}
			}
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				foodRequest.setAddKeys(uploadedImageUrls);
			}
		}
		setRequestTime(foodRequest);
		foodRequest.post(this);
	}

	/**
	 * Breastfeed records send start and end times; only a new record carries the timer flag.
	 */
	private void uploadBreastfeed() {
		StraightRequest feedRequest;
		if (dayLog.getStatus() == 3 && dayLog.getId() > 0) {
			feedRequest = new StraightRequest(dayLog.getId(), true);
			updating = true;
		} else if (dayLog.getStatus() != 1 && dayLog.getId() != 0) {
			feedRequest = new StraightRequest(dayLog.getNote(), dayLog.getEventTime(), dayLog.getEventEndTime(),
					dayLog.getId());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				feedRequest.setAddKeys(uploadedImageUrls);
			}

			if (!TextUtils.isEmpty(dkeys)) {
				feedRequest.setDkeys(dkeys);
			}

			if (!TextUtils.isEmpty(deleteIds)) {
				feedRequest.setDeleteIds(deleteIds);
			}
		} else {
			feedRequest = new StraightRequest(dayLog.getNote(), dayLog.getEventTime(), dayLog.getEventEndTime());
			// The timer flag is 1 when the record is still running in the background, else 0.
			feedRequest.setIsTimer(dayLog.isBackgroundRunning() ? 1 : 0);
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				feedRequest.setAddKeys(uploadedImageUrls);
			}
		}
		setRequestTime(feedRequest);
		feedRequest.post(this);
	}

	/**
	 * Missing data info sends zero ids and null state and color instead of failing.
	 */
	private void uploadDefecate() {
		DefecateRequest defecateRequest;
		if (dayLog.getStatus() == 3 && dayLog.getId() > 0) {
			updating = true;
			defecateRequest = new DefecateRequest(dayLog.getId(), true);
		} else if (dayLog.getStatus() != 1 && dayLog.getId() != 0) {
			if (dayLog.getDatainfo() == null) {
				defecateRequest = new DefecateRequest(0, 0, null, null, dayLog.getNote(), "", dayLog.getEventTime(),
						dayLog.getId());
			} else {
				defecateRequest = new DefecateRequest(dayLog.getDatainfo().getBmSid(),
						dayLog.getDatainfo().getBmCid(), dayLog.getDatainfo().getBmState(),
						dayLog.getDatainfo().getBmColor(), dayLog.getNote(), "", dayLog.getEventTime(),
						dayLog.getId());
			}

			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				defecateRequest.setAddKeys(uploadedImageUrls);
			}

			if (!TextUtils.isEmpty(dkeys)) {
				defecateRequest.setDkeys(dkeys);
			}

			if (!TextUtils.isEmpty(deleteIds)) {
				defecateRequest.setDeleteIds(deleteIds);
			}
		} else {
			if (dayLog.getDatainfo() == null) {
				defecateRequest = new DefecateRequest(0, 0, null, null, dayLog.getNote(), "", dayLog.getEventTime());
			} else {
				defecateRequest = new DefecateRequest(dayLog.getDatainfo().getBmSid(),
						dayLog.getDatainfo().getBmCid(), dayLog.getDatainfo().getBmState(),
						dayLog.getDatainfo().getBmColor(), dayLog.getNote(), "", dayLog.getEventTime());
			}

			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				defecateRequest.setAddKeys(uploadedImageUrls);
			}

			// Only a new record carries the template id as backup data.
			defecateRequest.setBackupdata(dayLog.getTempleteId());
		}
		setRequestTime(defecateRequest);
		defecateRequest.post(this);
	}

	/**
	 * Fetal movement records need data info on both non-id branches, since it is read without a
	 * null check.
	 */
	private void uploadFetalMovement() {
		FetalMovementReq defecateRequest;
		if (dayLog.getStatus() == 3 && dayLog.getId() > 0) {
			updating = true;
			defecateRequest = new FetalMovementReq(dayLog.getId());
		} else if (dayLog.getStatus() != 1 && dayLog.getId() != 0) {
			GetDayLog.DataInfor dataInfor = dayLog.getDatainfo();
			// Duration is the beat window in seconds: start 1000 ms and end 61000 ms give 60000 /
			// 1000 = 60.
			defecateRequest = new FetalMovementReq(dataInfor.getBeatCount(), dataInfor.getValidBeat(),
					dayLog.getNote(), (int) (dataInfor.getBeatEndTime() - dataInfor.getBeatStartTime())/1000,
					dayLog.getEventTime(),
					dayLog.getId());

			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				defecateRequest.setAddKeys(uploadedImageUrls);
			}

			if (!TextUtils.isEmpty(dkeys)) {
				defecateRequest.setDkeys(dkeys);
			}

			if (!TextUtils.isEmpty(deleteIds)) {
				defecateRequest.setDeleteImageIds(deleteIds);
			}
		} else {

			// A new record also sends the whole data info as a string, and uses setKeys rather
			// than setAddKeys for images.
			String infoString = dayLog.getDatainfoStringFormat();
			GetDayLog.DataInfor dataInfor = dayLog.getDatainfo();
			defecateRequest = new FetalMovementReq(dataInfor.getBeatCount(), dataInfor.getValidBeat(),
					dayLog.getNote(), (int) (dataInfor.getBeatEndTime() - dataInfor.getBeatStartTime())/1000, dayLog.getEventTime());
			defecateRequest.setInfo(infoString);
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				defecateRequest.setKeys(uploadedImageUrls);
			}
		}
		setRequestTime(defecateRequest);
		defecateRequest.post(this);
	}

	/**
	 * Growth records read height, weight and head size from data info without a null check.
	 */
	private void uploadGrow() {
		GrowRequest growRequest;
		if (dayLog.getStatus() == 3 && dayLog.getId() > 0) {
			updating = true;
			growRequest = new GrowRequest(dayLog.getId(), true);
		} else if (dayLog.getStatus() != 1 && dayLog.getId() != 0) {
			growRequest = new GrowRequest(dayLog.getDatainfo().getGwHeight(), dayLog.getDatainfo().getGwWeight(),
					dayLog.getDatainfo().getGwHead(), dayLog.getEventTime(), dayLog.getNote(), dayLog.getId());

			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				growRequest.setAddKeys(uploadedImageUrls);
			}

			if (!TextUtils.isEmpty(dkeys)) {
				growRequest.setDkeys(dkeys);
			}

			if (!TextUtils.isEmpty(deleteIds)) {
				growRequest.setDeleteIds(deleteIds);
			}
		} else {
			growRequest = new GrowRequest(dayLog.getDatainfo().getGwHeight(), dayLog.getDatainfo().getGwWeight(),
					dayLog.getDatainfo().getGwHead(), dayLog.getEventTime(), dayLog.getNote());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				growRequest.setAddKeys(uploadedImageUrls);
			}
		}
		setRequestTime(growRequest);
		growRequest.post(this);
	}

	/**
	 * Photo records send only note, time and image changes.
	 */
	private void uploadPhotograph() {
		PhotographRequest photographRequest;
		if (dayLog.getStatus() == 3 && dayLog.getId() > 0) {
			updating = true;
			photographRequest = new PhotographRequest(dayLog.getId(), true);
		} else if (dayLog.getStatus() != 1 && dayLog.getId() != 0) {
			photographRequest = new PhotographRequest(dayLog.getNote(), dayLog.getEventTime(), dayLog.getId());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				photographRequest.setAddKeys(uploadedImageUrls);
			}

			if (!TextUtils.isEmpty(dkeys)) {
				photographRequest.setDkeys(dkeys);
			}

			if (!TextUtils.isEmpty(deleteIds)) {
				photographRequest.setDeleteIds(deleteIds);
			}
		} else {
			photographRequest = new PhotographRequest(dayLog.getNote(), dayLog.getEventTime());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				photographRequest.setAddKeys(uploadedImageUrls);
			}
		}
		setRequestTime(photographRequest);
		photographRequest.post(this);
	}

	/**
	 * Sleep records are used for types 6 and 9 and send start and end times.
	 */
	private void uploadSleep() {
		SleepRecord sleepRequest;
		if (dayLog.getStatus() == 3 && dayLog.getId() > 0) {
			sleepRequest = new SleepRecord(dayLog.getId(), true);
			updating = true;
		} else if (dayLog.getStatus() != 1 && dayLog.getId() != 0) {
			sleepRequest = new SleepRecord(dayLog.getNote(), dayLog.getEventTime(), dayLog.getEventEndTime(),
					dayLog.getId());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				sleepRequest.setAddKeys(uploadedImageUrls);
			}

			if (!TextUtils.isEmpty(dkeys)) {
				sleepRequest.setDkeys(dkeys);
			}

			if (!TextUtils.isEmpty(deleteIds)) {
				sleepRequest.setDeleteIds(deleteIds);
			}
		} else {
			sleepRequest = new SleepRecord(dayLog.getNote(), dayLog.getEventTime(), dayLog.getEventEndTime());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				sleepRequest.setAddKeys(uploadedImageUrls);
			}
		}
		setRequestTime(sleepRequest);
		sleepRequest.post(this);
	}

	/**
	 * Pregnancy photos follow the same three branches with the id-only constructor for status 3.
	 */
	private void uploadPregnancyPhoto() {
		PregnancyPhotoReq req;
		if (dayLog.getStatus() == 3 && dayLog.getId() > 0) {
			updating = true;
			req = new PregnancyPhotoReq(dayLog.getId());
		} else if (dayLog.getStatus() != 1 && dayLog.getId() != 0) {
			req = new PregnancyPhotoReq(dayLog.getNote(), dayLog.getEventTime(), dayLog.getId());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				req.setAddKeys(uploadedImageUrls);
			}

			if (!TextUtils.isEmpty(dkeys)) {
				req.setDkeys(dkeys);
			}

			if (!TextUtils.isEmpty(deleteIds)) {
				req.setDeleteIds(deleteIds);
			}
		} else {
			req = new PregnancyPhotoReq(dayLog.getNote(), dayLog.getEventTime());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				req.setAddKeys(uploadedImageUrls);
			}
		}
		setRequestTime(req);
		req.post(this);
	}

	/**
	 * Each branch here sets the time and posts on its own instead of sharing a final post.
	 */
	private void uploadPregnancyGrow() {
		PregnancyGrowReq req;
		if (dayLog.getStatus() == 3 && dayLog.getId() > 0) {
			updating = true;
			req = new PregnancyGrowReq(dayLog.getId());
			setRequestTime(req);
			req.post(this);
		} else if (dayLog.getStatus() != 1 && dayLog.getId() != 0) {
			GetDayLog.DataInfor dataInfor = dayLog.getDatainfo();
			req = new PregnancyGrowReq(dayLog.getId(), dataInfor.getAbdomen(), dataInfor.getWeight(), dayLog.getEventTime(),
					dayLog.getNote());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				req.setAddKeys(uploadedImageUrls);
			}

			if (!TextUtils.isEmpty(dkeys)) {
				req.setDkeys(dkeys);
			}

			if (!TextUtils.isEmpty(deleteIds)) {
				req.setDeleteImageIds(deleteIds);
			}
			setRequestTime(req);
			req.post(this);
		} else {
			GetDayLog.DataInfor dataInfor = dayLog.getDatainfo();
			req = new PregnancyGrowReq(dataInfor.getAbdomen(), dataInfor.getWeight(), dayLog.getEventTime(),
					dayLog.getNote());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				req.setKeys(uploadedImageUrls);
			}
			setRequestTime(req);
			req.post(this);
		}
	}

	private void uploadPregnancyPill() {
		PregnancyPillReq req;
		if (dayLog.getStatus() == 3 && dayLog.getId() > 0) {
			updating = true;
			req = new PregnancyPillReq(dayLog.getId());
		} else if (dayLog.getStatus() != 1 && dayLog.getId() != 0) {
			// Edits send new keys with setKeys and description keys with setDeleteKeys, unlike the
			// other builders.
			req = new PregnancyPillReq(dayLog.getId(), dayLog.getDatainfo().getDosage(), dayLog.getDatainfo().getPills(), dayLog.getEventTime(),
					dayLog.getNote());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				req.setKeys(uploadedImageUrls);
			}

			if (!TextUtils.isEmpty(dkeys)) {
				req.setDeleteKeys(dkeys);
			}

			if (!TextUtils.isEmpty(deleteIds)) {
				req.setDeleteIds(deleteIds);
			}
		} else {
			req = new PregnancyPillReq(dayLog.getDatainfo().getDosage(), dayLog.getDatainfo().getPills(), dayLog.getEventTime(),
					dayLog.getNote());
			if (uploadedImageUrls != null && uploadedImageUrls.size() > 0) {
				req.setKeys(uploadedImageUrls);
			}
		}
		setRequestTime(req);
		req.post(this);
	}

	/**
	 * Runs on the handler's thread and is the only place that starts the request or reports the
	 * outcome.
	 */
	@Override
	public void handleMessages(Message msg) {
		switch (msg.what) {
		case MSG_SEND_REQUEST:
			startUpload();
			break;
		case MSG_RESULT:
			// On the record path a false Boolean result asks the UI to refresh the record, so its
			// failed status shows.
			if (request == null) {
				if (msg.obj instanceof Boolean) {
					if (!(Boolean) msg.obj) {
						BroadcastUtil.sendRecordUpdate(activity, dayLog);
					}
				}
			}

			// The update listener hears the outcome; a true result also removes the log from the
			// queue first.
			if (UploadManager.getInstance() != null) {
				if (UploadManager.getInstance().getUpdateListener() != null) {
					boolean result = false;
					if (msg.obj instanceof Boolean) {
						result = ((Boolean) msg.obj).booleanValue();
					}
					if (result) {
						UploadManager.getInstance().removeLog(dayLog);
					}
					UploadManager.getInstance().getUpdateListener().onUploadFinish(result);
				}
			}


			DialogUtil.dismissLoadingDialog(activity);
			if (request instanceof AddCoup && activity != null) {
				UploadResultEvent event = new UploadResultEvent(success, strId, imageUrls, shareUrl);
				event.setLocalId(((AddCoup) request).getLocalId());
				event.setInfo(alertBox);
				// A String obj comes from notifyFailure and is passed to the event as its message.
				if (msg.obj instanceof String) {
					if (!TextUtils.isEmpty((String) msg.obj)) {
						event.setMsg((String) msg.obj);
					}
				}
				EventBusUtil.post(event);
			} else if (request != null && activity != null) {
				// A course note's editor (NoteEditActivity) takes its result as the "upload_result"
				// broadcast: success, the note's id and its share url.
				Intent result = new Intent(BroadcastUtil.uploadResultAction);
				result.putExtra("content", success);
				result.putExtra("daylog", Util.parseInt(strId));
				result.putExtra("shareurl", shareUrl);
				activity.sendBroadcast(result);
			}
			break;
		case MSG_PROGRESS:
			// Forwards the percentage from arg1 to the request's own progress listener.
			if (request instanceof AddCoup) {
				((AddCoup) request).getProgressUpdateListener().updateProgress(msg.arg1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Posts the record or request once images are done, or ends with failure when any image
	 * failed.
	 */
	private void startUpload() {
		if (request == null) {
			if (success) {
				// Types 2 and 3 share the bottle builder and 6 and 9 the sleep builder; any other
				// type posts nothing but is still marked below.
				int type = dayLog.getType();
				// dispatch by record type
				switch (type) {
				case 1:
					uploadBreastfeed();
					break;
				case 2:
					uploadBottle();
					break;
				case 3:
					uploadBottle();
					break;
				case 4:
					uploadFood();
					break;
				case 5:
					uploadDefecate();
					break;
				case 6:
				case 9:
					uploadSleep();
					break;
				case 7:
					uploadGrow();
					break;
				case 12:
					uploadPill();
					break;
				case 8:
					uploadPhotograph();
					break;
				case 50:
					uploadPregnancyGrow();
					break;
				case 51:
					uploadPregnancyPill();
					break;
				case 52:
					uploadFetalMovement();
					break;
				case 53:
					uploadPregnancyPhoto();
					break;
				}
				// The status is overwritten right after posting; originalStatus keeps the earlier
				// value for the failure paths.
				dayLog.setStatus(4);
			} else {
				// An image failure marks the record with status 5, saves it and reports failure
				// without posting.
				dayLog.setStatus(5);
				DayLogUtil.updateDayLog(activity, dayLog);
				finishUpload(false);
			}
		} else {
			if (success) {
				int photoSize = Util.getCount(uploadedImageUrls);
				// Image fields are only rewritten when at least one url was collected.
				if (photoSize > 0) {
					if (request instanceof AddCoup) {
						if (request instanceof UpdateCoup) {
							Feed.VideoJson videoJson = Util.getItem(((UpdateCoup) request).getVideos(), 0);
							if (videoJson != null && ImageUtil.isSimpleServerUrl(videoJson.getUrl())) {
								// A local cover path is replaced by the url stored for it in
								// imageUrls before the request is posted.
								if (!ImageUtil.isSimpleServerUrl(videoJson.getCoverUrl())) {
									videoJson.setCoverUrl(imageUrls.get(videoJson.getCoverUrl()));
								}
							}
						}
						((AddCoup) request).updateImageBeanUrls(imageUrls);
					}
				}
				// The request is posted even when no images were uploaded.
				request.post(this);
			} else {
				LogUtil.debug("upload sendMessage");
				// On the request path an image failure shows a network toast and reports failure
				// without posting.
				ToastUtil.show(activity, R.string.network_exception);
				finishUpload(false);
			}
		}
	}

	@Override
	public void onSuccess(APIEmptyResponseData data, String json, String message, String errMsg, boolean status) {
		// Request path: a true status finishes with success; a false one reports the server's
		// message or a fixed fallback text.
		if (request != null) {
			if (status) {
				if (data != null) {
					// The share url is kept for both AddCoup and other requests when data is
					// present.
					shareUrl = data.getShareUrl();
				}
				// For AddCoup, the result carries the alert box and the string id when data
				// arrives.
				if (request instanceof AddCoup) {

					if (data != null) {
						alertBox = data.getAlertBox();
						strId = data.getStrId();
					}
					finishUpload(true);

				} else {
					// Any other request (a course note) is done once the server has kept it.
					strId = data != null ? data.getStrId() : null;
					finishUpload(true);
				}
			} else {
				if (!TextUtils.isEmpty(errMsg)) {
					notifyFailure(errMsg);
				} else {
					notifyFailure("系统错误");
				}
			}
		} else {
			// Record path: handleResult does all bookkeeping; afterwards a single-uploaded food
			// record with untagged materials posts a sticky event with the raw reply.
			handleResult(data, status, errMsg);
			if (status && dayLog != null && dayLog.getType() == 4) {
				if (dayLog.isSingleUpload()) {
					FoodRequest.AddFoodRspInfo result = Util.parseJson(json,
							FoodRequest.AddFoodRspInfo.class);
					if (result != null) {
						if (result.getData() != null) {
							if (Util.getCount(result.getData().getNoTagFoodMaterialsList()) > 0) {
								EventBusUtil.postSticky(new FoodTagCheckEvent(json));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Applies the server reply to the local record and UploadManager, then reports through
	 * finishUpload, except when a pending edit takes over.
	 */
	private void handleResult(APIEmptyResponseData data, boolean status, String errMsg) {
		// The pending task is removed first, keyed by server id when positive, else by local id.
		UploadManager.getInstance().removeFuture(dayLog.getId() > 0 ? dayLog.getId() : dayLog.getLocalId());
		boolean result = true;
		int id = 0;
		if (status) {
			// A success toast is shown only when the reply's YD value is 0.
			if (data != null && data.getYD() == 0) {
				if (activity != null) {
					ToastUtil.show(activity, "上传成功");
				}
			}
			UploadManager.getInstance().removeLog(dayLog);

			// For growth records, an event date equal to the start of the baby's birthday notifies
			// that the current child changed; the date is the part of the event time before the
			// first space.
			if (dayLog.getType() == 7) {
				String babyBirthday = UserInforUtil.getBabyBirthday();
				String date = dayLog.getEventTime();
				if (babyBirthday != null && date != null) {
					date = date.split(" ")[0];
					if (babyBirthday.startsWith(date)) {
						MineItemHelper.notifyCurrChildChanged(dayLog.getBabyId(),false);
					}
				}
			}

			// The id-only request succeeded, so the local record and its UI entry are removed.
			if (updating) {
				DayLogUtil.deleteDayLog(activity, dayLog);
				BroadcastUtil.sendRecordDelete(activity, dayLog);
			} else {
				if (dayLog.getId() == 0) {
					// If a pending edit exists, it is queued with the new id and this method
					// returns without calling finishUpload.
					boolean res = updateLocalLog(data);
					if (res) {
						return;
					}
				}

				LogUtil.debug("add record success");
				boolean newAdd = dayLog.getId() == 0;
				if (newAdd) {
					// The statistics index is the record type, plus the data info type for pill
					// records when user status is 0, or type minus 50 otherwise. Example:
					// pregnancy type 52 gives index 2; type 12 with data type 1 gives 13.
					int status2 = ProfileUtil.getUserStatus(BaseApplication.getContext());
					int type = dayLog.getType();
					if (status2 == 0) {
						if (type == 12 && dayLog.getDatainfo() != null) {
							type += dayLog.getDatainfo().getType();
						}
					} else {
						type = type - 50;
					}
					// Any error while picking the name, such as an index outside the array, is
					// caught so it cannot stop the result handling.
					try {
						Context context = activity;
						if (context == null) {
							context = BaseApplication.getContext();
						}
						StatisticsUtil.onGioEvent(new GIOInfo(status2,
								context.getResources().getStringArray(status2 == 0 ?
										R.array.record_types : R.array.pregnancy_record_types)[type]));
					} catch (Throwable throwable) {
						throwable.printStackTrace();
					}
				}
				// Status 0 is set before the new id is copied, so the saved record has both.
				dayLog.setStatus(0);


				boolean old = dayLog.getId() == 0;

				// A positive id from the reply is stored on the record along with its tips and
				// hint flag.
				if (data != null && data.getId() > 0) {
					dayLog.setId(data.getId());

					if (Util.getCount(data.getRecordTips()) >= 0) {
						if (dayLog.getDatainfo() != null) {
							if (data.getRecordTips() != null) {
								dayLog.getDatainfo().setRecordTips(data.getRecordTips());
							}
							dayLog.getDatainfo().setIsNewHint(data.isNewHint());
						} else {
							GetDayLog.DataInfor dataInfor = new GetDayLog.DataInfor();
							dataInfor.setRecordTips(data.getRecordTips());
							dataInfor.setIsNewHint(data.isNewHint());
							dayLog.setDatainfo(dataInfor);
						}

						APIEmptyResponseData.RecordTip recordTip = Util.getItem(data.getRecordTips(), 0);
						// The first tip opens its detail page once per child, only for single
						// uploads whose record asks for a tip.
						if (recordTip != null && dayLog.isSingleUpload() && !tipShown && dayLog.isShowTip()) {
							tipShown = true;
							RouterUtil.openQaDetail(Util.parseInt(recordTip.getId()), Util.getJson(recordTip));
							ProfileUtil.setKeyFlagSavedWithChildId(FIRST_TIP_SHOW_KEY);
						}
					}


					// old is true when the record had no server id before this reply, so the
					// broadcast can tell a new record from an edit.
					BroadcastUtil.sendRecordUpdateWithImages(activity, old, dayLog, uploadedImageUrls, localImagePaths);
					EventBusUtil.post(new DayLogOperateEvent(6, dayLog));
					id = 1;
				} else if ("repeat".equals(errMsg)) {
					DayLogUtil.deleteDayLog(activity, dayLog);
					BroadcastUtil.sendRecordDelete(activity, dayLog);
				} else {
					id = 1;
				}
				if (newAdd) {
					AnalysisUtil.syncDayLogToStatis(dayLog);
				}
				// The record is saved for every outcome here except the repeat case.
				if (id == 1) {
					DayLogUtil.updateDayLogFields(activity, dayLog);
				}
			}
		} else {
			if (!TextUtils.isEmpty(errMsg)) {
				ToastUtil.show(errMsg);
			}
			// An error text containing the fixed substring removes the local record; any other
			// failure restores the status and saves it.
			if (!TextUtils.isEmpty(errMsg) && errMsg.contains("记录")) {
				DayLogUtil.deleteDayLog(activity, dayLog);
				BroadcastUtil.sendRecordDelete(activity, dayLog);
			} else {
				// A record that started with status 3 keeps it, so the id-only request can be
				// retried; others get status 5.
				if (originalStatus != 3) {
					dayLog.setStatus(5);
				} else {
					dayLog.setStatus(3);
				}
				DayLogUtil.updateDayLog(activity, dayLog);
				result = false;
			}
		}
		finishUpload(result);
	}

	/**
	 * Transport failure: the request path only reports failure; the record path restores its
	 * status as in handleResult and saves it first.
	 */
	@Override
	public void onFailure(int errorCode, String errorMsg) {
		success = false;
		if (dayLog == null) {
			finishUpload(false);
		} else {
			if (originalStatus != 3) {
				dayLog.setStatus(5);
			} else {
				dayLog.setStatus(3);
			}
			DayLogUtil.updateDayLog(activity, dayLog);
			finishUpload(false);
		}
	}

	/**
	 * Exceptions are handed to ResponseErrorNotifier together with this listener.
	 */
	@Override
	public void onFailureWithException(String url, Exception exception) {
		ResponseErrorNotifier.notifyError(this, url, exception);
	}
}
