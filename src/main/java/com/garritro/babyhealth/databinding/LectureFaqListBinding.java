/*
 * Binds the lecture_faq_list layout: a RelativeLayout root holding one pull_refresh_list view of
 * type PullToRefreshListView from the pull-to-refresh library. inflate creates the layout and
 * hands it to bind, which finds that single child by id and throws an error naming the id if it is
 * absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public final class LectureFaqListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null whenever an instance exists, because bind returns only after finding it.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private LectureFaqListBinding(@NonNull RelativeLayout rootView,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LectureFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LectureFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, so the returned root is the inflated
    // RelativeLayout even when a parent is given. A null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.lecture_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureFaqListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The root is cast only after the child was found, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      return new LectureFaqListBinding((RelativeLayout) rootView, pullRefreshList);
    }
    // Reached only when pull_refresh_list was absent, so id still holds that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
