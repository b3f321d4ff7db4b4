/*
 * Static debounce for bottom buttons: isFastDoubleClick reports a click within one second of the
 * last accepted one, and clearClickTime resets it so the next click passes.
 */
package com.garritro.babyhealth.util;

/**
 * 底部按钮连续点击工具类
 * */

public class ButtomClickUtil {

	private static long lastClickTime;
	
	
	public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();   
        
        // Example: with a click accepted at 0 ms, a click at 600 ms is rejected and one at 1200 ms
        // is accepted.
        long timeD = time - lastClickTime;  
       
        
        // 距上次记录的点击不足 1 秒视为快速重复点击，此时不更新点击时间
        if (0 < timeD && timeD < 1000) {   
            return true;   
        }   
        lastClickTime = time;   
        
        return false;   
    }  
	
	// 清空上次点击时间
	static public void clearClickTime()
	{
		lastClickTime = 0;
	}
	
	
	
}
