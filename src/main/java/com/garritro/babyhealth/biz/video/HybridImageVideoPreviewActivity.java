/*
 * Shows a full-screen, swipeable preview of one-second records that mixes images and videos. The
 * pages come from a reversed copy of MinutesRecordFragment.recordDataList. Switching pages moves
 * audio focus between the music service and video, and only the first page allows swipe-back. Item
 * callbacks from the adapter delete a record (on the server and locally for http URLs, locally
 * only otherwise) or open an edit screen, whose result under request code 100 replaces the current
 * item. A long-click menu saves the current image after a storage permission check or shares it
 * through a type-143 skip model. The lifecycle methods pause and resume the active page's view.
 */
package com.garritro.babyhealth.biz.video;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.onesecond.DelOneSecondReq;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.record.MinutesRecordFragment;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoItemListener;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.babyhealth.biz.video.util.OneSecondRecordUtil;
import com.garritro.babyhealth.biz.video.widget.HybridImageVideoPreviewAdapter;
import com.garritro.babyhealth.biz.video.widget.HybridImageVideoView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.skipmodel.model.SkipModelToUrl143;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.polites.android.GestureImageLongClickProcessListener;
import com.polites.android.ImageLongClickView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HybridImageVideoPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, HybridImageVideoItemListener<MultimediaData>, GestureImageLongClickProcessListener {
    private List<MultimediaData> mediaList;
    private HybridImageVideoPreviewAdapter adapter;
    private DelOneSecondReq delReq;
    private ViewPager viewPager;
    private ImageLongClickView longClickView;
    /**
     * Every share from the long-click menu targets all five of these platforms.
     */
    private SharePlatform[] sharePlatforms = {SharePlatform.WEIXIN, SharePlatform.WEIXIN_CIRCLE, SharePlatform.SINA_WEIBO, SharePlatform.QQ, SharePlatform.QZONE};

    //根据是否是视频控制音频
    private void updateMusicState(MultimediaData data) {
        if (data != null) {
            // Only a non-null item changes anything: a video item passes true to handleVideoFocus
            // and an image item passes false.
            boolean isVideo = HybridImageVideoUtil.isTypeVideo(data.getResourceType());
            MusicPlayerService.handleVideoFocus(mContext, isVideo);
        }
    }

    /**
     * @param selectedPosition viewpage中当前项
     */
    public static void start3(Context context, int selectedPosition) {
        // A null context does nothing; the position is passed under the "EventPosition" key that
        // onCreate reads.
        if (context != null) {
            Intent intent = new Intent(context, HybridImageVideoPreviewActivity.class);
            intent.putExtra("EventPosition", selectedPosition);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏并隐藏导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Logs the preview event as soon as the activity is created, before it checks whether any
        // records exist.
        StatisticsUtil.onEvent(mContext, "onesecond", EventContants.getOneSecondPreviewEvent());

        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.addOnPageChangeListener(this);

        // The menu is inflated once from its ViewStub and kept hidden until showLongClickMenu
        // makes it visible.
        ViewStub longClickMenuViewStuh = findViewById(R.id.long_click_menu_view);
        if (longClickMenuViewStuh != null) {
            longClickView = (ImageLongClickView) longClickMenuViewStuh.inflate();
            if (longClickView != null) {
                longClickView.setVisibility(View.GONE);
                longClickView.setListener(this);
            }
        }

        // With no records the activity gets no adapter, and the lifecycle and page methods skip
        // their adapter work.
        int size = Util.getCount(MinutesRecordFragment.recordDataList);
        if (size > 0) {
            mediaList = new ArrayList<>();
            // The pager works on a reversed copy, so positions count from the end of
            // recordDataList: for [a, b, c], page 0 shows c and page 2 shows a. Callers of start3
            // must pass positions in this reversed order.
            mediaList.addAll(MinutesRecordFragment.recordDataList);
            Collections.reverse(mediaList);
            adapter = new HybridImageVideoPreviewAdapter(this, mediaList, this);
            viewPager.setAdapter(adapter);

            int selectedPosition = getIntent().getIntExtra("EventPosition", -1);
            // The default of -1, or any position of at least size, leaves the pager on page 0. A
            // valid position sets music focus directly here instead of relying on onPageSelected
            // for the first page.
            if (-1 < selectedPosition && selectedPosition < size) {
                MultimediaData data = Util.getItem(mediaList, selectedPosition);
                updateMusicState(data);
                viewPager.setCurrentItem(selectedPosition);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewPager != null) {
            // Stops page callbacks before the adapter is cleared, so no page change can reach a
            // cleared adapter.
            viewPager.removeOnPageChangeListener(this);
        }

        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }


    @Override
    public int getContentView() {
        return R.layout.hybrid_image_video_preview;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //仅首页支持滑动关闭效果，其他页面不必
        setSwipeBackEnable(position == 0);
        if (adapter != null) {
            // Music focus follows the newly selected item, and then the adapter is told the new
            // position.
            MultimediaData data = adapter.getItem(position);
            updateMusicState(data);
            adapter.updateViewStates(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemDuration(int position, long duration) {
        // The duration goes to the select screen as a string under request code 100, and
        // onActivityResult handles the result.
        StatisticsUtil.onEvent(mContext, "onesecond", EventContants.getOneSecondEditEvent());
        RouterUtil.openOneSecondSelect(this, String.valueOf(duration), 100);
    }

    @Override
    public void onItemSelected(int position, MultimediaData item) {
        if (adapter != null) {
            // Remote records are deleted on the server and marked locally right away. A single
            // delReq is created the first time and then reused, with each later record date passed
            // to updateList.
            if (isHttpUrl(item.getUrl())) {
                if (delReq == null) {
                    delReq = new DelOneSecondReq(item.getRecordDate());
                } else {
                    delReq.updateList(item.getRecordDate());
                }
                delReq.request(HybridImageVideoPreviewActivity.this, false, new APIBase.ResponseListener<APIEmptyResponseData>() {

                    @Override
                    public void onSuccess(APIEmptyResponseData data, String url, String cacheKey, String oldCacheKey, boolean cache) {
                        // Only after the server confirms is the local row removed, and a delete
                        // broadcast with status 0 is sent.
                        OneSecondRecordUtil.deleteRecordByTime(mContext, item.getRecordDate());
                        BaseBroadcastUtil.sendDeleteOneSecondRecordBroadcast(mContext, item.getRecordDate(), 0);
                        StatisticsUtil.onEvent(mContext, "onesecond", EventContants.getOneSecondDeleteEvent());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {

                    }
                });
                // Status 3 is set and saved on a new background thread, so the database write does
                // not block the UI thread while the request is still pending.
                item.setStatus(3);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        OneSecondRecordUtil.addOrUpdateRecord(mContext, item);
                    }
                }).start();
                // The broadcast carries the item's status (3) when the network is available and 5
                // when it is not.
                BaseBroadcastUtil.sendDeleteOneSecondRecordBroadcast(mContext, item.getRecordDate(), isNetworkAvailable(false) ? item.getStatus() : 5);
            } else {
                // Records without an http URL are only local, so they are deleted at once with
                // status 5 and no request is made.
                OneSecondRecordUtil.deleteRecordByTime(mContext, item.getRecordDate());
                BaseBroadcastUtil.sendDeleteOneSecondRecordBroadcast(mContext, item.getRecordDate(), 5);
            }

            // When the last item is deleted the activity finishes instead of showing an empty
            // pager.
            if (adapter.getCount() == 1) {
                finish();
            } else {
                adapter.removeItem(position);
            }
        }
    }

    private boolean isHttpUrl(String url) {
        // A prefix check, so https URLs count as well; a null URL counts as local.
        return url != null && url.startsWith("http");
    }

    @Override
    public void onShare() {
        // The menu view is passed on so the double-click check in onShareImageClick has a view to
        // work with.
        onShareImageClick(longClickView);
    }

    public void showLongClickMenu() {
        if (longClickView != null) {
            longClickView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSave() {
        requestStoragePermission();
    }

    @Override
    public void cancel() {

    }

    private void requestStoragePermission() {
        // Saving runs only after write-storage permission is granted; a denial shows the
        // save-failed toast.
        requestPermissions(getString(R.string.image_saved_permission_query), new PermissionUtil.PermissionListener() {
            @Override
            public String[] getRequestPermissions() {
                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }

            @Override
            public void granted() {
                saveCurrentImage(HybridImageVideoPreviewActivity.this);
            }

            @Override
            public void denied(List<String> deniedPermissions) {
                ToastUtil.show(mContext, R.string.image_saved_failed);
            }
        });
    }

    private void saveImageToFile() {
        // Prefers the bitmap already shown by the active page and writes it to a file; if the view
        // or its bitmap is missing, the file is downloaded from the item's URL instead.
        int currentItem = viewPager.getCurrentItem();
        MultimediaData data = Util.getItem(mediaList, currentItem);
        if (data != null) {
            String url = data.getUrl();
            HybridImageVideoView view = adapter.getActiveView(currentItem);
            Bitmap bitmap = null;
            if (view != null) {
                bitmap = view.getImageBitmap();
            }
            if (bitmap != null) {
                FileUtil.saveImageFile(mContext, bitmap, url, true, false);
            } else {
                FileUtil.downloadFile(mContext, url, true, true, true);
            }
        }
    }

    /**
     * Static entry point that the permission callback uses to reach the private save method.
     */
    static void saveCurrentImage(HybridImageVideoPreviewActivity activity) {
        activity.saveImageToFile();
    }

    /**
     * Builds one share entry per platform, each carrying the same single image URL, serializes the
     * set to JSON as the target of a type-143 SkipModel, and opens it through ComponentModelUtil.
     * Any Throwable is caught and only printed, so a failed share shows the user nothing.
     */
    public static void share(Context context, int contentType, SharePlatform[] platforms, String title, String subtitle, String imgUrl, String url) {
        try {
            SkipModelToUrl143 ToUrl143 = new SkipModelToUrl143();
            ArrayList<SkipModelToUrl143.ToUrl143ShareContent> contents = new ArrayList<>();
            for (int i = 0; i < platforms.length; i++) {
                SkipModelToUrl143.ToUrl143ShareContent content = new SkipModelToUrl143.ToUrl143ShareContent();
                SkipModelToUrl143.ToUrl143ShareMediaContent mediaContent = new SkipModelToUrl143.ToUrl143ShareMediaContent();
                ArrayList<String> imgUrls = new ArrayList<>();
                imgUrls.add(imgUrl);
                if (!TextUtils.isEmpty(title)) {
                    mediaContent.setTitle(title);
                }
                if (!TextUtils.isEmpty(subtitle)) {
                    mediaContent.setTitle(subtitle);
                }
                if (!TextUtils.isEmpty(url)) {
                    mediaContent.setUrl(url);
                }
                mediaContent.setImgurls(imgUrls);
                mediaContent.setImgurl(imgUrl);

                content.setContentType(contentType);
                content.setPlatform(SkipModelToUrl143.getPlatformType(platforms[i]));
                content.setContent(mediaContent);

                contents.add(content);
            }
            ToUrl143.setContents(contents);
            String toUrl = new Gson().toJson(ToUrl143);
            SkipModel skipModel = new SkipModel();
            skipModel.setType(143);
            skipModel.setToUrl(toUrl);
            ComponentModelUtil.openSkipFromJson(context, new Gson().toJson(skipModel));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onShareImageClick(View view) {
        // Fast repeat clicks are ignored, and nothing is shared if there is no item at the current
        // page.
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            int currentItem = viewPager.getCurrentItem();
            MultimediaData data = Util.getItem(mediaList, currentItem);
            if (data == null) {
                return;
            }
            // Shares only the image URL, with content type 0 and no title, subtitle or link.
            share(mContext, 0, sharePlatforms, null, null, data.getUrl(), null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null && viewPager != null) {
            // On resume, the current page's view is unpaused only if it is paused.
            HybridImageVideoView view = adapter.getActiveView(viewPager.getCurrentItem());
            if (view != null && view.isPaused()) {
                view.updateState(false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null && viewPager != null) {
            // On pause, the current page's view is paused only if it is playing.
            HybridImageVideoView view = adapter.getActiveView(viewPager.getCurrentItem());
            if (view != null && !view.isPaused()) {
                view.updateState(true);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adapter != null && viewPager != null) {
            HybridImageVideoView view = adapter.getActiveView(viewPager.getCurrentItem());
            // On stop, updateState(true) is called whatever the paused state is.
            if (view != null) {
                view.updateState(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result from request code 100 that carries a "content" parcelable.
        // That item replaces the entry at the current page in mediaList, and the page's active
        // view, if it has one, is refreshed with it.
        if (resultCode == Activity.RESULT_OK) {
            if (data.getParcelableExtra("content") != null) {
                if (requestCode == 100) {
                    MultimediaData item = data.getParcelableExtra("content");
                    if (item != null && mediaList != null && viewPager != null) {
                        int position = viewPager.getCurrentItem();
                        mediaList.set(position, item);
                        if (adapter != null && adapter.getActiveView(position) != null) {
                            adapter.getActiveView(position).updateAttachInfo(item, HybridImageVideoPreviewActivity.this);
                        }
                    }
                }
            }
        }
    }
}
