/*
 * Binds the mother_change_check_item layout, rooted in a LinearLayout, to three texts (a title, a
 * yes and a no) and to a result area made of a layout, a title text and a CompleteListView.
 * inflate builds the tree and passes its root to bind. bind looks up six children by id in a fixed
 * order and either returns a binding holding all of them or throws for the first id it cannot
 * find. The texts are BaseTextView instances, not plain TextView.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteListView;

public final class MotherChangeCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field here is found under an id with the mother_change_check_item_ prefix; for example
   * this one comes from mother_change_check_item_no, and checkItemYesText from
   * mother_change_check_item_yes.
   */
  @NonNull
  public final BaseTextView checkItemNoText;

  @NonNull
  public final RelativeLayout checkItemResultLayout;

  @NonNull
  public final CompleteListView checkItemResultList;

  @NonNull
  public final BaseTextView checkItemResultTitle;

  @NonNull
  public final BaseTextView checkItemTitle;

  @NonNull
  public final BaseTextView checkItemYesText;

  private MotherChangeCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView checkItemNoText, @NonNull RelativeLayout checkItemResultLayout,
      @NonNull CompleteListView checkItemResultList, @NonNull BaseTextView checkItemResultTitle,
      @NonNull BaseTextView checkItemTitle, @NonNull BaseTextView checkItemYesText) {
    this.rootView = rootView;
    this.checkItemNoText = checkItemNoText;
    this.checkItemResultLayout = checkItemResultLayout;
    this.checkItemResultList = checkItemResultList;
    this.checkItemResultTitle = checkItemResultTitle;
    this.checkItemTitle = checkItemTitle;
    this.checkItemYesText = checkItemYesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotherChangeCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotherChangeCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mother_change_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotherChangeCheckItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in id order from no through yes. If result_list were missing, the no text and
    // result layout would be found, then bind would throw naming result_list without trying the
    // last three.
    missingId: {
      id = R.id.mother_change_check_item_no;
      BaseTextView checkItemNoText = ViewBindings.findChildViewById(rootView, id);
      if (checkItemNoText == null) {
        break missingId;
      }

      id = R.id.mother_change_check_item_result_layout;
      RelativeLayout checkItemResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkItemResultLayout == null) {
        break missingId;
      }

      id = R.id.mother_change_check_item_result_list;
      CompleteListView checkItemResultList = ViewBindings.findChildViewById(rootView, id);
      if (checkItemResultList == null) {
        break missingId;
      }

      id = R.id.mother_change_check_item_result_title;
      BaseTextView checkItemResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkItemResultTitle == null) {
        break missingId;
      }

      id = R.id.mother_change_check_item_title;
      BaseTextView checkItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkItemTitle == null) {
        break missingId;
      }

      id = R.id.mother_change_check_item_yes;
      BaseTextView checkItemYesText = ViewBindings.findChildViewById(rootView, id);
      if (checkItemYesText == null) {
        break missingId;
      }

      // Reached only when all six lookups return views; the root cast needs a LinearLayout.
      return new MotherChangeCheckItemBinding((LinearLayout) rootView, checkItemNoText,
          checkItemResultLayout, checkItemResultList, checkItemResultTitle, checkItemTitle,
          checkItemYesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
