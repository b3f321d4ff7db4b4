/*
 * Binds the nourish record layout: a LinearLayout root containing a back button, a title bar, an
 * upload area with count text and a progress bar, a view pager, a sliding tab strip and a
 * statistics text. bind checks eight ids in sequence and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. Only when all eight are present does it wrap
 * them. Each inflate overload inflates the layout detached and routes through bind, adding the
 * root to a parent first if asked.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class FragmentNourishRecordBinding implements ViewBinding {
  @NonNull
  public final BaseButton leftBack;

  @NonNull
  public final RelativeLayout recordTitleView;

  @NonNull
  public final TextView recordUploadCount;

  @NonNull
  public final RelativeLayout recordUploadLayout;

  @NonNull
  public final ProgressBar recordUploadProgress;

  @NonNull
  public final ViewPager recordViewpager;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statisticLeft;

  @NonNull
  public final PagerSlidingTabStrip strip;

  /**
   * The two RelativeLayout and two TextView parameters are told apart only by position. The first
   * RelativeLayout is the title view and the second is the upload layout; the first TextView is
   * the upload count and the second is the statistic text, matching the call in bind.
   */
  private FragmentNourishRecordBinding(@NonNull LinearLayout paramLinearLayout, @NonNull BaseButton paramBaseButton, @NonNull RelativeLayout paramRelativeLayout1, @NonNull TextView paramTextView1, @NonNull RelativeLayout paramRelativeLayout2, @NonNull ProgressBar paramProgressBar, @NonNull ViewPager paramViewPager, @NonNull TextView paramTextView2, @NonNull PagerSlidingTabStrip paramPagerSlidingTabStrip) {
    this.rootView = paramLinearLayout;
    this.leftBack = paramBaseButton;
    this.recordTitleView = paramRelativeLayout1;
    this.recordUploadCount = paramTextView1;
    this.recordUploadLayout = paramRelativeLayout2;
    this.recordUploadProgress = paramProgressBar;
    this.recordViewpager = paramViewPager;
    this.statisticLeft = paramTextView2;
    this.strip = paramPagerSlidingTabStrip;
  }

  @NonNull
  public static FragmentNourishRecordBinding bind(@NonNull View paramView) {
    String str;
    // Preset to the first id so that a missing back button reports it; later ids are set only in
    // else branches.
    int i = R.id.left_back;
    BaseButton baseButton = (BaseButton)ViewBindings.findChildViewById(paramView, R.id.left_back);
    if (baseButton != null) {
      RelativeLayout relativeLayout1 = (RelativeLayout)ViewBindings.findChildViewById(paramView, R.id.record_title_view);
      if (relativeLayout1 != null) {
        TextView textView1 = (TextView)ViewBindings.findChildViewById(paramView, R.id.record_upload_count);
        if (textView1 != null) {
          RelativeLayout relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(paramView, R.id.record_upload_layout);
          if (relativeLayout2 != null) {
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(paramView, R.id.record_upload_progress);
            if (progressBar != null) {
              // The explicit cast throws ClassCastException if the view with this id is not an
              // androidx ViewPager.
              ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(paramView, R.id.record_viewpager);
              if (viewPager != null) {
                TextView textView2 = (TextView)ViewBindings.findChildViewById(paramView, R.id.statistic_left);
                if (textView2 != null) {
                  PagerSlidingTabStrip pagerSlidingTabStrip = (PagerSlidingTabStrip)ViewBindings.findChildViewById(paramView, R.id.strip);
                  // All eight views are present; paramView becomes the root and must be a
                  // LinearLayout.
                  if (pagerSlidingTabStrip != null)
                    return new FragmentNourishRecordBinding((LinearLayout)paramView, baseButton, relativeLayout1, textView1, relativeLayout2, progressBar, viewPager, textView2, pagerSlidingTabStrip); 
                  // Example: if every lookup succeeds except the strip, control falls out of the
                  // innermost if and records R.id.strip, so the message names strip.
                  i = R.id.strip;
                } else {
                  i = R.id.statistic_left;
                } 
              } else {
                i = R.id.record_viewpager;
              } 
            } else {
              i = R.id.record_upload_progress;
            } 
          } else {
            i = R.id.record_upload_layout;
          } 
        } else {
          i = R.id.record_upload_count;
        } 
      } else {
        i = R.id.record_title_view;
      } 
    } 
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers that want to handle this failure must catch that type.
    String resourceName = paramView.getResources().getResourceName(i);
    str = "Missing required view with ID: ".concat(resourceName);
    throw new NullPointerException(str);
  }

  @NonNull
  public static FragmentNourishRecordBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, null, false);
  }

  @NonNull
  public static FragmentNourishRecordBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // Detached inflation makes the returned view the layout's root, which is the view bind
    // requires.
    View view = paramLayoutInflater.inflate(R.layout.fragment_nourish_record, paramViewGroup, false);
    // Attaching requires a non-null parent.
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
