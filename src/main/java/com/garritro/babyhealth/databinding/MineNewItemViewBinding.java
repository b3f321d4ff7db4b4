/*
 * Binds the mine_new_item_view layout to an object that holds its root and six views. The inflate
 * methods create the view tree and pass it to bind, which fills each field from a lookup by id.
 * The exception is itemLayout, which is the root itself and so needs no lookup. When any searched
 * view is missing, bind throws with that id's name, so an instance only exists once every field is
 * non-null.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class MineNewItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final View feedbackFlag;

  @NonNull
  public final RoundCornerImageView iconView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView newToolView;

  @NonNull
  public final TextView titleView;

  private MineNewItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull View feedbackFlag, @NonNull RoundCornerImageView iconView,
      @NonNull LinearLayout itemLayout, @NonNull TextView newToolView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.count = count;
    this.feedbackFlag = feedbackFlag;
    this.iconView = iconView;
    this.itemLayout = itemLayout;
    this.newToolView = newToolView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineNewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineNewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters without the inflater attaching it;
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.mine_new_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineNewItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the failure path after this block
    // reports the exact view that was absent.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.feedback_flag;
      View feedbackFlag = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFlag == null) {
        break missingId;
      }

      id = R.id.icon_view;
      RoundCornerImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // itemLayout is the root view itself, cast and not searched for, so it takes no null check
      // and leaves id unchanged; itemLayout and rootView refer to the same object.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.new_tool_view;
      TextView newToolView = ViewBindings.findChildViewById(rootView, id);
      if (newToolView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // If the root element is not a LinearLayout, both the cast above and this one fail with a
      // ClassCastException before any missing-view message.
      return new MineNewItemViewBinding((LinearLayout) rootView, count, feedbackFlag, iconView,
          itemLayout, newToolView, titleView);
    }
    // Turns the failing id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
