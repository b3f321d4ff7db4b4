/*
 * Popup content made of a grid of strings and a separate area outside it. A tapped cell passes its
 * string to the OnGridItemClick callback, and a tap on the outside area calls onOtherAreaClick,
 * which LecturePopView uses to dismiss its popup. Only the three-argument constructor builds the
 * content: it stores the column count and the list, inflates the layout, then attaches the
 * adapter.
 */
package com.garritro.babyhealth.biz.lecture.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class LecturePopChildView extends LinearLayout {

    private GridView mLectureGridView;
    private View mOtherAreaView ;
    private OnGridItemClick onGridItemClick ;

    private List<String> mList ;
    private int mNumColumns;
    /**
     * This constructor sets only this container's width and vertical stacking and does not inflate
     * the grid, so a view made with it alone stays empty.
     */
    public LecturePopChildView(Context context){
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.VERTICAL);
    }

   private void initView(){
       View view = LayoutInflater.from(getContext()).inflate(R.layout.lecture_pop_child_view,null);
        mLectureGridView = view.findViewById(R.id.lecture_grid_view);
        mLectureGridView.setNumColumns(mNumColumns);
        mOtherAreaView = view.findViewById(R.id.other_area_view) ;
        mLectureGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                StatisticsUtil.onItemClick(parent, view, position, id);
                // Position indexes mList, which is the same list handed to the adapter, so the
                // tapped cell and the string match; nothing is sent while the list is null or
                // empty.
                if(onGridItemClick != null && Util.getCount(mList)>0){
                    onGridItemClick.onItemSelected(mList.get(position));
                }
            }
        });

        mOtherAreaView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (onGridItemClick != null ){
                    onGridItemClick.onOtherAreaClick();
                }
            }
        });

        addView(view);
    }


    /**
     * A null or empty list is ignored and the grid gets no adapter; the adapter is set only when
     * initView has already created the grid.
     */
    private void setPopData(List<String> list){
        if (Util.getCount(list)>0){
            mList = list ;
            if (mLectureGridView != null){
                mLectureGridView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mList));
            }

        }
    }

    public void setOnGridItemClick(OnGridItemClick onGridItemClick){
        this.onGridItemClick = onGridItemClick ;

    }

   public LecturePopChildView(Context context,List<String> list,int numCloumns){
      this(context);
      // mNumColumns must be stored before initView reads it, and initView must create the grid
      // before setPopData can attach the adapter.
      mNumColumns = numCloumns;
      mList = list ;
       initView();
      setPopData(mList);
   }




    public interface OnGridItemClick{
        void onOtherAreaClick();
        void onItemSelected(String str);
    }

}
