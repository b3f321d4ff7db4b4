/*
 * Declares the view handles for the expert-course list item, plus static entry points that inflate
 * item_vip_expert_course or attach a binding to an existing view. Each shorter inflate or bind
 * overload fills in the default DataBindingComponent and delegates to the overload that takes a
 * component. The fields are set once in the constructor from views the subclass looked up, and
 * they stay fixed for the life of the binding.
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
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public abstract class ItemVipExpertCourseBinding extends ViewDataBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView count;

    @NonNull
    public final View divider;

    @NonNull
    public final RoundCornerImageView image;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView name;

    @NonNull
    public final KeywordView tag;

    @NonNull
    public final TextView title;

    /**
     * Only the concrete subclass calls this, passing views already pulled out of the inflated
     * layout; _localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected ItemVipExpertCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content, TextView count, View divider, RoundCornerImageView image
        , RelativeLayout layout, TextView name, KeywordView tag, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.count = count;
        this.divider = divider;
        this.image = image;
        this.layout = layout;
        this.name = name;
        this.tag = tag;
        this.title = title;
    }

    @NonNull
    public static ItemVipExpertCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVipExpertCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, also becomes the parent the
        // item is added to.
        return ViewDataBinding.<ItemVipExpertCourseBinding>inflateInternal(inflater, R.layout.item_vip_expert_course, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVipExpertCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVipExpertCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned view is detached and has no parent layout
        // params.
        return ViewDataBinding.<ItemVipExpertCourseBinding>inflateInternal(inflater, R.layout.item_vip_expert_course, null, false, component);
    }
    public static ItemVipExpertCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVipExpertCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind chooses the binding by the layout id given here, so the cast holds
        // only for a view inflated from item_vip_expert_course.
        return (ItemVipExpertCourseBinding)ViewDataBinding.bind(component, view, R.layout.item_vip_expert_course);
    }
}
