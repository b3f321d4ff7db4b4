/*
 * A record-type picker made of a header row (a TextItemView) that shows the chosen type and a
 * GridView of type tiles that slides open and closed. After inflation it reads once whether the
 * profile is pregnant and fills the grid with either eleven baby record types (codes 1–15) or four
 * pregnancy types (codes 50–53). Tapping a tile stores its code in mSelectType, updates the
 * header's name and icon, and starts a slide-up animation; when that animation ends, the grid is
 * hidden and mSelectType is passed to the listener. setEditMode and setSpecialType preset the
 * header and hide the grid without animation, so neither one fires the listener.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.model.RecordGridInfor;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 记录类型选择
 */
public class RecordSelectView extends BaseLinearLayout implements View.OnClickListener {

    /**
     * Must equal the length of every parallel array in initGridInfor, because the loop indexes all
     * of them with the same i. A larger value would throw ArrayIndexOutOfBoundsException.
     */
    private static final int GRID_ITEM_COUNT = 11;

    /**
     * Same rule as GRID_ITEM_COUNT, applied to the four arrays in initPregnancyGridInfor.
     */
    private static final int PREGNANCY_GRID_ITEM_COUNT = 4;

    private TextItemView mTypeView;

    private GridView mGrid;

    private RecordGridAdapter mGridAdapter;

    /**
     * -1 means nothing has been picked yet. A header tap only collapses the grid while this is
     * above 0, so the grid cannot be dismissed before a choice is made.
     */
    private int mSelectType = -1;

    /**
     * Set only by setEditMode and never cleared in this class. While it is true, header taps do
     * nothing.
     */
    private boolean mIsEditMode = false;

    private boolean mIsPregnancyStatus = false;

    private OnTypeSelectedListener mTypeSelectedListener;

    /**
     * Only setEditMode reads this map. Codes 6 and 9 share a name, and code 9 has no tile in the
     * grid.
     */
    private Map<Integer, String> mTypeNameMap = new HashMap<Integer, String>() {
        {
            put(1, "哺乳");
            put(3, "瓶喂母乳");
            put(2, "配方奶");
            put(4, "辅食");
            put(6, "睡眠");
            put(9, "睡眠");
            put(5, "臭臭");
            put(7, "生长发育");
            put(8, "随意记");
            put(13, "不舒服");
            put(14, "用药");
            put(15, "体温");

        }
    };

    /**
     * setEditMode chooses this map instead of mTypeNameMap when the type is 50 or higher.
     */
    private Map<Integer, String> mPregnancyTypeNameMap = new HashMap<Integer, String>() {
        {
            put(50, "体重腹围");
            put(51, "药品营养剂");
            put(52, "胎动计数");
            put(53, "随意记");
        }
    };

