/*
 * Declares typed view fields for the fragment_item_home_my_course layout on top of the data
 * binding library's ViewDataBinding, and offers static entry points to create a binding for that
 * layout or attach one to an existing view. The inflate overloads without a component fetch
 * DataBindingUtil's default component and pass this layout's id to
 * ViewDataBinding.inflateInternal. The bind overloads pass it to ViewDataBinding.bind in the same
 * way. Both results are cast to this abstract type; FragmentItemHomeMyCourseBindingImpl is a
 * subclass that fills these fields from its constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
 * Abstract, leaving executeBindings, invalidateAll and the other rebinding methods to a subclass.
 */
public abstract class FragmentItemHomeMyCourseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView allCoursesItemAd;

    @NonNull
    public final RelativeLayout allCoursesItemAdLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final BaseTextView content;

    @NonNull
    public final View courseCover1;

    @NonNull
    public final TextView fixInfor;

    @NonNull
    public final TextView freeTagView;

    @NonNull
    public final RoundCornerImageView image;

    @NonNull
    public final RelativeLayout imageLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * A public field set from the constructor like the others; getRoot is answered by
     * ViewDataBinding from the _root argument instead.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar myCourseProgress;

    /**
     * A binding for an included layout rather than a view; its own views are reached through that
     * binding's fields.
     */
    @NonNull
    public final HomeCourseRecommendItemBinding homeCourseRecommendItem;

    @NonNull
    public final TextView rightStatus;

    @NonNull
    public final TextView scheduleFinish;

    @NonNull
    public final TextView scheduleView;

    @NonNull
    public final TextView statusBtn;

    @NonNull
    public final ImageView tag;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final View triangleView;

    /**
     * _root becomes the view returned by getRoot, and _localFieldCount sets how many observable
     * local fields the subclass tracks; fields are stored exactly as given, so the subclass
     * decides which view lands in which field.
     */
    protected FragmentItemHomeMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView allCoursesItemAd, RelativeLayout allCoursesItemAdLayout, RelativeLayout bottomLayout, BaseTextView content, View courseCover1, TextView fixInfor, TextView freeTagView, RoundCornerImageView image, RelativeLayout imageLayout, RelativeLayout contentLayout, LinearLayout rootLayout, ProgressBar myCourseProgress, HomeCourseRecommendItemBinding homeCourseRecommendItem, TextView rightStatus, TextView scheduleFinish, TextView scheduleView, TextView statusBtn, ImageView tag, TextView title, RelativeLayout titleLayout, View triangleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allCoursesItemAd = allCoursesItemAd;
        this.allCoursesItemAdLayout = allCoursesItemAdLayout;
        this.bottomLayout = bottomLayout;
        this.content = content;
        this.courseCover1 = courseCover1;
        this.fixInfor = fixInfor;
        this.freeTagView = freeTagView;
        this.image = image;
        this.imageLayout = imageLayout;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.myCourseProgress = myCourseProgress;
        this.homeCourseRecommendItem = homeCourseRecommendItem;
        this.rightStatus = rightStatus;
        this.scheduleFinish = scheduleFinish;
        this.scheduleView = scheduleView;
        this.statusBtn = statusBtn;
        this.tag = tag;
        this.title = title;
        this.titleLayout = titleLayout;
        this.triangleView = triangleView;
    }

    @NonNull
    public static FragmentItemHomeMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItemHomeMyCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component; the layout id passed to inflateInternal is what ties
     * the result to fragment_item_home_my_course.
     */
    @Deprecated
    @NonNull
    public static FragmentItemHomeMyCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        return (FragmentItemHomeMyCourseBinding) ViewDataBinding.inflateInternal(inflater, com.garritro.babyhealth.R.layout.fragment_item_home_my_course, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentItemHomeMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentItemHomeMyCourseBinding) ViewDataBinding.inflateInternal(inflater, com.garritro.babyhealth.R.layout.fragment_item_home_my_course, null, false, component);
    }

    public static FragmentItemHomeMyCourseBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentItemHomeMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from
        // fragment_item_home_my_course.
        return (FragmentItemHomeMyCourseBinding) ViewDataBinding.bind(component, view, com.garritro.babyhealth.R.layout.fragment_item_home_my_course);
    }
}
