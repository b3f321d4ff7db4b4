/*
 * Fetches the server's latest version and, depending on caller flags, updates two version-status
 * views and shows either an update prompt or a rating prompt. checkVersion sends a CheckVersion
 * request and does all follow-up work in its success callback. An installed version code at or
 * above the returned one counts as up to date. Both prompts throttle themselves through counters
 * and timestamps kept in ProfileUtil, allowing at most one showing per day and a capped count.
 * Either prompt can also raise the DialogUtil home-dialog flag while it is open. huaweiCheckUpdate
 * routes supported Activities to the Huawei update check and falls back to the background check
 * otherwise.
 */
package com.garritro.lib.util;

import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.DialogUtil;

import com.garritro.lib.util.DateTimeUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.huawei.BizInitializer;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.soft.CheckVersion;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.huawei.android.hms.agent.HMSAgent;

public class CheckUpdateUtil {

	private Context mContext;

	/**
	 * Null unless the three-argument constructor set it; the status toggling in the callback runs
	 * only when both views are non-null.
	 */
	private TextView mVersionText = null;

	private ImageView mVersionImage = null;

	/**
	 * Left true by the view constructor; when false, checkVersion always uses
	 * requestWithoutLoading.
	 */
	private boolean mShowLoading = true;

	/**
	 * Cap on update prompts counted in ProfileUtil; the cancel button sets the count straight to
	 * this value.
	 */
	private static final int SHOW_UPDATE_MAX_COUNT = 3;
	/**
	 * Cap on rating prompts; the "no" button sets the count to this value so the prompt stops
	 * appearing.
	 */
	private static final int SHOW_CHEERFUL_MAX_COUNT = 2;

	/**
	 * 传入显示版本状态的两个控件
	 * 
	 * @param context
	 * @param versionText
	 * @param versionImage
	 */
	public CheckUpdateUtil(Context context, TextView versionText, ImageView versionImage) {
		mContext = context;
		mVersionText = versionText;
		mVersionImage = versionImage;
	}

	/**
	 * 默认构造函数，显示检查更新loading
	 * 
	 * @param context
	 */
	public CheckUpdateUtil(Context context) {
		this(context, true);
	}

	/**
	 * 可设置是否显示loading，不显示loading表示在后台检查更新
	 * 
	 * @param context
	 * @param showLoading
	 */
	public CheckUpdateUtil(Context context, boolean showLoading) {
		mContext = context;
		mShowLoading = showLoading;
	}

	/**
	 * 后台检查更新
	 * 
	 * @param context
	 */
	public static void checkVersionBackground(Context context) {
		// Passes showDialog true, so an outdated version can still raise the update prompt, only
		// without a loading indicator.
		new CheckUpdateUtil(context, false).checkVersion(true);
	}

	/**
	 * 检查更新，默认不强制显示更新弹窗
	 * 
	 * @param showDialog
	 */
	public void checkVersion(boolean showDialog) {
		checkVersion(showDialog, false, false, false);
	}

	/**
	 * 检查更新，默认不强制显示更新弹窗
	 * 
	 * @param showDialog
	 */
	public void checkVersion(boolean showDialog, boolean showCheerful, boolean isHomeDialogShow) {
		checkVersion(showDialog, showCheerful, false, isHomeDialogShow);
	}

