/*
 * Image view whose drawn content is clipped to a rectangle with a separate radius per corner, 12
 * px each by default. The path is rebuilt from the current size on every draw.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.BaseImageView;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.garritro.babyhealth.R;

/**
 * 圆角 ImageView
 * 
 */
public class RoundCornerImageView extends BaseImageView {
	private static final int DEFAULT_RADIUS = 12;
	private float[] radii = new float[] { 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f };
	private int topLeftRadius = DEFAULT_RADIUS;
	private int topRightRadius = DEFAULT_RADIUS;
	private int bottomRightRadius = DEFAULT_RADIUS;
	private int bottomLeftRadius = DEFAULT_RADIUS;

	public RoundCornerImageView(Context context) {
		// No attributes are read here, so every corner keeps DEFAULT_RADIUS.
		super(context);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView, defStyle, 0);
		// These are raw indices into the styleable array, so they must follow the order in which
		// its attributes are declared.
		topLeftRadius = a.getDimensionPixelSize(2, DEFAULT_RADIUS);
		topRightRadius = a.getDimensionPixelSize(3, DEFAULT_RADIUS);
		bottomRightRadius = a.getDimensionPixelSize(0, DEFAULT_RADIUS);
		bottomLeftRadius = a.getDimensionPixelSize(1, DEFAULT_RADIUS);
		a.recycle();
	}

	/**
	 * 构建圆角path
	 */
	private Path buildRoundPath() {
		Path path = new Path();
		// Each corner takes two entries, x and y radius, set equal so every corner is a circular
		// arc.
		radii[0] = topLeftRadius;
		radii[1] = topLeftRadius;
		radii[2] = topRightRadius;
		radii[3] = topRightRadius;
		radii[4] = bottomLeftRadius;
		radii[5] = bottomLeftRadius;
		radii[6] = bottomRightRadius;
		radii[7] = bottomRightRadius;
		path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
		return path;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final Path path = buildRoundPath();
		// Only what super.onDraw paints is clipped; View draws the background before onDraw, so
		// the background is not.
		canvas.clipPath(path);
		super.onDraw(canvas);
	}
}
