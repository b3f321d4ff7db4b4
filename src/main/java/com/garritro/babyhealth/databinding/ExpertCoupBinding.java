/*
 * Declares the view handles and the ExpertFeedViewModel variable for the expert_coup layout, whose
 * text views, image views and containers are filled from that model by the concrete binding. The
 * views arrive through the constructor, in the order the concrete binding reads them out of its
 * slot array. Reordering parameters here without matching that call would wire the wrong views,
 * because many neighbouring parameters share a type. Inflation and binding go through
 * ViewDataBinding with R.layout.expert_coup, and the short overloads supply the default binding
 * component.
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
import com.garritro.babyhealth.biz.mine.viewmodel.ExpertFeedViewModel;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class ExpertCoupBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView contentText;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final BaseTextView expertNameText;

  @NonNull
  public final BaseTextView subtitleText;

  @NonNull
  public final ImageView firstImage;

  /**
   * The only field typed as plain View; the concrete binding finds it through its id table in slot
   * 17 and never writes data to it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final BaseTextView mediaText;

  @NonNull
  public final RelativeLayout mediaLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView singleImage;

  @NonNull
  public final BaseTextView secondFooterText;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final BaseTextView infoText;

  @NonNull
  public final BaseTextView firstFooterText;

  @NonNull
  public final BaseTextView tagText;

  @NonNull
  public final LinearLayout multiImageLayout;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Written by setViewModel in the subclass, which also marks the binding dirty; assigning the
   * field directly would leave the views showing old values until some other rebind happens.
   */
  @Bindable
  protected ExpertFeedViewModel mViewModel;

  /**
   * Each parameter is stored unchanged in the final field of the same name, so the views cannot be
   * swapped after construction.
   */
  protected ExpertCoupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView contentText, ImageView mediaImage, BaseTextView expertNameText,
      BaseTextView subtitleText, ImageView firstImage, View line, BaseTextView mediaText,
      RelativeLayout mediaLayout, ImageView secondImage, ImageView singleImage,
      BaseTextView secondFooterText, ImageView thirdImage, BaseTextView infoText,
      BaseTextView firstFooterText, BaseTextView tagText, LinearLayout multiImageLayout,
      ImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.mediaImage = mediaImage;
    this.expertNameText = expertNameText;
    this.subtitleText = subtitleText;
    this.firstImage = firstImage;
    this.line = line;
    this.mediaText = mediaText;
    this.mediaLayout = mediaLayout;
    this.secondImage = secondImage;
    this.singleImage = singleImage;
    this.secondFooterText = secondFooterText;
    this.thirdImage = thirdImage;
    this.infoText = infoText;
    this.firstFooterText = firstFooterText;
    this.tagText = tagText;
    this.multiImageLayout = multiImageLayout;
    this.avatarImage = avatarImage;
  }

  /**
   * Abstract; getViewModel reads mViewModel, so an implementation must store the argument there
   * for the getter to return it.
   */
  public abstract void setViewModel(@Nullable ExpertFeedViewModel viewModel);

  @Nullable
  public ExpertFeedViewModel getViewModel() {
    // Returns whatever was last passed to setViewModel, or null before the first call; it never
    // reads the views.
    return mViewModel;
  }

  @NonNull
  public static ExpertCoupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, going through the two-argument overload with
    // the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpertCoupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpertCoupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.expert_coup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExpertCoupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.expert_coup, null, false, component);
  }

  public static ExpertCoupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpertCoupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing the binding for R.layout.expert_coup from
    // this view.
    return (ExpertCoupBinding)ViewDataBinding.bind(component, view, R.layout.expert_coup);
  }
}
