/*
 * Declares the binding for activity_test_switch: 32 public view fields plus a bindable
 * TestSwitchViewModel, all filled in by a subclass that the data binding runtime creates from the
 * inflated layout. The static inflate and bind overloads reach that subclass through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent when no component is given. Callers read views from the
 * final fields and pass the model in through setViewModel, which the subclass implements;
 * getViewModel only reads back the stored field.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.setting.viewmodel.TestSwitchViewModel;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteListView;

public abstract class ActivityTestSwitchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AutoCompleteTextView accountInput;

  @NonNull
  public final AutoCompleteTextView passwordInput;

  @NonNull
  public final BaseTextView titleText;

  @NonNull
  public final BaseTextView subtitleText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final BaseTextView labelText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AutoCompleteTextView emailInput;

  @NonNull
  public final BaseTextView hintText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final BaseTextView statusText;

  @NonNull
  public final AutoCompleteTextView phoneInput;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final CompleteListView completeList;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final BaseTextView valueText;

  @NonNull
  public final BaseTextView descriptionText;

  /**
   * The six radio buttons are held as separate fields numbered 0 to 5 rather than as an array, so
   * code that walks them must name each one.
   */
  @NonNull
  public final RadioButton optionRadio0;

  @NonNull
  public final RadioButton optionRadio1;

  @NonNull
  public final RadioButton optionRadio2;

  @NonNull
  public final RadioButton optionRadio3;

  @NonNull
  public final RadioButton optionRadio4;

  @NonNull
  public final RadioButton optionRadio5;

  @NonNull
  public final BaseTextView captionText;

  @NonNull
  public final LinearLayout captionLayout;

  @NonNull
  public final BaseTextView footerText;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final BaseTextView extraText;

  @NonNull
  public final LinearLayout lastLayout;

  @Bindable
  protected TestSwitchViewModel viewModel;

  /**
   * Each view parameter is assigned to the field in the same position, and _localFieldCount goes
   * up to ViewDataBinding, which sizes its observed-field slots from it; a caller that swaps two
   * arguments of the same type, such as two AutoCompleteTextViews, compiles but wires the wrong
   * views.
   */
  protected ActivityTestSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, AutoCompleteTextView accountInput,
      AutoCompleteTextView passwordInput, BaseTextView titleText, BaseTextView subtitleText,
      LinearLayout bottomLayout, BaseTextView labelText, LinearLayout buttonLayout,
      Button submitButton, AutoCompleteTextView emailInput, BaseTextView hintText,
      RelativeLayout headerLayout, BaseTextView statusText, AutoCompleteTextView phoneInput,
      LinearLayout sectionLayout, RelativeLayout listLayout, CompleteListView completeList,
      AutoCompleteTextView searchInput, BaseTextView valueText, BaseTextView descriptionText,
      RadioButton optionRadio0, RadioButton optionRadio1, RadioButton optionRadio2,
      RadioButton optionRadio3, RadioButton optionRadio4, RadioButton optionRadio5,
      BaseTextView captionText, LinearLayout captionLayout, BaseTextView footerText,
      LinearLayout extraLayout, BaseTextView extraText, LinearLayout lastLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bottomLayout = bottomLayout;
    this.labelText = labelText;
    this.buttonLayout = buttonLayout;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.hintText = hintText;
    this.headerLayout = headerLayout;
    this.statusText = statusText;
    this.phoneInput = phoneInput;
    this.sectionLayout = sectionLayout;
    this.listLayout = listLayout;
    this.completeList = completeList;
    this.searchInput = searchInput;
    this.valueText = valueText;
    this.descriptionText = descriptionText;
    this.optionRadio0 = optionRadio0;
    this.optionRadio1 = optionRadio1;
    this.optionRadio2 = optionRadio2;
    this.optionRadio3 = optionRadio3;
    this.optionRadio4 = optionRadio4;
    this.optionRadio5 = optionRadio5;
    this.captionText = captionText;
    this.captionLayout = captionLayout;
    this.footerText = footerText;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
    this.lastLayout = lastLayout;
  }

  /**
   * Abstract, so what setting a model does, including whether any view updates, depends entirely
   * on the implementing subclass; null is an accepted argument.
   */
  public abstract void setViewModel(@Nullable TestSwitchViewModel viewModel);

  @Nullable
  public TestSwitchViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityTestSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates this fixed layout id and returns the binding it creates for that
    // layout, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_test_switch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTestSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_test_switch, null, false, component);
  }

  public static ActivityTestSwitchBinding bind(@NonNull View view) {
    // The bind call without a component delegates with the default component, matching the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id given here, so view should
    // come from activity_test_switch for the cast to hold.
    return (ActivityTestSwitchBinding)ViewDataBinding.bind(component, view, R.layout.activity_test_switch);
  }
}
