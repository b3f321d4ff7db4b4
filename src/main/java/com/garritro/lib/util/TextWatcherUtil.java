/*
 * Enforces a length limit on editable text. afterTextChanged measures the new text, deletes
 * everything past the limit, then refreshes an optional "left/limit" counter and calls the
 * optional listener. In flex mode, when choosing where to cut, each character in one of
 * isChinese's blocks counts as one and every other character as half, rounded up.
 */
package com.garritro.lib.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * Text length limits for input fields. CustomTextWatcher cuts the text at its limit (with flex,
 * two non-Chinese characters count as one), shows "left/limit" in an optional TextView and
 * tells an optional listener about every change.
 */
public class TextWatcherUtil {

    /** Told about the text after each change. */
    public interface OnTextWatcherChangedListener {
        void onTextChanged(CharSequence s);
    }

    public static class CustomTextWatcher implements TextWatcher {
        /**
         * A limit of 0 or less turns cutting off, and the counter then shows 0 left.
         */
        protected int mLimitLen;
        protected boolean mFlex;
        protected TextView mRemain;
        protected OnTextWatcherChangedListener mListener;

        public CustomTextWatcher(int limitLen) {
            this(false, limitLen, null, null);
        }

        public CustomTextWatcher(int limitLen, boolean flex) {
            this(flex, limitLen, null, null);
        }

        public CustomTextWatcher(int limitLen, boolean flex, OnTextWatcherChangedListener listener) {
            this(flex, limitLen, null, listener);
        }

        /**
         * Here flex comes first and limitLen second, unlike the order in the other constructors.
         */
        public CustomTextWatcher(boolean flex, int limitLen, TextView remain, OnTextWatcherChangedListener listener) {
            this.mFlex = flex;
            this.mLimitLen = limitLen;
            this.mRemain = remain;
            this.mListener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            int len = length(text);
            if (mLimitLen > 0 && len > mLimitLen) {
                int cut = cutIndex(text, mLimitLen);
                // Deleting from the Editable calls the watchers again; that nested call sees text
                // within the limit and cuts nothing.
                s.delete(cut, s.length());
                text = s.toString();
                len = length(text);
            }
            if (mRemain != null) {
                // Clamped at 0 so the counter never shows a negative number.
                int left = Math.max(0, mLimitLen - len);
                mRemain.setText(left + "/" + mLimitLen);
                // The counter is hidden while the field is empty.
                mRemain.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
            }
            if (mListener != null) {
                mListener.onTextChanged(s);
            }
        }

        private int length(String text) {
            return mFlex ? Util.getCharCount(text) : text.length();
        }

        /**
         * Returns the index at which the kept text ends.
         */
        private int cutIndex(String text, int limit) {
            if (!mFlex) {
                return Math.min(limit, text.length());
            }
            int half = 0;
            for (int i = 0; i < text.length(); i++) {
                // Counts half units: 2 for each CJK character, 1 for any other. With limit 2 and
                // "ab中c", half is 4 (2 units) after a, b and 中; c makes it 5, and (5+1)/2 = 3 > 2,
                // so the cut falls at index 3, keeping "ab中".
                half += isChinese(text.charAt(i)) ? 2 : 1;
                if ((half + 1) / 2 > limit) {
                    return i;
                }
            }
            return text.length();
        }
    }

    /** Number of Chinese characters in s. */
    public static int getChineseCount(String s) {
        if (s == null) {
            return 0;
        }
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            if (isChinese(s.charAt(i))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Goes by the character's Unicode block, so general punctuation such as "…" and fullwidth
     * forms count too, not only ideographs.
     */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }
}
