/*
 * Wraps the new-consult layout in twenty-five public final view fields plus the private root.
 * inflate produces the tree and passes its root to bind, which looks up twenty-four children by
 * id, takes the remaining field from the root itself, and throws on the first child that is
 * missing. Only a complete set reaches the private constructor. The fields are assigned once and
 * never changed, so callers read views straight from them.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteGridView;

public final class ActivityConsultNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Every public field is final and set only in the constructor, so holding the binding keeps all
   * these views reachable for as long as the binding lives.
   */
  @NonNull
  public final TextView ageView;

  @NonNull
  public final RelativeLayout developmentLayout;

  @NonNull
  public final TextView developmentStateView;

  @NonNull
  public final TextView developmentTimeView;

  @NonNull
  public final TextView developmentTitleView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final CompleteGridView gridView;

  @NonNull
  public final RelativeLayout growLayout;

  @NonNull
  public final TextView growStateView;

  @NonNull
  public final TextView growTimeView;

  @NonNull
  public final TextView growTitleView;

  @NonNull
  public final RelativeLayout infoLayout;

  /**
   * Refers to the same object as root; callers can use the root under this name, while getRoot
   * serves the ViewBinding interface.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView nickView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView reportFoldView;

  @NonNull
  public final TextView reportHintView;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final TextView sexView;

  @NonNull
  public final TextView switchView;

  /**
   * Typed as plain View, so any view class in the layout satisfies this field; callers can use
   * only View methods without a cast.
   */
  @NonNull
  public final View tagDevelopment;

  @NonNull
  public final View tagGrow;

  @NonNull
  public final RadioGroup typeGroup;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * Takes twenty-six views in the same order bind passes them; since several share a type, a
   * swapped argument would compile and bind the wrong view, so the order here and in the call
   * below must match.
   */
  private ActivityConsultNewBinding(@NonNull RelativeLayout root, @NonNull TextView ageView,
      @NonNull RelativeLayout developmentLayout, @NonNull TextView developmentStateView,
      @NonNull TextView developmentTimeView, @NonNull TextView developmentTitleView,
      @NonNull EditText editText, @NonNull LinearLayout editLayout,
      @NonNull CompleteGridView gridView, @NonNull RelativeLayout growLayout,
      @NonNull TextView growStateView, @NonNull TextView growTimeView,
      @NonNull TextView growTitleView, @NonNull RelativeLayout infoLayout,
      @NonNull RelativeLayout rootLayout, @NonNull TextView nickView, @NonNull Button okButton,
      @NonNull TextView reportFoldView, @NonNull TextView reportHintView,
      @NonNull LinearLayout reportLayout, @NonNull TextView sexView, @NonNull TextView switchView,
      @NonNull View tagDevelopment, @NonNull View tagGrow, @NonNull RadioGroup typeGroup,
      @NonNull LinearLayout typeLayout) {
    this.root = root;
    this.ageView = ageView;
    this.developmentLayout = developmentLayout;
    this.developmentStateView = developmentStateView;
    this.developmentTimeView = developmentTimeView;
    this.developmentTitleView = developmentTitleView;
    this.editText = editText;
    this.editLayout = editLayout;
    this.gridView = gridView;
    this.growLayout = growLayout;
    this.growStateView = growStateView;
    this.growTimeView = growTimeView;
    this.growTitleView = growTitleView;
    this.infoLayout = infoLayout;
    this.rootLayout = rootLayout;
    this.nickView = nickView;
    this.okButton = okButton;
    this.reportFoldView = reportFoldView;
    this.reportHintView = reportHintView;
    this.reportLayout = reportLayout;
    this.sexView = sexView;
    this.switchView = switchView;
    this.tagDevelopment = tagDevelopment;
    this.tagGrow = tagGrow;
    this.typeGroup = typeGroup;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, the same view as rootLayout.
    return root;
  }

  @NonNull
  public static ActivityConsultNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root has no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_consult_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id first, then looks it up and breaks on null, so id names the failed
    // lookup; lookups run in the order written, so the first absent view wins. For instance, if
    // both consult_new_sex and consult_new_ok are missing, the message names consult_new_ok
    // because it is checked earlier.
    missingId: {
      id = R.id.consult_new_age;
      TextView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.consult_new_development_layout;
      RelativeLayout developmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (developmentLayout == null) {
        break missingId;
      }

      id = R.id.consult_new_development_state;
      TextView developmentStateView = ViewBindings.findChildViewById(rootView, id);
      if (developmentStateView == null) {
        break missingId;
      }

      id = R.id.consult_new_development_time;
      TextView developmentTimeView = ViewBindings.findChildViewById(rootView, id);
      if (developmentTimeView == null) {
        break missingId;
      }

      id = R.id.consult_new_development_title;
      TextView developmentTitleView = ViewBindings.findChildViewById(rootView, id);
      if (developmentTitleView == null) {
        break missingId;
      }

      id = R.id.consult_new_edit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.consult_new_edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.consult_new_gridview;
      // The lookup's generic result is cast to the declared type, here the library's
      // CompleteGridView, so a view of another class under this id fails with ClassCastException
      // rather than returning null.
      CompleteGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.consult_new_grow_layout;
      RelativeLayout growLayout = ViewBindings.findChildViewById(rootView, id);
      if (growLayout == null) {
        break missingId;
      }

      id = R.id.consult_new_grow_state;
      TextView growStateView = ViewBindings.findChildViewById(rootView, id);
      if (growStateView == null) {
        break missingId;
      }

      id = R.id.consult_new_grow_time;
      TextView growTimeView = ViewBindings.findChildViewById(rootView, id);
      if (growTimeView == null) {
        break missingId;
      }

      id = R.id.consult_new_grow_title;
      TextView growTitleView = ViewBindings.findChildViewById(rootView, id);
      if (growTitleView == null) {
        break missingId;
      }

      id = R.id.consult_new_info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // No lookup is needed for the root; it is cast, and the cast throws ClassCastException if
      // the root is not a RelativeLayout. Because this step cannot break out, its position among
      // the lookups does not change which missing id gets reported.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.consult_new_nick;
      TextView nickView = ViewBindings.findChildViewById(rootView, id);
      if (nickView == null) {
        break missingId;
      }

      id = R.id.consult_new_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.consult_new_report_fold;
      TextView reportFoldView = ViewBindings.findChildViewById(rootView, id);
      if (reportFoldView == null) {
        break missingId;
      }

      id = R.id.consult_new_report_hint;
      TextView reportHintView = ViewBindings.findChildViewById(rootView, id);
      if (reportHintView == null) {
        break missingId;
      }

      id = R.id.consult_new_report_layout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.consult_new_sex;
      TextView sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.consult_new_switch;
      TextView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.consult_new_tag_development;
      // As with tagGrow below, only absence of the id, never the view's class, makes this step
      // break out.
      View tagDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (tagDevelopment == null) {
        break missingId;
      }

      id = R.id.consult_new_tag_grow;
      View tagGrow = ViewBindings.findChildViewById(rootView, id);
      if (tagGrow == null) {
        break missingId;
      }

      id = R.id.consult_new_type_group;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.consult_new_type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view; the argument order must match the
      // constructor parameters exactly.
      return new ActivityConsultNewBinding((RelativeLayout) rootView, ageView, developmentLayout,
          developmentStateView, developmentTimeView, developmentTitleView, editText, editLayout,
          gridView, growLayout, growStateView, growTimeView, growTitleView, infoLayout, rootLayout,
          nickView, okButton, reportFoldView, reportHintView, reportLayout, sexView, switchView,
          tagDevelopment, tagGrow, typeGroup, typeLayout);
    }
    // getResourceName expands the int id into the form package:id/consult_new_ok, so the
    // NullPointerException names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
