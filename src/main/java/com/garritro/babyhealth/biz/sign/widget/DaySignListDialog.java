/*
 * Full-screen dialog that pages through the host's list of daily signs, one page per bean,
 * starting at the position it was opened with. Selecting a page records the position, shows the
 * share grid only for signed beans, loads supplementary detail for unsigned ones and asks the
 * listener for more data on the last page. Tapping a share platform renders the visible page to a
 * bitmap, then either saves it to the gallery or writes a JPEG and hands it to ShareUtil. The host
 * keeps the bean list, calls notifyPagerChanged after appending to it and refreshCurrentDetail
 * after payment or VIP events. Closing the dialog tells the listener first.
 */
package com.garritro.babyhealth.biz.sign.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.DaySignApi;
import com.garritro.babyhealth.api.sign.DaySignDetialApi;
import com.garritro.babyhealth.biz.share.adapter.ShareAdapter;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.sign.adapter.DaySignPagerAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.ui.dys.adapter.DyShareAdapter;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desciption 签到列表弹窗
 */
public class DaySignListDialog extends Dialog implements ShareUtil.ShareListener {

    private static String TAG =DaySignListDialog.class.getSimpleName();

    /**
     * Used for views, requests, statistics and toasts; it is set to null in dismiss.
     */
    private Context context;
    /**
     * The same list instance the host appends to; page positions index directly into it.
     */
    private List<DaySignApi.DaySignBean> beans;

    private ImageView closeView;

    private ViewPager viewPager;

    private DaySignPagerAdapter pagerAdapter;

    private CompleteGridView shareGrid;

    /**
     * Index of the current page. It starts as the constructor argument, is updated on page
     * selection, and is read by refreshCurrentDetail.
     */
    private int position;

    private View skinCoverView;

    private DaySignListListener listener;

    /**
     * The order of this list is the order of the share grid.
     */
    private ArrayList<SharePlatform> platforms = new ArrayList<>();

    public DaySignListDialog(@NonNull Context context,List<DaySignApi.DaySignBean> beans,int position, DaySignListListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.beans = beans;
        this.position = position;
        this.listener = listener;
    }

    public void notifyPagerChanged() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads detail for the current page; loadSignDetail ignores a null bean and any bean that is
     * already signed.
     */
    public void refreshCurrentDetail() {
        loadSignDetail(Util.getItem(beans, position), position);
    }

