/*
 * Inflates or wraps the widget_qrcode_logo_view layout and exposes logoImage, qrcodeImage and two
 * TextViews as final fields. inflate builds the tree and delegates to bind, and bind also serves
 * trees inflated elsewhere; every field is set once and is non-null.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class WidgetQrcodeLogoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private WidgetQrcodeLogoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView logoImage, @NonNull ImageView qrcodeImage, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.qrcodeImage = qrcodeImage;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetQrcodeLogoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetQrcodeLogoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView below, which appends root as the parent's last
    // child; inflation itself never attaches.
    View root = inflater.inflate(R.layout.widget_qrcode_logo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetQrcodeLogoViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any break falls through to the code after
    // the block, while success returns from inside it.
    missingId: {
      id = R.id.qrcode_logo_logo;
      // A view with this ID but of another class is not reported by the message below; the generic
      // result is cast to ImageView here and throws ClassCastException.
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.qrcode_logo_qrcode;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.qrcode_logo_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.qrcode_logo_text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException, but only
      // after all four children were found.
      return new WidgetQrcodeLogoViewBinding((RelativeLayout) rootView, logoImage, qrcodeImage,
          text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
