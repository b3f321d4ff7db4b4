/*
 * Binds a RecordTypeSelectView whose children are a content layout, a grid, a down icon, an area
 * view outside the content, and a record-type label. inflate builds the view detached, adds it to
 * parent on request, then passes it to bind. bind looks up the five children by id and treats the
 * root itself as the select view. The root therefore appears twice among the binding's values: as
 * getRoot and as typeSelectView.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.RecordTypeSelectView;
import com.garritro.lib.ui.view.BaseLinearLayout;

public final class RecordTypeSelectViewBinding implements ViewBinding {
  @NonNull
  private final RecordTypeSelectView root;

  @NonNull
  public final BaseLinearLayout content;

  @NonNull
  public final GridView grid;

  @NonNull
  public final ImageView downIcon;

  @NonNull
  public final View otherAreaView;

  @NonNull
  public final TextView recordType;

  @NonNull
  public final RecordTypeSelectView typeSelectView;

  private RecordTypeSelectViewBinding(@NonNull RecordTypeSelectView root,
      @NonNull BaseLinearLayout content, @NonNull GridView grid, @NonNull ImageView downIcon,
      @NonNull View otherAreaView, @NonNull TextView recordType,
      @NonNull RecordTypeSelectView typeSelectView) {
    this.root = root;
    this.content = content;
    this.grid = grid;
    this.downIcon = downIcon;
    this.otherAreaView = otherAreaView;
    this.recordType = recordType;
    this.typeSelectView = typeSelectView;
  }

  @Override
  @NonNull
  public RecordTypeSelectView getRoot() {
    return root;
  }

  @NonNull
  public static RecordTypeSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTypeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the RecordTypeSelectView root itself, with parent giving
    // only layout params.
    View root = inflater.inflate(R.layout.record_type_select_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, so callers that attach must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTypeSelectViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Children are found in the order content, grid, iv_down, other_area_view, record_type; the
    // first missing one stops the block and is named in the exception.
    missingId: {
      id = R.id.content;
      BaseLinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      // The id iv_down fills the downIcon field.
      id = R.id.iv_down;
      ImageView downIcon = ViewBindings.findChildViewById(rootView, id);
      if (downIcon == null) {
        break missingId;
      }

      id = R.id.other_area_view;
      View otherAreaView = ViewBindings.findChildViewById(rootView, id);
      if (otherAreaView == null) {
        break missingId;
      }

      id = R.id.record_type;
      TextView recordType = ViewBindings.findChildViewById(rootView, id);
      if (recordType == null) {
        break missingId;
      }

      // There is no lookup for the select view; the root is cast directly, so typeSelectView and
      // getRoot refer to the same object.
      RecordTypeSelectView typeSelectView = (RecordTypeSelectView) rootView;

      // The casts run only after all five lookups succeed, so a root that is not a
      // RecordTypeSelectView throws ClassCastException at that point rather than the missing-view
      // exception.
      return new RecordTypeSelectViewBinding((RecordTypeSelectView) rootView, content, grid,
          downIcon, otherAreaView, recordType, typeSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
