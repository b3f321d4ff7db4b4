/*
 * Binds the baby_listen_album_intro layout and exposes its single KnowledgeWebView child. inflate
 * inflates the layout detached, adds it to the parent if asked, and then calls bind. bind throws
 * if the child cannot be found.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;

public final class BabyListenAlbumIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final KnowledgeWebView introWebView;

  private BabyListenAlbumIntroBinding(@NonNull LinearLayout root,
      @NonNull KnowledgeWebView introWebView) {
    this.root = root;
    this.introWebView = introWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BabyListenAlbumIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListenAlbumIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.baby_listen_album_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListenAlbumIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If it is missing, id still holds it when the exception
      // message is built.
      id = R.id.album_introduce_detail;
      KnowledgeWebView introWebView = ViewBindings.findChildViewById(rootView, id);
      if (introWebView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new BabyListenAlbumIntroBinding((LinearLayout) rootView, introWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
