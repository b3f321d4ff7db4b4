package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * Binding for tool_widget_view: seven required child views plus the root LinearLayout.
 */
public final class ToolWidgetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout babyInfoLayout;

  @NonNull
  public final TextView birthdayView;

  @NonNull
  public final GridView iconGridView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView rightTodayView;

  @NonNull
  public final TextView sexView;

  @NonNull
  public final ImageView yxyIconView;

  private ToolWidgetViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout babyInfoLayout, @NonNull TextView birthdayView,
      @NonNull GridView iconGridView, @NonNull TextView nameView,
      @NonNull TextView rightTodayView, @NonNull TextView sexView,
      @NonNull ImageView yxyIconView) {
    this.rootView = rootView;
    this.babyInfoLayout = babyInfoLayout;
    this.birthdayView = birthdayView;
    this.iconGridView = iconGridView;
    this.nameView = nameView;
    this.rightTodayView = rightTodayView;
    this.sexView = sexView;
    this.yxyIconView = yxyIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout's own root; attaching is manual and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolWidgetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first missing child; id still holds that child's
    // id when the block is left, which the message below turns into its resource name.
    missingId: {
      id = R.id.baby_info_layout;
      RelativeLayout babyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoLayout == null) {
        break missingId;
      }

      id = R.id.birthday_text_view;
      TextView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.icon_grid_view;
      GridView iconGridView = ViewBindings.findChildViewById(rootView, id);
      if (iconGridView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.right_today_view;
      TextView rightTodayView = ViewBindings.findChildViewById(rootView, id);
      if (rightTodayView == null) {
        break missingId;
      }

      id = R.id.sex_view;
      TextView sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.yxy_icon_view;
      ImageView yxyIconView = ViewBindings.findChildViewById(rootView, id);
      if (yxyIconView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so no field of the binding is null.
      return new ToolWidgetViewBinding((LinearLayout) rootView, babyInfoLayout, birthdayView,
          iconGridView, nameView, rightTodayView, sexView, yxyIconView);
    }
    // getResourceName gives the full package:type/name form, so the message identifies the missing
    // id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
