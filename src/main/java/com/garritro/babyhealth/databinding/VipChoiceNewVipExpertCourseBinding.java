/*
 * Exposes the views of the vip_choice_new_vip_expert_course layout and offers static factories
 * that inflate or bind that layout through the data-binding runtime. The fields form two matching
 * groups of image, title, content and count views, one unsuffixed and one ending in 1, alongside
 * two RelativeLayouts itemLayout1 and itemLayout2. The overloads without a component use
 * DataBindingUtil's default and forward to the component-taking variants, which build the concrete
 * subclass. That subclass's constructor fills all ten final fields.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public abstract class VipChoiceNewVipExpertCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView contentView1;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView countView1;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final RoundCornerImageView imageView1;

  @NonNull
  public final RelativeLayout itemLayout1;

  @NonNull
  public final RelativeLayout itemLayout2;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView titleView1;

  /**
   * The parameters are listed in field-name order, not layout order, and the concrete subclass
   * must pass its views in exactly this sequence.
   */
  protected VipChoiceNewVipExpertCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentView, TextView contentView1, TextView countView,
      TextView countView1, RoundCornerImageView imageView, RoundCornerImageView imageView1,
      RelativeLayout itemLayout1, RelativeLayout itemLayout2, TextView titleView,
      TextView titleView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.contentView1 = contentView1;
    this.countView = countView;
    this.countView1 = countView1;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.titleView = titleView;
    this.titleView1 = titleView1;
  }

  @NonNull
  public static VipChoiceNewVipExpertCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplying the default component makes this overload behave like the two-argument variant.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipChoiceNewVipExpertCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, and root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipChoiceNewVipExpertCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout resolves to this binding type.
    return (VipChoiceNewVipExpertCourseBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.vip_choice_new_vip_expert_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VipChoiceNewVipExpertCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller adds the root to a container.
    return (VipChoiceNewVipExpertCourseBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.vip_choice_new_vip_expert_course, null, false, component);
  }

  public static VipChoiceNewVipExpertCourseBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipChoiceNewVipExpertCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding static helper binds the existing view, and the cast requires it to come
    // from this layout.
    return (VipChoiceNewVipExpertCourseBinding)bind(component, view, R.layout.vip_choice_new_vip_expert_course);
  }
}
