/*
 * View binding for fragment_initial_info_combine, holding eighteen child views under a root
 * RelativeLayout as public final fields. The children are text views, linear layouts, one CheckBox
 * and one ImageView. Both inflate overloads go through bind, so a layout lacking any of the ids
 * fails when the binding is created, not later when a field is used. bind runs the lookups in
 * field-name order inside a labelled block. The first null breaks out with its id, and the tail
 * turns that id into a resource name for the NullPointerException message.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class FragmentInitialInfoCombineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView baby;

  @NonNull
  public final LinearLayout babyLayout;

  @NonNull
  public final TextView birthPregnantWeek;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView calculator;

  /**
   * Found under the all-lowercase id centerlayout, not a snake-case form of the field name.
   */
  @NonNull
  public final LinearLayout centerLayout;

  /**
   * The only CheckBox among the fields.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView expectedDate;

  @NonNull
  public final TextView finish;

  /**
   * The only ImageView among the fields.
   */
  @NonNull
  public final ImageView info;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView pregnant;

  @NonNull
  public final LinearLayout pregnantLayout;

  @NonNull
  public final LinearLayout prematureLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvPremature;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the parameters follow the field order.
   */
  private FragmentInitialInfoCombineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView baby, @NonNull LinearLayout babyLayout,
      @NonNull TextView birthPregnantWeek, @NonNull TextView birthday,
      @NonNull TextView calculator, @NonNull LinearLayout centerLayout, @NonNull CheckBox checkbox,
      @NonNull TextView expectedDate, @NonNull TextView finish, @NonNull ImageView info,
      @NonNull LinearLayout layoutInfo, @NonNull TextView login, @NonNull TextView pregnant,
      @NonNull LinearLayout pregnantLayout, @NonNull LinearLayout prematureLayout,
      @NonNull TextView title, @NonNull LinearLayout titleLayout, @NonNull TextView tvPremature) {
    this.rootView = rootView;
    this.baby = baby;
    this.babyLayout = babyLayout;
    this.birthPregnantWeek = birthPregnantWeek;
    this.birthday = birthday;
    this.calculator = calculator;
    this.centerLayout = centerLayout;
    this.checkbox = checkbox;
    this.expectedDate = expectedDate;
    this.finish = finish;
    this.info = info;
    this.layoutInfo = layoutInfo;
    this.login = login;
    this.pregnant = pregnant;
    this.pregnantLayout = pregnantLayout;
    this.prematureLayout = prematureLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvPremature = tvPremature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialInfoCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialInfoCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and any attaching is done by addView below so
    // the binding keeps the layout's own root.
    View root = inflater.inflate(R.layout.fragment_initial_info_combine, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialInfoCombineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the view that could not
    // be found, and no later lookups run.
    missingId: {
      id = R.id.baby;
      TextView baby = ViewBindings.findChildViewById(rootView, id);
      if (baby == null) {
        break missingId;
      }

      id = R.id.baby_layout;
      LinearLayout babyLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyLayout == null) {
        break missingId;
      }

      id = R.id.birth_pregnant_week;
      TextView birthPregnantWeek = ViewBindings.findChildViewById(rootView, id);
      if (birthPregnantWeek == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.calculator;
      TextView calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      // The id is centerlayout with no underscore, though it fills the field centerLayout.
      id = R.id.centerlayout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The generic result is cast to CheckBox, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-view message.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.expected_date;
      TextView expectedDate = ViewBindings.findChildViewById(rootView, id);
      if (expectedDate == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.info;
      // The cast to ImageView has the same effect: a wrong widget class under info fails with
      // ClassCastException, not the NullPointerException below.
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pregnant;
      TextView pregnant = ViewBindings.findChildViewById(rootView, id);
      if (pregnant == null) {
        break missingId;
      }

      id = R.id.pregnant_layout;
      LinearLayout pregnantLayout = ViewBindings.findChildViewById(rootView, id);
      if (pregnantLayout == null) {
        break missingId;
      }

      id = R.id.premature_layout;
      LinearLayout prematureLayout = ViewBindings.findChildViewById(rootView, id);
      if (prematureLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The last check in order; only when all eighteen lookups return non-null does control reach
      // the constructor.
      id = R.id.tv_premature;
      TextView tvPremature = ViewBindings.findChildViewById(rootView, id);
      if (tvPremature == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of any other class throws ClassCastException
      // even when every child was found; the arguments must stay in constructor order.
      return new FragmentInitialInfoCombineBinding((RelativeLayout) rootView, baby, babyLayout,
          birthPregnantWeek, birthday, calculator, centerLayout, checkbox, expectedDate, finish,
          info, layoutInfo, login, pregnant, pregnantLayout, prematureLayout, title, titleLayout,
          tvPremature);
    }
    // Reached only through a break; for example, if checkbox is missing, baby through centerlayout
    // were found and the message names the checkbox id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
