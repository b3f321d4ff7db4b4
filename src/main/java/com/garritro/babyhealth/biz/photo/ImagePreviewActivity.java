/*
 * Full-screen pager that previews photos, with behaviour chosen from the launching Intent. A
 * "selected_photo" extra, or a route-supplied path list, sets selectMode. Without either, the code
 * treats pager page i as photoList entry i + 1 and toggles selection flags. onCreate picks the
 * mode, builds photoList and the adapter, and attaches a page listener that keeps the counter,
 * select icon and info line in step. Delete, select, save and share all act on the pager's current
 * item. finish() hands the outcome back through setResult.
 */
package com.garritro.babyhealth.biz.photo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.photo.adapter.ImagePreviewPagerAdapter;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.photo.util.PhotoUtil;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.skipmodel.model.SkipModelToUrl143;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ResourceUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.polites.android.GestureImageLongClickProcessListener;
import com.polites.android.ImageLongClickView;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片预览
 */
@Route(path = "/photo/preview")
public class ImagePreviewActivity extends BaseActivity implements PhotoUtil.OnDeleteCallback, GestureImageLongClickProcessListener {
    private static final String TAG = "ImagePreviewActivity";

    private ViewPager viewPager;
    /**
     * Kept in a field so onDestroy can remove this exact listener instance.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private ImagePreviewPagerAdapter pagerAdapter;

    private ImageView selectView, downloadView, shareView;
    private TextView okView, indexView;

    /**
     * Path of the photo to open first. onCreate matches it against photoList to pick the starting
     * page, and without it no adapter is set.
     */
    private String curPath;

    /**
     * Backing list for the pager. Outside select mode, page i maps to index i + 1, so index
     * conversions below add or subtract one.
     */
    private List<PosPhotoBean> photoList;

    /**
     * Assigned only where the adapter is created. The delete paths use it to find the page
     * fragment tagged with the photo's path.
     */
    private FragmentManager fragmentManager;

    /**
     * 是否为查看已选图片模式（非选择模式）
     */
    private boolean selectMode = false;

    /**
     * Cap on flagged photos outside select mode. It is overridden by the "content" extra, and a
     * value of 1 hides the bottom bar.
     */
    private int maxSelectCount = 9;

    /**
     * Set by onConfirmClick to the clicked view. finish() treats null as a back exit rather than a
     * confirmation.
     */
    private View confirmView = null;

    // 附加信息
    private String additionalInfo;
    private TextView examRecordInfoView;

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.image_preview;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    private View finishView, downloadShareView, bottomView;

    private View placeholderView;
    private TextView placeholderTextView;

    /**
     * Inflated only when onlyViewPhoto holds in onCreate. Otherwise it stays null and the
     * long-click menu never appears.
     */
    private ImageLongClickView longClickView;

    private ImageView placeholderImageView;

    /**
     * 初始化下载、分享按钮
     */
    private void initShareViews() {
        downloadShareView = findViewById(R.id.download_share_view);

        downloadView = (ImageView) findViewById(R.id.download);
        shareView = (ImageView) findViewById(R.id.share_image_view);

        // Becomes true if either icon has a usable resource. Both the container's visibility and
        // the page-view statistic depend on it.
        boolean showPv = false;
        int downloadRes = ResourceUtil.getPreviewDownloadRes(mContext);
        if (ResourceUtil.isResourceAvailable(downloadRes)) {
            downloadView.setBackgroundResource(downloadRes);
            showPv = true;
        }

        int shareRes = ResourceUtil.getPreviewShareRes(mContext);
        if (ResourceUtil.isResourceAvailable(shareRes)) {
            shareView.setBackgroundResource(shareRes);
            showPv = true;
        }

        downloadShareView.setVisibility(showPv ? View.VISIBLE : View.GONE);

        if (showPv) {
            StatisticsUtil.onEvent(mContext, "picture_det", "图片详情pv");
        }
    }

