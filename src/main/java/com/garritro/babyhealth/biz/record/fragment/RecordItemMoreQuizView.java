/*
 * Binds a MoreQuizInfo into a card with a title, a "more" link and a horizontal RecyclerView of
 * QuizInfo entries. initChildView creates one list and hands it to MoreQuizAdapter.
 * updateViewContent later clears and refills that same list, then notifies the adapter, so both
 * share one list instance. The whole item is hidden when BaseApplication.isAuditSwitchOn() is
 * true, when the data or the list view is missing, or when there are no quiz entries.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.api.babylog.model.MoreQuizInfo;
import com.garritro.babyhealth.api.babylog.model.QuizInfo;
import com.garritro.babyhealth.biz.record.adapter.MoreQuizAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

public class RecordItemMoreQuizView extends RecordItemBaseView<MoreQuizInfo>{

    private static final String TAG = "RecordItemMoreQuizView";

    private RecyclerView quizListView;
    private MoreQuizAdapter adapter;
    private View layout;
    /**
     * This is the same instance given to MoreQuizAdapter; updates clear and refill it rather than
     * creating a new list, then call notifyDataSetChanged.
     */
    private ArrayList<QuizInfo> list;

    public RecordItemMoreQuizView(Context context) {
        this(context, null);
    }

    public RecordItemMoreQuizView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemMoreQuizView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_more_quiz;
    }

    @Override
    public void initChildView(View view) {
        // Without a root view nothing is created, so list, adapter and quizListView stay null and
        // updateViewContent later hides the item at its null check.
        if (view != null) {
            layout = view.findViewById(R.id.quiz_layout);
            quizListView = view.findViewById(R.id.quiz_list);
            list = new ArrayList();
            adapter = new MoreQuizAdapter(context, list);
            LogUtil.i(TAG, "initChildView list[" + list + "]");
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // A horizontal orientation lays the quizzes out in one row that scrolls sideways.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            quizListView.setLayoutManager(manager);
            quizListView.setAdapter(adapter);
        }
    }

    @Override
    public void updateViewContent(MoreQuizInfo data) {
        LogUtil.i(TAG, "updateViewContent data[" + data + "] list[" + list + "]");
        // Visibility is first set from the switch alone, and the checks below can still hide the
        // item; for example, with the switch off but data null, it is made VISIBLE here and then
        // GONE.
        if (BaseApplication.isAuditSwitchOn()) {
            if (layout != null) {
                layout.setVisibility(View.GONE);
                // Each setVisibility call is paired with VdsAgent.onSetViewVisibility reporting
                // the same value for the same view.
                VdsAgent.onSetViewVisibility(layout, View.GONE);
            }
            if (categoryLayout != null) {
                categoryLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(categoryLayout, View.GONE);
            }
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else {
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(layout, View.VISIBLE);
            }
            if (categoryLayout != null) {
                categoryLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(categoryLayout, View.VISIBLE);
            }
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        }
        if (data == null || quizListView == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
            return;
        }
        setCategoryTv(data.getTitle());
        setMoreText(null, data.getMoreText());
        // A zero item count, or the audit switch, hides the item and returns before the list is
        // touched, so the previously shown quizzes stay in it.
        if (Util.getCount(data.getMoreQuizItemList()) > 0 && !BaseApplication.isAuditSwitchOn()) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        } else {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
            return;
        }

        // Clearing first makes the shown quizzes exactly the new data's items, with nothing left
        // over from an earlier bind.
        if (list != null) {
            list.clear();
            list.addAll(data.getMoreQuizItemList());
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMoreInfoViewClick() {
        // This is the data field inherited from RecordItemBaseView, not a parameter; with no bound
        // data the click does nothing.
        if (data != null) {
            ComponentModelUtil.openSkipFromJson(context, data.getSkipModel());
            StatisticsUtil.onEvent(context, "baby_tab", "大家都在测-更多测评点击");
            StatisticsUtil.onGioMoreQuizClick("右上角查看全部");
        }
    }

    @Override
    public void onItemClick(){}

}
