/*
 * Holds typed references to the views of the expert-course layout. inflate builds the view tree,
 * adds it to the parent only when asked, and hands the root to bind. bind looks up nine required
 * descendants by id and throws a NullPointerException naming the first id it cannot find, so a
 * binding is either complete or not created at all.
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
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseTextView;

public final class LayoutVipChoiceNewVipExpertCourseBinding implements ViewBinding {
  /**
   * bind casts the supplied view to LinearLayout, so this layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout newVipBody;

  @NonNull
  public final View newVipBodyBottom;

  @NonNull
  public final View newVipBottom;

  @NonNull
  public final LinearLayout newVipContainer;

  @NonNull
  public final BaseTextView newVipDescription;

  @NonNull
  public final View newVipDivider;

  @NonNull
  public final TextView newVipMore;

  @NonNull
  public final BaseTextView newVipTitle;

  @NonNull
  public final BaseRelativeLayout newVipTitleLayout;

  private LayoutVipChoiceNewVipExpertCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout newVipBody, @NonNull View newVipBodyBottom, @NonNull View newVipBottom,
      @NonNull LinearLayout newVipContainer, @NonNull BaseTextView newVipDescription,
      @NonNull View newVipDivider, @NonNull TextView newVipMore, @NonNull BaseTextView newVipTitle,
      @NonNull BaseRelativeLayout newVipTitleLayout) {
    this.rootView = rootView;
    this.newVipBody = newVipBody;
    this.newVipBodyBottom = newVipBodyBottom;
    this.newVipBottom = newVipBottom;
    this.newVipContainer = newVipContainer;
    this.newVipDescription = newVipDescription;
    this.newVipDivider = newVipDivider;
    this.newVipMore = newVipMore;
    this.newVipTitle = newVipTitle;
    this.newVipTitleLayout = newVipTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipChoiceNewVipExpertCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's own layout_ attributes are dropped by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipChoiceNewVipExpertCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here, so the inflater returns the layout's own root rather than the
    // parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.layout_vip_choice_new_vip_expert_course, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipChoiceNewVipExpertCourseBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails it still holds the id that was not
    // found.
    int id;
    // A null lookup breaks to the code after this block. Falling out of the block only happens on
    // failure, because a full set of views returns from inside.
    missingId: {
      id = R.id.new_vip_body;
      // The generic return type is inferred from this LinearLayout variable, so a view of another
      // class under this id fails with a ClassCastException.
      LinearLayout newVipBody = ViewBindings.findChildViewById(rootView, id);
      if (newVipBody == null) {
        break missingId;
      }

      id = R.id.new_vip_body_bottom;
      View newVipBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (newVipBodyBottom == null) {
        break missingId;
      }

      id = R.id.new_vip_bottom;
      View newVipBottom = ViewBindings.findChildViewById(rootView, id);
      if (newVipBottom == null) {
        break missingId;
      }

      id = R.id.new_vip_container;
      LinearLayout newVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (newVipContainer == null) {
        break missingId;
      }

      id = R.id.new_vip_description;
      BaseTextView newVipDescription = ViewBindings.findChildViewById(rootView, id);
      if (newVipDescription == null) {
        break missingId;
      }

      id = R.id.new_vip_divider;
      View newVipDivider = ViewBindings.findChildViewById(rootView, id);
      if (newVipDivider == null) {
        break missingId;
      }

      id = R.id.new_vip_more;
      TextView newVipMore = ViewBindings.findChildViewById(rootView, id);
      if (newVipMore == null) {
        break missingId;
      }

      id = R.id.new_vip_title;
      BaseTextView newVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (newVipTitle == null) {
        break missingId;
      }

      id = R.id.new_vip_title_layout;
      BaseRelativeLayout newVipTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newVipTitleLayout == null) {
        break missingId;
      }

      // newVipBodyBottom, newVipBottom and newVipDivider are all plain Views. The compiler cannot
      // catch a swap among them, so the order must match the constructor.
      return new LayoutVipChoiceNewVipExpertCourseBinding((LinearLayout) rootView, newVipBody,
          newVipBodyBottom, newVipBottom, newVipContainer, newVipDescription, newVipDivider,
          newVipMore, newVipTitle, newVipTitleLayout);
    }
    // If a lookup failed, for example on new_vip_more, this resolves that id to its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
