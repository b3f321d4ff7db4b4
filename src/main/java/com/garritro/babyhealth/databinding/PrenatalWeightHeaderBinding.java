/*
 * Binds R.layout.prenatal_weight_header, whose root is a LinearLayout, to seventeen typed child
 * fields. These include the views with ids beginning weight_ and abdominal_circumference_, plus
 * add_record, modify, empty_view and graph_view. inflate builds the view tree and hands it to
 * bind. bind resolves all children in one pass and builds the binding through the private
 * constructor. The fields are public final and the binding keeps no other state, so callers read
 * or change views through them without searching the tree again.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PrenatalWeightHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abdomenLine;

  @NonNull
  public final ImageView abdominalCircumferenceImage;

  @NonNull
  public final TextView abdominalCircumferenceName;

  @NonNull
  public final TextView abdominalCircumferenceValue;

  /**
   * Both the value TextView and its value_empty counterpart are always bound. The binding itself
   * sets no visibility on either.
   */
  @NonNull
  public final TextView abdominalCircumferenceValueEmpty;

  /**
   * The lookup searches the whole subtree below the root, so this layout matches however deeply it
   * is nested.
   */
  @NonNull
  public final RelativeLayout abdominalCircumferenceValueLayout;

  @NonNull
  public final ImageView addRecord;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout graphView;

  @NonNull
  public final TextView modify;

  @NonNull
  public final ImageView weightImage;

  @NonNull
  public final TextView weightInfo;

  @NonNull
  public final TextView weightLine;

  @NonNull
  public final TextView weightName;

  @NonNull
  public final TextView weightValue;

  @NonNull
  public final TextView weightValueEmpty;

  @NonNull
  public final RelativeLayout weightValueLayout;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check. The parameter order must match the argument order of the single call in bind.
   */
  private PrenatalWeightHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView abdomenLine, @NonNull ImageView abdominalCircumferenceImage,
      @NonNull TextView abdominalCircumferenceName, @NonNull TextView abdominalCircumferenceValue,
      @NonNull TextView abdominalCircumferenceValueEmpty,
      @NonNull RelativeLayout abdominalCircumferenceValueLayout, @NonNull ImageView addRecord,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout graphView, @NonNull TextView modify,
      @NonNull ImageView weightImage, @NonNull TextView weightInfo, @NonNull TextView weightLine,
      @NonNull TextView weightName, @NonNull TextView weightValue,
      @NonNull TextView weightValueEmpty, @NonNull RelativeLayout weightValueLayout) {
    this.rootView = rootView;
    this.abdomenLine = abdomenLine;
    this.abdominalCircumferenceImage = abdominalCircumferenceImage;
    this.abdominalCircumferenceName = abdominalCircumferenceName;
    this.abdominalCircumferenceValue = abdominalCircumferenceValue;
    this.abdominalCircumferenceValueEmpty = abdominalCircumferenceValueEmpty;
    this.abdominalCircumferenceValueLayout = abdominalCircumferenceValueLayout;
    this.addRecord = addRecord;
    this.emptyView = emptyView;
    this.graphView = graphView;
    this.modify = modify;
    this.weightImage = weightImage;
    this.weightInfo = weightInfo;
    this.weightLine = weightLine;
    this.weightName = weightName;
    this.weightValue = weightValue;
    this.weightValueEmpty = weightValueEmpty;
    this.weightValueLayout = weightValueLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrenatalWeightHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrenatalWeightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from inflate itself. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.prenatal_weight_header, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent. The root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrenatalWeightHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break leaves this block, skipping the remaining lookups and the return. Control lands on
    // the error code below, with id still holding the value set just before the failed lookup.
    missingId: {
      // Lookups run in alphabetical order of id name. When several views are missing, only the
      // first in that order is reported: with both modify and weight_line absent, the message
      // names modify.
      id = R.id.abdomen_line;
      TextView abdomenLine = ViewBindings.findChildViewById(rootView, id);
      if (abdomenLine == null) {
        break missingId;
      }

      id = R.id.abdominal_circumference_image;
      // The cast to ImageView happens at this assignment. A view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      ImageView abdominalCircumferenceImage = ViewBindings.findChildViewById(rootView, id);
      if (abdominalCircumferenceImage == null) {
        break missingId;
      }

      id = R.id.abdominal_circumference_name;
      TextView abdominalCircumferenceName = ViewBindings.findChildViewById(rootView, id);
      if (abdominalCircumferenceName == null) {
        break missingId;
      }

      id = R.id.abdominal_circumference_value;
      TextView abdominalCircumferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (abdominalCircumferenceValue == null) {
        break missingId;
      }

      id = R.id.abdominal_circumference_value_empty;
      TextView abdominalCircumferenceValueEmpty = ViewBindings.findChildViewById(rootView, id);
      if (abdominalCircumferenceValueEmpty == null) {
        break missingId;
      }

      id = R.id.abdominal_circumference_value_layout;
      RelativeLayout abdominalCircumferenceValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (abdominalCircumferenceValueLayout == null) {
        break missingId;
      }

      id = R.id.add_record;
      ImageView addRecord = ViewBindings.findChildViewById(rootView, id);
      if (addRecord == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.graph_view;
      LinearLayout graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.weight_image;
      ImageView weightImage = ViewBindings.findChildViewById(rootView, id);
      if (weightImage == null) {
        break missingId;
      }

      id = R.id.weight_info;
      TextView weightInfo = ViewBindings.findChildViewById(rootView, id);
      if (weightInfo == null) {
        break missingId;
      }

      id = R.id.weight_line;
      TextView weightLine = ViewBindings.findChildViewById(rootView, id);
      if (weightLine == null) {
        break missingId;
      }

      id = R.id.weight_name;
      TextView weightName = ViewBindings.findChildViewById(rootView, id);
      if (weightName == null) {
        break missingId;
      }

      id = R.id.weight_value;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      id = R.id.weight_value_empty;
      TextView weightValueEmpty = ViewBindings.findChildViewById(rootView, id);
      if (weightValueEmpty == null) {
        break missingId;
      }

      id = R.id.weight_value_layout;
      RelativeLayout weightValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightValueLayout == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. The root cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new PrenatalWeightHeaderBinding((LinearLayout) rootView, abdomenLine,
          abdominalCircumferenceImage, abdominalCircumferenceName, abdominalCircumferenceValue,
          abdominalCircumferenceValueEmpty, abdominalCircumferenceValueLayout, addRecord, emptyView,
          graphView, modify, weightImage, weightInfo, weightLine, weightName, weightValue,
          weightValueEmpty, weightValueLayout);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
