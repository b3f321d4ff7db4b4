/*
 * Gives typed access to the thirteen required child views of the consult_list_item layout and to
 * its LinearLayout root, so callers skip repeated id lookups. The inflate overloads inflate the
 * layout, attach it to the parent if asked, and pass the root to bind. bind looks up every child
 * by id and builds the object only when all of them are present. The instance keeps only final
 * view references set once in the private constructor. A missing child stops binding with a
 * NullPointerException that names that child's resource.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ConsultListItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so
   * binding a view of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView babyView;

  @NonNull
  public final TextView consultListItemAdvice;

  @NonNull
  public final TextView consultListItemAdviceTitle;

  @NonNull
  public final LinearLayout consultListItemContentLayout;

  @NonNull
  public final TextView consultListItemContentTitle;

  @NonNull
  public final TextView consultListItemType;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView evaluateView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timeView;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the fields can
   * be null.
   */
  private ConsultListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView babyView,
      @NonNull TextView consultListItemAdvice, @NonNull TextView consultListItemAdviceTitle,
      @NonNull LinearLayout consultListItemContentLayout,
      @NonNull TextView consultListItemContentTitle, @NonNull TextView consultListItemType,
      @NonNull TextView contentView, @NonNull TextView evaluateView, @NonNull TextView nicknameView,
      @NonNull TextView orderTime, @NonNull TextView statusView, @NonNull TextView subtitle,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.babyView = babyView;
    this.consultListItemAdvice = consultListItemAdvice;
    this.consultListItemAdviceTitle = consultListItemAdviceTitle;
    this.consultListItemContentLayout = consultListItemContentLayout;
    this.consultListItemContentTitle = consultListItemContentTitle;
    this.consultListItemType = consultListItemType;
    this.contentView = contentView;
    this.evaluateView = evaluateView;
    this.nicknameView = nicknameView;
    this.orderTime = orderTime;
    this.statusView = statusView;
    this.subtitle = subtitle;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is never attached, and its XML layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ConsultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so the returned root
    // is the inflated layout itself and not the parent; if attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.consult_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call, leaving
    // id set to the child that was not found.
    missingId: {
      id = R.id.baby_view;
      TextView babyView = ViewBindings.findChildViewById(rootView, id);
      if (babyView == null) {
        break missingId;
      }

      id = R.id.consult_list_item_advice;
      TextView consultListItemAdvice = ViewBindings.findChildViewById(rootView, id);
      if (consultListItemAdvice == null) {
        break missingId;
      }

      id = R.id.consult_list_item_advice_title;
      TextView consultListItemAdviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultListItemAdviceTitle == null) {
        break missingId;
      }

      id = R.id.consult_list_item_content_layout;
      LinearLayout consultListItemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultListItemContentLayout == null) {
        break missingId;
      }

      id = R.id.consult_list_item_content_title;
      TextView consultListItemContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultListItemContentTitle == null) {
        break missingId;
      }

      id = R.id.consult_list_item_type;
      TextView consultListItemType = ViewBindings.findChildViewById(rootView, id);
      if (consultListItemType == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.evaluate_view;
      TextView evaluateView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateView == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the order of the arguments must match
      // the constructor's parameter order.
      return new ConsultListItemBinding((LinearLayout) rootView, babyView, consultListItemAdvice,
          consultListItemAdviceTitle, consultListItemContentLayout, consultListItemContentTitle,
          consultListItemType, contentView, evaluateView, nicknameView, orderTime, statusView,
          subtitle, timeView);
    }
    // The full resource name makes the error readable; a missing time_view, for example, is
    // reported by a name ending in id/time_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
