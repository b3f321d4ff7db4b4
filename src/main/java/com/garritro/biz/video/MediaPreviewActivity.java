/*
 * Full-screen preview, routed at /media/preview, that shows a list of media items and opens at a
 * chosen position. The list arrives as a JSON string in the content field and the position in
 * index, both fields marked for ARouter injection. The JSON is parsed into PosPhotoBean objects
 * and handed to the preview view in onCreate.
 */
package com.garritro.biz.video;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.R;
import com.garritro.lib.databinding.MediaSelectPreviewHolderBinding;
import com.garritro.lib.ui.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

@Route(path = "/media/preview")
public class MediaPreviewActivity extends BaseActivity<MediaSelectPreviewHolderBinding> {
    @Autowired(name = "content")
    String content;
    @Autowired(name = "index")
    int index = 0;

    @Override
    public int getContentView() {
        return R.layout.media_select_preview_holder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation and status bars; with immersive-sticky, a swipe shows them only
        // briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The list is parsed and bound only when the layout binding exists. A null content string
        // makes Gson return null, and that null is passed to init as it is; without an index
        // extra, the first item is shown.
        if (dataBinding != null) {
            List<PosPhotoBean> beans = new Gson().fromJson(content, new TypeToken<List<PosPhotoBean>>() {
            }.getType());
            dataBinding.previewView.init(beans);
            dataBinding.previewView.setCurrentItem(index);
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }
}