    public RecordSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With show true the animation only plays. With show false, the end callback hides the target
     * and reports mSelectType, so the listener fires once per collapse. A null target returns
     * early and no callback happens.
     */
    private void animation(final View target, final int resId, final boolean show) {
        if (target == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), resId);
        // Because of fill-after, the final transform stays applied, which is why the end callback
        // clears the animation before setting GONE.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (show) {
                    return;
                }
                target.clearAnimation();
                target.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(target, View.GONE);
                if (mTypeSelectedListener != null) {
                    mTypeSelectedListener.onTypeSelected(mSelectType);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        target.startAnimation(animation);
    }

    private void initGridInfor() {
        // The four arrays in this method line up by index. Index 1, for example, pairs the bottle
        // drawables with the second name and type 3, which matches the entry for 3 in
        // mTypeNameMap. The type codes are not in numeric order.
        final int[] resId = new int[]{R.drawable.selector_breastfeed, R.drawable.selector_bottle,
                R.drawable.selector_formula, R.drawable.selector_additional, R.drawable.selector_sleep,
                R.drawable.selector_defecate, R.drawable.selector_grow, R.drawable.selector_pphoto,
                R.drawable.selector_symptom, R.drawable.selector_temperature, R.drawable.selector_medicine};

        final int[] clickResId = new int[]{R.drawable.ic_breastfeed_press, R.drawable.ic_bottle_press,
                R.drawable.ic_formula_press, R.drawable.ic_additional_press, R.drawable.ic_sleep_press,
                R.drawable.ic_defecate_press, R.drawable.ic_grow_press, R.drawable.ic_pphoto_on,
                R.drawable.ic_symptom_press, R.drawable.ic_temperature_press, R.drawable.ic_medicine_press};

        final String[] name = new String[]{"哺乳", "瓶喂母乳", "配方奶", "辅食", "睡眠", "臭臭", "生长发育", "随意记", "不舒服", "体温", "用药"};
        final int[] type = new int[]{1, 3, 2, 4, 6, 5, 7, 8, 13, 15, 14};

        List<RecordGridInfor> list = new ArrayList<>();
        for (int i = 0; i < GRID_ITEM_COUNT; i++) {
            list.add(new RecordGridInfor(name[i], resId[i], clickResId[i], type[i]));
        }

        // Replaces any previous adapter, so the grid holds only the set built most recently.
        mGridAdapter = new RecordGridAdapter(getContext(), list);
        mGrid.setAdapter(mGridAdapter);
    }

    private void initPregnancyGridInfor() {
        final int[] resId = new int[]{R.drawable.selector_pgrow, R.drawable.selector_pmedicine,
                R.drawable.selector_beat, R.drawable.selector_pphoto};

        final int[] clickResId = new int[]{R.drawable.ic_abdomen_on, R.drawable.ic_pmedicine_on, R.drawable.ic_beat_on, R.drawable.ic_pphoto_on};

        final String[] name = new String[]{"体重腹围", "药品营养剂", "胎动计数", "随意记"};
        final int[] type = new int[]{50, 51, 52, 53};

        List<RecordGridInfor> list = new ArrayList<>();
        for (int i = 0; i < PREGNANCY_GRID_ITEM_COUNT; i++) {
            list.add(new RecordGridInfor(name[i], resId[i], clickResId[i], type[i]));
        }

        mGridAdapter = new RecordGridAdapter(getContext(), list);
        mGrid.setAdapter(mGridAdapter);
    }

    /**
     * The icon is chosen from mSelectType, not from typeName, so callers must set mSelectType
     * first. Codes not listed, such as 9, keep the default eat_ind. For example, 14 gives
     * medicine_ind, and 53 shares photo_ind with 8.
     */
    private void updateTypeValue(String typeName) {
        if (mTypeView != null) {
            mTypeView.updateValue(typeName);
            int resId = R.drawable.eat_ind;
            switch (mSelectType) {
                case 1:
                case 3:
                case 4:
                case 2:
                    resId = R.drawable.eat_ind;
                    break;
                case 5:
                    resId = R.drawable.defecate_ind;
                    break;
                case 6:
                    resId = R.drawable.sleep_ind;
                    break;
                case 7:
                    resId = R.drawable.grow_ind;
                    break;
                case 8:
                    resId = R.drawable.photo_ind;
                    break;
                case 14:
                case 13:
                case 15:
                    resId = R.drawable.medicine_ind;
                    break;
                case 52:
                    resId = R.drawable.pregnancy_beat_ind;
                    break;
                case 51:
                    resId = R.drawable.pregnancy_medicine_ind;
                    break;
                case 53:
                    resId = R.drawable.photo_ind;
                    break;
                case 50:
                    resId = R.drawable.pregnancy_weight_ind;
                    break;
            }
            mTypeView.setValueImage(resId, 0);
        }
    }


    public TextItemView getTypeView() {
        return mTypeView;
    }

    /**
     * Hides the soft keyboard before toggling, so the grid is not covered.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Edit mode and fast repeat taps are dropped before any other work is done.
        if (mIsEditMode || ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        // 选择类型
        if (v.getId() == R.id.record_type) {
            if (mGrid != null) {
                if (mGrid.getVisibility() == View.GONE) {
                    mGrid.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mGrid, View.VISIBLE);
                    animation(mGrid, R.anim.toptobottom, true);
                } else {
                    // Collapsing goes through animation(..., false), so a header tap that closes
                    // the grid also reports the current type to the listener again.
                    if (mSelectType > 0) {
                        animation(mGrid, R.anim.bottomtotop, false);
                    }
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Read only once, at inflation. A later change in pregnancy status does not rebuild the
        // grid.
        mIsPregnancyStatus = ProfileUtil.isPregnant(BaseApplication.getContext());

        mTypeView = findViewById(R.id.record_type);
        if (mTypeView != null) {
            mTypeView.setOnClickListener(this);
            mTypeView.setNameValue("记录", "请选择");
        }

        mGrid = findViewById(R.id.grid);
        if (mGrid != null) {
            // The grid starts open so the user picks a type first.
            mGrid.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mGrid, View.VISIBLE);
            mGrid.setFocusable(true);
            mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    VdsAgent.onItemClick(this, adapterView, view, position, l);
                    StatisticsUtil.onItemClick(adapterView, view, position, l);
                    if (ButtonClickUtil.isFastDoubleClick(view)) {
                        return;
                    }
                    // The animation starts before mSelectType is updated, but the listener is
                    // called only at the animation's end. By then the new type is stored, so the
                    // listener receives it.
                    animation(mGrid, R.anim.bottomtotop, false);
                    if (mGridAdapter != null) {
                        RecordGridInfor infor = (RecordGridInfor) mGridAdapter.getItem(position);
                        if (infor != null) {
                            infor.setSelected(true);
                            mSelectType = infor.geType();
                            updateTypeValue(infor.getName());
                        }
                        // The adapter is told the position as well as the item's flag.
                        // setSpecialType sets only the item flag.
                        mGridAdapter.setSelectedPosition(position);
                    }
                }
            });

            if (mIsPregnancyStatus) {
                initPregnancyGridInfor();
            } else {
                initGridInfor();
            }
        }
    }

    /**
     * Hides the grid directly with no animation, so no listener callback occurs, and mSelectType
     * is left unchanged. The header icon is cleared. The name is looked up by code: type 9, for
     * example, shows the same name as 6, and an unmapped code passes null.
     */
    public void setEditMode(int type) {
        mIsEditMode = true;
        if (mGrid != null) {
            mGrid.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mGrid, View.GONE);
        }

        if (mTypeView != null) {
            mTypeView.setValueImage(0, 0);
            mTypeView.setNameValue("记录", (type >= 50 ? mPregnancyTypeNameMap : mTypeNameMap).get(type));
        }
    }

    /**
     * mSelectType takes the given type even when no tile matches. Type 9 on the baby grid, for
     * example, is stored but leaves the header unchanged. Before inflation the adapter is null, so
     * only the code is stored.
     */
    public void setSpecialType(int type) {
        mSelectType = type;
        if (mGridAdapter != null && mGridAdapter.getCount() > 0) {
            int size = mGridAdapter.getCount();
            for (int i = 0; i < size; i++) {
                RecordGridInfor infor = (RecordGridInfor) mGridAdapter.getItem(i);
                if (infor != null) {
                    if (infor.geType() == type) {
                        infor.setSelected(true);
                        mSelectType = infor.geType();
                        updateTypeValue(infor.getName());
                        break;
                    }
                }
            }
        }

        // Hidden without animation, so the listener is not told about a preset type.
        if (mGrid != null) {
            mGrid.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mGrid, View.GONE);
        }
    }

    /**
     * The listener is called at the end of every collapse animation, with whatever mSelectType
     * holds at that moment.
     */
    public void setTypeSelectedListener(OnTypeSelectedListener typeSelectedListener) {
        mTypeSelectedListener = typeSelectedListener;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(int type);
    }
}
