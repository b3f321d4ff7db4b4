/*
 * Binds the vote_option_item layout, whose root is a RelativeLayout, to the TextViews optionDes
 * and votedText, the ProgressBar progressBar and the ImageView voteBtn. inflate builds the tree
 * and passes it to bind. bind resolves the four ids in order and constructs the binding only when
 * every one is present, so no public field can be null.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class VoteOptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView optionDes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView voteBtn;

  @NonNull
  public final TextView votedText;

  /**
   * Private; bind is the only caller and passes views it has checked for null.
   */
  private VoteOptionItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView optionDes,
      @NonNull ProgressBar progressBar, @NonNull ImageView voteBtn, @NonNull TextView votedText) {
    this.rootView = rootView;
    this.optionDes = optionDes;
    this.progressBar = progressBar;
    this.voteBtn = voteBtn;
    this.votedText = votedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so bind receives the RelativeLayout root rather than parent.
    View root = inflater.inflate(R.layout.vote_option_item, parent, false);
    // The caller must supply a non-null parent when this flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteOptionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.option_des;
      TextView optionDes = ViewBindings.findChildViewById(rootView, id);
      if (optionDes == null) {
        break missingId;
      }

      // The field is named progressBar but the id is progressbar. A missing view is reported by
      // the id's resource name, so the message ends in id/progressbar.
      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The vote layout's binding looks up the same vote_btn id. Each lookup searches only below
      // the root passed to its own bind.
      id = R.id.vote_btn;
      ImageView voteBtn = ViewBindings.findChildViewById(rootView, id);
      if (voteBtn == null) {
        break missingId;
      }

      id = R.id.voted_text;
      TextView votedText = ViewBindings.findChildViewById(rootView, id);
      if (votedText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a RelativeLayout fails with
      // ClassCastException here.
      return new VoteOptionItemBinding((RelativeLayout) rootView, optionDes, progressBar, voteBtn,
          votedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
