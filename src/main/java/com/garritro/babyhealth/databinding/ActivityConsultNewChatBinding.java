/*
 * Declares the typed view holder for the activity_consult_new_chat layout. Each final view field
 * refers to one view of that layout and is set once by the constructor, and the bindable model
 * field holds a ConsultCallViewModel. The static inflate and bind methods each end in a
 * ViewDataBinding call with that layout id, either creating a new view tree or wrapping an
 * existing one, and cast the result to this type. Writing the model is left abstract for the
 * concrete subclass, which turns model changes into view updates.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel;
import com.garritro.babyhealth.biz.consult.widget.ConsultCallFloatView;
import com.garritro.babyhealth.biz.consult.widget.ConsultCallView;
import com.garritro.babyhealth.biz.consult.widget.ConsultReportStateView;
import com.garritro.lib.ui.view.BaseRefreshListView;

/**
 * Abstract because setModel has no body here; the subclass supplies it and the rebinding logic,
 * and callers obtain instances through the static inflate and bind methods since the constructor
 * is protected.
 */
public abstract class ActivityConsultNewChatBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout chatSelectImgLayout;

    @NonNull
    public final ImageView chatSelectImgView;

    @NonNull
    public final ConsultCallFloatView callFloatView;

    @NonNull
    public final ConsultCallView callView;

    @NonNull
    public final ConsultReportStateView reportStateView;

    @NonNull
    public final Button appraiseButton;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final BaseRefreshListView chatList;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final ImageView sendButton;

    @NonNull
    public final RelativeLayout root;

    @Bindable
    protected ConsultCallViewModel model;

    /**
     * _localFieldCount tells the ViewDataBinding base how many observable objects this binding can
     * register for change callbacks; the view arguments must already be resolved from the inflated
     * tree and are stored exactly as given.
     */
    protected ActivityConsultNewChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RelativeLayout chatSelectImgLayout, ImageView chatSelectImgView, ConsultCallFloatView callFloatView,
                                            ConsultCallView callView, ConsultReportStateView reportStateView, Button appraiseButton,
                                            RelativeLayout bottomLayout, EditText editText, LinearLayout inputLayout, BaseRefreshListView chatList,
                                            ImageView moreButton, ImageView sendButton, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatSelectImgLayout = chatSelectImgLayout;
        this.chatSelectImgView = chatSelectImgView;
        this.callFloatView = callFloatView;
        this.callView = callView;
        this.reportStateView = reportStateView;
        this.appraiseButton = appraiseButton;
        this.bottomLayout = bottomLayout;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.chatList = chatList;
        this.moreButton = moreButton;
        this.sendButton = sendButton;
        this.root = root;
    }

    @NonNull
    public static ActivityConsultNewChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent held by DataBindingUtil and does not attach the
        // new tree to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConsultNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConsultNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_consult_new_chat and returns the binding
        // created for it; the cast relies on that layout mapping to this binding type.
        return (ActivityConsultNewChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_consult_new_chat, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityConsultNewChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (ActivityConsultNewChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_consult_new_chat, null, false, component);
    }

    public static ActivityConsultNewChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConsultNewChatBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that was already inflated from activity_consult_new_chat instead of
        // inflating a new one.
        return (ActivityConsultNewChatBinding) ViewDataBinding.bind(component, view, R.layout.activity_consult_new_chat);
    }

    @Nullable
    public ConsultCallViewModel getModel() {
        return model;
    }

    /**
     * The subclass stores the model, registers it for property-change callbacks and schedules a
     * rebind so the views reflect it.
     */
    public abstract void setModel(@Nullable ConsultCallViewModel model);
}