	/**
	 * forceShowDialog lets the update prompt bypass its daily and count limits; showCheerful only
	 * permits the rating prompt, which keeps its own limits.
	 */
	public void checkVersion(boolean showDialog, boolean showCheerful, boolean forceShowDialog,
			boolean isHomeDialogShow) {
		APIBase.ResponseListener listener = new APIBase.ResponseListener<CheckVersion.CheckVersionResponseData>() {
			@Override
			public void onFailure(int errorCode, String msg) {
			}

			@Override
			public void onSuccess(CheckVersion.CheckVersionResponseData data, String url, String id, String status, boolean rc) {
				// A false rc or null data also leaves everything unchanged.
				if (rc && null != data) {
					// Example: an installed code of 120 against a server value of 121 takes the
					// else branch, while 121 against 121 counts as current.
					if (Util.getAppVersionCode(mContext) >= data.getIntversion()) {
						if (mVersionText != null && mVersionImage != null) {
							mVersionText.setVisibility(View.VISIBLE);
							mVersionImage.setVisibility(View.INVISIBLE);
						}
						// The rating prompt is considered only when the caller allows it and the
						// server flags it through isCheerful.
						if (showCheerful && data.isCheerful()) {
							showCheerful(isHomeDialogShow);
						}
					} else {
						if (mVersionText != null && mVersionImage != null) {
							mVersionText.setVisibility(View.INVISIBLE);
							mVersionImage.setVisibility(View.VISIBLE);
						}
						if (showDialog) {
							showUpdate(data, forceShowDialog, isHomeDialogShow);
						}
					}
				}
			}
		};
		CheckVersion checkVersion = new CheckVersion();
		// A loading indicator appears only for a foreground check that may show a dialog.
		if (showDialog && mShowLoading) {
			checkVersion.request(mContext, false, listener);
		} else {
			checkVersion.requestWithoutLoading(listener);
		}
	}

