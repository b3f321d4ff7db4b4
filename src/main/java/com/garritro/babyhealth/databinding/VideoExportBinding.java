/*
 * Gives typed access to the sixteen child views of the video_export layout, whose root is a
 * RelativeLayout: four RelativeLayouts (back, compose, finish and prepare), eight TextViews, two
 * ProgressBars, a FrameSwitchView and an EditText for the title. An instance comes only from
 * inflate, which funnels into bind, or from calling bind on an already inflated tree. bind
 * resolves every view by id before it builds the object, so a binding either holds all sixteen
 * non-null views or is never created.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.video.widget.FrameSwitchView;

public final class VideoExportBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the view passed to bind, cast to RelativeLayout,
   * and is not one of the sixteen looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final RelativeLayout composeView;

  @NonNull
  public final TextView composeViewNotice;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView editorTitle;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView finishTitle;

  @NonNull
  public final RelativeLayout finishView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameSwitchView loadingView;

  @NonNull
  public final TextView notice;

  @NonNull
  public final RelativeLayout prepareView;

  @NonNull
  public final ProgressBar processProgressbar;

  @NonNull
  public final TextView progressValueView;

  @NonNull
  public final TextView start;

  @NonNull
  public final EditText titleEditor;

  /**
   * Private, so bind is the only way in; bind has already checked each argument against null,
   * which is what backs the NonNull marks on the public fields.
   */
  private VideoExportBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backView,
      @NonNull RelativeLayout composeView, @NonNull TextView composeViewNotice,
      @NonNull TextView desc, @NonNull TextView editorTitle, @NonNull TextView finish,
      @NonNull TextView finishTitle, @NonNull RelativeLayout finishView,
      @NonNull ProgressBar loadingProgress, @NonNull FrameSwitchView loadingView,
      @NonNull TextView notice, @NonNull RelativeLayout prepareView,
      @NonNull ProgressBar processProgressbar, @NonNull TextView progressValueView,
      @NonNull TextView start, @NonNull EditText titleEditor) {
    this.rootView = rootView;
    this.backView = backView;
    this.composeView = composeView;
    this.composeViewNotice = composeViewNotice;
    this.desc = desc;
    this.editorTitle = editorTitle;
    this.finish = finish;
    this.finishTitle = finishTitle;
    this.finishView = finishView;
    this.loadingProgress = loadingProgress;
    this.loadingView = loadingView;
    this.notice = notice;
    this.prepareView = prepareView;
    this.processProgressbar = processProgressbar;
    this.progressValueView = progressValueView;
    this.start = start;
    this.titleEditor = titleEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
    // params, and bind still receives this layout's root rather than the parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.video_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoExportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the subtree under rootView by id in a fixed order, and the first absent
    // view stores its id and breaks out, so only that one is reported even if later ones are
    // missing too; a layout lacking both finish and start fails naming finish, because finish is
    // checked first.
    missingId: {
      RelativeLayout backView = ViewBindings.findChildViewById(rootView, R.id.back_view);
      if (backView == null) {
        id = R.id.back_view;
        break missingId;
      }
      RelativeLayout composeView = ViewBindings.findChildViewById(rootView, R.id.compose_view);
      if (composeView == null) {
        id = R.id.compose_view;
        break missingId;
      }
      TextView composeViewNotice = ViewBindings.findChildViewById(rootView, R.id.compose_view_notice);
      if (composeViewNotice == null) {
        id = R.id.compose_view_notice;
        break missingId;
      }
      TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }
      TextView editorTitle = ViewBindings.findChildViewById(rootView, R.id.editor_title);
      if (editorTitle == null) {
        id = R.id.editor_title;
        break missingId;
      }
      TextView finish = ViewBindings.findChildViewById(rootView, R.id.finish);
      if (finish == null) {
        id = R.id.finish;
        break missingId;
      }
      TextView finishTitle = ViewBindings.findChildViewById(rootView, R.id.finish_title);
      if (finishTitle == null) {
        id = R.id.finish_title;
        break missingId;
      }
      RelativeLayout finishView = ViewBindings.findChildViewById(rootView, R.id.finish_view);
      if (finishView == null) {
        id = R.id.finish_view;
        break missingId;
      }
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loading_progress);
      if (loadingProgress == null) {
        id = R.id.loading_progress;
        break missingId;
      }
      FrameSwitchView loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
      if (loadingView == null) {
        id = R.id.loading_view;
        break missingId;
      }
      TextView notice = ViewBindings.findChildViewById(rootView, R.id.notice);
      if (notice == null) {
        id = R.id.notice;
        break missingId;
      }
      RelativeLayout prepareView = ViewBindings.findChildViewById(rootView, R.id.prepare_view);
      if (prepareView == null) {
        id = R.id.prepare_view;
        break missingId;
      }
      ProgressBar processProgressbar = ViewBindings.findChildViewById(rootView, R.id.process_progressbar);
      if (processProgressbar == null) {
        id = R.id.process_progressbar;
        break missingId;
      }
      TextView progressValueView = ViewBindings.findChildViewById(rootView, R.id.progress_value_view);
      if (progressValueView == null) {
        id = R.id.progress_value_view;
        break missingId;
      }
      TextView start = ViewBindings.findChildViewById(rootView, R.id.start);
      if (start == null) {
        id = R.id.start;
        break missingId;
      }
      EditText titleEditor = ViewBindings.findChildViewById(rootView, R.id.title_editor);
      if (titleEditor == null) {
        id = R.id.title_editor;
        break missingId;
      }
      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new VideoExportBinding((RelativeLayout) rootView, backView, composeView,
          composeViewNotice, desc, editorTitle, finish, finishTitle, finishView, loadingProgress,
          loadingView, notice, prepareView, processProgressbar, progressValueView, start,
          titleEditor);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the failure is thrown as a NullPointerException instead of a null being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
