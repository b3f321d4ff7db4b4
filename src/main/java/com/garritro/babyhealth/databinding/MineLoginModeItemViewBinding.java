/*
 * Binds the mine_login_mode_item_view layout to an object that holds its LinearLayout root and
 * four required child views, one of them a BaseTextView. The inflate methods create the view tree
 * and pass it to bind, which checks every id before it builds the object. If a child is absent,
 * bind throws instead of returning an object with a null field.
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

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class MineLoginModeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final BaseTextView valueView;

  private MineLoginModeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicator, @NonNull View lineBottom, @NonNull TextView nameView,
      @NonNull BaseTextView valueView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.lineBottom = lineBottom;
    this.nameView = nameView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLoginModeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLoginModeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the inflater never attaches; the explicit addView
    // below does that, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_login_mode_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLoginModeItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves the failing id in it; indicator is
    // checked first, then line_bottom, name_view and value_view.
    missingId: {
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.value_view;
      BaseTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout's root element is not a LinearLayout.
      return new MineLoginModeItemViewBinding((LinearLayout) rootView, indicator, lineBottom,
          nameView, valueView);
    }
    // The resource name of the missing id becomes the exception text, so the message names the
    // view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
