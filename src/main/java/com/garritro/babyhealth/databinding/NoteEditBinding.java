/*
 * Binds the note_edit layout, whose root must be a RelativeLayout, to six typed child fields
 * through the same inflate-then-bind path as the other bindings. bind returns an instance only
 * when all six children are found, and otherwise throws with the name of the first missing ID.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class NoteEditBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.content, not from an ID spelled like the field, so changing that ID in the
   * layout breaks this lookup.
   */
  @androidx.annotation.NonNull
  public final EditText contentEdit;

  @androidx.annotation.NonNull
  public final TextView course;

  @androidx.annotation.NonNull
  public final TextView courseName;

  @androidx.annotation.NonNull
  public final TextView curCourseName;

  @androidx.annotation.NonNull
  public final GridView grid;

  @androidx.annotation.NonNull
  public final RelativeLayout noteImageView;

  private NoteEditBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull EditText contentEdit, @androidx.annotation.NonNull TextView course,
      @androidx.annotation.NonNull TextView courseName, @androidx.annotation.NonNull TextView curCourseName,
      @androidx.annotation.NonNull GridView grid,
      @androidx.annotation.NonNull RelativeLayout noteImageView) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.course = course;
    this.courseName = courseName;
    this.curCourseName = curCourseName;
    this.grid = grid;
    this.noteImageView = noteImageView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NoteEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NoteEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment, if asked for, happens on the
    // next lines, and then parent must not be null.
    View root = inflater.inflate(R.layout.note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NoteEditBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order of lookups decides which ID the error names when several are missing: with both
    // course and grid absent, the break at course ends the search and grid is never checked.
    missingId: {
      id = R.id.content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.course;
      TextView course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.cur_course_name;
      TextView curCourseName = ViewBindings.findChildViewById(rootView, id);
      if (curCourseName == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.note_image_view;
      RelativeLayout noteImageView = ViewBindings.findChildViewById(rootView, id);
      if (noteImageView == null) {
        break missingId;
      }

      // The cast requires the root of the given tree to be a RelativeLayout, or it throws
      // ClassCastException.
      return new NoteEditBinding((RelativeLayout) rootView, contentEdit, course, courseName,
          curCourseName, grid, noteImageView);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
