/*
 * Binds the mine_update_baby_info layout to nine typed view fields, so callers reach its texts,
 * check box, frame layout and surrounding layouts without their own findViewById calls. inflate
 * builds the tree from the layout and passes its root to bind. bind looks each child up by id in a
 * fixed order and either returns a complete binding or throws for the first id it cannot find. The
 * root must be a LinearLayout, which bind casts without checking.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class MineUpdateBabyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout babyLayout;

  @NonNull
  public final FrameLayout editDatePicker;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Found under the id name, not one matching the field; likewise nameValueText comes from
   * name_value and switchNameText from switch_name.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameValueText;

  @NonNull
  public final CheckBox planCheck;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final TextView switchNameText;

  private MineUpdateBabyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout babyLayout, @NonNull FrameLayout editDatePicker,
      @NonNull ImageView indicator, @NonNull LinearLayout infoLayout, @NonNull TextView nameText,
      @NonNull TextView nameValueText, @NonNull CheckBox planCheck,
      @NonNull LinearLayout switchLayout, @NonNull TextView switchNameText) {
    this.rootView = rootView;
    this.babyLayout = babyLayout;
    this.editDatePicker = editDatePicker;
    this.indicator = indicator;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.nameValueText = nameValueText;
    this.planCheck = planCheck;
    this.switchLayout = switchLayout;
    this.switchNameText = switchNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUpdateBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineUpdateBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false here; when asked to attach, the
    // addView below does it, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.mine_update_baby_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineUpdateBabyInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw with id still set to that view's id, and lookups
    // after it are not tried. For example, if plan_check were absent, baby_layout through
    // name_value would be found, then bind would throw naming plan_check without checking
    // switch_layout or switch_name.
    missingId: {
      id = R.id.baby_layout;
      RelativeLayout babyLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyLayout == null) {
        break missingId;
      }

      id = R.id.edit_date_picker;
      FrameLayout editDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (editDatePicker == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValueText = ViewBindings.findChildViewById(rootView, id);
      if (nameValueText == null) {
        break missingId;
      }

      id = R.id.plan_check;
      CheckBox planCheck = ViewBindings.findChildViewById(rootView, id);
      if (planCheck == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switch_name;
      TextView switchNameText = ViewBindings.findChildViewById(rootView, id);
      if (switchNameText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast fails with a ClassCastException if
      // the layout root is not a LinearLayout.
      return new MineUpdateBabyInfoBinding((LinearLayout) rootView, babyLayout, editDatePicker,
          indicator, infoLayout, nameText, nameValueText, planCheck, switchLayout, switchNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
