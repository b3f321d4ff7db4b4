/*
 * Shows one record line of a past day: a type label, the main content, optional secondary text, an
 * optional count, and one of two connector lines below it. The layout is inflated and its views
 * are found in the constructor, so initViewWithData can be called as soon as the view is created.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetLogAllType;
import com.garritro.lib.ui.view.BaseRelativeLayout;

/**
 * 往日记录某日的item
 */
public class RecordItemPastLogItemView extends BaseRelativeLayout {

    private TextView typeTv;
    private TextView contentTv;
    private TextView subContentTv;
    private TextView countTv;
    private View longLineView;
    private View shortLineView;

    /**
     * Labels indexed by DayRecordItem.getSeq(), so seq must lie between 0 and 15. Index 0 is
     * empty. Seq 4 to 7 all read as feeding, 8 and 9 as complementary food, and 10 and 11 as
     * stool.
     */
    private String mType[] = {"", "身高", "体重", "头围", "喂奶", "喂奶", "喂奶", "喂奶", "辅食", "辅食", "臭臭", "臭臭", "睡眠", "体温", "不适", "用药"};

    public RecordItemPastLogItemView(Context context) {
        this(context, null);
    }

    public RecordItemPastLogItemView(Context context, AttributeSet defStyleAttr) {
        this(context, defStyleAttr, 0);
    }

    public RecordItemPastLogItemView(Context context, AttributeSet defStyleAttr, int defStyleRes) {
        super(context, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated with attachToRoot false, so it gets this view's layout params,
        // and is then attached explicitly with addView.
        View view = LayoutInflater.from(context).inflate(R.layout.record_item_past_daylog_item, this, false);
        if (view != null) {
            typeTv = view.findViewById(R.id.type);
            contentTv = view.findViewById(R.id.content);
            subContentTv = view.findViewById(R.id.sub_content);
            countTv = view.findViewById(R.id.sub_time);
            longLineView = view.findViewById(R.id.long_line);
            shortLineView = view.findViewById(R.id.short_line);
            addView(view);
        }
    }

    public void initViewWithData(GetLogAllType.DayRecordItem recordItem) {
        if (recordItem != null) {
            typeTv.setText(mType[recordItem.getSeq()]);
            // Sub items hide the type label with INVISIBLE rather than GONE, so the label keeps
            // its space and their content lines up with the parent row.
            typeTv.setVisibility(recordItem.isSubItem() ? View.INVISIBLE: View.VISIBLE);
            contentTv.setText(recordItem.getContent());
            // An empty count is hidden with INVISIBLE and keeps its space. An empty sub content
            // below uses GONE and collapses the row.
            if(TextUtils.isEmpty(recordItem.getCount())) {
                countTv.setVisibility(View.INVISIBLE);
            } else{
                countTv.setText(recordItem.getCount());
                countTv.setVisibility(View.VISIBLE);
            }

            if(TextUtils.isEmpty(recordItem.getSubContent())){
                subContentTv.setVisibility(View.GONE);
            } else{
                subContentTv.setVisibility(View.VISIBLE);
                subContentTv.setText(recordItem.getSubContent());
            }

            // Line type 1 shows only the long line, and any other value shows only the short one.
            // Today's last item also hides the short line, so it can end up with no connector at
            // all.
            longLineView.setVisibility(recordItem.getLineType() == 1? View.VISIBLE: View.GONE);
            shortLineView.setVisibility(recordItem.getLineType() == 1? View.GONE: View.VISIBLE);
            if (recordItem.isTodayLastItem()) {
                shortLineView.setVisibility(View.GONE);
            }
        }
    }
}
