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
 * Binding for uc_item_content_view with three required text views: duration, interval and start
 * time.
 */
public final class UcItemContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 时长时间
   */
  @NonNull
  public final TextView durationTimeView;

  @NonNull
  public final TextView intervalTimeView;

  /**
   * 开始时间
   */
  @NonNull
  public final TextView startTimeView;

  private UcItemContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView durationTimeView, @NonNull TextView intervalTimeView,
      @NonNull TextView startTimeView) {
    this.rootView = rootView;
    this.durationTimeView = durationTimeView;
    this.intervalTimeView = intervalTimeView;
    this.startTimeView = startTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcItemContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcItemContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; the manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uc_item_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcItemContentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first of the three lookups to return null ends the block; id then names that view in the
    // exception.
    missingId: {
      id = R.id.duration_time_view;
      TextView durationTimeView = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeView == null) {
        break missingId;
      }

      id = R.id.interval_time_view;
      TextView intervalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (intervalTimeView == null) {
        break missingId;
      }

      id = R.id.start_time_view;
      TextView startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException after all
      // three lookups succeed.
      return new UcItemContentViewBinding((LinearLayout) rootView, durationTimeView,
          intervalTimeView, startTimeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
