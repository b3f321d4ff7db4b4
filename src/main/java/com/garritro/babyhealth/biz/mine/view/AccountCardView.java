/*
 * Shows one saved account as a card: avatar, nickname, up to two child views, and a single action
 * button whose meaning depends on the card. The button's tag holds the bound AccountCard. On
 * click, a card in manage mode asks for confirmation and hands removal to the
 * SwitchAccountListener, while any other card asks LoginUtil to switch to that account and gets
 * the result back in success. A successful switch updates widgets, posts events, sends a finish
 * broadcast, starts MainActivity and then finishes the host. The Context must be a BaseActivity,
 * because success casts it to one.
 */
package com.garritro.babyhealth.biz.mine.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.baby.AccountCard;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.mine.events.SwitchAccount;
import com.garritro.babyhealth.biz.mine.widget.MineChildView;
import com.garritro.babyhealth.widget.WidgetUtil;
import com.garritro.biz.login.LoginResultListener;
import com.garritro.biz.login.LoginUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.api.user.SwitchMember;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.live.room.service.FloatLiveService;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Implements the login result listener so that switchMember can report its outcome back to this
 * view.
 */
public class AccountCardView extends BaseLinearLayout implements LoginResultListener<SwitchMember.SwitchMemberResponse>{
    /**
     * Inflated card layout; its background marks whether this card is the current account.
     */
    private View mRootView;

    /**
     * Context from the constructor, used for dialogs and statistics, and cast to BaseActivity in
     * success.
     */
    private Context mContext;

    private CircleImageView mIconIv;

    private TextView mNameTv;

    /**
     * Shown only on the current account's card.
     */
    private ImageView mCurIv;

    /**
     * Action button; its tag holds the AccountCard last passed to updateAccountInfo, and its image
     * is delete in manage mode and switch otherwise.
     */
    private ImageView mSwitchIv;

    private LinearLayout mBabyListView;

    /**
     * May stay null, and then confirming removal only closes the dialog.
     */
    private SwitchAccountListener mListener;

    private View mTopLine;

    /**
     * Callback for removing an account card, called only after the user confirms in the dialog.
     */
    public interface SwitchAccountListener {
        void onRemoveAccount(AccountCard accountCard);
    }

    public void setListener(SwitchAccountListener listener) {
        this.mListener = listener;
    }

