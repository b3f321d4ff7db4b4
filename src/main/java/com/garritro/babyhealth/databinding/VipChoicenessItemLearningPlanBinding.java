/*
 * Holds typed references to the views of the vip_choiceness_item_learning_plan layout. These are a
 * root LinearLayout, a top image and a white background view, a tag view, day, week, date and name
 * texts, a CompleteListView and a bottom text button. The static inflate and bind overloads all
 * resolve to inflateInternal or ViewDataBinding.bind with that layout resource. They use
 * DataBindingUtil.getDefaultComponent() when no component is passed. The fields are final and
 * filled once by the protected constructor, which the subclass calls with views found in the
 * inflated tree.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteListView;

public abstract class VipChoicenessItemLearningPlanBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View tagView;

    @NonNull
    public final TextView bottomButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final CompleteListView planList;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView weekText;

    @NonNull
    public final ImageView topBgImage;

    @NonNull
    public final View topWhiteBgView;

    /**
     * Arguments are matched by position, not by name, and their order differs from the field
     * order: tagView comes first and rootLayout second. A subclass must pass the views in exactly
     * this sequence, or the fields will hold the wrong views.
     */
    protected VipChoicenessItemLearningPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, View tagView, LinearLayout rootLayout, TextView bottomButton, TextView dateText, TextView dayText, CompleteListView planList, TextView nameText, TextView weekText, ImageView topBgImage, View topWhiteBgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
        this.rootLayout = rootLayout;
        this.bottomButton = bottomButton;
        this.dateText = dateText;
        this.dayText = dayText;
        this.planList = planList;
        this.nameText = nameText;
        this.weekText = weekText;
        this.topBgImage = topBgImage;
        this.topWhiteBgView = topWhiteBgView;
    }

    @NonNull
    public static VipChoicenessItemLearningPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipChoicenessItemLearningPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new layout is added to root; a non-null root also supplies
        // its layout parameters.
        return (VipChoicenessItemLearningPlanBinding) inflateInternal(inflater, R.layout.vip_choiceness_item_learning_plan, root, attachToRoot, component);
    }

    @NonNull
    public static VipChoicenessItemLearningPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipChoicenessItemLearningPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the returned root has no layout parameters until a container
        // adds it.
        return (VipChoicenessItemLearningPlanBinding) inflateInternal(inflater, R.layout.vip_choiceness_item_learning_plan, null, false, component);
    }

    public static VipChoicenessItemLearningPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VipChoicenessItemLearningPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from this layout; the library looks up or creates the binding
        // for that view, and the result is cast to this type.
        return (VipChoicenessItemLearningPlanBinding) ViewDataBinding.bind(component, view, R.layout.vip_choiceness_item_learning_plan);
    }
}
