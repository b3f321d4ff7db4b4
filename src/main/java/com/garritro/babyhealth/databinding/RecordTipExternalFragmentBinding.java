/*
 * Gives typed access to the record_tip_external_fragment layout, with a RelativeLayout root. Both
 * inflate methods end in bind, which finds the content list, finish and title views and stores
 * them in a new instance. If any of them is absent, binding throws with that view's id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordTipExternalFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView content;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView title;

  private RecordTipExternalFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView content, @NonNull TextView finish, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.finish = finish;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTipExternalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, so the result is detached
    // and its root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTipExternalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_tip_external_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTipExternalFragmentBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.content;
      // content is bound as a ListView here; a view of another type under this id fails with
      // ClassCastException, not the missing-view message.
      ListView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root.
      return new RecordTipExternalFragmentBinding((RelativeLayout) rootView, content, finish,
          title);
    }
    // id still holds the failed lookup, so the message names content, finish or title, whichever
    // was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
