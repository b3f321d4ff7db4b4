/*
 * Header row that lays a grid of strings across the screen and opens or closes a full-screen popup
 * just below itself. initView works out how many cells fit beside the left margin and the button,
 * inflates the row and wires its clicks; setHeaderData fills the grid, and setContentData wraps a
 * LecturePopChildView in the container the popup shows. A tap on the show view opens or closes the
 * popup, and the child's item or outside-area callbacks close it. Call setContentData before the
 * first tap, because the popup is built from whatever container exists at that moment.
 */
package com.garritro.babyhealth.biz.lecture.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class LecturePopView extends LinearLayout implements View.OnClickListener{

    private TextView mShowView ;

    private GridView mHeadGridView ;

    private View mView ;

    private PopupWindow mPopupWindow ;
    private RelativeLayout mPopupview ;

    private int mDisplayWidth ;

    private int mDisplayHeight ;

    private Context mContext ;

    private int mItemWidth ;

    private int mItemSize ;

    private int mWidthCount ;

    public LecturePopView(Context context) {
        super(context);
        initView();
    }

    /**
     * Neither this nor the three-argument constructor calls initView, so the grid, the show view
     * and the column count stay unset until initView is called.
     */
    public LecturePopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public LecturePopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the column count computed in initView, or 0 if initView has not run.
     */
    public int getNumColumns(){
        return mItemSize;
    }

    public void initView(){
        mContext = getContext() ;
        mDisplayWidth = getResources().getDisplayMetrics().widthPixels;
        mDisplayHeight = getResources().getDisplayMetrics().heightPixels;
        // Free width for cells is the screen width minus the left margin and the button width, and
        // each cell needs its item width plus one gap. For example, 1080 − 30 − 150 = 900 px and
        // 200 + 25 = 225 px give 900 / 225 = 4 columns; integer division drops any leftover width.
        mWidthCount = mDisplayWidth - (int)mContext.getResources().getDimension(R.dimen.lecture_margin_left)
                    - (int)mContext.getResources().getDimension(R.dimen.lecture_button_width);
        mItemWidth = (int)mContext.getResources().getDimension(R.dimen.lecture_item_width)
                   + (int)mContext.getResources().getDimension(R.dimen.lecture_margin_gap);
        mItemSize = mWidthCount /mItemWidth ;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.HORIZONTAL);
        mView= ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.lecture_pop_view, this,false);
        mHeadGridView = mView.findViewById(R.id.header_view);
        mHeadGridView.setNumColumns(mItemSize);
        mShowView = (TextView)mView.findViewById(R.id.show_view);
        mHeadGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              VdsAgent.onItemClick(this, parent, view, position, id);
              StatisticsUtil.onItemClick(parent, view, position, id);
              ToastUtil.show(mContext,"头部点击"+position);
            }
        });
        mShowView.setOnClickListener(this);
        addView(mView);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        showPopWindow();
    }

    public void setContentData(LecturePopChildView childView){
        // A null child is ignored and the previous container stays. Each call builds a new
        // RelativeLayout around the child, and an existing popup picks it up the next time
        // showPopWindow runs. Both a chosen item and a tap outside the grid dismiss the popup.
        if (childView != null){
            childView.setOnGridItemClick(new LecturePopChildView.OnGridItemClick() {
                @Override
                public void onOtherAreaClick() {
                    hidePopWindow();
                }

                @Override
                public void onItemSelected(String str) {
                    ToastUtil.show(mContext,"pop 内容"+str);
                    hidePopWindow();
                }
            });
            mPopupview = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            mPopupview.addView(childView,layoutParams);
        }

    }


    public void setHeaderData(List<String> list) {
        // A null or empty list leaves the current adapter in place.
        if (Util.getCount(list)>0){
            if (mHeadGridView != null){
                mHeadGridView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, list));
            }

        }
    }

    private void hidePopWindow(){
        if (mPopupWindow != null){
            mPopupWindow.dismiss();
        }

    }

    private void showPopWindow(){
        // The popup is created once, sized to the whole display, not focusable and closed by
        // outside touches; later calls only swap in the current container.
        if (mPopupWindow == null){
            mPopupWindow = new PopupWindow(mPopupview ,mDisplayWidth,mDisplayHeight);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mPopupWindow.setFocusable(false);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }else {
            mPopupWindow.setContentView(mPopupview);
        }
        // The same tap toggles the popup: if it is showing it is dismissed, otherwise it is shown.
        if(mPopupWindow.isShowing()){
            hidePopWindow();
        }else {
            // From API 24 on, the popup is placed at the decor view's left edge, at the header's
            // bottom in window coordinates: a header whose top is at 200 px and whose height is
            // 120 px gives y = 320. If the context is not an Activity, the cast throws, the catch
            // only logs, and the popup stays hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    int[] location = new int[2];
                    mView.getLocationInWindow(location);
                    PopupWindow popupWindow = mPopupWindow;
                    View decorView = ((Activity) mContext).getWindow().getDecorView();
                    int y = location[1] + mView.getHeight();
                    popupWindow.showAtLocation(decorView, 0, 0, y);
                    // The VdsAgent call reports the same show to the tracking agent.
                    VdsAgent.showAtLocation(popupWindow, decorView, 0, 0, y);
                } catch (Throwable e) {
                    LogUtil.d("LecturePopView popupWindow show error");
                }
            } else {
                // Below API 24 the popup is anchored directly under the header as a drop-down.
                PopupWindow popupWindow = mPopupWindow;
                View anchor = mView;
                popupWindow.showAsDropDown(anchor, 0, 0);
                VdsAgent.showAsDropDown(popupWindow, anchor, 0, 0);
            }
        }
    }





}
