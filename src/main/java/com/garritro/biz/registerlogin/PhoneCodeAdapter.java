/*
 * List adapter for area-code entries grouped by an index letter. The constructor records where
 * each letter's run begins so a side index can jump there through getPositionForSection, and
 * getView shows a letter header on the first row of each run using the same neighbor comparison.
 * Both assume that entries with equal index sit next to each other.
 */
package com.garritro.biz.registerlogin;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.List;

public class PhoneCodeAdapter extends BaseAdapter {

    private Context context;

    private List<PhoneCodeInfo> phoneCodes;

    private LayoutInflater inflater;

    /**
     * First position of each index letter; stays null when the list is empty.
     */
    private HashMap<String, Integer> indexPositions;

    private String[] sectionIndexes;

    public PhoneCodeAdapter(Context context, List<PhoneCodeInfo> phoneCodes) {
        this.context = context;
        this.phoneCodes = phoneCodes;
        inflater = LayoutInflater.from(context);

        // One pass finds run starts, where an index differs from the one before; the first row
        // compares with "". Indexes A, A, B give A→0 and B→2, and a letter that appears in two
        // separate runs keeps the later start.
        if(Util.getCount(phoneCodes) > 0){
            int size = phoneCodes.size();
            indexPositions = new HashMap<>();
            sectionIndexes = new String[size];
            for (int i = 0; i < phoneCodes.size(); i++) {
                PhoneCodeInfo curPhoneCode = phoneCodes.get(i);
                String index = curPhoneCode.getIndex();// 当前字母
                String prevIndex = i >= 1 ? phoneCodes.get(i - 1).getIndex() : "";// 上一個字母
                if (!TextUtils.equals(index, prevIndex)) {
                    indexPositions.put(index, i);
                    sectionIndexes[i] = index;
                }
            }
        }
    }

    /**
     * Returns -1 when the letter is absent or the list was empty, so callers must check before
     * scrolling.
     */
    public int getPositionForSection(String section) {
        Integer position = indexPositions == null ? null : indexPositions.get(section);
        return position == null ? -1 : position;
    }

    @Override
    public int getCount() {
        return Util.getCount(phoneCodes) > 0 ? phoneCodes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CodeViewHolder holder = null;
        // Inflated rows keep their holder in the tag, so recycled rows skip the three findViewById
        // lookups.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.phone_code_item, null);
            holder = new CodeViewHolder();

            holder.nameView = convertView.findViewById(R.id.name_view);
            holder.codeView = convertView.findViewById(R.id.code_view);
            holder.letterView = convertView.findViewById(R.id.letter_view);

            convertView.setTag(holder);
        } else {
            holder = (CodeViewHolder) convertView.getTag();
        }

        PhoneCodeInfo curPhoneCode = phoneCodes.get(position);
        holder.nameView.setText(curPhoneCode.getName());
        holder.codeView.setText(curPhoneCode.getCode());

        // The header shows only on a run's first row; other rows set it to GONE, which also clears
        // a header left on a recycled row.
        String prevIndex = position >= 1 ? phoneCodes.get(position - 1).getIndex() : "";
        if(!TextUtils.equals(curPhoneCode.getIndex(), prevIndex)){
            holder.letterView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.letterView, View.VISIBLE);
            holder.letterView.setText(curPhoneCode.getIndex());
        } else {
            holder.letterView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.letterView, View.GONE);
        }

        return convertView;
    }

    public static class CodeViewHolder {
        TextView nameView;
        TextView codeView;
        TextView letterView;
    }
}
