/*
 * Inflates one listlike_view_item row per label and adds each as a child of this layout, with
 * every row clickable through one shared listener and tagged so that listener can tell the rows
 * apart. One init reads the labels from a string array resource and can show icons, while the
 * other takes the labels directly and can hide all sub-info texts. Both fill mUpdateTextViews with
 * each row's sub-info view, pick one as mUpdateTextView when this layout's tag holds an Integer
 * row index, and draw dividers so only the first row has a top line. Neither init removes existing
 * children, so each call appends a new set of rows.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;

/**
 * 重新封装list 点击的view 布局元素
 */
public  class ListLinearLayout extends BaseLinearLayout  {
	
	/**
	 * Left inset in dp for the short divider lines, scaled to pixels in the attribute constructor.
	 */
	private static final int DEFAULT_MARGIN = 10;
	private static final int LINE_HEIGHT = 1;
	
    private LinearLayout.LayoutParams mHorizontalParams;
    private int mLineMargin;
    private View mLine_top;
    private View mLine_bottom;
    private TextView mUpdateTextView = null;// 需要数据更新的view
    private BaseTextView[] mUpdateTextViews = null;//需要数据更新的 view 数组
    
	public ListLinearLayout(Context context) {
		super(context);
	}
	
	public ListLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHorizontalParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LINE_HEIGHT);
        // e.g. a density of 2.0 gives 10 × 2.0 = 20 px; a layout built with the one-argument
        // constructor keeps mLineMargin at 0.
        mLineMargin = (int) (DEFAULT_MARGIN * this.getResources()
                .getDisplayMetrics().density);
	}

	/**
	 * Works on mLine_bottom, which init points at the current row's bottom line just before
	 * calling this, so it must run inside the loop after that assignment. The cast requires the
	 * line's parent in the row layout to be a LinearLayout.
	 */
	private void drawShortHorizontalLine() {
		final LinearLayout.LayoutParams rllp = (LinearLayout.LayoutParams) mLine_bottom
				.getLayoutParams();
		rllp.setMargins(mLineMargin, 0, 0, 0);
		mLine_bottom.setLayoutParams(rllp);
		mLine_bottom.setBackgroundResource(R.color.c7);
		mLine_bottom.setVisibility(View.VISIBLE);
		VdsAgent.onSetViewVisibility(mLine_bottom, View.VISIBLE);
	}
	
	/**
	 * Null until an init call meets a row whose index equals this layout's Integer tag.
	 */
	public TextView getUpdaTextView() {
		return mUpdateTextView;
	}
	
	public BaseTextView[] getUpdateTextViews() {
		return mUpdateTextViews;
	}
	
	/**
	 * 隐藏指定位置条目的指示图标
	 */
	public void hideIndicator(int pos){
		// Positions at or past the child count are ignored; a negative pos makes getChildAt return
		// null, which the next check skips.
		if(pos<getChildCount())
		{
			View itemView = getChildAt(pos);
			if(itemView!=null){
				View indicatorImageView = itemView.findViewById(R.id.indicator);
				if(indicatorImageView!=null){
					// INVISIBLE rather than GONE, so the icon keeps its space in the row's layout.
					indicatorImageView.setVisibility(View.INVISIBLE);
					VdsAgent.onSetViewVisibility(indicatorImageView, View.INVISIBLE);
				}
			}
		}
	}
	
	//show images and subinfo
	public void init(int[] icons,int arrayId,String subInfo[],View.OnClickListener onClickListener) {
		
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		String[] array = getResources().getStringArray(arrayId);
		// One slot per label, replacing any array from an earlier init; when icons is given, it
		// must be at least this long because icons[i] is read for every row.
		mUpdateTextViews = new BaseTextView[array.length];
		for (int i = 0; i < array.length; i++) {
		    View itemContentView = layoutInflater.inflate(R.layout.listlike_view_item,
		    		null);
		    mLine_top = itemContentView.findViewById(R.id.line_top);
		    mLine_bottom = itemContentView.findViewById(R.id.line_bottom);
			itemContentView.setClickable(true);
			itemContentView.setOnClickListener(onClickListener);
			// The tag is the array resource id, the platform path separator and the row index,
			// e.g. the id followed by /2 for row 2 on Android, where the separator is a slash.
			itemContentView.setTag(new StringBuilder().append(arrayId).append(File.separator).append(i).toString());
		    TextView t = ((TextView) itemContentView.findViewById(R.id.name));
		    t.setText(array[i]);
			if(icons!=null&&icons[i]!=0){//需要图片显示
				View iconView = itemContentView.findViewById(R.id.icon);
				iconView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(iconView, View.VISIBLE);
				ImageView iconimage = ((ImageView) itemContentView.findViewById(R.id.icon));

				iconimage.setImageResource(icons[i]);
				//edit_recipesadd 单独调整图标和文字的左边距
				if(arrayId == R.array.edit_recipesadd){
					// Margins of 10 and 4 dp are scaled by density, and are set only when the icon
					// has params; the name text's params must then be RelativeLayout params as
					// well.
					RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) iconimage.getLayoutParams();
					if(lp1!=null){
						lp1.leftMargin = (int) (10 * this.getResources().getDisplayMetrics().density);
						RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) t.getLayoutParams();
						lp2.leftMargin =  (int) (4 * this.getResources().getDisplayMetrics().density);
					}
				}
			}
			mUpdateTextViews[i] = ((BaseTextView) itemContentView.findViewById(R.id.subinfor));
            // When set, this layout's tag must be an Integer or the cast throws; the row at that
            // index supplies mUpdateTextView.
            if (getTag() != null  &&  i==(Integer)getTag()) {// 需要数据更新的view
                mUpdateTextView = mUpdateTextViews[i];
            }
            if(arrayId == R.array.edit_recipesadd){//隐藏指示图标
            	ImageView itemImg = (ImageView)itemContentView.findViewById(R.id.indicator);
            	// Zero width plus INVISIBLE leaves only the 10 dp right margin where the indicator
            	// was.
            	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) itemImg.getLayoutParams();
            	lp.rightMargin = (int) (10 * this.getResources().getDisplayMetrics().density);
            	lp.width = 0;
            	itemImg.setVisibility(View.INVISIBLE);
            }

			// Sub-info is shown only for rows with a non-empty entry; subInfo may be shorter than
			// the labels, and rows past its end keep the layout's default state.
			if(subInfo!=null&&i<subInfo.length&&!TextUtils.isEmpty(subInfo[i])){
				mUpdateTextViews[i].setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(mUpdateTextViews[i], View.VISIBLE);
				mUpdateTextViews[i].setText(subInfo[i]);
			}

		    if (i == 0) {
		        mLine_top.setVisibility(View.VISIBLE);
		        VdsAgent.onSetViewVisibility(mLine_top, View.VISIBLE);
		    } else {
		    	mLine_top.setVisibility(View.GONE);
		    	VdsAgent.onSetViewVisibility(mLine_top, View.GONE);
		    }
			// For the edit_recipesadd array even the last row gets the inset short line, while any
			// other array ends with the last row's bottom line shown as its layout defines it;
			// e.g. with three labels, rows 0 and 1 get short lines.
			if(i==array.length-1 &&arrayId!=R.array.edit_recipesadd){//最后一条
				mLine_bottom.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(mLine_bottom, View.VISIBLE);
			}else{
				drawShortHorizontalLine();
			}
			addView(itemContentView);
		}
	}
	
	//根据上层传过来的数据填充该view
	public void init(int imgIndex, String array[], String subInfo[], boolean isVisible, View.OnClickListener onClickListener) {
		// Same row building as the first init but with labels from the caller and no icons; the
		// tag is imgIndex, a comma and the row index, e.g. imgIndex 3 and row 1 give 3,1.
		mUpdateTextViews = new BaseTextView[array.length];
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		for (int i = 0; i < array.length; i++) {
			View itemContentView = layoutInflater.inflate(R.layout.listlike_view_item,
					null);
			mLine_top = itemContentView.findViewById(R.id.line_top);
			mLine_bottom = itemContentView.findViewById(R.id.line_bottom);
			itemContentView.setClickable(true);
			itemContentView.setOnClickListener(onClickListener);
			itemContentView.setTag(new StringBuilder().append(imgIndex)
                    .append(",").append(i).toString());
		    ((TextView) itemContentView.findViewById(R.id.name))
		    	.setText(array[i]);
			mUpdateTextViews[i] = ((BaseTextView) itemContentView.findViewById(R.id.subinfor));
			if (getTag() != null  &&  i==(Integer)getTag()) {// 需要数据更新的view
                mUpdateTextView = mUpdateTextViews[i];
            }

			if(subInfo!=null&&i<subInfo.length&&!TextUtils.isEmpty(subInfo[i])){
				mUpdateTextViews[i].setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(mUpdateTextViews[i], View.VISIBLE);
				mUpdateTextViews[i].setText(subInfo[i]);
			}

			// Runs after the sub-info text is set, so a false isVisible hides every row's sub-info
			// while keeping its space, whatever subInfo holds.
			if(!isVisible){
				mUpdateTextViews[i].setVisibility(View.INVISIBLE);
				VdsAgent.onSetViewVisibility(mUpdateTextViews[i], View.INVISIBLE);
			}
		    //画横线
			if (i == 0) {
		        mLine_top.setVisibility(View.VISIBLE);
		        VdsAgent.onSetViewVisibility(mLine_top, View.VISIBLE);
		    } else {
		    	mLine_top.setVisibility(View.GONE);
		    	VdsAgent.onSetViewVisibility(mLine_top, View.GONE);
		    }
			// Unlike the first init, the last row here always shows its own bottom line, with no
			// array exception.
			if (i == array.length - 1) {//最后一条
				mLine_bottom.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(mLine_bottom, View.VISIBLE);
			} else {
				drawShortHorizontalLine();
			}
			addView(itemContentView);
		}
	}
}
