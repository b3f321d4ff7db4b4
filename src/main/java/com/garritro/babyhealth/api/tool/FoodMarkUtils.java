/*
 * Opens a bottom-sheet dialog for marking foods: it inflates the LikeLevelView layout, fills it
 * with the given list and flags, wraps it in a BottomSheetDialog from DialogUtil and shows it.
 */
package com.garritro.babyhealth.api.tool;

import android.content.Context;
import android.view.LayoutInflater;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.assistedfood.widget.LikeLevelView;
import com.garritro.lib.util.DialogUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class FoodMarkUtils {

    /**
     * 显示 食材标记对话框
     */
    public static void showFoodMarkDialog(Context context,
                                        List<FoodAcceptability> foodMaterialsStatusList,
                                        boolean showDel, boolean isFromDiet,
                                        boolean isCook, int dietType) {
        // Inflated with a null parent so the view stays detached until the dialog takes it; the
        // cast needs the layout root to be a LikeLevelView, or a ClassCastException is thrown.
        LikeLevelView likeLevelView = (LikeLevelView) LayoutInflater.from(context).inflate(R.layout.food_like_level_view, null);
        likeLevelView.updateView(foodMaterialsStatusList, showDel, isFromDiet, isCook, dietType);
        BottomSheetDialog bottomSheetDialog = DialogUtil.getBottomSheetDialog(context, likeLevelView);
        // The view is given the dialog only after the dialog is built around it, since the dialog
        // needs the view first.
        likeLevelView.setBottomSheetDialog(bottomSheetDialog);
        bottomSheetDialog.show();
        // Notifies VdsAgent of the dialog once show() has run.
        VdsAgent.showDialog(bottomSheetDialog);
    }
}
