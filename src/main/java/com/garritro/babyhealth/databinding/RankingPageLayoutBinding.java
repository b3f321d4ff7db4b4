/*
 * Binds ranking_page_layout, a LinearLayout whose only required child is a ListView. inflate
 * inflates the layout, optionally attaches it, and calls bind. bind either returns a binding
 * holding that ListView or throws.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RankingPageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView rankingListLv;

  private RankingPageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView rankingListLv) {
    this.rootView = rootView;
    this.rankingListLv = rankingListLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ranking_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only decides whether ranking_list_lv exists; if it
    // does not, id already holds it for the message below.
    missingId: {
      id = R.id.ranking_list_lv;
      ListView rankingListLv = ViewBindings.findChildViewById(rootView, id);
      if (rankingListLv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if bind is called on a view
      // of another type.
      return new RankingPageLayoutBinding((LinearLayout) rootView, rankingListLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
