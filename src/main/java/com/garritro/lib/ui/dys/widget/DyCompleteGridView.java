/*
 * A grid that lays out all of its rows at full height and is filled by one of several setters,
 * each with its own adapter. They cover plain image URLs, URLs for GridCoupImageAdapter with extra
 * layout strings, icon items and tag items from a DyListData. The list-based setters hide the grid
 * for empty input, while the DyBaseData setters hide it only for null. Touches that land outside
 * every item can be left unconsumed, controlled by a flag that defaults to true.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garritro.lib.ui.dys.adapter.DyIconAdapter;
import com.garritro.lib.ui.dys.adapter.DyImageAdapter;
import com.garritro.lib.ui.dys.adapter.GridCoupImageAdapter;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.view.BaseGridView;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DyCompleteGridView extends BaseGridView implements DyItemViewBase {

    /**
     * When true, onTouchEvent does not consume touches outside any item. Changed through
     * setIsOmitInvalidPositionClilkEvent.
     */
    private boolean mIsOmitInvalidPositionClilkEvent = true;

    public DyCompleteGridView(Context context) {
        super(context);
    }

    public DyCompleteGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCompleteGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size it can carry. With AT_MOST the grid measures every row and takes their full height
        // instead of scrolling inside a bounded one.
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(mIsOmitInvalidPositionClilkEvent){
            int x = (int)ev.getX();
            int y = (int)ev.getY();
            int position = pointToPosition(x, y);
            // The event still reaches the base class so its touch handling runs. Returning false
            // on a down event means the rest of that gesture goes to the parent instead of this
            // view.
            if(position == INVALID_POSITION){
                super.onTouchEvent(ev);
                // touches outside any item are not reported as consumed
                return false;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setData(List<DyImageData> list){
        // urls always has one entry per item, so the adapter is replaced whenever the list is
        // non-empty.
        if(Util.getCount(list) > 0){
            setVisibility(View.VISIBLE);
            List<String> urls = getImageUrl(list);
            if (Util.getCount(urls) > 0) {
                setAdapter(new DyImageAdapter(getContext(), this, urls));
            }
        }else{
            setVisibility(View.GONE);
        }
    }

    /**
     * Copies each item's src in order and keeps null values. The list itself must not be null.
     */
    public List<String> getImageUrl(List<DyImageData> list){
        List<String> urls = new ArrayList<>();
        for(int i = 0;i < list.size();++i){
            urls.add(list.get(i).getSrc());
        }
        return urls;
    }

    /**
     * Same flow as setData(List), with the extra strings and verticalColumn passed unchanged to
     * GridCoupImageAdapter.
     */
    public void setCoupData(String feedSource, String columnName, String feedName, String feedPage,
            String columnWidth, String minSize, List<DyImageData> list, int verticalColumn) {
        if(Util.getCount(list) > 0){
            setVisibility(View.VISIBLE);
            List<String> urls = getImageUrl(list);
            if (Util.getCount(urls) > 0) {
                setAdapter(new GridCoupImageAdapter(getContext(), this, urls, feedSource,
                        columnName,feedName,feedPage,columnWidth,minSize, verticalColumn));
            }
        }else{
            setVisibility(View.GONE);
        }
    }

    /**
     * Non-DyListData input leaves the grid as it is. An empty item list shows the grid but keeps
     * any adapter set earlier.
     */
    public void setRecordToolData(DyBaseData dyData){
        if (dyData == null) {
            setVisibility(View.GONE);
        } else if (dyData instanceof DyListData) {
            setVisibility(View.VISIBLE);
            DyListData dyRecordTool = (DyListData) dyData;
            if (Util.getCount(dyRecordTool.getData()) > 0) {
                setAdapter(new DyIconAdapter(getContext(), dyRecordTool.getData()));
            }
        }
    }

    /**
     * Same checks as setRecordToolData, but the items go to DyTagAdapter with its flag set to
     * true.
     */
    public void setCoupTagData(DyBaseData dyData){
        if (dyData == null) {
            setVisibility(View.GONE);
        } else if (dyData instanceof DyListData) {
            setVisibility(View.VISIBLE);
            DyListData dyRecordTool = (DyListData) dyData;
            if (Util.getCount(dyRecordTool.getData()) > 0) {
                setAdapter(new DyTagAdapter(getContext(), dyRecordTool.getData(),true));
            }
        }
    }

    public void setIsOmitInvalidPositionClilkEvent(boolean isOmitInvalidPositionClilkEvent) {
        mIsOmitInvalidPositionClilkEvent = isOmitInvalidPositionClilkEvent;
    }

    /**
     * The DyItemViewBase entry point does nothing here. Data arrives only through the typed
     * setters above.
     */
    @Override
    public void setData(DyBaseData dyData) {
    }
}
