/*
 * Shows what will be lost when a phone number is unbound and its account is deleted, then performs
 * the deletion after a confirmation dialog. onCreate reads an optional ExistsMember extra, and its
 * encrypted id sets the mode: an empty id removes the signed-in account, and a non-empty id
 * removes the account described by that member. loadUnbindConfirmation fills in the children,
 * usage counts, VIP dates and a highlighted title from the server, and the confirm button leads to
 * unbindAccount. On success the member mode posts UnbindFinishEvent and shows a finish message,
 * while the own-account mode deletes the local account and logs in again through reloginAndRoute.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.ConfirmUnBindCompletely;
import com.garritro.babyhealth.api.mine.UnBindCompletely;
import com.garritro.babyhealth.api.registerlogin.YxyUnionLogin;
import com.garritro.babyhealth.biz.mine.events.UnbindFinishEvent;
import com.garritro.babyhealth.biz.mine.widget.MineChildView;
import com.garritro.babyhealth.biz.mine.widget.MineCountView;
import com.garritro.biz.login.LoginResultListener;
import com.garritro.biz.login.LoginUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.api.usercenter.BindMobile;
import com.garritro.lib.db.AccountsDBHelper;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 解绑并注销账号页面
 *
 */
public class UnbindAccountActivity extends BaseActivity {

    private LinearLayout showLayout,babyList,babyCountList;
    private TextView affirmView, unbindFinishView,validityMembershipView,titleView;
    private RelativeLayout vipLayout;
    /**
     * Member passed by launchWithMember; it is null when the page is started through launch, and
     * the signed-in member's name and phone are then shown instead.
     */
    private BindMobile.ExistsMember existsMember;
    private static final String EXISTS_MEMBER_KEY = "existsMember";

    /**
     * Orders children newest first, with createAt breaking ties in the same direction. For
     * example, sort timestamps 200 and 100 put the 200 child first, and equal sort timestamps with
     * createAt 50 and 80 put the 80 child first.
     */
    private Comparator<Child> childComparator = new Comparator<Child>() {
        @Override
        public int compare(Child child, Child child1) {
            int ret = Util.longCompare(child1.getSortTimestamp(), child.getSortTimestamp());
            if(ret == 0) {
                ret = Util.longCompare(child1.getCreateAt(), child.getCreateAt());
            }
            return ret;
        }
    };

    /**
     * Stays empty unless the ExistsMember extra carries an id. A non-empty value therefore implies
     * existsMember is non-null, which unbindAccount relies on when it reads the member's phones.
     */
    private String encryptId = "";

    /**
     * Called after the signed-in account is deleted. It logs in again through the union login and
     * routes to child setup when both child lists in the response are empty, otherwise to the home
     * screen. A failed login or null data leaves the user on this page with no message.
     */
    private void reloginAndRoute() {
        LoginUtil.loginByUnion(null, new YxyUnionLogin(5), new LoginResultListener<Login.LoginResponseData>() {
            @Override
            public void success(Login.LoginResponseData data) {
                if (data != null) {
                    // Logging is switched off on every successful re-login, before either route is
                    // opened.
                    BaseApplication.isLogEnabled = false;
                    List<Child> child = data.getChildren();
                    List<Child> accountChild = data.getAccountChildren();
                    int childNum = Util.getCount(child);
                    int accountChildNum = Util.getCount(accountChild);
                    if (childNum == 0 && accountChildNum == 0) {
                        // 没有添加宝宝，跳到添加宝宝信息页面
                        RouterUtil.openInitialize(mContext, null);
                    } else {
                        // 添加过宝宝，直接跳到主页面
                        RouterUtil.openHomeMain(mContext);
                    }
                }
            }

            @Override
            public void failure(String result, String resultDesc) {
            }
        });
    }

