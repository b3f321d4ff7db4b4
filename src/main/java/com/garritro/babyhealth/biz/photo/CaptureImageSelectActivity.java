/*
 * Lets the user pick photos from the device's MediaStore, take a new one with the camera, preview
 * or crop them, and hand the choice back. Static helpers build the launch Intent with the extras
 * "content" (maximum count), "type" (return a list or a single path) and "selected_photo";
 * onCreate reads them, and onResume checks storage permission before loadImages runs
 * CaptureImageLoader off the main thread. The loader rebuilds photoList as the camera placeholder,
 * then the preselected beans, then the remaining existing image files, and onImagesLoaded wires
 * that list to the grid, the album list and the preview. Selection callbacks keep selectedList in
 * step with the grid. onConfirmClick then returns a list or a single path, starts a crop, or
 * routes onward with bundle.
 */
package com.garritro.babyhealth.biz.photo;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.garritro.babyhealth.biz.photo.adapter.PhotoGridAdapter;
import com.garritro.babyhealth.biz.photo.model.AdditionalInfo;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.photo.widget.ImageSelectPreviewView;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.lib.R;
import com.garritro.lib.model.AlbumInfo;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.AlbumListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.SharedPreferencesUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.imagecrop.CropActivity;
import com.imagecrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import permission.PermissionListenerHelper;

@Route(path = "/photo/photo_select")
public class CaptureImageSelectActivity extends BaseActivity implements ImageSelectPreviewView.SelectPreviewListener, AlbumListView.OnAlbumSelectListener {
    /**
     * Grid data shared by the loader, the grid adapter and the preview; index 0 holds
     * placeholderBean, so a camera capture is inserted at index 1.
     */
    protected List<PosPhotoBean> photoList;
    /**
     * Selection limit, replaced in onCreate by the "content" extra (default 9 in photo mode); the
     * value 1 means single-select, where picking or capturing a photo confirms at once.
     */
    protected int maxSelectCount = 9;
    /**
     * When non-null, both confirm and skip route onward with this bundle instead of returning a
     * result; it comes from injection or, failing that, the "bundle" extra in onCreate.
     */
    @Autowired(name = "bundle")
    protected Bundle bundle;
    private TextView selectedCountView;
    private GridView photoGrid;
    private PhotoGridAdapter gridAdapter;
    /**
     * Empty bean placed first in photoList so the grid's first cell can serve as the camera entry.
     */
    private PosPhotoBean placeholderBean;
    private ImageSelectPreviewView previewView;
    /**
     * Beans the user has chosen, in selection order; returned as the result and kept across
     * instance state restore.
     */
    private ArrayList<PosPhotoBean> selectedList;
    /**
     * Read from the "type" extra after super.onCreate; consulted only in onConfirmClick when there
     * is no bundle and no header crop.
     */
    private boolean returnAsList = true; // 判断是返回图片路径列表还是路径
    /**
     * True from onCreate until the first onPause, so onResume reloads only on the first resume, or
     * later if photoList is still null.
     */
    private boolean needsReload = false;
    private CaptureImageLoader imageLoader;
    private int cropWidth;
    private int cropHeight;
    private String titleText;
    /**
     * Set once a capture result is handled; while false, the loader discards pendingCapturePath.
     * Saved in instance state so it survives recreation while the camera app is open.
     */
    private boolean captureSaved = false;
    /**
     * Statistics event id from the "event" extra; when set, a tap on the camera cell logs it.
     */
    private String eventId = null;
    /**
     * From the "headerCrop" extra: a tapped or captured image goes straight to cropping instead of
     * being selected.
     */
    private boolean headerCropMode;
    /**
     * When false, the video title and error text and the confirmSelection path apply, and the
     * preview, bottom bar, counter and camera placeholder are not set up.
     */
    protected boolean isPhotoMode = true;
    private boolean prenatalExamRecord = false;
    /**
     * Set when the selection is handed to the prenatal exam record route; the next onResume then
     * clears every selection.
     */
    private boolean routerLaunched = false;

    public static final int REQUEST_CAPTURE = 1000;
    /**
     * Same value as REQUEST_CAPTURE; in onRequestPermissionsResult this code loads images on grant
     * and closes the screen on denial.
     */
    private static final int REQUEST_ALBUM = 1000;
    private static final int REQUEST_CAMERA_PERMISSION = 1001;

    private static final String MIME_TYPE_JPEG = "image/jpeg";
    private static final String MIME_TYPE_PNG = "image/png";
    private static final String JPG_SUFFIX = ".jpg";
    private static final String CAMERA_DIR = "Camera";

    private static final int MAX_GRID_ROWS = 12;
    private static final int SINGLE_SELECT_COUNT = 1;

    private View bottomView;

