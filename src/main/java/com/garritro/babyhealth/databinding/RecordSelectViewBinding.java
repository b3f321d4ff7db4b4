/*
 * Binds the record_select_view layout, whose root is a RecordSelectView. bind finds one child,
 * record_type, and wraps it in a TextItemBinding. The root is exposed twice, through getRoot and
 * as selectView.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.widget.RecordSelectView;

public final class RecordSelectViewBinding implements ViewBinding {
  @NonNull
  private final RecordSelectView rootView;

  @NonNull
  public final TextItemBinding recordType;

  /**
   * Same object as rootView. It is filled by casting the root rather than by a lookup, so it needs
   * no id check.
   */
  @NonNull
  public final RecordSelectView selectView;

  private RecordSelectViewBinding(@NonNull RecordSelectView rootView,
      @NonNull TextItemBinding recordType, @NonNull RecordSelectView selectView) {
    this.rootView = rootView;
    this.recordType = recordType;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public RecordSelectView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, and the root is added by hand when attachToParent is
   * true. That case needs a non-null parent.
   */
  @NonNull
  public static RecordSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordSelectViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.record_type;
      View recordType = ViewBindings.findChildViewById(rootView, id);
      if (recordType == null) {
        break missingId;
      }
      // The found view is passed to TextItemBinding.bind, so the field gives typed access to that
      // item's views rather than a raw View; anything that call throws leaves this bind.
      TextItemBinding binding_recordType = TextItemBinding.bind(recordType);

      RecordSelectView selectView = (RecordSelectView) rootView;

      return new RecordSelectViewBinding((RecordSelectView) rootView, binding_recordType,
          selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
