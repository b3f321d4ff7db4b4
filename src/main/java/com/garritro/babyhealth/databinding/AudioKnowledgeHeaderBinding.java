/*
 * Gives typed access to the child views of the audio_knowledge_header layout, whose root must be a
 * LinearLayout. The inflate overloads build the view tree from that layout and hand it to bind.
 * bind looks up 35 child views by id in a fixed order, stops at the first one that is absent, and
 * throws a NullPointerException that names its resource. The private constructor runs only when
 * every lookup succeeds, so each public field of a returned binding refers to a real view, and the
 * final fields keep the views found at bind time without looking them up again.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.audio.widget.AudioTipHeaderView;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.babyhealth.biz.lecture.widget.PlayerControlView;
import com.garritro.babyhealth.biz.musicplayer.widget.AudioPlayControlView;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
 * Instances are created only through bind, directly or through inflate, so callers never see a
 * partly filled binding.
 */
public final class AudioKnowledgeHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the alphabetical order of their ids, which is also the lookup order in bind, so
   * when two views are missing the error names the one whose id sorts first.
   */
  @NonNull
  public final TextView albumRecommendCount;

  @NonNull
  public final TextView albumRecommendTitle;

  @NonNull
  public final RoundCornerImageView albumRecomentImg;

  @NonNull
  public final LinearLayout audioKnowledgeHeaderJumpLayout;

  @NonNull
  public final TextView audioLikeCount;

  @NonNull
  public final BaseTextView audioListenCount;

  @NonNull
  public final AudioPlayControlView audioPlayControlView;

  @NonNull
  public final ImageView audioPraised;

  @NonNull
  public final ImageView audioTagText;

  @NonNull
  public final CommentTopView commentTopView;

  @NonNull
  public final KnowledgeWebView content;

  @NonNull
  public final TextView entryAlbum;

  @NonNull
  public final TextView entryAlbumName;

  @NonNull
  public final FrameLayout headerContent;

  @NonNull
  public final LinearLayout headerShareContainer;

  @NonNull
  public final ImageView icVipFlag;

  @NonNull
  public final TextView knowledgeTitle;

  /**
   * Declared as plain View, so bind accepts any kind of view under this id; the same holds for the
   * other View fields.
   */
  @NonNull
  public final View knowledgeTitlePadding;

  @NonNull
  public final ImageView likeAnimIv;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final View lineHeaderComment;

  @NonNull
  public final View lineHeaderLike;

  @NonNull
  public final PlayerControlView playerView;

  @NonNull
  public final RelativeLayout playingAlbumView;

  @NonNull
  public final RelativeLayout reviewLayout;

  @NonNull
  public final ImageView shareWx;

  @NonNull
  public final ImageView shareWxCircle;

  @NonNull
  public final View smallLeftTagView;

  @NonNull
  public final LinearLayout tabstripLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final AudioTipHeaderView tipHeaderView;

  @NonNull
  public final BaseTextView tvHeaderComment;

  @NonNull
  public final BaseTextView tvHeaderLike;

  @NonNull
  public final View updateInfoViewPadding;

  @NonNull
  public final TextView viewAllAudio;

  /**
   * Private so that the null checks in bind are the only way in; it stores each argument unchanged
   * and does no lookups of its own.
   */
  private AudioKnowledgeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumRecommendCount, @NonNull TextView albumRecommendTitle,
      @NonNull RoundCornerImageView albumRecomentImg,
      @NonNull LinearLayout audioKnowledgeHeaderJumpLayout, @NonNull TextView audioLikeCount,
      @NonNull BaseTextView audioListenCount, @NonNull AudioPlayControlView audioPlayControlView,
      @NonNull ImageView audioPraised, @NonNull ImageView audioTagText,
      @NonNull CommentTopView commentTopView, @NonNull KnowledgeWebView content,
      @NonNull TextView entryAlbum, @NonNull TextView entryAlbumName,
      @NonNull FrameLayout headerContent, @NonNull LinearLayout headerShareContainer,
      @NonNull ImageView icVipFlag, @NonNull TextView knowledgeTitle,
      @NonNull View knowledgeTitlePadding, @NonNull ImageView likeAnimIv,
      @NonNull RelativeLayout likeLayout, @NonNull View lineHeaderComment,
      @NonNull View lineHeaderLike, @NonNull PlayerControlView playerView,
      @NonNull RelativeLayout playingAlbumView, @NonNull RelativeLayout reviewLayout,
      @NonNull ImageView shareWx, @NonNull ImageView shareWxCircle,
      @NonNull View smallLeftTagView, @NonNull LinearLayout tabstripLayout, @NonNull TextView time,
      @NonNull AudioTipHeaderView tipHeaderView, @NonNull BaseTextView tvHeaderComment,
      @NonNull BaseTextView tvHeaderLike, @NonNull View updateInfoViewPadding,
      @NonNull TextView viewAllAudio) {
    this.rootView = rootView;
    this.albumRecommendCount = albumRecommendCount;
    this.albumRecommendTitle = albumRecommendTitle;
    this.albumRecomentImg = albumRecomentImg;
    this.audioKnowledgeHeaderJumpLayout = audioKnowledgeHeaderJumpLayout;
    this.audioLikeCount = audioLikeCount;
    this.audioListenCount = audioListenCount;
    this.audioPlayControlView = audioPlayControlView;
    this.audioPraised = audioPraised;
    this.audioTagText = audioTagText;
    this.commentTopView = commentTopView;
    this.content = content;
    this.entryAlbum = entryAlbum;
    this.entryAlbumName = entryAlbumName;
    this.headerContent = headerContent;
    this.headerShareContainer = headerShareContainer;
    this.icVipFlag = icVipFlag;
    this.knowledgeTitle = knowledgeTitle;
    this.knowledgeTitlePadding = knowledgeTitlePadding;
    this.likeAnimIv = likeAnimIv;
    this.likeLayout = likeLayout;
    this.lineHeaderComment = lineHeaderComment;
    this.lineHeaderLike = lineHeaderLike;
    this.playerView = playerView;
    this.playingAlbumView = playingAlbumView;
    this.reviewLayout = reviewLayout;
    this.shareWx = shareWx;
    this.shareWxCircle = shareWxCircle;
    this.smallLeftTagView = smallLeftTagView;
    this.tabstripLayout = tabstripLayout;
    this.time = time;
    this.tipHeaderView = tipHeaderView;
    this.tvHeaderComment = tvHeaderComment;
    this.tvHeaderLike = tvHeaderLike;
    this.updateInfoViewPadding = updateInfoViewPadding;
    this.viewAllAudio = viewAllAudio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioKnowledgeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into layout params, so
    // the caller must supply params when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioKnowledgeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it; attaching
    // is always left to the next step, so the value returned here is the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.audio_knowledge_header, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AudioKnowledgeHeaderBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so when the block is left early id still holds the id
    // that was not found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path
    // below; the code after the block runs only when some view is missing.
    missingId: {
      id = R.id.album_recommend_count;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, and returns null when rootView is not a ViewGroup; a view of another type under
      // this id fails with a ClassCastException at this assignment rather than a null.
      TextView albumRecommendCount = ViewBindings.findChildViewById(rootView, id);
      if (albumRecommendCount == null) {
        break missingId;
      }

      id = R.id.album_recommend_title;
      TextView albumRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumRecommendTitle == null) {
        break missingId;
      }

      id = R.id.album_recomment_img;
      RoundCornerImageView albumRecomentImg = ViewBindings.findChildViewById(rootView, id);
      if (albumRecomentImg == null) {
        break missingId;
      }

      id = R.id.audio_knowledge_header_jump_layout;
      LinearLayout audioKnowledgeHeaderJumpLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioKnowledgeHeaderJumpLayout == null) {
        break missingId;
      }

      id = R.id.audio_like_count;
      TextView audioLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (audioLikeCount == null) {
        break missingId;
      }

      id = R.id.audio_listen_count;
      BaseTextView audioListenCount = ViewBindings.findChildViewById(rootView, id);
      if (audioListenCount == null) {
        break missingId;
      }

      id = R.id.audio_play_control_view;
      AudioPlayControlView audioPlayControlView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayControlView == null) {
        break missingId;
      }

      id = R.id.audio_praised;
      ImageView audioPraised = ViewBindings.findChildViewById(rootView, id);
      if (audioPraised == null) {
        break missingId;
      }

      id = R.id.audio_tag_text;
      ImageView audioTagText = ViewBindings.findChildViewById(rootView, id);
      if (audioTagText == null) {
        break missingId;
      }

      id = R.id.comment_top_view;
      CommentTopView commentTopView = ViewBindings.findChildViewById(rootView, id);
      if (commentTopView == null) {
        break missingId;
      }

      id = R.id.content;
      KnowledgeWebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.entry_album;
      TextView entryAlbum = ViewBindings.findChildViewById(rootView, id);
      if (entryAlbum == null) {
        break missingId;
      }

      id = R.id.entry_album_name;
      TextView entryAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (entryAlbumName == null) {
        break missingId;
      }

      id = R.id.header_content;
      FrameLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.header_share_container;
      LinearLayout headerShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerShareContainer == null) {
        break missingId;
      }

      id = R.id.ic_vip_flag;
      ImageView icVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (icVipFlag == null) {
        break missingId;
      }

      id = R.id.knowledge_title;
      TextView knowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTitle == null) {
        break missingId;
      }

      id = R.id.knowledge_title_padding;
      View knowledgeTitlePadding = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeTitlePadding == null) {
        break missingId;
      }

      id = R.id.like_anim_iv;
      ImageView likeAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimIv == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.line_header_comment;
      View lineHeaderComment = ViewBindings.findChildViewById(rootView, id);
      if (lineHeaderComment == null) {
        break missingId;
      }

      id = R.id.line_header_like;
      View lineHeaderLike = ViewBindings.findChildViewById(rootView, id);
      if (lineHeaderLike == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerControlView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playing_album_view;
      RelativeLayout playingAlbumView = ViewBindings.findChildViewById(rootView, id);
      if (playingAlbumView == null) {
        break missingId;
      }

      id = R.id.review_layout;
      RelativeLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.share_wx;
      ImageView shareWx = ViewBindings.findChildViewById(rootView, id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.share_wx_circle;
      ImageView shareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWxCircle == null) {
        break missingId;
      }

      id = R.id.small_left_tag_view;
      View smallLeftTagView = ViewBindings.findChildViewById(rootView, id);
      if (smallLeftTagView == null) {
        break missingId;
      }

      id = R.id.tabstrip_layout;
      LinearLayout tabstripLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabstripLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip_header_view;
      AudioTipHeaderView tipHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (tipHeaderView == null) {
        break missingId;
      }

      id = R.id.tv_header_comment;
      BaseTextView tvHeaderComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderComment == null) {
        break missingId;
      }

      id = R.id.tv_header_like;
      BaseTextView tvHeaderLike = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLike == null) {
        break missingId;
      }

      id = R.id.update_info_view_padding;
      View updateInfoViewPadding = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoViewPadding == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 35 views were found.
      id = R.id.view_all_audio;
      TextView viewAllAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAllAudio == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order, because many share a type
      // such as TextView or View and two swapped names would still compile. The cast to
      // LinearLayout runs only after all lookups succeed and throws ClassCastException if the root
      // is another kind of view.
      return new AudioKnowledgeHeaderBinding((LinearLayout) rootView, albumRecommendCount,
          albumRecommendTitle, albumRecomentImg, audioKnowledgeHeaderJumpLayout, audioLikeCount,
          audioListenCount, audioPlayControlView, audioPraised, audioTagText, commentTopView,
          content, entryAlbum, entryAlbumName, headerContent, headerShareContainer, icVipFlag,
          knowledgeTitle, knowledgeTitlePadding, likeAnimIv, likeLayout, lineHeaderComment,
          lineHeaderLike, playerView, playingAlbumView, reviewLayout, shareWx, shareWxCircle,
          smallLeftTagView, tabstripLayout, time, tipHeaderView, tvHeaderComment, tvHeaderLike,
          updateInfoViewPadding, viewAllAudio);
    }
    // getResourceName turns the numeric id into its full name, so an absent like_layout gives a
    // name ending in ":id/like_layout", which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
