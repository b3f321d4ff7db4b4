/*
 * Binds one day entry of a sign-in list: a LinearLayout root and five child views, namely a
 * RelativeLayout, day and unlock labels, a sign image and a list cover image. inflate builds the
 * entry from item_day_sign_layout and passes it to bind, or bind takes an entry that already
 * exists. The five children are resolved in order and passed to the private constructor, which
 * only stores them.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ItemDaySignLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView daySignDayTv;

  @NonNull
  public final ImageView daySignIv;

  @NonNull
  public final ImageView daySignListCoverIv;

  @NonNull
  public final TextView daySignUnlockTv;

  /**
   * This RelativeLayout is looked up by its own ID, apart from the root, so the layout must give a
   * child the ID item_day_sign_rl.
   */
  @NonNull
  public final RelativeLayout itemDaySignRl;

  private ItemDaySignLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView daySignDayTv, @NonNull ImageView daySignIv,
      @NonNull ImageView daySignListCoverIv, @NonNull TextView daySignUnlockTv,
      @NonNull RelativeLayout itemDaySignRl) {
    this.rootView = rootView;
    this.daySignDayTv = daySignDayTv;
    this.daySignIv = daySignIv;
    this.daySignListCoverIv = daySignListCoverIv;
    this.daySignUnlockTv = daySignUnlockTv;
    this.itemDaySignRl = itemDaySignRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaySignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the entry's root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaySignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_sign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root even when it has been attached, since root is the inflater's
    // return value with attach turned off.
    return bind(root);
  }

  @NonNull
  public static ItemDaySignLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // If day_sign_iv cannot be found, the first lookup has already succeeded but its result is
    // discarded. id then holds R.id.day_sign_iv, and the exception names that ID.
    missingId: {
      id = R.id.day_sign_day_tv;
      TextView daySignDayTv = ViewBindings.findChildViewById(rootView, id);
      if (daySignDayTv == null) {
        break missingId;
      }

      id = R.id.day_sign_iv;
      ImageView daySignIv = ViewBindings.findChildViewById(rootView, id);
      if (daySignIv == null) {
        break missingId;
      }

      id = R.id.day_sign_list_cover_iv;
      ImageView daySignListCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (daySignListCoverIv == null) {
        break missingId;
      }

      id = R.id.day_sign_unlock_tv;
      TextView daySignUnlockTv = ViewBindings.findChildViewById(rootView, id);
      if (daySignUnlockTv == null) {
        break missingId;
      }

      id = R.id.item_day_sign_rl;
      RelativeLayout itemDaySignRl = ViewBindings.findChildViewById(rootView, id);
      if (itemDaySignRl == null) {
        break missingId;
      }

      return new ItemDaySignLayoutBinding((LinearLayout) rootView, daySignDayTv, daySignIv,
          daySignListCoverIv, daySignUnlockTv, itemDaySignRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
