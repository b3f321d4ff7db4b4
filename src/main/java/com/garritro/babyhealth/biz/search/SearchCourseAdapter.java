/*
 * List adapter that draws course search results; each row shows an HTML-formatted title and
 * content and a rounded image. It reads straight from the list given to its constructor, so the
 * owner changes that list and then calls notifyDataSetChanged to refresh the rows. Recycled rows
 * reuse a ViewHolder stored as the view's tag.
 */
package com.garritro.babyhealth.biz.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.SearchKnows;
import com.garritro.babyhealth.databinding.SearchCourseItemBinding;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class SearchCourseAdapter extends BaseAdapter {

    private Context context;

    /**
     * The caller's list instance itself, so appends and clears made by the owner show up in the
     * next getView pass.
     */
    private List<SearchKnows.SearchResult> results;

    public SearchCourseAdapter(Context context, List<SearchKnows.SearchResult> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        return Util.getCount(results);
    }

    @Override
    public Object getItem(int position) {
        return Util.getItem(results, position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            // The binding's three child views are cached in the holder so recycled rows skip the
            // lookups.
            SearchCourseItemBinding searchCourseItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_course_item, null, false);
            View view = searchCourseItemBinding.getRoot();
            convertView = view;
            viewHolder = new ViewHolder();
            viewHolder.titleView = searchCourseItemBinding.courseItemTitle;
            viewHolder.contentView = searchCourseItemBinding.courseItemContent;
            viewHolder.imageView = searchCourseItemBinding.courseItemImage;
            view.setTag(viewHolder);
        }else{
            // Recycled views always carry a holder, because every freshly inflated view has one
            // set as its tag before it is returned.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearchKnows.SearchResult searchResult = (SearchKnows.SearchResult)getItem(position);
        // When getItem yields null, the row keeps whatever text and image the recycled view last
        // showed.
        if (null != searchResult){
            viewHolder.titleView.setText(Util.getHtml(searchResult.getTitle()));
            viewHolder.contentView.setText(Util.getHtml(searchResult.getContent()));
            // The corner radius is 6dp converted to pixels for this context.
            ImageUtil.displayRoundImage(searchResult.getImgUrl(), viewHolder.imageView, Util.dpToPixel(context, 6));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView titleView;
        TextView contentView;
        ImageView imageView;
    }
}
