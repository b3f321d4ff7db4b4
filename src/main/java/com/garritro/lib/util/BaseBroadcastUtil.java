/*
 * Defines the action names and extra keys for the app's broadcasts, and the helpers that build and
 * send each one. Every send helper creates an Intent for one action, attaches its extras, and
 * passes it to sendBroadcast, which posts it through the LocalBroadcastManager for the given
 * context. Receivers join through registerBroadcastReceiver and leave through
 * unregisterBroadcastReceiver. The string constants are the only contract between the two sides,
 * so a receiver must filter on the same action and read extras with the same keys and types the
 * sender used. Failures inside the register, unregister and send calls are logged under TAG and
 * swallowed rather than thrown.
 */
package com.garritro.lib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.db.table.MultimediaData;

public class BaseBroadcastUtil {

	/**
	 * Log tag used by the three catch blocks below.
	 */
	private static final String TAG = BaseBroadcastUtil.class.getSimpleName();

	/**
	 * Action names; receivers tell broadcasts apart only by action, so each value must stay
	 * distinct from the other actions. BROADCAST_VIP_PHONE_BIND_RESULT shares its text with
	 * EXTRA_VIP_PHONE_BIND_RESULT, which does not clash because one is an action and the other an
	 * extra key.
	 */
	public static final String BROADCAST_LOGOUT = "BroadcastLogout";
	public static final String BROADCAST_LOGIN = "BroadcastLogin";
	public static final String BROADCAST_UPDATE_AREA_CODE = "UpdatePhoneAreaCode";
	public static final String BROADCAST_APP_EXIT = "BroadcastAppExit";
	public static final String BROADCAST_SIGN = "Sign";
	public static final String BROADCAST_PAY_SUCCESS = "BroadcastPaySuccess";
	public static final String BROADCAST_PAY_FAIL = "BroadcastPayFail";
	public static final String BROADCAST_PAY_CANCEL = "BroadcastPayCancel";
	public static final String BROADCAST_PAY_RESULT = "BroadcastPayResult";
	public static final String BROADCAST_VIP_PAY_CANCEL = "VipPayCancel";
	public static final String BROADCAST_PREGNANT_WEIGHT_HEIGHT_CHANGE = "PregnantWeightHeightChange";
	public static final String BROADCAST_COUPON_USE_STATUS = "BroadcastCouponUseStatus";
	public static final String BROADCAST_FEEDBACK_NEW_MESSAGE = "FeedbackNewMessage";
	public static final String BROADCAST_SETTING_SKIN_CHANGE = "SettingSkinChange";
	public static final String BROADCAST_VIP_ACTIVATE_SUCCESS = "VipActivateSuccess";
	public static final String BROADCAST_VIP_PHONE_BIND_RESULT = "VipPhoneBindResult";
	public static final String BROADCAST_CLOSE_UPDATE_PSSWORD = "CloseUpdatePassword";

	public static final String BROADCAST_LOGIN_TYPE_FINISH = "longTypeFinish";
	public static final String BROADCAST_THEME_GRAY = "BroadcastThemeGray";

	public static final String ACTION_SHARE_SUCCESS = "BroadcastShareSuccess";
	public static final String ACTION_FOLLOW = "follow_related";
	/**
	 * Holds the text of an android.media system action; none of the helpers in this class sends
	 * it.
	 */
	public static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";
	// 更新粉丝
	public static final String BROADCAST_UPDATE_FOLLOW = "updateFollow";

	/**
	 * One action covers both adding and deleting a comment; sendCommentBroadcast tells the two
	 * apart with the boolean "type" extra.
	 */
	public static final String BROADCAST_COMMENT = "add_delete_comment";

