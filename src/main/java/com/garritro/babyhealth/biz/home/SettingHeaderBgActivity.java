/*
 * Lets the user pick a header background, either from a grid of bundled and server-listed images
 * or from a cropped photo, then saves it by one of three routes chosen by mFromType: 1 updates
 * member info field 7, 2 updates the personal page image, and 3 updates the current child's
 * background. onCreate sizes the preview from the screen width, shows the incoming image and calls
 * loadHeaderImages to fill the grid. Grid clicks and photo results both write selectedImagePath,
 * selectedIndex and hasChanged, which submitHeader reads to choose between an upload and a
 * key-based update. Each successful save posts an event bus message and finishes the activity.
 */
package com.garritro.babyhealth.biz.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.DefaultBackIcos;
import com.garritro.babyhealth.api.mine.UpdateMemberChild;
import com.garritro.babyhealth.api.mine.UpdateMemberInfo;
import com.garritro.babyhealth.api.mine.UpdatePersonalPageImg;
import com.garritro.babyhealth.biz.events.ChildInfoUpdate;
import com.garritro.babyhealth.biz.home.adapter.ImageAdapter;
import com.garritro.babyhealth.biz.home.event.UpdateUserHeaderBgEvent;
import com.garritro.babyhealth.biz.mine.widget.MineNetWorkUtil;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadResultNotifier;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 首页头部图片设置
 *
 */
@Route(path = "/tool/header_bg_select")
public class SettingHeaderBgActivity extends BaseActivity {

    // 选择图片请求码
    private static final int REQUEST_CODE_SELECT_PHOTO = 1000;

    private Button leftBtn;

    // 首页头部显示图片
    private ImageView headerImg;

    // 默认首页头部图片列表
    private GridView imgGrid;

    // 确定按钮
    private Button finishBtn;

    // 当前拍照图片
    private Bitmap currentBitmap = null;

    // 设计稿首页头部图片宽度
    public static final int DESIGN_WIDTH = 375;

    // 头部图片默认切图高度
    private static final int HEADER_HEIGHT = 200;

    /**
     * Design height for the type 2 header, scaled against DESIGN_WIDTH in onCreate in the same way
     * as HEADER_HEIGHT is for the other types.
     */
    public static final int PERSONAL_HEADER_HEIGHT = 345;

    private static final int DEFAULT_HEADER_HEIGHT=200;

    // 容器宽度
    private int containerWidth = 0;

    // 容器高度
    private int containerHeight = 0;

    /**
     * Bundled images shown at grid positions 0 to 4 when remote images are loaded for types 1 and
     * 3; the remote URLs follow from position 5.
     */
    private static int[] DEFAULT_HEADER_IMAGES = {R.drawable.home_header_img_1,
            R.drawable.home_header_img_2, R.drawable.home_header_img_3,
            R.drawable.home_header_img_4, R.drawable.home_header_img_5};

    /**
     * The same five images plus the default background: the six-item grid used offline, on request
     * failure, or when the server returns no images for types 1 and 3.
     */
    private static int[] HEADER_IMAGES_WITH_DEFAULT = {R.drawable.home_header_img_1,
            R.drawable.home_header_img_2, R.drawable.home_header_img_3,
            R.drawable.home_header_img_4, R.drawable.home_header_img_5, R.drawable.home_header_default_bg};

    private static int[] ALT_HEADER_IMAGES = {R.drawable.home_header_img_1,
            R.drawable.home_header_img_2, R.drawable.home_header_img_3,
            R.drawable.home_header_img_4, R.drawable.home_header_img_5};

    private static int[] ALT_HEADER_IMAGES_WITH_DEFAULT = {R.drawable.home_header_img_1,
            R.drawable.home_header_img_2, R.drawable.home_header_img_3,
            R.drawable.home_header_img_4, R.drawable.home_header_img_5, R.drawable.home_header_default_bg};

    private ImageAdapter imageAdapter;

    /**
     * Set by a grid click or a decoded photo; makes back ask for confirmation and lets a type 2
     * grid choice be submitted.
     */
    private boolean hasChanged;

    // 已选择的图片地址
    private String selectedImagePath;

    // 上次打开时的图片地址
    @Autowired(name = "url")
    protected String mHeaderImgUrl;

