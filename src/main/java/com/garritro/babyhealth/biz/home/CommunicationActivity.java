/*
 * Builds the list once in onCreate, attaches an adapter over the shared entries list, logs the
 * page view and starts one load. The load callback refills that same list and tells the adapter,
 * so rows appear only after the server answers. Clicks are resolved against entries by position.
 * The list, adapter and entries are all owned by this activity.
 */
package com.garritro.babyhealth.biz.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.connectus.GetContactUsData;
import com.garritro.babyhealth.biz.home.adapter.CommunicationAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * "Contact us" screen opened from the home cards: the places to find the app (official accounts,
 * groups, feedback to customer service ...) loaded from the server. A row with a target opens it;
 * a row without one copies its text (e.g. an account name).
 */
@Route(path = "/home/communication")
public class CommunicationActivity extends BaseActivity {

    /**
     * The same list instance is handed to the adapter, so load must clear and refill it in place
     * rather than replace it, or the adapter would keep showing the old rows.
     */
    private final List<GetContactUsData.ContactUsList> entries = new ArrayList<>();
    private CommunicationAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.communication;
    }

    @Override
    public Object getTitleString() {
        return "联系我们";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = findViewById(R.id.list);
        // When the layout has no view with this id, the first child of the content root is used if
        // it is itself a ListView.
        if (list == null) {
            View root = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            list = root instanceof ListView ? (ListView) root : null;
        }
        // With no list found, the screen stays empty: no adapter, click listener, page event or
        // request.
        if (list == null) {
            return;
        }
        adapter = new CommunicationAdapter(this, entries);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEntryClick(position);
            }
        });
        StatisticsUtil.onEvent(mContext, "home_communication", "页面展示");
        load();
    }

    private void load() {
        new GetContactUsData().request(this, new APIBase.ResponseListener<GetContactUsData.ContactUsResponseData>() {
            @Override
            public void onSuccess(GetContactUsData.ContactUsResponseData data, String rawResult, String bscode, String msg,
                                  boolean isSuccess) {
                // Cleared even when data or its list is null, so a successful empty answer empties
                // the screen, while a failure keeps whatever rows were shown.
                entries.clear();
                if (data != null && data.getList() != null) {
                    entries.addAll(data.getList());
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // An empty or null server message falls back to a fixed retry hint.
                ToastUtil.show(mContext, TextUtils.isEmpty(errorMsg) ? "加载失败，请稍后再试" : errorMsg);
            }
        });
    }

    private void onEntryClick(int position) {
        // Ignores positions outside the current entries, such as one that no longer matches the
        // list after a reload.
        if (position < 0 || position >= entries.size()) {
            return;
        }
        GetContactUsData.ContactUsList entry = entries.get(position);
        // The skip model wins: an entry with both a target and content opens the target, and one
        // with neither does nothing.
        if (!TextUtils.isEmpty(entry.getSkipModel())) {
            ComponentModelUtil.openSkipModelFromJsonWithFrom(mContext, entry.getSkipModel(), "联系我们");
        } else if (!TextUtils.isEmpty(entry.getContent())) {
            Util.copyToClipBoard(mContext, entry.getContent());
            ToastUtil.show(mContext, "已复制：" + entry.getContent());
        }
    }
}
