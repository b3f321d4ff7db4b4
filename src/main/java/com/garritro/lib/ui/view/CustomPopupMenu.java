/*
 * Shows a list of strings as a drop-down in a PopupWindow, with one row highlighted as selected.
 * The constructor builds the list, its adapter and the window. Tapping a row records it as
 * selected, forwards the tap to the listener and dismisses the window. Every dismissal, including
 * one from a tap outside the window, then calls the listener's onDismiss. showWithOffset centres
 * the window horizontally under the anchor. The items list is kept by reference, so the adapter
 * reads its current contents whenever rows are drawn.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * 自定义弹出菜单
 */
public class CustomPopupMenu {
    private static final String TAG = "CustomPopupMenu";

    public interface CustomPopupMenuListener {
        @Instrumented
        void onItemClick(AdapterView<?> adapterView, View v, int position, long id);
        void onDismiss();
    }

    /**
     * Adapts the items list to menu rows, reusing row views and caching their child views in a
     * ViewHolder stored as the view's tag.
     */
    private class MenuAdapter extends BaseAdapter {
        class ViewHolder {
            TextView text;
            ImageView icon;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                // Inflating with a null parent means the layout params on the row XML's root are
                // not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.custom_popup_menu_item, null, false);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.custom_popup_menu_item_text);
                holder.icon = (ImageView) convertView.findViewById(R.id.custom_popup_menu_item_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(items.get(position));
            // The selected row gets a green text colour and a visible check icon. The others get
            // black text, and INVISIBLE keeps the icon's space so every label stays aligned.
            if (selectedIndex == position) {
                holder.text.setTextColor(Color.argb(255, 85, 206, 172));
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.text.setTextColor(Color.argb(255, 0, 0, 0));
                holder.icon.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }

    private Context context;
    private ArrayList<String> items;
    /**
     * Starts at 0, so the first item is highlighted until a row is tapped; resetSelectedIndex
     * returns it to 0.
     */
    private int selectedIndex = 0;
    private PopupWindow popupWindow;
    private CustomPopupMenuListener listener;

    public CustomPopupMenu(Context context, ArrayList<String> items, CustomPopupMenuListener listener, int width, int height) {
        this.context = context;
        this.items = items;
        this.listener = listener;

        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_popup_menu, null);
        ListView listView = (ListView) contentView.findViewById(R.id.custom_popup_menu_list);
        MenuAdapter adapter = new MenuAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both analytics hooks run before the menu's own handling.
                VdsAgent.onItemClick(this, parent, view, position, id);
                StatisticsUtil.onItemClick(parent, view, position, id);
                try {
                    // The selection is recorded before the listener runs, and dismiss comes last.
                    // Dismissing fires the OnDismissListener, so callers get onItemClick followed
                    // by onDismiss.
                    selectedIndex = position;
                    if (CustomPopupMenu.this.listener != null) {
                        CustomPopupMenu.this.listener.onItemClick(parent, view, position, id);
                    }
                    popupWindow.dismiss();
                } catch (Throwable e) {
                    LogUtil.e(TAG, "onDismiss e[" + e + "]");
                }
            }
        });

        popupWindow = new PopupWindow(contentView, width, height);
        // Being focusable and outside-touchable, with a background drawable set, lets a tap
        // outside the window dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                try {
                    // Errors thrown by the listener are logged here rather than propagated out of
                    // the window's dismiss handling.
                    if (CustomPopupMenu.this.listener != null) {
                        CustomPopupMenu.this.listener.onDismiss();
                    }
                } catch (Throwable e) {
                    LogUtil.e(TAG, "onDismiss e[" + e + "]");
                }
            }
        });
    }

    public void resetSelectedIndex() {
        this.selectedIndex = 0;
    }

    public void show(View anchor) {
        showWithOffset(anchor, 0);
    }

    public void showWithOffset(View anchor, int yOffset) {
        // Offsets the window so its centre lines up with the anchor's; for example, an anchor 300
        // wide and a window 200 wide gives an x offset of 50.
        int start = (anchor.getWidth() - popupWindow.getWidth()) / 2;
        try {
            popupWindow.showAsDropDown(anchor, start, yOffset);
            // The analytics SDK is notified only after the window has been shown without throwing.
            VdsAgent.showAsDropDown(popupWindow, anchor, start, yOffset);
        } catch (Throwable e) {
            LogUtil.e(TAG, "show e[" + e + "]");
        }
    }
}
