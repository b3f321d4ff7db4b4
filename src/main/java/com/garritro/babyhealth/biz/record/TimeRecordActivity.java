/*
 * Abstract base screen for a record made of text plus photos. Subclasses supply existing photos
 * through loadPhotos, and maxPhotoCount defaults to 1. onCreate fills two lists: photos feeds the
 * grid and ends with an add placeholder while below the limit, and selectedPhotos holds only real
 * photos. It also sizes the grid cells from the screen width. Grid taps go to onImagePreviewClick,
 * which opens the picker or the preview for a result, and onActivityResult rebuilds both lists
 * from the returned selection.
 */
package com.garritro.babyhealth.biz.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.babyhealth.biz.photo.adapter.PhotoGridAdapter;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class TimeRecordActivity extends BaseActivity {

    private static final int COLUMN_COUNT = 4;

    /**
     * Both request codes return the list under "selected_photo" and are handled the same way.
     */
    private static final int REQUEST_SELECT_PHOTO = 1000;
    private static final int REQUEST_PREVIEW_PHOTO = 1002;

    protected List<PosPhotoBean> photos;
    protected ArrayList<PosPhotoBean> selectedPhotos;
    protected PhotoGridAdapter adapter;
    protected EditText contentEdit;
    private CompleteGridView gridView;
    private PosPhotoBean addPhotoItem;
    private ScrollView scrollRoot;

    protected int maxPhotoCount = 1;
    protected boolean isEditing = false;

    @Override
    public int getContentView() {
        return R.layout.record_time;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && (requestCode == REQUEST_SELECT_PHOTO || requestCode == REQUEST_PREVIEW_PHOTO)) {
            // 选择或预览图片后返回
            ArrayList<PosPhotoBean> photoBeans = data.getParcelableArrayListExtra("selected_photo");
            // Both lists are replaced, not merged, so a result without a list clears the current
            // selection.
            selectedPhotos.clear();
            photos.clear();
            if (Util.getCount(photoBeans) > 0) {
                photos.addAll(photoBeans);
                selectedPhotos.addAll(photoBeans);
            }
            // Re-adds the placeholder only below the limit. For example, with maxPhotoCount 1 and
            // one photo returned, the grid shows just that photo.
            if (Util.getCount(photos) < maxPhotoCount) {
                photos.add(addPhotoItem);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already true while the base class creates the
        // screen. In edit mode the delete button is shown.
        if(getIntent().hasExtra("content")){
            isEditing = true;
        }
        super.onCreate(savedInstanceState);

        Button delete = (Button) findViewById(R.id.delete);
        if(isEditing) {
            delete.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(delete, View.VISIBLE);
        }
        scrollRoot = (ScrollView) findViewById(R.id.scroll_root);

        contentEdit = (EditText) findViewById(R.id.content);
        gridView = (CompleteGridView) findViewById(R.id.gridview);
        contentEdit.setSingleLine(false);
        contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the finger moves, the ScrollView may not intercept, so the multi-line
                // EditText can scroll its own text. Returning false lets the EditText still handle
                // the event.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    scrollRoot.requestDisallowInterceptTouchEvent(true);
                } else {
                    scrollRoot.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        photos = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        List<PosPhotoBean> loadPhotos = loadPhotos();
        if (Util.getCount(loadPhotos) > 0) {
            photos.addAll(loadPhotos);
            selectedPhotos.addAll(loadPhotos);
        }
        addPhotoItem = new PosPhotoBean();
        // onImagePreviewClick checks for the placeholder's tag "select_photo" to open the picker.
        String uri = ImageUtil.Scheme.DRAWABLE.wrap(String.valueOf(R.drawable.feedback_add_image));
        addPhotoItem.setPath(uri);
        addPhotoItem.setEmptyTag("select_photo");
        if (photos.size() < maxPhotoCount) {
            photos.add(addPhotoItem);
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // Example: a screen 1080 px wide at density 3 with no padding gives spacing 6 and a cell
        // size of (1080 - 3*6) / 4 = 265 after integer division.
        int spacing = (int) (2 * dm.density);
        int imgSize = (screenWidth - gridView.getPaddingLeft() - gridView.getPaddingRight()
                - (COLUMN_COUNT - 1) * spacing) / COLUMN_COUNT;

        adapter = new PhotoGridAdapter(TimeRecordActivity.this, photos, maxPhotoCount, true, imgSize);
        gridView.setAdapter(adapter);
    }

    public abstract List<PosPhotoBean> loadPhotos();

    public void onImagePreviewClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        String tag = (String) view.getTag();
        if (tag == null) {
            return;
        }
        if ("select_photo".equals(tag)) {
            Intent intent = new Intent(getApplicationContext(), CaptureImageSelectActivity.class);
            // The limit is sent as the "content" extra and the current selection as
            // "selected_photo", so the picker can start from that selection.
            intent.putExtra("content", maxPhotoCount);
            if (Util.getCount(selectedPhotos) > 0) {
                intent.putParcelableArrayListExtra("selected_photo", selectedPhotos);
            }
            startActivityForResult(intent, REQUEST_SELECT_PHOTO);
            return;
        }
        // Any other tag opens the preview, which gets only the real photos and never the
        // placeholder.
        RouterUtil.openPhotoPreview(mContext, REQUEST_PREVIEW_PHOTO, (String) view.getTag(), true, selectedPhotos);
    }
}