    @Autowired(name = "title_style")
    int mTitleStyle = 0;

    /**
     * Only the value 0 feeds the image list into previewView after loading.
     */
    protected int previewMode = 0;
    private AlbumListView albumListView;
    /**
     * Static so that openCamera can set it without an instance; onActivityResult falls back to the
     * copy in shared preferences when this is null.
     */
    private static String lastCapturePath;
    /**
     * Capture path waiting for the loader to find it in MediaStore and mark it selected; being
     * static, it outlives the instance.
     */
    private static String pendingCapturePath;
    /**
     * Trace of loader steps, also handed to albumListView.
     */
    private StringBuilder logBuilder = new StringBuilder();

    /**
     * The title shows how many beans are already selected, and multiSelect is stored as the "type"
     * extra that chooses list or single-path results. With requestCode 0 the screen starts without
     * a result and gets an AdditionalInfo carrying buttonText.
     */
    public static void launchSelect(Activity context, String buttonText, int requestCode, boolean multiSelect, int count, ArrayList<PosPhotoBean> selectedPhotoBeanList) {
        Intent intent = createIntentWithSelection(context, count, multiSelect, selectedPhotoBeanList);
        intent.putExtra("title", Util.getFormatString(context.getString(R.string.recipe_select_format), Util.getCount(selectedPhotoBeanList)));
        if (requestCode != 0) {
            context.startActivityForResult(intent, requestCode);
        } else {
            intent.putExtra("additional_info", new AdditionalInfo(true, buttonText));
            context.startActivity(intent);
        }
    }

    public static void startSelectForResult(Activity activity, int requestCode, int count, boolean returnList) {
        activity.startActivityForResult(createIntent(activity, count, returnList), requestCode);
    }

    /**
     * Names the file from the current time in yyyyMMdd_HHmmss form plus .jpg, inside DCIM/Camera,
     * and creates that folder if it is absent.
     */
    public static void openCamera(Activity activity) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
            String name = sdf.format(new Date()) + JPG_SUFFIX;
            String dir = getCameraDirectory();
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            File file = new File(dir, name);

