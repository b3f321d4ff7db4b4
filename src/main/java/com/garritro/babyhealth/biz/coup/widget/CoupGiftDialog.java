/*
 * Shows a full-screen image pop-up that only appears after its picture has downloaded. The public
 * constructor inflates the layout and stores the image URL. show() starts loading that URL into
 * the layout's ImageView, and the load-complete callback makes the real show call and sizes the
 * window. onCreate then attaches the inflated view, and any touch closes the dialog.
 */
package com.garritro.babyhealth.biz.coup.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ImageLoadingNotifier;
import com.garritro.lib.util.ImageUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CoupGiftDialog extends Dialog {

	private View contentView;
	private ImageView imageView;
	private String imageUrl;
	private Context context;


	private CoupGiftDialog(Context context) {
		super(context, R.style.CustomDialog);
	}

	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  // This runs on the first real show, so contentView must already be set by the public
	  // constructor.
	  this.setContentView(contentView);
	 }

	 @Override
	 public boolean onTouchEvent(@NonNull MotionEvent event) {
	  // A touch anywhere on the dialog closes it, and the event is still passed on to the default
	  // handling.
	  this.dismiss();
	  return super.onTouchEvent(event);
	 }

	 // The dialog is only shown once its image has finished loading.
	 @Override
	 public void show() {
		 ImageUtil.displayImage(imageUrl, imageView, new ImageUtil.ImageLoadingListener() {
			 @Override
			 public void onLoadingStarted(String uri, View view) {
				 ImageLoadingNotifier.onImageLoadingStarted(this, uri, view);
			 }

			 @Override
			 public void onLoadingFailed(String uri, View view, ImageUtil.LoadingFailType failType) {

			 }

			 @Override
			 public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
				 // The cast requires the context to be a BaseActivity. If no context was stored or
				 // the activity is finishing, the dialog is never shown.
				 if (context != null && !((BaseActivity) context).isFinishing()) {
					 CoupGiftDialog.super.show();
					 VdsAgent.showDialog(CoupGiftDialog.this);
					 // The window attributes are changed after super.show() has shown the window.
					 // MATCH_PARENT in both directions, centred gravity and zero decor padding
					 // make it fill the screen.
					 WindowManager.LayoutParams params = getWindow().getAttributes();
					 params.gravity = Gravity.CENTER;
					 params.width = WindowManager.LayoutParams.MATCH_PARENT;
					 params.height = WindowManager.LayoutParams.MATCH_PARENT;
					 getWindow().getDecorView().setPadding(0, 0, 0, 0);
					 getWindow().setAttributes(params);
				 }
			 }

			 @Override
			 public void onLoadingCancelled(String uri, View view) {
				 ImageLoadingNotifier.onImageLoadingCancelled(this, uri, view);
			 }

			 @Override
			 public void onProgressUpdate(String uri, View view, int current, int total) {
				 ImageLoadingNotifier.onImageLoadingProgress(this, uri, view, current, total);
			 }
		 });
	 }

	public CoupGiftDialog(Context context, String imageUrl) {
		super(context, R.style.CustomDialog);
	    this.context = context;
		this.imageUrl = imageUrl;
	    // The view is inflated here, before show(), so the image view exists for loading and
	    // onCreate has a view to set.
	    contentView = View.inflate(getContext(), R.layout.coup_gift_dialog, null);
		imageView = contentView.findViewById(R.id.coup_gift_iv);
	}


}
