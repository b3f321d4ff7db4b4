/*
 * Wraps the statistic_babyinfo_more_item layout, a LinearLayout with a single hint TextView, in a
 * ViewBinding. inflate inflates the layout and calls bind, which fails with a NullPointerException
 * naming the id if the text view is absent.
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

public final class StatisticBabyinfoMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTv;

  private StatisticBabyinfoMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hintTv) {
    this.rootView = rootView;
    this.hintTv = hintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticBabyinfoMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticBabyinfoMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; it is added to the parent only
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.statistic_babyinfo_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticBabyinfoMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is more_item_hint_tv; a break out of this block goes straight to the
    // exception with that id.
    missingId: {
      id = R.id.more_item_hint_tv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // The field is named hintTv even though the view's id is more_item_hint_tv.
      return new StatisticBabyinfoMoreItemBinding((LinearLayout) rootView, hintTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
