/*
 * Lists the accounts saved on the device and supports manage mode, adding an account and logging
 * out. onCreate passes this activity to RxUtil.executeAsync. Its doInBackground reads saved
 * accounts and keeps only those with login data and a member. onPostExecute then turns them into
 * cards, with the current member's card first. The cards list is shared with AccountListAdapter,
 * so every change to it is followed by notifyDataSetChanged. Logging out clears the session and
 * then calls unionLogin. The activity also listens on the event bus and closes on a third-party
 * register or login event.
 */
package com.garritro.babyhealth.biz.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.baby.AccountCard;
import com.garritro.babyhealth.api.registerlogin.YxyUnionLogin;
import com.garritro.babyhealth.biz.mine.widget.AccountListAdapter;
import com.garritro.babyhealth.widget.WidgetUtil;
import com.garritro.biz.login.LoginResultListener;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.db.AccountsDBHelper;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.live.room.service.FloatLiveService;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的账号
 *
 */

@Route(path = "/mine/my_account")
public class MineAccountActivity extends BaseActivity implements RxUtil.AsyncListener<AccountCard> {

    private static final String TAG = MineAccountActivity.class.getSimpleName();

    private ListView listView;
    private View footerView;
    private TextView logoutView;
    private AccountListAdapter adapter;
    private Button rightButton;

    /**
     * Backing list shared with the adapter. After a refresh, the current account's card is at
     * index 0.
     */
    private List<AccountCard> cards;
    /**
     * Flipped by the right button and pushed to every card.
     */
    private boolean manageMode;

    /**
     * Filled in doInBackground and read in onPostExecute; entries are only ever added.
     */
    private List<Account> accounts = new ArrayList<>();

    /**
     * Logs in again with YxyUnionLogin(5) while a loading dialog shows. Both outcomes dismiss the
     * dialog.
     */
    private void unionLogin() {
        DialogUtil.showLoadingDialog(mContext);

        LoginUtil.loginByUnion(null, new YxyUnionLogin(5), new LoginResultListener<Login.LoginResponseData>() {
            @Override
            public void failure(String url, String failString) {
                DialogUtil.dismissLoadingDialog(mContext);
            }

            @Override
            public void success(Login.LoginResponseData data) {
                DialogUtil.dismissLoadingDialog(mContext);
                if (data != null) {
                    BaseApplication.isLogEnabled = false;
                    List<Child> children = data.getChildren();
                    List<Child> accountChildren = data.getAccountChildren();
                    // No children in either list opens the initialize flow; otherwise the app
                    // opens home.
                    if (Util.getCount(children) == 0 && Util.getCount(accountChildren) == 0) {
                        RouterUtil.openInitialize(mContext, null);
                    } else {
                        RouterUtil.openHomeMain(mContext);
                    }
                }
            }
        });
    }

