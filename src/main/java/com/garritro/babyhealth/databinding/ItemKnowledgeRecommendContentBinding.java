/*
 * Declares the typed fields and factory methods for the knowledge recommendation item under Data
 * Binding: a divider View, a link ImageView and a BaseTextView title. The class is abstract.
 * Instances come from ViewDataBinding.inflateInternal and ViewDataBinding.bind, keyed by
 * R.layout.item_knowledge_recommend_content, and the result is cast to this type.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class ItemKnowledgeRecommendContentBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final ImageView link;

  @NonNull
  public final BaseTextView title;

  /**
   * The views arrive already resolved from the subclass, so no lookup happens here;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemKnowledgeRecommendContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, ImageView link, BaseTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.link = link;
    this.title = title;
  }

  @NonNull
  public static ItemKnowledgeRecommendContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKnowledgeRecommendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemKnowledgeRecommendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_knowledge_recommend_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemKnowledgeRecommendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_knowledge_recommend_content, null, false, component);
  }

  public static ItemKnowledgeRecommendContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKnowledgeRecommendContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout ID resolving to a subclass of this type; the third argument
    // ties the lookup to this layout.
    return (ItemKnowledgeRecommendContentBinding) ViewDataBinding.bind(component, view, R.layout.item_knowledge_recommend_content);
  }
}
