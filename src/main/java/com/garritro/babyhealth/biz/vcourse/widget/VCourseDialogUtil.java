/*
 * Shows a course dialog view in a Dialog styled as CustomDialog, which back presses and outside
 * touches cannot close. The view receives the dialog before it is shown, so it has a handle for
 * dismissing it.
 */
package com.garritro.babyhealth.biz.vcourse.widget;

import android.app.Dialog;
import android.content.Context;

import com.garritro.babyhealth.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class VCourseDialogUtil {

    public static void show(Context mContext, VCourseDialogView dialogView) {
        Dialog mAlertDialog = new Dialog(mContext, R.style.CustomDialog);
        mAlertDialog.setContentView(dialogView);
        dialogView.setAttachedDialog(mAlertDialog);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
        VdsAgent.showDialog(mAlertDialog);
    }

}
