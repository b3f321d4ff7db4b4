/*
 * Binds the VIP surprise header layout by collecting thirteen required children: entrance and tool
 * containers, goods titles and horizontal layouts, a free-goods container, a top mask, two
 * advertisement views and a tab strip. inflate inflates detached, attaches to the parent only when
 * asked, then binds. bind checks the IDs one by one and throws for the first that cannot be found,
 * so a binding exists only when all thirteen views do.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.home.widget.ScrollLinearLayoutManager;
import com.garritro.babyhealth.biz.vip.widget.VipZoneItemTitleView;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTabLayout;

/**
 * 封装 layout_vip_surprise_header.xml 的 view 读取绑定。
 */
public final class LayoutVipSurpriseHeaderBinding implements ViewBinding {
	/**
	 * Root of the inflated layout, returned by getRoot; bind casts the view passed in to this
	 * type.
	 */
	@NonNull
	private final BaseLinearLayout root;

	@NonNull
	public final RelativeLayout entrancesLayout;

	@NonNull
	public final LinearLayout goodsLayoutHeader;

	@NonNull
	public final VipZoneItemTitleView goodsLayoutTitle2Header;

	@NonNull
	public final VipZoneItemTitleView goodsLayoutTitleHeader;

	@NonNull
	public final ScrollLinearLayoutManager horizontalLayout2Header;

	@NonNull
	public final ScrollLinearLayoutManager horizontalLayoutHeader;

	/**
	 * Looked up under R.id.ll_free_goods, so the field name and the ID differ.
	 */
	@NonNull
	public final LinearLayout freeGoodsLayout;

	@NonNull
	public final View surpriseTopMask;

	@NonNull
	public final LinearLayout toolLayoutHeader;

	@NonNull
	public final AdvertisementView topBannerHeader;

	/**
	 * Looked up under R.id.vip_special_banner_container_header; the field name drops the header
	 * suffix of the ID.
	 */
	@NonNull
	public final LinearLayout vipSpecialBannerContainer;

	/**
	 * Looked up under R.id.vip_special_banner_header.
	 */
	@NonNull
	public final AdvertisementView vipSpecialBanner;

	/**
	 * Looked up under R.id.vip_surprise_strip_header.
	 */
	@NonNull
	public final BaseTabLayout vipSurpriseStrip;

	/**
	 * Parameters match the argument order in bind; several share a type, so swapping two would
	 * still compile but bind the wrong views.
	 */
	private LayoutVipSurpriseHeaderBinding(@NonNull BaseLinearLayout rootView, @NonNull RelativeLayout entrancesLayout,
			@NonNull LinearLayout goodsLayoutHeader, @NonNull VipZoneItemTitleView goodsLayoutTitle2Header,
			@NonNull VipZoneItemTitleView goodsLayoutTitleHeader,
			@NonNull ScrollLinearLayoutManager horizontalLayout2Header,
			@NonNull ScrollLinearLayoutManager horizontalLayoutHeader, @NonNull LinearLayout freeGoodsLayout,
			@NonNull View surpriseTopMask, @NonNull LinearLayout toolLayoutHeader,
			@NonNull AdvertisementView topBannerHeader, @NonNull LinearLayout vipSpecialBannerContainer,
			@NonNull AdvertisementView vipSpecialBanner, @NonNull BaseTabLayout vipSurpriseStrip) {
		this.root = rootView;
		this.entrancesLayout = entrancesLayout;
		this.goodsLayoutHeader = goodsLayoutHeader;
		this.goodsLayoutTitle2Header = goodsLayoutTitle2Header;
		this.goodsLayoutTitleHeader = goodsLayoutTitleHeader;
		this.horizontalLayout2Header = horizontalLayout2Header;
		this.horizontalLayoutHeader = horizontalLayoutHeader;
		this.freeGoodsLayout = freeGoodsLayout;
		this.surpriseTopMask = surpriseTopMask;
		this.toolLayoutHeader = toolLayoutHeader;
		this.topBannerHeader = topBannerHeader;
		this.vipSpecialBannerContainer = vipSpecialBannerContainer;
		this.vipSpecialBanner = vipSpecialBanner;
		this.vipSurpriseStrip = vipSurpriseStrip;
	}

