/*
 * Binds the lecture_message_layout, whose views are inflated straight into a caller-supplied
 * container instead of under a root of their own. inflate adds the layout to the parent and then
 * calls bind on that parent. The parent thus becomes the binding's root, and the eight child ids
 * are searched among all its descendants. bind checks the ids in field order and either builds the
 * binding or throws NullPointerException with the first missing id's resource name. Because of
 * this, inflate must be given a parent and offers no detached form.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class LectureMessageLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the views were placed into, not
   * an element of the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final View allUnder;

  @NonNull
  public final RelativeLayout allView;

  @NonNull
  public final TextView lecturer;

  @NonNull
  public final View lecturerUnder;

  @NonNull
  public final RelativeLayout lecturerView;

  @NonNull
  public final RelativeLayout numberAndSwitch;

  @NonNull
  public final BaseRefreshListView pullRefreshList;

  private LectureMessageLayoutBinding(@NonNull View rootView, @NonNull TextView all,
      @NonNull View allUnder, @NonNull RelativeLayout allView, @NonNull TextView lecturer,
      @NonNull View lecturerUnder, @NonNull RelativeLayout lecturerView,
      @NonNull RelativeLayout numberAndSwitch, @NonNull BaseRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.all = all;
    this.allUnder = allUnder;
    this.allView = allView;
    this.lecturer = lecturer;
    this.lecturerUnder = lecturerUnder;
    this.lecturerView = lecturerView;
    this.numberAndSwitch = numberAndSwitch;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the inflated views need a container to live in.
   */
  @NonNull
  public static LectureMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null passed in despite the annotation, failing with the message parent
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, adding the layout's views to it.
    inflater.inflate(R.layout.lecture_message_layout, parent);
    // The lookup returns the first match in child order, so a view already in parent with one of
    // these ids would be bound ahead of the inflated one.
    return bind(parent);
  }

  @NonNull
  public static LectureMessageLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.all_under;
      View allUnder = ViewBindings.findChildViewById(rootView, id);
      if (allUnder == null) {
        break missingId;
      }

      id = R.id.all_view;
      RelativeLayout allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.lecturer;
      TextView lecturer = ViewBindings.findChildViewById(rootView, id);
      if (lecturer == null) {
        break missingId;
      }

      id = R.id.lecturer_under;
      View lecturerUnder = ViewBindings.findChildViewById(rootView, id);
      if (lecturerUnder == null) {
        break missingId;
      }

      id = R.id.lecturer_view;
      RelativeLayout lecturerView = ViewBindings.findChildViewById(rootView, id);
      if (lecturerView == null) {
        break missingId;
      }

      id = R.id.number_and_switch;
      RelativeLayout numberAndSwitch = ViewBindings.findChildViewById(rootView, id);
      if (numberAndSwitch == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      BaseRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts any View as root, though
      // findChildViewById finds children only when that root is a ViewGroup.
      return new LectureMessageLayoutBinding(rootView, all, allUnder, allView, lecturer,
          lecturerUnder, lecturerView, numberAndSwitch, pullRefreshList);
    }
    // Example: if pull_refresh_list is the only absent id, the first seven lookups succeed and the
    // message names pull_refresh_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
