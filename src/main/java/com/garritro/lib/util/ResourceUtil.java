/*
 * Looks up drawable resource ids by name at run time through Util.getResourceIdByName instead of
 * compile-time resource references, and applies one of them to a button.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.widget.Button;

/**
 * 全局资源加载工具类
 */
public class ResourceUtil {
	
	private static final String DRAWABLE = "drawable";
	
	private static final String COLOR = "color";

	private static final String DEFAULT_USER_ICON = "default_user_icon";

	private static final String ICON_DOWNLOAD_IMAGE = "ic_preview_download";

	private static final String ICON_SHARE_IMAGE = "ic_preview_share";

	private static final String TITLE_BAR_MORE = "title_bar_more";
	
	public static int getDefaultUserIcon(Context context) {
		return Util.getResourceIdByName(context, DEFAULT_USER_ICON, DRAWABLE);	
	}

	public static int getPreviewDownloadRes(Context context){
		return Util.getResourceIdByName(context,ICON_DOWNLOAD_IMAGE,ResourceUtil.DRAWABLE);
	}

	public static int getPreviewShareRes(Context context){
		return Util.getResourceIdByName(context,ICON_SHARE_IMAGE,ResourceUtil.DRAWABLE);
	}


	/**
	 * Leaves the button background untouched when the lookup returns zero or a negative id.
	 */
	public static void setTitleBarMoreResId(Context context, Button button) {
		int resId = Util.getResourceIdByName(context, TITLE_BAR_MORE, DRAWABLE);
		if (resId > 0) {
			button.setBackgroundResource(resId);
		}
	}
	
	/**
	 * Treats only positive ids as found, the same test setTitleBarMoreResId applies.
	 */
	public static boolean isResourceAvailable(int resId) {
		return resId > 0;
	}

}