    /**
     * 保存图片权限
     */
    private void requestSavePermission() {
        // Saving runs only from the granted callback. A denial just shows the failure toast.
        requestPermissions(getString(R.string.image_saved_permission_query), new PermissionUtil.PermissionListener() {
            @Override
            public void denied(List<String> grantedList) {
                ToastUtil.show(mContext, R.string.image_saved_failed);
            }

            @Override
            public String[] getRequestPermissions() {
                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            }

            @Override
            public void granted() {
                saveImage();
            }
        });
    }

    private void saveImage() {
        // The page is read when permission is granted, so the photo saved is whichever page is
        // showing at that moment.
        int position = viewPager.getCurrentItem();
        PosPhotoBean photo = Util.getItem(photoList, position);
        if (photo == null) {
            return;
        }

        String path = photo.getPath();
        Bitmap bitmap = null;

        // Reuses the bitmap already held by the visible page when there is one. Otherwise the file
        // is fetched again by its path.
        ImagePagerChild currentChildFragment = (ImagePagerChild) pagerAdapter.getItem(position);
        if (currentChildFragment != null) {
            bitmap = currentChildFragment.getCurrentBitmap();
        }

        if (bitmap != null) {
            FileUtil.saveImageFile(mContext, bitmap, path, true, false);
        } else {
            FileUtil.downloadFile(mContext, path, true, true, true);
        }
    }

