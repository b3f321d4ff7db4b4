package com.garritro.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Text with a small picture (tag) before or after it, fitted into a number of lines: when the
 * text does not fit, it is cut and ends with "…" (or a "more" text) so that the picture still
 * shows on the last line.
 */
public class TextImageSpanUtil {
    private static final String ELLIPSIS = "\u2026";
    /** The latest picture load started for each TextView; older loads are not shown. */
    private static final Map<TextView, Object> PENDING = new WeakHashMap<>();

    /** Where a text of a given width breaks: the number of lines and the end of the first line. */
    public static class TextParams {
        private final int index;
        private final int lineCount;
        /** The part of the text on the first line. */
        private String text = "";
        /** The width of the first line in px. */
        private float width;

        public TextParams(int index, int lineCount) {
            this.index = index;
            this.lineCount = lineCount;
        }

        public TextParams(int index, int lineCount, String text, float width) {
            this(index, lineCount);
            this.text = text;
            this.width = width;
        }

        public String getText() {
            return text;
        }

        public float getWidth() {
            return width;
        }

        /** Index just past the last character of the first line. */
        public int getIndex() {
            return index;
        }

        public int getLineCount() {
            return lineCount;
        }
    }

    /** Told when the user taps the "expand" picture of a cut text. */
    public interface OnExpandListener {
        default void onExpand(TextView textView) {
        }
    }

    private static StaticLayout layout(CharSequence text, TextPaint paint, int width) {
        return new StaticLayout(text, paint, Math.max(1, width), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    private static TextPaint textPaint(Paint paint) {
        return paint instanceof TextPaint ? (TextPaint) paint : new TextPaint(paint);
    }

    public static TextParams getLineMaxNumber(String text, Paint paint, int width) {
        if (TextUtils.isEmpty(text) || paint == null) {
            return new TextParams(0, 0);
        }
        StaticLayout l = layout(text, textPaint(paint), width);
        int index = l.getLineEnd(0);
        return new TextParams(index, l.getLineCount(), text.substring(0, index), l.getLineWidth(0));
    }

    /**
     * The longest start of text that, followed by suffix (and a picture of tagWidth px), fits in
     * maxLines lines of width px.
     */
    private static CharSequence fit(TextView tv, String text, String suffix, int tagWidth, int maxLines, int width) {
        if (text == null) {
            text = "";
        }
        TextPaint p = tv.getPaint();
        if (width <= 0 || maxLines <= 0) {
            return text;
        }
        String tail = (suffix == null ? "" : suffix);
        String full = text + tail;
        if (layout(full + " ", p, width - tagWidth).getLineCount() <= maxLines) {
            return full;
        }
        int lo = 0;
        int hi = text.length();
        while (lo < hi) {
            int mid = (lo + hi + 1) / 2;
            String candidate = text.substring(0, mid) + ELLIPSIS + tail + " ";
            if (layout(candidate, p, width - tagWidth).getLineCount() <= maxLines) {
                lo = mid;
            } else {
                hi = mid - 1;
            }
        }
        return text.substring(0, lo) + ELLIPSIS + tail;
    }

    private static int tagWidth(Drawable d) {
        return d == null ? 0 : Math.max(0, d.getBounds().width() > 0 ? d.getBounds().width() : d.getIntrinsicWidth());
    }

    private static Drawable bounded(Drawable d, TextView tv) {
        if (d != null && d.getBounds().isEmpty()) {
            int h = (int) tv.getTextSize();
            int w = d.getIntrinsicHeight() > 0 ? d.getIntrinsicWidth() * h / d.getIntrinsicHeight() : h;
            d.setBounds(0, 0, Math.max(1, w), Math.max(1, h));
        }
        return d;
    }

    /**
     * Shows text with tag after it (endTag) or before it, cut to maxLines lines of width px. tag
     * is a Drawable, or a String shown as a plain word.
     */
    public static void setTextViewAddImageTag(TextView tv, String text, Object tag, int maxLines, int width, boolean endTag) {
        setTextViewCheckAddImageTag(tv, text, tag, maxLines, width, endTag, false, false);
    }

    public static void setTextViewAddImageTag(TextView tv, String text, Object tag, int maxLines, int width, boolean endTag,
                                              boolean animate) {
        setTextViewCheckAddImageTag(tv, text, tag, maxLines, width, endTag, animate, false);
    }

    /**
     * As setTextViewAddImageTag; returns true when the text had to be cut.
     */
    public static boolean setTextViewCheckAddImageTag(TextView tv, String text, Object tag, int maxLines, int width,
                                                      boolean endTag, boolean animate, boolean alwaysShowTag) {
        if (tv == null) {
            return false;
        }
        String t = text == null ? "" : text;
        if (tag instanceof String || tag == null) {
            String word = tag == null ? "" : (String) tag;
            String joined = endTag ? t : word + " " + t;
            CharSequence cut = fit(tv, joined, endTag && !word.isEmpty() ? " " + word : "", 0, maxLines, width);
            tv.setText(cut);
            return !cut.toString().equals(joined + (endTag && !word.isEmpty() ? " " + word : ""));
        }
        Drawable d = bounded((Drawable) tag, tv);
        if (!endTag) {
            setPrefixSpanImage(tv, d, t);
            return false;
        }
        CharSequence cut = fit(tv, t, "", tagWidth(d), maxLines, width);
        SpannableStringBuilder sb = new SpannableStringBuilder(cut).append(" ").append("\u200b");
        sb.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), sb.length() - 1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sb);
        return !cut.toString().equals(t);
    }

