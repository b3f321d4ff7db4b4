/*
 * Shows one category tab, sized to a third of the screen width and 47 dp tall. It holds the tab's
 * category id and its selected flag. A selected tab uses text style c8 and shows its bottom line,
 * while an unselected one uses c21 and hides the line. When asked to publish, a selected tab posts
 * a SignGoodsEvent on the event bus so other code can react to the selection.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.event.SignGoodsEvent;
import com.garritro.babyhealth.databinding.SingTabItemViewBinding;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

public class SignTabItemView extends BaseLazyLinearlayout<SingTabItemViewBinding> {

    private String mId;
    private BaseTextView mTabTitleView;
    private boolean isSelect;
    private BaseView mLine;
    public static final int SIGN_TITLE = 1;  //tab
    public static final int SIGN_HEADER = 2; //头部tab


    public SignTabItemView(Context context) {
        super(context);
    }

    public SignTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getCategoryId() {
        return mId;
    }


    public boolean getSelect() {
        return isSelect;
    }

    @Override
    public void initChildView(View childView) {
        // Runs when the layout is inflated. The title and line references stay null until then,
        // and the null checks below skip styling in that case.
        UIUtil.setLinearLayoutParams(dataBinding.tabLayout, ScreenUtil.getScreenWidth(mContext) / 3, Util.dpToPixel(mContext, 47));
        mTabTitleView = dataBinding.tabTitleView;
        mLine = dataBinding.bottomLineView;
    }

    @Override
    public int getRootViewIds() {
        return R.layout.sing_tab_item_view;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    /**
     * Repaints the selection state without changing mId. When pub is true and the tab is selected,
     * the posted event carries the stored mId together with the given type, length and id.
     */
    public void updateData(int type, boolean isSelect, boolean pub, int length, String id) {
        this.isSelect = isSelect;
        if (mTabTitleView != null) {
            mTabTitleView.setTextAppearance(isSelect ? R.style.text_color_c8 : R.style.text_color_c21);
        }
        if (mLine != null) {
            mLine.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        }
        // Publishing only on selection means that deselecting a tab never posts an event.
        if (pub && isSelect) {
            EventBusUtil.post(new SignGoodsEvent(mId, type, length, id));
        }
    }

    /**
     * Sets the category id that later events carry. The text style is applied only when
     * categoryName is non-empty. A published event uses type 0 with the category name.
     */
    public void initData(String id, String categoryName, boolean isSelect, boolean pub) {
        mId = id;
        this.isSelect = isSelect;
        if (mTabTitleView != null) {
            if (Util.isNotEmpty(categoryName)) {
                mTabTitleView.setText(categoryName);
                mTabTitleView.setTextAppearance(isSelect ? R.style.text_color_c8 : R.style.text_color_c21);
            }
        }
        if (mLine != null) {
            mLine.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        }
        if (pub && isSelect) {
            EventBusUtil.post(new SignGoodsEvent(mId, 0, categoryName));
        }
    }
}
