/*
 * Shows the third-party accounts of one partner type linked to the logged-in member, and lets the
 * user unlink or link them. The AccountData passed in by start2 is the shared state: unbindAccount
 * removes from its account list, requestUnionBind adds to it, and both then call updateViews to
 * redraw. updateViews shows the account list when the type is authorized and has accounts;
 * otherwise it shows an authorize panel. Linking runs in order: the authorize button calls the
 * inherited per-platform handler, and onThirdLoginSuccess runs CheckUnionLogin. Only if that
 * account is not registered elsewhere does requestUnionBind send the bind request.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.CheckUnionLogin;
import com.garritro.babyhealth.api.mine.GetAuthPartnerAccounts;
import com.garritro.babyhealth.api.mine.UnBindPartnerAccount;
import com.garritro.babyhealth.api.registerlogin.YxyUnionLogin;
import com.garritro.babyhealth.biz.mine.events.MineRefreshEvent;
import com.garritro.babyhealth.biz.mine.widget.CancelAuthorizationAdapter;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.biz.registerlogin.BaseResLoginActivity;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.db.AccountsDBHelper;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.TokenInfo;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.TokenUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

public class CancelAuthorizationActivity extends BaseResLoginActivity {

    private static final String TAG_NAME = "CancelAuthorizationActivity";

    /**
     * Intent extra key under which start2 stores the AccountData and onCreate reads it back.
     */
    public static final String ACCOUNT_KEY = "account";

    /**
     * The partner type being shown, changed in place after each successful bind or unbind. When
     * null, the authorize button and onThirdLoginSuccess do nothing.
     */
    private GetAuthPartnerAccounts.AccountData accountData;

    private ListView listView;

    private CancelAuthorizationAdapter adapter;

    private RelativeLayout authorizationLayout;

    private TextView titleView;

    private TextView authorizationBtn;

    private TextView tipView;

    @Override
    public int getContentView() {
        return R.layout.mine_cancel_authorization_view;
    }

    @Override
    public Object getTitleString() {
        return "取消授权";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read as a Serializable extra. It is null if the activity was started without the
        // ACCOUNT_KEY extra.
        accountData = (GetAuthPartnerAccounts.AccountData)getIntent().getSerializableExtra(ACCOUNT_KEY);

        listView = (ListView) findViewById(R.id.login_list);
        // Tapping a row asks for confirmation before unlinking. position is final so the OK
        // listener can use it later.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (accountData != null || Util.getCount(accountData.getAccount()) != 0) {
                    DialogUtil.showCustomAlertDialog(mContext, "确实要解除该第三方帐号的授权吗？", null,
                            mContext.getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtil.cancelDialog(v);
                                }
                            },
                            mContext.getString(R.string.ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtil.cancelDialog(v);
                                    // The index is looked up in the account list as it stands when
                                    // OK is tapped, not when the row was tapped.
                                    unbindAccount(accountData.getAccount().get(position));
                                }
                            });
                }
            }
        });

        authorizationLayout = (RelativeLayout)findViewById(R.id.authorization_layout);
        titleView = (TextView) findViewById(R.id.title_view);
        authorizationBtn = (TextView) findViewById(R.id.authorization_btn);
        tipView = (TextView) findViewById(R.id.tip_view);

        // Dispatches on the partner type code, using the same codes as updateViews. Any code other
        // than 1, 2, 3, 4, 8 or 13 makes the button do nothing.
        authorizationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountData == null) {
                    return;
                }

                switch (accountData.getType()) {
                    case 1:
                        onQQClick(v);
                        break;
                    case 2:
                        onWeixinClick(v);
                        break;
                    case 3:
                        onWeiboClick(v);
                        break;
                    case 4:
                        onHuaweiClick(v);
                        break;
                    case 8:
                        onALiClick(v);
                        break;
                    case 13:
                        onXiaomiClick(v);
                        break;
                }
            }
        });

        // Must run after all four views are bound, because updateViews touches each of them.
        updateViews();
    }

    /**
     * Overridden base-class hook that receives the third-party info map. A null map leaves every
     * value below null.
     */
    @Override
    protected void onThirdLoginSuccess(Map<String, String> info, SharePlatform platform) {
        if (accountData == null) {
            return;
        }

        final String name = info != null ? info.get("name") : null;
        final String iconUrl = info != null ? info.get("iconurl") : null;

        // The uid goes into the inherited verifyCode field and the openid into nickname.
        // requestUnionBind reads both fields back, so they must be set here before the check
        // request.
        verifyCode = info != null ? info.get("uid") : null;
        nickname = info != null ? info.get("openid") : null;

        final String accessToken = info != null ? info.get("accessToken") : null;
        final String authCode = info != null ? info.get("authCode") : null;
        LogUtil.i(TAG_NAME, "thirdPartyLogin info[" + info + "]");

        new CheckUnionLogin(verifyCode, nickname, accountData.getType(), accessToken, authCode).request(mContext, false, new APIBase.ResponseListener<CheckUnionLogin.CheckUnionLoginResponse>() {
            @Override
            public void onSuccess(CheckUnionLogin.CheckUnionLoginResponse data, String code, String msg, String extra, boolean success) {
                // Failed or empty responses are dropped silently.
                if (!success || data == null) {
                    return;
                }

                // isRegister true means this third-party account already belongs to another
                // member, so a notice is shown and no bind is sent. Otherwise the bind goes ahead.
                if (data.isRegister()) {
                    BabyhealthDialogUtil.showShareAlertDialog(mContext, "该" + accountData.getName() + "已经被其他帐号绑定了...",
                            "如果不记得，可以用该" + accountData.getName() + "号登录试试~", "知道了", new View.OnClickListener(){
                                @Override
                                public void onClick(View anchor) {
                                    DialogUtil.dismissDialog(anchor);
                                }
                            });
                } else {
                    // accessToken is passed in the openId slot of requestUnionBind.
                    requestUnionBind(name, iconUrl, accessToken, authCode);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailureWithException(String message, Exception e) {
                // Only exception failures are reported to the user; onFailure above ignores coded
                // failures.
                ResponseErrorNotifier.notifyError(this, message, e);
            }
        });
    }

    private void unbindAccount(final Account account) {
        // A null account or an empty string id is ignored and no request is sent.
        if (account == null || TextUtils.isEmpty(account.getStrId())) {
            return;
        }

        new UnBindPartnerAccount(account.getStrId()).request(mContext, new APIBase.ResponseListener<UnBindPartnerAccount.UnBindPartnerAccountData>() {
            @Override
            public void onSuccess(UnBindPartnerAccount.UnBindPartnerAccountData data, String code, String msg, String extra, boolean success) {
                if (!success || data == null) {
                    return;
                }

                // bizCode 1 means the unlink succeeded. 2 means this is the member's only login
                // method. Any other code changes nothing.
                if (1 == data.getBizCode()) {
                    if (!TextUtils.isEmpty(data.getUserToken())) {
                        // The new user token is wrapped as a TokenInfo with type 2, turned into
                        // JSON by Gson and handed to TokenUtil.parseToken.
                        TokenInfo tokenInfo = new TokenInfo(data.getUserToken(), 2);
                        TokenUtil.parseToken(new Gson().toJson(tokenInfo));
                    }

                    // The returned account becomes the current account. The login response is
                    // attached to it as JSON, and it is saved to the accounts database.
                    final Account updatedAccount = data.getAccount();
                    if (updatedAccount != null) {
                        UserInforUtil.setAccount(mContext, updatedAccount);
                        updatedAccount.setAttachedInfo(new Gson().toJson(UserInforUtil.getLoginRsp()));
                        AccountsDBHelper.getHelper().insertOrUpdate(updatedAccount);
                    }

                    EventBusUtil.post(new MineRefreshEvent());

                    // Removes by object, not by position, so it depends on how Account matches the
                    // list entry. For example, removing the only account leaves a count of 0, and
                    // updateViews then shows the authorize panel.
                    if (accountData != null && Util.getCount(accountData.getAccount()) > 0) {
                        accountData.getAccount().remove(account);
                    }

                    updateViews();
                } else if (2 == data.getBizCode()) {
                    BabyhealthDialogUtil.showShareAlertDialog(mContext, "当前帐号只有这一种登录方式，无法取消授权哦！",
                            "可以先绑定手机号或第其他三方帐号", "知道了", new View.OnClickListener(){
                                @Override
                                public void onClick(View anchor) {
                                    DialogUtil.dismissDialog(anchor);
                                }
                            });
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailureWithException(String message, Exception e) {
                ResponseErrorNotifier.notifyError(this, message, e);
            }
        });
    }

    /**
     * Starts this screen for one partner type. Without this extra, accountData stays null and the
     * screen stays blank.
     */
    public static void start2(Context context, GetAuthPartnerAccounts.AccountData accountData) {
        Intent intent = new Intent(context, CancelAuthorizationActivity.class);
        intent.putExtra(ACCOUNT_KEY, accountData);
        context.startActivity(intent);
    }

    private void updateViews() {
        if (accountData != null) {
            if (!TextUtils.isEmpty(accountData.getName())) {
                setTitle(accountData.getName());
            }

            // List mode needs both the auth flag and at least one account. A new adapter is built
            // on every call.
            if (accountData.isAuth() && Util.getCount(accountData.getAccount()) > 0) {
                listView.setVisibility(View.VISIBLE);
                authorizationLayout.setVisibility(View.GONE);

                adapter = new CancelAuthorizationAdapter(mContext, accountData.getAccount());
                listView.setAdapter(adapter);
            } else {
                listView.setVisibility(View.GONE);
                authorizationLayout.setVisibility(View.VISIBLE);
                // The title and tip strings are formatted with the partner name. Weixin uses its
                // own fixed title instead of this one.
                String title = Util.getFormatString(mContext.getResources().getString(
                        R.string.mine_aut_title_1), accountData.getName());

                String tips = Util.getFormatString(mContext.getResources().getString(
                        R.string.mine_aut_tips), accountData.getName());
                // For QQ, Weixin and Weibo, the button shows only if that client is installed;
                // otherwise the tip is shown. For types 4, 8 and 13 the button always shows. Any
                // other type leaves the title and button as they were.
                switch (accountData.getType()) {
                    case 1:
                        // qq
                        titleView.setText(title);
                        if (ShareUtil.isClientInstalled(mContext, SharePlatform.QQ)) {
                            authorizationBtn.setVisibility(View.VISIBLE);
                            tipView.setVisibility(View.GONE);
                        } else {
                            authorizationBtn.setVisibility(View.GONE);
                            tipView.setVisibility(View.VISIBLE);
                            tipView.setText(tips);
                        }
                        break;
                    case 2:
                        // weixin
                        titleView.setText(mContext.getResources().getString(
                                R.string.mine_aut_title));
                        if (ShareUtil.isClientInstalled(mContext, SharePlatform.WEIXIN)) {
                            authorizationBtn.setVisibility(View.VISIBLE);
                            tipView.setVisibility(View.GONE);
                        } else {
                            authorizationBtn.setVisibility(View.GONE);
                            tipView.setVisibility(View.VISIBLE);
                            tipView.setText(tips);
                        }
                        break;
                    case 3:
                        // weibo
                        titleView.setText(title);
                        if (ShareUtil.isClientInstalled(mContext, SharePlatform.SINA_WEIBO)) {
                            authorizationBtn.setVisibility(View.VISIBLE);
                            tipView.setVisibility(View.GONE);
                        } else {
                            authorizationBtn.setVisibility(View.GONE);
                            tipView.setVisibility(View.VISIBLE);
                            tipView.setText(tips);
                        }
                        break;
                    case 4:
                    case 8:
                    case 13:
                        // huawei, ali, xiaomi
                        titleView.setText(title);
                        authorizationBtn.setVisibility(View.VISIBLE);
                        tipView.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    private void requestUnionBind(final String name, final String iconUrl, final String openId, final String authCode) {
        YxyUnionLogin request;
        // Type 8 binds with the auth code alone. Every other type sends the uid, the openid, the
        // inherited loginType, the name, the icon URL, 0, the member id and the token.
        if (accountData.getType() == 8) {
            request = new YxyUnionLogin(8, UserInforUtil.getMemberStrId(), authCode);
        } else {
            request = new YxyUnionLogin(verifyCode, nickname, loginType, name, iconUrl, 0, UserInforUtil.getMemberStrId(), openId);
        }

        request.request(mContext, new APIBase.ResponseListener<Login.LoginResponseData>() {

            @Override
            public void onSuccess(Login.LoginResponseData data, String errorCode, String msg, String extra, boolean success) {
                // A response without an account is treated as failure and ignored.
                if (!success || data == null || data.getAccount() == null) {
                    return;
                }

                EventBusUtil.post(new MineRefreshEvent());

                if (accountData != null) {
                    if (accountData.getAccount() == null) {
                        // The list is created if it is missing, so the first linked account has
                        // somewhere to go.
                        accountData.setAccount(new ArrayList<Account>());
                    }
                    accountData.getAccount().add(data.getAccount());
                    // Sets the auth status to 1 before redrawing, so updateViews can move to list
                    // mode.
                    accountData.setAuthStatus(1);
                    updateViews();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailureWithException(String message, Exception e) {
                ResponseErrorNotifier.notifyError(this, message, e);
            }
        });
    }
}
