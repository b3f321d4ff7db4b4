/*
 * Inflates or wraps the widget_pkview layout and keeps typed references to its bottom line, two
 * PKView.PKBarView bars and two count TextViews. Both inflate overloads funnel into bind, which
 * finds every child once and passes them to the private constructor, so the public fields never
 * change after construction.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.PKView;

public final class WidgetPkviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View pkviewBottomLine;

  @NonNull
  public final PKView.PKBarView team1Bar;

  @NonNull
  public final PKView.PKBarView team2Bar;

  @NonNull
  public final TextView team1Count;

  @NonNull
  public final TextView team2Count;

  private WidgetPkviewBinding(@NonNull RelativeLayout rootView, @NonNull View pkviewBottomLine,
      @NonNull PKView.PKBarView team1Bar, @NonNull PKView.PKBarView team2Bar,
      @NonNull TextView team1Count, @NonNull TextView team2Count) {
    this.rootView = rootView;
    this.pkviewBottomLine = pkviewBottomLine;
    this.team1Bar = team1Bar;
    this.team2Bar = team2Bar;
    this.team1Count = team1Count;
    this.team2Count = team2Count;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPkviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: the parent is passed only so that layout params of its
    // type are built, and attaching happens below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_pkview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPkviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so a break leaves id holding the first
    // missing child and the remaining searches are skipped.
    missingId: {
      id = R.id.pkview_bottom_line;
      View pkviewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (pkviewBottomLine == null) {
        break missingId;
      }

      id = R.id.pkview_team_bar1;
      PKView.PKBarView team1Bar = ViewBindings.findChildViewById(rootView, id);
      if (team1Bar == null) {
        break missingId;
      }

      id = R.id.pkview_team_bar2;
      PKView.PKBarView team2Bar = ViewBindings.findChildViewById(rootView, id);
      if (team2Bar == null) {
        break missingId;
      }

      id = R.id.pkview_team_count1;
      TextView team1Count = ViewBindings.findChildViewById(rootView, id);
      if (team1Count == null) {
        break missingId;
      }

      id = R.id.pkview_team_count2;
      TextView team2Count = ViewBindings.findChildViewById(rootView, id);
      if (team2Count == null) {
        break missingId;
      }

      return new WidgetPkviewBinding((RelativeLayout) rootView, pkviewBottomLine, team1Bar,
          team2Bar, team1Count, team2Count);
    }
    // For example, if only team bar 1 is absent, the message names it as
    // <package>:id/pkview_team_bar1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
