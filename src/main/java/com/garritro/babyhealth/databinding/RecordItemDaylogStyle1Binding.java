/*
 * Binds record_item_daylog_style1, whose root is a BaseRelativeLayout holding five required
 * children: a BaseImageView, two TextViews and two ImageViews. The inflate overloads build the
 * tree and pass its root to bind, which finds the children in a fixed order and then constructs
 * the binding. The root is stored both as the private field behind getRoot and as the public
 * rootView field.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public final class RecordItemDaylogStyle1Binding implements ViewBinding {
  @NonNull
  private final BaseRelativeLayout root;

  @NonNull
  public final BaseImageView logAddIcon;

  @NonNull
  public final TextView logContent;

  @NonNull
  public final ImageView logImage;

  @NonNull
  public final TextView logTime;

  @NonNull
  public final ImageView logTypeIcon;

  /**
   * Same object as root; bind passes the root view for both.
   */
  @NonNull
  public final BaseRelativeLayout rootView;

  /**
   * Private; called only by bind after all five lookups succeed.
   */
  private RecordItemDaylogStyle1Binding(@NonNull BaseRelativeLayout root,
      @NonNull BaseImageView logAddIcon, @NonNull TextView logContent, @NonNull ImageView logImage,
      @NonNull TextView logTime, @NonNull ImageView logTypeIcon,
      @NonNull BaseRelativeLayout rootView) {
    this.root = root;
    this.logAddIcon = logAddIcon;
    this.logContent = logContent;
    this.logImage = logImage;
    this.logTime = logTime;
    this.logTypeIcon = logTypeIcon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BaseRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordItemDaylogStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The inflater is told not to attach so that
   * it returns the layout root, which is then added by addView.
   */
  @NonNull
  public static RecordItemDaylogStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_daylog_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is log_add_icon, log_content, log_image, log_time, then log_type_icon.
   */
  @NonNull
  public static RecordItemDaylogStyle1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.log_add_icon;
      BaseImageView logAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (logAddIcon == null) {
        break missingId;
      }

      id = R.id.log_content;
      TextView logContent = ViewBindings.findChildViewById(rootView, id);
      if (logContent == null) {
        break missingId;
      }

      id = R.id.log_image;
      ImageView logImage = ViewBindings.findChildViewById(rootView, id);
      if (logImage == null) {
        break missingId;
      }

      id = R.id.log_time;
      TextView logTime = ViewBindings.findChildViewById(rootView, id);
      if (logTime == null) {
        break missingId;
      }

      id = R.id.log_type_icon;
      ImageView logTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (logTypeIcon == null) {
        break missingId;
      }

      // Cast after every lookup, so a root of the wrong type throws ClassCastException only when
      // all five children exist. The local is named rootView_ to avoid clashing with the
      // parameter.
      BaseRelativeLayout rootView_ = (BaseRelativeLayout) rootView;

      return new RecordItemDaylogStyle1Binding((BaseRelativeLayout) rootView, logAddIcon,
          logContent, logImage, logTime, logTypeIcon, rootView_);
    }
    // With log_time absent, id ends as R.id.log_time, log_type_icon is never searched, and the
    // message ends with id/log_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
