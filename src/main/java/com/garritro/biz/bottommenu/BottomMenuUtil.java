/*
 * Builds bottom-sheet dialogs that offer copy, delete and report actions on a piece of content,
 * and passes the user's choice back through OnBottomMenuClickListener. The four convenience
 * methods each call showBottomMenu with fixed flags. Its report button sends a logged-in user to
 * showDeleteOrReportDialog. That method either opens a delete confirmation for the owner, or swaps
 * the same dialog to a radio list of reasons for anyone else. showReportDialog is a separate entry
 * point whose reasons come from ReportItemAdapter, and every report reaches the listener as id,
 * reason text and a 1-based reason position.
 */
package com.garritro.biz.bottommenu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garritro.biz.report.ReportItemAdapter;
import com.garritro.lib.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BottomDialog;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @Description 底部菜单Util
 */
public class BottomMenuUtil {

	/**
	 * Log tag for the debug lines written on copy, delete and report.
	 */
	private static final String TAG = BottomMenuUtil.class.getSimpleName();

	/**
	 * 展示长按复制的弹框
	 */
	public static BottomDialog showCopyMenu(final Activity activity, final String content) {
		// Passes no report button and a null listener; the listener is never reached, because the
		// hidden report row is the only path that uses it.
		return showBottomMenu(activity, "复制", false, false, "", content, null);
	}

