/*
 * Runs the shared sign-in flow behind the login and registration screens. Each third-party button
 * logs a statistics event, gets an authorization token from its platform and passes it to
 * thirdPartyLogin, which asks the server whether the account exists. A known account goes through
 * onLoginSuccess into handleLoginData, which stores the session, switches accounts when adding
 * one, optionally uploads an avatar and then navigates on. Unknown accounts are sent to phone
 * binding or profile completion instead. Subclasses set pageType and override the empty hooks at
 * the end to change event labels, area-code handling and the third-party prompt.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.babyhealth.api.user.Login;
import com.garritro.babyhealth.api.user.ThirdPartyLogin;
import com.garritro.babyhealth.api.user.UpdateUserInfor;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.huawei.BizInitializer;
import com.garritro.babyhealth.biz.mine.AccountInfo;
import com.garritro.babyhealth.biz.prenatalexam.AddPrenatalExamRecordActivity;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.db.AccountDatabaseHelper;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.babyhealth.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.Map;

public abstract class BaseLoginActivity extends BaseActivity {
	/**
	 * Its presence on the launching intent, not its value, turns on add-account mode;
	 * navigateAfterLogin also puts it on the MainActivity intent it starts.
	 */
	public static final String	EXTRA_ADD_ACCOUNT			= "AddAccount";
	/**
	 * Pairs onPhoneCodeClick with onActivityResult; any other result code is handed to ShareUtil.
	 */
	private static final int	REQUEST_CODE_PHONE_CODE		= 2017;

	protected static final String	EXTRA_RETURN_CLASS		= "ReturnClass";
	protected static final String	EXTRA_IS_FROM_REG		= "IsFromReg";

	/**
	 * Compared with pageType by every third-party click handler to pick the statistics label; any
	 * other pageType falls through to isThirdPartyLoginMode.
	 */
	protected static int TYPE_LOGIN				= 1;
	protected static int TYPE_REGISTER			= 2;

	/**
	 * Only filled from the server when handleLoginData runs without loginSucceeded set; it is
	 * passed on to UpdateNameActivity.
	 */
	protected String 	nickname;
	protected int 		pageType;
	/**
	 * Copied from the login response in handleLoginData so navigateAfterLogin can pass them to
	 * UpdateNameActivity.
	 */
	private int 		gestationState;
	private String 		birthday;
	
	protected boolean 	isFromReg 					= false;
	/**
	 * Set by onLoginSuccess or beforeHandleLogin before handleLoginData runs; while it is set,
	 * handleLoginData keeps the current nickname instead of reading the server's one.
	 */
	private boolean 	loginSucceeded;
	/**
	 * When true, navigateAfterLogin opens the name screen instead of the return class or
	 * MainActivity.
	 */
	protected boolean 	needsNameUpdate;

	private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Finishes this screen when a login broadcast arrives; an area-code update goes to the
			// overridable hook.
			if ("BroadcastLogin".equals(intent.getAction())) {
				activity.finish();
			} else if ("UpdatePhoneAreaCode".equals(intent.getAction())) {
				onPhoneAreaCodeUpdated();
			}
		}
	};

	protected boolean isAddAccount = false;

	public String phoneAreaCode = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both fields are set before super.onCreate so they already hold values for anything that
		// runs inside it.
		isAddAccount = getIntent().hasExtra(BaseLoginActivity.EXTRA_ADD_ACCOUNT);
		phoneAreaCode = ProfileUtil.getPhoneAreaCode(this);
		super.onCreate(savedInstanceState);

		isFromReg = getIntent().getBooleanExtra(EXTRA_IS_FROM_REG, false);

		IntentFilter filter = new IntentFilter();
		filter.addAction("BroadcastLogin");
		filter.addAction("UpdatePhoneAreaCode");
		// Registered here and removed in onDestroy, so the receiver lives only as long as this
		// activity.
		BroadcastUtil.registerBroadcastReceiver(activity, loginReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		BroadcastUtil.unregisterBroadcastReceiver(activity, loginReceiver);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(requestCode == REQUEST_CODE_PHONE_CODE){
			// A cancelled pick or a missing result intent leaves phoneAreaCode unchanged.
			if(RESULT_OK == resultCode && data != null){
				phoneAreaCode = data.getStringExtra("phone_code");
				onPhoneAreaCodeSelected(phoneAreaCode);
			}
		}else {//判断是否是分享回调
			// Third-party authorization results arrive here too, so ShareUtil must see them for
			// the auth listeners to fire.
			ShareUtil.onActivityResult(this, requestCode, resultCode, data);
		}
	}

	public void onPhoneCodeClick(View view) {
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			RouterUtil.openPhoneCode(activity, REQUEST_CODE_PHONE_CODE);
		}
	}

	public void onWeiboClick(View view) {
		// Label order is pageType first, then third-party mode, then the generic registration
		// label; the same order repeats in the other three click handlers.
		if (pageType == TYPE_LOGIN) {
			StatisticsUtil.onEvent(activity, "login",
					"微博注册登录点击");
		} else if (pageType == TYPE_REGISTER) {
			StatisticsUtil.onEvent(activity, "login", "注册页第三方微博点击");
		} else if(isThirdPartyLoginMode()){
			StatisticsUtil.onEvent(activity, "login",
					"第三方微博点击");
		} else {
			StatisticsUtil.onEvent(activity, "login", "注册第三方微博点击");
		}
		ShareUtil.auth(activity, SharePlatform.SINA_WEIBO, new ShareUtil.ShareAuthListener() {

			@Override
			public void onFail(ShareUtil.ShareError error, SharePlatform platform) {
				// Platform 3 is weibo in getPlatformName; fail and cancel only log, leaving the
				// user on this screen.
				StatisticsUtil.onGioEvent(activity, "authen_fail", getPlatformName(3), null, error != null ? error.name() : null);
			}

			@Override
			public void onSuccess(Map<String, String> infor, SharePlatform platform) {
				String nickName = infor != null ? infor.get("name") : null;
				String iconUrl = infor != null ? infor.get("iconurl") : null;

				StatisticsUtil.onGioEvent(activity, "authen_success", getPlatformName(3), null, null);
				// Weibo and QQ pass the "uid" entry as the third-party id, while WeChat passes
				// "openid".
				thirdPartyLogin(infor.get("uid"), 3,
						infor.get("accessToken"), nickName, iconUrl);
			}

			@Override
			public void onStart(SharePlatform platform) {
			}

			@Override
			public void onCancel(SharePlatform platform) {
				StatisticsUtil.onGioEvent(activity, "authen_fail", getPlatformName(3), null, "用户取消");
			}

		});
	}

	public void onWeixinClick(View view) {
		if (pageType == TYPE_LOGIN) {
			StatisticsUtil.onEvent(activity, "login",
					"使用微信号按钮点击");
		} else if (pageType == TYPE_REGISTER) {
			StatisticsUtil.onEvent(activity, "login", "注册页第三方微信点击");
		} else if(isThirdPartyLoginMode()){
			StatisticsUtil.onEvent(activity, "login",
					"第三方微信点击");
		} else {
			StatisticsUtil.onEvent(activity, "login", "注册第三方微信点击");
		}
		// Unlike weibo, WeChat and QQ first check for the client and stop with a toast when it is
		// missing.
		if (!ShareUtil.isClientInstalled(activity, SharePlatform.WEIXIN)) {
			ToastUtil.show(this, com.garritro.babyhealth.R.string.uninstall_weixin);
			return;
		}
		ShareUtil.auth(activity, SharePlatform.WEIXIN, new ShareUtil.ShareAuthListener() {

			@Override
			public void onFail(ShareUtil.ShareError error, SharePlatform platform) {
				StatisticsUtil.onGioEvent(activity, "authen_fail", getPlatformName(2), null, error != null ? error.name() : null);
			}

			@Override
			public void onSuccess(Map<String, String> infor, SharePlatform platform) {
				String nickName = infor != null ? infor.get("name") : null;
				String iconUrl = infor != null ? infor.get("iconurl") : null;

				StatisticsUtil.onGioEvent(activity, "authen_success", getPlatformName(2), null, null);
				thirdPartyLogin(infor.get("openid"), 2, infor.get("accessToken"), nickName, iconUrl);
			}

			@Override
			public void onStart(SharePlatform platform) {
			}

			@Override
			public void onCancel(SharePlatform platform) {
				StatisticsUtil.onGioEvent(activity, "authen_fail", getPlatformName(2), null, "用户取消");
			}

		});
	}

	public void onQQClick(View view) {
		if (pageType == TYPE_LOGIN) {
			StatisticsUtil.onEvent(activity, "login",
					"QQ注册登录点击");
		} else if (pageType == TYPE_REGISTER) {
			StatisticsUtil.onEvent(activity, "login", "注册页第三方QQ点击");
		} else if(isThirdPartyLoginMode()){
			StatisticsUtil.onEvent(activity, "login",
					"第三方QQ点击");
		} else {
			StatisticsUtil.onEvent(activity, "login", "注册第三方QQ点击");
		}

		if (!ShareUtil.isQQClientAvailable(activity)) {
			ToastUtil.show(activity, com.garritro.babyhealth.R.string.uninstall_QQ);
			return;
		}

		ShareUtil.auth(activity, SharePlatform.QQ, new ShareUtil.ShareAuthListener() {

			@Override
			public void onFail(ShareUtil.ShareError error, SharePlatform platform) {
				StatisticsUtil.onGioEvent(activity, "authen_fail", getPlatformName(1), null, error != null ? error.name() : null);
			}

			@Override
			public void onSuccess(Map<String, String> infor, SharePlatform platform) {
				String nickName = infor != null ? infor.get("name") : null;
				String iconUrl = infor != null ? infor.get("iconurl") : null;

				StatisticsUtil.onGioEvent(activity, "authen_success", getPlatformName(1), null, null);
				thirdPartyLogin(infor.get("uid"), 1,
						infor.get("accessToken"), nickName, iconUrl);
			}

			@Override
			public void onStart(SharePlatform platform) {
			}

			@Override
			public void onCancel(SharePlatform platform) {
				StatisticsUtil.onGioEvent(activity, "authen_fail", getPlatformName(1), null, "用户取消");

			}

		});
	}

	public void onHuaweiClick(View view) {
		if (pageType == TYPE_LOGIN) {
			StatisticsUtil.onEvent(activity, "login",
					"华为注册登录点击");
		} else if (pageType == TYPE_REGISTER) {
			StatisticsUtil.onEvent(activity, "login", "注册页第三方华为点击");
		} else if(isThirdPartyLoginMode()){
			StatisticsUtil.onEvent(activity, "login",
					"第三方华为点击");
		} else {
			StatisticsUtil.onEvent(activity, "login", "注册第三方华为点击");
		}

		// The loading dialog is dismissed here only on fail or cancel; on success it is left for
		// the later steps to handle.
		DialogUtil.showLoadingDialog(activity);
		prepareHuaweiAuth();
		BizInitializer.login(activity, new ShareUtil.ShareAuthListener() {
			@Override
            public void onFail(ShareUtil.ShareError error, SharePlatform platform) {
				DialogUtil.dismissLoadingDialog(activity);
				StatisticsUtil.onGioEvent(activity, "authen_fail", getPlatformName(4), null, error != null ? error.name() : null);
			}

			@Override
            public void onSuccess(Map<String, String> infor, SharePlatform platform) {
				StatisticsUtil.onGioEvent(activity, "authen_success", getPlatformName(4), null, null);
				// The Huawei result map is read through BizInitializer accessors rather than by
				// fixed keys.
				String openID = BizInitializer.getOpenId(infor);
				String accessToken = BizInitializer.getAccessToken(infor);
				String nickName = BizInitializer.getNickName(infor);
				String iconUrl = BizInitializer.getIconUrl(infor);
				thirdPartyLogin(openID, 4,
						accessToken, nickName, iconUrl);
			}

			@Override
            public void onStart(SharePlatform platform) {
			}

			@Override
            public void onCancel(SharePlatform platform) {
				DialogUtil.dismissLoadingDialog(activity);
				StatisticsUtil.onGioEvent(activity, "authen_fail", getPlatformName(4), null, "用户取消");
			}

		});
	}

	private void prepareHuaweiAuth() {
	}

	/**
	 * Requires type to be one of the codes 1 to 4 used by getPlatformName; it is forwarded
	 * unchanged to the server and the follow-up screens.
	 */
	protected void thirdPartyLogin(final String thirdpartyID, final int type, final String accessToken, final String nickName, final String iconUrl) {
		ThirdPartyLogin login;
		login = new ThirdPartyLogin(thirdpartyID, type, accessToken);
		login.request(activity, new APIBase.ResponseListener<ThirdPartyLogin.ThirdPartyLoginResponseData>() {

			@Override
			public void onSuccess(ThirdPartyLogin.ThirdPartyLoginResponseData data, String cacheKey, String url, String msg, boolean isSuccess) {
				if(isSuccess && null != data) {
					// Three outcomes: a registered account logs in now, one that needs a mobile
					// number goes to phone binding, and otherwise the user completes baby details.
					if(data.isRegistered()){
						// The account row stores type + 1, so a QQ login (type 1) is saved with 2
						// while the server and events keep 1.
						AccountInfo accountInfo = new AccountInfo(data.getUser().getUsId(), thirdpartyID, accessToken, type + 1, data.getUser().getUsNickname(), data.getUser().getUsIco());
						accountInfo.setLoginData(new Gson().toJson(data));
						AccountDatabaseHelper.getHelper().insert(accountInfo);
						// The icon argument is null, so a returning third-party user's avatar is
						// not re-uploaded.
						onLoginSuccess(false, data, thirdpartyID, type, accessToken, null);

						ToastUtil.show(activity, "欢迎回来，" + (TextUtils.isEmpty(data.getUser().getUsNickname()) ? "亲"
								: data.getUser().getUsNickname()));
					}else if(data.isNeedMobile()){
						RegisterBindPhoneActivity.start(activity, data.getMobileText(), thirdpartyID, type, accessToken, nickName, iconUrl, getIntent());
					}else{
						// In third-party login mode the user must confirm first; cancelling only
						// closes the dialog and stays here.
						if(isThirdPartyLoginMode()){
							DialogUtil.showCustomAlertDialog(activity, "该账号之前未登录过贝贝屋，需要完善宝宝信息，是否继续？", null, "取消", new View.OnClickListener() {
								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
								}
							}, "注册", new View.OnClickListener() {
								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									DialogUtil.cancelDialog(v);
									RegisterPerfectInforActivity.launchThirdParty(activity, thirdpartyID, type, accessToken, nickName, iconUrl, getIntent());
								}
							});
						}else {
							RegisterPerfectInforActivity.launchThirdParty(activity, thirdpartyID, type, accessToken, nickName, iconUrl, getIntent());
						}
					}
				} else {
					// A server reply marked unsuccessful is shown to the user, while a transport
					// failure below is only logged.
					ToastUtil.show(activity, msg);
					StatisticsUtil.onGioEvent(activity, "login_fail", getPlatformName(type), null, msg);
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				StatisticsUtil.onGioEvent(activity, "login_fail", getPlatformName(type), null, errorMsg);
			}
		});
	}

	/**
	 * The registered flag chooses between the register and login events; both are skipped when the
	 * response or its user is missing.
	 */
	protected void onLoginSuccess(boolean registered, Login.LoginResponseData data, String id, int type, String token, String iconUrl) {
		loginSucceeded = true;
		handleLoginData(data, null, iconUrl);

		if (data != null && data.getUser() != null) {
			if (registered) {
				StatisticsUtil.doRegisterEvent("" + data.getUser().getUsId());
				StatisticsUtil.onGioEvent(activity, "regist_success", getPlatformName(type), null, null);
			} else {
				StatisticsUtil.doLoginEvent("" + data.getUser().getUsId());
				StatisticsUtil.onGioEvent(activity, "login_success", getPlatformName(type), null, null);
			}
		}
	}

	/**
	 * Password is null for third-party logins; when given it is stored as its MD5 hash on the user
	 * object, never in plain text.
	 */
	protected void handleLoginData(Login.LoginResponseData data, String password, String iconUrl) {
		if (!loginSucceeded) {
			nickname = data.getUser().getUsNickname();
		}

		// Reads from the response before the null checks below, so callers must pass data that
		// includes a user.
		AddPrenatalExamRecordActivity.clearSavedRecord(activity);
		gestationState = data.getUser().getIsgestation();
		birthday = data.getUser().getUsBirthday();

		BaseRequestData r = BaseRequestData.getInstance();

		// Switching order matters: the outgoing user is saved to the account list, local data is
		// cleared, and only then is logout broadcast.
		if (isAddAccount) {
			FloatControllerService.startFloatService(activity, false, 1);
			beforeSwitchAccount();
			Util.clearAfterUserChanged(this);
			afterSwitchAccount();
		}

		if (r != null && data != null) {
			// An empty token or birthday in the response keeps the value already in
			// BaseRequestData.
			if (!TextUtils.isEmpty(data.getToken())) {
				r.setToken(data.getToken());
			}
			Login.LoginResponseData.UserInfor infor = data.getUser();
			if (infor != null) {
				if (password != null) {
					infor.setUsPwd(Util.getMD5Str(password));
				}
				ProfileUtil.setUserStatus(activity, infor.getIsgestation());
				if (!TextUtils.isEmpty(infor.getUsBirthday())) {
					r.setBirthday(infor.getUsBirthday());
				}
				if (!TextUtils.isEmpty(infor.getExpected_date())) {
					ProfileUtil.setPreBirthday(infor.getExpected_date());
					r.setExpectedDate(infor.getExpected_date());
				}
				r.setUserID(infor.getUsId());
			}
		}

		UserInforUtil.setLoginResponseData((BaseActivity) activity, data);
		ProfileUtil.saveLoginResponseInfor(data);
		// the screens read the session from the lib copy: it loads the login just saved, whose older format holds no
		// children; rebuilt below (as the splash does at the next start) it holds them and the current child
		com.garritro.lib.util.UserInforUtil.init(activity);
		onLoginDataSaved();
		// Add-account mode skips the login broadcast; its logout broadcast was already sent above.
		if (!isAddAccount) {
			BroadcastUtil.sendBroadcastLogin(activity);
		}
		
		// 重新绑定推送账号
		PushUtil.rebindClient(this);

		// Reset to an empty value once any login completes.
		ProfileUtil.setRegisterNumber("");

		// 更新用户头像
		if (!TextUtils.isEmpty(iconUrl)) {
			// Avatar upload runs alongside navigation; its result only updates stored icons.
			loadHeadImage(data, iconUrl);
		}

		// Navigation waits for the upgrade callback, so the next screen opens only after it
		// finishes.
		com.garritro.biz.login.LoginUtil.upgradeLowVersionUser(rebuilt -> navigateAfterLogin(data));
	}

	private void navigateAfterLogin(final Login.LoginResponseData data) {
		if (needsNameUpdate) {
			UpdateNameActivity.start(activity, nickname, gestationState, birthday, isAddAccount, loginSucceeded);
		} else {
			// A return class from the launching intent wins over MainActivity, and every original
			// extra is copied onto it.
			Class returnClass = (Class) getIntent().getSerializableExtra(BaseLoginActivity.EXTRA_RETURN_CLASS);
			if (returnClass != null) {
				Intent intent = new Intent(activity, returnClass);
				intent.putExtras(getIntent());
				startActivity(intent);
			} else {
				final Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				intent.putExtra("user_infor", data);
				if (isAddAccount) {
					intent.putExtra(EXTRA_ADD_ACCOUNT, true);
					// In add-account mode MainActivity is started from a post on the decor view,
					// 100 ms later, instead of at once.
					getWindow().getDecorView().postDelayed(new Runnable() {
						@Override
						public void run() {
							startActivity(intent);
						}
					}, 100);
				} else {
					startActivity(intent);
				}
			}
		}
	}

	private void loadHeadImage(final Login.LoginResponseData data, String iconUrl) {
		ImageUtil.loadImage(iconUrl, new ImageUtil.ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String url, View view) {
			}

			@Override
			public void onLoadingFailed(String arg0, View arg1, ImageUtil.LoadingFailType arg2) {
			}

			@Override
			public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
				// Uploads the cached file on disk, not the decoded bitmap; with no cache path
				// nothing is sent, and load failures are ignored.
				String cachePath = ImageUtil.getDiscFileName(url);
				if (!TextUtils.isEmpty(cachePath)) {
					uploadHeadImage(data, cachePath);
				}
			}

			@Override
			public void onLoadingCancelled(String arg0, View arg1) {
			}

			@Override
			public void onProgressUpdate(String arg0, View arg1, int arg2,
					int arg3) {
			}
		});
	}

	private void uploadHeadImage(final Login.LoginResponseData data, String imgPath) {
		UpdateUserInfor.Builder builder = new UpdateUserInfor.Builder();
		builder.setImage(new File(imgPath));
		UpdateUserInfor updateUserInfor = builder.build();

		updateUserInfor.postFile(new APIBase.ResponseListener<UpdateUserInfor.UpdateHeadImageData>() {
			@Override
			public void onSuccess(UpdateUserInfor.UpdateHeadImageData data1, String cacheKey, String url, String msg, boolean isSuccess) {
				// Local icon and account row change only on a successful reply with a non-empty
				// icon URL; failures leave the old icon.
				if (isSuccess && data1 != null && !TextUtils.isEmpty(data1.getUsIco())) {
					UserInforUtil.setUserIcon(BaseLoginActivity.this, data1.getUsIco());
					if (data.getUser() != null) {
						AccountDatabaseHelper.getHelper().updateIcon(data.getUser().getUsId(), "", data1.getUsIco());
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
			}
		});
	}

	@Override
	public boolean isHideTitleBar() {
		return false;
	}

	/**
	 * Maps the platform codes used throughout, e.g. 2 gives "weixin"; an unknown code such as 0
	 * yields an empty name in the statistics events.
	 */
	protected String getPlatformName(int type) {
		String titlePlatform = "";
		switch (type) {
			case 1:
				titlePlatform = "QQ";
				break;
			case 2:
				titlePlatform = "weixin";
				break;
			case 3:
				titlePlatform = "weibo";
				break;
			case 4:
				titlePlatform = "huawei";
				break;
		}
		return titlePlatform;
	}

	/** Marks a login (not a registration) before handleLoginData runs, as onLoginSuccess does. */
	protected void beforeHandleLogin() {
		loginSucceeded = true;
	}

	/** Keeps the account being left in the saved accounts, before its data is cleared. */
	protected void beforeSwitchAccount() {
		// A user id of 0 or below is treated as no signed-in user and nothing is saved.
		int userId = UserInforUtil.getUserId();
		if (userId > 0) {
			AccountDatabaseHelper.getHelper().addCurrentUser(userId);
		}
	}

	/** Tells the open screens that the previous user is gone. */
	protected void afterSwitchAccount() {
		BroadcastUtil.sendBroadcastLogout(activity);
	}

	/** Adds the signed-in account to the saved accounts when none is stored yet. */
	protected void onLoginDataSaved() {
		// Same guard as beforeSwitchAccount: ids of 0 or below are not added.
		int userId = UserInforUtil.getUserId();
		if (userId > 0) {
			AccountDatabaseHelper.getHelper().addCurrentUser(userId);
		}
	}

	/**
	 * Empty by default; called with the code just stored in phoneAreaCode.
	 */
	protected void onPhoneAreaCodeSelected(String phoneAreaCode) {
	}

	protected void onPhoneAreaCodeUpdated() {
	}

	/**
	 * Default false, so click events use the generic registration label and unregistered
	 * third-party users go straight to profile completion.
	 */
	protected boolean isThirdPartyLoginMode() {
		return false;
	}
}