            // The camera starts only when external storage is reported present; otherwise nothing
            // happens and no path is recorded.
            if (FileUtil.isExistSdcard(activity)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //兼容Android 7.0，通过FileProvider创建一个content类型的Uri,进行封装
                if (Build.VERSION_CODES.N <= android.os.Build.VERSION.SDK_INT) {
                    //第二个参数为 包名.fileprovider
                    Uri uri = FileProvider.getUriForFile(
                            activity, activity.getApplication().getPackageName() + ".fileprovider", file);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                }
                // Recorded before launch so onActivityResult knows where the camera wrote the
                // photo; the preference copy is read when the static is null.
                lastCapturePath = file.getPath();
                SharedPreferencesUtil.setValue(activity, "last_capture_path", lastCapturePath);
                activity.startActivityForResult(intent, REQUEST_CAPTURE);
            }
        } catch (Throwable t) {
            // Any throwable is printed and swallowed, so the caller sees neither a camera nor an
            // error.
            t.printStackTrace();
        }
    }

    /**
     * Does nothing until the album list has content. It flips the list's visibility and passes the
     * previous visible state to updateAlbumArrow, so closing the list shows the down arrow and
     * opening it shows the up arrow.
     */
    private void toggleAlbumList() {
        if (albumListView == null || albumListView.isEmpty()) {
            return;
        }
        boolean visible = albumListView.getVisibility() == View.VISIBLE;
        albumListView.setVisibility(visible ? View.GONE : View.VISIBLE);
        updateAlbumArrow(visible);
    }

    private void updateAlbumArrow(boolean collapsed) {
        // setBounds is required because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws nothing for a drawable with empty bounds.
        Drawable drawable = mContext.getResources().getDrawable(collapsed ? R.drawable.down_fold : R.drawable.up_expand);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mActionBar.getTitleView().setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Empty paths are skipped. Output always goes to the same "cropped" file in the cache
     * directory, so each crop overwrites the last, and the result comes back through
     * onActivityResult.
     */
    private void cropImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            UCrop.f(Uri.fromFile(new File(path)), Uri.fromFile(new File(mContext.getCacheDir(), "cropped")))
                    .n(cropWidth, cropHeight)
                    .q(CropActivity.class)
                    .g(this);
        }
    }

    /**
     * Returns true when a runtime request was issued, so the caller must wait for
     * onRequestPermissionsResult; below API 23 permissions are granted at install and the method
     * returns false.
     */
    private boolean requestPermissionIfNeeded(String permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, requestCode);
            return true;
        }
        return false;
    }

    /**
     * openCamera writes its captures to this public DCIM/Camera folder.
     */
    private static String getCameraDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Camera";
    }

    /**
     * Both branches ask for the same columns and the same four MIME types, newest DATE_TAKEN
     * first. Above API 29 the types are passed as bound arguments; below that they are inlined as
     * literals. query may return null, so callers must check.
     */
    public static Cursor queryImages(ContentResolver resolver) {
        Cursor cursor;
        if (Build.VERSION.SDK_INT > 29) {
            String[] selectionArgs = {"image/jpeg",
                    "image/jpg",
                    "image/png",
                    "image/heic"};
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.DATE_TAKEN,
                            MediaStore.Images.Media.DATE_ADDED,
                            MediaStore.Images.Media.LATITUDE,
                            MediaStore.Images.Media.LONGITUDE,
                            MediaStore.MediaColumns.MIME_TYPE},
                    MediaStore.MediaColumns.MIME_TYPE + "=? or "
                            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
                            + MediaStore.MediaColumns.MIME_TYPE + "=? or "
                            + MediaStore.MediaColumns.MIME_TYPE + "=?",
                    selectionArgs,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");
        } else {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.DATE_TAKEN,
                            MediaStore.Images.Media.DATE_ADDED,
                            MediaStore.Images.Media.LATITUDE,
                            MediaStore.Images.Media.LONGITUDE,
                            MediaStore.MediaColumns.MIME_TYPE},
                    MediaStore.MediaColumns.MIME_TYPE + "=\"image/jpeg\" OR "
                            + MediaStore.MediaColumns.MIME_TYPE + "=\"image/jpg\" OR "
                            + MediaStore.MediaColumns.MIME_TYPE + "=\"image/heic\" OR "
                            + MediaStore.MediaColumns.MIME_TYPE + "=\"image/png\"",
                    null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");
        }
        return cursor;
    }

    public static Intent createIntent(Context context, int count, boolean returnList) {
        return createIntentWithSelection(context, count, returnList, null);
    }

    /**
     * The selection is attached only when non-empty; otherwise onCreate starts from an empty list.
     */
    public static Intent createIntentWithSelection(Context context, int count, boolean returnList, ArrayList<PosPhotoBean> selectedPhotoBeanList) {
        Intent intent = new Intent(context, CaptureImageSelectActivity.class);
        intent.putExtra("content", count);
        intent.putExtra("type", returnList);
        if (Util.getCount(selectedPhotoBeanList) > 0) {
            intent.putParcelableArrayListExtra("selected_photo", selectedPhotoBeanList);
        }
        return intent;
    }

    public static String getLastCapturePath() {
        return lastCapturePath;
    }

    /**
     * Like createIntentWithSelection, but also carries a statistics event id that is logged when
     * the camera cell is tapped.
     */
    public static Intent createIntentWithEvent(Context context, int count, boolean returnList, ArrayList<PosPhotoBean> selectedPhotoBeanList, String eventId) {
        Intent intent = new Intent(context, CaptureImageSelectActivity.class);
        intent.putExtra("content", count);
        intent.putExtra("type", returnList);
        if (!TextUtils.isEmpty(eventId)) {
            intent.putExtra("event", eventId);
        }
        if (Util.getCount(selectedPhotoBeanList) > 0) {
            intent.putParcelableArrayListExtra("selected_photo", selectedPhotoBeanList);
        }
        return intent;
    }

    /**
     * Counts beans in photoList flagged as selected, skipping nulls, and returns 0 for a null or
     * empty list; onCreate calls it before any load, when it yields 0.
     */
    private int countSelected() {
        int size = Util.getCount(photoList);
        if (size == 0) {
            return 0;
        }
        int selected = 0;
        for (PosPhotoBean bean : photoList) {
            if (bean != null && bean.isSelected()) {
                selected++;
            }
        }
        return selected;
    }

    /**
     * In title style 2 with nothing selected, the button acts as skip: it routes with bundle if
     * one is present, or else finishes. Otherwise it confirms through onConfirmClick, and style 2
     * also logs a statistics event.
     */
    private void onFinishClick(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            if (mTitleStyle == 2 && gridAdapter != null && gridAdapter.countSelected() == 0) {
                StatisticsUtil.onEvent(mContext, "coup_det", "选择照片跳过按钮点击");
                if (bundle != null) {
                    navigateWithBundle();
                } else {
                    finish();
                }
            } else {
                if (mTitleStyle == 2) {
                    StatisticsUtil.onEvent(mContext, "coup_det", "选择照片确定按钮点击");
                }
                onConfirmClick(v);
            }
        }
    }

    /**
     * Acts only when not in photo mode: a non-empty selectedList is returned as the result; an
     * empty one shows a toast and keeps the screen open.
     */
    public void confirmSelection() {
        if (!isPhotoMode) {
            if (Util.getCount(selectedList) > 0) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("selected_photo", selectedList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                ToastUtil.show(mContext, R.string.no_select_video_error);
            }
        }
    }

    protected void navigateWithBundle() {
        // The screen finishes only once the route arrives; lost, found and interrupted routes
        // leave it open.
        RouterUtil.openByBundle(mContext, bundle, new NavigationCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }

            @Override
            public void onLost(Postcard postcard) {

            }

            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onInterrupt(Postcard postcard) {

            }
        });
    }

    /**
     * Each call starts a fresh loader, and the reference is kept so onDestroy can cancel a run
     * that has not finished.
     */
    protected void loadImages() {
        imageLoader = new CaptureImageLoader();
        imageLoader.execute();
    }

    /**
     * Rebuilds photoList on a background thread; the loading dialog stays up from onPreExecute
     * until onImagesLoaded.
     */
    class CaptureImageLoader extends AsyncTask<Void, Void, List<PosPhotoBean>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogUtil.showLoadingDialog(mContext);
        }

        @Override
        protected List<PosPhotoBean> doInBackground(Void... params) {
            if (photoList == null) {
                photoList = new ArrayList<>();
            } else {
                photoList.clear();
                if (logBuilder != null) {
                    logBuilder.append("doInBackground Clear->");
                }
            }
            if (logBuilder != null) {
                logBuilder.append("doInBackground->");
            }
            // The order is fixed: placeholder first (the camera cell), then the preselected beans
            // forced to selected, then the MediaStore images not already among them.
            photoList.add(placeholderBean);
            if (selectedList != null && selectedList.size() > 0) {
                for (PosPhotoBean selectedBean : selectedList) {
                    selectedBean.setIsSelected(true);
                    photoList.add(selectedBean);
                }
            }
            // A pending capture counts only after a capture result has set captureSaved; otherwise
            // any path left over from earlier is dropped.
            if (!captureSaved) {
                pendingCapturePath = null;
            }
            PosPhotoBean cur = null;
            String path = "";
            try {
                Cursor cursor = queryImages(getContentResolver());
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        long dateTaken = 0;
                        try {
                            dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
                            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                            // DATE_TAKEN is in milliseconds and DATE_ADDED in seconds, so a
                            // missing DATE_TAKEN falls back to DATE_ADDED×1000; for example,
                            // DATE_ADDED 500 gives 500000 ms, and the bean then stores 500
                            // seconds.
                            if (dateTaken == 0) {
                                dateTaken = dateAdded * 1000;
                            } else if (dateAdded > dateTaken / 1000) {
                                long takenSeconds = dateTaken / 1000;
                            }
                        } catch (Exception e) {
                            // A failed read leaves dateTaken at 0, and the row is still processed.
                            e.printStackTrace();
                        }
                        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        // Rows with an empty path, or whose file is no longer on disk, are
                        // skipped.
                        if (!TextUtils.isEmpty(path)) {
                            File file = new File(path);
                            if (file.exists()) {
                                PosPhotoBean item = new PosPhotoBean(path, dateTaken / 1000);
                                try {
                                    item.setLatitude(cursor.getDouble(cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE)));
                                    item.setLongitude(cursor.getDouble(cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE)));
                                } catch (Exception e) {
                                    // Missing or unreadable location columns default to 0,0.
                                    item.setLatitude(0);
                                    item.setLongitude(0);
                                }
                                // The fresh capture is marked selected when found, as long as the
                                // selection is still below the limit; it joins selectedList only
                                // after the cursor is closed.
                                if (pendingCapturePath != null) {
                                    if (path.equals(pendingCapturePath)) {
                                        if (selectedList != null && selectedList.size() < maxSelectCount) {
                                            item.setIsSelected(true);
                                            cur = item;
                                        }
                                    }
                                }
                                // Images already in selectedList were added above, so they are
                                // skipped here to avoid duplicates; the match is by path.
                                boolean contain = false;
                                if (!TextUtils.isEmpty(path)) {
                                    for (PosPhotoBean selectedBean : selectedList) {
                                        if (path.equals(selectedBean.getPath())) {
                                            contain = true;
                                            break;
                                        }
                                    }
                                }

                                if (!contain) {
                                    photoList.add(item);
                                }
                            }
                        }
                    }
                    cursor.close();
                }
                if (selectedList != null && cur != null) {
                    selectedList.add(cur);
                }
            } catch (SQLiteException e) {
                // If the query fails, the list holds only the placeholder and the preselected
                // beans.
                e.printStackTrace();
            }
            return photoList;
        }

        @Override
        protected void onPostExecute(List<PosPhotoBean> posPhotoBeans) {
            super.onPostExecute(posPhotoBeans);
            if (logBuilder != null) {
                logBuilder.append("->onPostExecute[").append(Util.getCount(posPhotoBeans)).append("]->");
            }
            // Runs on the main thread, so the UI wiring happens in onImagesLoaded.
            onImagesLoaded(posPhotoBeans);
        }
    }

    /**
     * The new adapter wraps photoList itself, and the parameter goes only to the album list, so
     * later edits to photoList appear after notifyDataSetChanged.
     */
    protected void onImagesLoaded(List<PosPhotoBean> posPhotoBeans) {
        gridAdapter = new PhotoGridAdapter(this, photoList, maxSelectCount);
        gridAdapter.setShowCamera(isPhotoMode);
        photoGrid.setAdapter(gridAdapter);

        if (null != albumListView) {
            albumListView.setLogBuilder(logBuilder);
            albumListView.constructAlbumList(isPhotoMode, posPhotoBeans);
        }

        int margin = (int) (1 * getResources().getDisplayMetrics().density);
        int columnWidth = getResources().getDisplayMetrics().widthPixels - margin * 3;
        int gridHorizontalPadding = (columnWidth % 4 + 8) / 2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoGrid.getLayoutParams();
        params.rightMargin = 0;
        params.leftMargin = 0;
        photoGrid.setLayoutParams(params);

        DialogUtil.dismissLoadingDialog(mContext);
        // A null bean only refreshes the counter and, in title style 2, the look of the skip or
        // confirm button.
        onPhotoSelectChanged(null);
        if (previewMode == 0) {
			if (previewView != null) {
				previewView.initImageList(mContext, photoList, selectedList, this, maxSelectCount);
			}
		}
    }

    /**
     * Preview callback: both counters are refreshed from selectedList, and in single-select mode a
     * removal closes the preview and confirms at once.
     */
    @Override
    public void onSelectChanged(TextView tv, boolean removed) {
        if (tv != null) {
            tv.setText(String.valueOf(Util.getCount(selectedList)));
        }
        if (selectedCountView != null) {
            selectedCountView.setText(String.valueOf(Util.getCount(selectedList)));
        }
        // bottomView is passed rather than null because a null view makes onConfirmClick simply
        // finish without a result.
        if (maxSelectCount == 1 && removed) {
            onBack();
            onConfirmClick(bottomView);
        }
    }

    /**
     * Keeps selectedList in step with a bean's selected flag. In single-select mode a newly
     * selected bean is added and confirmed at once; otherwise selecting adds, deselecting removes,
     * and the counter shows the adapter's count.
     */
    public void onPhotoSelectChanged(PosPhotoBean posPhotoBean) {
        if (posPhotoBean != null && posPhotoBean.isSelected() && maxSelectCount == 1) {
            selectedList.add(posPhotoBean);
            onConfirmClick(bottomView);
        } else {
            if (selectedCountView != null) {
                selectedCountView.setText(String.valueOf(gridAdapter.countSelected()));
            }
            if (posPhotoBean != null) {
                if (posPhotoBean.isSelected()) {
                    selectedList.add(posPhotoBean);
                } else {
                    selectedList.remove(posPhotoBean);
                }
            }
            // Style 2 switches between a small skip image (28×14 dp) when nothing is chosen and a
            // larger confirm image (61×32 dp), adjusting the right margin to match.
            if (mTitleStyle == 2) {
                boolean skipButton = gridAdapter.countSelected() == 0;
                mActionBar.getRightButton().setBackgroundResource(skipButton ? R.drawable.image_select_skip : R.drawable.image_select_confirm);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mActionBar.getRightButton().getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = Util.dpToPixel(mContext, skipButton ? 28 : 61);
                    layoutParams.height = Util.dpToPixel(mContext, skipButton ? 14 : 32);
                    layoutParams.rightMargin = Util.dpToPixel(mContext, skipButton ? 15 : 10);
                }
            }
        }
    }

    /**
     * While the preview is visible, finish only closes the preview; callers that must leave the
     * screen, such as onSingleConfirmClick, call onBack first so this reaches super.finish.
     */
    @Override
    public void finish() {
        if (previewView != null && previewView.getVisibility() == View.VISIBLE) {
            onBack();
        } else {
            super.finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.capture_photo_select;
    }

    @Override
    public Object getTitleString() {
        return this.titleText;
    }

    /**
     * Closes the album list, shows the album's name as the title and swaps the grid items for the
     * album's photos; photoList itself is not changed.
     */
    @Override
    public void onAlbumSelected(AlbumInfo albumInfo) {
        toggleAlbumList();
        if (mActionBar != null) {
            mActionBar.getTitleView().setText(albumInfo.getName());
        }
        if (gridAdapter != null) {
            gridAdapter.setItems(albumInfo.getList());
        }
        onPhotosLoaded(albumInfo.getList());
    }

    /**
     * Empty hook that subclasses override to react to an album switch.
     */
    protected void onPhotosLoaded(List<PosPhotoBean> list) {}

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    @Override
    public void initLeftButton(Button leftBtn) {
        leftBtn.setBackgroundResource(R.drawable.navigationbar_cancelbtn);
        super.initLeftButton(leftBtn);
    }

    @Override
    public void initRightButton(Button rightBtn) {
        super.initRightButton(rightBtn);
        // Only multi-select gets the finish button; in single-select mode, picking a photo
        // confirms by itself.
        if (maxSelectCount > 1) {
            rightBtn.setText(R.string.finish);
            rightBtn.setOnClickListener(v -> onFinishClick(v));
        }
    }

    @Override
    public void onConfirm() {
        onBack();
    }

    /**
     * Hides the preview and brings back the action bar that onMediaPreview hid; it does not finish
     * the screen.
     */
    @Override
    public void onBack() {
        if (previewView != null) {
            previewView.setVisibility(View.GONE);
            if (mActionBar != null) {
                mActionBar.show(true);
            }
        }
    }

    /**
     * A crop result sends the cropped file's path as a single string extra and finishes; a capture
     * result adds the new photo. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 69: crop request code
            if (requestCode == 69) {
                Uri resultUri = UCrop.d(data);
                Intent intent = new Intent();
                intent.putExtra("selected_photo", ImageUtil.getRealFilePath(mContext, resultUri));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (requestCode == REQUEST_CAPTURE) {
                // Seconds, matching the timestamps the loader puts on beans.
                long now = System.currentTimeMillis() / 1000;
                // The static is null if the process was restarted while the camera was open, so
                // the preference copy is used instead.
                String path = getLastCapturePath();
                if (path == null) {
                    path = SharedPreferencesUtil.getStringValue(getApplicationContext(), "last_capture_path");
                }
                if (headerCropMode) {
                    cropImage(path);
                } else {
                    if (path != null) {
                        // Tells the next loader run that pendingCapturePath is valid.
                        captureSaved = true;
                        // Asks the media scanner to index the new file so that later MediaStore
                        // queries return it.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        File file = new File(path);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);

                        PosPhotoBean posBean = new PosPhotoBean(path, now);
                        // With a loaded grid, the bean goes straight to index 1, after the camera
                        // placeholder, and is preselected with the next sequence number; for
                        // example, a limit of 9 with 3 selected gives sequence 4. At the limit it
                        // is shown unselected and a toast appears.
                        if (gridAdapter != null) {
                            if (gridAdapter.countSelected() == maxSelectCount) {
                                ToastUtil.show(getApplicationContext(), String.format(getString(R.string.max_number_selected), maxSelectCount));
                            } else {
                                posBean.setSelectSeq(gridAdapter.countSelected() + 1);
                                posBean.setIsSelected(true);
                            }
                            photoList.add(1, posBean);
                            if (previewView != null) {
                                previewView.updateWhenDataChanged();
                            }
                            gridAdapter.notifyDataSetChanged();
                            onPhotoSelectChanged(posBean);
                        } else {
                            // Without a grid yet, the path waits for the loader to find and select
                            // it; single-select mode confirms it right away.
                            pendingCapturePath = path;
                            if (maxSelectCount == 1) {
                                posBean.setIsSelected(true);
                                onPhotoSelectChanged(posBean);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (null != albumListView && albumListView.getVisibility() == View.VISIBLE) {
            toggleAlbumList();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A null view means back was pressed: the screen finishes without a result whether or not
     * anything is selected. With a view and nothing selected, multi-select shows a toast and
     * single-select does nothing. With a selection, or with no grid loaded yet, the first match
     * wins: route with bundle, crop the first photo in header crop mode, return the list, open the
     * prenatal record screen with the first path, or return the first path.
     */
    public void onConfirmClick(View v) {
        Context applicationContext = getApplicationContext();
        if (gridAdapter != null && gridAdapter.countSelected() == 0) {
            if (v == null) {
                finish();
            } else if (maxSelectCount != SINGLE_SELECT_COUNT) {
                ToastUtil.show(applicationContext, R.string.no_select_error);
            }
        } else {
            if (v == null) {
                finish();
            } else {
                if (bundle != null) {
                    // The routed screen receives the list as a Serializable under "selectBeans",
                    // with media type 0.
                    bundle.putSerializable("selectBeans", selectedList);
                    bundle.putInt("media_type", 0);
                    navigateWithBundle();
                } else {
                    if (headerCropMode && Util.getCount(selectedList) > 0) {
                        cropImage(selectedList.get(0).getPath());
                    } else if (returnAsList) {
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("selected_photo", selectedList);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        if (prenatalExamRecord) {
                            // Makes onResume clear the selection when the user comes back.
                            routerLaunched = true;
                            RouterUtil.openAddPrenatalExamRecord(selectedList.get(0).getPath());
                            finish();
                        } else if (Util.getCount(selectedList) > 0) {
                            Intent intent = new Intent();
                            intent.putExtra("selected_photo", selectedList.get(0).getPath());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * titleText and maxSelectCount are filled before super.onCreate; getTitleString and
     * initRightButton read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        maxSelectCount = getIntent().getIntExtra("content", this.isPhotoMode ? 9 : SINGLE_SELECT_COUNT);
        // The crop size defaults to 9 by 6 when the caller gives none.
        cropWidth = getIntent().getIntExtra("width", 9);
        cropHeight = getIntent().getIntExtra("height", 6);
        prenatalExamRecord = getIntent().getBooleanExtra("prenatal_exam_record", false);
        headerCropMode = getIntent().getBooleanExtra("headerCrop", false);
        if (getIntent().hasExtra("title")) {
            titleText = getIntent().getStringExtra("title");
        } else {
            titleText = getString(this.isPhotoMode ? R.string.select_photo : R.string.select_video);
        }
        super.onCreate(savedInstanceState);
        returnAsList = getIntent().getBooleanExtra("type", true);
        albumListView = (AlbumListView) findViewById(R.id.albums_list_view);
        albumListView.setSelectListener(this);
        // Starts with the down arrow, the state toggleAlbumList shows when the list is closed.
        updateAlbumArrow(true);
        mActionBar.getTitleView().setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
            @Override
            public void onClickWithoutDoubleCheck(View view) {
                toggleAlbumList();
            }
        }));
        eventId = getIntent().getStringExtra("event");
        if (isPhotoMode) {
            previewView = findViewById(R.id.select_preview);
            previewView.setTitleStyle(mTitleStyle);
            bottomView = findViewById(R.id.bottom);
            // Single-select hides the bottom bar because confirming happens when a photo is
            // picked.
            if (maxSelectCount == SINGLE_SELECT_COUNT) {
                bottomView.setVisibility(View.GONE);
            }
            selectedCountView = findViewById(R.id.ok);
            selectedCountView.setText(String.valueOf(countSelected()));
            placeholderBean = new PosPhotoBean(); // 行首位置相机占位
        }
        // Preselected beans from the caller; without the extra an empty list is used, so later add
        // and remove calls have a list to work on.
        if (getIntent().hasExtra("selected_photo")) {
            selectedList = getIntent().getParcelableArrayListExtra("selected_photo");
        } else {
            selectedList = new ArrayList<>();
        }
        photoGrid = findViewById(R.id.grid);
        needsReload = true;
        // An injected bundle wins; the plain extra is only a fallback.
        if (bundle == null) {
            bundle = getIntent().getBundleExtra("bundle");
        }
        // Style 2 starts as the skip button, while style 3 and non-photo mode show the confirm
        // image; the sizes match those set in onPhotoSelectChanged.
        if (mTitleStyle == 2) {
            mActionBar.getRightButton().setText("");
            mActionBar.getRightButton().setBackgroundResource(R.drawable.image_select_skip);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mActionBar.getRightButton().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = Util.dpToPixel(mContext, 28);
                layoutParams.height = Util.dpToPixel(mContext, 14);
                layoutParams.rightMargin = Util.dpToPixel(mContext, 15);
            }
        } else if (mTitleStyle == 3 || !this.isPhotoMode) {
            mActionBar.getRightButton().setText("");
            mActionBar.getRightButton().setBackgroundResource(R.drawable.image_select_confirm);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mActionBar.getRightButton().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = Util.dpToPixel(mContext, 61);
                layoutParams.height = Util.dpToPixel(mContext, 32);
                layoutParams.rightMargin = Util.dpToPixel(mContext, 10);
            }
        }
        setSwipeBackEnable(false);
    }

    /**
     * Cancelling an unfinished loader means onPostExecute, and so onImagesLoaded, never runs after
     * the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (previewView != null) {
            previewView.removePageListener();
        }
        DialogUtil.delDialog(this);
        if (imageLoader != null && imageLoader.getStatus() != AsyncTask.Status.FINISHED) {
            imageLoader.cancel(true);
            imageLoader = null;
        }
    }

    /**
     * Click handler for grid cells; a fast double tap is ignored before dispatching to
     * onMediaPreview.
     */
    public void onImagePreviewClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        onMediaPreview(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Back is consumed here in priority order: close the album list, close the preview, or
        // else call onConfirmClick(null), which finishes without a result.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (null != albumListView && albumListView.getVisibility() == View.VISIBLE) {
                toggleAlbumList();
            } else {
                if (previewView != null && previewView.getVisibility() == View.VISIBLE) {
                    onBack();
                } else {
                    onConfirmClick(null);
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The clicked view's tag decides: the literal "camera" opens the camera, but only with mounted
     * storage and after the CAMERA permission if needed. Any other tag is an image path, which is
     * cropped in header crop mode or else opened in the preview at that image.
     */
    protected void onMediaPreview(View view) {
        if ("camera".equals(view.getTag())) {
            if (!TextUtils.isEmpty(eventId)) {
                StatisticsUtil.onEvent(getApplicationContext(), eventId, "添加图片-照相");
            }
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (!requestPermissionIfNeeded(Manifest.permission.CAMERA, REQUEST_CAMERA_PERMISSION)) {
                    openCamera(this);
                }
            } else {
                ToastUtil.show(getApplicationContext(), "找不到SD卡");
            }
        } else {
            FloatControllerService.startFloatService(mContext, false, 12);
            if (headerCropMode) {
                cropImage((String) view.getTag());
            } else {
                if (previewView != null) {
                    previewView.setVisibility(View.VISIBLE);
                    previewView.setCurPositionByImageUri((String) view.getTag());
                    setSwipeBackEnable(false);
                    if (mActionBar != null) {
                        mActionBar.show(false);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After the first pause, later resumes stop reloading, so coming back from the camera or
        // the preview does not rebuild the grid.
        needsReload = false;
    }

    /**
     * Only the first grant result is checked. A grant loads images for code 1000 and opens the
     * camera for 1001; denial of the album request closes the screen, while camera denial only
     * shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case REQUEST_ALBUM:
                    loadImages();
                    break;

                case REQUEST_CAMERA_PERMISSION:
                    openCamera(this);
                    break;

                default:
                    break;
            }
        } else {
            if (requestCode == REQUEST_ALBUM) {
                ToastUtil.show(this, "已拒绝授权，无法查看相册相关信息");
                finish();
            } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
                ToastUtil.show(this, "已拒绝授权，无法进行拍照");
            }
        }
    }

    /**
     * Runs after onCreate, so the restored selection replaces the list onCreate built from the
     * Intent before the loader runs.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            captureSaved = savedInstanceState.getBoolean("isCaptureSaved", false);
            selectedList = savedInstanceState.getParcelableArrayList("select_list");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on the first resume or whenever there is no data. Without read access, it asks for
        // the camera and storage permissions together, then loads on grant or closes the screen on
        // denial.
        if (needsReload || photoList == null) {
            if (!PermissionUtil.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissions(getString(R.string.permission_album_msg), new PermissionUtil.PermissionListener() {
                    @Override
                    public String[] getRequestPermissions() {
                        return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    }

                    @Override
                    public void granted() {
                        loadImages();
                    }

                    @Override
                    public void denied(List<String> deniedPermissions) {
                        ToastUtil.show(mContext, R.string.permission_denied);
                        finish();
                    }

                    @Override
                    public void onRequestFinished() {
                        PermissionListenerHelper.showRationale(this);
                    }
                });
                return;
            }
            loadImages();
        }
        // Back from the prenatal record screen: every selection is dropped so the grid starts
        // fresh.
        if (routerLaunched) {
            routerLaunched = false;
            // 取消选中
            if (selectedList != null) {
                selectedList.clear();
            }
            if (Util.getCount(photoList) > 0) {
                for (PosPhotoBean posPhotoBean : photoList) {
                    posPhotoBean.setIsSelected(false);
                }
            }
            if (gridAdapter != null) {
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Saved so that a recreated activity keeps the capture flag and the selection.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isCaptureSaved", captureSaved);
        if (selectedList != null) {
            outState.putParcelableArrayList("select_list", selectedList);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * In the preview's special style, the single_confirm button selects the current image, closes
     * the preview and confirms at once. Other clicks call previewView.select with whether the
     * title style is 0.
     */
    public void onSingleConfirmClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (previewView != null) {
            if (previewView.isSpecialStyle() && view != null && view.getId() == R.id.single_confirm) {
                if (mTitleStyle == 2) {
                    StatisticsUtil.onEvent(mContext, "coup_det", "选择照片确定按钮点击");
                }
                onBack();
                previewView.select();
                onConfirmClick(view);
            } else {
                previewView.select(mTitleStyle == 0);
            }
        }
    }

    /**
     * Returns the preview's ViewPager, or null when no preview exists, which is the case outside
     * photo mode.
     */
    public ViewPager getPager2() {
        if (previewView != null) {
            return previewView.getPager();
        }
        return null;
    }
}