    /**
     * Builds one card per loaded account. The card whose member id matches the signed-in member is
     * marked current and inserted at index 0; the rest are appended in order. For example,
     * accounts A, B, C with B signed in give cards B, A, C. With no signed-in member, curMemberId
     * is null and no card is current.
     */
    private void refreshAccountList() {
        Member member = UserInforUtil.getMember();
        String curMemberId = null;
        if (member != null) {
            curMemberId = member.getStrId();
        }
        AccountCard curAccountCard = null;
        if (cards != null) {
            for (Account account : accounts) {
                AccountCard accountCard = new AccountCard(account);
                String memberId = account.getMemberId();
                if (memberId.equals(curMemberId)) {
                    curAccountCard = accountCard;
                    accountCard.setCur(true);
                    cards.add(0, curAccountCard);
                } else {
                    cards.add(accountCard);
                }
            }
            if (footerView != null) {
                // The footer padding shows only when there is exactly one card.
                int visibility = cards.size() == 1 ? View.VISIBLE : View.GONE;
                footerView.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(footerView, visibility);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initRightButton(Button button) {
        // Kept so manage mode can change its label later.
        rightButton = button;
        super.initRightButton(button);
        button.setText("管理");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLogoutNeedFinish(false);
        setNeedFinishOnReceiveFinishBroadcast(false);

        listView = (ListView) findViewById(R.id.list);
        cards = new ArrayList<>();
        adapter = new AccountListAdapter(mContext, cards);

        // The whole footer view opens add-account, and its logout link has its own listener.
        View view = LayoutInflater.from(this).inflate(R.layout.my_babies_list_footer, listView, false);
        if (view != null) {
            listView.addFooterView(view);
            footerView = view.findViewById(R.id.footer_padding);
            logoutView = (TextView) view.findViewById(R.id.logout_account_view);
            logoutView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(logoutView, View.VISIBLE);
            TextView textView = (TextView) view.findViewById(R.id.add_text);
            textView.setText("添加新帐号");

            view.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View v) {
                    StatisticsUtil.onEvent(mContext, "user_home", "我的账号-添加新账号点击数");
                    // Opens login with the home route as the jump target.
                    RouterUtil.openLoginWithInfo(new RouterJumpInfo("/home/main", null));
                }
            }));

            logoutView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View v) {
                    // Confirmation dialog; the cancel button only closes it.
                    DialogUtil.showCustomAlertDialog(mContext, "退出后，该帐号下历史数据不会删除，可以继续登录使用", null, mContext.getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            DialogUtil.cancelDialog(v);
                        }
                    }, mContext.getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            // After confirmation, in order: close the dialog, clear extended user
                            // info, stop the floating live service, log out, refresh widgets, then
                            // log in again through unionLogin.
                            DialogUtil.cancelDialog(v);
                            UserInforUtil.updateExtUserInfo(null);

                            FloatLiveService.stopFloatService(mContext);

                            Util.logout(mContext);
                            WidgetUtil.refreshWidgets(mContext);
                            unionLogin();
                        }
                    });
                }
            }));
        }
        listView.setAdapter(adapter);

        // Starts the account load. onPreExecute shows the loading dialog and onPostExecute
        // dismisses it.
        RxUtil.executeAsync(null, this);

        // Paired with the unregister call in onDestroy, so the @Subscribe handler below receives
        // events only while the activity lives.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onPostExecute() {
        DialogUtil.dismissLoadingDialog(this);
        // With no saved accounts, cards stays empty and the adapter is not notified.
        if (Util.getCount(accounts) > 0) {
            refreshAccountList();
        }
    }

    @Override
    public void onPreExecute() {
        DialogUtil.showLoadingDialog(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent event) {
        LogUtil.d(TAG, "onRegisterLoginEvent");
        // Only a third-party register or login closes this screen.
        if (event != null && event.isRegisterOrLogin() && event.getThirdParty()) {
            finish();
        }
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        // The toggle runs only when cards exist and initRightButton has stored the button. Each
        // press flips the mode, the button label and the title, then pushes the new mode to every
        // card.
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            if (Util.getCount(cards) > 0) {
                // 管理
                if (rightButton != null) {
                    if (!manageMode) {
                        manageMode = true;
                        rightButton.setText("完成");
                        setTitle("管理我的帐号");
                    } else {
                        manageMode = false;
                        rightButton.setText("管理");
                        setTitle("我的帐号");
                    }

                    for (AccountCard item : cards) {
                        item.setMamage(manageMode);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void doInBackground(AccountCard data) {
        List<Account> list = AccountsDBHelper.getHelper().getAccountList();
        if (Util.getCount(list) > 0) {
            for (Account account : list) {
                // Accounts without login data, or whose login data has no member, are skipped.
                if (account != null && account.getLoginData() != null && account.getLoginData().getMember() != null) {
                    accounts.add(account);
                }
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.my_babies;
    }

    @Override
    public Object getTitleString() {
        return "我的帐号";
    }
}