    /**
     * Does nothing if the layout has no top line view; VdsAgent is told of each visibility change
     * right after it is made.
     */
    public void shoTopLineView(boolean show) {
        if (mTopLine != null) {
            mTopLine.setVisibility(show ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(mTopLine, show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inflates without attaching and then adds the root itself; the views and the click handler
     * are set up only when inflation returns a view.
     */
    private void init(Context context) {
        this.mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.my_account_card, this, false);
        if (mRootView != null) {
            addView(mRootView);

            mTopLine = mRootView.findViewById(R.id.top_line);
            mIconIv = (CircleImageView)mRootView.findViewById(R.id.icon);
            mNameTv = (TextView) mRootView.findViewById(R.id.account_name);
            mCurIv = (ImageView) mRootView.findViewById(R.id.cur_flag);
            mSwitchIv = (ImageView) mRootView.findViewById(R.id.switch_flag);
            mBabyListView = (LinearLayout)mRootView.findViewById(R.id.baby_list_view);

            // The card is read from the clicked view's tag at click time, so a click before
            // updateAccountInfo finds no tag and does nothing.
            mSwitchIv.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View v) {
                    final AccountCard accountCard = (AccountCard)v.getTag();
                    if (accountCard != null) {
                        // Manage mode means the button removes the account instead of switching to
                        // it.
                        if (accountCard.isManage()) {
                            StatisticsUtil.onEvent(mContext, "user_home", "我的账号-非当前账号点击数");
                            DialogUtil.showCustomAlertDialog(mContext,
                                    "删除后，该帐号下历史数据不会删除，可以继续登录使用", null,
                                    mContext.getString(R.string.cancel),
                                    new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            StatisticsUtil.onClick(v);
                                            DialogUtil.cancelDialog(v);
                                        }
                                    },
                                    mContext.getString(R.string.ok), new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            StatisticsUtil.onClick(v);
                                            DialogUtil.cancelDialog(v);
                                            // The listener gets the card captured at click time.
                                            if (mListener != null) {
                                                mListener.onRemoveAccount(accountCard);
                                            }
                                        }
                                    });
                        } else {
                            Account account = accountCard.getAccount();
                            if (account != null) {
                                // The floating live service is stopped before the switch request
                                // starts.
                                FloatLiveService.stopFloatService(mContext);

                                // Stays empty when the account has no attached info or the info
                                // parses to null; the switch call is made either way.
                                String switchUserToken = "";
                                String attachedInfo = account.getAttachedInfo();
                                if (!TextUtils.isEmpty(attachedInfo)) {
                                    // The attached info is parsed as a JSON login response, and
                                    // only its token is taken from it.
                                    Gson gson = new Gson();
                                    Login.LoginResponseData responseData = gson.fromJson(attachedInfo, Login.LoginResponseData.class);
                                    if (responseData != null) {
                                        switchUserToken = responseData.getToken();
                                    }
                                }

                                // the token itself is not written to the log
                                LogUtil.i("AccountCardView", "switchUserToken : " + (TextUtils.isEmpty(switchUserToken) ? "empty" : "present"));

                                // Passes this view as the result listener, so the outcome comes
                                // back through success or failure.
                                LoginUtil.switchMember(mContext, account.getMemberId(), account.getType(), account.getUtoken(), switchUserToken, AccountCardView.this);
                            }
                        }
                    }
                }
            }));
        }
    }

    @Override
    public void success(SwitchMember.SwitchMemberResponse response) {
        if (response != null) {
            // Code 1 means the switch completed.
            if (1 == response.getBizCode()) {
                WidgetUtil.updateWidgets(mContext);
                EventBusUtil.post(new SwitchAccount(true));
                StatisticsUtil.onEvent(mContext, "user_home", "我的账号-切换账号成功数");
                EventBusUtil.post(new RegisterLoginEvent(true, true, true));

                ((BaseActivity)mContext).sendFinishBroadcast();

                // MainActivity is started only after the widget update, both events and the finish
                // broadcast.
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.startActivity(intent);

                ((BaseActivity) mContext).getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 100 ms later from the decor view's message queue, so the host is
                        // finished after MainActivity has been started.
                        Util.finish(mContext);
                    }
                }, 100);
            } else if (2 == response.getBizCode()) {
                // Code 2 shows a dialog with the server's message, or a default text when that
                // message is empty; confirming opens the login page.
                DialogUtil.showCustomAlertDialog(mContext,
                        TextUtils.isEmpty(response.getBizMessage()) ? "抱歉，本帐号登录信息已变更，请重新登录试试吧？" : response.getBizMessage(),
                        null,
                        mContext.getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                StatisticsUtil.onClick(v);
                                DialogUtil.cancelDialog(v);
                            }
                        },
                        mContext.getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                StatisticsUtil.onClick(v);
                                DialogUtil.cancelDialog(v);
                                RouterUtil.openLoginPageWithFlag(null, true);
                            }
                        });
            }
        }
    }

    @Override
    public void failure(String errorCode, String errorDescription) {

    }

    /**
     * Binds the card to the views, and a null card leaves them untouched. It expects the account,
     * its login data and the member to be present, since that chain is read without null checks.
     */
    public void updateAccountInfo(AccountCard accountCard) {
        if (accountCard != null){
            ImageUtil.displayImage(accountCard.getAccount().getLoginData().getMember().getIco(), mIconIv, R.drawable.default_head);
            mNameTv.setText(accountCard.getAccount().getLoginData().getMember().getNickName());

            if (Util.getCount(accountCard.getAccount().getLoginData().getChildren()) > 0) {
                mBabyListView.removeAllViews();
                // show at most two children
                for (int i = 0; i < accountCard.getAccount().getLoginData().getChildren().size(); i++) {
                    if (i < 2) {
                        MineChildView mineChildView = new MineChildView(mContext);
                        mineChildView.setUnBindView(2, accountCard.getAccount().getLoginData().getChildren().get(i));
                        mBabyListView.addView(mineChildView);
                    }
                }
                mBabyListView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mBabyListView, View.VISIBLE);
            } else {
                mBabyListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mBabyListView, View.GONE);
            }
            // The click handler reads this tag, so setting it on every bind keeps clicks in step
            // with the account shown.
            mSwitchIv.setTag(accountCard);
            // The current account gets the highlighted background and the current flag, and its
            // action button is hidden, so it can't be switched to or removed from this card.
            if (accountCard.isCur()) {
                mRootView.setBackgroundResource(R.drawable.cur_baby_card_bg);
                mCurIv.setVisibility(View.VISIBLE);
                mSwitchIv.setVisibility(View.GONE);
            } else {
                mRootView.setBackgroundResource(R.color.c1);
                mCurIv.setVisibility(View.GONE);
                mSwitchIv.setVisibility(View.VISIBLE);
            }
            // Manage mode only changes the button image here; the click handler checks the same
            // flag to choose removal over switching.
            if (accountCard.isManage()) {
                mSwitchIv.setBackgroundResource(R.drawable.account_del);
            } else {
                mSwitchIv.setBackgroundResource(R.drawable.account_switch);
            }
        }
    }

    /**
     * All constructors lead to the three-argument one, which builds the card through init.
     */
    public AccountCardView(Context context) {
        this(context, null);
    }

    public AccountCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
