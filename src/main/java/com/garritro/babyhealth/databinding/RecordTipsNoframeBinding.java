/*
 * Gathers five frameless tip-item sub-bindings from one parent, each created by
 * RecordTipItemNoframeBinding.bind on the child found under its id. inflate places the
 * record_tips_noframe contents directly into the supplied parent, then binds that parent. The
 * parent therefore serves both as getRoot's result and as the view the five children are searched
 * beneath. Calling bind directly works on any view already containing those children.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordTipsNoframeBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RecordTipItemNoframeBinding fifthItem;

  @NonNull
  public final RecordTipItemNoframeBinding firstItem;

  @NonNull
  public final RecordTipItemNoframeBinding fourthItem;

  @NonNull
  public final RecordTipItemNoframeBinding secondItem;

  @NonNull
  public final RecordTipItemNoframeBinding thirdItem;

  private RecordTipsNoframeBinding(@NonNull View root,
      @NonNull RecordTipItemNoframeBinding fifthItem,
      @NonNull RecordTipItemNoframeBinding firstItem,
      @NonNull RecordTipItemNoframeBinding fourthItem,
      @NonNull RecordTipItemNoframeBinding secondItem,
      @NonNull RecordTipItemNoframeBinding thirdItem) {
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
  public static RecordTipsNoframeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Although parent is annotated NonNull, nothing checks that at runtime, so null is caught
    // explicitly and reported as parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate with a root and no attach flag attaches the inflated contents to parent, which is
    // why parent, not the return value, is passed to bind.
    inflater.inflate(R.layout.record_tips_noframe, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordTipsNoframeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups go fifth, first, forth, second, third. The first missing one stops the block, so a
      // layout lacking both first and third reports first; sub-bindings already made for earlier
      // ids are discarded.
      id = R.id.fifth;
      View fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }
      RecordTipItemNoframeBinding fifthItem = RecordTipItemNoframeBinding.bind(fifth);

      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      RecordTipItemNoframeBinding firstItem = RecordTipItemNoframeBinding.bind(first);

      id = R.id.forth;
      View forth = ViewBindings.findChildViewById(rootView, id);
      if (forth == null) {
        break missingId;
      }
      // The id forth feeds the fourthItem field.
      RecordTipItemNoframeBinding fourthItem = RecordTipItemNoframeBinding.bind(forth);

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      RecordTipItemNoframeBinding secondItem = RecordTipItemNoframeBinding.bind(second);

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      RecordTipItemNoframeBinding thirdItem = RecordTipItemNoframeBinding.bind(third);

      // Because rootView is kept uncast, any View may act as root here.
      return new RecordTipsNoframeBinding(rootView, fifthItem, firstItem, fourthItem, secondItem,
          thirdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
