/*
 * A half-transparent overlay that inflates the share layout and shows a grid of share platforms.
 * When a platform is tapped, it shares the content last passed to setShareContent and then logs a
 * statistics event. A successful share hides the overlay through a posted runnable. The close
 * button hides it too, and also recycles the content's bitmap. The constructor's context is cast
 * to Activity for every share, so the view must be created with an Activity.
 */
package com.garritro.babyhealth.biz.lecture.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.statistics.ShareStatisticsUtil;
import com.garritro.babyhealth.biz.share.adapter.SharePlatformAdapter;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;

import java.util.ArrayList;

public class ShareView extends RelativeLayout implements View.OnClickListener {
    
    /**
     * Read only when a tap or close happens, so setShareContent can be called at any time before
     * the user acts; until then it is null.
     */
    private ShareContent shareContent;
    /**
     * Null or empty means no statistics event is sent.
     */
    private String statisticsEventId;
    private GridView shareGrid;
    private ArrayList<SharePlatform> platforms;
    private Context context;
    
    public ShareView(Context context) {
        this(context, null);
    }
    
    public ShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public ShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        // Runs after initView, so the inflated layout already exists when the background is
        // applied to this container.
        setBackgroundColor(getResources().getColor(R.color.half_transparent));
    }
    
    /**
     * Nothing is refreshed here; both values are simply read again on the next grid tap.
     */
    public void setShareContent(ShareContent shareContent, String statisticsEventId) {
        this.shareContent = shareContent;
        this.statisticsEventId = statisticsEventId;
    }
    
    private void initView(Context context) {
        this.context = context;
        
        // 填充view
        View v = LayoutInflater.from(context).inflate(R.layout.activity_share, this, true);
        if (v != null) {
            // close按钮点击事件
            View close = v.findViewById(R.id.close_tip);
            if (close != null) {
                close.setOnClickListener(this);
            }
            // 分享平台
            shareGrid = (GridView) v.findViewById(R.id.share_grid_items);
        }
        
        // Must come after the inflate above, because it uses the shareGrid found there.
        initShareGrid();
    }
    
    /**
     * 初始化分享网格
     */
    private void initShareGrid() {
        platforms = getPlatforms();
        shareGrid.setAdapter(new SharePlatformAdapter(context, platforms));
        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that the double-click guard rejects do nothing at all. For an accepted tap,
                // statistics are recorded right after postShare returns, without waiting for any
                // of the listener callbacks.
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    // 1.获取分享平台
                    SharePlatform platform = ((SharePlatformAdapter) parent.getAdapter()).getPlatform(position);
                    
                    // 2.检测分享平台是否安装
                    if (ShareUtil.isShowUninstallToast((Activity) context, platform)) {
                        // When this check is true, the tap ends here with neither a share nor a
                        // statistics event.
                        return;
                    }
                    
                    // 3.分享
                    ShareUtil.postShare((Activity) context, platform,
                            ShareUtil.processBeforeShare(context, platform, shareContent),
                            new ShareUtil.ShareListener() {
                                
                                @Override
                                public void onStart(SharePlatform platform) {
                                }
                                
                                @Override
                                public void onFail(ShareUtil.ShareError error, SharePlatform platform) {
                                }
                                
                                @Override
                                public void onSuccess(SharePlatform platform) {
                                    // Hiding is queued on this view's message queue instead of
                                    // being done directly inside the share callback; the start and
                                    // fail callbacks leave the view as it is.
                                    post(new Runnable() {
                                        
                                        @Override
                                        public void run() {
                                            setVisibility(View.GONE);
                                        }
                                    });
                                }
                            });
                    
                    // 4.上报统计数据
                    setShareStaticsInfo(context.getString(ShareUtil.getPlatformName(platform)));
                }
            }
        });
    }
    
    /**
     * List order is the grid order: seven platforms, and each call builds a new list.
     */
    private ArrayList<SharePlatform> getPlatforms() {
        ArrayList<SharePlatform> platforms = new ArrayList<>();
        platforms.add(SharePlatform.WEIXIN_CIRCLE);
        platforms.add(SharePlatform.WEIXIN);
        platforms.add(SharePlatform.QZONE);
        platforms.add(SharePlatform.QQ);
        platforms.add(SharePlatform.SINA_WEIBO);
        platforms.add(SharePlatform.SMS);
        platforms.add(SharePlatform.BROWSER);
        return platforms;
    }
    
    private void setShareStaticsInfo(String platform) {
        // The platform label comes from the string resource for the tapped platform.
        if (!TextUtils.isEmpty(statisticsEventId)) {
            StatisticsUtil.onEvent(context, statisticsEventId,
                    ShareStatisticsUtil.buildPlatformEvent(platform));
        }
    }
    
    /**
     * 处理view点击事件
     */
    @Override
    public void onClick(View v) {
        // Only the close control is registered with this listener, so any other id is ignored.
        if (v.getId() == R.id.close_tip) {
            setVisibility(View.GONE);
            // Once recycled, the bitmap can no longer be drawn, so this ShareContent must not be
            // shared again; the isRecycled check stops a second close from recycling it twice.
            if (shareContent != null && shareContent.getBitmap() != null) {
                Bitmap bitmap = shareContent.getBitmap();
                // 回收bitmap
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }
    
}
