/*
 * Binds the mine_user_info_view layout, rooted in a NestedScrollView, to four ListLinearLayout
 * rows and one text view. inflate builds the tree from the layout and passes its root to bind.
 * bind looks each child up by id in a fixed order and either returns a binding holding all five or
 * throws for the first id it cannot find. The fields are final, so a binding keeps the views it
 * was built with.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.ListLinearLayout;

public final class MineUserInfoViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four row fields share the ListLinearLayout type; the view under each id must be of that
   * class, since the lookup result is assigned to it without a check.
   */
  @NonNull
  public final ListLinearLayout babyLayout;

  @NonNull
  public final ListLinearLayout informationLayout;

  @NonNull
  public final ListLinearLayout logoutLayout;

  @NonNull
  public final ListLinearLayout phoneLayout;

  @NonNull
  public final TextView switchView;

  private MineUserInfoViewBinding(@NonNull NestedScrollView rootView,
      @NonNull ListLinearLayout babyLayout, @NonNull ListLinearLayout informationLayout,
      @NonNull ListLinearLayout logoutLayout, @NonNull ListLinearLayout phoneLayout,
      @NonNull TextView switchView) {
    this.rootView = rootView;
    this.babyLayout = babyLayout;
    this.informationLayout = informationLayout;
    this.logoutLayout = logoutLayout;
    this.phoneLayout = phoneLayout;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here; attaching happens in the addView below, so passing
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.mine_user_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUserInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, with logout_layout absent, baby_layout and information_layout are found, the
    // third lookup breaks out here, and phone_layout and switch_view are never looked up.
    missingId: {
      id = R.id.baby_layout;
      ListLinearLayout babyLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyLayout == null) {
        break missingId;
      }

      id = R.id.information_layout;
      ListLinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.logout_layout;
      ListLinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ListLinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.switch_view;
      TextView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so this layout's root element must be one.
      return new MineUserInfoViewBinding((NestedScrollView) rootView, babyLayout,
          informationLayout, logoutLayout, phoneLayout, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
