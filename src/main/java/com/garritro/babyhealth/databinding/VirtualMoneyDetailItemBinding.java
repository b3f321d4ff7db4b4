/*
 * Binds the virtual_money_detail_item layout to typed fields for its seven required child views.
 * Both inflate overloads inflate detached and then call bind. bind looks up each ID in a fixed
 * order, returning a populated binding only when all are present and otherwise throwing with the
 * first missing ID's resource name. The root must be a LinearLayout because bind casts it.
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

public final class VirtualMoneyDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final RelativeLayout leftView;

  /**
   * Typed only as View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView mainText;

  /**
   * Also a plain View; only its presence is required.
   */
  @NonNull
  public final View padding;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView subText;

  private VirtualMoneyDetailItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView centerText, @NonNull RelativeLayout leftView, @NonNull View line,
      @NonNull TextView mainText, @NonNull View padding, @NonNull TextView rightText,
      @NonNull TextView subText) {
    this.rootLayout = rootLayout;
    this.centerText = centerText;
    this.leftView = leftView;
    this.line = line;
    this.mainText = mainText;
    this.padding = padding;
    this.rightText = rightText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VirtualMoneyDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualMoneyDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false for attachToRoot so the inflated root, not the parent, is what bind searches.
    View root = inflater.inflate(R.layout.virtual_money_detail_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualMoneyDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block; id keeps the failing ID for the error path below.
    missingId: {
      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.left_view;
      RelativeLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.padding;
      View padding = ViewBindings.findChildViewById(rootView, id);
      if (padding == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all seven
      // children were found.
      return new VirtualMoneyDetailItemBinding((LinearLayout) rootView, centerText, leftView, line,
          mainText, padding, rightText, subText);
    }
    // For example, if sub_text is missing, id equals R.id.sub_text and the exception text ends
    // with its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
