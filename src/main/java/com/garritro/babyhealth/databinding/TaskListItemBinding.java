/*
 * Gives typed access to the views of the task_list_item layout, including the custom
 * CompleteListView. Both inflate overloads inflate that layout and delegate to bind. bind looks up
 * six children in turn and takes the root itself as itemLayout. The first absent child stops the
 * process with a NullPointerException that names it, so a caller never gets a partly filled
 * binding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteListView;

public final class TaskListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView correctedAge;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout innerLayout;

  /**
   * This field refers to the root view itself, not to a child. It is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final CompleteListView list;

  @NonNull
  public final TextView prenatalWeeks;

  @NonNull
  public final TextView today;

  private TaskListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView correctedAge,
      @NonNull TextView date, @NonNull RelativeLayout innerLayout, @NonNull RelativeLayout itemLayout,
      @NonNull CompleteListView list, @NonNull TextView prenatalWeeks, @NonNull TextView today) {
    this.rootView = rootView;
    this.correctedAge = correctedAge;
    this.date = date;
    this.innerLayout = innerLayout;
    this.itemLayout = itemLayout;
    this.list = list;
    this.prenatalWeeks = prenatalWeeks;
    this.today = today;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added with
    // addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    // id is updated just before each lookup. On failure it still holds the id that was not found,
    // and the code after the block reports that id.
    int id;
    missingId: {
      id = R.id.task_list_item_corrected_age;
      TextView correctedAge = ViewBindings.findChildViewById(rootView, id);
      if (correctedAge == null) {
        break missingId;
      }

      id = R.id.task_list_item_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.task_list_item_inner_layout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root is the item layout. ViewBindings.findChildViewById
      // searches only below the root, so it could not match the root's own id.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.task_list_item_list;
      // The generic lookup infers CompleteListView from the assignment. If the id belongs to some
      // other view type, this fails with a ClassCastException instead of returning null.
      CompleteListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.task_list_item_prenatal_weeks;
      TextView prenatalWeeks = ViewBindings.findChildViewById(rootView, id);
      if (prenatalWeeks == null) {
        break missingId;
      }

      id = R.id.task_list_item_today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      return new TaskListItemBinding((RelativeLayout) rootView, correctedAge, date, innerLayout,
          itemLayout, list, prenatalWeeks, today);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
