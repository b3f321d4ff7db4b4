/*
 * A PagerAdapter that builds one card per HotInfo, showing either coup or recipe fields and
 * tagging the card with its HotInfo. One shared touch listener tells taps from swipes by comparing
 * where a touch went down with where it came up. A tap opens the recipe or coup detail through
 * RouterUtil. The down position is kept in two fields shared by every card, so only one gesture is
 * tracked at a time.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.coup.FindCoupPageByKidRequest;
import com.garritro.babyhealth.api.home.GetUserInforRequest;
import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;

import java.util.ArrayList;
import java.util.List;

public class UserHotInfoPagerAdapter extends PagerAdapter {

	private Context context;
	/**
	 * 120dp in pixels, used as the crop width for image URLs; at density 3.0 it is 360px.
	 */
	private int itemWidth;

	private List<GetUserInforRequest.HotInfo> hotInfos;

	public UserHotInfoPagerAdapter(Context context, List<GetUserInforRequest.HotInfo> hotInfos) {
		this.context = context;
		this.hotInfos = hotInfos;
		itemWidth = (int) (context.getResources().getDisplayMetrics().density * 120.0f);
	}

	@Override
	public int getCount() {
		return Util.getCount(hotInfos);
	}

	/**
	 * One instance serves every card. It returns true for each event so the card keeps receiving
	 * the gesture through ACTION_UP.
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mLastX = event.getX();
					mLastY = event.getY();
					LogUtil.debug("mLastX x : " + mLastX + ", mLastY : " + mLastY);
					break;
				case MotionEvent.ACTION_UP:
					float diffX = event.getX() - mLastX;
					float diffY = event.getY() - mLastY;
					LogUtil.debug("diff x : " + diffX + ", diff y : " + diffY);
					// Counts as a tap only if both offsets are under 6 raw pixels, not dp. A move
					// of 4px in x and 2px in y opens the item; a 30px horizontal drag is treated
					// as a swipe and ignored.
					if (Math.abs(diffX) < 6.0f && Math.abs(diffY) < 6.0f) {
						StatisticsUtil.onEvent(context, "myspace", "热点任一内容点击数");
						// This tag is set in instantiateItem.
						final GetUserInforRequest.HotInfo hotInfo = (GetUserInforRequest.HotInfo) v.getTag();
						if (hotInfo != null) {
							// The recipe is checked first, so it decides the destination whenever
							// it is present.
							if (hotInfo.getRecipe() != null) {
								RouterUtil.openRecipeDetail(hotInfo.getRecipe().getId());
							} else if (hotInfo.getCoup() != null) {
								ArrayList<Integer> data = new ArrayList<Integer>();
								data.add(hotInfo.getCoup().getId());
								// The coup id goes through a one-element list and is passed as a
								// string.
								RouterUtil.openCoupDetailFull(context, String.valueOf(data.get(0)), null, 0, 0L, 0L, 0, "personal_hot", false);
							}
						}
					}
					break;
			}
			return true;
		}
	};
	private float mLastX;
	private float mLastY;

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated without a parent, then attached to the container below.
		View view = LayoutInflater.from(context).inflate(R.layout.user_hot_info_item, null);
		GetUserInforRequest.HotInfo hotInfo = Util.getItem(hotInfos, position);
		// Even if the item is missing, a blank card is still added, so the number of views matches
		// getCount.
		if (hotInfo != null) {
			ImageView image = (ImageView) view.findViewById(R.id.image);
			BaseTextView name = (BaseTextView) view.findViewById(R.id.name);
			BaseTextView age = (BaseTextView) view.findViewById(R.id.age);
			BaseTextView time = (BaseTextView) view.findViewById(R.id.time);
			TextView praiseCount = (TextView) view.findViewById(R.id.praise_count);
			TextView commentCount = (TextView) view.findViewById(R.id.comment_count);
			TextView infoType = (TextView) view.findViewById(R.id.info_type);

			FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup = hotInfo.getCoup();
			GetUserRecipeListReq.RecipeInfor recipe = hotInfo.getRecipe();

			view.setOnTouchListener(touchListener);
			view.setTag(hotInfo);

			// Uses the first picture key, cropped to itemWidth, when there is one; otherwise it
			// falls back to a bundled drawable.
			if (coup != null) {
				if (Util.getCount(coup.getPicKeys()) > 0) {
					ImageUtil.displayImage(Util.getCropImageUrl(coup.getPicKeys().get(0), itemWidth), image);
				} else {
					ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.coup_share), image);
				}
				// Coup text may take three lines and recipe names two, and the age and time rows
				// are shown only for recipes.
				name.setMaxLines(3);
				name.setText(coup.getContent());
				age.setVisibility(View.GONE);
				time.setVisibility(View.GONE);
				praiseCount.setText(String.valueOf(coup.getPraiseCount()));
				commentCount.setText(String.valueOf(coup.getCommentCount()));
				infoType.setText("妙招");
			} else if (recipe != null) {
				ImageUtil.displayImage(Util.getCropImageUrl(recipe.getPic(), itemWidth), image);
				name.setMaxLines(2);
				name.setText(recipe.getName());
				age.setVisibility(View.VISIBLE);
				time.setVisibility(View.VISIBLE);
				age.setText(recipe.getMonthInfo());
				// The use time is shown with a fixed unit suffix appended.
				time.setText(recipe.getUseTime() + "分钟");
				infoType.setText("食谱");
				praiseCount.setText(String.valueOf(recipe.getPraiseCount()));
				commentCount.setText(String.valueOf(recipe.getCommentCount()));
			}
		}

		container.addView(view);
		return view;
	}

	/**
	 * Removes the card from the pager. The container must be a ViewPager because of the cast.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Matching by identity works because instantiateItem returns the card view itself as the
		// key.
		return arg0 == arg1;
	}
}