    @Override
    public void show() {
        // Window attributes are changed after super.show, making the dialog fill the screen with
        // no decor padding.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams wmLayoutParams = window.getAttributes();
        wmLayoutParams.gravity =Gravity.CENTER;
        wmLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmLayoutParams.height =ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0,0,0,0);
        window.setAttributes(wmLayoutParams);
    }

    @Override
    public void dismiss() {
        // The listener is told first so the host drops its reference before the dialog closes.
        if (listener != null){
            listener.dismiss();
        }
        context = null;
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.day_sign_list_dialog);
        // The platforms must be filled before the share adapter is built from them.
        addSharePlatforms();
        skinCoverView = findViewById(R.id.skin_cover_view);
        viewPager = findViewById(R.id.day_signs_vp);
        shareGrid = findViewById(R.id.share_grid_items);
        closeView = findViewById(R.id.share_close_iv);
        layoutViews();
        updateSkinCover();
        DyShareAdapter shareAdapter = new DyShareAdapter(context, shareGrid, platforms,R.style.text_color_white);

        shareGrid.setAdapter(shareAdapter);
        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                try {
                    // Ignores fast repeated taps on the same view.
                    if (!ButtonClickUtil.isFastDoubleClick(view)) {
                        SharePlatform platform = ((ShareAdapter) parent.getAdapter()).getItem(position);
                        // ShareUtil decides, per platform, whether to stop here.
                        if (ShareUtil.isShowUninstallToast((Activity)context,platform)) {
                            return;
                        }
                        Bitmap bitmap = null;
                        if (viewPager != null) {
                            // Each page view is tagged with its position, so
                            // findViewWithTag(currentItem) finds the visible page to render.
                            bitmap = pagerAdapter.createShareBitmap(viewPager.findViewWithTag(viewPager.getCurrentItem()));
                        }

                        if (bitmap != null) {
                            String shareFrom = "";
                            if (platform == SharePlatform.SAVE_PHOTO) {
                                StatisticsUtil.onEvent(context, "daily_sign", "");
                                shareFrom = "" ;
                                // The gallery save happens only when storage permission is already
                                // granted; otherwise a toast is shown and no permission is
                                // requested.
                                if (PermissionUtil.isPermissionGranted(context,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                    FileUtil.saveImageFile(context,bitmap, String.valueOf(DateTimeUtil.getCurrentTimestamp()),false,false);
                                }else {
                                    ToastUtil.show(context.getResources().getString(R.string.image_saved_permission_query));
                                }
                            } else {
                                // Other platforms share a temporary JPEG; an empty path skips
                                // sharing.
                                String filePath = ImageUtil.saveImageFile(context,bitmap,"tempsnapshootshare",Bitmap.CompressFormat.JPEG);
                                if (!TextUtils.isEmpty(filePath)) {
                                    if (platform == SharePlatform.WEIXIN) {
                                        StatisticsUtil.onEvent(context, "daily_sign", "分享微信好友");
                                        shareFrom = "";
                                    } else if (platform == SharePlatform.WEIXIN_CIRCLE) {
                                        StatisticsUtil.onEvent(context, "daily_sign", "");
                                        shareFrom = "";
                                    }
                                    ShareUtil.shareImage(context, platform, DaySignListDialog.this, filePath);
                                }
                            }
                            if (!TextUtils.isEmpty(shareFrom)) {
                                StatisticsUtil.onGioEvent("dailyShare_click","From",shareFrom);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Any error while sharing is printed and swallowed, so a failed share leaves
                    // the dialog open.
                    e.printStackTrace();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                StatisticsUtil.onGioEvent("dailyShare_show","From","历史日签列表");
                LogUtil.d(TAG,"onPageSelected position "+position);
                // A position outside the list yields null, and then neither the stored position
                // nor the grid changes.
                DaySignApi.DaySignBean daySignBean = Util.getItem(beans, position);
                if (daySignBean == null) {
                    return;
                }
                DaySignListDialog.this.position = position;
                // 已签到的才显示分享网格
                if (!daySignBean.isStatus()) {
                    shareGrid.setVisibility(View.GONE);
                }else {
                    shareGrid.setVisibility(View.VISIBLE);
                }
                loadSignDetail(daySignBean,position);
                // Selecting the last page asks the host for another month.
                onPageSelectedLoadMore(position);
            }

        });
        // Both unlock paths show the share grid and tell the host to redraw its list.
        pagerAdapter =new DaySignPagerAdapter(context, beans, new DaySignPagerAdapter.DaySignOperateListener() {
            @Override
            public void onYuandouUnlocked() {
                showShareGrid();
            }

            @Override
            public void onVipUnlocked() {
                showShareGrid();
            }
        });

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        // Opening at page 0 fires no onPageSelected, because 0 is already the pager's current
        // item. The detail load and load-more check are therefore repeated here, but grid
        // visibility is not set.
        if (position ==0) {
            DaySignApi.DaySignBean daySignBean = Util.getItem(beans, position);
            loadSignDetail(daySignBean,position);
            onPageSelectedLoadMore(0);
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    DaySignListDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public void onStart(SharePlatform platform) {

    }

    @Override
    public void onSuccess(SharePlatform platform) {
        ToastUtil.show("");
    }

    @Override
    public void onFail(ShareUtil.ShareError error, SharePlatform platform) {
        ToastUtil.show("");
    }

    /**
     * 去签到 / VIP 补签成功后，显示分享网格
     */
    private void showShareGrid() {
        // Shows the grid once a page is unlocked, then lets the host refresh its list.
        shareGrid.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onSignSuccess();
        }
    }

    private void updateSkinCover() {
        // The cover is shown only while a skin is enabled.
        skinCoverView.setVisibility(SkinCompatManager.getInstance().isSkinEnabled(context) ? View.VISIBLE : View.GONE);
    }

    private void loadSignDetail(DaySignApi.DaySignBean bean,int position){
        // Only unsigned beans fetch detail.
        if (bean != null && !bean.isStatus()){
            // The bean's feedback time is converted to a month value and used as the detail
            // request's page number.
            long pageNum = DateTimeUtil.getDayOfCurrentMonth(bean.getFeedbackAt());
            DaySignDetialApi api = new DaySignDetialApi(pageNum);
            api.request(context, new APIBase.ResponseListener<DaySignDetialApi.DaySignDetialResponse>() {
                @Override
                public void onSuccess(DaySignDetialApi.DaySignDetialResponse data, String url, String errorCode, String json, boolean cache) {
                    if (cache && data != null) {
                        if (pagerAdapter != null && viewPager != null) {
                            // The result goes to the page tagged with the position captured when
                            // the request was made, so a late response updates that page even
                            // after the user has moved on.
                            pagerAdapter.refreshSupplementView(data,viewPager.findViewWithTag(position),position);
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, String responseString) {

                }
            });
        }
    }

    private void layoutViews(){
        int screenHeight = ScreenUtil.getScreenHeight(context);
        int UIHeight = Util.dpToPixel(context, 667);
        // Integer division happens before Math.round, so the percentage is truncated. At density
        // 3, UIHeight is 2001, and a 2340 px screen gives 234000/2001 = 116, so scale is 1.16.
        int transformPercent = Math.round(screenHeight * 100 / UIHeight);
        float scale = (float) (transformPercent / 100.0);
        // With the numbers above, 306 px × 1.16 = 354.96, truncated to 354.
        int closeViewTop = (int) (Util.dpToPixel(context,102) * scale);
        int shareGridTop = (int) (Util.dpToPixel(context,16) * scale);
        // Centres the pager, the close offset and a 40 dp gap vertically. With the numbers above:
        // (2340 − 1242 − 354 − 120) / 2 = 312.
        int viewPagerTop = (screenHeight - Util.dpToPixel(context,414) - closeViewTop - Util.dpToPixel(context,40)) / 2;
        UIUtil.setRelativeLayoutMargin(viewPager, 0, viewPagerTop, 0, 0);
        UIUtil.setRelativeLayoutMargin(closeView, 0, closeViewTop, 0, 0);
        UIUtil.setRelativeLayoutMargin(shareGrid, 0, shareGridTop, 0, 0);
    }

    private void addSharePlatforms(){
        platforms.add(SharePlatform.SAVE_PHOTO);
        platforms.add(SharePlatform.WEIXIN_CIRCLE);
        platforms.add(SharePlatform.WEIXIN);
    }

    private void onPageSelectedLoadMore(int position) {
        // The request fires every time the last page is selected, not only the first time.
        if (position == Util.getCount(beans) - 1 && listener != null){
            LogUtil.d(TAG,"onPageSelected loadMore position "+position+" mDatas.getCount "+Util.getCount(beans));
            listener.onLoadMore();
        }
    }

    /**
     * Callbacks to the host: load the next month, a sign succeeded, and the dialog closed.
     */
    public interface DaySignListListener{
        void onLoadMore();
        void onSignSuccess();
        void dismiss();
    }

}
