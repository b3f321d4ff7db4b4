/*
 * Builds the header row of a lecture screen from a Detail.Lecture and opens the lecture when the
 * row is tapped. bindLecture inflates the child views on first use, then shows cover, title,
 * status label, listener count, lecturer, time and VIP badge according to the view mode. A tap
 * runs onClick, which applies guards and hands off to openLecture. openLecture picks the VIP phone
 * screen, a direct hybrid-lecture start, or startLectureWithDataWarning, which asks for
 * confirmation when Wi-Fi is not active.
 */
package com.garritro.babyhealth.biz.lecture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.biz.vip.VipPhoneActivity;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LectureHeaderView extends BaseLinearLayout implements View.OnClickListener {

	/**
	 * View modes passed to bindLecture and openLecture; content-only mode also makes the header
	 * ignore taps.
	 */
	public final static int MODE_LISTENING = 0x01;
	public final static int MODE_ENDED = 0x02;
	public final static int MODE_CONTENT_ONLY = 0x03;

	/**
	 * Lecture type values compared with getType(); only free and VIP change the badge in
	 * bindLecture.
	 */
	public final static int TYPE_FREE = 0x00;
	public final static int TYPE_VIP = 0x01;
	public final static int TYPE_PAID = 0x02;

	/**
	 * Lecture status that shows the "starting soon" label.
	 */
	public final static int STATUS_WAITING = 0x01;

	public final static int STATUS_NONE = 0x00;

	public static final int ACCOUNT_NORMAL = 0x00;
	public static final int ACCOUNT_VIP = 0x01;
	public static final int ACCOUNT_SVIP = 0x02;

	private ImageView coverView;
	private TextView titleView;
	private TextView introView;

	private LinearLayout listenLayout;
	private TextView listenCountView;

	private TextView teacherView;
	private TextView timeContentView;

	private ImageView vipView;

	private View listViewLine;
	private View contentLine;

	private int screenWidth;
	private int coverHeight;

	private Detail.Lecture lecture;

	private int viewMode;
	private int sourcePage;

	public LectureHeaderView(Context context) {
		super(context);
		setLayoutParams(new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		setOrientation(VERTICAL);

		setClickable(true);
		setOnClickListener(this);

		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// The cover is half the screen width high, e.g. a 1080-pixel-wide screen gives a 540-pixel
		// cover.
		coverHeight = (int) (screenWidth * 320 * 1.0f / 640);
	}

	/**
	 * Inflated without a parent and then added, so each call adds another header; bindLecture
	 * calls it only while titleView is still null.
	 */
	public void initViews() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.lecture_item_header,
				null);
		if (view != null) {
			coverView = (ImageView) view.findViewById(R.id.image_view);
			if (coverView != null && screenWidth > 0 && coverHeight > 0) {
				UIUtil.setRelativeLayoutParams(coverView, screenWidth, coverHeight);
			}

			titleView = (TextView) view.findViewById(R.id.title_view);
			introView = (TextView) view.findViewById(R.id.into_view);

			listenLayout = (LinearLayout) view.findViewById(R.id.listen_layout);
			listenCountView = (TextView) view.findViewById(R.id.listen_count_view);

			teacherView = (TextView) view.findViewById(R.id.teacher_content_view);
			timeContentView = (TextView) view.findViewById(R.id.time_content_view);

			vipView = (ImageView) view.findViewById(R.id.vip_view);

			listViewLine = view.findViewById(R.id.listview_line);
			contentLine = view.findViewById(R.id.content_line);

			addView(view);
		}
	}

	/**
	 * 绑定成功后，会改变视图状态，界面会显示改变后的数据
	 */
	public void bindLecture(int viewMode, int sourcePage, Detail.Lecture lecture) {
		// A null titleView serves as the not-yet-inflated marker.
		if (titleView == null) {
			initViews();
		}
		// Mode, source and lecture are stored even when lecture is null, and a null lecture makes
		// later taps do nothing.
		this.viewMode = viewMode;
		this.sourcePage = sourcePage;
		this.lecture = lecture;
		if (this.lecture != null) {
			if (coverView != null) {
				ImageUtil
						.displayImage(lecture.getPic(), coverView, ImageUtil.getDefaultDisplayImageOptions(R.drawable.audio_line));
			}
			if (titleView != null && !TextUtils.isEmpty(lecture.getTitle())) {
				titleView.setText(lecture.getTitle());
			}
			if (introView != null) {
				// Content-only mode hides the label but keeps its space; otherwise status 1 shows
				// "starting soon" in green, status 2 (the same number as MODE_ENDED) shows "enter
				// now" in white, and any other status leaves the earlier text.
				if (viewMode == MODE_CONTENT_ONLY) {
					introView.setVisibility(View.INVISIBLE);
				} else if (lecture.getStatus() == LectureHeaderView.STATUS_WAITING) {
					introView.setText("即将开始");
					introView.setTextColor(Color.parseColor("#55CEAC"));
					introView.setBackgroundResource(R.color.c2);
				} else if (lecture.getStatus() == LectureHeaderView.MODE_ENDED) {
					introView.setText("马上进入");
					introView.setTextColor(Color.parseColor("#FFFFFF"));
					introView.setBackgroundResource(R.color.c8);
				}
			}
			if (listenLayout != null) {
				// Only listening mode shows the "N parents are listening" count; content-only mode
				// also swaps the list divider for the content divider.
				if (viewMode == MODE_ENDED) {
					listenLayout.setVisibility(GONE);
				} else if (viewMode == MODE_LISTENING) {
					listenLayout.setVisibility(VISIBLE);
					if (listenCountView != null) {
						listenCountView.setText(lecture.getListenerCount() + "位家长正在听课");
					}
				} else if (viewMode == MODE_CONTENT_ONLY){
					listenLayout.setVisibility(GONE);
					if (listenCountView != null) {
						listViewLine.setVisibility(GONE);
					}
					if (contentLine != null){
						contentLine.setVisibility(VISIBLE);
					}
				}
			}
			// Empty lecturer or time values leave whatever text the view already shows.
			if (teacherView != null && !TextUtils.isEmpty(lecture.getLecturer())) {
				teacherView.setText(lecture.getLecturer());
			}
			if (timeContentView != null && !TextUtils.isEmpty(lecture.getTimeInfo())) {
				timeContentView.setText(lecture.getTimeInfo());
			}

			if (vipView != null) {
				// Paid and other types leave the badge's visibility as it was.
				if (lecture.getType() == TYPE_FREE) {
					vipView.setVisibility(GONE);
				} else if (lecture.getType() == TYPE_VIP) {
					vipView.setVisibility(VISIBLE);
				}
			}
		}
	}

	/**
	 * 供外部调用的刷新接口
	 */
	public void updateLecture(int viewMode, int sourcePage, Detail.Lecture lecture) {
		// Unlike bindLecture, a null lecture is ignored here, so the stored mode and source stay
		// as they were.
		if (null != lecture) {
			bindLecture(viewMode, sourcePage, lecture);
		}
	}

	public static void startLectureWithDataWarning(final Context context,
			final Detail.Lecture lecture) {
		// On Wi-Fi the lecture starts at once; otherwise the same start runs only after the user
		// confirms the mobile-data warning.
		if (Util.isWifiActive(context)) {
			lecture.setCurLectureStatus(3);
			BaseHybridLectureActivity.startHybridLecture(context, lecture);
		} else {
			// The context must be an Activity, since it is cast for the dialog.
			DialogUtil.simpleMsgCancelConfirmDialog((Activity) context,
					"系统检测到当前正在使用手机流量，确定要继续吗？",
					new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							// The dialog is read from the button's tag and closed before the
							// lecture starts.
							if (v.getTag() != null
									&& v.getTag() instanceof Dialog) {
								((Dialog) v.getTag()).cancel();
							}
							lecture.setCurLectureStatus(3);
							BaseHybridLectureActivity.startHybridLecture(context, lecture);
						}
					});
		}
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Ignores fast double taps, taps while offline, content-only mode and a missing lecture,
		// in that order.
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}

		if (!Util.hasNetwork(getContext())) {
			ToastUtil.show(getContext(), R.string.no_network);
			return;
		}

		if (viewMode == MODE_CONTENT_ONLY){
			return;
		}
		if (lecture == null) {
			return;
		}
		openLecture(getContext(), sourcePage, viewMode, lecture);
	}

	/**
	 * 根据来源页、视图模式、课程类型和用户身份打开课程
	 */
	public static void openLecture(Context context, int sourcePage, int viewMode, Detail.Lecture lecture) {
		// A VIP lecture opened from source page 2 by a normal user leads to the VIP phone screen
		// instead of the lecture.
		if(lecture.getType() == TYPE_VIP && lecture.isNormalUser() && sourcePage == 2){
			VipPhoneActivity.start(context);
		}else{
			if (viewMode == MODE_ENDED) {
				// Example: ended mode, a VIP lecture and a normal user from page 2 lands above,
				// but from page 3 it is given MODE_LISTENING; from page 1, or for a free lecture,
				// it gets MODE_ENDED.
				lecture.setCurLectureStatus(sourcePage == 1 || lecture.getType() == TYPE_FREE || !lecture.isNormalUser() ? LectureHeaderView.MODE_ENDED
						: LectureHeaderView.MODE_LISTENING);
				BaseHybridLectureActivity.startHybridLecture(context, lecture);
			} else {
				// Source page 1, free lectures and non-normal users go through the data-use check;
				// a normal user on another VIP or paid lecture does not.
				if (sourcePage == 1
						|| lecture.getType() == TYPE_FREE || !lecture.isNormalUser()) {
					startLectureWithDataWarning(context, lecture);
				} else {
					// Only account type 0 starts the lecture here; any other account type leads to
					// no action.
					if (lecture.getAccountType() == 0) {
						lecture.setCurLectureStatus(LectureHeaderView.MODE_LISTENING);
						BaseHybridLectureActivity.startHybridLecture(context, lecture);
					}
				}
			}
		}
	}


}
