/*
 * Holds typed references to the views of the sleep_voice_title_view layout, so callers need no id
 * lookups of their own. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds the grid, title and tool-background children under that root and stores them in an
 * immutable holder, or throws naming the first id it cannot find. Code that already has an
 * inflated tree can call bind directly.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteGridView;

public final class SleepVoiceTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CompleteGridView contentListView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout toolBgLl;

  private SleepVoiceTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull CompleteGridView contentListView, @NonNull TextView titleView,
      @NonNull LinearLayout toolBgLl) {
    this.rootView = rootView;
    this.contentListView = contentListView;
    this.titleView = titleView;
    this.toolBgLl = toolBgLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepVoiceTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepVoiceTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching stays
    // false so that inflate returns the layout root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.sleep_voice_title_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepVoiceTitleViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // id is declared before the labelled block, so after a break it still holds the id that
    // failed.
    missingId: {
      id = R.id.content_list_view;
      CompleteGridView contentListView = ViewBindings.findChildViewById(rootView, id);
      if (contentListView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tool_bg_ll;
      LinearLayout toolBgLl = ViewBindings.findChildViewById(rootView, id);
      if (toolBgLl == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new SleepVoiceTitleViewBinding((LinearLayout) rootView, contentListView, titleView,
          toolBgLl);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
