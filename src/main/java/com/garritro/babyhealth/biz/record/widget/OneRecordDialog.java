/*
 * Shows a bottom dialog that cannot be cancelled, with a frame animation and a progress bar. The
 * views only exist after onCreate, which runs on the first show. Until then, setMaxProgress,
 * setProgress and animateProgress do nothing. Progress is measured on a scaled range: maxProgress
 * starts at 10000, and setMaxProgress multiplies its argument by 100. animateProgress moves the
 * bar from a given value to the maximum and then calls the finish listener.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.LogUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

public class OneRecordDialog extends Dialog {
    private static final String logTag = OneRecordDialog.class.getSimpleName();
    private AnimationDrawable animationDrawable;
    private ImageView uploadAnimView;
    private ProgressBar progressBar;
    private OnFinishListener finishListener;
    /**
     * This is in progress-bar units. setMaxProgress(50) makes it 5000.
     */
    private int maxProgress = 10000;

    public interface OnFinishListener {
        void onFinish();
    }

    public OneRecordDialog(@NonNull Context context) {
        super(context);
        disableCancel();
    }

    public OneRecordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        disableCancel();
    }

    protected OneRecordDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        disableCancel();
    }

    /**
     * The back key and touches outside cannot close the dialog, so only dismiss() closes it.
     */
    private void disableCancel() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * The frame animation is stopped after the base dismiss. If that dismiss throws, the stop is
     * skipped and the error is printed and swallowed.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * After a 300 ms delay, animates the bar's progress property from the given value to
     * maxProgress over 2000 ms, whatever the real progress is. For example, 4000 to 10000 takes 2
     * s. The finish listener is called when the animation ends. If the post itself throws, the
     * listener is called at once. Nothing happens before onCreate, when progressBar is still null.
     */
    public void animateProgress(final int progress) {
        try {
            if (progressBar != null) {
                progressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", progress, maxProgress);
                        objectAnimator.setDuration(2000);
                        objectAnimator.start();
                        objectAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (finishListener != null) {
                                    finishListener.onFinish();
                                }
                            }
                        });
                    }
                }, 300);
            }
        } catch (Throwable throwable) {
            LogUtil.d(logTag, "Progressbar" + throwable.toString());
            if (finishListener != null) {
                finishListener.onFinish();
            }
        }
    }

    public void setMaxProgress(int maxProgress) {
        if (progressBar != null) {
            // Before onCreate this has no effect, and even the stored maximum keeps its old value.
            this.maxProgress = maxProgress * 100;
            progressBar.setMax(this.maxProgress);
        }
    }

    /**
     * Sets primary and secondary progress to the same value, in scaled units from 0 to
     * maxProgress.
     */
    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressBar.setSecondaryProgress(progress);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_record_loading_view);
        uploadAnimView = (ImageView) findViewById(R.id.upload_animation);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // This applies whatever maxProgress holds at this point, which is the default 10000 unless
        // it was changed after the bar existed.
        progressBar.setMax(maxProgress);

        // The upload image's background must be an animation-list drawable, or this cast fails.
        animationDrawable = (AnimationDrawable) uploadAnimView.getBackground();
        animationDrawable.start();
    }


    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Pinned to the bottom edge at full width, with the height fitting the content.
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }
    }
}
