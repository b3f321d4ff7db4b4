/*
 * Shows a share popup with an optional title, subtitle, title text and close button, above a grid
 * of WeChat Moments, WeChat and QQ targets. Callers build its arguments with buildArguments or
 * create. onViewCreated reads those arguments back, binds the views and wires the clicks. Picking
 * a platform runs ShareUtil.processBeforeShare, then postShare, and then records a statistics
 * event; a successful share closes the popup. Closing is left to the host activity: onAttach
 * requires the activity to implement SharePopFragmentInteractionListener, and onDetach clears it,
 * so close requests after detaching do nothing.
 */
package com.garritro.babyhealth.biz.share.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garritro.babyhealth.biz.share.adapter.ShareAdapter;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.R;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ShareListenerUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 *
 * Pop
 * 
 */
public class SharePopFragment extends BaseFragment {
	
	private static final String KEY_TITLE = "Title";
	private static final String KEY_SUB_TITLE = "SubTitle";
	/**
	 * These keys are written by buildArguments; onViewCreated reads the same strings back as
	 * literals, together with "title" and "subtitle".
	 */
	private static final String KEY_TITLE_CONTENT = "titlecontent";
	private static final String KEY_SHARE_CONTENT = "sharecontent";
	private static final String KEY_STATISTICS_EVENT = "statistickey";
	private static final String KEY_SHOW_CLOSE = "showclose";

	private ViewGroup popLayout = null;
	private Button closeButton = null;
	private TextView titleView = null;
	private TextView subTitleView = null;
	private TextView titleContentView = null;
	private GridView gridView = null;
	private TextView otherTextView = null;

	private String title = null;
	private String subTitle = null;
	private String titleContent = null;
	private ShareContent shareContent = null;
	private String statisticsEvent = null;
	/**
	 * When true, the close button is visible, the outer layout is half-transparent, and a tap
	 * outside the panel closes the popup.
	 */
	private boolean showClose = false;

	/**
	 * Holds the host activity from onAttach and is null after onDetach; dispatchListenerClose
	 * checks for that.
	 */
	private SharePopFragmentInteractionListener listener;

	/**
	 * Empty strings and a null content are left out, so onViewCreated reads null for them and
	 * hides the matching views. showClose is always stored, so it never falls back to a default.
	 */
	public static Bundle buildArguments(final String title, final String subTitle, final String titleContent, final ShareContent content, final String statisticsEvent, final boolean showClose) {
		Bundle bundle = new Bundle();
		if (!TextUtils.isEmpty(title)) {
			bundle.putString("title", title);
		}

		if (!TextUtils.isEmpty(subTitle)) {
			bundle.putString("subtitle", subTitle);
		}

		if (!TextUtils.isEmpty(titleContent)) {
			bundle.putString(KEY_TITLE_CONTENT, titleContent);
		}

		if (content != null) {
			bundle.putParcelable(KEY_SHARE_CONTENT, content);
		}

		if (!TextUtils.isEmpty(statisticsEvent)) {
			bundle.putString(KEY_STATISTICS_EVENT, statisticsEvent);
		}

		bundle.putBoolean(KEY_SHOW_CLOSE, showClose);

		return bundle;
	}

