/*
 * Holds typed references to the five child views of the related layout under a LinearLayout root.
 * inflate creates the view tree and hands it to bind, which looks up each child by id in a fixed
 * order. It either builds the holder or throws, naming the first view it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.widget.HomeItemViewNoNetWork;

/**
 * Views for {@link R.layout#related}
 */
public final class RelatedBinding implements ViewBinding {
  /**
   * This is the view passed to bind and returned by getRoot. bind requires it to be a
   * LinearLayout, or the cast there fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView grid;

  @NonNull
  public final HomeItemViewNoNetWork noDataView;

  @NonNull
  public final RelativeLayout relatedRoot;

  @NonNull
  public final TextView selectionTitle;

  @NonNull
  public final TextView tip;

  private RelatedBinding(@NonNull LinearLayout rootView, @NonNull GridView grid,
      @NonNull HomeItemViewNoNetWork noDataView, @NonNull RelativeLayout relatedRoot,
      @NonNull TextView selectionTitle, @NonNull TextView tip) {
    this.rootView = rootView;
    this.grid = grid;
    this.noDataView = noDataView;
    this.relatedRoot = relatedRoot;
    this.selectionTitle = selectionTitle;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view. The explicit addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so breaking out of this block leaves the
    // missing view's id for the error message.
    missingId: {
      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, R.id.grid);
      if (grid == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      HomeItemViewNoNetWork noDataView = ViewBindings.findChildViewById(rootView, R.id.no_data_view);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.related_root;
      RelativeLayout relatedRoot = ViewBindings.findChildViewById(rootView, R.id.related_root);
      if (relatedRoot == null) {
        break missingId;
      }

      id = R.id.selection_title;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, R.id.selection_title);
      if (selectionTitle == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, R.id.tip);
      if (tip == null) {
        break missingId;
      }

      return new RelatedBinding((LinearLayout) rootView, grid, noDataView, relatedRoot,
          selectionTitle, tip);
    }
    // Example: if grid is found but no_data_view is not, id is R.id.no_data_view and its resource
    // name goes into the message. The later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
