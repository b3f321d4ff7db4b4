/*
 * Shows the user's linked partner login accounts and lets a tap open CancelAuthorizationActivity
 * for that account. loadAccounts requests the list with GetAuthPartnerAccounts, may drop one
 * account type, appends the result to accounts and refreshes the adapter. A MineRefreshEvent
 * clears the list and reloads it, but only when something was already loaded. Event-bus
 * registration is paired between onCreate and onDestroy.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.GetAuthPartnerAccounts;
import com.garritro.babyhealth.biz.mine.events.MineRefreshEvent;
import com.garritro.babyhealth.biz.mine.widget.OtherLoginModeAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherLoginModeActivity extends BaseActivity {

    private ListView accountListView;
    private OtherLoginModeAdapter accountAdapter;

    /**
     * Same list object given to the adapter, so changes here appear after notifyDataSetChanged.
     */
    private List<GetAuthPartnerAccounts.AccountData> accounts = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.mine_other_login_view;
    }

    @Override
    public Object getTitleString() {
        return "其他登录方式";
    }

    public static void launch(Context context){
        Intent intent = new Intent(context,OtherLoginModeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountListView = findViewById(R.id.other_login_list);
        accountAdapter = new OtherLoginModeAdapter(mContext,accounts);
        accountListView.setAdapter(accountAdapter);
        accountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                StatisticsUtil.onItemClick(parent, view, position, id);
                // The count guard stops a read from an empty list; otherwise the tapped position
                // indexes accounts directly.
                if(Util.getCount(accounts)>0) {
                    GetAuthPartnerAccounts.AccountData accountData = accounts.get(position);
                    if(accountData != null){
                        CancelAuthorizationActivity.start2(OtherLoginModeActivity.this.mContext, accountData);
                    }
                }
            }
        });
        loadAccounts();
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    private void loadAccounts(){
        new GetAuthPartnerAccounts().request(mContext, new APIBase.ResponseListener<GetAuthPartnerAccounts.GetAuthPartnerAccountsData>() {

            @Override
            public void onSuccess(GetAuthPartnerAccounts.GetAuthPartnerAccountsData mAccountsData, String url, String cacheKey, String msg, boolean success) {
                // An unsuccessful or empty response leaves the current list unchanged.
                if(!success || mAccountsData == null){
                    return;
                }

                if(Util.getCount(mAccountsData.getAccounts())<=0){
                    return;
                }

                // When the Util support check returns false, the first account of type 4 is
                // removed from the response list itself before copying.
                if(!Util.isSupportHuaweiLogin()) {
                    //华为
                    for (GetAuthPartnerAccounts.AccountData account : mAccountsData.getAccounts()) {
                        if (account.getType() != 4) {
                            continue;
                        }
                        // The break right after removal ends the for-each loop before it touches
                        // the changed list again, which avoids a concurrent modification error.
                        mAccountsData.getAccounts().remove(account);
                        break;
                    }
                }
                // Appends instead of replacing, so callers must clear accounts first to avoid
                // duplicates, as refreshData does.
                accounts.addAll(mAccountsData.getAccounts());
                if(accountAdapter!=null){
                    accountAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(int statusCode, String msg) {

            }

            @Override
            public void onFailureWithException(String url, Exception ex) {
                ResponseErrorNotifier.notifyError(this, url, ex);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(MineRefreshEvent mineRefreshEvent){
        if(mineRefreshEvent == null){
            return;
        }

        // Reloads only when accounts were already shown; an empty list stays empty on a refresh
        // event.
        if(Util.getCount(accounts)<=0){
            return;
        }

        // Clearing and notifying before the request leaves the screen empty until the new response
        // arrives, and stops loadAccounts from appending onto old entries.
        accounts.clear();
        accountAdapter.notifyDataSetChanged();
        loadAccounts();
    }

}
