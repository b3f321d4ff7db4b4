/*
 * View binding for layout_vip_choice_function_item that exposes its LinearLayout root plus an
 * icon, an inner item layout and a text view. Inflating always happens detached and the root is
 * then optionally added to the parent; both paths end in bind, which looks up the three child
 * views and fails fast if any is absent.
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

public final class LayoutVipChoiceFunctionItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView text;

  private LayoutVipChoiceFunctionItemBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout item, @NonNull TextView text) {
    this.root = root;
    this.icon = icon;
    this.item = item;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutVipChoiceFunctionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break it names the view that was missing;
    // the order is icon, item, then text.
    missingId: {
      id = R.id.vip_choice_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.vip_choice_item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.vip_choice_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root itself is cast, so it must be a LinearLayout.
      return new LayoutVipChoiceFunctionItemBinding((LinearLayout) rootView, icon, item, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the icon and item are found but the text is not, id holds R.id.vip_choice_text
    // and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutVipChoiceFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipChoiceFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_choice_function_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