    /**
     * Fetches the summary for encryptId and appends one view per child and one per summary item,
     * so it must run only once per activity or the rows would be duplicated. The content layout is
     * made visible only after a successful, non-null response.
     */
    private void loadUnbindConfirmation() {
        new ConfirmUnBindCompletely(encryptId).request(mContext, this, new APIBase.ResponseListener<ConfirmUnBindCompletely.ConfirmUnBindCompletelyData>() {
            @Override
            public void onSuccess(ConfirmUnBindCompletely.ConfirmUnBindCompletelyData responseData, String url, String cacheKey, String msg, boolean success) {
                if (success && responseData != null) {
                    // 设置宝宝信息
                    if (Util.getCount(responseData.getMemberChilds()) > 0) {
                        // Sorts the response list in place before the views are created, so the
                        // rows appear newest first.
                        Collections.sort(responseData.getMemberChilds(),childComparator);
                        for (Child child : responseData.getMemberChilds()) {
                            MineChildView childView = new MineChildView(mContext);
                            childView.setUnBindView(1,child);
                            babyList.addView(childView);
                        }
                    }
                    // 设置用户数据统计
                    if (Util.getCount(responseData.getUserSummaryDatas()) > 0) {
                        for (ConfirmUnBindCompletely.UserSummaryDatas userSummaryDatas : responseData.getUserSummaryDatas()) {
                            MineCountView countView = new MineCountView(mContext);
                            countView.setCountData(userSummaryDatas);
                            babyCountList.addView(countView);
                        }
                    }

                    if (responseData.getVipStatus() == 1) { //只有开通会员才会有开通时间
                        vipLayout.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(vipLayout, View.VISIBLE);
                        // Fills the vip_date template with the start and end times, each formatted
                        // by DateTimeUtil.format.
                        validityMembershipView.setText(Util.getFormatString(mContext.getResources().getString(R.string.vip_date),
                                DateTimeUtil.format(responseData.getVipStartAt()) , DateTimeUtil.format(responseData.getVipEndAt())));
                    } else {
                        vipLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(vipLayout, View.GONE);
                    }
                    String userName = UserInforUtil.getMember().getNickName();
                    String accountPhone = UserInforUtil.getMember().getMobile();
                    // A passed member overrides the signed-in one, so its nickname and masked
                    // mobile are shown instead of the current user's.
                    if (existsMember != null) {
                        userName = existsMember.getNickName();
                        accountPhone = existsMember.getEncryptMobile();
                    }
                    String text1 = "请确认将手机号" + accountPhone + "与帐号“" + userName + "”解绑，彻底放弃本帐号下所有内容，包括：";
                    // Highlights accountPhone.length() characters starting at index 7 of the
                    // formatted title, which assumes the phone begins there. text1 is shown only
                    // when buildHighlight returns null.
                    SpannableStringBuilder builder = buildHighlight(Util.getFormatString(mContext.getResources().getString(R.string.mine_unbind_title),
                            accountPhone,userName),7, accountPhone.length());
                    titleView.setText(builder == null ? text1 : builder);
                    showLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(showLayout, View.VISIBLE);
                }
            }

            // Plain failures are ignored, so the page keeps whatever it showed before the request.
            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * Colours length characters from start with colour c8. The builder is created before the span
     * is set, so a span outside the text is caught and the uncoloured builder is returned; null
     * comes back only if creating the builder itself throws. Example: start 7 with an 11-character
     * phone covers indices 7 to 17.
     */
    private SpannableStringBuilder buildHighlight(String text, int start, int length) {
        SpannableStringBuilder result = null;
        try {
            result = new SpannableStringBuilder(text);
            ForegroundColorSpan colorStyle = new ForegroundColorSpan(mContext.getResources().getColor(R.color.c8));
            result.setSpan(colorStyle, start, start+length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Opens the page for the signed-in account. With no extras, encryptId stays empty and
     * unbindAccount takes the own-account branch.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, UnbindAccountActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the page for the given member, passed as a Serializable extra that onCreate reads back
     * under EXISTS_MEMBER_KEY.
     */
    public static void launchWithMember(Context context, BindMobile.ExistsMember ExistsMember) {
        Intent intent = new Intent(context, UnbindAccountActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable(EXISTS_MEMBER_KEY, ExistsMember);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Sends the delete request for encryptId and, once the server reports success, branches on
     * whether encryptId is empty. A false success flag or a failure changes nothing.
     */
    private void unbindAccount() {
        new UnBindCompletely(encryptId).request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
            @Override
            public void onSuccess(APIEmptyResponseData responseData, String url, String cacheKey, String msg, boolean success) {
                if(success) {
                    if(!TextUtils.isEmpty(encryptId)) {
                        // Posted first so UnbindPhoneNumActivity, which subscribes to this event,
                        // closes itself.
                        EventBusUtil.post(new UnbindFinishEvent(true));
                        // Removes the locally stored account matching the member's real phone;
                        // this step is skipped when that phone is empty.
                        if (!TextUtils.isEmpty(existsMember.getRealPhone())){
                            AccountsDBHelper.getHelper().deleteAccountByMobile(existsMember.getRealPhone());
                        }
                        if (showLayout != null) {
                            showLayout.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(showLayout, View.GONE);
                        }
                        if (unbindFinishView != null) {
                            String accountPhone = existsMember.getEncryptMobile();
                            String text = Util.getFormatString(getResources().getString(R.string.unbingd_finish_content), accountPhone);
                            // Highlights the masked phone from index 3 of the finish message, so
                            // an 11-character phone spans indices 3 to 13.
                            SpannableStringBuilder builder = buildHighlight(text,3,accountPhone.length());
                            unbindFinishView.setText(builder == null ? text : builder);
                            unbindFinishView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(unbindFinishView, View.VISIBLE);
                        }
                    } else {
                        // Own-account branch: drops the signed-in account from the local accounts
                        // database by its string id, then logs in again to choose the next screen.
                        Account account = UserInforUtil.getAccount();
                        if (account != null && !TextUtils.isEmpty(account.getStrId())) {
                            AccountsDBHelper.getHelper().delete(account.getStrId());
                        }
                        reloginAndRoute();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read first so encryptId is already set when the button label is chosen and
        // the summary is requested.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                existsMember = (BindMobile.ExistsMember) bundle.getSerializable(EXISTS_MEMBER_KEY);
                if (existsMember != null) {
                    encryptId = existsMember.getEncryptId();
                }
            }
        }

        showLayout = (LinearLayout) findViewById(R.id.show_layout);
        titleView = (TextView) findViewById(R.id.title_view);
        babyList = (LinearLayout) findViewById(R.id.baby_list);
        babyCountList = (LinearLayout) findViewById(R.id.baby_count_list);
        vipLayout = (RelativeLayout) findViewById(R.id.vip_layout);
        validityMembershipView = (TextView) findViewById(R.id.validity_membership_view);
        affirmView = (TextView) findViewById(R.id.affirm_view);
        unbindFinishView = (TextView) findViewById(R.id.unbind_finish_view);

        // Only member mode replaces the button label; otherwise the label stays as the layout
        // defines it.
        if(!TextUtils.isEmpty(encryptId)) {
            affirmView.setText("解绑并注销帐号");
        }
        // The button only opens a dialog, and deletion starts from the dialog's confirm choice.
        affirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                // 解绑并注销帐号确认弹窗
                DialogUtil.showCustomAlertDialog(mContext, "确实要注销，彻底放弃本帐号下所有信息和记录吗？", null,
                        mContext.getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                StatisticsUtil.onClick(v);
                                // Cancel just closes the dialog.
                                DialogUtil.cancelDialog(v);
                            }
                        }, "确定注销", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                StatisticsUtil.onClick(v);
                                // The dialog is closed before the delete request is sent.
                                DialogUtil.cancelDialog(v);
                                // 确定后的操作
                                unbindAccount();
                            }
                        });
            }
        });
        // The summary request starts after the click listener is attached, so the button already
        // works while the response is pending.
        loadUnbindConfirmation();
    }

    @Override
    public int getContentView() {
        return R.layout.unbind_account_view;
    }

    @Override
    public Object getTitleString() {
        return "解绑手机号并注销帐号";
    }
}