    /** A picture before the text. */
    public static void setPrefixSpanImage(TextView tv, Drawable image, String text) {
        if (tv == null) {
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder("\u200b ").append(text == null ? "" : text);
        if (image != null) {
            sb.setSpan(new ImageSpan(bounded(image, tv), ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(sb);
    }

    /**
     * Text cut to maxLines lines of width px, ending with moreText when cut (a tap on it runs
     * onMore, when given).
     */
    public static void setTextWithoutDrawable(Context context, TextView tv, String text, String moreText, int maxLines, int width) {
        setTextWithoutDrawable(context, tv, text, moreText, maxLines, width, null);
    }

    public static void setTextWithoutDrawable(Context context, TextView tv, String text, String moreText, int maxLines, int width,
                                              final Runnable onMore) {
        if (tv == null) {
            return;
        }
        String t = text == null ? "" : text;
        CharSequence full = fit(tv, t, "", 0, maxLines, width);
        if (full.toString().equals(t) || TextUtils.isEmpty(moreText)) {
            tv.setText(full);
            return;
        }
        CharSequence cut = fit(tv, t, moreText, 0, maxLines, width);
        SpannableStringBuilder sb = new SpannableStringBuilder(cut);
        if (onMore != null) {
            int start = sb.length() - moreText.length();
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onMore.run();
                }
            }, Math.max(0, start), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tv.setText(sb);
    }

    /**
     * Text with the picture at imageUrl after it (loaded, then drawn as high as the view's text), fitting
     * into two lines of width px.
     */
    public static void setTextImage(final Context context, final TextView tv, final String imageUrl, final String text,
                                    final int textSize, final int width) {
        if (tv == null) {
            return;
        }
        final Object token = new Object();
        PENDING.put(tv, token);
        final CharSequence shown = fit(tv, text, "", 0, 2, width);
        tv.setText(shown);
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try {
                    bitmap = ImageUtil.loadImageSync(imageUrl);
                } catch (Throwable e) {
                    return;
                }
                if (bitmap == null || context == null) {
                    return;
                }
                MainLooper.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (PENDING.get(tv) != token || !TextUtils.equals(tv.getText(), shown)) {
                            return;
                        }
                        PENDING.remove(tv);
                        Drawable d = new BitmapDrawable(context.getResources(), bitmap);
                        setTextViewCheckAddImageTag(tv, text, d, 2, width, true, false, false);
                    }
                });
            }
        }).start();
    }

    /**
     * Text followed by an expand picture, cut to maxLines lines of width px; tapping the text
     * tells listener (when the text was cut).
     */
    public static void setTextImage(Context context, final TextView tv, String text, String suffix, Drawable expand,
                                    int maxLines, int width, final OnExpandListener listener) {
        if (tv == null) {
            return;
        }
        String t = (text == null ? "" : text) + (suffix == null ? "" : suffix);
        boolean cut = setTextViewCheckAddImageTag(tv, t, expand, maxLines, width, true, false, false);
        if (!cut) {
            tv.setText(t);
        } else if (listener != null) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onExpand(tv);
                }
            });
        }
    }

    /** Text followed by the drawable resId, fitting into two lines of width px. */
    public static void setTextImageDrawable(Context context, TextView tv, String text, int resId, int textSize, int width) {
        if (tv == null || context == null) {
            return;
        }
        Drawable d = resId != 0 ? ContextCompat.getDrawable(context, resId) : null;
        setTextViewCheckAddImageTag(tv, text, d, 2, width, true, false, false);
    }
}
