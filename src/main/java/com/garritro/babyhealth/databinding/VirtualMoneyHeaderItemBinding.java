/*
 * Binds the virtual_money_header_item layout, whose root is a LinearLayout, to the TextViews btn,
 * main and sub and the CircleImageView image. inflate builds the tree and hands it to bind. bind
 * returns an instance only when all four children are found, so each public field stays non-null
 * for the life of the binding.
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
import com.garritro.lib.ui.view.CircleImageView;

public final class VirtualMoneyHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView main;

  @NonNull
  public final TextView sub;

  /**
   * Private so that bind, which has already rejected null lookups, is the only caller.
   */
  private VirtualMoneyHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull CircleImageView image, @NonNull TextView main, @NonNull TextView sub) {
    this.rootView = rootView;
    this.btn = btn;
    this.image = image;
    this.main = main;
    this.sub = sub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualMoneyHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualMoneyHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout root that bind expects
    // rather than parent.
    View root = inflater.inflate(R.layout.virtual_money_header_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualMoneyHeaderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById is generic, so its cast to CircleImageView happens at this assignment. A
      // view of another class under the image id fails here with ClassCastException.
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      // The cast to LinearLayout is applied only after all four lookups succeed.
      return new VirtualMoneyHeaderItemBinding((LinearLayout) rootView, btn, image, main, sub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
