/*
 * Shows a two-level list of things to buy before delivery. Each group is a category with a name,
 * and each child is an item with two star ratings, a count and three status buttons. getChild and
 * getChildrenCount read the group object's child list and return null or 0 when the group or the
 * list is missing. Tapping a status button sends a CheckGoods request for that item. On success
 * the item's count and status change in place, a broadcast announces the change and the list
 * redraws to show the new selection. The showGroups flag shows or hides group headers and also
 * decides where child dividers appear.
 */
package com.garritro.babyhealth.biz.pregnant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bwaitforbuygoodsuser.CheckGoods;
import com.garritro.babyhealth.api.bwaitforbuygoodsuser.GetWaitForBuy;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.adapter.BaseExpandableListAdapter;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PredeliveryPackageAdapter extends BaseExpandableListAdapter<GetWaitForBuy.PredeliveryPackageTypeInfo> {
	/**
	 * When false, every group header collapses to nothing and the children read as one flat list.
	 */
	private boolean showGroups;

	public PredeliveryPackageAdapter(Context context, boolean showGroups) {
		super(context);
		this.showGroups = showGroups;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		GetWaitForBuy.PredeliveryPackageTypeInfo predeliveryPackageTypeInfo = (GetWaitForBuy.PredeliveryPackageTypeInfo) getGroup(groupPosition);

		// Guards against a missing group, a null list and an out-of-range index, so callers get
		// null instead of an exception.
		if (predeliveryPackageTypeInfo != null && predeliveryPackageTypeInfo.getGoodInfoList() != null && childPosition < predeliveryPackageTypeInfo.getGoodInfoList().size()) {
			return predeliveryPackageTypeInfo.getGoodInfoList().get(childPosition);
		}

		return null;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		GetWaitForBuy.PredeliveryPackageTypeInfo predeliveryPackageTypeInfo = (GetWaitForBuy.PredeliveryPackageTypeInfo) getGroup(groupPosition);

		// Util.getCount supplies the list size, and a missing group counts as 0 children.
		return predeliveryPackageTypeInfo == null ? 0 : Util.getCount(predeliveryPackageTypeInfo.getGoodInfoList());
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		final GroupHolder holder;

		// Inflates only for a new view and keeps the subviews in a holder stored as the tag, so a
		// recycled view skips the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.predelivery_package_group_item, null);
			holder = new GroupHolder();

			holder.marginView = convertView.findViewById(R.id.predelivery_package_group_item_marginview);
			holder.type = (TextView) convertView.findViewById(R.id.predelivery_package_group_item_type);
			holder.divider = convertView.findViewById(R.id.predelivery_package_group_item_divider);

			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}

		// Every branch sets the visibility of all three views, because a recycled header may still
		// carry the state of another group. Each setVisibility is paired with a VdsAgent call that
		// reports the same change to the GrowingIO analytics SDK.
		if (showGroups) {
			// The first group gets no top margin so the list starts flush, while later groups keep
			// a gap from the group above.
			if (groupPosition == 0) {
				holder.marginView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.marginView, View.GONE);
			} else {
				holder.marginView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.marginView, View.VISIBLE);
			}

			holder.type.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.type, View.VISIBLE);
			holder.divider.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(holder.divider, View.VISIBLE);

			GetWaitForBuy.PredeliveryPackageTypeInfo predeliveryPackageTypeInfo = (GetWaitForBuy.PredeliveryPackageTypeInfo) getGroup(groupPosition);

			if (predeliveryPackageTypeInfo != null) {
				holder.type.setText(predeliveryPackageTypeInfo.getTypeName());
			}
		} else {
			// With headers hidden, the margin, the name and the divider all become GONE, so the
			// header takes no space.
			holder.marginView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.marginView, View.GONE);
			holder.type.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.type, View.GONE);
			holder.divider.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(holder.divider, View.GONE);
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final ChildHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.predelivery_package_child_item, null);
			holder = new ChildHolder();

			holder.divider = convertView.findViewById(R.id.predelivery_package_child_item_divider);
			holder.name = (TextView) convertView.findViewById(R.id.predelivery_package_child_item_name);
			holder.count = (TextView) convertView.findViewById(R.id.predelivery_package_child_item_count);
			holder.importantRating = (RatingBar) convertView.findViewById(R.id.predelivery_package_child_item_important_rating);
			holder.urgencyRating = (RatingBar) convertView.findViewById(R.id.predelivery_package_child_item_urgency_rating);
			holder.must = convertView.findViewById(R.id.predelivery_package_child_item_must);
			holder.willBuy = convertView.findViewById(R.id.predelivery_package_child_item_will_buy);
			holder.notNeed = convertView.findViewById(R.id.predelivery_package_child_item_not_need);
			holder.have = convertView.findViewById(R.id.predelivery_package_child_item_have);

			convertView.setTag(holder);
		} else {
			holder = (ChildHolder) convertView.getTag();
		}
		// Indicator mode makes the ratings display-only, so the user cannot change the stars.
		holder.importantRating.setIsIndicator(true);
		holder.urgencyRating.setIsIndicator(true);
		GetWaitForBuy.PredeliveryPackageItemInfo predeliveryPackageItemInfo = (GetWaitForBuy.PredeliveryPackageItemInfo) getChild(groupPosition, childPosition);

		if (predeliveryPackageItemInfo != null) {

			// The first child of a group hides its divider when headers are shown, because the
			// header already has one. It also hides it for the very first child of the flat list.
			// For example, with showGroups false, child 0 of group 2 shows a divider that
			// separates it from the last child of group 1. Every other child shows a divider.
			if (childPosition == 0) {
				if (showGroups) {
					holder.divider.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(holder.divider, View.GONE);
				} else if (groupPosition == 0) {
					holder.divider.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(holder.divider, View.GONE);
				} else {
					holder.divider.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(holder.divider, View.VISIBLE);
				}
			} else {
				holder.divider.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.divider, View.VISIBLE);
			}

			// Shows the item's store number followed by a fixed text suffix.
			holder.count.setText(predeliveryPackageItemInfo.getStoreNumber() + "\u4f4d\u51c6\u5988\u5988\u5df2\u56e4");
			// Listeners are rebuilt on each bind so that a recycled row acts on its current item.
			// The codes 1, 2 and 3 are the check types sent to the server and match the
			// checkStatus values tested below.
			holder.willBuy.setOnClickListener(new ButtonOnClickListener(predeliveryPackageItemInfo, 1));
			holder.notNeed.setOnClickListener(new ButtonOnClickListener(predeliveryPackageItemInfo, 2));
			holder.have.setOnClickListener(new ButtonOnClickListener(predeliveryPackageItemInfo, 3));

			// Exactly one button is selected when checkStatus is 1, 2 or 3, and any other value
			// leaves all three unselected.
			if (1 == predeliveryPackageItemInfo.getCheckStatus()) {
				holder.willBuy.setSelected(true);
			} else {
				holder.willBuy.setSelected(false);
			}

			if (2 == predeliveryPackageItemInfo.getCheckStatus()) {
				holder.notNeed.setSelected(true);
			} else {
				holder.notNeed.setSelected(false);
			}

			if (3 == predeliveryPackageItemInfo.getCheckStatus()) {
				holder.have.setSelected(true);
			} else {
				holder.have.setSelected(false);
			}

			holder.name.setText(predeliveryPackageItemInfo.getName());
			holder.importantRating.setRating(predeliveryPackageItemInfo.getImportantStar());
			holder.urgencyRating.setRating(predeliveryPackageItemInfo.getPresureStar());

			// The must marker shows only for items where isMustToHospital is true.
			if (predeliveryPackageItemInfo.isMustToHospital()) {
				holder.must.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(holder.must, View.VISIBLE);
			} else {
				holder.must.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(holder.must, View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * Sends one status choice for one item; each instance holds its item and the code it sends.
	 */
	class ButtonOnClickListener implements View.OnClickListener {
		private GetWaitForBuy.PredeliveryPackageItemInfo item;
		private int checkType;

		public ButtonOnClickListener(GetWaitForBuy.PredeliveryPackageItemInfo setitem, int checkType) {
			this.item = setitem;
			this.checkType = checkType;
		}

		@Override
		@Instrumented
		public void onClick(View v) {
			VdsAgent.onClick(this, v);
			StatisticsUtil.onClick(v);
			// Returns without any request when Util.needLogin reports true.
			if (Util.needLogin(context)) {
				return;
			}

			if (item != null) {
				// The request carries the item id, the chosen code and the item's type, and
				// replies arrive through the listener below.
				new CheckGoods(item.getId(), checkType, item.getType()).request(context, new APIBase.ResponseListener<CheckGoods.CheckGoodsResponseData>() {
					@Override
					public void onSuccess(CheckGoods.CheckGoodsResponseData data, String url, String cacheKey, String msg, boolean isSuccess) {
						// A false success flag, missing data or missing inner data shows the
						// server message as a toast and leaves the item unchanged.
						if (!isSuccess || data == null || data.getData() == null) {
							ToastUtil.show(context, msg);
						} else {
							// Updates the shared item object in place, then broadcasts so that
							// listeners elsewhere can react, and redraws this list so the
							// selection moves.
							item.setStoreNumber(data.getStoreNumber());
							item.setCheckStatus(data.getData().getStatus());
							BroadcastUtil.sendPredeliveryPackageItemChangeStatus(context);
							notifyDataSetChanged();
						}
					}

					@Override
					public void onFailure(int errorCode, String errorMsg) {
						ToastUtil.show(context, errorMsg);
					}

					@Override
					public void onFailureWithException(String exceptionMsg, Exception e) {
						// Here this is the anonymous response listener, not the adapter.
						ResponseErrorNotifier.notifyError(this, exceptionMsg, e);
					}
				});
			}
		}
	}

	/**
	 * Holds a header's subviews so they can be reused.
	 */
	static class GroupHolder {
		View marginView;
		TextView type;
		View divider;
	}

	/**
	 * Holds a child row's subviews so binding does not search the layout each time.
	 */
	static class ChildHolder {
		View divider;
		TextView name;
		TextView count;
		RatingBar importantRating;
		RatingBar urgencyRating;
		View must;
		View willBuy;
		View notNeed;
		View have;
	}
}
