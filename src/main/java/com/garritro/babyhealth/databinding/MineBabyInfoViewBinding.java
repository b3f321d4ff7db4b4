/*
 * Binds the baby information form: thirty-one public final fields hold the form's text views,
 * rows, buttons, images and the one editable name field, next to the RelativeLayout root. Both
 * inflate overloads build the tree from R.layout.mine_baby_info_view and pass it to bind, so every
 * instance comes from bind with every field non-null. bind checks thirty children in a fixed
 * order, fills one field by casting the root itself, and stops at the first missing id with a
 * NullPointerException naming it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.garritro.lib.ui.view.CircleImageView;

public final class MineBabyInfoViewBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is also the object held in backLayout, so changes made through
   * either field affect the same view.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView babyBirthday;

  @NonNull
  public final RelativeLayout babyBirthdayLayout;

  @NonNull
  public final TextView babyBirthdayValue;

  @NonNull
  public final TextView babyMode;

  @NonNull
  public final RelativeLayout babyModeLayout;

  @NonNull
  public final TextView babyName;

  @NonNull
  public final TextView babyNameContent;

  @NonNull
  public final RelativeLayout babyNameLayout;

  /**
   * Only field typed EditText; bind assigns the lookup to that type, so if the layout places a
   * plain TextView under baby_name_value the assignment throws ClassCastException.
   */
  @NonNull
  public final EditText babyNameValue;

  @NonNull
  public final TextView babySex;

  @NonNull
  public final RelativeLayout babySexLayout;

  @NonNull
  public final TextView babyWeek;

  @NonNull
  public final RelativeLayout babyWeekLayout;

  @NonNull
  public final TextView babyWeekValue;

  @NonNull
  public final ImageView backLeft;

  /**
   * Not found by id: bind casts the root view into this field, so it is the same RelativeLayout
   * that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView balloonView;

  @NonNull
  public final LinearLayout calculatorLayout;

  @NonNull
  public final TextView cesareanView;

  /**
   * Typed FrameLayout; the widget under edit_infor_picker in the layout must be a FrameLayout or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout editInforPicker;

  @NonNull
  public final TextView eutociaView;

  @NonNull
  public final TextView girlView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final RelativeLayout lineLayout;

  @NonNull
  public final TextView maleView;

  @NonNull
  public final LinearLayout modeGroup;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final TextView rightTextView;

  /**
   * Filled from R.id.save_btn, so searching the layout for an id matching the field name will not
   * find it.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ImageView shoeView;

  @NonNull
  public final LinearLayout statusGroup;

  /**
   * Thirty-two positional parameters, many sharing the TextView, RelativeLayout or LinearLayout
   * type; bind must pass them in exactly this order, since a swap between two of the same type
   * compiles and silently binds fields to the wrong views.
   */
  private MineBabyInfoViewBinding(@NonNull RelativeLayout root, @NonNull TextView babyBirthday,
      @NonNull RelativeLayout babyBirthdayLayout, @NonNull TextView babyBirthdayValue,
      @NonNull TextView babyMode, @NonNull RelativeLayout babyModeLayout,
      @NonNull TextView babyName, @NonNull TextView babyNameContent,
      @NonNull RelativeLayout babyNameLayout, @NonNull EditText babyNameValue,
      @NonNull TextView babySex, @NonNull RelativeLayout babySexLayout, @NonNull TextView babyWeek,
      @NonNull RelativeLayout babyWeekLayout, @NonNull TextView babyWeekValue,
      @NonNull ImageView backLeft, @NonNull RelativeLayout backLayout,
      @NonNull ImageView balloonView, @NonNull LinearLayout calculatorLayout,
      @NonNull TextView cesareanView, @NonNull FrameLayout editInforPicker,
      @NonNull TextView eutociaView, @NonNull TextView girlView, @NonNull CircleImageView headImage,
      @NonNull RelativeLayout lineLayout, @NonNull TextView maleView,
      @NonNull LinearLayout modeGroup, @NonNull LinearLayout otherLayout,
      @NonNull TextView rightTextView, @NonNull TextView saveButton, @NonNull ImageView shoeView,
      @NonNull LinearLayout statusGroup) {
    this.root = root;
    this.babyBirthday = babyBirthday;
    this.babyBirthdayLayout = babyBirthdayLayout;
    this.babyBirthdayValue = babyBirthdayValue;
    this.babyMode = babyMode;
    this.babyModeLayout = babyModeLayout;
    this.babyName = babyName;
    this.babyNameContent = babyNameContent;
    this.babyNameLayout = babyNameLayout;
    this.babyNameValue = babyNameValue;
    this.babySex = babySex;
    this.babySexLayout = babySexLayout;
    this.babyWeek = babyWeek;
    this.babyWeekLayout = babyWeekLayout;
    this.babyWeekValue = babyWeekValue;
    this.backLeft = backLeft;
    this.backLayout = backLayout;
    this.balloonView = balloonView;
    this.calculatorLayout = calculatorLayout;
    this.cesareanView = cesareanView;
    this.editInforPicker = editInforPicker;
    this.eutociaView = eutociaView;
    this.girlView = girlView;
    this.headImage = headImage;
    this.lineLayout = lineLayout;
    this.maleView = maleView;
    this.modeGroup = modeGroup;
    this.otherLayout = otherLayout;
    this.rightTextView = rightTextView;
    this.saveButton = saveButton;
    this.shoeView = shoeView;
    this.statusGroup = statusGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineBabyInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is always assigned before its lookup, so after a break it holds the first id that was not
    // found; for example, if baby_name_value is missing, the eight lookups before it succeeded,
    // the message names baby_name_value, and the twenty-one later lookups never run.
    missingId: {
      id = R.id.baby_birthday;
      // The result type comes from the local variable; a different widget type under this id
      // throws ClassCastException at this assignment, not the missing-id exception.
      TextView babyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthday == null) {
        break missingId;
      }

      id = R.id.baby_birthday_layout;
      RelativeLayout babyBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.baby_birthday_value;
      TextView babyBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (babyBirthdayValue == null) {
        break missingId;
      }

      id = R.id.baby_mode;
      TextView babyMode = ViewBindings.findChildViewById(rootView, id);
      if (babyMode == null) {
        break missingId;
      }

      id = R.id.baby_mode_layout;
      RelativeLayout babyModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyModeLayout == null) {
        break missingId;
      }

      id = R.id.baby_name;
      TextView babyName = ViewBindings.findChildViewById(rootView, id);
      if (babyName == null) {
        break missingId;
      }

      id = R.id.baby_name_content;
      TextView babyNameContent = ViewBindings.findChildViewById(rootView, id);
      if (babyNameContent == null) {
        break missingId;
      }

      id = R.id.baby_name_layout;
      RelativeLayout babyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyNameLayout == null) {
        break missingId;
      }

      id = R.id.baby_name_value;
      EditText babyNameValue = ViewBindings.findChildViewById(rootView, id);
      if (babyNameValue == null) {
        break missingId;
      }

      id = R.id.baby_sex;
      TextView babySex = ViewBindings.findChildViewById(rootView, id);
      if (babySex == null) {
        break missingId;
      }

      id = R.id.baby_sex_layout;
      RelativeLayout babySexLayout = ViewBindings.findChildViewById(rootView, id);
      if (babySexLayout == null) {
        break missingId;
      }

      id = R.id.baby_week;
      TextView babyWeek = ViewBindings.findChildViewById(rootView, id);
      if (babyWeek == null) {
        break missingId;
      }

      id = R.id.baby_week_layout;
      RelativeLayout babyWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyWeekLayout == null) {
        break missingId;
      }

      id = R.id.baby_week_value;
      TextView babyWeekValue = ViewBindings.findChildViewById(rootView, id);
      if (babyWeekValue == null) {
        break missingId;
      }

      id = R.id.back_left;
      // Lookups run in field-name order, which also decides which view the message reports when
      // several are missing at once.
      ImageView backLeft = ViewBindings.findChildViewById(rootView, id);
      if (backLeft == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast into backLayout, so a root that is not
      // a RelativeLayout fails with ClassCastException before the remaining lookups run.
      RelativeLayout backLayout = (RelativeLayout) rootView;

      id = R.id.balloon_view;
      ImageView balloonView = ViewBindings.findChildViewById(rootView, id);
      if (balloonView == null) {
        break missingId;
      }

      id = R.id.calculator_layout;
      LinearLayout calculatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculatorLayout == null) {
        break missingId;
      }

      id = R.id.cesarean_view;
      TextView cesareanView = ViewBindings.findChildViewById(rootView, id);
      if (cesareanView == null) {
        break missingId;
      }

      id = R.id.edit_infor_picker;
      FrameLayout editInforPicker = ViewBindings.findChildViewById(rootView, id);
      if (editInforPicker == null) {
        break missingId;
      }

      id = R.id.eutocia_view;
      TextView eutociaView = ViewBindings.findChildViewById(rootView, id);
      if (eutociaView == null) {
        break missingId;
      }

      id = R.id.girl_view;
      TextView girlView = ViewBindings.findChildViewById(rootView, id);
      if (girlView == null) {
        break missingId;
      }

      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.line_layout;
      RelativeLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.male_view;
      TextView maleView = ViewBindings.findChildViewById(rootView, id);
      if (maleView == null) {
        break missingId;
      }

      id = R.id.mode_group;
      LinearLayout modeGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.other_layout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      // The local and field are named saveButton, but the lookup uses the save_btn id, so that is
      // the name that appears in the message if it is absent.
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shoe_view;
      ImageView shoeView = ViewBindings.findChildViewById(rootView, id);
      if (shoeView == null) {
        break missingId;
      }

      id = R.id.status_group;
      LinearLayout statusGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; it is the same object already stored in
      // backLayout, so the two fields always match.
      return new MineBabyInfoViewBinding((RelativeLayout) rootView, babyBirthday, babyBirthdayLayout,
          babyBirthdayValue, babyMode, babyModeLayout, babyName, babyNameContent, babyNameLayout,
          babyNameValue, babySex, babySexLayout, babyWeek, babyWeekLayout, babyWeekValue, backLeft,
          backLayout, balloonView, calculatorLayout, cesareanView, editInforPicker, eutociaView,
          girlView, headImage, lineLayout, maleView, modeGroup, otherLayout, rightTextView,
          saveButton, shoeView, statusGroup);
    }
    // Reached only by a break; getResourceName turns the stored numeric id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MineBabyInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBabyInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it while false defers
    // attaching; the flag is honoured by hand below, where a true flag with a null parent throws
    // NullPointerException, and bind then runs on the layout's own root.
    View root = inflater.inflate(R.layout.mine_baby_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
