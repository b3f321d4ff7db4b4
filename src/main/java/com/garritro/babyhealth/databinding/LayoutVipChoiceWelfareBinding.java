/*
 * Binds the welfare layout by finding its one required child container and pairing it with the
 * root. inflate always inflates detached, attaches by hand when asked, then runs bind on the new
 * root, so a missing child stops construction with an exception that names the absent ID.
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
 * 封装 layout_vip_choice_welfare.xml 的 view 读取绑定。
 */
public final class LayoutVipChoiceWelfareBinding implements ViewBinding {
	@NonNull
	private final BaseLinearLayout root;

	@NonNull
	public final LinearLayout vipChoiceWelfareLayout;

	private LayoutVipChoiceWelfareBinding(@NonNull BaseLinearLayout rootView, @NonNull LinearLayout vipChoiceWelfareLayout) {
		this.root = rootView;
		this.vipChoiceWelfareLayout = vipChoiceWelfareLayout;
	}

	@Override
	@NonNull
	public BaseLinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static LayoutVipChoiceWelfareBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutVipChoiceWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the returned view as the layout's own root rather than the parent,
		// so bind searches from it; when attachToParent is true, parent must not be null.
		View root = inflater.inflate(R.layout.layout_vip_choice_welfare, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutVipChoiceWelfareBinding bind(@NonNull View rootView) {
		LinearLayout vipChoiceWelfareLayout = ViewBindings.findChildViewById(rootView, R.id.vip_choice_welfare_layout);
		if (vipChoiceWelfareLayout == null) {
			String missingId = rootView.getResources().getResourceName(R.id.vip_choice_welfare_layout);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// The cast needs the layout's root element to be a BaseLinearLayout, otherwise bind ends
		// in a ClassCastException after the lookup succeeded.
		return new LayoutVipChoiceWelfareBinding((BaseLinearLayout) rootView, vipChoiceWelfareLayout);
	}
}
