/*
 * Binds the home_select_header_view layout, rooted in a LinearLayout, to typed references for two
 * parallel sections, push and talent. Each section has a title TextView, a more TextView, a View
 * named with _line and a LinearLayout list, and the talent section also has a RelativeLayout
 * container. Callers inflate the layout, or pass an existing tree to bind. They receive either a
 * binding holding all nine children or a NullPointerException for the first id that is missing.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class HomeSelectHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView morePush;

  @NonNull
  public final TextView moreTalent;

  /**
   * Declared as plain View, so the lookup accepts any view class under push_line and callers get
   * no widget-specific API from it.
   */
  @NonNull
  public final View pushLine;

  /**
   * Exposed as a LinearLayout container; this class only looks it up and adds no children to it.
   */
  @NonNull
  public final LinearLayout pushList;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final RelativeLayout talentLayout;

  /**
   * Plain View like pushLine, so any class with the talent_line id is accepted.
   */
  @NonNull
  public final View talentLine;

  @NonNull
  public final LinearLayout talentList;

  @NonNull
  public final TextView talentTitle;

  private HomeSelectHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView morePush,
      @NonNull TextView moreTalent, @NonNull View pushLine, @NonNull LinearLayout pushList,
      @NonNull TextView pushTitle, @NonNull RelativeLayout talentLayout, @NonNull View talentLine,
      @NonNull LinearLayout talentList, @NonNull TextView talentTitle) {
    this.rootView = rootView;
    this.morePush = morePush;
    this.moreTalent = moreTalent;
    this.pushLine = pushLine;
    this.pushList = pushList;
    this.pushTitle = pushTitle;
    this.talentLayout = talentLayout;
    this.talentLine = talentLine;
    this.talentList = talentList;
    this.talentTitle = talentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSelectHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSelectHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching happens below only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_select_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSelectHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical field order, not section order. If push_title and more_talent
    // are both missing, the message names more_talent, because it is searched earlier.
    missingId: {
      id = R.id.more_push;
      TextView morePush = ViewBindings.findChildViewById(rootView, id);
      if (morePush == null) {
        break missingId;
      }

      id = R.id.more_talent;
      TextView moreTalent = ViewBindings.findChildViewById(rootView, id);
      if (moreTalent == null) {
        break missingId;
      }

      id = R.id.push_line;
      View pushLine = ViewBindings.findChildViewById(rootView, id);
      if (pushLine == null) {
        break missingId;
      }

      id = R.id.push_list;
      LinearLayout pushList = ViewBindings.findChildViewById(rootView, id);
      if (pushList == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.talent_layout;
      RelativeLayout talentLayout = ViewBindings.findChildViewById(rootView, id);
      if (talentLayout == null) {
        break missingId;
      }

      id = R.id.talent_line;
      View talentLine = ViewBindings.findChildViewById(rootView, id);
      if (talentLine == null) {
        break missingId;
      }

      id = R.id.talent_list;
      LinearLayout talentList = ViewBindings.findChildViewById(rootView, id);
      if (talentList == null) {
        break missingId;
      }

      id = R.id.talent_title;
      TextView talentTitle = ViewBindings.findChildViewById(rootView, id);
      if (talentTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all nine
      // children were found.
      return new HomeSelectHeaderViewBinding((LinearLayout) rootView, morePush, moreTalent, pushLine,
          pushList, pushTitle, talentLayout, talentLine, talentList, talentTitle);
    }
    // id holds the last value assigned before the break, which is the first id in the order above
    // that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