    /**
     * 分享图片
     *
     * @param context  上下文
     * @param type     内容类型
     * @param targets  平台列表
     * @param title    分享标题
     * @param content  分享内容
     * @param imageUrl 图片地址
     * @param linkUrl  链接地址
     */
    public static void shareImage(Context context, int type, SharePlatform[] targets, String title, String content,
                                  String imageUrl, String linkUrl) {
        // Builds one share entry per target, each carrying the same image plus the optional text
        // and link. Gson serializes the entries as the toUrl of a SkipModel, and that JSON goes to
        // ComponentModelUtil. Any Throwable, including one from a null targets array, is caught
        // and only printed.
        try {
            SkipModelToUrl143 innerSkipModel = new SkipModelToUrl143();
            // 内容列表
            ArrayList<SkipModelToUrl143.ToUrl143ShareContent> contents = new ArrayList<>();
            // 每个平台添加一项分享内容
            for (int i = 0; i < targets.length; i++) {
                SkipModelToUrl143.ToUrl143ShareContent shareContent = new SkipModelToUrl143.ToUrl143ShareContent();
                SkipModelToUrl143.ToUrl143ShareMediaContent mediaContent = new SkipModelToUrl143.ToUrl143ShareMediaContent();
                // 网络图片地址列表
                ArrayList<String> imgUrls = new ArrayList<>();
                // A new one-element list is created for each entry, so no two entries share a list
                // object.
                imgUrls.add(imageUrl);
                if (!TextUtils.isEmpty(title)) {
                    mediaContent.setTitle(title);
                }
                if (!TextUtils.isEmpty(content)) {
                    mediaContent.setTitle(content);
                }
                if (!TextUtils.isEmpty(linkUrl)) {
                    mediaContent.setUrl(linkUrl);
                }
                mediaContent.setImgurls(imgUrls);
                mediaContent.setImgurl(imageUrl);

                shareContent.setContentType(type);
                shareContent.setPlatform(SkipModelToUrl143.getPlatformType(targets[i]));
                shareContent.setContent(mediaContent);
                contents.add(shareContent);
            }
            innerSkipModel.setContents(contents);

            // 解析成json，作为跳转协议的toUrl内容来使用
            String toUrl = new Gson().toJson(innerSkipModel);

            SkipModel skipModel = new SkipModel();
            // 143 matches the SkipModelToUrl143 payload serialized into toUrl above.
            skipModel.setType(143);
            skipModel.setToUrl(toUrl);
            // 进行跳转
            ComponentModelUtil.openSkipFromJson(context, new Gson().toJson(skipModel));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes a null view, so confirmView ends up null and the result reports a back exit.
     */
    public void onBackClick(View view) {
        onConfirmClick(null);
    }

    @Override
    public void cancel(){
        //ignore
    }

    public void onConfirmClick(View view) {
        // A fast second tap is dropped so finish() does not run twice.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        confirmView = view;
        finish();
    }

    public void onSingleConfirmClick(View view) {
        //ignore
    }

    @Override
    public void finish() {
        // 确认退出且一张未选时，切换当前图片的选中状态
        if (confirmView != null && photoList != null) {
            // Only an explicit confirm with nothing flagged toggles the on-screen photo. Outside
            // select mode the page index is shifted by one: on page 2, entry 3 is toggled.
            int selectCount = 0;
            for (PosPhotoBean photo : photoList) {
                if (photo.isSelected()) {
                    ++selectCount;
                }
            }
            if (selectCount == 0) {
                int position = selectMode ? viewPager.getCurrentItem() : viewPager.getCurrentItem() + 1;
                boolean selected = photoList.get(position).isSelected();
                photoList.get(position).setIsSelected(!selected);
            }
        }
        Intent intent = new Intent();
        // "back" is true whenever the activity closes without a confirm view: the back key, the
        // back arrow, or an emptied list.
        intent.putExtra("back", confirmView == null);
        if (selectMode) {
            // Only select mode returns the list, under the same key it arrived with.
            intent.putParcelableArrayListExtra("selected_photo", (ArrayList<PosPhotoBean>) photoList);
        }
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Filled by the generated injector from the "list" route argument. It is used only when no
     * "selected_photo" extra is present.
     */
    @Autowired(name = "list")
    List<String> mImageList;

    /**
     * 需要展示选中，默认选中第一个
     */
    @Autowired(name = "index")
    int mSelectIndex = 1;


    @Autowired(name = "show_watermark")
    boolean mShowWatermark;

    @Autowired(name = "author_name")
    String mAuthorName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewPager = (ViewPager) findViewById(R.id.pager);

        selectView = (ImageView) findViewById(R.id.select);
        okView = (TextView) findViewById(R.id.ok);
        indexView = (TextView) findViewById(R.id.index);
        bottomView = findViewById(R.id.bottom);

        Intent intent = getIntent();
        // Keeps 9 when the "content" extra is absent.
        maxSelectCount = intent.getIntExtra("content", maxSelectCount);

        // 只能选择一张时隐藏多选标记
        if (maxSelectCount == 1) {
            bottomView.setVisibility(View.GONE);
        }

        curPath = intent.getStringExtra("cur_path");

        LogUtil.i(TAG, "onCreate extras[" + intent.getExtras() + "]");

        // Starts true and is cleared when a delete button is offered or any photo lacks an http
        // path. It gates the long-click menu, and in the "selected_photo" branch it also gates
        // initShareViews.
        boolean onlyViewPhoto = true;
        // Presence of "selected_photo" means select mode. A further "type" extra hides the button
        // instead of turning it into a delete button.
        if (intent.hasExtra("selected_photo")) {
            selectMode = true;
            if (!intent.hasExtra("type")) {
                // 删除按钮
                selectView.setImageResource(R.drawable.delete_btn);
                onlyViewPhoto = false;
            } else {
                selectView.setVisibility(View.GONE);
            }
            bottomView.setVisibility(View.GONE);
            photoList = intent.getParcelableArrayListExtra("selected_photo");

            // A null bean, a null path or a non-http path turns off sharing and the long-click
            // menu. The loop stops at the first such photo.
            for (PosPhotoBean posPhotoBean : photoList) {
                if (posPhotoBean == null || posPhotoBean.getPath() == null
                        || !posPhotoBean.getPath().startsWith("http")) {
                    onlyViewPhoto = false;
                    break;
                }
            }

            if (onlyViewPhoto) {
                initShareViews();
            }
        } else {
            // Route launch. mSelectIndex is 1-based, so the default 1 opens mImageList entry 0.
            // The share bar is set up without the http check applied in the other branch.
            if (Util.getCount(mImageList) > 0) {
                // 由路由器跳转，参数放置Autowired
                photoList = new ArrayList<>();
                for (String path : mImageList) {
                    photoList.add(new PosPhotoBean(path));
                }
                this.curPath = Util.getItem(mImageList, mSelectIndex - 1);
                selectMode = true;
                bottomView.setVisibility(View.GONE);
                selectView.setVisibility(View.GONE);
                initShareViews();
            }
        }

        PosPhotoBean curPhoto = null;
        // Without both a start path and a list, the pager gets no adapter and curPhoto stays null.
        if (curPath != null && photoList != null) {
            pagerAdapter = new ImagePreviewPagerAdapter(fragmentManager = getSupportFragmentManager(), photoList);
            pagerAdapter.setIncludeFirst(selectMode); // 设置是否多选状态
            viewPager.setAdapter(pagerAdapter);

            int photoListSize = photoList.size();
            int selectIndex = 0;
            // Linear search by path. If paths repeat, the first match wins.
            for (selectIndex = 0; selectIndex < photoListSize; selectIndex++) {
                if (curPath.equals(photoList.get(selectIndex).getPath())) {
                    curPhoto = photoList.get(selectIndex);
                    break;
                }
            }
            // A missing path falls back to page 0. Outside select mode, a found list index becomes
            // a page index: a match at list index 3 opens page 2.
            if (selectIndex == photoListSize) {
                selectIndex = 0;
            } else if (!selectMode) {
                selectIndex--;
            }

            viewPager.setCurrentItem(selectIndex);
            updateIndexText(selectIndex);

            // 更新选中标记
            if (!selectMode) {
                // The icon shows the flag of the list entry behind the page (selectIndex + 1). It
                // is clamped to the last entry so the final page never reads past the list.
                selectView.setImageResource(photoList.get(selectIndex + 1 >= photoListSize ?
                        photoListSize - 1 : selectIndex + 1).isSelected() ? R.drawable.yixuan : R.drawable.xuanze);
                mActionBar.getLeftButton().setBackgroundResource(R.drawable.navigationbar_cancelbtn);
            }
        }
        // Safe to call with a null photoList, because updateSelectCount returns early.
        updateSelectCount();
        // 添加分页监听
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipe-back is allowed only while the first page is shown.
                setSwipeBackEnable(position == 0);
                updateIndexText(position);
                if (!selectMode) {
                    int photoListSize = photoList.size();
                    // 更新选中标记
                    selectView.setImageResource(photoList.get(position + 1 >= photoListSize ? photoListSize - 1
                            : position + 1).isSelected() ? R.drawable.yixuan : R.drawable.xuanze);
                }
                PosPhotoBean posPhotoBean = photoList.get(position);

                // With additional info, the text is built from the photo's timestamp. Below 1 it
                // shows a fixed label. Otherwise the string resource is formatted with timestamp
                // and timestamp + 1, followed by "·" and the photo's tag when the trimmed tag is
                // non-empty.
                if (additionalInfo != null) {
                    if (posPhotoBean.getTimestamp() < 1) {
                        examRecordInfoView.setText("孕1周以下" + (!TextUtils.isEmpty(posPhotoBean.getEmptyTag().trim())?"·" + posPhotoBean.getEmptyTag():""));
                    } else {
                        examRecordInfoView.setText(Util.getFormatString(getString(R.string.prenatal_exam_record_image_info), posPhotoBean.getTimestamp(), posPhotoBean.getTimestamp() + 1, !TextUtils.isEmpty(posPhotoBean.getEmptyTag().trim())?"·" + posPhotoBean.getEmptyTag():""));
                    }
                } else {
                    updateInfoText(posPhotoBean.getNote());
                }
            }
        });

