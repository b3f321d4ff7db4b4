/*
 * Binds the talents header layout: it inflates or receives the view tree, looks up the more-talent
 * text, the talent RelativeLayout, the talent list container and the title text by ID, and stores
 * them in final fields. bind returns a complete binding or throws an exception naming the first ID
 * it failed to find.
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

public final class LayoutEveryoneTalentsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreTalent;

  @NonNull
  public final RelativeLayout talentLayout;

  @NonNull
  public final LinearLayout talentList;

  @NonNull
  public final TextView talentTitleTv;

  private LayoutEveryoneTalentsHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreTalent, @NonNull RelativeLayout talentLayout,
      @NonNull LinearLayout talentList, @NonNull TextView talentTitleTv) {
    this.rootView = rootView;
    this.moreTalent = moreTalent;
    this.talentLayout = talentLayout;
    this.talentList = talentList;
    this.talentTitleTv = talentTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and without container layout params.
   */
  @NonNull
  public static LayoutEveryoneTalentsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEveryoneTalentsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_everyone_talents_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEveryoneTalentsHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null result jumps to the throw below with id still
    // holding that view's ID.
    missingId: {
      id = R.id.more_talent;
      // Each result is cast to its declared type on assignment, so a view with the right ID but
      // the wrong class throws ClassCastException rather than the missing-ID error.
      TextView moreTalent = ViewBindings.findChildViewById(rootView, id);
      if (moreTalent == null) {
        break missingId;
      }

      id = R.id.talent_layout;
      RelativeLayout talentLayout = ViewBindings.findChildViewById(rootView, id);
      if (talentLayout == null) {
        break missingId;
      }

      id = R.id.talent_list;
      LinearLayout talentList = ViewBindings.findChildViewById(rootView, id);
      if (talentList == null) {
        break missingId;
      }

      id = R.id.talent_title_tv;
      TextView talentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (talentTitleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four children are found.
      return new LayoutEveryoneTalentsHeaderViewBinding((LinearLayout) rootView, moreTalent,
          talentLayout, talentList, talentTitleTv);
    }
    // If both talent_layout and talent_title_tv are missing, the message names talent_layout,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
