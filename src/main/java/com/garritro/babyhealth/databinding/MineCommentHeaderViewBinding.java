/*
 * Wraps the mine_comment_header_view layout, whose RelativeLayout root is the only view this
 * binding exposes. inflate inflates unattached, attaches the root if asked, and passes it to bind.
 * bind looks up no children and only wraps the root after checking it is not null.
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

public final class MineCommentHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MineCommentHeaderViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCommentHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCommentHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_comment_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCommentHeaderViewBinding bind(@NonNull View rootView) {
    // With no children to look up, the root is the only thing to check; a null argument fails with
    // a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
    return new MineCommentHeaderViewBinding((RelativeLayout) rootView);
  }
}
