/*
 * Declares typed handles for the share_user_edit views and a bindable creator-info variable, plus
 * static bind and inflate entry points. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes an explicit
 * component. Every route therefore ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.share_user_edit. Subclasses supply setCreatorUserInfo, which must store into
 * creatorUserInfo so that the getter reads back what was set.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.user.GetUserCreatorInfoReq;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class ShareUserEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView close;

    @NonNull
    public final EditText contentEditor;

    @NonNull
    public final RelativeLayout editLayout;

    @NonNull
    public final TextView generate;

    @NonNull
    public final CircleImageView header;

    @NonNull
    public final TextView remindText;

    @NonNull
    public final TextView tip;

    /**
     * Only subclasses write this field, and the getter returns it as is, so it reads null until a
     * value is set.
     */
    @Bindable
    protected GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo;

    /**
     * localFieldCount tells the base class how many observable fields this binding may track. The
     * view arguments are stored as given and stay final for the binding's life.
     */
    protected ShareUserEditBinding(Object bindingComponent, View view, int localFieldCount, TextView close, EditText contentEditor, RelativeLayout editLayout, TextView generate, CircleImageView header, TextView remindText, TextView tip) {
        super(bindingComponent, view, localFieldCount);
        this.close = close;
        this.contentEditor = contentEditor;
        this.editLayout = editLayout;
        this.generate = generate;
        this.header = header;
        this.remindText = remindText;
        this.tip = tip;
    }

    public static ShareUserEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareUserEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareUserEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ShareUserEditBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.share_user_edit);
    }

    @Deprecated
    @NonNull
    public static ShareUserEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ShareUserEditBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.share_user_edit, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ShareUserEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false inflates a detached root, which is what the
        // one-argument inflate relies on when it routes here.
        return (ShareUserEditBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.share_user_edit, null, false, bindingComponent);
    }

    @NonNull
    public static ShareUserEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public GetUserCreatorInfoReq.CreatorUserInfoData getCreatorUserInfo() {
        return this.creatorUserInfo;
    }

    /**
     * Abstract so that the implementation decides how a new value marks its bindings dirty; the
     * getter above only reads the stored field.
     */
    public abstract void setCreatorUserInfo(@Nullable GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfoData);
}
