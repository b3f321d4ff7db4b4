/*
 * Turns the hybrid_lecture_header_view layout into a typed holder: inflate builds the view tree,
 * then bind finds each required child by its id and hands the results to the private constructor,
 * which stores them in public final fields. Both inflate overloads end in bind, and bind can also
 * be called directly on a tree inflated elsewhere. Instances share no state and no field changes
 * after construction, so a binding is a fixed set of references into one view tree. If any
 * looked-up id is absent, bind throws rather than return a partly filled binding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.babyhealth.biz.lecture.widget.LectureSegmentView;
import com.garritro.babyhealth.biz.lecture.widget.PlayerControlView;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.ui.view.CustomSpecialView;

/**
 * A view binding object for hybrid_lecture_header_view.xml layout file.
 */
public final class HybridLectureHeaderViewBinding implements ViewBinding {

	/**
	 * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
	 * so callers get the concrete root type without casting.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final RelativeLayout albumIntroTab;

	@NonNull
	public final CommentTopView commentTopView;

	@NonNull
	public final TextView intro;

	@NonNull
	public final View introUnder;

	@NonNull
	public final CustomSpecialView lectureAdView;

	@NonNull
	public final LinearLayout lectureFloatingView;

	@NonNull
	public final RelativeLayout lectureHeaderTabView;

	@NonNull
	public final KnowledgeWebView lectureIntroduceInfo;

	@NonNull
	public final TextView lectureLearnFix;

	@NonNull
	public final TextView lectureList;

	@NonNull
	public final RelativeLayout lectureListTab;

	@NonNull
	public final View lectureListUnder;

	@NonNull
	public final LinearLayout lectureNoteView;

	@NonNull
	public final KnowledgeWebView lectureRights;

	@NonNull
	public final View lectureTabPadding;

	@NonNull
	public final TextView lectureTitle;

	@NonNull
	public final View lectureTopPadding;

	@NonNull
	public final TextView lecturerCountInfo;

	@NonNull
	public final LinearLayout lecturerHighlight;

	@NonNull
	public final TextView lecturerInfo;

	@NonNull
	public final View lecturerInfoVerticalDivider;

	@NonNull
	public final KnowledgeWebView lecturerIntroduce;

	@NonNull
	public final LinearLayout lecturerIntroduceView;

	@NonNull
	public final LinearLayout lecturerRightsView;

	@NonNull
	public final TextView lecturerTextFix;

	@NonNull
	public final RelativeLayout lecturerTimeCountView;

	@NonNull
	public final TextView lecturerTimeDesc;

	@NonNull
	public final TextView lecturerTimeInfo;

	@NonNull
	public final View lecturerTimeVerticalDivider;

	@NonNull
	public final PlayerControlView liveView;

	@NonNull
	public final LectureSegmentView locationRootView;

	/**
	 * Private, so bind is the only way to create an instance, and every argument has passed its
	 * null check first. The arguments follow the same name order as the fields and as the lookups
	 * in bind.
	 */
	private HybridLectureHeaderViewBinding(@NonNull LinearLayout rootView,
			@NonNull RelativeLayout albumIntroTab, @NonNull CommentTopView commentTopView,
			@NonNull TextView intro, @NonNull View introUnder,
			@NonNull CustomSpecialView lectureAdView, @NonNull LinearLayout lectureFloatingView,
			@NonNull RelativeLayout lectureHeaderTabView,
			@NonNull KnowledgeWebView lectureIntroduceInfo, @NonNull TextView lectureLearnFix,
			@NonNull TextView lectureList, @NonNull RelativeLayout lectureListTab,
			@NonNull View lectureListUnder, @NonNull LinearLayout lectureNoteView,
			@NonNull KnowledgeWebView lectureRights, @NonNull View lectureTabPadding,
			@NonNull TextView lectureTitle, @NonNull View lectureTopPadding,
			@NonNull TextView lecturerCountInfo, @NonNull LinearLayout lecturerHighlight,
			@NonNull TextView lecturerInfo, @NonNull View lecturerInfoVerticalDivider,
			@NonNull KnowledgeWebView lecturerIntroduce, @NonNull LinearLayout lecturerIntroduceView,
			@NonNull LinearLayout lecturerRightsView, @NonNull TextView lecturerTextFix,
			@NonNull RelativeLayout lecturerTimeCountView, @NonNull TextView lecturerTimeDesc,
			@NonNull TextView lecturerTimeInfo, @NonNull View lecturerTimeVerticalDivider,
			@NonNull PlayerControlView liveView, @NonNull LectureSegmentView locationRootView) {
		// Only references are assigned, with no copying or checks, so each field points at the
		// live view in the inflated tree and changes made through it show in that tree.
		this.rootView = rootView;
		this.albumIntroTab = albumIntroTab;
		this.commentTopView = commentTopView;
		this.intro = intro;
		this.introUnder = introUnder;
		this.lectureAdView = lectureAdView;
		this.lectureFloatingView = lectureFloatingView;
		this.lectureHeaderTabView = lectureHeaderTabView;
		this.lectureIntroduceInfo = lectureIntroduceInfo;
		this.lectureLearnFix = lectureLearnFix;
		this.lectureList = lectureList;
		this.lectureListTab = lectureListTab;
		this.lectureListUnder = lectureListUnder;
		this.lectureNoteView = lectureNoteView;
		this.lectureRights = lectureRights;
		this.lectureTabPadding = lectureTabPadding;
		this.lectureTitle = lectureTitle;
		this.lectureTopPadding = lectureTopPadding;
		this.lecturerCountInfo = lecturerCountInfo;
		this.lecturerHighlight = lecturerHighlight;
		this.lecturerInfo = lecturerInfo;
		this.lecturerInfoVerticalDivider = lecturerInfoVerticalDivider;
		this.lecturerIntroduce = lecturerIntroduce;
		this.lecturerIntroduceView = lecturerIntroduceView;
		this.lecturerRightsView = lecturerRightsView;
		this.lecturerTextFix = lecturerTextFix;
		this.lecturerTimeCountView = lecturerTimeCountView;
		this.lecturerTimeDesc = lecturerTimeDesc;
		this.lecturerTimeInfo = lecturerTimeInfo;
		this.lecturerTimeVerticalDivider = lecturerTimeVerticalDivider;
		this.liveView = liveView;
		this.locationRootView = locationRootView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		// Returns the view that bind received, cast once to LinearLayout; every other field was
		// found beneath it.
		return rootView;
	}

