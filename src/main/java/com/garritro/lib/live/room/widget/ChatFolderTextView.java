/*
 * Keeps the header and the body apart and rebuilds the displayed text from both whenever either
 * one, or the fold setting, changes. Every setter stores its value and then calls render. render
 * bolds the header, appends the body, and sets the line limit and ellipsis before handing the
 * result to the superclass.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A chat line: an optional bold header (the sender, "name：") before the text, folded to three
 * lines with "…" unless setFold(false).
 */
public class ChatFolderTextView extends AppCompatTextView {
    private static final int FOLD_LINES = 3;

    /**
     * Starts as an empty string. Because this initializer runs only after the superclass
     * constructor, setText can use a null value to detect that early call.
     */
    private CharSequence headerText = "";
    /**
     * Has no initializer, so it stays null until setText runs. render does nothing while it is
     * null, so a header set first appears only once text arrives.
     */
    private CharSequence bodyText;
    private boolean fold = true;

    public ChatFolderTextView(Context context) {
        super(context);
    }

    public ChatFolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatFolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeaderText(CharSequence header) {
        // Null is stored as an empty string, which render treats as no header.
        this.headerText = header == null ? "" : header;
        render();
    }

    public void setFold(boolean fold) {
        this.fold = fold;
        render();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (headerText == null) {
            // called by the TextView constructor, before the fields exist
            bodyText = text == null ? "" : text;
            // Passes the text straight through because fold has not yet been set to true at this
            // point, so render would build the text unfolded.
            super.setText(text, type);
            return;
        }
        bodyText = text == null ? "" : text;
        render();
    }

    private void render() {
        if (bodyText == null) {
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(headerText)) {
            sb.append(headerText);
            // The span covers only the header, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps it from spreading to the body appended next; for example, a 4-character header
            // bolds indexes 0 to 3.
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.append(bodyText);
        // When folded, the text shows at most 3 lines ending in an ellipsis; when unfolded, it
        // allows Integer.MAX_VALUE lines with no ellipsis.
        setMaxLines(fold ? FOLD_LINES : Integer.MAX_VALUE);
        setEllipsize(fold ? TextUtils.TruncateAt.END : null);
        // Calls the superclass directly so the overridden setText, which would call render again,
        // is not re-entered.
        super.setText(sb, BufferType.SPANNABLE);
    }
}
