/*
 * Wraps the image_video_switch_view layout, whose root is a RelativeLayout, in a holder whose
 * public final fields reference its required children. inflate creates the tree and can attach it,
 * and bind finds each child by id before it calls the private constructor. The fields never change
 * after construction, and a layout missing any of these ids makes bind throw instead.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.video.widget.ImageSwitchView;
import com.garritro.babyhealth.biz.video.widget.VideoSwitchView;

/**
 * A view binding object for image_video_switch_view.xml layout file.
 */
public final class ImageVideoSwitchViewBinding implements ViewBinding {

	/**
	 * Exposed only through getRoot, whose return type is narrowed to RelativeLayout.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView ageInfo;

	@NonNull
	public final TextView dateInfo;

	@NonNull
	public final ImageSwitchView imageSwitchView;

	@NonNull
	public final ProgressBar progressIndicator;

	@NonNull
	public final VideoSwitchView videoSwitchView;

	private ImageVideoSwitchViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageInfo,
			@NonNull TextView dateInfo, @NonNull ImageSwitchView imageSwitchView,
			@NonNull ProgressBar progressIndicator, @NonNull VideoSwitchView videoSwitchView) {
		this.rootView = rootView;
		this.ageInfo = ageInfo;
		this.dateInfo = dateInfo;
		this.imageSwitchView = imageSwitchView;
		this.progressIndicator = progressIndicator;
		this.videoSwitchView = videoSwitchView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ImageVideoSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ImageVideoSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so the returned view is the layout root; a parent, if given, only
		// supplies its layout params, and attaching with a null parent throws.
		View root = inflater.inflate(R.layout.image_video_switch_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ImageVideoSwitchViewBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; its id is reported below.
		int id;
		// Lookups run in field-name order and stop at the first null. For example, without
		// date_info, age_info is found, id becomes R.id.date_info, and the exception names
		// date_info while image_switch_view and the later ids go unchecked.
		missingId: {
			id = R.id.age_info;
			TextView ageInfo = ViewBindings.findChildViewById(rootView, id);
			if (ageInfo == null) {
				break missingId;
			}

			id = R.id.date_info;
			TextView dateInfo = ViewBindings.findChildViewById(rootView, id);
			if (dateInfo == null) {
				break missingId;
			}

			id = R.id.image_switch_view;
			ImageSwitchView imageSwitchView = ViewBindings.findChildViewById(rootView, id);
			if (imageSwitchView == null) {
				break missingId;
			}

			id = R.id.progress_indicator;
			ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
			if (progressIndicator == null) {
				break missingId;
			}

			id = R.id.video_switch_view;
			VideoSwitchView videoSwitchView = ViewBindings.findChildViewById(rootView, id);
			if (videoSwitchView == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the layout root is not a RelativeLayout, even
			// when every child was found.
			return new ImageVideoSwitchViewBinding((RelativeLayout) rootView, ageInfo, dateInfo,
					imageSwitchView, progressIndicator, videoSwitchView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
