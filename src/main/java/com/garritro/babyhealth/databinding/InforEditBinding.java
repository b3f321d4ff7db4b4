/*
 * Wraps the infor_edit layout, whose root is a LinearLayout, so its required children can be
 * reached as typed public final fields. inflate builds the tree and can attach it, and bind finds
 * each child by id before it calls the private constructor. A missing child makes bind throw with
 * that child's resource name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.ListLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;

/**
 * A view binding object for infor_edit.xml layout file.
 */
public final class InforEditBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final FrameLayout editDatePicker;

	@NonNull
	public final CircleImageView headImage;

	/**
	 * nickname and other share the ListLinearLayout type but come from separate ids, so they hold
	 * different views.
	 */
	@NonNull
	public final ListLinearLayout nickname;

	@NonNull
	public final ListLinearLayout other;

	private InforEditBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout editDatePicker,
			@NonNull CircleImageView headImage, @NonNull ListLinearLayout nickname,
			@NonNull ListLinearLayout other) {
		this.rootView = rootView;
		this.editDatePicker = editDatePicker;
		this.headImage = headImage;
		this.nickname = nickname;
		this.other = other;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static InforEditBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static InforEditBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout root is returned because attachToRoot is false; attaching it afterwards needs
		// a non-null parent.
		View root = inflater.inflate(R.layout.infor_edit, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static InforEditBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; its id is reported below.
		int id;
		// A break from this block leaves id at the lookup that failed; for example, with
		// head_image absent, edit_date_picker is found and the error names head_image.
		missingId: {
			id = R.id.edit_date_picker;
			FrameLayout editDatePicker = ViewBindings.findChildViewById(rootView, id);
			if (editDatePicker == null) {
				break missingId;
			}

			id = R.id.head_image;
			CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
			if (headImage == null) {
				break missingId;
			}

			id = R.id.nickname;
			ListLinearLayout nickname = ViewBindings.findChildViewById(rootView, id);
			if (nickname == null) {
				break missingId;
			}

			id = R.id.other;
			ListLinearLayout other = ViewBindings.findChildViewById(rootView, id);
			if (other == null) {
				break missingId;
			}

			return new InforEditBinding((LinearLayout) rootView, editDatePicker, headImage,
					nickname, other);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
