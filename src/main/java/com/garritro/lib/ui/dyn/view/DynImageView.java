/*
 * An image view that shows the src of a DynImageViewInfo, with background, click routing and
 * refresh shared through its DynViewHelper. The src has three forms: "color:" followed by a
 * number, "drawable:" followed by a skin resource name, or any other non-empty string, which is
 * handed to ImageUtil.displayImage. An empty src leaves the current image.
 */
package com.garritro.lib.ui.dyn.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garritro.lib.api.dyn.DynReq;
import com.garritro.lib.ui.dyn.model.DynImageViewInfo;
import com.garritro.lib.ui.dyn.model.DynViewInfo;
import com.garritro.lib.ui.dyn.util.DynUtil;
import com.garritro.lib.ui.dyn.util.DynViewHelper;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

public class DynImageView extends BaseImageView implements IDynView {

    private static final String TAG = "DynImageView";

    private DynViewHelper dynViewHelper = new DynViewHelper();

    public DynImageView(Context context) {
        this(context, null);
    }

    public DynImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getViewId() {
        return dynViewHelper.getViewId();
    }

    @Override
    public void onActivityDestroy() {
        dynViewHelper.release();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        dynViewHelper.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dynViewHelper.detach();
    }

    @Override
    public void setData(DynViewInfo info, boolean silent) {
        // Null info hides the view. Info of another subtype still gets its background and click
        // from the helper, but visibility and image stay as they were.
        if (info == null) {
            setVisibility(GONE);
        } else {
            dynViewHelper.bindData(this, info, silent);
            if (info instanceof DynImageViewInfo) {
                setVisibility(VISIBLE);
                DynImageViewInfo dynImageViewInfo = (DynImageViewInfo) info;
                LogUtil.i(TAG, "setData src[" + dynImageViewInfo.getSrc() + "]");
                // Unlike the "color:" background in DynViewHelper, this form is read with
                // Util.parseInt rather than Color.parseColor. The resulting int is used as an ARGB
                // value, so -65536 is 0xFFFF0000, opaque red.
                if (Util.startsWithIgnoreCase(dynImageViewInfo.getSrc(), "color:")) {
                    try {
                        // substring(6) removes "color:". A parse failure is caught, and the image
                        // stays unchanged.
                        int color = Util.parseInt(dynImageViewInfo.getSrc().substring(6));
                        setImageDrawable(new ColorDrawable(color));
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else if (Util.startsWithIgnoreCase(dynImageViewInfo.getSrc(), "drawable:")) {
                    try {
                        // substring(9) removes "drawable:", leaving the resource name; a failed
                        // lookup is caught and printed.
                        String drawableName = dynImageViewInfo.getSrc().substring(9);
                        setImageDrawable(SkinCompatResources.getInstance().getDrawable(drawableName));
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else if (!TextUtils.isEmpty(dynImageViewInfo.getSrc())) {
                    LogUtil.i(TAG, "setData displayImage");
                    ImageUtil.displayImage(dynImageViewInfo.getSrc(), this);
                }
            }
        }
    }

    @Override
    public boolean update(DynReq.DynResponseData data) {
        return DynUtil.updateView(this, data);
    }
}
