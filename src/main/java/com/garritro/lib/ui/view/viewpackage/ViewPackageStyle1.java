/*
 * A composite widget that shows a titled list of rows and an optional "more" footer, and hides
 * itself when it has nothing to show. The constructor reads XML attributes for the title and
 * footer icon and text, inflates the layout and binds the child views. It then attaches an inner
 * adapter that draws each row from a ViewPackageStyle1ListBean. Callers supply rows through
 * setData, which replaces them and decides which of the title, list, footer and whole widget are
 * visible, or through setList, which appends. The footer click reads mStatisticEvent when the
 * click happens, and rows read mImageCoverId while binding, so those setters take effect on the
 * next click or redraw.
 */
package com.garritro.lib.ui.view.viewpackage;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.lib.R;
import com.garritro.lib.model.StartImgResponseData;
import com.garritro.lib.ui.adapter.BaseCustomAdapter;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class ViewPackageStyle1 extends BaseLinearLayout {

    /**
     * Root of the title row, shown or hidden as a unit by setTitleLayoutVisibility.
     */
    private View mTitleLayout = null;
    private ImageView mTitleIconView = null;
    private TextView mTitleView = null;
    private ListView mListView = null;
    /**
     * The footer container; the divider below is switched separately in setMoreLayout, so the two
     * can differ.
     */
    private View mMoreLayout = null;
    private View mMoreDivider = null;
    private ImageView mMoreIconView = null;
    private TextView mMoreTextView = null;
    /**
     * Created once in the constructor; every data setter goes through this one instance.
     */
    private ListAdapter mListAdapter = null;
    /**
     * Event name passed to StartImgResponseData.jumpTo when the footer is clicked; null until
     * setStatisticEvent is called.
     */
    private String mStatisticEvent = null;
    /**
     * Zero means no cover is applied; any other value becomes the background resource of each
     * row's cover view.
     */
    private int mImageCoverId = 0;   //图片封面ID

    public ViewPackageStyle1(Context context) {
        this(context, null);
    }

    public ViewPackageStyle1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the five custom attributes. Missing icon ids fall back to -1, which
        // setViewBackground treats as "hide the icon", and show_more defaults to true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPackageStyle1, 0, 0);
        int titleIcon = typedArray.getResourceId(R.styleable.ViewPackageStyle1_view_package_style1_title_icon, -1);
        CharSequence titleText = typedArray.getString(R.styleable.ViewPackageStyle1_view_package_style1_title_text);
        int moreIcon = typedArray.getResourceId(R.styleable.ViewPackageStyle1_view_package_style1_more_icon, -1);
        CharSequence moreText = typedArray.getString(R.styleable.ViewPackageStyle1_view_package_style1_more_text);
        boolean showMore = typedArray.getBoolean(R.styleable.ViewPackageStyle1_view_package_style1_show_more, true);
        // Safe to recycle here because every needed value is already copied into locals.
        typedArray.recycle();

        // Inflates with this layout as parent, so the findViewById lookups below search the
        // inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_view_package_style1, this);

        mTitleLayout = findViewById(R.id.view_package_style1_title_layout);
        mTitleIconView = (ImageView) findViewById(R.id.view_package_style1_title_icon);
        mTitleView = (TextView) findViewById(R.id.view_package_style1_title);
        mListView = (ListView) findViewById(R.id.view_package_style1_list);
        mMoreLayout = findViewById(R.id.view_package_style1_more_layout);
        mMoreDivider = findViewById(R.id.view_package_style1_more_divider);
        mMoreIconView = (ImageView) findViewById(R.id.view_package_style1_more_icon);
        mMoreTextView = (TextView) findViewById(R.id.view_package_style1_more_text);

        // The attribute values are applied only after all child views are found, since these
        // setters write into those views.
        setTitleIcon(titleIcon);
        setTitleText(titleText);
        setMoreIcon(moreIcon);
        setMoreText(moreText);
        showMoreLayout(showMore);

        // The adapter starts empty; rows arrive later through setData or setList.
        mListView.setAdapter(mListAdapter = new ListAdapter(context));
    }

    /**
     * Sets the text only when the view exists, so a layout without that child is skipped.
     */
    private void setTextViewText(TextView textView, CharSequence charSequence) {
        if (textView != null) {
            textView.setText(charSequence);
        }
    }

    /**
     * When resId is not -1, shows the view and uses resId as its background. For -1 the view is
     * hidden, which is what happens to an icon attribute left unset in XML.
     */
    private void setViewBackground(View view, int resId) {
        if (view != null && -1 != resId) {
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            view.setBackgroundResource(resId);
        } else {
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view, View.GONE);
        }
    }

    /**
     * Replaces all rows and sets visibility from both inputs. When Util.getCount reports rows, the
     * widget, title and list are shown, the rows are added and the footer is built with its
     * divider. Otherwise the title and list are hidden. A null bean then hides the whole widget; a
     * non-null bean keeps it visible, showing only the footer without divider.
     */
    public void setData(List list, ViewPackageStyle1MoreBean bean) {
        // Clearing first means both branches start from an empty adapter, so old rows never
        // survive a call.
        mListAdapter.clear();
        if (Util.getCount(list) > 0) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);

            setTitleLayoutVisibility(View.VISIBLE);
            setListViewVisibility(View.VISIBLE);

            mListAdapter.addItems(list);
            setMoreLayout(bean, true);
        } else {
            setTitleLayoutVisibility(View.GONE);
            setListViewVisibility(View.GONE);

            if (bean == null) {
                setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this, View.GONE);
            } else {
                setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this, View.VISIBLE);

                setMoreLayout(bean, false);
            }
        }
        // Runs in both branches, so a list cleared above also redraws as empty.
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Affects only rows bound after this call; rows already on screen keep their cover until they
     * are redrawn.
     */
    public void setImageCoverId(int imageCoverId) {
        this.mImageCoverId = imageCoverId;
    }

    /**
     * Appends to the existing rows instead of replacing them, and changes no visibility, unlike
     * setData.
     */
    public void setList(List<ViewPackageStyle1ListBean> list) {
        if (mListAdapter != null) {
            mListAdapter.addItems(list);
            mListAdapter.notifyDataSetChanged();
        }
    }

    public void setListViewVisibility(int visibility) {
        if (mListView != null) {
            mListView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mListView, visibility);
        }
    }

    public void setMoreIcon(int moreIcon) {
        setViewBackground(mMoreIconView, moreIcon);
    }

    /**
     * Builds the footer from bean. It is hidden when bean is null or its text is empty; otherwise
     * it is shown with the text and, when an image URL is present, an icon loaded by ImageUtil.
     * needShow controls only the divider, whether or not the footer itself appears.
     */
    public void setMoreLayout(final ViewPackageStyle1MoreBean bean, boolean needShow) {
        if (bean == null || TextUtils.isEmpty(bean.getText())) {
            mMoreLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mMoreLayout, View.GONE);
        } else {
            mMoreLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mMoreLayout, View.VISIBLE);

            // An empty image string hides the icon, so an icon from an earlier bean does not
            // linger.
            if (TextUtils.isEmpty(bean.getImage())) {
                mMoreIconView.setVisibility(View.GONE);
            } else {
                mMoreIconView.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(bean.getImage(), mMoreIconView);
            }

            mMoreTextView.setText(bean.getText());

            bean.getUrl();

            // Each call replaces any earlier listener, so the click always acts on the bean passed
            // most recently.
            mMoreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // A second tap that ButtonClickUtil counts as too fast is ignored. Only
                    // StartImgResponseData beans lead anywhere; other bean types reach only the
                    // statistics calls above.
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        if (bean instanceof StartImgResponseData) {
                            StatisticsUtil.onGioVipRecommendBottomTextEvent();
                            ((StartImgResponseData) bean).jumpTo(getContext(), mStatisticEvent);
                        }
                    }
                }
            });
        }
        // The divider follows needShow whether the footer was hidden or shown above.
        mMoreDivider.setVisibility(needShow ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(mMoreDivider, needShow ? View.VISIBLE : View.GONE);
    }

    public void setMoreText(CharSequence moreText) {
        setTextViewText(mMoreTextView, moreText);
    }

    /**
     * Forwards straight to the ListView, so position is the adapter's row order.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (mListView != null) {
            mListView.setOnItemClickListener(listener);
        }
    }

    public void setStatisticEvent(String statisticEvent) {
        this.mStatisticEvent = statisticEvent;
    }

    public void setTitleIcon(int titleIcon) {
        setViewBackground(mTitleIconView, titleIcon);
    }

    public void setTitleLayoutVisibility(int visibility) {
        if (mTitleLayout != null) {
            mTitleLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mTitleLayout, visibility);
        }
    }

    public void setTitleText(CharSequence titleText) {
        setTextViewText(mTitleView, titleText);
    }

    /**
     * Sets only the footer container's visibility; a later setMoreLayout call overrides it from
     * the bean.
     */
    public void showMoreLayout(boolean needShow) {
        if (mMoreLayout != null) {
            mMoreLayout.setVisibility(needShow ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(mMoreLayout, needShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Row adapter using the holder pattern: child views are looked up once per inflated row and
     * reused through the view's tag.
     */
    private class ListAdapter extends BaseCustomAdapter<ViewPackageStyle1ListBean> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null convertView means no recycled row is available, so a new one is inflated and
            // its children are cached in a holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.widget_view_package_style1_list_item, null);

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

            // A null item skips all binding below, so a recycled row keeps its previous content.
            ViewPackageStyle1ListBean bean = getItem(position);
            if (bean != null) {
                viewHolder.text1.setText(bean.getText1());
                viewHolder.text2.setText(bean.getText2());
                // The third line appears only when it has text, so a recycled row that showed it
                // gets it hidden again.
                if (!TextUtils.isEmpty(bean.getText3())) {
                    viewHolder.text3.setText(bean.getText3());
                    viewHolder.text3.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.text3, View.VISIBLE);
                } else {
                    viewHolder.text3.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewHolder.text3, View.GONE);
                }
                // Uses the nopicture drawable as the placeholder.
                ImageUtil.displayImage(bean.getIcon(), viewHolder.icon, R.drawable.nopicture);
                // Zero skips the cover. A failing resource id is caught and printed, so one bad id
                // cannot abort binding the rest of the row.
                if (0 != mImageCoverId) {
                    try {
                        viewHolder.iconCover.setBackgroundResource(mImageCoverId);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                // Hides the divider under the last row only. With 3 rows, positions 0 and 1 show
                // it and position 2 (getCount() - 1) hides it.
                if (position == getCount() - 1) {
                    viewHolder.divider.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewHolder.divider, View.GONE);
                } else {
                    viewHolder.divider.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.divider, View.VISIBLE);
                }
            }

            return convertView;
        }

        private class ViewHolder {
            TextView text1;
            TextView text2;
            TextView text3;
            ImageView icon;
            View iconCover;
            View divider;
        }

    }

    /**
     * Data for the footer: the text decides whether the footer shows, and the image is an optional
     * icon URL.
     */
    public interface ViewPackageStyle1MoreBean {

        String getImage();

        String getText();

        String getUrl();

        int getType();
    }

    /**
     * Data for one row: two text lines that are always set, an optional third line, and an icon
     * URL.
     */
    public interface ViewPackageStyle1ListBean {

        String getText1();

        String getText2();

        String getText3();

        String getIcon();
    }

}