	// 用户关注相关操作
	public static final String EXTRA_IS_FOLLOWED = "is_followed";
	/**
	 * Extra keys for the user update sent by sendBroadcastUpdateFollow and for payments; the pay
	 * keys are shared by the success, fail and cancel actions.
	 */
	public static final String EXTRA_USER_FOLLOW = "userFollow";
	public static final String EXTRA_USER_ID = "userID";
	public static final String EXTRA_USER_ICON = "userIcon";
	public static final String EXTRA_USER_NAME = "userName";
	public static final String EXTRA_USER_TIME = "userTime";
	public static final String EXTRA_USER_TYPE = "userType";
	public static final String EXTRA_PAY_MSG = "PayMsg";
	public static final String EXTRA_PAY_TRANSACTION = "PayTransaction";
	public static final String EXTRA_PAY_ID = "PayId";
	public static final String EXTRA_PAY_NO = "PayNo";
	public static final String EXTRA_PAY_TYPE = "PayType";
	public static final String EXTRA_PAY_BIZ_TYPE = "PayBizType";
	/**
	 * Used as the bind-flag extra under three different actions: login-type finish, VIP phone bind
	 * result and VIP activation.
	 */
	public static final String EXTRA_VIP_PHONE_BIND_RESULT = "VipPhoneBindResult";
	public static final String EXTRA_PAY_IS_BIND_PHONE = "PayIsBindPhone";
	public static final String EXTRA_PAY_RESULT = "PayResults";

	public static final String ADD_ONE_SECOND_RECORD = "add_one_second_record";
	public static final String DEL_ONE_SECOND_RECORD = "delete_one_second_record";
	/**
	 * Despite the BROADCAST_ prefix, this, BROADCAST_WEEK_DATA and BROADCAST_SIGN_ADD_NUMBER are
	 * used below as extra keys, not as actions.
	 */
	public static final String BROADCAST_EXPECTED_DATA = "expected_date";
	public static final String BROADCAST_WEEK_DATA = "week_date";
	public static final String BROADCAST_UPDATE_BEAN_COUNT = "update_bean_count";
	public static final String BROADCAST_SIGN_ADD_NUMBER = "sign_add_number";
	public static final String BROADCAST_EXPECTED_DATA_UPDATE = "expected_date_update";
	public static final String CANCEL_ORDER = "cancel_order";
	public static final String GOODS_PAY_SUCCESS = "goods_pay_success";
	public static final String COUPON_LOCK_STATUS_UPDATE = "coupon_status_update";
	public static final String CLOSE_GOODS_DETAIL = "close_goods_detail";

	public static final String VIP_PAY_OR_ACTIVE_SUCCESS = "vip_pay_or_active_success";
	public static final String FLOAT_LIVE_VOLUMN_ON  = "float_live_volumn_on";
	public static final String FLOAT_LIVE_VOLUMN_OFF  = "float_live_volumn_off";
	public static final String FLOAT_LIVE_RELEASE = "float_live_release";
	public static final String FLOAT_LIVE_VWINDOW_VISIABLE = "float_live_window_visible";
	public static final String FLOAT_LIVE_VWINDOW_INVISIABLE = "float_live_window_invisible";


	/**
	 * Registers on the context's LocalBroadcastManager; any Throwable from the lookup or the
	 * registration is logged and dropped, so the caller cannot tell whether registration worked.
	 */
	public static void registerBroadcastReceiver(Context mContext,
			BroadcastReceiver receiver, IntentFilter filter) {
		try {
			LocalBroadcastManager.getInstance(mContext)
					.registerReceiver(receiver, filter);
		} catch (Throwable e) {
			LogUtil.e(TAG, "registerBroadcastReceiver e[" + e + "]");
		}
	}
	
	/**
	 * Adds every given action to one filter and delegates to the filter overload. With no actions
	 * the filter matches nothing. A null varargs array fails at actions.length, before any try
	 * block can catch it.
	 */
	public static void registerBroadcastReceiver(Context mContext,
			BroadcastReceiver receiver, String... actions) {
		IntentFilter filter = new IntentFilter();
		for(int i = 0; i < actions.length; i++){
			filter.addAction(actions[i]);
		}
		registerBroadcastReceiver(mContext, receiver, filter);
	}

	/**
	 * A null receiver is skipped outright; otherwise any Throwable from unregistering is logged
	 * and swallowed, as in the register overloads.
	 */
	public static void unregisterBroadcastReceiver(Context mContext,
			BroadcastReceiver receiver) {
		if (receiver != null) {
			try {
				LocalBroadcastManager.getInstance(mContext)
						.unregisterReceiver(receiver);
			} catch (Throwable e) {
				LogUtil.e(TAG, "unregisterBroadcastReceiver e[" + e + "]");
			}
		}
	}

	public static void sendFinishBroadcast(Context mContext) {
		// Uses a literal action with no constant, so a receiver must filter on "finish_activity"
		// spelled exactly the same.
		Intent intent = new Intent("finish_activity");
		sendBroadcast(mContext, intent);
	}

