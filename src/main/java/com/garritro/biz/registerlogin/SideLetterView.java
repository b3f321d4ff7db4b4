/*
 * Vertical index bar that draws 27 labels, one non-letter label followed by A to Z, and reports
 * the label under the finger. dispatchTouchEvent maps the touch height to a slot, stores it in
 * mChoose, calls the listener and shows the optional overlay text. onDraw reads mChoose to color
 * the chosen label and mShowBg to paint a backdrop. Lifting or cancelling the touch clears the
 * choice and hides the overlay.
 */
package com.garritro.biz.registerlogin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class SideLetterView extends BaseView {

    private static final String[] LETTERS = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    /**
     * Slot of the chosen label; -1 means none is chosen.
     */
    private int mChoose = -1;// 选中
    private Paint mPain = new Paint();

    private TextView mOverLay;

    private OnLetterChangedListener mOnLetterChangedListener;

    /**
     * Set on touch down; cleared on release only when mIsChangeChoosedTextColor is true.
     */
    private boolean mShowBg = false;

    /**
     * When true, the chosen label is drawn black and release also drops the backdrop.
     */
    private boolean mIsChangeChoosedTextColor = true;

    public void setShowBg(boolean mShowBg) {
        this.mShowBg = mShowBg;
    }

    public void setOnLetterChangedListener(
            OnLetterChangedListener onLetterChangedListener) {
        this.mOnLetterChangedListener = onLetterChangedListener;
    }

    public void setIsChangeChoosedTextColor(boolean isChangeChoosedTextColor) {
        this.mIsChangeChoosedTextColor = isChangeChoosedTextColor;
    }

    public void setOverlay(TextView overlay) {
        this.mOverLay = overlay;
    }

    public SideLetterView(Context context) {
        super(context);
    }

    public SideLetterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SideLetterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mShowBg) {
            canvas.drawColor(getResources().getColor(R.color.slide_letter_bg));
        }

        int height = getHeight(); // 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Slots are equal; pixels left over by the integer division lie below the last label.
        int singleHeight = height / LETTERS.length; // 获取每一个字母的高度

        for (int i = 0; i < LETTERS.length; i++) {
            mPain.setTextSize(getResources().getDimension(R.dimen.side_letter_view_letter_size));
            // 设置字体颜色
            mPain.setColor(getResources().getColor(R.color.slide_letter_text));
            // 设置字体为抗锯齿
            mPain.setAntiAlias(true);

            if(mIsChangeChoosedTextColor){
                if (i == mChoose) {
                    mPain.setColor(getResources().getColor(R.color.black));
                }
            }

            // Each label is centered horizontally with its baseline at the bottom of its slot: a
            // height of 540 gives slots of 20, so "A" (i = 1) sits at y = 40.
            float x = width / 2 - mPain.measureText(LETTERS[i]) / 2;
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], x, y, mPain);
            // reset clears size, color and antialias, which is why all three are set again at the
            // top of each pass.
            mPain.reset();  // 重置画笔
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Events are handled here without calling super, so onTouchEvent is not reached through
        // this path and returning true keeps the gesture coming to this view.
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = mChoose;
        final OnLetterChangedListener listener = mOnLetterChangedListener;
        // Maps the touch height to a slot of the drawn height, as in onDraw. With a height of 540,
        // y = 100 gives 100 / 20 = 5, which is "E". Values outside 0 to 26 are dropped below.
        final int c = (int) (y / (getHeight() / LETTERS.length));
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsChangeChoosedTextColor) {
                    mShowBg = false;
                }

                // Clearing the slot and redrawing removes the highlight.
                mChoose = -1;
                invalidate();
                if (mOverLay != null) {
                    mOverLay.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mOverLay, View.GONE);
                }
                break;

            case MotionEvent.ACTION_DOWN:
                mShowBg = true;
                // falls through to the same letter handling as a move
            case MotionEvent.ACTION_MOVE:
                // Only a change of slot reacts; without a listener, neither mChoose nor the
                // overlay changes.
                if (oldChoose != c) {
                    if (listener != null && c >= 0 && c < LETTERS.length) {
                        listener.onLetterChanged(LETTERS[c]);
                        mChoose = c;
                        invalidate();
                        if (mOverLay != null) {
                            mOverLay.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mOverLay, View.VISIBLE);
                            mOverLay.setText(LETTERS[c]);
                        }
                    }
                }
                break;
        }

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    public interface OnLetterChangedListener {
        void onLetterChanged(String str);
    }
}
