/*
 * Builds the body of a dialog that tells the parent which feeding age band, in months, the baby
 * has reached, with the word 矫正 added for preterm infants. Tapping the detail view or the top area
 * dismisses the dialog and then runs the optional callback. Tapping anywhere else on the root view
 * only dismisses it.
 */
package com.garritro.babyhealth.biz.recipe.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.util.RecipeUtil;
import com.garritro.lib.ui.dialog.BaseDialogBuilder;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class RecipeTipBuilder extends BaseDialogBuilder {
    /**
     * Optional; when it is null, a detail tap still dismisses the dialog.
     */
    private OnClickListener clickListener;

    public RecipeTipBuilder(Context context) {
        super(context);
    }

    public RecipeTipBuilder setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    protected View createContentView(final Dialog dialog) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_recipe_tip_dialog, null);
        TextView tvBabyAge = (TextView) v.findViewById(R.id.baby_age);
        boolean isPreBaby = BabyDateUtil.isPretermInfant();
        int babyAge = RecipeUtil.getRecipeBabyMonth();
        // The age comes from RecipeUtil and is mapped to a band label; for example, month 9 on a
        // preterm baby gives 宝宝进入矫正8-10月龄啦.
        tvBabyAge.setText("宝宝进入" + (isPreBaby ? "矫正" : "") + formatAgeRange(babyAge) + "月龄啦，\n快看看辅食上有什么新变化吧！");

        View detail = v.findViewById(R.id.detail);
        detail.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            onDetailClick(view);
        }));

        // The top area reuses the detail view's listener through callOnClick, so both taps share
        // the same double-click guard and dismiss-then-callback path.
        v.findViewById(R.id.top).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            detail.callOnClick();
        });

        v.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            onRootClick(view);
        }));

        return v;
    }

    /**
     * Upper bounds are exclusive and checked in ascending order, so every age below 7 (zero or
     * negative included) gives 6-7, 9 gives 8-10, and 36 or more gives 3岁以上.
     */
    private String formatAgeRange(int age) {
        if (age < 7) {
            return "6-7";
        } else if (age < 8) {
            return "7-8";
        } else if (age < 10) {
            return "8-10";
        } else if (age < 12) {
            return "10-12";
        } else if (age < 18) {
            return "12-18";
        } else if (age < 24) {
            return "18-24";
        } else if (age < 36) {
            return "24-36";
        }
        return "3岁以上";
    }

    /**
     * Dismisses first, so the callback runs after the dialog has been asked to close.
     */
    private void onDetailClick(View v) {
        dismiss();
        if (clickListener != null) {
            clickListener.onAction();
        }
    }

    private void onRootClick(View v) {
        dismiss();
    }

    public interface OnClickListener {
        void onAction();
    }
}
