/*
 * Shows mall recommendation entries as rows, each drawn as either a goods row or a "no data"
 * placeholder row according to the entry's own type value. getItemViewType reads that type from
 * the entry. getView then inflates or reuses the holder for that type and binds either the entry's
 * goods list or the placeholder's image, notice and solution text. A tap on the placeholder's
 * solution action goes through notifyRefresh to whichever RefreshListener was set last.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.GetMallRecommend;
import com.garritro.lib.ui.view.RefreshView2;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 签到页商品适配器
 */
public class GoodsAdapter extends BaseAdapter {

	/**
	 * 	商品类型
	 */
	public static final int TYPE_GOODS = 0;
	/**
	 * 	暂无数据类型
	 */
	public static final int TYPE_NO_DATA = 1;
	/**
	 * 	类型数量
	 */
	public static final int VIEW_TYPE_COUNT = 2;


	private Context context;
	/**
	 * Stored as given, so binding always reads the caller's current list contents.
	 */
	private List<GetMallRecommend.MallRecommendResponse> goodsList;

	public GoodsAdapter(Context context, List<GetMallRecommend.MallRecommendResponse> goodsList) {
		this.context = context;
		this.goodsList = goodsList;
	}

	@Override
	public int getCount() {
		return Util.getCount(goodsList);
	}

	@Override
	public Object getItem(int position) {
		// getView reads goodsList directly, so nothing here relies on getItem.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// Gives two recycling pools, one per holder kind, so a recycled row is only ever handed
		// back to rows of the same type.
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		GetMallRecommend.MallRecommendResponse recommend = goodsList.get(position);
		// A null entry counts as a goods row; for example, a null at position 3 yields TYPE_GOODS,
		// and getView then hides that row's goods view.
		return recommend != null ? recommend.getType() : TYPE_GOODS;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		ViewHolder viewHolder = null;//商品
		ViewHolder1 viewHolder1 = null; //无数据

		if (convertView == null) {
			// Any type other than TYPE_GOODS takes the placeholder branch, both here and when
			// binding.
			if (type == TYPE_GOODS) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.sign_goods_item_layout, parent, false);
				viewHolder.goodsItemView = (SignGoodsItemView) convertView.findViewById(R.id.item_view); 
				convertView.setTag(viewHolder);
			} else {
				viewHolder1 = new ViewHolder1();
				convertView = LayoutInflater.from(context).inflate(R.layout.sign_goods_no_data_item_layout, parent, false);
				viewHolder1.noDataView = (RefreshView2) convertView.findViewById(R.id.sign_goods_no_data_view); //暂无数据
				convertView.setTag(viewHolder1);
			}
		} else {
			if (type == TYPE_GOODS) {
				// The recycled view comes from the pool for this same view type, so its tag holds
				// the matching holder kind.
				viewHolder = (ViewHolder) convertView.getTag();
			} else {
				viewHolder1 = (ViewHolder1) convertView.getTag();
			}
		}

		GetMallRecommend.MallRecommendResponse info = goodsList.get(position);
		if (type == TYPE_GOODS) {
			// The goods view is shown only for a non-null entry whose goods list passes
			// Util.getCountGreaterThanZero; otherwise it is hidden, so a recycled row cannot show
			// stale goods.
			if (info != null && Util.getCountGreaterThanZero(info.getGoodsInfoList())) {
				viewHolder.goodsItemView.setData(info.getGoodsInfoList());
				viewHolder.goodsItemView.setVisibility(View.VISIBLE);
				// Each visibility change is mirrored to the GrowingIO agent so its view tracking
				// stays in step.
				VdsAgent.onSetViewVisibility(viewHolder.goodsItemView, View.VISIBLE);
			} else {
				viewHolder.goodsItemView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(viewHolder.goodsItemView, View.GONE);
			}
		} else {
			if (info != null) {
				viewHolder1.noDataView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(viewHolder1.noDataView, View.VISIBLE);
				// The listener is set again on every bind because the placeholder view may be
				// recycled from another position.
				viewHolder1.noDataView.setSolutionClickListener(() -> notifyRefresh());
				viewHolder1.noDataView.setViewContent(info.getShowImg(),  info.getNotice(), info.getSolution());
				viewHolder1.noDataView.setRefreshable(false);
				viewHolder1.noDataView.updateVisibility(true);
			} else {
				viewHolder1.noDataView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(viewHolder1.noDataView, View.GONE);
			}
		}
		return convertView;
	}

	private RefreshListener refreshListener;

	/**
	 * With no listener set, a solution tap does nothing.
	 */
	private void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.onSolutionClick();
		}
	}

	public void setRefreshListener(RefreshListener searchRefreshListener) {
		this.refreshListener = searchRefreshListener;
	}

	public interface RefreshListener {
		void onSolutionClick();
	}

	/**
	 *  商品
	 */
	static class ViewHolder {
		SignGoodsItemView goodsItemView;
	}

	/**
	 * 暂无数据
	 */
	static class ViewHolder1 {
		RefreshView2 noDataView;
	}

}
