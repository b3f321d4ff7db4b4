package com.garritro.lib.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A round "publish" button that opens to a labelled pill (initView: open width and label) and
 * closes to a round "+" while its list scrolls (onScrollStateChanged), opening again when the
 * list stops.
 */
public class EditButtonAnimatorView extends FrameLayout {
    private static final int SCROLL_STATE_IDLE = 0;

    private final TextView label;
    private int openWidth;
    private int closedWidth;
    private String text = "";
    private boolean open = true;
    private ValueAnimator animator;

    public EditButtonAnimatorView(Context context) {
        this(context, null);
    }

    public EditButtonAnimatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditButtonAnimatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        closedWidth = (int) (48 * d);
        openWidth = closedWidth;
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setSingleLine(true);
        label.setText("+");
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFF6F8A);
        bg.setCornerRadius(24 * d);
        label.setBackground(bg);
        addView(label, new LayoutParams(closedWidth, closedWidth, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** The open width (px) and label; the button shows open. */
    public void initView(int width, String text) {
        this.openWidth = Math.max(width, closedWidth);
        this.text = text == null ? "" : text;
        setWidthNow(openWidth);
        open = true;
        updateLabel();
    }

    /**
     * Same as initView(width, text), and also the icon left of the label, the label's background
     * drawable and its text colour (each 0 keeps the default).
     */
    public void initView(int width, int iconRes, int backgroundRes, String text, int textColorRes) {
        if (iconRes != 0) {
            label.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        if (backgroundRes != 0) {
            label.setBackgroundResource(backgroundRes);
        }
        if (textColorRes != 0) {
            label.setTextColor(getResources().getColor(textColorRes));
        }
        initView(width, text);
    }

    /** The height (px) of the button. */
    public void initHeight(int heightPx) {
        ViewGroup.LayoutParams lp = label.getLayoutParams();
        lp.height = heightPx;
        label.setLayoutParams(lp);
    }

    private void updateLabel() {
        label.setText(open && !TextUtils.isEmpty(text) ? "+ " + text : "+");
    }

    private void setWidthNow(int w) {
        ViewGroup.LayoutParams lp = label.getLayoutParams();
        lp.width = w;
        label.setLayoutParams(lp);
    }

    private void animateTo(final boolean toOpen, boolean immediately) {
        if (animator != null) {
            animator.cancel();
        }
        open = toOpen;
        int target = toOpen ? openWidth : closedWidth;
        if (immediately) {
            setWidthNow(target);
            updateLabel();
            return;
        }
        animator = ValueAnimator.ofInt(label.getLayoutParams().width, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setWidthNow((Integer) a.getAnimatedValue());
            }
        });
        updateLabel();
        animator.start();
    }

    /** Closes to the round button (at once when immediately). */
    public void closeAnimator(boolean immediately) {
        animateTo(false, immediately);
    }

    public boolean isOpen() {
        return open;
    }

    /** Closes while the list moves, opens again when it stops. */
    public void onScrollStateChanged(View view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            if (!open) {
                animateTo(true, false);
            }
        } else if (open) {
            animateTo(false, false);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        label.setOnClickListener(l);
    }
}
