/*
 * Wraps the consult doctor view layout in typed fields for the coupon row, the pull-to-refresh
 * list and the go-consult price area. inflate builds the tree and forwards its root to bind, which
 * resolves seven child views by id in a fixed order and throws on the first absent one. On success
 * the private constructor stores them together with the root, and nothing changes afterwards.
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
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class ActivityConsultDoctorViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; this class exposes no separate public field for the root.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView couponGetView;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponNameView;

  @NonNull
  public final BaseRefreshListView doctorPullRefreshView;

  @NonNull
  public final LinearLayout goConsultLayout;

  @NonNull
  public final TextView goConsultLinePrice;

  @NonNull
  public final TextView goConsultPrice;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityConsultDoctorViewBinding(@NonNull RelativeLayout root,
      @NonNull TextView couponGetView, @NonNull LinearLayout couponLayout,
      @NonNull TextView couponNameView, @NonNull BaseRefreshListView doctorPullRefreshView,
      @NonNull LinearLayout goConsultLayout, @NonNull TextView goConsultLinePrice,
      @NonNull TextView goConsultPrice) {
    this.root = root;
    this.couponGetView = couponGetView;
    this.couponLayout = couponLayout;
    this.couponNameView = couponNameView;
    this.doctorPullRefreshView = doctorPullRefreshView;
    this.goConsultLayout = goConsultLayout;
    this.goConsultLinePrice = goConsultLinePrice;
    this.goConsultPrice = goConsultPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityConsultDoctorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultDoctorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment, when asked for, is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_consult_doctor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultDoctorViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so on break it still holds the id that failed; for
    // example, if coupon_name_view is absent, the two coupon lookups before it succeed and the
    // error names coupon_name_view.
    missingId: {
      id = R.id.coupon_get_view;
      TextView couponGetView = ViewBindings.findChildViewById(rootView, id);
      if (couponGetView == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_name_view;
      TextView couponNameView = ViewBindings.findChildViewById(rootView, id);
      if (couponNameView == null) {
        break missingId;
      }

      id = R.id.doctor_pull_refresh_view;
      BaseRefreshListView doctorPullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (doctorPullRefreshView == null) {
        break missingId;
      }

      id = R.id.go_consult_layout;
      LinearLayout goConsultLayout = ViewBindings.findChildViewById(rootView, id);
      if (goConsultLayout == null) {
        break missingId;
      }

      id = R.id.go_consult_line_price;
      TextView goConsultLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (goConsultLinePrice == null) {
        break missingId;
      }

      id = R.id.go_consult_price;
      TextView goConsultPrice = ViewBindings.findChildViewById(rootView, id);
      if (goConsultPrice == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException even when all seven children exist.
      return new ActivityConsultDoctorViewBinding((RelativeLayout) rootView, couponGetView,
          couponLayout, couponNameView, doctorPullRefreshView, goConsultLayout, goConsultLinePrice,
          goConsultPrice);
    }
    // Reached only by leaving the block through break; a block that runs to its end has already
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
