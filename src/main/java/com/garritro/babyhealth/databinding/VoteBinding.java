/*
 * Binds the vote layout, whose root is a ScrollView, to the ImageView voteBtn, the VoteOptionView
 * voteOpts and the TextView voteTitle. Callers either inflate the layout or pass an existing tree
 * to bind. Lookups run in the order vote_btn, vote_opts, vote_title, and a binding exists only if
 * all three succeed.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vote.widget.VoteOptionView;

public final class VoteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView voteBtn;

  @NonNull
  public final VoteOptionView voteOpts;

  @NonNull
  public final TextView voteTitle;

  private VoteBinding(@NonNull ScrollView rootView, @NonNull ImageView voteBtn,
      @NonNull VoteOptionView voteOpts, @NonNull TextView voteTitle) {
    this.rootView = rootView;
    this.voteBtn = voteBtn;
    this.voteOpts = voteOpts;
    this.voteTitle = voteTitle;
  }

  /**
   * Returns the ScrollView itself, so callers can scroll it or add it to a container without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always false, so the returned view is the ScrollView root that bind casts,
    // never parent.
    View root = inflater.inflate(R.layout.vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.vote_btn;
      ImageView voteBtn = ViewBindings.findChildViewById(rootView, id);
      if (voteBtn == null) {
        break missingId;
      }

      id = R.id.vote_opts;
      // The lookup result is cast to VoteOptionView at this assignment, so a view of a different
      // class under vote_opts fails with ClassCastException.
      VoteOptionView voteOpts = ViewBindings.findChildViewById(rootView, id);
      if (voteOpts == null) {
        break missingId;
      }

      id = R.id.vote_title;
      TextView voteTitle = ViewBindings.findChildViewById(rootView, id);
      if (voteTitle == null) {
        break missingId;
      }

      // If rootView is not a ScrollView, the cast here throws ClassCastException, but only after
      // all three children were found.
      return new VoteBinding((ScrollView) rootView, voteBtn, voteOpts, voteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
