/*
 * Shows the daily sign-in share dialog. It first offers either a question with answer buttons or,
 * on special days, the share image straight away, then animates the image in above a grid of share
 * targets. setFeedbackData must run before the first show, because onCreate, which Dialog runs on
 * that first show, reads feedbackData to choose between the two paths. Choosing an answer sends
 * ChooseAnswerRequest, whose reply feeds loadShareImage; once the image loads, animator end
 * callbacks chain animateShareSwitchOut, animateSignLayoutIn and playSuccessTipAnimation. Tapping
 * a share target renders shareView to a bitmap and either saves it or hands a temporary JPEG to
 * ShareUtil.
 */
package com.garritro.lib.ui.dys.widget;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garritro.babyhealth.biz.share.adapter.ShareAdapter;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.sign.ChooseAnswerRequest;
import com.garritro.lib.api.sign.SignRequest;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.ui.dys.adapter.DyShareAdapter;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareListenerUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 分享dialog
 */
public class DyShareDialog extends Dialog implements ShareUtil.ShareListener {

    private static final String TAG = "DyShareDialog";

    /**
     * Cast to Activity when a share target is tapped, so the dialog must be built with an Activity
     * context for sharing to go past that cast.
     */
    private Context mContext;
    private String shareSource;
    /**
     * Set just before an image is handed to a share platform; while true, the next dismiss call
     * only clears it and leaves the dialog showing.
     */
    private boolean shareInProgress = false;

    /**
     * Read in onCreate, so it has to be set before the first show to pick the question path or the
     * special-day path; when null, neither path runs.
     */
    private SignRequest.SignFeedbackData feedbackData;

    //#region --Share view
    private RelativeLayout dialogLayout;
    private View closeButton;
    /**
     * Created anew by each loadShareImage call and rendered to a bitmap on share clicks; stays
     * null until an image has been requested, so share clicks do nothing before then.
     */
    private DyShareView shareView;
    private ScrollView scrollView;
    private GifDrawable fireGifDrawable;
    private ImageView fireView;

    private LinearLayout shareContentLayout;
    private TextView successTipView;

    private CompleteGridView shareGrid;
    //#endregion

    //#region --Share switch view
    private RelativeLayout shareSwitchLayout;
    private TextView signSwitchTitle;
    private TextView signSwitchDes;
    //#endregion

    //#region ---Sign quset view
    private LinearLayout signQuestContentLayout;
    private TextView signQuestTitle;
    /**
     * Answer labels from feedbackData; each becomes one button in signQuestContentLayout, in list
     * order.
     */
    private List<String> buttonTexts;
    //#endregion

    private LinearLayout shareImgLayout;
    /**
     * These three views start fully transparent and are faded in only after a correct answer; on a
     * wrong answer signStar1 is reused for the error icon.
     */
    private ImageView signStar1;
    private ImageView signStar2;
    private ImageView signStar3;

