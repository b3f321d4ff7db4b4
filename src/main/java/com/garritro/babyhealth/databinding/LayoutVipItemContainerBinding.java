/*
 * Binds the VIP item container layout by checking four required children in a fixed order and
 * failing on the first that is absent. The title child is an included layout, so its view is
 * handed to that layout's binding, and the nested binding is stored instead of the raw view.
 * inflate inflates detached, attaches if asked, then binds.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLinearLayout;

/**
 * 封装 layout_vip_item_container.xml 的 view 读取绑定。
 */
public final class LayoutVipItemContainerBinding implements ViewBinding {
	@NonNull
	private final BaseLinearLayout root;

	@NonNull
	public final LinearLayout itemBody;

	@NonNull
	public final LinearLayout itemBody2;

	/**
	 * Holds the binding of the included title layout, not the View found under its ID.
	 */
	@NonNull
	public final LayoutItemVipzoneTitleBinding layoutItemVipzoneTitle;

	/**
	 * Found among the root's children, so it is a different view from root even though both are
	 * BaseLinearLayout.
	 */
	@NonNull
	public final BaseLinearLayout rootVipChoiceness;

	private LayoutVipItemContainerBinding(@NonNull BaseLinearLayout rootView, @NonNull LinearLayout itemBody,
			@NonNull LinearLayout itemBody2, @NonNull LayoutItemVipzoneTitleBinding layoutItemVipzoneTitle,
			@NonNull BaseLinearLayout rootVipChoiceness) {
		this.root = rootView;
		this.itemBody = itemBody;
		this.itemBody2 = itemBody2;
		this.layoutItemVipzoneTitle = layoutItemVipzoneTitle;
		this.rootVipChoiceness = rootVipChoiceness;
	}

	@Override
	@NonNull
	public BaseLinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static LayoutVipItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutVipItemContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.layout_vip_item_container, parent, false);
		// Reached only when asked to attach, and then parent must be non-null.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutVipItemContainerBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in this order and the first missing one wins: if both item_body2 and
		// root_vip_choiceness are absent, the exception names item_body2.
		missingId: {
			LinearLayout itemBody = ViewBindings.findChildViewById(rootView, R.id.item_body);
			if (itemBody == null) {
				id = R.id.item_body;
				break missingId;
			}

			LinearLayout itemBody2 = ViewBindings.findChildViewById(rootView, R.id.item_body2);
			if (itemBody2 == null) {
				id = R.id.item_body2;
				break missingId;
			}

			View layoutItemVipzoneTitle = ViewBindings.findChildViewById(rootView, R.id.layout_item_vipzone_title);
			if (layoutItemVipzoneTitle == null) {
				id = R.id.layout_item_vipzone_title;
				break missingId;
			}
			// Runs only after the null check, so the nested bind always receives a non-null view.
			LayoutItemVipzoneTitleBinding binding_layoutItemVipzoneTitle = LayoutItemVipzoneTitleBinding.bind(layoutItemVipzoneTitle);

			BaseLinearLayout rootVipChoiceness = ViewBindings.findChildViewById(rootView, R.id.root_vip_choiceness);
			if (rootVipChoiceness == null) {
				id = R.id.root_vip_choiceness;
				break missingId;
			}

			// The cast needs the layout root to be a BaseLinearLayout.
			return new LayoutVipItemContainerBinding((BaseLinearLayout) rootView, itemBody, itemBody2,
					binding_layoutItemVipzoneTitle, rootVipChoiceness);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
