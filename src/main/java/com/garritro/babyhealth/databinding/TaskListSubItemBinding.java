/*
 * Gives typed access to the three views of the task_list_sub_item layout, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind. bind resolves each child in turn
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class TaskListSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completeCountTv;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private TaskListSubItemBinding(@NonNull LinearLayout rootView, @NonNull TextView completeCountTv,
      @NonNull CheckBox check, @NonNull TextView title) {
    this.rootView = rootView;
    this.completeCountTv = completeCountTv;
    this.check = check;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, which keeps the returned root the inflated view
    // and not the parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.task_list_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListSubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is also used by the task detail binding. Resource ids are app-wide, and the search
      // covers only this layout's own tree, so the two bindings do not interfere.
      id = R.id.complete_count_tv;
      TextView completeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (completeCountTv == null) {
        break missingId;
      }

      id = R.id.task_list_sub_item_check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.task_list_sub_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A different root type throws a ClassCastException
      // at this point.
      return new TaskListSubItemBinding((LinearLayout) rootView, completeCountTv, check, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
