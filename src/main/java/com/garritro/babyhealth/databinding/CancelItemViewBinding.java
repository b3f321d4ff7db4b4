/*
 * Exposes the cancel_item_view layout's LinearLayout root and four required children as final
 * fields: a text view, a circular image, a bottom line view and a name text view. The inflate
 * overloads create the layout and delegate to bind. bind finds each child below the root and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class CancelItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView nameView;

  private CancelItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull CircleImageView headerImg, @NonNull View lineBottom, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.headerImg = headerImg;
    this.lineBottom = lineBottom;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to be resolved against. The
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All three entry points end in bind, so the missing-view check applies whether the layout was
    // just inflated or supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static CancelItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as cancel_view, header_img, line_bottom, name_view. Each break leaves id at
      // the failing entry, so a layout lacking both header_img and name_view reports header_img.
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.header_img;
      CircleImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups succeed. A root of another type causes a
      // ClassCastException instead of the missing-ID error.
      return new CancelItemViewBinding((LinearLayout) rootView, cancelView, headerImg, lineBottom,
          nameView);
    }
    // getResourceName converts the stored ID into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
