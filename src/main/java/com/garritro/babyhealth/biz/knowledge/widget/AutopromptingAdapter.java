/*
 * Adapts a list of search suggestions to rows of a single text view, showing each suggestion's
 * highlighted word parsed as HTML. Counts and items go through Util, and recycled rows keep their
 * view holder as the view tag.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.GetsSuggest;
import com.garritro.lib.util.Util;

import java.util.List;

public class AutopromptingAdapter extends BaseAdapter {

    public Context context;

    public List<GetsSuggest.Suggest> suggestions;

    public AutopromptingAdapter(Context context, List<GetsSuggest.Suggest> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    @Override
    public int getCount() {
        return Util.getCount(suggestions);
    }

    @Override
    public Object getItem(int i) {
        return Util.getItem(suggestions, i);
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        final ViewHolder holder;
        // A row is inflated only when no recycled row is passed in; otherwise its holder is read
        // back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.list_item_autoprompting, null);

            holder = new ViewHolder();
            holder.textView = (TextView) view.findViewById(R.id.text);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        GetsSuggest.Suggest suggest = Util.getItem(suggestions, i);

        // A missing suggestion or empty word clears the text, so a recycled row does not keep the
        // previous suggestion's text.
        if(null != suggest && !TextUtils.isEmpty(suggest.getHighlightSuggestWord())){
            holder.textView.setText(Util.getHtml(suggest.getHighlightSuggestWord()));
        } else {
            holder.textView.setText("");
        }
        return view;
    }

    public class ViewHolder {

        public TextView textView;

    }

}
