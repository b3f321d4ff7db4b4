/*
 * Loads the stored record tips off the main thread and counts them, taking at most five per row. A
 * tips list passed in is replaced with the loaded rows only when that count is above zero;
 * otherwise it is left untouched. onPostExecute dismisses the loading dialog. When tips were
 * counted, it also shows the given view and, if the view is a TextView, sets its text to the
 * count.
 */
package com.garritro.babyhealth.biz.record;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.biz.record.model.RecordTipItems;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class NewTipQueryTask extends AsyncTask<Void, Void, Void> {

    private BaseActivity activity;

    private View view;

    private List<RecordTipItems> tips;

    private boolean hasTips = false;

    private int count = 0;

    public NewTipQueryTask(BaseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public NewTipQueryTask(BaseActivity activity, View view, List<RecordTipItems> tips) {
        this.activity = activity;
        this.view = view;
        this.tips = tips;
    }

    // Counts at most 5 tips per item
    public static int countTips(List<RecordTipItems> items) {
        int count = 0;

        // Null or empty input gives 0; rows holding 3 and 8 tips count as 3 + 5 = 8.
        if(Util.getCount(items)>0) {
            for(RecordTipItems item : items) {
                int listSize = Util.getCount(item.getList());
                count += listSize>5?5:listSize;
            }
        }
        return count;
    }

    @Override
    protected Void doInBackground(Void... params) {
        List<RecordTipItems> list = RecordUtil.getRecordTips(activity, true);
        count = countTips(list);
        if(count>0){
            hasTips = true;
            if(tips!=null) {
                // The caller's list is refilled on the background thread, before onPostExecute
                // runs.
                tips.clear();
                tips.addAll(list);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void o) {
        super.onPostExecute(o);
        DialogUtil.dismissLoadingDialog(activity);
        if (hasTips && view != null) {
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(String.valueOf(count));
            }
        }
    }
}
