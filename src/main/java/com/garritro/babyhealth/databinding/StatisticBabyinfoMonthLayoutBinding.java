/*
 * Wraps the statistic_babyinfo_month_layout tree, with its RelativeLayout root, two title and rule
 * TextViews, a content LinearLayout and a hint TextView, in a ViewBinding. Both inflate overloads
 * end in bind, which checks the four children in a fixed order and throws at the first one it
 * cannot find. Fields are final and set once, so a binding stays tied to the view tree it was
 * built from.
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

public final class StatisticBabyinfoMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentMonthTitleTv;

  @NonNull
  public final TextView feedRuleTv;

  @NonNull
  public final LinearLayout monthFeedContentLl;

  @NonNull
  public final TextView monthFeedHintTv;

  private StatisticBabyinfoMonthLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentMonthTitleTv, @NonNull TextView feedRuleTv,
      @NonNull LinearLayout monthFeedContentLl, @NonNull TextView monthFeedHintTv) {
    this.rootView = rootView;
    this.currentMonthTitleTv = currentMonthTitleTv;
    this.feedRuleTv = feedRuleTv;
    this.monthFeedContentLl = monthFeedContentLl;
    this.monthFeedHintTv = monthFeedHintTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticBabyinfoMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied by a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticBabyinfoMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root; adding it
    // to the parent afterwards gives the same attached result. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.statistic_babyinfo_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticBabyinfoMonthLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its id.
    int id;
    // Lookups run from current_month_title_tv to month_feed_hint_tv; when several views are
    // missing, the earliest in that order is the one named in the exception.
    missingId: {
      id = R.id.current_month_title_tv;
      TextView currentMonthTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthTitleTv == null) {
        break missingId;
      }

      id = R.id.feed_rule_tv;
      TextView feedRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (feedRuleTv == null) {
        break missingId;
      }

      id = R.id.month_feed_content_ll;
      LinearLayout monthFeedContentLl = ViewBindings.findChildViewById(rootView, id);
      if (monthFeedContentLl == null) {
        break missingId;
      }

      id = R.id.month_feed_hint_tv;
      TextView monthFeedHintTv = ViewBindings.findChildViewById(rootView, id);
      if (monthFeedHintTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new StatisticBabyinfoMonthLayoutBinding((RelativeLayout) rootView, currentMonthTitleTv,
          feedRuleTv, monthFeedContentLl, monthFeedHintTv);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
