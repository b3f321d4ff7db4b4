/*
 * Image view bound from DyImageData. It loads the data's source through ImageUtil with the
 * load_start drawable as placeholder, and hides itself when given null.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.util.ImageUtil;

public class DyImageView extends BaseImageView implements DyItemViewBase {
    @Override
    public void setData(DyBaseData data){
        // Null hides the view. Data that is not DyImageData leaves it unchanged.
        if (null == data){
            setVisibility(View.GONE);
        }else if(data instanceof  DyImageData){
            setVisibility(View.VISIBLE);
            DyImageData dyImageData = (DyImageData)data;
            ImageUtil.displayImage(dyImageData.getSrc(), this, R.drawable.load_start);
        }
    }

    public DyImageView(Context context) {
        super(context);
    }

    public DyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
