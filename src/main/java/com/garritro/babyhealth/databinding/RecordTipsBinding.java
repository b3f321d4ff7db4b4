/*
 * Collects five tip-item sub-bindings from a parent view, building each one with
 * RecordTipItemBinding.bind on the child that carries its id. inflate adds the layout's contents
 * straight into the given parent and then binds the parent itself. As a result, getRoot returns
 * that parent and the five items are searched for beneath it. bind can also be called on any view
 * that already holds the five children.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordTipsBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RecordTipItemBinding fifthItem;

  @NonNull
  public final RecordTipItemBinding firstItem;

  @NonNull
  public final RecordTipItemBinding fourthItem;

  @NonNull
  public final RecordTipItemBinding secondItem;

  @NonNull
  public final RecordTipItemBinding thirdItem;

  private RecordTipsBinding(@NonNull View root, @NonNull RecordTipItemBinding fifthItem,
      @NonNull RecordTipItemBinding firstItem, @NonNull RecordTipItemBinding fourthItem,
      @NonNull RecordTipItemBinding secondItem, @NonNull RecordTipItemBinding thirdItem) {
    this.root = root;
    this.fifthItem = fifthItem;
    this.firstItem = firstItem;
    this.fourthItem = fourthItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RecordTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so its result is not needed;
    // parent is what gets bound.
    inflater.inflate(R.layout.record_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordTipsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Ids are looked up in the order fifth, first, forth, second, third. When several are
      // missing, the exception names the earliest in that order, and any item bound before the
      // failing lookup is dropped.
      id = R.id.fifth;
      View fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }
      RecordTipItemBinding fifthItem = RecordTipItemBinding.bind(fifth);

      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      RecordTipItemBinding firstItem = RecordTipItemBinding.bind(first);

      id = R.id.forth;
      View forth = ViewBindings.findChildViewById(rootView, id);
      if (forth == null) {
        break missingId;
      }
      // The child with id forth supplies the fourthItem field.
      RecordTipItemBinding fourthItem = RecordTipItemBinding.bind(forth);

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      RecordTipItemBinding secondItem = RecordTipItemBinding.bind(second);

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      RecordTipItemBinding thirdItem = RecordTipItemBinding.bind(third);

      // rootView is stored without a cast, so the root may be any View type, unlike bindings whose
      // root is cast to a layout class.
      return new RecordTipsBinding(rootView, fifthItem, firstItem, fourthItem, secondItem,
          thirdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
