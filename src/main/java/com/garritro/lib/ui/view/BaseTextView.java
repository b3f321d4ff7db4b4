/*
 * Text view that takes part in skinning and protects its text handling. SkinHelper covers the
 * background and tint, SkinTextHelper covers the text appearance, and applySkin reapplies both.
 * When measuring, changing gravity or setting styled text throws, the code retries with the text
 * as a plain string, which drops all spans. setEllipsisView links another view that is shown only
 * while the text is cut at a set line count, and its visibility is updated after each draw.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garritro.babyhealth.ui.skin.SkinHelper;
import com.garritro.babyhealth.ui.skin.SkinTextHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;
import com.garritro.babyhealth.ui.span.ParagraphSpan;

public class BaseTextView extends AppCompatTextView implements Skinnable, com.garritro.lib.ui.skin.SkinCompatSupportable {
	
	private SkinHelper skinHelper = new SkinHelper(this);
	
	private SkinTextHelper skinTextHelper;
	
	public BaseTextView(Context context) {
		this(context, null);
	}

	public BaseTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public BaseTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		skinHelper.loadFromAttributes(attrs, defStyle);	
		skinTextHelper = SkinTextHelper.create(this);
		skinTextHelper.loadFromAttributes(attrs, defStyle);
	}
	
	@Override
	public void setBackgroundResource(@DrawableRes int resid) {
		super.setBackgroundResource(resid);
		if (skinHelper != null) {
			skinHelper.setBackgroundResId(resid);
		}
	}

	public void setTintDynamic(int dynamic) {
		if (skinHelper != null) {
			skinHelper.setTintDynamic(dynamic);
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void setTextAppearance(int textAppearanceResId) {
		setTextAppearance(getContext(), textAppearanceResId);
	}
	
	@Override
	public void setTextAppearance(Context context, int textAppearanceResId) {
		super.setTextAppearance(context, textAppearanceResId);
		if (skinTextHelper != null) {
			skinTextHelper.setTextAppearance(context, textAppearanceResId);
		}
	}

	@Override
	public void applySkin(boolean is_day) {
		if (skinHelper != null) {
			skinHelper.applySkin(is_day);
		}
		if (skinTextHelper != null) {
			skinTextHelper.applySkin(is_day);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (Exception e) {
			setText(getText().toString());
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void setGravity(int gravity) {
		try {
			super.setGravity(gravity);
		} catch (Exception e) {
			setText(getText().toString());
			super.setGravity(gravity);
		}
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		try {
			super.setText(text, type);
		} catch (ArrayIndexOutOfBoundsException e) {
			super.setText(text.toString());
		}
	}

	public void setTextWithParagraphSpacing(CharSequence text) {
		applyParagraphSpacing(text, 0);
	}

	/**
	 * Wraps the whole text in one ParagraphSpan built from the current paint; an indent of 0
	 * leaves the span's default. EXCLUSIVE_EXCLUSIVE means text inserted later at either end is
	 * not covered.
	 */
	public void applyParagraphSpacing(CharSequence text, int indent) {
		SpannableString span = new SpannableString(text);
		ParagraphSpan ps = new ParagraphSpan(span, getPaint(), false);
		if (indent != 0) {
			ps.setIndent(indent);
		}
		span.setSpan(ps, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		setText(span);
	}

	private TextView ellipsisView;

	/**
	 * The line count at which the linked view becomes relevant; it is 0 until setEllipsisView is
	 * called.
	 */
	private int maxLines;

	@Override
	protected void onDraw(Canvas canvas) {
		// Any Throwable from drawing is caught, and the plain-text reset is posted to run later
		// instead of inside onDraw.
		try {
			super.onDraw(canvas);
			if (ellipsisView != null) {
				updateEllipsisVisibility();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				post(ellipsisRetryRunnable);
			} catch (Throwable e1) {
				e1.printStackTrace();
			}
		}
	}

	public void setEllipsisView(TextView ellipsisView, int maxLines) {
		this.ellipsisView = ellipsisView;
		this.maxLines = maxLines;
	}

	/**
	 * Same as setEllipsisView: attachView (a "more" button) shows only while the text is cut
	 * at maxLines.
	 */
	public void setAttachView(TextView attachView, int maxLines) {
		setEllipsisView(attachView, maxLines);
	}

	/**
	 * Uses the ellipsis count of the last laid-out line. With maxLines 3: two lines hide the view,
	 * three lines without an ellipsis hide it, and three lines with one show it. More lines than
	 * maxLines without an ellipsis leave visibility unchanged, and with no layout yet nothing
	 * changes.
	 */
	private void updateEllipsisVisibility() {
		Layout layout = getLayout();
		if (layout != null) {
			int lines = layout.getLineCount();
			if (lines > 0) {
				int ellipsisCount = layout.getEllipsisCount(lines - 1);
				boolean ellipsized = ellipsisCount > 0;
				if (lines < maxLines || (lines == maxLines && !ellipsized)) {
					ellipsisView.setVisibility(GONE);
				} else {
					if (ellipsized) {
						ellipsisView.setVisibility(VISIBLE);
					}
				}
			} else {
				ellipsisView.setVisibility(GONE);
			}
		}
	}

	/**
	 * Posted from onDraw, so the text reset runs only after the failing draw has returned.
	 */
	private Runnable ellipsisRetryRunnable = new Runnable() {

		@Override
		public void run() {
			try {
				setText(getText().toString());
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	};
}
