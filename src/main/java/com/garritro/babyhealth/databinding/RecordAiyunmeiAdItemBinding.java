/*
 * Holds typed references to a close ImageView and two TextViews in the record_aiyunmei_ad_item
 * layout, whose root is a RelativeLayout. The inflate overloads inflate the layout unattached, add
 * it to the parent if requested and pass the root to bind. bind looks up the three children in
 * order and returns a holder only when all exist. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;

public final class RecordAiyunmeiAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiyunmeiClose;

  @NonNull
  public final TextView aiyunmeiContent;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all three views present.
   */
  private RecordAiyunmeiAdItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aiyunmeiClose, @NonNull TextView aiyunmeiContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.aiyunmeiClose = aiyunmeiClose;
    this.aiyunmeiContent = aiyunmeiContent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAiyunmeiAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAiyunmeiAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and happens separately below; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.record_aiyunmei_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAiyunmeiAdItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The lookup order (close, content, title) decides which ID is reported when more than one
      // is missing.
      id = R.id.aiyunmei_close;
      ImageView aiyunmeiClose = ViewBindings.findChildViewById(rootView, id);
      if (aiyunmeiClose == null) {
        break missingId;
      }

      id = R.id.aiyunmei_content;
      TextView aiyunmeiContent = ViewBindings.findChildViewById(rootView, id);
      if (aiyunmeiContent == null) {
        break missingId;
      }

      // Looks up R.id.title, which must be a TextView inside this root.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      return new RecordAiyunmeiAdItemBinding((RelativeLayout) rootView, aiyunmeiClose,
          aiyunmeiContent, title);
    }
    // id holds the ID of the failed lookup; for example, if the close image and content text exist
    // but title does not, title is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
