/*
 * Declares the data-binding type for the unbind-phone-number screen, with nine typed view fields
 * ranging from the user card and head image to the unbind button and rule texts. All static
 * inflate and bind overloads fall back on the default binding component. They then hand off to
 * ViewDataBinding, which builds the concrete subclass for this layout. ViewDataBinding holds the
 * dirty-flag and rebind machinery, so this type only carries the view references.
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
import com.garritro.lib.ui.view.CircleImageView;

public abstract class ActivityUnbindPhoneNumberBinding extends ViewDataBinding {

    @NonNull
    public final TextView bindingInstructionsView;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final TextView phoneNumberView;

    @NonNull
    public final TextView registerTimeView;

    @NonNull
    public final TextView rulesTwoView;

    @NonNull
    public final TextView staffServiceView;

    @NonNull
    public final TextView unbindBtnView;

    @NonNull
    public final RelativeLayout userCardView;

    @NonNull
    public final TextView userNameView;

    /**
     * Protected: instances come from the concrete subclass, which passes the views in exactly this
     * parameter order. Several parameters share the TextView type, so reordering them here without
     * matching the subclass would still compile but would bind the wrong views.
     */
    protected ActivityUnbindPhoneNumberBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView bindingInstructionsView, CircleImageView headImage,
            TextView phoneNumberView, TextView registerTimeView, TextView rulesTwoView,
            TextView staffServiceView, TextView unbindBtnView, RelativeLayout userCardView,
            TextView userNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindingInstructionsView = bindingInstructionsView;
        this.headImage = headImage;
        this.phoneNumberView = phoneNumberView;
        this.registerTimeView = registerTimeView;
        this.rulesTwoView = rulesTwoView;
        this.staffServiceView = staffServiceView;
        this.unbindBtnView = unbindBtnView;
        this.userCardView = userCardView;
        this.userNameView = userNameView;
    }

    @NonNull
    public static ActivityUnbindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the component overload with the default component, inflating with no
        // parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnbindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters. When attachToRoot is true, the inflated layout is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUnbindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource ID and returns the binding created
        // for that layout, cast to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_unbind_phone_number, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUnbindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_unbind_phone_number, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_unbind_phone_number, using the default
     * component.
     */
    public static ActivityUnbindPhoneNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUnbindPhoneNumberBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view's layout maps to this binding type; ViewDataBinding.bind
        // picks the binding by the layout ID.
        return (ActivityUnbindPhoneNumberBinding) ViewDataBinding.bind(component, view, R.layout.activity_unbind_phone_number);
    }
}
