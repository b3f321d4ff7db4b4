/*
 * Wraps a note_detail layout whose only exposed view is its RelativeLayout root, so bind does no
 * child lookups. inflate creates the tree and hands it to bind, which wraps the root after a null
 * check.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class NoteDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NoteDetailBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_detail, parent, false);
    // The view is attached manually after a detached inflate, so attachToParent true with a null
    // parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteDetailBinding bind(@NonNull View rootView) {
    // The only check bind makes is that the root is not null. A root that is not a RelativeLayout
    // fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoteDetailBinding((RelativeLayout) rootView);
  }
}
