/*
 * Supplies list rows for MomBabyData items and picks one of three custom views from the type each
 * item carries. getItemViewType reads the item's own type. When no recycled view is given,
 * createItemView builds the view that matches that type. getContentView then passes the item, the
 * adapter and the checkable flag to the view so the view binds itself.
 */
package com.garritro.babyhealth.biz.pregnant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.api.motherchange.MomBabyData;
import com.garritro.babyhealth.biz.pregnant.widget.MomBabyQuestionView;
import com.garritro.babyhealth.biz.pregnant.widget.MonBabyBaseView;
import com.garritro.babyhealth.biz.pregnant.widget.MonBabyTitleView;
import com.garritro.babyhealth.biz.pregnant.widget.MotherBabyItemView;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;

//适配器，根据类型返回对应view
public class MotherChangeCheckAdapter extends BaseRefreshAdapter<MomBabyData> {

	public static final int TYPE_ITEM = 1;
	public static final int TYPE_QUESTION = 2;
	public static final int TYPE_TITLE = 3;

	/**
	 * The list expects type values from 0 up to this count minus one, so 4 covers types 1 to 3,
	 * and item types must stay in that range.
	 */
	public static final int TYPE_COUNT = 4;

	public boolean checkable;

	public MotherChangeCheckAdapter(Context context, boolean checkable) {
		super(context);
		this.checkable = checkable;
	}

	@Override
	public View getContentView(int position, View item, ViewGroup arg2) {
		MomBabyData am = getItem(position);
		int itemType = getItemViewType(position);
		// A recycled view already has the right class, because the list only passes back views
		// that were created for the same type.
		if (item == null) {
			item = createItemView(context, itemType);
		}
		// Rows with no item, and views that are not MonBabyBaseView, are returned without binding.
		if (null != am && item instanceof MonBabyBaseView) {
			MonBabyBaseView motherBaseView = (MonBabyBaseView) item;
			motherBaseView.setData(am);
			motherBaseView.bindAdapterData(this, checkable, am);
		}
		return item;
	}

	public static View createItemView(Context context, int itemType) {
		if (itemType == TYPE_ITEM) {
			return new MotherBabyItemView(context);
		} else if (itemType == TYPE_QUESTION) {
			return new MomBabyQuestionView(context);
		} else {
			// Any type other than 1 or 2 gives a title view, and that includes the fallback value
			// from the base class.
			return new MonBabyTitleView(context);
		}
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// 根据返回的数据判断类型
		int itemtype = super.getContentItemViewType(position);
		MomBabyData am = getItem(position);
		// The base class type is used only when the row has no item; otherwise the item's own type
		// wins.
		if (null != am) {
			itemtype = am.getType();
		}
		return itemtype;
	}

}
