/*
 * A card-style widget with a title row, a list of items and an optional "more" row at the bottom.
 * The constructor reads the title and "more" icons and texts from XML attributes, inflates the
 * layout into itself and connects an inner adapter to the ListView. setData decides whether the
 * whole widget, the title and the list are shown, based on whether the list is non-empty and
 * whether header data is given. bindMoreItem then fills the "more" row and sets up its click
 * handling. The inner adapter draws each ListItemData row through recycled view holders.
 */
package com.garritro.babyhealth.ui.view.viewpackage;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.StartImg;
import com.garritro.babyhealth.ui.adapter.BaseListAdapter;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;

import java.util.List;

/**
 * 通用模板1
 */
public class ViewPackageStyle1 extends BaseLinearLayout {

    private View titleLayout = null;
    private ImageView titleIcon = null;
    private TextView titleText = null;

    private ListView listView = null;

    private View moreLayout = null;
    private View moreDivider = null;
    private ImageView moreIcon = null;
    private TextView moreText = null;

    /**
     * Created in the constructor; setData and setList both feed rows into it.
     */
    private ItemAdapter adapter = null;

    /**
     * Passed to jumpTo when the "more" row is clicked; stays null until setStatisticEvent is
     * called.
     */
    private String statisticEvent = null;

    /**
     * A drawable id laid over each row icon; 0 means no cover, and getView skips the cover step in
     * that case.
     */
    private int imageCoverId = 0;

    /**
     * Data for the bottom "more" row: bindMoreItem shows getText and getImage, and a click only
     * acts when the object is a StartImg.StartImgResponseData.
     */
    public interface HeaderData {
        String getImage();

        String getText();

        String getUrl();

        int getType();
    }

    /**
     * list中的每一项数据
     */
    public interface ListItemData {
        String getText1();

        String getText2();

        String getText3();

        String getIcon();
    }

    public ViewPackageStyle1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // -1 means no icon was given.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPackageStyle1, 0, 0);
        int resId1 = typedArray.getResourceId(R.styleable.ViewPackageStyle1_view_package_style1_title_icon, -1);
        String text1 = typedArray.getString(R.styleable.ViewPackageStyle1_view_package_style1_title_text);

        int resId3 = typedArray.getResourceId(R.styleable.ViewPackageStyle1_view_package_style1_more_icon, -1);
        String text3 = typedArray.getString(R.styleable.ViewPackageStyle1_view_package_style1_more_text);
        // The "more" row is shown unless the attribute turns it off.
        boolean bMoreVisible = typedArray.getBoolean(R.styleable.ViewPackageStyle1_view_package_style1_show_more, true);
        // Recycle only after every attribute has been read; the TypedArray must not be used after
        // this.
        typedArray.recycle();

        // Inflating with this as root adds the layout's children to this widget, so the
        // findViewById lookups below must come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_view_package_style1, this);

        titleLayout = findViewById(R.id.view_package_style1_title_layout);
        titleIcon = (ImageView) findViewById(R.id.view_package_style1_title_icon);
        titleText = (TextView) findViewById(R.id.view_package_style1_title);

        listView = (ListView) findViewById(R.id.view_package_style1_list);

        moreLayout = findViewById(R.id.view_package_style1_more_layout);
        moreDivider = findViewById(R.id.view_package_style1_more_divider);
        moreIcon = (ImageView) findViewById(R.id.view_package_style1_more_icon);
        moreText = (TextView) findViewById(R.id.view_package_style1_more_text);

        // The setters act on the views found above, so they must run after the lookups.
        setTitleIcon(resId1);
        setTitleText(text1);

        setMoreIcon(resId3);
        setMoreText(text3);
        setMoreVisible(bMoreVisible);

        adapter = new ItemAdapter(context);