        setBackgroundColor(Color.BLACK);
        finishView = findViewById(R.id.finish);
        // Read after the listener is attached. The listener reads the field when a page is
        // selected, so it still sees this value.
        additionalInfo = intent.getStringExtra("additional_info");
        examRecordInfoView = findViewById(R.id.exam_record_info);

        // Exam-record display: the bottom bar and info line are shown and the count and finish
        // controls hidden. With an "id" extra the text is shown unchanged. Otherwise the current
        // photo's timestamp, cut to int, drives the format: pos 12 gives arguments 12 and 13.
        if (!TextUtils.isEmpty(additionalInfo)) {
            bottomView.setVisibility(View.VISIBLE);
            boolean isUm = intent.hasExtra("id");
            int pos = (int) photoList.get(viewPager.getCurrentItem()).getTimestamp();
            if (pos < 1) {
                examRecordInfoView.setText(isUm ? additionalInfo : "孕1周以下" + (!TextUtils.isEmpty(additionalInfo.trim())?"·" + additionalInfo:""));
            } else {
                examRecordInfoView.setText(isUm ? additionalInfo : Util.getFormatString(getString(R.string.prenatal_exam_record_image_info), pos,  pos + 1, !TextUtils.isEmpty(additionalInfo.trim())?"·" + additionalInfo:""));
            }
            examRecordInfoView.setVisibility(View.VISIBLE);
            // 隐藏多选按钮
            okView.setVisibility(View.INVISIBLE);
            finishView.setVisibility(View.INVISIBLE);
        } else {
            if (curPhoto != null)
                updateInfoText(curPhoto.getNote());
        }

