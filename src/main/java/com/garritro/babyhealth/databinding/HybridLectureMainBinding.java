/*
 * Turns the hybrid_lecture_main layout, whose root is a RelativeLayout, into a holder of typed
 * references: inflate builds the tree, and bind looks up each required child by id and passes the
 * results to the private constructor. The root fills two fields, rootView behind getRoot and the
 * public rootLayout, and both hold the same object. A missing child makes bind throw with that
 * view's resource name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.lecture.widget.PlayerControlView;
import com.garritro.biz.vip.ComposeBuyView;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.ui.view.BaseRefreshListView;

/**
 * A view binding object for hybrid_lecture_main.xml layout file.
 */
public final class HybridLectureMainBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ComposeBuyView bottomBtnView;

	@NonNull
	public final CommentBottomView bottomCommentLayout;

	@NonNull
	public final LinearLayout floatingHolderView;

	@NonNull
	public final FrameLayout fragmentWebviewVideoFullView;

	@NonNull
	public final PlayerControlView liveView;

	@NonNull
	public final BaseRefreshListView pullRefreshView;

	/**
	 * Set from the root itself rather than by a lookup, so it is the same object getRoot() returns
	 * and can never be reported missing.
	 */
	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final LinearLayout titleView;

	private HybridLectureMainBinding(@NonNull RelativeLayout rootView,
			@NonNull ComposeBuyView bottomBtnView, @NonNull CommentBottomView bottomCommentLayout,
			@NonNull LinearLayout floatingHolderView,
			@NonNull FrameLayout fragmentWebviewVideoFullView, @NonNull PlayerControlView liveView,
			@NonNull BaseRefreshListView pullRefreshView, @NonNull RelativeLayout rootLayout,
			@NonNull LinearLayout titleView) {
		this.rootView = rootView;
		this.bottomBtnView = bottomBtnView;
		this.bottomCommentLayout = bottomCommentLayout;
		this.floatingHolderView = floatingHolderView;
		this.fragmentWebviewVideoFullView = fragmentWebviewVideoFullView;
		this.liveView = liveView;
		this.pullRefreshView = pullRefreshView;
		this.rootLayout = rootLayout;
		this.titleView = titleView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static HybridLectureMainBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HybridLectureMainBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so the layout root is returned rather than parent; attaching
		// happens afterwards, and that step needs a non-null parent.
		View root = inflater.inflate(R.layout.hybrid_lecture_main, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static HybridLectureMainBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; its id is reported below.
		int id;
		// id is overwritten before every lookup, so a break leaves it naming the view that failed;
		// for example, with bottom_btn_view present but bottom_comment_layout absent, the message
		// names bottom_comment_layout.
		missingId: {
			id = R.id.bottom_btn_view;
			ComposeBuyView bottomBtnView = ViewBindings.findChildViewById(rootView, id);
			if (bottomBtnView == null) {
				break missingId;
			}

			id = R.id.bottom_comment_layout;
			CommentBottomView bottomCommentLayout = ViewBindings.findChildViewById(rootView, id);
			if (bottomCommentLayout == null) {
				break missingId;
			}

			id = R.id.floating_holder_view;
			LinearLayout floatingHolderView = ViewBindings.findChildViewById(rootView, id);
			if (floatingHolderView == null) {
				break missingId;
			}

			id = R.id.fragment_webview_video_fullView;
			FrameLayout fragmentWebviewVideoFullView = ViewBindings.findChildViewById(rootView, id);
			if (fragmentWebviewVideoFullView == null) {
				break missingId;
			}

			id = R.id.live_view;
			PlayerControlView liveView = ViewBindings.findChildViewById(rootView, id);
			if (liveView == null) {
				break missingId;
			}

			id = R.id.pull_refresh_view;
			BaseRefreshListView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
			if (pullRefreshView == null) {
				break missingId;
			}

			// No lookup and no null check here: the cast of the root cannot yield null, and it
			// throws ClassCastException when the root is not a RelativeLayout, before title_view
			// is ever looked up.
			RelativeLayout rootLayout = (RelativeLayout) rootView;

			id = R.id.title_view;
			LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
			if (titleView == null) {
				break missingId;
			}

			// rootView is cast again here, so the rootView and rootLayout fields end up holding
			// one and the same reference.
			return new HybridLectureMainBinding((RelativeLayout) rootView, bottomBtnView,
					bottomCommentLayout, floatingHolderView, fragmentWebviewVideoFullView, liveView,
					pullRefreshView, rootLayout, titleView);
		}
		// Reached only through a break; id then holds the failed lookup's id, which
		// getResourceName turns into a readable package:type/entry name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
