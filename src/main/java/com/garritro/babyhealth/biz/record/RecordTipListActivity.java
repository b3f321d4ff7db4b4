/*
 * Lists record tips that are loaded on a background task while a loading dialog is shown. Tips
 * fetched with true are shown first, and tips fetched with false are held back behind a "查看历史提示"
 * footer. When there are no tips of the first kind, the held-back tips are shown directly with no
 * footer. Tapping a tip stores its record id and date and leaves through onBackPressed, which
 * returns them as RESULT_OK. The add-record button opens the add screen with request code 1000,
 * and a successful result closes this list.
 */
package com.garritro.babyhealth.biz.record;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.model.RecordTipItems;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.babyhealth.biz.record.widget.RecordTipListAdapter;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class RecordTipListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private View emptyView;
    private TextView addRecordButton;

    private RecordTipListAdapter tipAdapter;
    private List<RecordTipItems> tips;
    /**
     * Assigned on the background thread in doInBackground and read on the main thread after
     * onPostExecute.
     */
    private List<RecordTipItems> moreTips;

    private TipLoadTask loadTask;
    private View moreFooterView;

	/**
	 * -1 means nothing chosen. onBackPressed returns a result only for ids above 0, so an item
	 * with id 0 returns nothing.
	 */
	private int selectedRecordId = -1;
	private String selectedDate;

    /**
     * The result is delivered to the given fragment under requestCode.
     */
    public static void startRecordTipList(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), RecordTipListActivity.class), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request code used in onAddRecordClick. A successful add closes this list as
        // well.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    public void onAddRecordClick(View v) {
        // Rapid repeat taps are ignored so the add screen is not opened twice.
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
			RouterUtil.openAddRecordWithCode(this, 1000);
        }
    }

	@Override
	public void onBackPressed() {
		if (selectedRecordId > 0) {
			Intent intent = new Intent();
			intent.putExtra("id", selectedRecordId);
			intent.putExtra("content", selectedDate);
			setResult(Activity.RESULT_OK, intent);
		}
		super.onBackPressed();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listView = findViewById(R.id.list);
        emptyView = findViewById(R.id.empty_view);
        addRecordButton = findViewById(R.id.add_record);
		try {
			// If setting the drawable throws, the button shows the text "去记录" instead.
			addRecordButton.setBackgroundResource(R.drawable.to_add_record);
		} catch (Throwable e) {
			e.printStackTrace();
			addRecordButton.setText("去记录");
		}
        tips = new ArrayList<>();
        // The adapter shares the tips list, so later addAll calls show up after
        // notifyDataSetChanged. It is attached to the ListView only in onPostExecute.
        tipAdapter = new RecordTipListAdapter(this, tips);

        listView.setOnItemClickListener(this);

        DialogUtil.showLoadingDialog(this);
        loadTask = new TipLoadTask();
        loadTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // An unfinished task is cancelled with interruption. AsyncTask then skips onPostExecute,
        // so the task does not touch views after the activity is destroyed.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        StatisticsUtil.onItemClick(parent, view, position, id);
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
			// If no item is found, any earlier selection is kept, and onBackPressed still runs.
			RecordTipItems item = Util.getItem(tips, position);
            if (item != null) {
				selectedDate = item.getDate();
				selectedRecordId = item.getRecordId();
            }
            onBackPressed();
        }
    }

    public void onMoreMessageClick(View v) {
        // The footer is removed before the held-back tips are appended, so it cannot be tapped a
        // second time.
        removeMoreFooter();
        if (Util.getCount(moreTips) > 0 && tips != null && tipAdapter != null) {
            tips.addAll(moreTips);
            tipAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.record_tip_list;
    }

    @Override
    public Object getTitleString() {
        return "小树苗对你说";
    }

    class TipLoadTask extends AsyncTask<Void, Void, Void> {

        private boolean hasData = true;

        private List<RecordTipItems> olderTips;

        @Override
        protected Void doInBackground(Void... arg0) {
            // 点击“查看历史提示”后追加的提示
            moreTips = RecordUtil.getRecordTips(RecordTipListActivity.this, false);
            // 首先展示的提示
            olderTips = RecordUtil.getRecordTips(RecordTipListActivity.this, true);

            // Marking tips as read happens only after both lists have been fetched.
            RecordUtil.markRecordTipsAsRead(RecordTipListActivity.this);

			// hasData turns false only when both lists are empty, and that case alone shows the
			// empty view.
			if (Util.getCount(olderTips) == 0 && Util.getCount(moreTips) == 0) {
                hasData = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            DialogUtil.dismissLoadingDialog(RecordTipListActivity.this);

            // Example: with 3 first-shown tips and 5 held-back tips, the list shows 3 rows and
            // gets the footer. With 0 first-shown and 5 held-back tips, it shows those 5 rows
            // directly and has no footer.
            boolean addOlderTips = false;
            boolean showMoreFooterView = false;
			if (Util.getCount(olderTips) > 0 && tips != null) {
                tips.addAll(olderTips);
                addOlderTips = true;
            }
			if (Util.getCount(moreTips) > 0) {
                showMoreFooterView = addOlderTips;
                if (!addOlderTips && tips != null) {
                    tips.addAll(moreTips);
                }
            }

            if (listView != null) {
                if (showMoreFooterView) {
                    // The footer is added before setAdapter, because older ListView versions
                    // reject addFooterView after an adapter has been set.
                    addMoreFooter();
                }
                listView.setAdapter(tipAdapter);
            }

            if (tipAdapter != null) {
                tipAdapter.notifyDataSetChanged();
            }

            if (!hasData) {
                if (listView != null) {
					listView.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(listView, View.GONE);
                }
                if (emptyView != null) {
					emptyView.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
                }
            }
        }

    }

    private void addMoreFooter() {
        // Inflating with listView as parent but not attaching gives the footer the list's layout
        // params before addFooterView adds it.
        moreFooterView = LayoutInflater.from(this).inflate(R.layout.message_list_footer, listView, false);
        TextView timestamp = moreFooterView.findViewById(R.id.msg);
        if (timestamp != null) {
            timestamp.setText("查看历史提示");
        }
        if (moreFooterView != null) {
            listView.addFooterView(moreFooterView);
        }
    }

    private void removeMoreFooter() {
        // Removal is tried only when a footer exists, and any exception from it is printed and
        // ignored.
        if (listView != null && listView.getFooterViewsCount() > 0) {
            try {
                listView.removeFooterView(moreFooterView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
