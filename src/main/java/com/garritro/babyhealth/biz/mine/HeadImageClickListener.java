package com.garritro.babyhealth.biz.mine;

import android.content.Intent;
import android.view.View;

import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;

/**
 * Head image tap on MineActivity: opens the photo picker for one photo; MineActivity takes the
 * chosen photo in onActivityResult (REQUEST_PHOTO) and uploads it.
 */
class HeadImageClickListener implements View.OnClickListener {

	private final MineActivity activity;

	HeadImageClickListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CaptureImageSelectActivity.class);
		intent.putExtra("content", 1);
		activity.startActivityForResult(intent, MineActivity.REQUEST_PHOTO);
	}
}
