/*
 * Supplies a list of AlbumInfo to an AdapterView, one row per album showing its name and its count
 * string. Row views are recycled, and a ViewHolder kept in the view's tag holds their two text
 * views; each item's id is its position.
 */
package com.garritro.lib.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.model.AlbumInfo;
import com.garritro.lib.util.Util;

import java.util.List;

public class AlbumsAdapter extends BaseAdapter {

    private Context context;

    private List<AlbumInfo> albums;

    public AlbumsAdapter(Context context, List<AlbumInfo> albums) {
        this.albums = albums;
        this.context = context;
    }

    @Override
    public AlbumInfo getItem(int i) {
        return Util.getItem(albums, i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return Util.getCount(albums);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (null == view) {
            // Inflated with attachToRoot false so the parent lays the row out; the holder set as
            // tag saves repeated findViewById calls on recycled rows.
            view = LayoutInflater.from(context).inflate(R.layout.albums_list_item,
                                                        viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView)view.findViewById(R.id.name);
            viewHolder.countView = (TextView)view.findViewById(R.id.count);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        AlbumInfo album = getItem(i);
        // When getItem gives null, the row's texts stay as they were.
        if (album != null) {
            viewHolder.nameView.setText(album.getName());
            viewHolder.countView.setText(album.getCountStr());
        }
        return view;
    }

    /**
     * Holds the two text views of one inflated row; it is created once per inflated view.
     */
    static class ViewHolder {
        TextView nameView;
        TextView countView;
    }
}
