/*
 * Plays a looping frame animation from a fixed list of drawable frames, using a ring of ten
 * stacked image views centred in the layout. The constructor preloads the first ten frames and
 * shows slot 0. start begins sequence, which chains one delayed callback per frame on the slot
 * views. Each tick hides the current slot, reveals the next one, and reloads the hidden slot with
 * the frame it must show one cycle later, so ten views cover the whole list. setCanceled stops the
 * chain at its next tick.
 */
package com.garritro.babyhealth.biz.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;

public class FrameSwitchView extends RelativeLayout{
    /**
     * Ring of reusable slots; during cycle c, slot i shows frame (c * IMAGE_COUNT + i) %
     * mResIds.length, as traced in sequence.
     */
    private ImageView[] mSwitchImages = new ImageView[IMAGE_COUNT];
    // 每张图片停留时间 42 毫秒相当于 24 帧频率
    private static final int IMAGE_DURATION = 42;

    /**
     * Number of slots in the ring, and also the number of frames each cycle advances, so cycle
     * times this value gives a cycle's frame offset.
     */
    private static final int IMAGE_COUNT = 10;

    /**
     * Frame drawables in playback order, 253 entries; sequence always takes indexes into it modulo
     * its length, so playback wraps back to the first frame.
     */
    private int[] mResIds;

    /**
     * Only setCanceled sets this and nothing here clears it; each pending tick checks it before
     * touching any slot, so a cancel takes effect within one frame delay.
     */
    private boolean mCanceled;

    /**
     * 构造器
     * @param context
     */
    public FrameSwitchView(Context context) {
        this(context, null);
    }

