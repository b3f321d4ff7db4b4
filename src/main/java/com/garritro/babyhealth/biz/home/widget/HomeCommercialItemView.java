/*
 * Shows one home-screen ad card: a full-width image sized to a fixed aspect ratio, with an
 * optional "more" row beneath it. Every constructor runs init, which sizes and inflates the layout
 * and registers this view as the click listener for itself, the image and the row. setData binds
 * up to two AdInfo objects and hides whichever part has none. onClick maps the tapped view back to
 * its stored AdInfo and opens that ad's skip model.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class HomeCommercialItemView extends BaseLinearLayout implements View.OnClickListener {
    private View mView;
    private int   mImageWidth;
    private int   mImageHight;
    private ImageView mAdsImage;
    private RelativeLayout mMoreShopLayout;

    private GetAdList.AdInfo mImageData;
    private GetAdList.AdInfo mMoreData;

    private TextView mMoreTextView;
    
    public HomeCommercialItemView(Context context) {
        super(context);
        init();
    }

    public HomeCommercialItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public HomeCommercialItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        float margin = getContext().getResources().getDimension(R.dimen.home_item_commercial);
        // Image width is the screen width minus the home_item_commercial dimension, truncated to
        // int.
        mImageWidth = (int) (ScreenUtil.getScreenWidth(getContext()) - margin);
        // Height keeps a 345:140 width-to-height ratio using integer division; for example, a
        // width of 690 gives 690*140/345 = 280.
        mImageHight = mImageWidth * 140 / 345;
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        setOnClickListener(this);
        // Passing true attaches the inflated layout to this LinearLayout, so the findViewById
        // calls below search its children.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_item_home_commercial, this, true);
        if (mView != null) {
        	mAdsImage = (ImageView) mView.findViewById(R.id.ads_image);
        	mMoreShopLayout = (RelativeLayout) mView.findViewById(R.id.more_shop_layout);
        	
        	mMoreTextView = (TextView)mView.findViewById(R.id.more_text_view);
        	
        	UIUtil.setLinearLayoutParams(mAdsImage,mImageWidth,mImageHight);
        	mAdsImage.setOnClickListener(this);
        	mMoreShopLayout.setOnClickListener(this);
        }
    }

    public void setData(GetAdList.AdInfo imageData,GetAdList.AdInfo more) {
    	if (null != imageData) {
    		mAdsImage.setVisibility(View.VISIBLE);
    		mImageData = imageData;

    		// A non-empty cover URL is loaded with the same drawable as its placeholder; with no
    		// URL, that drawable is set as the background instead.
    		if (!TextUtils.isEmpty(imageData.getCoverPic())) {
    			ImageUtil.displayImage(imageData.getCoverPic(), mAdsImage,R.drawable.one_record_today_bg);
    		} else {
				mAdsImage.setBackgroundResource(R.drawable.one_record_today_bg);
			}
    	} else {
    		mAdsImage.setVisibility(View.GONE);
    	}
    	
    	if (null != more) {
    		mMoreShopLayout.setVisibility(View.VISIBLE);
    		VdsAgent.onSetViewVisibility(mMoreShopLayout, View.VISIBLE);
    		// The fields are replaced only when a non-null value arrives; a null hides that part
    		// but leaves the previous AdInfo stored.
    		mMoreData = more;
    		
    		if (!TextUtils.isEmpty(more.getCoverPic())) {
    			mMoreTextView.setText(more.getCoverPic());
    		}
    		
    	} else {
    		mMoreShopLayout.setVisibility(View.GONE);
    		VdsAgent.onSetViewVisibility(mMoreShopLayout, View.GONE);
    	}
    }

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		StatisticsUtil.onClick(v);
		// Taps that ButtonClickUtil flags as fast double clicks are still counted by the two
		// statistics calls above, but they open nothing.
		if(!ButtonClickUtil.isFastDoubleClick(v)){
			GetAdList.AdInfo adInfo = null;
			// Any view with another id leaves adInfo null, so nothing opens; unless it carries one
			// of these ids, that includes this container, which init also registered.
			switch (v.getId()) {
			case R.id.ads_image:
				adInfo = mImageData;
				break;
				
			case R.id.more_shop_layout:
				adInfo = mMoreData;
				break;
			}
			
			if (null != adInfo && null != adInfo.getAdSkipModel()) {
				ComponentModelUtil.openSkip(getContext(), adInfo.getAdSkipModel());
			}
		}
	}
}
