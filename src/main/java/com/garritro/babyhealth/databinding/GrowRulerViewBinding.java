/*
 * Holds typed references to the grow ruler layout, whose root is a GrowRulerView containing
 * horizontal head and weight rulers, a vertical height ruler, three RelativeLayout containers and
 * three TextViews for result, unit and unit name. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or by calling bind on a view they already
 * inflated. bind looks up every child by id in a fixed order and builds the binding only when all
 * are found. Otherwise it throws a NullPointerException naming the first id that was missing.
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
import com.garritro.babyhealth.biz.record.widget.GrowRulerView;
import com.garritro.lib.ui.view.HorizontalRuler;
import com.garritro.lib.ui.view.VerticalRuler;

public final class GrowRulerViewBinding implements ViewBinding {
  @NonNull
  private final GrowRulerView rootView;

  @NonNull
  public final HorizontalRuler headRuler;

  @NonNull
  public final VerticalRuler heightRuler;

  @NonNull
  public final RelativeLayout recordGrowHeadRulerLayout;

  @NonNull
  public final RelativeLayout recordGrowHeightRulerLayout;

  @NonNull
  public final TextView recordGrowRulerResult;

  @NonNull
  public final TextView recordGrowRulerUnit;

  @NonNull
  public final TextView recordGrowRulerUnitName;

  @NonNull
  public final RelativeLayout recordGrowWeightRulerLayout;

  /**
   * The same object as rootView, exposed publicly under the layout's root name; getRoot returns it
   * as well.
   */
  @NonNull
  public final GrowRulerView growRulerView;

  @NonNull
  public final HorizontalRuler weightRuler;

  private GrowRulerViewBinding(@NonNull GrowRulerView rootView, @NonNull HorizontalRuler headRuler,
      @NonNull VerticalRuler heightRuler, @NonNull RelativeLayout recordGrowHeadRulerLayout,
      @NonNull RelativeLayout recordGrowHeightRulerLayout, @NonNull TextView recordGrowRulerResult,
      @NonNull TextView recordGrowRulerUnit, @NonNull TextView recordGrowRulerUnitName,
      @NonNull RelativeLayout recordGrowWeightRulerLayout, @NonNull GrowRulerView growRulerView,
      @NonNull HorizontalRuler weightRuler) {
    this.rootView = rootView;
    this.headRuler = headRuler;
    this.heightRuler = heightRuler;
    this.recordGrowHeadRulerLayout = recordGrowHeadRulerLayout;
    this.recordGrowHeightRulerLayout = recordGrowHeightRulerLayout;
    this.recordGrowRulerResult = recordGrowRulerResult;
    this.recordGrowRulerUnit = recordGrowRulerUnit;
    this.recordGrowRulerUnitName = recordGrowRulerUnitName;
    this.recordGrowWeightRulerLayout = recordGrowWeightRulerLayout;
    this.growRulerView = growRulerView;
    this.weightRuler = weightRuler;
  }

  @Override
  @NonNull
  public GrowRulerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowRulerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowRulerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater take layout params from the parent
    // without adding the view. The add happens below only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.grow_ruler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowRulerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.head_ruler;
      // Each lookup stores its id first, so a break leaves id on the view that failed. For
      // example, if head_ruler is found but height_ruler is not, id holds R.id.height_ruler and
      // the message names that view.
      HorizontalRuler headRuler = ViewBindings.findChildViewById(rootView, id);
      if (headRuler == null) {
        break missingId;
      }

      id = R.id.height_ruler;
      VerticalRuler heightRuler = ViewBindings.findChildViewById(rootView, id);
      if (heightRuler == null) {
        break missingId;
      }

      id = R.id.record_grow_head_ruler_layout;
      RelativeLayout recordGrowHeadRulerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordGrowHeadRulerLayout == null) {
        break missingId;
      }

      id = R.id.record_grow_height_ruler_layout;
      RelativeLayout recordGrowHeightRulerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordGrowHeightRulerLayout == null) {
        break missingId;
      }

      id = R.id.record_grow_ruler_result;
      TextView recordGrowRulerResult = ViewBindings.findChildViewById(rootView, id);
      if (recordGrowRulerResult == null) {
        break missingId;
      }

      id = R.id.record_grow_ruler_unit;
      TextView recordGrowRulerUnit = ViewBindings.findChildViewById(rootView, id);
      if (recordGrowRulerUnit == null) {
        break missingId;
      }

      id = R.id.record_grow_ruler_unit_name;
      TextView recordGrowRulerUnitName = ViewBindings.findChildViewById(rootView, id);
      if (recordGrowRulerUnitName == null) {
        break missingId;
      }

      id = R.id.record_grow_weight_ruler_layout;
      RelativeLayout recordGrowWeightRulerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordGrowWeightRulerLayout == null) {
        break missingId;
      }

      // The root itself must be a GrowRulerView. Any other root type fails here with a
      // ClassCastException, before weight_ruler is looked up.
      GrowRulerView growRulerView = (GrowRulerView) rootView;

      id = R.id.weight_ruler;
      HorizontalRuler weightRuler = ViewBindings.findChildViewById(rootView, id);
      if (weightRuler == null) {
        break missingId;
      }

      return new GrowRulerViewBinding((GrowRulerView) rootView, headRuler, heightRuler,
          recordGrowHeadRulerLayout, recordGrowHeightRulerLayout, recordGrowRulerResult,
          recordGrowRulerUnit, recordGrowRulerUnitName, recordGrowWeightRulerLayout, growRulerView,
          weightRuler);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, for example a name ending in id/height_ruler, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
