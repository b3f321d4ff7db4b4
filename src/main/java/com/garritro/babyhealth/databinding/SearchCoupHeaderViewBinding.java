/*
 * Holds typed references to six child views of the search coup header layout under a LinearLayout
 * root: four text views, a SearchTopRecommendView and a LinearLayout container. inflate builds the
 * tree and passes it to bind, which checks every child in a fixed order. bind throws on the first
 * one absent, so a holder is only built when all six views are present.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.SearchTopRecommendView;

/**
 * Views for {@link R.layout#search_coup_header_view}
 */
public final class SearchCoupHeaderViewBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthSwitch;

  @NonNull
  public final TextView searchCoupTopTitle;

  @NonNull
  public final SearchTopRecommendView searchCoupTopUser;

  @NonNull
  public final LinearLayout searchCoupUsersContainer;

  @NonNull
  public final TextView searchTypeName;

  @NonNull
  public final TextView switchStatus;

  private SearchCoupHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthSwitch, @NonNull TextView searchCoupTopTitle,
      @NonNull SearchTopRecommendView searchCoupTopUser,
      @NonNull LinearLayout searchCoupUsersContainer, @NonNull TextView searchTypeName,
      @NonNull TextView switchStatus) {
    this.rootView = rootView;
    this.monthSwitch = monthSwitch;
    this.searchCoupTopTitle = searchCoupTopTitle;
    this.searchCoupTopUser = searchCoupTopUser;
    this.searchCoupUsersContainer = searchCoupUsersContainer;
    this.searchTypeName = searchTypeName;
    this.switchStatus = switchStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCoupHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCoupHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params. The explicit addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_coup_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCoupHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's id, so a break leaves the id of the first
    // missing view for the message below.
    missingId: {
      id = R.id.month_switch;
      TextView monthSwitch = ViewBindings.findChildViewById(rootView, R.id.month_switch);
      if (monthSwitch == null) {
        break missingId;
      }

      id = R.id.search_coup_top_title;
      TextView searchCoupTopTitle = ViewBindings.findChildViewById(rootView, R.id.search_coup_top_title);
      if (searchCoupTopTitle == null) {
        break missingId;
      }

      id = R.id.search_coup_top_user;
      SearchTopRecommendView searchCoupTopUser = ViewBindings.findChildViewById(rootView, R.id.search_coup_top_user);
      if (searchCoupTopUser == null) {
        break missingId;
      }

      id = R.id.search_coup_users_container;
      LinearLayout searchCoupUsersContainer = ViewBindings.findChildViewById(rootView, R.id.search_coup_users_container);
      if (searchCoupUsersContainer == null) {
        break missingId;
      }

      id = R.id.search_type_name;
      TextView searchTypeName = ViewBindings.findChildViewById(rootView, R.id.search_type_name);
      if (searchTypeName == null) {
        break missingId;
      }

      id = R.id.switch_status;
      TextView switchStatus = ViewBindings.findChildViewById(rootView, R.id.switch_status);
      if (switchStatus == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The root cast throws a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new SearchCoupHeaderViewBinding((LinearLayout) rootView, monthSwitch,
          searchCoupTopTitle, searchCoupTopUser, searchCoupUsersContainer, searchTypeName,
          switchStatus);
    }
    // Example: if month_switch and search_coup_top_title are found but search_coup_top_user is
    // missing, id is R.id.search_coup_top_user and its resource name is appended to the message.
    // The remaining ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
