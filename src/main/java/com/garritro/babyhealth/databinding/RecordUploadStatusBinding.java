/*
 * Binds an upload status strip made of an indicator image, a progress bar, a status text and a
 * vertical line. inflate places the layout's contents straight into the given parent and then
 * binds that parent, so getRoot returns the parent. bind finds the four children by id and throws,
 * naming the id, when one is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordUploadStatusBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView uploadInd;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final TextView uploadStatus;

  @NonNull
  public final View verticalLine;

  private RecordUploadStatusBinding(@NonNull View root, @NonNull ImageView uploadInd,
      @NonNull ProgressBar uploadProgress, @NonNull TextView uploadStatus,
      @NonNull View verticalLine) {
    this.root = root;
    this.uploadInd = uploadInd;
    this.uploadProgress = uploadProgress;
    this.uploadStatus = uploadStatus;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RecordUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation has no runtime effect, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the contents to parent and returns parent, so the result is not kept
    // and parent is bound.
    inflater.inflate(R.layout.record_upload_status, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordUploadStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups follow upload_ind, upload_progress, upload_status, vertical_line; the earliest one
      // missing ends the block and is the one reported.
      id = R.id.upload_ind;
      ImageView uploadInd = ViewBindings.findChildViewById(rootView, id);
      if (uploadInd == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.upload_status;
      TextView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is kept as a plain View, so any parent type can be bound.
      return new RecordUploadStatusBinding(rootView, uploadInd, uploadProgress, uploadStatus,
          verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
