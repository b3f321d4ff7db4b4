/*
 * Gives typed access to a FrameLayout body, a ComposeBuyView and a RefreshView2 in
 * activity_audio_album, whose root is a RelativeLayout. inflate creates the tree and defers to
 * bind. bind resolves body, compose_buy_view and refresh in that order and constructs the binding
 * only if all three exist.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.biz.vip.ComposeBuyView;
import com.garritro.lib.ui.view.RefreshView2;

public final class ActivityAudioAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout body;

  /**
   * A view class from the biz.vip package; the typed assignment in bind requires the
   * compose_buy_view id to be that class or a subclass.
   */
  @NonNull
  public final ComposeBuyView composeBuyView;

  @NonNull
  public final RefreshView2 refresh;

  private ActivityAudioAlbumBinding(@NonNull RelativeLayout root, @NonNull FrameLayout body,
      @NonNull ComposeBuyView composeBuyView, @NonNull RefreshView2 refresh) {
    this.root = root;
    this.body = body;
    this.composeBuyView = composeBuyView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so bind always receives the inflated root instead of
    // parent.
    View root = inflater.inflate(R.layout.activity_audio_album, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioAlbumBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // On break, id still names the lookup that failed.
    missingId: {
      id = R.id.body;
      FrameLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.compose_buy_view;
      ComposeBuyView composeBuyView = ViewBindings.findChildViewById(rootView, id);
      if (composeBuyView == null) {
        break missingId;
      }

      id = R.id.refresh;
      RefreshView2 refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Runs only once every lookup has succeeded; the cast requires a RelativeLayout root.
      return new ActivityAudioAlbumBinding((RelativeLayout) rootView, body, composeBuyView,
          refresh);
    }
    // The exception message is the fixed prefix plus the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
