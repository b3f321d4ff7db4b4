/*
 * Declares typed references to the fourteen views of the lecture_segment_item layout, for use with
 * the data-binding library. Every static bind and inflate method ends in ViewDataBinding's bind or
 * inflateInternal with that layout id, which creates the concrete subclass; the result is then
 * cast back to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). All fields are final and set once in the constructor, so
 * they stay fixed for the binding's life.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

/**
 * Abstract; callers obtain instances only through the static factories below.
 */
public abstract class LectureSegmentItemBinding extends ViewDataBinding {
  @NonNull
  public final View discuss;

  @NonNull
  public final View discussInd;

  @NonNull
  public final BaseTextView discussName;

  @NonNull
  public final BaseTextView duration;

  @NonNull
  public final View line;

  @NonNull
  public final BaseTextView name;

  /**
   * This is the layout's root view itself, slot 0 in the subclass's binding array.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView playControl;

  @NonNull
  public final LinearLayout playControlView;

  @NonNull
  public final ImageView playingFlag;

  @NonNull
  public final ImageView ppt;

  @NonNull
  public final LinearLayout pptAreaView;

  @NonNull
  public final BaseTextView textPlay;

  @NonNull
  public final BaseTextView textPpt;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected LectureSegmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View discuss, View discussInd, BaseTextView discussName, BaseTextView duration, View line,
      BaseTextView name, RelativeLayout rootLayout, ImageView playControl,
      LinearLayout playControlView, ImageView playingFlag, ImageView ppt,
      LinearLayout pptAreaView, BaseTextView textPlay, BaseTextView textPpt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discuss = discuss;
    this.discussInd = discussInd;
    this.discussName = discussName;
    this.duration = duration;
    this.line = line;
    this.name = name;
    this.rootLayout = rootLayout;
    this.playControl = playControl;
    this.playControlView = playControlView;
    this.playingFlag = playingFlag;
    this.ppt = ppt;
    this.pptAreaView = pptAreaView;
    this.textPlay = textPlay;
    this.textPpt = textPpt;
  }

  public static LectureSegmentItemBinding bind(@NonNull View view) {
    // Passes the app-wide default component, which is null if none was ever set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureSegmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding class; the view must come from
    // lecture_segment_item for the cast to hold.
    return (LectureSegmentItemBinding)bind(component, view, R.layout.lecture_segment_item);
  }

  @NonNull
  public static LectureSegmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component-taking overload with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LectureSegmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LectureSegmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step. With attachToRoot true, the new view is
    // added to root, which must then be non-null.
    return (LectureSegmentItemBinding)inflateInternal(inflater, R.layout.lecture_segment_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LectureSegmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return (LectureSegmentItemBinding)inflateInternal(inflater, R.layout.lecture_segment_item, null, false, component);
  }
}