	/**
	 * 更新弹窗
	 * 
	 * @param rsp
	 * @param forceShowDialog
	 * @param isHomeDialogShow
	 */
	private void showUpdate(final CheckVersion.CheckVersionResponseData rsp, boolean forceShowDialog, boolean isHomeDialogShow) {
		if (rsp == null) {
			return;
		}
		try {
			boolean sameDay = DateTimeUtil.isSameDay(DateTimeUtil.getCurrentTimestamp(),
					ProfileUtil.getShowUpdateTs(mContext));
			int count = ProfileUtil.getVersionShowUpdateCount(mContext);
			// Example: a count of 3 on a new day with no force flag returns here. A count of 2 on
			// a new day continues and stores 3, so later non-forced prompts stop. A forced update
			// ignores both limits.
			if ((sameDay || count >= SHOW_UPDATE_MAX_COUNT) && !rsp.isForceupdate() && !forceShowDialog) {
				return;
			}
			// The counter and timestamp are written before the dialog is built, so an exception
			// while building still uses up a showing.
			ProfileUtil.setVersionShowUpdateCount(mContext, count + 1);
			ProfileUtil.setShowUpdateTs(mContext, DateTimeUtil.getCurrentTimestamp());

			LayoutInflater inflater = LayoutInflater.from(mContext);
			View view = inflater.inflate(R.layout.dialog_update, null);
			final Dialog alert = new Dialog(mContext, R.style.CustomDialog);
			alert.setContentView(view);
			// When the server forces the update, any dismissal, including through cancel or the
			// update button, broadcasts an app exit.
			alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (rsp.isForceupdate()) {
						BroadcastUtil.sendBroadcastExit(mContext);
					}
				}
			});
			VdsAgent.showDialog(alert);
			TextView title = (TextView) view.findViewById(R.id.dialog_update_title);
			TextView content = (TextView) view.findViewById(R.id.dialog_update_content);
			title.setText(rsp.getTitle());
			content.setText(rsp.getContent());

			View ok = view.findViewById(R.id.dialog_update_ok);
			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					Util.openBrowser(mContext, rsp.getUrl());
					alert.dismiss();
				}
			});

			View cancel = view.findViewById(R.id.dialog_update_cancel);
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					// Raises the counter to the cap so non-forced update prompts no longer appear.
					ProfileUtil.setVersionShowUpdateCount(mContext, SHOW_UPDATE_MAX_COUNT);
					alert.dismiss();
				}
			});

			if(isHomeDialogShow) {
				DialogUtil.setIsHomeDialogShow(true);
				// A Dialog keeps a single dismiss listener, so this one replaces the earlier
				// listener. It therefore repeats the forced-exit broadcast besides clearing the
				// home flag.
				alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialogInterface) {
						DialogUtil.setIsHomeDialogShow(false);
						if (rsp.isForceupdate()) {
							BroadcastUtil.sendBroadcastExit(mContext);
						}
					}
				});
			}
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
	}

	/**
	 * 求高分弹窗
	 */
	private void showCheerful(boolean isHomeDialogShow) {
		try {
			if (!ProfileUtil.isShowCheerful(mContext)) {
				return;
			}
			// Whole days since first run, truncated: 2.9 days gives 2, which fails the > 2 test,
			// while 3.1 days gives 3 and passes.
			int firstRunDays = (int) ((DateTimeUtil.getCurrentTimestamp() - ProfileUtil.getVersionFirstRunTime(mContext))
					/ (1000L * 60 * 60 * 24));
			boolean sameDay = DateTimeUtil.isSameDay(DateTimeUtil.getCurrentTimestamp(),
					ProfileUtil.getShowCheerfulTs(mContext));
			int count = ProfileUtil.getVersionShowCheerfulCount(mContext);
			// The prompt also requires that none was shown today and that fewer than
			// SHOW_CHEERFUL_MAX_COUNT have been shown so far.
			if (firstRunDays > 2 && !sameDay && count < SHOW_CHEERFUL_MAX_COUNT) {
				ProfileUtil.setVersionShowCheerfulCount(mContext, count + 1);
				ProfileUtil.setShowCheerfulTs(mContext, DateTimeUtil.getCurrentTimestamp());

				LayoutInflater inflater = LayoutInflater.from(mContext);
				View view = inflater.inflate(R.layout.dialog_cheerful, null);
				final Dialog alert = new Dialog(mContext, R.style.CustomDialog);
				alert.setContentView(view);
				VdsAgent.showDialog(alert);

				View edit = view.findViewById(R.id.dialog_cheerful_goto);
				edit.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View view) {
						VdsAgent.onClick(this, view);
						// Turns the rating prompt off entirely before calling Util.openMarket.
						ProfileUtil.setIsShowCheerful(mContext, false);
						Util.openMarket(mContext);
						alert.dismiss();
					}
				});

				View next = view.findViewById(R.id.dialog_cheerful_nexttime);
				next.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View view) {
						VdsAgent.onClick(this, view);
						// Only dismisses; the counter was already raised when the dialog appeared,
						// so this choice still uses up one allowed showing.
						alert.dismiss();
					}
				});

				View no = view.findViewById(R.id.dialog_cheerful_no);
				no.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View view) {
						VdsAgent.onClick(this, view);
						ProfileUtil.setVersionShowCheerfulCount(mContext, SHOW_CHEERFUL_MAX_COUNT);
						alert.dismiss();
					}
				});

				// No earlier dismiss listener exists on this dialog, so this listener only clears
				// the home flag.
				if(isHomeDialogShow) {
					DialogUtil.setIsHomeDialogShow(true);
					alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialogInterface) {
							DialogUtil.setIsHomeDialogShow(false);
						}
					});
				}
			}
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
	}

	/**
	 * On phones with Huawei Mobile Services the update comes from Huawei's app market, which shows
	 * its own dialog; elsewhere the app's own background check runs.
	 */
	public static void huaweiCheckUpdate(Context context) {
		// HMSAgent.checkUpdate needs an Activity, and BizInitializer.init runs first on each call;
		// the callback only logs the result.
		if (context instanceof Activity && BizInitializer.isHuaweiSupported()) {
			BizInitializer.init(context);
			HMSAgent.checkUpdate((Activity) context, rst -> LogUtil.i("CheckUpdateUtil", "huaweiCheckUpdate rst[" + rst + "]"));
		} else {
			// Any other Context, or missing Huawei support, falls back to the app's own check
			// without a loading indicator.
			checkVersionBackground(context);
		}
	}
}
