/*
 * A dimmed overlay that shows a grid of share targets and, once one is tapped, shares plain
 * content, a snapshot image, or a rendered text card to that target. The caller sets content,
 * snapshot info, listeners and statistics fields, then calls an init overload, which inflates a
 * layout, wires the close buttons and fills the grid. setShareSnapshootInfo writes into preview
 * views that init looks up, so it needs init to have run first with a snapshot or poster layout. A
 * grid tap may first ask for storage permissions. clickPlatformItem then sends the platform to a
 * custom handler, image saving, delete confirmation, snapshot sharing, link copying or
 * ShareUtil.postShare. Results come back through a ShareUtil.ShareListener, which clears
 * mIsEntryItem, sends broadcasts, share-count requests and statistics, then notifies the
 * ShareResultListener.
 */
package com.garritro.lib.ui.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.biz.share.adapter.ShareAdapter;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.R;
import com.garritro.lib.api.coup.AddShareNumberReq;
import com.garritro.lib.api.coursenote.AddNoteShareNumberReq;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.skipmodel.model.SkipModelToUrl143;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ImageUtil.ImageLoadingListener;
import com.garritro.lib.util.ImageUtil.LoadingFailType;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.ShareUtil.ShareError;
import com.garritro.lib.util.ShareUtil.ShareSnapshootInfo;
import com.garritro.lib.util.ShareUtil.ShareSnapshootType;
import com.garritro.lib.util.ShareUtil.SnapshotCoupInfo;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ShareView extends BaseRelativeLayout implements View.OnClickListener {

    private static final String TAG = ShareView.class.getSimpleName();

    /**
     * Assigned by every init overload. clickPlatformItem and the delete dialog cast it to
     * Activity, so platform taps need an Activity here.
     */
    private Context mContext;
    private GridView mPlatformsGrid;
    /**
     * Content handed to ShareUtil. If it is still null when init runs and mGIOInfor is set, init
     * builds it. releaseShareContent recycles its bitmap.
     */
    private ShareContent mShareContent;
    /**
     * Targets shown in the grid. A null value means init or initSNSPlatforms picks a default list.
     * A trailing ACCUSATION entry is removed from this list in place.
     */
    private ArrayList<SharePlatform> mPlatformList;
    /**
     * Its getToUrl() JSON is parsed into SkipModelToUrl143 on each use: before sharing, to rewrite
     * content, and after a result, to process it.
     */
    private SkipModel mSkipModel;
    private ShareResultListener mListener;
    /**
     * Statistics event name; the event checks compare it with fixed strings such as "lecture" and
     * "dr_sound".
     */
    private String mStatisticsEvent;
    /**
     * Label prefix for statistics. With no event name, it is used alone as a GIO event key.
     */
    private String mStatisticsLabel;
    /**
     * Public, set directly by callers. init reads it only when no ShareContent has been set.
     */
    public GIOInfor mGIOInfor;
    /**
     * Set to true just before a share is dispatched, and cleared in the listener's onSuccess and
     * onFail. checkShareCancel hides the view while it is still true.
     */
    private boolean mIsEntryItem = false;
    /**
     * When non-null, every tap that passes the earlier checks in clickPlatformItem goes through
     * shareSnapshoot.
     */
    private ShareSnapshootInfo mShareSnapshootInfo = null;
    /**
     * The preview views below are looked up only for the snapshot and poster layouts; with any
     * other layout they stay null.
     */
    private ViewGroup mSnapshootTextLayout = null;
    private ViewGroup mSnapshootPicLayout = null;
    private ImageView mSnapshootHeader = null;
    private TextView mSnapshootTextView1 = null;
    private TextView mSnapshootTextView2 = null;
    private TextView mSnapshootTextView3 = null;
    private TextView mSnapshootTextView4 = null;
    private QRCodeLogoView mSnapshootQRCodeLogoView = null;
    private ImageView mSnapshootImageView = null;
    /**
     * Date text formatted once and reused, so the on-screen preview and the rendered card show the
     * same date.
     */
    private String mSnapshootTime = null;

    /**
     * When set, it receives every tap that passes the uninstall check, and none of the built-in
     * handling runs.
     */
    private CustomItemClickListener mCustomItemClickListener = null;

    public interface CustomItemClickListener {

        void onPlatformClick(SharePlatform platform);
    }

    /**
     * onShareResult receives ShareError.NONE on success, after link copying and after a confirmed
     * delete. close is called only from the close buttons.
     */
    public interface ShareResultListener {

        void onShareResult(@Nullable SharePlatform platform, @Nullable ShareError errorCode);
        void close();
    }

    /**
     * Title, source type and content id, copied into a new ShareContent by init when none was
     * supplied.
     */
    public static class GIOInfor {
        public String fromType;
        public String contentId;
        public String title;
        public GIOInfor(String fromType, String contentId, String title) {
            this.fromType = fromType;
            this.contentId = contentId;
            this.title = title;
        }
    }

    public ShareView(Context context) {
        this(context, null);
    }

    public ShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The view is clickable with its own listener, so taps on the dimmed background are reported
     * to analytics and consumed instead of reaching views underneath.
     */
    public ShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(getResources().getColor(R.color.half_transparent));
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
            }
        });
    }

    public void setShareContent(ShareContent shareContent) {
        mShareContent = shareContent;
    }

    /**
     * A null argument stores null and leaves the preview views as they are. The Image type
     * switches to the picture preview; the Text type fills the quote card.
     */
    public void setShareSnapshootInfo(final ShareSnapshootInfo snapshootInfo) {
        mShareSnapshootInfo = snapshootInfo;
        if (mShareSnapshootInfo != null) {
            if (ShareSnapshootType.Image == mShareSnapshootInfo.getType()) {
                if (mSnapshootTextLayout != null) {
                    mSnapshootTextLayout.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(mSnapshootTextLayout, GONE);
                }
                if (mSnapshootPicLayout != null) {
                    mSnapshootPicLayout.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mSnapshootPicLayout, VISIBLE);
                }
                if (!TextUtils.isEmpty(mShareSnapshootInfo.getShowContent())) {
                    // The cached copy is dropped and the image is loaded without cache, so a
                    // regenerated image stored under the same URL is not shown stale.
                    ImageUtil.removeCache(ImageUtil.getWrapUrl(mShareSnapshootInfo.getShowContent()));
                    ImageUtil.displayImageWithOutCache(ImageUtil.getWrapUrl(mShareSnapshootInfo.getShowContent()), mSnapshootImageView, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, LoadingFailType failType) {
                            LogUtil.i(TAG, "setShareSnapshootInfo onLoadingFailed imageUri[" + imageUri + "]");
                            if (Util.startsWithIgnoreCase(imageUri, "file://")) {
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        ImageUtil.displayImageWithOutCache(ImageUtil.getWrapUrl(mShareSnapshootInfo.getShowContent()), mSnapshootImageView);
                                    }
                                }, 300);
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // The height is sized only for RoundCornerImageView. It keeps the
                            // bitmap's aspect ratio at screen width minus 140 dp. Example: 1080 px
                            // screen, density 3, gives 1080 − 420 = 660; a 1000×1500 bitmap then
                            // gives 660 × 1500 / 1000 = 990. The multiplication comes before the
                            // integer division, so little precision is lost.
                            if (mSnapshootImageView instanceof RoundCornerImageView && loadedImage != null && loadedImage.getWidth() > 0) {
                                ViewGroup.LayoutParams layoutParams = mSnapshootImageView.getLayoutParams();
                                if (layoutParams != null) {
                                    layoutParams.height = (ScreenUtil.getScreenWidth(mContext) - Util.dpToPixel(mContext, 140)) * loadedImage.getHeight() / loadedImage.getWidth();
                                }
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                        }

                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        }
                    });
                }
            } else if (ShareSnapshootType.Text == mShareSnapshootInfo.getType()) {
                // The date is stored in mSnapshootTime, so snapshootGetHeader later prints the
                // same day on the shared card.
                mSnapshootTime = DateTimeUtil.format("yyyy年MM月dd日", DateTimeUtil.getCurrentTimestamp());
                mSnapshootTextLayout.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mSnapshootTextLayout, VISIBLE);
                mSnapshootPicLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mSnapshootPicLayout, GONE);
                // R.drawable.default_head is passed along with the user icon to
                // ImageUtil.displayImage.
                ImageUtil.displayImage(UserInforUtil.getUserIcon(), mSnapshootHeader, R.drawable.default_head);
                mSnapshootTextView1.setText(UserInforUtil.getNickName());
                mSnapshootTextView2.setText(mShareSnapshootInfo.getShowContent());
                mSnapshootTextView3.setText(Util.getHtml("摘抄自<font color=#55CEAC>晨光APP</font>"));
                mSnapshootTextView4.setText(mSnapshootTime);
                // The same ShareUtil.setQRCodeLogoView call is made for the rendered card, so both
                // show the same QR code.
                ShareUtil.setQRCodeLogoView(mSnapshootQRCodeLogoView, mShareSnapshootInfo);
            }
        }
    }

    public void setListener(ShareResultListener listener) {
        mListener = listener;
    }

    public void setCustomItemClickListener(CustomItemClickListener customItemClickListener) {
        mCustomItemClickListener = customItemClickListener;
    }

    /**
     * The boolean only chooses between the snapshot layout and the standard layout; everything
     * else is done by the resource-id overload.
     */
    public void init(final Context context, final boolean isSnapshoot, ArrayList<SharePlatform> platformList) {
        init(context, isSnapshoot ? R.layout.widget_shareview_for_snapshoot : R.layout.widget_shareview, platformList);
    }

    /**
     * Steps run in order: store context and list, build fallback content, clear old children,
     * inflate, wire close buttons, grab the grid, grab the snapshot views if needed, then fill the
     * grid. mPlatformsGrid must be non-null by the last step.
     */
    public void init(final Context context, final int layoutResource, ArrayList<SharePlatform> platformList) {
        mContext = context;
        mPlatformList = platformList;
        // Content from setShareContent is kept. The GIO fields only fill the gap when nothing was
        // set beforehand.
        if (mShareContent == null && mGIOInfor != null) {
            mShareContent = new ShareContent(mContext);
            mShareContent.setTitle(mGIOInfor.title);
            mShareContent.setFromType(mGIOInfor.fromType);
            mShareContent.setContentId(mGIOInfor.contentId);
        }
        // Clearing children lets init be called again and replace the previous layout. Any
        // Throwable is printed and inflation goes on.
        try {
            removeAllViews();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // With attachToRoot true, inflate returns this view itself, so the findViewById calls
        // below search the freshly added children.
        View shareView = LayoutInflater.from(context).inflate(layoutResource, this, true);
        if (shareView != null) {
            View tips = shareView.findViewById(R.id.close_tip);
            if (tips != null) {
                tips.setOnClickListener(this);
            }
            View top_close = shareView.findViewById(R.id.share_top_close);
            if (top_close != null) {
                top_close.setOnClickListener(this);
            }
            mPlatformsGrid = (GridView) shareView.findViewById(R.id.share_grid_items);
        }
        // The snapshot and poster layouts share the preview view ids. This flag also selects white
        // grid text in initSNSPlatforms.
        boolean rspGrid = R.layout.widget_shareview_for_snapshoot == layoutResource || R.layout.share_user_poster == layoutResource;
        if (rspGrid) {
            mSnapshootTextLayout = (ViewGroup)shareView.findViewById(R.id.share_for_snapshoot_text_layout);
            mSnapshootPicLayout = (ViewGroup)shareView.findViewById(R.id.share_for_snapshoot_pic_layout);
            mSnapshootHeader = (ImageView)shareView.findViewById(R.id.share_for_snapshoot_header);
            mSnapshootTextView1 = (TextView)shareView.findViewById(R.id.share_for_snapshoot_text1);
            mSnapshootTextView2 = (TextView)shareView.findViewById(R.id.share_for_snapshoot_text2);
            mSnapshootTextView3 = (TextView)shareView.findViewById(R.id.share_for_snapshoot_text3);
            mSnapshootTextView4 = (TextView)shareView.findViewById(R.id.share_for_snapshoot_text4);
            mSnapshootQRCodeLogoView = (QRCodeLogoView)shareView.findViewById(R.id.share_for_snapshoot_qrcode);
            mSnapshootImageView = (ImageView)shareView.findViewById(R.id.share_for_snapshoot_pic);
            // The snapshot platform set replaces null only here; a list passed by the caller is
            // kept.
            if (mPlatformList == null) {
                mPlatformList = ShareUtil.getPlatformsForSnapshoot();
            }
        }
        initSNSPlatforms(rspGrid);
    }

    /**
     * Overload for a video memory: it builds its own ShareContent from title, link and image,
     * replacing any earlier one. It inflates the video layout with a square cover and always uses
     * the snapshot platform set.
     */
    public void init(Context context, String title, String link, String img) {
        mContext = context;
        mShareContent = new ShareContent(mContext);
        // The title gets a fixed hashtag prefix; the long-form text from setWeiboContent embeds
        // the title again inside fixed wording.
        mShareContent.setTitle("#每天1秒钟# " + title);
        mShareContent.setImageUrl(img);
        mShareContent.setUrl(link);
        mShareContent.setContent("记录美好时光，记录最爱的你");
        mShareContent.setWeiboContent("快来看看我制作的回忆视频《" + title + "》，晨光#每天1秒钟#记录美好时光，记录最爱的你。");
        try {
            removeAllViews();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        View shareView = LayoutInflater.from(context).inflate(R.layout.widget_shareview_videos, this, true);
        if (shareView != null) {
            View tips = shareView.findViewById(R.id.close_tip);
            if (tips != null) {
                tips.setOnClickListener(this);
            }
            mPlatformsGrid = (GridView) shareView.findViewById(R.id.share_grid_items);

            RoundCornerImageView imageView = (RoundCornerImageView) shareView.findViewById(R.id.share_image);

            ImageUtil.displayImage(img, imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    view.setBackgroundResource(R.color.half_transparent);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, LoadingFailType failType) {
                    view.setBackgroundResource(R.color.half_transparent);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    // Only a usable bitmap clears the half-transparent placeholder background;
                    // start and failure both keep the placeholder.
                    if (bitmap != null && view != null && bitmap.getWidth() > 0) {
                        view.setBackgroundResource(0);
                        ((RoundCornerImageView) view).setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }

                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                }
            });
            // The cover is square, with each side equal to screen width minus 50 dp on both sides.
            // Example: 1080 px at density 3 gives 1080 − 2 × 150 = 780 px.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            if (params != null) {
                params.width = params.height = mContext.getResources().getDisplayMetrics().widthPixels - ScreenUtil.dip2px(mContext, 50) * 2;
            }

            TextView ageInfo = (TextView) shareView.findViewById(R.id.additional_age_info);
            TextView nameInfo = (TextView) shareView.findViewById(R.id.additional_name_info);
            ageInfo.setText(title);
            nameInfo.setText("by " + UserInforUtil.getNickName());
        }
        // This overload takes no list, so any list set earlier is replaced.
        mPlatformList = ShareUtil.getPlatformsForSnapshoot();
        initSNSPlatforms(true);
    }

    /**
     * Fills the grid and installs the tap handler. The flag only changes the item text style
     * (white for snapshot layouts, c4 otherwise).
     */
    private void initSNSPlatforms(boolean forSnapshoot) {
        if (mPlatformList == null) {
            mPlatformList = ShareUtil.getPlatforms();
        }
        // Only the last element is checked. The count check keeps get(size - 1) away from an empty
        // list.
        if (Util.getCount(mPlatformList) > 0 && mPlatformList.get(mPlatformList.size() - 1).equals(SharePlatform.ACCUSATION)) {
            mPlatformList.remove(mPlatformList.size() - 1);
        }
        mPlatformsGrid.setAdapter(new ShareAdapter(mContext, mPlatformList, forSnapshoot ? R.style.text_color_white : R.style.text_color_c4));
        mPlatformsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                StatisticsUtil.onItemClick(parent, view, position, id);
                // A second tap within the double-click window is dropped before any statistics or
                // sharing.
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }
                // The platform is read from the adapter, so it matches what was drawn even if
                // mPlatformList was changed in place.
                final SharePlatform platform = ((ShareAdapter) parent.getAdapter()).getItem(position);

                // The GIO event fires only when no event name is set but a label is, using the
                // label as the event key.
                if (TextUtils.isEmpty(mStatisticsEvent) && !TextUtils.isEmpty(mStatisticsLabel)) {
                    StatisticsUtil.onGioEvent(mStatisticsLabel, "From", ShareUtil.getShareChannel(platform.name()));
                }

                // On API 23+ with a BaseActivity host, the tap first asks for external storage
                // read and write. clickPlatformItem runs only on grant; denial does nothing. Other
                // hosts and older APIs share at once.
                if (Util.getSDKINT() >= Build.VERSION_CODES.M && mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).requestPermissions(mContext.getString(R.string.shareview_permission_hint), new PermissionUtil.PermissionListener() {
                        @NonNull
                        @Override
                        public String[] getRequestPermissions() {
                            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        }

                        @Override
                        public void granted() {
                            clickPlatformItem(platform);
                        }

                        @Override
                        public void denied(List<String> perms) {
                        }
                    });
                } else {
                    clickPlatformItem(platform);
                }
            }
        });
    }

    /**
     * Both close controls first recycle the content bitmap, then call close. The overlay does not
     * hide itself here.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        if (v.getId() == R.id.close_tip || v.getId() == R.id.share_top_close) {
            releaseShareContent();
            if (mListener != null) {
                mListener.close();
            }
        }
    }

    /**
     * Hides the overlay only if a share was dispatched and neither onSuccess nor onFail has
     * cleared the flag yet. The flag is reset so the next call does nothing.
     */
    public void checkShareCancel() {
        if (mIsEntryItem) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
            mIsEntryItem = false;
        }
    }

    /**
     * If mSkipModel parses and its processBeforeShare returns non-null content, that content is
     * used as is. Otherwise ShareUtil.processBeforeShare gets the final say. Malformed JSON counts
     * as having no skip model.
     */
    private ShareContent getProcessedShareContent(Context context, SharePlatform platform, ShareContent shareContent) {
        LogUtil.i(TAG, "getProcessedShareContent mSkipModel[" + mSkipModel + "] platform[" + platform + "] shareContent[" + shareContent + "]");
        if (mSkipModel != null) {
            SkipModelToUrl143 skipModelToUrl;
            try {
                // A new Gson parse on every call, so changes made through setSkipModel take effect
                // on the next share.
                skipModelToUrl = new Gson().fromJson(mSkipModel.getToUrl(), SkipModelToUrl143.class);
            } catch (JsonSyntaxException e) {
                skipModelToUrl = null;
            }
            if (skipModelToUrl != null) {
                shareContent = skipModelToUrl.processBeforeShare(mContext, platform, shareContent);
                if (shareContent != null) {
                    return shareContent;
                }
            }
        }
        return ShareUtil.processBeforeShare(context, platform, shareContent);
    }

    /**
     * Checks run in a fixed order, and each returns early: uninstall toast, custom listener,
     * save-photo, delete. After that the share is marked in progress, dispatched by type, and
     * statistics are recorded.
     */
    public void clickPlatformItem(SharePlatform platform) {
        // Returns when ShareUtil reports the target app is missing. It runs before the custom
        // listener, so that listener never sees such platforms.
        if (ShareUtil.isShowUninstallToast((Activity) mContext, platform)) {
            return;
        }

        if (mCustomItemClickListener != null) {
            mCustomItemClickListener.onPlatformClick(platform);
            return;
        }

        // 保存图片按钮的逻辑特殊处理下
        if (platform == SharePlatform.SAVE_PHOTO
                && mShareSnapshootInfo != null
                && !ImageUtil.isSimpleServerUrl(mShareSnapshootInfo.getShareImage())) {
            // SAVE_PHOTO with snapshot info whose share image fails ImageUtil.isSimpleServerUrl
            // writes the file straight away and skips both the listener and statistics.
            FileUtil.saveImageFile(mContext, mShareSnapshootInfo.getShareImage());
            return;
        }
        // DELETE shows a confirm dialog. Confirming reports DELETE with ShareError.NONE;
        // cancelling reports nothing. mIsEntryItem is left unchanged.
        if(platform == SharePlatform.DELETE) {
            DialogUtil.simpleMsgCancelConfirmDialog((Activity) mContext, "确定要删除这篇笔记吗？", new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    DialogUtil.cancelDialog(v);
                    if (mListener != null) {
                        mListener.onShareResult(platform, ShareError.NONE);
                    }
                }
            });
            return;
        }

        // Set before dispatch, so checkShareCancel can hide the overlay when the share flow
        // returns without a callback.
        mIsEntryItem = true;
        ShareUtil.ShareListener shareListener = new ShareUtil.ShareListener() {
            @Override
            public void onSuccess(SharePlatform platform) {
                mIsEntryItem = false;
                // The success broadcast carries the platform string, the content type's ordinal
                // and the accusation id as a string.
                if (platform != null && mShareContent != null) {
                    BaseBroadcastUtil.sendBroadcastShareSuccess(mContext, platform.toString(), mShareContent.getContentType().ordinal(), String.valueOf(mShareContent.getAccusationId()));
                }
                // Lecture statistics: a guest counter, plus separate counters for the WEIXIN and
                // WEIXIN_CIRCLE targets.
                if ("lecture".equals(mStatisticsEvent)) {
                    if (UserInforUtil.isGuest()) {
                        StatisticsUtil.onEvent(mContext, mStatisticsEvent, "游客分享讲座成功数");
                    }
                    if (platform != null) {
                        if (platform.equals(SharePlatform.WEIXIN)) {
                            StatisticsUtil.onEvent(mContext, mStatisticsEvent, "讲座分享微信好友成功数");
                        } else if (platform.equals(SharePlatform.WEIXIN_CIRCLE)) {
                            StatisticsUtil.onEvent(mContext, mStatisticsEvent, "讲座分享朋友圈成功数");
                        }
                    }
                }

                // Share-count requests go out only for Coup and NOTE content and only with a
                // network; post(null) attaches no callback, so their outcome is ignored.
                if (mShareContent != null && Util.hasNetwork(mContext)) {
                    if (mShareContent.getContentType() == ShareContent.ContentType.Coup) {
                        AddShareNumberReq req = new AddShareNumberReq(String.valueOf(mShareContent.getAccusationId()));
                        req.post(null);
                    } else if (mShareContent.getContentType() == ShareContent.ContentType.NOTE) {
                        AddNoteShareNumberReq req = new AddNoteShareNumberReq(mShareContent.getAccusationId());
                        req.post(null);
                    }
                }
                // The skip model's result handling runs before the listener is told about the
                // success.
                processSkipModel(platform);
                if (mListener != null) {
                    mListener.onShareResult(platform, ShareError.NONE);
                }
                //处理知识页分享的统计
                if (platform != null && mShareContent != null && "BROWSER".equals(platform.name())) {
                    // Only for the BROWSER platform. Knowledge content reports a fixed category
                    // label; other types report their fromType in that position.
                    if (mShareContent.getContentType() != null && mShareContent.getContentType() == ShareContent.ContentType.Knowledge) {
                        StatisticsUtil.onGioEventKnowledgeShare(mShareContent.getTitle(), mShareContent.getFromType(), mShareContent.getContentId(), ShareUtil.getShareChannel(platform.name()), "知识", mShareContent.getUrl());
                    } else {
                        StatisticsUtil.onGioEventKnowledgeShare(mShareContent.getTitle(), mShareContent.getFromType(), mShareContent.getContentId(), ShareUtil.getShareChannel(platform.name()), mShareContent.getFromType(), mShareContent.getUrl());
                    }
                }

            }

            @Override
            public void onFail(ShareError errorCode, SharePlatform platform) {
                mIsEntryItem = false;
                if (mListener != null) {
                    mListener.onShareResult(platform, errorCode);
                }
            }

            @Override
            public void onStart(SharePlatform platform) {
            }

            @Override
            public String getShareFrom() {
                // Gives ShareUtil the snapshot's source tag, or null when no snapshot info is set.
                return mShareSnapshootInfo == null ? null : mShareSnapshootInfo.getShareFrom();
            }
        };
        // Snapshot info sends every platform down the snapshot path. Without it, the two WEIXIN
        // snapshot platforms still go there, where only a SnapshotCoupInfo bean is handled.
        if (mShareSnapshootInfo != null) {
            shareSnapshoot(platform, shareListener);
        } else if (SharePlatform.WEIXIN_SNAPSHOOT == platform || SharePlatform.WEIXIN_CIRCLE_SNAPSHOOT == platform) {
            shareSnapshoot(platform, shareListener);
        } else if (SharePlatform.COPY_LINK == platform) {
            // Link copying uses the processed content's URL. The toast, skip-model step and
            // success callback happen even when the processed content is null.
            ShareContent shareContent = getProcessedShareContent(mContext, platform, mShareContent);
            if (shareContent != null) {
                Util.copyToClipBoard(mContext, shareContent.getUrl());
            }
            ToastUtil.show(mContext,R.string.link_copied);
            processSkipModel(platform);
            if (mListener != null) {
                mListener.onShareResult(platform, ShareError.NONE);
            }
        } else {
            // Every other platform goes to ShareUtil.postShare, with the content rewritten for
            // that platform and the listener above.
            ShareUtil.postShare((Activity) mContext, platform, getProcessedShareContent(mContext, platform, mShareContent), shareListener);
        }

        // The statistics below run as soon as the dispatch returns, before any asynchronous share
        // result, for every path that got this far.
        if ("home_splashH5_share".equals(mStatisticsEvent)) {
            StatisticsUtil.onGioEvent(mStatisticsEvent, "platformShare_var", mContext.getString(ShareUtil.getPlatformName(platform)));
        }

        // dr_sound records only for CHARGE_AUDIO content; any other event name goes through
        // setShareStaticsInfo.
        if ("dr_sound".equals(mStatisticsEvent)) {
            if (mShareContent.getContentType() == ShareContent.ContentType.CHARGE_AUDIO) {
                StatisticsUtil.onEvent(mContext, "dr_vip_sound", "付费语音" + EventContants.R0(mContext.getString(ShareUtil.getPlatformName(platform))));
            }
        } else {
            setShareStaticsInfo(mContext.getString(ShareUtil.getPlatformName(platform)));
        }
    }

    /**
     * There are three paths: an Image snapshot (with or without a QR overlay), a Text snapshot
     * rendered from the avatar, or a SnapshotCoupInfo bean taken from the share content. Anything
     * else does nothing.
     */
    private void shareSnapshoot(final SharePlatform platform, final ShareUtil.ShareListener listener) {
        if (mShareSnapshootInfo != null) {
            if (ShareSnapshootType.Image == mShareSnapshootInfo.getType()) {
                // The loading dialog is dismissed in the QR branch's failure, completion and
                // cancel callbacks.
                DialogUtil.showLoadingDialog(mContext);

                ImageUtil.removeCache(ImageUtil.getWrapUrl(mShareSnapshootInfo.getShareImage()));

                // With a QR code, a detached layout is inflated, the image is loaded uncached into
                // it, resized, and then rendered to a bitmap by ShareUtil.getAndShareSnapshoot.
                if (mShareSnapshootInfo.isAddQRCode()) {
                    final ViewGroup snapshootView = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.share_snapshoot_image, null);
                    final ImageView imageView = (ImageView)snapshootView.findViewById(R.id.share_snapshoot_image_image);
                    QRCodeLogoView qrCodeView = (QRCodeLogoView)snapshootView.findViewById(R.id.share_snapshoot_image_qrcode);
                    ShareUtil.setQRCodeLogoView(qrCodeView, mShareSnapshootInfo);
                    ImageUtil.loadImageWithOutCache(ImageUtil.getWrapUrl(mShareSnapshootInfo.getShareImage()), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, LoadingFailType failType) {
                            ToastUtil.show(mContext, "下载分享图片失败，请稍后再试！");
                            DialogUtil.dismissLoadingDialog(mContext);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (loadedImage == null || loadedImage.getWidth() <= 0 || loadedImage.getHeight() <= 0) {
                                ToastUtil.show(mContext, "下载分享图片失败，请稍后再试！");
                            } else {
                                // A zero snapshot width falls back to screen width, and the height
                                // keeps the aspect ratio. Example: width 750 with a 1000×2000
                                // bitmap gives 2000 × 750 / 1000 = 1500.
                                int imageWidth = mShareSnapshootInfo.getShareImageWidth();
                                if (imageWidth == 0) {
                                    imageWidth = ScreenUtil.getScreenWidth(mContext);
                                }
                                imageView.setImageBitmap(loadedImage);
                                UIUtil.setLinearLayoutParams(imageView, imageWidth, loadedImage.getHeight() * imageWidth / loadedImage.getWidth(), 0, 0, 0, 0);
                                // The raw getShareImageWidth() is passed here, not the
                                // screen-width fallback computed above.
                                ShareUtil.getAndShareSnapshoot(mContext, platform, listener, snapshootView, mShareSnapshootInfo.getShareImageWidth());
                            }
                            DialogUtil.dismissLoadingDialog(mContext);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            DialogUtil.dismissLoadingDialog(mContext);
                        }

                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        }
                    });
                } else {
                    // Without a QR code, the share image reference is handed to
                    // ShareUtil.shareImage unchanged.
                    ShareUtil.shareImage(mContext, platform, listener, mShareSnapshootInfo.getShareImage());
                }
            } else if (ShareSnapshootType.Text == mShareSnapshootInfo.getType()) {
                // Every outcome of the avatar load goes on to build the card. Failure or
                // cancellation passes null, which snapshootGetHeader replaces with the default
                // head.
                ImageUtil.loadImage(UserInforUtil.getUserIcon(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, LoadingFailType failType) {
                        snapshootGetHeader(platform, listener, null);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        snapshootGetHeader(platform, listener, loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        snapshootGetHeader(platform, listener, null);
                    }

                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    }
                });
            }
        } else if (mShareContent != null && mShareContent.getSnapshootBean() != null && mShareContent.getSnapshootBean() instanceof SnapshotCoupInfo) {
            ShareUtil.shareSnapshoot(mContext, (SnapshotCoupInfo)mShareContent.getSnapshootBean(), platform, listener);
        }
    }

    /**
     * Builds a detached copy of the quote card (avatar, nickname, quote, attribution, date, QR
     * code) and hands it to ShareUtil.getAndShareSnapshoot for rendering and sharing.
     */
    private void snapshootGetHeader(final SharePlatform platform, final ShareUtil.ShareListener listener, final Bitmap headerBitmap) {
        final ViewGroup snapshootView = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.share_snapshoot_text, null);
        ImageView headerView = (ImageView)snapshootView.findViewById(R.id.share_snapshoot_text_header);
        TextView textView1 = (TextView)snapshootView.findViewById(R.id.share_snapshoot_text_text1);
        TextView textView2 = (TextView)snapshootView.findViewById(R.id.share_snapshoot_text_text2);
        TextView textView3 = (TextView)snapshootView.findViewById(R.id.share_snapshoot_text_text3);
        TextView textView4 = (TextView)snapshootView.findViewById(R.id.share_snapshoot_text_text4);
        QRCodeLogoView qrCodeView = (QRCodeLogoView)snapshootView.findViewById(R.id.share_snapshoot_text_qrcode);

        if (headerBitmap != null) {
            headerView.setImageBitmap(headerBitmap);
        } else {
            // Setting the fallback drawable is wrapped so a resource failure is printed and the
            // card is still shared without an avatar.
            try
            {
                headerView.setImageResource(R.drawable.default_head);
            }catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        textView1.setText(UserInforUtil.getNickName());
        textView2.setText(mShareSnapshootInfo.getShowContent());
        textView3.setText(Util.getHtml("摘抄自<font color=#55CEAC>晨光APP</font>"));
        // Reuses the date set by the preview; it is formatted here only if setShareSnapshootInfo
        // never ran the Text branch.
        if (TextUtils.isEmpty(mSnapshootTime)) {
            mSnapshootTime = DateTimeUtil.format("yyyy年MM月dd日", DateTimeUtil.getCurrentTimestamp());
        }
        textView4.setText(mSnapshootTime);
        ShareUtil.setQRCodeLogoView(qrCodeView, mShareSnapshootInfo);

        ShareUtil.getAndShareSnapshoot(mContext, platform, listener, snapshootView);
    }

    /**
     * The event value is the label prefix (a null label counts as empty) followed by
     * EventContants.R0 of the platform title. With no event name, nothing is recorded.
     */
    private void setShareStaticsInfo(String platformTitle) {
        if (!TextUtils.isEmpty(mStatisticsEvent)) {
            StatisticsUtil.onEvent(mContext, mStatisticsEvent, (mStatisticsLabel == null ? "" : mStatisticsLabel) + EventContants.R0(platformTitle));
        }
    }

    /**
     * Recycles the content's bitmap through Util.recycle. mShareContent still holds the reference
     * afterwards, so it must not be drawn again.
     */
    public void releaseShareContent() {
        if (mShareContent != null && mShareContent.getBitmap() != null) {
            Util.recycle(mShareContent.getBitmap());
        }
    }

    public void setSkipModel(SkipModel skipModel) {
        LogUtil.i(TAG, "setSkipModel skipModel[" + skipModel + "]");
        mSkipModel = skipModel;
    }

    /**
     * Runs after a successful share or a link copy. Its parsing matches getProcessedShareContent,
     * and malformed JSON is skipped.
     */
    private void processSkipModel(SharePlatform platform) {
        LogUtil.i(TAG, "processSkipModel mSkipModel[" + mSkipModel + "] platform[" + platform + "]");
        if (mSkipModel != null) {
            SkipModelToUrl143 skipModelToUrl;
            try {
                skipModelToUrl = new Gson().fromJson(mSkipModel.getToUrl(), SkipModelToUrl143.class);
            } catch (JsonSyntaxException e) {
                skipModelToUrl = null;
            }
            if (skipModelToUrl != null) {
                skipModelToUrl.processResult(mContext, platform);
            }
        }
    }

    /**
     * Both values are read when a share happens, not stored in the adapter, so they can be changed
     * after init.
     */
    public void setStatisticsEvent(String statisticsEvent, String statisticsLablePrex) {
        mStatisticsEvent = statisticsEvent;
        mStatisticsLabel = statisticsLablePrex;
    }

    /**
     * Convenience setter that calls the three setters in order. setShareSnapshootInfo fills
     * preview views, so the Text type needs init with a snapshot layout to have run first.
     */
    public void initShareContent(ShareContent shareContent, ShareSnapshootInfo snapshootInfo, String statisticsEvent,
                                 String statisticsLablePrex) {
        setShareContent(shareContent);
        setShareSnapshootInfo(snapshootInfo);
        setStatisticsEvent(statisticsEvent, statisticsLablePrex);
    }
}
