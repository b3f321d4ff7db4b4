/*
 * A Gallery of icon-and-text items that scales the selected item's icon and label by how near it
 * is to the horizontal centre. setData wraps a list of Item in a GalleryAdapter, which builds
 * ChildView rows. Outside the layout editor, static transformations are enabled, so
 * getChildStaticTransformation runs for each child and applies zero-duration scale and translate
 * animations. Selection events go to VdsAgent, then StatisticsUtil, then the optional Transformer.
 * Because onFling returns false, flings do not scroll the gallery.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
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

import com.garritro.lib.R;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

/**
 * 左右滑动的图标文字控件，根据选中项与中心的距离缩放图标和文字
 */
public class IconTextTransformGallery extends Gallery {

    public Transformer mTransformer;
    private Context mContext;

    public IconTextTransformGallery(Context context) {
        this(context, null);
    }

    public IconTextTransformGallery(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IconTextTransformGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        if (!isInEditMode()) {
            // Without this, the gallery never calls getChildStaticTransformation, and no child is
            // scaled.
            setStaticTransformationsEnabled(true);
            setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                @Instrumented
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemSelected(this, parent, view, position, id);
                    StatisticsUtil.onItemSelected(parent, view, position, id);
                    if (mTransformer != null) {
                        mTransformer.onItemSelected(parent, view, position, id);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Returning false skips Gallery's fling handling, so the strip moves only as far as it is
        // dragged.
        return false;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        super.getChildStaticTransformation(child, t);

        // Every child except the selected one keeps scale 0. Its icon shrinks to nothing, and its
        // text is drawn at TEXT_SIZE_MIN / TEXT_SIZE_MAX = 15/24 of full size.
        float scale = 0;
        if (child == getSelectedView()) {
            float gcenter = (float) getClientWidth() / 2.0f;
            float ccenter = (float) (child.getWidth() / 2) + child.getLeft();
            // Example: a client width of 1000 gives gcenter 500. A child 200 wide with left 350
            // has ccenter 450, so d = 100 - 50 = 50 and scale = 0.5. A child centred exactly gets
            // scale 1.
            float d = child.getWidth() / 2 - Math.abs(ccenter - gcenter);
            scale = d / (child.getWidth() / 2);
        }

        // Every child must be a ChildView, which holds when the adapter comes from setData.
        ChildView childView = (ChildView) child;
        Animation iconAnimation = new ScaleAnimation(
                scale, scale,
                scale, scale,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0f);
        iconAnimation.setFillAfter(true);
        // A zero duration with fillAfter makes the transform take effect at once and stay in place
        // until the next call replaces it.
        iconAnimation.setDuration(0);
        childView.icon.startAnimation(iconAnimation);

        AnimationSet textAnimation = new AnimationSet(true);
        textAnimation.setFillAfter(true);
        textAnimation.setDuration(0);
        Animation temp = new ScaleAnimation(
                (TEXT_SIZE_MIN + scale * (TEXT_SIZE_MAX - TEXT_SIZE_MIN)) / TEXT_SIZE_MAX,
                (TEXT_SIZE_MIN + scale * (TEXT_SIZE_MAX - TEXT_SIZE_MIN)) / TEXT_SIZE_MAX,
                (TEXT_SIZE_MIN + scale * (TEXT_SIZE_MAX - TEXT_SIZE_MIN)) / TEXT_SIZE_MAX,
                (TEXT_SIZE_MIN + scale * (TEXT_SIZE_MAX - TEXT_SIZE_MIN)) / TEXT_SIZE_MAX,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        temp.setFillAfter(true);
        temp.setDuration(0);
        textAnimation.addAnimation(temp);
        // Moves the text up by (1 - scale) times the icon height so it follows the shrunken icon.
        // With scale 0.5 and an 80 px icon, the shift is -40.
        temp = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, (scale - 1) * childView.icon.getHeight(),
                Animation.ABSOLUTE, (scale - 1) * childView.icon.getHeight());
        temp.setFillAfter(true);
        temp.setDuration(0);
        textAnimation.addAnimation(temp);
        childView.text.startAnimation(textAnimation);

        // Returning true makes the gallery apply t, which the super call filled; the per-part
        // effects come from the started animations.
        return true;
    }

    private int getClientWidth() {
        int avilableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        return avilableWidth;
    }

    private static final float TEXT_SIZE_MAX = 24;
    private static final float TEXT_SIZE_MIN = 15;
    private static final int TEXT_ALPHA = 153;

    private static final int ICON_WIDTH = 82;

    private static class ChildView extends BaseRelativeLayout {

        public ImageView icon = null;
        public TextView text = null;
        public View divider = null;

        public ChildView(Context context) {
            this(context, null, 0);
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

        /**
         * Gallery moves its children with this call while scrolling. Invalidating forces a redraw,
         * so the scale is worked out again for the new offset.
         */
        @Override
        public void offsetLeftAndRight(int offset) {
            super.offsetLeftAndRight(offset);
            invalidate();

        }
    }

    private static class GalleryAdapter extends BaseAdapter {

        ArrayList<Item> items;

        public GalleryAdapter(ArrayList<Item> items) {
            super();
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
            // The item id is simply the list position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given, and rebinds icon, text and divider in every
            // case so no recycled state carries over.
            if (convertView == null) {
                convertView = new ChildView(parent.getContext());
            }
            ChildView child = (ChildView) convertView;
            Item wrapper = (Item) getItem(position);
            child.icon.setBackgroundResource(wrapper.iconResId);
            child.text.setText(wrapper.text);
            // The first item hides its divider and every other item shows it. Both branches set it
            // explicitly because views are recycled.
            if (position == 0) {
                child.divider.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(child.divider, View.INVISIBLE);
            } else {
                child.divider.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(child.divider, View.VISIBLE);
            }

            return convertView;
        }
    }

    /**
     * Each call builds a new adapter that holds the given list by reference.
     */
    public void setData(ArrayList<Item> items) {
        GalleryAdapter adapter = new GalleryAdapter(items);
        setAdapter(adapter);
    }

    public interface Transformer {
        @Instrumented
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public static class Item {
        public int iconResId;
        public String text;

        public Item(int iconResId, String text) {
            super();
            this.iconResId = iconResId;
            this.text = text;
        }
    }

    public void setTransformer(Transformer t) {
        mTransformer = t;
    }
}
