/*
 * Declares the view handles for the expert_home_page_header layout and two bindable variables, an
 * ExpertViewModel and an ExpertHeaderView.Callback. Views are passed once into the constructor and
 * kept in final fields, so callers reach them directly without looking them up. The model and
 * callback sit in protected fields whose setters are abstract, while the getters just return those
 * fields. Inflation goes through ViewDataBinding.inflateInternal with the layout id, and bind
 * casts the binding ViewDataBinding.bind finds for an existing view.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.view.ExpertHeaderView;
import com.garritro.babyhealth.biz.mine.viewmodel.ExpertViewModel;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class ExpertHomePageHeaderBinding extends ViewDataBinding {
  /**
   * Divider and spacer fields are typed as plain View, so only View methods such as setVisibility
   * can be called on them without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final BaseTextView articleText;

  @NonNull
  public final BaseTextView fansText;

  @NonNull
  public final BaseTextView followText;

  @NonNull
  public final RelativeLayout followLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final BaseTextView introText;

  @NonNull
  public final BaseTextView levelText;

  @NonNull
  public final BaseTextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout liveContainer;

  @NonNull
  public final BaseTextView questionText;

  @NonNull
  public final BaseTextView tabOneText;

  @NonNull
  public final BaseTextView tabThreeText;

  @NonNull
  public final BaseTextView tabTwoText;

  @NonNull
  public final BaseTextView titleText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final BaseTextView tabFiveText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final BaseTextView tabFourText;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final View dividerView;

  /**
   * Holds the model last handed to setViewModel; stays null until the first call.
   */
  @Bindable
  protected ExpertViewModel mViewModel;

  /**
   * Holds the callback last handed to setCallback; stays null until the first call.
   */
  @Bindable
  protected ExpertHeaderView.Callback mCallback;

  /**
   * Parameters arrive in the order the concrete binding reads them from its slot array, and each
   * is stored unchanged in the matching final field. Swapping two parameters of the same type
   * still compiles but wires the wrong views, for example tabTwoText and tabThreeText.
   */
  protected ExpertHomePageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, BaseTextView articleText, BaseTextView fansText, BaseTextView followText,
      RelativeLayout followLayout, ImageView arrowImage, BaseTextView introText,
      BaseTextView levelText, BaseTextView nameText, ImageView avatarImage, LinearLayout liveContainer,
      BaseTextView questionText, BaseTextView tabOneText, BaseTextView tabThreeText,
      BaseTextView tabTwoText, BaseTextView titleText, ImageView badgeImage,
      BaseTextView tabFiveText, RelativeLayout headerLayout, ImageView headImage, View spaceView,
      View topDivider, BaseTextView tabFourText, RelativeLayout infoLayout, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.articleText = articleText;
    this.fansText = fansText;
    this.followText = followText;
    this.followLayout = followLayout;
    this.arrowImage = arrowImage;
    this.introText = introText;
    this.levelText = levelText;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.liveContainer = liveContainer;
    this.questionText = questionText;
    this.tabOneText = tabOneText;
    this.tabThreeText = tabThreeText;
    this.tabTwoText = tabTwoText;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.tabFiveText = tabFiveText;
    this.headerLayout = headerLayout;
    this.headImage = headImage;
    this.spaceView = spaceView;
    this.topDivider = topDivider;
    this.tabFourText = tabFourText;
    this.infoLayout = infoLayout;
    this.dividerView = dividerView;
  }

  /**
   * Abstract; getViewModel returns mViewModel, so an implementation must store the argument there
   * for the getter to return it.
   */
  public abstract void setViewModel(@Nullable ExpertViewModel viewModel);

  @Nullable
  public ExpertViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same rule as setViewModel: getCallback returns mCallback, so an implementation must write the
   * argument there.
   */
  public abstract void setCallback(@Nullable ExpertHeaderView.Callback callback);

  @Nullable
  public ExpertHeaderView.Callback getCallback() {
    // Returns the stored callback, or null before setCallback has been called.
    return mCallback;
  }

  @NonNull
  public static ExpertHomePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpertHomePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpertHomePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method, both using
    // R.layout.expert_home_page_header.
    return ViewDataBinding.inflateInternal(inflater, R.layout.expert_home_page_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExpertHomePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.expert_home_page_header, null, false, component);
  }

  public static ExpertHomePageHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpertHomePageHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing the binding for
    // R.layout.expert_home_page_header from this view.
    return (ExpertHomePageHeaderBinding)ViewDataBinding.bind(component, view, R.layout.expert_home_page_header);
  }
}
