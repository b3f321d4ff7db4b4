/*
 * Gives typed access to the record_tip_detail layout, with a LinearLayout root. The inflate
 * methods build the tree and call bind, which looks up seven required child views one after
 * another, from back_left to wrap_view, and passes them to the private constructor. The first id
 * with no matching view aborts binding with a NullPointerException naming that id, and later ids
 * are not checked.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;

public final class RecordTipDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the public fields below are the children found under
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backLeft;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout recordTipBottom;

  @NonNull
  public final TextView recordTipBottomButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout wrapView;

  private RecordTipDetailBinding(@NonNull LinearLayout rootView, @NonNull Button backLeft,
      @NonNull ImageView ivLabel, @NonNull ViewPager pager,
      @NonNull RelativeLayout recordTipBottom, @NonNull TextView recordTipBottomButton,
      @NonNull TextView title, @NonNull RelativeLayout wrapView) {
    this.rootView = rootView;
    this.backLeft = backLeft;
    this.ivLabel = ivLabel;
    this.pager = pager;
    this.recordTipBottom = recordTipBottom;
    this.recordTipBottomButton = recordTipBottomButton;
    this.title = title;
    this.wrapView = wrapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params can be made. attachToRoot stays false,
    // and attaching is left to the addView step.
    View root = inflater.inflate(R.layout.record_tip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTipDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back_left;
      // The lookup is generic, so a view found under back_left that is not a Button throws
      // ClassCastException at this assignment rather than taking the break.
      Button backLeft = ViewBindings.findChildViewById(rootView, id);
      if (backLeft == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.pager;
      // No adapter is set during binding.
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.record_tip_bottom;
      RelativeLayout recordTipBottom = ViewBindings.findChildViewById(rootView, id);
      if (recordTipBottom == null) {
        break missingId;
      }

      id = R.id.record_tip_bottom_button;
      TextView recordTipBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (recordTipBottomButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wrap_view;
      RelativeLayout wrapView = ViewBindings.findChildViewById(rootView, id);
      if (wrapView == null) {
        break missingId;
      }

      // The root cast requires record_tip_detail's top view to be a LinearLayout, otherwise it
      // throws ClassCastException.
      return new RecordTipDetailBinding((LinearLayout) rootView, backLeft, ivLabel, pager,
          recordTipBottom, recordTipBottomButton, title, wrapView);
    }
    // Entered only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, so a missing title view is reported under the title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
