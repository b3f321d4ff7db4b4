/*
 * Binds the home_voce_item_view layout to its LinearLayout root and six required children: image,
 * intro, member tips, play count, tag and title views. The inflate overloads create the views from
 * that resource and pass the root to bind, which collects the children into final fields. If any
 * child is absent, bind throws instead of returning a partial binding, so every field a caller
 * reads is non-null.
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
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class HomeVoceItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final BaseTextView introView;

  @NonNull
  public final ImageView memberTipsView;

  @NonNull
  public final BaseTextView playCountView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final BaseTextView titleView;

  private HomeVoceItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView imageView, @NonNull BaseTextView introView,
      @NonNull ImageView memberTipsView, @NonNull BaseTextView playCountView,
      @NonNull TextView tagView, @NonNull BaseTextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.introView = introView;
    this.memberTipsView = memberTipsView;
    this.playCountView = playCountView;
    this.tagView = tagView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVoceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVoceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies matching layout params, while false keeps root pointing at the
    // inflated layout itself; the manual addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.home_voce_item_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVoceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving id on that miss so the
    // exception can name it.
    missingId: {
      id = R.id.image_view;
      RoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.intro_view;
      BaseTextView introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.member_tips_view;
      ImageView memberTipsView = ViewBindings.findChildViewById(rootView, id);
      if (memberTipsView == null) {
        break missingId;
      }

      id = R.id.play_count_view;
      BaseTextView playCountView = ViewBindings.findChildViewById(rootView, id);
      if (playCountView == null) {
        break missingId;
      }

      // tag_view is also looked up by the video item binding. findChildViewById searches only
      // under this rootView, so the same ID in another inflated item does not interfere.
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

      // Casting to LinearLayout means bind accepts only a root of that type.
      return new HomeVoceItemViewBinding((LinearLayout) rootView, imageView, introView,
          memberTipsView, playCountView, tagView, titleView);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