    /**
     * Selects the save route: 1 for member info field 7, 2 for the personal page image, 3 for the
     * current child; any other value makes submit just finish. The initial 1 stays when no type
     * extra is present.
     */
    @Autowired(name = "type")
    protected int mFromType = 1;

    /**
     * Server image URLs in grid order; for types 1 and 3 they sit after the five bundled images,
     * and for type 2 they fill the grid from position 0.
     */
    private String[] picUrls;

    // 请求到的图片 Keys
    private String[] keys;

    // 是否已加载服务端下发的图片
    private boolean remoteImagesLoaded;
    // 当前选中的图片索引值
    private int selectedIndex;
    /**
     * The grid from the last click, kept so that a later photo result can clear its item
     * highlights.
     */
    private AdapterView<?> selectedAdapterView;

    /**
     * Offline, types 1 and 3 get the bundled six-item grid at once and type 2 gets no adapter;
     * online, the grid is built from the DefaultBackIcos response for the current type.
     */
    private void loadHeaderImages() {
        if (!Util.hasNetwork(mContext) &&
                (mFromType == 1 ||
                        (mFromType == 3))) {
            imageAdapter = new ImageAdapter(mContext, remoteImagesLoaded, HEADER_IMAGES_WITH_DEFAULT, mFromType);
            imgGrid.setAdapter(imageAdapter);
            return;
        }

        new DefaultBackIcos(mFromType).request(mContext, new APIBase.ResponseListener<DefaultBackIcos.DefaultBackIcosResponseData>() {

            @Override
            public void onSuccess(DefaultBackIcos.DefaultBackIcosResponseData data, String url, String cancel, String object, boolean clientError) {
                // The result branch runs only when the flag passed as clientError is true and data
                // exists; otherwise types 1 and 3 fall back to the bundled grid below, while type
                // 2 keeps whatever it had.
                if (clientError && data != null) {
                    if (mFromType == 1) {
                        // keys is overwritten only by a non-empty list, so an empty reply leaves
                        // any earlier keys in place.
                        if (data.getKeys() != null && data.getKeys().length > 0) {
                            keys = data.getKeys();
                        }

                        if (data.getPics() != null && data.getPics().length > 0) {
                            remoteImagesLoaded = true;
                            picUrls = data.getPics();
                            // Bundled images come first here, so onGridItemClick reads remote URL
                            // i at grid position 5 + i.
                            imageAdapter = new ImageAdapter(mContext, remoteImagesLoaded, DEFAULT_HEADER_IMAGES, picUrls, mFromType);
                            imgGrid.setAdapter(imageAdapter);
                        } else {
                            remoteImagesLoaded = false;
                            imageAdapter = new ImageAdapter(mContext, remoteImagesLoaded, HEADER_IMAGES_WITH_DEFAULT, mFromType);
                            imgGrid.setAdapter(imageAdapter);
                        }
                    } else if (mFromType == 2) {
                        if (data.getDefaultlist() != null && data.getDefaultlist().length > 0) {
                            keys = data.getDefaultlist();
                        }

                        if (data.getList() != null && data.getList().length > 0) {
                            remoteImagesLoaded = true;
                            picUrls = data.getList();
                            // Type 2 passes no bundled images, so grid position n maps straight to
                            // picUrls[n], both when clicking and when submitting. An empty list
                            // sets no adapter.
                            imageAdapter = new ImageAdapter(mContext, remoteImagesLoaded, null, picUrls, mFromType);
                            imgGrid.setAdapter(imageAdapter);
                        }
                    } else if (mFromType == 3) {
                        if (Util.getCount(data.getDefaultlist())>0) {
                            keys = data.getDefaultlist();
                        }

                        if (Util.getCount(data.getDefaultRecommendlist())>0) {
                            remoteImagesLoaded = true;
                            // Type 3 checks the count of getDefaultRecommendlist but takes its
                            // URLs from getDefaultRecommendListArray.
                            picUrls = data.getDefaultRecommendListArray();
                            imageAdapter = new ImageAdapter(mContext, remoteImagesLoaded, DEFAULT_HEADER_IMAGES, picUrls, mFromType);
                            imgGrid.setAdapter(imageAdapter);
                        } else {
                            remoteImagesLoaded = false;
                            imageAdapter = new ImageAdapter(mContext, remoteImagesLoaded, HEADER_IMAGES_WITH_DEFAULT, mFromType);
                            imgGrid.setAdapter(imageAdapter);
                        }
                    }
                } else if (mFromType == 1 ||
                        (mFromType == 3)) {
                    remoteImagesLoaded = false;
                    imageAdapter = new ImageAdapter(mContext, remoteImagesLoaded, HEADER_IMAGES_WITH_DEFAULT, mFromType);
                    imgGrid.setAdapter(imageAdapter);
                }
            }

            @Override
            public void onFailure(int code, String cancel) {
                // The reply can arrive after the activity is closing; updating the grid is then
                // skipped.
                if (mContext == null || isFinishing()) {
                    return;
                }

                if (mFromType == 1 ||
                        (mFromType == 3)) {
                    remoteImagesLoaded = false;
                    imageAdapter = new ImageAdapter(mContext, remoteImagesLoaded, HEADER_IMAGES_WITH_DEFAULT, mFromType);
                    imgGrid.setAdapter(imageAdapter);
                }
            }

            @Override
            public void onFailureWithException(String cancel, Exception error) {
                // Here this is the listener, not the activity.
                ResponseErrorNotifier.notifyError(this, cancel, error);
            }
        });
    }

