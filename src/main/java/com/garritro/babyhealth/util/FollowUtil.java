/*
 * Handles the follow button. followProcess follows at once when the user is not following yet, and
 * asks for confirmation in a dialog before unfollowing. Both paths call follow, which sends a
 * FollowRequest for the opposite state. On a successful response it shows a toast, records a
 * statistics event, calls the listener with updateDatabase true, swaps the button icon and
 * broadcasts the change. Other screens receive that broadcast through
 * followChangeBroadcastProcess, which reads uid and is_followed from the Intent and passes them to
 * their own listener.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.StatisticsUtil;

import com.garritro.lib.util.ImageUtil;

import com.garritro.lib.util.DialogUtil;

import com.garritro.lib.util.ToastUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.babyhealth.api.follow.FollowRequest;

/**
 * 关注相关辅助类
 */
public class FollowUtil {

	/**
	 * 点击关注按钮的处理
	 *
	 * @param context
	 * @param uid             要关注或取消关注的人的UID
	 * @param isFollowed      当前是否已关注
	 * @param image           需要更新的按钮，可为null
	 * @param listener        更新关注状态的回调，若传入null则不回调
	 * @param event           统计的event
	 * @param label           统计的label
	 */
	public static void followProcess(final Activity context, final int uid, final boolean isFollowed, final ImageView image,
	                                 final FollowProcessListener listener, final String event, final String label) {
		// isFollowed is the state before the click and follow inverts it, so false here means a
		// follow request with no confirmation.
		if (!isFollowed) {
			follow(context, image, uid, isFollowed, event, label, listener);
		} else {
			// An unfollow happens only from the confirm button of this dialog, and cancelDialog
			// closes the dialog before the request is sent.
			DialogUtil.simpleMsgCancelConfirmDialog(context, "确定要取消关注吗？", new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
				@Override
				public void onClickWithoutDoubleCheck(View v) {
					DialogUtil.cancelDialog(v);
					follow(context, image, uid, isFollowed, event, label, listener);
				}
			}));
		}
	}

	/**
	 * 接收到关注与取消关注广播的处理
	 *
	 * @param listener
	 * @param intent
	 * @param <T>
	 */
	public static <T extends FollowProcessListener> void followChangeBroadcastProcess(T listener, Intent intent, boolean isRecreate) {
		// A missing uid extra gives 0, which the uid > 0 check rejects, so the listener runs only
		// for a positive uid. isRecreate is passed through as the updateDatabase flag.
		int uid = intent.getIntExtra("uid", 0);
		boolean isFollowed = intent.getBooleanExtra("is_followed", false);
		if (uid > 0 && listener != null) {
			listener.updateFollowStatus(uid, isFollowed, isRecreate);
		}
	}

	/**
	 * 显示不同的关注图标
	 *
	 * @param isFollowed
	 * @param imageView
	 */
	public static void showListItemFollowImage(boolean isFollowed, ImageView imageView) {
		ImageUtil.displayImage(ImageUtil.getDrawableResUri(isFollowed ? R.drawable.ic_followed : R.drawable.ic_follow), imageView);
	}

	/**
	 * 关注或取消关注
	 *
	 * @param context
	 * @param uid
	 * @param isFollowed
	 */
	private static void follow(final Context context, final ImageView image, final int uid, final boolean isFollowed, final String event, final String label, final FollowProcessListener listener) {
		// The request asks for !isFollowed, so isFollowed=true sends an unfollow. onFailure is
		// empty, so after a failure or isSuccess=false the icon, listener and broadcast are left
		// unchanged.
		new FollowRequest(uid, !isFollowed).request(context, new APIBase.ResponseListener<APIEmptyResponseData>() {

			@Override
			public void onSuccess(APIEmptyResponseData data, String url, String errorCode, String errorDescription, boolean isSuccess) {
				if (isSuccess) {
					ToastUtil.show(context, isFollowed ? "取消关注成功" : "关注成功");
					// The event is recorded only when both event and label are non-empty.
					if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(label)) {
						StatisticsUtil.onEvent(context, event, label);
					}
					if (listener != null) {
						listener.updateFollowStatus(uid, !isFollowed, true);
					}
					if (image != null) {
						// The icon shows the new state: a user who was following gets ic_follow,
						// otherwise ic_followed, the same result as
						// showListItemFollowImage(!isFollowed).
						ImageUtil.displayImage(ImageUtil.getDrawableResUri(isFollowed ? R.drawable.ic_follow : R.drawable.ic_followed), image);
					}
					//发送关注状态变化广播
					BroadcastUtil.sendFollowChangeBroadcast(context, String.valueOf(uid), !isFollowed);
				}
			}

			@Override
			public void onFailure(int errorCode, String errorDescription) {
			}
		});
	}
}
