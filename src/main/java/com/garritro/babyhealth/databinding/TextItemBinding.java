/*
 * Gives typed access to the text_item layout, whose root is the custom TextItemView. That root
 * holds a name, a value, images before and after the value, and an EditText. inflate builds the
 * tree and hands it to bind. bind checks the five children in order and builds the holder only
 * when all are present. Otherwise it throws a NullPointerException naming the first id not found.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.TextItemView;

public final class TextItemBinding implements ViewBinding {
  /**
   * The root is kept as TextItemView, not as a plain View, so getRoot returns the custom type
   * without a cast at the call site.
   */
  @NonNull
  private final TextItemView rootView;

  @NonNull
  public final EditText hideEditor;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView prefixImage;

  @NonNull
  public final ImageView suffixImage;

  private TextItemBinding(@NonNull TextItemView rootView, @NonNull EditText hideEditor,
      @NonNull TextView name, @NonNull TextView value, @NonNull ImageView prefixImage,
      @NonNull ImageView suffixImage) {
    this.rootView = rootView;
    this.hideEditor = hideEditor;
    this.name = name;
    this.value = value;
    this.prefixImage = prefixImage;
    this.suffixImage = suffixImage;
  }

  @Override
  @NonNull
  public TextItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hide_editor;
      // The lookup searches only the views below the root. The root itself is never matched, even
      // if it carries the same id.
      EditText hideEditor = ViewBindings.findChildViewById(rootView, id);
      if (hideEditor == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_prefix_image;
      ImageView prefixImage = ViewBindings.findChildViewById(rootView, id);
      if (prefixImage == null) {
        break missingId;
      }

      id = R.id.value_suffix_image;
      ImageView suffixImage = ViewBindings.findChildViewById(rootView, id);
      if (suffixImage == null) {
        break missingId;
      }

      // This cast requires the inflated or supplied root to be a TextItemView. Any other view type
      // fails here after all five children have been found.
      return new TextItemBinding((TextItemView) rootView, hideEditor, name, value, prefixImage,
          suffixImage);
    }
    // Control reaches this line only by breaking out of the block above. The message ends with the
    // resource name of the id being looked up at that moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
