/*
 * Gives typed access to the five children of record_item_category_child under its RelativeLayout
 * root: three BaseView instances, an ImageView and a BaseTextView. Either inflate overload builds
 * the tree and passes it to bind. bind looks up each child by id, and the private constructor
 * stores the references that getRoot and the public fields expose.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.BaseView;

public final class RecordItemCategoryChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BaseView bottomBg;

  @NonNull
  public final BaseView bottomBgFrame;

  @NonNull
  public final ImageView logCategoryIcon;

  @NonNull
  public final BaseTextView logCategoryName;

  @NonNull
  public final BaseView topFrame;

  /**
   * Called only from bind once all five lookups have succeeded, so every stored field is non-null.
   */
  private RecordItemCategoryChildBinding(@NonNull RelativeLayout root,
      @NonNull BaseView bottomBg, @NonNull BaseView bottomBgFrame,
      @NonNull ImageView logCategoryIcon, @NonNull BaseTextView logCategoryName,
      @NonNull BaseView topFrame) {
    this.root = root;
    this.bottomBg = bottomBg;
    this.bottomBgFrame = bottomBgFrame;
    this.logCategoryIcon = logCategoryIcon;
    this.logCategoryName = logCategoryName;
    this.topFrame = topFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static RecordItemCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only while attachToParent is false, since attaching calls
   * parent.addView.
   */
  @NonNull
  public static RecordItemCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_category_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bottom_bg, bottom_bg_frame, log_category_icon, log_category_name and top_frame in that
   * order, and that order decides which id is reported when several are missing.
   */
  @NonNull
  public static RecordItemCategoryChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bottom_bg;
      BaseView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottom_bg_frame;
      BaseView bottomBgFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgFrame == null) {
        break missingId;
      }

      id = R.id.log_category_icon;
      ImageView logCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (logCategoryIcon == null) {
        break missingId;
      }

      id = R.id.log_category_name;
      BaseTextView logCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (logCategoryName == null) {
        break missingId;
      }

      id = R.id.top_frame;
      BaseView topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout
      // therefore surfaces as ClassCastException rather than as the missing-view exception.
      return new RecordItemCategoryChildBinding((RelativeLayout) rootView, bottomBg,
          bottomBgFrame, logCategoryIcon, logCategoryName, topFrame);
    }
    // If only top_frame is absent, the first four lookups succeed and id ends as R.id.top_frame,
    // so the exception message ends with id/top_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
