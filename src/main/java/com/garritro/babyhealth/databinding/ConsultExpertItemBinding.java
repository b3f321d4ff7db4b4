/*
 * Declares the typed handle for the consult_expert_item layout and exposes 24 of its views:
 * portrait and verified image, name, title and status, two hospital lines with their images,
 * expertise, intro, two Flexbox rows of tag texts, and a price area. The static bind and inflate
 * overloads form one chain. Those without a component argument substitute DataBindingUtil's
 * default component and forward to deprecated variants, which pass the layout id to
 * ViewDataBinding and cast what it returns. Fields are set only in the constructor, so every view
 * reference is final and fixed for the binding's lifetime.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Item名医
 */
public abstract class ConsultExpertItemBinding extends ViewDataBinding {

    @NonNull
    public final BaseTextView expertise;

    @NonNull
    public final BaseTextView hospital;

    @NonNull
    public final ImageView hospitalTag;

    @NonNull
    public final CircleImageView icon;

    @NonNull
    public final BaseTextView intro;

    @NonNull
    public final View line;

    @NonNull
    public final BaseTextView linePriceView;

    @NonNull
    public final BaseTextView name;

    @NonNull
    public final BaseTextView otherHospital;

    @NonNull
    public final ImageView otherHospitalTag;

    @NonNull
    public final BaseTextView price;

    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final BaseTextView status;

    @NonNull
    public final BaseTextView tagFinishCount;

    @NonNull
    public final BaseTextView tagGood;

    @NonNull
    public final BaseTextView tagReply;

    @NonNull
    public final BaseTextView tagVip;

    @NonNull
    public final BaseTextView tagWorkTime;

    @NonNull
    public final BaseTextView tagYy1;

    @NonNull
    public final BaseTextView tagYy2;

    @NonNull
    public final FlexboxLayout tags;

    @NonNull
    public final FlexboxLayout tags2;

    @NonNull
    public final BaseTextView titleDepartment;

    @NonNull
    public final ImageView verifiedFlag;

    /**
     * Arguments come in alphabetical field order, not layout order. Most of them share the
     * BaseTextView type, so a subclass that passes a view in the wrong slot still compiles but
     * fills the wrong field.
     */
    protected ConsultExpertItemBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTextView expertise, BaseTextView hospital, ImageView hospitalTag, CircleImageView icon, BaseTextView intro, View line, BaseTextView linePriceView, BaseTextView name, BaseTextView otherHospital, ImageView otherHospitalTag, BaseTextView price, RelativeLayout priceLayout, BaseTextView status, BaseTextView tagFinishCount, BaseTextView tagGood, BaseTextView tagReply, BaseTextView tagVip, BaseTextView tagWorkTime, BaseTextView tagYy1, BaseTextView tagYy2, FlexboxLayout tags, FlexboxLayout tags2, BaseTextView titleDepartment, ImageView verifiedFlag) {
        // _localFieldCount is the number of observable fields the superclass tracks; the concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.expertise = expertise;
        this.hospital = hospital;
        this.hospitalTag = hospitalTag;
        this.icon = icon;
        this.intro = intro;
        this.line = line;
        this.linePriceView = linePriceView;
        this.name = name;
        this.otherHospital = otherHospital;
        this.otherHospitalTag = otherHospitalTag;
        this.price = price;
        this.priceLayout = priceLayout;
        this.status = status;
        this.tagFinishCount = tagFinishCount;
        this.tagGood = tagGood;
        this.tagReply = tagReply;
        this.tagVip = tagVip;
        this.tagWorkTime = tagWorkTime;
        this.tagYy1 = tagYy1;
        this.tagYy2 = tagYy2;
        this.tags = tags;
        this.tags2 = tags2;
        this.titleDepartment = titleDepartment;
        this.verifiedFlag = verifiedFlag;
    }

    /**
     * Wraps a view that was already inflated from consult_expert_item instead of inflating a new
     * one.
     */
    public static ConsultExpertItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsultExpertItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ConsultExpertItemBinding) ViewDataBinding.bind(component, view, com.garritro.babyhealth.R.layout.consult_expert_item);
    }

    @NonNull
    public static ConsultExpertItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like inflating with no parent, so LayoutInflater ignores the root element's
        // layout_ attributes from the XML.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent and attachToRoot false, the parent supplies layout params but the view is not
     * added to it.
     */
    @NonNull
    public static ConsultExpertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsultExpertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library returns the binding registered for
        // consult_expert_item.
        return (ConsultExpertItemBinding) ViewDataBinding.inflateInternal(inflater, com.garritro.babyhealth.R.layout.consult_expert_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ConsultExpertItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ConsultExpertItemBinding) ViewDataBinding.inflateInternal(inflater, com.garritro.babyhealth.R.layout.consult_expert_item, null, false, component);
    }
}
