/*
 * Declares the data-binding class for the search_keywords_view layout: five public child views,
 * the bindable SearchKeywordViewModel, and static factories. Every inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. When
 * the caller gives no component, DataBindingUtil's default one is used, and the result is cast to
 * this type. setViewModel is abstract, so the returned instance is a subclass that supplies it and
 * performs the actual view updates.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.search.viewmodel.SearchKeywordViewModel;
import com.garritro.lib.ui.view.BaseRecyclerView;

public abstract class SearchKeywordsViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView clearHistory;

    @NonNull
    public final BaseRecyclerView historyKeywordList;

    @NonNull
    public final TextView historyText;

    @NonNull
    public final RelativeLayout keywordContainer;

    @NonNull
    public final BaseRecyclerView hotKeywordList;

    /**
     * This class only reads the field, through getViewModel. Writes go through the subclass's
     * setViewModel, which records the change and schedules a rebind.
     */
    @Bindable
    protected SearchKeywordViewModel viewModel;

    protected SearchKeywordsViewBinding(Object bindingComponent, View view, int localFieldCount, TextView clearHistory, BaseRecyclerView historyKeywordList, TextView historyText, RelativeLayout keywordContainer, BaseRecyclerView hotKeywordList) {
        super(bindingComponent, view, localFieldCount);
        this.clearHistory = clearHistory;
        this.historyKeywordList = historyKeywordList;
        this.historyText = historyText;
        this.keywordContainer = keywordContainer;
        this.hotKeywordList = hotKeywordList;
    }

    /**
     * SearchKeywordsViewBindingImpl stores the argument in viewModel, registers it for change
     * callbacks and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable SearchKeywordViewModel searchKeywordViewModel);

    @Nullable
    public SearchKeywordViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static SearchKeywordsViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchKeywordsViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchKeywordsViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Unlike the ViewBinding classes, this hands attachToParent straight to inflateInternal
        // along with the parent.
        return (SearchKeywordsViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_keywords_view, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SearchKeywordsViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (SearchKeywordsViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_keywords_view, null, false, bindingComponent);
    }

    public static SearchKeywordsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchKeywordsViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view. The cast assumes the binding produced for that view
        // belongs to search_keywords_view.
        return (SearchKeywordsViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.search_keywords_view);
    }
}
