/*
 * Gives typed access to twelve views in the topic detail header layout: layout containers, text
 * views, image views, and a BaseHorizontalScrollView next to a LinearLayout. inflate builds the
 * tree and passes its root to bind. bind resolves each id in a fixed order and either returns one
 * instance holding them all or throws, naming the first id it could not find. bind also accepts a
 * tree inflated elsewhere, provided its root is a LinearLayout.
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
import com.garritro.lib.ui.view.BaseHorizontalScrollView;

public final class LayoutTopicDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRootLl;

  @NonNull
  public final RelativeLayout contentRootRl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView coupIv;

  @NonNull
  public final TextView coupNumTv;

  /**
   * Typed as the UI library's scroll view, so the view under knowledge_hsv must be that class or a
   * subclass, or the lookup's cast fails.
   */
  @NonNull
  public final BaseHorizontalScrollView knowledgeHsv;

  @NonNull
  public final LinearLayout knowledgeLl;

  @NonNull
  public final ImageView moreReadIv;

  @NonNull
  public final ImageView readIv;

  @NonNull
  public final TextView readNumTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topicIv;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private LayoutTopicDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentRootLl, @NonNull RelativeLayout contentRootRl,
      @NonNull TextView contentTv, @NonNull ImageView coupIv, @NonNull TextView coupNumTv,
      @NonNull BaseHorizontalScrollView knowledgeHsv, @NonNull LinearLayout knowledgeLl,
      @NonNull ImageView moreReadIv, @NonNull ImageView readIv, @NonNull TextView readNumTv,
      @NonNull TextView titleTv, @NonNull ImageView topicIv) {
    this.rootView = rootView;
    this.contentRootLl = contentRootLl;
    this.contentRootRl = contentRootRl;
    this.contentTv = contentTv;
    this.coupIv = coupIv;
    this.coupNumTv = coupNumTv;
    this.knowledgeHsv = knowledgeHsv;
    this.knowledgeLl = knowledgeLl;
    this.moreReadIv = moreReadIv;
    this.readIv = readIv;
    this.readNumTv = readNumTv;
    this.titleTv = titleTv;
    this.topicIv = topicIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are resolved against it. Attaching is left
    // to the code below, because the inflater would otherwise return the parent rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.layout_topic_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicDetailHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out to the error path with id still set to the missing view's id; a
    // normal run ends in the return inside.
    missingId: {
      // These ids carry no layout prefix, but the lookups only search under rootView, so the same
      // id used in another layout still resolves to the view inside this tree.
      id = R.id.content_root_ll;
      LinearLayout contentRootLl = ViewBindings.findChildViewById(rootView, id);
      if (contentRootLl == null) {
        break missingId;
      }

      id = R.id.content_root_rl;
      RelativeLayout contentRootRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRootRl == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.coup_iv;
      ImageView coupIv = ViewBindings.findChildViewById(rootView, id);
      if (coupIv == null) {
        break missingId;
      }

      id = R.id.coup_num_tv;
      TextView coupNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coupNumTv == null) {
        break missingId;
      }

      id = R.id.knowledge_hsv;
      BaseHorizontalScrollView knowledgeHsv = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeHsv == null) {
        break missingId;
      }

      id = R.id.knowledge_ll;
      LinearLayout knowledgeLl = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLl == null) {
        break missingId;
      }

      id = R.id.more_read_iv;
      ImageView moreReadIv = ViewBindings.findChildViewById(rootView, id);
      if (moreReadIv == null) {
        break missingId;
      }

      id = R.id.read_iv;
      ImageView readIv = ViewBindings.findChildViewById(rootView, id);
      if (readIv == null) {
        break missingId;
      }

      id = R.id.read_num_tv;
      TextView readNumTv = ViewBindings.findChildViewById(rootView, id);
      if (readNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topic_iv;
      ImageView topicIv = ViewBindings.findChildViewById(rootView, id);
      if (topicIv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root throws ClassCastException here.
      return new LayoutTopicDetailHeaderBinding((LinearLayout) rootView, contentRootLl,
          contentRootRl, contentTv, coupIv, coupNumTv, knowledgeHsv, knowledgeLl, moreReadIv,
          readIv, readNumTv, titleTv, topicIv);
    }
    // Reports the full resource name, so a missing read_num_tv, for example, is named in the
    // message rather than shown as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
