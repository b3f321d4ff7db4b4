/*
 * Shows the text of a DyTextData and can mix an image into it. The seven-argument setData stores
 * the end-tag flag, the local-source flag and a drawable id in fields, then calls the
 * four-argument setData. That method reads those fields to choose an image from a source string,
 * the local drawable, or plain text, and passes a size and a width to TextImageSpanUtil.
 * setLeftImageIconData instead puts a VIP or PROMOTE drawable in front of the title. In each
 * setter a null model hides the view, and a model of another type leaves the displayed content
 * unchanged.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.util.TextImageSpanUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 尾部带有结束单詞的控件
 */
public class DyTextEndEndTagView extends DyTextView implements DyItemViewBase {
    /**
     * Written only by the seven-argument setData, and kept for later calls. Together with
     * isLocalSource it decides whether the local drawable is used when no image source is given.
     */
    private boolean isShowEndTag;
    private boolean isLocalSource;
    /**
     * Drawable resource id passed to TextImageSpanUtil.setTextImageDrawable. It is read only when
     * isLocalSource and isShowEndTag are both true.
     */
    private int mSourceId;
    /**
     * Last title set by setData(DyBaseData) or setLeftImageIconData. In setLeftImageIconData it
     * gains the placeholder prefix when an icon is added.
     */
    private String mContent;
    /**
     * Leading placeholder that the icon ImageSpan covers. Its length, 7, sets where the span ends.
     */
    public static final String REPLACE_STR = "replace";

    public static final int MAX_LINE = 2;

    public DyTextEndEndTagView(Context context) {
        super(context);
    }

    public DyTextEndEndTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyTextEndEndTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does not call the DyTextView version, so no DyUIShowCallBack is notified and no background
     * colour is applied. Empty text leaves the view visible but blank.
     */
    @Override
    public void setData(DyBaseData baseData) {
        if (baseData == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (baseData instanceof DyTextData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            mContent = ((DyTextData) baseData).getText();
            // Clearing first means blank text shows nothing instead of the text from the previous
            // bind.
            setText("");
            if (Util.isNotEmpty(mContent)) {
                setText(mContent);
            }
        }
    }

    /**
     * The flags must be stored before delegating, because the four-argument setData reads
     * isShowEndTag, isLocalSource and mSourceId from fields, not from parameters.
     */
    public void setData(boolean isShowEndTag, boolean isLocalSource, int textSize, int textAreaWidth, int sourceId, DyBaseData baseData, DyImageData imageAttrData) {
        this.isShowEndTag = isShowEndTag;
        this.isLocalSource = isLocalSource;
        this.mSourceId = sourceId;
        setData(textSize, textAreaWidth, baseData, imageAttrData);
    }

    /**
     * 针对顶结束带末尾的时候，提供扩展根据结束符号，往后面拼接图片，文字的混排
     */
    public void setData(int extendTextSize, int extendTextWidth, DyBaseData baseData, DyImageData imageAttrData) {
        // A null model hides the view, and empty text hides it too. Only non-empty text reaches
        // the image branches.
        if (baseData == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (baseData instanceof DyTextData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            DyTextData data = (DyTextData) baseData;
            if (!TextUtils.isEmpty(data.getText())) {
                try {
                    // An image source takes priority over the local drawable. The local drawable
                    // is used only when both flags are true; otherwise the text is shown plain.
                    // For example, DyTopicItemView passes null image data with isLocalSource true,
                    // so only its hot flag decides whether the drawable is added.
                    if (imageAttrData != null && !TextUtils.isEmpty(imageAttrData.getSrc())) {
                        TextImageSpanUtil.setTextImage(getContext(), this, imageAttrData.getSrc(), data.getText(), extendTextSize, extendTextWidth);
                    } else if (isLocalSource && isShowEndTag) {
                        TextImageSpanUtil.setTextImageDrawable(getContext(), this, data.getText(), mSourceId, extendTextSize, extendTextWidth);
                    } else {
                        setText(data.getText());
                    }
                } catch (Throwable throwable) {
                    setText(data.getText());
                }
            } else {
                // Unlike setData(DyBaseData), empty text here both clears the view and hides it.
                setText("");
                setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this, View.GONE);
            }
        }
    }

    /**
     * 标题左侧带有标签的条目数据
     */
    public void setLeftImageIconData(DyBaseData baseData, DyTextData iconData) {
        // Shows the title first. Then, if the icon text is exactly VIP or PROMOTE, it replaces the
        // title with a spanned copy that draws the matching drawable over the leading placeholder.
        // Any other icon text keeps the plain title.
        if (baseData == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (baseData instanceof DyTextData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            DyTextData data = (DyTextData) baseData;
            mContent = data.getText();
            setText("");
            if (Util.isNotEmpty(mContent)) {
                setText(mContent);
            }
            if (iconData != null && Util.isNotEmpty(iconData.getText())) {
                // Zero means no icon matched. The iconResId > 0 check then skips building the
                // span.
                int iconResId = 0;
                if (TextUtils.equals(iconData.getText(), "VIP")) {
                    iconResId = R.drawable.dy_member_vip_icon;
                } else if (TextUtils.equals(iconData.getText(), "PROMOTE")) {
                    iconResId = R.drawable.dy_rec_icon;
                }
                if (iconResId > 0) {
                    Drawable drawable = getResources().getDrawable(iconResId);
                    // An ImageSpan needs bounds on its drawable to size it. Here the drawable's
                    // minimum width and height are used.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    // A title of Tips becomes "replace Tips". The span covers indices 0 to 7, so
                    // the space stays visible between the icon and the text.
                    mContent = REPLACE_STR + " " + mContent;
                    SpannableString spannableString = new SpannableString(mContent);
                    spannableString.setSpan(span, 0, REPLACE_STR.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(spannableString);
                }
            }
        }
    }


}
