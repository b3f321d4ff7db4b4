/*
 * Mixes two row kinds in one list: type 1 rows are RecordItemBabyListenView, and every other type
 * is a BabyListenGridLayout. A row's type is its item data type minus 25, and a null item counts
 * as type 1. getViewTypeCount defaults to 1. ListView requires every getItemViewType result to
 * fall within 0 to getViewTypeCount - 1, so the caller sets the count with setViewTypeCount.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.record.fragment.RecordItemBabyListenView;
import com.garritro.babyhealth.biz.record.fragment.RecordItemBaseView;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;

public class BabyListenRecommendAdapter extends BaseRefreshAdapter<GetRecordHome.BaseRecordItemData> {

    private int viewTypeCount = 1;

    public BabyListenRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

        // A recycled view is replaced when the type it was built for differs from this row's type.
        if (convertView == null || (convertView instanceof RecordItemBaseView && ((RecordItemBaseView) convertView).getType() != type)) {
            if (type == 1) {
                convertView = new RecordItemBabyListenView(context);
            } else {
                convertView = new BabyListenGridLayout(context);
            }
        }

        GetRecordHome.BaseRecordItemData data = getItem(position);
        // A null item leaves the view unbound.
        if (data == null) {
            return convertView;
        }

        if (convertView instanceof RecordItemBaseView) {
            ((RecordItemBaseView) convertView).setType(type);
            ((RecordItemBaseView) convertView).setData(data);
        }

        return convertView;
    }

    public void setViewTypeCount(int viewTypeCount) {
        this.viewTypeCount = viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        GetRecordHome.BaseRecordItemData data = getItem(position);
        // Example: data type 26 gives type 1 and a RecordItemBabyListenView row; 25 gives type 0
        // and a grid row.
        return data == null ? 1 : (data.getItemDataType() - 25);
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

}