        // A ViewStub can be inflated only once. The menu is created here, hidden until
        // showLongClickMenu, and given this activity as its listener.
        ViewStub longClickStub = (ViewStub) findViewById(R.id.long_click_menu_view);

        if (onlyViewPhoto) {
            if (longClickStub != null) {
                longClickView = (ImageLongClickView) longClickStub.inflate();
                if (longClickView != null) {
                    longClickView.setVisibility(View.GONE);
                    longClickView.setListener(this);
                }
            }
        }
    }

    /**
     * 长按菜单中点击保存
     */
    @Override
    public void onSave(){
        // Same permission-then-save path as the download button, but without the double-click
        // check.
        requestSavePermission();
    }

    /**
     * 长按菜单中点击分享
     */
    @Override
    public void onShare() {
        // The menu view is passed so the share path's double-click guard has a view to check.
        onShareImageClick(longClickView);
    }

    /**
     * 显示长按时弹出菜单
     */
    public void showLongClickMenu() {
        if (longClickView != null) {
            longClickView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新选择张数
     */
    private void updateSelectCount() {
        // Select mode counts every photo in the list. Otherwise only photos flagged selected are
        // counted.
        if (photoList == null) {
            return;
        }

        if (selectMode) {
            okView.setText(String.valueOf(photoList.size()));
        } else {
            int selectCount = 0;
            for (int i = 0; i < photoList.size(); i++) {
                if (photoList.get(i).isSelected()) {
                    ++selectCount;
                }
            }
            okView.setText(String.valueOf(selectCount));
        }
    }

    @Override
    public void onPhotoDeleted(int pos) {
        // Callback from PhotoUtil.deletePhotos, which receives this activity. The fragment tag is
        // read from photoList before removePhoto is called.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragmentManager.findFragmentByTag(photoList.get(pos).getPath())).commitAllowingStateLoss();

        pagerAdapter.removePhoto(pos);
        pagerAdapter.notifyDataSetChanged();

        // An emptied adapter closes the screen as a back exit. The index and count updates below
        // still run.
        if (pagerAdapter.getCount() == 0) {
            onConfirmClick(null);
        }
        updateIndexText(viewPager.getCurrentItem());
        updateSelectCount();
    }

    /**
     * 更新页码显示，比如 1/3
     *
     * @param pageIndex 分页中下标
     */
    private void updateIndexText(int pageIndex) {
        // Example: outside select mode, a 4-entry list gives 3 pages, so page 0 reads "1/3". A
        // total of exactly 1 hides the counter.
        int total = (selectMode ? photoList.size() : photoList.size() - 1);// 选择模式下有一项不计入总数

        if (total == 1) {
            indexView.setVisibility(View.GONE);
        } else {
            indexView.setVisibility(View.VISIBLE);
            indexView.setText((pageIndex + 1) + "/" + total);
        }
    }

    /**
     * 处理不同类型信息的显示状态
     *
     * @param infoText 信息文本
     */
    private void updateInfoText(String infoText) {
        // Empty or null text hides the info line and bottom bar. In either case the count and
        // finish controls become invisible.
        if (TextUtils.isEmpty(infoText)) {
            if (examRecordInfoView != null) {
                examRecordInfoView.setText(infoText);
                examRecordInfoView.setVisibility(View.GONE);
            }
            if (bottomView != null) {
                bottomView.setVisibility(View.GONE);
            }

        } else {
            if (examRecordInfoView != null) {
                examRecordInfoView.setText(infoText);
                examRecordInfoView.setVisibility(View.VISIBLE);
            }
            if (bottomView != null) {
                bottomView.setVisibility(View.VISIBLE);
            }
        }

        // 隐藏多选按钮
        if (okView != null) {
            okView.setVisibility(View.INVISIBLE);
        }
        if (finishView != null) {
            finishView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 点击选择按钮，多选时需要检测已经选择的图片
     */
    public void onSelectClick(View view) {
        if (photoList == null) {
            return;
        }

        // With additional info and a network connection, the button deletes the photo on the
        // server after a confirm dialog, then returns. position is captured before the dialog
        // opens, so the deleted photo is the one showing at the tap.
        if (additionalInfo != null && isNetworkAvailable(true)) {
            int position = viewPager.getCurrentItem();
            DialogUtil.simpleMsgCancelConfirmDialog(mContext, "确定要删除这张照片吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    List<Integer> imageIdList = new ArrayList<>();
                    imageIdList.add(photoList.get(position).getServerImageId());
                    PhotoUtil.deletePhotos(mContext, v, position, imageIdList, ImagePreviewActivity.this);
                }
            });
            return;
        }

        // Select mode removes the current photo and its fragment locally. Otherwise the list entry
        // behind the page (page + 1) is toggled.
        int position = selectMode ? viewPager.getCurrentItem() : viewPager.getCurrentItem() + 1;

        if (selectMode) {
            if (position < photoList.size()) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(fragmentManager.findFragmentByTag(photoList.get(position).getPath())).commitAllowingStateLoss();

                pagerAdapter.removePhoto(position);
                pagerAdapter.notifyDataSetChanged();
                if (pagerAdapter.getCount() == 0) {
                    onConfirmClick(null);
                    return;
                }
            }
        } else {
            int selectCount = 0;
            for (PosPhotoBean photo : photoList) {
                if (photo.isSelected()) {
                    ++selectCount;
                }
            }

            boolean selected = photoList.get(position).isSelected();
            // Flagging is refused once the cap is reached: with 9 of 9 flagged, a tenth tap shows
            // the toast. Unflagging is never blocked here.
            if (!selected && selectCount >= maxSelectCount) {
                ToastUtil.show(String.format(getString(R.string.max_number_selected), maxSelectCount));
                return;
            }

            photoList.get(position).setIsSelected(!selected);
            selectView.setImageResource(!selected ? R.drawable.yixuan : R.drawable.xuanze);
        }
        updateIndexText(viewPager.getCurrentItem());
        updateSelectCount();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a visible long-click menu. Otherwise it confirms with a null view,
        // reporting a back exit. Both branches consume the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (longClickView != null && longClickView.getVisibility() == View.VISIBLE) {
                longClickView.setVisibility(View.GONE);
                return true;
            } else {
                onConfirmClick(null);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onDownloadClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            requestSavePermission();
        }
    }

    public void onShareImageClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            int position = viewPager.getCurrentItem();
            PosPhotoBean photo = Util.getItem(photoList, position);
            if (photo == null) {
                return;
            }
            // Content type 0 with no title, text or link, so only the image path is carried.
            shareImage(mContext, 0, shareTargets, null, null, photo.getPath(), null);
        }
    }

    /**
     * Share targets offered for a single image: five platforms.
     */
    private SharePlatform[] shareTargets = {SharePlatform.WEIXIN, SharePlatform.WEIXIN_CIRCLE, SharePlatform.SINA_WEIBO, SharePlatform.QQ, SharePlatform.QZONE};

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the listener added in onCreate. The null checks guard the call when either field
        // is unset.
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
