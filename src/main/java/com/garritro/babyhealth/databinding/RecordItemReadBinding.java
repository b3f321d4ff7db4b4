/*
 * Binds the record_item_read layout, a RelativeLayout root holding a RoundCornerImageView, two
 * text views and a BaseView, to typed fields. inflate builds the tree from the layout resource and
 * hands the root to bind. bind checks the four children by ID in a fixed order and then builds the
 * holder. rootLayout is the root view itself, so it and getRoot return the same object.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class RecordItemReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView readCover;

  @NonNull
  public final TextView readDesc;

  /**
   * Not a child: bind fills this with the root view, so it is never null and needs no ID of its
   * own.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BaseView readLine;

  @NonNull
  public final TextView readName;

  private RecordItemReadBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView readCover, @NonNull TextView readDesc,
      @NonNull RelativeLayout rootLayout, @NonNull BaseView readLine, @NonNull TextView readName) {
    this.rootView = rootView;
    this.readCover = readCover;
    this.readDesc = readDesc;
    this.rootLayout = rootLayout;
    this.readLine = readLine;
    this.readName = readName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params without adding
    // it. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.record_item_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemReadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A missing child breaks here with id unchanged since its assignment. So if read_cover and
    // read_desc are found but read_line is not, the message names read_line.
    missingId: {
      id = R.id.read_cover;
      RoundCornerImageView readCover = ViewBindings.findChildViewById(rootView, id);
      if (readCover == null) {
        break missingId;
      }

      id = R.id.read_desc;
      TextView readDesc = ViewBindings.findChildViewById(rootView, id);
      if (readDesc == null) {
        break missingId;
      }

      // This cast runs after read_cover and read_desc are found but before read_line and read_name
      // are checked. So with a wrong root type and a missing read_line, the ClassCastException
      // comes first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.read_line;
      BaseView readLine = ViewBindings.findChildViewById(rootView, id);
      if (readLine == null) {
        break missingId;
      }

      id = R.id.read_name;
      TextView readName = ViewBindings.findChildViewById(rootView, id);
      if (readName == null) {
        break missingId;
      }

      return new RecordItemReadBinding((RelativeLayout) rootView, readCover, readDesc, rootLayout,
          readLine, readName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
