/*
 * A wrap-content popup offering five sort options as radio buttons, each tagged with its SORT_
 * index from 0 to 4. The constructor stores the context, current index and listener before
 * inflating, because building the view reads them to pre-check the matching button. Checking
 * another button reports that button's tag to the listener and closes the popup. getSortIcon and
 * getSortText turn an index back into an icon and into the matching button's label, so a caller
 * can show the current choice.
 */
package com.garritro.babyhealth.biz.assistedfood.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LikeLevelPopupWindow extends PopupWindow{
    /**
     * These values serve as the radio button tags and as the indices passed to the listener.
     */
    public static final int SORT_DEFAULT = 0;
    public static final int SORT_ALLERGY = 1;
    public static final int SORT_UNALLERGY = 2;
    public static final int SORT_HIGH = 3;
    public static final int SORT_LOW = 4;

    private Context context;
    private int sortIndex;
    private OnCheckSortListener onCheckSortListener;

    public LikeLevelPopupWindow(Context context, int sortIndex, OnCheckSortListener onCheckSortListener){
        this.context = context;
        this.sortIndex = sortIndex;
        this.onCheckSortListener = onCheckSortListener;
        // Must follow the field assignments, since createView reads context, sortIndex and
        // onCheckSortListener.
        setContentView(createView());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int getCheckedSortId(){
        // Falls back to the default button when sortIndex is outside 0 to 4.
        int checkedId = defaultRadioButton.getId();

        switch (sortIndex){
            case SORT_DEFAULT:
                checkedId = defaultRadioButton.getId();
                break;
            case SORT_ALLERGY:
                checkedId = allergyRadioButton.getId();
                break;
            case SORT_UNALLERGY:
                checkedId = unallergyRadioButton.getId();
                break;
            case SORT_HIGH:
                checkedId = highRadioButton.getId();
                break;
            case SORT_LOW:
                checkedId = lowRadioButton.getId();
                break;
        }

        return checkedId;
    }

    private RadioGroup radioGroup;
    private RadioButton defaultRadioButton;
    private RadioButton allergyRadioButton;
    private RadioButton unallergyRadioButton;
    private RadioButton highRadioButton;
    private RadioButton lowRadioButton;

    private View createView(){
        View topView = View.inflate(context, R.layout.pop_like_level_layout, null);
        ShapeUtil.setSolidBackground(topView, 6, 0, true,  0xe63a3a3a, null);
        radioGroup = topView.findViewById(R.id.sort_rg);
        defaultRadioButton = topView.findViewById(R.id.sort_default_rb);
        allergyRadioButton = topView.findViewById(R.id.sort_allergy_rb);
        unallergyRadioButton = topView.findViewById(R.id.sort_unallergy_rb);
        highRadioButton = topView.findViewById(R.id.sort_high_rb);
        lowRadioButton = topView.findViewById(R.id.sort_low_rb);

        // The tags let the change handler recover a sort index from the checked id alone.
        defaultRadioButton.setTag(SORT_DEFAULT);
        allergyRadioButton.setTag(SORT_ALLERGY);
        unallergyRadioButton.setTag(SORT_UNALLERGY);
        highRadioButton.setTag(SORT_HIGH);
        lowRadioButton.setTag(SORT_LOW);

        // Checked before the change listener is attached, so the initial selection neither fires
        // the callback nor dismisses the popup.
        radioGroup.check(getCheckedSortId());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                StatisticsUtil.onCheckedChanged(group, checkedId);
                // With no listener, a change is neither reported nor closes the popup.
                if(onCheckSortListener != null){
                    // The tag is the Integer set above and is unboxed to the int index.
                    onCheckSortListener.onCheckSort((Integer) topView.findViewById(checkedId).getTag());
                    dismiss();
                }
            }
        });

        return topView;
    }

    public Drawable getSortIcon(int sortIndex){
        // Stays null for an index outside 0 to 4; SORT_ALLERGY and SORT_UNALLERGY share one icon.
        Drawable drawable = null;
        switch (sortIndex){
            case SORT_DEFAULT:
                drawable = context.getResources().getDrawable(R.drawable.sort_mark_default_icon);
                break;
            case SORT_ALLERGY:
                drawable = context.getResources().getDrawable(R.drawable.sort_mark_select_icon);
                break;
            case SORT_UNALLERGY:
                drawable = context.getResources().getDrawable(R.drawable.sort_mark_select_icon);
                break;
            case SORT_HIGH:
                drawable = context.getResources().getDrawable(R.drawable.sort_mark_like_icon);
                break;
            case SORT_LOW:
                drawable = context.getResources().getDrawable(R.drawable.sort_mark_unlike_icon);
                break;
        }

        return drawable;
    }

    public String getSortText(int sortIndex){
        // Stays empty for an index outside 0 to 4; otherwise the label is read from the inflated
        // button, so the text comes from the layout.
        String text = "";
        switch (sortIndex){
            case SORT_DEFAULT:
                text = defaultRadioButton.getText().toString();
                break;
            case SORT_ALLERGY:
                text  = allergyRadioButton.getText().toString();
                break;
            case SORT_UNALLERGY:
                text  = unallergyRadioButton.getText().toString();
                break;
            case SORT_HIGH:
                text  = highRadioButton.getText().toString();
                break;
            case SORT_LOW:
                text  = lowRadioButton.getText().toString();
                break;
        }

        return text;
    }

    /**
     * Receives the SORT_ index of the newly checked option.
     */
    public interface OnCheckSortListener{
        void onCheckSort(int sortIndex);
    }
}
