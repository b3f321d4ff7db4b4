/*
 * Drives every sign-in path for the app's user center: password, SMS code, mobile registration,
 * mobile binding, implicit, union or third-party, member switching, and the low-version account
 * rebuild. It also wraps the one-tap phone login from ChuangLanFlashUtil and fetches an Alipay
 * auth code. Most successful responses funnel through onLoginSuccess into completeLogin.
 * completeLogin clears per-user state, stores the response in UserInforUtil, picks the current
 * child, and updates the shared BaseRequestData singleton (token, account id, login type) and the
 * user and account databases. After that, handleLoginSuccess and routeAfterLogin choose the next
 * screen from the member and child counts in the response, and post a RegisterLoginEvent.
 */
package com.garritro.biz.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.garritro.babyhealth.biz.alilogin.AuthResult;
import com.garritro.babyhealth.biz.mine.AccountInfo;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.widget.WidgetUtil;
import com.garritro.biz.registerlogin.BaseResLoginActivity;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.biz.vip.VipUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.alipay.AliOauthInfoReq;
import com.garritro.lib.api.base.ResponseHandlerUtil;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.api.user.SwitchMember;
import com.garritro.lib.api.usercenter.BindMobile;
import com.garritro.lib.api.usercenter.CheckUnionLogin;
import com.garritro.lib.api.usercenter.FastRegisterByMobile;
import com.garritro.lib.api.usercenter.ImplicitLogin;
import com.garritro.lib.api.usercenter.LoginByMobile;
import com.garritro.lib.api.usercenter.UnionLogin;
import com.garritro.lib.api.usercenter.UpgradeRebuild;
import com.garritro.lib.api.verifycode.GetAreaCodes;
import com.garritro.lib.db.AccountDatabaseHelper;
import com.garritro.lib.db.AccountsDBHelper;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.third.chuanglan.flash.ChuangLanFlashUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.PushUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.TokenUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginUtil {
    /**
     * 初始化手机快速登录
     */
    public static void initPhoneFastLogin() {
        ChuangLanFlashUtil.initPhoneFastLogin();
    }

    /**
     * 检测是否可以显示手机快速登录入口
     *
     * @return
     */
    public static boolean isPhoneFastLoginAvailable() {
        return ChuangLanFlashUtil.isCanPhoneFastLogin();
    }

    /**
     * 检测手机快速登录是否可用
     *
     * @return
     */
    public static boolean isPhoneFastLoginEnabled() {
        return true;
    }

    /**
     * 判断是否禁用手机号登录
     *
     * @return
     */
    public static boolean isPhoneLoginDisabled() {
        return false;
    }

    /**
     * 手机快速登录可用时打开手机快速登录
     *
     * @return 是否已打开
     */
    public static boolean tryOpenMinePhoneFastLogin() {
        // isPhoneFastLoginEnabled is a fixed true, so whether the page opens depends only on
        // ChuangLanFlashUtil reporting the one-tap login as available.
        if (isPhoneFastLoginEnabled() && isPhoneFastLoginAvailable()) {
            // Opens the "mine" variant with no jump target, no finish of the caller, no main-page
            // check and no extras.
            openMinePhoneFastLogin(null, false, false, null);
            return true;
        }
        return false;
    }

    /**
     * 打开手机快速登录
     *
     * @param routerJumpInfo 跳转路由信息
     */
    public static void openPhoneFastLogin(RouterJumpInfo routerJumpInfo, boolean finish, boolean isCheckMainPage,
                                          Bundle beanJson) {
        ChuangLanFlashUtil.openPhoneFastLogin(routerJumpInfo, finish, isCheckMainPage, beanJson);
    }

    public static void openMinePhoneFastLogin(RouterJumpInfo routerJumpInfo, boolean finish,
                                              boolean isCheckMainPage, Bundle beanJson) {
        ChuangLanFlashUtil.openMinePhoneFastLogin(routerJumpInfo, finish, isCheckMainPage, beanJson);
    }

    /**
     * 关闭手机快速登录
     */
    public static void closePhoneFastLogin() {
        ChuangLanFlashUtil.closePhoneFastLogin();
    }

    /**
     * 登录接口
     *
     * @param context
     * @param callback
     * @param dialCode
     * @param mobile
     * @param password
     */
    public static void loginByPassword(final Context context, final String dialCode, final String mobile,
                                       String password, boolean closeWhileError, final LoginResultListener<Login.LoginResponseData> callback) {
        // Sends dial code, mobile and password; the response arrives on the listener below.
        Login login = new Login(dialCode, mobile, password);
        login.request(context, new APIBase.ResponseListener<Login.LoginResponseData>() {
            @Override
            public void onSuccess(Login.LoginResponseData data, String urlcode, String message, String dialog,
                                  boolean suc) {
                // On a successful response the data is persisted through onLoginSuccess. A failed
                // response with an empty message reaches no callback at all.
                if (suc) {
                    onLoginSuccess(context, data, dialCode, mobile, callback);
                } else if (!TextUtils.isEmpty(message)) {
                    if (null != callback) {
                        callback.failure(message, dialog);
                    }
                }

                // Both outcomes are recorded as a password login; the server dialog text is
                // attached only on failure.
                StatisticsUtil.onGioEvent(context, suc ? "login_success" : "login_fail",
                        "单纯手机号", mobile, suc ? null : dialog, null, "密码");
            }

            @Override
            public void onFailure(int statusCode, String error) {
                // A transport failure is only counted in statistics; the caller's callback is not
                // told.
                StatisticsUtil.onGioEvent(context, "login_fail", "手机号", mobile, error);
            }

            @Override
            public void onFailureWithException(String url, Exception cause) {
                // Exceptions go to the shared notifier, and the callback is not invoked on this
                // path.
                ResponseErrorNotifier.notifyError(this, url, cause);
            }
        });
    }

    /**
     * 验证码登陆接口，有loading动画
     *
     * @param context
     * @param loginByMobile
     * @param callback
     */
    public static <T extends Login.LoginResponseData, E extends LoginByMobile<T>> void loginByMobileCode(final Context context,
                                                                                                         final E loginByMobile,
                                                                                                         final LoginResultListener<T> callback) {
        loginByMobile.request(context, true, new APIBase.ResponseListener<T>() {

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(T data, String urlcode, String message, String dialog, boolean suc) {
                // With a null callback even a successful response is dropped, so nothing is
                // persisted.
                if (null == callback) {
                    return;
                }

                if (suc) {

                    // Clears the token-expired flag before the response is handled, so later
                    // requests are not treated as expired.
                    resetTokenExpiredState();

                    // Exact class match. A response of any subclass of LoginResponseData skips
                    // completeLogin and goes to the callback as is, leaving persistence to the
                    // caller.
                    if (data.getClass().equals(Login.LoginResponseData.class)) {
                        onLoginSuccess(context, data, loginByMobile.getDialCode(), loginByMobile.getMobile(), callback);
                    } else {
                        callback.success(data);
                    }

                    StatisticsUtil.onLoginSuccessEvent("login_success", "单纯手机号", "验证码");
                } else {
                    callback.failure(message, dialog);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (null != callback) {
                    // The HTTP status code is passed as the message and the error text as the
                    // dialog argument.
                    callback.failure(String.valueOf(statusCode), error);
                }
            }

            @Override
            public void onFailureWithException(String url, Exception cause) {
                ResponseErrorNotifier.notifyError(this, url, cause);
            }
        });
    }

    /**
     * 注册接口
     *
     * @param dialCode
     * @param mobile
     * @param verificationCode
     */
    public static void registerByMobile(final Context context, final String dialCode, final String mobile,
                                        final String verificationCode, final String nickName, final LoginResultListener<Login.LoginResponseData> callback) {
        // The constructor takes the mobile before the dial code, unlike this method's parameters.
        FastRegisterByMobile register = new FastRegisterByMobile(mobile, dialCode, verificationCode);
        register.request(context, new APIBase.ResponseListener<Login.LoginResponseData>() {
            @Override
            public void onSuccess(Login.LoginResponseData data, String urlcode, String message, String dialog,
                                  boolean suc) {
                // A null callback skips both the statistics and the persistence of the new
                // account.
                if (null == callback) {
                    return;
                }

                if (suc) {
                    StatisticsUtil.onRegisterAcountEvent("registe_success", "单纯手机号", nickName);
                    StatisticsUtil.onLoginSuccessEvent("login_success", "单纯手机号", "验证码");

                    onLoginSuccess(context, data, dialCode, mobile, callback);
                } else {
                    callback.failure(message, dialog);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (null != callback) {
                    callback.failure(String.valueOf(statusCode), error);
                }
            }

            @Override
            public void onFailureWithException(String url, Exception cause) {
                ResponseErrorNotifier.notifyError(this, url, cause);
            }
        });
    }

    /**
     * 手机号绑定接口，有loading动画
     *
     * @param context
     * @param request
     * @param callback
     */
    public static <T extends Login.LoginResponseData, E extends LoginByMobile<T>> void loginByMobileBind(
            final Context context, final E request, final LoginResultListener<T> callback) {

        request.request(context, true, new APIBase.ResponseListener<T>() {

            @Override
            public void onSuccess(T data, String urlcode, String message, String dialog, boolean suc) {
                if (null == callback) {
                    return;
                }

                if (suc) {
                    // A bind response is persisted only when its business flag reports success.
                    // Otherwise the raw response is handed back so the caller can show the
                    // server's outcome without a login taking place.
                    if(data instanceof BindMobile.BindMobileRsp){
                        BindMobile.BindMobileRsp rsp = (BindMobile.BindMobileRsp) data;
                        if(rsp.isBizSuccess()) {
                            onLoginSuccess(context, data, request.getDialCode(), request.getMobile(), callback);
                        }else{
                            callback.success(data);
                        }
                    }else{
                        onLoginSuccess(context, data, request.getDialCode(), request.getMobile(), callback);
                    }
                } else {
                    callback.failure(message, dialog);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (null != callback) {
                    callback.failure(String.valueOf(statusCode), error);
                }
            }

            @Override
            public void onFailureWithException(String url, Exception cause) {
                ResponseErrorNotifier.notifyError(this, url, cause);
            }
        });
    }

    /**
     * 登录成功后调用，保存登录数据，更新用户数据
     *
     * @param context
     * @param data
     * @param dialCode
     * @param mobile
     */
    public static <T extends Login.LoginResponseData> void onLoginSuccess(final Context context, final T data,
                                                                          final String dialCode, final String mobile, final LoginResultListener<T> callback) {
        // Passes notifyStats as false, so completeLogin fires the login statistics event whenever
        // the response has a member.
        completeLogin(context, data, false, dialCode, mobile, callback);
    }

    private static <T extends Login.LoginResponseData> void completeLogin(final Context context, final T data,
                                                                          final boolean notifyStats,
                                                                          final String dialCode,
                                                                          final String mobile,
                                                                          final LoginResultListener<T> callback) {
        // A null member is allowed here: it means the account has no member yet, and memberId
        // stays null.
        Member member = data.getMember();
        final String memberId = null != member ? member.getStrId() : null;
        // notifyStats set to true suppresses the login event; the upgrade path uses this to avoid
        // counting a rebuild as a login.
        if (null != member && !notifyStats) {
            StatisticsUtil.doLoginEvent(memberId);
        }
        // Runs before any new data is stored, so whatever it clears cannot wipe the incoming
        // login.
        Util.clearAfterUserChanged(context);

        saveCodeAndMobile(dialCode, mobile);

        if (null != member) {
            // Signs the profile out and back in, so analytics switch to the new member id.
            StatisticsUtil.profileSignOff();
            StatisticsUtil.profileSignIn(null, member.getStrId());
        }

        // Null entries are stripped from both child lists before they are stored or scanned by
        // setCurrentChild.
        Util.removeNullItem(data.getAccountChildren(), "operateAfterLogin-account");
        Util.removeNullItem(data.getChildren(), "operateAfterLogin-member");

        onMemberChanged(memberId);

        // 存储登录返回数据 //
        UserInforUtil.setLoginResponseData(context, data);
        setCurrentChild(data);

        // The callback fires after the response and current child are saved, but before the token,
        // account id and databases below are updated.
        if (null != callback) {
            callback.success(data);
        }

        BaseRequestData instance = BaseRequestData.getInstance();
        instance.setToken(data.getToken());
        // Login type 5 marks a response without a member. If an account is present, its own type
        // overwrites that: member null with account type 3 ends as 3.
        if (null == member) {
            instance.setLoginType(5);
        }

        if (null != data.getAccount()) {
            instance.setAccountId(data.getAccount().getStrId());
            instance.setLoginType(data.getAccount().getType());
        }

        // Both account and member are written even when null; the member may be null for an
        // account-only login.
        UserDatabaseUtil.createOrUpdateData(data.getAccount());
        UserDatabaseUtil.createOrUpdateData(member);

        // Picks which child list to store, the same choice setCurrentChild makes: the member's
        // children when a member id exists, otherwise the account's.
        if (null == member || TextUtils.isEmpty(member.getStrId())) {
            // 无成员信息时保存账号下的孩子列表  //
            UserDatabaseUtil.createOrUpdateListData(data.getAccountChildren());
        } else {
            // 有成员信息时保存成员的孩子列表  //
            UserDatabaseUtil.createOrUpdateListData(data.getChildren());
        }

        // 保存账号及附带的登录数据    //
        Account account = data.getAccount();
        if (null != account) {
            // Stores the whole response as JSON on the account record, so the account can later be
            // restored with its login data.
            account.setAttachedInfo(Util.getJson(data));
            AccountsDBHelper.getHelper().insertOrUpdate(account);
        }

        // 清除Token过期标记 //
        clearTokenExpiredFlag();
        // Resets the kick-off flag, so a fresh login is no longer treated as kicked off.
        ProfileUtil.setKeyFlagSaved("kick_off", false);

        // 更新主页widget    //
        refreshWidget(context);

        VipUtil.showInsert(context);

        onLoginFinished();
    }

    private static void clearTokenExpiredFlag() {
        TokenUtil.resetTokenExpiredFlag();
    }

    /**
     * 更新手机号, 区号
     *
     * @param dialCode
     * @param mobile
     */
    @SuppressWarnings("unused")
    private static void saveCodeAndMobile(String dialCode, String mobile) {
        ProfileUtil.updateCodeAndMobile(mobile, dialCode);
    }

    /**
     * 设置当前孩子
     *
     * @param data 登录返回数据
     */
    private static void setCurrentChild(Login.LoginResponseData data) {
        // With a member, the child comes from the member's list and the member's numeric id
        // becomes the user id. Without a member but with an account, the child comes from the
        // account's list. A null pick leaves the current child unchanged.
        BaseRequestData instance = BaseRequestData.getInstance();
        Member member = data.getMember();
        Child c = null;
        if (null != member) {
            c = UserInforUtil.getChild(data.getChildren());
            // The long id is narrowed to int for BaseRequestData.
            instance.setUserID((int) member.getId());

        } else if (null != data.getAccount()) {
            c = UserInforUtil.getChild(data.getAccountChildren());
        }
        if (null != c) {
            UserInforUtil.setCurChild(c);
        }
    }

    public static void refreshWidget(Context context) {
        WidgetUtil.updateAllWidgets(context);
    }

    /**
     * Empty hooks called from completeLogin; they currently run no code.
     */
    public static void onMemberChanged(String memberId) {}

    public static void onLoginFinished() {}

    /**
     * 获取区号列表
     */
    public static void fetchAreaCodes(final Context context, final APIBase.ResponseListener<GetAreaCodes.AreaCodesResponse> listener) {
        // The response goes straight to the caller's listener without handling here.
        new GetAreaCodes().request(context, listener);
    }

    /**
     * 检查三方账号的登录关联
     *
     * @param context
     */
    public static void checkUnionLogin(Context context, String openId, String unionId, int kindId, APIBase.ResponseListener<CheckUnionLogin.CheckUnionLoginResponse> listener) {
        // openId, unionId and kindId identify the third-party account; the listener receives the
        // raw check result.
        CheckUnionLogin checkUnionLogin = new CheckUnionLogin(openId, unionId, kindId);
        checkUnionLogin.request(context, listener);
    }

    /**
     * 隐式登录
     *
     * @param context
     * @param listener
     */
    public static void implicitLogin(Context context, String implicitId, String implicitName, final LoginResultListener<Login.LoginResponseData> listener) {
        // 登录之前，先判断网络是否连接正常   //
        if (!Util.hasNetwork(context)) {
            // Without a network the call returns quietly and the listener is never called.
            return;
        }
        ImplicitLogin implicitLogin = new ImplicitLogin(implicitId, implicitName);
        implicitLogin.request(context, true, new APIBase.ResponseListener<Login.LoginResponseData>() {
            @Override
            public void onSuccess(Login.LoginResponseData data, String urlcode, String urlmessage, String dialog, boolean suc) {
                // Only a successful response does anything; failures and transport errors reach no
                // listener.
                if (suc) {
                    onLoginSuccess(context, data, null, null, listener);
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {

            }

            @Override
            public void onFailureWithException(String url, Exception cause) {
                ResponseErrorNotifier.notifyError(this, url, cause);
            }
        });
    }

    public static void onThirdLoginResult(int type, final ThirdLoginResultListener listener){


    }

    /**
     * Login-way codes, passed as loginWay to switchMember and handleLoginSuccess, and set as the
     * login type on BaseRequestData.
     */
    public static final int LOGIN_WAY_DEFAULT = 0;
    public static final int LOGIN_WAY_PASSWORD = 1;
    public static final int LOGIN_WAY_CAPTCHA = 2;
    public static final int LOGIN_WAY_WEIXIN = 3;
    public static final int LOGIN_WAY_QQ = 4;
    public static final int LOGIN_WAY_ALIPAY = 5;
    public static final int LOGIN_WAY_PHONE_FAST = 8;

    public static final int LOGIN_WAY_ONE_KEY = 13;

    /**
     * These match the literals written to BaseApplication.pendingStatus in
     * upgradeLowVersionUser: 0 while running, 1 on success, 2 on failure.
     */
    public static final int UPGRADE_STATUS_STARTED = 0;
    public static final int UPGRADE_STATUS_SUCCESS = 1;
    public static final int UPGRADE_STATUS_FAILED = 2;

    /* ------------------------------以下是成员状态修改相关处理------------------------ */
    /**
     * 切换成员接口
     *
     * @param context
     * @param memberStrId
     * @param loginWay
     * @param listener
     */
    public static void switchMember(final Context context, String memberStrId, int loginWay, String pwd, String token,
                                    final LoginResultListener<SwitchMember.SwitchMemberResponse> listener) {
        // pwd and token are forwarded as given; loginWay picks how the server checks the switch.
        SwitchMember switchMember = new SwitchMember(memberStrId, loginWay, pwd, token);
        switchMember.request(context, new APIBase.ResponseListener<SwitchMember.SwitchMemberResponse>() {
            @Override
            public void onSuccess(SwitchMember.SwitchMemberResponse data, String urlcode, String urlmessage, String dialog,
                                  boolean suc) {
                if (suc) {
                    if (data.isBizSuccess()) {
                        // 业务处理成功，则进行成员切换处理  //
                        LoginUtil.onLoginSuccess(context, data, null, null, listener);
                    } else {
                        // 业务处理失败，直接执行回调  //
                        if (null != listener) {
                            listener.success(data);
                        }
                    }
                } else {
                    // 业务处理未完成，直接回调  //
                    if (!TextUtils.isEmpty(urlmessage) && null != listener) {
                        // A failed response with an empty message leaves the listener uncalled.
                        listener.failure(urlmessage, dialog);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (null != listener) {
                    listener.failure(String.valueOf(statusCode), error);
                }
            }

            @Override
            public void onFailureWithException(String url, Exception cause) {
                ResponseErrorNotifier.notifyError(this, url, cause);
            }
        });
    }

    /**
     * (升级)重建接口
     *
     * @param listener
     */
    @SuppressWarnings("unchecked")
    public static void upgradeLowVersionUser(final UpgradeResultListener listener) {
        // The rebuild runs only for a low-version user and only when a network is available;
        // otherwise the method does nothing and the listener is not called.
        if (UserInforUtil.isLowVersionUser() && Util.hasNetwork(BaseApplication.getContext())) {

            // A status of 0 means a rebuild is already in flight, so a second call returns without
            // a request.
            if (BaseApplication.pendingStatus == 0) {
                LogUtil.i("xdebug", "upgradeRebuild had started");
                return;
            }
            LogUtil.i("xdebug", "upgradeRebuild");

            // Marked as started before the request is sent, so concurrent callers see it running.
            BaseApplication.pendingStatus = 0;

            final long userId = UserInforUtil.getLowVersionUserId();
            // 老用户的帐号登录类型，在重建时，要-1
            AccountInfo accountInfo = AccountDatabaseHelper.getHelper().getAccountInfoByUserId((int) userId);
            // The stored login way is shifted down by one for the rebuild and clamped at 0. Stored
            // 3 becomes 2, stored 0 becomes -1 and then 0, and a missing record gives 0.
            int loginWay = null == accountInfo ? 0 : accountInfo.getLoginWay() - 1;
            loginWay = loginWay < 0 ? 0 : loginWay;

            String openId = null;
            if (null != accountInfo) {
                Login.LoginResponseData loginResponseData = Util.parseJson(accountInfo.getLoginData(),
                        Login.LoginResponseData.class);
                if (null != loginResponseData) {
                    // The old token kept in the saved login JSON is sent to the server as openId;
                    // it stays null if the record or its JSON is missing.
                    openId = loginResponseData.getOldToken();
                }
            }

            UpgradeRebuild upgradeRebuild = new UpgradeRebuild(userId, loginWay, openId);
            upgradeRebuild.requestWithoutLoading(new APIBase.ResponseListener<Login.LoginResponseData>() {
                @Override
                public void onSuccess(Login.LoginResponseData data, String urlcode, String urlmessage, String dialog, boolean suc) {
                    // On success the response is persisted with login statistics skipped and with
                    // no context, dial code, mobile or callback. Only then is
                    // upgradeRebuildPending cleared.
                    if (suc) {
                        // 升级成功，执行登录后续操作    //
                        completeLoginWithStatsFlag(null, data, true,null, null, null);
                        BaseApplication.upgradeRebuildPending = false;
                        LogUtil.debug("user upgradeRebuild success");
                    }
                    // Any response, successful or not, ends the in-flight state, so a later call
                    // may retry after a failure.
                    BaseApplication.pendingStatus = suc ? 1 : 2;

                    if (null != listener) {
                        listener.onUpgradeResult(suc);
                    }
                }

                @Override
                public void onFailure(int statusCode, String error) {
                    LogUtil.debug("user upgradeRebuild failed");
                    // A transport failure also clears the pending flag and reports false to the
                    // listener.
                    BaseApplication.pendingStatus = 2;
                    BaseApplication.upgradeRebuildPending = false;
                    if (null != listener) {
                        listener.onUpgradeResult(false);
                    }
                }

                @Override
                public void onFailureWithException(String url, Exception cause) {
                    // On an exception pendingStatus is not changed here.
                    ResponseErrorNotifier.notifyError(this, url, cause);
                }
            });
        }
    }

    /**
     * 统一登录
     *
     * @param context
     * @param request
     * @param callback
     */
    @SuppressWarnings("unchecked")
    public static <T extends Login.LoginResponseData, E extends UnionLogin<T>> void loginByUnion(final Context context,
                                                                                                         final E request, final LoginResultListener<T> callback) {

        // Union login, covering third-party types such as WeChat, with a loading indicator.
        request.request(context, true, new APIBase.ResponseListener<T>() {

            @Override
            public void onSuccess(T data, String urlcode, String message, String dialog, boolean suc) {
                if (null == callback) {
                    return;
                }

                if (suc) {

                    // A successful WeChat login resets the response handler's missing-unionId
                    // flag.
                    if (request.isThirdTypeWeiXin()) {
                        ResponseHandlerUtil.resetWxNoUnionIdFlag();
                    }
                    resetTokenExpiredState();

                    // 三方登录且无成员信息时直接回调
                    if (request.isThirdType() && data.getMember() == null) {
                        // No member yet means the third-party account still has to be linked or
                        // registered, so the raw response goes back to the caller unpersisted.
                        callback.success(data);
                    } else if (data.getClass().equals(Login.LoginResponseData.class)) {
                        // Only a response whose class is exactly LoginResponseData is persisted
                        // here; subclasses go to the callback untouched.
                        onLoginSuccess(context, data, null, null, callback);
                    } else {
                        callback.success(data);
                    }

                } else {
                    callback.failure(message, dialog);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (null != callback) {
                    callback.failure(String.valueOf(i), s);
                }
            }

            @Override
            public void onFailureWithException(String url, Exception cause) {
                ResponseErrorNotifier.notifyError(this, url, cause);
            }
        });
    }

    /**
     * Package-level entry point so other code in this package can clear the token-expired flag.
     */
    static void resetTokenExpiredState() {
        clearTokenExpiredFlag();
    }

    /**
     * Takes a raw LoginResultListener, so callers can pass any listener type. skipStats is
     * completeLogin's notifyStats: true skips the login event.
     */
    static void completeLoginWithStatsFlag(Context context, Login.LoginResponseData data, boolean skipStats, String dialCode, String mobile, LoginResultListener listener) {
        completeLogin(context, data, skipStats, dialCode, mobile, listener);
    }

    /***********************支付宝授权登录**************************************/


    public static void alipayAuthLogin(final Activity activity, final ShareUtil.ShareAuthListener listener) {

        // First asks the app server for the signed auth info string, then runs the Alipay SDK with
        // it.
        final AliOauthInfoReq aliOauthInfoReq = new AliOauthInfoReq();

        aliOauthInfoReq.post(new APIBase.ResponseListener<AliOauthInfoReq.AliOauthInfoResponse>() {
            @Override
            public void onSuccess(AliOauthInfoReq.AliOauthInfoResponse data, String urlcode, String urlmessage, String dialog, boolean suc) {
                // A failed or empty response ends the flow with no listener call.
                if (suc && data != null) {
                    final String authInfo = data.getAuthInfo();
                    Runnable authRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // authV2 blocks until the user finishes in the Alipay client, so it
                            // runs on the worker thread started below.
                            AuthTask authTask = new AuthTask(activity);
                            Map<String, String> authResult = authTask.authV2(authInfo, true);
                            AuthResult authResultData = new AuthResult(authResult, true);

                            String resultStatus = authResultData.getResultStatus();
                            // Counts as success only when the status is "9000" and the result code
                            // is "200"; the auth code is then returned under the key "authCode".
                            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResultData.getResultCode(),
                                    "200")) {
                                // 授权成功，回调授权码
                                final Map<String, String> authInfoParams = new HashMap<>();
                                authInfoParams.put("authCode", authResultData.getAuthCode());
                                // Listener callbacks are moved back to the UI thread, because this
                                // code runs on the worker thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onSuccess(authInfoParams, SharePlatform.ALI);
                                    }
                                });
                            } else {
                                // 其他状态值则为授权取消或失败
                                if (TextUtils.equals(resultStatus, "6001")) {
                                    // Status "6001" is reported as a cancel; any other status
                                    // becomes an unknown failure.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onCancel(SharePlatform.ALI);
                                        }
                                    });
                                } else {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onFail(ShareUtil.ShareError.UNKNOWN, SharePlatform.ALI);
                                        }
                                    });
                                }
                            }
                        }
                    };
                    // A plain thread with no handle kept, so the auth cannot be cancelled from
                    // here.
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onFailureWithException(String url, Exception cause) {
                ResponseErrorNotifier.notifyError(this, url, cause);
            }
        });

    }

    /**
     * 登录成功，跳转目标页或首页
     *
     * @param context
     * @param data
     * @param loginWay 登录方式
     */
    public static void handleLoginSuccess(Context context, Login.LoginResponseData data, int requestCode,
                                          int loginWay,
                                          RouterJumpInfo jumpInfo) {
        // Sets the login type, rebinds push, routes to the next screen, then posts the event and
        // closes the one-tap login page.
        final Member member = data.getMember();
        // An Alipay login is treated as member-less even when the response carries a member.
        boolean isNoMember = member == null || TextUtils.isEmpty(member.getStrId())
                || LOGIN_WAY_ALIPAY == loginWay;
        BaseRequestData.getInstance().setLoginType(loginWay);
        PushUtil.rebindClient(context);
        RegisterLoginEvent event = new RegisterLoginEvent();
        // Routing runs before the event is filled in, because routeAfterLogin may mark the same
        // event as third-party.
        routeAfterLogin(context, data, isNoMember, event, jumpInfo);
        // Registration takes precedence. A response flagged as register never gets the welcome
        // toast or the login event, even with a member.
        if (data.isRegister()) {
            event.setRegister(true);
            event.setType(requestCode);

            StatisticsUtil.doRegisterEvent(UserInforUtil.getMemberStrId());
        } else if (null != member) {
            event.setLogin(true);
            event.setType(requestCode);
            String name = member.getNickName();
            // Falls back to a generic greeting when the nickname is empty.
            ToastUtil.show(context, "欢迎回来，" + (TextUtils.isEmpty(name) ? "亲" : name));

            StatisticsUtil.doLoginEvent(member.getStrId());
        }
        // The event is posted even when neither register nor login was set, such as a non-register
        // response without a member.
        EventBusUtil.post(event);
        LoginUtil.closePhoneFastLogin();
    }

    /**
     * 登录完成后跳转目标页面，无法跳转时打开首页或初始化页
     *
     * @param context
     */
    public static void routeAfterLogin(Context context, Login.LoginResponseData data, boolean isNoMember, RegisterLoginEvent event,
                                       RouterJumpInfo jumpInfo) {
        // A jump to the home page means the login flow is over, so the other register and login
        // pages are closed.
        if (jumpInfo != null) {
            if ("/home/main".equals(jumpInfo.getPath())) {
                // 跳转到首页，表示登录后关闭注册登录相关页面
                if (event != null) {
                    event.setThirdParty(true);
                }

                // 当前页面不因关闭广播而关闭
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).setNeedFinishOnReceiveFinishBroadcast(false);
                }
                // The current page opts out above before the broadcast is sent, so it survives to
                // perform the jump.
                BaseBroadcastUtil.sendFinishBroadcast(context);
            }
        }

        // Util.getCount gives the sizes that choose the destination below.
        List<Child> children = data.getChildren();
        List<Child> accountChildren = data.getAccountChildren();
        int size = Util.getCount(children);
        int accountSize = Util.getCount(accountChildren);

        if (jumpInfo != null) {
            // Asks the router to check for a main page when it jumps.
            jumpInfo.setCheckHaveMain(1);
        }
        // With a member and children, or with no member, this branch is taken. No member and no
        // account children opens initialization. Otherwise it jumps to the target, or falls back
        // to home.
        if (isNoMember || size != 0) {
            if (isNoMember && accountSize == 0) {
                // 无成员且账号下没有孩子
                RouterUtil.openInitialize(context, jumpInfo);
            } else {
                // If the jump fails and a main activity already exists, a login activity with
                // swipe-back enabled just finishes. Without swipe-back it opens home. Any other
                // context does nothing. Without a main activity, home is opened.
                if (!RouterUtil.jumpToInfo(context, jumpInfo, true)) {
                    if (BaseApplication.isHasMainActivity()) {
                        if (context instanceof BaseResLoginActivity) {
                            BaseResLoginActivity baseResLoginActivity = (BaseResLoginActivity) context;
                            if(baseResLoginActivity.isSwipeBackEnabled2()) {
                                baseResLoginActivity.finish();
                            } else {
                                RouterUtil.openHomeMain(context);
                            }
                        }
                    } else {
                        RouterUtil.openHomeMain(context);
                    }
                }
            }
        } else {
            // A member without its own children: account children allow a normal jump or home,
            // while none sends the user to initialization. For example, size 0 and accountSize 2
            // jumps to the target.
            if (accountSize > 0) {
                if (!RouterUtil.jumpToInfo(context, jumpInfo, true)) {
                    RouterUtil.openHomeMain(context);
                }
            } else {
                RouterUtil.openInitialize(context, jumpInfo);
            }
        }
    }

}
