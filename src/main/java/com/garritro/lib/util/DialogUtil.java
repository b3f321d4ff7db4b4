/*
 * Builds and shows the app's dialogs in several ways. System AlertDialogs are assembled by
 * initAlertDialog, custom Dialogs are inflated from library layouts, a bottom sheet comes from
 * getBottomSheetDialog, and alerts built with CustomAlertDialogBuilder are passed to
 * DialogManager. One loading dialog lives in the static mLoadingDialog field; the
 * showLoadingDialog overloads create or reuse it, and dismissLoadingDialog or a cancel clears it.
 * Each AlertDialog path overwrites the static builder field before showing. Custom layouts store
 * the dialog as the tag of their clickable views, so a caller's listener can close it by passing
 * the clicked view to cancelDialog or dismissDialog. Many build steps sit inside catch-all blocks
 * that log the Throwable and return null or nothing.
 */
package com.garritro.lib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garritro.lib.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.dialog.CustomAlertDialogBuilder;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseFrameLayout;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseScrollView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class DialogUtil {
	/**
	 * Log tag that LogUtil.e receives in the catch blocks below.
	 */
	private final static String TAG = "DialogUtil";
	
	/**
	 * 加载进度框
	 */
	public static Dialog mLoadingDialog;
	/**
	 * Holds the builder from the latest initAlertDialog call. Every AlertDialog show path
	 * overwrites it before calling show(), so it only reflects the most recently built dialog.
	 */
	public static AlertDialog.Builder builder;

	/**
	 * 调整系统提示框的标题、分割线及按钮样式
	 *
	 * @param dialog
	 * @param context
	 */
	public static void adjustAlertDialogTitle(AlertDialog dialog, Context context) {
		// All styling needs the dialog's window; without one the method returns having changed
		// nothing.
		Window window = dialog.getWindow();
		if (window != null) {
			// Keeps the soft keyboard hidden when the dialog window takes focus.
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			try {
				// getButton returns null until the AlertDialog has been created, so call this
				// after show(). A null button throws inside the try, and the title, divider and
				// skin styling are then skipped.
				TextView positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				Resources resources = context.getResources();
				// The single color resource c8 is used for both buttons, the title divider and the
				// title text.
				int color = R.color.c8;
				positive.setTextColor(resources.getColor(color));
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(color));
				// 通过反射获取系统内部布局的控件id
				Class idClass = Class.forName("com.android.internal.R$id");
				// An instance of the platform's internal R.id class is created so it can be passed
				// to each Field.getInt call below. A missing field or a failed lookup throws, and
				// the catch ends all remaining styling.
				Object ids = idClass.newInstance();
				View divider = window.findViewById(idClass.getField("titleDivider").getInt(ids));
				if (divider != null) {
					// Sets the divider to one density-independent pixel. For example, a density of
					// 3.0 gives 3 px, and 1.5 casts down to 1 px.
					divider.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().density * 1.0F);
					divider.setBackgroundResource(color);
				}
				TextView title = (TextView) window.findViewById(idClass.getField("alertTitle").getInt(ids));
				if (title != null) {
					title.setTextSize(18.0F);
					title.setTextColor(context.getResources().getColor(color));
				}
				// Skin-specific panel backgrounds and button colors are applied only when the skin
				// manager reports skinning enabled for this context.
				if (SkinCompatManager.getInstance().isSkinEnabled(context)) {
					adjustTitleButtonBackground(window, idClass, ids);
				}
			} catch (Throwable e) {
				// A failure is only printed. The dialog stays on screen, with whatever styling was
				// applied before the failing step.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 按当前皮肤设置系统提示框各区域的背景及按钮颜色
	 */
	private static void adjustTitleButtonBackground(Window window, Class<?> idClass, Object ids) throws Exception {
		// Each panel is looked up by its internal id and skipped when absent. The casts to the
		// Base* view types assume the dialog layout inflated those library views; a mismatch
		// throws ClassCastException up to the catch in adjustAlertDialogTitle.
		LinearLayout topPanel = (LinearLayout) window.findViewById(idClass.getField("topPanel").getInt(ids));
		if (topPanel != null) {
			((BaseLinearLayout) topPanel).setTintDynamic(R.color.dialog_bg);
			// The drawable background is set after the dynamic tint on the same panel.
			topPanel.setBackgroundResource(R.drawable.popup_top_bright);
		}
		View parentPanel = window.findViewById(idClass.getField("parentPanel").getInt(ids));
		if (parentPanel != null) {
			// The parent panel gets the dialog_bg color resolved through SkinCompatResources, so
			// it follows the active skin instead of the plain resource value.
			parentPanel.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.dialog_bg));
		}
		View buttonPanel = window.findViewById(idClass.getField("buttonPanel").getInt(ids));
		if (buttonPanel != null) {
			// The button panel may be a LinearLayout or a ScrollView. Each branch casts to the
			// matching Base* type for tinting, and any other type only receives the background
			// drawable.
			if (buttonPanel instanceof LinearLayout) {
				((BaseLinearLayout) buttonPanel).setTintDynamic(R.color.dialog_bg);
			} else if (buttonPanel instanceof ScrollView) {
				((BaseScrollView) buttonPanel).setTintDynamic(R.color.dialog_bg);
			}
			buttonPanel.setBackgroundResource(R.drawable.popup_bottom_bright);
			ViewGroup group = (ViewGroup) buttonPanel;
			// The first child of the button panel is cast to LinearLayout as the button row. Only
			// its Button children are recolored with the skin's dialog_text color; other children
			// keep their own color.
			ViewGroup buttons = (LinearLayout) group.getChildAt(0);
			if (buttons != null && buttons.getChildCount() > 0) {
				int textColor = SkinCompatResources.getInstance().getColor(R.color.dialog_text);
				for (int i = 0; i < buttons.getChildCount(); i++) {
					View child = buttons.getChildAt(i);
					if (child instanceof Button) {
						((Button) child).setTextColor(textColor);
					}
				}
			}
		}
		// The custom panel is tinted and then given the center drawable, matching the top and
		// bottom pieces above.
		FrameLayout customPanel = (FrameLayout) window.findViewById(idClass.getField("customPanel").getInt(ids));
		if (customPanel != null) {
			((BaseFrameLayout) customPanel).setTintDynamic(R.color.dialog_bg);
			customPanel.setBackgroundResource(R.drawable.popup_center_bright);
		}
	}

	/**
	 * 获取提示框
	 *
	 * @param context
	 * @return
	 */
	public static AlertDialog.Builder getAlertDialog(Context context) {
		// Creates a plain builder with the context's default dialog theme. Each initAlertDialog
		// call starts from a new one.
		return new AlertDialog.Builder(context);
	}

	/**
	 * 显示普通列表对话框
	 *
	 * @param context
	 * @param title
	 * @param str
	 * @param listener
	 */
	public static void showAlertDialog(Context context, String title, String[] str,
                                       DialogInterface.OnClickListener listener) {
		// Builds a list dialog, stores its builder, shows it and reports the show to VdsAgent. A
		// failure, such as a null builder from initAlertDialog, is caught and logged, and no
		// dialog appears.
		try {
			builder = initAlertDialog(context, title, str, listener);
			AlertDialog dialog = builder.show();
			VdsAgent.showAlertDialogBuilder(builder, dialog);
		} catch (Throwable e) {
			LogUtil.e(TAG, "showAlertDialog e[" + e + "]");
		}
	}

	/**
	 * 显示普通列表对话框,点击非列表区域可取消
	 *
	 * @param context
	 * @param title
	 * @param str
	 * @param listener
	 */
	public static void showEnableCancleAlertDialog(Context context, String title, String[] str,
                                                   DialogInterface.OnClickListener listener) {
		try {
			builder = initAlertDialog(context, title, str, listener);
			AlertDialog dialog = builder.show();
			VdsAgent.showAlertDialogBuilder(builder, dialog);
			// Outside-touch cancelling is set on the shown dialog, since it is a Dialog property
			// rather than a builder option.
			dialog.setCanceledOnTouchOutside(true);
		} catch (Throwable e) {
			LogUtil.e(TAG, "showAlertDialog e[" + e + "]");
		}
	}

	/**
	 * 显示普通提示对话框
	 *
	 * @param context
	 * @param title
	 * @param message
	 * @param okBtn
	 * @param okListener
	 * @param cancelBtn
	 * @param cancelListener
	 */
	public static AlertDialog showAlertDialog(Context context, String title, String message,
                                              String okBtn, DialogInterface.OnClickListener okListener, String cancelBtn,
                                              DialogInterface.OnClickListener cancelListener) {
		// Returns the shown dialog, or null if building or showing threw.
		try {
			builder = initAlertDialog(context, title, message, okBtn,
					okListener, cancelBtn, cancelListener);
			AlertDialog dialog = builder.show();
			VdsAgent.showAlertDialogBuilder(builder, dialog);
			return dialog;
		} catch (Throwable e) {
			LogUtil.e(TAG, "showAlertDialog e[" + e + "]");
		}

		return null;
	}
	/**
	 * 显示普通提示对话框
	 *
	 * @param context
	 * @param title
	 * @param message
	 * @param okBtn
	 * @param okListener
	 * @param cancelBtn
	 * @param cancelListener
	 * @param cancelable
	 * @param canceledOnTouchOutside
	 */
	public static void showAlertDialog(Context context, String title, String message,
									   String okBtn, DialogInterface.OnClickListener okListener, String cancelBtn,
									   DialogInterface.OnClickListener cancelListener, boolean cancelable,
									   boolean canceledOnTouchOutside) {
		try {
			builder = initAlertDialog(context, title, message, okBtn,
					okListener, cancelBtn, cancelListener);
			// Cancelable must be set on the builder before show(). Canceled-on-touch-outside is
			// set on the resulting dialog afterwards.
			builder.setCancelable(cancelable);
			AlertDialog dialog = builder.show();
			VdsAgent.showAlertDialogBuilder(builder, dialog);
			dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		} catch (Throwable e) {
			LogUtil.e(TAG, "showAlertDialog e[" + e + "]");
		}
	}

	/**
	 * 显示提示对话框
	 *
	 * @param context
	 * @param message
	 */
	public static void showLoadingDialog(Context context, String message) {
		// Defaults to a dialog that the back key can cancel.
		showLoadingDialog(context, message, true);
	}

	/**
	 * 显示提示对话框
	 *
	 * @param context
	 * @param message
	 */
	public static void showLoadingDialog(Context context, String message, boolean cancelable) {
		try {
			// The loading dialog is a single shared instance: message, drawable and context are
			// applied only when it is first built. Later calls with a different message reuse the
			// existing view and ignore it until the field is cleared; a different context replaces it.
			if (null != mLoadingDialog && getLoadingDialogContext() != context) {
				// dismissLoadingDialog also nulls the field, so the next block builds a new dialog
				// bound to the new context.
				dismissLoadingDialog(context);
			}
			if (null == mLoadingDialog) {
				View view = LayoutInflater.from(context)
						.inflate(R.layout.dialog_loading, null);
				try {
					// If the progress drawable cannot be applied, the failure is only printed and
					// the dialog is still built with the layout's own indicator.
					ProgressBar progressbar = (ProgressBar) view
							.findViewById(R.id.dialog_loading_progress);
					progressbar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.babyhealth_loading));
				} catch (Throwable e) {
					e.printStackTrace();
				}
				// The dialog uses the CustomDialog style and the inflated loading layout as its
				// content.
				mLoadingDialog = new Dialog(context, R.style.CustomDialog);
				mLoadingDialog.setContentView(view);

				View rootView = view.findViewById(R.id.dialog_loading_layout);
				TextView msg = (TextView) view
						.findViewById(R.id.dialog_loading_message);
				// A non-empty message is shown and switches the root to the dialog_cheer_bg
				// background. A null or empty message hides the message view and keeps the
				// layout's background.
				if (!TextUtils.isEmpty(message)) {
					msg.setText(message);
					msg.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(msg, View.VISIBLE);
					try {
						rootView.setBackgroundResource(R.drawable.dialog_cheer_bg);
					} catch (Throwable t) {
						LogUtil.e(TAG, "showLoadingDialog e[" + t + "]");
					}
				} else {
					msg.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(msg, View.GONE);
				}
			}
			// These settings run on every call, not only on creation, so a reused dialog takes the
			// cancelable flag of the latest call.
			mLoadingDialog.setCanceledOnTouchOutside(false);
			mLoadingDialog.setCancelable(cancelable);
			// The cancel listener clears the shared field, so the next showLoadingDialog builds a
			// new dialog. A plain dismiss() does not run this listener, which is why
			// dismissLoadingDialog clears the field itself.
			mLoadingDialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							mLoadingDialog = null;
						}
					});
			// Shows only if not already showing and the activity is not finishing. The context
			// must be an Activity here; any other context throws ClassCastException, which the
			// outer catch logs, leaving the dialog stored but not shown.
			if (!mLoadingDialog.isShowing() && !((Activity) context).isFinishing()) {
				try {
					mLoadingDialog.show();
					VdsAgent.showDialog(mLoadingDialog);
				} catch (Throwable e) {
					LogUtil.e(TAG, "showLoadingDialog e[" + e + "]");
				}
			}
		} catch (Throwable e) {
			LogUtil.e(TAG, "showLoadingDialog e[" + e + "]");
		}
	}

    /**
     * 显示提示对话框
     *
     * @param context
     */
    public static void showLoadingDialog(Context context) {
        // A null context is replaced by the application context from BaseApplication. A null
        // message means the message view is hidden.
        showLoadingDialog(context == null ? BaseApplication.getContext() : context, null);
    }

    /**
     * 显示提示对话框
     *
     * @param context
     */
    public static void showLoadingDialog(Context context, boolean cancelable) {
        // Same null-context fallback, with the cancel behaviour chosen by the caller.
        showLoadingDialog(context == null ? BaseApplication.getContext() : context, null, cancelable);
    }

    private static Context getLoadingDialogContext() {
        // Dialog wraps the context it was given in a theme wrapper. Unwrapping one ContextWrapper
        // layer gives back the original context for the identity check in showLoadingDialog.
        // mLoadingDialog must be non-null when this is called.
        Context context = mLoadingDialog.getContext();
        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : context;
    }

	/**
	 * 显示带进度条的上传中对话框
	 *
	 * @param context
	 * @param message
	 * @return 进度条，其tag为对话框
	 */
	public static SeekBar showLoadingViewWithProgress(Context context, String message) {
		// Stays null, and null is returned, if anything fails before the seek bar is found.
		SeekBar seekBar = null;
		try {
			View view = LayoutInflater.from(context).inflate(R.layout.loading_with_progress, null);
			// The upload dialog cannot be cancelled by the back key or an outside touch; the
			// caller closes it through the returned seek bar's tag.
			Dialog dialog = new Dialog(context, R.style.UploadingDialog);
			dialog.setContentView(view);
			dialog.show();
			VdsAgent.showDialog(dialog);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);

			Window window = dialog.getWindow();
			if (null != window) {
				WindowManager.LayoutParams params = window.getAttributes();
				if (null != params) {
					params.width = ViewGroup.LayoutParams.MATCH_PARENT;
					params.height = ViewGroup.LayoutParams.MATCH_PARENT;
					// The window is stretched to MATCH_PARENT in both dimensions after show(), so
					// these attributes take effect on the visible window.
					dialog.getWindow().setAttributes(params);
				}
			}
			seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
			// The seek bar carries the dialog as its tag, so a caller can update progress and
			// later pass the same seek bar to cancelDialog or dismissDialog.
			seekBar.setTag(dialog);
			if (!TextUtils.isEmpty(message)) {
				((TextView) view.findViewById(R.id.loading_msg)).setText(message);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return seekBar;
	}

	/**
	 * 取消提示框
	 */
	public static void cancelDialog(View v) {
        // Does nothing unless the view's tag is a Dialog. cancel() runs the dialog's cancel
        // listener and then dismisses it.
        if(null != v && null != v.getTag() && v.getTag() instanceof Dialog){
            try {
                ((Dialog) v.getTag()).cancel();
            } catch (Throwable e) {
                LogUtil.e(TAG, "cancelDialog e[" + e + "]");
            }
        }
	}
	
	/**
	 * 关闭提示框
	 */
	public static void dismissDialog(View v) {
		// v must be non-null. Unlike cancelDialog, this calls dismiss(), so any cancel listener on
		// the dialog does not run.
		if(null != v.getTag() && v.getTag() instanceof Dialog){
			try {
				((Dialog) v.getTag()).dismiss();
			} catch (Throwable e) {
				LogUtil.e(TAG, "cancelDialog e[" + e + "]");
			}
		}
	}

	/**
	 * 关闭加载（上传）中对话框
	 *
	 */
	public static void dismissLoadingDialog(Context context) {
		try {
			// The field is cleared both after a normal dismiss and when dismiss throws, so the
			// next showLoadingDialog always builds a fresh dialog.
			if (null != mLoadingDialog) {
				mLoadingDialog.dismiss();
				mLoadingDialog = null;
			}
		} catch (Throwable e) {
			LogUtil.e(TAG, "dismissLoadingDialog e[" + e + "]");
			mLoadingDialog = null;
		}
	}

	/**
	 * 删除上传中对话框
	 *
	 * @param context
	 */
	public static void delDialog(Context context) {
		// Clears the shared loading dialog through dismissLoadingDialog, which already nulls the
		// field.
		dismissLoadingDialog(context);
		if (null != mLoadingDialog) {
			mLoadingDialog = null;
		}
	}

	/**
	 * 通知未开启时提示去开启推送
	 *
	 * @param context
	 * @param from 统计来源
	 * @return 是否显示了提示框
	 */
	public static boolean checkShowPushSettingDialog(Context context, String from) {
		boolean show = false;
		// Shows the prompt only for a non-null context whose notifications are disabled; the
		// return value tells the caller whether it appeared. The visit event is logged before the
		// dialog is queued.
		if (context != null && !Util.isNotificationEnabled(context)) {
			show = true;
			StatisticsUtil.onGioEvent("push_dialogue_visit", "from", from);
			// The left button closes the dialog and logs a close event; the right one closes it,
			// logs an open event and opens the notification settings. All three events carry the
			// same from value. The trailing true, true select the overload for outside-touch and
			// back-key cancelling.
			showCustomAlertDialog(context, "开启推送消息，有新的回复时系统就能通知你啦", null, "取消", view -> {
				VdsAgent.lambdaOnClick(view);
				cancelDialog(view);
				StatisticsUtil.onGioEvent("push_dialogue_close", "from", from);
			}, "去开启", view -> {
				VdsAgent.lambdaOnClick(view);
				cancelDialog(view);
				StatisticsUtil.onGioEvent("push_dialogue_open", "from", from);
				Util.gotoNotificationSetting(context);
			}, true, true);
		}
		return show;
	}

	/**
	 * 显示还没有登录的提示信息
	 *
	 */
	public static void needLoginDialog(Context context, String msg, boolean needToLogin){
		// Only the right-hand login button is set. Through the 7-argument overload, an outside
		// touch can cancel this dialog.
		showCustomAlertDialog(context, msg, null, null, null, context.getResources().getString(R.string.to_login), new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				// The dialog is dismissed before the double-click check, so a rapid second click
				// still closes it but does not open login a second time.
				DialogUtil.dismissDialog(v);
				if (ButtonClickUtil.isFastDoubleClick(v)) {
					return;
				}
				// needToLogin picks between two routes: openLoginWithFlag(true) or
				// openLoginFlow(false, true).
				if(needToLogin) {
					RouterUtil.openLoginWithFlag(true);
				}else {
					RouterUtil.openLoginFlow(false, true);
				}
			}
		});
	}

	public static void needLoginDialog(Context context, String msg){
		// Defaults to the openLoginWithFlag route.
		needLoginDialog(context, msg, true);
	}

	/**
	 * 初始化提示框
	 *
	 * @param context
	 * @param str
	 * @param listener
	 * @return
	 */
	private static AlertDialog.Builder initAlertDialog(Context context,
                                                       String title, String[] str, DialogInterface.OnClickListener listener) {
		try {
			// Empty message and button texts make the 7-argument builder skip them, so only the
			// title and the item list are set. A click on an item goes to listener with the item's
			// index.
			builder = initAlertDialog(context, title, "", "",
					null, "", null);
			builder.setItems(str, listener);
			return builder;
		} catch (Throwable e) {
			LogUtil.e(TAG, "initAlertDialog e[" + e + "]");
		}

		return null;
	}

	/**
	 * 初始化提示框
	 *
	 *
	 * @param context
	 * @param title
	 * @param message
	 * @param okBtn
	 * @param okListener
	 * @param cancelBtn
	 * @param cancelListener
	 * @return
	 */
	public static AlertDialog.Builder initAlertDialog(Context context,
                                                      String title, String message, String okBtn,
                                                      DialogInterface.OnClickListener okListener, String cancelBtn,
                                                      DialogInterface.OnClickListener cancelListener) {
		try {
			// The field is reset first, so if creating the builder throws, the field is left null
			// rather than pointing at the previous dialog's builder.
			builder = null;
			builder = getAlertDialog(context);
			// Each part is added only when its text is non-empty. A button with empty text is left
			// out even if its listener is non-null.
			if (!TextUtils.isEmpty(title)) {
				builder.setTitle(title);
			}
			if (!TextUtils.isEmpty(message)) {
				builder.setMessage(message);
			}
			if (!TextUtils.isEmpty(okBtn)) {
				builder.setPositiveButton(okBtn, okListener);
			}
			if (!TextUtils.isEmpty(cancelBtn)) {
				builder.setNegativeButton(cancelBtn, cancelListener);
			}

			// Returns the builder also stored in the static field, or null on failure.
			return builder;
		} catch (Throwable e) {
			LogUtil.e(TAG, "initDialog e[" + e + "]");
		}

		return null;
	}

	/**
	 * 获取底部弹出的BottomSheet
	 *
	 *
	 * @param context
	 * @param view 底部弹出的布局
	 * @return
	 */
	public static BottomSheetDialog getBottomSheetDialog(Context context,
                                                         View view) {
		// Styled with bottom_sheet_dialog.
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.bottom_sheet_dialog);
		bottomSheetDialog.setContentView(view);
		// After setContentView, the view's parent is the sheet container that holds the
		// BottomSheetBehavior; from() reads the behavior from that container's layout params.
		View v = (View) view.getParent();
		//通过BottomSheetBehavior设置弹出高度
		BottomSheetBehavior behavior = BottomSheetBehavior.from(v);
		view.measure(0, 0);
		// Sets the peek height to the value from ScreenUtil.getRealHight for this context.
		behavior.setPeekHeight(ScreenUtil.getRealHight(context));
		// The container sits in a CoordinatorLayout, which the cast requires. BOTTOM gravity pins
		// it to the screen bottom, and the transparent background lets the content view's own
		// background show.
		CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) v.getLayoutParams();
		layoutParams.gravity = Gravity.BOTTOM;
		v.setLayoutParams(layoutParams);
		v.setBackgroundColor(context.getResources().getColor(R.color.transparent));
		// The caller receives the configured dialog and must call show() itself.
		bottomSheetDialog.setCancelable(true);
		//点击外部区域可以关闭弹窗
		bottomSheetDialog.setCanceledOnTouchOutside(true);
		return bottomSheetDialog;
	}

	public static void showMessageConfirmDialog(Activity activity, String msg, String okMsg, View.OnClickListener okListener) {
		// The dialog cannot be cancelled by the back key or an outside touch. The OK button's tag
		// holds the dialog, so okListener has to close it, for example with cancelDialog.
		try {
			LayoutInflater inflate = LayoutInflater.from(activity);
			View view = inflate.inflate(R.layout.dialog_msg_setting, null);
			Dialog dialog = new Dialog(activity, R.style.CustomDialog);
			dialog.setContentView(view);
			dialog.show();
			VdsAgent.showDialog(dialog);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			if (!TextUtils.isEmpty(msg)) {
				((TextView) view.findViewById(R.id.msg)).setText(msg);
			}
			// An empty okMsg keeps the button text from the layout.
			Button ok = ((Button) view.findViewById(R.id.ok));
			if (!TextUtils.isEmpty(okMsg)) {
				ok.setText(okMsg);
			}
			ok.setTag(dialog);
			ok.setOnClickListener(okListener);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
    public static void showMessageConfirmDialog(Activity activity, String msg, String okMsg, boolean cancelable, boolean canceledOnTouchOutside, View.OnClickListener okListener) {
        // Same as the 4-argument version, but the caller chooses the back-key and outside-touch
        // behaviour.
        try {
            LayoutInflater inflate = LayoutInflater.from(activity);
            View view = inflate.inflate(R.layout.dialog_msg_setting, null);
            Dialog dialog = new Dialog(activity, R.style.CustomDialog);
            dialog.setContentView(view);
            dialog.show();
            VdsAgent.showDialog(dialog);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setCancelable(cancelable);
            if (!TextUtils.isEmpty(msg)) {
                ((TextView) view.findViewById(R.id.msg)).setText(msg);
            }
            Button ok = ((Button) view.findViewById(R.id.ok));
            if (!TextUtils.isEmpty(okMsg)) {
                ok.setText(okMsg);
            }
            ok.setTag(dialog);
            ok.setOnClickListener(okListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

	/**
	 * Tells that nickName is taken and lists the suggested nicknames. The OK button's tag holds
	 * the dialog, so okListener can close it.
	 */
	public static void showNickNamesDialog(Activity activity, String nickName, String[] nicknames, View.OnClickListener okListener) {
		// Joins the non-empty suggestions with "、". For example, {"a", "", "b"} becomes "a、b", and
		// a null array gives an empty list after the colon.
		StringBuilder names = new StringBuilder();
		if (nicknames != null) {
			for (String name : nicknames) {
				if (TextUtils.isEmpty(name)) {
					continue;
				}
				if (names.length() > 0) {
					names.append("、");
				}
				names.append(name);
			}
		}
		// A null okMsg keeps the layout's default button text. The dialog cannot be cancelled, so
		// okListener must close it.
		showMessageConfirmDialog(activity, "昵称“" + nickName + "”已经被占用了，可以试试：" + names, null, okListener);
	}

	public static void showTokenExpiredDialog(final Context context) {
		// The context must be an Activity for this cast. The single button first filters double
		// clicks, so a rapid second click is ignored while the dialog is still open.
		showMessageConfirmDialog((Activity) context, "抱歉，本帐号登录信息与系统登记的不符，请重新登录试试吧？", "重新登录", new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				if (ButtonClickUtil.isFastDoubleClick(view)) {
					return;
				}

				// Closes the dialog through the button's tag, then logs out and opens the login
				// detail screen, in that order.
				DialogUtil.cancelDialog(view);
				Util.logout(context);
				RouterUtil.openLoginDetail(context);
			}
		});
	}

	public static void showTokenCheckFailedDialog(final Context context) {
		// Unlike the expired-token dialog, this one also has a cancel button, which dismisses
		// without logging out.
		simpleMsgCancelCustomDialog((Activity) context, "抱歉，本帐号登录信息已变更，请重新使用手机号登录试试吧？", "去登录", new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				if (!ButtonClickUtil.isFastDoubleClick(view)) {
					DialogUtil.cancelDialog(view);
					Util.logout(context);
					RouterUtil.openLoginDetail(context);
				}
			}
		});
	}

	public static Dialog simpleUnKnownDialog(Activity activity, String msg, String okMsg, View.OnClickListener okListener) {
		// Defaults to a dialog that an outside touch does not close.
		return simpleUnKnownDialog(activity, false, msg, okMsg, okListener);
	}

	public static Dialog simpleUnKnownDialog(Activity activity, boolean cancelable, String msg, String okMsg, View.OnClickListener okListener) {
		Dialog dialog = null;
		try {
			LayoutInflater inflate = LayoutInflater.from(activity);
			View view = inflate.inflate(R.layout.dialog_msg_setting, null);
			dialog = new Dialog(activity, R.style.CustomDialog);
			dialog.setContentView(view);
			dialog.show();
			VdsAgent.showDialog(dialog);
			// The flag only controls outside-touch cancelling; the back key keeps the Dialog
			// default. Returns null if the constructor failed; if a later step fails, returns a
			// shown dialog that may be only partly filled.
			dialog.setCanceledOnTouchOutside(cancelable);
			if (!TextUtils.isEmpty(msg)) {
				((TextView) view.findViewById(R.id.msg)).setText(msg);
			}
			Button ok = ((Button) view.findViewById(R.id.ok));
			if (!TextUtils.isEmpty(okMsg)) {
				ok.setText(okMsg);
			}
			ok.setTag(dialog);
			ok.setOnClickListener(okListener);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return dialog;
	}

	public static void simpleMsgCancelCustomDialog(Context activity,
                                                   String msg, String okMsg, View.OnClickListener okListener) {
		// Falls back to the R.string.ok text when okMsg is empty.
		String ok = TextUtils.isEmpty(okMsg) ? activity.getResources().getString(R.string.ok) : okMsg;
		// The cancel button only dismisses the dialog. The positional arguments after the OK
		// listener select no system window, no cancel listener, outside-touch cancelling, colors
		// of 0 and no dismiss listener.
		showCustomAlertDialog(activity, msg, null, activity.getResources().getString(R.string.cancel), v -> {
			VdsAgent.lambdaOnClick(v);
			StatisticsUtil.onClick(v);
			DialogUtil.dismissDialog(v);
		}, ok, okListener, false, null, true, 0, 0, null);

	}

    public static void showLivePreviewDialog(Context context, View.OnClickListener onClickListener) {
        // The cancel button closes the dialog through its tag. The two trailing true values select
        // outside-touch and back-key cancelling.
        showCustomAlertDialog(context, "预约后，会在开场前15分钟时提醒您", null, "取消", v -> {
            VdsAgent.lambdaOnClick(v);
            DialogUtil.cancelDialog(v);
        }, "马上预约", onClickListener, true, true);
    }

    /**
     * The caller supplies the layout, and each view is looked up and null-checked, so a layout may
     * leave out any of title, image, content, ok, cancel or close.
     */
    public static void showVipDialog(Activity activity, int layout, String title, String img, String content, String okMsg, View.OnClickListener okListener, String cancelMsg, View.OnClickListener cancelListener, View.OnClickListener closeListener, boolean isCloseCancel) {
        try {
            LayoutInflater inflate = LayoutInflater.from(activity);
            View view = inflate.inflate(layout, null);
            Dialog dialog = new Dialog(activity, R.style.CustomDialog);
            dialog.setContentView(view);
            dialog.show();
            VdsAgent.showDialog(dialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            if (null != window) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (null != params) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // A click on the root view goes to cancelListener. This is only wired when the
                    // window and its attributes exist.
                    view.setOnClickListener(cancelListener);
                    dialog.getWindow().setAttributes(params);
                }
            }

            if (!TextUtils.isEmpty(title)) {
                TextView titleView = (TextView)view.findViewById(R.id.title);
                if (null != titleView) {
                    titleView.setText(title);
                }
            }

            if (!TextUtils.isEmpty(img)) {
                ImageView imageView = (ImageView) view.findViewById(R.id.image);
                if (null != imageView) {
                    // Image width is 300/375 of the screen width, using integer arithmetic. For
                    // example, 375 px gives 300 and 1080 px gives 864.
                    final int width = ScreenUtil.getScreenWidth(activity) * 300 / 375;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageUtil.displayImage(img, imageView,
                            new ImageUtil.ImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view,
                                                              Bitmap loadedImage) {
                                    if (null != loadedImage) {
                                        // Keeps the bitmap's aspect ratio at the computed width.
                                        // For example, a 600x400 bitmap at width 864 gets height
                                        // 400*864/600 = 576, and integer division drops any
                                        // fraction.
                                        UIUtil.setLinearLayoutParams(imageView, width, loadedImage.getHeight() * width / loadedImage.getWidth());
                                    }
                                }
                            });
                    // The image becomes clickable, with the dialog as its tag, only when
                    // okListener is given.
                    if (null != okListener) {
                        imageView.setTag(dialog);
                        imageView.setOnClickListener(okListener);
                    }
                }
            }

            if (!TextUtils.isEmpty(content)) {
                TextView textView = (TextView)view.findViewById(R.id.content);
                if (null != textView) {
                    textView.setText(content);
                }
            }

            // The OK text and listener are bound only for a non-empty okMsg, so okListener can
            // still be reached through the image alone.
            if (!TextUtils.isEmpty(okMsg)) {
                TextView okView = (TextView) view.findViewById(R.id.ok);
                if (null != okView) {
                    okView.setText(okMsg);
                    okView.setTag(dialog);
                    okView.setOnClickListener(okListener);
                }
            }

            if (!TextUtils.isEmpty(cancelMsg)) {
                TextView cancelView = ((TextView) view.findViewById(R.id.cancel));
                if (null != cancelView) {
                    cancelView.setText(cancelMsg);
                    cancelView.setTag(dialog);
                    cancelView.setOnClickListener(cancelListener);
                }
            }

            // The close button always carries the dialog tag. Without closeListener it cancels the
            // dialog itself. With closeListener, isCloseCancel true routes the click to
            // cancelListener instead.
            Button closeButton = ((Button) view.findViewById(R.id.close));
            if (null != closeButton) {
                closeButton.setTag(dialog);
                if(null != closeListener){
                    if(isCloseCancel){
                        closeButton.setOnClickListener(cancelListener);
                    }else{
                        closeButton.setOnClickListener(closeListener);
                    }
                }else {
                    closeButton.setOnClickListener(closeView -> {
                        VdsAgent.lambdaOnClick(closeView);
                        DialogUtil.cancelDialog(closeView);
                    });
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

	public static Dialog singleCenterBtnDialog(Context activity,
                                               String title, String msg, String okMsg, View.OnClickListener okListener) {
		// Returns null only if building the dialog failed before construction.
		Dialog dialog = null;
		try {
			LayoutInflater inflate = LayoutInflater.from(activity);
			View view = inflate.inflate(
					R.layout.dialog_simple_center_btn, null, false);
			dialog = new Dialog(activity, R.style.CustomDialog);
			dialog.setContentView(view);
			dialog.show();
			VdsAgent.showDialog(dialog);

			TextView titleTv = (TextView) view.findViewById(R.id.title);
			// An empty title hides the title view, so the message sits alone above the button.
			if (!TextUtils.isEmpty(title)) {
				titleTv.setText(title);
			} else {
				titleTv.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(titleTv, View.GONE);
			}

			if (!TextUtils.isEmpty(msg)) {
				((TextView) view.findViewById(R.id.msg)).setText(msg);
			}
			Button ok = ((Button) view.findViewById(R.id.ok));
			if (!TextUtils.isEmpty(okMsg)) {
				ok.setText(okMsg);
			}
			// The centered button carries the dialog as its tag, and okListener is responsible for
			// closing it.
			ok.setTag(dialog);
			ok.setOnClickListener(okListener);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return dialog;
	}

	public static View simpleImageSwithDialog(String title, final Activity activity, View.OnClickListener listener, View.OnClickListener listener1) {
		// Returns the inflated view, or null if inflation failed. The dialog is only reachable
		// through the tags of views whose listeners were supplied.
		View view = null;
		try {
			LayoutInflater inflate = LayoutInflater.from(activity);
			view = inflate.inflate(R.layout.dialog_image_cancel, null);
			final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
			dialog.setContentView(view);
			dialog.show();
			VdsAgent.showDialog(dialog);
			TextView textView = (TextView) view.findViewById(R.id.title_view);
			// The title view gets the dialog tag and listener only when listener is non-null; the
			// title text is set either way.
			if (listener != null) {
				textView.setTag(dialog);
				textView.setOnClickListener(listener);
			}
			if (!TextUtils.isEmpty(title)) {
				textView.setText(title);
			}
			if (listener1 != null) {
				// The recommend view is looked up and wired only when listener1 is given.
				View recommend = view.findViewById(R.id.recommend_title);
				recommend.setTag(dialog);
				recommend.setOnClickListener(listener1);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return view;
	}

	public static View simpleQuestionNotSaveDialog(final Activity activity,
                                                   String msg, View.OnClickListener okListener) {
		// Returns the inflated view, or null if inflation failed.
		View view = null;
		try {
			LayoutInflater inflate = LayoutInflater.from(activity);
			view = inflate.inflate(R.layout.dialog_timer_cancel, null);
			final Dialog alert = new Dialog(activity, R.style.CustomDialog);
			alert.setContentView(view);
			alert.show();
			VdsAgent.showDialog(alert);
			if (!TextUtils.isEmpty(msg)) {
				((TextView) view.findViewById(R.id.msg)).setText(msg);
			}
			// The OK button is colored and wired only when okListener is given; otherwise it keeps
			// the layout's look and has no listener here.
			if (okListener != null) {
				Button ok = ((Button) view.findViewById(R.id.ok));
				ok.setTextColor(Color.parseColor("#55CEAC"));
				ok.setTag(alert);
				ok.setOnClickListener(okListener);
			}

			Button cancel = ((Button) view.findViewById(R.id.cancel));
			cancel.setTextColor(Color.parseColor("#55CEAC"));
			// findViewById on a view first matches the view itself, so this returns the same
			// cancel button. Its listener cancels the captured dialog directly rather than through
			// a tag.
			cancel.findViewById(R.id.cancel).setOnClickListener(
					new View.OnClickListener() {

						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							StatisticsUtil.onClick(v);
							alert.cancel();
						}
					});
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return view;
	}

	public static void simpleMsgCancelConfirmDialog(Context activity,
                                                    String msg, View.OnClickListener okListener) {
		// Has no dismiss listener and uses the default cancel button.
		simpleMsgCancelConfirmDialog(activity, msg, null, okListener, null);
	}

	public static void simpleMsgCancelConfirmDialog(Context activity,
                                                    String msg, DialogInterface.OnDismissListener onDismissListener,
                                                    View.OnClickListener okListener) {
		// Uses the default cancel button, which dismisses through the view tag.
		simpleMsgCancelConfirmDialog(activity, msg, onDismissListener, okListener, null);
	}

	public static void simpleMsgCancelConfirmDialog(Context context,
													String msg, DialogInterface.OnDismissListener onDismissListener,
													View.OnClickListener okListener, View.OnClickListener cancelListener) {
		try {
			// The builder goes to DialogManager rather than being shown here. A null
			// cancelListener is replaced by one that dismisses through the clicked view's tag.
			// Button texts come from the cancel and ok string resources, and an outside touch
			// cancels.
			DialogManager.getInstance().add(new CustomAlertDialogBuilder(context).setMessage(msg)
					.setCancelText(context.getResources().getString(R.string.cancel))
					.setCancelListener(cancelListener == null ? new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							StatisticsUtil.onClick(v);
							DialogUtil.dismissDialog(v);
						}
					} : cancelListener)
					.setOkText(context.getResources().getString(R.string.ok)).setOkListener(okListener).setSystemWindow(false)
					.setCanceledOnTouchOutside(true)
					.addOnDismissListener(onDismissListener));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/** A button listener of the custom alert dialog: a click calls dialogOnClick with the button. */
	public interface CustomDialogInterface extends View.OnClickListener {
		/**
		 * Implementers only write dialogOnClick, so a lambda of this type can be passed wherever a
		 * View.OnClickListener is expected, such as the showCustomAlertDialog overloads.
		 */
		void dialogOnClick(View view);

		@Override
		default void onClick(View view) {
			dialogOnClick(view);
		}
	}

	public static void showCustomAlertDialog(Context context, CharSequence msg, String cancelTitle, String cancelMsg, View.OnClickListener cancelListener, String okMsg, View.OnClickListener okListener) {
		// Defaults showShadow to true.
		showCustomAlertDialog(context, msg, cancelTitle, cancelMsg, cancelListener, okMsg, okListener, true);
	}

	public static void showCustomAlertDialog(Context context, CharSequence msg, String cancelTitle, String cancelMsg, View.OnClickListener cancelListener, String okMsg, View.OnClickListener okListener, boolean showShadow) {
		// showShadow is passed on as canceledOnTouchOutside; there is no system window, no cancel
		// or dismiss listener, and both colors are 0.
		showCustomAlertDialog(context, msg, cancelTitle, cancelMsg, cancelListener, okMsg, okListener, false, null, showShadow, 0, 0, null);
	}

	public static void showCustomAlertDialog(Context context, CharSequence msg, String cancelTitle, String cancelMsg, View.OnClickListener cancelListener, String okMsg, View.OnClickListener okListener, boolean canceledOnTouchOutside, boolean cancelable) {
		// Reaches the 14-argument overload, the only one that sets cancelable on the builder.
		showCustomAlertDialog(context, msg, cancelTitle, cancelMsg, cancelListener, okMsg, okListener, false, null, canceledOnTouchOutside, 0, 0, cancelable, null);
	}

    public static void showCustomAlertDialog(Context context, CharSequence msg, String cancelTitle, String cancelMsg, View.OnClickListener cancelListener, String okMsg, View.OnClickListener okListener, boolean alertSystemWindow, DialogInterface.OnCancelListener onCancelListener) {
        // Defaults to outside-touch cancelling.
        showCustomAlertDialog(context, msg, cancelTitle, cancelMsg, cancelListener, okMsg, okListener, alertSystemWindow, onCancelListener, true);
    }

    public static void showCustomAlertDialog(Context context, CharSequence msg, String cancelTitle, String cancelMsg, View.OnClickListener cancelListener, String okMsg, View.OnClickListener okListener, boolean alertSystemWindow, DialogInterface.OnCancelListener onCancelListener, boolean canceledOnTouchOutside) {
		// Colors are 0 and there is no dismiss listener.
		showCustomAlertDialog(context, msg, cancelTitle, cancelMsg, cancelListener, okMsg, okListener, alertSystemWindow, onCancelListener, canceledOnTouchOutside, 0, 0, null);
    }

	public static void showCustomAlertDialog(Context context, CharSequence msg, String cancelTitle, String cancelMsg, int cancelMsgColor, View.OnClickListener cancelListener, String okMsg, int okMsgColor, View.OnClickListener okListener) {
		// The only overload that passes caller-chosen button colors; outside-touch cancelling is
		// on.
		showCustomAlertDialog(context, msg, cancelTitle, cancelMsg, cancelListener, okMsg, okListener, false, null, true, cancelMsgColor, okMsgColor, null);
	}

	public static void showCustomAlertDialog(Context context, CharSequence msg, String cancelTitle, String cancelMsg, View.OnClickListener cancelListener, String okMsg, View.OnClickListener okListener, DialogInterface.OnDismissListener onDismissListener) {
		// Outside-touch cancelling is on, and only a dismiss listener is added.
		showCustomAlertDialog(context, msg, cancelTitle, cancelMsg, cancelListener, okMsg, okListener, false, null, true, 0, 0, onDismissListener);
	}

	public static void showCustomAlertDialog(Context context, CharSequence msg, String cancelTitle, String cancelMsg, View.OnClickListener cancelListener, String okMsg, View.OnClickListener okListener, boolean alertSystemWindow, DialogInterface.OnCancelListener onCancelListener, boolean canceledOnTouchOutside, int cancelMsgColor, int okMsgColor, DialogInterface.OnDismissListener dismissListener) {
		try {
			// cancelTitle is used as the dialog title. The fully configured builder is handed to
			// DialogManager.add; nothing here shows the dialog directly.
			DialogManager.getInstance().add(new CustomAlertDialogBuilder(context).setTitle(cancelTitle)
					.setMessage(msg).setCancelText(cancelMsg).setCancelTextColor(cancelMsgColor).setCancelListener(cancelListener)
					.setOkText(okMsg).setOkTextColor(okMsgColor).setOkListener(okListener)
					.setSystemWindow(alertSystemWindow).setCanceledOnTouchOutside(canceledOnTouchOutside)
					.setOnCancelListener(onCancelListener).addOnDismissListener(dismissListener));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void showCustomAlertDialog(Context context, CharSequence msg, String cancelTitle, String cancelMsg, View.OnClickListener cancelListener, String okMsg,
                                              View.OnClickListener okListener, boolean alertSystemWindow, DialogInterface.OnCancelListener onCancelListener, boolean canceledOnTouchOutside, int cancelMsgColor, int okMsgColor, boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
    	try {
			// Identical to the 13-argument overload except that setCancelable controls the back
			// key.
			DialogManager.getInstance().add(new CustomAlertDialogBuilder(context).setTitle(cancelTitle)
					.setMessage(msg).setCancelText(cancelMsg).setCancelTextColor(cancelMsgColor).setCancelListener(cancelListener)
					.setOkText(okMsg).setOkTextColor(okMsgColor).setOkListener(okListener)
					.setSystemWindow(alertSystemWindow).setCanceledOnTouchOutside(canceledOnTouchOutside)
					.setOnCancelListener(onCancelListener).setCancelable(cancelable).addOnDismissListener(onDismissListener));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

    public static void showFullScreenDialog(Activity activity, View dialogView) {
        // The caller's view is shown full screen and is cancelable by the back key or an outside
        // touch.
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(dialogView);
        // The root view's tag is the dialog, so a listener on dialogView itself can close it with
        // cancelDialog or dismissDialog.
        dialogView.setTag(dialog);
        dialog.show();
        VdsAgent.showDialog(dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (null != params) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // MATCH_PARENT is applied after show() so it overrides the style's window size.
                dialog.getWindow().setAttributes(params);
            }
        }
    }

    public static void showCustomSimpleAlertDialog(Context context, CharSequence msg,
                                                   String okMsg, View.OnClickListener okListener, boolean showShadow, DialogInterface.OnDismissListener onDismissListener) {
        try {
            // Only an OK button is set. showShadow feeds setCanceledOnTouchOutside, and the
            // dismiss listener is added as given.
            DialogManager.getInstance().add(new CustomAlertDialogBuilder(context).setMessage(msg)
					.setOkText(okMsg).setOkListener(okListener).setCanceledOnTouchOutside(showShadow)
					.addOnDismissListener(onDismissListener));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

	/**
	 * Plain static flag, false by default. It is written only by setIsHomeDialogShow and read only
	 * by isHomeDialogShow.
	 */
	private static boolean sHomeDialogShow = false;

	/** Marks that a dialog of the home screen (update, cheer-up) is showing, so others wait. */
	public static void setIsHomeDialogShow(boolean show) {
		sHomeDialogShow = show;
	}

	public static boolean isHomeDialogShow() {
		return sHomeDialogShow;
	}

	/** A cancel / confirm dialog with a title line above the message. */
	public static void simpleMsgCancelTitleConfirmDialog(Context context, String msg, String title, View.OnClickListener okListener) {
		// A non-empty title goes on its own line above the message. For example, title "T" and msg
		// "M" give "T\nM"; an empty title leaves msg alone.
		String text = TextUtils.isEmpty(title) ? msg : title + "\n" + msg;
		simpleMsgCancelConfirmDialog(context, text, okListener);
	}

	/** Same as showMessageConfirmDialog for a context that is an activity. */
	public static void showDayMessageConfirmDialog(Context context, String msg, String okMsg, View.OnClickListener okListener) {
		// A non-Activity context gets msg as a toast instead; okMsg and okListener are then
		// ignored.
		if (context instanceof Activity) {
			showMessageConfirmDialog((Activity) context, msg, okMsg, okListener);
		} else {
			ToastUtil.show(context, msg);
		}
	}

	/** Sign-in done: tells the points gained. */
	public void setFinishDialog(Activity activity, String score) {
		// These are instance methods, so a DialogUtil instance is needed to call them. The score
		// is appended to the toast text: for example, "5" gives "签到成功 +5".
		if (activity != null) {
			ToastUtil.show(activity, "签到成功 +" + score);
		}
	}

	/** Closes what setFinishDialog showed (a toast closes by itself). */
	public void disMiss() {
	}
}
