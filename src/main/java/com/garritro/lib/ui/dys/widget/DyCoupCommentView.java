/*
 * Inflates dy_coup_comment_view lazily and shows a DyRefTextLinkData as one line made of the name,
 * a full-width colon and the content text, with the name in bold. Null data hides the view, and
 * other data types leave it unchanged.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyRefTextLinkData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

public class DyCoupCommentView extends BaseLazyLinearlayout implements DyItemViewBase {

    /**
     * Set only in initChildView, so setData relies on the layout having been inflated first.
     */
    private TextView mCommentContentView;

    public DyCoupCommentView(Context context) {
        super(context);
    }

    public DyCoupCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCoupCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_coup_comment_view;
    }

    @Override
    public void initChildView(View view) {
        mCommentContentView = view.findViewById(R.id.comment_content_view);
    }

    @Override
    public void setData(DyBaseData dyData) {
        if (dyData == null) {
            setVisibility(View.GONE);
        } else if (dyData instanceof DyRefTextLinkData) {
            setVisibility(View.VISIBLE);
            DyRefTextLinkData dyRefTextLinkData = (DyRefTextLinkData) dyData;
            // Missing content or empty content text clears the line, even when a name is present.
            if(dyRefTextLinkData.getContent() == null || TextUtils.isEmpty(dyRefTextLinkData.getContent().getText())){
                mCommentContentView.setText("");
            }else{
                String name = "";
                if(!TextUtils.isEmpty(dyRefTextLinkData.getName())){
                    name = dyRefTextLinkData.getName();
                }
                // Example: name "abc" and text "hi" give "abc：hi" with bold on chars 0 to 3. An
                // empty name gives "：hi" and a zero-length bold span.
                SpannableString sp = new SpannableString(name + "："+dyRefTextLinkData.getContent().getText());
                sp.setSpan(new StyleSpan(Typeface.BOLD),0,name.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mCommentContentView.setText(sp);
            }
        }
    }

    /**
     * No-argument overload with no effect.
     */
    public void setData() {
    }
}
