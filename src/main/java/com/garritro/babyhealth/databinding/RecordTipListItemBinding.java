/*
 * Binds one list row laid out in a relative layout: a date label, an image, a line view and a
 * RecordTipsView that holds the row's tips. inflate creates the row detached from any parent and
 * optionally adds it afterwards; bind then resolves the four children by id and throws, naming the
 * id, when one is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.RecordTipsView;

public final class RecordTipListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final RecordTipsView tipItems;

  private RecordTipListItemBinding(@NonNull RelativeLayout root, @NonNull TextView date,
      @NonNull ImageView image, @NonNull View line, @NonNull RecordTipsView tipItems) {
    this.root = root;
    this.date = date;
    this.image = image;
    this.line = line;
    this.tipItems = tipItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordTipListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row view itself rather than parent, while parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.record_tip_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers that attach must pass a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTipListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run date, image, line, tip_items; the first one not found ends the block, and that
    // id's resource name goes into the exception.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tip_items;
      // The generic lookup result is assigned to RecordTipsView, so a view with this id but of
      // another type fails with ClassCastException rather than the missing-view exception.
      RecordTipsView tipItems = ViewBindings.findChildViewById(rootView, id);
      if (tipItems == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, since it is cast rather than looked up.
      return new RecordTipListItemBinding((RelativeLayout) rootView, date, image, line, tipItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
