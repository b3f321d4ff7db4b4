/*
 * View binding for ad_big_pic_item, a LinearLayout root holding an image, a title, a tag and count
 * views for one large-picture ad row. Both inflate overloads end in bind, which finds eight
 * children by their big_-prefixed ids in a fixed order. A binding is returned only when all eight
 * exist. The first missing id stops the search and becomes the message of a NullPointerException,
 * so ids after it are never checked.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.ui.view.BaseTextView;

public final class AdBigPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView collectCountView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutBody;

  @NonNull
  public final LinearLayout layoutDesc;

  /**
   * Typed only as View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View leftTagView;

  @NonNull
  public final BaseTextView readCountView;

  @NonNull
  public final KeywordView tagView;

  @NonNull
  public final BaseTextView titleView;

  private AdBigPicItemBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView collectCountView,
      @NonNull ImageView imageView, @NonNull RelativeLayout layoutBody,
      @NonNull LinearLayout layoutDesc, @NonNull View leftTagView,
      @NonNull BaseTextView readCountView, @NonNull KeywordView tagView,
      @NonNull BaseTextView titleView) {
    this.rootView = rootView;
    this.collectCountView = collectCountView;
    this.imageView = imageView;
    this.layoutBody = layoutBody;
    this.layoutDesc = layoutDesc;
    this.leftTagView = leftTagView;
    this.readCountView = readCountView;
    this.tagView = tagView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBigPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a hierarchy with no parent; getRoot() must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBigPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation rather than by the inflater. attachToParent with
    // a null parent therefore fails on addView.
    View root = inflater.inflate(R.layout.ad_big_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBigPicItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. If both big_image_view and big_title_view
    // are absent, the error names big_image_view because it is checked second and the title is
    // checked last.
    missingId: {
      id = R.id.big_collect_count_view;
      BaseTextView collectCountView = ViewBindings.findChildViewById(rootView, id);
      if (collectCountView == null) {
        break missingId;
      }

      id = R.id.big_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.big_layout_body;
      RelativeLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.big_layout_desc;
      LinearLayout layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }

      id = R.id.big_left_tag_view;
      // Only presence is checked here, because the field type is plain View and no narrower cast
      // applies.
      View leftTagView = ViewBindings.findChildViewById(rootView, id);
      if (leftTagView == null) {
        break missingId;
      }

      id = R.id.big_read_count_view;
      BaseTextView readCountView = ViewBindings.findChildViewById(rootView, id);
      if (readCountView == null) {
        break missingId;
      }

      id = R.id.big_tag_view;
      // The assignment casts the found view to KeywordView, so a different widget class under this
      // id fails with ClassCastException rather than reaching the null check.
      KeywordView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.big_title_view;
      BaseTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new AdBigPicItemBinding((LinearLayout) rootView, collectCountView, imageView,
          layoutBody, layoutDesc, leftTagView, readCountView, tagView, titleView);
    }
    // id still holds the value assigned just before the failing break, which is the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
