/*
 * Typed holder for the tab_record layout. Its LinearLayout root holds a title switch view, a
 * ViewPager, two text views, an image view, a plain View and a nested LinearLayout. inflate always
 * inflates detached and then runs bind, which resolves seven ids in a fixed order. bind either
 * builds the holder with every field set or throws NullPointerException naming the first id not
 * found. The private constructor only stores references, so the holder adds nothing beyond typed
 * access to these views.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.widget.TitleChildSwitchView;

public final class TabRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleChildSwitchView childSwitchView;

  @NonNull
  public final TextView oldVersion;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView recordReport;

  /**
   * Typed as plain View, so any view class under report_indicator is accepted.
   */
  @NonNull
  public final View reportIndicator;

  @NonNull
  public final ImageView tabRecordFloatWindow;

  @NonNull
  public final LinearLayout topView;

  private TabRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TitleChildSwitchView childSwitchView, @NonNull TextView oldVersion,
      @NonNull ViewPager pager, @NonNull TextView recordReport, @NonNull View reportIndicator,
      @NonNull ImageView tabRecordFloatWindow, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.childSwitchView = childSwitchView;
    this.oldVersion = oldVersion;
    this.pager = pager;
    this.recordReport = recordReport;
    this.reportIndicator = reportIndicator;
    this.tabRecordFloatWindow = tabRecordFloatWindow;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the tab_record root. parent only sets layout
    // params, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.tab_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order child_switch_view, old_version, pager, record_report,
      // report_indicator, tab_record_float_window, top_view. For example, with pager and top_view
      // both absent, the exception names pager.
      id = R.id.child_switch_view;
      TitleChildSwitchView childSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (childSwitchView == null) {
        break missingId;
      }

      id = R.id.old_version;
      TextView oldVersion = ViewBindings.findChildViewById(rootView, id);
      if (oldVersion == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.record_report;
      TextView recordReport = ViewBindings.findChildViewById(rootView, id);
      if (recordReport == null) {
        break missingId;
      }

      id = R.id.report_indicator;
      // Nothing narrower than View is required, so this lookup fails only when the id is absent.
      View reportIndicator = ViewBindings.findChildViewById(rootView, id);
      if (reportIndicator == null) {
        break missingId;
      }

      id = R.id.tab_record_float_window;
      ImageView tabRecordFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (tabRecordFloatWindow == null) {
        break missingId;
      }

      id = R.id.top_view;
      // top_view is a LinearLayout distinct from the root LinearLayout held in rootView.
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another class throws ClassCastException rather
      // than the missing-id exception.
      return new TabRecordBinding((LinearLayout) rootView, childSwitchView, oldVersion, pager,
          recordReport, reportIndicator, tabRecordFloatWindow, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