	/**
	 *
	 * Factory method
	 *
	 */
	public static SharePopFragment newInstance(final Bundle args) {
		// Uses the given bundle as it is, so it should carry the keys that buildArguments writes.
		SharePopFragment fragment = new SharePopFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 *
	 * Factory method
	 *
	 */
	public static SharePopFragment create(final String title, final String subTitle, final String titleContent, final ShareContent shareContent, final String statisticsEvent, final boolean showClose) {
		// Does the same as newInstance(buildArguments(...)) in a single call.
		SharePopFragment fragment = new SharePopFragment();
		Bundle args = buildArguments(title, subTitle, titleContent, shareContent, statisticsEvent, showClose);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Records nothing without an event key. For example, a key of "knowledge" and the label of a
	 * tapped platform name go through EventContants.buildLabel to StatisticsUtil.
	 */
	private void trackEvent(final String label) {
		if (!TextUtils.isEmpty(statisticsEvent)) {
			StatisticsUtil.onEvent(activity, statisticsEvent, EventContants.buildLabel(label));
		}
	}

	/**
	 * Does nothing while detached, because onDetach has set listener to null.
	 */
	private void dispatchListenerClose() {
		if (listener != null) {
			listener.onPopClosed(this);
		}
	}
	
	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes each result, with the hosting activity, to ShareUtil in addition to the base
		// handling.
		ShareUtil.onActivityResult(getActivity(), requestCode, resultCode,
				data);
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		// A host that does not implement the interface fails at attach time, with a message naming
		// the activity, rather than later when the popup is closed.
		try {
			listener = (SharePopFragmentInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement SharePopFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_share_pop;
	}
	
	/******************************************* Public Methods/Interfaces *******************************************/

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		super.onViewCreated(root, savedInstanceState);

		// The platforms are fixed in this order; the adapter then drops any that ShareUtil filters
		// out.
		final ArrayList<SharePlatform> sharePlatforms = new ArrayList<>();
		sharePlatforms.add(SharePlatform.WEIXIN_CIRCLE);
		sharePlatforms.add(SharePlatform.WEIXIN);
		sharePlatforms.add(SharePlatform.QQ);

		// With no arguments, every field keeps its null or false default, so all text views are
		// hidden and the close button is invisible.
		if (getArguments() != null) {
			title = getArguments().getString("title");
			subTitle = getArguments().getString("subtitle");
			titleContent = getArguments().getString("titlecontent");
			shareContent = getArguments().getParcelable("sharecontent");
			statisticsEvent = getArguments().getString("statistickey");
			showClose = getArguments().getBoolean("showclose");
		}

		popLayout = (ViewGroup) root.findViewById(R.id.share_pop_layout);
		closeButton = (Button) root.findViewById(R.id.share_pop_close);
		titleView = (TextView) root.findViewById(R.id.share_pop_title);
		subTitleView = (TextView) root.findViewById(R.id.share_pop_sub_title);
		titleContentView = (TextView) root.findViewById(R.id.share_pop_title_content);
		gridView = (GridView) root.findViewById(R.id.share_pop_grid_items);
		otherTextView = (TextView) root.findViewById(R.id.share_pop_other);

		// Close mode also changes the outer layout's background, and it controls whether tapping
		// that layout closes the popup.
		if (showClose) {
			closeButton.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(closeButton, View.VISIBLE);
			popLayout.setBackgroundResource(R.color.half_transparent);
		} else {
			closeButton.setVisibility(View.INVISIBLE);
			VdsAgent.onSetViewVisibility(closeButton, View.INVISIBLE);
			popLayout.setBackgroundResource(R.color.transparent);
		}

		popLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(final View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				if (showClose) {
					dispatchListenerClose();
				}
			}
		});

		// Giving the inner frame its own click listener makes it consume taps, so touches inside
		// the panel do not reach popLayout's close handler.
		root.findViewById(R.id.share_pop_frame).setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(final View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
			}
		});

		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(final View view) {
				VdsAgent.onClick(this, view);
				StatisticsUtil.onClick(view);
				dispatchListenerClose();
			}
		});

		// Only the "knowledge" event key replaces the hint text under the grid; other keys keep
		// the layout's text.
		if ("knowledge".equals(statisticsEvent)) {
			otherTextView.setText("更多分享方式点击右下角");
		}

		// Each optional text is either hidden with GONE, so it takes no space, or shown with its
		// value; the same pattern repeats for the subtitle and the title text.
		if (TextUtils.isEmpty(title)) {
			titleView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(titleView, View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
			titleView.setText(title);
		}

		if (TextUtils.isEmpty(subTitle)) {
			subTitleView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(subTitleView, View.GONE);
		} else {
			subTitleView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(subTitleView, View.VISIBLE);
			subTitleView.setText(subTitle);
		}

		if (TextUtils.isEmpty(titleContent)) {
			titleContentView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(titleContentView, View.GONE);
		} else {
			titleContentView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(titleContentView, View.VISIBLE);
			titleContentView.setText(titleContent);
		}

		// The popup uses colored icons and the adapter's default text style.
		gridView.setAdapter(new ShareAdapter(activity, sharePlatforms, true));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(final AdapterView<?> parent,
					final View view, final int position, final long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				StatisticsUtil.onItemClick(parent, view, position, id);
				// A fast repeat tap on the same cell is ignored before any share work starts.
				if (ButtonClickUtil.isFastDoubleClick(view))
					return;

				// Reads through the adapter so the position maps into the filtered platform list.
				final SharePlatform platform = ((ShareAdapter) parent.getAdapter()).getItem(position);

				//如果无法分享
				if (ShareUtil.isShowUninstallToast(getActivity(),platform)) {
					// When ShareUtil.isShowUninstallToast is true for this platform, no share
					// starts and no event is recorded.
					return;
				}

				// The content is first passed through processBeforeShare for this platform, and
				// postShare receives its result.
				ShareUtil.postShare(activity, platform,
						ShareUtil.processBeforeShare(activity, platform, shareContent),
						new ShareUtil.ShareListener() {
							@Override
							public void onStart(SharePlatform platform) {
							}

							@Override
							public void onSuccess(SharePlatform platform) {
								// Only success closes the popup; a failure or an onStart call
								// leaves it open.
								dispatchListenerClose();
							}

							@Override
							public void onFail(ShareUtil.ShareError error, SharePlatform platform) {

							}

							@Override
							public String getShareFrom() {
								return ShareListenerUtil.getShareUrl(this);
							}
						});

				// Recorded for every tap that passes the checks above, whatever the share's
				// outcome. The label is the localized platform name resolved with getString.
				trackEvent(getString(ShareUtil.getPlatformName(platform)));
			}
		});
	}
	
	/******************************************* Inner Classes/Interfaces *************************************/

	/**
	 *
	 * Interactions with containing activity
	 * 
	 *
	 */
	public interface SharePopFragmentInteractionListener {
		/**
		 *
		 * Called when the fragment need to be closed
		 * 
		 * @param fragment
		 */
		void onPopClosed(final Fragment fragment);
	}

}
