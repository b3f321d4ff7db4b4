/*
 * Binds the views of the coup_edit layout to typed, non-null fields so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or they call bind directly on a root that is already inflated. bind
 * looks up 48 views by id in a fixed order and hands them to the private constructor. If any
 * lookup comes back null, it throws a NullPointerException naming the first missing id, so a
 * returned binding always has every field set. The root itself must be a RelativeLayout and is
 * exposed through getRoot.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.biz.video.widget.MediaPreviewItemView;
import com.garritro.lib.ui.view.DragGridView;

/**
 * Instances hold only final fields, set once in the private constructor, and only bind calls that
 * constructor, so each binding stays tied to the one view tree it was built from.
 */
public final class CoupEditBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot. It is typed RelativeLayout because
   * bind casts the root to that class before constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addImage;

  @NonNull
  public final LinearLayout addMediaLayout;

  @NonNull
  public final Button addVideo;

  @NonNull
  public final CheckBox allowCommentCheckbox;

  @NonNull
  public final TextView changeCover;

  @NonNull
  public final View circleBgV;

  @NonNull
  public final TextView commentLimit;

  @NonNull
  public final View commentLine;

  @NonNull
  public final RelativeLayout commentSetting;

  @NonNull
  public final EditText contentEditor;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout durationView;

  @NonNull
  public final DragGridView grid;

  @NonNull
  public final RelativeLayout gridView;

  @NonNull
  public final TextView knowledgeRefer;

  @NonNull
  public final ImageView knowledgeReferIndicator;

  @NonNull
  public final LinearLayout knowledgeReferView;

  @NonNull
  public final TextView linkContent;

  @NonNull
  public final View linkInd;

  @NonNull
  public final View linkLine;

  @NonNull
  public final RelativeLayout linkView;

  @NonNull
  public final TextView noVideoAdd;

  @NonNull
  public final View noVideoBg;

  @NonNull
  public final TextView original;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView removeVideo;

  /**
   * This ScrollView is found below a direct child of the root, so it sits inside the
   * RelativeLayout root. It cannot be the root itself, because bind casts the root to
   * RelativeLayout.
   */
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final EditText sourceEditor;

  @NonNull
  public final LinearLayout sourceView;

  @NonNull
  public final View sourceViewLine;

  @NonNull
  public final TextView tagContent;

  @NonNull
  public final RecyclerView tagFlex;

  @NonNull
  public final View tagInd;

  @NonNull
  public final View tagLine;

  @NonNull
  public final View tagPadding;

  @NonNull
  public final TextView tagTextTitle;

  @NonNull
  public final RelativeLayout tagView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final EditText titleEditor;

  @NonNull
  public final LinearLayout typeView;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final MediaPreviewItemView videoEdit;

  @NonNull
  public final LinearLayout videoEditBg;

  @NonNull
  public final ImageView videoMask;

  @NonNull
  public final RelativeLayout videoNormal;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final RelativeLayout videoViewLayout;

  /**
   * This field sits after the alphabetically ordered fields, and it is also last in the
   * constructor and in bind's lookups. So it is reported as missing only when every earlier view
   * was found.
   */
  @NonNull
  public final View normalSettingView;

  private CoupEditBinding(@NonNull RelativeLayout rootView, @NonNull Button addImage,
      @NonNull LinearLayout addMediaLayout, @NonNull Button addVideo,
      @NonNull CheckBox allowCommentCheckbox, @NonNull TextView changeCover,
      @NonNull View circleBgV, @NonNull TextView commentLimit, @NonNull View commentLine,
      @NonNull RelativeLayout commentSetting, @NonNull EditText contentEditor,
      @NonNull TextView duration, @NonNull LinearLayout durationView, @NonNull DragGridView grid,
      @NonNull RelativeLayout gridView, @NonNull TextView knowledgeRefer,
      @NonNull ImageView knowledgeReferIndicator, @NonNull LinearLayout knowledgeReferView,
      @NonNull TextView linkContent, @NonNull View linkInd, @NonNull View linkLine,
      @NonNull RelativeLayout linkView, @NonNull TextView noVideoAdd, @NonNull View noVideoBg,
      @NonNull TextView original, @NonNull TextView other, @NonNull TextView removeVideo,
      @NonNull ScrollView scrollRoot, @NonNull EditText sourceEditor,
      @NonNull LinearLayout sourceView, @NonNull View sourceViewLine, @NonNull TextView tagContent,
      @NonNull RecyclerView tagFlex, @NonNull View tagInd, @NonNull View tagLine,
      @NonNull View tagPadding, @NonNull TextView tagTextTitle, @NonNull RelativeLayout tagView,
      @NonNull TextView tipView, @NonNull EditText titleEditor, @NonNull LinearLayout typeView,
      @NonNull ImageView videoCover, @NonNull MediaPreviewItemView videoEdit,
      @NonNull LinearLayout videoEditBg, @NonNull ImageView videoMask,
      @NonNull RelativeLayout videoNormal, @NonNull ImageView videoPlay,
      @NonNull RelativeLayout videoViewLayout, @NonNull View normalSettingView) {
    // These are plain assignments with no copying or checks. The argument order must match the
    // call in bind, because many parameters share a type (several TextView, View and
    // RelativeLayout arguments), and a swapped pair would still compile.
    this.rootView = rootView;
    this.addImage = addImage;
    this.addMediaLayout = addMediaLayout;
    this.addVideo = addVideo;
    this.allowCommentCheckbox = allowCommentCheckbox;
    this.changeCover = changeCover;
    this.circleBgV = circleBgV;
    this.commentLimit = commentLimit;
    this.commentLine = commentLine;
    this.commentSetting = commentSetting;
    this.contentEditor = contentEditor;
    this.duration = duration;
    this.durationView = durationView;
    this.grid = grid;
    this.gridView = gridView;
    this.knowledgeRefer = knowledgeRefer;
    this.knowledgeReferIndicator = knowledgeReferIndicator;
    this.knowledgeReferView = knowledgeReferView;
    this.linkContent = linkContent;
    this.linkInd = linkInd;
    this.linkLine = linkLine;
    this.linkView = linkView;
    this.noVideoAdd = noVideoAdd;
    this.noVideoBg = noVideoBg;
    this.original = original;
    this.other = other;
    this.removeVideo = removeVideo;
    this.scrollRoot = scrollRoot;
    this.sourceEditor = sourceEditor;
    this.sourceView = sourceView;
    this.sourceViewLine = sourceViewLine;
    this.tagContent = tagContent;
    this.tagFlex = tagFlex;
    this.tagInd = tagInd;
    this.tagLine = tagLine;
    this.tagPadding = tagPadding;
    this.tagTextTitle = tagTextTitle;
    this.tagView = tagView;
    this.tipView = tipView;
    this.titleEditor = titleEditor;
    this.typeView = typeView;
    this.videoCover = videoCover;
    this.videoEdit = videoEdit;
    this.videoEditBg = videoEditBg;
    this.videoMask = videoMask;
    this.videoNormal = videoNormal;
    this.videoPlay = videoPlay;
    this.videoViewLayout = videoViewLayout;
    this.normalSettingView = normalSettingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by returning the same view that was passed to bind, narrowed to
    // RelativeLayout so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static CoupEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment. With no container, the inflater builds no
    // layout params for the root, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always passed as false, so the inflater returns the layout's own root rather
    // than parent. When parent is given, it still supplies layout params for that root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.coup_edit, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    // Both inflate paths resolve child views through bind, so all lookups and the missing-view
    // check live in one place.
    return bind(root);
  }

  @NonNull
  public static CoupEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // id is declared outside the labelled block so that it is still in scope after a break. At
    // that point it holds the id of the lookup that was in progress, which is the one that failed.
    missingId: {
      // The lookups stop at the first failure, so only one missing id is ever reported, even if
      // several are absent. For example, if add_image is found but add_media_layout is not, id is
      // left at R.id.add_media_layout, and the exception message names that entry.
      id = R.id.add_image;
      // findChildViewById returns null when rootView is not a ViewGroup or when no view under its
      // direct children has the id. It never matches the root's own id.
      Button addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_media_layout;
      LinearLayout addMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMediaLayout == null) {
        break missingId;
      }

      id = R.id.add_video;
      Button addVideo = ViewBindings.findChildViewById(rootView, id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.allow_comment_checkbox;
      CheckBox allowCommentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (allowCommentCheckbox == null) {
        break missingId;
      }

      id = R.id.change_cover;
      TextView changeCover = ViewBindings.findChildViewById(rootView, id);
      if (changeCover == null) {
        break missingId;
      }

      id = R.id.circle_bg_v;
      View circleBgV = ViewBindings.findChildViewById(rootView, id);
      if (circleBgV == null) {
        break missingId;
      }

      id = R.id.comment_limit;
      TextView commentLimit = ViewBindings.findChildViewById(rootView, id);
      if (commentLimit == null) {
        break missingId;
      }

      id = R.id.comment_line;
      View commentLine = ViewBindings.findChildViewById(rootView, id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.comment_setting;
      RelativeLayout commentSetting = ViewBindings.findChildViewById(rootView, id);
      if (commentSetting == null) {
        break missingId;
      }

      id = R.id.content_editor;
      EditText contentEditor = ViewBindings.findChildViewById(rootView, id);
      if (contentEditor == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_view;
      LinearLayout durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.grid;
      // findChildViewById is generic, and the check against DragGridView happens on this
      // assignment. If a view of another class is under R.id.grid, bind throws ClassCastException
      // here instead of taking the missing-view path.
      DragGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RelativeLayout gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.knowledge_refer;
      TextView knowledgeRefer = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeRefer == null) {
        break missingId;
      }

      id = R.id.knowledge_refer_indicator;
      ImageView knowledgeReferIndicator = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeReferIndicator == null) {
        break missingId;
      }

      id = R.id.knowledge_refer_view;
      LinearLayout knowledgeReferView = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeReferView == null) {
        break missingId;
      }

      id = R.id.link_content;
      TextView linkContent = ViewBindings.findChildViewById(rootView, id);
      if (linkContent == null) {
        break missingId;
      }

      id = R.id.link_ind;
      View linkInd = ViewBindings.findChildViewById(rootView, id);
      if (linkInd == null) {
        break missingId;
      }

      id = R.id.link_line;
      View linkLine = ViewBindings.findChildViewById(rootView, id);
      if (linkLine == null) {
        break missingId;
      }

      id = R.id.link_view;
      RelativeLayout linkView = ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      id = R.id.no_video_add;
      TextView noVideoAdd = ViewBindings.findChildViewById(rootView, id);
      if (noVideoAdd == null) {
        break missingId;
      }

      id = R.id.no_video_bg;
      View noVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (noVideoBg == null) {
        break missingId;
      }

      id = R.id.original;
      TextView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.remove_video;
      TextView removeVideo = ViewBindings.findChildViewById(rootView, id);
      if (removeVideo == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      ScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.source_editor;
      EditText sourceEditor = ViewBindings.findChildViewById(rootView, id);
      if (sourceEditor == null) {
        break missingId;
      }

      id = R.id.source_view;
      LinearLayout sourceView = ViewBindings.findChildViewById(rootView, id);
      if (sourceView == null) {
        break missingId;
      }

      id = R.id.source_view_line;
      View sourceViewLine = ViewBindings.findChildViewById(rootView, id);
      if (sourceViewLine == null) {
        break missingId;
      }

      id = R.id.tag_content;
      TextView tagContent = ViewBindings.findChildViewById(rootView, id);
      if (tagContent == null) {
        break missingId;
      }

      id = R.id.tag_flex;
      RecyclerView tagFlex = ViewBindings.findChildViewById(rootView, id);
      if (tagFlex == null) {
        break missingId;
      }

      id = R.id.tag_ind;
      View tagInd = ViewBindings.findChildViewById(rootView, id);
      if (tagInd == null) {
        break missingId;
      }

      id = R.id.tag_line;
      View tagLine = ViewBindings.findChildViewById(rootView, id);
      if (tagLine == null) {
        break missingId;
      }

      id = R.id.tag_padding;
      View tagPadding = ViewBindings.findChildViewById(rootView, id);
      if (tagPadding == null) {
        break missingId;
      }

      id = R.id.tag_text_title;
      TextView tagTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagTextTitle == null) {
        break missingId;
      }

      id = R.id.tag_view;
      RelativeLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.title_editor;
      EditText titleEditor = ViewBindings.findChildViewById(rootView, id);
      if (titleEditor == null) {
        break missingId;
      }

      id = R.id.type_view;
      LinearLayout typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_edit;
      // This is the same unchecked generic lookup as the others. The library type
      // MediaPreviewItemView is verified only by the cast on this assignment.
      MediaPreviewItemView videoEdit = ViewBindings.findChildViewById(rootView, id);
      if (videoEdit == null) {
        break missingId;
      }

      id = R.id.video_edit_bg;
      LinearLayout videoEditBg = ViewBindings.findChildViewById(rootView, id);
      if (videoEditBg == null) {
        break missingId;
      }

      id = R.id.video_mask;
      ImageView videoMask = ViewBindings.findChildViewById(rootView, id);
      if (videoMask == null) {
        break missingId;
      }

      id = R.id.video_normal;
      RelativeLayout videoNormal = ViewBindings.findChildViewById(rootView, id);
      if (videoNormal == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_view_layout;
      RelativeLayout videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      id = R.id.normal_setting_view;
      View normalSettingView = ViewBindings.findChildViewById(rootView, id);
      if (normalSettingView == null) {
        break missingId;
      }

      // This line is reached only when all lookups succeeded. The cast requires rootView to be a
      // RelativeLayout; any other root throws ClassCastException rather than the missing-view
      // NullPointerException.
      return new CoupEditBinding((RelativeLayout) rootView, addImage, addMediaLayout, addVideo,
          allowCommentCheckbox, changeCover, circleBgV, commentLimit, commentLine, commentSetting,
          contentEditor, duration, durationView, grid, gridView, knowledgeRefer,
          knowledgeReferIndicator, knowledgeReferView, linkContent, linkInd, linkLine, linkView,
          noVideoAdd, noVideoBg, original, other, removeVideo, scrollRoot, sourceEditor, sourceView,
          sourceViewLine, tagContent, tagFlex, tagInd, tagLine, tagPadding, tagTextTitle, tagView,
          tipView, titleEditor, typeView, videoCover, videoEdit, videoEditBg, videoMask,
          videoNormal, videoPlay, videoViewLayout, normalSettingView);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/entry name so the message is readable, for example ending in
    // id/add_media_layout for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a view this binding requires, and bind
    // never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
