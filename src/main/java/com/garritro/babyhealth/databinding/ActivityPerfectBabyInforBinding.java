/*
 * Binds the activity_perfect_baby_infor layout: five text fields, two radio groups and four radio
 * buttons, a FrameLayout and a title TextView under a RelativeLayout root. inflate builds the tree
 * and passes the root to bind. bind looks up all thirteen children by ID in a fixed order and, if
 * any is absent, throws naming the first one before any binding is made. The fields are final, so
 * a binding always holds the views of one inflated tree.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityPerfectBabyInforBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the ID birhtday, whose spelling differs from this field's name; renaming that
   * layout ID means changing the lookup in bind.
   */
  @NonNull
  public final EditText birthdayEdit;

  @NonNull
  public final EditText dateEdit;

  @NonNull
  public final FrameLayout editInforPicker;

  @NonNull
  public final EditText modeEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText sexEdit;

  @NonNull
  public final RadioGroup sexGroup;

  @NonNull
  public final RadioButton sexMan;

  @NonNull
  public final RadioButton sexWoman;

  @NonNull
  public final RadioGroup statusGroup;

  @NonNull
  public final RadioButton statusPou;

  @NonNull
  public final RadioButton statusShun;

  @NonNull
  public final TextView title;

  /**
   * Private; takes each view bind found, in the same order as the lookups, and stores it
   * unchanged.
   */
  private ActivityPerfectBabyInforBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText birthdayEdit, @NonNull EditText dateEdit,
      @NonNull FrameLayout editInforPicker, @NonNull EditText modeEdit, @NonNull EditText nameEdit,
      @NonNull EditText sexEdit, @NonNull RadioGroup sexGroup, @NonNull RadioButton sexMan,
      @NonNull RadioButton sexWoman, @NonNull RadioGroup statusGroup,
      @NonNull RadioButton statusPou, @NonNull RadioButton statusShun, @NonNull TextView title) {
    this.rootView = rootView;
    this.birthdayEdit = birthdayEdit;
    this.dateEdit = dateEdit;
    this.editInforPicker = editInforPicker;
    this.modeEdit = modeEdit;
    this.nameEdit = nameEdit;
    this.sexEdit = sexEdit;
    this.sexGroup = sexGroup;
    this.sexMan = sexMan;
    this.sexWoman = sexWoman;
    this.statusGroup = statusGroup;
    this.statusPou = statusPou;
    this.statusShun = statusShun;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectBabyInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches root itself, so the view bound is always the
   * layout root and not parent; a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityPerfectBabyInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_perfect_baby_infor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectBabyInforBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Thirteen checks run in order from birhtday to title; if date and sex are both missing, the
    // error names date and nothing after it is looked up.
    missingId: {
      id = R.id.birhtday;
      EditText birthdayEdit = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEdit == null) {
        break missingId;
      }

      id = R.id.date;
      // The declared type is checked by the cast on assignment, so a date view that is not an
      // EditText throws ClassCastException rather than the missing-view error.
      EditText dateEdit = ViewBindings.findChildViewById(rootView, id);
      if (dateEdit == null) {
        break missingId;
      }

      id = R.id.edit_infor_picker;
      FrameLayout editInforPicker = ViewBindings.findChildViewById(rootView, id);
      if (editInforPicker == null) {
        break missingId;
      }

      id = R.id.mode;
      EditText modeEdit = ViewBindings.findChildViewById(rootView, id);
      if (modeEdit == null) {
        break missingId;
      }

      id = R.id.name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.sex;
      EditText sexEdit = ViewBindings.findChildViewById(rootView, id);
      if (sexEdit == null) {
        break missingId;
      }

      id = R.id.sex_group;
      RadioGroup sexGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexGroup == null) {
        break missingId;
      }

      id = R.id.sex_man;
      RadioButton sexMan = ViewBindings.findChildViewById(rootView, id);
      if (sexMan == null) {
        break missingId;
      }

      id = R.id.sex_woman;
      RadioButton sexWoman = ViewBindings.findChildViewById(rootView, id);
      if (sexWoman == null) {
        break missingId;
      }

      id = R.id.status_group;
      RadioGroup statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.status_pou;
      RadioButton statusPou = ViewBindings.findChildViewById(rootView, id);
      if (statusPou == null) {
        break missingId;
      }

      id = R.id.status_shun;
      RadioButton statusShun = ViewBindings.findChildViewById(rootView, id);
      if (statusShun == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only once all thirteen views are found; the root's RelativeLayout cast happens here,
      // last.
      return new ActivityPerfectBabyInforBinding((RelativeLayout) rootView, birthdayEdit, dateEdit,
          editInforPicker, modeEdit, nameEdit, sexEdit, sexGroup, sexMan, sexWoman, statusGroup,
          statusPou, statusShun, title);
    }
    // A missing title yields "Missing required view with ID: com.garritro.babyhealth:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view raises this same exception type, differing only in the resource
    // name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
