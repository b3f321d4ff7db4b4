/*
 * Abstract data-binding holder for the search_user_coup layout, exposing a search container, a
 * clearable editor, a text button and a pull-to-refresh list. Every bind and inflate overload
 * names the same layout resource and ends in ViewDataBinding.bind or inflateInternal. The
 * overloads that take no component fill in DataBindingUtil's default component. The four view
 * fields are set once, by the protected constructor, which a subclass calls with views it has
 * already located.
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
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.ClearEditTextView;

public abstract class SearchUserCoupBinding extends ViewDataBinding {

    @NonNull
    public final BaseRefreshListView pullRefreshList;

    /**
     * A TextView rather than a Button.
     */
    @NonNull
    public final TextView searchButton;

    @NonNull
    public final ClearEditTextView searchEditor;

    @NonNull
    public final RelativeLayout searchView;

    /**
     * The parameter order is list, button, editor, container. A subclass must pass the views in
     * that order, since the constructor cannot check which id each came from.
     */
    protected SearchUserCoupBinding(Object bindingComponent, View root, int localFieldCount, BaseRefreshListView baseRefreshListView, TextView textView, ClearEditTextView clearEditTextView, RelativeLayout relativeLayout) {
        super(bindingComponent, root, localFieldCount);

        this.pullRefreshList = baseRefreshListView;
        this.searchButton = textView;
        this.searchEditor = clearEditTextView;
        this.searchView = relativeLayout;
    }

    public static SearchUserCoupBinding bind(@NonNull View obj) {
        // Adds the default component and binds against search_user_coup.
        return bind(obj, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchUserCoupBinding bind(@NonNull View obj, @Nullable Object component) {
		return (SearchUserCoupBinding) ViewDataBinding.bind(component, obj, R.layout.search_user_coup);
    }

    @NonNull
    public static SearchUserCoupBinding inflate(@NonNull LayoutInflater visitor) {
        // Same as the three-argument form with a null parent and attach false.
        return inflate(visitor, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchUserCoupBinding inflate(@NonNull LayoutInflater visitor, @Nullable ViewGroup parent, boolean attach) {
        // Forwards parent and attach unchanged and adds only the default component.
        return inflate(visitor, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchUserCoupBinding inflate(@NonNull LayoutInflater visitor, @Nullable ViewGroup parent, boolean attach, @Nullable Object component) {
		return (SearchUserCoupBinding) ViewDataBinding.inflateInternal(visitor, R.layout.search_user_coup, parent, attach, component);
    }

    @Deprecated
    @NonNull
    public static SearchUserCoupBinding inflate(@NonNull LayoutInflater visitor, @Nullable Object component) {
		// Fixed to no parent and no attach, so the caller must add the returned root to a
		// hierarchy itself.
		return (SearchUserCoupBinding) ViewDataBinding.inflateInternal(visitor, R.layout.search_user_coup, null, false, component);
    }

}
