/*
 * Lazily inflated row that shows one child's avatar, name and a second line with age or pregnancy
 * week. initChildView looks up the three views in mine_child_item_view, and setMineView and
 * setUnBindView then fill them from a Child. Because those views are only assigned there, the
 * setters depend on initChildView having run first. Both setters pick the second line the same
 * way, and both fall back to MineItemHelper's default name when the baby name is empty.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ImageUtil;

public class MineChildView extends BaseLazyLinearlayout {

    public static final int STYLE_ONE = 1;

    public static final int STYLE_TWO = 2;


    /**
     * Assigned in initChildView; they stay null if that method received a null root view.
     */
    private CircleImageView mHeaderMiniImg;
    private BaseTextView mNameView;
    private BaseTextView mBirhtdayView;

    public MineChildView(Context context) {
        super(context);
    }

    @Override
    public void initChildView(View rootView) {
        if (rootView == null)
            return;
        mHeaderMiniImg = rootView.findViewById(R.id.header_mini_img);
        mNameView = rootView.findViewById(R.id.name_view);
        mBirhtdayView = rootView.findViewById(R.id.birhtday_view);
    }

    public void setMineView(int style, Child child) {
        if (child == null)
            return;
        // The placeholder image depends on gestation status: status 1 uses the fetus header
        // background, and any other value uses the infant one.
        ImageUtil.displayImage(child.getBabyIco(), mHeaderMiniImg, MineItemHelper.getHeaderBgRes(child.getGestationStatus()));
        if (!TextUtils.isEmpty(child.getBabyName())) {
            mNameView.setText(child.getBabyName());
        } else {
            mNameView.setText(MineItemHelper.getBabyDefaultName(child.getGestationStatus()));
        }
        // Status 0 computes the age from the birthday against the current time. Otherwise the
        // expected date and now are both cut to the start of their day before the pregnancy week
        // is worked out, so the time of day cannot shift the result.
        if (child.getGestationStatus() == 0) {
            mBirhtdayView.setText(BabyDateUtil.getCenterBabyBirthday(child.getBirthday(), System.currentTimeMillis()));
        } else {
            mBirhtdayView.setText(BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(child.getExpectedDate()), BabyDateUtil.getDayStartTime(System.currentTimeMillis())));
        }

        // Sets the translucent colour first so that the style 0 branch can override it with white.
        mBirhtdayView.setTextColor(mContext.getResources().getColor(R.color.c2_transparent70percent));
        // Style 0 is neither STYLE_ONE nor STYLE_TWO. It gives white name and birthday text plus a
        // switch icon to the right of the birthday, while every other value only dims the name.
        if (style == 0) {
            mNameView.setTextColor(mContext.getResources().getColor(R.color.white));
            Drawable drawable = getResources().getDrawable(R.drawable.mine_curr_switch);
            if (drawable != null) {// 必须设置图片大小，否则不显示
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mBirhtdayView.setCompoundDrawables(null, null, drawable, null);
                mBirhtdayView.setCompoundDrawablePadding(10);
            }
            mBirhtdayView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mNameView.setTextColor(mContext.getResources().getColor(R.color.c2_transparent70percent));
        }
    }

    public void setUnBindView(int style, Child child) {
        // The avatar is hidden before the null check, so even a null child leaves this row without
        // an avatar.
        mHeaderMiniImg.setVisibility(View.GONE);
        if (child == null) {
            return;
        }
        // STYLE_ONE adds a colon after the name, e.g. an unnamed fetus shows "胎宝宝: ", while
        // STYLE_TWO shows the bare name. Any other style leaves the name text and both text
        // appearances untouched, but the second line below is still set.
        if (style == STYLE_ONE) {
            if (!TextUtils.isEmpty(child.getBabyName())) {
                mNameView.setText(child.getBabyName() + ": ");
            } else {
                mNameView.setText(MineItemHelper.getBabyDefaultName(child.getGestationStatus()) + ": ");
            }
            mNameView.setTextAppearance(R.style.color_c6_4a);
            mBirhtdayView.setTextAppearance(R.style.color_c6_4a);
        } else if (style == STYLE_TWO) {
            if (!TextUtils.isEmpty(child.getBabyName())) {
                mNameView.setText(child.getBabyName());
            } else {
                mNameView.setText(MineItemHelper.getBabyDefaultName(child.getGestationStatus()));
            }
            mNameView.setTextAppearance(R.style.coupon_other);
            mBirhtdayView.setTextAppearance(R.style.coupon_other);
        }

        if (child.getGestationStatus() == 0) {
            mBirhtdayView.setText(BabyDateUtil.getCenterBabyBirthday(child.getBirthday(), System.currentTimeMillis()));
        } else {
            mBirhtdayView.setText(BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(child.getExpectedDate()), BabyDateUtil.getDayStartTime(System.currentTimeMillis())));
        }
    }

    @Override
    public int getRootViewIds() {
        return R.layout.mine_child_item_view;
    }
}
