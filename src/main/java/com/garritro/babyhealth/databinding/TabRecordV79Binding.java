/*
 * Holds typed references to the FrameLayout root of the tab_record_v79 layout and five children
 * found inside it by id. Both inflate overloads build the view tree and pass it to bind, which
 * resolves each child in a fixed order and either returns a complete holder or throws naming the
 * first absent view. After construction the fields are final, so callers only read them.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.widget.TitleChildSwitchView;
import com.garritro.babyhealth.biz.record.widget.CustomViewPager;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public final class TabRecordV79Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitleChildSwitchView childSwitchView;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final BaseTextView statistic;

  @NonNull
  public final PagerSlidingTabStrip strip;

  @NonNull
  public final BaseRelativeLayout titleBar;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * argument has passed its null check.
   */
  private TabRecordV79Binding(@NonNull FrameLayout rootView,
      @NonNull TitleChildSwitchView childSwitchView, @NonNull CustomViewPager pager,
      @NonNull BaseTextView statistic, @NonNull PagerSlidingTabStrip strip,
      @NonNull BaseRelativeLayout titleBar) {
    this.rootView = rootView;
    this.childSwitchView = childSwitchView;
    this.pager = pager;
    this.statistic = statistic;
    this.strip = strip;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRecordV79Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRecordV79Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asked to attach, because with true LayoutInflater
    // returns the parent instead of the inflated layout, and bind needs the layout's own root. The
    // parent is still passed so it can supply layout params for that root.
    View root = inflater.inflate(R.layout.tab_record_v79, parent, false);
    // Attachment is done here, after inflation, so the returned binding still wraps the layout
    // root; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRecordV79Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run child_switch_view, pager, statistic, strip, title_bar. The first null breaks out
    // with id still holding that view's id, so if child_switch_view is found but pager is not, the
    // exception names pager and the later three are never checked.
    missingId: {
      id = R.id.child_switch_view;
      TitleChildSwitchView childSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (childSwitchView == null) {
        break missingId;
      }

      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.statistic;
      BaseTextView statistic = ViewBindings.findChildViewById(rootView, id);
      if (statistic == null) {
        break missingId;
      }

      id = R.id.strip;
      PagerSlidingTabStrip strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseRelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's top element
      // to be a FrameLayout and throws ClassCastException otherwise.
      return new TabRecordV79Binding((FrameLayout) rootView, childSwitchView, pager, statistic,
          strip, titleBar);
    }
    // Only a break leads here; getResourceName turns the numeric id into its package:type/name
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
