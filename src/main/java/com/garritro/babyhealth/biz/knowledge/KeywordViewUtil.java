/*
 * Builds rows of single-line tag chips inside a KeywordView from any list of
 * KeywordContentListener items. Each chip is a BaseTextView showing getKeywordContent and carrying
 * getTag as its view tag, so one shared click listener can tell chips apart. Each chip is also
 * registered by weak reference with the host activity's skin delegate. genMarginLayoutParams
 * builds the single layout params object that callers pass in for every chip. The short
 * initKeywordView overload delegates to the tinted variant with no tint ids and a default style,
 * while the third variant sets padding and a minimum width instead of tints and hot icons.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.R;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.Util;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * KeywordView工具类，快速化生成View
 * 
 */
public class KeywordViewUtil {

	/**
	 * Supplies a chip's text, its view tag, and whether it shows the hot icon.
	 */
	public interface KeywordContentListener {

		/**
		 * 是否为热门词条
		 */
		public boolean isHot();

		/**
		 * 获取搜索词条内容
		 */
		public String getKeywordContent();

		public Object getTag();
	}

	/**
	 * 构造MarginLayoutParams
	 */
	public static ViewGroup.MarginLayoutParams genMarginLayoutParams(Context context, int heightRes, int rightMarginRes, int verticalMarginRes) {
		// Width wraps the text; height and margins come from dimension resources in pixels, and
		// top and bottom share one value.
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				context.getResources().getDimensionPixelSize(heightRes));
		layoutParams.rightMargin = context.getResources().getDimensionPixelSize(rightMarginRes);
		layoutParams.topMargin = layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(verticalMarginRes);
		return layoutParams;
	}


	/**
	 * 初始化KeywordView
	 */
	public static <T extends KeywordContentListener> boolean initKeywordView(
			Context context,
			KeywordView focusKeywordView,
			ViewGroup.MarginLayoutParams mFocusKeywordLayoutParams, int resId, int textSize,
			List<T> focusTagS, View.OnClickListener onClickListener) {
		// Passes null for textId, so no chip is tinted, and uses the library's
		// LectureCategoryStyle text appearance.
		return initKeywordView(context, focusKeywordView, mFocusKeywordLayoutParams, resId, textSize, focusTagS, onClickListener, null, R.style.LectureCategoryStyle);
	}

	/**
	 * 初始化KeywordView
	 */
	public static <T extends KeywordContentListener> boolean initKeywordView(
			Context context,
			KeywordView focusKeywordView,
			ViewGroup.MarginLayoutParams mFocusKeywordLayoutParams, int resId, int textSize,
			List<T> focusTagS, View.OnClickListener onClickListener, int[] textId, int styleId) {
		// Returns false and leaves the view untouched when the view or context is null or the list
		// is empty; otherwise old chips are removed first, so a repeat call replaces the row
		// rather than extending it.
		if (focusKeywordView != null && null != context && Util.getCount(focusTagS) != 0) {
			focusKeywordView.removeAllViews();
			for (T tag : focusTagS) {
				BaseTextView textView = new BaseTextView(context);
				textView.setText(tag.getKeywordContent());
				textView.setGravity(Gravity.CENTER);
				textView.setTag(tag.getTag());
				textView.setOnClickListener(onClickListener);
				textView.setSingleLine(true);
				// The context must be a BaseActivity; any other Context fails this cast.
				BaseActivity activity = (BaseActivity) context;
				if (activity.getSkinDelegate().getSkinViews() != null) {
					activity.getSkinDelegate().getSkinViews().add(new WeakReference<>(textView));
				}
				// Only Integer tags choose a tint: tag 2 with a three-entry textId uses textId[2],
				// while tag 3 or a null textId leaves the chip untinted.
				if (tag.getTag() instanceof Integer) {
					int index = (int) tag.getTag();
					if (textId != null && index < textId.length) {
						textView.setTintDynamic(textId[index]);
					}
				}
				textView.setBackgroundResource(resId);
				textView.setEllipsize(TextUtils.TruncateAt.END);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
				textView.setTextAppearance(styleId);

				// Hot items get the key_hot drawable to the right of the text, 2 px away.
				if (tag.isHot()) {
					Drawable drawable = context.getResources()
							.getDrawable(R.drawable.key_hot);
					textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
							drawable, null);
					textView.setCompoundDrawablePadding(2);
				}

				// Every chip is added with the same layout params instance.
				focusKeywordView.addView(textView,
						mFocusKeywordLayoutParams);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 初始化KeywordView
	 */
	public static <T extends KeywordContentListener> boolean initKeywordView(
			Context context,
			KeywordView focusKeywordView,
			ViewGroup.MarginLayoutParams mFocusKeywordLayoutParams,
			int resId,
			int paddingWidth,
			int textSize,
			int styleId,
			List<T> focusTagS,
			View.OnClickListener onClickListener) {
		// This variant has no count check, so focusTagS must be non-null; an empty list clears the
		// view and still returns true.
		if (focusKeywordView != null && null != context) {
			focusKeywordView.removeAllViews();
			for (T tag : focusTagS) {
				BaseTextView textView = new BaseTextView(context);
				textView.setText(tag.getKeywordContent());
				textView.setGravity(Gravity.CENTER);
				textView.setTag(tag.getTag());
				// A null listener leaves chips without any click handler set.
				if (null != onClickListener) {
					textView.setOnClickListener(onClickListener);
				}
				textView.setSingleLine(true);
				BaseActivity activity = (BaseActivity) context;
				if (activity.getSkinDelegate().getSkinViews() != null) {
					activity.getSkinDelegate().getSkinViews().add(new WeakReference<>(textView));
				}
				textView.setBackgroundResource(resId);
				textView.setEllipsize(TextUtils.TruncateAt.END);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
				textView.setTextAppearance(styleId);
				// Chips get a minimum width from keyword_min_width and paddingWidth pixels on left
				// and right with no vertical padding; no tint or hot icon is applied in this
				// variant.
				textView.setMinWidth((int) context.getResources().getDimension(R.dimen.keyword_min_width));
				textView.setPadding(paddingWidth, 0, paddingWidth, 0);

				focusKeywordView.addView(textView,
						mFocusKeywordLayoutParams);
			}
			return true;
		} else {
			return false;
		}
	}
}
