/*
 * Builds a shareable sign-in card and renders it to a bitmap. The base class inflates the layout
 * returned by getRootViewIds and passes it to initChildView, which caches the child views.
 * initData fills in the avatar, nickname, sign-day count and today's day and month, and turns
 * every text white. It then loads a background image asynchronously, sizes the image, the share
 * layout and this view from it, and tells the caller's listener. getShareDaySignView draws the
 * background image view and the content layout into an RGB_565 bitmap the size of this view, so it
 * is only useful after that load has finished and layout has run.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营系统分享view
 */
public class DyShareView extends BaseLazyLinearlayout {
    //顶部布局
    private RelativeLayout mContentLayout;
    //    分享布局
    private RelativeLayout mShareLayout;
    //图片
    private ImageView mImageView;
    //头像
    private CircleImageView mHeaderImagView;
    //昵称
    private TextView mNameView;
    //中间内容
    private TextView mStartTextView;
    //天数
    private TextView mDayNumberView;
    //天
    private TextView mEndTextView;
    //日
    private TextView mDayView;
    //日期
    private TextView mDateView;
    //文字集合
    private List<TextView> mTextViewList;
    //打卡背景图片
    private ImageView mShareDaySignIv;

    public DyShareView(Context context) {
        super(context);
    }

    public DyShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_share_view;
    }

    /**
     * Returns null if Bitmap.createBitmap throws, for example when the view has not been laid out
     * and its width or height is 0, or when memory runs out; catching Throwable also covers
     * OutOfMemoryError.
     */
    public Bitmap getShareDaySignView() {
        Bitmap mShareDaySignBitmap = null;
        try {
            mShareDaySignBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(mShareDaySignBitmap);
            // The background is drawn first so that the content layout drawn next sits on top of
            // it in the bitmap.
            mShareDaySignIv.draw(canvas);
            mContentLayout.draw(canvas);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mShareDaySignBitmap;
    }

    @Override
    public void initChildView(View rootView) {
        // A new list is made on each init, so views from an earlier inflation are never recolored;
        // it exists so initData can set the text color in one loop.
        mTextViewList = new ArrayList<TextView>();
//        顶部布局
        mContentLayout = (RelativeLayout) rootView.findViewById(R.id.content_layout);
        mShareLayout = (RelativeLayout) rootView.findViewById(R.id.share_layout);
        //        图片
        mImageView = (ImageView) rootView.findViewById(R.id.image_view);
//        头像
        mHeaderImagView = (CircleImageView) rootView.findViewById(R.id.header_image_view);
//        昵称
        mNameView = (TextView) rootView.findViewById(R.id.name_view);
        mTextViewList.add(mNameView);
//        中间开始
        mStartTextView = (TextView) rootView.findViewById(R.id.start_text_view);
        mTextViewList.add(mStartTextView);
//        天数
        mDayNumberView = (TextView) rootView.findViewById(R.id.day_number_view);
        mTextViewList.add(mDayNumberView);
//        中间日
        mEndTextView = (TextView) rootView.findViewById(R.id.end_text_view);
        mTextViewList.add(mEndTextView);
        //     天
        mDayView = (TextView) rootView.findViewById(R.id.day_view);
        mTextViewList.add(mDayView);
        //        日期
        mDateView = (TextView) rootView.findViewById(R.id.date_view);
        mTextViewList.add(mDateView);

        //打卡背景图片
        mShareDaySignIv = (ImageView) rootView.findViewById(R.id.share_day_sign_bg_iv);
    }

    /**
     * Must be called after initChildView, because it uses the cached views. The listener is called
     * only by the image load, and only if imgUrl is non-empty; it always gets null arguments.
     */
    public void initData(int signDays, String imgUrl, ImageUtil.ImageLoadingListener loadListener) {
//        头像
        ImageUtil.displayImage(UserInforUtil.getUserIcon(), mHeaderImagView, R.drawable.default_head);
//        nick name
        mNameView.setText(UserInforUtil.getNickName());
//        天数
        mDayNumberView.setText(String.valueOf(signDays));
//        日期
        DateTimeUtil.TimeInfo timeInfoData = DateTimeUtil.getTimeInfoData();
        // When no time info is available, the day and date views keep whatever text the layout
        // gave them.
        if (timeInfoData != null) {
//            天
            mDayView.setText(String.format("%02d", timeInfoData.mDay));
//            日期
            String dateStr = timeInfoData.mYear + "." + String.format("%02d", timeInfoData.mMonth) + "月";
            mDateView.setText(dateStr);
        }
//      头像边框
        mHeaderImagView.setBorderColor(getResources().getColor(R.color.white));
//        文字颜色
        if (Util.getCount(mTextViewList) > 0) {
            for (TextView textView : mTextViewList) {
                textView.setTextColor(getResources().getColor(R.color.white));
            }
        }

        // With a null or empty URL nothing is loaded and loadListener is never notified, so the
        // view keeps its layout size.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageUtil.loadImage(imgUrl, new ImageUtil.ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failReason) {
                    // Only the fact of failure is passed on; the URI, view and reason are replaced
                    // with null.
                    if (loadListener != null) {
                        loadListener.onLoadingFailed(null, null, null);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    // A null bitmap is silently ignored, so in that case neither callback reaches
                    // loadListener.
                    if (loadedImage != null) {
                        int bgWidth = loadedImage.getWidth();
                        int bgHeight = loadedImage.getHeight();
                        //屏幕宽度
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        //减去边距
                        int viewW = screenWidth - Util.dpToPixel(mContext, 80);
                        //根据图片宽计算出视图高
                        int viewH = (int) (bgHeight * viewW * 1.0f / bgWidth);
//                        布局
                        UIUtil.setRelativeLayoutParams(mImageView, viewW, viewH);
                        UIUtil.setLinearLayoutParams(mShareLayout, viewW, viewH);
                        // The view itself is resized as well, so the bitmap made by
                        // getShareDaySignView, which uses this view's width and height, matches
                        // the image.
                        UIUtil.setLinearLayoutParams(DyShareView.this, viewW, viewH);
                        mImageView.setImageBitmap(loadedImage);
                        // The same bitmap also goes into the sign background view, which is the
                        // one drawn into the share bitmap.
                        mShareDaySignIv.setImageBitmap(loadedImage);
                        if (loadListener != null) {
                            loadListener.onLoadingComplete(null, null, null);
                        }
                    }
                }
            });
        }
    }


}
