/*
 * Lets the user pick one MP4 video from the device media store, reusing the photo picker base
 * activity in video mode. Loading runs through RxUtil: onPreExecute shows a loading dialog,
 * doInBackground queries the store and fills photoList, and onPostExecute hands the list to the
 * base and to a full-screen MediaPreview. Choosing a video in the preview either forwards it with
 * navigateWithBundle or returns it as the activity result. The is_publish and type extras read in
 * onCreate decide which of these happens and whether the three-minute cap applies.
 */
package com.garritro.biz.video;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.biz.video.widget.MediaPreview;
import com.garritro.lib.R;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/media/select")
public class VideoSelectActivity extends CaptureImageSelectActivity implements RxUtil.AsyncListener,
        MediaPreview.OnVisibilityChangeListener<PosPhotoBean> {

    // 是否是酷片进行选择视频
    @Autowired(name = "is_publish")
    boolean isCoupPublish;
    // 是否是从酷片编辑跳转过来的
    @Autowired(name = "type")
    boolean isFromCoupEdit;
    // 视频长度限制3分钟
    private String buildDurationClause() {
        // Publishing by a special content provider drops the upper bound; everyone else gets
        // duration up to 180000 ms. The leading space and AND let the clause be spliced inside the
        // selection's parentheses.
        return isCoupPublish && UserInforUtil.isSpecialContentProvider() ? "" : " AND duration<=180000";
    }

    private String[] buildProjection() {
        return new String[]{"_data", "datetaken", "date_added", "mime_type", "duration"};
    }

    private String buildSelection() {
        // Above Android Q the MIME type is bound as a ? argument; at Q and below it is written
        // into the string and buildSelectionArgs returns null, so both methods must use the same
        // test. Example: a normal user on API 30 gets (duration>=1000 AND duration<=180000) AND
        // (mime_type=?) with args {video/mp4}.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return "(duration>=1000" + buildDurationClause() + ") AND (mime_type=?)";
        } else {
            return "(duration>=1000" + buildDurationClause() + ") AND (mime_type=\"video/mp4\")";
        }
    }

    private String[] buildSelectionArgs() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return new String[]{"video/mp4"};
        } else {
            return null;
        }

    }

    @Override
    protected void loadImages() {
        // The null param is never read by doInBackground.
        RxUtil.executeAsync(null, this);
    }

    @Override
    protected void onPhotosLoaded(List<PosPhotoBean> photos) {
        // The guard covers calls made before onCreate has looked up the preview view.
        if (mediaPreview != null) {
            mediaPreview.updateData(photos);
        }
    }

    private MediaPreview mediaPreview;
    private View mediaPreviewBg;
    @Override
    public void onVisibilityChange(boolean visible, PosPhotoBean bean) {
        // With a bean, that video is taken as chosen; without one, only the preview backdrop is
        // hidden and full-screen mode is left.
        if (bean != null) {
            // An existing bundle already holds the navigation data, so only a one-item selectBeans
            // list is added to it.
            if (this.bundle != null) {
                ArrayList<PosPhotoBean> beans = new ArrayList<>();
                beans.add(bean);

                this.bundle.putSerializable("selectBeans", beans);
                navigateWithBundle();
                return;
            }
            // Publishing that did not start from the edit screen goes to /coup/edit with
            // media_type 1 and the chosen video.
            if (isCoupPublish && !isFromCoupEdit) {
                this.bundle = new Bundle();
                this.bundle.putString("path", "/coup/edit");
                ArrayList<PosPhotoBean> beans = new ArrayList<>();
                beans.add(bean);

                this.bundle.putSerializable("selectBeans", beans);
                this.bundle.putInt("media_type", 1);
                navigateWithBundle();
                return;
            }
            // Otherwise the bean goes back to the calling screen as the content extra with
            // RESULT_OK.
            Intent extras = new Intent();
            extras.putExtra("content", bean);
            setResult(Activity.RESULT_OK, extras);
            finish();
        } else {
            mediaPreviewBg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mediaPreviewBg, View.GONE);
            UIUtil.updateUIWhenFullScreenSwitch(this, true);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public int getContentView() {
        return R.layout.media_select_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so they already hold video mode, a single selection and the
        // intent's flags while the base class sets itself up; missing extras give media_type 1 and
        // false flags.
        previewMode = getIntent().getIntExtra("media_type", 1);
        isCoupPublish = getIntent().getBooleanExtra("is_publish", false);
        isFromCoupEdit = getIntent().getBooleanExtra("type", false);

        isPhotoMode = false;

        maxSelectCount = 1;
        super.onCreate(savedInstanceState);
        // Until these lookups run the fields are null, which is why mediaPreview is null-checked
        // in the other methods.
        mediaPreview = findViewById(R.id.media_preview);
        mediaPreviewBg = findViewById(R.id.media_preview_bg);
        setSwipeBackEnable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pressed while the preview is showing closes the preview instead of leaving the
        // screen; returning true consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN &&
                mediaPreview != null && mediaPreview.getVisibility() == View.VISIBLE) {
            mediaPreview.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mediaPreview, View.GONE);
            mediaPreviewBg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mediaPreviewBg, View.GONE);
            UIUtil.updateUIWhenFullScreenSwitch(this, true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMediaPreview(View view) {
        if (mediaPreview != null) {
            mediaPreview.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mediaPreview, View.VISIBLE);
            UIUtil.updateUIWhenFullScreenSwitch(this, false);
            mediaPreviewBg.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mediaPreviewBg, View.VISIBLE);
            // The tapped view's tag must be an Integer position, or this cast fails.
            mediaPreview.setCurrentItem((Integer) view.getTag());
        }
    }

    @Override
    public void onPostExecute() {
        // Runs after doInBackground, so photoList is the list that method just filled.
        onImagesLoaded(photoList);
        if (mediaPreview != null) {
            mediaPreview.init(photoList);
            mediaPreview.setListener(this);
        }
    }

    @Override
    public void onPreExecute() {
        DialogUtil.showLoadingDialog(mContext);
    }

    @Override
    public void onRightButtonClick(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            confirmSelection();
        }
    }

    @Override
    public void doInBackground(Object param) {
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, buildProjection(),
                buildSelection(), buildSelectionArgs(), "datetaken DESC");

        // photoList is reused across loads: cleared rather than replaced, so a reload never
        // appends duplicates.
        if (photoList == null) {
            photoList = new ArrayList<>();
        } else {
            photoList.clear();
        }

        // Rows come newest first by datetaken, and a null cursor leaves the list empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                // Rows whose path is empty or whose file no longer exists are skipped, so the list
                // can be shorter than the cursor.
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    PosPhotoBean bean = new PosPhotoBean(path);
                    bean.setDur(cursor.getLong(cursor.getColumnIndex("duration")));
                    photoList.add(bean);
                }
            }
            cursor.close();
        }
    }
}
