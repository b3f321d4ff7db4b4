/*
 * Declares the typed view fields of the home_course_recommend_item data-binding layout and the
 * static ways to create one, while a concrete subclass fills the fields. Each overload without a
 * component argument forwards to a deprecated overload with DataBindingUtil.getDefaultComponent().
 * Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id
 * and cast the result to this type.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public abstract class HomeCourseRecommendItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addCoursesItemAd;
    @NonNull
    public final RelativeLayout addCoursesItemAdLayout;
    @NonNull
    public final View addTriangleView;
    @NonNull
    public final View courseCover2;
    @NonNull
    public final TextView numberView;
    @NonNull
    public final TextView recommendAdd;
    @NonNull
    public final RelativeLayout recommendCourse;
    @NonNull
    public final TextView recommendFreeTagView;
    @NonNull
    public final RoundCornerImageView recommendImg;
    @NonNull
    public final TextView recommendIntro;
    /**
     * Unlike the view-binding classes, the root is a public field here; the subclass fills it from
     * the same view it passes as _root.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView recommendTitle;
    @NonNull
    public final ImageView rightTagView;

    /**
     * The subclass passes its mapped views in exactly this parameter order, so adding or moving a
     * parameter means changing that call too. _localFieldCount is the number of observed fields
     * and reaches ViewDataBinding unchanged.
     */
    protected HomeCourseRecommendItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView addCoursesItemAd,
            RelativeLayout addCoursesItemAdLayout, View addTriangleView, View courseCover2,
            TextView numberView, TextView recommendAdd, RelativeLayout recommendCourse,
            TextView recommendFreeTagView, RoundCornerImageView recommendImg,
            TextView recommendIntro, LinearLayout rootLayout, TextView recommendTitle,
            ImageView rightTagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCoursesItemAd = addCoursesItemAd;
        this.addCoursesItemAdLayout = addCoursesItemAdLayout;
        this.addTriangleView = addTriangleView;
        this.courseCover2 = courseCover2;
        this.numberView = numberView;
        this.recommendAdd = recommendAdd;
        this.recommendCourse = recommendCourse;
        this.recommendFreeTagView = recommendFreeTagView;
        this.recommendImg = recommendImg;
        this.recommendIntro = recommendIntro;
        this.rootLayout = rootLayout;
        this.recommendTitle = recommendTitle;
        this.rightTagView = rightTagView;
    }

    @NonNull
    public static HomeCourseRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeCourseRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is forwarded to the runtime as is, unlike the view-binding classes, which
        // always inflate detached and add the view themselves.
        return (HomeCourseRecommendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_course_recommend_item, root, attachToRoot, component);
    }

    @NonNull
    public static HomeCourseRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeCourseRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (HomeCourseRecommendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_course_recommend_item, null, false, component);
    }

    public static HomeCourseRecommendItemBinding bind(@NonNull View view) {
        // Looks up the binding for a view already inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeCourseRecommendItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the runtime which binding class to build for the view.
        return (HomeCourseRecommendItemBinding)ViewDataBinding.bind(component, view, R.layout.home_course_recommend_item);
    }
}
