/*
 * Declares the data-binding holder for the call-record layout, with eight public view fields
 * covering playback controls, a seek bar, title, doctor and time texts and a list. Every static
 * inflate and bind method resolves the layout through ViewDataBinding, filling in
 * DataBindingUtil's default component when none is given. The concrete subclass supplies the views
 * through the protected constructor, and this type only stores them.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.SeekBarWithText;

public abstract class FragmentConsultCallRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backward;

  @NonNull
  public final TextView currentTitle;

  @NonNull
  public final TextView doctor;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ListView list;

  @NonNull
  public final ImageView pauseResume;

  @NonNull
  public final SeekBarWithText progressBar;

  @NonNull
  public final TextView time;

  /**
   * Passes the binding component, root and local field count straight to ViewDataBinding, then
   * assigns each view once; the fields are final and set nowhere else.
   */
  protected FragmentConsultCallRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backward, TextView currentTitle, TextView doctor,
      ImageView forward, ListView list, ImageView pauseResume, SeekBarWithText progressBar,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backward = backward;
    this.currentTitle = currentTitle;
    this.doctor = doctor;
    this.forward = forward;
    this.list = list;
    this.pauseResume = pauseResume;
    this.progressBar = progressBar;
    this.time = time;
  }

  @NonNull
  public static FragmentConsultCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates with no parent, so the view tree is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConsultCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated form of the four-argument overload, supplying the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the plain view-binding holders, attachToParent is passed through to inflation itself,
    // and inflateInternal returns the binding typed to the caller's expected class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consult_call_record, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConsultCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consult_call_record, null, false, component);
  }

  public static FragmentConsultCallRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultCallRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding registered for fragment_consult_call_record, and
    // the cast narrows it to this abstract type.
    return (FragmentConsultCallRecordBinding) ViewDataBinding.bind(component, view, R.layout.fragment_consult_call_record);
  }
}
