/*
 * Wraps the comment footer layout: the root LinearLayout also serves as footerLayout, and the one
 * looked-up child is the look-more TextView. inflate always inflates detached, adds the root to
 * the parent only if asked, and then binds.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * 封装 layout_vip_comment_footer.xml 的 view 读取绑定。
 */
public final class LayoutVipCommentFooterBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Holds the same object as the root view, exposed under its own name.
	 */
	@NonNull
	public final LinearLayout footerLayout;

	@NonNull
	public final TextView lookMoreFooter;

	private LayoutVipCommentFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footerLayout,
			@NonNull TextView lookMoreFooter) {
		this.rootView = rootView;
		this.footerLayout = footerLayout;
		this.lookMoreFooter = lookMoreFooter;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutVipCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutVipCommentFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// false keeps the returned view as the layout root; a true attachToParent needs a non-null
		// parent.
		View root = inflater.inflate(R.layout.layout_vip_comment_footer, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutVipCommentFooterBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block lets a failed lookup skip the return and jump to the shared error path
		// with the missing ID stored in id.
		missingId: {
			LinearLayout footerLayout = (LinearLayout) rootView;

			TextView lookMoreFooter = ViewBindings.findChildViewById(rootView, R.id.tv_look_more_footer);
			if (lookMoreFooter == null) {
				id = R.id.tv_look_more_footer;
				break missingId;
			}

			return new LayoutVipCommentFooterBinding((LinearLayout) rootView, footerLayout, lookMoreFooter);
		}
		// getResourceName turns the numeric ID into its package:type/name form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
