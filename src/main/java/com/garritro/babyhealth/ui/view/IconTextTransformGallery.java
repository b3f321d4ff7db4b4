/*
 * Shows a horizontal Gallery of icon-and-label cells whose look follows the selected cell's
 * distance from the centre. setData wraps the item list in an adapter that builds ChildView cells.
 * Each time a child is drawn, getChildStaticTransformation reads the child's position and applies
 * zero-length, fill-after animations that scale the icon and shrink and lift the label. Selection
 * changes are passed to the listener set with setTransformer, and a fling adds no scrolling
 * momentum.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.BaseRelativeLayout;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class IconTextTransformGallery extends Gallery {

    private static final int THRESHOLD_HIGH = 153; // 60%
    private static final int THRESHOLD_LOW = 82; //  32%

    private static final float SCALE_OFFSET = 15f;
    private static final float SCALE_BASE = 24f;

    private Context context = null;

    /**
     * Gets each selection from the listener installed in the constructor; while it is null,
     * selections are simply dropped.
     */
    public OnItemChosenListener transformer = null;

    public IconTextTransformGallery(Context context) {
        this(context, null);
    }

    public IconTextTransformGallery(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IconTextTransformGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // In the layout editor neither the transformation nor the selection listener is set, so
        // cells draw plainly there.
        if (!isInEditMode()) {
            // Lets the Gallery call getChildStaticTransformation for each child as it draws.
            setStaticTransformationsEnabled(true);
            setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                @Instrumented
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Reports the selection to the GrowingIO VdsAgent before the transformer is
                    // called.
                    VdsAgent.onItemSelected(this, parent, view, position, id);
                    if (null != transformer) {
                        transformer.onItemChosen(parent, view, position, id);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        super.getChildStaticTransformation(child, t);
        final ChildView iv = (ChildView) child;

        float alpha = 0;
        // Only the selected child gets a nonzero alpha. Every other child keeps 0, so its icon is
        // scaled to nothing and its label sits at 15/24 size, raised by one icon height.
        if (iv == getSelectedView()) {
            float pos = getClientWidth() / 2.0f;
            int width = child.getWidth() / 2;
            // alpha is 1 when the child's centre lies on the centre of the client width, and it
            // falls by that distance divided by half the child width; with a half width of 100 and
            // a centre 30px off, alpha is (100 - 30) / 100 = 0.7.
            alpha = (width - Math.abs(child.getLeft() + width - pos)) / (float) width;
        }

        // The icon scales by alpha in both axes about its top centre. Zero duration with
        // fill-after makes the scale apply at once and hold until the next call replaces it.
        ScaleAnimation scaleAnimation = new ScaleAnimation(alpha, alpha, alpha, alpha, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(0);
        iv.icon.startAnimation(scaleAnimation);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(0);
        // text scales from SCALE_OFFSET / SCALE_BASE (off center) up to 1 (centered)
        float textScale = (SCALE_OFFSET + (SCALE_BASE - SCALE_OFFSET) * alpha) / SCALE_BASE;
        // At alpha 0.7 the label scale is (15 + 9 * 0.7) / 24 = 0.8875, pivoting on the label's
        // centre.
        ScaleAnimation textScaleAnimation = new ScaleAnimation(textScale, textScale, textScale, textScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        textScaleAnimation.setFillAfter(true);
        textScaleAnimation.setDuration(0);
        animationSet.addAnimation(textScaleAnimation);
        // The label moves up by the part of the icon height the icon lost, which keeps it under
        // the shrunken icon; alpha 0.7 lifts it by 0.3 of the icon height.
        float offsetY = iv.icon.getHeight() * (alpha - 1);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, offsetY, offsetY);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(0);
        animationSet.addAnimation(translateAnimation);
        iv.text.startAnimation(animationSet);
        // Returning true makes the Gallery apply t as the superclass filled it, while the size and
        // position changes come from the animations above.
        return true;

    }

    private int getClientWidth() {
        // Width inside the padding; half of it is the centre line that children are measured
        // against.
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    public void setTransformer(OnItemChosenListener transformer) {
        this.transformer = transformer;
    }

    /**
     * Replaces the adapter on every call; the adapter keeps the given list by reference.
     */
    public void setData(ArrayList<TransformItem> items) {
        setAdapter(new ItemAdapter(items));
    }


    private static class ItemAdapter extends BaseAdapter {
        ArrayList<TransformItem> items = null;

        public ItemAdapter(ArrayList<TransformItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A supplied convertView is reused and must be a ChildView, since it is cast without a
            // check.
            View ret = convertView;
            if (null == convertView) {
                ret = new ChildView(parent.getContext());
            }
            final ChildView childView = (ChildView) ret;
            final TransformItem item = (TransformItem) getItem(position);
            childView.icon.setBackgroundResource(item.iconRes);
            childView.text.setText(item.text);

            // Visibility is set in both branches because a reused view may carry the previous
            // item's setting; position 0 shows no divider.
            if (position == 0) {
                childView.divider.setVisibility(View.INVISIBLE);
            } else {
                childView.divider.setVisibility(View.VISIBLE);
            }
            return ret;
        }

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public static interface OnItemChosenListener {
        @Instrumented
        public void onItemChosen(AdapterView<?> parent, View view, int position, long id);
    }

    private static class ChildView extends BaseRelativeLayout {

        public ChildView(Context context) {
            this(context, null);
        }

        public ChildView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public ChildView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            LayoutInflater.from(getContext()).inflate(R.layout.widget_icon_text_transform_gallery_item, this);
            icon = (ImageView) findViewById(R.id.icon_text_transform_gallery_item_icon);
            text = (TextView) findViewById(R.id.icon_text_transform_gallery_item_text);
            divider = findViewById(R.id.icon_text_transform_gallery_item_divider);
        }

        @Override
        public void offsetLeftAndRight(int offset) {
            super.offsetLeftAndRight(offset);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                invalidate();
            }
        }

        public ImageView icon = null;
        public TextView text = null;
        public View divider = null;
    }

    public static class TransformItem {
        /**
         * Drawable resource id, set as the icon's background.
         */
        public int iconRes;
        public String text;

        public TransformItem(int iconRes, String text) {
            this.iconRes = iconRes;
            this.text = text;
        }
    }
}