	@NonNull
	public static HybridLectureHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflated root is not attached anywhere and takes no layout params
		// from a container, so the caller has to add getRoot() to a parent itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HybridLectureHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, so inflate returns the layout's own root and not the
		// parent; a parent, when given, only supplies layout params for that root. Attaching
		// happens separately below so that bind still receives the layout root.
		View root = inflater.inflate(R.layout.hybrid_lecture_header_view, parent, false);
		// When attachToParent is true, parent is dereferenced, so this path needs a non-null
		// parent or it throws a NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		// Attachment, when requested, has already happened here, so if a lookup then fails and
		// throws, the parent already holds the new child.
		return bind(root);
	}

	@NonNull
	public static HybridLectureHeaderViewBinding bind(@NonNull View rootView) {
		// Leaves the block at the first missing view; its id is reported below.
		int id;
		// Each step stores the id before it searches, so when a break leaves the labeled block, id
		// still holds the id that failed; the normal path returns from inside the block and never
		// reaches the throw. Example: if intro is absent, album_intro_tab and comment_top_view are
		// found, id is set to R.id.intro, the null check breaks, and the message names intro while
		// later ids are never checked.
		missingId: {
			id = R.id.album_intro_tab;
			// findChildViewById searches the views below rootView and returns null when none
			// matches. Assigning its generic result to a RelativeLayout inserts a cast, so a view
			// with this id but of another class fails with ClassCastException, not with the
			// missing-view error.
			RelativeLayout albumIntroTab = ViewBindings.findChildViewById(rootView, id);
			if (albumIntroTab == null) {
				break missingId;
			}

			id = R.id.comment_top_view;
			CommentTopView commentTopView = ViewBindings.findChildViewById(rootView, id);
			if (commentTopView == null) {
				break missingId;
			}

			id = R.id.intro;
			TextView intro = ViewBindings.findChildViewById(rootView, id);
			if (intro == null) {
				break missingId;
			}

			id = R.id.intro_under;
			View introUnder = ViewBindings.findChildViewById(rootView, id);
			if (introUnder == null) {
				break missingId;
			}

			id = R.id.lecture_ad_view;
			CustomSpecialView lectureAdView = ViewBindings.findChildViewById(rootView, id);
			if (lectureAdView == null) {
				break missingId;
			}

			id = R.id.lecture_floating_view;
			LinearLayout lectureFloatingView = ViewBindings.findChildViewById(rootView, id);
			if (lectureFloatingView == null) {
				break missingId;
			}

			id = R.id.lecture_header_tab_view;
			RelativeLayout lectureHeaderTabView = ViewBindings.findChildViewById(rootView, id);
			if (lectureHeaderTabView == null) {
				break missingId;
			}

			id = R.id.lecture_introduce_info;
			KnowledgeWebView lectureIntroduceInfo = ViewBindings.findChildViewById(rootView, id);
			if (lectureIntroduceInfo == null) {
				break missingId;
			}

			id = R.id.lecture_learn_fix;
			TextView lectureLearnFix = ViewBindings.findChildViewById(rootView, id);
			if (lectureLearnFix == null) {
				break missingId;
			}

			id = R.id.lecture_list;
			TextView lectureList = ViewBindings.findChildViewById(rootView, id);
			if (lectureList == null) {
				break missingId;
			}

			id = R.id.lecture_list_tab;
			RelativeLayout lectureListTab = ViewBindings.findChildViewById(rootView, id);
			if (lectureListTab == null) {
				break missingId;
			}

			id = R.id.lecture_list_under;
			View lectureListUnder = ViewBindings.findChildViewById(rootView, id);
			if (lectureListUnder == null) {
				break missingId;
			}

			id = R.id.lecture_note_view;
			LinearLayout lectureNoteView = ViewBindings.findChildViewById(rootView, id);
			if (lectureNoteView == null) {
				break missingId;
			}

			id = R.id.lecture_rights;
			KnowledgeWebView lectureRights = ViewBindings.findChildViewById(rootView, id);
			if (lectureRights == null) {
				break missingId;
			}

			id = R.id.lecture_tab_padding;
			View lectureTabPadding = ViewBindings.findChildViewById(rootView, id);
			if (lectureTabPadding == null) {
				break missingId;
			}

			id = R.id.lecture_title;
			TextView lectureTitle = ViewBindings.findChildViewById(rootView, id);
			if (lectureTitle == null) {
				break missingId;
			}

			id = R.id.lecture_top_padding;
			View lectureTopPadding = ViewBindings.findChildViewById(rootView, id);
			if (lectureTopPadding == null) {
				break missingId;
			}

			id = R.id.lecturer_count_info;
			TextView lecturerCountInfo = ViewBindings.findChildViewById(rootView, id);
			if (lecturerCountInfo == null) {
				break missingId;
			}

			id = R.id.lecturer_highlight;
			LinearLayout lecturerHighlight = ViewBindings.findChildViewById(rootView, id);
			if (lecturerHighlight == null) {
				break missingId;
			}

			id = R.id.lecturer_info;
			TextView lecturerInfo = ViewBindings.findChildViewById(rootView, id);
			if (lecturerInfo == null) {
				break missingId;
			}

			id = R.id.lecturer_info_vertical_divider;
			View lecturerInfoVerticalDivider = ViewBindings.findChildViewById(rootView, id);
			if (lecturerInfoVerticalDivider == null) {
				break missingId;
			}

			id = R.id.lecturer_introduce;
			KnowledgeWebView lecturerIntroduce = ViewBindings.findChildViewById(rootView, id);
			if (lecturerIntroduce == null) {
				break missingId;
			}

			id = R.id.lecturer_introduce_view;
			LinearLayout lecturerIntroduceView = ViewBindings.findChildViewById(rootView, id);
			if (lecturerIntroduceView == null) {
				break missingId;
			}

			id = R.id.lecturer_rights_view;
			LinearLayout lecturerRightsView = ViewBindings.findChildViewById(rootView, id);
			if (lecturerRightsView == null) {
				break missingId;
			}

			id = R.id.lecturer_text_fix;
			TextView lecturerTextFix = ViewBindings.findChildViewById(rootView, id);
			if (lecturerTextFix == null) {
				break missingId;
			}

			id = R.id.lecturer_time_count_view;
			RelativeLayout lecturerTimeCountView = ViewBindings.findChildViewById(rootView, id);
			if (lecturerTimeCountView == null) {
				break missingId;
			}

			id = R.id.lecturer_time_desc;
			TextView lecturerTimeDesc = ViewBindings.findChildViewById(rootView, id);
			if (lecturerTimeDesc == null) {
				break missingId;
			}

			id = R.id.lecturer_time_info;
			TextView lecturerTimeInfo = ViewBindings.findChildViewById(rootView, id);
			if (lecturerTimeInfo == null) {
				break missingId;
			}

			id = R.id.lecturer_time_vertical_divider;
			View lecturerTimeVerticalDivider = ViewBindings.findChildViewById(rootView, id);
			if (lecturerTimeVerticalDivider == null) {
				break missingId;
			}

			id = R.id.live_view;
			PlayerControlView liveView = ViewBindings.findChildViewById(rootView, id);
			if (liveView == null) {
				break missingId;
			}

			id = R.id.location_root_view;
			// This is the last lookup; once it passes, every required child has been found.
			LectureSegmentView locationRootView = ViewBindings.findChildViewById(rootView, id);
			if (locationRootView == null) {
				break missingId;
			}

			// The cast assumes the layout root is a LinearLayout; a root of another type throws
			// ClassCastException here, after all child lookups have passed.
			return new HybridLectureHeaderViewBinding((LinearLayout) rootView, albumIntroTab,
					commentTopView, intro, introUnder, lectureAdView, lectureFloatingView,
					lectureHeaderTabView, lectureIntroduceInfo, lectureLearnFix, lectureList,
					lectureListTab, lectureListUnder, lectureNoteView, lectureRights,
					lectureTabPadding, lectureTitle, lectureTopPadding, lecturerCountInfo,
					lecturerHighlight, lecturerInfo, lecturerInfoVerticalDivider, lecturerIntroduce,
					lecturerIntroduceView, lecturerRightsView, lecturerTextFix,
					lecturerTimeCountView, lecturerTimeDesc, lecturerTimeInfo,
					lecturerTimeVerticalDivider, liveView, locationRootView);
		}
		// getResourceName turns the numeric id into its full package:type/entry name, so the
		// message names the view rather than a bare integer.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing here means no binding is ever built with a null field.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