	public static void sendBeanCountUpdateBroadcast(Context mContext, int num,
			boolean isType) {
		// Unlike most helpers, this one checks the context first and sends nothing when it is
		// null.
		if (mContext != null) {
			Intent intent = new Intent(BROADCAST_UPDATE_BEAN_COUNT);
			// isType picks the key the count is stored under: num=5 with isType=true stores
			// type=5, with false stores content=5, so a receiver has to check both keys.
			intent.putExtra(isType ? "type" : "content", num);
			sendBroadcast(mContext, intent);
		}
	}

	public static void sendSettingSkinChangeBroadcast(Context context) {
		Intent intent = new Intent(BROADCAST_SETTING_SKIN_CHANGE);
		sendBroadcast(context, intent);
	}

	public static void sendCloseUpdatePassword(Context context) {
		Intent intent = new Intent(BROADCAST_CLOSE_UPDATE_PSSWORD);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastThemeGray(Context context) {
		Intent intent = new Intent(BROADCAST_THEME_GRAY);
		sendBroadcast(context, intent);
	}

	public static void sendVipSuccess(Context context) {
		if (context != null) {
			Intent intent = new Intent(VIP_PAY_OR_ACTIVE_SUCCESS);
			sendBroadcast(context, intent);
		}
	}

	public static void sendPhoneAreaCodeBroadcast(Context context) {
		Intent intent = new Intent(BROADCAST_UPDATE_AREA_CODE);
		sendBroadcast(context, intent);
	}

	public static void sendExpectdeDataUpdateBroadcast(Context mContext,
			String expectedDate, String weekDate) {
		Intent intent = new Intent(BROADCAST_EXPECTED_DATA_UPDATE);
		// Either date may be null; putExtra stores the null and the receiver reads it back as
		// null.
		intent.putExtra(BROADCAST_EXPECTED_DATA, expectedDate);
		intent.putExtra(BROADCAST_WEEK_DATA, weekDate);
		sendBroadcast(mContext, intent);
	}

	public static void sendPregnantWeightHeightChangeBroadcast(
			Context mContext) {
		Intent intent = new Intent(BROADCAST_PREGNANT_WEIGHT_HEIGHT_CHANGE);
		sendBroadcast(mContext, intent);
	}

	public static void sendCouponLockStatusUpdate(Context context, String sCouponId, boolean isDeleteOnly, boolean isSyncRequest ) {
		if (null != context) {
			Intent intent = new Intent(COUPON_LOCK_STATUS_UPDATE);
			// The generic keys carry specific meanings here: id holds the coupon id string, type
			// the delete-only flag and content the sync-request flag.
			intent.putExtra("id", sCouponId);
			intent.putExtra("type", isDeleteOnly);
			intent.putExtra("content", isSyncRequest);
			sendBroadcast(context, intent);
		}
	}

	/**
	 * 发送取消订单的广播
	 * 
	 * @param context
	 * @param sGoodsId
	 * @param sContent
	 */
	public static void sendCancelOrderBroadcast(Context context,
			int sGoodsId, String sContent) {
		// Carries the same two extras as sendPaySuccessBroadcast, goodsId as an int and goodsOrder
		// as a string, so one receiver can read both actions the same way.
		Intent intent = new Intent(CANCEL_ORDER);
		intent.putExtra("goodsId", sGoodsId);
		intent.putExtra("goodsOrder", sContent);
		sendBroadcast(context, intent);
	}

	/**
	 * 发送关闭商品详情的广播
	 * 
	 * @param context
	 */
	public static void sendCloseGoodsDetailBroadcast(Context context) {
		Intent intent = new Intent(CLOSE_GOODS_DETAIL);
		sendBroadcast(context, intent);
	}

	public static void sendPaySuccessBroadcast(Context context, int sGoodsId,
			String sContent) {
		Intent intent = new Intent(GOODS_PAY_SUCCESS);
		intent.putExtra("goodsId", sGoodsId);
		intent.putExtra("goodsOrder", sContent);
		sendBroadcast(context, intent);
	}

	public static void sendCommentBroadcast(Context mContext, CommentListResponseData.CommentInfo info,
			boolean isAdd) {
		// The comment object goes under content and the add flag under type; isAdd=false marks the
		// delete case.
		Intent intent = new Intent(BROADCAST_COMMENT);
		intent.putExtra("content", info);
		intent.putExtra("type", isAdd);
		BaseBroadcastUtil.sendBroadcast(mContext, intent);
	}

	public static void sendFollowChangeBroadcast(Context mContext,
			String uid, boolean isFollow) {
		Intent intent = new Intent(ACTION_FOLLOW);
		// The user id uses a literal key while the follow flag uses EXTRA_IS_FOLLOWED, so
		// receivers must read "uid" directly.
		intent.putExtra("uid", uid);
		intent.putExtra(EXTRA_IS_FOLLOWED, isFollow);

		sendBroadcast(mContext, intent);
	}

	public static void sendAddOneSecondRecordBroadcast(Context context,
			MultimediaData data) {
		Intent intent = new Intent(ADD_ONE_SECOND_RECORD);
		// content holds a MultimediaData object here but a long id in the delete broadcast, so the
		// type behind this key depends on the action.
		intent.putExtra("content", data);
		sendBroadcast(context, intent);
	}

	public static void sendDeleteOneSecondRecordBroadcast(Context context,
			long id, int state) {
		Intent intent = new Intent(DEL_ONE_SECOND_RECORD);
		intent.putExtra("content", id);
		intent.putExtra("status", state);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastLogin(Context context) {
		Intent intent = new Intent(BROADCAST_LOGIN);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastLogout(Context context) {
		Intent intent = new Intent(BROADCAST_LOGOUT);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastShareSuccess(Context context,
			String platform, int type, String id) {
		Intent intent = new Intent(ACTION_SHARE_SUCCESS);
		intent.putExtra("platform", platform);
		intent.putExtra("type", type);
		intent.putExtra("id", id);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastUpdateFollow(Context context, String userID,
			String userIcon, String userTime, String userName, int userType) {
		Intent intent = new Intent(BROADCAST_UPDATE_FOLLOW);
		intent.putExtra(EXTRA_USER_ID, userID);
		intent.putExtra(EXTRA_USER_ICON, userIcon);
		intent.putExtra(EXTRA_USER_NAME, userName);
		intent.putExtra(EXTRA_USER_TIME, userTime);
		intent.putExtra(EXTRA_USER_TYPE, userType);
		sendBroadcast(context, intent);
	}

	/**
	 * Shared exit point for every send helper in this class; any Throwable, including one raised
	 * while looking up the manager for the context, is logged under TAG and swallowed, so a failed
	 * send is invisible to the caller.
	 */
	public static void sendBroadcast(Context context, Intent intent) {
		try {
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		} catch (Throwable e) {
			LogUtil.e(TAG, "sendBroadcast e[" + e + "]");
		}
	}

	public static void sendBroadcastSign(Context context, int number) {
		Intent intent = new Intent(BROADCAST_SIGN);
		// The count goes under BROADCAST_SIGN_ADD_NUMBER, used here as an extra key, with
		// BROADCAST_SIGN as the action.
		intent.putExtra(BROADCAST_SIGN_ADD_NUMBER, number);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastExit(Context context) {
		Intent intent = new Intent(BROADCAST_APP_EXIT);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastPaySuccess(Context context, int bizType,
			int payType, int id, String no, String transaction,
			boolean isBindPhone) {
		// Success, fail and cancel carry the same six extras and differ only by action, so a
		// receiver registered for all three can read the fields alike and branch on getAction().
		Intent intent = new Intent(BROADCAST_PAY_SUCCESS);
		intent.putExtra(EXTRA_PAY_BIZ_TYPE, bizType);
		intent.putExtra(EXTRA_PAY_TYPE, payType);
		intent.putExtra(EXTRA_PAY_ID, id);
		intent.putExtra(EXTRA_PAY_NO, no);
		intent.putExtra(EXTRA_PAY_TRANSACTION, transaction);
		intent.putExtra(EXTRA_PAY_IS_BIND_PHONE, isBindPhone);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastPayFail(Context context, int bizType,
			int payType, int id, String no, String transaction,
			boolean isBindPhone) {
		Intent intent = new Intent(BROADCAST_PAY_FAIL);
		intent.putExtra(EXTRA_PAY_BIZ_TYPE, bizType);
		intent.putExtra(EXTRA_PAY_TYPE, payType);
		intent.putExtra(EXTRA_PAY_ID, id);
		intent.putExtra(EXTRA_PAY_NO, no);
		intent.putExtra(EXTRA_PAY_TRANSACTION, transaction);
		intent.putExtra(EXTRA_PAY_IS_BIND_PHONE, isBindPhone);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastPayCancel(Context context, int bizType,
			int payType, int id, String no, String transaction,
			boolean isBindPhone) {
		Intent intent = new Intent(BROADCAST_PAY_CANCEL);
		intent.putExtra(EXTRA_PAY_BIZ_TYPE, bizType);
		intent.putExtra(EXTRA_PAY_TYPE, payType);
		intent.putExtra(EXTRA_PAY_ID, id);
		intent.putExtra(EXTRA_PAY_NO, no);
		intent.putExtra(EXTRA_PAY_TRANSACTION, transaction);
		intent.putExtra(EXTRA_PAY_IS_BIND_PHONE, isBindPhone);
		sendBroadcast(context, intent);
	}
	/**
	 * 会员支付取消
	 * @param context
	 */
	public static void sendBroadcastVipPayCancel(Context context) {
		Intent intent = new Intent(BROADCAST_VIP_PAY_CANCEL);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastPayResult(Context context, int payResult,
			String payMsg, String transaction) {
		// Reports the outcome under a single action with a numeric result code; the transaction
		// key is the same one the per-outcome pay broadcasts use.
		Intent intent = new Intent(BROADCAST_PAY_RESULT);
		intent.putExtra(EXTRA_PAY_RESULT, payResult);
		intent.putExtra(EXTRA_PAY_MSG, payMsg);
		intent.putExtra(EXTRA_PAY_TRANSACTION, transaction);
		sendBroadcast(context, intent);
	}

	public static void sendLogintypeFinish(Context mContext, boolean isBindPhone){
		Intent intent = new Intent(BROADCAST_LOGIN_TYPE_FINISH);
		// The bind flag reuses EXTRA_VIP_PHONE_BIND_RESULT even though the action is the
		// login-type finish.
		intent.putExtra(EXTRA_VIP_PHONE_BIND_RESULT, isBindPhone);
		sendBroadcast(mContext, intent);
	}

	public static void sendBroadcastVipPhoneBindResult(Context context, boolean isBindPhone, int payType, String payNo) {
		Intent intent = new Intent(BROADCAST_VIP_PHONE_BIND_RESULT);
		intent.putExtra(EXTRA_VIP_PHONE_BIND_RESULT, isBindPhone);
		intent.putExtra(EXTRA_PAY_TYPE, payType);
		intent.putExtra(EXTRA_PAY_NO, payNo);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastVipActivateSuccess(Context context, boolean isBindPhone) {
		Intent intent = new Intent(BROADCAST_VIP_ACTIVATE_SUCCESS);
		intent.putExtra(EXTRA_VIP_PHONE_BIND_RESULT, isBindPhone);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastFeedbackNewMessage(Context context) {
		Intent intent = new Intent(BROADCAST_FEEDBACK_NEW_MESSAGE);
		sendBroadcast(context, intent);
	}

	/**
	 * 发送改变优惠券使用状态广播
	 * 
	 * @param couponId 优惠券id
	 */
	public static void sendCouponUseStatus(Context context, String couponId, int status) {
		Intent intent = new Intent(BROADCAST_COUPON_USE_STATUS);
		// status is an int code passed through unchanged; its meaning is settled between caller
		// and receiver, not here.
		intent.putExtra("couponId", couponId);
		intent.putExtra("status", status);
		sendBroadcast(context, intent);
	}

	/**
	 * The five float-live helpers send bare actions with no extras, so receivers act on the action
	 * alone.
	 */
	public static void sendBroadcastFloatLiveVolumnOn(Context context){
		Intent intent = new Intent(FLOAT_LIVE_VOLUMN_ON);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastFloatLiveVolumnOff(Context context){
		Intent intent = new Intent(FLOAT_LIVE_VOLUMN_OFF);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastFloatLiveRelease(Context context){
		Intent intent = new Intent(FLOAT_LIVE_RELEASE);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastFloatLiveWindowVisible(Context context){
		Intent intent = new Intent(FLOAT_LIVE_VWINDOW_VISIABLE);
		sendBroadcast(context, intent);
	}

	public static void sendBroadcastFloatLiveWindowInvisible(Context context){
		Intent intent = new Intent(FLOAT_LIVE_VWINDOW_INVISIABLE);
		sendBroadcast(context, intent);
	}
}
