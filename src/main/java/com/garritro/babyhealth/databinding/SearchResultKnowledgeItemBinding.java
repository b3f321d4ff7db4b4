/*
 * Abstract binding for the knowledge search result layout. It holds nine views and two bindable
 * variables, a click listener and a SearchResultItemKnowledge item. The getters read the protected
 * fields directly, while the setters that assign them and schedule a rebind are left to a
 * subclass. The inflate and bind overloads all target R.layout.search_result_knowledge_item, and
 * those without a component argument pass DataBindingUtil's default.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.model.SearchResultItemKnowledge;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class SearchResultKnowledgeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final BaseTextView summaryText;
    @NonNull
    public final BaseTextView tagText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final BaseTextView descText;
    @NonNull
    public final BaseTextView authorText;
    @NonNull
    public final TextView dateText;

    /**
     * The subclass passes the views in this parameter order after mapping them. Each one is stored
     * in a final public field, so callers can reach the views without lookups.
     */
    protected SearchResultKnowledgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView adImage, TextView titleText, TextView subtitleText, BaseTextView summaryText, BaseTextView tagText, ImageView iconImage, BaseTextView descText, BaseTextView authorText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adImage = adImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.tagText = tagText;
        this.iconImage = iconImage;
        this.descText = descText;
        this.authorText = authorText;
        this.dateText = dateText;
    }
    @NonNull
    public static SearchResultKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchResultKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchResultKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the root
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_result_knowledge_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SearchResultKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.search_result_knowledge_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static SearchResultKnowledgeItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from the knowledge item layout.
        return (SearchResultKnowledgeItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.search_result_knowledge_item);
    }
    public static SearchResultKnowledgeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The subclass must store the listener in mClickListener for getClickListener to return it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * As with the listener, the subclass implementation is expected to assign mItem and schedule
     * the rebinding.
     */
    public abstract void setItem(@Nullable SearchResultItemKnowledge item);
    @Nullable
    public SearchResultItemKnowledge getItem() {
        return mItem;
    }
    @Bindable
    @Nullable
    protected View.OnClickListener mClickListener;
    @Bindable
    @Nullable
    protected SearchResultItemKnowledge mItem;
}
