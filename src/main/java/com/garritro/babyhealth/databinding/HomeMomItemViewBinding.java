/*
 * Binds the home_mom_item_view layout, a LinearLayout root with six required children including a
 * KeywordView from the knowledge widget package, to typed final fields. Both inflate overloads end
 * in bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class HomeMomItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final ImageView memberTipsView;

  @NonNull
  public final KeywordView momTagView;

  @NonNull
  public final BaseTextView readCountView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final BaseTextView titleView;

  /**
   * Private, so instances only come from bind after all six children were found.
   */
  private HomeMomItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView imageView, @NonNull ImageView memberTipsView,
      @NonNull KeywordView momTagView, @NonNull BaseTextView readCountView,
      @NonNull TextView tagView, @NonNull BaseTextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.memberTipsView = memberTipsView;
    this.momTagView = momTagView;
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
  public static HomeMomItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMomItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root fitting LayoutParams. The addView
    // that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_mom_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMomItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks out here with id naming that view. For example, a missing
    // mom_tag_view stops the search before read_count_view, tag_view and title_view, and the error
    // reports mom_tag_view.
    missingId: {
      id = R.id.image_view;
      RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.member_tips_view;
      ImageView memberTipsView = ViewBindings.findChildViewById(rootView, id);
      if (memberTipsView == null) {
        break missingId;
      }

      id = R.id.mom_tag_view;
      KeywordView momTagView = ViewBindings.findChildViewById(rootView, id);
      if (momTagView == null) {
        break missingId;
      }

      id = R.id.read_count_view;
      BaseTextView readCountView = ViewBindings.findChildViewById(rootView, id);
      if (readCountView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_view;
      BaseTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new HomeMomItemViewBinding((LinearLayout) rootView, imageView, memberTipsView,
          momTagView, readCountView, tagView, titleView);
    }
    // Turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
