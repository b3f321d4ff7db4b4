/*
 * Binds the widget_coup_content_view layout, whose root is a LinearLayout, to the BaseTextViews
 * content, time and title, the TextView publishTime and the ViewPager viewPager. Either inflate
 * overload passes the new tree to bind. bind looks up all five ids in order and constructs the
 * binding only when every one is present, so the public fields are never null.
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
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class WidgetCoupContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView content;

  /**
   * Declared as a plain TextView, unlike its BaseTextView neighbours. The lookup cast therefore
   * accepts any TextView under coup_content_view_publish_time.
   */
  @NonNull
  public final TextView publishTime;

  @NonNull
  public final BaseTextView time;

  @NonNull
  public final BaseTextView title;

  /**
   * Declared as the androidx ViewPager; a view of another pager class under this id fails the
   * lookup cast.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller and passes views it has checked for null.
   */
  private WidgetCoupContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView content, @NonNull TextView publishTime, @NonNull BaseTextView time,
      @NonNull BaseTextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.publishTime = publishTime;
    this.time = time;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoupContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoupContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so the returned view is the LinearLayout root that bind casts,
    // never parent.
    View root = inflater.inflate(R.layout.widget_coup_content_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoupContentViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Field names drop the coup_content_view_ prefix the ids share. Error messages keep it, for
      // example one ending in id/coup_content_view_title.
      id = R.id.coup_content_view_content;
      BaseTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coup_content_view_publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.coup_content_view_time;
      BaseTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.coup_content_view_title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the other four views were found.
      id = R.id.coup_content_view_viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new WidgetCoupContentViewBinding((LinearLayout) rootView, content, publishTime, time,
          title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
