package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
 * Abstract data-binding class for dy_baby_card_view. The objects returned by inflate() and bind()
 * come from ViewDataBinding, which supplies the concrete subclass, so this class is never built on
 * its own.
 */
public abstract class DyBabyCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView dyBabycardBabyage;

  @NonNull
  public final RelativeLayout dyBabycardBirthday;

  @NonNull
  public final TextView dyBabycardBirthdayDate;

  @NonNull
  public final LinearLayout dyBabycardContainer;

  @NonNull
  public final TextView dyBabycardDues;

  @NonNull
  public final TextView dyBabycardDuesTitle;

  @NonNull
  public final RelativeLayout dyBabycardDuesWeight;

  @NonNull
  public final BaseTextView dyBabycardGrow;

  @NonNull
  public final TextView dyBabycardGrowTitle;

  @NonNull
  public final ImageView dyBabycardGrowTitleLine;

  @NonNull
  public final RelativeLayout dyBabycardHeartTitle;

  @NonNull
  public final TextView dyBabycardHeartWeight;

  @NonNull
  public final TextView dyBabycardHeartWeightTitle;

  @NonNull
  public final BaseTextView dyBabycardHeartWeightUnit;

  @NonNull
  public final TextView dyBabycardStage;

  @NonNull
  public final TextView dyBabycardStageTitle;

  @NonNull
  public final ImageView dyBabycardStageTitleLine;

  @NonNull
  public final RelativeLayout dyBabycardStageWeight;

  @NonNull
  public final TextView dyBabycardTitle;

  @NonNull
  public final RoundCornerImageView dyBabycardTitleImage;

  @NonNull
  public final View line;

  @NonNull
  public final SeekBar pregnancyProgressbar;

  @NonNull
  public final RelativeLayout pregnancyWeek;

  @NonNull
  public final RelativeLayout progressHeart;

  @NonNull
  public final ImageView progressbarImage;

  @NonNull
  public final RelativeLayout progressbarProgress;

  protected DyBabyCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dyBabycardBabyage, RelativeLayout dyBabycardBirthday,
      TextView dyBabycardBirthdayDate, LinearLayout dyBabycardContainer, TextView dyBabycardDues,
      TextView dyBabycardDuesTitle, RelativeLayout dyBabycardDuesWeight,
      BaseTextView dyBabycardGrow, TextView dyBabycardGrowTitle,
      ImageView dyBabycardGrowTitleLine, RelativeLayout dyBabycardHeartTitle,
      TextView dyBabycardHeartWeight, TextView dyBabycardHeartWeightTitle,
      BaseTextView dyBabycardHeartWeightUnit, TextView dyBabycardStage,
      TextView dyBabycardStageTitle, ImageView dyBabycardStageTitleLine,
      RelativeLayout dyBabycardStageWeight, TextView dyBabycardTitle,
      RoundCornerImageView dyBabycardTitleImage, View line, SeekBar pregnancyProgressbar,
      RelativeLayout pregnancyWeek, RelativeLayout progressHeart, ImageView progressbarImage,
      RelativeLayout progressbarProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dyBabycardBabyage = dyBabycardBabyage;
    this.dyBabycardBirthday = dyBabycardBirthday;
    this.dyBabycardBirthdayDate = dyBabycardBirthdayDate;
    this.dyBabycardContainer = dyBabycardContainer;
    this.dyBabycardDues = dyBabycardDues;
    this.dyBabycardDuesTitle = dyBabycardDuesTitle;
    this.dyBabycardDuesWeight = dyBabycardDuesWeight;
    this.dyBabycardGrow = dyBabycardGrow;
    this.dyBabycardGrowTitle = dyBabycardGrowTitle;
    this.dyBabycardGrowTitleLine = dyBabycardGrowTitleLine;
    this.dyBabycardHeartTitle = dyBabycardHeartTitle;
    this.dyBabycardHeartWeight = dyBabycardHeartWeight;
    this.dyBabycardHeartWeightTitle = dyBabycardHeartWeightTitle;
    this.dyBabycardHeartWeightUnit = dyBabycardHeartWeightUnit;
    this.dyBabycardStage = dyBabycardStage;
    this.dyBabycardStageTitle = dyBabycardStageTitle;
    this.dyBabycardStageTitleLine = dyBabycardStageTitleLine;
    this.dyBabycardStageWeight = dyBabycardStageWeight;
    this.dyBabycardTitle = dyBabycardTitle;
    this.dyBabycardTitleImage = dyBabycardTitleImage;
    this.line = line;
    this.pregnancyProgressbar = pregnancyProgressbar;
    this.pregnancyWeek = pregnancyWeek;
    this.progressHeart = progressHeart;
    this.progressbarImage = progressbarImage;
    this.progressbarProgress = progressbarProgress;
  }

  @NonNull
  public static DyBabyCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil, with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DyBabyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the plain ViewBinding classes, attaching is handed to inflateInternal along with
    // parent, not done with addView here.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DyBabyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id ties the result to dy_baby_card_view. The other inflate overloads all end here
    // or in the variant below, passing their component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_baby_card_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DyBabyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToParent false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_baby_card_view, null, false, component);
  }

  public static DyBabyCardViewBinding bind(@NonNull View view) {
    // For a view already inflated from dy_baby_card_view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyBabyCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding for dy_baby_card_view. The layout id
    // passed in selects that binding, so the view must come from this layout.
    return (DyBabyCardViewBinding)ViewDataBinding.bind(component, view, R.layout.dy_baby_card_view);
  }
}
