/*
 * Holds direct references to the eight child views of the add_image_note layout and its
 * LinearLayout root. inflate builds the layout and passes the root to bind, which looks up each
 * required child by id and constructs the holder only when all eight are found. Before each
 * search, bind stores the id being looked up in id. When a search fails, control leaves the
 * labelled block, and the exception message names exactly that resource.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.R;

public final class AddImageNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final EditText noteEditor;

  @NonNull
  public final RelativeLayout pageIndicatorView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final TextView prevText;

  private AddImageNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView index,
      @NonNull ImageView next, @NonNull TextView nextText, @NonNull EditText noteEditor,
      @NonNull RelativeLayout pageIndicatorView, @NonNull ViewPager pager, @NonNull ImageView prev,
      @NonNull TextView prevText) {
    this.rootView = rootView;
    this.index = index;
    this.next = next;
    this.nextText = nextText;
    this.noteEditor = noteEditor;
    this.pageIndicatorView = pageIndicatorView;
    this.pager = pager;
    this.prev = prev;
    this.prevText = prevText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImageNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddImageNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout parameters, then adds the view by
    // hand when asked. This way bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.add_image_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImageNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block to the error path below. Success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_text;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.note_editor;
      EditText noteEditor = ViewBindings.findChildViewById(rootView, id);
      if (noteEditor == null) {
        break missingId;
      }

      id = R.id.page_indicator_view;
      RelativeLayout pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.prev_text;
      TextView prevText = ViewBindings.findChildViewById(rootView, id);
      if (prevText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new AddImageNoteBinding((LinearLayout) rootView, index, next, nextText, noteEditor,
          pageIndicatorView, pager, prev, prevText);
    }
    // Turns the failed id into its full resource name. For example, a missing pager gives a
    // message ending in the package-qualified id/pager name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
