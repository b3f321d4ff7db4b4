/*
 * Binds the knowledge_pager layout: a RelativeLayout root with fifteen required children. They
 * include an EditButtonAnimatorView, a FrameLayout body, BaseTextViews, a TextView count, two
 * Buttons, plain line Views, and several RelativeLayout and LinearLayout containers. Both inflate
 * overloads end in bind, which looks each child up by id in the order the fields are declared.
 * bind stops at the first missing one with a NullPointerException naming it. Only when all fifteen
 * are found does it cast the root and call the constructor, so every public field of a built
 * binding is non-null.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.EditButtonAnimatorView;

public final class KnowledgePagerBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout so getRoot returns that type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A custom view type. findChildViewById is generic and its result is cast to the declared type,
   * so a view of another class under this id fails in bind with ClassCastException and not the
   * missing-id error.
   */
  @NonNull
  public final EditButtonAnimatorView addCoup;

  /**
   * The FrameLayout found under R.id.body; bind checks only that it exists and has this type.
   */
  @NonNull
  public final FrameLayout body;

  @NonNull
  public final BaseTextView hottabKnowledge;

  /**
   * A plain TextView, unlike the BaseTextView tab fields; a BaseTextView under this id is accepted
   * only if that class extends TextView.
   */
  @NonNull
  public final TextView knowledgeCount;

  /**
   * This Button and knowledgePagerPushHintSet are separate required children; a layout missing
   * either one makes bind throw.
   */
  @NonNull
  public final Button knowledgePagerPushHintClose;

  @NonNull
  public final RelativeLayout knowledgePagerPushHintInnerLayout;

  @NonNull
  public final LinearLayout knowledgePagerPushHintLayout;

  @NonNull
  public final Button knowledgePagerPushHintSet;

  @NonNull
  public final RelativeLayout layoutTabKnowledge;

  /**
   * These two line fields are plain Views, so any view class under their ids passes.
   */
  @NonNull
  public final View lineHotKnowledge;

  @NonNull
  public final View lineNewKnowledge;

  @NonNull
  public final BaseTextView newtabKnowledge;

  @NonNull
  public final RelativeLayout rlHotTabKnowledge;

  @NonNull
  public final RelativeLayout rlNewTabKnowledge;

  @NonNull
  public final LinearLayout tabstripLayoutKnowledge;

  /**
   * Arguments are positional and mostly share types, so the order here must match the call at the
   * end of bind. Swapping two RelativeLayout or View arguments would still compile but store the
   * wrong views.
   */
  private KnowledgePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull EditButtonAnimatorView addCoup, @NonNull FrameLayout body,
      @NonNull BaseTextView hottabKnowledge, @NonNull TextView knowledgeCount,
      @NonNull Button knowledgePagerPushHintClose,
      @NonNull RelativeLayout knowledgePagerPushHintInnerLayout,
      @NonNull LinearLayout knowledgePagerPushHintLayout,
      @NonNull Button knowledgePagerPushHintSet, @NonNull RelativeLayout layoutTabKnowledge,
      @NonNull View lineHotKnowledge, @NonNull View lineNewKnowledge,
      @NonNull BaseTextView newtabKnowledge, @NonNull RelativeLayout rlHotTabKnowledge,
      @NonNull RelativeLayout rlNewTabKnowledge, @NonNull LinearLayout tabstripLayoutKnowledge) {
    this.rootView = rootView;
    this.addCoup = addCoup;
    this.body = body;
    this.hottabKnowledge = hottabKnowledge;
    this.knowledgeCount = knowledgeCount;
    this.knowledgePagerPushHintClose = knowledgePagerPushHintClose;
    this.knowledgePagerPushHintInnerLayout = knowledgePagerPushHintInnerLayout;
    this.knowledgePagerPushHintLayout = knowledgePagerPushHintLayout;
    this.knowledgePagerPushHintSet = knowledgePagerPushHintSet;
    this.layoutTabKnowledge = layoutTabKnowledge;
    this.lineHotKnowledge = lineHotKnowledge;
    this.lineNewKnowledge = lineNewKnowledge;
    this.newtabKnowledge = newtabKnowledge;
    this.rlHotTabKnowledge = rlHotTabKnowledge;
    this.rlNewTabKnowledge = rlNewTabKnowledge;
    this.tabstripLayoutKnowledge = tabstripLayoutKnowledge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root. addView attaches it when
    // asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.knowledge_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgePagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups follow field declaration order, and a break skips every later lookup. A layout
      // with several missing ids therefore reports only the first of them.
      id = R.id.add_coup;
      EditButtonAnimatorView addCoup = ViewBindings.findChildViewById(rootView, id);
      if (addCoup == null) {
        break missingId;
      }

      id = R.id.body;
      FrameLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.hottab_knowledge;
      BaseTextView hottabKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (hottabKnowledge == null) {
        break missingId;
      }

      id = R.id.knowledge_count;
      TextView knowledgeCount = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeCount == null) {
        break missingId;
      }

      // The four push-hint ids are checked one after another. Each is required, so none of them
      // can be left out of the layout.
      id = R.id.knowledge_pager_push_hint_close;
      Button knowledgePagerPushHintClose = ViewBindings.findChildViewById(rootView, id);
      if (knowledgePagerPushHintClose == null) {
        break missingId;
      }

      id = R.id.knowledge_pager_push_hint_inner_layout;
      RelativeLayout knowledgePagerPushHintInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgePagerPushHintInnerLayout == null) {
        break missingId;
      }

      id = R.id.knowledge_pager_push_hint_layout;
      LinearLayout knowledgePagerPushHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgePagerPushHintLayout == null) {
        break missingId;
      }

      id = R.id.knowledge_pager_push_hint_set;
      Button knowledgePagerPushHintSet = ViewBindings.findChildViewById(rootView, id);
      if (knowledgePagerPushHintSet == null) {
        break missingId;
      }

      // Lookups for the tab containers, lines, tab texts and strip follow; each is required like
      // the rest.
      id = R.id.layout_tab_knowledge;
      RelativeLayout layoutTabKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabKnowledge == null) {
        break missingId;
      }

      id = R.id.line_hot_knowledge;
      View lineHotKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (lineHotKnowledge == null) {
        break missingId;
      }

      id = R.id.line_new_knowledge;
      View lineNewKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (lineNewKnowledge == null) {
        break missingId;
      }

      id = R.id.newtab_knowledge;
      BaseTextView newtabKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (newtabKnowledge == null) {
        break missingId;
      }

      id = R.id.rl_hot_tab_knowledge;
      RelativeLayout rlHotTabKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (rlHotTabKnowledge == null) {
        break missingId;
      }

      id = R.id.rl_new_tab_knowledge;
      RelativeLayout rlNewTabKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (rlNewTabKnowledge == null) {
        break missingId;
      }

      // The last lookup; reaching the return means all fifteen children were found.
      id = R.id.tabstrip_layout_knowledge;
      LinearLayout tabstripLayoutKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (tabstripLayoutKnowledge == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new KnowledgePagerBinding((RelativeLayout) rootView, addCoup, body, hottabKnowledge,
          knowledgeCount, knowledgePagerPushHintClose, knowledgePagerPushHintInnerLayout,
          knowledgePagerPushHintLayout, knowledgePagerPushHintSet, layoutTabKnowledge,
          lineHotKnowledge, lineNewKnowledge, newtabKnowledge, rlHotTabKnowledge,
          rlNewTabKnowledge, tabstripLayoutKnowledge);
    }
    // For example, if every view up to knowledge_count is present but
    // knowledge_pager_push_hint_close is not, id holds that id. The message then names it, and the
    // eleven later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
