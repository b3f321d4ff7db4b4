/*
 * A custom action bar whose child views (left buttons, title, middle slot, right and share
 * buttons, unread dots) are looked up in onFinishInflate and then exposed through getters and
 * setters. Callers change the title, add middle content, attach a compound drawable to the title,
 * or show and hide the bar, either at once or with a 200-pixel vertical slide. After each
 * visibility change the code also reports it to the VdsAgent analytics hook. The child fields are
 * only filled once inflation finishes, so the bar must come from XML that has those ids.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.lib.R;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class BabyHealthActionBar extends BaseRelativeLayout {
    @SuppressWarnings("unused")
    private static final String TAG = BabyHealthActionBar.class.getSimpleName();

    /**
     * 应用位置派生子类可使用
     */
    public final static int SITE_LEFT = 1;// 左
    /**
     * SITE_LEFT to SITE_BOTTOM are 1 to 4 and pick the side in setTitleCompoundDrawables.
     */
    public final static int SITE_TOP = SITE_LEFT + 1;// 上
    public final static int SITE_RIGHT = SITE_LEFT + 2;// 右
    public final static int SITE_BOTTOM = SITE_LEFT + 3;// 下

    private RelativeLayout mRlMiddle;

    private BaseTextView mTvTitle;

    private BaseButton mBtnLeft;

    private BaseButton mBntLeft2;

    private View mLeft;

    private BaseButton mBtnRight;

    private BaseButton mBtnShare;

    public BaseButton getShareButton() {
        return mBtnShare;
    }

    private View mTitleLayout;

    private View mActionBarLayout;

    private TranslateAnimation mAppearAnimation;

    private TranslateAnimation mDisappearAnimation;

    /**
     * Unread dots beside the left and right buttons, switched by showUnreadIndicate.
     */
    private BaseButton ivUnreadLeft;

    private BaseButton ivUnreadRight;

    public BabyHealthActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    private void initAnimation() {
        // Slides in from 200 px above over 500 ms; when it starts, the bar is made visible and
        // brought in front of its siblings.
        mAppearAnimation = new TranslateAnimation(0.0f, 0.0f, -200.0f, 0);
        mAppearAnimation.setDuration(500);
        // Slides the bar 200 px up over 500 ms; the bar only becomes GONE when the slide ends, so
        // it stays visible while it moves.
        mDisappearAnimation = new TranslateAnimation(0.0f, 0.0f, 0, -200.0f);
        mDisappearAnimation.setDuration(500);
        mAppearAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(BabyHealthActionBar.this, VISIBLE);
                bringToFront();
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mDisappearAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
                VdsAgent.onSetViewVisibility(BabyHealthActionBar.this, GONE);
            }
        });
    }

    /**
     * Sizes a title button to a square whose side is actionbar_button_width. Buttons without a
     * background are left alone, and a button whose layout params are not FrameLayout params fails
     * the cast, which the catch swallows.
     */
    public static void initTitleButton(Context context, Button btn) {
        try {
            if (null == btn.getBackground()) {
                return;
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btn.getLayoutParams();
            layoutParams.width = layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.actionbar_button_width);
            btn.setLayoutParams(layoutParams);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public View getActionBarLayout() {
        return mActionBarLayout;
    }

    public BaseButton getLeftButton() {
        return mBtnLeft;
    }

    public BaseButton getLeftButton2() {
        return mBntLeft2;
    }

    public View getLeftView() {
        return mLeft;
    }

    public View getMiddleLayout() {
        return mRlMiddle;
    }

    public BaseButton getRightButton() {
        return mBtnRight;
    }

    public BaseTextView getTitleView() {
        return mTvTitle;
    }

    public TextView getUnreadRightView() {
        return ivUnreadRight;
    }

    /**
     * Hides the right and share buttons; nothing in this class shows them again, so callers use
     * the getters for that.
     */
    public void hideRightViews() {
        if (null != mBtnRight) {
            mBtnRight.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mBtnRight, GONE);
        }
        if (null != mBtnShare) {
            mBtnShare.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mBtnShare, GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the XML children exist; before this, every view field is null.
        mActionBarLayout = findViewById(R.id.actionbar_title);
        mBtnLeft = findViewById(R.id.btn_left);
        mBntLeft2 = findViewById(R.id.action_bar_left2);
        mLeft = findViewById(R.id.fl_left);
        // Makes the left container take taps even when it has no click listener of its own.
        mLeft.setClickable(true);
        mBtnRight = findViewById(R.id.btn_right);
        mBtnShare = findViewById(R.id.btn_share);
        mTitleLayout = findViewById(R.id.actionbar_title_layout);
        mTvTitle = findViewById(R.id.tv_title);

        mRlMiddle = findViewById(R.id.rl_middle);
        ivUnreadLeft = findViewById(R.id.iv_unread_indicate_left);
        ivUnreadRight = findViewById(R.id.iv_unread_indicate_right);
    }

    /**
     * Hides the title text, adds contentView to the middle slot with its own layout params, and
     * shows the bar. Each call adds another child, and earlier content stays.
     */
    public void setMiddleLayout(View contentView) {
        mTvTitle.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTvTitle, GONE);
        mRlMiddle.addView(contentView);
        show(true);
    }

    /**
     * Same as setMiddleLayout, but forces wrap_content for width and height.
     */
    public void setMiddleLayout2(View contentView) {
        mTvTitle.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTvTitle, GONE);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mRlMiddle.addView(contentView, layoutParams);
        show(true);
    }

    /**
     * Accepts null, a string resource id, a String or another CharSequence. null or id 0 hides the
     * whole bar, a nonzero id sets that string resource, and any other type is ignored. A non-null
     * title does not show a bar that is hidden.
     */
    public void setTitle(Object o) {
        if (null == o) {
            show(false);
        } else if (o instanceof Integer) {
            // 资源 id 为 0 时隐藏
            if (((Integer) o).intValue() == 0) {
                show(false);
            } else {
                mTvTitle.setText(((Integer) o).intValue());
            }
        } else if (o instanceof String) {
            mTvTitle.setText((String) o);
        } else if (o instanceof CharSequence) {
            mTvTitle.setText((CharSequence) o);
        }
    }

    /**
     * When setCompoundDrawab is true, loads resId, gives it the bounds left, top, right, bottom,
     * sets the drawable padding and a fixed right padding, then places it by position. A position
     * outside 1 to 4 still applies the bounds and paddings but attaches no drawable. When false,
     * clears all four drawables and leaves the paddings as they are.
     */
    public void setTitleCompoundDrawables(boolean setCompoundDrawab, int position, int resId, int padding, int left, int top, int right, int bottom) {
        if (null != mTvTitle) {
            if (setCompoundDrawab) {
                Drawable drawable = getContext().getResources().getDrawable(resId);
                if (null == drawable) {
                    return;
                }
                drawable.setBounds(left, top, right, bottom);
                mTvTitle.setCompoundDrawablePadding(padding);
                mTvTitle.setPadding(0, 0, (int) getContext().getResources().getDimension(R.dimen.user_vip_title_p), 0);
                switch (position) {
                    case SITE_LEFT:
                        mTvTitle.setCompoundDrawables(drawable, null, null, null);
                        break;
                    case SITE_TOP:
                        mTvTitle.setCompoundDrawables(null, drawable, null, null);
                        break;
                    case SITE_RIGHT:
                        mTvTitle.setCompoundDrawables(null, null, drawable, null);
                        break;
                    case SITE_BOTTOM:
                        mTvTitle.setCompoundDrawables(null, null, null, drawable);
                        break;
                }
            } else {
                mTvTitle.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Only the margins of the title container change; before inflation this does nothing.
     */
    public void setTitleLayoutMargin(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        if (null != mTitleLayout) {
            UIUtil.setRelativeLayoutMargin(mTitleLayout, leftMargin, topMargin, rightMargin, bottomMargin);
        }
    }

    /**
     * Sets margins and size of the right unread dot in one step.
     */
    public void setUnreadRightView(int leftMargin, int topMargin, int rightMargin, int bottomMargin, int width, int height) {
        UIUtil.setFrameLayoutParams(ivUnreadRight, leftMargin, topMargin, rightMargin, bottomMargin, width, height);
    }

    /**
     * Shows or hides at once; GONE also removes the bar from layout.
     */
    public void show(boolean show) {
        int visible = show ? VISIBLE : GONE;
        setVisibility(visible);
        VdsAgent.onSetViewVisibility(this, visible);
    }

    /**
     * INVISIBLE keeps each dot's space, so the buttons do not shift when the dots are toggled.
     */
    public void showUnreadIndicate(boolean leftShow, boolean rightShow) {
        int leftVisibility = leftShow ? View.VISIBLE : View.INVISIBLE;
        ivUnreadLeft.setVisibility(leftVisibility);
        VdsAgent.onSetViewVisibility(ivUnreadLeft, leftVisibility);
        int rightVisibility = rightShow ? View.VISIBLE : View.INVISIBLE;
        ivUnreadRight.setVisibility(rightVisibility);
        VdsAgent.onSetViewVisibility(ivUnreadRight, rightVisibility);
    }

    /**
     * Switches to the c8 background and the matching back-button drawable.
     */
    public void updateBackground() {
        setBackgroundResource(R.color.c8);
        mBtnLeft.setBackgroundResource(R.drawable.actionbar_back);// 动态底色左边按钮
    }

    /**
     * The second argument picks the animation, not whether to animate: true plays the slide-in,
     * false the slide-out. Visibility is set first, so show(true, false) makes the bar visible and
     * the slide-out then sets it GONE at its end, while show(false, true) sets GONE and the
     * slide-in's start makes it visible again.
     */
    public void show(boolean show, boolean animiation) {
        int visible = show ? VISIBLE : GONE;
        setVisibility(visible);
        VdsAgent.onSetViewVisibility(this, visible);
        if (animiation) {
            this.startAnimation(mAppearAnimation);
        } else {
            this.startAnimation(mDisappearAnimation);
        }
    }

    /**
     * Callbacks for a screen that owns this bar: supply the content and title, set up each button,
     * and handle its clicks.
     */
    public interface ActionBarListener {

        int getContentView();

        void onLeftButtonClick(android.view.View btn);

        /**
         * 左侧第二个按钮点击
         */
        void onLeftButton2Click(android.view.View btn);

        void onRightButtonClick(android.view.View btn);

        void onShareButtonClick(android.view.View btn);

        void initLeftButton(Button btn);

        void initLeftButton2(Button btn);

        void initRightButton(Button btn);

        void initShareButton(Button btn);

        /**
         * Declared as Object so it can carry whatever setTitle accepts: a string resource id, a
         * String, a CharSequence or null.
         */
        @Nullable
        Object getTitleString();
    }
}
