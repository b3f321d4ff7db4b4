/*
 * Static helper that passes a tool path and context straight to InsertUtil.openTool.
 */
package com.garritro.babyhealth.biz.tool;

import android.content.Context;

import com.garritro.babyhealth.insert.InsertUtil;

public class ToolsUtil {
	public static void openTool(Context context, String path) {
		InsertUtil.openTool(context, path);
	}
}
