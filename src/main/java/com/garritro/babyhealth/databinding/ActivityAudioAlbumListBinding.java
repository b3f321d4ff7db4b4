/*
 * Wraps activity_audio_album_list, which exposes one FrameLayout, audioFragmentLayout, under a
 * RelativeLayout root. inflate builds the tree, and bind either returns the binding or throws
 * NullPointerException naming audio_fragment_layout when it is absent.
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

public final class ActivityAudioAlbumListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout audioFragmentLayout;

  private ActivityAudioAlbumListBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout audioFragmentLayout) {
    this.root = root;
    this.audioFragmentLayout = audioFragmentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAudioAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; attachment follows below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_audio_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioAlbumListBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only id this block can report is audio_fragment_layout.
    missingId: {
      id = R.id.audio_fragment_layout;
      FrameLayout audioFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioFragmentLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityAudioAlbumListBinding((RelativeLayout) rootView, audioFragmentLayout);
    }
    // Resolves the numeric id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
