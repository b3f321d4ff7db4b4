/*
 * Declares the expert-course-in-category item binding. It holds two bindable variables, a click
 * listener and a CategoryExpertRecommend, along with five view handles and the static inflate and
 * bind entry points for item_vip_expert_course_in_category. The getters return the stored fields
 * directly. The setters are abstract, so the subclass can record which variable changed and
 * schedule a rebind that copies the recommend's data into the views. Callers inflate or bind first
 * and then set the variables; the views update in the later binding pass, not inside the setter.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.CategoryExpertRecommend;

public abstract class ItemVipExpertCourseInCategoryBinding extends ViewDataBinding {

    /**
     * The subclass's binding pass reads this and installs it as the root layout's click handler.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Source of the title, lecture info, audio count and cover url; when it is null, each text and
     * the image loader receive null.
     */
    @Bindable
    protected CategoryExpertRecommend mRecommend;

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @Nullable
    public CategoryExpertRecommend getRecommend() {
        return mRecommend;
    }
    /**
     * An implementation must store the value, mark it dirty and request a rebind, or the views
     * will not change.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setRecommend(@Nullable CategoryExpertRecommend recommend);
    @NonNull
    public final TextView lectureInfoText;

    @NonNull
    public final TextView audioCountText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Receives the views the subclass mapped from the inflated layout, in an order that differs
     * from their slot order.
     */
    protected ItemVipExpertCourseInCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView lectureInfoText, TextView audioCountText, ImageView coverImage, RelativeLayout rootLayout
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lectureInfoText = lectureInfoText;
        this.audioCountText = audioCountText;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemVipExpertCourseInCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVipExpertCourseInCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemVipExpertCourseInCategoryBinding>inflateInternal(inflater, R.layout.item_vip_expert_course_in_category, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVipExpertCourseInCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVipExpertCourseInCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemVipExpertCourseInCategoryBinding>inflateInternal(inflater, R.layout.item_vip_expert_course_in_category, null, false, component);
    }
    public static ItemVipExpertCourseInCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVipExpertCourseInCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding is built, so view must come from
        // item_vip_expert_course_in_category.
        return (ItemVipExpertCourseInCategoryBinding)ViewDataBinding.bind(component, view, R.layout.item_vip_expert_course_in_category);
    }
}