    /**
     * Tapping outside the dialog does not close it; only the close button, a failed image load or
     * code calling dismiss does.
     */
    public DyShareDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
        setCanceledOnTouchOutside(false);
    }

    /**
     * Must be called before show() for the data to affect the layout, since onCreate reads both
     * values once.
     */
    public void setFeedbackData(String shareSource, SignRequest.SignFeedbackData feedbackData) {
        this.shareSource = shareSource;
        this.feedbackData = feedbackData;
    }

    /**
     * Any exception from the dismissal is caught and printed, so a dismiss on a window that is
     * already gone does not crash the caller.
     */
    @Override
    public void dismiss() {
        try {
            // One dismiss is swallowed per started share: the flag is reset here, so a second call
            // does close the dialog.
            if (shareInProgress) {
                shareInProgress = false;
                return;
            }
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dy_share_dialog);

        // 分享内容view
        scrollView = (ScrollView) findViewById(R.id.dialog_scrollview);
        dialogLayout = (RelativeLayout) findViewById(R.id.dialog_layout);

        shareSwitchLayout = (RelativeLayout) findViewById(R.id.share_switch_layout);
        shareSwitchLayout.setOnClickListener(null);

        signSwitchTitle = (TextView) findViewById(R.id.sign_switch_title);
        signSwitchDes = (TextView) findViewById(R.id.sign_switch_des);
        // Characters 12 to 14 (end exclusive) are the two characters after the space, so only that
        // word is colored; the plain text is the fallback when no span is built.
        SpannableString sub = buildHighlightText(false, "答对下面的问题，园豆可 翻倍 哦", 12, 14);
        signSwitchDes.setText(sub != null ? sub : "答对下面的问题，园豆可 翻倍 哦");
        fireView = (ImageView)findViewById(R.id.sign_dou_animator_fire_view);

        // 晒签问题
        signQuestContentLayout = (LinearLayout) findViewById(R.id.sign_quest_content_layout);
        signQuestTitle = (TextView) findViewById(R.id.sign_quest_title);

        // 动图
        try {
            // If the GIF cannot be read, the exception is printed and fireGifDrawable stays null,
            // which makes showFireGif do nothing.
            fireGifDrawable = new GifDrawable(mContext.getResources(), R.drawable.sign_dou_right_bg);
            // The listener fires on each completed loop, so the fire view is hidden after the
            // first pass and stays hidden.
            fireGifDrawable.addAnimationListener(loopNumber -> hideFireView(loopNumber));
        } catch (IOException e) {
            e.printStackTrace();
        }

        shareImgLayout = (LinearLayout) findViewById(R.id.share_img_layout);
        // Starts invisible; animateSignLayoutIn fades it to full opacity after the switch layout
        // has faded out.
        shareImgLayout.setAlpha(0f);

        signStar1 = (ImageView) findViewById(R.id.sign_star_1);
        signStar1.setAlpha(0f);
        signStar2 = (ImageView) findViewById(R.id.sign_star_2);
        signStar2.setAlpha(0f);
        signStar3 = (ImageView) findViewById(R.id.sign_star_3);
        signStar3.setAlpha(0f);

        // 关闭按钮view
        closeButton = (View) findViewById(R.id.round_corner_with_image_close);

        successTipView = (TextView) findViewById(R.id.sign_success_tip_view);
        // Kept INVISIBLE rather than GONE so it still holds its space; each visibility change is
        // also reported to VdsAgent.
        successTipView.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(successTipView, View.INVISIBLE);

        shareContentLayout = (LinearLayout) findViewById(R.id.share_content_view);
        shareGrid = (CompleteGridView) findViewById(R.id.share_grid_items);

        // Posted so the visible height is read after the first layout pass, when the scroll view
        // has real dimensions.
        scrollView.post(()->adjustScrollMinHeight());

        // Without feedback data, no question, title or image is set up, and only the share grid
        // and close button are wired.
        if (null != feedbackData) {
            String feedColdBeans =  "" + feedbackData.getYuandou();
            // A special day skips the question: the switch layout is hidden and the share image is
            // requested right away, with the bean count as the tip and stars enabled.
            if (feedbackData.isSpecialDay()) {
                shareSwitchLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(shareSwitchLayout, View.GONE);
                loadShareImage(feedbackData.getFeedbackImg(), feedColdBeans, true);
            } else {
                // 晒签问题
                if (Util.isNotEmpty(feedbackData.getFeedbackTitle())) {
                    signQuestTitle.setText(feedbackData.getFeedbackTitle());
                }
                // Buttons are added after the layout's existing children, in list order; the loop
                // runs only when the count is above zero.
                buttonTexts = feedbackData.getButtonTexts();
                int buttonTextSize = Util.getCount(buttonTexts);
                if (buttonTextSize > 0) {
                    for (int i = 0; i < buttonTexts.size(); i++) {
                        // Only index 1 is passed as last and gets no bottom margin; for three
                        // answers, indexes 0 and 2 keep a 16 dp bottom margin.
                        signQuestContentLayout.addView(createAnswerButton(i == 1, buttonTexts.get(i)));
                    }
                }

                // 园豆数显示
                if (feedbackData.getYuandou() > 0) {
                    // A positive bean count is shown as its decimal text; otherwise the title
                    // turns INVISIBLE but keeps its space.
                    signSwitchTitle.setText(feedColdBeans);
                    signSwitchTitle.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(signSwitchTitle, View.VISIBLE);
                } else {
                    signSwitchTitle.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(signSwitchTitle, View.INVISIBLE);
                }
            }
        }

        // The grid lists the three targets from getSharePlatforms, in that order.
        shareGrid.setAdapter(new DyShareAdapter(mContext, shareGrid, getSharePlatforms(), R.style.text_color_white));

        // Both listeners go through methods that first call VdsAgent with the click arguments
        // before doing their own work.
        shareGrid.setOnItemClickListener((parent, view, position, id) -> onShareItemClick(parent, view, position, id));
        closeButton.setOnClickListener(view -> onCloseClick(view));
    }

    /**
     * 创建答案按钮
     */
    private TextView createAnswerButton(boolean isLast, String text) {
        // Built in code so the number of buttons follows the answer list; the background depends
        // on UserInforUtil.isPregnant.
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(mContext.getResources().getColor(R.color.white));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        button.setBackgroundResource(UserInforUtil.isPregnant() ? R.drawable.shape_corner20_with_fd989e_bg : R.drawable.shape_corner20_with_c8_bg);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            Util.dpToPixel(mContext, 40));
        // A 16 dp gap goes below every button except the one flagged last.
        layoutParams.setMargins(0, 0, 0, isLast ? 0 : Util.dpToPixel(mContext, 16));
        button.setLayoutParams(layoutParams);

        button.setOnClickListener(view-> onQuestionClick(text, view));

        return button;
    }

    /**
     * 调整滚动视图最小高度
     */
    private void adjustScrollMinHeight() {
        // Makes dialogLayout at least as tall as the visible area of the scroll view, so short
        // content still fills it.
        int height = UIUtil.getVisibleHeight(scrollView);
        LogUtil.i(TAG, "mScrollView post height[" + height + "]");
        dialogLayout.setMinimumHeight(height);
    }

    @Override
    public void onFail(ShareUtil.ShareError shareError, SharePlatform sharePlatform) {
        ToastUtil.show("");
    }

    @Override
    public String getShareFrom() {
        return ShareListenerUtil.getShareUrl(this);
    }

    @Override
    public void onStart(SharePlatform sharePlatform) {
    }

    @Override
    public void onSuccess(SharePlatform sharePlatform) {
        ToastUtil.show("");
    }

    @Override
    public void show() {
        // Any exception while showing is caught and printed, so a failed show does not reach the
        // caller.
        try {
            super.show();
            VdsAgent.showDialog(this);
            Window window = getWindow();
            if (null != window) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // After super.show the window is stretched to full width and height and its decor
                // padding set to zero, so the layout reaches the screen edges.
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(layoutParams);
            }

            // onCreate has run by this point, because Dialog calls it during the first super.show.
            if (null != shareContentLayout) {
                shareContentLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(shareContentLayout, View.VISIBLE);
                // The fire GIF is put into its view one second after the dialog appears, not at
                // once.
                shareContentLayout.postDelayed(()->showFireGif(), 1000);
            }

            if (null != feedbackData) {
                StatisticsUtil.onGioEvent("daily_QA_show", "Content", feedbackData.getFeedbackTitle());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //#region --Button click event
    private void onQuestionClick(String text, View view) {
        VdsAgent.lambdaOnClick(view);

        // Repeated fast taps on an answer are ignored, so only one ChooseAnswerRequest goes out
        // per tap burst.
        if (ButtonClickUtil.isFastDoubleClick(view))
            return;

        if (null != feedbackData) {
            StatisticsUtil.onGioEvent("daily_QA_click", "Content", feedbackData.getFeedbackTitle(), "resource", text);
        }

        submitAnswer(text);
    }

    private void onCloseClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (null != feedbackData) {
            StatisticsUtil.onGioEvent("daily_QA_click",  "Content", feedbackData.getFeedbackTitle(), "resource", "");
        }

        // If a share has just started, this first dismiss only clears shareInProgress and the
        // dialog stays open.
        dismiss();
    }

    private void onShareItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.lambdaOnItemClick(parent, view, position, id);
        try {
            // Fast double taps on a share target are ignored.
            if (ButtonClickUtil.isFastDoubleClick(view)) {
                return;
            }
            // The platform is read from the grid's own adapter at the tapped position, so it
            // follows the order of getSharePlatforms.
            SharePlatform sharePlatform = ((ShareAdapter) parent.getAdapter()).getItem(position);
            // When this returns true, the click ends here with nothing saved or shared.
            if (ShareUtil.isShowUninstallToast((Activity) mContext, sharePlatform)) {
                return;
            }
            // The bitmap comes from the current shareView; with no shareView or no bitmap, the
            // click does nothing.
            Bitmap bitmap = null;
            if (null != shareView) {
               bitmap = shareView.getShareDaySignView();
            }
            if(null != bitmap) {
                String shareFrom = "";
                String path;
                if (sharePlatform == SharePlatform.SAVE_PHOTO) {
                    StatisticsUtil.onEvent(mContext, "daily_sign", "");
                    // Saving needs WRITE_EXTERNAL_STORAGE; without it, only a toast with the
                    // permission text is shown.
                    if (PermissionUtil.isPermissionGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // The current timestamp is used as the file name, so each save gets its
                        // own name.
                        FileUtil.saveImageFile(mContext, bitmap, String.valueOf(DateTimeUtil.getCurrentTimestamp()), false, false);
                    } else {
                        ToastUtil.show(mContext.getResources().getString(R.string.image_saved_permission_query));
                    }
                } else {
                    // Set before the save and share calls, so the next dismiss call is swallowed
                    // once.
                    shareInProgress = true;
                    // The snapshot is written as a JPEG under a fixed name, so each share replaces
                    // the previous temporary file; nothing is shared when no path comes back.
                    path = ImageUtil.saveImageFile(mContext, bitmap, "tempsnapshootshare", Bitmap.CompressFormat.JPEG);
                    if (!TextUtils.isEmpty(path)) {
                        if (sharePlatform == SharePlatform.WEIXIN) {
                            StatisticsUtil.onEvent(mContext, "daily_sign", "分享微信好友");
                            shareFrom = "";
                        } else if (sharePlatform == SharePlatform.WEIXIN_CIRCLE) {
                            StatisticsUtil.onEvent(mContext, "daily_sign", "");
                            shareFrom = "";
                        } else if (sharePlatform == SharePlatform.QQ) {
                            shareFrom = "";
                        } else if (sharePlatform == SharePlatform.SINA_WEIBO) {
                            shareFrom = "";
                        }
                        // The dialog is passed as the ShareListener, so onStart, onSuccess and
                        // onFail get the result.
                        ShareUtil.shareImage(mContext, sharePlatform, this, path);
                    }
                }
                if (!TextUtils.isEmpty(shareFrom)) {
                    StatisticsUtil.onGioEvent("dailyShare_click", "From", shareFrom);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * loopNumber is not used; the view is hidden on any completed loop.
     */
    private void hideFireView(int loopNumber) {
        fireView.setVisibility(View.INVISIBLE);
    }
    //#endregion

    //#region --Animation
    private void playSuccessTipAnimation(boolean isVisible) {
        // Only correct answers and special days get the pulse and the stars; wrong answers make
        // their tip visible in loadShareImage.
        if (!isVisible || successTipView == null) {
            return;
        }

        successTipView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(successTipView, View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();
        // Each axis goes from 1.0 up to 1.2 and back to 1.0, so the tip pulses once and ends at
        // normal size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(successTipView, "scaleX", 1.0f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(successTipView, "scaleY", 1.0f, 1.2f, 1.0f);
        animatorSet.play(scaleX).with(scaleY);
        // Applies to both scale animators: the pulse lasts one second, and the stars start only
        // when it ends.
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (signStar1 == null || signStar2 == null || signStar3 == null) {
                    return;
                }
                AnimatorSet animatorSet2 = new AnimatorSet();
                ObjectAnimator textFadeIn = createAlphaAnimator(signStar1, 0, 0f, 1f, null);
                ObjectAnimator textFadeIn2 = createAlphaAnimator(signStar2, 0, 0f, 1f, null);
                ObjectAnimator textFadeIn3 = createAlphaAnimator(signStar3, 0, 0f, 1f, null);
                // Both after calls refer to star 3, so stars 1 and 2 fade in together and star 3
                // starts once both have finished.
                animatorSet2.play(textFadeIn3).after(textFadeIn2).after(textFadeIn);
                // The set's duration overrides each child, so stars 1 and 2 take 1050 ms and star
                // 3 another 1050 ms, 2100 ms in all.
                animatorSet2.setDuration(1050);
                animatorSet2.start();
            }
        });
        animatorSet.start();
    }

    /**
     * A duration of zero or less leaves the animator's own default; a null listener adds nothing.
     */
    private ObjectAnimator createAlphaAnimator(View view, long duration, float fromAlpha, float toAlpha,
                                               AnimatorListenerAdapter listenerAdapter) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);
        if (duration > 0) {
            alphaAnimator.setDuration(duration);
        }
        if (listenerAdapter != null) {
            alphaAnimator.addListener(listenerAdapter);
        }
        return alphaAnimator;
    }
    //#endregion

    //#region --Data loading
    private void submitAnswer(String answerText) {
        // The chosen answer text is sent as is; only a non-null success reply changes the dialog.
        ChooseAnswerRequest answerRequest = new ChooseAnswerRequest(answerText);
        answerRequest.request(mContext, new APIBase.ResponseListener<ChooseAnswerRequest.ChooseAnswerRequestResponseData>() {
            @Override
            public void onSuccess(ChooseAnswerRequest.ChooseAnswerRequestResponseData data, String url, String cacheKey, String msg, boolean cache) {
                if(null != data) {
                    // The tip is set only for a correct answer; for example, 5 beans makes the
                    // prefix followed by "5".
                    String tips = data.isAnswerResult() ? "回答正确！恭喜你又获得" + data.getYuandou() : "";
                    // Whether the answer was right decides both the tip style and whether stars
                    // play.
                    loadShareImage(data.getFeedbackImg(), tips, data.isAnswerResult());
                }
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }

            @Override
            public void onFailure(int errorCode, String url) {

            }
        });
    }

    /**
     * 加载晒签图片
     */
    private void loadShareImage(String signFeedbackUrl, String failTip, boolean hasStar) {
        // Clears earlier content so only the new DyShareView is shown after the image loads.
        if (shareContentLayout != null) {
            shareContentLayout.removeAllViews();
        }

        shareView = new DyShareView(mContext);
        // The day count comes from feedbackData and falls back to 0 when it is null.
        int dyIndefyTimes = null == feedbackData ? 0 : feedbackData.getDays();
        shareView.initData(dyIndefyTimes, signFeedbackUrl, new ImageUtil.ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (null != shareContentLayout && null != shareView) {
                    // Removing shareView from any earlier parent first avoids the exception
                    // addView throws for a child that already has a parent.
                    if (null != shareView.getParent()) {
                        ((ViewGroup) shareView.getParent()).removeView(shareView);
                    }
                    shareContentLayout.addView(shareView);
                }

                if (null != successTipView) {
                    // With stars, every digit in the tip is colored; for "12" both characters get
                    // a span. Null from the builder falls back to the plain tip.
                    CharSequence text = hasStar ? buildHighlightText(true, failTip, 0, 0) : null;
                    successTipView.setText(text != null ? text : failTip);
                    if (!hasStar) {
                        successTipView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(successTipView, View.VISIBLE);
                    }
                }

                // 答错时显示错误图标
                if (!hasStar) {
                    // A wrong answer reuses the first star view as a 59 by 42 dp error icon at
                    // full opacity.
                    if (null != signStar1) {
                        signStar1.setAlpha(1f);
                        signStar1.setImageResource(R.drawable.dy_sign_answer_error_bg);
                        UIUtil.setRelativeLayoutParams(signStar1, Util.dpToPixel(mContext, 59), Util.dpToPixel(mContext, 42));
                    }
                    // For a wrong answer the tip also loses its compound drawables and gets 40 dp
                    // top and 10 dp bottom margins.
                    if (null != successTipView) {
                        successTipView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        UIUtil.setRelativeLayoutMargin(successTipView, 0, Util.dpToPixel(mContext, 40), 0, Util.dpToPixel(mContext, 10));
                    }
                }

                // Runs on both paths; on special days the switch layout is already GONE, but the
                // fade still runs, so the chain still reaches the image reveal.
                animateShareSwitchOut(hasStar);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {
                // On a failed load, the tip is shown as a toast and the dialog is closed, unless a
                // share has just started.
                ToastUtil.show(failTip);
                dismiss();
            }
        });
    }

    /**
     * Returns null for empty text. In digit mode start and end are ignored; otherwise one span
     * covers start to end, end exclusive.
     */
    private SpannableString buildHighlightText(boolean onlyDigit, String text, int start, int end) {
        if(Util.isNotEmpty(text)) {
            SpannableString ss = new SpannableString(text);
            int color = Color.parseColor("");
            // Each digit gets its own one-character span, so digits split by other characters are
            // each colored.
            if(onlyDigit) {
                // 数字另作颜色
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (c >= '0' && c <= '9') {
                        ForegroundColorSpan span = new ForegroundColorSpan(color);
                        ss.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return ss;
        }

        return null;
    }

    /**
     * The show flag is passed through the fade-out and the fade-in and finally decides whether the
     * tip pulse and stars play.
     */
    private void animateShareSwitchOut(boolean show) {
        if (shareSwitchLayout == null) {
            return;
        }
        // A 500 ms fade from opaque to clear; when the fade ends or is cancelled the layout
        // becomes GONE and the image layout fades in.
        createAlphaAnimator(shareSwitchLayout, 500, 1f, 0f, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                shareSwitchLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(shareSwitchLayout, View.GONE);
                animateSignLayoutIn(show);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                shareSwitchLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(shareSwitchLayout, View.GONE);
                animateSignLayoutIn(show);
            }
        }).start();
    }

    /**
     * Forces alpha 1 and VISIBLE when the fade ends or is cancelled, so the image ends up shown
     * either way before the tip animation starts.
     */
    private void animateSignLayoutIn(boolean showSignLayout) {
        if (shareImgLayout == null) {
            return;
        }
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                shareImgLayout.setAlpha(1f);
                shareImgLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(shareImgLayout, View.VISIBLE);
                // Third step of the chain: the tip pulse, then the stars, for correct answers
                // only.
                playSuccessTipAnimation(showSignLayout);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                shareImgLayout.setAlpha(1f);
                shareImgLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(shareImgLayout, View.VISIBLE);
                playSuccessTipAnimation(showSignLayout);
            }
        };
        createAlphaAnimator(shareImgLayout, 500, 0f, 1f, listener).start();
    }

    /**
     * Does nothing when the view or the GIF is missing, for example when the GIF could not be read
     * in onCreate.
     */
    private void showFireGif() {
        if(null != fireView && null != fireGifDrawable) {
            fireView.setImageDrawable(fireGifDrawable);
        }
    }
    //#endregion

    //#region --Util
    private ArrayList<SharePlatform> getSharePlatforms() {
        // The grid shows these three targets in this order: save photo, WEIXIN_CIRCLE, WEIXIN.
        ArrayList<SharePlatform> list = new ArrayList<>();
        list.add(SharePlatform.SAVE_PHOTO);
        list.add(SharePlatform.WEIXIN_CIRCLE);
        list.add(SharePlatform.WEIXIN);
        return list;
    }
    //#endregion

}
