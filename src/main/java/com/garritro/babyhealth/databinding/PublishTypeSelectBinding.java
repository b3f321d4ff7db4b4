/*
 * Binds publish_type_select, whose root is a RelativeLayout, to four required child views: a
 * TextView, a RelativeLayout and two LinearLayouts. inflate inflates the layout, optionally
 * attaches it, and hands the root to bind. bind looks up each id in turn and builds the instance
 * only if every one is present.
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

public final class PublishTypeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final RelativeLayout typeBtnView;

  @NonNull
  public final LinearLayout typeImageText;

  @NonNull
  public final LinearLayout typeVideo;

  private PublishTypeSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull RelativeLayout typeBtnView, @NonNull LinearLayout typeImageText,
      @NonNull LinearLayout typeVideo) {
    this.rootView = rootView;
    this.close = close;
    this.typeBtnView = typeBtnView;
    this.typeImageText = typeImageText;
    this.typeVideo = typeVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root itself; when
    // attachToParent is true, the caller must supply a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.publish_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, type_btn_view, type_image_text, type_video. The first null
    // breaks out with id left on that view, and the remaining ids are not searched.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.type_btn_view;
      RelativeLayout typeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (typeBtnView == null) {
        break missingId;
      }

      id = R.id.type_image_text;
      LinearLayout typeImageText = ViewBindings.findChildViewById(rootView, id);
      if (typeImageText == null) {
        break missingId;
      }

      id = R.id.type_video;
      LinearLayout typeVideo = ViewBindings.findChildViewById(rootView, id);
      if (typeVideo == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException.
      return new PublishTypeSelectBinding((RelativeLayout) rootView, close, typeBtnView,
          typeImageText, typeVideo);
    }
    // Reached only through a break; the id is turned into its resource name so the
    // NullPointerException says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
