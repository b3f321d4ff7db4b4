/*
 * Static helpers for buttons on the register and login pages. dim and reset only change the
 * background alpha, to 153 (60%) and 255 (opaque); disable and enable also switch whether the view
 * is enabled. A null view is skipped.
 */
package com.garritro.babyhealth.biz.regisiterlogin;

import android.view.View;

/**
 * 注册登录页面按钮管理工具类
 */
public class RegButtonUtil {

	public static void dimButton(View v) {
        if (v != null) {
            v.getBackground().setAlpha(153);
        }
	}

	public static void resetButtonAlpha(View v) {
        if (v != null) {
            v.getBackground().setAlpha(255);
        }
	}

	public static void disableButton(View v) {
        if (v != null) {
            v.setEnabled(false);
            // Only this method calls mutate before changing the alpha, so its change does not
            // reach drawables shared with other views. The other three methods change the drawable
            // exactly as getBackground returns it.
            v.getBackground().mutate().setAlpha(153);
        }
	}

	public static void enableButton(View v) {
        if (v != null) {
            v.setEnabled(true);
            v.getBackground().setAlpha(255);
        }
	}

}
