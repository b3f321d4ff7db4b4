/*
 * Binds the record_introduce_view layout, whose root is a ViewPager with no required children;
 * both pager and getRoot return that same ViewPager.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;

public final class RecordIntroduceViewBinding implements ViewBinding {
    /**
     * Same object as rootView, exposed under the name pager.
     */
    @NonNull
    public final ViewPager pager;
    @NonNull
    private final ViewPager rootView;

    private RecordIntroduceViewBinding(@NonNull ViewPager viewPager, @NonNull ViewPager viewPager2) {
        this.rootView = viewPager;
        this.pager = viewPager2;
    }

    @NonNull
    public static RecordIntroduceViewBinding bind(@NonNull View view) {
        // A null root throws NullPointerException with message rootView, and a root that is not a
        // ViewPager fails at the cast.
        if (view != null) {
            ViewPager viewPager = (ViewPager) view;
            return new RecordIntroduceViewBinding(viewPager, viewPager);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static RecordIntroduceViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecordIntroduceViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // inflate returns the ViewPager itself because attachToRoot is false; when z is true it is
        // then added to viewGroup, which must be non-null.
        View inflate = layoutInflater.inflate(R.layout.record_introduce_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ViewPager getRoot() {
        return this.rootView;
    }
}
