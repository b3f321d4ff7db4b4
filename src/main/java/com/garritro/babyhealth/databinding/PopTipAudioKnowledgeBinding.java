/*
 * Binds pop_tip_audio_knowledge, a RelativeLayout root with two child Views found by the ids top
 * and top_right. inflate builds the layout and hands its root to bind. bind casts the root first,
 * then finds both children, and throws with the name of the first missing id if either is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PopTipAudioKnowledgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final View topRightView;

  private PopTipAudioKnowledgeBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull View topView, @NonNull View topRightView) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.topView = topView;
    this.topRightView = topRightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopTipAudioKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipAudioKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, which is attached only if requested below; attachToParent
    // set to true with a null parent throws.
    View root = inflater.inflate(R.layout.pop_tip_audio_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipAudioKnowledgeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Unlike the other bindings, this cast comes before any lookup, so a root that is not a
      // RelativeLayout fails with ClassCastException before a missing child is reported; no break
      // can happen before id is first set below.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.top_right;
      View topRightView = ViewBindings.findChildViewById(rootView, id);
      if (topRightView == null) {
        break missingId;
      }

      return new PopTipAudioKnowledgeBinding((RelativeLayout) rootView, rootLayout, topView,
          topRightView);
    }
    // For example, when top exists but top_right does not, id holds the top_right id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
