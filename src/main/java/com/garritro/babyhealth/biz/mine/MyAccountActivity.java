/*
 * Lists the accounts saved on the device, marks the logged-in one and moves it to the top, and
 * lets the user add an account from the footer row, toggle an edit mode from the title bar's right
 * button, log out, or switch to another saved account. Switching parses the account's stored login
 * JSON and checks its token with the server. On success it logs the current session out,
 * broadcasts a finish to other screens, stores the returned login data and opens the home screen
 * after a short delay. A receiver registered in onCreate and unregistered in onDestroy closes this
 * screen when the "BroadcastShareSuccess" action arrives. manageButton is only assigned in
 * initRightButton, so onRightButtonClick needs that call to have happened first.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.api.user.Login;
import com.garritro.babyhealth.api.baby.AccountCard;
import com.garritro.babyhealth.api.user.TokenCheck;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.mine.widget.AccountListAdapter;
import com.garritro.babyhealth.biz.regisiterlogin.ResLoginVideoActivity;
import com.garritro.babyhealth.db.AccountDatabaseHelper;
import com.garritro.lib.db.AccountsDBHelper;
import com.garritro.lib.model.user.Account;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyAccountActivity extends BaseActivity {

    /**
     * Preference key whose saved flag means the switch tip was dismissed; onCreate hides the tip
     * when it is set, and onTipCloseClick sets it.
     */
    private static final String SWITCH_TIP_SHOW_KEY = "account_switch_tip_show";

    /**
     * Read once in onCreate; it is compared as text with each account's member id and used to
     * delete that user's row on logout.
     */
    private int currentUserId;

    private AccountListAdapter accountAdapter;

    /**
     * Backing list shared with accountAdapter; when no saved accounts exist, onCreate replaces
     * null with an empty list before building the adapter.
     */
    private List<AccountCard> accounts;

    private ListView accountList;

    /**
     * Footer row that starts the add-account flow; edit mode makes it INVISIBLE rather than GONE,
     * so it keeps its space in the list.
     */
    private View footerView;

    private Button manageButton;

    private Button logoutButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View tipView = findViewById(R.id.tips);
        // The layout may lack a tip view, so it is only hidden when present.
        if (tipView != null) {
            if (ProfileUtil.isKeyFlagSaved(SWITCH_TIP_SHOW_KEY)) {
                tipView.setVisibility(View.GONE);
            }
        }

        currentUserId = UserInforUtil.getUserId();
        logoutButton  = (Button) findViewById(R.id.logout_account);
        accountList   = (ListView) findViewById(R.id.account_list);


        List<Account> savedAccounts = AccountsDBHelper.getHelper().getAccountList();
        // Each saved account becomes a card, and a card is current when the user id as text equals
        // its member id, e.g. id 42 matches member id "42".
        if (savedAccounts != null) {
            accounts = new ArrayList<>();
            for (Account account : savedAccounts) {
                AccountCard card = new AccountCard(account);
                card.setCur(String.valueOf(currentUserId).equals(account.getMemberId()));
                accounts.add(card);
            }
        }
        // 保证当前登录的用户在列表首位
        int count = Util.getCount(accounts);
        // Reorders only when there are at least two cards and the first is not current. The loop
        // stops at the first current card, and i reaches size when none matches, which the next
        // check skips; e.g. current at index 2 of [A,B,C] gives [C,A,B].
        if (count > 1 && !accounts.get(0).isCur()) {
            int i = 0;
            for (AccountCard account : accounts) {
                if (account.isCur()) {
                    break;
                }
                i++;
            }
            if (i < accounts.size()) {
                AccountCard current = accounts.get(i);
                accounts.remove(i);
                accounts.add(0, current);
            }
        }

        // Inflated against accountList without attaching, so it gets list layout params; it is
        // added as a footer before setAdapter, which older Android versions require.
        footerView = LayoutInflater.from(this).inflate(R.layout.account_footer, accountList, false);
        if (footerView != null) {
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        FloatControllerService.startFloatService(activity, false, 7);
                        ResLoginVideoActivity.startAddAccount(activity);
                    }
                }
            });
            accountList.addFooterView(footerView);
        }
        if (accounts != null) {
            accountAdapter = new AccountListAdapter(this, accounts);
        } else {
            accounts = new ArrayList<>();
            accountAdapter = new AccountListAdapter(this, accounts);
        }
        // A 10 dp divider converted to pixels, e.g. density 2.0 gives 20 px.
        accountList.setDividerHeight((int) (10 * getResources().getDisplayMetrics().density));
        accountList.setSelector(getResources().getDrawable(R.color.transparent));
        accountList.setAdapter(accountAdapter);

        IntentFilter filter = new IntentFilter("BroadcastShareSuccess");
        BroadcastUtil.registerBroadcastReceiver(activity, finishReceiver, filter);
    }

    /**
     * Closes this screen when the share-success broadcast arrives; onDestroy nulls it after
     * unregistering so that happens once.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            activity.finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (finishReceiver != null) {
            BroadcastUtil.unregisterBroadcastReceiver(activity, finishReceiver);
            finishReceiver = null;
        }
    }

    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);

        // logoutButton's visibility serves as the mode flag: visible means normal mode, so a click
        // enters edit mode, relabels manageButton, hides logout and the footer; otherwise every
        // step is reversed. notifyDataSetChanged redraws rows for the new mode.
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            if (accountAdapter != null) {
                if (logoutButton.getVisibility() == View.VISIBLE) {
                    accountAdapter.setEditMode(true);
                    manageButton.setText("完成");
                    logoutButton.setVisibility(View.GONE);
                    footerView.setVisibility(View.INVISIBLE);
                } else {
                    manageButton.setText("管理");
                    logoutButton.setVisibility(View.VISIBLE);
                    footerView.setVisibility(View.VISIBLE);
                    accountAdapter.setEditMode(false);
                }
                accountAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Confirms first, with a message that the account's history is kept. On confirm it logs out,
     * broadcasts the finish, deletes currentUserId's record from AccountDatabaseHelper, opens the
     * login screen and closes this one.
     */
    public void logoutOnClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            DialogUtil.simpleMsgCancelConfirmDialog(this, "退出后，该帐号下历史数据不会删除，可以继续登录使用", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        DialogUtil.cancelDialog(v);
                        Util.logout(activity);
                        sendFinishBroadcast();//清除all 栈
                        FloatControllerService.startFloatService(activity, false, 1);
                        AccountDatabaseHelper.getHelper().delete(currentUserId);
                        ResLoginVideoActivity.start(activity);
                        finish();
                    }
                }
            });

        }
    }

    /**
     * 存储登录成功之后的相关登录信息
     *
     * @param loginResponseData 登录信息接口返回的数据
     */
    private void saveLoginInfo(Login.LoginResponseData loginResponseData) {
        // Writes token, birthday and expected date into the shared BaseRequestData only when
        // non-empty, and writes the user id whenever user info exists. The two library-level saves
        // at the end run even when loginResponseData is null.
        BaseRequestData baseRequestData = BaseRequestData.getInstance();
        if (baseRequestData != null && loginResponseData != null) {
            if (!TextUtils.isEmpty(loginResponseData.getToken())) {
                baseRequestData.setToken(loginResponseData.getToken());
            }
            Login.LoginResponseData.UserInfor userInfor = loginResponseData
                    .getUser();
            if (userInfor != null) {
                if (!TextUtils.isEmpty(userInfor.getUsBirthday())) {
                    baseRequestData.setBirthday(userInfor.getUsBirthday());
                }
                ProfileUtil.setUserStatus(activity, userInfor.getIsgestation());
                if (!TextUtils.isEmpty(userInfor.getExpected_date())) {
                    ProfileUtil.setPreBirthday(userInfor.getExpected_date());
                    baseRequestData.setExpectedDate(userInfor
                            .getExpected_date());
                }
                baseRequestData.setUserID(userInfor.getUsId());
            }
        }
        com.garritro.lib.util.UserInforUtil.setLoginResponseData(activity, loginResponseData);
        com.garritro.lib.util.ProfileUtil.saveLoginResponseInfor(loginResponseData);
    }

    private void verifyAccountToken(final AccountInfo account) {
        // 验证token是否过期
        final Login.LoginResponseData loginData = new Gson().fromJson(account.getLoginData(), Login.LoginResponseData.class);
        new TokenCheck(account.getUID(), loginData.getToken()).request(this, new APIBase.ResponseListener<Login.LoginResponseData>() {
            @Override
            public void onSuccess(final Login.LoginResponseData data, String url, String cacheKey, String jsonObject, boolean success) {
                // A failed check or a failure callback changes nothing, so the user stays on this
                // screen with the old session.
                if (!success) {
                    return;
                }

                setHelperState(false);

                // The old session is cleared and other screens are told to finish before
                // saveLoginInfo stores the new login.
                Util.logout(activity);
                sendFinishBroadcast();//清除all 栈

                saveLoginInfo(data);
                final Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("user_infor", data);
                intent.putExtra("AccountFinish", true);
                // 延迟后跳转首页
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(activity,"欢迎回来，" + (data.getUser() == null || TextUtils.isEmpty(data.getUser().getUsNickname()) ? "亲" : data.getUser().getUsNickname()));
                        startActivity(intent);
                        FloatControllerService.startFloatService(activity, false, 1);
                        finish();
                    }
                }, 100);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Delegates entirely to verifyAccountToken; nothing changes locally until the server accepts
     * the token.
     */
    public void switchAccount(final AccountInfo account) {
        // 验证token是否过期
        verifyAccountToken(account);
    }

    /**
     * Hides the close button's parent, which is the tip container, and saves the flag so onCreate
     * hides it next time; does nothing when the view or its parent is null.
     */
    public void onTipCloseClick(View view) {
        if (view != null) {
            View tipView = (View)view.getParent();
            if (tipView != null) {
                tipView.setVisibility(View.GONE);

                ProfileUtil.setKeyFlagSaved(SWITCH_TIP_SHOW_KEY);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.my_account;
    }

    @Override
    public Object getTitleString() {
        return "我的帐号";
    }

    @Override
    public void initRightButton(Button rightView) {
        super.initRightButton(rightView);

        rightView.setText("管理");
        // Kept so onRightButtonClick can swap the label between manage and done.
        manageButton = rightView;
    }
}