        listView.setAdapter(adapter);
    }

    public ViewPackageStyle1(Context context) {
        this(context, null);
    }

    /**
     * The list elements are rendered as ListItemData by the adapter. Example: a non-empty list
     * shows the widget, title and list, and binds the "more" row with its divider shown. An empty
     * list with null headerData hides the whole widget. An empty list with headerData keeps only
     * the "more" row, without the divider.
     */
    public void setData(List data, final HeaderData headerData){
        adapter.clearData();
        if (Util.getCount(data) > 0){
            setVisibility(VISIBLE);
            setTitleLayoutVisibility(VISIBLE);
            setListViewVisibility(VISIBLE);
            adapter.addData(data);
            bindMoreItem(headerData, true);
        }else{
            setTitleLayoutVisibility(GONE);
            setListViewVisibility(GONE);
            if (headerData == null){
                setVisibility(GONE);
            }else {
                setVisibility(VISIBLE);
                bindMoreItem(headerData, false);
            }
        }
        // Runs in both branches, so that an emptied list also redraws.
        adapter.notifyDataSetChanged();
    }

    /**
     * hasData only controls the divider. The row is hidden when headerData is null or its text is
     * empty. Otherwise the icon is hidden when the image is empty, and loaded through ImageUtil
     * when it is not.
     */
    public void bindMoreItem(final HeaderData headerData, boolean hasData){
        if (headerData == null || TextUtils.isEmpty(headerData.getText())){
            moreLayout.setVisibility(GONE);
        }else {
            moreLayout.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(headerData.getImage())){
                moreIcon.setVisibility(GONE);
            }else {
                moreIcon.setVisibility(VISIBLE);
                ImageUtil.displayImage(headerData.getImage(), moreIcon);
            }
            moreText.setText(headerData.getText());
            headerData.getUrl();
            // The listener is replaced on every bind. Fast double clicks are dropped by
            // ButtonClickUtil. A click is then logged and jumps through jumpTo with the current
            // statisticEvent.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButtonClickUtil.isFastDoubleClick(v) && headerData instanceof StartImg.StartImgResponseData){
                        StatisticsUtil.onGioVipRecommendBottomTextEvent();
                        ((StartImg.StartImgResponseData)headerData).jumpTo(getContext(), statisticEvent);
                    }
                }
            });
        }
        // The divider separates the list from the "more" row, so it only shows when the list has
        // rows. This is set even when the row itself is hidden.
        moreDivider.setVisibility(hasData ? VISIBLE : GONE);
    }

    public void setStatisticEvent(String statisticEvent) {
        this.statisticEvent = statisticEvent;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (null != listView) {
            listView.setOnItemClickListener(listener);
        }
    }

    public void setTitleLayoutVisibility(int visibility) {
        if (null != titleLayout) {
            titleLayout.setVisibility(visibility);
        }
    }

    public void setListViewVisibility(int visibility) {
        if (null != listView) {
            listView.setVisibility(visibility);
        }
    }

    public void setTitleIcon(int resId) {
        setBackgroundOrHide(titleIcon, resId);
    }

    public void setTitleText(CharSequence text) {
        setTextOrHide(titleText, text);
    }

    public void setMoreIcon(int resId) {
        setBackgroundOrHide(moreIcon, resId);
    }

    public void setMoreText(CharSequence text) {
        setTextOrHide(moreText, text);
    }

    /**
     * A later setData or bindMoreItem sets this visibility again from the data.
     */
    public void setMoreVisible(boolean visible) {
        if (null != moreLayout) {
            moreLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds rows without clearing the earlier ones, unlike setData, and does not change the
     * visibility of the widget or the list.
     */
    public void setList(List<ListItemData> listData) {
        if (null != adapter) {
            adapter.addData(listData);
            adapter.notifyDataSetChanged();
        }
    }

    private void setTextOrHide(TextView textView, CharSequence text) {
        if (null != textView) {
            textView.setText(text);
        }
    }

    /**
     * A resId of -1 hides the view; any other id shows it and applies the id as its background,
     * not as its image source.
     */
    private void setBackgroundOrHide(View view, int resId) {
        if (null == view || -1 == resId) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(resId);
        }
    }

    /**
     * Only affects rows drawn after this call; 0 leaves row covers untouched.
     */
    public void setImageCoverId(int id) {
        this.imageCoverId = id;
    }

    private class ItemAdapter extends BaseListAdapter<ListItemData> {

        public ItemAdapter(Context context) {
            super(context);
        }

        /**
         * Caches the child views of one row; it is stored as the row's tag so recycled rows skip
         * findViewById.
         */
        private class ViewHolder {
            TextView text1;
            TextView text2;
            TextView text3;
            ImageView icon;
            View iconCover;
            View divider;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (null == convertView) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.widget_view_package_style1_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.text1 = (TextView) convertView.findViewById(R.id.view_package_style1_list_item_text1);
                viewHolder.text2 = (TextView) convertView.findViewById(R.id.view_package_style1_list_item_text2);
                viewHolder.text3 = (TextView) convertView.findViewById(R.id.view_package_style1_list_item_text3);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.view_package_style1_list_item_img);
                viewHolder.iconCover = convertView.findViewById(R.id.view_package_style1_list_item_img_cover);
                viewHolder.divider = convertView.findViewById(R.id.view_package_style1_list_item_divider);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ListItemData item = getItem(position);
            if (null != item) {
                viewHolder.text1.setText(item.getText1());
                viewHolder.text2.setText(item.getText2());
                // Visibility is set in both branches because a recycled row may still be hidden
                // from an earlier item.
                if (!TextUtils.isEmpty(item.getText3())) {
                    viewHolder.text3.setText(item.getText3());
                    viewHolder.text3.setVisibility(VISIBLE);
                } else {
                    viewHolder.text3.setVisibility(GONE);
                }
                ImageUtil.displayImage(item.getIcon(), viewHolder.icon, R.drawable.nopicture);
                if (imageCoverId != 0) {
                    // A failure to apply the cover resource is printed and does not stop the row
                    // from being drawn.
                    try {
                        viewHolder.iconCover.setBackgroundResource(imageCoverId);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }

                // The last row gets no divider. With 3 items, positions 0 and 1 show it and
                // position 2 hides it.
                if (position == getCount() - 1) {
                    viewHolder.divider.setVisibility(GONE);
                } else {
                    viewHolder.divider.setVisibility(VISIBLE);
                }
            }

            return convertView;
        }
    }
}