    /**
     * Opens the photo picker in header-crop mode with the current container size as the crop box;
     * the result comes back through onActivityResult under REQUEST_CODE_SELECT_PHOTO.
     */
    private void onPhotoClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Quick repeat taps are ignored, so only one picker is started.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        Intent intent = new Intent(getApplicationContext(), CaptureImageSelectActivity.class);
        intent.putExtra("content", 1);
        intent.putExtra("headerCrop", true);
        intent.putExtra("width", containerWidth);
        intent.putExtra("height", containerHeight);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
    }

    private void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.lambdaOnItemClick(parent, view, position, id);
        // 清空自定义的背景图
        selectedImagePath = "";
        hasChanged = true;
        selectedIndex = position;
        selectedAdapterView = parent;
        try {
            if (mFromType == 1 ||
                    (mFromType == 3)) {
                if (remoteImagesLoaded) {
                    // Example with remote images: position 2 shows DEFAULT_HEADER_IMAGES[2] and
                    // position 7 shows picUrls[2]; an index past the end of picUrls leaves the
                    // preview unchanged.
                    int index = position - 5;
                    if (position>4 && picUrls!=null && picUrls.length>0) {
                        if (index<picUrls.length) {
                            ImageUtil.displayImage(picUrls[index], headerImg,
                                    mFromType==3?R.drawable.home_header_img_5:R.drawable.home_header_default_bg);
                        }
                    } else {
                        headerImg.setImageResource(DEFAULT_HEADER_IMAGES[position]);
                    }
                } else {
                    headerImg.setImageResource(HEADER_IMAGES_WITH_DEFAULT[position]);
                }
            } else {
                // Type 2 has no bundled items, so position indexes picUrls directly.
                ImageUtil.displayImage(picUrls[position], headerImg,R.drawable.home_header_default_bg);
            }
        } catch (Throwable e) {
            // Any error from an out-of-range position or a missing picUrls is only logged; the
            // selection fields above are already updated.
            LogUtil.e("SettingHeaderBgActivity", "Image set error");
        }

        // Highlights the clicked view and resets the others; getChildAt takes the child index i,
        // which is compared with the adapter position.
        if (parent != null && parent.getCount() > 0) {
            for (int i = 0; i < parent.getCount(); i++) {
                View childAt = parent.getChildAt(i);
                if (position == i) {
                    view.setBackgroundResource(R.drawable.home_item_press);
                } else if (childAt != null) {
                    childAt.setBackgroundResource(R.drawable.home_item_normal);
                }
            }
        }
    }

    private void onSubmitClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        // 提交数据到服务器接口
        submitHeader();
    }


    /**
     * Handle the back button event
     */
    private void onBackRequested() {
        // hasChanged gates the confirmation, so an untouched screen closes at once.
        if (hasChanged) {
            showExitConfirmDialog();
        } else {
            finish();
        }
    }

    private void onBackClick(View v) {
        VdsAgent.lambdaOnClick(v);
        onBackRequested();
    }

    /**
     * Handle exit confirmed
     */
    private void onExitConfirmed(View view) {
        VdsAgent.lambdaOnClick(view);
        // The confirm dialog is handed over through the button's tag and is cancelled before the
        // activity finishes.
        if (view.getTag() != null && view.getTag() instanceof Dialog) {
            Dialog dialog = (Dialog) view.getTag();
            dialog.cancel();
        }
        finish();
    }

    /**
     * notify header updated
     */
    private void notifyHeaderUpdated(String bgUrl,boolean isMySpace) {
        // The event carries the saved URL and mFromType so that listeners can tell which header
        // changed.
        UpdateUserHeaderBgEvent event = new UpdateUserHeaderBgEvent();
        event.setBgUrl(bgUrl);
        event.setBgType(mFromType);
        EventBusUtil.post(event);

        // Callers pass true for personal page saves and false for the type 1 upload; the flag
        // picks the statistics category and label.
        StatisticsUtil.onEvent(mContext, isMySpace?"myspace":EventContants.M0(),
                isMySpace?"我的动态页-修改背景图成功":"更换封面图成功");

        finish();
    }

    /**
     * 确认退出
     */
    private void showExitConfirmDialog() {
        // onExitConfirmed receives the clicked view and closes the dialog if the view's tag holds
        // one.
        DialogUtil.simpleMsgCancelConfirmDialog(this,
                "还没有保存更改，确定要退出吗？",
                view -> onExitConfirmed(view));
    }

    /**
     * 更新当前宝宝的背景图
     */
    private void updateChildBackIco(String backIco) {
        // With no current child, nothing is sent and the activity stays open.
        final Child child = UserInforUtil.getCurChild();
        if (child != null) {
            // The local child object is changed before the request, so the new value stays set on
            // it even if the update fails.
            child.setBabyBackIco(backIco);
            MineNetWorkUtil.updateChildInfo(mContext, child,
                    new APIBase.ResponseListener<UpdateMemberChild.UpdateMemberChildResponse>() {
                        @Override
                        public void onSuccess(UpdateMemberChild.UpdateMemberChildResponse data, String url, String cancel, String object, boolean clientError) {
                            // Success requires the clientError flag to be true; the
                            // ChildInfoUpdate event then carries the child id and the new
                            // background in its extra.
                            if (clientError) {
                                ChildInfoUpdate childInfoUpdate = new ChildInfoUpdate(child.getId());
                                childInfoUpdate.setExtra(backIco);
                                EventBusUtil.post(childInfoUpdate);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(int code, String cancel) {
                        }

                        @Override
                        public void onFailureWithException(String cancel, Exception error) {
                            ResponseErrorNotifier.notifyError(this, cancel, error);
                        }
                    });
        }
    }

    /**
     * 提交头部图片到服务端
     */
    private void submitHeader() {
        // 数据被改变后保存
        if (!TextUtils.isEmpty(mHeaderImgUrl) && selectedImagePath.equals(mHeaderImgUrl)) {
            // Reached when an incoming URL exists and selectedImagePath still equals it, that is,
            // when neither a grid item nor a photo has been picked since onCreate.
            ToastUtil.show(mContext, "还没有选择图片！");
            return;
        }

        // An offline submit stops here with a toast before any route is taken.
        if (!Util.hasNetwork(mContext)) {
            ToastUtil.show(mContext, R.string.no_network);
            return;
        }

        // 更新图片信息
        if (mFromType == 1) {
            // A photo path wins over a grid choice; an empty path means the grid position in
            // selectedIndex is used instead.
            if (!TextUtils.isEmpty(selectedImagePath)) {
                uploadHeaderImage(selectedImagePath, false);
            } else {
                if (keys != null && keys.length > 0) {
                    // selectedIndex is the raw grid position, used as the index into keys.
                    MineNetWorkUtil.updateMemberInfoField7(mContext, keys[selectedIndex],
                            new APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse>() {

                                @Override
                                public void onSuccess(UpdateMemberInfo.UpdateMemberInfoResponse data, String url, String cancel, String object, boolean clientError) {
                                    // Posts the backIco returned by the server rather than the key
                                    // that was sent.
                                    if (clientError && data != null && data.getMember() != null) {

                                        StatisticsUtil.onEvent(mContext, EventContants.M0(), "更换封面图成功");

                                        EventBusUtil.post(new UpdateUserHeaderBgEvent(data.getMember().getBackIco()));
                                        finish();
                                    }
                                }

                                @Override
                                public void onFailure(int code, String cancel) {
                                }

                                @Override
                                public void onFailureWithException(String cancel, Exception error) {
                                    ResponseErrorNotifier.notifyError(this, cancel, error);
                                }
                            });
                }
            }
        } else if (mFromType == 2) {
            // A type 2 grid choice needs hasChanged to be set, so pressing submit after only
            // opening the screen shows the toast.
            if (TextUtils.isEmpty(selectedImagePath)) {
                if (!hasChanged) {
                    ToastUtil.show(mContext, "还没有选择图片！");
                    return;
                }
                // The URL at the clicked position is sent and, on success, reported with isMySpace
                // true.
                new UpdatePersonalPageImg(picUrls[selectedIndex]).request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                    @Override
                    public void onSuccess(APIEmptyResponseData data, String url, String cancel, String object, boolean clientError) {
                        if (clientError && data != null) {
                            notifyHeaderUpdated(picUrls[selectedIndex],true);
                        }
                    }

                    @Override
                    public void onFailure(int code, String cancel) {
                    }

                    @Override
                    public void onFailureWithException(String cancel, Exception error) {
                        ResponseErrorNotifier.notifyError(this, cancel, error);
                    }
                });
            } else {
                uploadHeaderImage(selectedImagePath, true);
            }
        } else if (mFromType == 3) {
            if (TextUtils.isEmpty(selectedImagePath)) {
                // Type 3 checks the position against keys and shows a data error toast if it is
                // out of range.
                if (keys != null && keys.length>selectedIndex) {
                    updateChildBackIco(keys[selectedIndex]);
                } else {
                    ToastUtil.show(mContext,R.string.data_error);
                }
            } else {
                uploadHeaderImage(selectedImagePath, true);
            }
        } else {
            // Any other type leaves without saving.
            finish();
        }
    }

    /**
     * 上传头部图片
     */
    private void uploadHeaderImage(String path, boolean selected) {
        // Empty paths are ignored, so nothing is uploaded and the activity stays open.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // selected routes the uploaded URL: true goes to the child for type 3 or to the personal
        // page otherwise, and false goes to member info field 7. A failed upload does nothing
        // here.
        UploadUtil.uploadFile(mContext, "app_headpic", new UploadMediaInfo(0, path), false, new UploadResultListener() {
            @Override
            public void complete(boolean isSuccess, String extra, String url) {
                if (isSuccess) {
                    if (selected) {
                        if(mFromType==3){
                            updateChildBackIco(url);
                        }else {
                            new UpdatePersonalPageImg(url).request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                                @Override
                                public void onSuccess(APIEmptyResponseData data, String requestUrl, String cancel, String object, boolean clientError) {
                                    if (clientError) {
                                        notifyHeaderUpdated(url, true);
                                    }
                                }

                                @Override
                                public void onFailure(int code, String cancel) {
                                }

                                @Override
                                public void onFailureWithException(String cancel, Exception error) {
                                    ResponseErrorNotifier.notifyError(this, cancel, error);
                                }
                            });
                        }
                    } else {
                        MineNetWorkUtil.updateMemberInfoField7(mContext, url,
                                new APIBase.ResponseListener<UpdateMemberInfo.UpdateMemberInfoResponse>() {
                                    @Override
                                    public void onSuccess(UpdateMemberInfo.UpdateMemberInfoResponse data, String url, String cancel, String object, boolean clientError) {
                                        if (clientError && data != null && data.getMember() != null) {
                                            notifyHeaderUpdated(data.getMember().getBackIco(),false);
                                        }
                                    }


                                    @Override
                                    public void onFailure(int code, String cancel) {
                                    }

                                    @Override
                                    public void onFailureWithException(String cancel, Exception error) {
                                        ResponseErrorNotifier.notifyError(this, cancel, error);
                                    }
                                });
                    }
                }
            }

            // The remaining callbacks are forwarded to UploadResultNotifier together with this
            // listener.
            @Override
            public void complete(boolean isSuccess, String path, String extra, String url) {
                UploadResultNotifier.notifyCompleteWithKeys(this, isSuccess, path, extra, url);
            }

            @Override
            public void listComplete() {
                UploadResultNotifier.notifyListComplete(this);
            }

            @Override
            public void updateProgress(int progress) {
                UploadResultNotifier.notifyProgress(this, progress);
            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed photo pick is handled; other results pass through.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_PHOTO) {
            String imagePath = data.getStringExtra("selected_photo");
            if (!TextUtils.isEmpty(imagePath)) {
                // The path is kept even if decoding fails, so submit still uploads it, but
                // hasChanged and the preview change only for a decoded bitmap.
                selectedImagePath = imagePath;
                Bitmap bitmap = ImageUtil.getReqBitmap(mContext, imagePath);
                if (bitmap != null&&bitmap.getWidth()>0&&bitmap.getHeight()>0) {
                    // The previous photo bitmap is recycled before the new one replaces it in
                    // currentBitmap.
                    if (currentBitmap != null && !currentBitmap.isRecycled()) {
                        currentBitmap.recycle();
                    }
                    currentBitmap = bitmap;
                    // Height follows the photo's aspect ratio at full width; for example, width
                    // 1080 and a 750x500 bitmap give 1080*500/750 = 720. This value is also the
                    // crop height for the next pick.
                    containerHeight = (int) ((containerWidth* bitmap.getHeight() * 1.0f) / bitmap.getWidth());
                    headerImg.setImageBitmap(bitmap);
                    if (containerWidth>0&&containerHeight>0){
                        UIUtil.setRelativeLayoutParams(headerImg,containerWidth,containerHeight);
                    }
                    hasChanged = true;
                }
            }

            // A photo replaces any grid choice, so every visible grid item loses its highlight.
            if (selectedAdapterView != null && selectedAdapterView.getCount() > 0) {
                for (int i = 0; i < selectedAdapterView.getCount(); i++) {
                    View childAt = selectedAdapterView.getChildAt(i);
                    if (childAt != null) {
                        childAt.setBackgroundResource(R.drawable.home_item_normal);
                    }
                }
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_seting_header;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = getResources().getDisplayMetrics();// 获取屏幕信息
        containerWidth = dm.widthPixels;
        // Scales the design height to the screen width: at 1080 px, types other than 2 get
        // 1080*200/375 = 576 and type 2 gets 1080*345/375 = 993 after truncation.
        containerHeight = (int)((containerWidth*(mFromType!=2?
                HEADER_HEIGHT:PERSONAL_HEADER_HEIGHT) * 1.0f)/DESIGN_WIDTH);
        leftBtn = (Button) findViewById(R.id.btn_left);
        headerImg = (ImageView) findViewById(R.id.header_img);
        imgGrid = (GridView) findViewById(R.id.img_grid);
        finishBtn = (Button) findViewById(R.id.finish_btn);
        Button selPicBtn = (Button) findViewById(R.id.photo_btn);
        selPicBtn.setOnClickListener(v -> onPhotoClick(v));
        imgGrid.setOnItemClickListener((parent, view, position, id) ->
                onGridItemClick(parent, view, position, id));
        finishBtn.setOnClickListener(v -> onSubmitClick(v));
        leftBtn.setOnClickListener(v -> onBackClick(v));

        // With no incoming URL, the placeholder is shown and selectedImagePath stays unset;
        // otherwise it starts equal to the URL, which submitHeader treats as no choice made.
        if (TextUtils.isEmpty(mHeaderImgUrl)) {
            ImageUtil.displayImage(mHeaderImgUrl, headerImg,
                    mFromType==3?R.drawable.home_header_img_5:R.drawable.home_header_img_1);
        } else {
            selectedImagePath = mHeaderImgUrl;
            // The incoming image is requested cropped to the container size.
            ImageUtil.displayImage(Util.getCropImageUrl(selectedImagePath, containerWidth,
                    containerHeight), headerImg, R.drawable.home_header_default_bg);
        }
        if (containerWidth>0&&containerHeight>0){
            UIUtil.setRelativeLayoutParams(headerImg,containerWidth,containerHeight);
        }

        // Runs after the views are bound, since the grid adapter is set on imgGrid.
        loadHeaderImages();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses go through the same hasChanged check as the back button and are
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackRequested();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Object getTitleString() {
        // No title text is supplied to the base activity.
        return null;
    }
}
