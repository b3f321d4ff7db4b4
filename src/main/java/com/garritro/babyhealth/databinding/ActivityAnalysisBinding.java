/*
 * Binds the activity_analysis layout, rooted in a RelativeLayout, to twenty-five typed view
 * fields. Either inflate overload creates the view tree and passes it to bind; bind can also be
 * called on a tree the caller already holds. bind looks each id up in the order the fields are
 * declared, stops at the first absent one and throws with its resource name. A binding therefore
 * exists only when all twenty-five views were found. The fields are public and final, so callers
 * reach each view directly without further lookups.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class ActivityAnalysisBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button analysisBack;

  @NonNull
  public final RelativeLayout analysisBaseFragmentBottomLayout;

  /**
   * Stored as found; this binding never changes its visibility or children and leaves that to
   * callers.
   */
  @NonNull
  public final FrameLayout analysisBaseFragmentContainer;

  @NonNull
  public final Button analysisBaseNoDataAdd;

  @NonNull
  public final TextView analysisBaseNoDataHint;

  @NonNull
  public final LinearLayout analysisBaseNoDataLayout;

  /**
   * Declared as plain View, so whatever class the layout uses under this id passes the lookup;
   * only its presence is checked.
   */
  @NonNull
  public final View analysisBaseNoDataSemitransparent;

  @NonNull
  public final Button analysisDetail;

  @NonNull
  public final LinearLayout analysisHeadLayout;

  @NonNull
  public final Button analysisHelp;

  @NonNull
  public final ImageView analysisImage;

  @NonNull
  public final RelativeLayout analysisLayout;

  @NonNull
  public final RadioButton analysisRadioButton1;

  @NonNull
  public final RadioButton analysisRadioButton2;

  @NonNull
  public final RadioButton analysisRadioButton3;

  @NonNull
  public final RadioGroup analysisRadioGroup;

  @NonNull
  public final LinearLayout analysisRadioGroupLayout;

  @NonNull
  public final Button analysisRotate;

  @NonNull
  public final Button analysisRotateBottom;

  @NonNull
  public final Button analysisShowCorrectiveAge;

  @NonNull
  public final Button analysisShowNormalAge;

  /**
   * Typed as the library's BaseTextView rather than TextView, so callers get that class's methods
   * without casting.
   */
  @NonNull
  public final BaseTextView analysisText;

  @NonNull
  public final BaseTextView analysisYAxisTitle;

  @NonNull
  public final ImageView tipFetalMovement;

  @NonNull
  public final ImageView yxyLogoIv;

  /**
   * The twenty-six parameters come in the same order as the fields, and bind passes them by
   * position. Reordering them here without updating bind would silently swap views of matching
   * types, such as the many Button fields.
   */
  private ActivityAnalysisBinding(@NonNull RelativeLayout rootView, @NonNull Button analysisBack,
      @NonNull RelativeLayout analysisBaseFragmentBottomLayout,
      @NonNull FrameLayout analysisBaseFragmentContainer, @NonNull Button analysisBaseNoDataAdd,
      @NonNull TextView analysisBaseNoDataHint, @NonNull LinearLayout analysisBaseNoDataLayout,
      @NonNull View analysisBaseNoDataSemitransparent, @NonNull Button analysisDetail,
      @NonNull LinearLayout analysisHeadLayout, @NonNull Button analysisHelp,
      @NonNull ImageView analysisImage, @NonNull RelativeLayout analysisLayout,
      @NonNull RadioButton analysisRadioButton1, @NonNull RadioButton analysisRadioButton2,
      @NonNull RadioButton analysisRadioButton3, @NonNull RadioGroup analysisRadioGroup,
      @NonNull LinearLayout analysisRadioGroupLayout, @NonNull Button analysisRotate,
      @NonNull Button analysisRotateBottom, @NonNull Button analysisShowCorrectiveAge,
      @NonNull Button analysisShowNormalAge, @NonNull BaseTextView analysisText,
      @NonNull BaseTextView analysisYAxisTitle, @NonNull ImageView tipFetalMovement,
      @NonNull ImageView yxyLogoIv) {
    // These are assignments only; no view is modified, so the binding reflects the tree exactly as
    // inflated.
    this.rootView = rootView;
    this.analysisBack = analysisBack;
    this.analysisBaseFragmentBottomLayout = analysisBaseFragmentBottomLayout;
    this.analysisBaseFragmentContainer = analysisBaseFragmentContainer;
    this.analysisBaseNoDataAdd = analysisBaseNoDataAdd;
    this.analysisBaseNoDataHint = analysisBaseNoDataHint;
    this.analysisBaseNoDataLayout = analysisBaseNoDataLayout;
    this.analysisBaseNoDataSemitransparent = analysisBaseNoDataSemitransparent;
    this.analysisDetail = analysisDetail;
    this.analysisHeadLayout = analysisHeadLayout;
    this.analysisHelp = analysisHelp;
    this.analysisImage = analysisImage;
    this.analysisLayout = analysisLayout;
    this.analysisRadioButton1 = analysisRadioButton1;
    this.analysisRadioButton2 = analysisRadioButton2;
    this.analysisRadioButton3 = analysisRadioButton3;
    this.analysisRadioGroup = analysisRadioGroup;
    this.analysisRadioGroupLayout = analysisRadioGroupLayout;
    this.analysisRotate = analysisRotate;
    this.analysisRotateBottom = analysisRotateBottom;
    this.analysisShowCorrectiveAge = analysisShowCorrectiveAge;
    this.analysisShowNormalAge = analysisShowNormalAge;
    this.analysisText = analysisText;
    this.analysisYAxisTitle = analysisYAxisTitle;
    this.tipFetalMovement = tipFetalMovement;
    this.yxyLogoIv = yxyLogoIv;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers get
   * the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params of the XML root are not applied and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater apply layout params derived from
    // the parent. Attaching is done explicitly afterwards, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order. When several views are absent, only the first one
      // reached is reported; for instance, analysis_back is reported before any of the others.
      id = R.id.analysis_back;
      Button analysisBack = ViewBindings.findChildViewById(rootView, id);
      if (analysisBack == null) {
        break missingId;
      }

      id = R.id.analysis_base_fragment_bottom_layout;
      RelativeLayout analysisBaseFragmentBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisBaseFragmentBottomLayout == null) {
        break missingId;
      }

      id = R.id.analysis_base_fragment_container;
      FrameLayout analysisBaseFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (analysisBaseFragmentContainer == null) {
        break missingId;
      }

      id = R.id.analysis_base_no_data_add;
      Button analysisBaseNoDataAdd = ViewBindings.findChildViewById(rootView, id);
      if (analysisBaseNoDataAdd == null) {
        break missingId;
      }

      id = R.id.analysis_base_no_data_hint;
      TextView analysisBaseNoDataHint = ViewBindings.findChildViewById(rootView, id);
      if (analysisBaseNoDataHint == null) {
        break missingId;
      }

      id = R.id.analysis_base_no_data_layout;
      LinearLayout analysisBaseNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisBaseNoDataLayout == null) {
        break missingId;
      }

      id = R.id.analysis_base_no_data_semitransparent;
      // Because the declared type is View, this lookup can fail only by returning null, never by a
      // class mismatch.
      View analysisBaseNoDataSemitransparent = ViewBindings.findChildViewById(rootView, id);
      if (analysisBaseNoDataSemitransparent == null) {
        break missingId;
      }

      id = R.id.analysis_detail;
      Button analysisDetail = ViewBindings.findChildViewById(rootView, id);
      if (analysisDetail == null) {
        break missingId;
      }

      id = R.id.analysis_head_layout;
      LinearLayout analysisHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisHeadLayout == null) {
        break missingId;
      }

      id = R.id.analysis_help;
      Button analysisHelp = ViewBindings.findChildViewById(rootView, id);
      if (analysisHelp == null) {
        break missingId;
      }

      id = R.id.analysis_image;
      ImageView analysisImage = ViewBindings.findChildViewById(rootView, id);
      if (analysisImage == null) {
        break missingId;
      }

      id = R.id.analysis_layout;
      RelativeLayout analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }

      id = R.id.analysis_radio_button1;
      RadioButton analysisRadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (analysisRadioButton1 == null) {
        break missingId;
      }

      id = R.id.analysis_radio_button2;
      RadioButton analysisRadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (analysisRadioButton2 == null) {
        break missingId;
      }

      id = R.id.analysis_radio_button3;
      RadioButton analysisRadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (analysisRadioButton3 == null) {
        break missingId;
      }

      // Each radio button was looked up separately by id. Finding the group here does not check
      // that those buttons are its children.
      id = R.id.analysis_radio_group;
      RadioGroup analysisRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (analysisRadioGroup == null) {
        break missingId;
      }

      id = R.id.analysis_radio_group_layout;
      LinearLayout analysisRadioGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisRadioGroupLayout == null) {
        break missingId;
      }

      id = R.id.analysis_rotate;
      Button analysisRotate = ViewBindings.findChildViewById(rootView, id);
      if (analysisRotate == null) {
        break missingId;
      }

      id = R.id.analysis_rotate_bottom;
      Button analysisRotateBottom = ViewBindings.findChildViewById(rootView, id);
      if (analysisRotateBottom == null) {
        break missingId;
      }

      id = R.id.analysis_show_corrective_age;
      Button analysisShowCorrectiveAge = ViewBindings.findChildViewById(rootView, id);
      if (analysisShowCorrectiveAge == null) {
        break missingId;
      }

      id = R.id.analysis_show_normal_age;
      Button analysisShowNormalAge = ViewBindings.findChildViewById(rootView, id);
      if (analysisShowNormalAge == null) {
        break missingId;
      }

      id = R.id.analysis_text;
      // The assignment casts to BaseTextView, so a view of another class here throws
      // ClassCastException instead of breaking out with this id.
      BaseTextView analysisText = ViewBindings.findChildViewById(rootView, id);
      if (analysisText == null) {
        break missingId;
      }

      id = R.id.analysis_y_axis_title;
      BaseTextView analysisYAxisTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysisYAxisTitle == null) {
        break missingId;
      }

      id = R.id.tip_fetal_movement;
      ImageView tipFetalMovement = ViewBindings.findChildViewById(rootView, id);
      if (tipFetalMovement == null) {
        break missingId;
      }

      id = R.id.yxy_logo_iv;
      ImageView yxyLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (yxyLogoIv == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityAnalysisBinding((RelativeLayout) rootView, analysisBack,
          analysisBaseFragmentBottomLayout, analysisBaseFragmentContainer, analysisBaseNoDataAdd,
          analysisBaseNoDataHint, analysisBaseNoDataLayout, analysisBaseNoDataSemitransparent,
          analysisDetail, analysisHeadLayout, analysisHelp, analysisImage, analysisLayout,
          analysisRadioButton1, analysisRadioButton2, analysisRadioButton3, analysisRadioGroup,
          analysisRadioGroupLayout, analysisRotate, analysisRotateBottom, analysisShowCorrectiveAge,
          analysisShowNormalAge, analysisText, analysisYAxisTitle, tipFetalMovement, yxyLogoIv);
    }
    // id holds the id assigned just before the break. For example, if analysis_help is absent
    // after the nine earlier lookups succeed, getResourceName resolves R.id.analysis_help for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
