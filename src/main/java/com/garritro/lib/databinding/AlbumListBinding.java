/*
 * Binds the album_list layout, whose LinearLayout root must contain a ListView with id
 * albums_list. inflate creates the layout and passes its root to bind, which performs that single
 * lookup. If the ListView is missing, bind throws a NullPointerException naming the resource.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class AlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView albumsList;

  private AlbumListBinding(@NonNull LinearLayout rootView, @NonNull ListView albumsList) {
    this.rootView = rootView;
    this.albumsList = albumsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind receives its own root, and is attached to parent
    // only when asked.
    View root = inflater.inflate(R.layout.album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this id but a different class would fail the assignment with a
      // ClassCastException, not with the missing-view error.
      id = R.id.albums_list;
      ListView albumsList = ViewBindings.findChildViewById(rootView, id);
      if (albumsList == null) {
        break missingId;
      }

      return new AlbumListBinding((LinearLayout) rootView, albumsList);
    }
    // Reached only when albums_list was not found; id then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
