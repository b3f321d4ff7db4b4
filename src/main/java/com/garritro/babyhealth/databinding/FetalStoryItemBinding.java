/*
 * Wraps the fetal_story_item layout, a row with a date, description, image area, reader icon,
 * status view, prenatal weeks, title and today label, in one object of typed public fields. Both
 * inflate methods create the layout and hand its root to bind. bind checks the child ids in a
 * fixed order and either returns a fully filled binding or throws with the name of the first id it
 * could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class FetalStoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageArea;

  @NonNull
  public final TextView prenatalWeeks;

  @NonNull
  public final ImageView reader;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView today;

  /**
   * Reachable only from bind, so each of the twelve references has already been found in the tree.
   */
  private FetalStoryItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView description, @NonNull RelativeLayout innerLayout,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView image,
      @NonNull RelativeLayout imageArea, @NonNull TextView prenatalWeeks,
      @NonNull ImageView reader, @NonNull LinearLayout statusView, @NonNull TextView title,
      @NonNull TextView today) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.innerLayout = innerLayout;
    this.itemLayout = itemLayout;
    this.image = image;
    this.imageArea = imageArea;
    this.prenatalWeeks = prenatalWeeks;
    this.reader = reader;
    this.statusView = statusView;
    this.title = title;
    this.today = today;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FetalStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetalStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false. With
    // attachToParent true, a null parent makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.fetal_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetalStoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The field is called description but the layout id is desc. The error message would show
      // desc, not the field name.
      id = R.id.desc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fetal_story_item_inner_layout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // The root itself serves as itemLayout. The cast fails with ClassCastException if the
      // layout's root is not a RelativeLayout, even when all children exist.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_area;
      RelativeLayout imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      // prenatal_weeks, title and today are the same ids that the music item uses. Each binding
      // searches only its own root, so the two layouts do not clash.
      id = R.id.prenatal_weeks;
      TextView prenatalWeeks = ViewBindings.findChildViewById(rootView, id);
      if (prenatalWeeks == null) {
        break missingId;
      }

      id = R.id.reader;
      ImageView reader = ViewBindings.findChildViewById(rootView, id);
      if (reader == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // The first constructor argument and itemLayout are the same view, cast twice.
      return new FetalStoryItemBinding((RelativeLayout) rootView, date, description, innerLayout,
          itemLayout, image, imageArea, prenatalWeeks, reader, statusView, title, today);
    }
    // Reached only through a break, so id holds the first child that was not found.
    // getResourceName throws Resources.NotFoundException if that id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