	@Override
	@NonNull
	public BaseLinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static LayoutVipSurpriseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutVipSurpriseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// false keeps the returned view as the layout's own root; a true attachToParent needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.layout_vip_surprise_header, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutVipSurpriseHeaderBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block gives every failed lookup one exit: it records the ID and breaks to
		// the throw below, skipping the return.
		missingId: {
			// The order of the checks decides which ID is reported: if entrances_layout and
			// top_banner_header are both missing, only entrances_layout appears in the message.
			RelativeLayout entrancesLayout = ViewBindings.findChildViewById(rootView, R.id.entrances_layout);
			if (entrancesLayout == null) {
				id = R.id.entrances_layout;
				break missingId;
			}

			LinearLayout goodsLayoutHeader = ViewBindings.findChildViewById(rootView, R.id.goods_layout_header);
			if (goodsLayoutHeader == null) {
				id = R.id.goods_layout_header;
				break missingId;
			}

			VipZoneItemTitleView goodsLayoutTitle2Header = ViewBindings.findChildViewById(rootView, R.id.goods_layout_title2_header);
			if (goodsLayoutTitle2Header == null) {
				id = R.id.goods_layout_title2_header;
				break missingId;
			}

			VipZoneItemTitleView goodsLayoutTitleHeader = ViewBindings.findChildViewById(rootView, R.id.goods_layout_title_header);
			if (goodsLayoutTitleHeader == null) {
				id = R.id.goods_layout_title_header;
				break missingId;
			}

			ScrollLinearLayoutManager horizontalLayout2Header = ViewBindings.findChildViewById(rootView, R.id.horizontal_layout2_header);
			if (horizontalLayout2Header == null) {
				id = R.id.horizontal_layout2_header;
				break missingId;
			}

			ScrollLinearLayoutManager horizontalLayoutHeader = ViewBindings.findChildViewById(rootView, R.id.horizontal_layout_header);
			if (horizontalLayoutHeader == null) {
				id = R.id.horizontal_layout_header;
				break missingId;
			}

			LinearLayout freeGoodsLayout = ViewBindings.findChildViewById(rootView, R.id.ll_free_goods);
			if (freeGoodsLayout == null) {
				id = R.id.ll_free_goods;
				break missingId;
			}

			// Typed as a plain View, so a view of any class under this ID satisfies the lookup.
			View surpriseTopMask = ViewBindings.findChildViewById(rootView, R.id.surprise_top_mask);
			if (surpriseTopMask == null) {
				id = R.id.surprise_top_mask;
				break missingId;
			}

			LinearLayout toolLayoutHeader = ViewBindings.findChildViewById(rootView, R.id.tool_layout_header);
			if (toolLayoutHeader == null) {
				id = R.id.tool_layout_header;
				break missingId;
			}

			AdvertisementView topBannerHeader = ViewBindings.findChildViewById(rootView, R.id.top_banner_header);
			if (topBannerHeader == null) {
				id = R.id.top_banner_header;
				break missingId;
			}

			LinearLayout vipSpecialBannerContainer = ViewBindings.findChildViewById(rootView, R.id.vip_special_banner_container_header);
			if (vipSpecialBannerContainer == null) {
				id = R.id.vip_special_banner_container_header;
				break missingId;
			}

			AdvertisementView vipSpecialBanner = ViewBindings.findChildViewById(rootView, R.id.vip_special_banner_header);
			if (vipSpecialBanner == null) {
				id = R.id.vip_special_banner_header;
				break missingId;
			}

			BaseTabLayout vipSurpriseStrip = ViewBindings.findChildViewById(rootView, R.id.vip_surprise_strip_header);
			if (vipSurpriseStrip == null) {
				id = R.id.vip_surprise_strip_header;
				break missingId;
			}

			// The cast needs the layout root to be a BaseLinearLayout; any other root type throws
			// ClassCastException here even after all thirteen lookups succeeded.
			return new LayoutVipSurpriseHeaderBinding((BaseLinearLayout) rootView, entrancesLayout, goodsLayoutHeader,
					goodsLayoutTitle2Header, goodsLayoutTitleHeader, horizontalLayout2Header, horizontalLayoutHeader,
					freeGoodsLayout, surpriseTopMask, toolLayoutHeader, topBannerHeader, vipSpecialBannerContainer,
					vipSpecialBanner, vipSurpriseStrip);
		}
		// getResourceName yields the ID's package-qualified name for the message, such as one
		// ending in :id/surprise_top_mask.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
