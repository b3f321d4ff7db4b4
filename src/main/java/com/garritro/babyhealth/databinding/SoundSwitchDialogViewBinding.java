/*
 * Gives typed access to the views of the sound_switch_dialog_view layout: a radio group, six radio
 * buttons, several text views, divider-like plain views and two layouts. inflate builds the tree
 * and passes its root to bind. bind resolves sixteen children by id, in the same order as the
 * fields, and builds the holder, or throws naming the first id not found. The sureLayout field is
 * not looked up by id: it is the root RelativeLayout itself, so sureLayout and getRoot() return
 * the same object.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class SoundSwitchDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final RadioButton closeView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final RadioGroup radioGroupLayout;

  @NonNull
  public final RadioButton sound1View;

  @NonNull
  public final RadioButton sound2View;

  @NonNull
  public final RadioButton sound3View;

  @NonNull
  public final RadioButton sound4View;

  @NonNull
  public final RadioButton sound5View;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout sureLayout;

  @NonNull
  public final TextView sureView;

  @NonNull
  public final TextView tagContentView;

  @NonNull
  public final View tagLineView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SoundSwitchDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLineView, @NonNull TextView cancelView,
      @NonNull LinearLayout clickLayout, @NonNull RadioButton closeView,
      @NonNull RelativeLayout contentLayout, @NonNull View lineView,
      @NonNull RadioGroup radioGroupLayout, @NonNull RadioButton sound1View,
      @NonNull RadioButton sound2View, @NonNull RadioButton sound3View,
      @NonNull RadioButton sound4View, @NonNull RadioButton sound5View,
      @NonNull RelativeLayout sureLayout, @NonNull TextView sureView,
      @NonNull TextView tagContentView, @NonNull View tagLineView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.cancelView = cancelView;
    this.clickLayout = clickLayout;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.lineView = lineView;
    this.radioGroupLayout = radioGroupLayout;
    this.sound1View = sound1View;
    this.sound2View = sound2View;
    this.sound3View = sound3View;
    this.sound4View = sound4View;
    this.sound5View = sound5View;
    this.sureLayout = sureLayout;
    this.sureView = sureView;
    this.tagContentView = tagContentView;
    this.tagLineView = tagLineView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundSwitchDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the dialog root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundSwitchDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the dialog root itself; the parent, if any, is used
    // only for layout params.
    View root = inflater.inflate(R.layout.sound_switch_dialog_view, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundSwitchDialogViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // id is declared outside this block so that after any break it names the lookup that failed.
    missingId: {
      id = R.id.bottom_line_view;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.click_layout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.close_view;
      RadioButton closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.radio_group_layout;
      RadioGroup radioGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLayout == null) {
        break missingId;
      }

      // Each of the five sound buttons is required. If sound_3_view is missing, bind stops there
      // and the message names sound_3_view, even if sound_4_view and sound_5_view are also
      // missing.
      id = R.id.sound_1_view;
      RadioButton sound1View = ViewBindings.findChildViewById(rootView, id);
      if (sound1View == null) {
        break missingId;
      }

      id = R.id.sound_2_view;
      RadioButton sound2View = ViewBindings.findChildViewById(rootView, id);
      if (sound2View == null) {
        break missingId;
      }

      id = R.id.sound_3_view;
      RadioButton sound3View = ViewBindings.findChildViewById(rootView, id);
      if (sound3View == null) {
        break missingId;
      }

      id = R.id.sound_4_view;
      RadioButton sound4View = ViewBindings.findChildViewById(rootView, id);
      if (sound4View == null) {
        break missingId;
      }

      id = R.id.sound_5_view;
      RadioButton sound5View = ViewBindings.findChildViewById(rootView, id);
      if (sound5View == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself is used for
      // sureLayout rather than a lookup. This cast throws ClassCastException if the root is not a
      // RelativeLayout, before sure_view is checked.
      RelativeLayout sureLayout = (RelativeLayout) rootView;

      id = R.id.sure_view;
      TextView sureView = ViewBindings.findChildViewById(rootView, id);
      if (sureView == null) {
        break missingId;
      }

      id = R.id.tag_content_view;
      TextView tagContentView = ViewBindings.findChildViewById(rootView, id);
      if (tagContentView == null) {
        break missingId;
      }

      id = R.id.tag_line_view;
      View tagLineView = ViewBindings.findChildViewById(rootView, id);
      if (tagLineView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and sureLayout reference the same
      // RelativeLayout.
      return new SoundSwitchDialogViewBinding((RelativeLayout) rootView, bottomLineView, cancelView,
          clickLayout, closeView, contentLayout, lineView, radioGroupLayout, sound1View, sound2View,
          sound3View, sound4View, sound5View, sureLayout, sureView, tagContentView, tagLineView,
          titleView);
    }
    // getResourceName converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
