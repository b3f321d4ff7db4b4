/*
 * Pages a list of gifts three per page, with each page being a grid whose own adapter reads its
 * slice of the shared gift list by page index. Each give button shows the gift's cost in yuandou
 * and is enabled according to the current balance. A click runs a login check, then a confirmation
 * dialog, and then hands the button view to the outer click listener, with the chosen gift stored
 * in the button's tag. The balance and the listener are plain fields that the page grids read when
 * they bind views.
 */
package com.garritro.babyhealth.biz.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.gift.GetGiftConfig;
import com.garritro.babyhealth.databinding.GiftGiveItemBinding;
import com.garritro.babyhealth.databinding.GiftGiveViewpagerItemBinding;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 赠送礼物适配器
 */
public class GiftGiveAdapter extends PagerAdapter {

    /**
     * Page size shared by getPageCount and by the index arithmetic in GridAdapter; changing it
     * reflows every page.
     */
    private static final int ITEMS_PER_PAGE = 3;

    private Context context = null;

    private List<GetGiftConfig.GiftInfo> gifts = null;

    private View.OnClickListener clickListener = null;

    /**
     * Read by every grid's getView, so a new value only shows on item views that are bound after
     * it is set.
     */
    private long yuandouBalance = 0;

    public GiftGiveAdapter(Context context, List<GetGiftConfig.GiftInfo> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    /**
     * Grid for one page: it maps local positions 0..2 onto the shared gifts list through pageIndex
     * and holds no copy of the data.
     */
    private class GridAdapter extends BaseAdapter {

        private int pageIndex = 0;

        GridAdapter(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public GetGiftConfig.GiftInfo getItem(int position) {
            int count = Util.getCount(gifts);
            // Page 1, position 2 maps to gift index 5; null comes back when the list is empty or
            // the index runs past the end.
            int itemIndex = pageIndex * ITEMS_PER_PAGE + position;
            if (count != 0 && itemIndex < count) {
                return gifts.get(itemIndex);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            int count = Util.getCount(gifts);
            // Full pages report 3 and the last page reports what is left; with 7 gifts, page 0
            // gives 3 because 3 < 7, and page 2 gives 7 - 6 = 1 because 9 is not < 7.
            return (pageIndex + 1) * ITEMS_PER_PAGE < count ? ITEMS_PER_PAGE : (count - pageIndex * ITEMS_PER_PAGE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView;
            final GiftGiveItemBinding itemBinding;
            // The binding is kept in the root view's tag so a recycled convertView can be rebound
            // without inflating again.
            if (convertView == null) {
                itemBinding = (GiftGiveItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gift_give_item, null, false);
                itemView = itemBinding.getRoot();
                itemView.setTag(itemBinding);
            } else {
                itemView = convertView;
                itemBinding = (GiftGiveItemBinding) convertView.getTag();
            }

            final GetGiftConfig.GiftInfo gift = getItem(position);
            if (gift != null) {
                ImageUtil.displayImage(gift.getCoverImage(), itemBinding.giftGiveItemImage);
                itemBinding.giftGiveItemTitle.setText(gift.getName());
                itemBinding.giftGiveItemGive.setText(gift.getCostYuandou() + " 园豆");
                // The outer click listener receives this button view, so the tag is how it learns
                // which gift was chosen.
                itemBinding.giftGiveItemGive.setTag(gift);

                // 园豆小于个数置灰，禁止点击
                boolean isGiveAvailable = gift.getCostYuandou() <= yuandouBalance;
                // Logged-out users always get an enabled button, so their tap reaches the login
                // check below instead of seeing a greyed-out price; for logged-in users, a cost of
                // 50 against a balance of 40 disables it.
                itemBinding.giftGiveItemGive.setEnabled(isGiveAvailable || !Util.isLogin());

                itemBinding.giftGiveItemGive.setOnClickListener(view -> {
                    VdsAgent.lambdaOnClick(view);
                    if (Util.needLogin(context)) {
                        return;
                    }
                    // Nothing reaches clickListener until the user confirms: cancel only dismisses
                    // the dialog, while confirm dismisses it and forwards the original button
                    // view.
                    DialogUtil.showCustomAlertDialog(context, "赠送礼物将消耗" + gift.getCostYuandou() + "园豆", null
                            , "取消"
                            , new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    StatisticsUtil.onClick(v);
                                    DialogUtil.cancelDialog(v);
                                }
                            }
                            , "确定", v -> onConfirmClick(view, v));
                });
            }
            return itemView;
        }

        private void onConfirmClick(View parentView, View view) {
            VdsAgent.lambdaOnClick(view);
            DialogUtil.cancelDialog(view);
            // The listener is optional; with none set, confirming just closes the dialog.
            if (clickListener != null) {
                clickListener.onClick(parentView);
            }
        }
    }

    @Override
    public int getCount() {
        return getPageCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        try {
            container.removeView((View) object);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        GiftGiveViewpagerItemBinding pageBinding = (GiftGiveViewpagerItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.gift_give_viewpager_item, container, false);
        // A fresh GridAdapter is built for each instantiated page, bound to that page's index.
        pageBinding.giftGiveViewpagerItemGrid.setAdapter(new GridAdapter(position));

        View rootView = pageBinding.getRoot();
        container.addView(rootView);
        return rootView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page on
        // notifyDataSetChanged, which is how a new gift list or balance reaches grids that are
        // already shown.
        return POSITION_NONE;
    }

    public int getPageCount() {
        int giftsCount = Util.getCount(gifts);
        // Ceiling division: 7 gifts give (7 + 2) / 3 = 3 pages, 6 give 2, and 0 give 0.
        return (giftsCount + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Does not rebind anything by itself; the pager has to be refreshed for buttons to re-evaluate
     * their enabled state.
     */
    public void setYuandouBalance(long yuandouBalance) {
        this.yuandouBalance = yuandouBalance;
    }
}