	/**
	 * 底部菜单
	 *
	 * @param copyLabel                复制标签
	 * @param showReport               是否展示举报
	 * @param owner                    是否是所有者
	 * @param reportId                 举报id
	 * @param content                  内容
	 * @param onBottomMenuClickListener 菜单点击事件
	 */
	public static BottomDialog showBottomMenu(final Activity activity, final String copyLabel, final boolean showReport,
											  final boolean owner, final String reportId, final String content,
											  final OnBottomMenuClickListener onBottomMenuClickListener) {
		// Any Throwable while building or wiring the dialog, such as a missing view id giving a
		// null TextView, is printed and becomes a null return, so callers must null-check the
		// result.
		try {
			final BottomDialog dialog = new BottomDialog.Builder(activity).setAnimated(true).setLayoutId(R.layout.dialog_bottom_menu)
					.build();
			final TextView copyTextView = dialog.findViewById(R.id.copy);
			final TextView reportTextView = dialog.findViewById(R.id.report);
			final LinearLayout reportView = dialog.findViewById(R.id.report_view);
			final LinearLayout main = dialog.findViewById(R.id.main);

			// A null or empty label leaves the layout's own copy text; showOperateMenu relies on
			// this by passing an empty string.
			if (!TextUtils.isEmpty(copyLabel)) {
				copyTextView.setText(copyLabel);
			}
			// The copy row is wired whatever showReport is, so every variant of this menu can copy
			// content.
			copyTextView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
				@Override
				public void onClickWithoutDoubleCheck(View v) {
					LogUtil.d(TAG, "copy: copyContent[" + content + "]");
					Util.copyToClipBoard(activity, content);
					ToastUtil.show(activity.getString(R.string.copied));
					dialog.dismiss();
				}
			}));
			// The same row serves as delete for the owner and as report for everyone else, so
			// owner decides both its label and what a tap leads to.
			if (showReport) {
				reportTextView.setVisibility(View.VISIBLE);
				// VdsAgent is told of each visibility change and dialog show right after the
				// matching view call.
				VdsAgent.onSetViewVisibility(reportTextView, View.VISIBLE);
				if (owner) {
					reportTextView.setText(R.string.delete);
				} else {
					reportTextView.setText(R.string.share_accusation);
				}
				reportTextView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
					@Override
					public void onClickWithoutDoubleCheck(View v) {
						// A user id above 0 counts as logged in; otherwise the login page opens
						// and this menu is left open.
						if (ProfileUtil.getUserId(activity) > 0) {
							showDeleteOrReportDialog(owner, activity, reportId, onBottomMenuClickListener, dialog, main, reportView);
						} else {
							RouterUtil.openLoginPageWithFlag(activity, true);
						}
					}
				}));

			} else {
				reportTextView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(reportTextView, View.GONE);
			}
			dialog.findViewById(R.id.cancel).setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
				@Override
				public void onClickWithoutDoubleCheck(View v) {
					dialog.dismiss();
				}
			}));
			// Shown only after all listeners are attached; the shown dialog is what the caller
			// gets back.
			dialog.show();
			VdsAgent.showDialog(dialog);
			return dialog;
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
		return null;
	}

	/**
	 * 操作menu显示
	 *
	 * @param showReport               是否显示举报
	 * @param owner                    是否是作者
	 * @param reportId                 举报id
	 * @param content                  举报内容
	 * @param onBottomMenuClickListener 菜单监听器
	 */
	public static BottomDialog showOperateMenu(final Activity activity, final boolean showReport, final boolean owner, final String reportId,
											   final String content, final OnBottomMenuClickListener onBottomMenuClickListener) {
		// An empty label keeps the layout's default copy text; showReport and owner pass through
		// unchanged.
		return BottomMenuUtil.showBottomMenu(activity, "", showReport, owner, reportId, content, onBottomMenuClickListener);
	}

	/**
	 * 展示举报弹窗
	 */
	public static BottomDialog showReportViewMenu(final Activity activity, String copyLabel, String reportId, String content,
												  final OnBottomMenuClickListener onBottomMenuClickListener) {
		// Report is always on and owner always false, so a logged-in tap always reaches the reason
		// list, never the delete confirmation.
		return BottomMenuUtil.showBottomMenu(activity, copyLabel, true, false, reportId, content, onBottomMenuClickListener);
	}

	/**
	 * 长按文本复制
	 *
	 * @param copyContent 待复制的内容
	 */
	public static BottomDialog showLongClickCopyMenu(final Activity activity, final String copyContent) {
		// Same as showCopyMenu except that the label is read from the msg_long_click_copy string
		// resource.
		return BottomMenuUtil.showBottomMenu(activity, activity.getResources().getString(R.string.msg_long_click_copy), false, false, "", copyContent, null);
	}

	/**
	 * 显示举报对话框
	 *
	 * @param id                        举报id
	 * @param onBottomMenuClickListener 举报监听器
	 */
	public static void showReportDialog(final Activity activity, final String id, final OnBottomMenuClickListener onBottomMenuClickListener) {
		// Unlike showBottomMenu, this builds its own dialog_report_menu dialog without a try
		// block, so setup failures propagate to the caller, and it returns nothing.
		final BottomDialog dialog = new BottomDialog.Builder(activity).setAnimated(true).setLayoutId(R.layout.dialog_report_menu)
				.build();
		final TextView commitTextView = dialog.findViewById(R.id.confirm);
		// Confirm starts disabled and is enabled only while the adapter has a selected row.
		commitTextView.setEnabled(false);
		dialog.findViewById(R.id.cancel).setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
			@Override
			public void onClickWithoutDoubleCheck(View v) {
				dialog.dismiss();
			}
		}));
		// Tapping the report_view container closes the dialog without calling the listener.
		dialog.findViewById(R.id.report_view).setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				dialog.dismiss();
			}
		});
		ListView listView = dialog.findViewById(R.id.list);
		final ReportItemAdapter adapter = new ReportItemAdapter(activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				StatisticsUtil.onItemClick(parent, view, position, id);
				// Tapping the selected row again clears the selection to -1 and disables confirm;
				// any other row becomes the selection. E.g. tapping row 2 twice leaves nothing
				// selected.
				if (adapter.getSelectedPosition() == position) {
					adapter.setSelectedPosition(-1);
					commitTextView.setEnabled(false);
				} else {
					adapter.setSelectedPosition(position);
					commitTextView.setEnabled(true);
				}
				// Rebinds the rows so they reflect the new selection.
				adapter.notifyDataSetChanged();
			}
		});
		commitTextView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
			@Override
			public void onClickWithoutDoubleCheck(View v) {
				// Positions are 0-based and types 1-based: the third row (position 2) is reported
				// as type 3.
				int typePosition = adapter.getSelectedPosition() + 1;
				String reportName = adapter.getSelectedReason();
				if (onBottomMenuClickListener != null) {
					LogUtil.d(TAG, "onBottomMenuClickListener.onReport(" + id + ", type("
							+ typePosition + "), reportName(" + reportName + ")");
					onBottomMenuClickListener.onReport(id, reportName, typePosition);
				}
				// The dialog closes even when no listener was given.
				dialog.dismiss();
			}
		}));
		dialog.show();
		VdsAgent.showDialog(dialog);
	}

	/**
	 * 展示删除或者反馈dialog
	 */
	private static void showDeleteOrReportDialog(final boolean owner, final Activity activity, final String reportId, final OnBottomMenuClickListener onBottomMenuClickListener, final BottomDialog dialog, final LinearLayout main, final LinearLayout reportView) {
		// For the owner, a confirm alert opens and this bottom dialog is dismissed at once, so
		// only the alert's delete button can trigger onDelete; its cancel button just closes the
		// alert.
		if (owner) {
			//删除当前留言
			DialogUtil.showCustomAlertDialog(activity,
					activity.getString(R.string.bottom_dialog_delete_content),
					activity.getString(R.string.bottom_dialog_delete_title),
					activity.getString(R.string.cancel),
					new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							StatisticsUtil.onClick(v);
							DialogUtil.cancelDialog(v);
						}
					},
					activity.getString(R.string.delete),
					new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							StatisticsUtil.onClick(v);
							// Delete calls onDelete with reportId only when a listener exists, and
							// closes the alert either way.
							LogUtil.d(TAG, "onBottomMenuClickListener.onDelete(" + reportId + ")");
							if (onBottomMenuClickListener != null) {
								onBottomMenuClickListener.onDelete(reportId);
							}
							DialogUtil.cancelDialog(v);
						}
					});
			dialog.dismiss();
		} else {
			//反馈当前留言
			main.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(main, View.GONE);
			// The non-owner path reuses the open dialog: the main panel was just hidden and the
			// report panel takes its place, so no second dialog is created.
			reportView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(reportView, View.VISIBLE);

			// The array index of each reason is the key that ties together its button, the checked
			// id and the reported text.
			final String[] reasons = activity.getResources().getStringArray(R.array.report);
			final TextView commitTextView = dialog.findViewById(R.id.commit);
			// Commit stays disabled until a valid radio is checked; if the array is empty, no
			// buttons or listeners are set up and the panel offers no way to submit.
			commitTextView.setEnabled(false);
			//反馈原因
			if (reasons != null && reasons.length > 0) {
				final RadioGroup radioGroup = dialog.findViewById(R.id.radio_group_layout);

				// One shared LayoutParams, 35dp high with a 10dp bottom gap, converted to pixels
				// for this screen.
				RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(activity, 35));
				layoutParams.bottomMargin = ScreenUtil.dip2px(activity, 10);

				final int length = reasons.length;
				for (int i = 0; i < length; i++) {
					String reason = reasons[i];
					if (!TextUtils.isEmpty(reason)) {
						RadioButton radioButton = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_menu_radiobutton, null);
						// The button id is its array index i, so getCheckedRadioButtonId can be
						// used directly as an index into reasons.
						radioButton.setId(i);
						radioButton.setChecked(false);
						radioButton.setText(reason);
						radioGroup.addView(radioButton, i, layoutParams);
					}
				}
				radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					@Instrumented
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						VdsAgent.onCheckedChanged(this, group, checkedId);
						StatisticsUtil.onCheckedChanged(group, checkedId);
						// Valid ids are 0 to length-1, and a cleared group reports -1, which
						// disables commit. With 5 reasons, id 3 enables it.
						boolean isBoolean = checkedId >= 0 && checkedId < length;
						commitTextView.setEnabled(isBoolean);
						// The background swaps between two drawables to match the enabled state.
						commitTextView.setBackground(activity.getResources().getDrawable(isBoolean ? R.drawable.shape_corner24_solid_with_f285af_bg : R.drawable.shape_corner24_solid_with_fde2e9_bg));
					}
				});
				commitTextView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
					@Override
					public void onClickWithoutDoubleCheck(View v) {
						// Checked id 0 gives type 1 and reasons[0] as the reported text.
						int typePosition = radioGroup.getCheckedRadioButtonId() + 1;
						String reason = reasons[radioGroup.getCheckedRadioButtonId()];
						if (onBottomMenuClickListener != null) {
							LogUtil.d(TAG, "onBottomMenuClickListener.onReport(" + reportId + ", type("
									+ typePosition + ")");
							onBottomMenuClickListener.onReport(reportId, reason, typePosition);
						}
						dialog.dismiss();
					}
				}));
			}
		}
	}

	/**
	 * Callbacks used by both dialogs. onReport receives the id, the chosen reason text and its
	 * 1-based position. onDelete receives reportId after the owner confirms in the alert.
	 */
	public interface OnBottomMenuClickListener {
		/**
		 * 举报
		 *
		 * @param reportId 举报id
		 * @param content  内容
		 */
		void onReport(String reportId, String content, int type);

		/**
		 * 删除
		 *
		 * @param commentId 评论id
		 */
		void onDelete(String commentId);

		/**
		 * 申诉
		 *
		 * @param reportId 举报id
		 */
		void onAccusation(String reportId);
	}
}