    public FrameSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The frame list is fixed at construction; the slot loop below indexes mResIds[i] without
        // wrapping, so it needs at least IMAGE_COUNT entries.
        mResIds = new int[]{R.drawable.yuanzi0001,R.drawable.yuanzi0002,R.drawable.yuanzi0003,R.drawable.yuanzi0004,R.drawable.yuanzi0005,R.drawable.yuanzi0006,R.drawable.yuanzi0007,R.drawable.yuanzi0008,R.drawable.yuanzi0009,R.drawable.yuanzi0010,R.drawable.yuanzi0011,R.drawable.yuanzi0012,R.drawable.yuanzi0013,R.drawable.yuanzi0014,R.drawable.yuanzi0015,R.drawable.yuanzi0016,R.drawable.yuanzi0017,R.drawable.yuanzi0018,R.drawable.yuanzi0019,R.drawable.yuanzi0020,R.drawable.yuanzi0021,R.drawable.yuanzi0022,R.drawable.yuanzi0023,R.drawable.yuanzi0024,R.drawable.yuanzi0025,R.drawable.yuanzi0026,R.drawable.yuanzi0027,R.drawable.yuanzi0028,R.drawable.yuanzi0029,R.drawable.yuanzi0030,R.drawable.yuanzi0031,R.drawable.yuanzi0032,R.drawable.yuanzi0033,R.drawable.yuanzi0034,R.drawable.yuanzi0035,R.drawable.yuanzi0036,R.drawable.yuanzi0037,R.drawable.yuanzi0038,R.drawable.yuanzi0039,R.drawable.yuanzi0040,R.drawable.yuanzi0041,R.drawable.yuanzi0042,R.drawable.yuanzi0043,R.drawable.yuanzi0044,R.drawable.yuanzi0045,R.drawable.yuanzi0046,R.drawable.yuanzi0047,R.drawable.yuanzi0048,R.drawable.yuanzi0049,R.drawable.yuanzi0050,R.drawable.yuanzi0051,R.drawable.yuanzi0052,R.drawable.yuanzi0053,R.drawable.yuanzi0054,R.drawable.yuanzi0055,R.drawable.yuanzi0056,R.drawable.yuanzi0057,R.drawable.yuanzi0058,R.drawable.yuanzi0059,R.drawable.yuanzi0060,R.drawable.yuanzi0061,R.drawable.yuanzi0062,R.drawable.yuanzi0063,R.drawable.yuanzi0064,R.drawable.yuanzi0065,R.drawable.yuanzi0066,R.drawable.yuanzi0067,R.drawable.yuanzi0068,R.drawable.yuanzi0069,R.drawable.yuanzi0070,R.drawable.yuanzi0071,R.drawable.yuanzi0072,R.drawable.yuanzi0073,R.drawable.yuanzi0074,R.drawable.yuanzi0075,R.drawable.yuanzi0076,R.drawable.yuanzi0077,R.drawable.yuanzi0078,R.drawable.yuanzi0079,R.drawable.yuanzi0080,R.drawable.yuanzi0081,R.drawable.yuanzi0082,R.drawable.yuanzi0083,R.drawable.yuanzi0084,R.drawable.yuanzi0085,R.drawable.yuanzi0086,R.drawable.yuanzi0087,R.drawable.yuanzi0088,R.drawable.yuanzi0089,R.drawable.yuanzi0090,R.drawable.yuanzi0091,R.drawable.yuanzi0092,R.drawable.yuanzi0093,R.drawable.yuanzi0094,R.drawable.yuanzi0095,R.drawable.yuanzi0096,R.drawable.yuanzi0097,R.drawable.yuanzi0098,R.drawable.yuanzi0099,R.drawable.yuanzi0100,R.drawable.yuanzi0101,R.drawable.yuanzi0102,R.drawable.yuanzi0103,R.drawable.yuanzi0104,R.drawable.yuanzi0105,R.drawable.yuanzi0106,R.drawable.yuanzi0107,R.drawable.yuanzi0108,R.drawable.yuanzi0109,R.drawable.yuanzi0110,R.drawable.yuanzi0111,R.drawable.yuanzi0112,R.drawable.yuanzi0113,R.drawable.yuanzi0114,R.drawable.yuanzi0115,R.drawable.yuanzi0116,R.drawable.yuanzi0117,R.drawable.yuanzi0118,R.drawable.yuanzi0119,R.drawable.yuanzi0120,R.drawable.yuanzi0121,R.drawable.yuanzi0122,R.drawable.yuanzi0123,R.drawable.yuanzi0124,R.drawable.yuanzi0125,R.drawable.yuanzi0126,R.drawable.yuanzi0127,R.drawable.yuanzi0128,R.drawable.yuanzi0129,R.drawable.yuanzi0130,R.drawable.yuanzi0131,R.drawable.yuanzi0132,R.drawable.yuanzi0133,R.drawable.yuanzi0134,R.drawable.yuanzi0135,R.drawable.yuanzi0136,R.drawable.yuanzi0137,R.drawable.yuanzi0138,R.drawable.yuanzi0139,R.drawable.yuanzi0140,R.drawable.yuanzi0141,R.drawable.yuanzi0142,R.drawable.yuanzi0143,R.drawable.yuanzi0144,R.drawable.yuanzi0145,R.drawable.yuanzi0146,R.drawable.yuanzi0147,R.drawable.yuanzi0148,R.drawable.yuanzi0149,R.drawable.yuanzi0150,R.drawable.yuanzi0151,R.drawable.yuanzi0152,R.drawable.yuanzi0153,R.drawable.yuanzi0154,R.drawable.yuanzi0155,R.drawable.yuanzi0156,R.drawable.yuanzi0157,R.drawable.yuanzi0158,R.drawable.yuanzi0159,R.drawable.yuanzi0160,R.drawable.yuanzi0161,R.drawable.yuanzi0162,R.drawable.yuanzi0163,R.drawable.yuanzi0164,R.drawable.yuanzi0165,R.drawable.yuanzi0166,R.drawable.yuanzi0167,R.drawable.yuanzi0168,R.drawable.yuanzi0169,R.drawable.yuanzi0170,R.drawable.yuanzi0171,R.drawable.yuanzi0172,R.drawable.yuanzi0173,R.drawable.yuanzi0174,R.drawable.yuanzi0175,R.drawable.yuanzi0176,R.drawable.yuanzi0177,R.drawable.yuanzi0178,R.drawable.yuanzi0179,R.drawable.yuanzi0180,R.drawable.yuanzi0181,R.drawable.yuanzi0182,R.drawable.yuanzi0183,R.drawable.yuanzi0184,R.drawable.yuanzi0185,R.drawable.yuanzi0186,R.drawable.yuanzi0187,R.drawable.yuanzi0188,R.drawable.yuanzi0189,R.drawable.yuanzi0190,R.drawable.yuanzi0191,R.drawable.yuanzi0192,R.drawable.yuanzi0193,R.drawable.yuanzi0194,R.drawable.yuanzi0195,R.drawable.yuanzi0196,R.drawable.yuanzi0197,R.drawable.yuanzi0198,R.drawable.yuanzi0199,R.drawable.yuanzi0200,R.drawable.yuanzi0201,R.drawable.yuanzi0202,R.drawable.yuanzi0203,R.drawable.yuanzi0204,R.drawable.yuanzi0205,R.drawable.yuanzi0206,R.drawable.yuanzi0207,R.drawable.yuanzi0208,R.drawable.yuanzi0209,R.drawable.yuanzi0210,R.drawable.yuanzi0211,R.drawable.yuanzi0212,R.drawable.yuanzi0213,R.drawable.yuanzi0214,R.drawable.yuanzi0215,R.drawable.yuanzi0216,R.drawable.yuanzi0217,R.drawable.yuanzi0218,R.drawable.yuanzi0219,R.drawable.yuanzi0220,R.drawable.yuanzi0221,R.drawable.yuanzi0222,R.drawable.yuanzi0223,R.drawable.yuanzi0224,R.drawable.yuanzi0225,R.drawable.yuanzi0226,R.drawable.yuanzi0227,R.drawable.yuanzi0228,R.drawable.yuanzi0229,R.drawable.yuanzi0230,R.drawable.yuanzi0231,R.drawable.yuanzi0232,R.drawable.yuanzi0233,R.drawable.yuanzi0234,R.drawable.yuanzi0235,R.drawable.yuanzi0236,R.drawable.yuanzi0237,R.drawable.yuanzi0238,R.drawable.yuanzi0239,R.drawable.yuanzi0240,R.drawable.yuanzi0241,R.drawable.yuanzi0242,R.drawable.yuanzi0243,R.drawable.yuanzi0244,R.drawable.yuanzi0245,R.drawable.yuanzi0246,R.drawable.yuanzi0247,R.drawable.yuanzi0248,R.drawable.yuanzi0249,R.drawable.yuanzi0250,R.drawable.yuanzi0251,R.drawable.yuanzi0252,R.drawable.yuanzi0253};
        for (int i = 0; i < IMAGE_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            // 320 x 150 dp converted to pixels; every slot has the same size and is centred, so
            // the slots overlap exactly and visibility alone decides which frame is seen.
            int width = ScreenUtil.dip2px(context, 320);
            int height = ScreenUtil.dip2px(context, 150);
            LayoutParams layoutParams = new LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            imageView.setLayoutParams(layoutParams);
            imageView.setVisibility(View.INVISIBLE);
            // Inserting at index 0 puts each new slot beneath the ones already added; stacking
            // matters little because each tick hides the current slot before showing the next.
            addView(imageView, 0);

            mSwitchImages[i] = imageView;
            // Preloads frame i, which matches the reload formula in sequence for cycle 0.
            setImageResource(imageView, mResIds[i]);
        }
        // Slot 0 is visible before start is called, so the first frame appears as a still image
        // until playback begins.
        mSwitchImages[0].setVisibility(View.VISIBLE);
    }

    // 序列播放
    private void sequence(final int cycle, final int index) {
        // Shows slot index and schedules one tick IMAGE_DURATION ms later on that slot's view, and
        // each tick schedules the next one. Example: in cycle 0 the tick for index 3 reloads slot
        // 3 with frame (3 + 1 * 10) % 253 = 13, which that slot shows in cycle 1; in cycle 24 it
        // computes (3 + 25 * 10) % 253 = 0, wrapping to the first frame.
        mSwitchImages[index].setVisibility(View.VISIBLE);
        mSwitchImages[index].postDelayed(new Runnable() {
            @Override
            public void run() {
                // A cancelled chain stops here without hiding the current slot, so the last frame
                // shown stays on screen.
                if (mCanceled) {
                    return;
                }

                mSwitchImages[index].setVisibility(View.INVISIBLE);
                // Drops the bitmap of the slot being hidden before it is reloaded with a frame for
                // the next cycle.
                mSwitchImages[index].setImageBitmap(null);
                // The modulo wraps the last slot to slot 0, so slot 0 is revealed while start
                // begins the next cycle.
                mSwitchImages[(index + 1) % IMAGE_COUNT].setVisibility(View.VISIBLE);
                // Uses cycle + 1 because this slot is not shown again until one full cycle later.
                setImageResource(mSwitchImages[index], mResIds[(index + (cycle + 1) * IMAGE_COUNT) % mResIds.length]);
                // After the last slot the cycle counter grows by one and playback restarts at slot
                // 0.
                if (index >= mSwitchImages.length - 1) {
                    start(cycle + 1);
                } else {
                    sequence(cycle, index + 1);
                }
            }
        }, IMAGE_DURATION);
    }

    /**
     * Loads a drawable frame into a slot through an ImageUtil resource URI; any Throwable is
     * printed and ignored, so a frame that fails to load does not stop the chain.
     */
    private void setImageResource(ImageView imageView, int id) {
        try {
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(id), imageView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stops future ticks; the slots keep their current images and visibility.
     */
    public void setCanceled() {
        mCanceled = true;
    }

    /**
     * Starts a chain at slot 0 of the given cycle. The constructor preloaded the frames for cycle
     * 0, so start(0) plays the frames in order from the first. After setCanceled, a new call shows
     * slot 0 and stops at its first tick, because the flag stays set.
     */
    public void start(int cycle) {
        if (mSwitchImages != null && mSwitchImages.length > 0) {
            sequence(cycle, 0);
        }
    }
}
