/*
 * Binds a DyTextData to a text view. Non-empty text is shown, while empty text clears the view and
 * hides it. A colour string from DyHelper.getBgColorText(bg) becomes the text colour when it
 * contains "#". A callback passed through the two-argument setData is told on each bind whether a
 * model was given.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.view.BaseTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 字符展示
 */
public class DyTextView extends BaseTextView implements DyItemViewBase {

    /**
     * Once set, the callback stays in place, and later one-argument setData calls keep notifying
     * it.
     */
    private DyUIShowCallBack mCallBack;


    public DyTextView(Context context) {
        super(context);
    }

    public DyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(DyBaseData dataModel, DyUIShowCallBack callBack) {
        this.mCallBack = callBack;
        setData(dataModel);
    }


    @Override
    public void setData(DyBaseData baseData) {

        // Reports only whether the model is non-null, before any type check. A model of another
        // type, or a model with empty text, still reports true.
        if (mCallBack != null) {
            mCallBack.onVisibilityChanged(baseData!=null);
        }

        if (baseData == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (baseData instanceof DyTextData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            DyTextData data = (DyTextData) baseData;
            if (!TextUtils.isEmpty(data.getText())) {
                setText(data.getText());
                setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            } else {
                setText("");
                setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this, View.GONE);
            }
            // Runs even when the text was empty. A malformed colour makes Color.parseColor throw;
            // the exception is caught, so the current text colour is kept.
            try {
                String colorText = DyHelper.getBgColorText(data.getBg());
                if (!TextUtils.isEmpty(colorText) && colorText.contains("#")) {
                    setTextColor(Color.parseColor(colorText));
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }


}
